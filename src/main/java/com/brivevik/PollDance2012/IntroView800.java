/*
 * Runs a touch-driven rhythm game inside one Android View: a Timer invalidates the view every 100
 * ms, and each onDraw both renders the current screen and advances its state. Plain int fields
 * hold all state. ingame chooses between menu screens (introState) and play screens (levelchange),
 * and go steps a level through ready, go, playing, finished and game over. During play, paint
 * scrolls the arrow chart upward by speed, grades the lane input that onTouchEvent records in dir,
 * and turns grade counts into score and life. playagain must run before a level's first frame.
 * Score lists live on the activity, and network fetch and submit run on worker threads started by
 * doGetAction.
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
import android.graphics.Paint.Align;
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

/**
 * Keeps every screen and game value in fields that paint reads and advances and that onTouchEvent
 * and KeyBack change. The timer-driven draws, touch handling and the worker threads started by
 * doGetAction all work on these same values.
 */
public class IntroView800 extends View {

	/**
	 * The flags are summed into the pos codes of drawBitmap. TOP|LEFT = 16+4 = 20 puts the
	 * bitmap's top-left corner at the point, BOTTOM|HCENTER = 32+1 = 33 puts its bottom-center
	 * there, and HCENTER|VCENTER = 3 centers it. drawBitmap tests these sums as literal numbers.
	 */
	public static final int BOTTOM = 1 << 5;// 32
	public static final int HCENTER = 1 << 0;// 1
	public static final int LEFT = 1 << 2;// 4
	public static final int RIGHT = 1 << 3;// 8
	public static final int TOP = 1 << 4;// 16
	public static final int VCENTER = 1 << 1;// 2

	/**
	 * Static bitmaps loaded in the constructor, so a second view instance reloads and replaces
	 * them. fugulogo, ologo, soundImg and intro are recycled in introState 1110 and cannot be
	 * drawn after that.
	 */
	public static Bitmap arl, arr, body[][], btn1, btn2, fugulogo, head[],
			imgkey[][], imgselect, intro, menubg, mouth[], ologo, selectbg,
			soundImg;
	/**
	 * One Paint serves all drawing. It is null until the first onDraw, and the static helpers such
	 * as doSetColorRgb and fillRect dereference it, so they must not run before then. Color,
	 * style, size and alignment persist from one call to the next, which is why each screen sets
	 * what it needs before drawing text.
	 */
	public static Paint paint = null;

	int arlt, arrot;
	Bitmap bg, bg1, bg2, bg3, bg4;
	int bgt, bgt1, bgt2, bgtt;
	/**
	 * Per-level grade counters (perfect, wow, great, good, ok, not good, bad) plus cbt, the count
	 * of combo bonuses. playagain zeroes them, and paint turns them into lscore on every play
	 * frame.
	 */
	int cbad, cbt, cdman1, cdman2, cgood, cgreat, cman, cnotgood, cok, count,
			cperfect, cupt, cwow;
	Paint.FontMetrics fm;
	/**
	 * go is the play phase: 0 ready banner, 1 go banner, 2 arrows moving, 3 track finished, 4 life
	 * bar empty. got counts banner frames. gc is the frame counter that paces most animation
	 * during phase 2.
	 */
	int gamePaint, gametime, gat1, gc, go, got;
	boolean htn, htp;
	private HttpClient httpClient;
	HttpGet httpGet;
	public HttpParams httpParameters;
	/**
	 * ingame 0 shows a menu screen chosen by introState, and 1 shows a play screen chosen by
	 * levelchange. levelgame is the level number, 1 to 4, which picks the background and speed in
	 * playagain.
	 */
	int ingame, introState, levelchange, levelgame, lscore, ltime;
	Bitmap[] man1act, man1head;
	/**
	 * man1x is the first dancer's center x and man1t is its animation frame, 0 to 43, which is
	 * passed to drawman or drawgirl.
	 */
	int man1t, man1x;
	Bitmap[] man2act, man2head;
	/**
	 * The second dancer works like the first; both share many, the y of their feet.
	 */
	int man2t, man2x;
	/**
	 * manlrst is the state of the side-dancer sequence: 0 wait, 1/2 slide in, 3/4 hold, 5/6 slide
	 * out. manleftx and manrightx are the slide steps and manlrt is its tick counter. manmoutht
	 * switches the mouth between its two positions.
	 */
	int manleftx, manlrst, manlrt, manmoutht, manrightx, many;
	/**
	 * Per-arrow chart state, copied fresh in playagain. marrst holds the lane and hold-length code
	 * and marrck holds the judging state.
	 */
	int[] marrck, marrst;
	/**
	 * marrtpy is how far the track has scrolled. An arrow is drawn at screen y = marry - marrtpy +
	 * h, so it starts below the screen and rises as marrtpy grows: marry 60, marrtpy 100 and h 800
	 * give y 760.
	 */
	int marrt, marrtpy;
	/**
	 * Track offsets of the arrows, in pixels; playagain sets them to twice the chart values.
	 */
	int[] marry;
	/**
	 * rm and miss drive the life bar as rm - 5*miss percent. score is the total banked from
	 * finished levels. sound is 0 when sound is on and 1 when it is off. speed is pixels scrolled
	 * per frame. startslt is 0 once Start is touched on the selection screen and -1 before. overd
	 * picks what the result menu's first item does.
	 */
	int miss, musicSelectIndex, overd, pressed, rm, score, showst, showstt,
			sound, speed, startslt;
	/**
	 * Raw body of the global score response, which formatScore consumes piece by piece.
	 */
	String strr;
	/**
	 * subst is 1 while a score request runs, so introState 14 shows Loading. tpcbt counts
	 * consecutive perfect hits for the combo.
	 */
	int subst, tpcbt, tpm;
	/**
	 * Result-screen menu, copied from menucontinue or menuItems6 when the scorecard is dismissed.
	 */
	String[] tpmenu;
	int tpx, tscore;

	/**
	 * fontsize is used for menu and title text. fontsize2 is used for body lines and also serves
	 * as the line spacing of the instructions and score tables.
	 */
	int fontsize = 32, fontsize2 = 30;// size of font
	/**
	 * Top of the first menu button. Other layouts, such as clipy and the list rows, are offsets
	 * from it.
	 */
	int menusy = 275;
	/**
	 * Ten rows of the global scorecard, filled by formatScore and drawn in introState 14. The
	 * initial strings draw as blank rows.
	 */
	String[] GString = { "", "", "", "", "", "", "", "", "", "" };
	/**
	 * tpfh nudges text baselines inside buttons. tpy is the instructions' scroll offset inside the
	 * clip window, and the Instructions menu action sets it again.
	 */
	int tpfh = -4, tpy = 2;
	/**
	 * starty is the Start button's top on the selection screen, and overy is the top of the result
	 * menu.
	 */
	int starty = 173, overy = 650;
	/**
	 * -1 means no item has focus. Touch down sets it, and touch up acts on it and clears it.
	 */
	int selectIndex = -1;

	/**
	 * Main menu. An item's position decides its action: index + 10 becomes introState for items 1,
	 * 3, 4 and 5. The texts of items 0 and 2 are rewritten at run time and compared as flags.
	 */
	String[] menuItems = { "Start Game", "Instructions", "Sound On",
			"Top Score", "Global Scorecard", "About Exampleware", "Exit" };
	String[] menuItems2 = { "Continue", "New Game", "Main menu", "Exit" };
	String[] menuItems3 = { "Main Menu", "Play Again" };
	String[] menuItems4 = { "Yes", "No" };
	String[] menuItems5 = { "Back", "Next" };
	String[] menuItems6 = { "Main Menu", "Submit Score" };
	/**
	 * Track names for the selection screen. The touch handler for introState 10 tests as many rows
	 * as menuItems2 has, which is four, the same as this list.
	 */
	String[] music = { "Yankee Doodle", "This Land is your land",
			"Hail to the Chief", "Battle of New Orleans" };
	String[] start = { "Start" };
	String[] menucontinue = { "Continue" };

	/**
	 * Reference head widths per character. Head and overlay offsets are multiplied by the loaded
	 * head width and divided by these, so an offset written for width 68 doubles when the head
	 * bitmap is 136 wide.
	 */
	int[] bw = { 68, 70, 72, 71 };
	/**
	 * Left edge of each lane key, computed in the constructor from the screen width.
	 */
	int[] keyx = new int[4];
	/**
	 * Lane key images. Column 0 is the normal image and column 1 the pressed one; paint chooses
	 * between them from the lane's dir value.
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

	/**
	 * Center of the grade label that appears after each judged arrow.
	 */
	int showtxtx = 150, showtxty = 335;
	/**
	 * Photo frames on the selection screen, one per character. Touches and clips use the same
	 * rectangles.
	 */
	int photow = 193, photoh = 252;
	int photox[] = { 30, 260, 33, 260 };
	int photoy[] = { 250, 250, 540, 540 };
	/**
	 * Where each character stands inside its photo frame, computed in the constructor.
	 */
	int bx[] = new int[4], by[] = new int[4];
	/**
	 * Mouth offset inside the head per character, added after the head position.
	 */
	int mouthx[] = { 50, 42, 51, 48 }, mouthy[] = { 139, 144, 143, 139 };
	/**
	 * mans marks the characters picked on the selection screen. mank picks the drawing routine per
	 * character: 0 uses drawman and 1 uses drawgirl.
	 */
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

	/**
	 * Used only to pick which side dancer slides in.
	 */
	Random mRandom = new Random();// Generate Random no

	/**
	 * Top-left of the target row the arrows must reach. Each lane's slice of the row starts 60 px
	 * right of the previous one.
	 */
	int arrotx = 240, arroty = 200;
	/**
	 * Per-lane highlight. lperfect 1 flashes for three frames counted by lperfectt. lperfect 2
	 * keeps the lit image while a held arrow is being held.
	 */
	int lperfect[] = new int[4], lperfectt[] = new int[4];
	/**
	 * Scroll distance at which the level ends. playagain replaces 5100 with a value computed from
	 * the chart and the screen height.
	 */
	int fd = 5100;
	/**
	 * Arrow chart codes, one per arrow. The tens digit picks the lane: 4x first, 8x second, 2x
	 * third, 6x fourth. A code ending in 1 is a tap. Larger codes are held arrows whose release
	 * point lies 30 + (code - lane base + 1) * 16 px below the arrow's top; for example, 46 gives
	 * 30 + 7*16 = 142 px.
	 */
	int[] marrst1 = { 41, 21, 61, 81, 41, 41, 81, 21, 86, 61, 61, 41, 41, 21,
			81, 41, 61, 46, 21, 61, 81, 41, 81, 21, 86, 61, 61, 41, 41, 21, 41,
			61, 49, 61, 81, 41, 41, 61, 21, 81, 81, 46, 26, 86, 41, 25, 61, 45,
			81, 21, 41, 21, 86, 41, 61, 81, 21, 29 };
	/**
	 * Track offsets paired by index with marrst1. playagain doubles them, so 2150 becomes 4300 px
	 * of scrolling before the last arrow reaches the bottom edge.
	 */
	int[] marry1 = { 0, 30, 60, 90, 120, 145, 175, 200, 250, 320, 360, 390,
			430, 465, 495, 520, 550, 595, 685, 715, 735, 755, 790, 810, 845,
			925, 955, 980, 995, 1010, 1040, 1070, 1090, 1210, 1240, 1270, 1300,
			1330, 1355, 1380, 1410, 1430, 1500, 1575, 1650, 1680, 1750, 1770,
			1840, 1870, 1900, 1925, 1950, 2030, 2060, 2080, 2100, 2150 };
	/**
	 * Index 2 receives the distance of the latest held-arrow release that missed by more than 28
	 * px.
	 */
	int[] mctpy = new int[4];
	/**
	 * Lane input, one slot per lane. 0 means idle, 4/8/2/6 means lane 0/1/2/3 is pressed, and 10
	 * more (14/18/12/16) means released, until a held arrow consumes the release and sets the slot
	 * back to 0.
	 */
	int[] dir = new int[4];
	Housefull2Activity midlet;
	/**
	 * Screen size copied from the activity at construction. All layout is computed from these
	 * values once.
	 */
	int w, h;
	Bitmap bar1, bar2, marr1, marr2, parr1, parr2, mcarr1, mcarr2, imgready,
			imggo, showtxtbg, imglevelup, imggameover, manleft, manright;
	Bitmap[] showtxt, arro;
	/**
	 * keyy is the top of the lane keys, menuspace the row pitch of menus, soundy the first row of
	 * the sound question, and clipy/cliph the instructions scroll window.
	 */
	int keyy, menuspace, soundy, clipy, cliph;

	/**
	 * Runs on the Timer's thread, so it calls postInvalidate, which queues a redraw on the UI
	 * thread. onDraw, and with it the game logic, then runs there.
	 */
	public class RepaintTask extends TimerTask {
		public void run() {

			postInvalidate();

		}

	}

	/**
	 * Created in the constructor and cancelled when the view leaves its window. A cancelled
	 * java.util.Timer accepts no new tasks.
	 */
	Timer timer;

	/**
	 * Loads every bitmap up front, scales the head offsets, derives layout from w and h, and
	 * starts repainting. midlet must already carry res, w and h, and the lane key, body and button
	 * images must decode, because their sizes are read here.
	 */
	public IntroView800(Context context, Housefull2Activity midlet) {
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
		// For each of the four characters: head, mouth, every body frame, and the head offsets
		// scaled in place.
		for (int i = 0; i < 4; i++) {
			head[i] = BitmapFactory.decodeResource(midlet.res, headid[i]);
			mouth[i] = BitmapFactory.decodeResource(midlet.res, mouthid[i]);
			body[i] = new Bitmap[bodyid[i].length];
			for (int j = 0; j < body[i].length; j++) {
				body[i][j] = BitmapFactory.decodeResource(midlet.res,
						bodyid[i][j]);
			}
			for (int j = 0; j < headx[i].length; j++) {
				// Scaling uses integer math that truncates toward zero. With a head 102 px wide
				// and bw 68, an offset of 13 becomes 13*102/68 = 19 and -15 becomes -22. Each row
				// is its own array literal, so no row is scaled twice.
				headx[i][j] = headx[i][j] * head[i].getWidth() / bw[i];
				heady[i][j] = heady[i][j] * head[i].getWidth() / bw[i];
			}
		}

		// Play-screen images: life bar frame and fill, arrow heads (marr), lane highlight (parr),
		// held tails (mcarr), banners and side dancers.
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
		// Two target-row images that paint alternates between.
		for (int i = 0; i < arro.length; i++)

			arro[i] = BitmapFactory.decodeResource(midlet.res, arroid[i]);

		for (int i = 0; i < showtxt.length; i++)
			showtxt[i] = BitmapFactory.decodeResource(midlet.res, showtxtid[i]);

		// Each character stands at the middle of its photo frame, pushed down by one body height,
		// because drawman anchors the body at its bottom center. Frame 0 gives bx = 30 + 193/2 =
		// 126.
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
		// Lane keys are centered in four equal columns. With w = 480 and a 100 px key, the centers
		// are 60, 180, 300 and 420 and the left edges 10, 130, 250 and 370.
		keyx[0] = (w / 8) - imgkey[0][0].getWidth() / 2;
		keyx[1] = (w / 8) + (w / 4)
				- imgkey[0][0].getWidth() / 2;
		keyx[2] = (w / 8) + (w / 2)
				- imgkey[0][0].getWidth() / 2;
		keyx[3] = (w / 8) + (w / 2) + (w / 4)
				- imgkey[0][0].getWidth() / 2;

		// Keys sit 5 px above the bottom edge.
		keyy = (h - imgkey[0][0].getHeight()) - 5;
		menuspace = 75;
		// The sound question's first button starts half an image height below the screen middle,
		// where the image drawn centered in introState 110 ends.
		soundy = h / 2 + soundImg.getHeight() / 2;

		// The instructions window starts half a body line below the title button and ends 780 -
		// fontsize2 px down the screen. With a 60 px button, clipy = 275 + 60 + 15 = 350 and cliph
		// = 780 - 30 - 350 = 400.
		clipy = menusy + btn1.getHeight() + fontsize2 / 2;
		cliph = 780 - fontsize2 - clipy;

		// Lets the view take key focus.
		setFocusable(true);

		timer = new Timer();
		// Redraws every 100 ms, about 10 frames per second. Every animation counter and the scroll
		// speed count in these frames, so changing the period changes the game's timing.
		timer.schedule(new RepaintTask(), 100, 100);

	}

	// The view leaves its window when the activity is destroyed: its repaint timer stops then.
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		timer.cancel();
	}

	/**
	 * Creates the shared Paint on the first draw, with the font from the app's assets, then hands
	 * off to paint. Because paint is static, a later view reuses it together with the size and
	 * color last set.
	 */
	protected void onDraw(Canvas g) {

		super.onDraw(g); 
		if (paint == null) {
			paint = new Paint();
			paint.setTypeface(Typeface.createFromAsset(Housefull2Activity.manager, "arial.ttf"));
			paint.setAntiAlias(true);
			paint.setTextSize(fontsize);
			fm = paint.getFontMetrics();
			setLongClickable(true);

		}

		paint(g);

	}


	/**
	 * Draws the current screen and advances its state in the same call, so each timer frame both
	 * renders and steps the game. The outer switch picks menus (ingame 0) or play (ingame 1).
	 */
	public void paint(Canvas g) {

		switch (ingame) {
		case 0:

			switch (introState) {
			case 0:
				// Loading splash. The red bar grows 5 px a frame up to w/2: at w = 480 it reaches
				// 240 px after 48 frames, about 4.8 s, and then the second logo follows.
				doSetColorRgb(255, 255, 255);
				fillRect(g, 0, 0, w, h);

				drawBitmap(g, fugulogo, w / 2, h / 2, 3);
				doSetColorRgb(10, 65, 240);
				fillRect(g, w / 2 - (w / 2) / 2, h - 20, w / 2, 8);
				doSetColorRgb(255, 0, 0);
				fillRect(g, w / 2 - (w / 2) / 2, h - 20, count, 8);
				if (count + 5 < w / 2) {
					count += 5;
				} else {
					count = w / 2;
					// count is cleared after the state change so the next splash bar starts empty.
					introState = 109;
					count = 0;
				}

				break;

			case 1:
				// Full-screen intro picture. The next touch release moves to 1110, which frees the
				// splash images.
				drawBitmap(g, intro, 0, 0, 20);
				break;

			case 2:

				// The main menu keeps sound in step with the label of item 2. 'Sound Off' sets
				// sound to 1 and pauses the menu music if it is playing; any other label sets
				// sound to 0.
				if (menuItems[2].equals("Sound Off")) {
					sound = 1;

					if (midlet.sound1 != null && midlet.sound1.isPlaying()) {
						midlet.sound1.pause();
						midlet.sound1pst = 0;
					}
				} else {
					sound = 0;
				}
				drawBitmap(g, menubg, 0, 0, 20);
				doSetColorRgb(255, 255, 255);
				paint.setTextSize(fontsize);
				this.paintMenu(g, menuItems, selectIndex, menusy);
				break;

			case 3:
				drawBitmap(g, menubg, 0, 0, 20);

				// Pause menu, reached by pressing back during play. It is drawn one row lower than
				// the main menu, matching the touch rows used for introState 3.
				this.paintMenu(g, menuItems2, selectIndex, menusy + menuspace);
				break;

			// Track selection: a title in the first row with the four tracks below it.
			case 10:
				drawBitmap(g, menubg, 0, 0, 20);
				paint.setTextAlign(Align.CENTER);
				paint.setTextSize(fontsize);
				doSetColorRgb(215, 15, 35);
				g.drawText("Select sound track", w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);
				this.paintMenu(g, music, selectIndex, menusy + menuspace);
				break;

			// Instructions screen: a title button, then the text scrolling inside the clip window.
			case 11:
				drawBitmap(g, menubg, 0, 0, 20);
				drawBitmap(g, btn2, w / 2, menusy, 17);
				paint.setTextAlign(Align.CENTER);
				doSetColorRgb(215, 15, 35);
				paint.setTextSize(fontsize);
				g.drawText(menuItems[1], w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);

				paint.setTextSize(fontsize2);
				doSetColorRgb(10, 65, 240);
				// Lines are drawn from tpy inside the clip window, so the part scrolled outside it
				// is hidden.
				setClip(g, 0, clipy, w, cliph);
				paintString(g, InstructionsInfo, w / 2, clipy + tpy,
						fontsize2);
				restoreSetClip(g);
				// scroll the instructions upward, restarting from the bottom
				if (clipy + InstructionsInfo.length * fontsize2 > clipy + cliph) {
					// Scrolling runs when the 18 lines of fontsize2 are taller than the window
					// (18*30 = 540 > 400 in the constructor example). tpy then drops by 30/8 = 3
					// px a frame and jumps back to cliph once the last line has moved above the
					// window's top.
					if (clipy + InstructionsInfo.length * fontsize2 + tpy <= clipy) {
						tpy = cliph;
					} else {
						tpy -= fontsize2 / 8;
					}
				}
				break;

			case 13: {
				drawBitmap(g, menubg, 0, 0, 20);
				drawBitmap(g, btn2, w / 2, menusy, 17);
				paint.setTextAlign(Align.CENTER);
				doSetColorRgb(215, 15, 35);
				paint.setTextSize(fontsize);
				g.drawText(menuItems[3], w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);
				doSetColorRgb(10, 65, 240);
				// Each row's text sits one fontsize2 below tpy2, with its rule just under the
				// previous row. midlet.topscore1 needs at least 5 entries.
				int tpy2 = menusy + fontsize2 + btn2.getHeight() * 2;
				// Top-five table below the title, both columns left aligned.
				paint.setTextAlign(Align.LEFT);
				paint.setTextSize(fontsize2);
				g.drawText("Top5", 30, menusy + fontsize2 + btn2.getHeight() * 2, paint);
				g.drawText("Score", w / 2, menusy + fontsize2 + btn2.getHeight() * 2, paint);

				for (int i = 0; i < 5; i++) {

					// The rank column is at x = 30 and the score column starts at the screen
					// middle. Each rule is drawn just under the previous row's text.
					g.drawText("" + (i + 1), 30, fontsize2 + tpy2, paint);
					g.drawText("" + midlet.topscore1[i], w / 2, fontsize2
							+ tpy2, paint);
					g.drawLine(20, tpy2 + 2, w - 20, tpy2 + 2,
							paint);
					tpy2 += fontsize2;
				}
				break;
			}

			// Global scorecard, filled by the request started from the main menu.
			case 14: {
				drawBitmap(g, menubg, 0, 0, 20);
				drawBitmap(g, btn2, w / 2, menusy, 17);
				paint.setTextAlign(Align.CENTER);
				doSetColorRgb(215, 15, 35);
				paint.setTextSize(fontsize);
				g.drawText(menuItems[4], w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);
				doSetColorRgb(10, 65, 240);
				int tpy3 = menusy + btn2.getHeight() + fontsize2;
				// While subst is 1, the request is still running and Loading is shown instead of
				// the rows.
				if (subst == 0) {
					for (int i = 0; i < GString.length; i++) {
						// Rows are fontsize2 + 1 apart, and a rule is drawn 5 px below each row
						// except the last.
						g.drawText(GString[i], w / 2, fontsize2 + tpy3
								+ (fontsize2 + 1) * i, paint);
						if (i < GString.length - 1) {
							g.drawLine(20, fontsize2 + tpy3 + (fontsize2 + 1)
									* i + 5, w - 20, fontsize2 + tpy3
									+ (fontsize2 + 1) * i + 5, paint);
						}
					}
				} else {
					g.drawText("Loading", w / 2, fontsize2 * 3 + tpy3,
							paint);
				}
				break;
			}

			case 15:
				drawBitmap(g, menubg, 0, 0, 20);
				drawBitmap(g, btn2, w / 2, menusy, 17);
				paint.setTextAlign(Align.CENTER);
				doSetColorRgb(215, 15, 35);
				paint.setTextSize(fontsize);
				g.drawText(menuItems[5], w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);
				doSetColorRgb(10, 65, 240);
				paint.setTextSize(fontsize2);
				// About text starts one line below the top of the instructions window.
				paintString(g, AboutInfo, w / 2, clipy + fontsize2, fontsize2);
				break;

			case 16:
				midlet.onDestroy();
				break;

			case 20:
				doSetColorRgb(255, 255, 255);
				fillRect(g, 0, 0, w, h);
				// Character selection. Each photo is clipped to its frame so the standing pose
				// does not spill over its neighbors.
				drawBitmap(g, selectbg, 0, 0, 20);
				for (int i = 0; i < 4; i++) {
					setClip(g, photox[i], photoy[i], photow, photoh);
					// manTime 0 is the standing pose, and cdman i+1 selects row i of the head
					// offsets.
					drawman(g, body[i], head[i], mouth[i], bx[i], by[i], 0, i + 1,
							mans[i]);
					restoreSetClip(g);

				}
				// The Start button appears once exactly two characters are picked.
				if (cman == 2) {

					this.paintMenu(g, start, startslt, starty);
				}

				break;

			case 30:
				drawBitmap(g, menubg, 0, 0, 20);
				break;

			// Second logo. count grows by 5 at the top of the frame and by 5 more in the test
			// below, so this bar fills 10 px per frame, twice the rate of the first splash.
			case 109:
				doSetColorRgb(255, 255, 255);
				fillRect(g, 0, 0, w, h);

				count += 5;
				drawBitmap(g, ologo, w / 2, h / 2, 3);
				doSetColorRgb(10, 65, 240);
				fillRect(g, w / 2 - (w / 2) / 2, h - 20, w / 2, 8);
				doSetColorRgb(255, 0, 0);
				fillRect(g, w / 2 - (w / 2) / 2, h - 20, count, 8);
				if (count + 5 < w / 2) {
					count += 5;
				} else {
					count = w / 2;
					introState = 110;
					count = 0;
				}
				break;

			// Sound question: Yes and No buttons under the sound image.
			case 110:
				doSetColorRgb(255, 255, 255);
				fillRect(g, 0, 0, w, h);

				drawBitmap(g, soundImg, w / 2, h / 2, 3);
				paint.setTextSize(fontsize);
				this.paintMenu(g, menuItems4, selectIndex, soundy);

				break;

			// Leaving the intro. The splash and question bitmaps are recycled and their memory
			// released, so introState 0, 1, 109 and 110 must not be shown again; then the main
			// menu follows.
			case 1110:
				fugulogo.recycle();
				ologo.recycle();
				soundImg.recycle();
				intro.recycle();
				System.gc();
				introState = 2;
				break;
			}
			break;

		case 1:

			// levelchange 0 is the running level. 13/14 show the scorecard, 20 sets up a level,
			// and 23/24 show the result menu.
			switch (levelchange) {
			case 0:
				// sound 0 means sound is on. The menu music is paused here while the level's own
				// track plays.
				if (sound == 0) {

					if (midlet.sound1.isPlaying()) {
						midlet.sound1.pause();
						midlet.sound1pst = 0;
					}
				}
				drawBitmap(g, bg, 0, 0, 20);

				// cdman1 and cdman2 are 1-based character numbers from the selection screen. mank
				// picks which drawing routine animates that character.
				switch (mank[cdman1 - 1]) {
				case 0:
					drawman(g, body[cdman1 - 1], head[cdman1 - 1],
							mouth[cdman1 - 1], man1x, many, man1t, cdman1,
							manmoutht);
					break;
				case 1:
					drawgirl(g, body[cdman1 - 1], head[cdman1 - 1],
							mouth[cdman1 - 1], man1x, many, man1t, cdman1,
							manmoutht);
					break;
				}

				switch (mank[cdman2 - 1]) {
				case 0:
					drawman(g, body[cdman2 - 1], head[cdman2 - 1],
							mouth[cdman2 - 1], man2x, many, man2t, cdman2,
							manmoutht);
					break;
				case 1:
					drawgirl(g, body[cdman2 - 1], head[cdman2 - 1],
							mouth[cdman2 - 1], man2x, many, man2t, cdman2,
							manmoutht);
					break;
				}

				// cupt flips on every fifth value of gc.
				if (gc % 5 == 0) {
					if (cupt == 0) {
						cupt = 1;
					} else {
						cupt = 0;
					}
				}

				// side dancers slide in, wait, then slide out
				switch (manlrst) {
				// Waiting state. While arrows move, the counter advances on each frame where gc is
				// a multiple of 10. After 13 counts, about 130 frames, a side is picked: nextInt()
				// % 2 is -1, 0 or 1, its absolute value 0 or 1, so manlrst becomes 1 (left) or 2
				// (right).
				case 0:
					if (go == 2) {
						if (gc % 10 == 0) {

							if (manlrt < 12) {
								manlrt++;
							} else {
								manrightx = 0;
								manleftx = 0;
								manlrt = 0;
								manlrst = Math.abs(mRandom.nextInt() % 2) + 1;
							}

						}
					}

					break;
				case 1:

					// Slides in over five frames. x = -width + step*width/5 runs from -width to 0,
					// and pos 36 puts the image's bottom-left at (x, h + 20).
					drawBitmap(g, manleft, 0 - manleft.getWidth()
							+ manleftx * manleft.getWidth() / 5, h + 20, 36);

					if (manleftx < 5) {
						manleftx++;
					} else {
						manlrst = 3;
					}

					break;
				case 2:

					// Mirror of the left slide with pos 40, a bottom-right anchor. x goes from w +
					// width down to w, so the image ends with its right edge on the screen edge.
					drawBitmap(g, manright, w + manright.getWidth()
							- manrightx * manright.getWidth() / 5, h + 20, 40);

					if (manrightx < 5) {
						manrightx++;
					} else {
						manlrst = 4;
					}

					break;
				case 3:

					// The left dancer holds for three counts taken on frames where gc is a
					// multiple of 10.
					drawBitmap(g, manleft, 0 - manleft.getWidth()
							+ manleftx * manleft.getWidth() / 5, h + 20, 36);

					if (gc % 10 == 0) {

						if (manlrt < 2) {
							manlrt++;
						} else {
							manlrt = 0;
							manlrst = 5;
						}

					}
					break;
				case 4:

					drawBitmap(g, manright, w + manright.getWidth()
							- manrightx * manright.getWidth() / 5, h + 20, 40);

					if (gc % 10 == 0) {

						if (manlrt < 2) {
							manlrt++;
						} else {
							manlrt = 0;
							manlrst = 6;
						}

					}
					break;
				case 5:

					// Sliding out divides by 10 instead of 5, so at step 5 the image starts half
					// off screen (x = -width/2) and then leaves over five frames.
					drawBitmap(g, manleft, 0 - manleft.getWidth()
							+ manleftx * manleft.getWidth() / 10, h + 20, 36);

					if (manleftx > 0) {
						manleftx--;
					} else {
						manlrst = 0;
					}

					break;
				case 6:

					drawBitmap(g, manright, w + manright.getWidth()
							- manrightx * manright.getWidth() / 10, h + 20, 40);

					if (manrightx > 0) {
						manrightx--;
					} else {
						manlrst = 0;
					}

					break;
				}

				// Grade label. showst 1 to 7 picks showtxt[showst - 1], which stays for six frames
				// counted by showstt. showtxtbg is drawn over it on even gc values, so it
				// flickers.
				if (showst > 0) {
					drawBitmap(g, showtxt[showst - 1], showtxtx, showtxty, 3);
					if (gc % 2 == 0) {
						drawBitmap(g, showtxtbg, showtxtx, showtxty, 3);
					}

					if (showstt < 5) {
						showstt++;
					} else {
						showst = 0;
						showstt = 0;
					}

				}

				// When gc is a multiple of 3 and go < 3, arrot flips; otherwise it is 0. During
				// play gc advances each frame, so arro[1] shows on every third frame. Before play
				// gc stays 0, so the image alternates every frame.
				if (gc % 3 == 0) {
					if (go < 3) {
						if (arrot == 0) {
							arrot = 1;
						} else {
							arrot = 0;
						}
					} else {
						arrot = 0;
					}

				} else {
					arrot = 0;
				}

				drawBitmap(g, arro[arrot], arrotx, arroty, 20);
				for (int i = 0; i < lperfect.length; i++) {
					switch (lperfect[i]) {
					case 1:
						// The highlight image spans the whole row. The 64 px clip at arrotx - 2 +
						// i*60 reveals lane i's slice while the image itself is drawn at the row's
						// origin.
						setClip(g, arrotx - 2 + i * 60, arroty - 2, 64, 60);

						if (gc % 2 == 0) {
							drawBitmap(g, parr1, arrotx - 2, arroty - 2, 20);
						} else {
							drawBitmap(g, parr2, arrotx - 2, arroty - 2, 20);
						}

						restoreSetClip(g);

						// A flash lasts three frames (lperfectt 0, 1, 2) and alternates parr1 and
						// parr2 on even and odd gc.
						if (lperfectt[i] < 2) {
							lperfectt[i]++;
						} else {
							lperfect[i] = 0;
							lperfectt[i] = 0;
						}
						break;
					case 2:
						setClip(g, arrotx - 2 + i * 60, arroty - 2, 64, 60);
						drawBitmap(g, parr2, arrotx - 2, arroty - 2, 20);
						restoreSetClip(g);

						break;
					}
				}
				// Each arrow is tested against the four lane ranges of its code. The steps are the
				// same for every lane; only the dir slot, the press and release codes, the clip
				// column and the lperfect slot differ.
				for (int i = 0; i < marrst.length; i++) {

					// first lane
					if (marrst[i] > 40 && marrst[i] < 50) {
						// Tap arrow. marrck 0 means waiting, 1 means graded or missed and still
						// drawn, and -1 means hit well enough to disappear.
						if (marrst[i] == 41) {

							if (marrck[i] >= 0) {
								// Drawn when its top is within half a screen above or below the
								// visible area. marr1 holds all four lane images side by side: the
								// bitmap is placed at arrotx + 2 and the 56 px clip picks the
								// first column.
								if (marry[i] - marrtpy + h > -h / 2
										&& marry[i] - marrtpy + h < h + h / 2) {
									setClip(g, arrotx + 2, marry[i] - marrtpy + h, 56, 56);
									drawBitmap(g, marr1, arrotx + 2, marry[i] - marrtpy + h, 20);
									restoreSetClip(g);
								}
								if (marrck[i] == 0) {
									// A miss is when the target's center minus the arrow's center
									// exceeds 28 px, meaning the arrow has risen past it. For
									// example, a target center of 200 + 30 = 230 and an arrow
									// center of 195 give 35.
									if (arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2) > 28) {
										cbad += 1;
										tpcbt = 0;

										marrck[i] = 1;
										showstt = 0;
										miss += 1;
										showst = 7;

									}

									// Grading uses the distance d between the two centers: 0-10
									// perfect (+3 life), 11-15 wow (+2), 16-18 great (+1), 20-22
									// good (+1), 23-26 ok, 27-28 not good (-1). dir stays 4 while
									// the finger is down, so the arrow is graded on the first
									// frame it comes within a band.
									if (dir[0] == 4) {
										if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) >= 0
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 10) {
											// Combo: tpcbt counts perfects in a row, and the other
											// grades reset it. From the fifth consecutive perfect
											// on, each perfect adds a 300-point combo bonus
											// through cbt.
											tpcbt += 1;
											if (tpcbt >= 5) {
												cbt += 1;

											}
											cperfect += 1;
											rm += 3;
											lperfect[0] = 1;
											lperfectt[0] = 0;
											// -1 stops the arrow from being drawn. The lower
											// grades set 1, and that arrow keeps rising in view.
											marrck[i] = -1;
											showstt = 0;
											showst = 1;
										} else if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 10
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 15) {
											cwow += 1;
											rm += 2;
											tpcbt = 0;
											marrck[i] = 1;
											showstt = 0;
											showst = 2;
										} else if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 15
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 18) {
											cgreat += 1;
											rm += 1;
											tpcbt = 0;
											marrck[i] = 1;
											showstt = 0;
											showst = 3;

										} else if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 19
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 22) {
											cgood += 1;
											rm += 1;
											tpcbt = 0;
											marrck[i] = 1;
											showstt = 0;
											showst = 4;
										} else if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 22
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 26) {
											cok += 1;
											marrck[i] = 1;
											showstt = 0;
											showst = 5;
										} else if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 26
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 28) {
											cnotgood += 1;
											rm -= 1;
											tpcbt = 0;
											marrck[i] = 1;
											showstt = 0;
											showst = 6;
										}
									}
								}
							}

						}

						else {
							// Held arrow. marrck 0 waits for the head press, 1 means the head was
							// hit and is being held, 2 means the head was missed or hit poorly,
							// and 3 means the release missed. -1 ends it without drawing.
							switch (marrck[i]) {
							case 0:
								if (marry[i] - marrtpy + h > -h / 2
										&& marry[i] - marrtpy + h < h + h / 2) {
									// With k = code - 40, the tail bitmap is placed so that its
									// last (k + 1)*16 px show between 30 px below the head and the
									// release point, as long as the clip is at least that tall.
									// For example, code 46 shows the bottom 112 px of mcarr1.
									setClip(g, arrotx + 2, marry[i] + 30 - marrtpy + h, 56,
											mcarr1.getHeight() - (marrst[i] - 40 + 1) * 16);
									drawBitmap(g, mcarr1, arrotx + 2,
											marry[i] + 30 - marrtpy + h
													- (mcarr1.getHeight() - (marrst[i] - 40 + 1) * 16), 20);
									restoreSetClip(g);
									setClip(g, arrotx + 2, marry[i] - marrtpy + h, 56, 56);
									drawBitmap(g, marr1, arrotx + 2, marry[i] - marrtpy + h, 20);
									restoreSetClip(g);
								}

								// Head press bands: 0-10 perfect, 11-15 wow, 16-18 good, 20-22 ok,
								// 23-28 not good. The first four set marrck 1 and lperfect 2, so
								// the lane stays lit while held; not good sets marrck 2 and drops
								// the hold.
								if (dir[0] == 4) {
									if (Math.abs(arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) >= 0
											&& Math.abs(arroty + arro[0].getHeight() / 2
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 10) {
										lperfect[0] = 2;
										tpcbt += 1;
										if (tpcbt >= 5) {
											cbt += 1;

										}
										cperfect += 1;
										rm += 3;
										showstt = 0;
										showst = 1;
										marrck[i] = 1;
									} else if (Math.abs(arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 10
											&& Math.abs(arroty + arro[0].getHeight() / 2
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 15) {
										lperfect[0] = 2;
										cwow += 1;
										rm += 2;
										tpcbt = 0;
										showstt = 0;
										showst = 2;
										marrck[i] = 1;

									} else if (Math.abs(arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 15
											&& Math.abs(arroty + arro[0].getHeight() / 2
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 18) {
										lperfect[0] = 2;
										cgood += 1;
										rm += 1;
										tpcbt = 0;
										showstt = 0;
										showst = 4;

										marrck[i] = 1;

									} else if (Math.abs(arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 19
											&& Math.abs(arroty + arro[0].getHeight() / 2
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 22) {
										lperfect[0] = 2;
										cok += 1;
										showstt = 0;
										showst = 5;

										marrck[i] = 1;
									} else if (Math.abs(arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 22
											&& Math.abs(arroty + arro[0].getHeight() / 2
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 28) {
										cnotgood += 1;
										rm -= 1;
										tpcbt = 0;
										showstt = 0;
										showst = 6;
										marrck[i] = 2;
									}

								}

								// A head that passes the target center by more than 28 px without
								// a press counts as a miss and drops to marrck 2.
								if (arroty + arro[0].getHeight() / 2
										- (marry[i] - marrtpy + h + marr1.getHeight() / 2) > 28) {
									cbad += 1;
									tpcbt = 0;

									marrck[i] = 2;
									showstt = 0;
									miss += 1;
									showst = 7;

								}

								break;
							// Holding. The tail is clipped to start 30 px below the target row, so
							// it seems consumed as it rises, and the lane stays lit with parr2.
							case 1:
								setClip(g, arrotx + 2, arroty + 30, 56, h - (arroty + 30));
								drawBitmap(g, mcarr2, arrotx + 2 + 2,
										marry[i] + 30 - marrtpy + h
												- (mcarr1.getHeight() - (marrst[i] - 40 + 1) * 16), 20);
								restoreSetClip(g);
								setClip(g, arrotx - 2, arroty - 2, 62, 60);
								drawBitmap(g, parr2, arrotx - 2, arroty - 2, 20);
								restoreSetClip(g);

								// Release: ACTION_UP has turned 4 into 14. The distance between
								// the target's bottom (arroty + target height) and the tail's
								// release point is graded with the tap bands, and these outcomes
								// end the arrow with -1 and flash the lane. A release more than 28
								// px off sets marrck 3.
								if (dir[0] == 14) {
									if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 40 + 1) * 16)) >= 0
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 40 + 1) * 16)) <= 10) {
										tpcbt += 1;
										if (tpcbt >= 5) {
											cbt += 1;

										}
										cperfect += 1;
										rm += 3;
										lperfect[0] = 1;
										lperfectt[0] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 1;
									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 40 + 1) * 16)) > 10
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 40 + 1) * 16)) <= 15) {
										cwow += 1;
										rm += 2;
										tpcbt = 0;
										lperfect[0] = 1;
										lperfectt[0] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 2;
									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 40 + 1) * 16)) > 15
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 40 + 1) * 16)) <= 18) {
										cgreat += 1;
										rm += 1;
										tpcbt = 0;
										lperfect[0] = 1;
										lperfectt[0] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 3;

									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 40 + 1) * 16)) > 19
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 40 + 1) * 16)) <= 22) {
										cgood += 1;
										rm += 1;
										tpcbt = 0;
										lperfect[0] = 1;
										lperfectt[0] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 4;
									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 40 + 1) * 16)) > 22
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 40 + 1) * 16)) <= 26) {
										cok += 1;
										lperfect[0] = 1;
										lperfectt[0] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 5;
									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 40 + 1) * 16)) > 26
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 40 + 1) * 16)) <= 28) {
										cnotgood += 1;
										rm -= 1;
										tpcbt = 0;
										lperfect[0] = 1;
										lperfectt[0] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 6;
									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 40 + 1) * 16)) > 28) {
										cbad += 1;
										tpcbt = 0;
										lperfect[0] = 1;
										lperfectt[0] = 0;
										mctpy[2] = Math.abs(arroty + arro[0].getHeight()
												- (marry[i] + 30 - marrtpy + h + (marrst[i] - 40 + 1) * 16));
										marrck[i] = 3;
										showstt = 0;
										showst = 7;

									}
									// Clearing dir consumes the release so it cannot grade the
									// next arrow in this lane.
									dir[0] = 0;
								}

								// Still held after the release point has risen past the target's
								// bottom: this counts as a miss and ends the arrow.
								if (marrck[i] == 1 && arroty + arro[0].getHeight()
										- (marry[i] + 30 - marrtpy + h + (marrst[i] - 40 + 1) * 16) > 0) {
									cbad += 1;
									tpcbt = 0;
									lperfect[0] = 1;
									lperfectt[0] = 0;
									marrck[i] = -1;
									showstt = 0;
									miss += 1;
									showst = 7;

								}

								break;
							// Dropped or failed holds (2 and 3) are drawn with the head image
							// marr2 and are not judged again. The tail clip starts at arrotx while
							// mcarr1 is drawn 226 px to its left, so the window shows the image
							// from 226 px in.
							case 2:
								if (marry[i] - marrtpy + h > -h / 2
										&& marry[i] - marrtpy + h < h + h / 2) {
									setClip(g, arrotx + 2 - 228 + 226, marry[i] + 30 - marrtpy + h, 54,
											mcarr1.getHeight() - (marrst[i] - 40 + 1) * 16);
									drawBitmap(g, mcarr1, arrotx + 2 - 228,
											marry[i] + 30 - marrtpy + h
													- (mcarr1.getHeight() - (marrst[i] - 40 + 1) * 16), 20);
									restoreSetClip(g);
									setClip(g, arrotx + 2, marry[i] - marrtpy + h, 56, 56);
									drawBitmap(g, marr2, arrotx + 2, marry[i] - marrtpy + h, 20);
									restoreSetClip(g);
								}

								break;
							case 3:
								if (marry[i] - marrtpy + h > -h / 2
										&& marry[i] - marrtpy + h < h + h / 2) {
									setClip(g, arrotx + 2 - 228 + 226, marry[i] + 30 - marrtpy + h, 54,
											mcarr1.getHeight() - (marrst[i] - 40 + 1) * 16);
									drawBitmap(g, mcarr1, arrotx + 2 - 228,
											marry[i] + 30 - marrtpy + h
													- (mcarr1.getHeight() - (marrst[i] - 40 + 1) * 16), 20);
									restoreSetClip(g);
									setClip(g, arrotx + 2, marry[i] - marrtpy + h, 56, 56);
									drawBitmap(g, marr2, arrotx + 2, marry[i] - marrtpy + h, 20);
									restoreSetClip(g);
								}
								break;

							}

						}

					}

					// second lane
					if (marrst[i] > 80 && marrst[i] < 90) {
						// Second lane, codes 81-89: the same steps as the first lane, with dir[1]
						// (press 8, release 18) and lperfect[1]. Images are drawn at arrotx + 4
						// but clipped from arrotx + 60, which reveals the second 56 px column of
						// the lane images.
						if (marrst[i] == 81) {

							if (marrck[i] >= 0) {
								if (marry[i] - marrtpy + h > -h / 2
										&& marry[i] - marrtpy + h < h + h / 2) {
									setClip(g, arrotx + 4 + 56, marry[i] - marrtpy + h, 56, 56);
									drawBitmap(g, marr1, arrotx + 4, marry[i] - marrtpy + h, 20);
									restoreSetClip(g);
								}
								if (marrck[i] == 0) {
									if (arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2) > 28) {
										cbad += 1;
										tpcbt = 0;

										marrck[i] = 1;
										showstt = 0;
										miss += 1;
										showst = 7;

									}

									if (dir[1] == 8) {
										if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) >= 0
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 10) {
											tpcbt += 1;
											if (tpcbt >= 5) {
												cbt += 1;

											}
											cperfect += 1;
											rm += 3;
											lperfect[1] = 1;
											lperfectt[1] = 0;
											marrck[i] = -1;
											showstt = 0;
											showst = 1;
										} else if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 10
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 15) {
											cwow += 1;
											rm += 2;
											tpcbt = 0;
											marrck[i] = 1;
											showstt = 0;
											showst = 2;
										} else if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 15
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 18) {
											cgreat += 1;
											rm += 1;
											tpcbt = 0;
											marrck[i] = 1;
											showstt = 0;
											showst = 3;

										} else if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 19
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 22) {
											cgood += 1;
											rm += 1;
											tpcbt = 0;
											marrck[i] = 1;
											showstt = 0;
											showst = 4;
										} else if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 22
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 26) {
											cok += 1;
											marrck[i] = 1;
											showstt = 0;
											showst = 5;
										} else if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 26
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 28) {
											cnotgood += 1;
											rm -= 1;
											tpcbt = 0;
											marrck[i] = 1;
											showstt = 0;
											showst = 6;
										}
									}

								}
							}

						}

						else {
							switch (marrck[i]) {
							case 0:
								if (marry[i] - marrtpy + h > -h / 2
										&& marry[i] - marrtpy + h < h + h / 2) {
									setClip(g, arrotx + 4 + 56, marry[i] + 30 - marrtpy + h, 56,
											mcarr1.getHeight() - (marrst[i] - 80 + 1) * 16);
									drawBitmap(g, mcarr1, arrotx + 4,
											marry[i] + 30 - marrtpy + h
													- (mcarr1.getHeight() - (marrst[i] - 80 + 1) * 16), 20);
									restoreSetClip(g);
									setClip(g, arrotx + 4 + 56, marry[i] - marrtpy + h, 56, 56);
									drawBitmap(g, marr1, arrotx + 4, marry[i] - marrtpy + h, 20);
									restoreSetClip(g);
								}

								if (dir[1] == 8) {
									if (Math.abs(arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) >= 0
											&& Math.abs(arroty + arro[0].getHeight() / 2
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 10) {
										lperfect[1] = 2;
										tpcbt += 1;
										if (tpcbt >= 5) {
											cbt += 1;

										}
										cperfect += 1;
										rm += 3;
										showstt = 0;
										showst = 1;
										marrck[i] = 1;
									} else if (Math.abs(arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 10
											&& Math.abs(arroty + arro[0].getHeight() / 2
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 15) {
										lperfect[1] = 2;
										cwow += 1;
										rm += 2;
										tpcbt = 0;
										showstt = 0;
										showst = 2;
										marrck[i] = 1;

									} else if (Math.abs(arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 15
											&& Math.abs(arroty + arro[0].getHeight() / 2
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 18) {
										lperfect[1] = 2;
										cgood += 1;
										rm += 1;
										tpcbt = 0;
										showstt = 0;
										showst = 4;

										marrck[i] = 1;

									} else if (Math.abs(arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 19
											&& Math.abs(arroty + arro[0].getHeight() / 2
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 22) {
										lperfect[1] = 2;
										cok += 1;
										showstt = 0;
										showst = 5;

										marrck[i] = 1;
									} else if (Math.abs(arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 22
											&& Math.abs(arroty + arro[0].getHeight() / 2
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 28) {
										cnotgood += 1;
										rm -= 1;
										tpcbt = 0;
										showstt = 0;
										showst = 6;
										marrck[i] = 2;
									}

								}

								if (arroty + arro[0].getHeight() / 2
										- (marry[i] - marrtpy + h + marr1.getHeight() / 2) > 28) {
									cbad += 1;
									tpcbt = 0;

									marrck[i] = 2;
									showstt = 0;
									miss += 1;
									showst = 7;

								}

								break;
							case 1:
								setClip(g, arrotx + 4 + 56, arroty + 30, 56, h - (arroty + 30));
								drawBitmap(g, mcarr2, arrotx + 4,
										marry[i] + 30 - marrtpy + h
												- (mcarr1.getHeight() - (marrst[i] - 80 + 1) * 16), 20);
								restoreSetClip(g);
								setClip(g, arrotx - 2 + 60, arroty - 2, 62, 60);
								drawBitmap(g, parr2, arrotx - 2, arroty - 2, 20);
								restoreSetClip(g);

								// Release code for the second lane; the tail's release point uses
								// code - 80.
								if (dir[1] == 18) {
									if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 80 + 1) * 16)) >= 0
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 80 + 1) * 16)) <= 10) {
										tpcbt += 1;
										if (tpcbt >= 5) {
											cbt += 1;

										}
										cperfect += 1;
										rm += 3;
										lperfect[1] = 1;
										lperfectt[1] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 1;
									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 80 + 1) * 16)) > 10
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 80 + 1) * 16)) <= 15) {
										cwow += 1;
										rm += 2;
										tpcbt = 0;
										lperfect[1] = 1;
										lperfectt[1] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 2;
									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 80 + 1) * 16)) > 15
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 80 + 1) * 16)) <= 18) {
										cgreat += 1;
										rm += 1;
										tpcbt = 0;
										lperfect[1] = 1;
										lperfectt[1] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 3;

									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 80 + 1) * 16)) > 19
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 80 + 1) * 16)) <= 22) {
										cgood += 1;
										rm += 1;
										tpcbt = 0;
										lperfect[1] = 1;
										lperfectt[1] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 4;
									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 80 + 1) * 16)) > 22
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 80 + 1) * 16)) <= 26) {
										cok += 1;
										lperfect[1] = 1;
										lperfectt[1] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 5;
									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 80 + 1) * 16)) > 26
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 80 + 1) * 16)) <= 28) {
										cnotgood += 1;
										rm -= 1;
										tpcbt = 0;
										lperfect[1] = 1;
										lperfectt[1] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 6;
									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 80 + 1) * 16)) > 28) {
										cbad += 1;
										tpcbt = 0;
										lperfect[1] = 1;
										lperfectt[1] = 0;
										mctpy[2] = Math.abs(arroty + arro[0].getHeight()
												- (marry[i] + 30 - marrtpy + h + (marrst[i] - 80 + 1) * 16));
										marrck[i] = 3;
										showstt = 0;
										showst = 7;

									}
									dir[1] = 0;
								}

								if (marrck[i] == 1 && arroty + arro[0].getHeight()
										- (marry[i] + 30 - marrtpy + h + (marrst[i] - 80 + 1) * 16) > 0) {
									cbad += 1;
									tpcbt = 0;
									lperfect[1] = 1;
									lperfectt[1] = 0;
									marrck[i] = -1;
									showstt = 0;
									miss += 1;
									showst = 7;

								}

								break;
							case 2:
								if (marry[i] - marrtpy + h > -h / 2
										&& marry[i] - marrtpy + h < h + h / 2) {
									setClip(g, arrotx + 4 - 228 + 226 + 58, marry[i] + 30 - marrtpy + h, 54,
											mcarr1.getHeight() - (marrst[i] - 80 + 1) * 16);
									drawBitmap(g, mcarr1, arrotx + 4 - 228,
											marry[i] + 30 - marrtpy + h
													- (mcarr1.getHeight() - (marrst[i] - 80 + 1) * 16), 20);
									restoreSetClip(g);
									setClip(g, arrotx + 4 + 56, marry[i] - marrtpy + h, 56, 56);
									drawBitmap(g, marr2, arrotx + 4, marry[i] - marrtpy + h, 20);
									restoreSetClip(g);
								}

								break;
							case 3:
								if (marry[i] - marrtpy + h > -h / 2
										&& marry[i] - marrtpy + h < h + h / 2) {
									setClip(g, arrotx + 4 - 228 + 226 + 58, marry[i] + 30 - marrtpy + h, 54,
											mcarr1.getHeight() - (marrst[i] - 80 + 1) * 16);
									drawBitmap(g, mcarr1, arrotx + 4 - 228,
											marry[i] + 30 - marrtpy + h
													- (mcarr1.getHeight() - (marrst[i] - 80 + 1) * 16), 20);
									restoreSetClip(g);
									setClip(g, arrotx + 4 + 56, marry[i] - marrtpy + h, 56, 56);
									drawBitmap(g, marr2, arrotx + 4, marry[i] - marrtpy + h, 20);
									restoreSetClip(g);
								}
								break;

							}

						}

					}

					// third lane
					if (marrst[i] > 20 && marrst[i] < 30) {
						// Third lane, codes 21-29: dir[2] with press 2 and release 12, and
						// lperfect[2]. Clips at arrotx + 118 over images placed at arrotx + 6 show
						// the third column, 112 px in.
						if (marrst[i] == 21) {

							if (marrck[i] >= 0) {
								if (marry[i] - marrtpy + h > -h / 2
										&& marry[i] - marrtpy + h < h + h / 2) {
									setClip(g, arrotx + 6 + 56 + 56, marry[i] - marrtpy + h, 56, 56);
									drawBitmap(g, marr1, arrotx + 6, marry[i] - marrtpy + h, 20);
									restoreSetClip(g);
								}
								if (marrck[i] == 0) {
									if (arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2) > 28) {
										cbad += 1;
										tpcbt = 0;

										marrck[i] = 1;
										showstt = 0;
										miss += 1;
										showst = 7;

									}

									if (dir[2] == 2) {
										if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) >= 0
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 10) {
											tpcbt += 1;
											if (tpcbt >= 5) {
												cbt += 1;

											}
											cperfect += 1;
											rm += 3;
											lperfect[2] = 1;
											lperfectt[2] = 0;
											marrck[i] = -1;
											showstt = 0;
											showst = 1;
										} else if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 10
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 15) {
											cwow += 1;
											rm += 2;
											tpcbt = 0;
											marrck[i] = 1;
											showstt = 0;
											showst = 2;
										} else if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 15
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 18) {
											cgreat += 1;
											rm += 1;
											tpcbt = 0;
											marrck[i] = 1;
											showstt = 0;
											showst = 3;

										} else if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 19
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 22) {
											cgood += 1;
											rm += 1;
											tpcbt = 0;
											marrck[i] = 1;
											showstt = 0;
											showst = 4;
										} else if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 22
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 26) {
											cok += 1;
											marrck[i] = 1;
											showstt = 0;
											showst = 5;
										} else if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 26
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 28) {
											cnotgood += 1;
											rm -= 1;
											tpcbt = 0;
											marrck[i] = 1;
											showstt = 0;
											showst = 6;
										}
									}

								}
							}

						}

						else {
							switch (marrck[i]) {
							case 0:
								if (marry[i] - marrtpy + h > -h / 2
										&& marry[i] - marrtpy + h < h + h / 2) {
									setClip(g, arrotx + 6 + 56 + 56, marry[i] + 30 - marrtpy + h, 56,
											mcarr1.getHeight() - (marrst[i] - 20 + 1) * 16);
									drawBitmap(g, mcarr1, arrotx + 6,
											marry[i] + 30 - marrtpy + h
													- (mcarr1.getHeight() - (marrst[i] - 20 + 1) * 16), 20);
									restoreSetClip(g);
									setClip(g, arrotx + 6 + 56 + 56, marry[i] - marrtpy + h, 56, 56);
									drawBitmap(g, marr1, arrotx + 6, marry[i] - marrtpy + h, 20);
									restoreSetClip(g);
								}

								if (dir[2] == 2) {
									if (Math.abs(arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) >= 0
											&& Math.abs(arroty + arro[0].getHeight() / 2
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 10) {
										lperfect[2] = 2;
										tpcbt += 1;
										if (tpcbt >= 5) {
											cbt += 1;

										}
										cperfect += 1;
										rm += 3;
										showstt = 0;
										showst = 1;
										marrck[i] = 1;
									} else if (Math.abs(arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 10
											&& Math.abs(arroty + arro[0].getHeight() / 2
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 15) {
										lperfect[2] = 2;
										cwow += 1;
										rm += 2;
										tpcbt = 0;
										showstt = 0;
										showst = 2;
										marrck[i] = 1;

									} else if (Math.abs(arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 15
											&& Math.abs(arroty + arro[0].getHeight() / 2
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 18) {
										lperfect[2] = 2;
										cgood += 1;
										rm += 1;
										tpcbt = 0;
										showstt = 0;
										showst = 4;

										marrck[i] = 1;

									} else if (Math.abs(arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 19
											&& Math.abs(arroty + arro[0].getHeight() / 2
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 22) {
										lperfect[2] = 2;
										cok += 1;
										showstt = 0;
										showst = 5;

										marrck[i] = 1;
									} else if (Math.abs(arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 22
											&& Math.abs(arroty + arro[0].getHeight() / 2
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 28) {
										cnotgood += 1;
										rm -= 1;
										tpcbt = 0;
										showstt = 0;
										showst = 6;
										marrck[i] = 2;
									}

								}

								if (arroty + arro[0].getHeight() / 2
										- (marry[i] - marrtpy + h + marr1.getHeight() / 2) > 28) {
									cbad += 1;
									tpcbt = 0;

									marrck[i] = 2;
									showstt = 0;
									miss += 1;
									showst = 7;

								}

								break;
							case 1:
								setClip(g, arrotx + 6 + 56 + 58, arroty + 30, 56, h - (arroty + 30));
								drawBitmap(g, mcarr2, arrotx + 6 + 2,
										marry[i] + 30 - marrtpy + h
												- (mcarr1.getHeight() - (marrst[i] - 20 + 1) * 16), 20);
								restoreSetClip(g);
								setClip(g, arrotx - 2 + 60 + 60, arroty - 2, 62, 60);
								drawBitmap(g, parr2, arrotx - 2, arroty - 2, 20);
								restoreSetClip(g);

								// Release code for the third lane; the tail's release point uses
								// code - 20.
								if (dir[2] == 12) {
									if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 20 + 1) * 16)) >= 0
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 20 + 1) * 16)) <= 10) {
										tpcbt += 1;
										if (tpcbt >= 5) {
											cbt += 1;

										}
										cperfect += 1;
										rm += 3;
										lperfect[2] = 1;
										lperfectt[2] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 1;
									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 20 + 1) * 16)) > 10
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 20 + 1) * 16)) <= 15) {
										cwow += 1;
										rm += 2;
										tpcbt = 0;
										lperfect[2] = 1;
										lperfectt[2] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 2;
									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 20 + 1) * 16)) > 15
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 20 + 1) * 16)) <= 18) {
										cgreat += 1;
										rm += 1;
										tpcbt = 0;
										lperfect[2] = 1;
										lperfectt[2] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 3;

									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 20 + 1) * 16)) > 19
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 20 + 1) * 16)) <= 22) {
										cgood += 1;
										rm += 1;
										tpcbt = 0;
										lperfect[2] = 1;
										lperfectt[2] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 4;
									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 20 + 1) * 16)) > 22
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 20 + 1) * 16)) <= 26) {
										cok += 1;
										lperfect[2] = 1;
										lperfectt[2] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 5;
									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 20 + 1) * 16)) > 26
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 20 + 1) * 16)) <= 28) {
										cnotgood += 1;
										rm -= 1;
										tpcbt = 0;
										lperfect[2] = 1;
										lperfectt[2] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 6;
									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 20 + 1) * 16)) > 28) {
										cbad += 1;
										tpcbt = 0;
										lperfect[2] = 1;
										lperfectt[2] = 0;
										mctpy[2] = Math.abs(arroty + arro[0].getHeight()
												- (marry[i] + 30 - marrtpy + h + (marrst[i] - 20 + 1) * 16));
										marrck[i] = 3;
										showstt = 0;
										showst = 7;

									}
									dir[2] = 0;
								}

								if (marrck[i] == 1 && arroty + arro[0].getHeight()
										- (marry[i] + 30 - marrtpy + h + (marrst[i] - 20 + 1) * 16) > 0) {
									cbad += 1;
									tpcbt = 0;
									lperfect[2] = 1;
									lperfectt[2] = 0;
									marrck[i] = -1;
									showstt = 0;
									miss += 1;
									showst = 7;

								}

								break;
							case 2:
								if (marry[i] - marrtpy + h > -h / 2
										&& marry[i] - marrtpy + h < h + h / 2) {
									setClip(g, arrotx + 6 - 114 + 230, marry[i] + 30 - marrtpy + h, 56 - 2,
											mcarr1.getHeight() - (marrst[i] - 20 + 1) * 16);
									drawBitmap(g, mcarr2, arrotx + 6 - (114),
											marry[i] + 30 - marrtpy + h
													- (mcarr1.getHeight() - (marrst[i] - 20 + 1) * 16), 20);
									restoreSetClip(g);
									setClip(g, arrotx + 6 + 56 + 56, marry[i] - marrtpy + h, 56, 56);
									drawBitmap(g, marr2, arrotx + 6, marry[i] - marrtpy + h, 20);
									restoreSetClip(g);
								}

								break;
							case 3:
								if (marry[i] - marrtpy + h > -h / 2
										&& marry[i] - marrtpy + h < h + h / 2) {
									setClip(g, arrotx + 6 - 114 + 230, marry[i] + 30 - marrtpy + h, 56 - 2,
											mcarr1.getHeight() - (marrst[i] - 20 + 1) * 16);
									drawBitmap(g, mcarr2, arrotx + 6 - (114),
											marry[i] + 30 - marrtpy + h
													- (mcarr1.getHeight() - (marrst[i] - 20 + 1) * 16), 20);
									restoreSetClip(g);
									setClip(g, arrotx + 6 + 56 + 56, marry[i] - marrtpy + h, 56, 56);
									drawBitmap(g, marr2, arrotx + 6, marry[i] - marrtpy + h, 20);
									restoreSetClip(g);
								}
								break;

							}

						}

					}

					// fourth lane
					if (marrst[i] > 60 && marrst[i] < 70) {
						// Fourth lane, codes 61-69: dir[3] with press 6 and release 16, and
						// lperfect[3]. Clips at arrotx + 178 over images placed at arrotx + 10
						// show the fourth column, 168 px in.
						if (marrst[i] == 61) {

							if (marrck[i] >= 0) {
								if (marry[i] - marrtpy + h > -h / 2
										&& marry[i] - marrtpy + h < h + h / 2) {
									setClip(g, arrotx + 10 + 56 + 56 + 56, marry[i] - marrtpy + h, 56, 56);
									drawBitmap(g, marr1, arrotx + 10, marry[i] - marrtpy + h, 20);
									restoreSetClip(g);
								}
								if (marrck[i] == 0) {
									if (arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2) > 28) {
										cbad += 1;
										tpcbt = 0;

										marrck[i] = 1;
										showstt = 0;
										miss += 1;
										showst = 7;

									}

									if (dir[3] == 6) {
										if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) >= 0
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 10) {
											tpcbt += 1;
											if (tpcbt >= 5) {
												cbt += 1;

											}
											cperfect += 1;
											rm += 3;
											lperfect[3] = 1;
											lperfectt[3] = 0;
											marrck[i] = -1;
											showstt = 0;
											showst = 1;
										} else if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 10
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 15) {
											cwow += 1;
											rm += 2;
											tpcbt = 0;
											marrck[i] = 1;
											showstt = 0;
											showst = 2;
										} else if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 15
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 18) {
											cgreat += 1;
											rm += 1;
											tpcbt = 0;
											marrck[i] = 1;
											showstt = 0;
											showst = 3;

										} else if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 19
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 22) {
											cgood += 1;
											rm += 1;
											tpcbt = 0;
											marrck[i] = 1;
											showstt = 0;
											showst = 4;
										} else if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 22
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 26) {
											cok += 1;
											marrck[i] = 1;
											showstt = 0;
											showst = 5;
										} else if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 26
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 28) {
											cnotgood += 1;
											rm -= 1;
											tpcbt = 0;
											marrck[i] = 1;
											showstt = 0;
											showst = 6;
										}
									}

								}
							}

						}

						else {
							switch (marrck[i]) {
							case 0:
								if (marry[i] - marrtpy + h > -h / 2
										&& marry[i] - marrtpy + h < h + h / 2) {
									setClip(g, arrotx + 10 + 56 + 56 + 56, marry[i] + 30 - marrtpy + h, 56,
											mcarr1.getHeight() - (marrst[i] - 60 + 1) * 16);
									drawBitmap(g, mcarr1, arrotx + 10,
											marry[i] + 30 - marrtpy + h
													- (mcarr1.getHeight() - (marrst[i] - 60 + 1) * 16), 20);
									restoreSetClip(g);
									setClip(g, arrotx + 10 + 56 + 56 + 56, marry[i] - marrtpy + h, 56, 56);
									drawBitmap(g, marr1, arrotx + 10, marry[i] - marrtpy + h, 20);
									restoreSetClip(g);
								}

								if (dir[3] == 6) {
									if (Math.abs(arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) >= 0
											&& Math.abs(arroty + arro[0].getHeight() / 2
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 10) {
										lperfect[3] = 2;
										tpcbt += 1;
										if (tpcbt >= 5) {
											cbt += 1;

										}
										cperfect += 1;
										rm += 3;
										showstt = 0;
										showst = 1;
										marrck[i] = 1;
									} else if (Math.abs(arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 10
											&& Math.abs(arroty + arro[0].getHeight() / 2
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 15) {
										lperfect[3] = 2;
										cwow += 1;
										rm += 2;
										tpcbt = 0;
										showstt = 0;
										showst = 2;
										marrck[i] = 1;

									} else if (Math.abs(arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 15
											&& Math.abs(arroty + arro[0].getHeight() / 2
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 18) {
										lperfect[3] = 2;
										cgood += 1;
										rm += 1;
										tpcbt = 0;
										showstt = 0;
										showst = 4;

										marrck[i] = 1;

									} else if (Math.abs(arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 19
											&& Math.abs(arroty + arro[0].getHeight() / 2
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 22) {
										lperfect[3] = 2;
										cok += 1;
										showstt = 0;
										showst = 5;

										marrck[i] = 1;
									} else if (Math.abs(arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 22
											&& Math.abs(arroty + arro[0].getHeight() / 2
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 28) {
										cnotgood += 1;
										rm -= 1;
										tpcbt = 0;
										showstt = 0;
										showst = 6;
										marrck[i] = 2;
									}

								}

								if (arroty + arro[0].getHeight() / 2
										- (marry[i] - marrtpy + h + marr1.getHeight() / 2) > 28) {
									cbad += 1;
									tpcbt = 0;

									marrck[i] = 2;
									showstt = 0;
									miss += 1;
									showst = 7;

								}

								break;
							case 1:
								setClip(g, arrotx + 10 + 56 + 56 + 58, arroty + 30, 56, h - (arroty + 30));
								drawBitmap(g, mcarr2, arrotx + 10 + 2,
										marry[i] + 30 - marrtpy + h
												- (mcarr1.getHeight() - (marrst[i] - 60 + 1) * 16), 20);
								restoreSetClip(g);
								setClip(g, arrotx - 2 + 60 + 60 + 60, arroty - 2, 62, 60 + 80);
								drawBitmap(g, parr2, arrotx - 2, arroty - 2, 20);
								restoreSetClip(g);

								// Release code for the fourth lane; the tail's release point uses
								// code - 60.
								if (dir[3] == 16) {
									if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 60 + 1) * 16)) >= 0
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 60 + 1) * 16)) <= 10) {
										tpcbt += 1;
										if (tpcbt >= 5) {
											cbt += 1;

										}
										cperfect += 1;
										rm += 3;
										lperfect[3] = 1;
										lperfectt[3] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 1;
									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 60 + 1) * 16)) > 10
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 60 + 1) * 16)) <= 15) {
										cwow += 1;
										rm += 2;
										tpcbt = 0;
										lperfect[3] = 1;
										lperfectt[3] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 2;
									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 60 + 1) * 16)) > 15
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 60 + 1) * 16)) <= 18) {
										cgreat += 1;
										rm += 1;
										tpcbt = 0;
										lperfect[3] = 1;
										lperfectt[3] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 3;

									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 60 + 1) * 16)) > 19
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 60 + 1) * 16)) <= 22) {
										cgood += 1;
										rm += 1;
										tpcbt = 0;
										lperfect[3] = 1;
										lperfectt[3] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 4;
									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 60 + 1) * 16)) > 22
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 60 + 1) * 16)) <= 26) {
										cok += 1;
										lperfect[3] = 1;
										lperfectt[3] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 5;
									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 60 + 1) * 16)) > 26
											&& Math.abs(arroty + arro[0].getHeight()
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 60 + 1) * 16)) <= 28) {
										cnotgood += 1;
										rm -= 1;
										tpcbt = 0;
										lperfect[3] = 1;
										lperfectt[3] = 0;
										marrck[i] = -1;
										showstt = 0;
										showst = 6;
									} else if (Math.abs(arroty + arro[0].getHeight()
											- (marry[i] + 30 - marrtpy + h + (marrst[i] - 60 + 1) * 16)) > 28) {
										cbad += 1;
										tpcbt = 0;
										lperfect[3] = 1;
										lperfectt[3] = 0;
										mctpy[2] = Math.abs(arroty + arro[0].getHeight()
												- (marry[i] + 30 - marrtpy + h + (marrst[i] - 60 + 1) * 16));
										marrck[i] = 3;
										showstt = 0;
										showst = 7;

									}
									dir[3] = 0;
								}

								if (marrck[i] == 1 && arroty + arro[0].getHeight()
										- (marry[i] + 30 - marrtpy + h + (marrst[i] - 60 + 1) * 16) > 0) {
									cbad += 1;
									tpcbt = 0;
									lperfect[3] = 1;
									lperfectt[3] = 0;
									marrck[i] = -1;
									showstt = 0;
									miss += 1;
									showst = 7;

								}

								break;
							case 2:
								if (marry[i] - marrtpy + h > -h / 2
										&& marry[i] - marrtpy + h < h + h / 2) {
									setClip(g, arrotx + 10 - 112 + 230 + 56, marry[i] + 30 - marrtpy + h, 54,
											mcarr1.getHeight() - (marrst[i] - 60 + 1) * 16);
									drawBitmap(g, mcarr2, arrotx + 10 - (112),
											marry[i] + 30 - marrtpy + h
													- (mcarr1.getHeight() - (marrst[i] - 60 + 1) * 16), 20);
									restoreSetClip(g);
									setClip(g, arrotx + 10 + (112) + 56, marry[i] - marrtpy + h, 56, 56);
									drawBitmap(g, marr2, arrotx + 10, marry[i] - marrtpy + h, 20);
									restoreSetClip(g);
								}

								break;
							case 3:
								if (marry[i] - marrtpy + h > -h / 2
										&& marry[i] - marrtpy + h < h + h / 2) {
									setClip(g, arrotx + 10 - 112 + 230 + 56, marry[i] + 30 - marrtpy + h, 54,
											mcarr1.getHeight() - (marrst[i] - 60 + 1) * 16);
									drawBitmap(g, mcarr2, arrotx + 10 - (56),
											marry[i] + 30 - marrtpy + h
													- (mcarr1.getHeight() - (marrst[i] - 60 + 1) * 16), 20);
									restoreSetClip(g);
									setClip(g, arrotx + 10 + (112) + 56, marry[i] - marrtpy + h, 56, 56);
									drawBitmap(g, marr2, arrotx + 10, marry[i] - marrtpy + h, 20);
									restoreSetClip(g);
								}
								break;

							}

						}

					}

				}

				// Play phase. The ready and go banners each stay for 21 frames (got 0 to 20)
				// before the arrows start.
				switch (go) {
				case 0:

					drawBitmap(g, imgready, w / 2, h / 2, 3);
					if (got < 20) {
						got++;
					} else {
						got = 0;
						go = 1;
					}
					break;
				case 1:

					drawBitmap(g, imggo, w / 2, h / 2, 3);
					if (got < 20) {
						got++;
					} else {
						got = 0;
						go = 2;
					}
					break;
				case 2:
					// gc wraps from 10000 to 1, and the modulo timers keep running across the
					// wrap.
					if (gc < 10000) {
						gc++;
					} else {

						gc = 1;
					}
					if (gc % 6 == 0) {
						if (manmoutht == 0) {
							manmoutht = 1;
						} else {
							manmoutht = 0;
						}
					}
					if (gc % 3 == 0) {
						if (marrt < 3) {
							marrt++;
						} else {
							marrt = 0;

						}
					}

					// The track rises by speed px each frame until marrtpy reaches fd. For
					// example, at level 1 with h = 800 and a 300 px tail image, fd = 4300 + 800 +
					// 300 = 5400, reached after 5400/7 ≈ 772 frames, about 77 s.
					if (marrtpy < fd) {

						if (gc % 2 == 0) {
							// Dancer frames step through 0 to 43 on every other frame and wrap.
							// drawman maps each value to a pose.
							if (man1t < 43) {
								man1t++;
							} else {
								man1t = 0;
							}
							if (man2t < 43) {
								man2t++;
							} else {
								man2t = 0;
							}
						}
						marrtpy += speed;

					} else {
						// End of track: the dancers return to their first pose and the level is
						// finished.
						man1t = 0;
						man2t = 0;
						go = 3;

					}
					break;
				// Level finished. Levels 1 to 3 show the level-up banner and level 4 shows game
				// over. A tap then banks lscore into score.
				case 3:
					if (sound == 0) {
						midlet.stopgamesound();
					}
					if (levelgame < 4) {
						drawBitmap(g, imglevelup, w / 2, h / 2, 3);
					} else {
						drawBitmap(g, imggameover, w / 2, h / 2, 3);

					}

					break;
				// Life ran out: the game over banner stays until the player taps.
				case 4:
					if (sound == 0) {
						midlet.stopgamesound();
					}
					drawBitmap(g, imggameover, w / 2, h / 2, 3);

					break;
				}

				// Level score from the grade counts, floored at 0. For example, 10 perfects with 2
				// combo bonuses and 3 bads give 600 + 1000 - 300 = 1300.
				lscore = cbt * 300 + cperfect * 100 + cwow * 80 + cgreat * 50
						+ cgood * 30 - cnotgood * 50 - cbad * 100;

				if (lscore < 0)
					lscore = 0;
				// While arrows move, the game-sound call runs on each frame when sound is on. Each
				// lane key shows its pressed image while dir is 1 to 9 (held) and its normal image
				// when idle or released (10 and above).
				if (go == 2) {
					if (sound == 0) {
						midlet.playgamesound();
					}
					for (int i = 0; i < 4; i++) {

						if (dir[i] > 0 && dir[i] < 10) {

							drawBitmap(g, imgkey[i][1], keyx[i], keyy, 20);
						} else {
							drawBitmap(g, imgkey[i][0], keyx[i], keyy, 20);
						}

					}

				}

				drawBitmap(g, bar1, w / 2 - bar1.getWidth() / 2, 0, 20);

				// life bar; an empty bar ends the game
				if (bar2.getWidth() * (rm - miss * 5) / 100 > 0) {
					// Life is rm - 5*miss percent of the fill width, capped at full. Starting at
					// rm = 50 with a 300 px fill gives 150 px; each miss removes 15 px and each
					// perfect adds 9.
					if (bar2.getWidth() * (rm - miss * 5) / 100 >= bar2
							.getWidth()) {
						setClip(g, w / 2 - bar1.getWidth() / 2 + 17,
								45, bar2.getWidth(), bar2.getHeight());
					} else {
						setClip(g, w / 2 - bar1.getWidth() / 2 + 17,
								45, bar2.getWidth() * (rm - miss * 5) / 100,
								bar2.getHeight());
					}
				} else {
					// Empty or negative life draws no fill and switches to game over. go 4 stops
					// the track from advancing.
					setClip(g, w / 2 - bar1.getWidth() / 2 + 17, 45,
							0, bar2.getHeight());
					go = 4;

				}
				drawBitmap(g, bar2, w / 2
						- bar1.getWidth() / 2 + 17, 45, 20);
				restoreSetClip(g);
				doSetColorRgb(215, 15, 35);
				paint.setTextSize(fontsize * 2);
				paint.setTextAlign(Align.CENTER);

				// The displayed score is the banked total plus the live level score.
				g.drawText("" + (score + lscore), w / 2, bar1.getHeight()
						+ fontsize * 2, paint);

				break;

			// Scorecard after the first tap at the end of a level: 13 after the track finished, 14
			// after game over. The labels show the seven grade counters in order.
			case 13:
			case 14:
				drawBitmap(g, menubg, 0, 0, 20);
				drawBitmap(g, btn2, w / 2, menusy, 17);
				paint.setTextAlign(Align.CENTER);
				doSetColorRgb(215, 15, 35);
				paint.setTextSize(fontsize);
				g.drawText("SCORECARD", w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);
				paint.setTextSize(fontsize);
				doSetColorRgb(10, 65, 240);
				g.drawText("Winner : " + cperfect, w / 2,
						menusy + btn2.getHeight() + fontsize / 2 + (fontsize + 5), paint);
				g.drawText("Rocking : " + cwow, w / 2,
						menusy + btn2.getHeight() + fontsize / 2 + (fontsize + 5) * 2, paint);
				g.drawText("Awesome : " + cgreat, w / 2,
						menusy + btn2.getHeight() + fontsize / 2 + (fontsize + 5) * 3, paint);
				g.drawText("Hot : " + cgood, w / 2,
						menusy + btn2.getHeight() + fontsize / 2 + (fontsize + 5) * 4, paint);
				g.drawText("Smokin : " + cok, w / 2,
						menusy + btn2.getHeight() + fontsize / 2 + (fontsize + 5) * 5, paint);
				g.drawText("Cool : " + cnotgood, w / 2,
						menusy + btn2.getHeight() + fontsize / 2 + (fontsize + 5) * 6, paint);
				g.drawText("Lame : " + cbad, w / 2,
						menusy + btn2.getHeight() + fontsize / 2 + (fontsize + 5) * 7, paint);
				break;

			// Level setup runs on the draw after a touch sets levelchange 20, and play starts
			// right away.
			case 20:
				playagain();
				levelchange = 0;
				break;

			// Result screen. The combo bonus is cbt*300, score already includes this level, and
			// tpmenu was built when the scorecard was tapped.
			case 23:
			case 24:
				drawBitmap(g, menubg, 0, 0, 20);
				drawBitmap(g, btn2, w / 2, menusy, 17);
				paint.setTextAlign(Align.CENTER);
				doSetColorRgb(215, 15, 35);
				paint.setTextSize(fontsize);
				g.drawText("SCORECARD", w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);
				doSetColorRgb(10, 65, 240);

				paint.setTextSize(fontsize);
				g.drawText("COMBO BONUS : " + cbt * 300, w / 2,
						h / 2, paint);
				g.drawText("TOTAL SCORE : " + score, w / 2, h
						/ 2 + fontsize + 10, paint);
				paint.setTextSize(fontsize);
				paintMenu(g, tpmenu, selectIndex, overy);
				break;
			}
			break;
		}
	}
		
	/**
	 * Draws a vertical list of buttons menuspace apart, starting at y and top-centered on the
	 * screen. The focused row uses btn2 and red text, the others btn1 and blue. Text baseline =
	 * button top + height/2 + fontsize/2 + tpfh: with y = 275, row 2 and a 60 px button, the top
	 * is 425 and the baseline 467.
	 */
	public void paintMenu(Canvas g, String[] s,int focus,int y)
	{
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(fontsize);
		for (int i = 0; i < s.length; i++)
		{
			if (i == focus)
			{
				drawBitmap(g,btn2,w/2,y+menuspace*i,17);					
				doSetColorRgb(215, 15, 35);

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
	
	/**
	 * Draws lines centered on x, using the text size and color the caller set.
	 */
	public void paintString(Canvas g,String []s,int x,int y,int spaceh){
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < s.length; i++)
		{
			// Line i sits at y+(i+1)*spaceh.
			g.drawText(s[i], x, i * spaceh
					+y+spaceh, paint);
			
			
		}
		
	}
	
	/**
	 * Puts score into the activity's five-entry table when it beats the fifth entry, sorts highest
	 * first, and rebuilds the '|'-joined string; savedata runs either way. For example, [900, 700,
	 * 500, 300, 100] with 600 becomes [900, 700, 600, 500, 300] after two passes move 600 up.
	 */
	void checktopscore() {

		// Every entry must parse as an int, or NumberFormatException escapes, and the table needs
		// at least five entries.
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
				// A pass with no swap means the table is sorted, so sorting stops early.
				if (xch1 == 0) {
					break;
				}
			}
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
	
	/**
	 * Handles a touch in two steps. ACTION_DOWN records which button or lane was hit (selectIndex,
	 * startslt, dir), and ACTION_UP acts on it and clears the focus. Touches outside the view
	 * change nothing, and true is returned for every event so the rest of the gesture keeps
	 * arriving here.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		float x=event.getX();
		float y=event.getY();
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
							// Hit rows follow paintMenu's layout: button width, one menuspace tall
							// per row, starting at menusy.
							if (Rect.isPointInRect(x, y,w/2-btn1.getWidth()/2, menusy+menuspace*i,btn1.getWidth(), menuspace))
							{
								selectIndex=i;
								break;
							}				
						} 
						break;
					case 3:
					case 10:
						// The pause menu and the track list are both drawn one row below menusy,
						// so one test with four rows serves both.
						for (int i = 0; i < menuItems2.length; i++)
						{
							if (Rect.isPointInRect(x, y,w/2-btn1.getWidth()/2, menusy+menuspace+menuspace*i,btn1.getWidth(), menuspace))
							{
								selectIndex=i;
								break;
							}
						} 
						break;
					case 20:
						// tpx stores the touch x. Once two characters are picked, the Start button
						// is tested first, and a hit on it skips the photo test.
						tpx=(int) x;
						if (cman==2)
						{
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
							// A hit on lane key i writes that lane's press code (4, 8, 2 or 6),
							// which the lane's grading in paint waits for.
							for (int i=0; i<keyx.length;i++)
							{
								if (Rect.isPointInRect(x, y,keyx[i], keyy,
										imgkey[0][0].getWidth(),imgkey[0][0].getHeight()))
								{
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
						// Any release on the intro picture moves to the cleanup state 1110.
						selectIndex=-1;
						introState=1110;
						break;
					case 2:
						if (selectIndex >= 0)
						{
							// Item 0 reads 'Start Game' for a new game, or 'Continue' after back
							// was pressed in play; Continue resumes the paused level with ingame
							// 1.
							if (selectIndex ==0)
							{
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
								// The label of item 2 is both the shown state and the flag:
								// touching it switches sound and relabels the item.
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
								// Items 1, 3, 4 and 5 open screens 11, 13, 14 and 15. Global
								// Scorecard (4) also starts the score download on a worker thread,
								// and its screen shows Loading until subst drops back to 0.
								if (selectIndex == 4)
								{
									doGetAction(0);
								}
								introState = selectIndex + 10;
								switch (introState) {
								case 11:
									// Instructions that overflow start just below the window so
									// they scroll in, while short ones start at the top.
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
						// Pause menu: Continue resumes play, New Game goes to track selection,
						// Main menu returns without resuming, and Exit closes.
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
					// A chosen track clears earlier character picks, stores the track index on the
					// activity, and opens character selection.
					case 10:// music selection
						if (selectIndex >= 0)
						{
							cdman1=0;
							cdman2=0;
							for (int i=0;i<mans.length;i++)
								mans[i]=0;
							midlet.musicslt=selectIndex;
							menuItems[0]="Start Game";
							selectIndex = -1;
							cman=0;
							startslt=-1;
							introState = 20;
						}
						break;
					// Tapping a photo toggles that character; at most two can be picked, and
					// cdman1 is filled before cdman2 with the 1-based number. For example, photos
					// 2 then 0 give cdman1 = 3 and cdman2 = 1; dropping 3 clears cdman1, and the
					// next pick fills cdman1 again.
					case 20: 
						if (startslt==-1)
						{
							if (selectIndex>=0)
							{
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
							selectIndex = -1;
						}
						else
						{
							// Start: the menu music stops, and levelchange 20 makes the next frame
							// run playagain for level 1. midlet.sound1 must not be null here.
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

					// Yes turns sound on and starts the menu music; No records sound off and sets
					// the menu label. Both go on to the intro picture.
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
							// A finger lift inside the view adds 10 to every lane code above 0, so
							// 4 becomes 14. Taps are graded on the press, and held arrows on this
							// release value.
							for (int i=0;i<dir.length;i++)
							{
								if (dir[i]>0)
								{
									dir[i]+=10;
								}
							}
							break;
						// The first tap after the level ends banks lscore into score and opens the
						// scorecard: 13 after the track finished, 14 after game over.
						case 3:
						case 4:
							score += lscore;
							levelchange = 10 + go;
							break;
						}
						break;
					// Second tap. After game over, or after finishing level 4, the top score is
					// recorded and the menu offers Main Menu and Submit Score; otherwise Continue
					// leads to the next level. Adding 10 moves to result screen 23 or 24.
					case 13:
					case 14:
						selectIndex = -1;
						if (levelchange == 14)
						{
							overd = 1;
							checktopscore();	  
							tpmenu =  new String[menuItems6.length];
							for (int i=0;i<tpmenu.length;i++)
								tpmenu[i]=menuItems6[i];
						}
						else
						{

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
								// Continue: the next level, through setup state 20.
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
							// The second item asks the activity to show dialog 3.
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
	
	/**
	 * Back navigation. Menu sub-screens return to the main menu and character selection returns to
	 * track selection. During a running level the game pauses into the pause menu, with the level
	 * state left as it was.
	 */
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
			case 0:
				if (sound == 0) {
					midlet.pausegamesound();
					midlet.playsound1();	
				}
				selectIndex=-1;
				// Relabeling item 0 makes the main menu's first entry resume the paused level.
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
	
	/**
	 * Draws b nested stroke rectangles around img, starting 5 px outside it and growing 1 px per
	 * ring on each side; b = 3 gives rings 5, 6 and 7 px out.
	 */
	void drawoutline(Canvas g,Bitmap img,int x,int y,int b) 
	{
		
		doSetColorRgb (255,196,10);
		for (int i=0;i<b;i++)
			drawRect(g,x-5-i,y-5-i,img.getWidth()+10+i*2,img.getHeight()+10+i*2);

	}
	
	// Draws body frame for mantime, then head and mouth; moutht != 0 draws the mouth 5px lower.
	void drawgirl(Canvas g, Bitmap[] act, Bitmap head, Bitmap mouth, int x, int y, int mantime, int cdman, int moutht) {
		// Several frame numbers share one pose. Each pose anchors the body at its bottom center
		// with pos 33, places the head at the body's top-left plus headx/heady, and places the
		// mouth at the head plus mouthx/mouthy.
		switch ( mantime ) {
		case 0:
		case 2:
		case 4:
		case 6:
		case 8:
			// Worked placement: a 100x200 body at (120, 760) with offsets 2 and -70 puts the
			// head's top-left at (120 - 50 + 2, 760 - 200 - 70) = (72, 490).
			drawBitmap(g, act[0], x, y, 33);
			drawBitmap(g, head, x-act[0].getWidth()/2+headx[cdman-1][0], y-act[0].getHeight()+heady[cdman-1][0], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[0].getWidth()/2+headx[cdman-1][0]+mouthx[cdman-1], y-act[0].getHeight()+heady[cdman-1][0]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[0].getWidth()/2+headx[cdman-1][0]+mouthx[cdman-1], y-act[0].getHeight()+heady[cdman-1][0]+mouthy[cdman-1]+5, 20);
			break;
		case 1:
		case 5:
			drawBitmap(g, act[1], x, y, 33);
			drawBitmap(g, head, x-act[1].getWidth()/2+headx[cdman-1][1], y-act[1].getHeight()+heady[cdman-1][1], 20);			
			if (moutht==0)
				drawBitmap(g, mouth, x-act[1].getWidth()/2+headx[cdman-1][1]+mouthx[cdman-1], y-act[1].getHeight()+heady[cdman-1][1]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[1].getWidth()/2+headx[cdman-1][1]+mouthx[cdman-1], y-act[1].getHeight()+heady[cdman-1][1]+mouthy[cdman-1]+5, 20);
			break;
		case 3:
		case 7:
			drawBitmap(g, act[2], x, y, 33);
			drawBitmap(g, head, x-act[2].getWidth()/2+headx[cdman-1][2], y-act[2].getHeight()+heady[cdman-1][2], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[2].getWidth()/2+headx[cdman-1][2]+mouthx[cdman-1], y-act[2].getHeight()+heady[cdman-1][2]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[2].getWidth()/2+headx[cdman-1][2]+mouthx[cdman-1], y-act[2].getHeight()+heady[cdman-1][2]+mouthy[cdman-1]+5, 20);
			break;
		case 9:
		case 11:	//들기
			drawBitmap(g, act[3], x, y, 33);
			// Extra part drawn before the head, offset from the body's top-left by amounts scaled
			// like headx: 29 and 11 at the reference width.
			drawBitmap(g, act[4], x-act[3].getWidth()/2+head.getWidth()*29/bw[cdman-1], y-act[3].getHeight()-head.getWidth()*11/bw[cdman-1], 20);
			drawBitmap(g, head, x-act[3].getWidth()/2+headx[cdman-1][3], y-act[3].getHeight()+heady[cdman-1][3], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[3].getWidth()/2+headx[cdman-1][3]+mouthx[cdman-1], y-act[3].getHeight()+heady[cdman-1][3]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[3].getWidth()/2+headx[cdman-1][3]+mouthx[cdman-1], y-act[3].getHeight()+heady[cdman-1][3]+mouthy[cdman-1]+5, 20);
			break;
		case 10:
		case 12:	//내림
			// Body, head and mouth are lifted 2 px for this pose.
			drawBitmap(g, act[3], x, y-2, 33);
			drawBitmap(g, act[5], x-act[3].getWidth()/2+head.getWidth()*36/bw[cdman-1], y-2-act[3].getHeight()-head.getWidth()*21/bw[cdman-1], 20);
			drawBitmap(g, head, x-act[3].getWidth()/2+headx[cdman-1][4], y-2-act[3].getHeight()+heady[cdman-1][4], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[3].getWidth()/2+headx[cdman-1][4]+mouthx[cdman-1], y-2-act[3].getHeight()+heady[cdman-1][4]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[3].getWidth()/2+headx[cdman-1][4]+mouthx[cdman-1], y-2-act[3].getHeight()+heady[cdman-1][4]+mouthy[cdman-1]+5, 20);
			break;
		case 13:
		case 15:	//저글
			drawBitmap(g, act[6], x, y, 33);
			drawBitmap(g, act[7], x-act[6].getWidth()/2-head.getWidth()*1/bw[cdman-1], y-act[6].getHeight()-head.getWidth()*12/bw[cdman-1], 20);
			drawBitmap(g, head, x-act[6].getWidth()/2+headx[cdman-1][5], y-act[6].getHeight()+heady[cdman-1][5], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[6].getWidth()/2+headx[cdman-1][5]+mouthx[cdman-1], y-act[6].getHeight()+heady[cdman-1][5]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[6].getWidth()/2+headx[cdman-1][5]+mouthx[cdman-1], y-act[6].getHeight()+heady[cdman-1][5]+mouthy[cdman-1]+5, 20);
			break;
		case 14:
		case 16:
			drawBitmap(g, act[6], x, y-2, 33);
			drawBitmap(g, act[8], x-act[6].getWidth()/2-head.getWidth()*7/bw[cdman-1], y-2-act[6].getHeight()-head.getWidth()*20/bw[cdman-1], 20);
			drawBitmap(g, head, x-act[6].getWidth()/2+headx[cdman-1][6], y-2-act[6].getHeight()+heady[cdman-1][6], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[6].getWidth()/2+headx[cdman-1][6]+mouthx[cdman-1], y-2-act[6].getHeight()+heady[cdman-1][6]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[6].getWidth()/2+headx[cdman-1][6]+mouthx[cdman-1], y-2-act[6].getHeight()+heady[cdman-1][6]+mouthy[cdman-1]+5, 20);
			break;
		case 17:
		case 21:
		case 25:
			drawBitmap(g, act[9], x, y, 33);
			drawBitmap(g, head, x-act[9].getWidth()/2+headx[cdman-1][7], y-act[9].getHeight()+heady[cdman-1][7], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[9].getWidth()/2+headx[cdman-1][7]+mouthx[cdman-1], y-act[9].getHeight()+heady[cdman-1][7]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[9].getWidth()/2+headx[cdman-1][7]+mouthx[cdman-1], y-act[9].getHeight()+heady[cdman-1][7]+mouthy[cdman-1]+5, 20);
			break;
		case 18:
		case 22:
			drawBitmap(g, act[10], x, y, 33);
			drawBitmap(g, act[11], x-act[10].getWidth()/2+head.getWidth()*26/bw[cdman-1], y-act[10].getHeight()-head.getWidth()*14/bw[cdman-1], 20);
			drawBitmap(g, head, x-act[10].getWidth()/2+headx[cdman-1][8], y-act[10].getHeight()+heady[cdman-1][8], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[10].getWidth()/2+headx[cdman-1][8]+mouthx[cdman-1], y-act[10].getHeight()+heady[cdman-1][8]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[10].getWidth()/2+headx[cdman-1][8]+mouthx[cdman-1], y-act[10].getHeight()+heady[cdman-1][8]+mouthy[cdman-1]+5, 20);
			break;
		case 19:
		case 23:
			drawBitmap(g, act[12], x, y, 33);
			drawBitmap(g, head, x-act[12].getWidth()/2+headx[cdman-1][9], y-act[12].getHeight()+heady[cdman-1][9], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[12].getWidth()/2+headx[cdman-1][9]+mouthx[cdman-1], y-act[12].getHeight()+heady[cdman-1][9]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[12].getWidth()/2+headx[cdman-1][9]+mouthx[cdman-1], y-act[12].getHeight()+heady[cdman-1][9]+mouthy[cdman-1]+5, 20);
			break;
		case 20:
		case 24:
			// This overlay is drawn before the body, so the body covers it.
			drawBitmap(g, act[14], x-act[13].getWidth()/2+head.getWidth()*15/bw[cdman-1], y-act[13].getHeight()-head.getWidth()*11/bw[cdman-1], 20);
			drawBitmap(g, act[13], x, y, 33);			
			drawBitmap(g, head, x-act[13].getWidth()/2+headx[cdman-1][10], y-act[13].getHeight()+heady[cdman-1][10], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[13].getWidth()/2+headx[cdman-1][10]+mouthx[cdman-1], y-act[13].getHeight()+heady[cdman-1][10]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[13].getWidth()/2+headx[cdman-1][10]+mouthx[cdman-1], y-act[13].getHeight()+heady[cdman-1][10]+mouthy[cdman-1]+5, 20);
			break;
		case 26:
		case 28:
			drawBitmap(g, act[15], x, y, 33);
			drawBitmap(g, head, x-act[15].getWidth()/2+headx[cdman-1][11], y-act[15].getHeight()+heady[cdman-1][11], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[15].getWidth()/2+headx[cdman-1][11]+mouthx[cdman-1], y-act[15].getHeight()+heady[cdman-1][11]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[15].getWidth()/2+headx[cdman-1][11]+mouthx[cdman-1], y-act[15].getHeight()+heady[cdman-1][11]+mouthy[cdman-1]+5, 20);
			break;
		case 27:
		case 29:
			drawBitmap(g, act[16], x, y, 33);			
			drawBitmap(g, head, x-act[16].getWidth()/2+headx[cdman-1][12], y-act[16].getHeight()+heady[cdman-1][12], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[16].getWidth()/2+headx[cdman-1][12]+mouthx[cdman-1], y-act[16].getHeight()+heady[cdman-1][12]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[16].getWidth()/2+headx[cdman-1][12]+mouthx[cdman-1], y-act[16].getHeight()+heady[cdman-1][12]+mouthy[cdman-1]+5, 20);
			break;
		case 30:
		case 32:
			drawBitmap(g, act[17], x, y, 33);
			drawBitmap(g, head, x-act[17].getWidth()/2+headx[cdman-1][13], y-act[17].getHeight()+heady[cdman-1][13], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[17].getWidth()/2+headx[cdman-1][13]+mouthx[cdman-1], y-act[17].getHeight()+heady[cdman-1][13]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[17].getWidth()/2+headx[cdman-1][13]+mouthx[cdman-1], y-act[17].getHeight()+heady[cdman-1][13]+mouthy[cdman-1]+5, 20);
			break;
		case 31:
		case 33:
			drawBitmap(g, act[18], x, y, 33);
			drawBitmap(g, head, x-act[18].getWidth()/2+headx[cdman-1][14], y-act[18].getHeight()+heady[cdman-1][14], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[18].getWidth()/2+headx[cdman-1][14]+mouthx[cdman-1], y-act[18].getHeight()+heady[cdman-1][14]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[18].getWidth()/2+headx[cdman-1][14]+mouthx[cdman-1], y-act[18].getHeight()+heady[cdman-1][14]+mouthy[cdman-1]+5, 20);
			break;
		case 34:
		case 36:
		case 38:
			drawBitmap(g, act[19], x, y, 33);
			drawBitmap(g, head, x-act[19].getWidth()/2+headx[cdman-1][15], y-act[19].getHeight()+heady[cdman-1][15], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[19].getWidth()/2+headx[cdman-1][15]+mouthx[cdman-1], y-act[19].getHeight()+heady[cdman-1][15]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[19].getWidth()/2+headx[cdman-1][15]+mouthx[cdman-1], y-act[19].getHeight()+heady[cdman-1][15]+mouthy[cdman-1]+5, 20);
			break;
		case 35:
		case 37:
			drawBitmap(g, act[20], x, y, 33);
			drawBitmap(g, head, x-act[20].getWidth()/2+headx[cdman-1][16], y-act[20].getHeight()+heady[cdman-1][16], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[20].getWidth()/2+headx[cdman-1][16]+mouthx[cdman-1], y-act[20].getHeight()+heady[cdman-1][16]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[20].getWidth()/2+headx[cdman-1][16]+mouthx[cdman-1], y-act[20].getHeight()+heady[cdman-1][16]+mouthy[cdman-1]+5, 20);
			break;
		case 39:
		case 41:
		case 43:
			drawBitmap(g, act[21], x, y, 33);
			drawBitmap(g, head, x-act[21].getWidth()/2+headx[cdman-1][17], y-act[21].getHeight()+heady[cdman-1][17], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[21].getWidth()/2+headx[cdman-1][17]+mouthx[cdman-1], y-act[21].getHeight()+heady[cdman-1][17]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[21].getWidth()/2+headx[cdman-1][17]+mouthx[cdman-1], y-act[21].getHeight()+heady[cdman-1][17]+mouthy[cdman-1]+5, 20);
			break;
		case 40:
		case 42:
			drawBitmap(g, act[22], x, y, 33);
			drawBitmap(g, head, x-act[22].getWidth()/2+headx[cdman-1][18], y-act[22].getHeight()+heady[cdman-1][18], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[22].getWidth()/2+headx[cdman-1][18]+mouthx[cdman-1], y-act[22].getHeight()+heady[cdman-1][18]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[22].getWidth()/2+headx[cdman-1][18]+mouthx[cdman-1], y-act[22].getHeight()+heady[cdman-1][18]+mouthy[cdman-1]+5, 20);
			break;
		}
	}
  /**
   * Animates a dancer. manTime 0 to 43 selects a body frame in bmMan and the matching headx/heady
   * column, and every value in that range has a case. Several poses add an overlay frame drawn
   * after the mouth, so it sits on top of the head. The selection screen passes manTime 0 for a
   * still pose.
   */
  void drawman(Canvas g, Bitmap[] bmMan, Bitmap bmHead, Bitmap bmMouth, int x, int y, int manTime, int cdman, int moutht) {

    switch(manTime) {
      case 0:
      case 2:
      case 4:
      case 6:
      case 8:
        drawBitmap(g, bmMan[0], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[0].getWidth() / 2 + headx[cdman - 1][0], y - bmMan[0].getHeight() + heady[cdman - 1][0], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[0].getWidth() / 2 + headx[cdman - 1][0] + mouthx[cdman - 1], y - bmMan[0].getHeight() + heady[cdman - 1][0] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[0].getWidth() / 2 + headx[cdman - 1][0] + mouthx[cdman - 1], y - bmMan[0].getHeight() + heady[cdman - 1][0] + mouthy[cdman - 1] + 5, 20);
        break;

      case 1:
      case 5:
        drawBitmap(g, bmMan[1], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[1].getWidth() / 2 + headx[cdman - 1][1], y - bmMan[1].getHeight() + heady[cdman - 1][1], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[1].getWidth() / 2 + headx[cdman - 1][1] + mouthx[cdman - 1], y - bmMan[1].getHeight() + heady[cdman - 1][1] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[1].getWidth() / 2 + headx[cdman - 1][1] + mouthx[cdman - 1], y - bmMan[1].getHeight() + heady[cdman - 1][1] + mouthy[cdman - 1] + 5, 20);
        break;

      case 3:
      case 7:
        drawBitmap(g, bmMan[2], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[2].getWidth() / 2 + headx[cdman - 1][2], y - bmMan[2].getHeight() + heady[cdman - 1][2], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[2].getWidth() / 2 + headx[cdman - 1][2] + mouthx[cdman - 1], y - bmMan[2].getHeight() + heady[cdman - 1][2] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[2].getWidth() / 2 + headx[cdman - 1][2] + mouthx[cdman - 1], y - bmMan[2].getHeight() + heady[cdman - 1][2] + mouthy[cdman - 1] + 5, 20);
        break;

      case 9:
      case 11:
        drawBitmap(g, bmMan[3], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[3].getWidth() / 2 + headx[cdman - 1][3], y - bmMan[3].getHeight() + heady[cdman - 1][3], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[3].getWidth() / 2 + headx[cdman - 1][3] + mouthx[cdman - 1], y - bmMan[3].getHeight() + heady[cdman - 1][3] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[3].getWidth() / 2 + headx[cdman - 1][3] + mouthx[cdman - 1], y - bmMan[3].getHeight() + heady[cdman - 1][3] + mouthy[cdman - 1] + 5, 20);
        // The overlay is placed from the body's top-left with offsets scaled like headx, 36 and 21
        // at the reference width.
        drawBitmap(g, bmMan[4], x - bmMan[3].getWidth() / 2 + bmHead.getWidth() * 36 / bw[cdman - 1], y - bmMan[3].getHeight() - bmHead.getWidth() * 21 / bw[cdman - 1], 20);
        break;

      case 10:
      case 12:
        drawBitmap(g, bmMan[5], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[5].getWidth() / 2 + headx[cdman - 1][4], y - bmMan[5].getHeight() + heady[cdman - 1][4], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[5].getWidth() / 2 + headx[cdman - 1][4] + mouthx[cdman - 1], y - bmMan[5].getHeight() + heady[cdman - 1][4] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[5].getWidth() / 2 + headx[cdman - 1][4] + mouthx[cdman - 1], y - bmMan[5].getHeight() + heady[cdman - 1][4] + mouthy[cdman - 1] + 5, 20);
        drawBitmap(g, bmMan[6], x - bmMan[5].getWidth() / 2 + bmHead.getWidth() * 25 / bw[cdman - 1], y - bmMan[5].getHeight() - bmHead.getWidth() * 17 / bw[cdman - 1], 20);
        break;

      case 13:
      case 15:
        drawBitmap(g, bmMan[7], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[7].getWidth() / 2 + headx[cdman - 1][5], y - bmMan[7].getHeight() + heady[cdman - 1][5], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[7].getWidth() / 2 + headx[cdman - 1][5] + mouthx[cdman - 1], y - bmMan[7].getHeight() + heady[cdman - 1][5] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[7].getWidth() / 2 + headx[cdman - 1][5] + mouthx[cdman - 1], y - bmMan[7].getHeight() + heady[cdman - 1][5] + mouthy[cdman - 1] + 5, 20);
        drawBitmap(g, bmMan[8], x - bmMan[7].getWidth() / 2 - bmHead.getWidth() * 9 / bw[cdman - 1], y - bmMan[7].getHeight() - bmHead.getWidth() * 23 / bw[cdman - 1], 20);
        break;

      case 14:
      case 16:
        // Only the body is lifted 2 px here; the head and mouth keep y.
        drawBitmap(g, bmMan[9], x, y - 2, 33);
        drawBitmap(g, bmHead, x - bmMan[9].getWidth() / 2 + headx[cdman - 1][6], y - bmMan[9].getHeight() + heady[cdman - 1][6], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[9].getWidth() / 2 + headx[cdman - 1][6] + mouthx[cdman - 1], y - bmMan[9].getHeight() + heady[cdman - 1][6] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[9].getWidth() / 2 + headx[cdman - 1][6] + mouthx[cdman - 1], y - bmMan[9].getHeight() + heady[cdman - 1][6] + mouthy[cdman - 1] + 5, 20);
        drawBitmap(g, bmMan[10], x - bmMan[9].getWidth() / 2 + bmHead.getWidth() * 5 / bw[cdman - 1], y - bmMan[9].getHeight() - bmHead.getWidth() * 18 / bw[cdman - 1], 20);
        break;

      case 17:
      case 19:
      case 21:
      case 23:
      case 25:
        drawBitmap(g, bmMan[11], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[11].getWidth() / 2 + headx[cdman - 1][7], y - bmMan[11].getHeight() + heady[cdman - 1][7], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[11].getWidth() / 2 + headx[cdman - 1][7] + mouthx[cdman - 1], y - bmMan[11].getHeight() + heady[cdman - 1][7] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[11].getWidth() / 2 + headx[cdman - 1][7] + mouthx[cdman - 1], y - bmMan[11].getHeight() + heady[cdman - 1][7] + mouthy[cdman - 1] + 5, 20);
        break;

      case 18:
      case 22:
        drawBitmap(g, bmMan[12], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[12].getWidth() / 2 + headx[cdman - 1][8], y - bmMan[12].getHeight() + heady[cdman - 1][8], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[12].getWidth() / 2 + headx[cdman - 1][8] + mouthx[cdman - 1], y - bmMan[12].getHeight() + heady[cdman - 1][8] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[12].getWidth() / 2 + headx[cdman - 1][8] + mouthx[cdman - 1], y - bmMan[12].getHeight() + heady[cdman - 1][8] + mouthy[cdman - 1] + 5, 20);
        drawBitmap(g, bmMan[13], x - bmMan[12].getWidth() / 2 + bmHead.getWidth() * 35 / bw[cdman - 1], y - bmMan[12].getHeight() - bmHead.getWidth() * 10 / bw[cdman - 1], 20);
        break;

      case 20:
      case 24:
        drawBitmap(g, bmMan[14], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[14].getWidth() / 2 + headx[cdman - 1][9], y - bmMan[14].getHeight() + heady[cdman - 1][9], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[14].getWidth() / 2 + headx[cdman - 1][9] + mouthx[cdman - 1], y - bmMan[14].getHeight() + heady[cdman - 1][9] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[14].getWidth() / 2 + headx[cdman - 1][9] + mouthx[cdman - 1], y - bmMan[14].getHeight() + heady[cdman - 1][9] + mouthy[cdman - 1] + 5, 20);
        drawBitmap(g, bmMan[15], x - bmMan[14].getWidth() / 2 + bmHead.getWidth() * 13 / bw[cdman - 1], y - bmMan[14].getHeight() - bmHead.getWidth() * 10 / bw[cdman - 1], 20);
        break;

      case 26:
      case 28:
        drawBitmap(g, bmMan[16], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[16].getWidth() / 2 + headx[cdman - 1][10], y - bmMan[16].getHeight() + heady[cdman - 1][10], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[16].getWidth() / 2 + headx[cdman - 1][10] + mouthx[cdman - 1], y - bmMan[16].getHeight() + heady[cdman - 1][10] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[16].getWidth() / 2 + headx[cdman - 1][10] + mouthx[cdman - 1], y - bmMan[16].getHeight() + heady[cdman - 1][10] + mouthy[cdman - 1] + 5, 20);
        break;

      case 27:
      case 29:
        drawBitmap(g, bmMan[17], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[17].getWidth() / 2 + headx[cdman - 1][11], y - bmMan[17].getHeight() + heady[cdman - 1][11], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[17].getWidth() / 2 + headx[cdman - 1][11] + mouthx[cdman - 1], y - bmMan[17].getHeight() + heady[cdman - 1][11] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[17].getWidth() / 2 + headx[cdman - 1][11] + mouthx[cdman - 1], y - bmMan[17].getHeight() + heady[cdman - 1][11] + mouthy[cdman - 1] + 5, 20);
        break;

      case 30:
      case 32:
        drawBitmap(g, bmMan[18], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[18].getWidth() / 2 + headx[cdman - 1][12], y - bmMan[18].getHeight() + heady[cdman - 1][12], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[18].getWidth() / 2 + headx[cdman - 1][12] + mouthx[cdman - 1], y - bmMan[18].getHeight() + heady[cdman - 1][12] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[18].getWidth() / 2 + headx[cdman - 1][12] + mouthx[cdman - 1], y - bmMan[18].getHeight() + heady[cdman - 1][12] + mouthy[cdman - 1] + 5, 20);
        break;

      case 31:
      case 33:
        drawBitmap(g, bmMan[19], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[19].getWidth() / 2 + headx[cdman - 1][13], y - bmMan[19].getHeight() + heady[cdman - 1][13], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[19].getWidth() / 2 + headx[cdman - 1][13] + mouthx[cdman - 1], y - bmMan[19].getHeight() + heady[cdman - 1][13] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[19].getWidth() / 2 + headx[cdman - 1][13] + mouthx[cdman - 1], y - bmMan[19].getHeight() + heady[cdman - 1][13] + mouthy[cdman - 1] + 5, 20);
        break;

      case 34:
      case 36:
      case 38:
        drawBitmap(g, bmMan[20], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[20].getWidth() / 2 + headx[cdman - 1][14], y - bmMan[20].getHeight() + heady[cdman - 1][14], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[20].getWidth() / 2 + headx[cdman - 1][14] + mouthx[cdman - 1], y - bmMan[20].getHeight() + heady[cdman - 1][14] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[20].getWidth() / 2 + headx[cdman - 1][14] + mouthx[cdman - 1], y - bmMan[20].getHeight() + heady[cdman - 1][14] + mouthy[cdman - 1] + 5, 20);
        break;

      case 35:
      case 37:
        drawBitmap(g, bmMan[21], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[21].getWidth() / 2 + headx[cdman - 1][15], y - bmMan[21].getHeight() + heady[cdman - 1][15], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[21].getWidth() / 2 + headx[cdman - 1][15] + mouthx[cdman - 1], y - bmMan[21].getHeight() + heady[cdman - 1][15] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[21].getWidth() / 2 + headx[cdman - 1][15] + mouthx[cdman - 1], y - bmMan[21].getHeight() + heady[cdman - 1][15] + mouthy[cdman - 1] + 5, 20);
        break;

      case 39:
      case 41:
      case 43:
        drawBitmap(g, bmMan[22], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[22].getWidth() / 2 + headx[cdman - 1][16], y - bmMan[22].getHeight() + heady[cdman - 1][16], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[22].getWidth() / 2 + headx[cdman - 1][16] + mouthx[cdman - 1], y - bmMan[22].getHeight() + heady[cdman - 1][16] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[22].getWidth() / 2 + headx[cdman - 1][16] + mouthx[cdman - 1], y - bmMan[22].getHeight() + heady[cdman - 1][16] + mouthy[cdman - 1] + 5, 20);
        break;

      case 40:
      case 42:
        drawBitmap(g, bmMan[23], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[23].getWidth() / 2 + headx[cdman - 1][17], y - bmMan[23].getHeight() + heady[cdman - 1][17], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[23].getWidth() / 2 + headx[cdman - 1][17] + mouthx[cdman - 1], y - bmMan[23].getHeight() + heady[cdman - 1][17] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[23].getWidth() / 2 + headx[cdman - 1][17] + mouthx[cdman - 1], y - bmMan[23].getHeight() + heady[cdman - 1][17] + mouthy[cdman - 1] + 5, 20);
        break;
    }
  }

  /**
   * Saves the canvas state before clipping so restoreSetClip can undo the clip. Each call must be
   * matched by exactly one restoreSetClip. Right and bottom are x + width and y + height.
   */
  public static void setClip(Canvas g, int x, int y, int width, int height) {
    g.save();
    g.clipRect(x, y, x+width, y+height);
  }

  /**
   * Pops one save made by setClip, removing its clip.
   */
  public static void restoreSetClip(Canvas g) {
    g.restore();
  }

  /**
   * Sets the shared paint's color. Text, rectangles and lines drawn afterwards use it until the
   * next call.
   */
  public static void doSetColorRgb(int red, int green, int blue) {
    paint.setColor(Color.rgb(red, green, blue));
  }

  /**
   * Turns width and height into the right and bottom edges Canvas expects, then fills. The FILL
   * style stays on the shared paint, and applies to later text, until drawRect changes it.
   */
  public static void fillRect(Canvas g, int x1, int y1, int width, int height) {
    paint.setStyle(Paint.Style.FILL);
    g.drawRect(x1, y1, (x1+width), (y1+height), paint);
  }

  /**
   * Outline counterpart of fillRect. STROKE stays on the shared paint until fillRect runs.
   */
  public static void drawRect(Canvas g, int x1, int y1, int width, int height) {
    paint.setStyle(Paint.Style.STROKE);
    g.drawRect(x1, y1, (x1+width), (y1+height), paint);
  }

  // pos is an anchor code: 1 = horizontal center, 2 = vertical center, 4 = left,
  // 8 = right, 16 = top, 32 = bottom
  void drawBitmap(Canvas g, Bitmap bm, int x, int y, int pos) {
    // Turns the anchor sum into a top-left corner: 20 top-left, 36 bottom-left, 17 top-center, 33
    // bottom-center, 24 top-right, 40 bottom-right, 3 center, 6 left-middle, 10 right-middle. A
    // value not listed draws nothing, since the switch has no default.
    switch(pos) {
      case 20:
        g.drawBitmap(bm, x, y, paint);
        break;
      case 36:
        g.drawBitmap(bm, x, y - bm.getHeight(), paint);
        break;
      case 17:
        g.drawBitmap(bm, x - (bm.getWidth() / 2), y, paint);
        break;
      case 33:
        g.drawBitmap(bm, x - (bm.getWidth() / 2), y - bm.getHeight(), paint);
        break;
      case 24:
        g.drawBitmap(bm, x - bm.getWidth(), y, paint);
        break;
      case 40:
        g.drawBitmap(bm, x - bm.getWidth(), y - bm.getHeight(), paint);
        break;
      case 3:
        g.drawBitmap(bm, x - (bm.getWidth() / 2), y - (bm.getHeight() / 2), paint);
        break;
      case 6:
        g.drawBitmap(bm, x, y - (bm.getHeight() / 2), paint);
        break;
      case 10:
        g.drawBitmap(bm, x - bm.getWidth(), y - (bm.getHeight() / 2), paint);
        break;
    }
  }


	/**
	 * Sends name, email and score as URL-encoded query parameters of a GET to the score service
	 * and does not read the response body. Whatever happens, it then returns the menu to the main
	 * screen with subst cleared. Through SendActionInfo it runs on a worker thread, so it writes
	 * introState from off the UI thread.
	 */
	public void subscore()
	{
		 subst=1;
 		 BufferedReader in = null;
 		 HttpClient httpclient = null;
		 try {
   		   httpclient = new DefaultHttpClient();
 		   HttpGet httpget = new HttpGet("https://www.game-backend.example/backend/scoresubmission.asp?game=PollDance2012&name="+URLEncoder.encode(midlet.name)+"&email="+URLEncoder.encode(midlet.email)+"&score="+score);
 		   HttpResponse response = httpclient.execute(httpget); 
 		   HttpEntity entity = response.getEntity();
		   InputStream is = entity.getContent();
 		   in = new BufferedReader(new InputStreamReader(is));
		   // These two values are set again in the catch and the finally, so the finally decides
		   // what the screen shows.
		   introState=2;
		   subst=0;
		  }catch(Exception e){
			   introState=2;
			   subst=0;
			  }
		  finally{
			  introState=2;
			  subst=0;
			  // Shutting down the connection manager releases the client's connections; the reader
			  // is closed after that.
			  if(httpclient!=null)
				  httpclient.getConnectionManager().shutdown();
			  if(in!=null)
				try{
				    in.close();
				}
				catch(IOException ioe){}
			   }
	}
	
	/**
	 * Downloads the global scores with 30 s connect and read timeouts and with redirects followed.
	 * A 200 response goes through formatScore into GString, and other statuses leave GString as it
	 * was. subst is 1 during the call, so screen 14 shows Loading.
	 */
	public void getscore()
 	{
		try {
		subst=1;
		httpClient = null;
		httpParameters = new BasicHttpParams();
		int timeoutConnection = 30000;
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		int timeoutSocket = 30000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		HttpClientParams.setRedirecting(httpParameters, true);
		httpClient = new DefaultHttpClient(httpParameters);
		httpGet = new HttpGet("http://www.game-backend.example/backend/globalhighscore1.asp?game=PollDance2012&name="+URLEncoder.encode(midlet.name)+"&email="+URLEncoder.encode(midlet.email));
		HttpResponse httpResponse = httpClient.execute(httpGet);

		strr = "";
		if (httpResponse.getStatusLine().getStatusCode() == 200) {
			strr = EntityUtils.toString(httpResponse.getEntity());
			formatScore();
		}
		subst=0;
		}
		catch (Exception e) 
		{
		subst=0;
		e.printStackTrace();
		}
		finally
		{
		subst=0;
		try 
		{
		// If the client was never created, this call throws and the catch below absorbs it.
		// System.gc only asks the runtime to collect.
		httpClient.getConnectionManager().shutdown();
		System.gc();
		} 
		catch (Exception e) 
		{
		e.printStackTrace();
		}
		}
	}
	
	
	// Splits the "~~"-separated response into GString entries; extra entries overwrite the last slot.
	private void formatScore() {
		int i=0;
		try {
	    // Each pass copies the text before the next '~~' and then drops it along with the
	    // separator. Text after the last separator stays in strr and is not stored: 'A~~B~~C'
	    // fills GString[0] = 'A' and GString[1] = 'B' and leaves 'C'. Rows not reached keep their
	    // earlier content.
	    while (strr.indexOf("~~") != -1) {
	    GString[i] = strr.substring(0, strr.indexOf("~~"));
	    strr = strr.substring(strr.indexOf("~~") + 2);
	    if (i < 9) {
	    i=i+1;
	    }
	    }
		}
		catch (Exception e) {
		e.printStackTrace();
		}
		
	}
 
 
	/**
	 * Prepares a level from levelgame (1 to 4): background, speed, counters, timers and a fresh
	 * copy of the chart. It must run before the level's first frame, which levelchange 20
	 * arranges. score is cleared only on level 1, so later levels add to it.
	 */
	public void playagain() {
		bg = BitmapFactory.decodeResource(midlet.res,
				bgid[levelgame - 1]);
		// Speed in px per frame: 7, 9, 11 and 13 for levels 1 to 4.
		speed = (levelgame - 1) * 2 + 7;

		if (levelgame == 1) {
			score = 0;
		}
		bgt = 0;
		bgt1 = 0;
		bgt2 = 0;
		bgtt = 0;
		// The dancers stand with their feet at y 760, centered in the left and right halves of the
		// screen.
		many = 760;
		man1x = w / 4;
		man2x = (w / 4 + w / 2);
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
		// Life starts at 50, which is half the bar.
		rm = 50;
		showst = 0;
		showstt = 0;
		tpcbt = 0;
		cbt = 0;
		cperfect = 0;
		cwow = 0;
		cgreat = 0;
		cgood = 0;
		cok = 0;
		cnotgood = 0;
		cbad = 0;
		tpm = 0;
		miss = 0;
		go = 0;
		man1t = 0;
		man2t = 0;

		for (int i = 0; i < lperfect.length; i++) {
			lperfect[i] = 0;
			lperfectt[i] = 0;
			mctpy[i] = 0;
			dir[i] = 0;
		}

		// New arrays each level, so marrck from the last run does not carry over; the chart
		// offsets are doubled.
		marrst = new int[marrst1.length];
		marry = new int[marry1.length];
		marrck = new int[marry1.length];

		for (int i = 0; i < marrst.length; i++) {
			marrst[i] = marrst1[i];
			marry[i] = marry1[i] * 2;
			marrck[i] = 0;
		}
		// The level ends once the track has moved past the last arrow's offset by a screen height
		// plus the tail image height, for example 4300 + 800 + 300 = 5400.
		fd = marry[marry.length - 1] + h + mcarr1.getHeight();
	}
	
	
	/**
	 * Runnable for the network calls: kind 0 downloads the global scores and kind 1 submits the
	 * score. Exceptions are swallowed, so the thread simply ends.
	 */
	class SendActionInfo implements Runnable {
		private int kd;

		public SendActionInfo(int kind) {
			kd = kind;
		}

		@Override
		public void run() {
			sendPostRequest();
		}

		public void sendPostRequest() {
			try {
				switch (kd) {
				case 0:
					getscore();
					break;
				case 1:
					subscore();
					break;
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Starts a new thread on each call, and nothing waits for it; results reach the screen through
	 * subst, GString and introState.
	 */
	void doGetAction(int kind) {
		new Thread(new SendActionInfo(kind)).start();
	}

}
