package com.brivevik.PollDance2012;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class IntroView800 extends View
{
	public static Paint paint=null;
	public static Bitmap btn1, btn2;
	int startslt, cman;
	int[] mans = new int[4], keyx = new int[4], photox = {30, 260, 33, 260}, photoy = {250, 250, 540, 540}, dir;
	int cdman1, cdman2;
	
	
	public static Bitmap[][] imgkey;	
	Housefull2Activity midlet;
	int introState, sound, score, ingame, lscore;
	int w, h, photow = 193, photoh = 252, go, keyy;
	int menuspace, fontsize = 32, levelchange, levelgame, soundy;
	int fontsize2 = 30, overd, tpfh = -4;
	int menusy = 275, clipy, cliph, tpx, tpy = 2, starty = 173, overy = 650;
	 int	selectIndex=-1;
	 
	 
	 String[] menuItems = {
				"Start Game",
				"Instructions",
				"Sound On",
				"Top Score",
				"Global Scorecard",
				"About Brightleaf",
				"Exit"
		};
		
		String[] menuItems2 = {
				"Continue",
				"New Game",
				"Main menu",
				"Exit"
		};
		
		String [] menuItems4 = {
				"Yes",
				"No"
				};
		
		String [] menuItems6 = {
				"Main Menu",
				"Submit Score"
				};
		String [] menucontinue ={
		    				"Continue"
		    	    		};
		
		String [] tpmenu;
		
	public void paintMenu(Canvas g, String[] s,int index,int y)
	{
		// paint is static and shared, so this alignment and size carry over to later draws.
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(fontsize);
		for (int i = 0; i < s.length; i++)
		{
			if (i == index)
			{
				drawBitmap(g,btn2,w/2,y+menuspace*i,17);					
				doSetColorRgb(215, 15, 35);

				// Both row styles use btn2's height to center the text.
				g.drawText(s[i], w/2, (menuspace * i)
						+ y+btn2.getHeight()/2+fontsize/2+tpfh, paint);

			}
			else 
			{
				drawBitmap(g,btn1,w/2,y+menuspace*i,17);
				doSetColorRgb(10, 65, 240);
				g.drawText(s[i], w/2, (menuspace * i) + y+btn2.getHeight()/2+fontsize/2+tpfh, paint);
				

			}

		}

	}	
	
	public void paintString(Canvas g,String []s,int x,int y,int z){
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < s.length; i++)
		{
			// Line i sits at y+(i+1)*z.
			g.drawText(s[i], x, i * z
					+y+z, paint);
			
			
		}
		
	}
	
	/**
	 * Only runs the insert when the score beats the fifth entry, so topscore1 needs at least five
	 * entries, each holding an integer string. The new score replaces entry 4, then a bubble sort
	 * puts the highest first. Example: 90,70,50,30,10 with score 60 gives 90,70,60,50,30. savedata
	 * runs even when nothing changed.
	 */
	void checktopscore() {

		if (Integer.parseInt(midlet.topscore1[4]) < score) {
			midlet.topscore1[4] = score + "";
			// bubble sort, highest score first
			for (int i = 0; i < midlet.topscore1.length; i++) {
				int xch1 = 0;
				for (int j = 0; j < midlet.topscore1.length - i - 1; j++) {
					if (Integer.parseInt(midlet.topscore1[j])<Integer.parseInt(midlet.topscore1[j + 1])) {
						String temp = midlet.topscore1[j];
						midlet.topscore1[j] = midlet.topscore1[j + 1];
						midlet.topscore1[j + 1] = temp;
						xch1++;
					}
				}
				// A pass with no swaps means the list is already ordered.
				if (xch1 == 0) {
					break;
				}
			}
			// Rebuilt as "|"-joined text, e.g. "90|70|60|50|30".
			midlet.top5score = "";
			for (int i = 0; i < midlet.topscore1.length; i++) {
				if (i < midlet.topscore1.length - 1) {
					midlet.top5score += midlet.topscore1[i] + "|";
				} else {
					midlet.top5score += midlet.topscore1[i];
				}
			}
		}
		midlet.savedata();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		float x=event.getX();
		float y=event.getY();
		// Touches outside the w by h area are ignored but still reported as handled.
		if (x>=0 && x<=w && y>=0 && y<=h)
		{
			switch (event.getAction()) { 
			case MotionEvent.ACTION_DOWN: 
				switch (ingame)
				{
				case 0:
					switch (introState) {
					case 2:
						for (int i = 0; i < menuItems.length; i++)
						{
							// Row i covers menusy+menuspace*i for one menuspace in height, at
							// btn1's width.
							if (Rect.isPointInRect(x, y,w/2-btn1.getWidth()/2, menusy+menuspace*i,btn1.getWidth(), menuspace))
							{
								selectIndex=i;
								break;
							}				
						} 
						break;
					case 3:
					case 10:
						for (int i = 0; i < menuItems2.length; i++)
						{
							// This menu starts one row lower than the main menu.
							if (Rect.isPointInRect(x, y,w/2-btn1.getWidth()/2, menusy+menuspace+menuspace*i,btn1.getWidth(), menuspace))
							{
								selectIndex=i;
								break;
							}
						} 
						break;
					case 20:
						tpx=(int) x;
						if (cman==2)
						{
							// This break leaves the whole switch, so a touch on the start button
							// skips photo selection. The button only responds once two photos are
							// chosen.
							if (Rect.isPointInRect(x, y,w/2-btn1.getWidth()/2, starty, btn1.getWidth(), menuspace))
							{
								startslt=0;
								break;
							}
						}

						for (int i=0; i<photox.length;i++)
						{
							if (Rect.isPointInRect(x, y,photox[i], photoy[i], photow, photoh))
							{
								selectIndex=i;
								break;
							}
						}
						break;
					case 110:
						for (int i = 0; i < menuItems4.length; i++)
						{
							if (Rect.isPointInRect(x, y,w/2-btn1.getWidth()/2, soundy+menuspace*i,btn1.getWidth(), menuspace))
							{
								selectIndex=i;
								break;
							}
						} 
						break;
					default:
						break;
					}
					break;
				case 1:
					switch (levelchange) {
					case 0:
						switch(go)
						{
						case 2:
							for (int i=0; i<keyx.length;i++)
							{
								if (Rect.isPointInRect(x, y,keyx[i], keyy,
										imgkey[0][0].getWidth(),imgkey[0][0].getHeight()))
								{
									// Press marks a direction with 4, 8, 2 or 6. On release, 10 is
									// added to each marked entry, e.g. 4 becomes 14. dir must be
									// set before play.
									switch(i)
									{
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
						}
						break;
					case 23:
					case 24:
						for (int i = 0; i < tpmenu.length; i++)
						{
							if (Rect.isPointInRect(x, y,w/2-btn1.getWidth()/2, overy+menuspace*i,btn1.getWidth(), menuspace))
							{
								selectIndex=i;
								break;
							}
						}
						break;
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				switch (ingame)
				{
				case 0:
					switch (introState)
					{
					case 1:
						selectIndex=-1;
						introState=1110;
						break;
					case 2:
						if (selectIndex >= 0)
						{
							if (selectIndex ==0)
							{
								// The label doubles as state: KeyBack renames item 0 to "Continue"
								// during play, so this picks a fresh start or a resume.
								if (menuItems[0].equals("Start Game")) 
								{
									selectIndex=-1;
									introState=10;
								}
								else
								{
									midlet.continuest=1;
									ingame=1;	
								}
							}
							else if (selectIndex ==2)
							{
								// The label shows the current sound state; sound 1 means off, 0
								// means on.
								if (menuItems[2].equals("Sound On")) // sound is on: turn it off
								{
									sound=1;
									menuItems[2]="Sound Off";
									try
									{
										midlet.sound1.pause();
										midlet.sound1pst=0;
									}
									catch (Exception e)
									{

									}
								}
								else  // sound is off: turn it on
								{
									sound=0;
									menuItems[2]="Sound On"; 
									midlet.playsound1();
								}
							}
							else if (selectIndex == menuItems.length - 1)
							{
								midlet.onDestroy();

							}
							else 
							{
								if (selectIndex == 4)
								{
									doGetAction(0);
								}
								// Items 1, 3, 4 and 5 become states 11, 13, 14 and 15, which
								// KeyBack returns to state 2.
								introState = selectIndex + 10;
								switch (introState) {
								case 11:
									// Reduces to text height versus clip height; taller text
									// starts scrolled at cliph.
									if (clipy+InstructionsInfo.length * fontsize2 > clipy+cliph)
									{
										tpy = cliph;
									}
									else
									{
										tpy = 0;
									}
									break;
								}
							}
						}	    			                

						selectIndex=-1;
						break;
					case 3:
						switch (selectIndex){
						case 0:
							midlet.continuest=1;
							ingame=1;
							break;
						case 1:
							introState=10;
							break;
						case 2:
							introState=2;
							break;
						case 3:
							midlet.onDestroy();

							break;
						}
						selectIndex=-1;
						break;
					case 10:// music selection
						if (selectIndex >= 0)
						{
							cdman1=0;
							cdman2=0;
							for (int i=0;i<mans.length;i++)
								mans[i]=0;
							midlet.musicslt=selectIndex;
							selectIndex = -1;
							cman=0;
							startslt=-1;
							introState = 20;
						}
						break;
					case 20: 
						if (startslt==-1)
						{
							if (selectIndex>=0)
							{
								// At most two photos can be chosen. cdman1 and cdman2 hold the
								// 1-based photo index, and 0 means an empty slot. Example:
								// choosing photo 2 then photo 0 gives cdman1=3 and cdman2=1.
								if (mans[selectIndex]==0)
								{
									if (cman<2)
									{
										mans[selectIndex]=1;
										cman++;
										if (cdman1==0)
											cdman1=selectIndex+1;
										else 
											cdman2=selectIndex+1;

									}

								}
								else 
									if (cman>0)
									{
										mans[selectIndex]=0;
										cman--;
										if (cdman2==selectIndex+1)
											cdman2=0;
										if (cdman1==selectIndex+1)
											cdman1=0;
									}
							}
						}
						else
						{
							if (midlet.sound1.isPlaying())
							{
								midlet.sound1.pause(); 
								midlet.sound1pst=0;
							}
							// game play  
							midlet.continuest=0;
							levelgame=1;
							levelchange=20;
							ingame=1;

						}
						break;

					case 110:
						switch(selectIndex)
						{
						case 0:
							sound=0;
							try{
								midlet.playsound1();
							}
							catch (Exception e){
							}
							introState=1;
							break;
						case 1:
							sound=1;
							menuItems[2]="Sound Off";
							introState=1;
							break;
						}

						break;
					default:
						break;
					}
					break;
				case 1:
					switch (levelchange) {
					case 0:
						switch(go)
						{
						case 2:
							for (int i=0;i<dir.length;i++)
							{
								if (dir[i]>0)
								{
									dir[i]+=10;
								}
							}
							break;
						case 3:
						case 4:
							score += lscore;
							// go 3 or 4 becomes levelchange 13 or 14. The next release adds 10,
							// which opens the 23 or 24 menu.
							levelchange = 10 + go;
							break;
						}
						break;
					case 13:
					case 14:
						selectIndex = -1;
						if (levelchange == 14)
						{
							overd = 1;
							checktopscore();	  
							// tpmenu is what the touch-down hit test for states 23 and 24 walks.
							tpmenu =  new String[menuItems6.length];
							for (int i=0;i<tpmenu.length;i++)
								tpmenu[i]=menuItems6[i];
						}
						else
						{

							// After level 3, levelgame is 4, so finishing that level ends the game
							// instead of offering Continue.
							if (levelgame  < 4)
							{
								overd = 0;
								tpmenu =  new String[menucontinue.length];
								for (int i=0;i<tpmenu.length;i++)
									tpmenu[i]=menucontinue[i];
							}
							else
							{
								overd = 1;
								checktopscore();


								tpmenu =  new String[menuItems6.length];
								for (int i=0;i<tpmenu.length;i++)
									tpmenu[i]=menuItems6[i];
							}
						}
						levelchange+=10;
						break;
					case 23:
						switch (selectIndex)

						{
						case 0:
							switch(overd)
							{ 
							case 0:
								levelgame++;
								levelchange=20;
								break;
							case 1:
								if (sound == 0)
									midlet.playsound1();
								menuItems[0] = "Start Game";	 
								introState=2;
								ingame=0;

								break;
							} 

							break;
						case 1:
							midlet.showDialog(3);
							break;
						}
						selectIndex=-1;
						break;
					case 24:
						switch (selectIndex)
						{
						case 0:
							if (sound == 0)
								midlet.playsound1();
							selectIndex = -1;
							menuItems[0] = "Start Game";
							introState = 2;
							ingame = 0;
							break;
						case 1:
							midlet.showDialog(3);
							break;
						}
						selectIndex=-1;
						break;
					}
					break;
				default:
					break;
				}
				break;
			}//ACTION_UP Ends
		}
		return true;
	}
	
	void KeyBack()
	{
		switch(ingame)
		{
		case 0:
			switch (introState)
			{					     
			case 10:
			case 11:
			case 13:	
			case 14:	 
			case 15:	 
				selectIndex=-1;
				introState=2;
				break;
			case 20:
				selectIndex=-1;
				introState=10;
				break;
			default:
				break;
			}
			break;
		case 1:
			switch(levelchange)
			{
			// Back during play opens the pause menu. Renaming item 0 to "Continue" makes it resume
			// the game.
			case 0:
				if (sound == 0) {
					midlet.pausegamesound();
					midlet.playsound1();	
				}
				selectIndex=-1;
				menuItems[0]="Continue";
				introState=3;
				ingame = 0;

				break;
			}
			break;
		default:
			break;
		}
	}
	
	void drawoutline(Canvas g,Bitmap img,int x,int y,int b) 
	{
		
		doSetColorRgb (255,196,10);
		// Draws b nested frames starting 5px out, each 2px larger. Example: a 100x50 image with
		// b=3 gives 110x60, 112x62 and 114x64.
		for (int i=0;i<b;i++)
			drawRect(g,x-5-i,y-5-i,img.getWidth()+10+i*2,img.getHeight()+10+i*2);

	}
}
