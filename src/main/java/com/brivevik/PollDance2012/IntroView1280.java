package com.brivevik.PollDance2012;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import java.lang.reflect.Array;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.params.HttpParams;

public class IntroView1280 extends View {

	private HttpClient           httpClient;
	public HttpParams            httpParameters;
	HttpGet httpGet             = null;
	/**
	 * Anchor values are distinct bits, so a horizontal and a vertical anchor can be combined with
	 * OR.
	 */
	public static final int LEFT        = 4;
	public static final int RIGHT       = 8;
	public static final int TOP         = 16;
	public static final int BOTTOM      = 32;
	public static final int HCENTER 	= 1;
	public static final int VCENTER 	= 2;
	public static Paint paint = null;

	int fontsize = 45;
    int fontsize2 = 42;

int count;
int subst;
int showst,showstt;
int score,tscore,lscore;

int cok,cgreat,cperfect,cgood,cnotgood,cman,cdman1,cdman2,arlt,arrot,keyy;
int cwow,cupt,cbt,miss,gamePaint;
Paint.FontMetrics fm;
int clipy,cliph;
	int w,h;
boolean htn,htp;
int menuspace;
int soundy,tpm,tpx,tpcbt;
int bgt,bgt1,bgt2,bgtt,cbad,rm;
String strr;	
Housefull2Activity midlet;

/**
 * These bitmaps are static, so each new instance decodes them again and replaces the previous
 * ones.
 */
public static Bitmap soundImg,fugulogo, ologo, intro, menubg, btn1, btn2,arl,arr,
selectbg;
	public static Bitmap[][] body;
	public static Bitmap[] mouth,head;
/**
 * Head widths the headx/heady offsets were measured against, one per character index 0..3.
 */
int[] bw = { 68, 70, 72, 71 };
int musicSelectIndex=0;
int introState=0;
int speed;

String tpmenu[];
String start[] = new String[] {"Start"};
String menucontinue[] = new String[] {"Continue"};
int selectIndex=-1;
	String[] menuItems = { "Start Game", "Instructions", "Sound On", "Top Score", "Global Scorecard", "About Example Games", "Exit" }; 
	String[] menuItems2 = { "Continue", "New Game", "Main menu", "Exit" };
	String[] menuItems3 = { "Main Menu", "Play Again"};	
	String[] menuItems4 = { "Yes", "No"};
	String[] menuItems5 = { "Back", "Next"};	
	String[] menuItems6 = { "Main Menu", "Submit Score"};

	String[] music = { "Yankee Doodle", "This Land is your land", "Hail to the Chief", "Battle of New Orleans" };
	int mouthid[] = new int[]{R.drawable.man01, R.drawable.man11, R.drawable.man21, R.drawable.man31};
	int overd;
	int ltime,ingame;

	String[] GString = {"","","","","","","","","",""};
	int startslt = 0;
	int menusy = 415;
	int mouthx[] = { 110, 92, 106, 104 };
	int mouthy[] = { 302, 316, 308, 304 };
	int bgid[] = new int[] {R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4};
	
	Bitmap bar1,bar2,marr1,marr2,parr1,parr2,mcarr1,mcarr2,man1head[],
	man2head[],man1act[],man2act[],imgready,imggo,showtxtbg,imglevelup,imggameover,
	manleft,manright,bg,bg1,bg2,bg3,bg4,showtxt[],arro[];
	
	int tpfh = -4,tpy = 2;
	int photow = 290, photoh = 377;
	int levelgame,levelchange, gametime;
	int many,sound;
	int starty = 260,overy = 1000;

	/**
	 * Four slots on a 2x2 grid, with left/right and top/bottom pairs sharing x and y.
	 */
	int[] photox = { 45, 389, 50, 389 };
	int[] photoy = { 374, 374, 809, 809 };
	int[] bx = new int[4];
	int[] by = new int[4];
	int[] mans = new int[4];
	int[] mant = new int[4];
	int[] mank = new int[4];
	int manleftx,manrightx,manlrt,manlrst,manmoutht;
	int man1t,man1x,man2t,man2x;
	int go,got,gat1,gc;
	int showtxtid[] = new int[] {R.drawable.showtxt0, R.drawable.showtxt1, R.drawable.showtxt2, R.drawable.showtxt3,
			R.drawable.showtxt4, R.drawable.showtxt5, R.drawable.showtxt6};
	int arroid[] = new int[] {R.drawable.arro0, R.drawable.arro1};

	/**
	 * One row per character index and 18 offsets per row. The constructor rescales them in place.
	 */
	int[][] headx =  {
            { 2, 0, 4, 5, 8, -8, 0, 4, 13, 5, 17, 12, -6, -15, 3, 16, 3, 11 },
            { 2, 0, 4, 5, 8, -8, 0, 4, 13, 5, 17, 12, -6, -15, 3, 16, 3, 11 },
            { 0, -2, 2, 3, 6, -10, -2, 2, 11, 3, 15, 10, -8, -13, 1, 14, 1, 9}, 
	    { 0, -2, 2, 3, 6, -10, -2, 2, 11, 3, 15, 10, -8, -13, 1, 14, 1, 9}
        };
	int[][] heady =  {
            { -70, -67, -67, -70, -68, -70, -68,-18, -42, -42, -54, -29, -54, -29, -70, -65, -70, -65 },
            { -70, -67, -67, -70, -68, -70, -68,-18, -42, -42, -54, -29, -54, -29, -70, -65, -70, -65 },
            { -70, -67, -67, -70, -68, -70, -68,-18, -42, -42, -54, -29, -54, -29, -70, -65, -70, -65 },
            { -70, -67, -67, -70, -68, -70, -68,-18, -42, -42, -54, -29, -54, -29, -70, -65, -70, -65 }
        };
	int[] headid =  new int[] {R.drawable.man00, R.drawable.man10, R.drawable.man20, R.drawable.man30};						
	/**
	 * Four characters with 24 frames each. The constructor sizes each body row from this table.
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
	public static Bitmap[][] imgkey;
	int[][] imgkeyid = { {R.drawable.arr_left,R.drawable.arr_left2},{R.drawable.arr_down,R.drawable.arr_down2},
                {R.drawable.arr_up,R.drawable.arr_up2},{R.drawable.arr_right,R.drawable.arr_right2}
            };
	int[] keyx = new int[4];
	int pressed;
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
int showtxtx=200,showtxty=440;
	Random mRandom = new Random();int arrotx = 430,arroty = 370;
	int[] lperfect = new int[4],lperfectt = new int[4];
		int fd=5110,mctpy[] = new int[4];
	
public class RepaintTask extends TimerTask {

		@Override
		public void run() {
			// TimerTask runs on the Timer's own thread, so the redraw must be posted rather than
			// done with invalidate().
			postInvalidate();
		}
	}

	/**
	 * Both this array and marry1 hold 58 entries. marry1 is in ascending order.
	 */
	int[] marrst1 = new int[] { 41, 21, 61, 81, 41, 41, 81, 21, 86, 61, 61, 41, 41, 21, 81, 41, 61, 46, 21, 61,
										81, 41, 81, 21, 86, 61, 61, 41, 41, 21, 41, 61, 49, 61, 81, 41, 41, 61, 21,
										81, 81, 46, 26, 86, 41, 25, 61, 45, 81, 21, 41, 21, 86, 41, 61, 81, 21, 29 };
	int[] marry1 = new int[] { 0, 30, 60, 90, 120, 145, 175, 200, 250, 320, 360, 390, 430, 465, 495, 520, 550, 595,
										685, 715, 735, 755, 790, 810, 845, 925, 955, 980, 995, 1010, 1040, 1070, 1090,
										1210, 1240, 1270, 1300, 1330, 1355, 1380, 1410, 1430, 1500, 1575, 1650, 1680,
										1750, 1770, 1840, 1870, 1900, 1925, 1950, 2030, 2060, 2080, 2100, 2150 };
	int[] marrst,marrck, marry;
int marrt,marrtpy;
int dir[] = new int[4];

public IntroView1280(Context context,Housefull2Activity mid) {
		super(context);
		midlet = mid;
		// The screen size is copied once here, so a later change in the activity is not seen by
		// this view.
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
				// Multiply before dividing so the integer division loses at most one pixel: with a
				// head 136 wide and bw 68, offset 13 becomes 13*136/68 = 26. Both axes use the
				// head width, so the aspect ratio is kept. These arrays are instance fields, so
				// each new view starts from the raw values and the scaling is never applied twice.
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
			// i - i/4*4 is i % 4; with four slots it equals i. The by value reads body[i][0], so
			// the body frames must be decoded before this loop.
			for (int i = 0; i < bx.length; i++) {
			int j = i - i / 4 *
			4;bx[i] = photox[j] + photow / 2;
			by[i] = photoy[j] + photoh / 2 + body[i][0].getHeight();
			}
			int [] t = new int[]{4,2};
			 // Builds a Bitmap[4][2], the same as new Bitmap[4][2]: one row per arrow key, two
			 // images each.
			 imgkey = (Bitmap[][])Array.newInstance(Bitmap.class,t);
			for(int i = 0 ; i < 4 ; i++)
			{
				for(int j = 0 ; j < 2 ; j++)
				{
					imgkey[i][j] = BitmapFactory.decodeResource(midlet.res,imgkeyid[i][j]);
				}
			}
			// The width is split into four columns w/4 wide and each key is centred in one. With
			// w=720 and a key 100 wide, x = 40, 220, 400, 580. All four use the width of
			// imgkey[0][0], so the key images must share one size.
			keyx[0] = w/8 - imgkey[0][0].getWidth()/2;
			keyx[1] = w/8 + w/4 - imgkey[0][0].getWidth()/2;
			keyx[2] = w/8 + w/2 - imgkey[0][0].getWidth()/2;
			keyx[3] = w/8 + w/2 + w/4 - imgkey[0][0].getWidth()/2;
			// Keys sit 5 px above the bottom edge, using the same image's height.
			keyy = h - imgkey[0][0].getHeight() - 5;

			menuspace = 111;

		soundy = h/2 + soundImg.getHeight()/2;
		// The clip band starts half a font line below the menu button row and stops one font line
		// above the bottom. With a button 80 high and h=1280: clipy = 415+80+21 = 516, cliph =
		// 1280-42-516 = 722. If the screen is too short, cliph goes negative.
		clipy = menusy+btn1.getHeight()+fontsize2/2;cliph = h - fontsize2 - clipy;
		
setFocusable(true);	
		// After a 100 ms delay, redraws about ten times per second.
		new Timer().schedule(new RepaintTask(), 100, 100);
	}

@Override
protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Paint is static, so it is built once and shared by every instance, and the typeface is
		// read from assets only on that first draw. fm is filled only in this branch.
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


}
