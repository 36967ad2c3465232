package com.brivevik.PollDance2012;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handling for the menus, the two-pick photo screen and the in-game direction keys, switched
 * on ingame, introState and levelchange.
 */
public class IntroView480 extends View{
	
	int w, h;
	public static Paint paint = null;
	int fontsize = 22, fontsize2 = 20;
	
	int introState = 0;
	String tpmenu[];
	int menusy = 145, menuspace; 
	int tpx, tpfh = -4, tpy = 2, starty = 35;
	int overd, overy = 375, keyy, soundy, clipy, cliph;
	
	int ingame = 0;
	int selectIndex = -1;
	String[] menuItems ={"Start Game","Instructions","Sound On","Top Score",
			"Global Scorecard","About Fugumobile","Exit"};
	String[] menuItems2 ={"Continue","New Game","Main menu","Exit"};
	String[] menuItems4 ={"Yes","No"};
	String[] menuItems6={"Main Menu","Submit Score"};
	String[] menucontinue ={"Continue"};
	public static Bitmap imgkey [][];
	int keyx[] = new int[4];
	int photow =123, photoh=159;
	int []photox ={16,179,16,179};
	int []photoy ={98,98,282,282};
	int startslt;
	int []mans = new int[4];
	int cman, cdman1, cdman2;
	public static Bitmap btn1,btn2;
	int go;
	int sound = 0;
	int[] dir;
	int levelchange, levelgame;
	int lscore,score;
	
	Housefull2Activity midlet;
	
	/**
	 * Puts score into slot 4 only if it beats that entry, then re-sorts descending. Every entry
	 * must parse as an int, and there must be at least five. savedata runs even when the score
	 * does not qualify.
	 */
	void checktopscore(){
		if(Integer.parseInt(midlet.topscore1[4])<score){
			midlet.topscore1[4] = ""+score;
			// Bubble sort, highest first. E.g. {90,70,50,30,10} with score 60 gives
			// {90,70,60,50,30}.
			for(int i=0; i<midlet.topscore1.length;i++){
				int xch1=0;
				for(int j=0; j<midlet.topscore1.length-i-1;j++){
					if(Integer.parseInt(midlet.topscore1[j])<Integer.parseInt(midlet.topscore1[j+1])){
						String temp  = midlet.topscore1[j];
						midlet.topscore1[j]=midlet.topscore1[j+1];
						midlet.topscore1[j+1]=temp;
						xch1++;
					}
				}
				// A pass with no swap means the array is already ordered.
				if(xch1==0)break;
			}
			// Rebuilt as "|"-joined text with no trailing separator, e.g. "90|70|60|50|30".
			midlet.top5score ="";
			for(int i=0; i<midlet.topscore1.length;i++){
				if (i<midlet.topscore1.length-1)
					midlet.top5score +=midlet.topscore1[i]+"|";
				else
					midlet.top5score +=midlet.topscore1[i];
			}

		}
		midlet.savedata();
	}
	
	public void paintMenu(Canvas g, String arrays[], int selectIndex,int nextY){
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(fontsize); 
		for (int loop = 0; loop < arrays.length; loop++) {
			if(loop==selectIndex){
				drawBitmap(g,btn2,w/2,nextY+menuspace*loop,17);
				doSetColorRgb(215, 15, 35);
				// Both branches centre the text on btn2's height, so btn1 and btn2 are expected to
				// be the same size.
				g.drawText(arrays[loop], w/2,menuspace*loop+nextY+btn2.getHeight()/2+fontsize/2+tpfh, paint);
			}else{
				drawBitmap(g,btn1,w/2,nextY+menuspace*loop,17);
				doSetColorRgb(10, 65, 240);
				g.drawText(arrays[loop], w/2,menuspace*loop+nextY+btn2.getHeight()/2+fontsize/2+tpfh, paint);
			} 
		}
    }
	public void paintString(Canvas g, String arrays[], int x,int y,int nextY){
		paint.setTextAlign(Paint.Align.CENTER);
		for (int loop = 0; loop < arrays.length; loop++) 
			g.drawText(arrays[loop], x,loop*nextY+y+nextY, paint);
	}
	
	
	/**
	 * Draws b nested rectangles, each one pixel further out. E.g. b=3 gives offsets 5, 6 and 7
	 * with extra widths 10, 12 and 14.
	 */
	void drawoutline(Canvas g, Bitmap img,int x,int y, int b){
		doSetColorRgb(255, 196, 10);
		for(int i=0; i<b;i++){
			drawRect(g,x-5-i, y-5-i, img.getWidth()+10+i*2, img.getHeight()+10+i*2);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x=event.getX(), y=event.getY();
		// Touches outside the view are ignored. The event is still consumed, so the rest of the
		// gesture keeps arriving.
		if(x>=0 && x<=w && y>=0 && y<=h){
			switch (event.getAction()) {
				// DOWN only records which item is under the finger; UP acts on that selection.
				case MotionEvent.ACTION_DOWN:
					switch (ingame) {
					case 0:
						switch (introState) {
						case 20:
							tpx = (int)x;
							// The start button only responds once two photos are picked.
							// startslt=0 lets the next UP begin the game.
							if(cman==2 && Rect.isPointInRect(x, y,w/2-btn1.getWidth()/2, 
									starty, btn1.getWidth(),menuspace)){
								startslt=0;
								break;
							}
							for(int i=0; i<photox.length;i++){
								if(Rect.isPointInRect(x, y, photox[i], photoy[i], photow, photoh)){
									selectIndex =i;
									break;
								}
							}
							break;
						case 110:
							for (int i = 0; i < menuItems4.length; i++) {
								if(Rect.isPointInRect(x, y,w/2-btn1.getWidth()/2, 
										soundy+menuspace*i, btn1.getWidth(),menuspace)){
									selectIndex =i;
									break;
								}
							}
							break;

						case 2:
							for (int i = 0; i < menuItems.length; i++) {
								if(Rect.isPointInRect(x, y,w/2-btn1.getWidth()/2, 
										menusy+menuspace*i, btn1.getWidth(),menuspace)){
									selectIndex =i;
									break;
								}
							}
							break;

						case 3:case 10:
							for (int i = 0; i < menuItems2.length; i++) {
								// This menu is laid out one menuspace lower than the main menu.
								if(Rect.isPointInRect(x, y,w/2-btn1.getWidth()/2, 
									menusy+menuspace+menuspace*i, btn1.getWidth(),menuspace)){
									selectIndex =i;
									break;
								}
							}
							break;
						}
						break;
					case 1:
						switch (levelchange) {
						case 23:case 24:
							for (int i = 0; i < tpmenu.length; i++) {
								if(Rect.isPointInRect(x, y, w/2-btn1.getWidth()/2, 
										overy+menuspace*i, btn1.getWidth(),menuspace)){
									selectIndex =i;
									break;
								}
							}
							break;
						case 0:
							switch (go) {
							case 2:
								// pressed direction keys
								for (int i = 0; i < keyx.length; i++) {
									// Keys 0 to 3 store 4, 8, 2 and 6; UP adds 10 to each pressed
									// key.
									if(Rect.isPointInRect(x, y,keyx[i],keyy,imgkey[0][0].getWidth(),imgkey[0][0].getHeight())){
										switch (i) {
										case 1:
											dir[i] = 8;
											break;
										case 0:
											dir[i] = 4;
											break;
										case 2:
											dir[i] = 2;
											break;
										case 3:
											dir[i] = 6;
											break;
										}
									}
								}
								break;
							}
							break;
						}
						break;
					}
					break;
				case MotionEvent.ACTION_UP:
					switch (ingame) {
					case 0:
						switch (introState) {
						case 110:
							switch (selectIndex) {
							case 0:
								// sound 0 means music plays; 1 means muted.
								sound = 0;
								try {
									midlet.playsound1();
								} catch (Exception e) {}
								introState = 1;
								break;
							case 1:
								sound = 1;
								menuItems[2]="Sound Off";
								introState = 1;
								break;
							}
							break;
						case 1:
							selectIndex = -1;
							introState = 1110;
							break;

						case 10:
							if(selectIndex<0)break;
							cdman1=0;
							cdman2=0;
							for(int i=0;i<mans.length;i++){
								mans[i]=0;
							}
							midlet.musicslt = selectIndex;
							selectIndex = -1;
							cman =0;
							startslt = -1;
							introState = 20;
							break;
						case 20:
							if(startslt == -1){
								if(selectIndex<0)break;
								// Tapping an unpicked photo picks it, to a maximum of two. Tapping
								// a picked one releases it. cdman1 and cdman2 hold index+1, so 0
								// marks an empty slot.
								if(mans[selectIndex]==0){ 
									if(cman<2){
										mans[selectIndex]=1;
										cman++;
										if(cdman1==0){
											cdman1=selectIndex+1;
										}else{
											cdman2=selectIndex+1;
										}
									}
								}else{
									if(cman>0){
										mans[selectIndex]=0;
										cman--;
										if(cdman2==selectIndex+1){
											cdman2=0;
										}
										if(cdman1==selectIndex+1){
											cdman1=0;
										}
									}
								}
								break;
							}
							if(midlet.sound1.isPlaying()){
								midlet.sound1.pause();
								midlet.sound1pst=0;
							}
							midlet.continuest=0;
							levelgame = 1;
							levelchange =20;
							ingame = 1;
							break;

						case 2:
							if(selectIndex<0){
								selectIndex = -1;
								break;
							}
								
							if(selectIndex==0){
								// Item 0 reads "Continue" after KeyBack pauses a game, so its
								// label decides between a new game and resuming.
								if(menuItems[0].equals("Start Game")){
									selectIndex = -1;
									introState = 10;
								}else{
									midlet.continuest=1;
									ingame =1;
								}
							}else if(selectIndex==2){
								if(menuItems[2].equals("Sound On")){
									sound =1;
									menuItems[2] = "Sound Off";
									try {
										midlet.sound1.pause();
										midlet.sound1pst=0;
									} catch (Exception e) {}
								}else{
									sound =0;
									menuItems[2] = "Sound On";
									midlet.playsound1();
								}
								
							} else if(selectIndex == menuItems.length-1){
								midlet.onDestroy();
							}else{
								if(selectIndex==4){
									doGetAction(0);
								}
								// Remaining items map to states 10+index, e.g. Instructions goes
								// to 11.
								introState = selectIndex+10;
								switch (introState) {
								case 11:
									// Reduces to the text height exceeding cliph. Only then does
									// tpy start at cliph.
									if(clipy+InstructionsInfo.length*fontsize2>clipy+cliph){
										tpy = cliph;
									}else{
										tpy = 0;
									}
									break;
								}
								
							}
							selectIndex = -1;
							break;

						case 3:
							switch (selectIndex) {
							case 0:
								midlet.continuest=1;
								ingame =1;
								break;
								
							case 1:
								introState =10;
								break;
								
							case 2:
								introState = 2;
								break;
								
							case 3:
								midlet.onDestroy();
								break;
							}
							selectIndex = -1;
							break;
						}
						break;
					case 1:
						switch (levelchange) {
						case 13: case 14:
							selectIndex = -1;
							// levelchange 14 always ends the run. 13 ends it only once levelgame
							// reaches 4; otherwise it offers Continue to the next level.
							if(levelchange==14){
								overd =1;
								checktopscore();
								tpmenu = new String[menuItems6.length];
								for(int i=0; i<tpmenu.length;i++){
									tpmenu[i] = menuItems6[i];
								}
							}else{
								if(levelgame<4){
									overd =0;
									tpmenu = new String[menucontinue.length];
									for(int i=0; i<tpmenu.length;i++){
										tpmenu[i] = menucontinue[i];
									}
								}else{
									overd =1;
									checktopscore();
									tpmenu = new String[menuItems6.length];
									for(int i=0; i<tpmenu.length;i++){
										tpmenu[i] = menuItems6[i];
									}
								}
							}
							// Moves 13/14 to the menu states 23/24.
							levelchange+=10;
							break;

						case 24:
							switch (selectIndex) {
							case 0:
								if (sound == 0) {
									midlet.playsound1();
								}
								selectIndex = -1;
								menuItems[0] = "Start Game";
								introState = 2;
								ingame = 0;
								break;
							case 1:
								midlet.showDialog(3);
								break;
							}
							selectIndex = -1;
							break;

						case 23:
							switch (selectIndex) {
							case 0:
								switch (overd) {
								case 0:
									levelgame++;
									levelchange=20;
									break;
								case 1:
									if (sound == 0) {
										midlet.playsound1();
									}
									menuItems[0] = "Start Game";
									introState = 2;
									ingame = 0;
									break;
								}
								break;
							case 1:
								midlet.showDialog(3);
								break;
							}
							selectIndex = -1;
							break;

						case 0:
							switch (go) {
							case 3:	case 4:
								score +=lscore;
								// go 3 or 4 becomes levelchange 13 or 14 after the level score is
								// banked.
								levelchange = go+10;
								break;
								
							case 2:
								// mark pressed directions as released
								for(int i=0; i<dir.length;i++){
									if(dir[i]>0)dir[i]=dir[i]+10;
								}
								break;
							}
							
							break;
						}
						break;
					}
					break;
			}
		}
		return true;
	}
	
	void KeyBack() {
		switch (ingame) {
		case 0:
			switch (introState) {
			case 10:case 13:case 14:case 15:case 11:
				selectIndex = -1;
				introState = 2;
				break;
			case 20:
				selectIndex = -1;
				introState = 10;
				break;
			default:
				break;
			}
			break;
		case 1:
			switch (levelchange) {
			case 0:
				if (sound == 0) {
					midlet.pausegamesound();
					midlet.playsound1();
				}
				selectIndex = -1;
				// The paused game stays resumable through the main menu's first item.
				menuItems[0] = "Continue";
				introState = 3;
				ingame = 0;
				break;
			}
			break;
		}
	}
}
