/*
 * Runs a whole touch-driven rhythm game inside one Android View that repaints about ten times a
 * second. The constructor decodes every bitmap and schedules RepaintTask, whose postInvalidate
 * leads to onDraw and then paint. paint branches on ingame (0 for splash screens and menus, keyed
 * by introState; 1 for play, keyed by levelchange and go), and it both draws the frame and
 * advances all animation and game state. onTouchEvent and KeyBack only change those same fields,
 * so a tap takes effect on the next frame: ACTION_DOWN records selectIndex or a lane's dir code,
 * and ACTION_UP acts on it. During play the chart in marrst/marry scrolls up by speed each frame,
 * presses are graded by their pixel distance to the target strip, and the grade counters feed
 * lscore and the energy bar.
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

public class IntroView320 extends View {

	/**
	 * Anchor bits that drawBitmap receives added together as literals: 33 = BOTTOM + HCENTER, 20 =
	 * TOP + LEFT, 36 = BOTTOM + LEFT, 40 = BOTTOM + RIGHT, 17 = TOP + HCENTER, 3 = HCENTER +
	 * VCENTER, 24 = TOP + RIGHT, 6 = LEFT + VCENTER and 10 = RIGHT + VCENTER.
	 */
	public static final int BOTTOM = 32;
	public static final int HCENTER = 1;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int VCENTER = 2;

	int gamePaint = 0;
	/**
	 * Score of the level in progress. It is recomputed every play frame from the grade counters
	 * and clamped at 0, then added to score when the player taps past the level-end image.
	 */
	int lscore = 0;
	int ltime = 0;
	/**
	 * Set at the result screen and read by the scorecard menu: 0 means the first button continues
	 * to the next level, 1 means the game is over and the first button returns to the main menu.
	 */
	int overd;
	/**
	 * Top-level mode: 0 covers the splash screens and menus (sub-state introState), 1 covers play
	 * and its result screens (sub-state levelchange).
	 */
	int ingame;
	/**
	 * Arrows that passed the target unhit, or held arrows kept down too long. Each one removes 5
	 * points from the energy value that sizes the bar.
	 */
	int miss = 0;
	/**
	 * Grade banner to flash, as 1 + the index into showtxt; 0 shows none. Values 1 to 7 are set
	 * next to cperfect, cwow, cgreat, cgood, cok, cnotgood and cbad in that order.
	 */
	int showst = 0;
	/**
	 * Frames the current banner has been shown. The banner clears once this passes 5, so each
	 * grade shows for six frames, and any new grade restarts the count at 0.
	 */
	int showstt;
	/**
	 * Width in pixels of the red part of a splash progress bar. It grows each frame until it
	 * reaches w / 2, the width of the blue track, and is reset to 0 for the next splash.
	 */
	int count = 0;
	/**
	 * On the dancer selection screen, -1 means Start has not been touched; touching the Start
	 * button sets it to 0, and the next ACTION_UP then starts the game.
	 */
	int startslt = 0;
	int gametime = 0;
	/**
	 * Sub-state while ingame is 0: 0 and 109 are the two splashes, 110 asks about sound, 1 shows
	 * the intro image, 1110 frees splash bitmaps, 2 is the main menu, 3 the pause menu, 10 the
	 * track list, 11/13/14/15 are menu pages, 16 exits and 20 picks dancers.
	 */
	int introState;
	/**
	 * Owning activity. The constructor reads its w, h and res, so they must be set before this
	 * view is built; it also holds the sounds, the top-five list and the player's name and email.
	 */
	Housefull2Activity midlet;
	/**
	 * Static, so every instance and the static helpers draw with this one Paint. Colour, style,
	 * size and alignment set by one draw stay in force for the next, which is why each screen sets
	 * what it needs before drawing text.
	 */
	public static Paint paint = null;
	/**
	 * Left x of each of the four on-screen key buttons, one centred in each quarter of the width.
	 * They are also the hit areas tested on ACTION_DOWN during play.
	 */
	int keyx[] = new int[4];
	int keyy;
	/**
	 * 0 means music on, 1 means off. On the main menu it is recomputed every frame from the label
	 * in menuItems[2], so the label is the real source of this setting.
	 */
	int sound;
	public static Bitmap soundImg;
	/**
	 * Top-left of the target strip arro, where arrows are graded. Lanes sit 30 px apart inside it,
	 * as the per-lane highlight clips at arrotx - 1 + i * 30 show.
	 */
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
	/**
	 * Key button images, [lane][0] up and [lane][1] pressed; lane order follows imgkeyid.
	 */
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
	/**
	 * Grade banners, indexed by showst - 1.
	 */
	Bitmap[] showtxt;
	public static Bitmap selectbg;
	/**
	 * Two frames of the target strip; arrot picks which one is drawn.
	 */
	Bitmap[] arro;
	public static Bitmap[] head;
	public static Bitmap[] mouth;
	public static Bitmap body[][];
	Bitmap[] man1act;
	/**
	 * Horizontal centre of the first dancer; man1t is its pose counter, which cycles 0 to 43 and
	 * selects the case in drawman or drawgirl.
	 */
	int man1x;
	int man1t;
	Bitmap[] man1head;
	Bitmap[] man2head;
	Bitmap[] man2act;
	int man2x;
	int man2t;
	/**
	 * Energy value, set to 50 by playagain. A perfect adds 3, wow 2, great or good 1, and notgood
	 * subtracts 1; together with miss it sets the bar width and ends the game at zero.
	 */
	int rm;
	int arlt;
	/**
	 * Index into arro. It alternates every third frame while go is below 3 and is held at 0
	 * otherwise.
	 */
	int arrot;
	/**
	 * Counts 0 to 3, one step every third play frame.
	 */
	int marrt;
	/**
	 * Phase of the side figure that slides in at the screen edge: 0 waits, 1 and 2 slide in from
	 * the left or right, 3 and 4 hold, 5 and 6 slide back out, then it returns to 0.
	 */
	int manlrst;
	/**
	 * Tick counter for the side figure's waits, advanced once every 10 frames and reset at each
	 * phase change.
	 */
	int manlrt;
	/**
	 * Mouth state shared by both dancers. It flips every sixth play frame, and a value of 1 draws
	 * the mouth 3 px lower.
	 */
	int manmoutht;
	/**
	 * Slide steps 0 to 5 for the left and right side figures.
	 */
	int manleftx;
	int manrightx;
	int many;
	/**
	 * Chart codes copied from marrst1 by playagain. The tens digit picks the lane (4x lane 0, 8x
	 * lane 1, 2x lane 2, 6x lane 3). A code ending in 1 is a single tap; a larger code is a held
	 * arrow whose tail end lies (code - lane base + 1) * 8 px below the head's y + 15, so 46 gives
	 * a 56 px tail.
	 */
	int[] marrst;
	/**
	 * Chart y of each arrow. On screen the arrow is at marry - marrtpy + h, so it starts marry px
	 * below the bottom edge and rises speed px per frame.
	 */
	int[] marry;
	/**
	 * Per-arrow state. 0 is waiting. -1 is finished: a single arrow disappears after a perfect,
	 * and a held arrow disappears after its release. 1 is graded for a single arrow, or head hit
	 * and key held for a held arrow. 2 is a held arrow whose head failed, and 3 one released too
	 * far off.
	 */
	int[] marrck;
	int starty = 15;
	/**
	 * Scroll offset of the instructions text. It is set on entering that page and then lowered
	 * each frame.
	 */
	int tpy = 2;
	/**
	 * Play frame counter. It runs 1 to 10000 and then wraps to 1; the animations step whenever it
	 * divides by 2, 3, 5, 6 or 10.
	 */
	int gc = 0;
	/**
	 * Perfects in a row. Any other grade or a miss resets it, and every perfect after the fourth
	 * in a row adds one to cbt, the 300-point combo count.
	 */
	int tpcbt;
	int bgtt = 0;
	int bgt1;
	int bgt2;
	int showtxtx = 75;
	int showtxty = 130;
	/**
	 * Item under the finger from ACTION_DOWN, or -1. ACTION_UP handlers read it and usually reset
	 * it to -1.
	 */
	int selectIndex = -1;
	int pressed;
	/**
	 * Buttons of the scorecard screen, copied at the result screen from menucontinue (one button)
	 * or menuItems6 (two buttons).
	 */
	String tpmenu[];
	/**
	 * How far the chart has scrolled. It grows by speed each play frame until it reaches fd, which
	 * ends the level.
	 */
	int marrtpy;
	int tpm;
	String strr;
	/**
	 * Scroll step in pixels per frame, set by playagain to levelgame + 3.
	 */
	int speed;
	boolean htn;
	boolean htp;
	private HttpClient httpClient;
	HttpGet httpGet;
	public HttpParams httpParameters;
	int overy = 245;

	/**
	 * Items 0 and 2 are rewritten at run time ("Start Game"/"Continue", "Sound On"/"Sound Off"),
	 * and the code compares these labels to decide what Start does and whether music is muted.
	 */
	String[] menuItems = { "Start Game", "Instructions", "Sound On",
			"Top Score", "Global Scorecard", "About Pufferplay", "Exit" };
	/**
	 * Pause menu shown at introState 3; its indices 0 to 3 are handled in the ACTION_UP branch for
	 * that state.
	 */
	String[] menuItems2 = { "Continue", "New Game", "Main menu", "Exit" };
	String[] menuItems3 = { "Main Menu", "Play Again" };
	String[] menuItems4 = { "Yes", "No" };
	String[] menuItems5 = { "Back", "Next" };
	/**
	 * Buttons after a game over; index 1 opens the activity's dialog 3.
	 */
	String[] menuItems6 = { "Main Menu", "Submit Score" };
	/**
	 * Track names; the chosen index is stored in midlet.musicslt.
	 */
	String[] music = { "Yankee Doodle", "This Land is your land",
			"Hail to the Chief", "Battle of New Orleans" };
	int musicSelectIndex = 0;
	String[] start = { "Start" };
	String[] menucontinue = { "Continue" };

	/**
	 * Resource ids for the four key buttons; column 1 is the pressed image.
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
	/**
	 * Top-left of the four dancer cells on the selection screen, each photow by photoh; they
	 * double as the touch areas for picking a dancer.
	 */
	int photox[] = { 24, 136, 24, 136 };
	int photoy[] = { 52, 52, 180, 180 };
	/**
	 * Reference head width for each dancer. The offsets in headx, heady and drawgirl/drawman are
	 * written for this width and are scaled by the real head width divided by it.
	 */
	int bw[] = { 68, 70, 72, 71 };
	/**
	 * Grade counts for the level in progress, zeroed by playagain and weighted in the lscore
	 * formula.
	 */
	int cperfect;
	int cgreat;
	int cgood;
	int cnotgood;
	int cwow;
	int cbad;
	int cok = 0;
	/**
	 * Combo bonus count, worth 300 points each in lscore.
	 */
	int cbt;
	/**
	 * Foot position of each dancer inside its selection cell, filled in by the constructor.
	 */
	int bx[] = new int[4];
	int by[] = new int[4];

	/**
	 * Mouth offset inside each dancer's head, added on top of the pose's head offset.
	 */
	int mouthx[] = { 26, 22, 26, 24 };
	int mouthy[] = { 71, 73, 73, 70 };

	/**
	 * Selection flag per dancer, 1 when picked. It also feeds drawman's mouth state on the
	 * selection screen, so picked dancers show an open mouth.
	 */
	int mans[] = new int[4];
	int mant[] = new int[4];
	/**
	 * Per dancer, 0 draws it with drawman and 1 with drawgirl during play.
	 */
	int mank[] = new int[4];

	/**
	 * Head offset per dancer and pose column. The constructor rescales these in place, once for
	 * each new instance, because instance arrays start fresh.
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

	/**
	 * Body frames for the four dancers, 24 each; drawman reaches index 23.
	 */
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

	/**
	 * Chooses whether the side figure enters from the left or the right.
	 */
	Random mRandom = new Random();

	/**
	 * The shared Paint is built on the first draw, not in the constructor, and the font comes from
	 * the activity's asset manager. Because paint is static, a second instance finds it already
	 * built and skips this setup, including setLongClickable.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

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
	 * Runs on the Timer thread every 100 ms. postInvalidate may be called off the UI thread and
	 * queues a redraw, so the game runs at about ten frames a second and all of its timing is
	 * counted in these frames.
	 */
	public class RepaintTask extends TimerTask {

		@Override
		public void run() {
			postInvalidate();
		}
	}

	/**
	 * Created in the constructor and cancelled when the view leaves its window.
	 */
	Timer timer;

	/**
	 * Decodes every bitmap up front. The order matters: body frames must exist before by uses
	 * their height, and imgkey before keyx and keyy use its size.
	 */
	public IntroView320(Context context, Housefull2Activity midlet) {
		super(context);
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
		body = new Bitmap[4][];
		// image for man
		for (int i = 0; i < 4; i++) {
			// Each dancer has one head, one mouth and a full set of body frames, all picked by the
			// same index 0 to 3.
			head[i] = BitmapFactory.decodeResource(midlet.res, headid[i]);
			mouth[i] = BitmapFactory.decodeResource(midlet.res, mouthid[i]);
			body[i] = new Bitmap[bodyid[i].length];
			for (int j = 0; j < body[i].length; j++)
				body[i][j] = BitmapFactory.decodeResource(midlet.res, bodyid[i][j]);
			// scale the head offsets to the loaded head width
			for (int j = 0; j < headx[i].length; j++) {
				// Integer scaling: with a decoded head 102 px wide and bw 68, an offset of 8
				// becomes 8 * 102 / 68 = 12 and -70 becomes -105. Division truncates toward zero.
				headx[i][j] = (headx[i][j] * head[i].getWidth() / bw[i]);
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
		showtxt = new Bitmap[7];
		arro = new Bitmap[2];
		for (int i = 0; i < arro.length; i++) {
			arro[i] = BitmapFactory.decodeResource(midlet.res, arroid[i]);
		}
		for (int i = 0; i < showtxt.length; i++) {
			showtxt[i] = BitmapFactory.decodeResource(midlet.res, showtxtid[i]);
		}
		for (int i = 0; i < bx.length; i++) {
			// Horizontal centre of the cell, and feet placed a body height below the cell's
			// vertical middle. Cell 0 gives x = 24 + 41 = 65 and y = 52 + 54 + body height.
			bx[i] = photox[i % 4] + photow / 2;
			by[i] = photoy[i % 4] + photoh / 2 + body[i][0].getHeight();
		}
		imgkey = new Bitmap[4][2];
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 2; j++) {
				imgkey[i][j] = BitmapFactory.decodeResource(midlet.res, imgkeyid[i][j]);
			}
		}
		// Centre of quarter k is w / 8 + k * w / 4. With w = 320 and a 60 px button this gives 10,
		// 90, 170 and 250.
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
		// Buttons sit 5 px above the bottom edge.
		keyy = h - imgkey[0][0].getHeight() - 5;
		menuspace = 28;
		// y of the Yes/No prompt, just under the centred sound image.
		soundy = h / 2 + soundImg.getHeight() / 2;
		// Text area of the info pages: it starts just under the title button, menusy + button
		// height + 7.
		clipy = menusy + btn1.getHeight() + fontsize2 / 2;
		// Height of that area, ending at y = 295 - fontsize2 whatever the screen height.
		cliph = 295 - fontsize2 - clipy;
		setFocusable(true);
		timer = new Timer();
		// First repaint after 100 ms, then every 100 ms until onDetachedFromWindow cancels it.
		timer.schedule(new RepaintTask(), 100, 100);
	}

	// The view leaves its window when the activity is destroyed: its repaint timer stops then.
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		timer.cancel();
	}

	/**
	 * fontsize is used for menus and titles, fontsize2 for page text and score rows.
	 */
	int fontsize = 16, fontsize2 = 14;
	Paint.FontMetrics fm;
	int menuspace;
	/**
	 * y of the first menu button; other screens place their titles at the same y.
	 */
	int menusy = 100;
	/**
	 * Ten rows of the global scoreboard, filled by formatScore from the network reply.
	 */
	String[] GString = { "", "", "", "", "", "", "", "", "", "" };
	/**
	 * Small upward nudge applied to every button label's baseline.
	 */
	int tpfh = -2;
	int tpx = 0;
	/**
	 * score holds the total of finished levels; subst is 1 while a network request runs, and the
	 * global scorecard shows "Loading" until it drops back to 0.
	 */
	int score, tscore, subst;
	/**
	 * cman counts picked dancers (0 to 2); cdman1 and cdman2 are the picked dancers' 1-based
	 * numbers, 0 when empty; got counts the frames of the READY and GO images.
	 */
	int cman = 0, cdman1, cdman2, got;
	/**
	 * Flips every fifth play frame.
	 */
	int cupt;

	int gat1;
	int go;
	/**
	 * Per-lane glow of the target strip (0 off, 1 flash for three frames, 2 steady while a held
	 * arrow is down) and its frame count.
	 */
	int[] lperfect = new int[4], lperfectt = new int[4];
	/**
	 * Scroll distance that ends a level. playagain recomputes it from the chart.
	 */
	int fd = 2550;
	/**
	 * Level chart: one code per arrow, paired by index with marry1 (same 58 entries).
	 */
	int[] marrst1 = { 41, 21, 61, 81, 41, 41, 81, 21, 86, 61, 61, 41, 41, 21,
			81, 41, 61, 46, 21, 61, 81, 41, 81, 21, 86, 61, 61, 41, 41, 21, 41,
			61, 49, 61, 81, 41, 41, 61, 21, 81, 81, 46, 26, 86, 41, 25, 61, 45,
			81, 21, 41, 21, 86, 41, 61, 81, 21, 29 };
	/**
	 * Chart y values in ascending order, so arrows reach the target in array order.
	 */
	int[] marry1 = { 0, 30, 60, 90, 120, 145, 175, 200, 250, 320, 360, 390,
			430, 465, 495, 520, 550, 595, 685, 715, 735, 755, 790, 810, 845,
			925, 955, 980, 995, 1010, 1040, 1070, 1090, 1210, 1240, 1270, 1300,
			1330, 1355, 1380, 1410, 1430, 1500, 1575, 1650, 1680, 1750, 1770,
			1840, 1870, 1900, 1925, 1950, 2030, 2060, 2080, 2100, 2150 };
	/**
	 * Level number, 1 to 4. It picks the background and speed; finishing level 4 ends the game.
	 */
	int levelgame;
	/**
	 * Sub-state while ingame is 1: 0 is play, 20 runs playagain for one frame, 13 and 14 show the
	 * grade counts after a level or game over, and 23 and 24 show the scorecard menu.
	 */
	int levelchange;
	/**
	 * Only index 2 is written: the tail distance of a held arrow released more than 14 px off.
	 */
	int[] mctpy = new int[4];
	/**
	 * Per-lane key state: 0 idle; ACTION_DOWN writes 4, 8, 2 or 6 for lanes 0 to 3, and ACTION_UP
	 * adds 10 (14, 18, 12, 16). Single arrows grade only on the press code and held arrows finish
	 * on the release code.
	 */
	int[] dir = new int[4];

	/**
	 * Screen size copied from the activity; all layout derives from these.
	 */
	int w, h;
	int soundy;
	int clipy;
	int cliph;

    
	/**
	 * Called once per frame from onDraw. Besides drawing, each branch advances timers, grades
	 * input and changes state, so the game only moves forward while frames are drawn.
	 */
	public void paint(Canvas g){
		
	switch (ingame) {
	case 0:
		switch(introState){
		// First splash: a white screen with the centred logo and a progress bar whose red part
		// grows 5 px per frame.
		case 0:// logo splash with progress bar
				doSetColorRgb(255, 255, 255);
				fillRect(g, 0, 0, w, h);

				drawBitmap(g, fugulogo, w/2,h/2, 3);

					doSetColorRgb(10, 65, 240);
					fillRect(g,w/2-w/4, h-20, w/2, 8);
					doSetColorRgb(255, 0, 0);
					fillRect(g, w/2-w/4, h-20, count, 8);
					// With w = 320 the bar is 160 px wide: count goes 0, 5, ... 155 over 32 frames
					// (about 3.2 s), then 155 + 5 < 160 fails and the second splash (109) begins.
					if(count+5<w/2)
						count+=5;
					else
					{
						count=w/2;
						introState = 109;
						count=0;
					}
			break;
		// Static intro image. It waits for a tap, whose ACTION_UP moves on to 1110.
		case 1:// intro screen
			drawBitmap(g, intro, 0, 0, 20);		
			break;
		case 2:// menu
			// Sound follows the label: "Sound Off" mutes (sound 1) and pauses menu music if it is
			// playing; any other label means sound 0.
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
				
			// Anchor 36 puts the menu background's bottom-left corner at the screen's bottom-left.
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
		// Track list, drawn one menuspace lower to leave room for the title.
		case 10: // music menu
			drawBitmap(g, menubg, 0,h, 36);
			{		
				paint.setTextAlign(Paint.Align.CENTER);
				paint.setTextSize(fontsize);
				doSetColorRgb(215, 15, 35);
				g.drawText("Select sound track", w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);
				paintMenu(g, music, selectIndex, menusy + menuspace);
			}
			break;
		case 11: //instruction	
			drawBitmap(g, menubg, 0,h, 36);

			{

				// Title button with the page name, then the body text clipped to the clipy..clipy
				// + cliph band.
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
					// The text moves up by fontsize2 / 8 = 1 px per frame while its bottom is
					// below the clip top. With 18 lines of 14 px (252 px), that lasts until tpy
					// reaches -252; then it restarts at cliph, just below the band.
					if ((clipy + InstructionsInfo.length * fontsize2 + tpy) > clipy)
						tpy -= fontsize2 / 8;
					else
						tpy = cliph;
				}
			}
			break;
		// Top-five page: rank and score columns from midlet.topscore1, 14 px per row, with a rule
		// under each row.
		case 13:
		{
			int tpy2 = 0;

			drawBitmap(g, menubg, 0,h, 36);

			{
				drawBitmap(g, btn2, w / 2, menusy, 17);
				paint.setTextAlign(Paint.Align.CENTER);
				doSetColorRgb(215, 15, 35);
				paint.setTextSize(fontsize);
				g.drawText(menuItems[3], w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);
				doSetColorRgb(10, 65,240);

				// tpy2 begins at the header row and steps one text line per entry.
				tpy2= menusy+fontsize2+btn2.getHeight() * 2;
				paint.setTextAlign(Paint.Align.LEFT);
				paint.setTextSize(fontsize2);
				g.drawText("Top5", 20, menusy+fontsize2+btn2.getHeight() * 2, paint);
				g.drawText("Score", w / 2, menusy+fontsize2+btn2.getHeight() * 2, paint);
				
				for(int k = 0;k<5;k++)
				{
					g.drawText(""+(k+1), 20, fontsize2+tpy2, paint);
					g.drawText(""+midlet.topscore1[k], w/2, fontsize2+tpy2, paint);
					g.drawLine(10, tpy2+2,w-10,tpy2+2,paint);
					tpy2 += fontsize2;
				}

			}
			break;
		}
		// Global scorecard: rows 15 px apart (fontsize2 + 1), with a rule after every row but the
		// last. While a fetch runs (subst 1) only "Loading" is shown.
		case 14: //global scorecard
			drawBitmap(g, menubg, 0, 0, 20);
			{
				int tpy3=menusy + btn2.getHeight() + fontsize2;
				drawBitmap(g, btn2, w / 2, menusy, 17);
				paint.setTextAlign(Paint.Align.CENTER);
				doSetColorRgb(215, 15, 35);
				paint.setTextSize(fontsize);
				g.drawText(menuItems[4], w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);

				doSetColorRgb(10, 65, 240);

				if (subst == 0) {
					for (int i=0; i<GString.length; i++) {
						g.drawText(GString[i], w/2,	(fontsize2 + tpy3)+(fontsize2 +1) * i, paint);
						if (i < GString.length - 1)
							g.drawLine(40, (fontsize2 + tpy3
									+ (fontsize2 + 1) * i + 5),	w - 40, (fontsize2 + tpy3	+ (fontsize2 + 1) * i + 5), paint);
					}
				} else
				{
					g.drawText("Loading", w/2,fontsize2*3+tpy3,paint);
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
		// Reached only by setting introState to 16 directly, and it closes the activity while
		// drawing.
		case 16:
			midlet.onDestroy();
			break;
		case 30:
			drawBitmap(g, menubg, 0,h, 36);
			break;		
		// Dancer selection: each cell shows pose 0, clipped to its photo frame, with the mouth
		// lowered for picked dancers. The Start button appears only once two dancers are picked.
		case 20:
			doSetColorRgb(255, 255, 255);
			fillRect(g, 0, 0, w, h);
			drawBitmap(g, selectbg, 0, h, 36);
			for(int i =0; i<4; i++)
			{									
				setClip(g, photox[i],photoy[i],photow,photoh);
				drawman(g, body[i], head[i], mouth[i], bx[i], by[i], 0,(i+1),mans[i]);
				restoreSetClip(g);				
			}
			if(cman==2)
				paintMenu(g, start,startslt, starty);
		break;
		// Runs once after the intro image is tapped: the splash bitmaps are recycled and must not
		// be drawn again by this instance, then the main menu follows on the next frame.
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
			// count grows here and again below, 10 px per frame, so the second splash lasts about
			// half as long as the first: 16 frames when w = 320.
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
		// Asks whether to play with sound; the Yes/No buttons start at soundy.
		case 110://sound on
			doSetColorRgb(255, 255, 255);
			fillRect(g, 0, 0, w, h);
			drawBitmap(g, soundImg, w/2,h/2, 3);
			paint.setTextSize(fontsize);
			paintMenu(g, menuItems4, selectIndex,soundy);
			break;
		}
		break;
	case 1:
		// levelchange 0 is the live game; each frame draws, advances timers and grades the arrows.
		switch (levelchange)
		{
		case 0:
			// Pauses menu music if it is still playing; midlet.sound1 must not be null here, since
			// there is no check.
			if(sound ==0 && midlet.sound1.isPlaying())
			{
				midlet.sound1.pause();
				midlet.sound1pst = 0;
			}
			drawBitmap(g, bg, 0, 0, 20);
			

			// Each dancer is drawn by drawman or drawgirl according to mank. Both share the
			// baseline many and the mouth state, and the two pose counters advance together.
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
			
			
			// cupt flips every fifth frame.
			if(gc%5 ==0)
			{
				if(cupt ==0)
					cupt =1;
				else
					cupt =0;
			}
			switch(manlrst)
			{
			case 0:
				// Waits only during live play: after 12 ticks of 10 frames (about 120 frames) it
				// resets both slide steps and picks 1 or 2. Math.abs(nextInt() % 2) is 0 or 1,
				// since the remainder may be -1.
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
							manlrst = Math.abs(mRandom.nextInt()%2)+1;
						}
					}

				break;
			case 1:
				// x = -width + step * width / 5, so over five frames the left figure slides from
				// fully off-screen to x = 0, with its bottom 20 px below the screen edge.
				drawBitmap(g, manleft, 0-manleft.getWidth()+(manleftx *manleft.getWidth()/5), h+20, 36);
				if(manleftx <5)
					manleftx++;
				else
					manlrst = 3;
				break;
			case 2:
				// Anchor 40 puts the right edge at x: it starts at w + width and moves in a fifth
				// of the width per frame until the right edge meets w.
				drawBitmap(g, manright, (w+manright.getWidth())-(manrightx *manright.getWidth()/5), h+20, 40);
				if(manrightx <5)
					manrightx++;
				else
					manlrst = 4;
				break;
			case 3:
				drawBitmap(g, manleft, 0-manleft.getWidth()+(manleftx *manleft.getWidth()/5), h+20, 36);
				// Holds for three ticks of 10 frames (manlrt 0, 1, 2), then starts sliding out.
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
				// The step is a tenth of the width here, so the figure first shows half off-screen
				// (-width + 5 * width / 10) and leaves over five frames as manleftx counts down to
				// 0.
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

			// The banner blinks: the overlay showtxtbg is drawn on even frames only.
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
			
			
			// The strip blinks during READY, GO and play, and stays on frame 0 once the level
			// ends.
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
			// lperfect[i] draws the highlight bitmap, which spans the whole strip, clipped to lane
			// i's 31 px slice starting at arrotx - 1 + i * 30.
			for(i =0; i<lperfect.length; i++)
				switch(lperfect[i])
				{
				// Flash mode alternates two images for three frames (lperfectt 0, 1, 2), then
				// clears itself.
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
				// Steady glow while a held arrow's head has been hit; a later grade switches it to
				// flash mode.
				case 2:
					setClip(g, arrotx-1+i*30, arroty-1, 31, 30);
					drawBitmap(g, parr2, arrotx-1 , arroty-1, 20);
					restoreSetClip(g);
					break;
				}
			
			// Walks the whole chart each frame. The four lane blocks below share one pattern and
			// differ only in the code base, x offset, dir index and key codes.
			for(i =0; i<marrst.length; i++)
			{
				// Codes 41 to 49 belong to lane 0, pressed by key 0 (dir 4 down, 14 released).
				if(marrst[i] >40 && marrst[i]<50)
				{
					// Single-tap arrow. It stays drawn while marrck >= 0 and disappears after a
					// perfect (marrck -1).
					if(marrst[i] == 41)
					{
						if(marrck[i] >=0)
						{
							// Arrows are drawn only while their screen y lies between -h/2 and
							// 3h/2; grading still runs for off-screen ones.
							if ((marry[i] - marrtpy+h) > -h/2 && (marry[i] - marrtpy+h) < h+h/2)
							{
								setClip(g, arrotx+1, marry[i] - marrtpy+h, 28, 28);
								drawBitmap(g, marr1, arrotx+1, marry[i] - marrtpy+h, 20);				
								restoreSetClip(g);
							}
							// Only an ungraded arrow (marrck 0) can be missed or graded, so each
							// arrow counts once.
							if(marrck[i] ==0)
							{
							// Missed once its centre is more than 14 px above the target's centre,
							// i.e. (target centre - arrow centre) > 14. A missed arrow has
							// distance 15 or more, which no band below matches, so it is not also
							// graded in the same frame.
							if(arroty+arro[0].getHeight()/2 - (marry[i] - marrtpy+h +marr1.getHeight()/2 )>14)
							{
										cbad++;
										tpcbt = 0;
										marrck[i] =1;
										showstt = 0;
										miss++;
										showst = 7;
							}
								// Grades only while key 0 is down (dir 4), and the first band the
								// arrow enters decides. With speed 4 and the key held early,
								// distances 17, 13, 9, 5 grade at 13, an ok, before a perfect was
								// possible.
								if (dir[0] == 4)
								{
									// Distance d is measured between the centres of the target and
									// of the arrow. Bands: 0-5 perfect (+100, rm +3, combo), 6-7
									// wow (+80), 8-9 great (+50), 10-11 good (+30), 12-13 ok (0),
									// exactly 14 notgood (-50, rm -1).
									if (Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) >= 0 && Math.abs((arroty + arro[0].getHeight()/2) - (marry[i] - marrtpy+h +marr1.getHeight()/2)) <= 5)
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
					// Held arrow: marrck drives both the drawing and what happens next.
					switch (marrck[i])
					{
					// Head not yet hit: the tail mcarr1 is drawn above the clip start at head y +
					// 15, then the head image on top.
					case 0:
						if ((marry[i] - marrtpy+h) > -h/2 && (marry[i] - marrtpy+h) < h+h/2)
						{		
						setClip(g, arrotx+1, marry[i] + 15 - marrtpy+h, 28, mcarr1.getHeight() - (((marrst[i]-40+1) * 8)));
						drawBitmap(g, mcarr1, arrotx+1, marry[i] + 15 - marrtpy+h - (mcarr1.getHeight() - (((marrst[i]-40+1) * 8))), 20);
						restoreSetClip(g);
						setClip(g, arrotx+1, marry[i] - marrtpy+h, 28, 28);
						drawBitmap(g, marr1, arrotx+1, marry[i] - marrtpy+h, 20);				
						restoreSetClip(g);
						}
						// The head uses the same centre distance, but its bands differ from the
						// single arrow's: 8-9 counts as good, 10-11 as ok, and 12-14 fails the
						// arrow (marrck 2). Every success sets marrck 1 and a steady glow.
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
						// Same miss rule as single arrows, but a missed held arrow becomes 2 and
						// is drawn in the failed look for the rest of its way.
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
					// Head hit and key held: the tail is drawn only below the target (clip from
					// arroty + 15 to the bottom), with a steady glow on the lane.
					case 1:
							setClip(g, arrotx+1,arroty+15, 28, h-(arroty+15));
							drawBitmap(g, mcarr2, arrotx+1+1, marry[i] + 15 - marrtpy+h - (mcarr1.getHeight() - ((marrst[i]-40+1) * 8)), 20);
							restoreSetClip(g);
								setClip(g, arrotx-1, arroty-1, 31, 30);
								drawBitmap(g, parr2, arrotx-1 , arroty-1, 20);
								restoreSetClip(g);
								// Release code 14 grades the tail end against the target's bottom
								// edge (arroty + arro height). The tail end is head y + 15 + (code
								// - 40 + 1) * 8, so code 46 ends 71 px under the head.
								if(dir[0] ==14)
								{
								// Same bands as single arrows, plus a bad beyond 14. Every branch
								// sets marrck -1 or 3, which stops the held-too-long check below.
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
									// A release more than 14 px early or late counts as bad; the
									// distance is kept in mctpy[2] and the arrow turns to the
									// failed look (3).
									cbad +=1;
									tpcbt = 0;
									lperfect[0] = 1;
									lperfectt[0] = 0;
									mctpy[2] = (Math.abs((arroty + arro[0].getHeight()) - (marry[i] + 15 - marrtpy+h +((marrst[i]-40+1) * 8))));
									marrck[i] =3;
									showstt = 0;
									showst = 7;
								}							
							
									// Cleared so the lane's release is consumed once; the next
									// press writes 4 again.
									dir[0] = 0;
								}
								// Still held once the tail end has risen past the target's bottom:
								// counted as bad and a miss, and the arrow is finished (-1) so
								// this fires only once.
								if(marrck[i] == 1 && arroty + arro[0].getHeight() - (marry[i] + 15 - marrtpy+h +((marrst[i]-40+1) * 8))>0)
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
					// Failed head (2) and early or late release (3) draw the same way: tail plus
					// the failed head image marr2, with no further grading.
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
				// Lane 1 repeats the lane 0 logic with codes 81-89, drawn 28 px to the right,
				// dir[1] with press code 8 and release code 18.
				if(marrst[i] >80 && marrst[i]<90)
				{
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
								if(marrck[i] == 1 && arroty + arro[0].getHeight() - (marry[i] + 15 - marrtpy+h +((marrst[i]-80+1) * 8))>0)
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
				// Lane 2 repeats the pattern with codes 21-29, drawn 56 px right of lane 0, dir[2]
				// with press code 2 and release code 12.
				if(marrst[i] >20 && marrst[i]<30)
				{
					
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
								if(marrck[i] == 1 && arroty + arro[0].getHeight() - (marry[i] + 15 - marrtpy+h +((marrst[i]-20+1) * 8))>0)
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
				// Lane 3 repeats the pattern with codes 61-69, drawn 84 px right of lane 0, dir[3]
				// with press code 6 and release code 16.
				if(marrst[i] >60 && marrst[i]<70)
				{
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
								if(marrck[i] == 1 && arroty + arro[0].getHeight() - (marry[i] + 15 - marrtpy+h +((marrst[i]-60+1) * 8))>0)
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
			// Level phase: 0 READY, 1 GO, 2 live play, 3 chart finished, 4 energy empty.
			switch(go)
			{
			// got counts 0 to 20, so READY and then GO each stay up for 21 frames, about 2.1 s.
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
				// Wraps to 1, not 0, after 10000 frames.
				if(gc <10000)
					gc++;
				else
					gc = 1;
				if(gc%6 ==0)
				{
					if(manmoutht ==0)
						manmoutht =1;
					else
						manmoutht =0;
				}
				if(gc%3 ==0)
				{
					if(marrt <3)
							marrt++;
					else
							marrt = 0;
				}

				// While the chart is still scrolling, each dancer moves one pose every second
				// frame, a full 44-pose cycle taking 88 frames.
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
				// Arrows rise speed px per frame. At level 1 (speed 4), with h = 320 and a 100 px
				// tail image, fd = 2150 + 320 + 100 = 2570 and the level lasts about 643 frames.
				marrtpy+=speed;
				}
				else
				{
				// Once fd is reached the dancers return to pose 0 and the level-end image takes
				// over.
				man1t = 0;
				man2t = 0;
				go = 3;
				}
				break;
			case 3:
				// Stops game music on every frame of this phase until the player taps.
				if(sound ==0)
					midlet.stopgamesound();
				// After levels 1 to 3 the level-up image shows; after level 4 the game-over image
				// shows.
				if(levelgame <4)
		    	drawBitmap(g, imglevelup, w/2, h/2 , 3);
				else
				drawBitmap(g, imggameover, w/2, h/2 , 3);
					break;
			case 4:
				// Energy ran out: game music stops and the game-over image stays until a tap.
				if(sound ==0)
					midlet.stopgamesound();
				drawBitmap(g, imggameover, w/2, h/2 , 3);	
				break;
			}
			// Example: 2 combos, 10 perfects, 3 wows and 1 bad give 600 + 1000 + 240 - 100 = 1740.
			// A negative total is shown as 0.
			lscore =cbt *300 +cperfect *100+cwow * 80+cgreat *50+cgood *30-cnotgood * 50-cbad * 100;
			if(lscore <0)
				lscore =0;
			
			// The key buttons are drawn only in live play, and a lane shows pressed while its dir
			// holds a press code (1 to 9).
			if(go ==2)
			{
				if(sound ==0)
					midlet.playgamesound();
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
				// Visible width = bar2 width * (rm - 5 * miss) / 100, capped at full width. The
				// starting rm of 50 fills half the bar; a 150 px bar with rm 60 and 2 misses shows
				// 150 * 50 / 100 = 75 px.
				if(bar2.getWidth()*(rm-miss*5)/100 >=bar2.getWidth())
					setClip(g, w/2-bar1.getWidth()/2+7,(12), bar2.getWidth(), bar2.getHeight());
				else
					setClip(g, w/2-bar1.getWidth()/2+7,(12), bar2.getWidth()*(rm-miss*5)/100, bar2.getHeight());
				
				}
			else
				{
				// Zero or less (after integer division) ends the game. This is checked every frame
				// of this branch, READY included.
				setClip(g, w/2-bar1.getWidth()/2+7,(12), 0, bar2.getHeight());
				go = 4;
				}
			drawBitmap(g, bar2,w/2-bar1.getWidth()/2+7,(12), 20);
			restoreSetClip(g);

			doSetColorRgb(215, 15, 35);
			paint.setTextSize(fontsize*2);
			paint.setTextAlign(Paint.Align.CENTER);
			// The running total shown is finished levels plus the live level.
			g.drawText(""+(score+lscore), w/2, bar1.getHeight()+fontsize*2, paint);
			
			
		break;
		// Sets up the level for one frame, then play begins on the next frame with go 0 (READY).
		case 20:
			playagain();
			levelchange = 0;
			break;
		// Scorecard after the results: combo bonus and the total, which already includes this
		// level because the tap that closed the level added lscore to score.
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
			g.drawText("COMBO BONUS : "+(cbt*300),w/2,h/2,paint);
			g.drawText("TOTAL SCORE : "+score,w/2,h/2+fontsize+10,paint);
			
			paint.setTextSize(fontsize);
			// The buttons come from tpmenu, chosen at the result screen, and start at overy.
			paintMenu(g, tpmenu, selectIndex, overy);
			break;
		// Per-grade counts for the level just ended, one row per grade from perfect down to bad,
		// 21 px apart.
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
	
	/**
	 * Buttons are anchored top-centre at y + i * menuspace; the focused one uses btn2 with red
	 * text, the rest btn1 with blue. The label baseline is the button's middle plus half the font
	 * size: item 3 at menusy 100 sits at 184 + btn2 height / 2 + 8 - 2.
	 */
	public void paintMenu(Canvas g, String strs[], int focus, int y) {
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(fontsize);
		for (int i = 0; i < strs.length; i++) {
			if (i == focus) {
				drawBitmap(g, btn2, (w / 2), y + i * menuspace, 17);
				doSetColorRgb(215, 15, 35);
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
	 * Line i's baseline is sy + (i + 1) * spaceh, so the first line sits one line below sy.
	 */
	public void paintString(Canvas g, String strs[], int sx, int sy, int spaceh) {
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < strs.length; i++) {
			g.drawText(strs[i], sx, i * spaceh + sy + spaceh, paint);
		}
	}

	/**
	 * The new score replaces the fifth entry only if it is higher, then a bubble sort puts the
	 * list in descending order. Example: [900, 700, 500, 300, 100] with 600 becomes [..., 600],
	 * then 600 moves up one place per pass to give [900, 700, 600, 500, 300]. Every entry must
	 * parse as an int.
	 */
	void checktopscore(){
		if(Integer.parseInt(midlet.topscore1[4])<score){
			midlet.topscore1[4] = score+"";
			for(int i =0; i<midlet.topscore1.length;i++){
				int xch1=0;
				// Each pass moves smaller values right; a pass with no swap means the list is
				// sorted and the loop stops.
				for(int j =0; j<midlet.topscore1.length-1-i;j++){
					if(Integer.parseInt(midlet.topscore1[j])<Integer.parseInt(midlet.topscore1[j+1]))
					{
						String temp = midlet.topscore1[j];
						midlet.topscore1[j]=midlet.topscore1[j+1];
						midlet.topscore1[j+1]=temp;
						xch1++;
					}
				}
				if(xch1==0)break;
			}
			// Rebuilt as the five scores joined by "|" for the activity's savedata.
			midlet.top5score = "";
			for(int i =0; i<midlet.topscore1.length;i++){
				if(i<midlet.topscore1.length-1)
					midlet.top5score+=midlet.topscore1[i]+"|";
				else
					midlet.top5score+=midlet.topscore1[i];
			}
		}
		// Saves on every call, whether or not the list changed.
		midlet.savedata();
	}
	/**
	 * Touches outside 0..w by 0..h are ignored, and every event is consumed. ACTION_DOWN only
	 * selects or presses, and ACTION_UP performs the action; only the event's primary x and y are
	 * read.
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
						// The first item whose button rectangle holds the point is selected. The
						// rectangles run one menuspace apart from menusy and match where paintMenu
						// draws the buttons.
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
						// The pause menu and the track list both have four items and both start
						// one menuspace below menusy, so one loop covers both.
						for (int i = 0; i < menuItems2.length; i++) {
							if (Rect.isPointInRect(touchX, touchY,w / 2- btn1.getWidth() / 2, menusy + menuspace + i
								* menuspace, btn1.getWidth(), menuspace)) {
								selectIndex = i;
								break;
							}
						}
						break;
					case 20:
						tpx=(int)touchX;
						// The Start button is only hit-tested once two dancers are picked;
						// otherwise the touch is tested against the four photo cells.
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
							// A key press writes that lane's press code. Several buttons can be
							// down at once, but only the key under this touch is set.
							for (int i = 0; i < keyx.length; i++) {
								if (Rect.isPointInRect(touchX, touchY,keyx[i],keyy, imgkey[0][0].getWidth(),imgkey[0][0].getHeight())) {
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
						// Scorecard buttons are tested at overy, where case 23/24 draws them.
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
					// Any tap on the intro image moves to the one-frame cleanup state 1110.
					case 1:
						selectIndex = -1;
						introState=1110;
						break;
					case 2:
						if (selectIndex >= 0) {
							// The label decides: "Start Game" opens the track list, while
							// "Continue" (set by KeyBack) resumes the paused game with its state
							// intact.
							if (selectIndex == 0) {// Start Game
								if(menuItems[0].equals("Start Game")){
									selectIndex = -1;
									introState=10;
								} else{
									midlet.continuest=1;
									ingame=1;
								}
								
							} 
							
							else if (selectIndex ==2) {// toggle sound
								// Flips the label, which also drives sound on the next menu frame.
								// A failure while pausing is ignored.
								if (menuItems[2].equals("Sound On")) {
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
								// The last item closes the activity.
								midlet.onDestroy();
							} else {
								// Item 4 starts the global score fetch on a new thread before
								// switching pages, so the page shows "Loading" while subst is 1.
								if(selectIndex==4)doGetAction(0);
								// Item i opens state i + 10: 1 the instructions (11), 3 the top
								// five (13), 4 the global scorecard (14), 5 about (15). Items 0, 2
								// and 6 are handled above.
								introState = selectIndex +10;
								switch(introState){
								case 11:
									// Text taller than the band starts just below it (tpy = cliph)
									// and scrolls in; shorter text starts at the top.
									if(clipy+InstructionsInfo.length*fontsize2>cliph+clipy){
										tpy=cliph;
									}else tpy=0;
									break;
								}
							}
						}
						selectIndex = -1;
						break;
					// Pause menu: Continue resumes play, New Game goes to the track list, Main
					// menu returns, Exit closes.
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
					// Picking a track clears any earlier dancer choice, restores "Start Game" and
					// opens the selection screen with Start not yet touched.
					case 10:
						if (selectIndex >= 0) {
							cdman1 = 0;
							cdman2 = 0;
							for (int i = 0; i < mans.length; i++) {
								mans[i] = 0;
							}
							midlet.musicslt = selectIndex;
							menuItems[0] = "Start Game";
							selectIndex = -1;
							cman = 0;
							startslt=-1;
							introState=20;
						}
						break;
					case 20:
						if(startslt == -1){
							if (selectIndex >= 0) {
								// Toggles the dancer: an unpicked one is added only while fewer
								// than two are picked, and a picked one is removed.
								if (mans[selectIndex] == 0) {
									if (cman < 2) {
										mans[selectIndex] = 1;
										cman++;
										// A new pick fills the empty slot, cdman1 first. Example:
										// pick dancer 3 and then 1 (cdman1 4, cdman2 2); unpicking
										// 3 clears cdman1, so the next pick lands there.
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
							selectIndex = -1;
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
					// Yes turns music on (a start failure is ignored); No sets sound off and its
					// label. Either way the intro image follows.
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
							// Lifting a finger turns every pressed lane into its release code,
							// because lanes are not tracked per pointer.
							for(int i=0; i<dir.length;i++){
								if(dir[i]>0)dir[i]+=10;
							}
							break;
						// A tap on the level-end or game-over image banks the level score, then
						// shows the grade counts (13 after a finished chart, 14 after empty
						// energy).
						case 3:
						case 4:
							score+=lscore;
							levelchange = go + 10;
							break;
						}
						break;
					case 13:
					case 14:
						selectIndex = -1;
						// Game over or the last level records the top score and offers Main Menu /
						// Submit Score; an earlier level offers only Continue.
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
						// Moves to the scorecard state, 23 or 24.
						levelchange+=10;
						break;
					case 23:
						switch(selectIndex){
						case 0:
							// The first button continues to the next level (overd 0; score is kept
							// because playagain resets it only at level 1) or returns to the main
							// menu with music resumed.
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
							// Submit Score is handled by the activity's dialog 3.
							midlet.showDialog(3);
							break;
						}
						selectIndex = -1;
						break;
					// Reached from the energy game-over path, which always offers Main Menu /
					// Submit Score.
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
	/**
	 * Back from the selection screen goes to the track list, and from a menu page to the main
	 * menu. During live play it pauses: game music swaps for menu music, Start turns into
	 * Continue, and the pause menu shows while play state stays untouched.
	 */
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
	 * b outlines, each 1 px larger on every side, the innermost 5 px outside the bitmap placed at
	 * x, y.
	 */
	void drawoutline(Canvas g,Bitmap img,int x,int y,int b){
		doSetColorRgb(255, 196, 10);
		for(int i=0; i<b;i++){
			drawRect(g, (x-5-i),(y-5-i),img.getWidth()+10+i*2,img.getHeight()+10+i*2);
		}
	}



    // draws the animated, posing and talking girl
	void drawgirl(Canvas g, Bitmap[] act, Bitmap head, Bitmap mouth,
			int x, int y, int mantime, int cdman, int moutht)
	{
		// cdman must be 1 to 4 and act must hold at least 23 bitmaps, or the lookups throw
		// ArrayIndexOutOfBoundsException. A mantime outside 0 to 43 matches no case and draws
		// nothing. Head and mouth are placed from x - width / 2 and y - height of the body bitmap,
		// which is its top-left corner when the 33 anchor centres it on x with its bottom at
		// y.
		switch (mantime) {
		// Even poses 0 to 8 use body frame 0, and poses 1, 5 and 3, 7 use frames 1 and 2, so the
		// figure sways over frames 0..8 with its head column following the frame.
		case 0:
		case 2:
		case 4:
		case 6:
		case 8:
			drawBitmap(g, act[0], x, y, 33);
			drawBitmap(g, head, x - act[0].getWidth() / 2 + headx[cdman - 1][0], y
					- act[0].getHeight() + heady[cdman - 1][0], 4 + 16);
			// moutht 1 draws the mouth 3 px lower than moutht 0, which makes the dancer look as if
			// it is singing.
			if(moutht == 0) {
				drawBitmap(g, mouth, x - act[0].getWidth() / 2 + headx[cdman - 1][0]
					+ mouthx[cdman-1], y - act[0].getHeight() + heady[cdman-1][0]
					+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[0].getWidth() / 2 + headx[cdman - 1][0]
				              					+mouthx[cdman-1], y - act[0].getHeight() + heady[cdman-1][0]
				              					+ 3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 1:
		case 5:
			drawBitmap(g, act[1], x, y, 33);
			drawBitmap(g, head, x - act[1].getWidth() / 2 + headx[cdman - 1][1], y
					- act[1].getHeight() + heady[cdman - 1][1], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[1].getWidth() / 2 + headx[cdman - 1][1]
				+ mouthx[cdman-1], y - act[1].getHeight() + heady[cdman-1][1]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[1].getWidth() / 2 + headx[cdman - 1][1]
					+ mouthx[cdman-1], y - act[1].getHeight() + heady[cdman-1][1]
					+ 3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 3:
		case 7:
			drawBitmap(g, act[2], x, y, 33);
			drawBitmap(g, head, x - act[2].getWidth() / 2 + headx[cdman - 1][2], y
					- act[2].getHeight() + heady[cdman - 1][2], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[2].getWidth() / 2 + headx[cdman - 1][2]
				+ mouthx[cdman-1], y - act[2].getHeight() + heady[cdman-1][2]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[2].getWidth() / 2 + headx[cdman - 1][2]
					+ mouthx[cdman-1], y - act[2].getHeight() + heady[cdman-1][2]
					+ 3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 9:
		case 11:
			drawBitmap(g, act[3], x, y, 33);
			// Extra sprite placed by offsets scaled to the head: with a head 102 px wide and bw
			// 68, 29 * 102 / 68 = 43 px right and 11 * 102 / 68 = 16 px up from the body's
			// top-left.
			drawBitmap(g, act[4], x - act[3].getWidth() / 2 + head.getWidth() * 29
					/ bw[cdman - 1], y - act[3].getHeight() - head.getWidth() * 11 / bw[cdman - 1],
					4 + 16);
			drawBitmap(g, head, x - act[3].getWidth() / 2 + headx[cdman - 1][3], y
					- act[3].getHeight() + heady[cdman - 1][3], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[3].getWidth() / 2 + headx[cdman - 1][3]
				+ mouthx[cdman-1], y - act[3].getHeight() + heady[cdman-1][3]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[3].getWidth() / 2 + headx[cdman - 1][3]
					+ mouthx[cdman-1], y - act[3].getHeight() + heady[cdman-1][3]
					+ 3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 10:
		case 12:
			// Body, sprite, head and mouth all move to y - 2, so poses 10 and 12 lift the whole
			// figure 2 px against poses 9 and 11.
			drawBitmap(g, act[3], x, y - 2, 33);
			drawBitmap(g, act[5], x - act[3].getWidth() / 2 + head.getWidth() * 36
					/ bw[cdman - 1], y - 2 - act[3].getHeight() - head.getWidth() * 21 / bw[cdman - 1],
					4 + 16);
			drawBitmap(g, head, x - act[3].getWidth() / 2 + headx[cdman - 1][4], y
					- 2 - act[3].getHeight() + heady[cdman - 1][4], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[3].getWidth() / 2 + headx[cdman - 1][4]
				+ mouthx[cdman-1], y - 2 - act[3].getHeight() + heady[cdman-1][4]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[3].getWidth() / 2 + headx[cdman - 1][4]
					+ mouthx[cdman-1], y - 2 - act[3].getHeight() + heady[cdman-1][4]
					+ 3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 13:
		case 15:
			drawBitmap(g, act[6], x, y, 33);
			drawBitmap(g, act[7], x - act[6].getWidth() / 2 - head.getWidth() * 1
					/ bw[cdman - 1], y - act[6].getHeight() - head.getWidth() * 12 / bw[cdman - 1],
					4 + 16);
			drawBitmap(g, head, x - act[6].getWidth() / 2 + headx[cdman - 1][5], y
					- act[6].getHeight() + heady[cdman - 1][5], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[6].getWidth() / 2 + headx[cdman - 1][5]
				+ mouthx[cdman-1], y - act[6].getHeight() + heady[cdman-1][5]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[6].getWidth() / 2 + headx[cdman - 1][5]
					+ mouthx[cdman-1], y - act[6].getHeight() + heady[cdman-1][5]
					+ 3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 14:
		case 16:
			drawBitmap(g, act[6], x, y - 2, 33);
			drawBitmap(g, act[8], x - act[6].getWidth() / 2 - head.getWidth() * 7
					/ bw[cdman - 1], y - 2 - act[6].getHeight() - head.getWidth() * 20 / bw[cdman - 1],
					4 + 16);
			drawBitmap(g, head, x - act[6].getWidth() / 2 + headx[cdman - 1][6], y
					- 2 - act[6].getHeight() + heady[cdman - 1][6], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[6].getWidth() / 2 + headx[cdman - 1][6]
				+ mouthx[cdman-1], y - 2 - act[6].getHeight() + heady[cdman-1][6]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[6].getWidth() / 2 + headx[cdman - 1][6]
					+ mouthx[cdman-1], y - 2 - act[6].getHeight() + heady[cdman-1][6]
					+ 3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 17:
		case 21:
		case 25:
			drawBitmap(g, act[9], x, y, 33);
			drawBitmap(g, head, x - act[9].getWidth() / 2 + headx[cdman - 1][7], y
					- act[9].getHeight() + heady[cdman - 1][7], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[9].getWidth() / 2 + headx[cdman - 1][7]
				+ mouthx[cdman-1], y - act[9].getHeight() + heady[cdman-1][7]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[9].getWidth() / 2 + headx[cdman - 1][7]
					+ mouthx[cdman-1], y - act[9].getHeight() + heady[cdman-1][7]
					+3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 18:
		case 22:
			drawBitmap(g, act[10], x, y, 33);
			drawBitmap(g, act[11], x - act[10].getWidth() / 2 + head.getWidth() * 26
					/ bw[cdman - 1], y - act[10].getHeight() - head.getWidth() * 14 / bw[cdman - 1],
					4 + 16);
			drawBitmap(g, head, x - act[10].getWidth() / 2 + headx[cdman - 1][8], y
					- act[10].getHeight() + heady[cdman - 1][8], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[10].getWidth() / 2 + headx[cdman - 1][8]
				+ mouthx[cdman-1], y - act[10].getHeight() + heady[cdman-1][8]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[10].getWidth() / 2 + headx[cdman - 1][8]
					+ mouthx[cdman-1], y - act[10].getHeight() + heady[cdman-1][8]
					+3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 19:
		case 23:
			drawBitmap(g, act[12], x, y, 33);
			drawBitmap(g, head, x - act[12].getWidth() / 2 + headx[cdman - 1][9], y
					- act[12].getHeight() + heady[cdman - 1][9], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[12].getWidth() / 2 + headx[cdman - 1][9]
				+mouthx[cdman-1], y - act[12].getHeight() + heady[cdman-1][9]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[12].getWidth() / 2 + headx[cdman - 1][9]
					+mouthx[cdman-1], y - act[12].getHeight() + heady[cdman-1][9]
					+3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 20:
		case 24:
			// This sprite is drawn before the body, so the body covers it.
			drawBitmap(g, act[14], x - act[13].getWidth() / 2 + head.getWidth() * 15
					/ bw[cdman - 1], y - act[13].getHeight() - head.getWidth() * 11 / bw[cdman - 1],
					4 + 16);
			drawBitmap(g, act[13], x, y, 33);
			drawBitmap(g, head, x - act[13].getWidth() / 2 + headx[cdman - 1][10],
					y - act[13].getHeight() + heady[cdman - 1][10], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[13].getWidth() / 2 + headx[cdman - 1][10]
				+ mouthx[cdman-1], y - act[13].getHeight() + heady[cdman-1][10]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[13].getWidth() / 2 + headx[cdman - 1][10]
					+ mouthx[cdman-1], y - act[13].getHeight() + heady[cdman-1][10]
					+3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 26:
		case 28:
			drawBitmap(g, act[15], x, y, 33);
			drawBitmap(g, head, x - act[15].getWidth() / 2 + headx[cdman - 1][11],
					y - act[15].getHeight() + heady[cdman - 1][11], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[15].getWidth() / 2 + headx[cdman - 1][11]
				+mouthx[cdman-1], y - act[15].getHeight() + heady[cdman-1][11]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[15].getWidth() / 2 + headx[cdman - 1][11]
					+mouthx[cdman-1], y - act[15].getHeight() + heady[cdman-1][11]
					+ 3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 27:
		case 29:
			drawBitmap(g, act[16], x, y, 33);
			drawBitmap(g, head, x - act[16].getWidth() / 2 + headx[cdman - 1][12],
					y - act[16].getHeight() + heady[cdman - 1][12], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[16].getWidth() / 2 + headx[cdman - 1][12]
				+mouthx[cdman-1], y - act[16].getHeight() + heady[cdman-1][12]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[16].getWidth() / 2 + headx[cdman - 1][12]
					+mouthx[cdman-1], y - act[16].getHeight() + heady[cdman-1][12]
					+ 3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 30:
		case 32:
			drawBitmap(g, act[17], x, y, 33);
			drawBitmap(g, head, x - act[17].getWidth() / 2 + headx[cdman - 1][13],
					y - act[17].getHeight() + heady[cdman - 1][13], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[17].getWidth() / 2+ headx[cdman - 1][13]
				+mouthx[cdman-1], y - act[17].getHeight() + heady[cdman-1][13]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[17].getWidth() / 2+ headx[cdman - 1][13]
					+mouthx[cdman-1], y - act[17].getHeight() + heady[cdman-1][13]
					+ 3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 31:
		case 33:
			drawBitmap(g, act[18], x, y, 33);
			drawBitmap(g, head, x - act[18].getWidth() / 2+ headx[cdman - 1][14],
					y - act[18].getHeight() + heady[cdman - 1][14], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[18].getWidth() / 2+ headx[cdman - 1][14]
				+mouthx[cdman-1], y - act[18].getHeight() + heady[cdman-1][14]
				+mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[18].getWidth() / 2+ headx[cdman - 1][14]
					+mouthx[cdman-1], y - act[18].getHeight() + heady[cdman-1][14]
					+ 3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 34:
		case 36:
		case 38:
			drawBitmap(g, act[19], x, y, 33);
			drawBitmap(g, head, x - act[19].getWidth() / 2+ headx[cdman - 1][15],
					y - act[19].getHeight() + heady[cdman - 1][15], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[19].getWidth() / 2+ headx[cdman - 1][15]
				+mouthx[cdman-1], y - act[19].getHeight() + heady[cdman-1][15]
				+mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[19].getWidth() / 2+ headx[cdman - 1][15]
					+mouthx[cdman-1], y - act[19].getHeight() + heady[cdman-1][15]
					+3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 35:
		case 37:
			drawBitmap(g, act[20], x, y, 33);
			drawBitmap(g, head, x - act[20].getWidth() / 2+ headx[cdman - 1][16],
					y - act[20].getHeight() + heady[cdman - 1][16], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[20].getWidth() / 2+ headx[cdman - 1][16]
				+mouthx[cdman-1], y - act[20].getHeight() + heady[cdman-1][16]
				+mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[20].getWidth() / 2+ headx[cdman - 1][16]
					+mouthx[cdman-1], y - act[20].getHeight() + heady[cdman-1][16]
					+3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 39:
		case 41:
		case 43:
			drawBitmap(g, act[21], x, y, 33);
			drawBitmap(g, head, x - act[21].getWidth() / 2+ headx[cdman - 1][17],
					y - act[21].getHeight() + heady[cdman - 1][17], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[21].getWidth() / 2+ headx[cdman - 1][17]
				+mouthx[cdman-1], y - act[21].getHeight() + heady[cdman-1][17]
				+mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[21].getWidth() / 2+ headx[cdman - 1][17]
					+mouthx[cdman-1], y - act[21].getHeight() + heady[cdman-1][17]
					+3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 40:
		case 42:
			drawBitmap(g, act[22], x, y, 33);
			drawBitmap(g, head, x - act[22].getWidth() / 2+ headx[cdman - 1][18],
					y - act[22].getHeight() + heady[cdman - 1][18], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[22].getWidth() / 2+ headx[cdman - 1][18]
				+mouthx[cdman-1], y - act[22].getHeight() + heady[cdman-1][18]
				+mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[22].getWidth() / 2+ headx[cdman - 1][18]
					+mouthx[cdman-1], y - act[22].getHeight() + heady[cdman-1][18]
					+3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		}
	}

    /**
     * Pushes a canvas save before clipping; every call must be matched by restoreSetClip, or the
     * clip stays on and later clips intersect with it.
     */
    public static void setClip(Canvas c, int x, int y, int width, int height) {
        c.save();
        c.clipRect(x, y, x + width, y + height);
    }

    /**
     * Pops the state saved by the matching setClip.
     */
    public static void restoreSetClip(Canvas c) {
        c.restore();
    }

    /**
     * Sets the colour on the shared static Paint, affecting every later draw until the next call.
     */
    public static void doSetColorRgb(int r, int g, int b) {
        paint.setColor(Color.rgb(r, g, b));
    }

    /**
     * Leaves the shared Paint in FILL style for the draws that follow.
     */
    public static void fillRect(Canvas c, int x, int y, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        c.drawRect(x, y, x + width, y + height, paint);
    }

    /**
     * Leaves the shared Paint in STROKE style for the draws that follow.
     */
    public static void drawRect(Canvas c, int x, int y, int width, int height) {
        paint.setStyle(Paint.Style.STROKE);
        c.drawRect(x, y, x + width, y + height, paint);
    }

    /** Draw the chosen man. */
    void drawman(Canvas g, Bitmap[] act, Bitmap head, Bitmap mouth, int x,
            int y, int mantime, int cdman, int moutht) {
        // Poses 0 to 43 map onto body frames 0 to 23, and each of the 18 case groups reads its own
        // column of headx/heady, matching their 18 entries per dancer. A mantime outside 0 to 43
        // draws nothing.
        switch (mantime) {
        case 0:
        case 2:
        case 4:
        case 6:
        case 8:
            drawBitmap(g, act[0], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][0] - act[0].getWidth() / 2, y - act[0].getHeight() + heady[cdman-1][0], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][0] + mouthx[cdman - 1] - act[0].getWidth()/2, y + mouthy[cdman - 1] - act[0].getHeight() + heady[cdman-1][0], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][0] + mouthx[cdman - 1] - act[0].getWidth()/2, y + mouthy[cdman - 1] - act[0].getHeight() + heady[cdman-1][0] + 3, 20);
            break;

        case 1:
        case 5:
            drawBitmap(g, act[1], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][1] - act[1].getWidth() / 2, y - act[1].getHeight() + heady[cdman-1][1], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][1] + mouthx[cdman - 1] - act[1].getWidth() / 2, y + mouthy[cdman - 1] - act[1].getHeight() + heady[cdman-1][1], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][1] + mouthx[cdman - 1] - act[1].getWidth() / 2, y + mouthy[cdman - 1] - act[1].getHeight() + heady[cdman-1][1] + 3, 20);
            break;

        case 3:
        case 7:
            drawBitmap(g, act[2], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][2] - act[2].getWidth() / 2, y - act[2].getHeight() + heady[cdman-1][2], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][2] + mouthx[cdman - 1] - act[2].getWidth() / 2, y + mouthy[cdman - 1] - act[2].getHeight() + heady[cdman-1][2], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][2] + mouthx[cdman - 1] - act[2].getWidth() / 2, y + mouthy[cdman - 1] - act[2].getHeight() + heady[cdman-1][2] + 3, 20);
            break;

        case 9:
        case 11:
            drawBitmap(g, act[3], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][3] - act[3].getWidth() / 2, y - act[3].getHeight() + heady[cdman-1][3], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][3] + mouthx[cdman - 1] - act[3].getWidth() / 2, y + mouthy[cdman - 1] - act[3].getHeight() + heady[cdman-1][3], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][3] + mouthx[cdman - 1] - act[3].getWidth() / 2, y + mouthy[cdman - 1] - act[3].getHeight() + heady[cdman-1][3] + 3, 20);
            // This sprite is drawn after the head and mouth, so it lies on top of them; its offset
            // is scaled like the others, for example 36 * 102 / 68 = 54 px.
            drawBitmap(g, act[4], x - act[3].getWidth() / 2 + head.getWidth() * 36 / bw[cdman-1], y - act[3].getHeight() - head.getWidth() * 21 / bw[cdman-1], 20);
            break;

        case 10:
        case 12:
            drawBitmap(g, act[5], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][4] - act[5].getWidth() / 2, y - act[5].getHeight() + heady[cdman-1][4], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][4] + mouthx[cdman - 1] - act[5].getWidth() / 2, y + mouthy[cdman - 1] - act[5].getHeight() + heady[cdman-1][4], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][4] + mouthx[cdman - 1] - act[5].getWidth() / 2, y + mouthy[cdman - 1] - act[5].getHeight() + heady[cdman-1][4] + 3, 20);
            drawBitmap(g, act[6], x - act[5].getWidth() / 2 + head.getWidth() * 25 / bw[cdman-1], y - act[5].getHeight() - head.getWidth() * 17 / bw[cdman-1], 20);
            break;

        case 13:
        case 15:
            drawBitmap(g, act[7], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][5] - act[7].getWidth() / 2, y - act[7].getHeight() + heady[cdman-1][5], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][5] + mouthx[cdman - 1] - act[7].getWidth() / 2, y + mouthy[cdman - 1] - act[7].getHeight() + heady[cdman-1][5], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][5] + mouthx[cdman - 1] - act[7].getWidth() / 2, y + mouthy[cdman - 1] - act[7].getHeight() + heady[cdman-1][5] + 3, 20);
            drawBitmap(g, act[8], x - act[7].getWidth() / 2 - head.getWidth() * 9 / bw[cdman-1], y - act[7].getHeight() - head.getWidth() * 23 / bw[cdman-1], 20);
            break;

        case 14:
        case 16:
            // Only the body is placed at y - 2 in this pose.
            drawBitmap(g, act[9], x, y - 2, 33);
            drawBitmap(g, head, x + headx[cdman-1][6] - act[9].getWidth() / 2, y - act[9].getHeight() + heady[cdman-1][6], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][6] + mouthx[cdman - 1] - act[9].getWidth() / 2, y + mouthy[cdman - 1] - act[9].getHeight() + heady[cdman-1][6], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][6] + mouthx[cdman - 1] - act[9].getWidth() / 2, y + mouthy[cdman - 1] - act[9].getHeight() + heady[cdman-1][6] + 3, 20);
            drawBitmap(g, act[10], x - act[9].getWidth() / 2 + head.getWidth() * 5 / bw[cdman-1], y - act[9].getHeight() - head.getWidth() * 18 / bw[cdman-1], 20);
            break;

        case 17:
        case 19:
        case 21:
        case 23:
        case 25:
            drawBitmap(g, act[11], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][7] - act[11].getWidth() / 2, y - act[11].getHeight() + heady[cdman-1][7], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][7] + mouthx[cdman - 1] - act[11].getWidth() / 2, y + mouthy[cdman - 1] - act[11].getHeight() + heady[cdman-1][7], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][7] + mouthx[cdman - 1] - act[11].getWidth() / 2, y + mouthy[cdman - 1] - act[11].getHeight() + heady[cdman-1][7] + 3, 20);
            break;

        case 18:
        case 22:
            drawBitmap(g, act[12], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][8] - act[12].getWidth() / 2, y - act[12].getHeight() + heady[cdman-1][8], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][8] + mouthx[cdman - 1] - act[12].getWidth() / 2, y + mouthy[cdman - 1] - act[12].getHeight() + heady[cdman-1][8], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][8] + mouthx[cdman - 1] - act[12].getWidth() / 2, y + mouthy[cdman - 1] - act[12].getHeight() + heady[cdman-1][8] + 3, 20);
            drawBitmap(g, act[13], x - act[12].getWidth() / 2 + head.getWidth() * 35 / bw[cdman-1], y - act[12].getHeight() - head.getWidth() * 10 / bw[cdman-1], 20);
            break;

        case 20:
        case 24:
            drawBitmap(g, act[14], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][9] - act[14].getWidth() / 2, y - act[14].getHeight() + heady[cdman-1][9], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][9] + mouthx[cdman - 1] - act[14].getWidth() / 2, y + mouthy[cdman - 1] - act[14].getHeight() + heady[cdman-1][9], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][9] + mouthx[cdman - 1] - act[14].getWidth() / 2, y + mouthy[cdman - 1] - act[14].getHeight() + heady[cdman-1][9] + 3, 20);
            drawBitmap(g, act[15], x - act[14].getWidth() / 2 + head.getWidth() * 13 / bw[cdman-1], y - act[14].getHeight() - head.getWidth() * 10 / bw[cdman-1], 20);
            break;

        case 26:
        case 28:
            drawBitmap(g, act[16], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][10] - act[16].getWidth() / 2, y - act[16].getHeight() + heady[cdman-1][10], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][10] + mouthx[cdman - 1] - act[16].getWidth() / 2, y + mouthy[cdman - 1] - act[16].getHeight() + heady[cdman-1][10], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][10] + mouthx[cdman - 1] - act[16].getWidth() / 2, y + mouthy[cdman - 1] - act[16].getHeight() + heady[cdman-1][10] + 3, 20);
            break;

        case 27:
        case 29:
            drawBitmap(g, act[17], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][11] - act[17].getWidth() / 2, y - act[17].getHeight() + heady[cdman-1][11], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][11] + mouthx[cdman - 1] - act[17].getWidth() / 2, y + mouthy[cdman - 1] - act[17].getHeight() + heady[cdman-1][11], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][11] + mouthx[cdman - 1] - act[17].getWidth() / 2, y + mouthy[cdman - 1] - act[17].getHeight() + heady[cdman-1][11] + 3, 20);
            break;

        case 30:
        case 32:
            drawBitmap(g, act[18], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][12] - act[18].getWidth() / 2, y - act[18].getHeight() + heady[cdman-1][12], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][12] + mouthx[cdman - 1] - act[18].getWidth() / 2, y + mouthy[cdman - 1] - act[18].getHeight() + heady[cdman-1][12], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][12] + mouthx[cdman - 1] - act[18].getWidth() / 2, y + mouthy[cdman - 1] - act[18].getHeight() + heady[cdman-1][12] + 3, 20);
            break;

        case 31:
        case 33:
            drawBitmap(g, act[19], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][13] - act[19].getWidth() / 2, y - act[19].getHeight() + heady[cdman-1][13], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][13] + mouthx[cdman - 1] - act[19].getWidth() / 2, y + mouthy[cdman - 1] - act[19].getHeight() + heady[cdman-1][13], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][13] + mouthx[cdman - 1] - act[19].getWidth() / 2, y + mouthy[cdman - 1] - act[19].getHeight() + heady[cdman-1][13] + 3, 20);
            break;

        case 34:
        case 36:
        case 38:
            drawBitmap(g, act[20], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][14] - act[20].getWidth() / 2, y - act[20].getHeight() + heady[cdman-1][14], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][14] + mouthx[cdman - 1] - act[20].getWidth() / 2, y + mouthy[cdman - 1] - act[20].getHeight() + heady[cdman-1][14], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][14] + mouthx[cdman - 1] - act[20].getWidth() / 2, y + mouthy[cdman - 1] - act[20].getHeight() + heady[cdman-1][14] + 3, 20);
            break;

        case 35:
        case 37:
            drawBitmap(g, act[21], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][15] - act[21].getWidth() / 2, y - act[21].getHeight() + heady[cdman-1][15], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][15] + mouthx[cdman - 1] - act[21].getWidth() / 2, y + mouthy[cdman - 1] - act[21].getHeight() + heady[cdman-1][15], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][15] + mouthx[cdman - 1] - act[21].getWidth() / 2, y + mouthy[cdman - 1] - act[21].getHeight() + heady[cdman-1][15] + 3, 20);
            break;

        case 39:
        case 41:
        case 43:
            drawBitmap(g, act[22], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][16] - act[22].getWidth() / 2, y - act[22].getHeight() + heady[cdman-1][16], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][16] + mouthx[cdman - 1] - act[22].getWidth() / 2, y + mouthy[cdman - 1] - act[22].getHeight() + heady[cdman-1][16], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][16] + mouthx[cdman - 1] - act[22].getWidth() / 2, y + mouthy[cdman - 1] - act[22].getHeight() + heady[cdman-1][16] + 3, 20);
            break;

        case 40:
        case 42:
            drawBitmap(g, act[23], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][17] - act[23].getWidth() / 2, y - act[23].getHeight() + heady[cdman-1][17], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][17] + mouthx[cdman - 1] - act[23].getWidth() / 2, y + mouthy[cdman - 1] - act[23].getHeight() + heady[cdman-1][17], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][17] + mouthx[cdman - 1] - act[23].getWidth() / 2, y + mouthy[cdman - 1] - act[23].getHeight() + heady[cdman-1][17] + 3, 20);
        }
    }

    /** Draws a bitmap anchored at (x, y) according to J2ME-style anchor flags. */
    void drawBitmap(Canvas g, Bitmap bm, int x, int y, int align) {
        // Maps the anchor to the top-left point that Canvas expects. Example: a 40 x 80 bitmap at
        // (100, 300) with anchor 33 is drawn from (80, 220). Any other anchor value draws nothing.
        switch (align) {
        case 17: // top, horizontal center
            g.drawBitmap(bm, x - bm.getWidth() / 2, y, paint);
            break;
        case 3: // center
            g.drawBitmap(bm, x - bm.getWidth() / 2, y - bm.getHeight() / 2, paint);
            break;
        case 33: // bottom, horizontal center
            g.drawBitmap(bm, x - bm.getWidth() / 2, y - bm.getHeight(), paint);
            break;
        case 6: // left, vertical center
            g.drawBitmap(bm, x, y - bm.getHeight() / 2, paint);
            break;
        case 20: // top left
            g.drawBitmap(bm, x, y, paint);
            break;
        case 36: // bottom left
            g.drawBitmap(bm, x, y - bm.getHeight(), paint);
            break;
        case 40: // bottom right
            g.drawBitmap(bm, x - bm.getWidth(), y - bm.getHeight(), paint);
            break;
        case 10: // right, vertical center
            g.drawBitmap(bm, x - bm.getWidth(), y - bm.getHeight() / 2, paint);
            break;
        case 24: // top right
            g.drawBitmap(bm, x - bm.getWidth(), y, paint);
            break;
        }
    }
	/**
	 * Resets all per-level state. levelgame must be 1 to 4 because it indexes bgid, and mcarr1
	 * must already be loaded for fd.
	 */
	public void playagain(){
		// A new background is decoded for each level.
		bg=BitmapFactory.decodeResource(midlet.res, bgid[levelgame-1]); 
		// Level 1 scrolls 4 px per frame, level 4 scrolls 7.
		speed=levelgame+4-1;
		// The total is cleared only for a new game, so it grows across levels 2 to 4.
		if(levelgame==1)
		score=0;
		bgt=0; 
		bgt1=0; 
		bgt2=0;
		bgtt=0;
		// Both dancers stand on one baseline, at a quarter and three quarters of the width.
		many=320-30;
		man1x=w/4; man2x=w/4 + (w/2);
		manlrst=0; manlrt=0; 
		manleftx=0;
		manrightx=0;
		manmoutht=0; 
		lscore=0;
		gc=0;
		cupt=0;
		arrot=0; 
		marrtpy=0;
		got=0;
		// Energy starts at 50, which fills half the bar.
		rm=50;
		showst=0;
		showstt=0;
		tpcbt=0;
		cbt=0 ;
		cperfect=0 ;
		cwow=0;
		cgreat=0;
		cgood=0;
		cok=0;
		cnotgood=0;
		cbad=0;
		tpm=0;
		miss=0;
		// READY comes first, followed by GO.
		go=0;
		man1t=0;
		man2t=0;
		for(int i=0;i<lperfect.length;i++)
		{
			lperfect[i]=0;
			lperfectt[i]=0;
			mctpy[i]=0;
			dir[i]=0;
		}
		// Fresh copies of the chart, so the arrow states and positions reset for every level.
		marrst = new int[marrst1.length]; 
		marry = new int[marry1.length];
		marrck=new int[marry1.length];
		for(int i=0;i<marrst.length;i++)
		{
			marrst[i] = marrst1[i];
			marry[i] = marry1[i];
			marrck[i] = 0;
		}
		// The level ends once the last arrow, tail included, has scrolled a full screen past its
		// start: last y + h + tail image height.
		fd = ((marry[marry.length-1])+ h+mcarr1.getHeight());
	}
	/**
	 * Each call starts a new thread: 0 fetches the global scores, 1 submits score. The results
	 * reach the drawing code only through the fields subst, GString and introState.
	 */
	void doGetAction( int kind) 
	{  
		 new Thread(new SendActionInfo(kind)).start();
	}
	/**
	 * Runnable carrying the request kind to the background thread.
	 */
	class SendActionInfo implements Runnable {
	    private int kd; 
	    //constructor
	    public SendActionInfo(int kind)
	    { 
	    	kd=kind;   	
	    }
	    public void run()
	    {      		  
	    	sendPostRequest();
	    }
	    public void sendPostRequest()
	    { 
	    	// An exception from either request is swallowed, so a failed request ends the thread
	    	// silently.
	    	try{
	    		switch(kd)
	    		{	    		
			    	case 0://Get Score
			    		getscore();
			     		break;  
			    	case 1://Submit Score
			    		subscore();
			    		break;	    	
	    		}
			   }catch (Exception e) {
			   }   
		 } 
	    
	}
	
	/**
	 * Sends name, email and score as a GET query and does not read the reply. subst is 1 during
	 * the request, and the finally block sends the menu back to the main page whether or not the
	 * request worked.
	 */
	public void subscore()
	{
		subst=1;
		BufferedReader in = null;
		HttpClient client = null;
		try {  
			client = new DefaultHttpClient();  
			// The one-argument URLEncoder.encode uses the platform's default charset.
			HttpGet request = new HttpGet("https://www.highscores.example/backend/scoresubmission.asp?game=PollDance2012&name="+URLEncoder.encode(midlet.name)+"&email="+URLEncoder.encode(midlet.email)+"&score="+score);  
			HttpResponse response = client.execute(request);
			HttpEntity entity = response.getEntity();  
			InputStream is = entity.getContent();  
			in = new BufferedReader(new InputStreamReader(is)); 
		}  
		catch (Exception e ) {   
		}      
		finally {
			// Runs on the background thread; the drawing code sees the new state on its next
			// frame.
			introState=2;
			subst=0;
			try{
				// If the client was never created this throws inside the try and is ignored.
				client.getConnectionManager().shutdown();   
			}catch (Exception e) { 
			} 
			if (in != null) 
			{      
				try {       
					in.close();      
				} 
				catch (IOException e ) {       
				} 
			}   
		}
	}
	/**
	 * Fetches the scoreboard with 30 s timeouts and redirects followed. Only a 200 reply is parsed
	 * into GString; any other status or an error leaves the old rows as they were.
	 */
	public void getscore()
	{
		try{
			subst=1;
			httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
    		HttpConnectionParams.setSoTimeout(httpParameters, 30000);
    		HttpClientParams.setRedirecting(httpParameters, true);
    		
    		httpClient = new DefaultHttpClient(httpParameters);
    		httpGet = new HttpGet("http://www.highscores.example/backend/globalhighscore1.asp?game=PollDance2012&name="+URLEncoder.encode(midlet.name)+"&email="+URLEncoder.encode(midlet.email)); 
    		HttpResponse httpResponse =httpClient.execute(httpGet);
    		// Cleared before the reply is read, so a non-200 reply leaves nothing for formatScore.
    		strr="";
    		if(httpResponse.getStatusLine().getStatusCode() == 200) {
               strr=EntityUtils.toString(httpResponse.getEntity());
               formatScore();
            }
    		// subst returns to 0 on success, on error and again in finally, so "Loading" cannot
    		// stay on screen after the request ends.
    		subst=0;
		
		}catch (Exception e) {
			subst=0;
			
			e.printStackTrace(); 
		}
		
		finally{
			subst=0;
			try
			{httpClient.getConnectionManager().shutdown();
			System.gc();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	// splits the "~~"-separated reply into GString; entries past the tenth overwrite the last slot
	private void formatScore() {
			int i=0;
		      try {
		          // Example: "A~~B~~C" fills rows 0 and 1 with "A" and "B"; the "C" after the last
		          // separator is dropped, and rows not reached keep their old text.
		          while (strr.indexOf("~~") != -1) {
		              GString[i]=strr.substring(0, strr.indexOf("~~"));
		              strr=strr.substring(strr.indexOf("~~") + 2);
		              if(i<9)
		            	  i++;
		          }
		      }
		       catch (Exception e) {
		    	   e.printStackTrace();
		       } 
	}  
}
