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

public class IntroView800 extends View {

	/**
	 * Anchor flags are distinct bits, so one horizontal and one vertical flag can be OR-ed
	 * together, such as TOP | LEFT = 20.
	 */
	public static final int BOTTOM = 1 << 5;// 32
	public static final int HCENTER = 1 << 0;// 1
	public static final int LEFT = 1 << 2;// 4
	public static final int RIGHT = 1 << 3;// 8
	public static final int TOP = 1 << 4;// 16
	public static final int VCENTER = 1 << 1;// 2

	/**
	 * These bitmaps are static and are reassigned each time a view is constructed.
	 */
	public static Bitmap arl, arr, body[][], btn1, btn2, fugulogo, head[],
			imgkey[][], imgselect, intro, menubg, mouth[], ologo, selectbg,
			soundImg;
	public static Paint paint = null;

	int arlt, arrot;
	Bitmap bg, bg1, bg2, bg3, bg4;
	int bgt, bgt1, bgt2, bgtt;
	int cbad, cbt, cdman1, cdman2, cgood, cgreat, cman, cnotgood, cok, count,
			cperfect, cupt, cwow;
	Paint.FontMetrics fm;
	int gamePaint, gametime, gat1, gc, go, got;
	boolean htn, htp;
	private HttpClient httpClient;
	HttpGet httpGet;
	public HttpParams httpParameters;
	int ingame, introState, levelchange, levelgame, lscore, ltime;
	Bitmap[] man1act, man1head;
	int man1t, man1x;
	Bitmap[] man2act, man2head;
	int man2t, man2x;
	int manleftx, manlrst, manlrt, manmoutht, manrightx, many;
	int[] marrck, marrst;
	int marrt, marrtpy;
	int[] marry;
	int miss, musicSelectIndex, overd, pressed, rm, score, showst, showstt,
			sound, speed, startslt;
	String strr;
	int subst, tpcbt, tpm;
	String[] tpmenu;
	int tpx, tscore;

	int fontsize = 32, fontsize2 = 30;// size of font
	int menusy = 275;
	String[] GString = { "", "", "", "", "", "", "", "", "", "" };
	int tpfh = -4, tpy = 2;
	int starty = 173, overy = 650;
	int selectIndex = -1;

	String[] menuItems = { "Start Game", "Instructions", "Sound On",
			"Top Score", "Global Scorecard", "About Exampleware", "Exit" };
	String[] menuItems2 = { "Continue", "New Game", "Main menu", "Exit" };
	String[] menuItems3 = { "Main Menu", "Play Again" };
	String[] menuItems4 = { "Yes", "No" };
	String[] menuItems5 = { "Back", "Next" };
	String[] menuItems6 = { "Main Menu", "Submit Score" };
	String[] music = { "Yankee Doodle", "This Land is your land",
			"Hail to the Chief", "Battle of New Orleans" };
	String[] start = { "Start" };
	String[] menucontinue = { "Continue" };

	/**
	 * Reference head widths, one per character, used as divisors when rescaling headx and heady.
	 * They must stay non-zero and keep four entries.
	 */
	int[] bw = { 68, 70, 72, 71 };
	int[] keyx = new int[4];
	/**
	 * Rows run left, down, up, right, matching the four keyx columns by index.
	 */
	int[][] imgkeyid = { { R.drawable.arr_left, R.drawable.arr_left2 },
			{ R.drawable.arr_down, R.drawable.arr_down2 },
			{ R.drawable.arr_up, R.drawable.arr_up2 },
			{ R.drawable.arr_right, R.drawable.arr_right2 } };

	String[] AboutInfo = { "Did you know that", "Fugu is a fatal delicacy?",
			"Now experience the same", "heart pounding ",
			"but yet deliciously", "prepared menu of games",
			"@ www.exampleware.example.", "What are you waiting for?",
			"Get Hooked!" };
	String[] InstructionsInfo = { "This is a game of speed and",
			"timing. Follow the rhythm of", "the music and press the arrow",
			"keys when they reach the empty", "arrows on top of the screen.",
			"To score more points, make sure", "you press the keys at the 'exact'",
			"moment for a perfect score.",
			"Earn combo points if you hit more", "than 5 perfect scores in a row.",
			"There are 2 types of arrows,", "single arrows which need a",
			"single key press and joined", "arrows where you need to keep",
			"the key pressed and when the last", "part of the arrow reaches top.",
			"Keys to be used are buttons", "at the bottom of the screen" };

	int showtxtx = 150, showtxty = 335;
	int photow = 193, photoh = 252;
	int photox[] = { 30, 260, 33, 260 };
	int photoy[] = { 250, 250, 540, 540 };
	int bx[] = new int[4], by[] = new int[4];
	int mouthx[] = { 50, 42, 51, 48 }, mouthy[] = { 139, 144, 143, 139 };
	int[] mans = new int[4], mant = new int[4], mank = new int[4];

	// Head offsets per body frame, scaled to the head bitmap width in the constructor
	int headx[][] = { { 2, 0, 4, 5, 8, -8, 0, 4, 13, 5, 17, 12, -6, -15, 3, 16,
			3, 11 }, { 2, 0, 4, 5, 8, -8, 0, 4, 13, 5, 17, 12, -6, -15, 3, 16,
			3, 11 }, { 0, -2, 2, 3, 6, -10, -2, 2, 11, 3, 15, 10, -8, -13, 1,
			14, 1, 9 }, { 0, -2, 2, 3, 6, -10, -2, 2, 11, 3, 15, 10, -8, -13, 1,
			14, 1, 9 } }, heady[][] = {
			{ -70, -67, -67, -70, -68, -70, -68, -18, -42, -42, -54, -29, -54,
					-29, -70, -65, -70, -65 },
			{ -70, -67, -67, -70, -68, -70, -68, -18, -42, -42, -54, -29, -54,
					-29, -70, -65, -70, -65 },
			{ -70, -67, -67, -70, -68, -70, -68, -18, -42, -42, -54, -29, -54,
					-29, -70, -65, -70, -65 },
			{ -70, -67, -67, -70, -68, -70, -68, -18, -42, -42, -54, -29, -54,
					-29, -70, -65, -70, -65 } },
			headid[] = { R.drawable.man00, R.drawable.man10, R.drawable.man20,
					R.drawable.man30 },
			bgid[] = { R.drawable.bg1, R.drawable.bg2, R.drawable.bg3,
					R.drawable.bg4 },
			mouthid[] = { R.drawable.man01, R.drawable.man11, R.drawable.man21,
					R.drawable.man31 },
			bodyid[][] = {
					{ R.drawable.ma0, R.drawable.ma1, R.drawable.ma2,
							R.drawable.ma3, R.drawable.ma4, R.drawable.ma5,
							R.drawable.ma6, R.drawable.ma7, R.drawable.ma8,
							R.drawable.ma9, R.drawable.ma10,
							R.drawable.ma11, R.drawable.ma12,
							R.drawable.ma13, R.drawable.ma14,
							R.drawable.ma15, R.drawable.ma16,
							R.drawable.ma17, R.drawable.ma18,
							R.drawable.ma19, R.drawable.ma20,
							R.drawable.ma21, R.drawable.ma22,
							R.drawable.ma23 },
					{ R.drawable.mb0, R.drawable.mb1, R.drawable.mb2,
							R.drawable.mb3, R.drawable.mb4, R.drawable.mb5,
							R.drawable.mb6, R.drawable.mb7, R.drawable.mb8,
							R.drawable.mb9, R.drawable.mb10,
							R.drawable.mb11, R.drawable.mb12,
							R.drawable.mb13, R.drawable.mb14,
							R.drawable.mb15, R.drawable.mb16,
							R.drawable.mb17, R.drawable.mb18,
							R.drawable.mb19, R.drawable.mb20,
							R.drawable.mb21, R.drawable.mb22,
							R.drawable.mb23 },
					{ R.drawable.mc0, R.drawable.mc1, R.drawable.mc2,
							R.drawable.mc3, R.drawable.mc4, R.drawable.mc5,
							R.drawable.mc6, R.drawable.mc7, R.drawable.mc8,
							R.drawable.mc9, R.drawable.mc10,
							R.drawable.mc11, R.drawable.mc12,
							R.drawable.mc13, R.drawable.mc14,
							R.drawable.mc15, R.drawable.mc16,
							R.drawable.mc17, R.drawable.mc18,
							R.drawable.mc19, R.drawable.mc20,
							R.drawable.mc21, R.drawable.mc22,
							R.drawable.mc23 },
					{ R.drawable.md0, R.drawable.md1, R.drawable.md2,
							R.drawable.md3, R.drawable.md4, R.drawable.md5,
							R.drawable.md6, R.drawable.md7, R.drawable.md8,
							R.drawable.md9, R.drawable.md10,
							R.drawable.md11, R.drawable.md12,
							R.drawable.md13, R.drawable.md14,
							R.drawable.md15, R.drawable.md16,
							R.drawable.md17, R.drawable.md18,
							R.drawable.md19, R.drawable.md20,
							R.drawable.md21, R.drawable.md22,
							R.drawable.md23 } },
			showtxtid[] = { R.drawable.showtxt0, R.drawable.showtxt1,
					R.drawable.showtxt2, R.drawable.showtxt3,
					R.drawable.showtxt4, R.drawable.showtxt5,
					R.drawable.showtxt6 }, arroid[] = { R.drawable.arro0,
					R.drawable.arro1 };

	Random mRandom = new Random();// Generate Random no

	int arrotx = 240, arroty = 200;
	int lperfect[] = new int[4], lperfectt[] = new int[4];
	int fd = 5100;
	/**
	 * marrst1 and marry1 both hold 58 entries, and marry1 rises strictly from 0 to 2150.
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
	int[] mctpy = new int[4];
	int[] dir = new int[4];
	Housefull2Activity midlet;
	int w, h;
	Bitmap bar1, bar2, marr1, marr2, parr1, parr2, mcarr1, mcarr2, imgready,
			imggo, showtxtbg, imglevelup, imggameover, manleft, manright;
	Bitmap[] showtxt, arro;
	int keyy, menuspace, soundy, clipy, cliph;

	/**
	 * Runs on the Timer thread and only asks the UI thread to redraw.
	 */
	public class RepaintTask extends TimerTask {
		public void run() {

			postInvalidate();

		}

	}

	/**
	 * midlet must already have its w, h and res set. Every bitmap is decoded here, before the
	 * first draw.
	 */
	public IntroView800(Context c, Housefull2Activity midlet) {
		super(c);

		this.midlet = midlet;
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

		head = new Bitmap[4];
		mouth = new Bitmap[4];
		// Index i selects one of the four characters, and headid, mouthid, bodyid and bw must all
		// keep that order.
		body = new Bitmap[4][];
		for (int i = 0; i < 4; i++) {
			head[i] = BitmapFactory.decodeResource(midlet.res, headid[i]);
			mouth[i] = BitmapFactory.decodeResource(midlet.res, mouthid[i]);
			// The body frame count comes from bodyid, 24 per character, independently of the
			// 18-entry head offset rows.
			body[i] = new Bitmap[bodyid[i].length];
			for (int j = 0; j < body[i].length; j++) {
				body[i][j] = BitmapFactory.decodeResource(midlet.res,
						bodyid[i][j]);
			}
			// Both offset tables are walked by the headx row length, so each heady row needs at
			// least as many entries as its headx row.
			for (int j = 0; j < headx[i].length; j++) {
				// Multiply before dividing so integer division does not drop the scale. With a
				// head 136 px wide and bw 68, 13 becomes 26 and -70 becomes -140; at 100 px, -15
				// becomes -22, truncated toward zero. Both axes use the width ratio. The arrays
				// are rescaled in place, so this must run only once per instance.
				headx[i][j] = headx[i][j] * head[i].getWidth() / bw[i];
				heady[i][j] = heady[i][j] * head[i].getWidth() / bw[i];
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
		showtxtbg = BitmapFactory.decodeResource(midlet.res,

		R.drawable.showtxtbg);
		imglevelup = BitmapFactory.decodeResource(midlet.res,
				R.drawable.imglevelup);
		imggameover = BitmapFactory.decodeResource(midlet.res,
				R.drawable.imggameover);
		manleft = BitmapFactory.decodeResource(midlet.res, R.drawable.manleft);
		manright = BitmapFactory
				.decodeResource(midlet.res, R.drawable.manright);

		showtxt = new Bitmap[7];
		arro = new Bitmap[2];
		for (int i = 0; i < arro.length; i++)

			arro[i] = BitmapFactory.decodeResource(midlet.res, arroid[i]);

		for (int i = 0; i < showtxt.length; i++)
			showtxt[i] = BitmapFactory.decodeResource(midlet.res, showtxtid[i]);

		// The anchor is the centre of each photo, moved down by the first body frame's height. For
		// photo 0 that gives x = 30 + 96 = 126 and y = 250 + 126 + frame height.
		for (int i = 0; i < bx.length; i++) {
			bx[i] = photox[i] + photow / 2;

			by[i] = photoy[i] + photoh / 2 + body[i][0].getHeight();
		}
		imgkey = new Bitmap[4][2];
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 2; j++) {
				imgkey[i][j] = BitmapFactory.decodeResource(midlet.res,
						imgkeyid[i][j]);
			}
		}
		// Each key is centred in its own quarter of the screen width. With w 480 and a key 80 px
		// wide, keyx is 20, 140, 260 and 380. Every key uses the width of imgkey[0][0], so all
		// arrow bitmaps must share that width.
		keyx[0] = (w / 8) - imgkey[0][0].getWidth() / 2;
		keyx[1] = (w / 8) + (w / 4)
				- imgkey[0][0].getWidth() / 2;
		keyx[2] = (w / 8) + (w / 2)
				- imgkey[0][0].getWidth() / 2;
		keyx[3] = (w / 8) + (w / 2) + (w / 4)
				- imgkey[0][0].getWidth() / 2;

		// The key row sits 5 px above the bottom edge.
		keyy = (h - imgkey[0][0].getHeight()) - 5;
		menuspace = 75;
		soundy = h / 2 + soundImg.getHeight() / 2;

		// With a button 60 px high, clipy is 275 + 60 + 15 = 350 and cliph is 780 - 30 - 350 =
		// 400. cliph goes negative once clipy passes 750.
		clipy = menusy + btn1.getHeight() + fontsize2 / 2;
		cliph = 780 - fontsize2 - clipy;

		setFocusable(true);

		// Timer threads cannot touch the view directly, so RepaintTask uses postInvalidate. The
		// first redraw comes after 100 ms, then one every 100 ms, about 10 frames a second.
		final Timer timer = new Timer();
		TimerTask timerTask = new RepaintTask();
		timer.schedule(timerTask, 100, 100);

	}

	protected void onDraw(Canvas g) {

		super.onDraw(g); 
		// paint is static, so the first view to draw builds it and every later instance shares it.
		// The font comes from the arial.ttf asset, which must exist.
		if (paint == null) {
			paint = new Paint();
			Typeface typ = Typeface.createFromAsset(Housefull2Activity.manager, "arial.ttf");
			paint.setTypeface(typ);
			paint.setAntiAlias(true);
			paint.setTextSize(fontsize);
			fm = paint.getFontMetrics();
			setLongClickable(true);

		}

		paint(g);

	}

}
