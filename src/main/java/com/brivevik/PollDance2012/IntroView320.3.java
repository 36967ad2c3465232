package com.brivevik.PollDance2012;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class IntroView320 extends View {
	String tpmenu[];
	int tpx;
	int fontsize = 16;
	int fontsize2 = 14;
	
	public static Paint paint=null;

	int menusy = 100;
	int tpfh = -2;

	int tpy = 2;
	int starty = 15;
	int overy = 245;

	int selectIndex = -1;// chi cac dong menu
	int sound;
	String menuItems[] = { "Start Game", "Instructions", "Sound On","Top Score",
			"Global Scorecard", "About Fugumobile", "Exit" };
	String menuItems2[] = { "Continue", "New Game", "Main menu", "Exit" };
	String menuItems4[] = { "Yes", "No" };
	String menuItems6[] = { "Main Menu", "Submit Score" };
	String menucontinue[] = { "Continue" };

	int keyx[] = new int[4];
	int keyy;
	
	int score;
	int levelgame;
	int overd;

	int introState;

	int startslt, cman, cdman1, cdman2;
	int lscore;
	int levelchange;

	int ingame;// 0 intro va 1 trong game

	public static Bitmap btn1;
	public static Bitmap btn2;
	public static Bitmap imgkey[][];
	int photow = 83;
	int photoh = 108;
	int[] photox = { 24, 136, 24, 136 };
	int[] photoy = { 52, 52, 180, 180 };
	int mans[] = new int[4];
	int dir[];
	int go;

	Housefull2Activity midlet;
	int w, h, cliph, clipy;
	int menuspace;
	int soundy;
	
	/**
	 * Draws each label as a button from the top y, one menuspace apart; the focused row uses btn2
	 * and red text, the others btn1 and blue. The text baseline is always offset by btn2's height,
	 * so btn1 and btn2 are expected to be the same height.
	 */
	public void paintMenu(Canvas g, String strs[], int focus, int y) {
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(fontsize);
		for (int i = 0; i < strs.length; i++) {
			if (i == focus) {
				drawBitmap(g, btn2, (w / 2), y + i * menuspace, 17);
				doSetColorRgb(215, 15, 35);
				// With y=100, menuspace=50, btn2 height 40 and fontsize 16, row 1's baseline is
				// 100+50+20+8-2 = 176.
				g.drawText(strs[i], (w / 2), i * menuspace + y
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);
				
			} else {
				drawBitmap(g, btn1, (w / 2), y + i * menuspace, 17);
				doSetColorRgb(10, 65, 240);
				g.drawText(strs[i], (w / 2), i * menuspace + y
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);
			}
		}
	}

	/**
	 * The first line's baseline is one spaceh below sy, so line i sits at sy+(i+1)*spaceh.
	 */
	public void paintString(Canvas g, String strs[], int sx, int sy, int spaceh) {
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < strs.length; i++) {
			g.drawText(strs[i], sx, i * spaceh + sy + spaceh, paint);
		}
	}

	/**
	 * topscore1 must hold at least five numeric strings, or parseInt or the index 4 access throws.
	 * The score replaces the lowest entry only if it is higher, and the list is re-sorted in
	 * descending order. savedata runs even when the table is unchanged.
	 */
	void checktopscore(){
		if(Integer.parseInt(midlet.topscore1[4])<score){
			midlet.topscore1[4] = score+"";
			for(int i =0; i<midlet.topscore1.length;i++){
				int xch1=0;
				for(int j =0; j<midlet.topscore1.length-1-i;j++){
					if(Integer.parseInt(midlet.topscore1[j])<Integer.parseInt(midlet.topscore1[j+1]))
					{
						String temp = midlet.topscore1[j];
						midlet.topscore1[j]=midlet.topscore1[j+1];
						midlet.topscore1[j+1]=temp;
						xch1++;
					}
				}
				// No swap in a pass means the list is already in order.
				if(xch1==0)break;
			}
			// Rebuilds the saved form as the entries joined by "|", with no trailing separator.
			midlet.top5score = "";
			for(int i =0; i<midlet.topscore1.length;i++){
				if(i<midlet.topscore1.length-1)
					midlet.top5score+=midlet.topscore1[i]+"|";
				else
					midlet.top5score+=midlet.topscore1[i];
			}
		}
		midlet.savedata();
	}
	/**
	 * ACTION_DOWN only records which item is under the finger in selectIndex, and ACTION_UP acts
	 * on it. The event is always consumed, even when it falls outside the view.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float touchX=event.getX();
		float touchY=event.getY();
		if (touchX >= 0 && touchX <= w && touchY >= 0 && touchY <= h)
		{
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				switch (ingame) {
				case 0:
					switch (introState) {
					case 2:
						for (int i = 0; i < menuItems.length; i++) {
							if (Rect.isPointInRect(touchX, touchY,w / 2- btn1.getWidth() / 2, menusy + i
								* menuspace, btn1.getWidth(), menuspace)) {
								selectIndex = i;
								break;
							}
						}
						break;
					case 3:
					case 10:
						for (int i = 0; i < menuItems2.length; i++) {
							// These menus start one menuspace below menusy.
							if (Rect.isPointInRect(touchX, touchY,w / 2- btn1.getWidth() / 2, menusy + menuspace + i
								* menuspace, btn1.getWidth(), menuspace)) {
								selectIndex = i;
								break;
							}
						}
						break;
					case 20:
						tpx=(int)touchX;
						// The start button can be hit only once two players are picked (cman==2).
						// Otherwise the tap toggles a photo.
						if(cman==2 && Rect.isPointInRect(touchX, touchY,w / 2- btn1.getWidth() / 2, starty, btn1.getWidth(), menuspace)){
							startslt=0;
						}
						else for (int i = 0; i < photox.length; i++) {
							if (Rect.isPointInRect(touchX, touchY,photox[i], photoy[i], photow, photoh)) {
								selectIndex = i;
								break;
							}
						}
						break;
					case 110:
						for (int i = 0; i < menuItems4.length; i++) {
							if (Rect.isPointInRect(touchX, touchY,w / 2- btn1.getWidth() / 2, soundy + i
								* menuspace, btn1.getWidth(), menuspace)) {
								selectIndex = i;
								break;
							}
						}
						break;
					}
					break;

				case 1:
					switch (levelchange) {
					case 0:
						switch (go) {
						case 2:
							for (int i = 0; i < keyx.length; i++) {
								if (Rect.isPointInRect(touchX, touchY,keyx[i],keyy, imgkey[0][0].getWidth(),imgkey[0][0].getHeight())) {
									switch(i){
									case 0:
										// Pressing a key sets its direction code.
										dir[0]=4;
										break;
									case 1:
										dir[1]=8;
										break;
									case 2:
										dir[2]=2;
										break;
									case 3:
										dir[3]=6;
										break;
									}
								}
							}
							break;
						}
						break;
					case 23:
					case 24:
						for (int i = 0; i < tpmenu.length; i++) {
							if (Rect.isPointInRect(touchX, touchY,w / 2- btn1.getWidth() / 2, overy + menuspace
								* i, btn1.getWidth(), menuspace)) {
								selectIndex = i;
								break;
							}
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
					case 1:
						selectIndex = -1;
						introState=1110;
						break;
					case 2:
						if (selectIndex >= 0) {
							if (selectIndex == 0) {// Start Game
								// KeyBack relabels this item "Continue", and then it resumes the
								// paused game instead of opening a new one.
								if(menuItems[0].equals("Start Game")){
									selectIndex = -1;
									introState=10;
								} else{
									midlet.continuest=1;
									ingame=1;
								}
								
							} 
							
							else if (selectIndex ==2) {// toggle sound
								if (menuItems[2].equals("Sound On")) {
									// sound 0 means music on and 1 means off. A failing pause is
									// ignored.
									sound=1;
									menuItems[2] = "Sound Off";
									try{
										midlet.sound1.pause();
										midlet.sound1pst=0;
									} catch(Exception e){
										
									}
								} else {
									sound=0;
									menuItems[2] = "Sound On";
									midlet.playsound1();
								}
							} 
							
							else if (selectIndex == menuItems.length - 1) {// quit
								midlet.onDestroy();
							} else {
								// For indexes 1, 3, 4 and 5 the next state is selectIndex+10 (11,
								// 13, 14 or 15).
								if(selectIndex==4)doGetAction(0);
								introState = selectIndex +10;
								switch(introState){
								case 11:
									// This reduces to InstructionsInfo.length*fontsize2 > cliph.
									// For example, 20 lines at 14 px give 280, which exceeds a
									// cliph of 200, so scrolling starts at cliph.
									if(clipy+InstructionsInfo.length*fontsize2>cliph+clipy){
										tpy=cliph;
									}else tpy=0;
									break;
								}
							}
						}
						selectIndex = -1;
						break;
					case 3:
						switch (selectIndex) {
						case 0:// Continue
							midlet.continuest=1;
							ingame=1;
							break;
						case 1:// New Game
							introState = 10;
							break;
						case 2:// Main menu
							introState = 2;
							break;
						case 3:// Exit
							midlet.onDestroy();
							break;
						}
						selectIndex = -1;
						break;
					case 10:
						if (selectIndex >= 0) {
							cdman1 = 0;
							cdman2 = 0;
							for (int i = 0; i < mans.length; i++) {
								mans[i] = 0;
							}
							midlet.musicslt = selectIndex;
							selectIndex = -1;
							cman = 0;
							startslt=-1;
							introState=20;
						}
						break;
					case 20:
						if(startslt == -1){
							if (selectIndex >= 0) {
								// cdman1 and cdman2 hold index+1, so 0 means an empty slot. At
								// most two photos can be picked.
								if (mans[selectIndex] == 0) {
									if (cman < 2) {
										mans[selectIndex] = 1;
										cman++;
										if (cdman1 == 0) {
											cdman1 = selectIndex + 1;
										} else {
											cdman2 = selectIndex + 1;
										}
									}
								} else {
									if (cman > 0) {
										mans[selectIndex] = 0;
										cman--;
										if (cdman2 == selectIndex + 1) {
											cdman2 = 0;
										}
										if (cdman1 == selectIndex + 1) {
											cdman1 = 0;
										}
									}
								}
							}
						}else{
							if(midlet.sound1.isPlaying()){
								midlet.sound1.pause();
								midlet.sound1pst=0;
							}
							midlet.continuest=0;
							levelgame=1;
							levelchange = 20;
							ingame=1;
						}
						break;
					case 110://Sound Menu
						switch (selectIndex) {
						case 0:
							sound=0;
							try{
								midlet.playsound1();
							}
							catch(Exception e){
								
							}
							introState = 1;
							break;
						case 1:// No
							sound=1;
	
							menuItems[2] = "Sound Off";
							introState = 1;
							break;

						}
						break;
					}
					break;
				case 1:
					switch (levelchange) {
					case 0:
						switch (go) {
						case 2:
							for(int i=0; i<dir.length;i++){
								// Releasing adds 10 to each direction that is set, which marks it
								// as released.
								if(dir[i]>0)dir[i]+=10;
							}
							break;
						case 3:
						case 4:
							score+=lscore;
							// A go of 3 or 4 becomes levelchange 13 or 14, and the next tap turns
							// that into 23 or 24.
							levelchange = go + 10;
							break;
						}
						break;
					case 13:
					case 14:
						selectIndex = -1;
						if(levelchange==14){
							overd=1;
							checktopscore();
							tpmenu = new String[menuItems6.length];
							for (int i = 0; i < tpmenu.length; i++) {
								tpmenu[i] = menuItems6[i];
							}
						}else
						if(levelgame<4){
							overd=0;
							tpmenu = new String[menucontinue.length];
							for (int i = 0; i < tpmenu.length; i++) {
								tpmenu[i] = menucontinue[i];
							}
						} else{
							overd=1;
							checktopscore();
							tpmenu = new String[menuItems6.length];
							for (int i = 0; i < tpmenu.length; i++) {
								tpmenu[i] = menuItems6[i];
							}
						}
						levelchange+=10;
						break;
					case 23:
						switch(selectIndex){
						case 0:
							switch(overd){
							case 0:
								levelgame++;
								levelchange=20;
								break;
							case 1:
								if(sound==0)midlet.playsound1();
								menuItems[0]="Start Game";
								introState=2;
								ingame=0;
								break;
							}
							break;
						case 1:
							midlet.showDialog(3);
							break;
						}
						selectIndex = -1;
						break;
					case 24:
						switch(selectIndex){
						case 0:
							if(sound==0)midlet.playsound1();
							selectIndex = -1;
							menuItems[0]="Start Game";
							introState=2;
							ingame=0;
							break;
						case 1:
							midlet.showDialog(3);
							break;
						}
						selectIndex = -1;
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
			//xu ly key back tu form chinh
			switch (introState) {
			case 20:
				selectIndex = -1;
				introState = 10;
				break;
			case 10:
			case 11:
			case 13:
			case 14:
			case 15:
				selectIndex = -1;
				introState = 2;
				break;
			}
			break;
		case 1:
			switch(levelchange){
			case 0:
				if(sound==0){
					midlet.pausegamesound();
					midlet.playsound1();
				}
				selectIndex=-1;
				menuItems[0]="Continue";
				introState=3;
				ingame=0;
				break;
			}
			break;
		}
	}
	
	/**
	 * Draws b nested rectangles, each one pixel larger on every side. A 40-wide image with b=3
	 * gets widths 50, 52 and 54.
	 */
	void drawoutline(Canvas g,Bitmap img,int x,int y,int b){
		doSetColorRgb(255, 196, 10);
		for(int i=0; i<b;i++){
			drawRect(g, (x-5-i),(y-5-i),img.getWidth()+10+i*2,img.getHeight()+10+i*2);
		}
	}
}
