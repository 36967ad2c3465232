/*
 * Runs the whole game screen as one custom view. A timer posts a repaint every 100 ms, onDraw
 * hands the canvas to paint, and paint draws whatever the state fields ingame, introState,
 * levelchange and go select, advancing animations, scrolling and judgments as it draws. Touch
 * input only changes that shared state: ACTION_DOWN picks a menu row, portrait or lane key (dir),
 * ACTION_UP acts on the pick or marks the key as released, and the next repaint shows the result.
 * During play a fixed note chart scrolls up by speed pixels per frame, each note is judged by its
 * pixel distance from the receptor row, and the resulting counters give the level score and a life
 * bar. Global scores are fetched or submitted on background threads that report back through
 * subst, GString and introState.
 */
package com.brivevik.PollDance2012;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.params.HttpParams;
import android.view.MotionEvent;
import android.graphics.Color;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class IntroView1280 extends View {

	/**
	 * Client of the global-score fetch. getscore creates it with 30-second timeouts and shuts its
	 * connection manager down when the request ends, whatever the outcome.
	 */
	private HttpClient           httpClient;
	public HttpParams            httpParameters;
	HttpGet httpGet             = null;
	/**
	 * MIDP-style anchor bits. drawBitmap receives their sums as bare numbers, e.g. TOP|HCENTER =
	 * 16 + 1 = 17 and BOTTOM|HCENTER = 32 + 1 = 33.
	 */
	public static final int LEFT        = 4;
	public static final int RIGHT       = 8;
	public static final int TOP         = 16;
	public static final int BOTTOM      = 32;
	public static final int HCENTER 	= 1;
	public static final int VCENTER 	= 2;
	/**
	 * One Paint shared by every instance and by the static helpers below. It stays null until the
	 * first onDraw, so those helpers may only run after a draw. The colour, text size, alignment
	 * and style left by one drawing step carry over into the next.
	 */
	public static Paint paint = null;

	/**
	 * Menu and title text size. fontsize2 is the body-text size and also the line pitch that
	 * paintString and the instructions scroll use.
	 */
	int fontsize = 45;
    int fontsize2 = 42;

/**
 * Loading-bar progress in pixels for introState 0 and 109. The bar is w/2 wide, so the value runs
 * from 0 to just under w/2.
 */
int count;
/**
 * Set to 1 while a network call runs on a background thread and back to 0 when it ends. The
 * global-score screen shows Loading instead of the table while it is 1.
 */
int subst;
/**
 * showst is 1 plus the index of the judgment banner in showtxt, or 0 for none. showstt counts the
 * frames the current banner has been on screen.
 */
int showst,showstt;
/**
 * score is the total carried from level to level. lscore is the current level's score, recomputed
 * from the counters on every play frame.
 */
int score,tscore,lscore;

/**
 * Per-level judgment counters (cperfect down to cbad), plus these: cman is the number of picked
 * dancers, cdman1 and cdman2 their 1-based character numbers or 0, arrot the receptor frame, and
 * keyy the top edge of the touch keys.
 */
int cok,cgreat,cperfect,cgood,cnotgood,cman,cdman1,cdman2,arlt,arrot,keyy;
/**
 * cbt counts the perfects made once a run of five perfects has been reached, each worth 300 extra
 * points. miss counts notes let through, and each one takes 5 points off the life bar.
 */
int cwow,cupt,cbt,miss,gamePaint;
Paint.FontMetrics fm;
/**
 * Top and height of the text window on the instructions and about pages. Both are derived once in
 * the constructor from menusy, the button height and fontsize2.
 */
int clipy,cliph;
	/**
	 * Screen size copied from the activity. Every position and every hit test is computed from
	 * these.
	 */
	int w,h;
boolean htn,htp;
/**
 * Vertical distance between menu buttons. paintMenu and the touch hit tests both use it, so
 * drawing and touching stay aligned only while they share this one value.
 */
int menuspace;
/**
 * soundy is the top of the first button of the sound question. tpcbt counts consecutive perfect
 * hits for the combo.
 */
int soundy,tpm,tpx,tpcbt;
/**
 * rm is the life gauge before misses. It starts at 50 and moves with each judgment, and the bar
 * shows rm - 5 * miss percent of its full width.
 */
int bgt,bgt1,bgt2,bgtt,cbad,rm;
String strr;	
/**
 * The owning activity. It supplies resources, the screen size, sound players, the player's name
 * and email, the stored top scores and the save call.
 */
Housefull2Activity midlet;

public static Bitmap soundImg,fugulogo, ologo, intro, menubg, btn1, btn2,arl,arr,
selectbg;
	public static Bitmap[][] body;
	public static Bitmap[] mouth,head;
/**
 * Reference head width per character. headx, heady and the fixed pose offsets in drawman and
 * drawgirl are measured at this width; they are scaled by multiplying by the loaded head width and
 * then dividing by this value.
 */
int[] bw = { 68, 70, 72, 71 };
int musicSelectIndex=0;
/**
 * Screen shown while ingame is 0. Its values are the case labels of paint and onTouchEvent: 2 is
 * the main menu, 3 the pause menu, 10 the track list and 20 the character screen.
 */
int introState=0;
/**
 * Pixels the chart scrolls per frame. playagain sets it from the level.
 */
int speed;

/**
 * Rows of the end-of-level menu. They are copied from menucontinue or menuItems6 when the
 * scorecard is left, and both paint and the hit test read them.
 */
String tpmenu[];
String start[] = new String[] {"Start"};
String menucontinue[] = new String[] {"Continue"};
/**
 * Index of the row, portrait or button hit on ACTION_DOWN, or -1 for none. ACTION_UP acts on it
 * and resets it, and paintMenu highlights it in the meantime.
 */
int selectIndex=-1;
	/**
	 * Entries 0 and 2 are rewritten at run time, between "Start Game" and "Continue" and between
	 * "Sound On" and "Sound Off". The code tests those exact strings, so these labels carry state.
	 */
	String[] menuItems = { "Start Game", "Instructions", "Sound On", "Top Score", "Global Scorecard", "About Example Games", "Exit" }; 
	/**
	 * Pause-menu rows. ACTION_UP in introState 3 maps index 0 to resume, 1 to the track list, 2 to
	 * the main menu and 3 to exit.
	 */
	String[] menuItems2 = { "Continue", "New Game", "Main menu", "Exit" };
	String[] menuItems3 = { "Main Menu", "Play Again"};	
	String[] menuItems4 = { "Yes", "No"};
	String[] menuItems5 = { "Back", "Next"};	
	String[] menuItems6 = { "Main Menu", "Submit Score"};

	/**
	 * Track names shown in introState 10. The index of the chosen row is stored in
	 * midlet.musicslt.
	 */
	String[] music = { "Yankee Doodle", "This Land is your land", "Hail to the Chief", "Battle of New Orleans" };
	int mouthid[] = new int[]{R.drawable.man01, R.drawable.man11, R.drawable.man21, R.drawable.man31};
	/**
	 * 0 when the finished level leads on to the next one, 1 when the run is over. It decides what
	 * the first button of end menu 23 does.
	 */
	int overd;
	/**
	 * 0 while the intro and menus run (introState), 1 while a game screen runs (levelchange).
	 */
	int ltime,ingame;

	/**
	 * Rows of the global score table. formatScore writes them on the network thread and introState
	 * 14 draws them; a row that a new reply does not reach keeps its old text.
	 */
	String[] GString = {"","","","","","","","","",""};
	/**
	 * 0 after ACTION_DOWN lands on the Start button of the character screen, -1 otherwise.
	 * ACTION_UP there starts the game when it is 0 and toggles a portrait when it is -1.
	 */
	int startslt = 0;
	/**
	 * Top of the first main-menu button. The title button, the text window and every menu list are
	 * laid out from it.
	 */
	int menusy = 415;
	/**
	 * Mouth offset inside the head for each character, added to the head's position. Unlike headx
	 * and heady, these are not rescaled to the loaded head width.
	 */
	int mouthx[] = { 110, 92, 106, 104 };
	int mouthy[] = { 302, 316, 308, 304 };
	/**
	 * Background per level. playagain reads bgid[levelgame - 1], so levelgame must stay between 1
	 * and 4.
	 */
	int bgid[] = new int[] {R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4};
	
	/**
	 * Play-screen images, as the paint code uses them: bar1 and bar2 are the life-bar frame and
	 * fill, marr1 and marr2 the note heads (marr2 for failed hold notes), parr1 and parr2 the
	 * receptor flashes, and mcarr1 and mcarr2 the hold tails.
	 */
	Bitmap bar1,bar2,marr1,marr2,parr1,parr2,mcarr1,mcarr2,man1head[],
	man2head[],man1act[],man2act[],imgready,imggo,showtxtbg,imglevelup,imggameover,
	manleft,manright,bg,bg1,bg2,bg3,bg4,showtxt[],arro[];
	
	/**
	 * tpfh shifts button labels vertically. tpy is the offset of the instructions text from clipy
	 * and changes every frame while the text scrolls.
	 */
	int tpfh = -4,tpy = 2;
	/**
	 * Size of each portrait frame on the character screen. With photox and photoy, the four frames
	 * form a 2 by 2 grid.
	 */
	int photow = 290, photoh = 377;
	/**
	 * levelgame is the level, from 1 to 4. levelchange picks the game screen: 0 play, 13 or 14
	 * scorecard, 20 level setup, 23 or 24 end menu.
	 */
	int levelgame,levelchange, gametime;
	/**
	 * many is the ground line both dancers stand on. sound is 0 when sound is on and 1 when it is
	 * off.
	 */
	int many,sound;
	/**
	 * Tops of the Start button on the character screen and of the end-of-level menu.
	 */
	int starty = 260,overy = 1000;

	int[] photox = { 45, 389, 50, 389 };
	int[] photoy = { 374, 374, 809, 809 };
	/**
	 * Where each portrait's dancer stands. bx is the frame's horizontal centre and by lies one
	 * body height below the frame's vertical centre, because dancers are drawn bottom-anchored.
	 */
	int[] bx = new int[4];
	int[] by = new int[4];
	/**
	 * 1 for a character picked on the character screen, else 0. It is also passed as the mouth
	 * flag, so picked characters show the lowered mouth.
	 */
	int[] mans = new int[4];
	int[] mant = new int[4];
	/**
	 * mank[c] chooses drawman (0) or drawgirl (1) for character c + 1 during play. Any other value
	 * leaves that dancer undrawn.
	 */
	int[] mank = new int[4];
	/**
	 * Side-dancer animation: manlrst is the phase, manleftx and manrightx the slide step, and
	 * manlrt a tick count for waiting and holding. manmoutht is the mouth flag of both main
	 * dancers.
	 */
	int manleftx,manrightx,manlrt,manlrst,manmoutht;
	/**
	 * Pose counters (0 to 43) and horizontal centres of the two main dancers.
	 */
	int man1t,man1x,man2t,man2x;
	/**
	 * go is the phase of a level: 0 Ready, 1 Go, 2 playing, 3 chart finished, 4 life used up. got
	 * times phases 0 and 1, and gc counts play frames and drives every periodic effect.
	 */
	int go,got,gat1,gc;
	/**
	 * Judgment banners. paint sets showst to 1 with cperfect, 2 with cwow, 3 with cgreat, 4 with
	 * cgood, 5 with cok, 6 with cnotgood and 7 with cbad, then draws showtxt[showst - 1].
	 */
	int showtxtid[] = new int[] {R.drawable.showtxt0, R.drawable.showtxt1, R.drawable.showtxt2, R.drawable.showtxt3,
			R.drawable.showtxt4, R.drawable.showtxt5, R.drawable.showtxt6};
	int arroid[] = new int[] {R.drawable.arro0, R.drawable.arro1};

	/**
	 * Head offset per character (row) and pose group (column), at the reference width bw. The
	 * constructor rescales them in place to the decoded head width. The 18 columns match the 18
	 * pose groups of drawman.
	 */
	int[][] headx =  {
            { 2, 0, 4, 5, 8, -8, 0, 4, 13, 5, 17, 12, -6, -15, 3, 16, 3, 11 },
            { 2, 0, 4, 5, 8, -8, 0, 4, 13, 5, 17, 12, -6, -15, 3, 16, 3, 11 },
            { 0, -2, 2, 3, 6, -10, -2, 2, 11, 3, 15, 10, -8, -13, 1, 14, 1, 9}, 
	    { 0, -2, 2, 3, 6, -10, -2, 2, 11, 3, 15, 10, -8, -13, 1, 14, 1, 9}
        };
	/**
	 * Vertical head offsets from the top of the body image, at the reference width. Negative
	 * values raise the head above the body's top edge.
	 */
	int[][] heady =  {
            { -70, -67, -67, -70, -68, -70, -68,-18, -42, -42, -54, -29, -54, -29, -70, -65, -70, -65 },
            { -70, -67, -67, -70, -68, -70, -68,-18, -42, -42, -54, -29, -54, -29, -70, -65, -70, -65 },
            { -70, -67, -67, -70, -68, -70, -68,-18, -42, -42, -54, -29, -54, -29, -70, -65, -70, -65 },
            { -70, -67, -67, -70, -68, -70, -68,-18, -42, -42, -54, -29, -54, -29, -70, -65, -70, -65 }
        };
	int[] headid =  new int[] {R.drawable.man00, R.drawable.man10, R.drawable.man20, R.drawable.man30};						
	/**
	 * Body frames per character, 24 each. drawman reads act[0] to act[23], and the constructor
	 * decodes every entry.
	 */
	int[][] bodyid = {
            {  R.drawable.ma0, R.drawable.ma1, R.drawable.ma2, R.drawable.ma3, R.drawable.ma4, R.drawable.ma5,
                R.drawable.ma6, R.drawable.ma7, R.drawable.ma8, R.drawable.ma9, R.drawable.ma10, R.drawable.ma11,
                R.drawable.ma12, R.drawable.ma13, R.drawable.ma14, R.drawable.ma15, R.drawable.ma16, R.drawable.ma17, 
                R.drawable.ma18, R.drawable.ma19, R.drawable.ma20, R.drawable.ma21,	R.drawable.ma22, R.drawable.ma23 },
            {  R.drawable.mb0, R.drawable.mb1, R.drawable.mb2, R.drawable.mb3, R.drawable.mb4, R.drawable.mb5,
                R.drawable.mb6, R.drawable.mb7, R.drawable.mb8, R.drawable.mb9, R.drawable.mb10, R.drawable.mb11,
                R.drawable.mb12, R.drawable.mb13, R.drawable.mb14, R.drawable.mb15, R.drawable.mb16, R.drawable.mb17, 
                R.drawable.mb18, R.drawable.mb19, R.drawable.mb20, R.drawable.mb21, R.drawable.mb22, R.drawable.mb23
            },
            {  R.drawable.mc0, R.drawable.mc1, R.drawable.mc2, R.drawable.mc3, R.drawable.mc4, R.drawable.mc5,
                R.drawable.mc6, R.drawable.mc7, R.drawable.mc8, R.drawable.mc9, R.drawable.mc10, R.drawable.mc11,
                R.drawable.mc12, R.drawable.mc13, R.drawable.mc14, R.drawable.mc15, R.drawable.mc16, R.drawable.mc17, 
                R.drawable.mc18, R.drawable.mc19, R.drawable.mc20, R.drawable.mc21, R.drawable.mc22, R.drawable.mc23 
            },
            {  R.drawable.md0, R.drawable.md1, R.drawable.md2, R.drawable.md3, R.drawable.md4, R.drawable.md5,
                R.drawable.md6, R.drawable.md7, R.drawable.md8, R.drawable.md9, R.drawable.md10, R.drawable.md11,
                R.drawable.md12, R.drawable.md13, R.drawable.md14, R.drawable.md15, R.drawable.md16, R.drawable.md17, 
                R.drawable.md18, R.drawable.md19, R.drawable.md20, R.drawable.md21, R.drawable.md22, R.drawable.md23 
            } 
        };
	/**
	 * Touch-key images: imgkey[i][0] is idle and imgkey[i][1] is shown while lane i is pressed.
	 */
	public static Bitmap[][] imgkey;
	int[][] imgkeyid = { {R.drawable.arr_left,R.drawable.arr_left2},{R.drawable.arr_down,R.drawable.arr_down2},
                {R.drawable.arr_up,R.drawable.arr_up2},{R.drawable.arr_right,R.drawable.arr_right2}
            };
	/**
	 * Left edge of each touch key. The constructor sets them so that key i is centred in the i-th
	 * quarter of the screen width.
	 */
	int[] keyx = new int[4];
	int pressed;
	/**
	 * About-page lines, drawn centred one fontsize2 apart by paintString in introState 15.
	 */
	String[] AboutInfo = { 
            "Did you know that",
            "Fugu is a fatal delicacy?",
            "Now experience the same",
            "heart pounding ", 
            "but yet deliciously",
            "prepared menu of games",
            "@ www.examplegames.example.",
            "What are you waiting for?",
            "Get Hooked!"};

/**
 * Instruction lines. Their count times fontsize2 decides whether the instructions page scrolls.
 */
String[] InstructionsInfo = {
     "This is a game of speed and", 
    "timing. Follow the rhythm of",
    "the music and press the arrow",
    "keys when they reach the empty",
    "arrows on top of the screen.",          
    "To score more points, make sure",
    "you press the keys at the 'exact'",
    "moment for a perfect score.",
    "Earn combo points if you hit more",
    "than 5 perfect scores in a row.",
    "There are 2 types of arrows,",
    "single arrows which need a",
    "single key press and joined",
    "arrows where you need to keep",
    "the key pressed and when the last",
    "part of the arrow reaches top.",
    "Keys to be used are buttons",
    "at the bottom of the screen"};
/**
 * Centre of the judgment banner, drawn with anchor 3.
 */
int showtxtx=200,showtxty=440;
	/**
	 * arrotx and arroty are the top-left of the receptor row. Lane offsets, note clips and every
	 * judgment distance are measured from them.
	 */
	Random mRandom = new Random();int arrotx = 430,arroty = 370;
	/**
	 * Receptor flash per lane: 1 flashes for three frames and then clears, 2 stays lit while a
	 * hold note is held. lperfectt counts the flash frames.
	 */
	int[] lperfect = new int[4],lperfectt = new int[4];
		/**
		 * fd is the scroll distance at which a level ends, and playagain recomputes it from the
		 * chart. mctpy[2] records the distance of a failed hold release.
		 */
		int fd=5110,mctpy[] = new int[4];
	
/**
 * Runs on the Timer's own thread, so it requests a redraw with postInvalidate, which may be called
 * from outside the UI thread.
 */
public class RepaintTask extends TimerTask {

		@Override
		public void run() {
			postInvalidate();
		}
	}

	/**
	 * Chart note codes. The tens digit picks the lane: 4, 8, 2 or 6 for lanes 0 to 3, the same
	 * numbers as the lanes' press codes in dir. A units digit of 1 is a tap note and 2 to 9 a hold
	 * note, whose end lies (digit + 1) * 16 px below a point 30 px under its head; e.g. code 46
	 * gives 112 px.
	 */
	int[] marrst1 = new int[] { 41, 21, 61, 81, 41, 41, 81, 21, 86, 61, 61, 41, 41, 21, 81, 41, 61, 46, 21, 61,
										81, 41, 81, 21, 86, 61, 61, 41, 41, 21, 41, 61, 49, 61, 81, 41, 41, 61, 21,
										81, 81, 46, 26, 86, 41, 25, 61, 45, 81, 21, 41, 21, 86, 41, 61, 81, 21, 29 };
	/**
	 * Chart positions, paired by index with marrst1 (58 entries each). playagain doubles them, so
	 * note i enters the bottom of the screen after 2 * marry1[i] px of scroll. fd is taken from
	 * the last entry, which must stay the largest.
	 */
	int[] marry1 = new int[] { 0, 30, 60, 90, 120, 145, 175, 200, 250, 320, 360, 390, 430, 465, 495, 520, 550, 595,
										685, 715, 735, 755, 790, 810, 845, 925, 955, 980, 995, 1010, 1040, 1070, 1090,
										1210, 1240, 1270, 1300, 1330, 1355, 1380, 1410, 1430, 1500, 1575, 1650, 1680,
										1750, 1770, 1840, 1870, 1900, 1925, 1950, 2030, 2060, 2080, 2100, 2150 };
	/**
	 * Per-level copies of the chart made by playagain, plus marrck, the judgment state of each
	 * note.
	 */
	int[] marrst,marrck, marry;
/**
 * marrtpy is the scroll so far in pixels. A note's top is drawn at marry - marrtpy + h, so it
 * starts below the screen and rises.
 */
int marrt,marrtpy;
/**
 * Key state per lane: 0 idle; 4, 8, 2 or 6 while lane 0, 1, 2 or 3 is pressed; the same code plus
 * 10 once released.
 */
int dir[] = new int[4];

/**
 * Drives the repaint loop and is cancelled when the view leaves its window.
 */
Timer timer;

/**
 * Decodes every bitmap the game uses and derives the layout from the screen size, so midlet.w,
 * midlet.h and midlet.res must be ready first. The repaint timer starts last: its first tick comes
 * after 100 ms, then one every 100 ms.
 */
public IntroView1280(Context context,Housefull2Activity midlet) {
		super(context);
		this.midlet = midlet;
		w = midlet.w;
		h = midlet.h;
		soundImg = BitmapFactory.decodeResource(midlet.res,R.drawable.sound);
		fugulogo = BitmapFactory.decodeResource(midlet.res,R.drawable.loading);
		ologo = BitmapFactory.decodeResource(midlet.res,R.drawable.fugulogo);
		intro = BitmapFactory.decodeResource(midlet.res,R.drawable.intro);
		menubg = BitmapFactory.decodeResource(midlet.res,R.drawable.menu);
		btn1 = BitmapFactory.decodeResource(midlet.res,R.drawable.btn0);
		btn2 = BitmapFactory.decodeResource(midlet.res,R.drawable.btn1);
		arl = BitmapFactory.decodeResource(midlet.res,R.drawable.arl);
		arr = BitmapFactory.decodeResource(midlet.res,R.drawable.arr);selectbg = BitmapFactory.decodeResource(
				midlet.res,R.drawable.selectbg);
		
		head = new Bitmap[4];mouth = new Bitmap[4];
		body = new Bitmap[4][]; 
		for(int i=0;i<4;i++){
			head[i] = BitmapFactory.decodeResource(midlet.res,headid[i]);
			mouth[i] = BitmapFactory.decodeResource(midlet.res,mouthid[i]);
			body[i] = new Bitmap[bodyid[i].length]; 
			for(int j=0;j<body[i].length;j++){
			body[i][j] = BitmapFactory.decodeResource(midlet.res,bodyid[i][j]);
			}
			// scale the head offsets to the width of the loaded head image
			for(int k=0;k<headx[i].length;k++){
				// For example, if character 1's head decodes 102 px wide against bw 68, an offset
				// of 8 becomes 8 * 102 / 68 = 12, and -15 becomes -22, because integer division
				// truncates toward zero.
				headx[i][k] =  headx[i][k]*head[i].getWidth()/bw[i];
				heady[i][k] =  heady[i][k]*head[i].getWidth()/bw[i];
				}
		} 
		bar1 = BitmapFactory.decodeResource(midlet.res,R.drawable.bar1);
		bar2 = BitmapFactory.decodeResource(midlet.res,R.drawable.bar2);
		marr1 = BitmapFactory.decodeResource(midlet.res,R.drawable.marr1);
		marr2 = BitmapFactory.decodeResource(midlet.res,R.drawable.marr2);
		parr1 = BitmapFactory.decodeResource(midlet.res,R.drawable.parr1);
		parr2 = BitmapFactory.decodeResource(midlet.res,R.drawable.parr2);
		mcarr1 = BitmapFactory.decodeResource(midlet.res,R.drawable.mcarr1);
		mcarr2 = BitmapFactory.decodeResource(midlet.res,R.drawable.mcarr2);
		imgready = BitmapFactory.decodeResource(midlet.res,R.drawable.imgready);
		imggo = BitmapFactory.decodeResource(midlet.res,R.drawable.imggo); 
		showtxtbg = BitmapFactory.decodeResource(midlet.res,R.drawable.showtxtbg);
		imglevelup = BitmapFactory.decodeResource(midlet.res,R.drawable.imglevelup);
		imggameover = BitmapFactory.decodeResource(midlet.res,R.drawable.imggameover);
		manleft = BitmapFactory.decodeResource(midlet.res,R.drawable.manleft);
		manright = BitmapFactory.decodeResource(midlet.res,R.drawable.manright);
		  showtxt = new Bitmap[7];arro = new Bitmap[2]; 
		  for(int i=0;i<arro.length;i++){
			  arro[i] = BitmapFactory.decodeResource(midlet.res, arroid[i]);		  
		  }
			for(int i=0;i<showtxt.length;i++){
			  showtxt[i] = BitmapFactory.decodeResource(midlet.res, showtxtid[i]);		  
		  }
			// The by value reads body[i][0], so the body frames must be decoded before this loop.
			for (int i = 0; i < bx.length; i++) {
			// For frame 0, bx = 45 + 290 / 2 = 190 and by = 374 + 188 + body height. The dancer
			// drawn bottom-centred there has its body centred in the frame.
			bx[i] = photox[i % 4] + photow / 2;
			by[i] = photoy[i % 4] + photoh / 2 + body[i][0].getHeight();
			}
			 // One row per arrow key, two images each.
			 imgkey = new Bitmap[4][2];
			for(int i = 0 ; i < 4 ; i++)
			{
				for(int j = 0 ; j < 2 ; j++)
				{
					imgkey[i][j] = BitmapFactory.decodeResource(midlet.res,imgkeyid[i][j]);
				}
			}
			// With w = 720 and a 120 px wide key, the keys start at 90 - 60 = 30, 210, 390 and
			// 570. All four keys are placed and later hit-tested with the size of imgkey[0][0].
			keyx[0] = w/8 - imgkey[0][0].getWidth()/2;
			keyx[1] = w/8 + w/4 - imgkey[0][0].getWidth()/2;
			keyx[2] = w/8 + w/2 - imgkey[0][0].getWidth()/2;
			keyx[3] = w/8 + w/2 + w/4 - imgkey[0][0].getWidth()/2;
			// The keys sit 5 px above the bottom edge of the screen.
			keyy = h - imgkey[0][0].getHeight() - 5;

			// The spacing is a fixed 111 px and is not derived from the button height.
			menuspace = 111;

		// The sound question's first button starts at the bottom edge of the sound image, which is
		// drawn centred on the screen.
		soundy = h/2 + soundImg.getHeight()/2;
		// The text window starts half a text line below the first button and ends one text line
		// above the screen bottom. For example, with a 90 px button and h = 1280: clipy = 415 + 90
		// + 21 = 526 and cliph = 1280 - 42 - 526 = 712.
		clipy = menusy+btn1.getHeight()+fontsize2/2;cliph = h - fontsize2 - clipy;
		
setFocusable(true);	
		timer = new Timer();
		// The first repaint comes after 100 ms, then one every 100 ms until onDetachedFromWindow
		// cancels the timer.
		timer.schedule(new RepaintTask(), 100, 100);
	}

	// The view leaves its window when the activity is destroyed: its repaint timer stops then.
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		timer.cancel();
	}

/**
 * Creates the shared paint on the first draw, loading its typeface from the assets through the
 * activity class's asset manager, then hands the canvas to paint. The font metrics in fm are taken
 * once, at fontsize.
 */
@Override
protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (paint == null) {
			paint = new Paint();
			paint.setTypeface(Typeface
					.createFromAsset(Housefull2Activity.manager,"arial.ttf"));
			paint.setAntiAlias(true);
			paint.setTextSize(fontsize);
			fm = paint.getFontMetrics();
			setLongClickable(true);
		}
		paint(canvas);
	}

	  /**
	   * Draws one frame and moves the shown state forward, so it is the game loop: no other method
	   * advances animations, scrolling or judgments. ingame selects the menu branch (introState)
	   * or the game branch (levelchange).
	   */
	  public void paint ( Canvas g )
	  {
	      switch ( ingame )
		    {
		      case 0:
		    	  switch ( introState )
		    	  {
		    	      case 0:
		    	    	  	doSetColorRgb(255,255,255);
		    	            fillRect(g, 0, 0, w, h);
		    	    		// Anchor 3 centres the logo on the screen; the bar is drawn below it,
		    	    		// 20 px above the bottom edge.
		    	    		drawBitmap(g, fugulogo, w/2,h/2,3);
	    		    		doSetColorRgb(10,65,240);
	    		    		 fillRect(g, w/2-w/4,h-20,w/2,8);
	    		    		 doSetColorRgb(255,0,0);
	    		    		 fillRect(g, w/2-w/4,h-20,count,8);
	    		    		// With w = 720, the bar is 360 px long and grows 5 px per frame, so it
	    		    		// fills after 72 frames, about 7 s at the 100 ms repaint rate, before
	    		    		// introState moves on to 109.
	    		    		if(count+5<w/2)
	    		    		     count+=5;
	    		    		else
	    		    		{
	    		    			count=w/2;
	    		    			introState = 109;
	    		    			// count is cleared because state 109 reuses it for its own bar.
	    		    			count=0;
	    		    		}
		    	             break;
		    	       case 1:
		    	    	   // The intro picture waits for a tap; ACTION_UP then moves to 1110.
		    	    	   drawBitmap(g, intro, 0,0,20);
		    	             break;
		    	       case 3:
		    	             drawBitmap(g, menubg, 0,0,20);
			    	    	// The pause menu is drawn one row lower than the main menu, matching
			    	    	// its hit test in onTouchEvent.
			    	    	paintMenu(g,menuItems2, selectIndex, menusy+menuspace);
		    	             break;
		    	       case 2:
		    	    	   // The sound flag is derived again from the menu label on every frame.
		    	    	   // "Sound Off" gives sound 1 and pauses the menu track if it is playing.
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
		    	    	   // The title sits where the top button would be, and the track list
		    	    	   // starts one menuspace lower.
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
		    	    	   // The clip hides any instruction line outside the window from clipy to
		    	    	   // clipy + cliph while tpy moves the text.
		    	    	   setClip(g, 0, clipy, w, cliph);
		    	    	   paintString(g,InstructionsInfo,w/2,clipy+tpy,fontsize2);
		    	    	    restoreSetClip(g);

		    	    	   // scroll the instructions up while they are taller than the clip area
		    	    	   if(clipy+InstructionsInfo.length*fontsize2>clipy+cliph){
		    	    	   // tpy falls by 42 / 8 = 5 px per frame until the last line has passed
		    	    	   // above clipy, i.e. tpy <= -756 for 18 lines, and then restarts at
		    	    	   // cliph, below the window.
		    	    	   if(clipy+InstructionsInfo.length*fontsize2+tpy>clipy){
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
		    	    	   // Rank rows start two button heights below menusy and are fontsize2
		    	    	   // apart; the header row uses the same baseline.
		    	    	   int tpy2=menusy+fontsize2+btn2.getHeight()*2;
		    	    	   paint.setTextAlign(Paint.Align.LEFT);
		    	    	   paint.setTextSize(fontsize2);
		    	    	   g.drawText("Top5",20,menusy+fontsize2+btn2.getHeight()*2,paint);
		    	    	   g.drawText("Score",w/2,menusy+fontsize2+btn2.getHeight()*2,paint);

		    	    	   for(int i=0;i<5;i++){
		    	    		   g.drawText(""+(i+1),20, tpy2+fontsize2, paint);
		    	    	       g.drawText(""+midlet.topscore1[i],w/2, tpy2+fontsize2, paint);
		    	    	       // Each separator lies 2 px below the previous baseline, so it runs
		    	    	       // above the rank it belongs to. midlet.topscore1 must hold at least
		    	    	       // five entries.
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
			    	    	   // subst is 1 while getscore runs on its thread, so the table shows
			    	    	   // only after the reply has been stored.
			    	    	   if(subst==0)
				    	    	   {
			    	    		   for(int i=0;i<GString.length;i++){
				    	    		   g.drawText(GString[i],w/2,fontsize2+tpy3+(fontsize2+1)*i,paint);
				    	    		   // Separators go between rows only, so nine lines are drawn
				    	    		   // for the ten entries.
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
		    	    	   midlet.onDestroy();
		    	    	   break;
		    	       case 20:
		    	    	   doSetColorRgb(255,255,255);
		    	            fillRect(g, 0, 0, w, h);
		    	            drawBitmap(g, selectbg,0,0,20);
		    	    	   // Each character is drawn in pose 0 and clipped to its own frame, so
		    	    	   // body parts cannot spill into the neighbouring portraits.
		    	    	   for(int i=0;i<4;i++){
		    	    		   setClip(g, photox[i], photoy[i], photow, photoh);
		    	        	  drawman(g ,body[i],head[i],mouth[i],bx[i],by[i],0,i+1,mans[i]);
		    	        	  restoreSetClip(g);
		    	    	   }
		    	    	  // The Start button appears only once two dancers are picked, matching
		    	    	  // the cman == 2 test in the hit test.
		    	    	  if(cman==2){
		    	          paintMenu(g, start, startslt,starty);
		    	    	  }
		    	    	  break;
		    	       case 30:
		    	    	   drawBitmap(g, menubg, 0,0,20);
		    	    	   break;
		  		    	   // count goes up by 5 before drawing and again in the bar check, so this
		  		    	   // bar moves 10 px per frame and fills in half the frames of state 0 (36
		  		    	   // with w = 720).
		  		    	   case 109:
				  		    	  doSetColorRgb(255,255,255);
		 	    	            fillRect(g, 0, 0, w, h);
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
		  		    	   // Asks whether to play with sound; the answer rows start at soundy.
		  		    	   drawBitmap(g, soundImg, w/2, h/2,3);
		  		    	 paint.setTextSize(fontsize);
		    	    	   paintMenu(g, menuItems4, selectIndex,soundy);
		  		    	      break;
				  		    	   case 1110:
				  		    		   // Frees the splash images once the intro is done. They are
				  		    		   // static and are not decoded again, so states 0, 1, 109 and
				  		    		   // 110 must not be shown after this.
				  		    		   fugulogo.recycle();
				  		    		   ologo.recycle();
				  		    		 soundImg.recycle();
				  		    		   intro.recycle();
				  		    		   System.gc();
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
	      // cdman1 and cdman2 are 1-based, hence the -1; the character screen only lets the game
	      // start once both are set.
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
	                 // Waiting phase: manlrt advances on every 10th play frame, and the tick after
	                 // it reaches 12 sends a dancer in, about 130 frames after the last one left.
	                 case 0:
	                	 if(go==2&&gc%10==0){
	                	 if(manlrt<12)
	                		 manlrt++;
	                	 else
	                	 {
	                		 manrightx=0;
	                		 manleftx=0;
	                		 manlrt=0;
	                		 // nextInt() % 2 is -1, 0 or 1, so its absolute value plus 1 gives 1
	                		 // (left dancer) or 2 (right dancer).
	                		 manlrst=Math.abs(mRandom.nextInt()%2)+1;
	                		 }
	                	 }
	                	 break;
	                 case 1:
	                	 // Anchor 36 puts the image's bottom-left at x. x starts one image width
	                	 // left of the screen and gains a fifth of the width per frame; for a 200
	                	 // px image: -200, -160, ..., 0.
	                	 drawBitmap(g, manleft, 0-manleft.getWidth()+manleftx*manleft.getWidth()/5,h+20, 36);
	                	 if(manleftx<5)
	           		 manleftx++;
	           		  else
	           			 manlrst=3;
	                	 break;
	                 case 2:
	                	 // Anchor 40 puts the bottom-right at x. It starts at w + width, so the
	                	 // image is just off the right edge, and slides in by a fifth of its width
	                	 // per frame.
	                	 drawBitmap(g, manright, w+manright.getWidth()-manrightx*manright.getWidth()/5,h+20, 40);
	                	 if(manrightx<5)
	                		 manrightx++;
	                	 else
	                		 manlrst=4;
	                	 break;
	                 case 3:
	                	 // Fully in view for three ticks of the 10-frame clock before the exit
	                	 // starts.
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
	                	 // Dividing by 10 here means the first exit frame draws the image half
	                	 // off-screen (x = -width/2 at manleftx 5), then it leaves over 5 more
	                	 // frames.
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

	              // A banner lasts 6 frames (showstt 0 to 5); each new judgment resets showstt and
	              // so restarts it.
	              if(showst>0){
	            	  drawBitmap(g,showtxt[showst-1],showtxtx,showtxty,3);
	            	  // showtxtbg is drawn over the banner on even frames only, which makes it
	            	  // flicker.
	            	  if(gc%2==0)
	            	  drawBitmap(g,showtxtbg,showtxtx,showtxty,3);
	            	  if(showstt<5)
	                  showstt++;
	            	  else{
	                 showst=0;
	            	  showstt=0;
	            	  }
	              }

	              // arro[1] shows on frames where gc is a multiple of 3, before the chart ends;
	              // the else branch returns to arro[0] on all other frames.
	              if(gc%3==0&&go<3)
	               {
	                	if(arrot==0)
	                		arrot=1;
	                	else arrot=0;
	                }else arrot=0;

	              drawBitmap(g, arro[arrot],arrotx,arroty,20);
	              // The flash images span the whole receptor row; the clip at arrotx - 2 + 60 * i
	              // shows only lane i's slot.
	              for(int i=0;i<lperfect.length;i++){
	            	switch(lperfect[i]){
		              case 1:
		            	  setClip(g,arrotx-2+i*60,arroty-2,64,60);
		            	  if(gc%2==0)
		            	  drawBitmap(g,parr1,arrotx-2,arroty-2,20);
		            	  else
		            		  drawBitmap(g,parr2,arrotx-2,arroty-2,20);
		            	  restoreSetClip(g);
		            	  // Flash state 1 lasts three frames (lperfectt 0, 1, 2) and then returns
		            	  // to 0.
		            	  if(lperfectt[i]<2)
		                   lperfectt[i]++;
		                  else
		                   { lperfect[i]=0;
		            	     lperfectt[i]=0;
		                   }
	            	  break;
		              case 2:
		            	  // State 2 has no timeout; it stays until the hold note resolves and sets
		            	  // lperfect to 1.
		            	  setClip(g,arrotx-2+i*60,arroty-2,64,60);
		            	  drawBitmap(g,parr2,arrotx-2,arroty-2,20);
		            	  restoreSetClip(g);
		            	  break;
		             default:
		            	 break;
		              }
	              }

	               // Every chart note is visited on every frame, whether on screen or not. The
	               // four range tests below send it to its lane; positions come only from marrtpy,
	               // so these branches draw and judge but never move a note.
	               for(int i=0;i<marrst.length;i++){
	            	   // first lane: 41 is a tap note, 42..49 a hold note
	            	   if(marrst[i]>40&&marrst[i]<50){
	            		   // marrck for tap notes: 0 waiting, 1 judged below perfect or missed
	            		   // (still drawn as it scrolls away), -1 hit perfectly (no longer drawn).
	            		   if(marrst[i]==41){
	            			   if(marrck[i]>=0){
	            				   // Only notes whose top lies within half a screen above or below
	            				   // the screen are drawn; with h = 1280 that is tops from -639 to
	            				   // 1919.
	            				   if(marry[i]-marrtpy+h>-h/2&&marry[i]-marrtpy+h<h+h/2){
	            					   // marr1 holds the four lanes side by side. Drawn from the
	            					   // lane-0 origin, the clip window shows this lane's 56 px
	            					   // column; the other lanes clip 56, 112 and 168 px further
	            					   // right.
	            					   setClip(g,arrotx+2,marry[i]-marrtpy+h,56,56);
	            					   drawBitmap(g,marr1,arrotx+2,marry[i]-marrtpy+h,20);
	            					   restoreSetClip(g);
	            				   }
	            				   if(marrck[i]==0){
	            					   // The distance is the receptor centre minus the note
	            					   // centre, positive once the note has risen past. More than
	            					   // 28 px while still waiting counts as a miss; with arroty
	            					   // 370, a 60 px receptor and a 56 px note, that is a note
	            					   // top above 344.
	            					   if(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2)>28){
	            						   cbad++;
	            						   tpcbt=0;
	            						   marrck[i]=1;
	            						   showstt=0;
	            						   miss++;
	            						   showst=7;
	            					   }
	            					   // dir[0] stays 4 for as long as the key is down, so a held
	            					   // key judges any waiting lane-0 note that comes within 28
	            					   // px, not only one present at the moment of the touch.
	            					   if(dir[0]==4){
	            						   // The distance is checked against the judgment ranges
	            						   // in order, and the first match wins. 0 to 10 px scores
	            						   // perfect and over 10 up to 15 scores wow. For example,
	            						   // a receptor at arroty=100 with a 60 px arrow has its
	            						   // centre at 130. A 56 px note whose top is at 96 has
	            						   // its centre at 124, which is 6 px away, so it scores
	            						   // perfect.
	            						   if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>=0&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=10){
	            							   // tpcbt counts perfects in a row. From the 5th
	            							   // perfect in a row on, each perfect adds one cbt,
	            							   // worth 300 points; wow, great, good, not good and
	            							   // miss reset the run.
	            							   tpcbt++;
	            							   if(tpcbt>=5)
	            								   cbt++;
	            							   cperfect++;
	            							   // rm moves with the judgment: +3 for perfect, +2
	            							   // wow, +1 great or good, 0 ok, -1 not good.
	            							   rm+=3;
	            							   lperfect[0]=1;
	            							   lperfectt[0]=0;
	            							   // -1 removes the note from the screen; the lower
	            							   // judgments set 1 and leave it drawn.
	            							   marrck[i]=-1;
	            							   showstt=0;
	            							   showst=1;
	            						   }else if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>10&&
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=15){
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
	            							   // An ok hit changes neither rm nor tpcbt, so a
	            							   // perfect run continues through it.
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
	            			   // marrck for hold notes: 0 head waiting, 1 head hit and key held, 2
	            			   // head missed or judged not good, 3 released too far from the end,
	            			   // -1 finished. Only states 0 to 3 are drawn.
	            			   switch(marrck[i]){
	            			   case 0:
	            				   if(marry[i]-marrtpy+h>-h/2&&marry[i]-marrtpy+h<h+h/2){
	            					   // The tail is drawn first and the head on top of it. The
	            					   // tail starts 30 px below the head's top, and its clip and
	            					   // offset both use mcarr1's height minus (digit + 1) * 16.
	            					   setClip(g,arrotx+2,marry[i]+30-marrtpy+h,56,mcarr1.getHeight()-(marrst[i]-40+1)*16);
	            					   drawBitmap(g,mcarr1,arrotx+2,marry[i]+30-marrtpy+h-(mcarr1.getHeight()-(marrst[i]-40+1)*16),20);
	            					   restoreSetClip(g);
	            					   setClip(g,arrotx+2,marry[i]-marrtpy+h,56,56);
	            					   drawBitmap(g,marr1,arrotx+2,marry[i]-marrtpy+h,20);
	            					   restoreSetClip(g);
	            				   }
	            				   // A head hit within 22 px moves the note to held (marrck 1) and
	            				   // keeps the receptor lit; 22 to 28 px counts as not good and
	            				   // drops it to state 2. Here 15 to 18 px counts as good and 19
	            				   // to 22 as ok.
	            				   if(dir[0]==4){
	            					   if(Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))>=0&&
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=10){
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
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=15){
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
	            						   marrck[i]=2;
	            					   }
	            				   }
	            				   // Checked after the key test: a head that passes more than 28
	            				   // px unjudged is set to state 2 and counted as a miss, which
	            				   // costs life.
	            				   if(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2)>28){
	            					   cbad++;
	            					   tpcbt=0;
	            					   marrck[i]=2;
	            					   showstt=0;
	            					   miss++;
	            					   showst=7;
	            				   }
	            				   break;
	            			   // Held state: the clip starts at arroty + 30, so the tail shows
	            			   // only below the receptor row, and the lane's receptor stays lit
	            			   // with parr2.
	            			   case 1:
	            				   setClip(g,arrotx+2,arroty+30,56,h-(arroty+30));
	            				   drawBitmap(g,mcarr2,arrotx+2+2,marry[i]+30-marrtpy+h-(mcarr1.getHeight()-(marrst[i]-40+1)*16),20);
	            				   restoreSetClip(g);
	            				   setClip(g,arrotx-2,arroty-2,62,60);
	            				   drawBitmap(g,parr2,arrotx-2,arroty-2,20);
	            				   restoreSetClip(g);
	            				   // dir[0] becomes 14 on ACTION_UP. The release is judged by the
	            				   // distance between the receptor's bottom edge and the tail end;
	            				   // e.g. arroty 370 with a 60 px receptor gives 430, and a code
	            				   // 46 note with its top at 300 ends at 300 + 30 + 112 = 442, 12
	            				   // px away, which scores wow.
	            				   if(dir[0]==14){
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
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-40+1)*16))<=15){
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
	            					   // dir is cleared so that the release is judged only once;
	            					   // the lane key shows its idle image again.
	            					   dir[0]=0;
	            				   }
	            				   // Still held after the tail end has risen past the receptor's
	            				   // bottom edge: the note is closed as bad and counted as a miss.
	            				   if(marrck[i]==1&&arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-40+1)*16)>0){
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
	            			   // States 2 and 3 are only drawn. The clip x adds up to arrotx,
	            			   // while mcarr1 is drawn 226 px further left, and marr2 marks the
	            			   // head as failed.
	            			   case 2:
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
	            		   // Lane 1 repeats lane 0 with press code 8, release code 18 and
	            		   // lperfect[1]. Its image column lies 56 px right of lane 0's, and its
	            		   // strip is drawn at arrotx + 4.
	            		   if(marrst[i]==81){
	            			   if(marrck[i]>=0){
	            				   if(marry[i]-marrtpy+h>-h/2&&marry[i]-marrtpy+h<h+h/2){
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
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=15){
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
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=15){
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
	            				   // 18 is lane 1's release code: 8 plus the 10 that ACTION_UP
	            				   // adds.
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
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-80+1)*16))<=15){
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
	            				   if(marrck[i]==1&&arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-80+1)*16)>0){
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
	            					   // The clip x adds up to arrotx + 60, while mcarr1 is drawn
	            					   // at arrotx - 224, 284 px further left.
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
	            		   // Lane 2 repeats the same logic with press code 2, release code 12 and
	            		   // lperfect[2]. Its column is 112 px right of lane 0's, and its strip is
	            		   // drawn at arrotx + 6.
	            		   if(marrst[i]==21){
	            			   if(marrck[i]>=0){
	            				   if(marry[i]-marrtpy+h>-h/2&&marry[i]-marrtpy+h<h+h/2){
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
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=15){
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
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=15){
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
	            				   // 12 is lane 2's release code: 2 plus the 10 added on
	            				   // ACTION_UP.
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
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-20+1)*16))<=15){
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
	            				   if(marrck[i]==1&&arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-20+1)*16)>0){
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
	            		   // Lane 3 repeats the same logic with press code 6, release code 16 and
	            		   // lperfect[3]. Its column is 168 px right of lane 0's, and its strip is
	            		   // drawn at arrotx + 10.
	            		   if(marrst[i]==61){
	            			   if(marrck[i]>=0){
	            				   if(marry[i]-marrtpy+h>-h/2&&marry[i]-marrtpy+h<h+h/2){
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
	            								   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=15){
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
	            							   Math.abs(arroty+arro[0].getHeight()/2-(marry[i]-marrtpy+h+marr1.getHeight()/2))<=15){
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
	            				   // 16 is lane 3's release code: 6 plus the 10 added on
	            				   // ACTION_UP.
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
	            							   &&Math.abs(arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-60+1)*16))<=15){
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
	            				   if(marrck[i]==1&&arroty+arro[0].getHeight()-(marry[i]+30-marrtpy+h+(marrst[i]-60+1)*16)>0){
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
	       // The Ready and Go banners each last 21 frames (got 0 to 20). gc and the scroll only
	       // move once go reaches 2.
	       switch(go){
	    	   case 0:
	    		   drawBitmap(g,imgready,w/2,h/2,3);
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
	    		   // gc runs from 1 to 10000 and then wraps to 1. It advances only in phase 2, so
	    		   // in other phases the modulo tests give the same result on every frame.
	    		   if(gc<10000)
	         	  	gc++;
	         	  else
	         		  gc=1;

			 		// The dancers' mouths toggle every 6 frames; marrt below cycles from 0 to 3,
			 		// one step every 3 frames.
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

			 		// The scroll continues until marrtpy reaches fd. Dancer poses advance on every
			 		// second frame and wrap from 43 back to 0, the range that drawman covers.
			 		if(marrtpy<fd)
			       {
			         if(gc%2==0)
			         {
			 		if(man1t<43)
			 			man1t++;
			         else
			        	 man1t=0;
			         if(man2t<43)
			      			man2t++;
			  	        else
			  	        	man2t=0;
			         }
			         marrtpy+=speed;
			       }else{
			    	   man1t=0;
			  	         man2t=0;
			    	   // At the end of the chart both dancers return to pose 0, and phase 3 shows
			    	   // level-up or game over.
			    	   go=3;
			       }
	    	   break;
	    	   case 3:
	    	   	// The game track is stopped on every frame of this phase. Levels 1 to 3 show the
	    	   	// level-up image; the end of level 4 shows game over.
	    	   	if(sound==0)
	    		 {
	    	  	     midlet.stopgamesound();
	    	        }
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
	       // For example, 7 perfects in a row (cbt 3), 2 wows and 1 bad give 900 + 700 + 160 - 100
	       // = 1660. The counters belong to this level only, because playagain zeroes them, and
	       // the result is clamped at 0.
	       lscore=cbt*300+cperfect*100+cwow*80+cgreat*50+cgood*30-
	              cnotgood*50-
	              cbad*100;
	       if(lscore<0)
	    	   lscore=0;

	       // Keys are drawn only while playing. dir 1 to 9 (pressed) shows the pressed image; 0
	       // and the release codes 12 to 18 show the idle one.
	       if(go==2){
	      // The game track is requested on every frame of phase 2 while sound is on.
	      if(sound==0)
	    	  midlet.playgamesound();

	      for(int i=0;i<4;i++){
	    	  if(dir[i]>0&&dir[i]<10)
	    	  drawBitmap(g,imgkey[i][1], keyx[i], keyy,20);
	    	  else
	    		  drawBitmap(g,imgkey[i][0],keyx[i],keyy,20);
	      }
	       }
	       // life bar; the game is over once it runs empty
	       drawBitmap(g,bar1, w/2-bar1.getWidth()/2,0,20);
	       // Fill width = bar2 width * (rm - 5 * miss) / 100, capped at the full width; e.g. width
	       // 400, rm 62 and miss 2 give 400 * 52 / 100 = 208 px. A result of 0 or less after
	       // integer division sets go to 4, ending the level as game over.
	       if(bar2.getWidth()*(rm-miss*5)/100>0){
	    	   if(bar2.getWidth()*(rm-miss*5)/100>=bar2.getWidth())
	       setClip(g,w/2-bar1.getWidth()/2+23,64,bar2.getWidth(),bar2.getHeight());
	    	   else
	    		   setClip(g,w/2-bar1.getWidth()/2+23,64,bar2.getWidth()*(rm-miss*5)/100,bar2.getHeight());
	    	   }
	       	else
	       	{
	       // The zero-width clip is still saved, so the restoreSetClip below pairs with it in both
	       // branches.
	       setClip(g,w/2-bar1.getWidth()/2+23,64,0,bar2.getHeight());
	     go=4;
	       	}
	       drawBitmap(g,bar2,w/2-bar1.getWidth()/2+23,64,20);
	    		   restoreSetClip(g);

	    		   doSetColorRgb(215,15,35);
	    		   paint.setTextSize(fontsize*2);
	    		   paint.setTextAlign(Paint.Align.CENTER);
	    		   // The shown total is the banked score of earlier levels plus this level's live
	    		   // lscore.
	    		   g.drawText(""+(score+lscore),w/2,bar1.getHeight()+fontsize*2,paint);
	    	   break;
		    // Scorecard for the finished level: 13 after the chart ends, 14 after the life bar
		    // runs out. Each judgment counter is shown under its own label.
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
		    // Level setup runs for one frame: playagain resets the level, and play starts at go 0.
		    case 20:
		    	playagain();
		    	levelchange=0;break;
		    // score already includes this level's lscore, added on the tap after go 3 or 4, so
		    // TOTAL SCORE is the run total. The combo line shows only the cbt * 300 part of it.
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

	
	/**
	 * Draws s as a column of buttons from y down, menuspace apart. Row focus gets btn2 and red
	 * text, the other rows btn1 and blue text; a focus of -1 highlights nothing. With y = 415 the
	 * rows start at 415, 526, 637 and so on.
	 */
	public void paintMenu(Canvas g,String[]s,int focus,int y){
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(fontsize);
		for(int i=0;i<s.length;i++){
			// anchor 17: top edge, horizontally centred
			if(i==focus){
				drawBitmap(g, btn2, w/2, y+menuspace*i, 17);
				doSetColorRgb( 215, 15, 35);
				g.drawText(s[i],w/2, y+menuspace*i+btn2.getHeight()/2+fontsize/2+tpfh, paint);
	
			}else{
				drawBitmap(g, btn1, w/2, y+menuspace*i, 17);
				doSetColorRgb( 10, 65, 240);
				g.drawText(s[i],w/2, y+menuspace*i+btn2.getHeight()/2+fontsize/2+tpfh, paint);
			}

		}
	}
	/**
	 * Draws centred lines texth apart at x, using the paint's current text size, so the caller
	 * sets that size to match texth.
	 */
	public void paintString(Canvas g,String[]s,int x,int y,int texth){
		paint.setTextAlign(Paint.Align.CENTER);
		for(int i=0;i<s.length;i++){
			// The first line's baseline sits one texth below y.
			g.drawText(s[i], x, y+i*texth+texth, paint);
		}

	}

	/**
	 * Puts score into the five stored top scores if it beats the lowest, keeps them in descending
	 * order and rebuilds the '|'-joined string. savedata runs in either case. Every stored entry
	 * must parse as an integer.
	 */
	void checktopscore(){


		// For example, with [900, 700, 500, 300, 100] and a score of 400: the last slot becomes
		// 400, the first pass swaps it with 300, the second pass makes no swap and stops, giving
		// [900, 700, 500, 400, 300].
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
				if(xch1==0)
					break;
			}

			// The rebuilt string puts '|' between entries but not after the last one, e.g.
			// "900|700|500|400|300".
			midlet.top5score = "";
			for(int i= 0;i<midlet.topscore1.length;i++){
				if(i<midlet.topscore1.length-1)
					midlet.top5score += midlet.topscore1[i]+"|";
				else
					midlet.top5score += midlet.topscore1[i];
			}

		}
		midlet.savedata();
	}

	/**
	 * Only records what was touched. ACTION_DOWN works out which row, portrait or key was hit,
	 * ACTION_UP acts on that, and the next paint shows the result. Touches outside 0..w and 0..h
	 * are ignored, and every event is reported as handled by returning true.
	 */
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
							// All keys are tested with the size of lane 0's idle image. The codes
							// written, 4, 8, 2 and 6, match the tens digits of each lane's chart
							// codes.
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
						// End-menu rows start at overy; each row's hit area is the button width by
						// menuspace high.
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

						// Each main-menu row's hit area is the button width by menuspace high,
						// starting at the row's button top. The first match ends the search.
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
							// States 3 and 10 draw their rows one menuspace lower; menuItems2 has
							// four rows, as many as the track list.
							if(Rect.isPointInRect( x, y, w/2-btn1.getWidth()/2, menusy+menuspace*1+menuspace*i, btn1.getWidth(), menuspace)){
								selectIndex =i;
								break;
							}
						}
						break;
					case 20:
						tpx = (int) x;
						// The Start button is tested before the portraits, and only when cman is
						// 2; a hit there leaves selectIndex as it was.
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
						// A tap after the chart ends or the life bar empties adds lscore to score
						// and opens the scorecard: levelchange becomes 13 or 14.
						case 3:
						case 4:
							score += lscore;
							levelchange=go+10;
							break;
						case 2:
							// Every pressed lane gets +10, marking a release that the hold-note
							// code in paint then judges.
							for(int i=0;i<dir.length;i++){
								if(dir[i]>0)dir[i]+=10;
							}
							break;
						}
						break;
						
					// The next tap leaves the scorecard. It chooses the end menu and overd, saves
					// top scores when the run is over, and adds 10 to move to screen 23 or 24.
					case 13:
					case 14:
						selectIndex =-1;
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
					// The first button either starts the next level (overd 0) or returns to the
					// main menu; the second opens the activity's dialog 3.
					case 23:
						switch(selectIndex ){
						case 0:
							switch(overd ){
							case 0:
								// levelchange 20 makes the next paint call playagain with the
								// raised level, which speeds the chart up.
								levelgame++;
								levelchange = 20;
								break;
							case 1:


								if(sound ==0) midlet.playsound1();

								// The label goes back to "Start Game", so the main menu starts a
								// new run instead of resuming.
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
					// Game over: the first button returns to the main menu with the menu track
					// restarted, and the second opens dialog 3.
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

					// Tapping the intro picture goes to 1110, which frees the splash images and
					// opens the main menu.
					case 1:
						selectIndex =-1;
						introState  = 1110;
						break;
					case 2:
						if(selectIndex >=0){
							if(selectIndex ==0){
								// The label tells a new run from a paused one: KeyBack sets
								// "Continue" when play is paused.
								if(menuItems[0] .equals("Start Game")){
									selectIndex =-1;
									introState  = 10;
								}else{
									// Resuming sets ingame back to 1; levelchange and go still
									// hold their values, so the level continues where it paused.
									midlet.continuest = 1;
									ingame = 1;
								}
							}else if(selectIndex ==2){
								// Any exception thrown while pausing the menu track is swallowed,
								// so the label and flag still change.
								if(menuItems[2] .equals("Sound On")){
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
								
								// Row 4 starts the global score fetch on its own thread before the
								// screen opens; the screen shows Loading while subst is 1.
								if(selectIndex ==4){
								
									doGetAction(0);
								}
								// Rows 1, 3, 4 and 5 open screens 11, 13, 14 and 15; rows 0, 2 and
								// the last one are handled above.
								introState = selectIndex+10;
								switch(introState ){
								case 11:
									// This reduces to comparing the text height with cliph: 18
									// lines at fontsize2 42 is 756 pixels.
									if(clipy +InstructionsInfo.length*fontsize2>clipy +cliph){
										// Starting at cliph puts the first line at the bottom of
										// the window, so the text scrolls in from below.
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
						// Pause-menu actions; continuest is set to 1 on this resume path and to 0
						// when a new game starts.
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
						// Row 0 turns sound on and starts the menu track, row 1 turns it off; both
						// then show the intro picture.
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
						// Up to two dancers can be picked. A free slot fills cdman1 first, then
						// cdman2, and unpicking clears whichever slot held that character; e.g.
						// picking portraits 1 and 3 gives cdman1 = 2 and cdman2 = 4. Start is only
						// offered with cman 2, so both slots are set when play begins.
						if(startslt ==-1){
							if(selectIndex >=0){
								if(mans[selectIndex ]==0){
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
							selectIndex = -1;
						}else{
							// The menu track is paused, and levelchange 20 makes the next paint
							// call playagain for level 1.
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
						// Choosing a track clears all picks and opens the character screen with
						// startslt -1, so taps toggle portraits until Start is hit.
						if(selectIndex >=0){
							cdman1=0;cdman2=0;
							for(int i=0;i<mans.length;i++)mans[i]=0;

							midlet.musicslt = selectIndex;
							menuItems[0] = "Start Game";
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
		return true;
	}
	
	

	/**
	 * Draws b nested outlines around img at (x, y): the first 5 px outside it, each next one 1 px
	 * further out, so b = 3 gives gaps of 5, 6 and 7 px. It leaves the shared paint in stroke
	 * style.
	 */
	void drawoutline(Canvas g,Bitmap img,int x,int y,int b){
		doSetColorRgb( 255, 196, 10);
		for(int i=0;i<b;i++){
			drawRect(g, x-5-i, y-5-i, img.getWidth()+10+(i*2), img.getHeight()+10+(i*2));
		}
	}

	/**
	 * Handles the back key. Menu subpages return to the main menu, and the character screen
	 * returns to the track list. During play it swaps the game track for the menu track, relabels
	 * the first main-menu row "Continue" and opens the pause menu; other states ignore it.
	 */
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

				// sound 0 means sound is on, so only then are the two tracks swapped.
				if(sound ==0){
					midlet.pausegamesound();
					midlet.playsound1();
				}

				selectIndex =-1;
				menuItems[0] = "Continue";
				introState  = 3;
				ingame = 0;   

				break;

			}
			break;
		}

	}

	/**
	 * Draws one dancer from per-character offset tables. The character index cdman is 1-based and picks
	 * a row in each table.
	 */

	// Anchor values passed to drawBitmap: 33 for the body image, 20 for the parts placed on it.
	void drawgirl(Canvas g, Bitmap[] act, Bitmap head, Bitmap mouth, int x,
			int y, int mantime, int cdman, int moutht) {
		// mantime selects the body frame and head column. Only 0 to 43 draw anything; any other value
		// leaves the canvas untouched. cdman must be 1 to 4 to index bw, mouthx and mouthy, and act
		// needs at least 23 entries.
		switch (mantime) {
		// The pose groups here differ from drawman's; e.g. mantime 19 and 23 use act[12] with head
		// column 9 here, while drawman draws act[11] with column 7.
		case 0:
		case 2:
		case 4:
		case 6:
		case 8:
			drawBitmap(g, act[0], x, y, 33);
			// Head offsets are measured from x minus half the body width and y minus the body
			// height. The head is drawn after the body and the mouth after the head, so each layer
			// covers the one before.
			drawBitmap(g, head, x - act[0].getWidth() / 2 + headx[cdman-1][0],
					y - act[0].getHeight() + heady[cdman-1][0], 20);
			// A non-zero moutht lowers the mouth by 5 px. Every pose applies the same rule.
			if(moutht == 0)
				drawBitmap(g, mouth, x - act[0].getWidth() / 2 + headx[cdman-1][0]+mouthx[cdman-1],
						y - act[0].getHeight() + heady[cdman-1][0]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x - act[0].getWidth() / 2 + headx[cdman-1][0]+mouthx[cdman-1],
						y - act[0].getHeight() + heady[cdman-1][0]+mouthy[cdman-1]+5, 20);

			break;
		case 1:
		case 5:
			drawBitmap(g, act[1], x, y, 33);
			drawBitmap(g, head, x - act[1].getWidth() / 2 + headx[cdman-1][1],
					y - act[1].getHeight() + heady[cdman-1][1], 20);
			if(moutht == 0)
				drawBitmap(g, mouth, x - act[1].getWidth() / 2 + headx[cdman-1][1]+mouthx[cdman-1],
						y - act[1].getHeight() + heady[cdman-1][1]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x - act[1].getWidth() / 2 + headx[cdman-1][1]+mouthx[cdman-1],
						y - act[1].getHeight() + heady[cdman-1][1]+mouthy[cdman-1]+5, 20);

			break;
		case 3:
		case 7:
			drawBitmap(g, act[2], x, y, 33);
			drawBitmap(g, head, x - act[2].getWidth() / 2 + headx[cdman-1][2],
					y - act[2].getHeight() + heady[cdman-1][2], 20);
			if(moutht == 0)
				drawBitmap(g, mouth, x - act[2].getWidth() / 2 + headx[cdman-1][2]+mouthx[cdman-1],
						y - act[2].getHeight() + heady[cdman-1][2]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x - act[2].getWidth() / 2 + headx[cdman-1][2]+mouthx[cdman-1],
						y - act[2].getHeight() + heady[cdman-1][2]+mouthy[cdman-1]+5, 20);

			break;
		// Poses 9 to 16 and 18/22 add a second body part, placed by offsets in head-width units
		// from the body's top-left corner.
		case 9:
		case 11:
			drawBitmap(g, act[3], x, y,
					33);
			// Multiplying before dividing keeps integer precision. With a 68 px head for cdman 1 the
			// offsets are exactly 29 and 11.
			drawBitmap(g, act[4], x - act[3].getWidth() / 2
					+ head.getWidth() * 29 / bw[cdman-1],
					y - act[3].getHeight() - head.getWidth() * 11 / bw[cdman-1],
					20);
			drawBitmap(g, head, x - act[3].getWidth() / 2 + headx[cdman-1][3],
					y - act[3].getHeight() + heady[cdman-1][3], 20);
			if(moutht == 0)
				drawBitmap(g, mouth, x - act[3].getWidth() / 2 + headx[cdman-1][3]+mouthx[cdman-1],
						y - act[3].getHeight() + heady[cdman-1][3]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x - act[3].getWidth() / 2 + headx[cdman-1][3]+mouthx[cdman-1],
						y - act[3].getHeight() + heady[cdman-1][3]+mouthy[cdman-1]+5, 20);

			break;
		case 10:
		case 12:

			// The 2 px lift is applied to the body as well as to the parts, so the pose shifts as a
			// unit.
			drawBitmap(g, act[3], x, y - 2, 33);
			drawBitmap(g, act[5], x - act[3].getWidth() / 2
					+ head.getWidth() * 36 / bw[cdman-1],
					y - 2 - act[3].getHeight() - head.getWidth() * 21 / bw[cdman-1],
					20);
			drawBitmap(g, head, x - act[3].getWidth() / 2 + headx[cdman-1][4],
					y - 2 - act[3].getHeight() + heady[cdman-1][4],
					20);
			if(moutht == 0)
				drawBitmap(g, mouth, x - act[3].getWidth() / 2 + headx[cdman-1][4]+mouthx[cdman-1],
						y - 2 - act[3].getHeight() + heady[cdman-1][4]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x - act[3].getWidth() / 2 + headx[cdman-1][4]+mouthx[cdman-1],
						y - 2 - act[3].getHeight() + heady[cdman-1][4]+mouthy[cdman-1]+5, 20);

			break;
		case 13:
		case 15:
			drawBitmap(g, act[6], x, y,
					33);
			// Negative x terms put this part left of the body's left edge: 1 unit here, 7 in the
			// next pose.
			drawBitmap(g, act[7], x - act[6].getWidth() / 2
					- head.getWidth() * 1 / bw[cdman-1],
					y - act[6].getHeight() - head.getWidth() * 12 / bw[cdman-1],
					20);
			drawBitmap(g, head, x - act[6].getWidth() / 2 + headx[cdman-1][5],
					y - act[6].getHeight() + heady[cdman-1][5], 20);
			if(moutht == 0)
				drawBitmap(g, mouth, x - act[6].getWidth() / 2 + headx[cdman-1][5]+mouthx[cdman-1],
						y - act[6].getHeight() + heady[cdman-1][5]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x - act[6].getWidth() / 2 + headx[cdman-1][5]+mouthx[cdman-1],
						y - act[6].getHeight() + heady[cdman-1][5]+mouthy[cdman-1]+5, 20);

			break;
		case 14:
		case 16:

			drawBitmap(g, act[6], x, y - 2, 33);
			drawBitmap(g, act[8], x - act[6].getWidth() / 2
					- head.getWidth() * 7 / bw[cdman-1],
					y - 2 - act[6].getHeight() - head.getWidth() * 20 / bw[cdman-1],
					20);
			drawBitmap(g, head, x - act[6].getWidth() / 2 + headx[cdman-1][6],
					y - 2 - act[6].getHeight() + heady[cdman-1][6],
					20);
			if(moutht == 0)
				drawBitmap(g, mouth, x - act[6].getWidth() / 2 + headx[cdman-1][6]+mouthx[cdman-1],
						y - 2 - act[6].getHeight() + heady[cdman-1][6]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x - act[6].getWidth() / 2 + headx[cdman-1][6]+mouthx[cdman-1],
						y - 2 - act[6].getHeight() + heady[cdman-1][6]+mouthy[cdman-1]+5, 20);

			break;
		case 17:
		case 21:
		case 25:

			// Three mantime values share this frame, so the pose holds for longer in this part of
			// the cycle.
			drawBitmap(g, act[9], x, y, 33);
			drawBitmap(g, head, x - act[9].getWidth() / 2 + headx[cdman-1][7],
					y - act[9].getHeight() + heady[cdman-1][7], 20);
			if(moutht == 0)
				drawBitmap(g, mouth, x - act[9].getWidth() / 2 + headx[cdman-1][7]+mouthx[cdman-1],
						y - act[9].getHeight() + heady[cdman-1][7]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x - act[9].getWidth() / 2 + headx[cdman-1][7]+mouthx[cdman-1],
						y - act[9].getHeight() + heady[cdman-1][7]+mouthy[cdman-1]+5, 20);

			break;

		case 18:
		case 22:
			drawBitmap(g, act[10], x, y,
					33);
			drawBitmap(g, act[11], x - act[10].getWidth() / 2
					+ head.getWidth() * 26 / bw[cdman-1],
					y - act[10].getHeight() - head.getWidth() * 14 / bw[cdman-1],
					20);
			drawBitmap(g, head, x - act[10].getWidth() / 2 + headx[cdman-1][8],
					y - act[10].getHeight() + heady[cdman-1][8], 20);
			if(moutht == 0)
				drawBitmap(g, mouth, x - act[10].getWidth() / 2 + headx[cdman-1][8]+mouthx[cdman-1],
						y - act[10].getHeight() + heady[cdman-1][8]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x - act[10].getWidth() / 2 + headx[cdman-1][8]+mouthx[cdman-1],
						y - act[10].getHeight() + heady[cdman-1][8]+mouthy[cdman-1]+5, 20);

			break;
		case 19:
		case 23:

			drawBitmap(g, act[12], x, y, 33);
			drawBitmap(g, head, x - act[12].getWidth() / 2 + headx[cdman-1][9],
					y - act[12].getHeight() + heady[cdman-1][9], 20);
			if(moutht == 0)
				drawBitmap(g, mouth, x - act[12].getWidth() / 2 + headx[cdman-1][9]+mouthx[cdman-1],
						y - act[12].getHeight() + heady[cdman-1][9]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x - act[12].getWidth() / 2 + headx[cdman-1][9]+mouthx[cdman-1],
						y - act[12].getHeight() + heady[cdman-1][9]+mouthy[cdman-1]+5, 20);

			break;
		case 20:
		case 24:
			// act[14] is drawn before the body here, so the body covers it; in this method's other
			// two-part poses the extra part goes on top of the body.
			drawBitmap(g, act[14], x - act[13].getWidth() / 2
					+ head.getWidth() * 15 / bw[cdman-1],
					y - act[13].getHeight() - head.getWidth() * 11 / bw[cdman-1],
					20);
			drawBitmap(g, act[13], x, y, 33);
			drawBitmap(g, head, x - act[13].getWidth() / 2 + headx[cdman-1][10],
					y - act[13].getHeight() + heady[cdman-1][10],
					20);
			if(moutht == 0)
				drawBitmap(g, mouth, x - act[13].getWidth() / 2 + headx[cdman-1][10]+mouthx[cdman-1],
						y - act[13].getHeight() + heady[cdman-1][10]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x - act[13].getWidth() / 2 + headx[cdman-1][10]+mouthx[cdman-1],
						y - act[13].getHeight() + heady[cdman-1][10]+mouthy[cdman-1]+5, 20);

			break;

		case 26:
		case 28:
			drawBitmap(g, act[15], x, y, 33);
			drawBitmap(g, head, x - act[15].getWidth() / 2 + headx[cdman-1][11],
					y - act[15].getHeight() + heady[cdman-1][11], 20);
			if(moutht == 0)
				drawBitmap(g, mouth, x - act[15].getWidth() / 2 + headx[cdman-1][11]+mouthx[cdman-1],
						y - act[15].getHeight() + heady[cdman-1][11]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x - act[15].getWidth() / 2 + headx[cdman-1][11]+mouthx[cdman-1],
						y - act[15].getHeight() + heady[cdman-1][11]+mouthy[cdman-1]+5, 20);

			break;
		case 27:
		case 29:
			drawBitmap(g, act[16], x, y, 33);
			drawBitmap(g, head, x - act[16].getWidth() / 2 + headx[cdman-1][12],
					y - act[16].getHeight() +heady[cdman-1][12], 20);
			if(moutht == 0)
				drawBitmap(g, mouth, x - act[16].getWidth() / 2 + headx[cdman-1][12]+mouthx[cdman-1],
						y - act[16].getHeight() + heady[cdman-1][12]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x - act[16].getWidth() / 2 + headx[cdman-1][12]+mouthx[cdman-1],
						y - act[16].getHeight() + heady[cdman-1][12]+mouthy[cdman-1]+5, 20);

			break;
		case 30:
		case 32:
			drawBitmap(g, act[17], x, y, 33);
			drawBitmap(g, head, x - act[17].getWidth() / 2 + headx[cdman-1][13],
					y - act[17].getHeight() +heady[cdman-1][13], 20);
			if(moutht == 0)
				drawBitmap(g, mouth, x - act[17].getWidth() / 2 + headx[cdman-1][13]+mouthx[cdman-1],
						y - act[17].getHeight() + heady[cdman-1][13]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x - act[17].getWidth() / 2 + headx[cdman-1][13]+mouthx[cdman-1],
						y - act[17].getHeight() + heady[cdman-1][13]+mouthy[cdman-1]+5, 20);

			break;
		case 31:
		case 33:
			drawBitmap(g, act[18], x, y, 33);
			drawBitmap(g, head, x - act[18].getWidth() / 2 + headx[cdman-1][14],
					y - act[18].getHeight() +heady[cdman-1][14], 20);
			if(moutht == 0)
				drawBitmap(g, mouth, x - act[18].getWidth() / 2 + headx[cdman-1][14]+mouthx[cdman-1],
						y - act[18].getHeight() + heady[cdman-1][14]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x - act[18].getWidth() / 2 + headx[cdman-1][14]+mouthx[cdman-1],
						y - act[18].getHeight() + heady[cdman-1][14]+mouthy[cdman-1]+5, 20);

			break;
		case 34:
		case 36:
		case 38:

			drawBitmap(g, act[19], x, y, 33);
			drawBitmap(g, head, x - act[19].getWidth() / 2 + headx[cdman-1][15],
					y - act[19].getHeight() + heady[cdman-1][15], 20);
			if(moutht == 0)
				drawBitmap(g, mouth, x - act[19].getWidth() / 2 + headx[cdman-1][15]+mouthx[cdman-1],
						y - act[19].getHeight() + heady[cdman-1][15]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x - act[19].getWidth() / 2 + headx[cdman-1][15]+mouthx[cdman-1],
						y - act[19].getHeight() + heady[cdman-1][15]+mouthy[cdman-1]+5, 20);

			break;
		case 35:
		case 37:
			drawBitmap(g, act[20], x, y, 33);
			drawBitmap(g, head, x - act[20].getWidth() / 2 + headx[cdman-1][16],
					y - act[20].getHeight() + heady[cdman-1][16], 20);
			if(moutht == 0)
				drawBitmap(g, mouth, x - act[20].getWidth() / 2 + headx[cdman-1][16]+mouthx[cdman-1],
						y - act[20].getHeight() + heady[cdman-1][16]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x - act[20].getWidth() / 2 + headx[cdman-1][16]+mouthx[cdman-1],
						y - act[20].getHeight() + heady[cdman-1][16]+mouthy[cdman-1]+5, 20);

			break;
		case 39:
		case 41:
		case 43:
			drawBitmap(g, act[21], x, y, 33);
			drawBitmap(g, head, x - act[21].getWidth() / 2 + headx[cdman-1][17],
					y - act[21].getHeight() + heady[cdman-1][17], 20);
			if(moutht == 0)
				drawBitmap(g, mouth, x - act[21].getWidth() / 2 + headx[cdman-1][17]+mouthx[cdman-1],
						y - act[21].getHeight() + heady[cdman-1][17]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x - act[21].getWidth() / 2 + headx[cdman-1][17]+mouthx[cdman-1],
						y - act[21].getHeight() + heady[cdman-1][17]+mouthy[cdman-1]+5, 20);

			break;

		case 40:
		case 42:
			drawBitmap(g, act[22], x, y, 33);
			drawBitmap(g, head, x - act[22].getWidth() / 2 + headx[cdman-1][18],
					y - act[22].getHeight() + heady[cdman-1][18], 20);
			if(moutht == 0)
				drawBitmap(g, mouth, x - act[22].getWidth() / 2 + headx[cdman-1][18]+mouthx[cdman-1],
						y - act[22].getHeight() + heady[cdman-1][18]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x - act[22].getWidth() / 2 + headx[cdman-1][18]+mouthx[cdman-1],
						y - act[22].getHeight() + heady[cdman-1][18]+mouthy[cdman-1]+5, 20);

			break;

		}
	}

	/**
	 * Saves the canvas state before clipping, so each call must be matched by exactly one
	 * restoreSetClip. An unmatched save would leave the clip on everything drawn after it in the
	 * frame. Width and height are turned into right and bottom edges.
	 */
	public static void setClip(Canvas c, int x, int y, int width, int height) {
		c.save();
		c.clipRect(x, y, x + width, y + height);
	}

	public static void restoreSetClip(Canvas c) {
		c.restore();
	}

	/**
	 * Sets the colour on the shared paint, which later text, fills and bitmap draws all use.
	 */
	public static void doSetColorRgb(int r, int g, int b) {
		paint.setColor(Color.rgb(r, g, b));
	}

	/**
	 * Switches the shared paint to fill style; the style persists until drawRect switches it back.
	 */
	public static void fillRect(Canvas c, int x, int y, int width, int height) {
		paint.setStyle(Paint.Style.FILL);
		c.drawRect(x, y, x + width, y + height, paint);
	}

	/**
	 * Switches the shared paint to stroke style, which stays in effect for later draws that do not
	 * set their own.
	 */
	public static void drawRect(Canvas c, int x, int y, int width, int height) {
		paint.setStyle(Paint.Style.STROKE);
		c.drawRect(x, y, x + width, y + height, paint);
	}

	// align is a MIDP-style anchor: 1 HCENTER, 2 VCENTER, 4 LEFT, 8 RIGHT, 16 TOP, 32 BOTTOM
	void drawBitmap(Canvas g, Bitmap bm, int x, int y, int align) {
		// Each handled anchor turns (x, y) into the bitmap's top-left corner; anchor values not
		// listed here draw nothing.
		switch (align) {
		case 17:
			g.drawBitmap(bm, x - bm.getWidth() / 2, y, paint);
			break;
		case 24:
			g.drawBitmap(bm, x - bm.getWidth(), y, paint);
			break;
		case 3:
			g.drawBitmap(bm, x - bm.getWidth() / 2, y - bm.getHeight() / 2,
					paint);
			break;
		case 6:
			g.drawBitmap(bm, x, y - bm.getHeight() / 2, paint);
			break;
		case 10:
			g.drawBitmap(bm, x - bm.getWidth(), y - bm.getHeight() / 2, paint);
			break;
		case 33:
			// For example, a 100 by 200 body at (190, 900) is drawn with its top-left at (140,
			// 700).
			g.drawBitmap(bm, x - bm.getWidth() / 2, y - bm.getHeight(), paint);
			break;
		case 36:
			g.drawBitmap(bm, x, y - bm.getHeight(), paint);
			break;
		case 40:
			g.drawBitmap(bm, x - bm.getWidth(), y - bm.getHeight(), paint);
			break;
		case 20:
			g.drawBitmap(bm, x, y, paint);
			break;
		}
	}


	// Draws the body frame chosen by mantime, then the head and mouth of character cdman (1-based) on it.
	void drawman(Canvas g, Bitmap[] act, Bitmap head, Bitmap mouth,
				 int x, int y, int mantime, int cdman, int moutht) {

		// Every mantime from 0 to 43 has a case here, grouped into 18 body frames that match the
		// 18 head columns; e.g. mantime 21 draws act[11] with head column 7. Values outside 0 to
		// 43 draw nothing.
		switch(mantime) {
		case 0:
		case 2:
		case 4:
		case 6:
		case 8:
			drawBitmap(g, act[0],x, y, 33);
			drawBitmap(g, head,x - act[0].getWidth()/2 + headx[cdman-1][0],y-act[0].getHeight() + heady[cdman-1][0],20);
			// A nonzero moutht draws the mouth 5 px lower.
			if(moutht==0){
				drawBitmap(g,mouth, x - act[0].getWidth()/2+headx[cdman-1][0]+mouthx[cdman-1],y-act[0].getHeight()+heady[cdman-1][0]+mouthy[cdman-1],20);
			}
			else{
				drawBitmap(g,mouth, x - act[0].getWidth()/2+headx[cdman-1][0]+mouthx[cdman-1],y-act[0].getHeight()+heady[cdman-1][0]+mouthy[cdman-1]+5,20);
			}
			break;
		case 1:
		case 5:
			drawBitmap(g, act[1],x,y,33);
			drawBitmap(g, head,x - act[1].getWidth()/2+headx[cdman-1][1],y-act[1].getHeight() + heady[cdman-1][1],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[1].getWidth()/2+headx[cdman-1][1]+mouthx[cdman-1],y-act[1].getHeight()+heady[cdman-1][1]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[1].getWidth()/2+headx[cdman-1][1]+mouthx[cdman-1],y-act[1].getHeight()+heady[cdman-1][1]+mouthy[cdman-1]+5,20);
			}

			break;
		case 3:
		case 7:
			drawBitmap(g, act[2],x,y,33);
			drawBitmap(g, head,x - act[2].getWidth()/2+headx[cdman-1][2],y-act[2].getHeight() + heady[cdman-1][2],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[2].getWidth()/2+headx[cdman-1][2]+mouthx[cdman-1],y-act[2].getHeight()+heady[cdman-1][2]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[2].getWidth()/2+headx[cdman-1][2]+mouthx[cdman-1],y-act[2].getHeight()+heady[cdman-1][2]+mouthy[cdman-1]+5,20);
			}
			break;
		case 9:
		case 11:
			drawBitmap(g, act[3],x,y,33);
			drawBitmap(g, head,x - act[3].getWidth()/2+headx[cdman-1][3],y-act[3].getHeight() + heady[cdman-1][3],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[3].getWidth()/2+headx[cdman-1][3]+mouthx[cdman-1],y-act[3].getHeight()+heady[cdman-1][3]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[3].getWidth()/2+headx[cdman-1][3]+mouthx[cdman-1],y-act[3].getHeight()+heady[cdman-1][3]+mouthy[cdman-1]+5,20);
			}

			// The extra part is drawn last, on top of head and mouth. With a head as wide as bw,
			// it sits 36 px right of the body's left edge and 21 px above its top.
			drawBitmap(g, act[4],x - act[3].getWidth()/2 + (head.getWidth() * 36 / bw[cdman - 1]),y-act[3].getHeight() - (head.getWidth()*21/bw[cdman-1]),20);
			break;
		case 10:
		case 12:
			drawBitmap(g, act[5],x,y,33);
			drawBitmap(g, head,x - act[5].getWidth()/2+headx[cdman-1][4],y-act[5].getHeight() + heady[cdman-1][4],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[5].getWidth()/2+headx[cdman-1][4]+mouthx[cdman-1],y-act[5].getHeight()+heady[cdman-1][4]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[5].getWidth()/2+headx[cdman-1][4]+mouthx[cdman-1],y-act[5].getHeight()+heady[cdman-1][4]+mouthy[cdman-1]+5,20);
			}
			drawBitmap(g, act[6],x - act[5].getWidth()/2 + (head.getWidth() * 25 / bw[cdman - 1]),y-act[5].getHeight() - (head.getWidth()*17/bw[cdman-1]),20);
			break;
		case 13:
		case 15:
			drawBitmap(g, act[7],x,y,33);
			drawBitmap(g, head,x - act[7].getWidth()/2+headx[cdman-1][5],y-act[7].getHeight() + heady[cdman-1][5],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[7].getWidth()/2+headx[cdman-1][5]+mouthx[cdman-1],y-act[7].getHeight()+heady[cdman-1][5]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g,mouth, x - act[7].getWidth()/2+headx[cdman-1][5]+mouthx[cdman-1],y-act[7].getHeight()+heady[cdman-1][5]+mouthy[cdman-1]+5,20);
			}
			drawBitmap(g, act[8],x - act[7].getWidth()/2 - (head.getWidth() * 9 / bw[cdman - 1]),y-act[7].getHeight() - (head.getWidth()*23/bw[cdman-1]),20);
			break;
		case 14:
		case 16:
			// Only the body moves up 2 px in this pose; the head, mouth and extra part are still
			// placed from y.
			drawBitmap(g, act[9],x,y-2,33);
			drawBitmap(g, head,x - act[9].getWidth()/2+headx[cdman-1][6],y-act[9].getHeight() + heady[cdman-1][6],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[9].getWidth()/2+headx[cdman-1][6]+mouthx[cdman-1],y-act[9].getHeight()+heady[cdman-1][6]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[9].getWidth()/2+headx[cdman-1][6]+mouthx[cdman-1],y-act[9].getHeight()+heady[cdman-1][6]+mouthy[cdman-1]+5,20);
			}
			drawBitmap(g, act[10],x - act[9].getWidth()/2 + (head.getWidth() * 5 / bw[cdman - 1]),y-act[9].getHeight() - (head.getWidth()*18/bw[cdman-1]),20);
			break;
		case 17:
		case 19:
		case 21:
		case 23:
		case 25:
			// Five mantime values share this frame, the longest hold in the cycle.
			drawBitmap(g, act[11],x,y,33);
			drawBitmap(g, head,x - act[11].getWidth()/2+headx[cdman-1][7],y-act[11].getHeight() + heady[cdman-1][7],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[11].getWidth()/2+headx[cdman-1][7]+mouthx[cdman-1],y-act[11].getHeight()+heady[cdman-1][7]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[11].getWidth()/2+headx[cdman-1][7]+mouthx[cdman-1],y-act[11].getHeight()+heady[cdman-1][7]+mouthy[cdman-1]+5,20);
			}
			break;
		case 18:
		case 22:
			drawBitmap(g, act[12],x,y,33);
			drawBitmap(g, head,x - act[12].getWidth()/2+headx[cdman-1][8],y-act[12].getHeight() + heady[cdman-1][8],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[12].getWidth()/2+headx[cdman-1][8]+mouthx[cdman-1],y-act[12].getHeight()+heady[cdman-1][8]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[12].getWidth()/2+headx[cdman-1][8]+mouthx[cdman-1],y-act[12].getHeight()+heady[cdman-1][8]+mouthy[cdman-1]+5,20);
			}
			drawBitmap(g, act[13],x - act[12].getWidth()/2 + (head.getWidth() * 35 / bw[cdman - 1]),y-act[12].getHeight() - (head.getWidth()*10/bw[cdman-1]),20);
			break;
		case 20:
		case 24:
			drawBitmap(g, act[14],x,y,33);
			drawBitmap(g, head,x - act[14].getWidth()/2+headx[cdman-1][9],y-act[14].getHeight() + heady[cdman-1][9],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[14].getWidth()/2+headx[cdman-1][9]+mouthx[cdman-1],y-act[14].getHeight()+heady[cdman-1][9]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[14].getWidth()/2+headx[cdman-1][9]+mouthx[cdman-1],y-act[14].getHeight()+heady[cdman-1][9]+mouthy[cdman-1]+5,20);
			}
			drawBitmap(g, act[15],x - act[14].getWidth()/2 + (head.getWidth() * 13 / bw[cdman - 1]),y-act[14].getHeight() - (head.getWidth()*10/bw[cdman-1]),20);
			break;
		case 26:
		case 28:
			drawBitmap(g, act[16],x,y,33);
			drawBitmap(g, head,x - act[16].getWidth()/2+headx[cdman-1][10],y-act[16].getHeight() + heady[cdman-1][10],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[16].getWidth()/2+headx[cdman-1][10]+mouthx[cdman-1],y-act[16].getHeight()+heady[cdman-1][10]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[16].getWidth()/2+headx[cdman-1][10]+mouthx[cdman-1],y-act[16].getHeight()+heady[cdman-1][10]+mouthy[cdman-1]+5,20);
			}
			break;
		case 27:
		case 29:
			drawBitmap(g, act[17],x,y,33);
			drawBitmap(g, head,x - act[17].getWidth()/2+headx[cdman-1][11],y-act[17].getHeight() + heady[cdman-1][11],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[17].getWidth()/2+headx[cdman-1][11]+mouthx[cdman-1],y-act[17].getHeight()+heady[cdman-1][11]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[17].getWidth()/2+headx[cdman-1][11]+mouthx[cdman-1],y-act[17].getHeight()+heady[cdman-1][11]+mouthy[cdman-1]+5,20);
			}
			break;
		case 30:
		case 32:
			drawBitmap(g, act[18],x,y,33);
			drawBitmap(g, head,x - act[18].getWidth()/2+headx[cdman-1][12],y-act[18].getHeight() + heady[cdman-1][12],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[18].getWidth()/2+headx[cdman-1][12]+mouthx[cdman-1],y-act[18].getHeight()+heady[cdman-1][12]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[18].getWidth()/2+headx[cdman-1][12]+mouthx[cdman-1],y-act[18].getHeight()+heady[cdman-1][12]+mouthy[cdman-1]+5,20);
			}
			break;
		case 31:
		case 33:
			drawBitmap(g, act[19],x,y,33);
			drawBitmap(g, head,x - act[19].getWidth()/2+headx[cdman-1][13],y-act[19].getHeight() + heady[cdman-1][13],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[19].getWidth()/2+headx[cdman-1][13]+mouthx[cdman-1],y-act[19].getHeight()+heady[cdman-1][13]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[19].getWidth()/2+headx[cdman-1][13]+mouthx[cdman-1],y-act[19].getHeight()+heady[cdman-1][13]+mouthy[cdman-1]+5,20);
			}
			break;
		case 34:
		case 36:
		case 38:
			drawBitmap(g, act[20],x,y,33);
			drawBitmap(g, head,x - act[20].getWidth()/2+headx[cdman-1][14],y-act[20].getHeight() + heady[cdman-1][14],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[20].getWidth()/2+headx[cdman-1][14]+mouthx[cdman-1],y-act[20].getHeight()+heady[cdman-1][14]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[20].getWidth()/2+headx[cdman-1][14]+mouthx[cdman-1],y-act[20].getHeight()+heady[cdman-1][14]+mouthy[cdman-1]+5,20);
			}
			break;
		case 35:
		case 37:
			drawBitmap(g, act[21],x,y,33);
			drawBitmap(g, head,x - act[21].getWidth()/2+headx[cdman-1][15],y-act[21].getHeight() + heady[cdman-1][15],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[21].getWidth()/2+headx[cdman-1][15]+mouthx[cdman-1],y-act[21].getHeight()+heady[cdman-1][15]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[21].getWidth()/2+headx[cdman-1][15]+mouthx[cdman-1],y-act[21].getHeight()+heady[cdman-1][15]+mouthy[cdman-1]+5,20);
			}
			break;
		case 39:
		case 41:
		case 43:
			drawBitmap(g, act[22],x,y,33);
			drawBitmap(g, head,x - act[22].getWidth()/2+headx[cdman-1][16],y-act[22].getHeight() + heady[cdman-1][16],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[22].getWidth()/2+headx[cdman-1][16]+mouthx[cdman-1],y-act[22].getHeight()+heady[cdman-1][16]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[22].getWidth()/2+headx[cdman-1][16]+mouthx[cdman-1],y-act[22].getHeight()+heady[cdman-1][16]+mouthy[cdman-1]+5,20);
			}
			break;
		case 40:
		case 42:
			drawBitmap(g, act[23],x,y,33);
			drawBitmap(g, head,x - act[23].getWidth()/2+headx[cdman-1][17],y-act[23].getHeight() + heady[cdman-1][17],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[23].getWidth()/2+headx[cdman-1][17]+mouthx[cdman-1],y-act[23].getHeight()+heady[cdman-1][17]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[23].getWidth()/2+headx[cdman-1][17]+mouthx[cdman-1],y-act[23].getHeight()+heady[cdman-1][17]+mouthy[cdman-1]+5,20);
			}
			break;
		}
	}
	
	/**
	 * Resets everything a level needs for the level in levelgame (1 to 4): background, speed,
	 * dancers, counters, life and a fresh copy of the chart. score survives unless this is level
	 * 1, so scores add up across a run.
	 */
	public void playagain()  // for play again
	{
		// A new background is decoded for each level; the old one is simply replaced.
		bg= BitmapFactory.decodeResource(midlet.res, bgid[levelgame - 1]);

		// Scroll speed is 7, 9, 11 and 13 px per frame for levels 1 to 4; every level uses the
		// same chart.
		speed = (levelgame - 1) * 2 + 7;

		if (levelgame == 1)
			score = 0;

		bgt = 0;
		bgt1 = 0;
		bgt2 = 0;
		bgtt = 0;

		// The dancers stand on y 1190, at a quarter and at three quarters of the screen width.
		many = 1190;
		man1x = w / 4;
		man2x = w / 4 + w / 2;
		manlrst = 0;
		manlrt = 0;

		manleftx = 0;
		manrightx = 0;
		manmoutht = 0;
		lscore = 0;

		gc = 0;
		cupt = 0;
		arrot = 0;
		marrtpy = 0;
		got = 0;

		// Life starts at 50, which fills half the bar before any judgment or miss.
		rm = 50;
		showst = 0;
		showstt = 0;
		tpcbt = 0;

		cbt = 0;
		cperfect = cwow = cgreat = cgood = cok = cnotgood = cbad = 0;

		tpm = 0;
		miss = 0;
		go = 0;
		man1t = 0;
		man2t = 0;

		for (int i = 0; i < lperfect.length; i++)
		{
			lperfect[i] = 0;
			lperfectt[i] = 0;
			mctpy[i] = 0;
			dir[i] = 0;
		}

		// Fresh arrays are made because play rewrites marrck; the chart templates marrst1 and
		// marry1 stay untouched.
		marrst = new int[marrst1.length];
		marry = new int[marry1.length];
		marrck = new int[marry1.length];

		for (int i = 0; i < marrst.length; i++)
		{
			marrst[i] = marrst1[i];
			marry[i] = marry1[i] * 2;
			marrck[i] = 0;
		}

		// The level ends when the last note's top is mcarr1's height above the screen top. With h
		// = 1280 and a 100 px tall mcarr1, fd = 4300 + 1280 + 100 = 5680, which takes 812 frames
		// at speed 7 and 437 at speed 13.
		fd = marry[marry.length - 1] + h + mcarr1.getHeight();
	}
	
	/**
	 * Runs one network call off the UI thread: kind 0 fetches the global table with getscore, kind
	 * 1 submits with subscore.
	 */
	class SendActionInfo implements Runnable
    {
        private int kd;

        public SendActionInfo(int kind)
        {
            kd = kind;
        }

        public void run()
        {
            sendPostRequest();	
        }

        public void sendPostRequest()
        {
            try
            {                       
                // Any exception from either call is swallowed here, so the thread ends quietly;
                // the callees reset subst themselves.
                switch (kd)
                {
                    case 0:
                    	getscore();
                        break;

                    case 1:
                    	subscore();
                        break;
                }
            }
            catch (Exception e)
            {            	
            }
        }
    }
	
	 /**
	  * Each call starts its own thread running SendActionInfo.
	  */
	 void doGetAction(int kind)
    {
        new Thread(new SendActionInfo(kind)).start();
    }
	
	/**
	 * Sends the player's name and email, URL-encoded, and the run's score as query parameters of a
	 * GET request. On every path it then sets introState to 2 and subst to 0, returning to the
	 * main menu.
	 */
	public void subscore()  // submits the score
	{
		subst=1;

		HttpClient httpclient = null;
		HttpGet httpget = null;
		BufferedReader reader = null;

		try {
			httpclient = new DefaultHttpClient();
			
			httpget = new HttpGet("https://www.scores.example/backend/scoresubmission.asp?game=PollDance2012&name="+
					URLEncoder.encode(midlet.name) + "&email=" + URLEncoder.encode(midlet.email)+"&score="+score);
				
			HttpResponse response = httpclient.execute(httpget);

			HttpEntity entity = response.getEntity();
			InputStream content = entity.getContent();

			reader = new BufferedReader(new InputStreamReader(content));
	
		
				introState = 2;
				subst = 0;
		} catch (Exception ex) {
			introState = 2;
			subst = 0;

		} finally {
			// The finally block repeats the reset, so the main menu and subst 0 follow even when
			// the request throws.
			introState = 2;
			subst = 0;
			if (httpclient != null)
				httpclient.getConnectionManager().shutdown();

			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {}
			}
		}
	}
    
	/**
	 * Fetches the global table. On HTTP 200 the body goes to strr and formatScore splits it into
	 * GString; any other status leaves GString as it was. subst returns to 0 on every path, so
	 * paint stops showing Loading.
	 */
	public void getscore() 
	{
		try 
		{
			
			subst=1;
															
			// Both the connect timeout and the read timeout are 30 s, so a stalled server keeps
			// the Loading text up for at most about that long per phase.
			httpParameters = new BasicHttpParams();

			// Set the timeout in milliseconds until a connection is established.

			int timeoutConnection = 30000;

			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		
			// Set the default socket timeout (SO_TIMEOUT) 
			// in milliseconds which is the timeout for waiting for data.  
			int timeoutSocket = 30000;

			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

			// Redirects are followed, so a moved endpoint still returns its final page.
			HttpClientParams.setRedirecting(httpParameters, true);
			         
			httpClient = new DefaultHttpClient(httpParameters);
			
			httpGet = new HttpGet("http://www.scores.example/backend/globalhighscore1.asp?game=PollDance2012&name=" 
					+ URLEncoder.encode(midlet.name) + "&email="
					+ URLEncoder.encode(midlet.email));
			
			HttpResponse httpResponse = httpClient.execute(httpGet);
			
			strr="";
			if(httpResponse.getStatusLine().getStatusCode()==200)
			{
				strr = EntityUtils.toString(httpResponse.getEntity());				
				
				formatScore();
			}
			
			subst=0;
						
		} 
		catch (Exception ex) 
		{
			subst=0;
			ex.printStackTrace();
		}finally
		{
			subst=0;
			try
			{
				// Shutting down the connection manager releases the client's connections after
				// every fetch.
				httpClient.getConnectionManager().shutdown();
				System.gc();
			}catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
	}
	
	// Splits the "~~"-separated response into GString entries
	private void formatScore()
	{
		try 
		{			
			int i=0;
					
			// Each piece before a "~~" fills the next GString row. "A~~B~~C" fills rows 0 and 1
			// with A and B, and C, which has no trailing "~~", stays in strr. From the tenth piece
			// on, i stays at 9, so the last such piece ends up in GString[9].
			while(strr.indexOf("~~")!=-1)
			{
				GString[i] = strr.substring(0, strr.indexOf("~~"));
				strr = strr.substring(strr.indexOf("~~")+2);
				
				if (i<9) {
					i++;
				}
			}
				
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	}


}
