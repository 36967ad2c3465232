package com.brivevik.PollDance2012;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import java.util.Random;

/**
 * One view draws every screen. With ingame 0, introState picks a splash or menu screen; with
 * ingame 1, levelchange picks a play screen. Drawing also advances timers, scores and note
 * judgements.
 */
public class IntroView320 extends View{
	int lperfect[],lperfectt[];
	int fd;
	int go,got,count,gc,levelgame,speed,score,marrtpy,marrt,levelchange,showst,showstt,arrot,tpcbt,tpy=2,starty=15,overy=245,startslt,soundy;
	int w,h,ingame,introState;
	int man1x,man1t,man2x,man2t,manleftx,manrightx,manlrt,manlrst,many,manmoutht,showtxtx=75,showtxty=130,photow=83,photoh=108,cdman1,cdman2,cman;
	int keyx[] = new int[4],keyy;
	int arrotx,arroty;
	Bitmap bg;
	Bitmap manleft,manright,showtxtbg,imgready,imggo,imglevelup,imggameover;
	Bitmap bar1,bar2,parr1,parr2,marr1,marr2,mcarr1,mcarr2;
	Bitmap[] showtxt;
	Bitmap[] arro;
	int cok,cgood,cnotgood,cbad,miss,cbt,cperfect,cwow,cgreat;
	int photox[]={24,136,24,136},photoy[]={52,52,180,180},rm;
	int bx[] = new int[4], by[] = new int[4], mans[] = new int[4], mank[] = new int[4];
	int marrst[],marrck[],marry[],mctpy[],dir[];
	int cupt;
	int clipy,cliph;
	Housefull2Activity midlet;
	
//score
	int lscore;
//main menu...
	int fontsize=16,fontsize2=14,menusy=100,sound;
	String GString[] = {"","","","","","","","" ,"",""},tpmenu[];
	int subst,tpfh=-2;
	/**
	 * Positions matter here. Entries 1, 3, 4 and 5 are reused as titles of the instructions, top
	 * score, global scorecard and about screens, and entry 2 is read as the sound switch.
	 */
	String menuItems[] = {"Start Game", "Instructions","Sound On","Top Score", "Global Scorecard","About Acme Games", "Exit"};
	String menuItems2[] = {"Continue", "New Game","Main menu", "Exit"};
	String menuItems4[] = {"Yes", "No"};
	String music[] = { "Yankee Doodle", "This Land is your land","Hail to the Chief", "Battle of New Orleans" };
	String start[] = { "Start" };
	int menuspace;
	int selectIndex = -1;
    public static Bitmap intro,fugulogo,ologo,soundImg,menubg,btn2,selectbg;
    public static Bitmap[][] body,imgkey;
    public static Bitmap[] head,mouth;
    
	Random mRandom;
	/**
	 * One Paint is shared by every screen, and its text size and alignment carry over from screen
	 * to screen. Each screen therefore sets the ones it uses before drawing text.
	 */
	public static Paint paint = null;
	String AboutInfo[] ={"Did you know that","Fugu is a fatal delicacy?","Now experience the same","heart pounding ","but yet deliciously","prepared menu of games","@ www.acmegames.example.","What are you waiting for?","Get Hooked!"};
    
	/**
	 * Draws one frame and steps the current screen's state. Calling it more or less often than
	 * once per frame changes the game's speed and timing.
	 */
	public void paint(Canvas g){
		
	switch (ingame) {
	case 0:
		switch(introState){
		case 0:// logo splash with progress bar
				doSetColorRgb(255, 255, 255);
				fillRect(g, 0, 0, w, h);

				drawBitmap(g, fugulogo, w/2,h/2, 3);

					doSetColorRgb(10, 65, 240);
					fillRect(g,w/2-w/4, h-20, w/2, 8);
					doSetColorRgb(255, 0, 0);
					fillRect(g, w/2-w/4, h-20, count, 8);
					// The bar grows 5 px per frame up to half the screen width; on a 320 px screen
					// that takes 32 frames. It then moves on to the second logo, with count back
					// at 0 for that bar.
					if(count+5<w/2)
						count+=5;
					else
					{
						count=w/2;
						introState = 109;
						count=0;
					}
			break;
		case 1:// intro screen
			drawBitmap(g, intro, 0, 0, 20);		
			break;
		case 2:// menu
			// The sound flag is read from the menu label on every frame. A "Sound Off" label at
			// index 2 sets sound to 1 and pauses sound1; any other label sets 0.
			if(menuItems[2].equals("Sound Off"))
			{
				sound = 1;
				if(midlet.sound1!=null && midlet.sound1.isPlaying())
				{
					midlet.sound1.pause();
					midlet.sound1pst = 0;
				}
			}
			else
				sound = 0;
				
			drawBitmap(g, menubg, 0, h, 36);
			{
				doSetColorRgb(255, 255, 255);
				paint.setTextSize(fontsize);
				paintMenu(g, menuItems, selectIndex, menusy);
			}
			break;
		case 3:// submenu
			drawBitmap(g, menubg, 0,h, 36);			
			paintMenu(g, menuItems2, selectIndex, menusy + menuspace);
			break;
		case 10: // music menu
			drawBitmap(g, menubg, 0,h, 36);
			{		
				paint.setTextAlign(Paint.Align.CENTER);
				paint.setTextSize(fontsize);
				doSetColorRgb(215, 15, 35);
				// The baseline is centred on the title button. With menusy 100, a 40 px button and
				// fontsize 16, it sits at 100 + 20 + 8 - 2 = 126; tpfh lifts it 2 px.
				g.drawText("Select sound track", w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);
				paintMenu(g, music, selectIndex, menusy + menuspace);
			}
			break;
		case 11: //instruction	
			drawBitmap(g, menubg, 0,h, 36);

			{

				drawBitmap(g, btn2, w / 2, menusy, 17);
				paint.setTextAlign(Paint.Align.CENTER);
				doSetColorRgb(215, 15, 35);
				paint.setTextSize(fontsize);
				g.drawText(menuItems[1], w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);

				paint.setTextSize(fontsize2);
				doSetColorRgb(10, 65, 240);
				setClip(g, 0, clipy, w,cliph);
				paintString(g, InstructionsInfo, w/2, clipy + tpy,fontsize2);
				restoreSetClip(g);

				// scroll the instructions while they overflow the clip area
				if ((clipy + InstructionsInfo.length * fontsize2) > (clipy + cliph)) {
					if ((clipy + InstructionsInfo.length * fontsize2 + tpy) > clipy)
						tpy -= fontsize2 / 8;
					else
						tpy = cliph;
				}
			}
			break;
		case 13:
		{
			int start = 0;

			drawBitmap(g, menubg, 0,h, 36);

			{
				drawBitmap(g, btn2, w / 2, menusy, 17);
				paint.setTextAlign(Paint.Align.CENTER);
				doSetColorRgb(215, 15, 35);
				paint.setTextSize(fontsize);
				g.drawText(menuItems[3], w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);
				doSetColorRgb(10, 65,240);

				// The header row sits two button heights below menusy. Each of the 5 rows is
				// fontsize2 lower, with a rule 2 px under the previous baseline.
				start= menusy+fontsize2+btn2.getHeight() * 2;
				paint.setTextAlign(Paint.Align.LEFT);
				paint.setTextSize(fontsize2);
				g.drawText("Top5", 20, menusy+fontsize2+btn2.getHeight() * 2, paint);
				g.drawText("Score", w / 2, menusy+fontsize2+btn2.getHeight() * 2, paint);
				
				for(int k = 0;k<5;k++)
				{
					g.drawText(""+(k+1), 20, fontsize2+start, paint);
					g.drawText(""+midlet.topscore1[k], w/2, fontsize2+start, paint);
					g.drawLine(10, start+2,w-10,start+2,paint);
					start += fontsize2;
				}

			}
			break;
		}
		case 14: //global scorecard
			drawBitmap(g, menubg, 0, 0, 20);
			{
				int sty1=menusy + btn2.getHeight() + fontsize2;
				drawBitmap(g, btn2, w / 2, menusy, 17);
				paint.setTextAlign(Paint.Align.CENTER);
				doSetColorRgb(215, 15, 35);
				paint.setTextSize(fontsize);
				g.drawText(menuItems[4], w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);

				doSetColorRgb(10, 65, 240);

				// Rows are fontsize2 + 1 px apart, with a divider 5 px under every row but the
				// last. Any non-zero subst shows "Loading" instead.
				if (subst == 0) {
					for (int i=0; i<GString.length; i++) {
						g.drawText(GString[i], w/2,	(fontsize2 + sty1)+(fontsize2 +1) * i, paint);
						if (i < GString.length - 1)
							g.drawLine(40, (fontsize2 + sty1
									+ (fontsize2 + 1) * i + 5),	w - 40, (fontsize2 + sty1	+ (fontsize2 + 1) * i + 5), paint);
					}
				} else
				{
					g.drawText("Loading", w/2,fontsize2*3+sty1,paint);
				}
			}
			break;
		case 15:
			drawBitmap(g, menubg, 0,h, 36);
			{
				drawBitmap(g, btn2, w / 2, menusy, 17);
				paint.setTextAlign(Paint.Align.CENTER);
				doSetColorRgb(215, 15, 35);
				paint.setTextSize(fontsize);
				g.drawText(menuItems[5], w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);

				doSetColorRgb(10, 65, 240);

				paint.setTextSize(fontsize2);
				
				paintString(g, AboutInfo, w/2, clipy + fontsize2,fontsize2);
			}
			break;
		case 16:
			// onDestroy runs from inside drawing, on every frame this state is painted.
			midlet.onDestroy();
			break;
		case 30:
			drawBitmap(g, menubg, 0,h, 36);
			break;		
		case 20:
			doSetColorRgb(255, 255, 255);
			fillRect(g, 0, 0, w, h);
			drawBitmap(g, selectbg, 0, h, 36);
			// Each portrait is clipped to its photow by photoh slot, so anything outside the frame
			// is cut; the third slot is at (24,180) and 83x108. Slot i uses body, head and mouth
			// entry i and is drawn as character i + 1.
			for(int i =0; i<4; i++)
			{									
				setClip(g, photox[i],photoy[i],photow,photoh);
				drawman(g, body[i], head[i], mouth[i], bx[i], by[i], 0,(i+1),mans[i]);
				restoreSetClip(g);				
				int p = mans[i];
			}
			// The start button appears only when cman is 2.
			if(cman==2)
				paintMenu(g, start,startslt, starty);
		break;
		// Drawing a recycled Bitmap throws, so states 0, 1, 109 and 110 must not be entered after
		// this one. System.gc() only requests a collection.
		case 1110:
			fugulogo.recycle();
			ologo.recycle();
			soundImg.recycle();
			intro.recycle();
			System.gc();
			introState = 2;
			break;
		case 109:
			doSetColorRgb(255, 255, 255);
			fillRect(g, 0, 0, w, h);
			// count also rises before the test below, so this bar grows 10 px per frame: about 16
			// frames on a 320 px screen.
			count+=5;
			drawBitmap(g, ologo, w/2,h/2, 3);
				doSetColorRgb(10, 65, 240);
				fillRect(g, w/2-w/4, h-20, w/2, 8);
				doSetColorRgb(255, 0, 0);
				fillRect(g, w/2-w/4, h-20, count, 8);
				if(count+5<w/2)
					count+=5;
				else
				{
					count=w/2;
					introState = 110;
					count=0;
				}
			break;
		case 110://sound on
			doSetColorRgb(255, 255, 255);
			fillRect(g, 0, 0, w, h);
			drawBitmap(g, soundImg, w/2,h/2, 3);
			paint.setTextSize(fontsize);
			paintMenu(g, menuItems4, selectIndex,soundy);
			break;
		default:
			;;
		}
		break;
	case 1:
		switch (levelchange)
		{
		case 0:
			// sound 0 is the value under which play music runs. sound1 is paused first.
			if(sound ==0 && midlet.sound1.isPlaying())
			{
				midlet.sound1.pause();
				midlet.sound1pst = 0;
			}
			drawBitmap(g, bg, 0, 0, 20);
			

			// cdman1 and cdman2 are 1-based indexes into the four-entry arrays, so they must be 1
			// to 4. mank 0 draws with drawman and 1 with drawgirl; any other value draws nothing.
			switch(mank[cdman1 - 1])
			{
			case 0:
				drawman(g, body[cdman1-1], head[cdman1-1], mouth[cdman1-1], man1x, many, man1t,cdman1,manmoutht);
				break;
			case 1:
				drawgirl(g, body[cdman1-1], head[cdman1-1], mouth[cdman1-1], man1x, many, man1t,cdman1,manmoutht);
				break;
			}
			
			switch(mank[cdman2 - 1])
			{
			case 0:
				drawman(g, body[cdman2-1], head[cdman2-1], mouth[cdman2-1], man2x, many, man2t,cdman2,manmoutht);
				break;
			case 1:
				drawgirl(g, body[cdman2-1], head[cdman2-1], mouth[cdman2-1], man2x, many, man2t,cdman2,manmoutht);
				break;
			}
			
			
			// cupt flips every 5 ticks of gc.
			if(gc%5 ==0)
			{
				if(cupt ==0)
					cupt =1;
				else
					cupt =0;
			}
			// In manlrst 0, manlrt steps every 10 ticks while playing; after 13 steps (about 130
			// ticks) a side is picked. States 1 and 2 slide the bitmap in over 5 frames, a fifth
			// of its width each. States 3 and 4 hold for 3 steps of 10 ticks. States 5 and 6 slide
			// it out in tenths of its width, back to state 0.
			switch(manlrst)
			{
			case 0:
				if(go ==2)
					if(gc%10 ==0)
					{
						if(manlrt <12)
							manlrt++;
						else
						{
							manrightx = 0;
							manleftx = 0;
							manlrt = 0;
							// nextInt() % 2 is -1, 0 or 1, and abs maps that to 0 or 1, so this
							// gives 1 or 2.
							manlrst = Math.abs(mRandom.nextInt()%2)+1;
						}
					}

				break;
			case 1:
				drawBitmap(g, manleft, 0-manleft.getWidth()+(manleftx *manleft.getWidth()/5), h+20, 36);
				if(manleftx <5)
					manleftx++;
				else
					manlrst = 3;
				break;
			case 2:
				drawBitmap(g, manright, (w+manright.getWidth())-(manrightx *manright.getWidth()/5), h+20, 40);
				if(manrightx <5)
					manrightx++;
				else
					manlrst = 4;
				break;
			case 3:
				drawBitmap(g, manleft, 0-manleft.getWidth()+(manleftx *manleft.getWidth()/5), h+20, 36);
				if(gc%10 ==0)
				{
					if(manlrt <2)
						manlrt++;
					else
					{
						manlrt = 0;
						manlrst = 5;
					}
				}
				break;
			case 4:
				drawBitmap(g, manright, (w+manright.getWidth())-(manrightx *manright.getWidth()/5), h+20, 40);
				if(gc%10 ==0)
				{
					if(manlrt <2)
						manlrt++;
					else
					{
						manlrt = 0;
						manlrst = 6;
					}
				}
				break;
			case 5:
				drawBitmap(g, manleft, 0-manleft.getWidth()+(manleftx *manleft.getWidth()/10), h+20, 36);
				if(manleftx >0)
					manleftx--;
				else
					manlrst = 0;
				break;
			case 6:
				drawBitmap(g, manright, (w+manright.getWidth())-(manrightx *manright.getWidth()/10), h+20, 40);
				if(manrightx >0)
					manrightx--;
				else
					manlrst = 0;
				break;
			}

			// showst 1-7 selects showtxt[showst - 1]: 1 perfect, 2 wow, 3 great, 4 good, 5 ok, 6
			// not good, 7 bad. A popup lasts 6 frames, and resetting showstt with a new showst
			// restarts it. showtxtbg is drawn over the popup on even ticks so it blinks.
			if(showst >0)
			{
			drawBitmap(g, showtxt[showst -1], showtxtx , showtxty, 3);
				if(gc%2 ==0)
					drawBitmap(g, showtxtbg, showtxtx , showtxty, 3);
				if(showstt <5)
					showstt++;
				else
				{
					showst = 0;
					showstt = 0;
				}
			}
			
			
			// On ticks not divisible by 3, arrot is forced to 0; on ticks that are, it flips from
			// 0 to 1. So while go is below 3, arro[1] shows one tick in three.
			if(gc%3 ==0 &&go <3)
			{
				if(arrot ==0)
				{
					arrot =1;
				}
				else
				{
					arrot =0;
				}
			}else
				arrot =0;
			
			
			drawBitmap(g, arro[ arrot], arrotx, arroty , 20);
			int i;
			// lperfect 1 flashes parr1 and parr2 on alternate ticks for 3 frames (lperfectt 0 to
			// 2), then clears. lperfect 2 keeps parr2 lit until it is changed. The bitmap is
			// always drawn at the first lane, and each lane's clip is 30 px further right, so
			// parr1 and parr2 each hold all four lanes in one strip.
			for(i =0; i<lperfect.length; i++)
				switch(lperfect[i])
				{
				case 1:
					setClip(g, arrotx-1+i*30, arroty-1, 31, 30);
					if(gc%2 ==0)
						drawBitmap(g, parr1, arrotx-1 , arroty-1, 20);
					else
						drawBitmap(g, parr2, arrotx-1 , arroty-1, 20);
					restoreSetClip(g);
					if(lperfectt[i] <2)
						lperfectt[i]++;
					else
					{
						lperfect[i] = 0;
						lperfectt[i] = 0;
					}
					break;
				case 2:
					setClip(g, arrotx-1+i*30, arroty-1, 31, 30);
					drawBitmap(g, parr2, arrotx-1 , arroty-1, 20);
					restoreSetClip(g);
					break;
				}
			
			// Each marrst entry is one note, and its value picks both the lane and the kind. 41-49
			// is lane 0, 81-89 lane 1, 21-29 lane 2 and 61-69 lane 3. A units digit of 1 is a tap
			// note; 2-9 is a hold note whose tail grows by 8 px per step. The four lane blocks
			// below repeat the same logic with different offsets and key codes, so a change to one
			// must be made in all four.
			for(i =0; i<marrst.length; i++)
			{
				if(marrst[i] >40 && marrst[i]<50)
				{
					if(marrst[i] == 41)
					{
						if(marrck[i] >=0)
						{
							// A note's screen y is marry - marrtpy + h, so notes start below the
							// view and rise as marrtpy grows. A note is drawn only within half a
							// screen above or below the view; for h = 480 that is y from -240 to
							// 720. Judging still runs when the note is off-screen.
							if ((marry[i] - marrtpy+h) > -h/2 && (marry[i] - marrtpy+h) < h+h/2)
							{
								// marr1 holds all four lanes' arrows side by side, and the 28 px
								// clip picks this lane's column. That is why later lanes move the
								// clip right by 28, 56 or 84 px while the bitmap stays near
								// arrotx.
								setClip(g, arrotx+1, marry[i] - marrtpy+h, 28, 28);
								drawBitmap(g, marr1, arrotx+1, marry[i] - marrtpy+h, 20);				
								restoreSetClip(g);
							}
							// For a tap note, marrck 0 is waiting and 1 is judged but still drawn.
							// -1 is a perfect, and the note is no longer drawn, because drawing
							// needs marrck >= 0.
							if(marrck[i] ==0)
							{
							// A positive distance means the note's centre has risen past the
							// target's centre. Once it is more than 14 px past, the note is lost:
							// it counts as bad, adds a miss and breaks the combo. Each miss takes
							// 5 off the bar below.
							if(arroty+arro[0].getHeight()/2 - (marry[i] - marrtpy+h +marr1.getHeight()/2 )>14)
							{
										cbad++;
										tpcbt = 0;
										marrck[i] =1;
										showstt = 0;
										miss++;
										showst = 7;
							}
								// 4 is this lane's press code. Codes 1-9 are presses, and the same
								// code plus 10 is the release (14, 18, 12 and 16 per lane). Each
								// lane reads only its own slot of dir.
								if (dir[0] == 4)
								{
									// Judging uses the absolute distance in px between the centre
									// of the target arrow and the centre of the note. The bands
									// are 0-5 perfect (rm +3), 6-7 wow (+2), 8-9 great (+1), 10-11
									// good (+1), 12-13 ok (no change) and exactly 14 not good
									// (-1). A distance above 14 matches no band and leaves the
									// note waiting. The showst value set in each band picks the
									// popup image.
									if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 0 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 5)
									{
										// tpcbt counts perfects in a row, and every other result
										// resets it to 0. From the fifth perfect in a row on, each
										// further perfect also adds one to cbt, worth 300 points;
										// a run of 8 perfects gives cbt 4.
										tpcbt+=1;
										if(tpcbt >=5)
											cbt +=1;
										cperfect +=1;
										rm +=3;
										lperfect[0] = 1;
										lperfectt[0] = 0;
										marrck[i] =-1;
										showstt = 0;
										showst = 1;
									}
									else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 6 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 7)
									{
										cwow +=1;
										rm +=2;
										tpcbt = 0;
										marrck[i] =1;
										showstt = 0;
										showst = 2;
									}
								
									else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 8 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 9)
									{
										cgreat +=1;
										rm +=1;
										tpcbt = 0;
										marrck[i] =1;
										showstt = 0;
										showst = 3;
									}
									else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 10 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 11)
									{
										cgood +=1;
										rm +=1;
										tpcbt = 0;
										marrck[i] =1;
										showstt = 0;
										showst = 4;
									}
								
									else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 12 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 13)
									{
										cok +=1;
										marrck[i] =1;
										showstt = 0;
										showst = 5;
									}								
								
									else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 14 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 14)
									{
										cnotgood +=1;
										rm -=1;
										tpcbt = 0;
										marrck[i] =1;
										showstt = 0;
										showst = 6;
									}								
								}						
							}
						}
					}
					else
					{
					switch (marrck[i])
					{
					// This is a hold note whose head has not been hit yet. A hit within 0-11 px
					// moves it to state 1 (holding) and sets lperfect to 2 so the target stays
					// lit. A hit at 12-14 px, or a head that passes by more than 14 px, moves it
					// to state 2, where it is only drawn from then on. The bands differ from a tap
					// note here: 8-9 counts as good and 10-11 as ok.
					case 0:
						if ((marry[i] - marrtpy+h) > -h/2 && (marry[i] - marrtpy+h) < h+h/2)
						{		
						// The tail starts 15 px below the head, and its length term is (units + 1)
						// * 8 px; marrst 43 gives (43 - 40 + 1) * 8 = 32 px. The clip height and
						// the y shift are both mcarr1's height minus that term. So mcarr1 must be
						// taller than the longest term, which is 80 px for a units digit of 9.
						setClip(g, arrotx+1, marry[i] + 15 - marrtpy+h, 28, mcarr1.getHeight() - (((marrst[i]-40+1) * 8)));
						drawBitmap(g, mcarr1, arrotx+1, marry[i] + 15 - marrtpy+h - (mcarr1.getHeight() - (((marrst[i]-40+1) * 8))), 20);
						restoreSetClip(g);
						setClip(g, arrotx+1, marry[i] - marrtpy+h, 28, 28);
						drawBitmap(g, marr1, arrotx+1, marry[i] - marrtpy+h, 20);				
						restoreSetClip(g);
						}
						if (dir[0] == 4)
						{
							if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 0 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 5)
							{
								lperfect[0] = 2;
								tpcbt+=1;
								if(tpcbt >=5)
									cbt +=1;
								cperfect +=1;
								rm +=3;
								showstt = 0;
								showst = 1;
								marrck[i] =1;
							}
							else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 6 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 7)
							{
								lperfect[0] = 2;
								cwow +=1;
								rm +=2;
								tpcbt = 0;
								showstt = 0;
								showst = 2;
								marrck[i] =1;
							}
						
							else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 8 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 9)
							{
								lperfect[0] = 2;
								cgood +=1;
								rm +=1;
								tpcbt = 0;
								showstt = 0;
								showst = 4;
								marrck[i] =1;
							}
						
							else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 10 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 11)
							{
								lperfect[0] = 2;
								cok +=1;
								showstt = 0;
								showst = 5;
								marrck[i] =1;
							}
						
							else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 12 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 14)
							{
								cnotgood +=1;
								rm -=1;
								tpcbt = 0;
								showstt = 0;
								showst = 6;
								marrck[i] =2;
							}
						
						
						}
						if(arroty + arro[0].getHeight()/2 - (marry[i] - marrtpy+h +marr1.getHeight()/2)>14)
						{
								cbad++;
								tpcbt = 0;
								marrck[i] =2;
								showstt = 0;
								miss++;
								showst = 7;
						}
						break;
					// While held, the tail keeps scrolling under a clip that starts at the target,
					// and parr2 keeps the target lit. The release code 14 is judged by the
					// distance from the bottom of the target arrow to the end of the tail. The
					// bands match a tap, plus a bad result beyond 14 px, which moves the note to
					// state 3; every other judged release ends in -1.
					case 1:
							setClip(g, arrotx+1,arroty+15, 28, h-(arroty+15));
							drawBitmap(g, mcarr2, arrotx+1+1, marry[i] + 15 - marrtpy+h - (mcarr1.getHeight() - ((marrst[i]-40+1) * 8)), 20);
							restoreSetClip(g);
								setClip(g, arrotx-1, arroty-1, 31, 30);
								drawBitmap(g, parr2, arrotx-1 , arroty-1, 20);
								restoreSetClip(g);
								if(dir[0] ==14)
								{
								if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h + (marrst[i]-40+1) * 8)) >= 0 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h + (marrst[i]-40+1) * 8)) <= 5)
								{
									tpcbt+=1;
									if(tpcbt >=5)
										cbt +=1;
									cperfect +=1;
									rm +=3;
									lperfect[0] = 1;
									lperfectt[0] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 1;
								}
								else if (Math.abs(arroty + arro[0].getHeight() - (marry[i] + 15 - marrtpy+h +((marrst[i]-40+1) * 8))) >= 6 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-40+1) * 8))) <= 7)
								{
									cwow +=1;
									rm +=2;
									tpcbt = 0;
									lperfect[0] = 1;
									lperfectt[0] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 2;
								}
							
								else if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-40+1) * 8))) >= 8 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-40+1) * 8))) <= 9)
								{
									cgreat +=1;
									rm +=1;
									tpcbt = 0;
									lperfect[0] = 1;
									lperfectt[0] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 3;
								}
								else if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-40+1) * 8))) >= 10 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-40+1) * 8))) <= 11)
								{
									cgood +=1;
									rm +=1;
									tpcbt = 0;
									lperfect[0] = 1;
									lperfectt[0] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 4;
								}
							
								else if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-40+1) * 8))) >= 12 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-40+1) * 8))) <= 13)
								{
									cok +=1;
									lperfect[0] = 1;
									lperfectt[0] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 5;
								}						
									
								else if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-40+1) * 8))) >= 14 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-40+1) * 8))) <= 14)
								{
									cnotgood +=1;
									rm -=1;
									tpcbt = 0;
									lperfect[0] = 1;
									lperfectt[0] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 6;
								}
							
								else if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-40+1) * 8))) > 14)
								{
									cbad +=1;
									tpcbt = 0;
									lperfect[0] = 1;
									lperfectt[0] = 0;
									// Keeps the distance of the last too-far release. All four
									// lanes write to slot 2.
									mctpy[2] = (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-40+1) * 8))));
									marrck[i] =3;
									showstt = 0;
									showst = 7;
								}							
							
									// Clearing the release code means a release is judged once and
									// not again on the next frame.
									dir[0] = 0;
								}
								// If the tail's end rises above the bottom of the target while the
								// note is still held, the hold closes as bad with a miss. The note
								// then stops being drawn.
								if(arroty + arro[0].getHeight() - (marry[i] + 15 - marrtpy+h +((marrst[i]-40+1) * 8))>0)
										{
												cbad +=1;
												tpcbt = 0;
												lperfect[0] = 1;
												lperfectt[0] = 0;
												marrck[i] =-1;
												showstt = 0;
												miss++;
												showst = 7;
										}
						break;
					// States 2 and 3 only draw the note with marr2 and are never judged again.
					case 2:
						if ((marry[i] - marrtpy+h) > -h/2 && (marry[i] - marrtpy+h) < h+h/2)
						{	
							setClip(g, arrotx+1-114+113, marry[i] + 15 - marrtpy+h, 27, mcarr1.getHeight() - (((marrst[i]-40+1) * 8)));
							drawBitmap(g, mcarr1, arrotx+1-114, marry[i] + 15 - marrtpy+h - (mcarr1.getHeight() - (((marrst[i]-40+1) * 8))), 20);
							restoreSetClip(g);
						setClip(g, arrotx+1, marry[i] - marrtpy+h, 28, 28);
						drawBitmap(g, marr2, arrotx+1, marry[i] - marrtpy+h, 20);				
						restoreSetClip(g);
						}
							break;
					case 3:
						if ((marry[i] - marrtpy+h) > -h/2 && (marry[i] - marrtpy+h) < h+h/2)
						{
							setClip(g, arrotx+1-114+113, marry[i] + 15 - marrtpy+h, 27, mcarr1.getHeight() - (((marrst[i]-40+1) * 8)));
							drawBitmap(g, mcarr1, arrotx+1-114, marry[i] + 15 - marrtpy+h - (mcarr1.getHeight() - (((marrst[i]-40+1) * 8))), 20);
							restoreSetClip(g);
						setClip(g, arrotx+1, marry[i] - marrtpy+h, 28, 28);
						drawBitmap(g, marr2, arrotx+1, marry[i] - marrtpy+h, 20);				
						restoreSetClip(g);
						}
						
							break;
					default:
						break;
					}
					}
				}
				if(marrst[i] >80 && marrst[i]<90)
				{
					// Lane 1 uses press code 8 and release code 18, and its clips sit 28-30 px
					// right of lane 0.
					if(marrst[i] == 81)
					{
						if(marrck[i] >=0)
						{
							if ((marry[i] - marrtpy+h) > -h/2 && (marry[i] - marrtpy+h) < h+h/2)
							{
								setClip(g, arrotx+2+28, marry[i] - marrtpy+h, 28, 28);
								drawBitmap(g, marr1, arrotx+2, marry[i] - marrtpy+h, 20);				
								restoreSetClip(g);
							}
							if(marrck[i] ==0)
							{
							if(arroty+arro[0].getHeight()/2 - (marry[i] - marrtpy+h +marr1.getHeight()/2 )>14)
							{
										cbad++;
										tpcbt = 0;
										marrck[i] =1;
										showstt = 0;
										miss++;
										showst = 7;
							}
								if (dir[1] == 8)
								{
									if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 0 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 5)
									{
										tpcbt+=1;
										if(tpcbt >=5)
											cbt +=1;
										cperfect +=1;
										rm +=3;
										lperfect[1] = 1;
										lperfectt[1] = 0;
										marrck[i] =-1;
										showstt = 0;
										showst = 1;
									}
									else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 6 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 7)
									{
										cwow +=1;
										rm +=2;
										tpcbt = 0;
										marrck[i] =1;
										showstt = 0;
										showst = 2;
									}
								
									else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 8 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 9)
									{
										cgreat +=1;
										rm +=1;
										tpcbt = 0;
										marrck[i] =1;
										showstt = 0;
										showst = 3;
									}
									else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 10 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 11)
									{
										cgood +=1;
										rm +=1;
										tpcbt = 0;
										marrck[i] =1;
										showstt = 0;
										showst = 4;
									}
								
									else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 12 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 13)
									{
										cok +=1;
										marrck[i] =1;
										showstt = 0;
										showst = 5;
									}
								
									
									else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 14 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 14)
									{
										cnotgood +=1;
										rm -=1;
										tpcbt = 0;
										marrck[i] =1;
										showstt = 0;
										showst = 6;
									}
								
								}
							
							}
						}
					}
					else
					{
					switch (marrck[i])
					{
					case 0:
						if ((marry[i] - marrtpy+h) > -h/2 && (marry[i] - marrtpy+h) < h+h/2)
						{		
						setClip(g, arrotx+2+28, marry[i] + 15 - marrtpy+h, 28, mcarr1.getHeight() - (((marrst[i]-80+1) * 8)));
						drawBitmap(g, mcarr1, arrotx+2, marry[i] + 15 - marrtpy+h - (mcarr1.getHeight() - (((marrst[i]-80+1) * 8))), 20);
						restoreSetClip(g);
						setClip(g, arrotx+2+28, marry[i] - marrtpy+h, 28, 28);
						drawBitmap(g, marr1, arrotx+2, marry[i] - marrtpy+h, 20);				
						restoreSetClip(g);
						}
						if (dir[1] == 8)
						{
							if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 0 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 5)
							{
								lperfect[1] = 2;
								tpcbt+=1;
								if(tpcbt >=5)
									cbt +=1;
								cperfect +=1;
								rm +=3;
								showstt = 0;
								showst = 1;
								marrck[i] =1;
							}
							else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 6 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 7)
							{
								lperfect[1] = 2;
								cwow +=1;
								rm +=2;
								tpcbt = 0;
								showstt = 0;
								showst = 2;
								marrck[i] =1;
							}
						
							else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 8 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 9)
							{
								lperfect[1] = 2;
								cgood +=1;
								rm +=1;
								tpcbt = 0;
								showstt = 0;
								showst = 4;
								marrck[i] =1;
							}
						
							else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 10 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 11)
							{
								lperfect[1] = 2;
								cok +=1;
								showstt = 0;
								showst = 5;
								marrck[i] =1;
							}
						
							else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 12 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 14)
							{
								cnotgood +=1;
								rm -=1;
								tpcbt = 0;
								showstt = 0;
								showst = 6;
								marrck[i] =2;
							}
						
						
						}
						if(arroty + arro[0].getHeight()/2 - (marry[i] - marrtpy+h +marr1.getHeight()/2)>14)
						{
								cbad++;
								tpcbt = 0;
								marrck[i] =2;
								showstt = 0;
								miss++;
								showst = 7;
						}
						break;
					case 1:
							setClip(g, arrotx+2+28,arroty+15, 28, h-(arroty+15));
							drawBitmap(g, mcarr2, arrotx+2, marry[i] + 15 - marrtpy+h - (mcarr1.getHeight() - ((marrst[i]-80+1) * 8)), 20);
							restoreSetClip(g);
								setClip(g, arrotx-1+30, arroty-1, 31, 30);
								drawBitmap(g, parr2, arrotx-1 , arroty-1, 20);
								restoreSetClip(g);
								if(dir[1] ==18)
								{
								if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h + (marrst[i]-80+1) * 8)) >= 0 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h + (marrst[i]-80+1) * 8)) <= 5)
								{
									tpcbt+=1;
									if(tpcbt >=5)
										cbt +=1;
									cperfect +=1;
									rm +=3;
									lperfect[1] = 1;
									lperfectt[1] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 1;
								}
								else if (Math.abs(arroty + arro[0].getHeight() - (marry[i] + 15 - marrtpy+h +((marrst[i]-80+1) * 8))) >= 6 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-80+1) * 8))) <= 7)
								{
									cwow +=1;
									rm +=2;
									tpcbt = 0;
									lperfect[1] = 1;
									lperfectt[1] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 2;
								}
							
								else if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-80+1) * 8))) >= 8 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-80+1) * 8))) <= 9)
								{
									cgreat +=1;
									rm +=1;
									tpcbt = 0;
									lperfect[1] = 1;
									lperfectt[1] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 3;
								}
								else if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-80+1) * 8))) >= 10 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-80+1) * 8))) <= 11)
								{
									cgood +=1;
									rm +=1;
									tpcbt = 0;
									lperfect[1] = 1;
									lperfectt[1] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 4;
								}
							
								else if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-80+1) * 8))) >= 12 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-80+1) * 8))) <= 13)
								{
									cok +=1;
									lperfect[1] = 1;
									lperfectt[1] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 5;
								}						
									
								else if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-80+1) * 8))) >= 14 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-80+1) * 8))) <= 14)
								{
									cnotgood +=1;
									rm -=1;
									tpcbt = 0;
									lperfect[1] = 1;
									lperfectt[1] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 6;
								}
							
								else if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-80+1) * 8))) > 14)
								{
									cbad +=1;
									tpcbt = 0;
									lperfect[1] = 1;
									lperfectt[1] = 0;
									mctpy[2] = (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-80+1) * 8))));
									marrck[i] =3;
									showstt = 0;
									showst = 7;
								}							
							
									dir[1] = 0;
								}
								if(arroty + arro[0].getHeight() - (marry[i] + 15 - marrtpy+h +((marrst[i]-80+1) * 8))>0)
										{
												cbad +=1;
												tpcbt = 0;
												lperfect[1] = 1;
												lperfectt[1] = 0;
												marrck[i] =-1;
												showstt = 0;
												miss++;
												showst = 7;
										}
						break;
					case 2:
						if ((marry[i] - marrtpy+h) > -h/2 && (marry[i] - marrtpy+h) < h+h/2)
						{	
							setClip(g, arrotx+2-114+113+29, marry[i] + 15 - marrtpy+h, 27, mcarr1.getHeight() - (((marrst[i]-80+1) * 8)));
							drawBitmap(g, mcarr1, arrotx+2-114, marry[i] + 15 - marrtpy+h - (mcarr1.getHeight() - (((marrst[i]-80+1) * 8))), 20);
							restoreSetClip(g);
						setClip(g, arrotx+2+28, marry[i] - marrtpy+h, 28, 28);
						drawBitmap(g, marr2, arrotx+2, marry[i] - marrtpy+h, 20);				
						restoreSetClip(g);
						}
							break;
					case 3:
						if ((marry[i] - marrtpy+h) > -h/2 && (marry[i] - marrtpy+h) < h+h/2)
						{
							setClip(g, arrotx+2-114+113+29, marry[i] + 15 - marrtpy+h, 27, mcarr1.getHeight() - (((marrst[i]-80+1) * 8)));
							drawBitmap(g, mcarr1, arrotx+2-114, marry[i] + 15 - marrtpy+h - (mcarr1.getHeight() - (((marrst[i]-80+1) * 8))), 20);
							restoreSetClip(g);
						setClip(g, arrotx+2+28, marry[i] - marrtpy+h, 28, 28);
						drawBitmap(g, marr2, arrotx+2, marry[i] - marrtpy+h, 20);				
						restoreSetClip(g);
						}
							break;
					default:
						break;
					}
					}
				}
				if(marrst[i] >20 && marrst[i]<30)
				{
					
					// Lane 2 uses press code 2 and release code 12, and its clips sit 56-60 px
					// right of lane 0.
					if(marrst[i] == 21)
					{
						if(marrck[i] >=0)
						{
							if ((marry[i] - marrtpy+h) > -h/2 && (marry[i] - marrtpy+h) < h+h/2)
							{
								setClip(g, arrotx+3+56, marry[i] - marrtpy+h, 28, 28);
								drawBitmap(g, marr1, arrotx+3, marry[i] - marrtpy+h, 20);				
								restoreSetClip(g);
							}
							if(marrck[i] ==0)
							{
							if(arroty+arro[0].getHeight()/2 - (marry[i] - marrtpy+h +marr1.getHeight()/2 )>14)
							{
										cbad++;
										tpcbt = 0;
										marrck[i] =1;
										showstt = 0;
										miss++;
										showst = 7;
							}
								if (dir[2] == 2)
								{
									if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 0 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 5)
									{
										tpcbt+=1;
										if(tpcbt >=5)
											cbt +=1;
										cperfect +=1;
										rm +=3;
										lperfect[2] = 1;
										lperfectt[2] = 0;
										marrck[i] =-1;
										showstt = 0;
										showst = 1;
									}
									else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 6 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 7)
									{
										cwow +=1;
										rm +=2;
										tpcbt = 0;
										marrck[i] =1;
										showstt = 0;
										showst = 2;
									}
								
									else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 8 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 9)
									{
										cgreat +=1;
										rm +=1;
										tpcbt = 0;
										marrck[i] =1;
										showstt = 0;
										showst = 3;
									}
									else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 10 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 11)
									{
										cgood +=1;
										rm +=1;
										tpcbt = 0;
										marrck[i] =1;
										showstt = 0;
										showst = 4;
									}
								
									else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 12 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 13)
									{
										cok +=1;
										marrck[i] =1;
										showstt = 0;
										showst = 5;
									}
								
									
									else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 14 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 14)
									{
										cnotgood +=1;
										rm -=1;
										tpcbt = 0;
										marrck[i] =1;
										showstt = 0;
										showst = 6;
									}
								
								}
							
							}
						}
					}
					else
					{
					switch (marrck[i])
					{
					case 0:
						if ((marry[i] - marrtpy+h) > -h/2 && (marry[i] - marrtpy+h) < h+h/2)
						{		
						setClip(g, arrotx+3+56, marry[i] + 15 - marrtpy+h, 28, mcarr1.getHeight() - (((marrst[i]-20+1) * 8)));
						drawBitmap(g, mcarr1, arrotx+3, marry[i] + 15 - marrtpy+h - (mcarr1.getHeight() - (((marrst[i]-20+1) * 8))), 20);
						restoreSetClip(g);
						setClip(g, arrotx+3+56, marry[i] - marrtpy+h, 28, 28);
						drawBitmap(g, marr1, arrotx+3, marry[i] - marrtpy+h, 20);				
						restoreSetClip(g);
						}
						if (dir[2] == 2)
						{
							if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 0 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 5)
							{
								lperfect[2] = 2;
								tpcbt+=1;
								if(tpcbt >=5)
									cbt +=1;
								cperfect +=1;
								rm +=3;
								showstt = 0;
								showst = 1;
								marrck[i] =1;
							}
							else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 6 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 7)
							{
								lperfect[2] = 2;
								cwow +=1;
								rm +=2;
								tpcbt = 0;
								showstt = 0;
								showst = 2;
								marrck[i] =1;
							}
						
							else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 8 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 9)
							{
								lperfect[2] = 2;
								cgood +=1;
								rm +=1;
								tpcbt = 0;
								showstt = 0;
								showst = 4;
								marrck[i] =1;
							}
						
							else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 10 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 11)
							{
								lperfect[2] = 2;
								cok +=1;
								showstt = 0;
								showst = 5;
								marrck[i] =1;
							}
						
							else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 12 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 14)
							{
								cnotgood +=1;
								rm -=1;
								tpcbt = 0;
								showstt = 0;
								showst = 6;
								marrck[i] =2;
							}
						
						
						}
						if(arroty + arro[0].getHeight()/2 - (marry[i] - marrtpy+h +marr1.getHeight()/2)>14)
						{
								cbad++;
								tpcbt = 0;
								marrck[i] =2;
								showstt = 0;
								miss++;
								showst = 7;
						}
						break;
					case 1:
							setClip(g, arrotx+3+57,arroty+15, 28, h-(arroty+15));
							drawBitmap(g, mcarr2, arrotx+3+1, marry[i] + 15 - marrtpy+h - (mcarr1.getHeight() - ((marrst[i]-20+1) * 8)), 20);
							restoreSetClip(g);
								setClip(g, arrotx-1+60, arroty-1, 31, 30);
								drawBitmap(g, parr2, arrotx-1 , arroty-1, 20);
								restoreSetClip(g);
								if(dir[2] ==12)
								{
								if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h + (marrst[i]-20+1) * 8)) >= 0 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h + (marrst[i]-20+1) * 8)) <= 5)
								{
									tpcbt+=1;
									if(tpcbt >=5)
										cbt +=1;
									cperfect +=1;
									rm +=3;
									lperfect[2] = 1;
									lperfectt[2] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 1;
								}
								else if (Math.abs(arroty + arro[0].getHeight() - (marry[i] + 15 - marrtpy+h +((marrst[i]-20+1) * 8))) >= 6 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-20+1) * 8))) <= 7)
								{
									cwow +=1;
									rm +=2;
									tpcbt = 0;
									lperfect[2] = 1;
									lperfectt[2] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 2;
								}
							
								else if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-20+1) * 8))) >= 8 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-20+1) * 8))) <= 9)
								{
									cgreat +=1;
									rm +=1;
									tpcbt = 0;
									lperfect[2] = 1;
									lperfectt[2] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 3;
								}
								else if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-20+1) * 8))) >= 10 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-20+1) * 8))) <= 11)
								{
									cgood +=1;
									rm +=1;
									tpcbt = 0;
									lperfect[2] = 1;
									lperfectt[2] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 4;
								}
							
								else if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-20+1) * 8))) >= 12 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-20+1) * 8))) <= 13)
								{
									cok +=1;
									lperfect[2] = 1;
									lperfectt[2] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 5;
								}						
									
								else if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-20+1) * 8))) >= 14 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-20+1) * 8))) <= 14)
								{
									cnotgood +=1;
									rm -=1;
									tpcbt = 0;
									lperfect[2] = 1;
									lperfectt[2] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 6;
								}
							
								else if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-20+1) * 8))) > 14)
								{
									cbad +=1;
									tpcbt = 0;
									lperfect[2] = 1;
									lperfectt[2] = 0;
									mctpy[2] = (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-20+1) * 8))));
									marrck[i] =3;
									showstt = 0;
									showst = 7;
								}							
							
									dir[2] = 0;
								}
								if(arroty + arro[0].getHeight() - (marry[i] + 15 - marrtpy+h +((marrst[i]-20+1) * 8))>0)
										{
												cbad +=1;
												tpcbt = 0;
												lperfect[2] = 1;
												lperfectt[2] = 0;
												marrck[i] =-1;
												showstt = 0;
												miss++;
												showst = 7;
										}
						break;
					case 2:
						if ((marry[i] - marrtpy+h) > -h/2 && (marry[i] - marrtpy+h) < h+h/2)
						{	
							setClip(g, arrotx+3-57+115, marry[i] + 15 - marrtpy+h, 27, mcarr1.getHeight() - (((marrst[i]-20+1) * 8)));
							drawBitmap(g, mcarr2, arrotx+3-57, marry[i] + 15 - marrtpy+h - (mcarr1.getHeight() - (((marrst[i]-20+1) * 8))), 20);
							restoreSetClip(g);
						setClip(g, arrotx+3+56, marry[i] - marrtpy+h, 28, 28);
						drawBitmap(g, marr2, arrotx+3, marry[i] - marrtpy+h, 20);				
						restoreSetClip(g);
						}
							break;
					case 3:
						if ((marry[i] - marrtpy+h) > -h/2 && (marry[i] - marrtpy+h) < h+h/2)
						{
							setClip(g, arrotx+3-57+115, marry[i] + 15 - marrtpy+h, 27, mcarr1.getHeight() - (((marrst[i]-20+1) * 8)));
							drawBitmap(g, mcarr2, arrotx+3-57, marry[i] + 15 - marrtpy+h - (mcarr1.getHeight() - (((marrst[i]-20+1) * 8))), 20);
							restoreSetClip(g);
						setClip(g, arrotx+3+56, marry[i] - marrtpy+h, 28, 28);
						drawBitmap(g, marr2, arrotx+3, marry[i] - marrtpy+h, 20);				
						restoreSetClip(g);
						}
							break;
					default:
						break;
					}
					}
				}
				if(marrst[i] >60 && marrst[i]<70)
				{
					// Lane 3 uses press code 6 and release code 16, and its clips sit 84-90 px
					// right of lane 0.
					if(marrst[i] == 61)
					{
						if(marrck[i] >=0)
						{
							if ((marry[i] - marrtpy+h) > -h/2 && (marry[i] - marrtpy+h) < h+h/2)
							{
								setClip(g, arrotx+5+84, marry[i] - marrtpy+h, 28, 28);
								drawBitmap(g, marr1, arrotx+5, marry[i] - marrtpy+h, 20);				
								restoreSetClip(g);
							}
							if(marrck[i] ==0)
							{
							if(arroty+arro[0].getHeight()/2 - (marry[i] - marrtpy+h +marr1.getHeight()/2 )>14)
							{
										cbad++;
										tpcbt = 0;
										marrck[i] =1;
										showstt = 0;
										miss++;
										showst = 7;
							}
								if (dir[3] == 6)
								{
									if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 0 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 5)
									{
										tpcbt+=1;
										if(tpcbt >=5)
											cbt +=1;
										cperfect +=1;
										rm +=3;
										lperfect[3] = 1;
										lperfectt[3] = 0;
										marrck[i] =-1;
										showstt = 0;
										showst = 1;
									}
									else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 6 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 7)
									{
										cwow +=1;
										rm +=2;
										tpcbt = 0;
										marrck[i] =1;
										showstt = 0;
										showst = 2;
									}
								
									else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 8 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 9)
									{
										cgreat +=1;
										rm +=1;
										tpcbt = 0;
										marrck[i] =1;
										showstt = 0;
										showst = 3;
									}
									else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 10 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 11)
									{
										cgood +=1;
										rm +=1;
										tpcbt = 0;
										marrck[i] =1;
										showstt = 0;
										showst = 4;
									}
								
									else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 12 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 13)
									{
										cok +=1;
										marrck[i] =1;
										showstt = 0;
										showst = 5;
									}
								
									
									else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 14 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 14)
									{
										cnotgood +=1;
										rm -=1;
										tpcbt = 0;
										marrck[i] =1;
										showstt = 0;
										showst = 6;
									}
								
								}
							
							}
						}
					}
					else
					{
					switch (marrck[i])
					{
					case 0:
						if ((marry[i] - marrtpy+h) > -h/2 && (marry[i] - marrtpy+h) < h+h/2)
						{		
						setClip(g, arrotx+5+84, marry[i] + 15 - marrtpy+h, 28, mcarr1.getHeight() - (((marrst[i]-60+1) * 8)));
						drawBitmap(g, mcarr1, arrotx+5, marry[i] + 15 - marrtpy+h - (mcarr1.getHeight() - (((marrst[i]-60+1) * 8))), 20);
						restoreSetClip(g);
						setClip(g, arrotx+5+84, marry[i] - marrtpy+h, 28, 28);
						drawBitmap(g, marr1, arrotx+5, marry[i] - marrtpy+h, 20);				
						restoreSetClip(g);
						}
						if (dir[3] == 6)
						{
							if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 0 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 5)
							{
								lperfect[3] = 2;
								tpcbt+=1;
								if(tpcbt >=5)
									cbt +=1;
								cperfect +=1;
								rm +=3;
								showstt = 0;
								showst = 1;
								marrck[i] =1;
							}
							else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 6 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 7)
							{
								lperfect[3] = 2;
								cwow +=1;
								rm +=2;
								tpcbt = 0;
								showstt = 0;
								showst = 2;
								marrck[i] =1;
							}
						
							else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 8 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 9)
							{
								lperfect[3] = 2;
								cgood +=1;
								rm +=1;
								tpcbt = 0;
								showstt = 0;
								showst = 4;
								marrck[i] =1;
							}
						
							else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 10 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 11)
							{
								lperfect[3] = 2;
								cok +=1;
								showstt = 0;
								showst = 5;
								marrck[i] =1;
							}
						
							else if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 12 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 14)
							{
								cnotgood +=1;
								rm -=1;
								tpcbt = 0;
								showstt = 0;
								showst = 6;
								marrck[i] =2;
							}
						
						
						}
						if(arroty + arro[0].getHeight()/2 - (marry[i] - marrtpy+h +marr1.getHeight()/2)>14)
						{
								cbad++;
								tpcbt = 0;
								marrck[i] =2;
								showstt = 0;
								miss++;
								showst = 7;
						}
						break;
					case 1:
							setClip(g, arrotx+5+85,arroty+15, 28, h-(arroty+15));
							drawBitmap(g, mcarr2, arrotx+5+1, marry[i] + 15 - marrtpy+h - (mcarr1.getHeight() - ((marrst[i]-60+1) * 8)), 20);
							restoreSetClip(g);
								setClip(g, arrotx-1+90, arroty-1, 31, 70);
								drawBitmap(g, parr2, arrotx-1 , arroty-1, 20);
								restoreSetClip(g);
								if(dir[3] ==16)
								{
								if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h + (marrst[i]-60+1) * 8)) >= 0 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h + (marrst[i]-60+1) * 8)) <= 5)
								{
									tpcbt+=1;
									if(tpcbt >=5)
										cbt +=1;
									cperfect +=1;
									rm +=3;
									lperfect[3] = 1;
									lperfectt[3] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 1;
								}
								else if (Math.abs(arroty + arro[0].getHeight() - (marry[i] + 15 - marrtpy+h +((marrst[i]-60+1) * 8))) >= 6 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-60+1) * 8))) <= 7)
								{
									cwow +=1;
									rm +=2;
									tpcbt = 0;
									lperfect[3] = 1;
									lperfectt[3] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 2;
								}
							
								else if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-60+1) * 8))) >= 8 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-60+1) * 8))) <= 9)
								{
									cgreat +=1;
									rm +=1;
									tpcbt = 0;
									lperfect[3] = 1;
									lperfectt[3] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 3;
								}
								else if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-60+1) * 8))) >= 10 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-60+1) * 8))) <= 11)
								{
									cgood +=1;
									rm +=1;
									tpcbt = 0;
									lperfect[3] = 1;
									lperfectt[3] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 4;
								}
							
								else if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-60+1) * 8))) >= 12 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-60+1) * 8))) <= 13)
								{
									cok +=1;
									lperfect[3] = 1;
									lperfectt[3] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 5;
								}						
									
								else if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-60+1) * 8))) >= 14 && Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-60+1) * 8))) <= 14)
								{
									cnotgood +=1;
									rm -=1;
									tpcbt = 0;
									lperfect[3] = 1;
									lperfectt[3] = 0;
									marrck[i] =-1;
									showstt = 0;
									showst = 6;
								}
							
								else if (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-60+1) * 8))) > 14)
								{
									cbad +=1;
									tpcbt = 0;
									lperfect[3] = 1;
									lperfectt[3] = 0;
									mctpy[2] = (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-60+1) * 8))));
									marrck[i] =3;
									showstt = 0;
									showst = 7;
								}							
							
									dir[3] = 0;
								}
								if(arroty + arro[0].getHeight() - (marry[i] + 15 - marrtpy+h +((marrst[i]-60+1) * 8))>0)
										{
												cbad +=1;
												tpcbt = 0;
												lperfect[3] = 1;
												lperfectt[3] = 0;
												marrck[i] =-1;
												showstt = 0;
												miss++;
												showst = 7;
										}
						break;
					case 2:
						if ((marry[i] - marrtpy+h) > -h/2 && (marry[i] - marrtpy+h) < h+h/2)
						{	
							setClip(g, arrotx+5-56+115+28, marry[i] + 15 - marrtpy+h, 27, mcarr1.getHeight() - (((marrst[i]-60+1) * 8)));
							drawBitmap(g, mcarr2, arrotx+5-56, marry[i] + 15 - marrtpy+h - (mcarr1.getHeight() - (((marrst[i]-60+1) * 8))), 20);
							restoreSetClip(g);
						setClip(g, arrotx+5+56+28, marry[i] - marrtpy+h, 28, 28);
						drawBitmap(g, marr2, arrotx+5, marry[i] - marrtpy+h, 20);				
						restoreSetClip(g);
						}
							break;
					case 3:
						if ((marry[i] - marrtpy+h) > -h/2 && (marry[i] - marrtpy+h) < h+h/2)
						{
							setClip(g, arrotx+5-56+115+28, marry[i] + 15 - marrtpy+h, 27, mcarr1.getHeight() - (((marrst[i]-60+1) * 8)));
							drawBitmap(g, mcarr2, arrotx+5-56, marry[i] + 15 - marrtpy+h - (mcarr1.getHeight() - (((marrst[i]-60+1) * 8))), 20);
							restoreSetClip(g);
						setClip(g, arrotx+5+56+28, marry[i] - marrtpy+h, 28, 28);
						drawBitmap(g, marr2, arrotx+5, marry[i] - marrtpy+h, 20);				
						restoreSetClip(g);
						}
							break;
					default:
						break;
					}
					}
				}
				
			}
			// go 0 shows imgready and go 1 shows imggo, each for 21 frames while got counts from 0
			// to 20. go 2 plays until marrtpy reaches fd. go 3 shows level up, or game over once
			// levelgame is 4 or more. go 4 is set only by the empty bar.
			switch(go)
			{
			case 0:
				drawBitmap(g, imgready, w/2, h/2 , 3);
				if(got <20)
					got++;
				else
				{
					got = 0;
					go = 1;
				}
				break;
			case 1:
				drawBitmap(g, imggo, w/2, h/2 , 3);
				if(got <20)
					got++;
				else
				{
				got = 0;
				go = 2;
				}
				break;
			case 2:
				// gc advances only while go is 2, so every gc % N timer in this method freezes
				// outside play. After 10000 it restarts at 1, not 0.
				if(gc <10000)
					gc++;
				else
					gc = 1;
				// The mouth frame flips every 6 ticks.
				if(gc%6 ==0)
				{
					if(manmoutht ==0)
						manmoutht =1;
					else
						manmoutht =0;
				}
				if(gc%3 ==0)
				{
					// marrt cycles 0 to 3, one step every 3 ticks.
					if(marrt <3)
							marrt++;
					else
							marrt = 0;
				}

				// Scrolling and the two dancers' frames stop once marrtpy reaches fd. The frames
				// run 0 to 43, one step every 2 ticks, and reset to 0 when scrolling stops.
				if(marrtpy <fd)
				{
					if(gc%2 ==0)
					{
						if(man1t <43)
							man1t++;
						else
							man1t = 0;
						
						if(man2t <43)
							man2t++;
						else
							man2t = 0;
					}
				marrtpy+=speed;
				}
				else
				{
				man1t = 0;
				man2t = 0;
				go = 3;
				}
				break;
			case 3:
				if(sound ==0)
					midlet.stopgamesound();
				// Below level 4 this screen shows level up; from 4 on it shows game over.
				if(levelgame <4)
		    	drawBitmap(g, imglevelup, w/2, h/2 , 3);
				else
				drawBitmap(g, imggameover, w/2, h/2 , 3);
					break;
			case 4:
				if(sound ==0)
					midlet.stopgamesound();
				drawBitmap(g, imggameover, w/2, h/2 , 3);	
				break;
			default:
				;;
			}
			// The level score is rebuilt from the judgement counts every frame and floored at 0;
			// ok results add nothing. For example, cbt 2, cperfect 6, cgood 3 and cbad 1 give 600
			// + 600 + 90 - 100 = 1190. The counters carry the state, not lscore.
			lscore =cbt *300 +cperfect *100+cwow * 80+cgreat *50+cgood *30-cnotgood * 50-cbad * 100;
			if(lscore <0)
				lscore =0;
			
			if(go ==2)
			{
				// Runs on every frame while go is 2 and sound is 0.
				if(sound ==0)
					midlet.playgamesound();
				// Codes 1-9 in dir show the pressed key image imgkey[i][1]. Code 0 or a release
				// code shows imgkey[i][0].
				for(i =0; i<4; i++)
				{
					if(dir[i] >0 && dir[i]<10)
						drawBitmap(g, imgkey[i][1], keyx[i] , keyy, 20);
					else
						drawBitmap(g, imgkey[i][0], keyx[i] , keyy, 20);
				}
				}
			

			drawBitmap(g, bar1,w/2-bar1.getWidth()/2,0, 20);
			
			
			// energy bar; an empty bar ends the game
			if(bar2.getWidth()*(rm-miss*5)/100 >0)
				{
				if(bar2.getWidth()*(rm-miss*5)/100 >=bar2.getWidth())
					setClip(g, w/2-bar1.getWidth()/2+7,(12), bar2.getWidth(), bar2.getHeight());
				else
					setClip(g, w/2-bar1.getWidth()/2+7,(12), bar2.getWidth()*(rm-miss*5)/100, bar2.getHeight());
				
				}
			else
				{
				setClip(g, w/2-bar1.getWidth()/2+7,(12), 0, bar2.getHeight());
				go = 4;
				}
			drawBitmap(g, bar2,w/2-bar1.getWidth()/2+7,(12), 20);
			restoreSetClip(g);

			doSetColorRgb(215, 15, 35);
			paint.setTextSize(fontsize*2);
			paint.setTextAlign(Paint.Align.CENTER);
			g.drawText(""+(score+lscore), w/2, bar1.getHeight()+fontsize*2, paint);
			
			
		break;
		// playagain runs once, then play resumes with levelchange 0.
		case 20:
			playagain();
			levelchange = 0;
			break;
		case 23: 
		case 24:
			drawBitmap(g, menubg, 0, h, 36);
			{
				drawBitmap(g, btn2, w / 2, menusy, 17);
				paint.setTextAlign(Paint.Align.CENTER);
				doSetColorRgb(215, 15, 35);
				paint.setTextSize(fontsize);
				g.drawText("SCORECARD", w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);
				doSetColorRgb(10, 65, 240);
			}
			paint.setTextSize(fontsize);
			// The combo is shown as its 300-point value. TOTAL SCORE shows score alone, without
			// lscore.
			g.drawText("COMBO BONUS : "+(cbt*300),w/2,h/2,paint);
			g.drawText("TOTAL SCORE : "+score,w/2,h/2+fontsize+10,paint);
			
			paint.setTextSize(fontsize);
			paintMenu(g, tpmenu, selectIndex, overy);
			break;
		case 13:
		case 14:
			drawBitmap(g, menubg, 0, h, 36);
			{
				drawBitmap(g, btn2, w / 2, menusy, 17);
				paint.setTextAlign(Paint.Align.CENTER);
				doSetColorRgb(215, 15, 35);
				paint.setTextSize(fontsize);
				g.drawText("SCORECARD", w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);
				paint.setTextSize(fontsize);
				doSetColorRgb(10, 65, 240);
				g.drawText("Winner : "+cperfect, w/2, menusy+btn2.getHeight()+fontsize/2 +(fontsize+5)*1, paint);
				g.drawText("Rocking : "+cwow, w/2, menusy+btn2.getHeight()+fontsize/2 +(fontsize+5)*2, paint);
				g.drawText("Awesome : "+cgreat, w/2, menusy+btn2.getHeight()+fontsize/2 +(fontsize+5)*3, paint);
				g.drawText("Hot : "+cgood, w/2, menusy+btn2.getHeight()+fontsize/2 +(fontsize+5)*4, paint);
				g.drawText("Smokin : "+cok, w/2, menusy+btn2.getHeight()+fontsize/2 +(fontsize+5)*5, paint);
				g.drawText("Cool : "+cnotgood, w/2, menusy+btn2.getHeight()+fontsize/2 +(fontsize+5)*6, paint);
				g.drawText("Lame : "+cbad, w/2, menusy+btn2.getHeight()+fontsize/2 +(fontsize+5)*7, paint);

			}
			break;
		default:
			break;
		}
		break;
	default:
		break;
	}
	}

}
