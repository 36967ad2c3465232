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

public class IntroView320 extends View {

	/**
	 * These are single bits, so they can be combined: TOP | HCENTER is 17.
	 */
	public static final int BOTTOM = 32;
	public static final int HCENTER = 1;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int VCENTER = 2;

	int gamePaint = 0;
	int lscore = 0;
	int ltime = 0;
	int overd;
	int ingame;
	int miss = 0;
	int showst = 0;
	int showstt;
	int count = 0;
	int startslt = 0;
	int gametime = 0;
	int introState;
	Housefull2Activity midlet;
	public static Paint paint = null;
	int keyx[] = new int[4];
	int keyy;
	int sound;
	public static Bitmap soundImg;
	int arrotx = 110, arroty = 75;
	public static Bitmap fugulogo;
	public static Bitmap ologo;
	public static Bitmap intro;
	Bitmap bg;
	Bitmap bg1;
	Bitmap bg2;
	Bitmap bg3;
	Bitmap bg4;
	public static Bitmap menubg;
	public static Bitmap btn1;
	public static Bitmap btn2;
	public static Bitmap arl;
	public static Bitmap arr;
	public static Bitmap[][] imgkey;
	Bitmap bar1;
	Bitmap bar2;
	Bitmap imgready;
	Bitmap imggo;
	Bitmap showtxtbg;
	Bitmap imglevelup;
	Bitmap imggameover;
	Bitmap manleft;
	Bitmap manright;
	Bitmap marr1;
	Bitmap marr2;
	Bitmap parr1;
	Bitmap parr2;
	Bitmap mcarr1;
	Bitmap mcarr2;
	Bitmap[] showtxt;
	public static Bitmap selectbg;
	Bitmap[] arro;
	public static Bitmap[] head;
	public static Bitmap[] mouth;
	public static Bitmap body[][];
	Bitmap[] man1act;
	int man1x;
	int man1t;
	Bitmap[] man1head;
	Bitmap[] man2head;
	Bitmap[] man2act;
	int man2x;
	int man2t;
	int rm;
	int arlt;
	int arrot;
	int marrt;
	int manlrst;
	int manlrt;
	int manmoutht;
	int manleftx;
	int manrightx;
	int many;
	int[] marrst;
	int[] marry;
	int[] marrck;
	int starty = 15;
	int tpy = 2;
	int gc = 0;
	int tpcbt;
	int bgtt = 0;
	int bgt1;
	int bgt2;
	int showtxtx = 75;
	int showtxty = 130;
	int selectIndex = -1;
	int pressed;
	String tpmenu[];
	int marrtpy;
	int tpm;
	String strr;
	int speed;
	boolean htn;
	boolean htp;
	private HttpClient httpClient;
	HttpGet httpGet;
	public HttpParams httpParameters;
	int overy = 245;

	String[] menuItems = { "Start Game", "Instructions", "Sound On",
			"Top Score", "Global Scorecard", "About Pufferplay", "Exit" };
	String[] menuItems2 = { "Continue", "New Game", "Main menu", "Exit" };
	String[] menuItems3 = { "Main Menu", "Play Again" };
	String[] menuItems4 = { "Yes", "No" };
	String[] menuItems5 = { "Back", "Next" };
	String[] menuItems6 = { "Main Menu", "Submit Score" };
	String[] music = { "Yankee Doodle", "This Land is your land",
			"Hail to the Chief", "Battle of New Orleans" };
	int musicSelectIndex = 0;
	String[] start = { "Start" };
	String[] menucontinue = { "Continue" };

	/**
	 * Rows follow the keyx column order: left, down, up, right.
	 */
	int[][] imgkeyid = { { R.drawable.arr_left, R.drawable.arr_left2 },
			{ R.drawable.arr_down, R.drawable.arr_down2 },
			{ R.drawable.arr_up, R.drawable.arr_up2 },
			{ R.drawable.arr_right, R.drawable.arr_right2 } };

	String[] AboutInfo = { "Did you know that", "Puffer is a fatal delicacy?",
			"Now experience the same", "heart pounding ",
			"but yet deliciously", "prepared menu of games",
			"@ www.pufferplay.example.", "What are you waiting for?",
			"Get Hooked!" };
	String[] InstructionsInfo = { "This is a game of speed and",
			"timing. Follow the rhythm of", "the music and press the arrow",
			"keys when they reach the empty", "arrows on top of the screen.",
			"To score more points, make sure",
			"you press the keys at the 'exact'",
			"moment for a perfect score.",
			"Earn combo points if you hit more",
			"than 5 perfect scores in a row.", "There are 2 types of arrows,",
			"single arrows which need a", "single key press and joined",
			"arrows where you need to keep",
			"the key pressed and when the last",
			"part of the arrow reaches top.", "Keys to be used are buttons",
			"at the bottom of the screen" };

	int bgt = 0;
	int photow = 83;
	int photoh = 108;
	int photox[] = { 24, 136, 24, 136 };
	int photoy[] = { 52, 52, 180, 180 };
	/**
	 * These are the head widths the raw headx and heady values were measured against. The
	 * constructor rescales the offsets by the loaded width over these.
	 */
	int bw[] = { 68, 70, 72, 71 };
	int cperfect;
	int cgreat;
	int cgood;
	int cnotgood;
	int cwow;
	int cbad;
	int cok = 0;
	int cbt;
	int bx[] = new int[4];
	int by[] = new int[4];

	int mouthx[] = { 26, 22, 26, 24 };
	int mouthy[] = { 71, 73, 73, 70 };

	int mans[] = new int[4];
	int mant[] = new int[4];
	int mank[] = new int[4];

	/**
	 * Each man has his own row of 18 offsets. The rows are separate arrays, so scaling one never
	 * changes another, even where the values match.
	 */
	int headx[][] = { { 2, 0, 4, 5, 8, -8, 0, 4, 13, 5, 17, 12, -6, -15, 3,
			16, 3, 11 }, { 2, 0, 4, 5, 8, -8, 0, 4, 13, 5, 17, 12, -6, -15, 3,
			16, 3, 11 }, { 0, -2, 2, 3, 6, -10, -2, 2, 11, 3, 15, 10, -8, -13,
			1, 14, 1, 9 }, { 0, -2, 2, 3, 6, -10, -2, 2, 11, 3, 15, 10, -8, -13,
			1, 14, 1, 9 } };// head's x position;

	int heady[][] = {
			{ -70, -67, -67, -70, -68, -70, -68, -18, -42, -42, -54, -29, -54,
					-29, -70, -65, -70, -65 },
			{ -70, -67, -67, -70, -68, -70, -68, -18, -42, -42, -54, -29, -54,
					-29, -70, -65, -70, -65 },
			{ -70, -67, -67, -70, -68, -70, -68, -18, -42, -42, -54, -29, -54,
					-29, -70, -65, -70, -65 },
			{ -70, -67, -67, -70, -68, -70, -68, -18, -42, -42, -54, -29, -54,
					-29, -70, -65, -70, -65 },

	};// head's y position

	int headid[] = { R.drawable.man00, R.drawable.man10, R.drawable.man20,
			R.drawable.man30 };
	int bgid[] = { R.drawable.bg1, R.drawable.bg2, R.drawable.bg3,
			R.drawable.bg4 };
	int mouthid[] = { R.drawable.man01, R.drawable.man11, R.drawable.man21,
			R.drawable.man31 };

	int[][] bodyid = {
			{ R.drawable.ma0, R.drawable.ma1, R.drawable.ma2, R.drawable.ma3,
					R.drawable.ma4, R.drawable.ma5, R.drawable.ma6,
					R.drawable.ma7, R.drawable.ma8, R.drawable.ma9,
					R.drawable.ma10, R.drawable.ma11, R.drawable.ma12,
					R.drawable.ma13, R.drawable.ma14, R.drawable.ma15,
					R.drawable.ma16, R.drawable.ma17, R.drawable.ma18,
					R.drawable.ma19, R.drawable.ma20, R.drawable.ma21,
					R.drawable.ma22, R.drawable.ma23 },
			{ R.drawable.mb0, R.drawable.mb1, R.drawable.mb2, R.drawable.mb3,
					R.drawable.mb4, R.drawable.mb5, R.drawable.mb6,
					R.drawable.mb7, R.drawable.mb8, R.drawable.mb9,
					R.drawable.mb10, R.drawable.mb11, R.drawable.mb12,
					R.drawable.mb13, R.drawable.mb14, R.drawable.mb15,
					R.drawable.mb16, R.drawable.mb17, R.drawable.mb18,
					R.drawable.mb19, R.drawable.mb20, R.drawable.mb21,
					R.drawable.mb22, R.drawable.mb23 },
			{ R.drawable.mc0, R.drawable.mc1, R.drawable.mc2, R.drawable.mc3,
					R.drawable.mc4, R.drawable.mc5, R.drawable.mc6,
					R.drawable.mc7, R.drawable.mc8, R.drawable.mc9,
					R.drawable.mc10, R.drawable.mc11, R.drawable.mc12,
					R.drawable.mc13, R.drawable.mc14, R.drawable.mc15,
					R.drawable.mc16, R.drawable.mc17, R.drawable.mc18,
					R.drawable.mc19, R.drawable.mc20, R.drawable.mc21,
					R.drawable.mc22, R.drawable.mc23 },
			{ R.drawable.md0, R.drawable.md1, R.drawable.md2, R.drawable.md3,
					R.drawable.md4, R.drawable.md5, R.drawable.md6,
					R.drawable.md7, R.drawable.md8, R.drawable.md9,
					R.drawable.md10, R.drawable.md11, R.drawable.md12,
					R.drawable.md13, R.drawable.md14, R.drawable.md15,
					R.drawable.md16, R.drawable.md17, R.drawable.md18,
					R.drawable.md19, R.drawable.md20, R.drawable.md21,
					R.drawable.md22, R.drawable.md23 }, };
	int[] showtxtid = { R.drawable.showtxt0, R.drawable.showtxt1,
			R.drawable.showtxt2, R.drawable.showtxt3, R.drawable.showtxt4,
			R.drawable.showtxt5, R.drawable.showtxt6, };
	int[] arroid = { R.drawable.arro0, R.drawable.arro1, };

	Random mRandom = new Random();

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The paint is static, so it is built only on the first draw of any instance. Its typeface
		// comes from the asset arial.ttf.
		if (paint == null) {
			paint = new Paint();
			paint.setTypeface(Typeface.createFromAsset(Housefull2Activity.manager, "arial.ttf"));
			paint.setAntiAlias(true);
			paint.setTextSize(fontsize);
			fm = paint.getFontMetrics();
			setLongClickable(true);
		}

		paint(canvas);
	}

	/**
	 * Runs on the Timer's own thread, so it must call postInvalidate; invalidate is only allowed
	 * on the UI thread.
	 */
	public class RepaintTask extends TimerTask {

		@Override
		public void run() {
			IntroView320.this.postInvalidate();
		}
	}

	public IntroView320(Context context, Housefull2Activity midlet) {
		super(context);
		this.midlet = midlet;
		// The size has to be read before the key and sound positions below are worked out from it.
		w = midlet.w;
		h = midlet.h;
		soundImg = BitmapFactory.decodeResource(midlet.res, R.drawable.sound);
		fugulogo = BitmapFactory.decodeResource(midlet.res, R.drawable.loading);
		ologo = BitmapFactory.decodeResource(midlet.res, R.drawable.fugulogo);
		intro = BitmapFactory.decodeResource(midlet.res, R.drawable.intro);
		menubg = BitmapFactory.decodeResource(midlet.res, R.drawable.menu);
		btn1 = BitmapFactory.decodeResource(midlet.res, R.drawable.btn0);
		btn2 = BitmapFactory.decodeResource(midlet.res, R.drawable.btn1);
		arl = BitmapFactory.decodeResource(midlet.res, R.drawable.arl);
		arr = BitmapFactory.decodeResource(midlet.res, R.drawable.arr);
		selectbg = BitmapFactory.decodeResource(midlet.res, R.drawable.selectbg);
		// These are static, so building another view replaces the images every instance sees.
		head = new Bitmap[4];
		mouth = new Bitmap[4];
		body = new Bitmap[4][];
		// image for man
		for (int i = 0; i < 4; i++) {
			head[i] = BitmapFactory.decodeResource(midlet.res, headid[i]);
			mouth[i] = BitmapFactory.decodeResource(midlet.res, mouthid[i]);
			// The row is sized from bodyid, so frames are added by editing bodyid alone.
			body[i] = new Bitmap[bodyid[i].length];
			for (int j = 0; j < body[i].length; j++)
				body[i][j] = BitmapFactory.decodeResource(midlet.res, bodyid[i][j]);
			// scale the head offsets to the loaded head width
			for (int j = 0; j < headx[i].length; j++) {
				// Offsets are multiplied before dividing so integer division loses little: 13 *
				// 136 / 68 gives 26. Division truncates toward zero, so -15 * 70 / 68 gives -15.
				headx[i][j] = (headx[i][j] * head[i].getWidth() / bw[i]);
				// Vertical offsets use the same width ratio as the horizontal ones, so the offset
				// shape keeps its proportions whatever the head's height.
				heady[i][j] = (heady[i][j] * head[i].getWidth() / bw[i]);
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
		imgready = BitmapFactory.decodeResource(midlet.res, R.drawable.imgready);
		imggo = BitmapFactory.decodeResource(midlet.res, R.drawable.imggo);
		showtxtbg = BitmapFactory.decodeResource(midlet.res, R.drawable.showtxtbg);
		imglevelup = BitmapFactory.decodeResource(midlet.res, R.drawable.imglevelup);
		imggameover = BitmapFactory.decodeResource(midlet.res, R.drawable.imggameover);
		manleft = BitmapFactory.decodeResource(midlet.res, R.drawable.manleft);
		manright = BitmapFactory.decodeResource(midlet.res, R.drawable.manright);
		// The size is fixed at 7 rather than taken from showtxtid, so the two must change
		// together.
		showtxt = new Bitmap[7];
		arro = new Bitmap[2];
		for (int i = 0; i < arro.length; i++) {
			arro[i] = BitmapFactory.decodeResource(midlet.res, arroid[i]);
		}
		for (int i = 0; i < showtxt.length; i++) {
			showtxt[i] = BitmapFactory.decodeResource(midlet.res, showtxtid[i]);
		}
		// This must come after the body frames are loaded, because by reads the first frame's
		// height. bx[0] is 24 + 83 / 2 = 65.
		for (int i = 0; i < bx.length; i++) {
			bx[i] = photox[i % 4] + photow / 2;
			by[i] = photoy[i % 4] + photoh / 2 + body[i][0].getHeight();
		}
		imgkey = new Bitmap[4][2];
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 2; j++) {
				imgkey[i][j] = BitmapFactory.decodeResource(midlet.res, imgkeyid[i][j]);
			}
		}
		// The width is split into four columns of w/4, and each key is centred at w/8 plus a
		// multiple of w/4. With w = 320 and a 40-pixel key, keyx is 20, 100, 180 and 260. Every
		// column uses the first key's width, so all key images need to be the same width.
		keyx[0] = w / 8
				- imgkey[0][0].getWidth()
				/ 2;
		keyx[1] = (w / 8)
				+ w / 4
				- imgkey[0][0].getWidth() / 2;
		keyx[2] = (w / 8)
				+ w / 2
				- imgkey[0][0].getWidth()
				/ 2;
		keyx[3] = (w / 8)
				+ w
				/ 2
				+ w
				/ 4
				- imgkey[0][0].getWidth() / 2;
		// Keys sit 5 pixels above the bottom edge.
		keyy = h - imgkey[0][0].getHeight() - 5;
		menuspace = 28;
		soundy = h / 2 + soundImg.getHeight() / 2;
		// menusy and fontsize2 are declared below, but field initializers run before the
		// constructor body, so they hold 100 and 14 here. With a 30-pixel button this gives 100 +
		// 30 + 7 = 137, and cliph is 295 - 14 - 137 = 144.
		clipy = menusy + btn1.getHeight() + fontsize2 / 2;
		cliph = 295 - fontsize2 - clipy;
		setFocusable(true);
		Timer repaint = new Timer();
		RepaintTask rtask = new RepaintTask();
		// Redraws start after 100 ms and repeat every 100 ms, about ten frames a second.
		repaint.schedule(rtask, 100, 100);
	}

	int fontsize = 16, fontsize2 = 14;
	Paint.FontMetrics fm;
	int menuspace;
	int menusy = 100;
	String[] GString = { "", "", "", "", "", "", "", "", "", "" };
	int tpfh = -2;
	int tpx = 0;
	int score, tscore, subst;
	int cman = 0, cdman1, cdman2, got;
	int cupt;

	int gat1;
	int go;
	int[] lperfect = new int[4], lperfectt = new int[4];
	int fd = 2550;
	/**
	 * marrst1 and marry1 both hold 58 entries. marry1 rises strictly from 0 to 2150.
	 */
	int[] marrst1 = { 41, 21, 61, 81, 41, 41, 81, 21, 86, 61, 61, 41, 41, 21,
			81, 41, 61, 46, 21, 61, 81, 41, 81, 21, 86, 61, 61, 41, 41, 21, 41,
			61, 49, 61, 81, 41, 41, 61, 21, 81, 81, 46, 26, 86, 41, 25, 61, 45,
			81, 21, 41, 21, 86, 41, 61, 81, 21, 29 };
	int[] marry1 = { 0, 30, 60, 90, 120, 145, 175, 200, 250, 320, 360, 390,
			430, 465, 495, 520, 550, 595, 685, 715, 735, 755, 790, 810, 845,
			925, 955, 980, 995, 1010, 1040, 1070, 1090, 1210, 1240, 1270, 1300,
			1330, 1355, 1380, 1410, 1430, 1500, 1575, 1650, 1680, 1750, 1770,
			1840, 1870, 1900, 1925, 1950, 2030, 2060, 2080, 2100, 2150 };
	int levelgame;
	int levelchange;
	int[] mctpy = new int[4];
	int[] dir = new int[4];

	int w, h;
	int soundy;
	int clipy;
	int cliph;
}
