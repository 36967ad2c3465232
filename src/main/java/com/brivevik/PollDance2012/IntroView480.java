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


/**
 * Alignment flags are single bits, so they can be combined with OR, e.g. HCENTER | VCENTER = 3.
 * VCENTER (1 << 1) is declared further down and completes the set.
 */
public class IntroView480 extends View {
	//constants
	public static final int LEFT = 1 << 2; // left justified

	public static final int RIGHT = 1 << 3; // right justified

	public static final int TOP = 1 << 4; // top ajusted

	public static final int BOTTOM = 1 << 5; // bottom ajusted

	public static final int HCENTER = 1 << 0; // horizontally centered
	
	// bitmaps
	public static Bitmap fugulogo;

	public static Bitmap ologo;

	public static Bitmap intro;

	public static Bitmap menubg;

	public static Bitmap btn1;

	public static Bitmap btn2;

	public static Bitmap arl;

	public static Bitmap arr;

	public static Bitmap soundImg;

	public static Bitmap selectbg;

	public static Bitmap[] head;

	public static Bitmap[] mouth;

	public static Bitmap[][] body;

	// fonts
	public static Paint paint = null;
	
	Paint.FontMetrics fm;

	int fontsize = 22;

	int fontsize2 = 20;

	public static final int VCENTER = 1 << 1; // vert centered
	
	int introState;

	HttpGet httpGet;
	
	String strr;
	
	Housefull2Activity midlet;

	int w;

	int h;

	Bitmap bar1;

	Bitmap bar2;

	Bitmap marr1;

	Bitmap marr2;

	Bitmap parr1;

	Bitmap parr2;

	Bitmap mcarr1;

	Bitmap mcarr2;

	Bitmap imgready;

	Bitmap imggo;

	Bitmap showtxtbg;

	Bitmap imglevelup;

	Bitmap imggameover;

	Bitmap manleft;

	Bitmap manright;

	// re-draws the view every 100 milliseconds
	public class RepaintTask extends TimerTask {

		@Override
		public void run() {
			postInvalidate();
		}
	}

	int menusy = 145;

	int gamePaint;
	
	int rm;

	boolean htn, htp;
	
	String[] GString = { "", "", "", "", "", "", "", "", "", "" };

	int tpcbt;

	int fd = 2550;

	String[] tpmenu;

	int tpm;

	int tpfh = -4;

	int tpy = 2;

	int tpx;

	int starty = 35;

	int overy = 375;

	int selectIndex = -1;

	String[] menuItems = { "Start Game", "Instructions", "Sound On",
			"Top Score", "Global Scorecard", "About Example Games", "Exit" };
	
	String[] menuItems2 = { "Continue", "New Game", "Main menu","Exit" };
	
	String[] menuItems3 = { "Main Menu","Play Again" };
	String[] menuItems4 = { "Yes","No" };
	String[] menuItems5 = { "Back","Next" };
	String[] menuItems6 = { "Main Menu","Submit Score" };
	
	String[] music = { "Yankee Doodle", "This Land is your land","Hail to the Chief","Battle of New Orleans"  };
	
	String[] start = {"Start"};
	
	String[] menucontinue = {"Continue"};
	
	// reference widths of the four head bitmaps, used to scale the head offsets
	int[] bw = {68,70,72,71};
	
	int keyx[] = new int[4];
	
	/**
	 * Row order is left, down, up, right, with two images per key. Rows map one to one onto keyx,
	 * so reordering rows moves the buttons.
	 */
	int imgkeyid[][] = {  {R.drawable.arr_left,R.drawable.arr_left2},
			 					{R.drawable.arr_down,R.drawable.arr_down2},
			 					{R.drawable.arr_up,R.drawable.arr_up2},
			 					{R.drawable.arr_right,R.drawable.arr_right2}		};
	
	String[] AboutInfo = { "Did you know that", "Fugu is a fatal delicacy?",
									"Now experience the same", "heart pounding ", "but yet deliciously",
										"prepared menu of games", "@ www.examplegames.example.","What are you waiting for?",
										"Get Hooked!"};
		
	String[] InstructionsInfo = {"This is a game of speed and", "timing. Follow the rhythm of",
										"the music and press the arrow", "keys when they reach the empty",
										"arrows on top of the screen.", "To score more points, make sure",
										"you press the keys at the 'exact'","moment for a perfect score.",
										"Earn combo points if you hit more", "than 5 perfect scores in a row.",
										"There are 2 types of arrows,", "single arrows which need a",
										"single key press and joined", "arrows where you need to keep",
										"the key pressed and when the last", "part of the arrow reaches top.",
										"Keys to be used are buttons", "at the bottom of the screen"};
	
	public static Bitmap imgkey[][];
	Bitmap bg,bg1,bg2,bg3,bg4;
	Bitmap[] man1head,man2head,man1act,man2act;
	int ingame;
	int musicSelectIndex = 0;
	
	int showtxtx = 80,showtxty = 190;
	
	int photow = 123, photoh = 159;
	int photox[] = new int[]{16,179,16,179};
	int photoy[] = new int[]{98,98,282,282};
	int bx[] = new int[4];
	int by[] = new int[4];
	int mouthx[] = new int[]{35,31,34,34};
	int mouthy[] = new int[]{98,101,101,97};
	int mans[] = new int[4];
	int mant[] = new int[4];
	int mank[] = new int[4];
	int levelgame,count;
	
	/**
	 * Four rows, one per head bitmap. The scaling loop walks headx[j].length, so each heady row
	 * must be at least as long as its headx row.
	 */
	int headx[][] = new int[][]{new int[]{2,0,4,5,8,-8,0,4,13,5,17,12,-6,-15,3,16,3,11},
							new int[]{2,0,4,5,8,-8,0,4,13,5,17,12,-6,-15,3,16,3,11},
							new int[]{0,-2,2,3,6,-10,-2,2,11,3,15,10,-8,-13,1,14,1,9},
							new int[]{0,-2,2,3,6,-10,-2,2,11,3,15,10,-8,-13,1,14,1,9}};
	
	int heady[][] = new int[][]{new int[]{-70,-67,-67,-70,-68,-70,-68,-18,-42,-42,-54,-29,-54,-29,-70,-65,-70,-65},
							 new int[]{-70,-67,-67,-70,-68,-70,-68,-18,-42,-42,-54,-29,-54,-29,-70,-65,-70,-65},
							 new int[]{-70,-67,-67,-70,-68,-70,-68,-18,-42,-42,-54,-29,-54,-29,-70,-65,-70,-65},
							 new int[]{-70,-67,-67,-70,-68,-70,-68,-18,-42,-42,-54,-29,-54,-29,-70,-65,-70,-65}};
	
	int headid[] = new int[]{R.drawable.man00,R.drawable.man10,R.drawable.man20,R.drawable.man30};
	
	int bgid[] = new int[]{R.drawable.bg1,R.drawable.bg2,R.drawable.bg3,R.drawable.bg4};
	int mouthid[] = new int[]{R.drawable.man01,R.drawable.man11,R.drawable.man21,R.drawable.man31};
	int bodyid[][] = new int[][]{ 
								new int[]{R.drawable.ma0,R.drawable.ma1,R.drawable.ma2,R.drawable.ma3,R.drawable.ma4,
											R.drawable.ma5,R.drawable.ma6,R.drawable.ma7,R.drawable.ma8,R.drawable.ma9,
											R.drawable.ma10,R.drawable.ma11,R.drawable.ma12,R.drawable.ma13,R.drawable.ma14,
											R.drawable.ma15,R.drawable.ma16,R.drawable.ma17,R.drawable.ma18,R.drawable.ma19,
											R.drawable.ma20,R.drawable.ma21,R.drawable.ma22,R.drawable.ma23
										 },
										 new int[]{R.drawable.mb0,R.drawable.mb1,R.drawable.mb2,R.drawable.mb3,R.drawable.mb4,
											R.drawable.mb5,R.drawable.mb6,R.drawable.mb7,R.drawable.mb8,R.drawable.mb9,
											R.drawable.mb10,R.drawable.mb11,R.drawable.mb12,R.drawable.mb13,R.drawable.mb14,
											R.drawable.mb15,R.drawable.mb16,R.drawable.mb17,R.drawable.mb18,R.drawable.mb19,
											R.drawable.mb20,R.drawable.mb21,R.drawable.mb22,R.drawable.mb23
										 },
										 new int[]{R.drawable.mc0,R.drawable.mc1,R.drawable.mc2,R.drawable.mc3,R.drawable.mc4,
											R.drawable.mc5,R.drawable.mc6,R.drawable.mc7,R.drawable.mc8,R.drawable.mc9,
											R.drawable.mc10,R.drawable.mc11,R.drawable.mc12,R.drawable.mc13,R.drawable.mc14,
											R.drawable.mc15,R.drawable.mc16,R.drawable.mc17,R.drawable.mc18,R.drawable.mc19,
											R.drawable.mc20,R.drawable.mc21,R.drawable.mc22,R.drawable.mc23
										 },
										 new int[]{R.drawable.md0,R.drawable.md1,R.drawable.md2,R.drawable.md3,R.drawable.md4,
											R.drawable.md5,R.drawable.md6,R.drawable.md7,R.drawable.md8,R.drawable.md9,
											R.drawable.md10,R.drawable.md11,R.drawable.md12,R.drawable.md13,R.drawable.md14,
											R.drawable.md15,R.drawable.md16,R.drawable.md17,R.drawable.md18,R.drawable.md19,
											R.drawable.md20,R.drawable.md21,R.drawable.md22,R.drawable.md23
										 }
	};
	
	int showtxtid[] = new int[]{
			R.drawable.showtxt0,R.drawable.showtxt1,R.drawable.showtxt2,R.drawable.showtxt3,R.drawable.showtxt4,
			R.drawable.showtxt5,R.drawable.showtxt6
	};
	
	int arroid[] = new int[]{R.drawable.arro0,R.drawable.arro1};
	
	Bitmap[] showtxt, arro;
	
	int score,lscore,tscore;
	int levelchange;
	int go;
	int man1x,man2x;
	int many;
	int manleftx,manrightx;
	int manlrst,manlrt;
	int arlt,arrot;
	int cdman1,cdman2;
	int man1t,man2t;
	int subst;
	int miss;
	int pressed;
	int speed;
	int startslt;
	
	int bgt;
	int cman,cbad,cgood,cnotgood,cgreat,cperfect,cwow,cok,cbt;
	int marrt;
	int gc,got,gametime;
	int sound = 0,bgt1,bgt2,bgtt,ltime,gat1;
	int showst, showstt;
	int arrotx = 180,arroty = 140;
	Random mRandom = new Random();
	int[] lperfect = new int[4];
	int[] lperfectt = new int[4];
	int[] marry;
	int[] marrst;
	int[] marrck;
		
	/**
	 * Both this array and marry1 hold 58 entries, and marry1 is in ascending order. Keep the
	 * lengths equal when editing either one.
	 */
	int marrst1[] = new int[]{     41,21,61,81,41,41,81,21,86,61,
											61,41,41,21,81,41,61,46,21,61,
											81,41,81,21,86,61,61,41,41,21,
											41,61,49,61,81,41,41,61,21,81,
											81,46,26,86,41,25,61,45,81,21,
											41,21,86,41,61,81,21,29}; 
	int[] marry1 = new int[]{0,30,60,90,120,145,175,200,250,320,
								360,390,430,465,495,520,550,595,685,
								715,735,755,790,810,845,925,955,980,
								995,1010,1040,1070,1090,1210,1240,1270,1300,1330,
								1355,1380,1410,1430,1500,1575,1650,1680,1750,1770,
								1840,1870,1900,1925,1950,2030,2060,2080,2100,2150};
	
	int marrtpy;
	
	int[] mctpy = new int[4];
	
	int dir[] = new int[4];
	
	int overd;

	int manmoutht;
	int cupt;
	int keyy;
	int menuspace;
	int soundy;
	int clipy;
	int cliph;
	private HttpClient httpClient;
	public HttpParams httpParameters;

	/**
	 * midlet.w, midlet.h and midlet.res must already be set. Static bitmaps are shared by every
	 * instance, and each new instance replaces them.
	 */
	public IntroView480(Context context, Housefull2Activity midlet) {
		super(context);
		this.midlet = midlet;
		w = midlet.w;
		h = midlet.h;
		soundImg = BitmapFactory.decodeResource(midlet.res, R.drawable.sound);
		fugulogo = BitmapFactory.decodeResource(midlet.res, R.drawable.loading);
		ologo = BitmapFactory
				.decodeResource(midlet.res, R.drawable.fugulogo);
		intro = BitmapFactory.decodeResource(midlet.res, R.drawable.intro);
		menubg = BitmapFactory.decodeResource(midlet.res, R.drawable.menu);
		btn1 = BitmapFactory.decodeResource(midlet.res, R.drawable.btn0);
		btn2 = BitmapFactory.decodeResource(midlet.res, R.drawable.btn1);
		arl = BitmapFactory.decodeResource(midlet.res, R.drawable.arl);
		arr = BitmapFactory.decodeResource(midlet.res, R.drawable.arr);
		
		selectbg = BitmapFactory.decodeResource(midlet.res, R.drawable.selectbg);
		
		head = new Bitmap[4];
		mouth = new Bitmap[4];
		body = new Bitmap[4][];
		for(int j=0; j<4; j++){
			head[j] = BitmapFactory.decodeResource(midlet.res, headid[j]);
			mouth[j] = BitmapFactory.decodeResource(midlet.res, mouthid[j]);
			body[j] = new Bitmap[bodyid[j].length];
			for(int i=0; i<body[j].length; i++){
				body[j][i] = BitmapFactory.decodeResource(midlet.res, bodyid[j][i]);
			}
			
			// scale the head offsets to the width of the loaded head bitmap
			for(int i=0;i<headx[j].length;i++){
				headx[j][i] = headx[j][i] * head[j].getWidth() / bw[j];
				heady[j][i] = heady[j][i] * head[j].getWidth() / bw[j];
			}
			
		}
		
		bar1 = BitmapFactory.decodeResource(midlet.res, R.drawable.bar1);
		bar2 = BitmapFactory.decodeResource(midlet.res, R.drawable.bar2);
		marr1 = BitmapFactory.decodeResource(midlet.res, R.drawable.marr1);
		marr2 = BitmapFactory.decodeResource(midlet.res, R.drawable.marr2);
		parr1 = BitmapFactory.decodeResource(midlet.res, R.drawable.parr1);
		parr2 = BitmapFactory.decodeResource(midlet.res, R.drawable.parr2);
		mcarr1 = BitmapFactory.decodeResource(midlet.res, R.drawable.mcarr1);
		mcarr2 = BitmapFactory.decodeResource(midlet.res, R.drawable.mcarr2);
		imgready = BitmapFactory
				.decodeResource(midlet.res, R.drawable.imgready);
		imggo = BitmapFactory.decodeResource(midlet.res, R.drawable.imggo);
		showtxtbg = BitmapFactory.decodeResource(midlet.res,
				R.drawable.showtxtbg);

		imglevelup = BitmapFactory.decodeResource(midlet.res,
				R.drawable.imglevelup);
		imggameover = BitmapFactory.decodeResource(midlet.res,
				R.drawable.imggameover);
		manleft = BitmapFactory.decodeResource(midlet.res, R.drawable.manleft);
		manright = BitmapFactory.decodeResource(midlet.res, R.drawable.manright);
		
		showtxt = new Bitmap[7];
		arro = new Bitmap[2];
		
		for(int i=0; i<arro.length; i++){
			arro[i] = BitmapFactory.decodeResource(midlet.res, arroid[i]);
		}
		
		for(int i=0; i<showtxt.length; i++){
			showtxt[i] = BitmapFactory.decodeResource(midlet.res, showtxtid[i]);
		}
		
		// Anchors each figure in its photo cell of a 2x2 grid: x is the cell centre, y is the cell
		// centre plus the height of body frame 0. Cell 0 gives bx = 16 + 123/2 = 77.
		for(int i=0; i<bx.length; i++){
			bx[i] = photox[i%4] + photow/2;
			by[i] = photoy[i%4] + photoh/2 + body[i][0].getHeight();
		}
		
		imgkey = new Bitmap[4][2];
		
		for(int i=0;i<4;i++)
			for(int j=0;j<2;j++)
				imgkey[i][j] = BitmapFactory.decodeResource(midlet.res, imgkeyid[i][j]);
		
		// one key button centred in each quarter of the screen width
		keyx[0] = w/8 - imgkey[0][0].getWidth()/2;
		keyx[1] = w/8 + w/4 - imgkey[0][0].getWidth()/2;
		keyx[2] = w/8 + w/2 - imgkey[0][0].getWidth()/2;
		keyx[3] = w/8 + w/2 + w/4 - imgkey[0][0].getWidth()/2;
		
		// Keeps the key row 5 pixels above the bottom edge.
		keyy = h - imgkey[0][0].getHeight() - 5;
		menuspace = 45;
		// Places the sound image half its height below the vertical middle of the view.
		soundy = h/2 + soundImg.getHeight()/2;
		
		// Clip region starts below the first menu button plus half a small font line. For example,
		// 145 + btn1 height + 10, and its height runs to 460 - 20.
		clipy = menusy + btn1.getHeight() + fontsize2/2;
		cliph = 460 - fontsize2 - clipy;
		
		setFocusable(true);
		Timer t = new Timer();
		// First repaint after 100 ms, then every 100 ms.
		t.schedule(new RepaintTask(), 100, 100);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The Paint is static and built lazily on the first draw, so later instances reuse the
		// typeface and size set here. fm is filled only in this branch.
		if (paint == null){
			paint = new Paint();
			paint.setTypeface(Typeface.createFromAsset(Housefull2Activity.manager,"arial.ttf"));
			paint.setAntiAlias(true);
			paint.setTextSize(fontsize);
			fm = paint.getFontMetrics();
			setLongClickable(true);
		}
		paint(canvas);
	}

}
