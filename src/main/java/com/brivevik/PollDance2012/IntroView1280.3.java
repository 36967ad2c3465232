package com.brivevik.PollDance2012;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class IntroView1280 extends View{


	public static Bitmap btn1;
	public static Bitmap btn2;
	public static Bitmap[][] imgkey;
	public static Paint paint = null;
	int fontsize=45;
	int fontsize2=42;
	int menusy=415;
	int tpfh=-4;

	int starty=260;

	int selectIndex  =-1;	
	String[]menuItems={"Start Game","Instructions","Sound On","Top Score","Global Scorecard","About Sample Games","Exit"};
	String[]menuItems2={"Continue","New Game","Main menu","Exit"};

	String[]menuItems4={"Yes","No"};

	
	String[]menuItems6={"Main Menu","Submit Score"};


	String[]menucontinue={"Continue"};

	int[] keyx = new int[4];
	int keyy;
	int photow=290;
	int photoh=377;
	int[] photox={45,389,50,389};
	int[] photoy={374,374,809,809};
	int[] mans = new int[4];
	int dir[];
	int cdman1;
	int cdman2;
	int cman;
	int sound;
	int startslt;
	String[] tpmenu;
	int menuspace;
	int soundy;

	
	public void paintMenu(Canvas g,String[]s,int six,int y){
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(fontsize);
		for(int i=0;i<s.length;i++){
			// anchor 17: top edge, horizontally centred
			if(i==six){
				drawBitmap(g, btn2, w/2, y+menuspace*i, 17);
				doSetColorRgb( 215, 15, 35);
				// Both branches place the baseline using btn2's height, half the font size (22 for
				// 45) and the tpfh nudge.
				g.drawText(s[i],w/2, y+menuspace*i+btn2.getHeight()/2+fontsize/2+tpfh, paint);
	
			}else{
				drawBitmap(g, btn1, w/2, y+menuspace*i, 17);
				doSetColorRgb( 10, 65, 240);
				g.drawText(s[i],w/2, y+menuspace*i+btn2.getHeight()/2+fontsize/2+tpfh, paint);
			}

		}
	}
	public void paintString(Canvas g,String[]s,int starx,int starty,int texth){
		paint.setTextAlign(Paint.Align.CENTER);
		for(int i=0;i<s.length;i++){
			// The first line's baseline sits one texth below starty.
			g.drawText(s[i], starx, starty+i*texth+texth, paint);
		}

	}

	
	int ingame=0;

	int levelgame;
	int levelchange;
	int introState  ;
	int score ;
	int  lscore ;
	int  go;
	int w,h; 
	
	Housefull2Activity midlet;
	int overy=1000;
	int overd;

	int clipy;
	int cliph;
	int tpx;
	int tpy=2;

	void checktopscore(){


		// Only the fifth entry is overwritten, so topscore1 must hold at least five entries that
		// all parse as integers; otherwise parseInt throws NumberFormatException. The sort below
		// then moves the new score up into place.
		if(Integer.parseInt(midlet.topscore1[4] )< score){
			midlet.topscore1[4] = score+"";
			// bubble sort, highest score first
			for(int i=0; i<midlet.topscore1.length; i++)
			{
				int xch1 = 0;
				for(int j=0; j<midlet.topscore1.length - i - 1; j++)
				{
					if(Integer.parseInt(midlet.topscore1[j] )< Integer.parseInt(midlet.topscore1[j+1]))
					{
						String temp = midlet.topscore1[j];  
						midlet.topscore1[j]= midlet.topscore1[j+1];
						midlet.topscore1[j+1] = temp ;
						xch1++;
					}
				}
				// If a pass swaps nothing, the list is already in descending order, so the sort
				// stops early.
				if(xch1==0)
					break;
			}

			// Rebuilds the saved string with "|" between entries, e.g. {"90","50","10"} becomes
			// "90|50|10".
			midlet.top5score = "";
			for(int i= 0;i<midlet.topscore1.length;i++){
				if(i<midlet.topscore1.length-1)
					midlet.top5score += midlet.topscore1[i]+"|";
				else
					midlet.top5score += midlet.topscore1[i];
			}

		}
		// Runs even when the score did not make the table.
		midlet.savedata();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {	
		float x = event. getX();
		float y = event. getY();
		if(x >=0&&x<=w&&y >=0&&y<=h){
			  switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				switch(ingame){
				case 1:
					switch(levelchange){
					case 0:
						switch(go){
						case 2:
							for(int i=0;i<keyx.length;i++){
								if(Rect.isPointInRect( x, y, keyx[i],keyy, imgkey[0][0].getWidth(), imgkey[0][0].getHeight())){
									switch(i){
									case 0:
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
						for(int i=0;i<tpmenu.length;i++){
							if(Rect.isPointInRect( x, y, w/2-btn1.getWidth()/2, overy+menuspace*i, btn1.getWidth(), menuspace)){
								selectIndex =i;
								break;
							}
						}
						break;
					}
					break;
				case 0:
					switch(introState ){

					case 2:

						for(int i=0;i<menuItems.length;i++){
							if(Rect.isPointInRect( x, y, w/2-btn1.getWidth()/2, menusy+menuspace*i, btn1.getWidth(), menuspace)){
								selectIndex =i;
								break;
							}
						}
						break;
					case 3:
					case 10:
						for(int i=0;i<menuItems2.length;i++){
							// These menus start one menuspace lower than the main menu, so each
							// hit row is shifted by that much.
							if(Rect.isPointInRect( x, y, w/2-btn1.getWidth()/2, menusy+menuspace*1+menuspace*i, btn1.getWidth(), menuspace)){
								selectIndex =i;
								break;
							}
						}
						break;
					case 20:
						tpx = (int) x;
						// The start button only responds once two characters are chosen. The break
						// skips the photo hit test.
						if(cman ==2 && Rect.isPointInRect( x, y, w/2-btn1.getWidth()/2, starty, btn1.getWidth(), menuspace)){
							startslt =0;
							break;
						}
						for(int i=0;i<photox.length;i++){
							if(Rect.isPointInRect( x, y, photox[i], photoy[i], photow, photoh)){
								selectIndex =i;
								break;
							}
						}
						break;
					case 110:
						for(int i=0;i<menuItems4.length;i++){
							if(Rect.isPointInRect( x, y, w/2-btn1.getWidth()/2, soundy+menuspace*i, btn1.getWidth(), menuspace)){
								selectIndex =i;
								break;
							}
						}
						break;

					}
					break;
				}
				break;
			case MotionEvent.ACTION_UP: 
				switch(ingame){
				case 1:

					switch(levelchange){
					case 0:
						switch(go){
						case 3:
						case 4:
							score += lscore;
							// go 3 or 4 becomes levelchange 13 or 14. The next release adds 10,
							// giving the 23 or 24 menu.
							levelchange=go+10;
							break;
						case 2:
							for(int i=0;i<dir.length;i++){
								// Adds 10 to each pressed key on release, so 4 becomes 14 and 8
								// becomes 18; zero entries stay zero.
								if(dir[i]>0)dir[i]+=10;
							}
							break;
						}
						break;
						
					case 13:
					case 14:
						selectIndex =-1;
						// The game ends on levelchange 14 or once levelgame reaches 4; otherwise
						// only "Continue" is offered.
						if(levelchange==14){
							overd=1;
							checktopscore();
							tpmenu = new String[menuItems6.length];
							for(int i=0; i<tpmenu.length; i++){
								tpmenu[i] = menuItems6[i];
							} 

						}else if(levelgame < 4){
							overd =0;
							tpmenu = new String[menucontinue.length];
							for(int i=0; i<tpmenu.length; i++){
								tpmenu[i] = menucontinue[i];
							} 

						}else{
							overd=1; 
							checktopscore();
							tpmenu = new String[menuItems6.length];
							for(int i=0; i<tpmenu.length; i++){
								tpmenu[i] = menuItems6[i];
							}

						}
						levelchange+=10;

						break;
					case 23:
						switch(selectIndex ){
						case 0:
							switch(overd ){
							case 0:
								levelgame++;
								levelchange = 20;
								break;
							case 1:


								if(sound ==0) midlet.playsound1();

								menuItems[0] = "Start Game";
								introState  = 2;
								ingame = 0;
								break;
							}

							break; 
						case 1: 
							midlet.showDialog(3);
							
							break;
						}
						selectIndex =-1;
						break;
					case 24:
						switch(selectIndex ){
						case 0:
							if(sound ==0) midlet.playsound1(); 
							selectIndex =-1;
							menuItems[0] = "Start Game";
							introState  = 2;
							ingame = 0;

							break;
						case 1:
							midlet.showDialog(3);
							
							break;	
						}
						selectIndex =-1;
						break;
					}
					break;
				case 0:
					switch(introState ){ 

					case 1:
						selectIndex =-1;
						introState  = 1110;
						break;
					case 2:
						if(selectIndex >=0){
							if(selectIndex ==0){
								// The first label decides the action: "Start Game" opens the new
								// game screen, while "Continue" resumes the paused game.
								if(menuItems[0] .equals("Start Game")){
									selectIndex =-1;
									introState  = 10;
								}else{
									midlet.continuest = 1;
									ingame = 1;
								}
							}else if(selectIndex ==2){
								if(menuItems[2] .equals("Sound On")){
									// sound 0 means on and 1 means off, matching the labels.
									sound =1;
									menuItems[2] = "Sound Off";
									try{
										midlet.sound1.pause();
										midlet.sound1pst = 0;
									}catch (Exception e) { } 
								}else{
									sound =0;
									menuItems[2] = "Sound On";
									midlet.playsound1();
								}
							}else if(selectIndex ==menuItems.length-1){
								midlet.onDestroy();

							}else {
								
								if(selectIndex ==4){
								
									doGetAction(0);
								}
								// The remaining items map to states by adding 10, e.g. "Top Score"
								// at index 3 goes to 13.
								introState = selectIndex+10;
								switch(introState ){
								case 11:
									// This reduces to comparing the text height with cliph: 10
									// lines at fontsize2 42 is 420 pixels.
									if(clipy +InstructionsInfo.length*fontsize2>clipy +cliph){
										tpy =  cliph;
									}else{
										tpy =  0;
									}
									break;

								}
							}
						}
						selectIndex =-1;
						break;

					case 3:
						switch(selectIndex ){
						case 0:


							midlet.continuest = 1;
							ingame = 1;

							break;
						case 1:
							introState  = 10;
							break;
						case 2:
							introState  = 2;
							break;
						case 3: 
							midlet.onDestroy();
							
							break;
						}
						selectIndex =-1;
						break;

					case 110:
						switch(selectIndex ){
						case 0:
							sound =0;
							try{
								midlet.playsound1();
							}catch (Exception e) { } 

							introState = 1;
							break;
						case 1:
							sound =1;
							menuItems[2] = "Sound Off";
							introState = 1;
							break;

						}
						break;
					case 20:
						if(startslt ==-1){
							if(selectIndex >=0){
								if(mans[selectIndex ]==0){
									// At most two picks. cdman1 and cdman2 hold the photo index
									// plus one, with 0 meaning empty, so picking photo 2 stores 3.
									if(cman <2){
										mans[selectIndex ]=1;
										cman++;
										if(cdman1 ==0){
											cdman1 = selectIndex +1;
										}else{
											cdman2 = selectIndex +1;
										}
									}
								}else{
									if(cman >0){
										mans[selectIndex ]=0;
										cman--;
										if(cdman2 ==selectIndex +1)	cdman2 = 0;
										if(cdman1 ==selectIndex +1)	cdman1 = 0;
									}
								}
							}
						}else{
							if(midlet.sound1 .isPlaying()){
								midlet.sound1.pause();
								midlet.sound1pst = 0;
							}
							midlet.continuest = 0;
							levelgame = 1;
							levelchange=20;
							ingame = 1;
						}
						break;
					case 10:
						if(selectIndex >=0){
							cdman1=0;cdman2=0;
							for(int i=0;i<mans.length;i++)mans[i]=0;

							midlet.musicslt = selectIndex;
							selectIndex = -1;
							cman  = 0;
							startslt =-1;
							introState = 20;
						}
						break;

					} 
					break;
				}
				break;
			default:            
				break;
			}
		}
		// Returns true for every event, including touches outside the view, so the view keeps
		// receiving the gesture and ACTION_UP follows ACTION_DOWN. ACTION_DOWN only records
		// selectIndex; ACTION_UP acts on it.
		return true;
	}
	
	

	void drawoutline(Canvas g,Bitmap img,int x,int y,int b){
		doSetColorRgb( 255, 196, 10);
		for(int i=0;i<b;i++){
			// Draws b nested rectangles 5 pixels outside the bitmap, each 1 pixel larger per side;
			// b=3 reaches 7 pixels out.
			drawRect(g, x-5-i, y-5-i, img.getWidth()+10+(i*2), img.getHeight()+10+(i*2));
		}
	}

	void KeyBack(){

		switch(ingame){
		case 0:
			switch(introState ){
			case 10:
			case 11:
			case 13:
			case 14:
			case 15:
				selectIndex =-1;
				// Sub-screens return to the main menu, and character selection returns to the new
				// game screen.
				introState = 2;
				break;
			case 20:
				selectIndex =-1;
				introState = 10;
				break;

			}
			break;
		case 1: 

			switch(levelchange){
			case 0:

				if(sound ==0){
					midlet.pausegamesound();
					midlet.playsound1();
				}

				selectIndex =-1;
				// Back during play relabels the first item so the main menu offers Continue.
				menuItems[0] = "Continue";
				introState  = 3;
				ingame = 0;   

				break;

			}
			break;
		}

	}
}
