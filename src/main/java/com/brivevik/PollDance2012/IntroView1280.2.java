package com.brivevik.PollDance2012;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import java.util.Random;

// Draws the splash screens, the menus, the character select and the dance game itself.
public class IntroView1280 extends View
  {
	/**
	 * These bitmaps are static, so every instance of this view shares them.
	 */
	public static Bitmap[][] body;
	public static Bitmap btn2;
	public static Bitmap fugulogo;
	public static Bitmap[] head;
	public static Bitmap[][] imgkey;
	public static Bitmap intro;
	public static Bitmap menubg;
	public static Bitmap[] mouth;
	public static Bitmap ologo;
	public static Bitmap selectbg;
	public static Bitmap soundImg;
	public static Paint paint = null;
	int arrot;
	Bitmap bg;
	int cbad,cbt,cdman1,cdman2,cgood,cgreat,cman,cnotgood,cok,count,cperfect,cupt,cwow;
	int gc,go,got,ingame,introState,levelchange,levelgame,lscore;
	int man1t,man1x,man2t,man2x,manleftx,manlrst,manlrt,manmoutht,manrightx,many;
	/**
	 * Judgment state of each note, read differently for tap and hold notes.
	 */
	int[] marrck;
	/**
	 * Lane and kind code of each note: 41 to 49, 81 to 89, 21 to 29 and 61 to 69. The first value
	 * of each range is a tap note, and the rest are hold notes whose length grows with the code.
	 */
	int[] marrst;
	/**
	 * marrtpy is the scroll offset that is added into every note's screen y.
	 */
	int marrt,marrtpy;
	/**
	 * Song position of each note, compared against marrtpy.
	 */
	int[] marry;
	int miss,rm,score,showst,showstt,sound,speed,startslt,subst,tpcbt;
	String[] tpmenu;
	int fontsize=45;
	int fontsize2=42;
	int menusy=415;
	String[] GString={"","","","","","","","","",""};
	int tpfh=-4;
	int tpy=2;
	int starty=260;
	int overy=1000;
	int selectIndex=-1;
	String[] menuItems={"Start Game","Instructions","Sound On","Top Score","Global Scorecard","About Kelpsoft","Exit"};
	String[] menuItems2={"Continue","New Game","Main menu","Exit"};
	String[] menuItems4={"Yes","No"};
	String[] music={"Yankee Doodle","This Land is your land","Hail to the Chief","Battle of New Orleans"};
	String[] start={"Start"};
	int[] keyx=new int[4];
	String[] AboutInfo={"Did you know that","Fugu is a fatal delicacy?","Now experience the same","heart pounding ","but yet deliciously","prepared menu of games","@ www.kelpsoft.example.","What are you waiting for?","Get Hooked!"};
	int showtxtx=200;
	int showtxty=440;
	int photow=290;
	int photoh=377;
	/**
	 * Top-left corners of the four character portraits.
	 */
	int[] photox={45,389,50,389};
	int[] photoy={374,374,809,809};
	int[] bx=new int[4];
	int[] by=new int[4];
	int[] mans=new int[4];
	int[] mank=new int[4];
	Random mRandom;
	int arrotx;
	int arroty;
	/**
	 * lperfect and lperfectt hold one entry per lane, so each needs at least four.
	 */
	int[] lperfect;
	int[] lperfectt;
	int fd;
	int[] mctpy;
	/**
	 * The current key code for each of the four lanes: a press code, or that code plus 10 for a
	 * release.
	 */
	int[] dir;
	Housefull2Activity midlet;
	int w;
	int h;
	Bitmap bar1,bar2,marr1,marr2,parr1,parr2;
	Bitmap mcarr1,mcarr2,imgready,imggo,showtxtbg,imglevelup,imggameover;
	Bitmap manleft,manright;
	Bitmap[] showtxt;
	Bitmap[] arro;
	int keyy;
	int menuspace;
	int soundy;
	int clipy;
	int cliph;

	  /**
	   * Draws one frame for the current screen. Apart from the per-frame draw, this also advances
	   * timers, judges notes, updates the score and moves the state machines, so every call steps
	   * the game.
	   */
	  public void paint ( Canvas g )
	  {
	      // ingame 0 is the splash and menu screens, and 1 is the dance game with its result
	      // screens.
	      switch ( ingame )
		    {
		      case 0:
		    	  // Intro order: splash 0, then 109, then the sound prompt 110. 1110 frees the
		    	  // splash images and opens the main menu at 2.
		    	  switch ( introState )
		    	  {
		    	      case 0:
		    	    	  	doSetColorRgb(255,255,255);
		    	            fillRect(g, 0, 0, w, h);
		    	    		drawBitmap(g, fugulogo, w/2,h/2,3);
	    		    		doSetColorRgb(10,65,240);
	    		    		 fillRect(g, w/2-w/4,h-20,w/2,8);
	    		    		 doSetColorRgb(255,0,0);
	    		    		 fillRect(g, w/2-w/4,h-20,count,8);
	    		    		// The loading bar is w/2 wide and starts at w/4, and it grows 5 px per
	    		    		// frame. For example, with w=720 the bar is 360 px and fills in 72
	    		    		// frames.
	    		    		if(count+5<w/2)
	    		    		     count+=5;
	    		    		else
	    		    		{
	    		    			count=w/2;
	    		    			introState = 109;
	    		    			count=0;
	    		    		}
		    	             break;
		    	       case 1:
		    	    	   drawBitmap(g, intro, 0,0,20);
		    	             break;
		    	       case 3:
		    	             drawBitmap(g, menubg, 0,0,20);
			    	    	paintMenu(g,menuItems2, selectIndex, menusy+menuspace);
		    	             break;
		    	       case 2:
		    	    	   // The text of the sound menu item doubles as the audio flag. "Sound
		    	    	   // Off" sets sound=1 and pauses the track, and any other text sets
		    	    	   // sound=0. Renaming the label changes this behaviour.
		    	    	   if(menuItems[2].equals("Sound Off"))
		    	    	   {
		    	    		   sound=1;
		    	    		   if(midlet.sound1!=null&&midlet.sound1.isPlaying())
		    	    		     {
		    	    			   midlet.sound1.pause();
		    	    			   midlet.sound1pst=0;
		    	    		     }
		    	    	   }
		    	    	   else
		    	    		   sound=0;

		    	    	   drawBitmap(g,menubg , 0, 0,20);
		    	    	   doSetColorRgb(255,255,255);
		    	    	   paint.setTextSize(fontsize);
		    	    	   paintMenu(g, menuItems, selectIndex, menusy);
		    	    	   break;
		    	       case 10:
		    	    	   drawBitmap(g,menubg , 0, 0,20);
		    	    	   paint.setTextAlign(Paint.Align.CENTER);
		    	    	   paint.setTextSize(fontsize);
		    	    	   doSetColorRgb(215,15,35);
		    	    	   g.drawText("Select sound track",w/2,menusy+btn2.getHeight()/2+fontsize/2+tpfh,paint);
		    	    	   paintMenu(g,music,  selectIndex,menusy+menuspace);
		    	    	 break;
		    	       case 11:
		    	    	   drawBitmap(g,menubg , 0, 0,20);
		    	    	  drawBitmap(g,btn2, w/2, menusy,17);
		    	    	   paint.setTextAlign(Paint.Align.CENTER);
		    	    	   doSetColorRgb(215,15,35);
		    	    	   paint.setTextSize(fontsize);
		    	    	   g.drawText(menuItems[1],w/2,menusy+btn2.getHeight()/2+fontsize/2+tpfh,paint);
		    	    	    paint.setTextSize(fontsize2);
		    	    	   doSetColorRgb(10,65,240);
		    	    	   // The instructions are clipped to the band from clipy, cliph pixels
		    	    	   // tall. tpy is their scroll offset inside that band.
		    	    	   setClip(g, 0, clipy, w, cliph);
		    	    	   paintString(g,InstructionsInfo,w/2,clipy+tpy,fontsize2);
		    	    	    restoreSetClip(g);

		    	    	   // scroll the instructions up while they are taller than the clip area
		    	    	   if(clipy+InstructionsInfo.length*fontsize2>clipy+cliph){
		    	    	   // The outer test means the text is taller than the band. This test
		    	    	   // means part of it is still below the band's top, so it keeps
		    	    	   // scrolling.
		    	    	   if(clipy+InstructionsInfo.length*fontsize2+tpy>clipy){
		    	    		      // With fontsize2=42 the text moves up 5 px per frame. Once the
		    	    		      // last line passes the top, tpy jumps to cliph so that the text
		    	    		      // comes back in from the bottom.
		    	    		      tpy-=fontsize2/8;
		    	    	   }else
		    	    	    tpy=cliph;
		    	    	   }
		    	    	    break;
		    	      case 13:
		    	    	   drawBitmap(g, menubg, 0,0,20);
		    	    	   drawBitmap(g,btn2, w/2, menusy,17);
		    	    	   paint.setTextAlign(Paint.Align.CENTER);
		    	    	   doSetColorRgb(215,15,35);
		    	    	   paint.setTextSize(fontsize);
		    	    	   g.drawText(menuItems[3],w/2,menusy+btn2.getHeight()/2+fontsize/2+tpfh,paint);
		    	    	   doSetColorRgb(10,65,240);
		    	    	   int tpy2=menusy+fontsize2+btn2.getHeight()*2;
		    	    	   paint.setTextAlign(Paint.Align.LEFT);
		    	    	   paint.setTextSize(fontsize2);
		    	    	   g.drawText("Top5",20,menusy+fontsize2+btn2.getHeight()*2,paint);
		    	    	   g.drawText("Score",w/2,menusy+fontsize2+btn2.getHeight()*2,paint);

		    	    	   // Five rows are always drawn, so midlet.topscore1 needs at least five
		    	    	   // entries.
		    	    	   for(int i=0;i<5;i++){
		    	    		   g.drawText(""+(i+1),20, tpy2+fontsize2, paint);
		    	    	       g.drawText(""+midlet.topscore1[i],w/2, tpy2+fontsize2, paint);
		    	    	       g.drawLine(10, tpy2+2, w-10, tpy2+2, paint);
		    	    	   tpy2+=fontsize2;
		    	    	   }
		    	    	    break;
		    	      case 14:
		    	    	  drawBitmap(g, menubg, 0,0,20);
		    	    	   drawBitmap(g,btn2, w/2, menusy,17);
		    	    	   paint.setTextAlign(Paint.Align.CENTER);
		    	    	    doSetColorRgb(215,15,35);
		    	    	   paint.setTextSize(fontsize);
		    	    	   g.drawText(menuItems[4],w/2,menusy+btn2.getHeight()/2+fontsize/2+tpfh,paint);
		    	    	   doSetColorRgb(10,65,240);
			    	    	  int tpy3=menusy+btn2.getHeight()+fontsize2;
			    	    	   // subst other than 0 shows "Loading" instead of the rows in
			    	    	   // GString.
			    	    	   if(subst==0)
				    	    	   {
			    	    		   for(int i=0;i<GString.length;i++){
				    	    		   g.drawText(GString[i],w/2,fontsize2+tpy3+(fontsize2+1)*i,paint);
				    	    		   // Rows are fontsize2+1 apart, and a divider is drawn under
				    	    		   // every row except the last.
				    	    		   if(i<GString.length-1)
				    	    		   g.drawLine(40, tpy3+fontsize2+(fontsize2+1)*(i)+5, w-40, tpy3+fontsize2+(fontsize2+1)*(i)+5, paint);
				    	    		   }
				    	    	   }else
				    	    	   {
				    	    		   g.drawText("Loading",w/2,tpy3+3*fontsize2,paint);
				    	    	   }
		    	    	   break;
		    	      case 15:
		    	    	  drawBitmap(g, menubg, 0,0,20);
		    	    	   drawBitmap(g,btn2, w/2, menusy,17);
		    	    	   paint.setTextAlign(Paint.Align.CENTER);
		    	    	   doSetColorRgb(215,15,35);
		    	    	   paint.setTextSize(fontsize);
		    	    	   g.drawText(menuItems[5],w/2,menusy+btn2.getHeight()/2+fontsize/2+tpfh,paint);
		    	    	   doSetColorRgb(10,65,240);
		    	    	   paint.setTextSize(fontsize2);
		    	    	   paintString(g,AboutInfo,w/2,clipy+fontsize2,fontsize2);
		    		    	    break;
		    	       case 16:
		    	    	   // The exit item calls the activity's onDestroy directly on every frame
		    	    	   // this state is drawn.
		    	    	   midlet.onDestroy();
		    	    	   break;
		    	       case 20:
		    	    	   doSetColorRgb(255,255,255);
		    	            fillRect(g, 0, 0, w, h);
		    	            drawBitmap(g, selectbg,0,0,20);
		    	    	   // There are four character slots. Each portrait is clipped to its
		    	    	   // photox/photoy box, which is photow by photoh pixels.
		    	    	   for(int i=0;i<4;i++){
		    	    		   setClip(g, photox[i], photoy[i], photow, photoh);
		    	        	  drawman(g ,body[i],head[i],mouth[i],bx[i],by[i],0,i+1,mans[i]);
		    	        	  restoreSetClip(g);
		    	        	  switch(mans[i]){
		    	        	  case 0:
		    	        	  break;
		    	        	  case 1:
		    	        	  break;
		    	        	  }
		    	    	   }
		    	    	  // The start button appears only once cman reaches 2.
		    	    	  if(cman==2){
		    	          paintMenu(g, start, startslt,starty);
		    	    	  }
		    	    	  break;
		    	       case 30:
		    	    	   drawBitmap(g, menubg, 0,0,20);
		    	    	   break;
		  		    	   case 109:
				  		    	  doSetColorRgb(255,255,255);
		 	    	            fillRect(g, 0, 0, w, h);
		 	    	            // count also grows by 5 before the test here, so this bar fills at
		 	    	            // 10 px per frame.
		 	    	            count+=5;
		 	    	    		drawBitmap(g, ologo, w/2,h/2,3);
		 	    		    	doSetColorRgb(10,65,240);
		 	    		    	 fillRect(g,w/2-w/4,h-20,w/2,8);
		 	    		    	 doSetColorRgb(255,0,0);
		 	    		    	 fillRect(g,w/2-w/4,h-20,count,8);
		 	    		    	if(count+5<w/2)
		 	    		    	     count+=5;
		 	    		    	else
		 	    		    	{
		 	    		    	 count=w/2;
		 	    			   introState = 110;
		 	    			   count=0;
		 	    			  }
				  		      break;
		    	       case 110:
		  	    	       doSetColorRgb(255,255,255);
	    		    	     fillRect(g, 0, 0, w, h);
		  		    	   drawBitmap(g, soundImg, w/2, h/2,3);
		  		    	 paint.setTextSize(fontsize);
		    	    	   paintMenu(g, menuItems4, selectIndex,soundy);
		  		    	      break;
				  		    	   case 1110:
				  		    		   // Once recycled, these bitmaps cannot be drawn again.
				  		    		   // States 0, 1, 109 and 110 must not be entered after this.
				  		    		   fugulogo.recycle();
				  		    		   ologo.recycle();
				  		    		 soundImg.recycle();
				  		    		   intro.recycle();
				  		    		   // System.gc() asks the runtime to reclaim the freed splash
				  		    		   // memory. It does not force a collection.
				  		    		   System.gc();
				  		    		  // The main menu state is set last, after the splash images
				  		    		  // have been released.
				  		    		  introState=2;break;
				  		    	   default:
				  		    		   break;
		    	    }
		    	     break;
		      case 1:
		    	  switch ( levelchange )
		    	  {
		    	  case 0:
		    	        // playing the actual game
	    		      if(sound==0&&midlet.sound1.isPlaying())
		    	    		{
		    	    			midlet.sound1.pause();
		    	    			midlet.sound1pst=0;
		    	    		}

	      drawBitmap(g, bg, 0,0,20);
	      // cdman1 and cdman2 are 1-based and index the four character slots. mank chooses drawman
	      // for 0 and drawgirl for 1, and any other value draws nothing.
	      switch(mank[cdman1-1]){
	    case 0:
	      drawman(g ,body[cdman1-1],head[cdman1-1],mouth[cdman1-1],man1x,many,man1t,cdman1,manmoutht);
	      break;
	      case 1:
	    	  drawgirl(g ,body[cdman1-1],head[cdman1-1],mouth[cdman1-1],man1x,many,man1t,cdman1,manmoutht);
	    	  break;
	      default:
	    	  break;
	      }
	      switch(mank[cdman2-1]){
	      case 0:
	      drawman(g,body[cdman2-1],head[cdman2-1],mouth[cdman2-1],man2x,many,man2t,cdman2,manmoutht);
	      break;
	      case 1:
	    	  drawgirl(g,body[cdman2-1],head[cdman2-1],mouth[cdman2-1],man2x,many,man2t,cdman2,manmoutht);
	    	  break;
	      default:
	    	  break;
	    	   }
	      if(gc%5==0)
	                 {
	                	 if(cupt==0)
	                		 cupt=1;
	                	 else
	                		 cupt=0;
	                 }
	                 // side dancers sliding in and out of the screen
	                 switch(manlrst)
	                 {
	                 // Side dancer states: 0 waits, 1 and 2 slide in from the left and right, 3
	                 // and 4 hold, 5 and 6 slide out. Waiting counts 13 ticks of gc%10, roughly
	                 // 130 frames, and then picks a side.
	                 case 0:
	                	 if(go==2&&gc%10==0){
	                	 if(manlrt<12)
	                		 manlrt++;
	                	 else
	                	 {
	                		 manrightx=0;
	                		 manleftx=0;
	                		 manlrt=0;
	                		 // The absolute value of nextInt()%2 is 0 or 1, so the next state is 1
	                		 // (left) or 2 (right).
	                		 manlrst=Math.abs(mRandom.nextInt()%2)+1;
	                		 }
	                	 }
	                	 break;
	                 case 1:
	                	 // The x offset is -W + manleftx*W/5, where W is manleft's width.
	                	 // manleftx=0 puts it at -W and 5 puts it at 0, after five one-frame
	                	 // steps.
	                	 drawBitmap(g, manleft, 0-manleft.getWidth()+manleftx*manleft.getWidth()/5,h+20, 36);
	                	 if(manleftx<5)
	           		 manleftx++;
	           		  else
	           			 manlrst=3;
	                	 break;
	                 case 2:
	                	 drawBitmap(g, manright, w+manright.getWidth()-manrightx*manright.getWidth()/5,h+20, 40);
	                	 if(manrightx<5)
	                		 manrightx++;
	                	 else
	                		 manlrst=4;
	                	 break;
	                 // The dancer stays in for 3 ticks of gc%10, roughly 30 frames.
	                 case 3:
	                	 drawBitmap(g, manleft, 0-manleft.getWidth()+manleftx*manleft.getWidth()/5,h+20, 36);
	                	 if(gc%10==0){
	                	 if(manlrt<2)
	                	 manlrt++;
	                	 else
	                	 {
	                		 manlrt=0;
	                		 manlrst=5;
	                	 }
	                	 }
	                	 break;
	                 case 4:
	                	 drawBitmap(g, manright, w+manright.getWidth()-manrightx*manright.getWidth()/5,h+20, 40);
	                	 if(gc%10==0){
	                	 if(manlrt<2)
	                	 manlrt++;
	                	 else
	                	 {
	                		 manlrt=0;
	                		 manlrst=6;
	                	 }
	                	 }
	                	break;
	                 case 5:
	                	 // Sliding out steps manleftx down to 0 at W/10 per step, and then the
	                	 // side dancers go back to waiting.
	                	 drawBitmap(g, manleft, 0-manleft.getWidth()+manleftx*manleft.getWidth()/10,h+20, 36);
	                	 if(manleftx>0)
	           		 manleftx--;
	           		  else
	           			 manlrst=0;
	                	 break;
	                 case 6:
	                	 drawBitmap(g, manright, w+manright.getWidth()-manrightx*manright.getWidth()/10,h+20, 40);
	                	 if(manrightx>0)
	                		 manrightx--;
	                	 else
	                		 manlrst=0;
	                	 break;
	                 default:
	                	 break;
	                	  }

	              // showst picks the judgment text: 1 perfect, 2 wow, 3 great, 4 good, 5 ok, 6 not
	              // good, 7 bad or miss. It is shown for 6 frames, and its backing blinks on
	              // frames where gc is even. Judgments reset showstt so that a new text restarts
	              // the 6 frames.
	              if(showst>0){
	            	  drawBitmap(g,showtxt[showst-1],showtxtx,showtxty,3);
	            	  if(gc%2==0)
	            	  drawBitmap(g,showtxtbg,showtxtx,showtxty,3);
	            	  if(showstt<5)
	                  showstt++;
	            	  else{
	                 showst=0;
	            	  showstt=0;
	            	  }
	              }

	              // arro[1] is shown only on frames where gc is a multiple of 3 before the level
	              // ends. Any other frame goes back to arro[0].
	              if(gc%3==0&&go<3)
	               {
	                	if(arrot==0)
	                		arrot=1;
	                	else arrot=0;
	                }else arrot=0;

	              drawBitmap(g, arro[arrot],arrotx,arroty,20);
	              // lperfect marks the glow for each lane: 1 is a short flash, 2 is a steady glow
	              // during a hold, and 0 is off.
	              for(int i=0;i<lperfect.length;i++){
	            	switch(lperfect[i]){
		              case 1:
		            	  // The clip picks lane i's 60 px cell out of the parr strip, which is
		            	  // drawn at one fixed origin for every lane.
		            	  setClip(g,arrotx-2+i*60,arroty-2,64,60);
		            	  if(gc%2==0)
		            	  drawBitmap(g,parr1,arrotx-2,arroty-2,20);
		            	  else
		            		  drawBitmap(g,parr2,arrotx-2,arroty-2,20);
		            	  restoreSetClip(g);
		            	  // A flash lasts 3 frames, while lperfectt counts 0, 1 and 2, and then
		            	  // the lane goes dark.
		            	  if(lperfectt[i]<2)
		                   lperfectt[i]++;
		                  else
		                   { lperfect[i]=0;
		            	     lperfectt[i]=0;
		                   }
	            	  break;
		              case 2:
		            	  setClip(g,arrotx-2+i*60,arroty-2,64,60);
		            	  drawBitmap(g,parr2,arrotx-2,arroty-2,20);
		            	  restoreSetClip(g);
		            	  break;
		             default:
		            	 break;
		              }
	              }

	               // Each note has a lane-and-kind code in marrst, a song position in marry and a
	               // state in marrck. Its screen top is marry[i]-marrtpy+h, so notes start below
	               // the screen and rise as marrtpy grows. For example, marry=500, marrtpy=300 and
	               // h=1280 put the note at y=1480, which is still off-screen below.
	               for(int i=0;i<marrst.length;i++){
	            	   // first lane: 41 is a tap note, 42..49 a hold note
	            	   if(marrst[i]>40&&marrst[i]<50){
	            		   if(marrst[i]==41){
	            			   if(marrck[i]>=0){
	            				   // Notes are drawn only while their top is within half a screen
	            				   // above or below the visible area. Judgment below runs whether
	            				   // or not the note is drawn.
	            				   if(marry[i]-marrtpy+h>-h/2&&marry[i]-marrtpy+h<h+h/2){
	            					   // marr1 is a strip of 56 px cells with one cell per lane.
	            					   // Each lane draws the whole strip at a base x and clips it
	            					   // to its own 56 px window. Lane 1's window starts at
	            					   // arrotx+2.
	            					   setClip(g,arrotx+2,marry[i]-marrtpy+h,56,56);
	            					   drawBitmap(g,marr1,arrotx+2,marry[i]-marrtpy+h,20);
	            					   restoreSetClip(g);
	            				   }
	            				   // Tap states in marrck: 0 is waiting to be judged and 1 is
	            				   // judged but still drawn. -1 is hidden, because the marrck>=0
	            				   // test above skips drawing it.
	            				   if(marrck[i]==0){
	            					   // This is the signed distance from the receptor's centre to
	            					   // the note's centre, and it is positive once the note has
	            					   // risen past the receptor. Past 28 px the tap counts as
	            					   // missed and can no longer be hit.
	            					   if(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2)>28){
	            						   cbad++;
	            						   tpcbt=0;
	            						   marrck[i]=1;
	            						   showstt=0;
	            						   miss++;
	            						   showst=7;
	            					   }
	            					   // Lane 1 key codes in dir: 4 is a press and 14 is a
	            					   // release. The other lanes use 8/18, 2/12 and 6/16, so a
	            					   // release code is always its press code plus 10.
	            					   if(dir[0]==4){
	            						   // The distance is checked against the judgment ranges
	            						   // in order, and the first match wins. 0 to 10 px scores
	            						   // perfect and over 10 up to 28 scores wow. For example,
	            						   // a receptor at arroty=100 with a 60 px arrow has its
	            						   // centre at 130. A 56 px note whose top is at 96 has
	            						   // its centre at 124, which is 6 px away, so it scores
	            						   // perfect.
	            						   if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>=0&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=10){
	            							   // tpcbt counts perfects in a row. From the fifth in
	            							   // a row onward, each further perfect adds one combo
	            							   // bonus to cbt. Every judgment that sets tpcbt=0
	            							   // breaks the streak.
	            							   tpcbt++;
	            							   if(tpcbt>=5)
	            								   cbt++;
	            							   cperfect++;
	            							   rm+=3;
	            							   lperfect[0]=1;
	            							   lperfectt[0]=0;
	            							   // Only a perfect tap sets -1 and vanishes. Every
	            							   // other judgment leaves the note on screen with
	            							   // state 1.
	            							   marrck[i]=-1;
	            							   showstt=0;
	            							   showst=1;
	            						   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>10&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=28){
	            							   cwow++;
	            							   rm+=2;
	            							   tpcbt=0;
	            							   marrck[i]=1;
	            							   showstt=0;
	            							   showst=2;
	            						   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>15&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=18){
	            							   cgreat++;
	            							   rm++;
	            							   tpcbt=0;
	            							   marrck[i]=1;
	            							   showstt=0;
	            							   showst=3;
	            						   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>19&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=22){
	            							   cgood++;
	            							   rm++;
	            							   tpcbt=0;
	            							   marrck[i]=1;
	            							   showstt=0;
	            							   showst=4;
	            						   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>22&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=26){
	            							   // An ok changes neither rm nor tpcbt, so it keeps
	            							   // the life bar and the combo streak as they were.
	            							   cok++;
	            							   marrck[i]=1;
	            							   showstt=0;
	            							   showst=5;
	            						   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>26&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=28){
	            							   cnotgood++;
	            							   rm--;
	            							   tpcbt=0;
	            							   marrck[i]=1;
	            							   showstt=0;
	            							   showst=6;
	            						   }
	            					   }
	            				   }
	            			   }
	            		   }else{
	            			   // Hold states in marrck: 0 means the head is still waiting. 1 means
	            			   // the head was hit and the tail is being held. 2 means the hold was
	            			   // dropped, either at the head or as a miss. 3 means it was released
	            			   // too early, and -1 means it is finished and no longer drawn.
	            			   switch(marrck[i]){
	            			   case 0:
	            				   if(marry[i]-marrtpy+h>-h/2&&marry[i]-marrtpy+h<h+h/2){
	            					   // The visible tail is cut to
	            					   // mcarr1.getHeight()-(code-40+1)*16. For example, code 42
	            					   // gives a factor of 3, which removes 48 px. The +30 starts
	            					   // the tail below the note head.
	            					   setClip(g,arrotx+2,marry[i]+30-marrtpy+h,56,mcarr1.getHeight()-(marrst[i]-40+1)*16);
	            					   drawBitmap(g,mcarr1,arrotx+2,marry[i]+30-marrtpy+h-(mcarr1.getHeight()-(marrst[i]-40+1)*16),20);
	            					   restoreSetClip(g);
	            					   setClip(g,arrotx+2,marry[i]-marrtpy+h,56,56);
	            					   drawBitmap(g,marr1,arrotx+2,marry[i]-marrtpy+h,20);
	            					   restoreSetClip(g);
	            				   }
	            				   if(dir[0]==4){
	            					   if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>=0&&
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=10){
	            						   // A head hit sets lperfect to 2, which keeps the lane
	            						   // glowing steadily while the key is held. The release
	            						   // judgment later sets it back to the 3-frame flash.
	            						   lperfect[0]=2;
	            						   tpcbt++;
	            						   if(tpcbt>=5)
	            							   cbt++;
	            						   cperfect++;
	            						   rm+=3;
	            						   showstt=0;
	            						   showst=1;
	            						   marrck[i]=1;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>10&&
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=28){
	            						   lperfect[0]=2;
	            						   cwow++;
	            						   rm+=2;
	            						   tpcbt=0;
	            						   showstt=0;
	            						   showst=2;
	            						   marrck[i]=1;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>15&&
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=18){
	            						   lperfect[0]=2;
	            						   cgood++;
	            						   rm++;
	            						   tpcbt=0;
	            						   showstt=0;
	            						   showst=4;
	            						   marrck[i]=1;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>19&&
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=22){
	            						   lperfect[0]=2;
	            						   cok++;
	            						   showstt=0;
	            						   showst=5;
	            						   marrck[i]=1;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>22&&
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=28){
	            						   cnotgood++;
	            						   rm--;
	            						   tpcbt=0;
	            						   showstt=0;
	            						   showst=6;
	            						   // A head judged not good sets state 2, as a late head
	            						   // does below. The tail then gets no release judgment
	            						   // and is drawn with the dropped-note image.
	            						   marrck[i]=2;
	            					   }
	            				   }
	            				   // A late head is checked after the press test, so a press in
	            				   // the same frame is judged first.
	            				   if(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2)>28){
	            					   cbad++;
	            					   tpcbt=0;
	            					   marrck[i]=2;
	            					   showstt=0;
	            					   miss++;
	            					   showst=7;
	            				   }
	            				   break;
	            			   case 1:
	            				   // While the hold is held, the trail is drawn only from 30 px
	            				   // below the receptor's top down to the screen bottom. This
	            				   // makes it look as if the receptor is using the trail up.
	            				   setClip(g,arrotx+2,arroty+30,56,h-(arroty+30));
	            				   drawBitmap(g,mcarr2,arrotx+2+2,marry[i]+30-marrtpy+h-(mcarr1.getHeight()-(marrst[i]-40+1)*16),20);
	            				   restoreSetClip(g);
	            				   setClip(g,arrotx-2,arroty-2,62,60);
	            				   drawBitmap(g,parr2,arrotx-2,arroty-2,20);
	            				   restoreSetClip(g);
	            				   // The release is judged only on the release code. The press
	            				   // code alone leaves the hold in state 1.
	            				   if(dir[0]==14){
	            					   // The release distance runs from the receptor's bottom edge
	            					   // to the tail's end, and it uses the same ranges as the
	            					   // head. For example, code 42 puts the tail end at
	            					   // marry+30+48 in song space.
	            					   if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-40+1)*16))>=0
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-40+1)*16))<=10){
	            						   tpcbt++;
	            						   if(tpcbt>=5)
	            							   cbt++;
	            						   cperfect++;
	            						   rm+=3;
	            						   lperfect[0]=1;
	            						   lperfectt[0]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=1;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-40+1)*16))>10
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-40+1)*16))<=28){
	            						   cwow++;
	            						   rm+=2;
	            						   tpcbt=0;
	            						   lperfect[0]=1;
	            						   lperfectt[0]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=2;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-40+1)*16))>15
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-40+1)*16))<=18){
	            						   cgreat++;
	            						   rm++;
	            						   tpcbt=0;
	            						   lperfect[0]=1;
	            						   lperfectt[0]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=3;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-40+1)*16))>19
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-40+1)*16))<=22){
	            						   cgood++;
	            						   rm++;
	            						   tpcbt=0;
	            						   lperfect[0]=1;
	            						   lperfectt[0]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=4;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-40+1)*16))>22
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-40+1)*16))<=26){
	            						   cok++;
	            						   lperfect[0]=1;
	            						   lperfectt[0]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=5;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-40+1)*16))>26
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-40+1)*16))<=28){
	            						   cnotgood++;
	            						   rm--;
	            						   tpcbt=0;
	            						   lperfect[0]=1;
	            						   lperfectt[0]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=6;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-40+1)*16))>28){
	            						   cbad++;
	            						   tpcbt=0;
	            						   lperfect[0]=1;
	            						   lperfectt[0]=0;
	            						   mctpy[2]=Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-40+1)*16));
	            						   marrck[i]=3;
	            						   showstt=0;
	            						   showst=7;
	            					   }
	            					   // Clearing dir makes one release code produce at most one
	            					   // judgment.
	            					   dir[0]=0;
	            				   }
	            				   // If the tail end has risen above the receptor's bottom without
	            				   // a release, the hold counts as bad and as a miss, and it is
	            				   // finished.
	            				   if(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-40+1)*16)>0){
	            					   cbad++;
	            					   tpcbt=0;
	            					   lperfect[0]=1;
	            					   lperfectt[0]=0;
	            					   marrck[i]=-1;
	            					   showstt=0;
	            					   miss++;
	            					   showst=7;
	            				   }
	            				   break;
	            			   case 2:
	            				   // Dropped holds (2) and early-released holds (3) are still
	            				   // drawn, with marr2 for the head, until they scroll out of the
	            				   // drawing window.
	            				   if(marry[i]-marrtpy+h>-h/2&&marry[i]-marrtpy+h<h+h/2){
	            					   setClip(g,arrotx+2-228+226,marry[i]+30-marrtpy+h,54,mcarr1.getHeight()-(marrst[i]-40+1)*16);
	            					   drawBitmap(g,mcarr1,arrotx+2-228,marry[i]+30-marrtpy+h-(mcarr1.getHeight()-(marrst[i]-40+1)*16),20);
	            					   restoreSetClip(g);
	            					   setClip(g,arrotx+2,marry[i]-marrtpy+h,56,56);
	            					   drawBitmap(g,marr2,arrotx+2,marry[i]-marrtpy+h,20);
	            					   restoreSetClip(g);
	            				   }
	            				   break;
	            			   case 3:
	            				   if(marry[i]-marrtpy+h>-h/2&&marry[i]-marrtpy+h<h+h/2){
	            					   setClip(g,arrotx+2-228+226,marry[i]+30-marrtpy+h,54,mcarr1.getHeight()-(marrst[i]-40+1)*16);
	            					   drawBitmap(g,mcarr1,arrotx+2-228,marry[i]+30-marrtpy+h-(mcarr1.getHeight()-(marrst[i]-40+1)*16),20);
	            					   restoreSetClip(g);
	            					   setClip(g,arrotx+2,marry[i]-marrtpy+h,56,56);
	            					   drawBitmap(g,marr2,arrotx+2,marry[i]-marrtpy+h,20);
	            					   restoreSetClip(g);
	            				   }
	            				   break;
	            			   default:
	            				   break;
	            			   }
	            		   }
	            	   }
	            	   // second lane: 81 is a tap note, 82..89 a hold note
	            	   if(marrst[i]>80&&marrst[i]<90){
	            		   if(marrst[i]==81){
	            			   if(marrck[i]>=0){
	            				   if(marry[i]-marrtpy+h>-h/2&&marry[i]-marrtpy+h<h+h/2){
	            					   // Lane 2 draws the strip at arrotx+4 and clips it from
	            					   // arrotx+60, which shows the strip's second cell.
	            					   setClip(g,arrotx+4+56,marry[i]-marrtpy+h,56,56);
	            					   drawBitmap(g,marr1,arrotx+4,marry[i]-marrtpy+h,20);
	            					   restoreSetClip(g);
	            				   }
	            				   if(marrck[i]==0){
	            					   if(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2)>28){
	            						   cbad++;
	            						   tpcbt=0;
	            						   marrck[i]=1;
	            						   showstt=0;
	            						   miss++;
	            						   showst=7;
	            					   }
	            					   if(dir[1]==8){
	            						   if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>=0&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=10){
	            							   tpcbt++;
	            							   if(tpcbt>=5)
	            								   cbt++;
	            							   cperfect++;
	            							   rm+=3;
	            							   lperfect[1]=1;
	            							   lperfectt[1]=0;
	            							   marrck[i]=-1;
	            							   showstt=0;
	            							   showst=1;
	            						   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>10&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=28){
	            							   cwow++;
	            							   rm+=2;
	            							   tpcbt=0;
	            							   marrck[i]=1;
	            							   showstt=0;
	            							   showst=2;
	            						   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>15&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=18){
	            							   cgreat++;
	            							   rm++;
	            							   tpcbt=0;
	            							   marrck[i]=1;
	            							   showstt=0;
	            							   showst=3;
	            						   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>19&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=22){
	            							   cgood++;
	            							   rm++;
	            							   tpcbt=0;
	            							   marrck[i]=1;
	            							   showstt=0;
	            							   showst=4;
	            						   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>22&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=26){
	            							   cok++;
	            							   marrck[i]=1;
	            							   showstt=0;
	            							   showst=5;
	            						   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>26&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=28){
	            							   cnotgood++;
	            							   rm--;
	            							   tpcbt=0;
	            							   marrck[i]=1;
	            							   showstt=0;
	            							   showst=6;
	            						   }
	            					   }
	            				   }
	            			   }
	            		   }else{
	            			   switch(marrck[i]){
	            			   case 0:
	            				   if(marry[i]-marrtpy+h>-h/2&&marry[i]-marrtpy+h<h+h/2){
	            					   setClip(g,arrotx+4+56,marry[i]+30-marrtpy+h,56,mcarr1.getHeight()-(marrst[i]-80+1)*16);
	            					   drawBitmap(g,mcarr1,arrotx+4,marry[i]+30-marrtpy+h-(mcarr1.getHeight()-(marrst[i]-80+1)*16),20);
	            					   restoreSetClip(g);
	            					   setClip(g,arrotx+4+56,marry[i]-marrtpy+h,56,56);
	            					   drawBitmap(g,marr1,arrotx+4,marry[i]-marrtpy+h,20);
	            					   restoreSetClip(g);
	            				   }
	            				   if(dir[1]==8){
	            					   if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>=0&&
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=10){
	            						   lperfect[1]=2;
	            						   tpcbt++;
	            						   if(tpcbt>=5)
	            							   cbt++;
	            						   cperfect++;
	            						   rm+=3;
	            						   showstt=0;
	            						   showst=1;
	            						   marrck[i]=1;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>10&&
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=28){
	            						   lperfect[1]=2;
	            						   cwow++;
	            						   rm+=2;
	            						   tpcbt=0;
	            						   showstt=0;
	            						   showst=2;
	            						   marrck[i]=1;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>15&&
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=18){
	            						   lperfect[1]=2;
	            						   cgood++;
	            						   rm++;
	            						   tpcbt=0;
	            						   showstt=0;
	            						   showst=4;
	            						   marrck[i]=1;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>19&&
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=22){
	            						   lperfect[1]=2;
	            						   cok++;
	            						   showstt=0;
	            						   showst=5;
	            						   marrck[i]=1;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>22&&
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=28){
	            						   cnotgood++;
	            						   rm--;
	            						   tpcbt=0;
	            						   showstt=0;
	            						   showst=6;
	            						   marrck[i]=2;
	            					   }
	            				   }
	            				   if(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2)>28){
	            					   cbad++;
	            					   tpcbt=0;
	            					   marrck[i]=2;
	            					   showstt=0;
	            					   miss++;
	            					   showst=7;
	            				   }
	            				   break;
	            			   case 1:
	            				   setClip(g,arrotx+4+56,arroty+30,56,h-(arroty+30));
	            				   drawBitmap(g,mcarr2,arrotx+4,marry[i]+30-marrtpy+h-(mcarr1.getHeight()-(marrst[i]-80+1)*16),20);
	            				   restoreSetClip(g);
	            				   setClip(g,arrotx-2+60,arroty-2,62,60);
	            				   drawBitmap(g,parr2,arrotx-2,arroty-2,20);
	            				   restoreSetClip(g);
	            				   if(dir[1]==18){
	            					   if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-80+1)*16))>=0
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-80+1)*16))<=10){
	            						   tpcbt++;
	            						   if(tpcbt>=5)
	            							   cbt++;
	            						   cperfect++;
	            						   rm+=3;
	            						   lperfect[1]=1;
	            						   lperfectt[1]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=1;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-80+1)*16))>10
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-80+1)*16))<=28){
	            						   cwow++;
	            						   rm+=2;
	            						   tpcbt=0;
	            						   lperfect[1]=1;
	            						   lperfectt[1]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=2;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-80+1)*16))>15
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-80+1)*16))<=18){
	            						   cgreat++;
	            						   rm++;
	            						   tpcbt=0;
	            						   lperfect[1]=1;
	            						   lperfectt[1]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=3;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-80+1)*16))>19
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-80+1)*16))<=22){
	            						   cgood++;
	            						   rm++;
	            						   tpcbt=0;
	            						   lperfect[1]=1;
	            						   lperfectt[1]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=4;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-80+1)*16))>22
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-80+1)*16))<=26){
	            						   cok++;
	            						   lperfect[1]=1;
	            						   lperfectt[1]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=5;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-80+1)*16))>26
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-80+1)*16))<=28){
	            						   cnotgood++;
	            						   rm--;
	            						   tpcbt=0;
	            						   lperfect[1]=1;
	            						   lperfectt[1]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=6;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-80+1)*16))>28){
	            						   cbad++;
	            						   tpcbt=0;
	            						   lperfect[1]=1;
	            						   lperfectt[1]=0;
	            						   mctpy[2]=Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-80+1)*16));
	            						   marrck[i]=3;
	            						   showstt=0;
	            						   showst=7;
	            					   }
	            					   dir[1]=0;
	            				   }
	            				   if(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-80+1)*16)>0){
	            					   cbad++;
	            					   tpcbt=0;
	            					   lperfect[1]=1;
	            					   lperfectt[1]=0;
	            					   marrck[i]=-1;
	            					   showstt=0;
	            					   miss++;
	            					   showst=7;
	            				   }
	            				   break;
	            			   case 2:
	            				   if(marry[i]-marrtpy+h>-h/2&&marry[i]-marrtpy+h<h+h/2){
	            					   setClip(g,arrotx+4-228+226+58,marry[i]+30-marrtpy+h,54,mcarr1.getHeight()-(marrst[i]-80+1)*16);
	            					   drawBitmap(g,mcarr1,arrotx+4-228,marry[i]+30-marrtpy+h-(mcarr1.getHeight()-(marrst[i]-80+1)*16),20);
	            					   restoreSetClip(g);
	            					   setClip(g,arrotx+4+56,marry[i]-marrtpy+h,56,56);
	            					   drawBitmap(g,marr2,arrotx+4,marry[i]-marrtpy+h,20);
	            					   restoreSetClip(g);
	            				   }
	            				   break;
	            			   case 3:
	            				   if(marry[i]-marrtpy+h>-h/2&&marry[i]-marrtpy+h<h+h/2){
	            					   setClip(g,arrotx+4-228+226+58,marry[i]+30-marrtpy+h,54,mcarr1.getHeight()-(marrst[i]-80+1)*16);
	            					   drawBitmap(g,mcarr1,arrotx+4-228,marry[i]+30-marrtpy+h-(mcarr1.getHeight()-(marrst[i]-80+1)*16),20);
	            					   restoreSetClip(g);
	            					   setClip(g,arrotx+4+56,marry[i]-marrtpy+h,56,56);
	            					   drawBitmap(g,marr2,arrotx+4,marry[i]-marrtpy+h,20);
	            					   restoreSetClip(g);
	            				   }
	            				   break;
	            			   default:
	            				   break;
	            			   }
	            		   }
	            	   }
	            	   // third lane: 21 is a tap note, 22..29 a hold note
	            	   if(marrst[i]>20&&marrst[i]<30){
	            		   if(marrst[i]==21){
	            			   if(marrck[i]>=0){
	            				   if(marry[i]-marrtpy+h>-h/2&&marry[i]-marrtpy+h<h+h/2){
	            					   // Lane 3 clips from arrotx+118, which shows the third cell
	            					   // of the strip.
	            					   setClip(g,arrotx+6+112,marry[i]-marrtpy+h,56,56);
	            					   drawBitmap(g,marr1,arrotx+6,marry[i]-marrtpy+h,20);
	            					   restoreSetClip(g);
	            				   }
	            				   if(marrck[i]==0){
	            					   if(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2)>28){
	            						   cbad++;
	            						   tpcbt=0;
	            						   marrck[i]=1;
	            						   showstt=0;
	            						   miss++;
	            						   showst=7;
	            					   }
	            					   if(dir[2]==2){
	            						   if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>=0&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=10){
	            							   tpcbt++;
	            							   if(tpcbt>=5)
	            								   cbt++;
	            							   cperfect++;
	            							   rm+=3;
	            							   lperfect[2]=1;
	            							   lperfectt[2]=0;
	            							   marrck[i]=-1;
	            							   showstt=0;
	            							   showst=1;
	            						   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>10&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=28){
	            							   cwow++;
	            							   rm+=2;
	            							   tpcbt=0;
	            							   marrck[i]=1;
	            							   showstt=0;
	            							   showst=2;
	            						   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>15&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=18){
	            							   cgreat++;
	            							   rm++;
	            							   tpcbt=0;
	            							   marrck[i]=1;
	            							   showstt=0;
	            							   showst=3;
	            						   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>19&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=22){
	            							   cgood++;
	            							   rm++;
	            							   tpcbt=0;
	            							   marrck[i]=1;
	            							   showstt=0;
	            							   showst=4;
	            						   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>22&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=26){
	            							   cok++;
	            							   marrck[i]=1;
	            							   showstt=0;
	            							   showst=5;
	            						   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>26&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=28){
	            							   cnotgood++;
	            							   rm--;
	            							   tpcbt=0;
	            							   marrck[i]=1;
	            							   showstt=0;
	            							   showst=6;
	            						   }
	            					   }
	            				   }
	            			   }
	            		   }else{
	            			   switch(marrck[i]){
	            			   case 0:
	            				   if(marry[i]-marrtpy+h>-h/2&&marry[i]-marrtpy+h<h+h/2){
	            					   setClip(g,arrotx+6+112,marry[i]+30-marrtpy+h,56,mcarr1.getHeight()-(marrst[i]-20+1)*16);
	            					   drawBitmap(g,mcarr1,arrotx+6,marry[i]+30-marrtpy+h-(mcarr1.getHeight()-(marrst[i]-20+1)*16),20);
	            					   restoreSetClip(g);
	            					   setClip(g,arrotx+6+112,marry[i]-marrtpy+h,56,56);
	            					   drawBitmap(g,marr1,arrotx+6,marry[i]-marrtpy+h,20);
	            					   restoreSetClip(g);
	            				   }
	            				   if(dir[2]==2){
	            					   if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>=0&&
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=10){
	            						   lperfect[2]=2;
	            						   tpcbt++;
	            						   if(tpcbt>=5)
	            							   cbt++;
	            						   cperfect++;
	            						   rm+=3;
	            						   showstt=0;
	            						   showst=1;
	            						   marrck[i]=1;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>10&&
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=28){
	            						   lperfect[2]=2;
	            						   cwow++;
	            						   rm+=2;
	            						   tpcbt=0;
	            						   showstt=0;
	            						   showst=2;
	            						   marrck[i]=1;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>15&&
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=18){
	            						   lperfect[2]=2;
	            						   cgood++;
	            						   rm++;
	            						   tpcbt=0;
	            						   showstt=0;
	            						   showst=4;
	            						   marrck[i]=1;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>19&&
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=22){
	            						   lperfect[2]=2;
	            						   cok++;
	            						   showstt=0;
	            						   showst=5;
	            						   marrck[i]=1;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>22&&
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=28){
	            						   cnotgood++;
	            						   rm--;
	            						   tpcbt=0;
	            						   showstt=0;
	            						   showst=6;
	            						   marrck[i]=2;
	            					   }
	            				   }
	            				   if(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2)>28){
	            					   cbad++;
	            					   tpcbt=0;
	            					   marrck[i]=2;
	            					   showstt=0;
	            					   miss++;
	            					   showst=7;
	            				   }
	            				   break;
	            			   case 1:
	            				   setClip(g,arrotx+6+114,arroty+30,56,h-(arroty+30));
	            				   drawBitmap(g,mcarr2,arrotx+6+2,marry[i]+30-marrtpy+h-(mcarr1.getHeight()-(marrst[i]-20+1)*16),20);
	            				   restoreSetClip(g);
	            				   setClip(g,arrotx-2+120,arroty-2,62,60);
	            				   drawBitmap(g,parr2,arrotx-2,arroty-2,20);
	            				   restoreSetClip(g);
	            				   if(dir[2]==12){
	            					   if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-20+1)*16))>=0
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-20+1)*16))<=10){
	            						   tpcbt++;
	            						   if(tpcbt>=5)
	            							   cbt++;
	            						   cperfect++;
	            						   rm+=3;
	            						   lperfect[2]=1;
	            						   lperfectt[2]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=1;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-20+1)*16))>10
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-20+1)*16))<=28){
	            						   cwow++;
	            						   rm+=2;
	            						   tpcbt=0;
	            						   lperfect[2]=1;
	            						   lperfectt[2]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=2;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-20+1)*16))>15
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-20+1)*16))<=18){
	            						   cgreat++;
	            						   rm++;
	            						   tpcbt=0;
	            						   lperfect[2]=1;
	            						   lperfectt[2]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=3;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-20+1)*16))>19
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-20+1)*16))<=22){
	            						   cgood++;
	            						   rm++;
	            						   tpcbt=0;
	            						   lperfect[2]=1;
	            						   lperfectt[2]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=4;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-20+1)*16))>22
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-20+1)*16))<=26){
	            						   cok++;
	            						   lperfect[2]=1;
	            						   lperfectt[2]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=5;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-20+1)*16))>26
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-20+1)*16))<=28){
	            						   cnotgood++;
	            						   rm--;
	            						   tpcbt=0;
	            						   lperfect[2]=1;
	            						   lperfectt[2]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=6;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-20+1)*16))>28){
	            						   cbad++;
	            						   tpcbt=0;
	            						   lperfect[2]=1;
	            						   lperfectt[2]=0;
	            						   mctpy[2]=Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-20+1)*16));
	            						   marrck[i]=3;
	            						   showstt=0;
	            						   showst=7;
	            					   }
	            					   dir[2]=0;
	            				   }
	            				   if(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-20+1)*16)>0){
	            					   cbad++;
	            					   tpcbt=0;
	            					   lperfect[2]=1;
	            					   lperfectt[2]=0;
	            					   marrck[i]=-1;
	            					   showstt=0;
	            					   miss++;
	            					   showst=7;
	            				   }
	            				   break;
	            			   case 2:
	            				   if(marry[i]-marrtpy+h>-h/2&&marry[i]-marrtpy+h<h+h/2){
	            					   setClip(g,arrotx+6-114+230,marry[i]+30-marrtpy+h,54,mcarr1.getHeight()-(marrst[i]-20+1)*16);
	            					   drawBitmap(g,mcarr2,arrotx+6-114,marry[i]+30-marrtpy+h-(mcarr1.getHeight()-(marrst[i]-20+1)*16),20);
	            					   restoreSetClip(g);
	            					   setClip(g,arrotx+6+112,marry[i]-marrtpy+h,56,56);
	            					   drawBitmap(g,marr2,arrotx+6,marry[i]-marrtpy+h,20);
	            					   restoreSetClip(g);
	            				   }
	            				   break;
	            			   case 3:
	            				   if(marry[i]-marrtpy+h>-h/2&&marry[i]-marrtpy+h<h+h/2){
	            					   setClip(g,arrotx+6-114+230,marry[i]+30-marrtpy+h,54,mcarr1.getHeight()-(marrst[i]-20+1)*16);
	            					   drawBitmap(g,mcarr2,arrotx+6-114,marry[i]+30-marrtpy+h-(mcarr1.getHeight()-(marrst[i]-20+1)*16),20);
	            					   restoreSetClip(g);
	            					   setClip(g,arrotx+6+112,marry[i]-marrtpy+h,56,56);
	            					   drawBitmap(g,marr2,arrotx+6,marry[i]-marrtpy+h,20);
	            					   restoreSetClip(g);
	            				   }
	            				   break;
	            			   default:
	            				   break;
	            			   }
	            		   }
	            	   }
	            	   // fourth lane: 61 is a tap note, 62..69 a hold note
	            	   if(marrst[i]>60&&marrst[i]<70){
	            		   if(marrst[i]==61){
	            			   if(marrck[i]>=0){
	            				   if(marry[i]-marrtpy+h>-h/2&&marry[i]-marrtpy+h<h+h/2){
	            					   // Lane 4 clips from arrotx+178, which shows the fourth cell
	            					   // of the strip.
	            					   setClip(g,arrotx+10+168,marry[i]-marrtpy+h,56,56);
	            					   drawBitmap(g,marr1,arrotx+10,marry[i]-marrtpy+h,20);
	            					   restoreSetClip(g);
	            				   }
	            				   if(marrck[i]==0){
	            					   if(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2)>28){
	            						   cbad++;
	            						   tpcbt=0;
	            						   marrck[i]=1;
	            						   showstt=0;
	            						   miss++;
	            						   showst=7;
	            					   }
	            					   if(dir[3]==6){
	            						   if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>=0&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=10){
	            							   tpcbt++;
	            							   if(tpcbt>=5)
	            								   cbt++;
	            							   cperfect++;
	            							   rm+=3;
	            							   lperfect[3]=1;
	            							   lperfectt[3]=0;
	            							   marrck[i]=-1;
	            							   showstt=0;
	            							   showst=1;
	            						   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>10&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=28){
	            							   cwow++;
	            							   rm+=2;
	            							   tpcbt=0;
	            							   marrck[i]=1;
	            							   showstt=0;
	            							   showst=2;
	            						   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>15&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=18){
	            							   cgreat++;
	            							   rm++;
	            							   tpcbt=0;
	            							   marrck[i]=1;
	            							   showstt=0;
	            							   showst=3;
	            						   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>19&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=22){
	            							   cgood++;
	            							   rm++;
	            							   tpcbt=0;
	            							   marrck[i]=1;
	            							   showstt=0;
	            							   showst=4;
	            						   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>22&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=26){
	            							   cok++;
	            							   marrck[i]=1;
	            							   showstt=0;
	            							   showst=5;
	            						   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>26&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=28){
	            							   cnotgood++;
	            							   rm--;
	            							   tpcbt=0;
	            							   marrck[i]=1;
	            							   showstt=0;
	            							   showst=6;
	            						   }
	            					   }
	            				   }
	            			   }
	            		   }else{
	            			   switch(marrck[i]){
	            			   case 0:
	            				   if(marry[i]-marrtpy+h>-h/2&&marry[i]-marrtpy+h<h+h/2){
	            					   setClip(g,arrotx+10+168,marry[i]+30-marrtpy+h,56,mcarr1.getHeight()-(marrst[i]-60+1)*16);
	            					   drawBitmap(g,mcarr1,arrotx+10,marry[i]+30-marrtpy+h-(mcarr1.getHeight()-(marrst[i]-60+1)*16),20);
	            					   restoreSetClip(g);
	            					   setClip(g,arrotx+10+168,marry[i]-marrtpy+h,56,56);
	            					   drawBitmap(g,marr1,arrotx+10,marry[i]-marrtpy+h,20);
	            					   restoreSetClip(g);
	            				   }
	            				   if(dir[3]==6){
	            					   if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>=0&&
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=10){
	            						   lperfect[3]=2;
	            						   tpcbt++;
	            						   if(tpcbt>=5)
	            							   cbt++;
	            						   cperfect++;
	            						   rm+=3;
	            						   showstt=0;
	            						   showst=1;
	            						   marrck[i]=1;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>10&&
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=28){
	            						   lperfect[3]=2;
	            						   cwow++;
	            						   rm+=2;
	            						   tpcbt=0;
	            						   showstt=0;
	            						   showst=2;
	            						   marrck[i]=1;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>15&&
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=18){
	            						   lperfect[3]=2;
	            						   cgood++;
	            						   rm++;
	            						   tpcbt=0;
	            						   showstt=0;
	            						   showst=4;
	            						   marrck[i]=1;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>19&&
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=22){
	            						   lperfect[3]=2;
	            						   cok++;
	            						   showstt=0;
	            						   showst=5;
	            						   marrck[i]=1;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>22&&
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=28){
	            						   cnotgood++;
	            						   rm--;
	            						   tpcbt=0;
	            						   showstt=0;
	            						   showst=6;
	            						   marrck[i]=2;
	            					   }
	            				   }
	            				   if(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2)>28){
	            					   cbad++;
	            					   tpcbt=0;
	            					   marrck[i]=2;
	            					   showstt=0;
	            					   miss++;
	            					   showst=7;
	            				   }
	            				   break;
	            			   case 1:
	            				   setClip(g,arrotx+10+170,arroty+30,56,h-(arroty+30));
	            				   drawBitmap(g,mcarr2,arrotx+10+2,marry[i]+30-marrtpy+h-(mcarr1.getHeight()-(marrst[i]-60+1)*16),20);
	            				   restoreSetClip(g);
	            				   setClip(g,arrotx-2+180,arroty-2,62,140);
	            				   drawBitmap(g,parr2,arrotx-2,arroty-2,20);
	            				   restoreSetClip(g);
	            				   if(dir[3]==16){
	            					   if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-60+1)*16))>=0
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-60+1)*16))<=10){
	            						   tpcbt++;
	            						   if(tpcbt>=5)
	            							   cbt++;
	            						   cperfect++;
	            						   rm+=3;
	            						   lperfect[3]=1;
	            						   lperfectt[3]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=1;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-60+1)*16))>10
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-60+1)*16))<=28){
	            						   cwow++;
	            						   rm+=2;
	            						   tpcbt=0;
	            						   lperfect[3]=1;
	            						   lperfectt[3]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=2;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-60+1)*16))>15
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-60+1)*16))<=18){
	            						   cgreat++;
	            						   rm++;
	            						   tpcbt=0;
	            						   lperfect[3]=1;
	            						   lperfectt[3]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=3;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-60+1)*16))>19
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-60+1)*16))<=22){
	            						   cgood++;
	            						   rm++;
	            						   tpcbt=0;
	            						   lperfect[3]=1;
	            						   lperfectt[3]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=4;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-60+1)*16))>22
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-60+1)*16))<=26){
	            						   cok++;
	            						   lperfect[3]=1;
	            						   lperfectt[3]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=5;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-60+1)*16))>26
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-60+1)*16))<=28){
	            						   cnotgood++;
	            						   rm--;
	            						   tpcbt=0;
	            						   lperfect[3]=1;
	            						   lperfectt[3]=0;
	            						   marrck[i]=-1;
	            						   showstt=0;
	            						   showst=6;
	            					   }else if(Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-60+1)*16))>28){
	            						   cbad++;
	            						   tpcbt=0;
	            						   lperfect[3]=1;
	            						   lperfectt[3]=0;
	            						   mctpy[2]=Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-60+1)*16));
	            						   marrck[i]=3;
	            						   showstt=0;
	            						   showst=7;
	            					   }
	            					   dir[3]=0;
	            				   }
	            				   if(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-60+1)*16)>0){
	            					   cbad++;
	            					   tpcbt=0;
	            					   lperfect[3]=1;
	            					   lperfectt[3]=0;
	            					   marrck[i]=-1;
	            					   showstt=0;
	            					   miss++;
	            					   showst=7;
	            				   }
	            				   break;
	            			   case 2:
	            				   if(marry[i]-marrtpy+h>-h/2&&marry[i]-marrtpy+h<h+h/2){
	            					   setClip(g,arrotx+10-112+230+56,marry[i]+30-marrtpy+h,54,mcarr1.getHeight()-(marrst[i]-60+1)*16);
	            					   drawBitmap(g,mcarr2,arrotx+10-112,marry[i]+30-marrtpy+h-(mcarr1.getHeight()-(marrst[i]-60+1)*16),20);
	            					   restoreSetClip(g);
	            					   setClip(g,arrotx+10+112+56,marry[i]-marrtpy+h,56,56);
	            					   drawBitmap(g,marr2,arrotx+10,marry[i]-marrtpy+h,20);
	            					   restoreSetClip(g);
	            				   }
	            				   break;
	            			   case 3:
	            				   if(marry[i]-marrtpy+h>-h/2&&marry[i]-marrtpy+h<h+h/2){
	            					   setClip(g,arrotx+10-112+230+56,marry[i]+30-marrtpy+h,54,mcarr1.getHeight()-(marrst[i]-60+1)*16);
	            					   drawBitmap(g,mcarr2,arrotx+10-56,marry[i]+30-marrtpy+h-(mcarr1.getHeight()-(marrst[i]-60+1)*16),20);
	            					   restoreSetClip(g);
	            					   setClip(g,arrotx+10+112+56,marry[i]-marrtpy+h,56,56);
	            					   drawBitmap(g,marr2,arrotx+10,marry[i]-marrtpy+h,20);
	            					   restoreSetClip(g);
	            				   }
	            				   break;
	            			   default:
	            				   break;
	            			   }
	            		   }
	            	   }
	               }
	       // go states: 0 shows ready, 1 shows go, 2 is play, 3 is the level end and 4 is game
	       // over. Only state 2 advances gc and scrolls the notes.
	       switch(go){
	    	   case 0:
	    		   drawBitmap(g,imgready,w/2,h/2,3);
	    		   // Each banner stays for 21 frames, while got counts 0 to 20.
	    		   if(got<20){
	    			   got++;
	    		   }else
	    		   {
	    			   got=0;
	    			   go=1;
	    		   }
	    		   break;
	    	   case 1:
	    		   drawBitmap(g,imggo,w/2,h/2,3);
	    		   if(got<20){
	    			   got++;
	    		   }else
	    		   {
	    			   got=0;
	    			   go=2;
	    		   }
	    		   break;
	    	   case 2:
	    		   // gc wraps from 10000 to 1 rather than growing without limit. Every timer that
	    		   // uses gc%N keeps running across the wrap.
	    		   if(gc<10000)
	         	  	gc++;
	         	  else
	         		  gc=1;

			 		if(gc%6==0){
			 			if(manmoutht==0)
			 				manmoutht=1;
			 			else
			 				manmoutht=0;
			 		}

			 		if(gc%3==0)
		               {
			 			if(marrt<3)
		                		marrt++;
		                	else marrt=0;
		                }

			 		// The song lasts until marrtpy reaches fd. After that the dancers reset to
			 		// frame 0 and the level ends.
			 		if(marrtpy<fd)
			       {
			         if(gc%2==0)
			         {
			 		// Dancer frames run 0 to 43, one step every second frame.
			 		if(man1t<43)
			 			man1t++;
			         else
			        	 man1t=0;
			         if(man2t<43)
			      			man2t++;
			  	        else
			  	        	man2t=0;
			         }
			         // speed is how many pixels the notes rise per frame.
			         marrtpy+=speed;
			       }else{
			    	   man1t=0;
			  	         man2t=0;
			    	   go=3;
			       }
	    	   break;
	    	   case 3:
	    	   	// sound==0 means audio is enabled. stopgamesound is called on every frame that a
	    	   	// level-end screen is shown.
	    	   	if(sound==0)
	    		 {
	    	  	     midlet.stopgamesound();
	    	        }
	    		   // Levels 0 to 3 end with the level-up image. Any higher level shows game over.
	    		   if(levelgame<4)
	    		   {
	    		   drawBitmap(g,imglevelup,w/2,h/2,3);
	    	   }
	    		   else
	    		   {
	    			   drawBitmap(g,imggameover,w/2,h/2,3);
	    		   }
	    		   break;
	    	   case 4:
	    		   if(sound==0)
		    		 {
		    	  	     midlet.stopgamesound();
		    	        }
	    		   drawBitmap(g,imggameover,w/2,h/2,3);
	    		   break;
	    	   default:
	    		   break;
	       }
	       // Each combo bonus is worth 300. For example, cbt=2, cperfect=10, cwow=5 and cbad=3
	       // give 600+1000+400-300 = 1700.
	       lscore=cbt*300+cperfect*100+cwow*80+cgreat*50+cgood*30-
	              cnotgood*50-
	              cbad*100;
	       // Penalties cannot push the level score below 0.
	       if(lscore<0)
	    	   lscore=0;

	       if(go==2){
	      // playgamesound is called on every playing frame while audio is enabled.
	      if(sound==0)
	    	  midlet.playgamesound();

	      for(int i=0;i<4;i++){
	    	  // Press codes (1 to 9) show the pressed key image. Release codes (10 and up) and 0
	    	  // show the idle key.
	    	  if(dir[i]>0&&dir[i]<10)
	    	  drawBitmap(g,imgkey[i][1], keyx[i], keyy,20);
	    	  else
	    		  drawBitmap(g,imgkey[i][0],keyx[i],keyy,20);
	      }
	       }
	       // life bar; the game is over once it runs empty
	       drawBitmap(g,bar1, w/2-bar1.getWidth()/2,0,20);
	       // The life fill is bar2's width times (rm - 5*miss) percent, using integer maths. For
	       // example, a 400 px bar with rm=30 and 2 misses gives 400*20/100 = 80 px. A 50 px bar
	       // with a life value of 1 rounds down to 0 and ends the game.
	       if(bar2.getWidth()*(rm-miss*5)/100>0){
	    	   // A life value over 100 fills the whole bar and no more.
	    	   if(bar2.getWidth()*(rm-miss*5)/100>=bar2.getWidth())
	       setClip(g,w/2-bar1.getWidth()/2+23,64,bar2.getWidth(),bar2.getHeight());
	    	   else
	    		   setClip(g,w/2-bar1.getWidth()/2+23,64,bar2.getWidth()*(rm-miss*5)/100,bar2.getHeight());
	    	   }
	       	else
	       	{
	       setClip(g,w/2-bar1.getWidth()/2+23,64,0,bar2.getHeight());
	     // An empty bar switches the game to the game-over state. This test runs every frame,
	     // including before and after play.
	     go=4;
	       	}
	       drawBitmap(g,bar2,w/2-bar1.getWidth()/2+23,64,20);
	    		   restoreSetClip(g);

	    		   doSetColorRgb(215,15,35);
	    		   paint.setTextSize(fontsize*2);
	    		   paint.setTextAlign(Paint.Align.CENTER);
	    		   // score holds the points carried in from earlier levels, and lscore adds the
	    		   // current level.
	    		   g.drawText(""+(score+lscore),w/2,bar1.getHeight()+fontsize*2,paint);
	    	   break;
		    // States 13 and 14 show the judgment counts. The labels map in order to perfect, wow,
		    // great, good, ok, not good and bad.
		    case 13:
		    case 14:
		    	drawBitmap(g, menubg, 0,0,20);
  	    	   drawBitmap(g,btn2, w/2, menusy,17);
  	    	   paint.setTextAlign(Paint.Align.CENTER);
  	    	    doSetColorRgb(215,15,35);
  	    	    paint.setTextSize(fontsize);
  	    	    g.drawText("SCORECARD",w/2,menusy+btn2.getHeight()/2+fontsize/2+tpfh,paint);
  	    	    paint.setTextSize(fontsize);
  	    	    doSetColorRgb(10,65,240);
	    	    g.drawText("Winner : "+cperfect,w/2,menusy+btn2.getHeight()+fontsize/2+(fontsize+5)*1,paint);
	    	    g.drawText("Rocking : "+cwow,w/2,menusy+btn2.getHeight()+fontsize/2+(fontsize+5)*2,paint);
	    	    g.drawText("Awesome : "+cgreat,w/2,menusy+btn2.getHeight()+fontsize/2+(fontsize+5)*3,paint);
	    	    g.drawText("Hot : "+cgood,w/2,menusy+btn2.getHeight()+fontsize/2+(fontsize+5)*4,paint);
	    	    g.drawText("Smokin : "+cok,w/2,menusy+btn2.getHeight()+fontsize/2+(fontsize+5)*5,paint);
	    	    g.drawText("Cool : "+cnotgood,w/2,menusy+btn2.getHeight()+fontsize/2+(fontsize+5)*6,paint);
	    	    g.drawText("Lame : "+cbad,w/2,menusy+btn2.getHeight()+fontsize/2+(fontsize+5)*7,paint);
	    	    break;
		    // State 20 calls playagain() and then goes back to the live game.
		    case 20:
		    	playagain();
		    	levelchange=0;break;
		    // States 23 and 24 show the combo bonus (cbt*300) and the total, with the tpmenu
		    // choices at y=overy.
		    case 23:
		    case 24:
		    	drawBitmap(g, menubg, 0,0,20);
	    	    drawBitmap(g,btn2, w/2, menusy,17);
	    	    paint.setTextAlign(Paint.Align.CENTER);
	    	    doSetColorRgb(215,15,35);
	    	    paint.setTextSize(fontsize);
	    	    g.drawText("SCORECARD",w/2,menusy+btn2.getHeight()/2+fontsize/2+tpfh,paint);
	    	    doSetColorRgb(10,65,240);
	    	    paint.setTextSize(fontsize);
	    	    g.drawText("COMBO BONUS : "+cbt*300,w/2,h/2,paint);
  	    	    g.drawText("TOTAL SCORE : "+score,w/2,h/2+fontsize+10,paint);
  	  	    paint.setTextSize(fontsize);
		  	paintMenu(g, tpmenu, selectIndex, overy);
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
