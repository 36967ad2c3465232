/*
 * Runs a complete touch rhythm-dance game inside one Android View: splash and loading bars, a
 * sound prompt, menus, a character picker, four-lane falling-arrow play, scorecards and a
 * downloaded global score list. A Timer thread calls postInvalidate every 100 ms, and each onDraw
 * both draws the current screen and advances it, so counters, scrolling, note movement and grading
 * all step once per repaint. onTouchEvent and KeyBack only change state fields such as introState,
 * levelchange, selectIndex and the per-lane dir codes, and the next paint acts on them. The field
 * ingame chooses between the menu screens, keyed by introState, and play, keyed by levelchange and
 * then go. playagain must run before a level is drawn, because it loads the background and builds
 * the note arrays; levelchange 20 arranges that. Score downloads run on a worker thread that fills
 * GString and clears subst for the scorecard screen to read.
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


/**
 * Nearly all state lives in package-private instance fields shared by paint, the touch handlers
 * and the network thread. Each constructor call reassigns the static bitmap fields, while the
 * static paint is created only once and then reused.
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

	/**
	 * Background for the menu and scorecard screens. Most callers anchor it with align 36, which
	 * puts its bottom-left corner at (0, h).
	 */
	public static Bitmap menubg;

	/**
	 * btn1 is the normal menu button and btn2 the highlighted one. paintMenu picks btn2 for the
	 * focused index, and the text pages reuse btn2 as a title plate. Touch hit tests use btn1's
	 * width and the menuspace row height.
	 */
	public static Bitmap btn1;

	public static Bitmap btn2;

	public static Bitmap arl;

	public static Bitmap arr;

	public static Bitmap soundImg;

	public static Bitmap selectbg;

	/**
	 * head and mouth hold one bitmap per character. body holds one row of 24 frames per character.
	 * All three are indexed by character number minus one, the way cdman1, cdman2 and the picker
	 * use them.
	 */
	public static Bitmap[] head;

	public static Bitmap[] mouth;

	public static Bitmap[][] body;

	// fonts
	public static Paint paint = null;
	
	Paint.FontMetrics fm;

	/**
	 * fontsize (22) sizes menu items and headings, and doubled to 44 it sizes the in-game score.
	 * fontsize2 (20) sizes the instruction, about and score-list lines and also serves as their
	 * line spacing.
	 */
	int fontsize = 22;

	int fontsize2 = 20;

	public static final int VCENTER = 1 << 1; // vert centered
	
	/**
	 * Selects the screen drawn while ingame is 0. States 0 and 109 are the two loading bars, 110
	 * the sound question, 1 the intro image, 1110 a one-frame cleanup and 2 the main menu. State 3
	 * is the pause menu, 10 the track list, 11, 13, 14 and 15 the text pages, and 20 the character
	 * picker.
	 */
	int introState;

	HttpGet httpGet;
	
	String strr;
	
	/**
	 * The hosting activity. This view reads its screen size, Resources, sound players, name, email
	 * and top-score strings from it. It also calls back into it to save, exit or show dialogs.
	 */
	Housefull2Activity midlet;

	int w;

	int h;

	/**
	 * bar1 is the health-bar frame and bar2 its fill. paint clips the fill to a width proportional
	 * to rm minus five per miss.
	 */
	Bitmap bar1;

	Bitmap bar2;

	/**
	 * marr1 (normal) and marr2 (dimmed) are each drawn at a lane's base x and clipped to a
	 * 28-pixel window, so each lane shows a different column range of the same bitmap. Lane 0
	 * shows columns from 0, lane 1 from 28, lane 2 from 56 and lane 3 from 84.
	 */
	Bitmap marr1;

	Bitmap marr2;

	/**
	 * parr1 and parr2 light the target row. Every draw places the whole bitmap at (arrotx-1,
	 * arroty-1) and clips a 31 by 30 cell at arrotx-1 plus 30 per lane, so only the hit lane
	 * lights up.
	 */
	Bitmap parr1;

	Bitmap parr2;

	/**
	 * mcarr1 and mcarr2 are the tails of hold notes, clipped to the lane column and cut to the
	 * note's length. mcarr2 is drawn while a hold is being held. mcarr1's height also sets how far
	 * past the last note the level runs (see fd).
	 */
	Bitmap mcarr1;

	Bitmap mcarr2;

	/**
	 * Centre-anchored overlays for the play phases: imgready for go 0, imggo for go 1, imglevelup
	 * or imggameover for go 3, and imggameover for go 4.
	 */
	Bitmap imgready;

	Bitmap imggo;

	Bitmap showtxtbg;

	Bitmap imglevelup;

	Bitmap imggameover;

	/**
	 * Side figures that slide in from the left or right edge during play. The manlrst state
	 * machine in paint drives them.
	 */
	Bitmap manleft;

	Bitmap manright;

	// re-draws the view every 100 milliseconds
	public class RepaintTask extends TimerTask {

		@Override
		public void run() {
			// postInvalidate is used because run executes on the Timer's own thread, and
			// invalidate may only be called from the UI thread. The redraw itself then happens in
			// onDraw on the UI thread.
			postInvalidate();
		}
	}

	/**
	 * Top y of the first main-menu button. The text pages put their heading button at this y too.
	 * The pause menu and track list start one menuspace (45) lower.
	 */
	int menusy = 145;

	int gamePaint;
	
	/**
	 * Health points. playagain sets 50; grades add 3, 2 or 1, or take 1 away, and paint subtracts
	 * five per miss when sizing the bar. A result of zero or less ends the level with go 4. No
	 * upper bound is applied, so the bar simply clips at full width.
	 */
	int rm;

	boolean htn, htp;
	
	/**
	 * Ten rows for the global scorecard. formatScore fills them from the worker thread, and the
	 * introState 14 screen draws them once subst returns to 0.
	 */
	String[] GString = { "", "", "", "", "", "", "", "", "", "" };

	/**
	 * Run of consecutive perfect grades; wow, great, good, not good and bad grades reset it to 0.
	 * From the fifth perfect in a row onward, each perfect also adds one to cbt, the combo bonus
	 * count.
	 */
	int tpcbt;

	/**
	 * Scroll distance at which play ends. playagain replaces it with the last note's offset plus h
	 * plus the tail bitmap's height, so at the end the last note's top has risen a full
	 * tail-height above the screen.
	 */
	int fd = 2550;

	/**
	 * Item labels for the end-of-level menu, copied from menucontinue or menuItems6 when the
	 * scorecard is dismissed. paintMenu and the touch hit test both use its length.
	 */
	String[] tpmenu;

	int tpm;

	/**
	 * Baseline nudge added to every button label, so the text sits 4 pixels higher than the
	 * computed centre.
	 */
	int tpfh = -4;

	/**
	 * Vertical scroll offset of the instruction text inside its clip area. The menu handler sets
	 * it to cliph, so the text starts below the clip, when the text is taller than the clip;
	 * otherwise it sets 0.
	 */
	int tpy = 2;

	int tpx;

	/**
	 * Top y of the Start button on the character picker; the draw and the touch test both use it.
	 */
	int starty = 35;

	/**
	 * Top y of the end-of-level menu buttons, used for both drawing and hit testing.
	 */
	int overy = 375;

	/**
	 * Index of the button or portrait under the current touch. ACTION_DOWN sets it and ACTION_UP
	 * acts on it. -1 means nothing is selected, and paint highlights whatever index it holds.
	 */
	int selectIndex = -1;

	/**
	 * Main menu labels. Entries 0 and 2 also act as state: entry 0 reads Continue while a paused
	 * game can be resumed, and entry 2 reads Sound Off when music is muted, which paint checks on
	 * every main-menu frame. Entry 4 also starts the score download, and the last entry exits.
	 */
	String[] menuItems = { "Start Game", "Instructions", "Sound On",
			"Top Score", "Global Scorecard", "About Example Games", "Exit" };
	
	/**
	 * Pause menu. Continue resumes play, New Game goes to the track list, Main menu returns to
	 * introState 2 and Exit ends the activity.
	 */
	String[] menuItems2 = { "Continue", "New Game", "Main menu","Exit" };
	
	String[] menuItems3 = { "Main Menu","Play Again" };
	/**
	 * Answers on the sound question screen: entry 0 turns sound on and entry 1 turns it off.
	 */
	String[] menuItems4 = { "Yes","No" };
	String[] menuItems5 = { "Back","Next" };
	/**
	 * End menu after the final level or a health loss. Entry 0 returns to the main menu and entry
	 * 1 calls midlet.showDialog(3).
	 */
	String[] menuItems6 = { "Main Menu","Submit Score" };
	
	/**
	 * Track names for the introState 10 list. The touched index is stored in midlet.musicslt.
	 */
	String[] music = { "Yankee Doodle", "This Land is your land","Hail to the Chief","Battle of New Orleans"  };
	
	/**
	 * One-item lists that let paintMenu draw a single button.
	 */
	String[] start = {"Start"};
	
	String[] menucontinue = {"Continue"};
	
	// reference widths of the four head bitmaps, used to scale the head offsets
	int[] bw = {68,70,72,71};
	
	/**
	 * Left x of the four on-screen lane keys. The constructor fills them so each key is centred in
	 * one quarter of the width.
	 */
	int keyx[] = new int[4];
	
	/**
	 * For each lane, the idle and pressed key images, in lane order left, down, up, right. imgkey
	 * has the same layout after decoding.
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
	/**
	 * 0 while the splash and menu screens run, 1 during play and the in-game scorecards.
	 */
	int ingame;
	int musicSelectIndex = 0;
	
	/**
	 * Centre of the judgement image shown after each grade.
	 */
	int showtxtx = 80,showtxty = 190;
	
	/**
	 * Four portrait cells for the character picker, in a two-by-two grid. Columns are at x 16 and
	 * 179 and rows at y 98 and 282, each cell 123 by 159.
	 */
	int photow = 123, photoh = 159;
	int photox[] = new int[]{16,179,16,179};
	int photoy[] = new int[]{98,98,282,282};
	int bx[] = new int[4];
	int by[] = new int[4];
	/**
	 * Mouth position relative to the head's top-left, per character. Unlike headx and heady, these
	 * are not rescaled to the loaded head width.
	 */
	int mouthx[] = new int[]{35,31,34,34};
	int mouthy[] = new int[]{98,101,101,97};
	/**
	 * mans marks each character as picked (1) or not (0) on the picker. It is also passed as the
	 * mouth flag, so a picked character is drawn with a lowered mouth. mank chooses drawman (0) or
	 * drawgirl (1) for each character during play.
	 */
	int mans[] = new int[4];
	int mant[] = new int[4];
	int mank[] = new int[4];
	/**
	 * levelgame is the current level, 1 to 4, which picks the background and the speed. count is
	 * the loading-bar fill width in pixels.
	 */
	int levelgame,count;
	
	/**
	 * Head offsets from the body frame's top-left: one row per character and 18 columns, which the
	 * draw routines pick per frame. The constructor rescales every entry by the loaded head width
	 * over bw, so these literals are in units of the reference head size.
	 */
	int headx[][] = new int[][]{new int[]{2,0,4,5,8,-8,0,4,13,5,17,12,-6,-15,3,16,3,11},
							new int[]{2,0,4,5,8,-8,0,4,13,5,17,12,-6,-15,3,16,3,11},
							new int[]{0,-2,2,3,6,-10,-2,2,11,3,15,10,-8,-13,1,14,1,9},
							new int[]{0,-2,2,3,6,-10,-2,2,11,3,15,10,-8,-13,1,14,1,9}};
	
	int heady[][] = new int[][]{new int[]{-70,-67,-67,-70,-68,-70,-68,-18,-42,-42,-54,-29,-54,-29,-70,-65,-70,-65},
							 new int[]{-70,-67,-67,-70,-68,-70,-68,-18,-42,-42,-54,-29,-54,-29,-70,-65,-70,-65},
							 new int[]{-70,-67,-67,-70,-68,-70,-68,-18,-42,-42,-54,-29,-54,-29,-70,-65,-70,-65},
							 new int[]{-70,-67,-67,-70,-68,-70,-68,-18,-42,-42,-54,-29,-54,-29,-70,-65,-70,-65}};
	
	/**
	 * Resource ids indexed by character number minus one. headid and mouthid give one image each,
	 * and bodyid gives a row of 24 body frames.
	 */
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
	
	/**
	 * Judgement images indexed by showst minus one: 1 perfect, 2 wow, 3 great, 4 good, 5 ok, 6 not
	 * good, 7 bad. These match the counters the grading code increments alongside them.
	 */
	int showtxtid[] = new int[]{
			R.drawable.showtxt0,R.drawable.showtxt1,R.drawable.showtxt2,R.drawable.showtxt3,R.drawable.showtxt4,
			R.drawable.showtxt5,R.drawable.showtxt6
	};
	
	/**
	 * The two looks of the target row. paint shows arro[1] on one frame in three while notes move.
	 */
	int arroid[] = new int[]{R.drawable.arro0,R.drawable.arro1};
	
	Bitmap[] showtxt, arro;
	
	/**
	 * score is the running total across levels; it only grows when a level's lscore is added at
	 * the end of that level. lscore is recomputed from the grade counters on every play frame.
	 */
	int score,lscore,tscore;
	/**
	 * In-game sub-state. 0 is play, and 20 runs playagain and returns to 0. 13 and 14 are the
	 * scorecards after a level end or a health loss, and 23 and 24 the menus that follow them.
	 */
	int levelchange;
	/**
	 * Play phase within levelchange 0. 0 shows Ready and 1 shows Go, for 21 frames each. 2 moves
	 * notes and accepts keys, 3 is the level end, and 4 is game over on empty health.
	 */
	int go;
	int man1x,man2x;
	/**
	 * Shared foot line of the two dancers, which playagain sets to 435. man1x and man2x centre the
	 * dancers at a quarter and three quarters of the width.
	 */
	int many;
	int manleftx,manrightx;
	/**
	 * State and tick counter of the side-figure animation. manleftx and manrightx count its slide
	 * steps from 0 to 5.
	 */
	int manlrst,manlrt;
	int arlt,arrot;
	/**
	 * Characters picked for the two dancer slots, as 1-based numbers; 0 means the slot is empty.
	 */
	int cdman1,cdman2;
	/**
	 * Dance frame of each slot, 0 to 43. It steps every second play frame, so a full loop lasts 88
	 * frames.
	 */
	int man1t,man2t;
	/**
	 * 1 while a score request is running, then 0. The global scorecard shows Loading while it is
	 * 1.
	 */
	int subst;
	/**
	 * Count of bad grades from notes that rose past the target. Each one takes 5 points off the
	 * health bar, on top of the 100-point penalty carried by cbad.
	 */
	int miss;
	int pressed;
	/**
	 * Pixels the notes rise per play frame. playagain sets levelgame plus 3, so 4 on level 1 and 7
	 * on level 4.
	 */
	int speed;
	/**
	 * -1 until the Start button is touched on the picker. A touch-down on the button sets 0, which
	 * the next touch-up reads as the signal to begin.
	 */
	int startslt;
	
	int bgt;
	/**
	 * cman counts picked characters, 0 to 2. The others count grades in the current level, with
	 * cbt counting combo bonuses; lscore weighs them and the scorecard lists them.
	 */
	int cman,cbad,cgood,cnotgood,cgreat,cperfect,cwow,cok,cbt;
	int marrt;
	/**
	 * gc is the play frame counter behind every periodic toggle. got times the Ready and Go
	 * images.
	 */
	int gc,got,gametime;
	/**
	 * 0 means sound on and 1 means off. On the main menu it is derived again from the Sound label
	 * on every frame.
	 */
	int sound = 0,bgt1,bgt2,bgtt,ltime,gat1;
	/**
	 * showst is the judgement image to show (0 for none), and showstt counts how many frames it
	 * has been up.
	 */
	int showst, showstt;
	/**
	 * Top-left of the target row. The lane cells lie about 28 to 30 pixels apart to the right of
	 * arrotx, and every note's timing is measured against arroty.
	 */
	int arrotx = 180,arroty = 140;
	Random mRandom = new Random();
	/**
	 * Per-lane target flash. 1 blinks for three frames counted by lperfectt and then clears; 2
	 * stays lit until set otherwise.
	 */
	int[] lperfect = new int[4];
	int[] lperfectt = new int[4];
	/**
	 * Working copies of the note chart made by playagain. marry is each note's y offset in the
	 * chart, marrst its lane and length code, and marrck its progress.
	 */
	int[] marry;
	int[] marrst;
	/**
	 * Progress per note: 0 waiting, 1 graded or being held, 2 and 3 finished but still drawn
	 * dimmed, and -1 finished and hidden. Which values occur depends on whether the note is a
	 * single or a hold.
	 */
	int[] marrck;
		
	/**
	 * Chart codes. The tens digit picks the lane: 40 left, 80 down, 20 up, 60 right. A units digit
	 * of 1 means a single tap; any other units digit makes a hold whose tail is (units + 1) times
	 * 8 pixels long, so 46 is a left hold with a 56-pixel tail.
	 */
	int marrst1[] = new int[]{     41,21,61,81,41,41,81,21,86,61,
											61,41,41,21,81,41,61,46,21,61,
											81,41,81,21,86,61,61,41,41,21,
											41,61,49,61,81,41,41,61,21,81,
											81,46,26,86,41,25,61,45,81,21,
											41,21,86,41,61,81,21,29}; 
	/**
	 * Start offset of each note, in pixels below the bottom edge at scroll 0. It pairs by index
	 * with marrst1, so both arrays must keep the same length (58 each).
	 */
	int[] marry1 = new int[]{0,30,60,90,120,145,175,200,250,320,
								360,390,430,465,495,520,550,595,685,
								715,735,755,790,810,845,925,955,980,
								995,1010,1040,1070,1090,1210,1240,1270,1300,1330,
								1355,1380,1410,1430,1500,1575,1650,1680,1750,1770,
								1840,1870,1900,1925,1950,2030,2060,2080,2100,2150};
	
	/**
	 * Distance scrolled so far in the level. A note's screen y is marry minus marrtpy plus h. With
	 * h 800, the first note (offset 0) reaches y 140 once marrtpy is 660, which takes 165 frames
	 * at speed 4.
	 */
	int marrtpy;
	
	int[] mctpy = new int[4];
	
	/**
	 * Per-lane touch code. 4, 8, 2 and 6 mean lanes 0 to 3 are pressed, 14, 18, 12 and 16 that
	 * they were released, and 0 idle. Single notes and hold heads grade on the press code; hold
	 * tails grade on the release code and then reset it to 0.
	 */
	int dir[] = new int[4];
	
	/**
	 * After the scorecard, 0 means Continue leads to the next level. 1 means the run is over and
	 * the menu leads back to the main menu.
	 */
	int overd;

	/**
	 * Mouth flag for both dancers, flipped every sixth play frame so the mouths bob.
	 */
	int manmoutht;
	int cupt;
	/**
	 * keyy puts the lane keys 5 pixels above the bottom edge. menuspace is the row height of every
	 * menu: buttons are drawn and hit-tested at 45-pixel steps.
	 */
	int keyy;
	int menuspace;
	int soundy;
	int clipy;
	int cliph;
	private HttpClient httpClient;
	public HttpParams httpParameters;

	/**
	 * Drives the 100 ms repaints. onDetachedFromWindow cancels it, so the thread stops with the
	 * view.
	 */
	Timer timer;

	/**
	 * Decodes every image the game uses up front, scales the head offsets and lays out the keys
	 * and the text clip from the screen size. The repaint timer starts last, once those layout
	 * fields are filled.
	 */
	public IntroView480(Context context, Housefull2Activity midlet) {
		super(context);
		this.midlet = midlet;
		// w and h come from the activity, not from the view's measured size, so the layout follows
		// whatever size the activity worked out.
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
		// For each of the four characters, loads the head, the mouth and all body frames, then
		// rescales that character's head offsets by the actual head width.
		for(int j=0; j<4; j++){
			head[j] = BitmapFactory.decodeResource(midlet.res, headid[j]);
			mouth[j] = BitmapFactory.decodeResource(midlet.res, mouthid[j]);
			body[j] = new Bitmap[bodyid[j].length];
			for(int i=0; i<body[j].length; i++){
				body[j][i] = BitmapFactory.decodeResource(midlet.res, bodyid[j][i]);
			}
			
			// scale the head offsets to the width of the loaded head bitmap
			for(int i=0;i<headx[j].length;i++){
				// Integer scaling truncates toward zero. For character 1 (bw 68) with a head 102
				// wide, 13 becomes 1326/68, which is 19, and -15 becomes -1530/68, which is -22.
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
		
		for(int i=0; i<bx.length; i++){
			// Bottom-centre anchor for each portrait. It is centred horizontally in its cell and
			// placed so that a body frame drawn bottom-anchored there has its top at the cell's
			// vertical centre. With cell y 98 and height 159 that top is at 177.
			bx[i] = photox[i%4] + photow/2;
			by[i] = photoy[i%4] + photoh/2 + body[i][0].getHeight();
		}
		
		// imgkey[lane][0] is the idle key and [1] the pressed one. The size of imgkey[0][0] sets
		// the layout and hit box of all four keys.
		imgkey = new Bitmap[4][2];
		
		for(int i=0;i<4;i++)
			for(int j=0;j<2;j++)
				imgkey[i][j] = BitmapFactory.decodeResource(midlet.res, imgkeyid[i][j]);
		
		// one key button centred in each quarter of the screen width
		keyx[0] = w/8 - imgkey[0][0].getWidth()/2;
		// With w 480 the key centres are at 60, 180, 300 and 420.
		keyx[1] = w/8 + w/4 - imgkey[0][0].getWidth()/2;
		keyx[2] = w/8 + w/2 - imgkey[0][0].getWidth()/2;
		keyx[3] = w/8 + w/2 + w/4 - imgkey[0][0].getWidth()/2;
		
		keyy = h - imgkey[0][0].getHeight() - 5;
		menuspace = 45;
		// The Yes/No buttons start half the sound image's height below the centre, just under the
		// centred image.
		soundy = h/2 + soundImg.getHeight()/2;
		
		// Instruction text area: from half a line below the title button down to 20 pixels above y
		// 460. With a 40-pixel button, clipy is 195 and cliph 245.
		clipy = menusy + btn1.getHeight() + fontsize2/2;
		cliph = 460 - fontsize2 - clipy;
		
		setFocusable(true);
		timer = new Timer();
		// The first repaint comes after 100 ms and then one every 100 ms, so every frame count in
		// paint is a multiple of about 100 ms.
		timer.schedule(new RepaintTask(), 100, 100);
	}

	// The view leaves its window when the activity is destroyed: its repaint timer stops then.
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		timer.cancel();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The shared paint is built on the first draw, loading its font from the activity's asset
		// manager. Every static drawing helper uses it and would throw a NullPointerException if
		// called before this.
		if (paint == null){
			paint = new Paint();
			paint.setTypeface(Typeface.createFromAsset(Housefull2Activity.manager,"arial.ttf"));
			paint.setAntiAlias(true);
			paint.setTextSize(fontsize);
			fm = paint.getFontMetrics();
			setLongClickable(true);
		}
		// All drawing and per-frame updates happen in paint, which runs once per invalidate.
		paint(canvas);
	}
    
    /**
     * Draws one frame and advances the current screen by one step. Only the branch for the current
     * ingame value and sub-state runs.
     */
    public void paint(Canvas g){
            switch(ingame){
                case 0:
                    switch (introState) {
                        // First loading bar: an 8-pixel strip half the screen wide, filled in red
                        // to count pixels, and count grows 5 per frame. With w 480 it fills after
                        // about 48 frames, then the second splash starts with count reset.
                        case 0:
                            doSetColorRgb(255, 255, 255);
                            fillRect(g, 0, 0, w, h); 
                            drawBitmap(g,fugulogo, (w / 2), h / 2, 3);
                            doSetColorRgb(10, 65, 240);
                            fillRect(g,(w / 2) - (w / 4),
                                    (h) - 20, w / 2, 8);
                            doSetColorRgb( 255, 0, 0);
                            fillRect(g,(w / 2) - (w / 4),
                                    (h) - 20, count, 8);

                            if ((count + 5 ) < (w / 2)) {
                                count += 5;
                                break;
                            } else {
                                count = w / 2;
                                introState = 109;
                                count = 0;
                                break;
                            }

                        case 1:
                            // Intro picture. Any touch-up moves on to the cleanup state.
                            drawBitmap(g,intro, 0, 0, 20);
                            break;

                        case 2:
                            // Muting is read back from the menu label on every frame, so the label
                            // decides sound here. The menu music is paused whenever it reads Sound
                            // Off.
                            if(menuItems[2].equals("Sound Off")){
                                sound=1;
                                if (midlet.sound1 != null && midlet.sound1.isPlaying()) {
                                    midlet.sound1.pause();
                    		    midlet.sound1pst=0;
                                }  
                            }
                            else{
                            	sound=0;
                            }
                            // Align 36 anchors the background's bottom-left at (0, h), so a taller
                            // image is cut off at the top rather than the bottom.
                            drawBitmap( g,menubg, 0, h, 36);                
                            doSetColorRgb( 255 , 255, 255);
                            paint.setTextSize(fontsize);
                            paintMenu(g,menuItems, selectIndex, menusy);
                            break;

                        case 3:
                            drawBitmap( g,menubg, 0, h, 36);
                            paintMenu(g,menuItems2, selectIndex,
                                    menusy + menuspace);
                            break; 

                        case 10:
                            drawBitmap( g,menubg, 0, h, 36);                
                            paint.setTextAlign(Paint.Align.CENTER);
                            paint.setTextSize(fontsize);
                            doSetColorRgb(215, 15, 35);
                            // Title of the track list, drawn where a heading button would go. The
                            // list itself starts one row lower to leave room for it.
                            g.drawText("Select sound track",w/2,menusy+btn2.getHeight()/2+fontsize/2+tpfh,paint);
                            paintMenu(g,music, selectIndex, menusy+menuspace);
                            break;

                        case 11:
                            drawBitmap( g,menubg, 0, h, 36);
                            drawBitmap(g,btn2, (w / 2), menusy, 17);
                            paint.setTextAlign(Paint.Align.CENTER);			
                            doSetColorRgb(215, 15, 35);
                            paint.setTextSize(fontsize);
                            g.drawText(menuItems[1],w/2,menusy+btn2.getHeight()/2+fontsize/2+tpfh,paint);
                            paint.setTextSize(fontsize2);
                            doSetColorRgb(10, 65, 240);
                            setClip(g,0,clipy,w,cliph);
                            // The text is clipped to the area below the title, and tpy moves it
                            // inside that window.
                            paintString(g, InstructionsInfo,w/2,clipy+tpy,fontsize2);
                            restoreSetClip(g);
                            // scroll the instructions while they do not fit the clip area
                            if ((clipy +InstructionsInfo.length*fontsize2) > (clipy+cliph)){
                                    // Scrolls up 2 pixels per frame (fontsize2/8) while the last
                                    // line is still below the clip top. Once it passes, tpy jumps
                                    // back to cliph and the text comes in again from the bottom.
                                    // With 18 lines of 20 pixels, that happens when tpy reaches
                                    // -360.
                                    if((clipy +InstructionsInfo.length*fontsize2+tpy) > clipy ){
                                            tpy= tpy-fontsize2/8;
                                    }
                                    else{
                                            tpy = cliph;
                                    }
                            }
                            break;

                        case 13:
                            int tpy2;
                            drawBitmap( g,menubg, 0, h, 36);
                            drawBitmap(g,btn2, (w / 2), menusy, 17);
                            paint.setTextAlign(Paint.Align.CENTER);
                            doSetColorRgb(215, 15, 35);
                            paint.setTextSize(fontsize);
                            g.drawText(menuItems[3],w/2,menusy+btn2.getHeight()/2+fontsize/2+tpfh,paint);
                            doSetColorRgb(10, 65, 240);
                            // The table starts two button heights below the title. Each of the
                            // five rows is drawn one line below a rule, at fontsize2 spacing.
                            tpy2=menusy+fontsize2+btn2.getHeight()*2;
                            paint.setTextAlign(Paint.Align.LEFT);
                            paint.setTextSize(fontsize2);
                            g.drawText("Top5", 20, menusy+fontsize2+btn2.getHeight()*2,paint);
                            g.drawText("Score", w/2, menusy+fontsize2+btn2.getHeight()*2,paint);
                            for(int k=0;k<5;k++){
                                g.drawText((k+1)+"", 20, tpy2+fontsize2,paint);
                                // Scores come from the activity as strings and are drawn in stored
                                // order; checktopscore keeps them sorted.
                                g.drawText(midlet.topscore1[k]+"", w/2, tpy2+fontsize2,paint);
                                g.drawLine(10,tpy2+2, w-10, tpy2+2, paint);
                                tpy2+=fontsize2;
                            }
                            break;

                        case 14:
                            {
                                // This screen anchors the background at the top-left, where the
                                // other menu screens anchor it at the bottom edge.
                                drawBitmap( g,menubg, 0, 0, 20);
                                drawBitmap(g,btn2, (w / 2), menusy, 17);
                                paint.setTextAlign(Paint.Align.CENTER);
                                doSetColorRgb(215, 15, 35);
                                paint.setTextSize(fontsize);
                                g.drawText(menuItems[4],w/2,menusy+btn2.getHeight()/2+fontsize/2+tpfh,paint);
                                doSetColorRgb(10, 65, 240);
                                int tpy3=menusy+btn2.getHeight()+fontsize2;
                                // While the worker thread is busy (subst 1), only Loading is
                                // shown. After it finishes, every GString row is drawn, empty ones
                                // included, with rules between rows.
                                if(subst==0){
                                    for(int k=0;k<GString.length;k++){
                                        // Rows step by fontsize2 + 1 = 21 pixels, so row k's
                                        // baseline is 20 + 21k below tpy3.
                                        g.drawText(GString[k], w/2, fontsize2+tpy3+(fontsize2+1)*k, paint);
                                        if(k<GString.length-1){
                                            g.drawLine(10, fontsize2+tpy3+(fontsize2+1)*k+5, w-10,
                                                    fontsize2+tpy3+(fontsize2+1)*k+5, paint);
                                        }
                                    }
                                    break;
                                }
                                g.drawText("Loading", w/2, fontsize2*3+tpy3, paint);
                                break;
                            }

                        case 15:
                            drawBitmap( g,menubg, 0, h, 36);
                            drawBitmap(g,btn2, (w / 2), menusy, 17);
                            paint.setTextAlign(Paint.Align.CENTER);
                            doSetColorRgb(215, 15, 35);
                            paint.setTextSize(fontsize);
                            g.drawText(menuItems[5],w/2,menusy+btn2.getHeight()/2+fontsize/2+tpfh,paint);
                            doSetColorRgb(10, 65, 240);
                            paint.setTextSize(fontsize2);
                            // The about text is neither clipped nor scrolled; it starts a line
                            // below the same clipy the instructions use.
                            paintString(g, AboutInfo, w/2, clipy+fontsize2, fontsize2);
                            break;

                        case 16:
                            midlet.onDestroy();
                            break;	

                        case 20:
                            doSetColorRgb(255, 255, 255);
                            fillRect(g, 0, 0, w, h);                    
                            drawBitmap( g,selectbg, 0, h, 36);  
                            // Each portrait is clipped to its cell and shows the character's first
                            // body frame. mans doubles as the mouth flag, so picked characters
                            // look different.
                            for(int i=0;i<4;i++){
                                setClip(g,photox[i],photoy[i],photow,photoh);
                                drawman(g,body[i],head[i],mouth[i],bx[i],by[i],0,i+1,mans[i]);
                                restoreSetClip(g);
                            }
                            // The Start button appears only when exactly two characters are
                            // picked. startslt highlights it once it has been touched.
                            if(cman==2){
                            paintMenu(g,start,startslt,starty);
                            }
                            break;

                        case 30:
                            drawBitmap( g,menubg, 0, h, 36);
                            break;

                        // Second splash. count gains 5 before drawing and 5 more in the check, so
                        // this bar fills twice as fast as the first.
                        case 109:
                            doSetColorRgb(255, 255, 255);
                            fillRect(g, 0, 0, w, h);                    
                            count+=5; 
                            drawBitmap(g,ologo, w / 2,
                                    h / 2, 3);
                            doSetColorRgb(10,65,240);
                            fillRect(g,(w / 2) - (w / 4),
                                    (h) - 20, w / 2,8);
                            doSetColorRgb(255,0,0);
                            fillRect(g,(w / 2) - (w / 4),
                                    (h) - 20, count, 8);
                            if ((count + 5 ) < (w / 2)) {
                                    count += 5;
                                break;
                            } else {
                                count = w / 2;
                                introState = 110;
                                count = 0;
                                break;
                            }

                            case 110:
                                doSetColorRgb(255, 255, 255);
                                fillRect(g, 0, 0, w, h);
                                drawBitmap(g,soundImg, (w / 2), h / 2, 3);
                                paint.setTextSize(fontsize);
                                // Sound question. onTouchEvent handles the answer on touch-up.
                                paintMenu(g,menuItems4, selectIndex, soundy);
                                break;

                        case 1110:
                            // One-shot state: frees the splash and intro bitmaps and moves to the
                            // main menu, so it lasts exactly one frame.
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
                    switch(levelchange){
                        case 0:
                            // While sound is on, the menu music is paused on every play frame. The
                            // level's own track is started further down by playgamesound.
                            if(sound==0){
                                if(midlet.sound1.isPlaying()){
                                    midlet.sound1.pause();
                                    midlet.sound1pst=0;
                                }
                            }
                            // The level background, loaded by playagain, is drawn first at the
                            // top-left. Dancers, effects, notes and the score display are drawn
                            // over it.
                            drawBitmap(g,bg, 0, 0,20);

                            // cdman1 and cdman2 must be 1 to 4 here. The picker only offers Start
                            // when both slots are filled, and mank then picks the man or girl
                            // routine.
                            switch (mank[cdman1 - 1]) {
                                case 0: drawman(g, body[cdman1-1], head[cdman1-1], mouth[cdman1-1], man1x, many, man1t,cdman1,manmoutht); 
                                    break;
                                case 1: drawgirl(g, body[cdman1-1], head[cdman1-1], mouth[cdman1-1], man1x, many, man1t,cdman1,manmoutht); 
                                    break;
                            }

                            switch (mank[cdman2 - 1]) {
                                case 0: drawman(g, body[cdman2-1], head[cdman2-1], mouth[cdman2-1], man2x, many, man2t,cdman2,manmoutht); 
                                    break;
                                case 1: drawgirl(g, body[cdman2-1], head[cdman2-1], mouth[cdman2-1], man2x, many, man2t,cdman2,manmoutht); 
                                    break;
                            }
                            
                            if((gc % 5)==0){
                                if(cupt==0)
                                    cupt=1;
                                else
                                    cupt=0;
                            }
                            
                            // Side-figure cycle. State 0 waits: on every tenth play frame manlrt
                            // counts up, and after 13 such ticks a random side is picked, 1 for
                            // left or 2 for right. States 1 and 2 slide the figure in over five
                            // frames, 3 and 4 hold it for three more ticks, and 5 and 6 slide it
                            // back out one step per frame before returning to 0.
                            switch(manlrst){
                                case 0:
                                    if((go==2)&&((gc % 10)==0)){
                                        if(manlrt<12){
                                            manlrt++;
                                        }
                                        else{
                                            manrightx=0;
                                            manleftx=0;
                                            manlrt=0;
                                            // nextInt() % 2 is -1, 0 or 1. The absolute value maps
                                            // it to 0 or 1, giving state 1 or 2.
                                            manlrst=(Math.abs(mRandom.nextInt()%2))+1;
                                        }
                                    }
                                    break;
                                case 1:
                                    // Anchored bottom-left, 20 pixels below the screen. x runs
                                    // from minus the width (fully hidden) to 0 in fifths, so a
                                    // 100-pixel figure shows at -100, -80, and so on up to 0.
                                    drawBitmap(g,manleft,(0-manleft.getWidth())+(manleftx*manleft.getWidth())/5,
                                                            (h)+20,36);
                                    if(manleftx<5){
                                        manleftx++;
                                    }
                                    else{
                                        manlrst=3;
                                    }
                                    break;
                                case 2:
                                    // Anchored bottom-right. The right edge moves in fifths of the
                                    // width from w plus the width, where the figure is fully
                                    // off-screen, to w.
                                    drawBitmap(g,manright,w+manright.getWidth()-(manrightx*manright.getWidth())/5,
                                            (h)+20,40);
                                    if(manrightx<5){
                                        manrightx++;
                                    }
                                    else{
                                        manlrst=4;
                                    }
                                    break;
                                case 3:
                                    drawBitmap(g,manleft,(0-manleft.getWidth())+(manleftx*manleft.getWidth())/5, 
                                            (h)+20,36);
                                    if((gc % 10)==0){
                                        if(manlrt<2){
                                            manlrt++;
                                        }
                                        else{
                                            manlrt=0;
                                            manlrst=5;
                                        }
                                    }
                                    break;
                                case 4:
                                    drawBitmap(g,manright,w+manright.getWidth()-(manrightx*manright.getWidth())/5,
                                            (h)+20,40);
                                    if((gc % 10)==0){
                                        if(manlrt<2){
                                            manlrt++;
                                        }
                                        else{
                                            manlrt=0;
                                            manlrst=6;
                                        }
                                    }
                                    break;
                                case 5:
                                    // Leaving uses tenths, so from manleftx 5 the x runs -W/2,
                                    // -6W/10 and on down to -W, one step per frame.
                                    drawBitmap(g,manleft,(0-manleft.getWidth())+(manleftx*manleft.getWidth())/10, 
                                            (h)+20,36);
                                    if(manleftx>0){
                                        manleftx--;
                                    }
                                    else{
                                        manlrst=0;
                                    }
                                    break;
                                case 6:
                                    drawBitmap(g,manright,w+manright.getWidth()-(manrightx*manright.getWidth())/10, 
                                            (h)+20,40);
                                    if(manrightx>0){
                                        manrightx--;
                                    }
                                    else{
                                        manlrst=0;
                                    }
                                    break;
                            }

                            // The judgement image stays up for six frames. On even play frames
                            // showtxtbg is drawn over it, which makes it blink.
                            if(showst>0){
                                drawBitmap(g,showtxt[showst-1],showtxtx,showtxty,3);
                                if((gc%2)==0){
                                    drawBitmap(g,showtxtbg,showtxtx,showtxty,3);
                                }
                                if(showstt<5)
                                    showstt++;
                                else{
                                    showst=0;
                                    showstt=0;
                                }
                            }
                            
                            // During play this shows arro[1] on one frame in three: on the other
                            // two frames the else branch resets arrot to 0, so the toggle always
                            // flips 0 to 1. Before play (go 0 and 1) gc stays 0, so the image
                            // flips on every frame.
                            if(((gc%3)==0)&&(go<3)){
                                if(arrot==0)
                                    arrot=1;
                                else
                                    arrot=0;
                            }
                            else{
                                arrot=0;
                            }
                            // The target row is drawn before the notes, so rising notes pass over
                            // it.
                            drawBitmap(g,arro[arrot],arrotx,arroty,20);
                                // Lane flashes. lperfect 1 alternates parr1 and parr2 for three
                                // frames; lperfect 2 keeps parr2 lit.
                                for(int i=0;i<lperfect.length;i++){
                                switch(lperfect[i]){
                                    case 0:
                                        break;
                                    case 1:
                                        // Lets through only lane i's 31-pixel cell of the
                                        // full-width flash image.
                                        setClip(g,(arrotx-1)+i*30,(arroty-1),31,30);
                                        if((gc % 2)==0){
                                            drawBitmap(g,parr1,arrotx-1,arroty-1,20);
                                        }
                                        else{
                                            drawBitmap(g,parr2,arrotx-1,arroty-1,20);
                                        }
                                        restoreSetClip(g);
                                        if(lperfectt[i]<2){
                                            lperfectt[i]++;
                                        }
                                        else{
                                            lperfect[i]=0;
                                            lperfectt[i]=0;
                                        }
                                        break;
                                    case 2:
                                        setClip(g,(arrotx-1)+i*30,(arroty-1),31,30);
                                        drawBitmap(g,parr2,arrotx-1,arroty-1,20);
                                        restoreSetClip(g);
                                        break;
                                    }
                                }

                            // Walks every note on every frame. Each note matches at most one of
                            // the four lane blocks below by its code range, and that block both
                            // draws and grades it.
                            for(int i=0;i<marrst.length;i++){
                                // Lane 0 (left key, dir[0]): codes 41 to 49.
                                if(marrst[i]>40&&marrst[i]<50){
                                    // Single notes are drawn until marked -1. Only state 0 is
                                    // graded; states 1 and 2 do nothing more.
                                    if(marrst[i]==41){
                                        if(marrck[i]>=0){
                                            // Notes more than half a screen outside the view are
                                            // not drawn but are still graded, so timing does not
                                            // depend on visibility.
                                            if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                setClip(g,arrotx+1,(marry[i]-marrtpy+h),28,28);
                                                drawBitmap(g,marr1,arrotx+1,(marry[i]-marrtpy+h),20);
                                                restoreSetClip(g);
                                            }
                                            switch(marrck[i]){
                                                case 0:
                                                    // Signed gap between the target centre and the note
                                                    // centre. Above 14 the note has risen past the
                                                    // target unhit: it counts as bad and is marked 1, so
                                                    // this check does not repeat.
                                                    if((arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>14){ //check miss
                                                        cbad++;
                                                        tpcbt=0;
                                                        marrck[i]=1;
                                                        showstt=0;
                                                        miss++;
                                                        showst=7;
                                                    }
                                                    // Graded on every frame the key stays pressed, by
                                                    // the absolute gap: 0-5 perfect, 6-7 wow, 8-9 great,
                                                    // 10-11 good, 12-13 ok, 14 not good. A gap above 14
                                                    // leaves the note waiting.
                                                    if(dir[0]==4){	//check hit
                                                        if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=0)&&
                                                          (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=5)){
                                                            // Only perfects extend the run, and from the fifth
                                                            // one in a row each also earns a 300-point combo
                                                            // bonus in lscore.
                                                            tpcbt++;	
                                                            if(tpcbt>=5){
                                                                cbt++;
                                                            }
                                                            cperfect++;
                                                            rm+=3;
                                                            lperfect[0]=1;
                                                            lperfectt[0]=0;
                                                            // Only a perfect hides the note (-1) and flashes the
                                                            // lane. Other grades leave it drawn but ungraded
                                                            // (1).
                                                            marrck[i]=-1;
                                                            showstt=0;
                                                            showst=1;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=6)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=7)){
                                                            cwow++;
                                                            rm+=2;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=2;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=8)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=9)){
                                                            cgreat++;
                                                            rm+=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=3;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=10)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=11)){
                                                            cgood++;
                                                            rm+=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=4;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=12)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=13)){
                                                            // ok changes neither health nor the perfect run.
                                                            cok++;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=5;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=14)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=14)){
                                                            cnotgood++;
                                                            rm-=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=6;
                                                        }
                                                    }
                                                    break;
                                                case 1:
                                                    break;
                                                case 2:
                                                    break;
                                            }
                                        }
                                    }
                                    else{
                                        // Hold notes (42 to 49). The head is graded like a single
                                        // note, then the tail must be held until its end reaches
                                        // the target.
                                        switch(marrck[i]){
                                            case 0:
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    // The tail hangs below the head from 15 pixels down.
                                                    // The clip and the negative draw offset leave k*8
                                                    // pixels showing, with k being the code minus 40
                                                    // plus 1, as long as the bitmap is at least twice
                                                    // that tall. The release check uses the same tail
                                                    // end.
                                                    setClip(g,arrotx+1,(marry[i]+15)-marrtpy+h,28,mcarr1.getHeight()-(((marrst[i]-40)+1)*8));
                                                    drawBitmap(g,mcarr1,(arrotx+1),((marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-40)+1)*8))),20);
                                                    restoreSetClip(g);
                                                    setClip(g,arrotx+1,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr1,(arrotx+1),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                // Head grading. A 0-11 gap keeps the lane lit
                                                // (lperfect 2) and marks 1, which starts the hold. A
                                                // 12-14 gap is not good and marks 2, which ends the
                                                // note without a hold.
                                                if(dir[0]==4){ 	//check hit
                                                    if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=0)&&
                                                      (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=5)){
                                                        lperfect[0]=2;
                                                        tpcbt++;	
                                                        if(tpcbt>=5){
                                                            cbt++;
                                                        }
                                                        cperfect++;
                                                        rm+=3;
                                                        showstt=0;
                                                        showst=1;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=6)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=7)){
                                                        lperfect[0]=2;
                                                        cwow++;
                                                        rm+=2;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=2;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=8)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=9)){
                                                        lperfect[0]=2;
                                                        cgood++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=4;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=10)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=11)){
                                                        lperfect[0]=2;
                                                        cok++;
                                                        showstt=0;
                                                        showst=5;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=12)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=14)){
                                                        cnotgood++;
                                                        rm-=1;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=6;
                                                        marrck[i]=2;
                                                    }
                                                }
                                                // A head that rises more than 14 pixels past the
                                                // target unhit becomes bad and takes marrck 2, the
                                                // dimmed look.
                                                if((arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>14){ //check miss
                                                    cbad++;
                                                    tpcbt=0;
                                                    marrck[i]=2;
                                                    showstt=0;
                                                    miss++;
                                                    showst=7;
                                                }
                                                break;
                                            case 1:
                                                // While the note is held, the tail is clipped to
                                                // start just below the target row, so it seems to
                                                // feed into it, and the lane cell shows the lit
                                                // image.
                                                setClip(g,arrotx+1,(arroty+15),28,(h-(arroty+15)));
                                                drawBitmap(g,mcarr2,arrotx+1+1,(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-40)+1)*8)),20);
                                                restoreSetClip(g);
                                                setClip(g,arrotx-1,(arroty-1),31,30);
                                                drawBitmap(g,parr2,arrotx-1,arroty-1,20);
                                                restoreSetClip(g);
                                                // The release is graded by the tail end, 15 + k*8
                                                // pixels below the note top, against the target's
                                                // bottom edge. With code 46 and a 30-pixel target,
                                                // the release is perfect when the note top is within
                                                // 5 pixels of arroty - 41.
                                                if(dir[0]==14){ 	//check hit
                                                    if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))>=0)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))<=5)){
                                                        tpcbt++;	
                                                        if(tpcbt>=5){
                                                            cbt++;
                                                        }
                                                        cperfect++;
                                                        rm+=3;
                                                        lperfect[0]=1;
                                                        lperfectt[0]=0;
                                                        marrck[i]=-1;
                                                        showstt=0;
                                                        showst=1;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))>=6)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))<=7)){
                                                        cwow++;
                                                        rm+=2;
                                                        tpcbt=0;
                                                        lperfect[0]=1;
                                                        lperfectt[0]=0;
                                                        marrck[i]=-1;
                                                        showstt=0;
                                                        showst=2;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))>=8)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))<=9)){
                                                        cgreat++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        lperfect[0]=1;
                                                        lperfectt[0]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=3;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))>=10)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))<=11)){
                                                        cgood++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        lperfect[0]=1;
                                                        lperfectt[0]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=4;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))>=12)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))<=13)){
                                                        cok++;
                                                        lperfect[0]=1;
                                                        lperfectt[0]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=5;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))>=14)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))<=14)){
                                                        cnotgood++;
                                                        rm-=1;
                                                        tpcbt=0;
                                                        lperfect[0]=1;
                                                        lperfectt[0]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=6;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))>14)){
                                                        // Releasing more than 14 pixels from the tail end is
                                                        // bad and leaves the note dimmed (3). It adds no
                                                        // miss, so health is not reduced.
                                                        cbad++;
                                                        tpcbt=0;
                                                        lperfect[0]=1;
                                                        lperfectt[0]=0;
                                                        mctpy[2]=Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)));
                                                        marrck[i]=3;
                                                        showstt=0;
                                                        showst=7;
                                                    }
                                                    // Clearing dir here uses up the release, so it
                                                    // cannot grade another hold in this lane.
                                                    dir[0]=0;
                                                }
                                                // This runs every frame while the note is still
                                                // held, not after a release graded above. Once
                                                // the tail end has risen above the target bottom
                                                // (positive difference) without a release, the
                                                // note counts as bad.
                                                // It also bumps miss, which drains the health bar,
                                                // and marrck becomes -1 so the note stops being
                                                // drawn.
                                                if(marrck[i]==1&&(arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8))>0){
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
                                                // Finished holds (2 and 3) keep scrolling in the
                                                // dimmed look and are never graded again.
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    // The tail bitmap is shifted 114 pixels left and
                                                    // clipped at arrotx. The strip shown therefore comes
                                                    // from column 113 onward of mcarr1, not from its
                                                    // first columns.
                                                    setClip(g,(arrotx+1-114)+113,(marry[i]+15)-marrtpy+h,27,mcarr1.getHeight()-(((marrst[i]-40)+1)*8));
                                                    drawBitmap(g,mcarr1,(arrotx+1-114),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-40)+1)*8)),20);
                                                    restoreSetClip(g);
                                                    setClip(g,arrotx+1,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr2,(arrotx+1),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                break;
                                            case 3:
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    setClip(g,(arrotx+1-114)+113,(marry[i]+15)-marrtpy+h,27,mcarr1.getHeight()-(((marrst[i]-40)+1)*8));
                                                    drawBitmap(g,mcarr1,(arrotx+1-114),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-40)+1)*8)),20);
                                                    restoreSetClip(g);
                                                    setClip(g,arrotx+1,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr2,(arrotx+1),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                break;
                                        }
                                    }
                                }
                                // Lane 1 (down key, dir[1] codes 8 and 18) follows lane 0's rules.
                                // Its bitmap window is 28 pixels further right and its flash cell
                                // 30 pixels further right.
                                if(marrst[i]>80&&marrst[i]<90){
                                    if(marrst[i]==81){
                                        if(marrck[i]>=0){
                                            if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                setClip(g,(arrotx+2)+28,(marry[i]-marrtpy+h),28,28);
                                                drawBitmap(g,marr1,(arrotx+2),(marry[i]-marrtpy+h),20);
                                                restoreSetClip(g);
                                            }
                                            switch(marrck[i]){
                                                case 0:
                                                    if((arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>14){ //check miss
                                                        cbad++;
                                                        tpcbt=0;
                                                        marrck[i]=1;
                                                        showstt=0;
                                                        miss++;
                                                        showst=7;
                                                    }
                                                    if(dir[1]==8){	//check hit
                                                        if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=0)&&
                                                          (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=5)){
                                                            tpcbt++;	
                                                            if(tpcbt>=5){
                                                                cbt++;
                                                            }
                                                            cperfect++;
                                                            rm+=3;
                                                            lperfect[1]=1;
                                                            lperfectt[1]=0;
                                                            marrck[i]=-1;
                                                            showstt=0;
                                                            showst=1;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=6)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=7)){
                                                            cwow++;
                                                            rm+=2;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=2;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=8)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=9)){
                                                            cgreat++;
                                                            rm+=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=3;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=10)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=11)){
                                                            cgood++;
                                                            rm+=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=4;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=12)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=13)){
                                                            cok++;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=5;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=14)&&
                                                               (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=14)){
                                                            cnotgood++;
                                                            rm-=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=6;
                                                        }
                                                    }
                                                    break;
                                                case 1:
                                                    break;
                                                case 2:
                                                    break;
                                            }
                                        }
                                    }
                                    else{
                                        switch(marrck[i]){
                                            case 0:
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    setClip(g,(arrotx+2)+28,(marry[i]+15)-marrtpy+h,28,mcarr1.getHeight()-(((marrst[i]-80)+1)*8));
                                                    drawBitmap(g,mcarr1,(arrotx+2),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-80)+1)*8)),20);
                                                    restoreSetClip(g);
                                                    setClip(g,(arrotx+2)+28,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr1,(arrotx+2),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                if(dir[1]==8){ //check hit
                                                    if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=0)&&
                                                      (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=5)){
                                                        lperfect[1]=2;
                                                        tpcbt++;	
                                                        if(tpcbt>=5){
                                                            cbt++;
                                                        }
                                                        cperfect++;
                                                        rm+=3;
                                                        showstt=0;
                                                        showst=1;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=6)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=7)){
                                                        lperfect[1]=2;
                                                        cwow++;
                                                        rm+=2;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=2;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=8)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=9)){
                                                        lperfect[1]=2;
                                                        cgood++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=4;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=10)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=11)){
                                                        lperfect[1]=2;
                                                        cok++;
                                                        showstt=0;
                                                        showst=5;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=12)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=14)){
                                                        cnotgood++;
                                                        rm-=1;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=6;
                                                        marrck[i]=2;
                                                    }
                                                }
                                                if((arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>14){ //check miss
                                                    cbad++;
                                                    tpcbt=0;
                                                    marrck[i]=2;
                                                    showstt=0;
                                                    miss++;
                                                    showst=7;
                                                }
                                                break;
                                            case 1:
                                                setClip(g,(arrotx+2)+28,(arroty+15),28,(h-(arroty+15)));
                                                drawBitmap(g,mcarr2,(arrotx+2),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-80)+1)*8)),20);
                                                restoreSetClip(g);
                                                setClip(g,(arrotx-1)+30,(arroty-1),31,30);
                                                drawBitmap(g,parr2,arrotx-1,arroty-1,20);
                                                restoreSetClip(g);
                                                if(dir[1]==18){	//check hit
                                                    if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))>=0)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))<=5)){
                                                        tpcbt++;	
                                                        if(tpcbt>=5){
                                                            cbt++;
                                                        }
                                                        cperfect++;
                                                        rm+=3;
                                                        lperfect[1]=1;
                                                        lperfectt[1]=0;
                                                        marrck[i]=-1;
                                                        showstt=0;
                                                        showst=1;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))>=6)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))<=7)){
                                                        cwow++;
                                                        rm+=2;
                                                        tpcbt=0;
                                                        lperfect[1]=1;
                                                        lperfectt[1]=0;
                                                        marrck[i]=-1;
                                                        showstt=0;
                                                        showst=2;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))>=8)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))<=9)){
                                                        cgreat++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        lperfect[1]=1;
                                                        lperfectt[1]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=3;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))>=10)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))<=11)){
                                                        cgood++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        lperfect[1]=1;
                                                        lperfectt[1]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=4;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))>=12)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))<=13)){
                                                        cok++;
                                                        lperfect[1]=1;
                                                        lperfectt[1]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=5;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))>=14)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))<=14)){
                                                        cnotgood++;
                                                        rm-=1;
                                                        tpcbt=0;
                                                        lperfect[1]=1;
                                                        lperfectt[1]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=6;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))>14)){
                                                        cbad++;
                                                        tpcbt=0;
                                                        lperfect[1]=1;
                                                        lperfectt[1]=0;
                                                        mctpy[2]=Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)));
                                                        marrck[i]=3;	
                                                        showstt=0;
                                                        showst=7;
                                                    }
                                                    dir[1]=0;
                                                }
                                                if(marrck[i]==1&&(arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8))>0){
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
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    setClip(g,(arrotx+2-114)+113+29,(marry[i]+15)-marrtpy+h,27,mcarr1.getHeight()-(((marrst[i]-80)+1)*8));
                                                    drawBitmap(g,mcarr1,(arrotx+2-114),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-80)+1)*8)),20);
                                                    restoreSetClip(g);
                                                    setClip(g,(arrotx+2)+28,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr2,(arrotx+2),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                break;
                                            case 3:
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    setClip(g,(arrotx+2-114)+113+29,(marry[i]+15)-marrtpy+h,27,mcarr1.getHeight()-(((marrst[i]-80)+1)*8));
                                                    drawBitmap(g,mcarr1,(arrotx+2-114),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-80)+1)*8)),20);
                                                    restoreSetClip(g);
                                                    setClip(g,(arrotx+2)+28,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr2,(arrotx+2),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                break;
                                        }
                                    }
                                }
                                // Lane 2 repeats lane 0's rules with dir[2] values 2 and 12,
                                // lperfect[2], and an x offset of 56. Its dimmed branches (marrck 2
                                // and 3) draw the tail from mcarr2 where lanes 0 and 1 use mcarr1.
                                if(marrst[i]>20&&marrst[i]<30){
                                    if(marrst[i]==21){
                                        if(marrck[i]>=0){
                                            if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                setClip(g,(arrotx+3)+56,(marry[i]-marrtpy+h),28,28);
                                                drawBitmap(g,marr1,(arrotx+3),(marry[i]-marrtpy+h),20);
                                                restoreSetClip(g);
                                            }
                                            switch(marrck[i]){
                                                case 0:
                                                    if((arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>14){ 	//check miss
                                                        cbad++;
                                                        tpcbt=0;
                                                        marrck[i]=1;
                                                        showstt=0;
                                                        miss++;
                                                        showst=7;
                                                    }
                                                    if(dir[2]==2){ //check hit
                                                        if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=0)&&
                                                          (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=5)){
                                                            tpcbt++;	
                                                            if(tpcbt>=5){
                                                                cbt++;
                                                            }
                                                            cperfect++;
                                                            rm+=3;
                                                            lperfect[2]=1;
                                                            lperfectt[2]=0;
                                                            marrck[i]=-1;
                                                            showstt=0;
                                                            showst=1;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=6)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=7)){
                                                            cwow++;
                                                            rm+=2;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=2;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=8)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=9)){
                                                            cgreat++;
                                                            rm+=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;	
                                                            showstt=0;
                                                            showst=3;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=10)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=11)){
                                                            cgood++;
                                                            rm+=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;	
                                                            showstt=0;
                                                            showst=4;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=12)&&
                                                               (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=13)){
                                                            cok++;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=5;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=14)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=14)){
                                                            cnotgood++;
                                                            rm-=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=6;
                                                        }
                                                    }
                                                    break;
                                                case 1:
                                                    break;
                                                case 2:
                                                    break;
                                            }
                                        }
                                    }
                                    else{
                                        switch(marrck[i]){
                                            case 0:
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    setClip(g,(arrotx+3)+56,(marry[i]+15)-marrtpy+h,28,mcarr1.getHeight()-(((marrst[i]-20)+1)*8));
                                                    drawBitmap(g,mcarr1,(arrotx+3),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-20)+1)*8)),20);
                                                    restoreSetClip(g);
                                                    setClip(g,(arrotx+3)+56,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr1,(arrotx+3),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                if(dir[2]==2){ 	//check hit
                                                    if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=0)&&
                                                      (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=5)){
                                                        lperfect[2]=2;
                                                        tpcbt++;	
                                                        if(tpcbt>=5){
                                                            cbt++;
                                                        }
                                                        cperfect++;
                                                        rm+=3;
                                                        showstt=0;
                                                        showst=1;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=6)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=7)){
                                                        lperfect[2]=2;
                                                        cwow++;
                                                        rm+=2;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=2;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=8)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=9)){
                                                        lperfect[2]=2;
                                                        cgood++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=4;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=10)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=11)){
                                                        lperfect[2]=2;
                                                        cok++;
                                                        showstt=0;
                                                        showst=5;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=12)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=14)){
                                                        cnotgood++;
                                                        rm-=1;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=6;
                                                        marrck[i]=2;
                                                    }
                                                }
                                                if((arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>14){ 	//check miss
                                                    cbad++;
                                                    tpcbt=0;
                                                    marrck[i]=2;
                                                    showstt=0;
                                                    miss++;
                                                    showst=7;
                                                }
                                                break;
                                            case 1:
                                                setClip(g,(arrotx+3)+57,arroty+15,28,(h-(arroty+15)));
                                                drawBitmap(g,mcarr2,(arrotx+3)+1,(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-20)+1)*8)),20);
                                                restoreSetClip(g);
                                                setClip(g,(arrotx-1)+60,(arroty-1),31,30);
                                                drawBitmap(g,parr2,arrotx-1,arroty-1,20);
                                                restoreSetClip(g);
                                                if(dir[2]==12){ 	//check hit
                                                    if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))>=0)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))<=5)){
                                                        tpcbt++;	
                                                        if(tpcbt>=5){
                                                            cbt++;
                                                        }
                                                        cperfect++;
                                                        rm+=3;
                                                        lperfect[2]=1;
                                                        lperfectt[2]=0;
                                                        marrck[i]=-1;
                                                        showstt=0;
                                                        showst=1;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))>=6)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))<=7)){
                                                        cwow++;
                                                        rm+=2;
                                                        tpcbt=0;
                                                        lperfect[2]=1;
                                                        lperfectt[2]=0;
                                                        marrck[i]=-1;
                                                        showstt=0;
                                                        showst=2;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))>=8)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))<=9)){
                                                        cgreat++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        lperfect[2]=1;
                                                        lperfectt[2]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=3;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))>=10)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))<=11)){
                                                        cgood++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        lperfect[2]=1;
                                                        lperfectt[2]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=4;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))>=12)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))<=13)){
                                                        cok++;
                                                        lperfect[2]=1;
                                                        lperfectt[2]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=5;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))>=14)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))<=14)){
                                                        cnotgood++;
                                                        rm-=1;
                                                        tpcbt=0;
                                                        lperfect[2]=1;
                                                        lperfectt[2]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=6;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))>14)){
                                                        cbad++;
                                                        tpcbt=0;
                                                        lperfect[2]=1;
                                                        lperfectt[2]=0;
                                                        mctpy[2]=Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)));
                                                        marrck[i]=3;	
                                                        showstt=0;
                                                        showst=7;
                                                    }
                                                    dir[2]=0;
                                                }
                                                if(marrck[i]==1&&(arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8))>0){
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
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    setClip(g,(arrotx+3-57)+58+57,(marry[i]+15)-marrtpy+h,27,mcarr1.getHeight()-(((marrst[i]-20)+1)*8));
                                                    drawBitmap(g,mcarr2,(arrotx+3-57),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-20)+1)*8)),20);
                                                    restoreSetClip(g);
                                                    setClip(g,(arrotx+3)+56,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr2,(arrotx+3),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                break;
                                            case 3:
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    setClip(g,(arrotx+3-57)+58+57,(marry[i]+15)-marrtpy+h,27,mcarr1.getHeight()-(((marrst[i]-20)+1)*8));
                                                    drawBitmap(g,mcarr2,(arrotx+3-57),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-20)+1)*8)),20);
                                                    restoreSetClip(g);
                                                    setClip(g,(arrotx+3)+56,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr2,(arrotx+3),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                break;
                                        }
                                    }
                                }
                                // Lane 3 (right key, dir[3] codes 6 and 16) follows the same
                                // rules. Its bitmap window is 84 pixels right and its flash cell
                                // 90 pixels right.
                                if(marrst[i]>60&&marrst[i]<70){
                                    if(marrst[i]==61){
                                        if(marrck[i]>=0){
                                            if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                setClip(g,(arrotx+5)+84,(marry[i]-marrtpy+h),28,28);
                                                drawBitmap(g,marr1,(arrotx+5),(marry[i]-marrtpy+h),20);
                                                restoreSetClip(g);
                                            }
                                            switch(marrck[i]){
                                                case 0:
                                                    if((arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>14){ 	//check miss
                                                        cbad++;
                                                        tpcbt=0;
                                                        marrck[i]=1;
                                                        showstt=0;
                                                        miss++;
                                                        showst=7;
                                                    }
                                                    if(dir[3]==6){ 	//check hit
                                                        if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=0)&&
                                                          (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=5)){
                                                            tpcbt++;	
                                                            if(tpcbt>=5){
                                                                cbt++;
                                                            }
                                                            cperfect++;
                                                            rm+=3;
                                                            lperfect[3]=1;
                                                            lperfectt[3]=0;
                                                            marrck[i]=-1;
                                                            showstt=0;
                                                            showst=1;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=6)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=7)){
                                                            cwow++;
                                                            rm+=2;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=2;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=8)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=9)){
                                                            cgreat++;
                                                            rm+=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=3;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=10)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=11)){
                                                            cgood++;
                                                            rm+=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=4;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=12)&&
                                                               (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=13)){
                                                            cok++;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=5;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=14)&&
                                                               (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=14)){
                                                            cnotgood++;
                                                            rm-=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=6;
                                                        }
                                                    }
                                                    break;
                                                case 1:
                                                    break;
                                                case 2:
                                                    break;
                                            }
                                        }
                                    }
                                    else{
                                        switch(marrck[i]){
                                            case 0:
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    setClip(g,(arrotx+5)+84,(marry[i]+15)-marrtpy+h,28,mcarr1.getHeight()-(((marrst[i]-60)+1)*8));
                                                    drawBitmap(g,mcarr1,(arrotx+5),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-60)+1)*8)),20);
                                                    restoreSetClip(g);
                                                    setClip(g,(arrotx+5)+84,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr1,(arrotx+5),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                if(dir[3]==6){ 	//check hit
                                                    if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=0)&&
                                                      (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=5)){
                                                        lperfect[3]=2;
                                                        tpcbt++;	
                                                        if(tpcbt>=5){
                                                            cbt++;
                                                        }
                                                        cperfect++;
                                                        rm+=3;
                                                        showstt=0;
                                                        showst=1;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=6)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=7)){
                                                        lperfect[3]=2;
                                                        cwow++;
                                                        rm+=2;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=2;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=8)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=9)){
                                                        lperfect[3]=2;
                                                        cgood++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=4;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=10)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=11)){
                                                        lperfect[3]=2;
                                                        cok++;
                                                        showstt=0;
                                                        showst=5;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=12)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=14)){
                                                        cnotgood++;
                                                        rm-=1;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=6;
                                                        marrck[i]=2;
                                                    }
                                                }
                                                if((arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>14){ 	//check miss
                                                    cbad++;
                                                    tpcbt=0;
                                                    marrck[i]=2;
                                                    showstt=0;
                                                    miss++;
                                                    showst=7;
                                                }
                                                break;
                                            case 1:
                                                setClip(g,(arrotx+5)+85,arroty+15,28,(h-(arroty+15)));
                                                drawBitmap(g,mcarr2,(arrotx+5)+1,(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-60)+1)*8)),20);
                                                restoreSetClip(g);
                                                setClip(g,(arrotx-1)+90,(arroty-1),31,70);
                                                drawBitmap(g,parr2,arrotx-1,arroty-1,20);
                                                restoreSetClip(g);
                                                if(dir[3]==16){ 	//check hit
                                                    if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))>=0)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))<=5)){
                                                        tpcbt++;	
                                                        if(tpcbt>=5){
                                                            cbt++;
                                                        }
                                                        cperfect++;
                                                        rm+=3;
                                                        lperfect[3]=1;
                                                        lperfectt[3]=0;
                                                        marrck[i]=-1;
                                                        showstt=0;
                                                        showst=1;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))>=6)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))<=7)){
                                                        cwow++;
                                                        rm+=2;
                                                        tpcbt=0;
                                                        lperfect[3]=1;
                                                        lperfectt[3]=0;
                                                        marrck[i]=-1;
                                                        showstt=0;
                                                        showst=2;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))>=8)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))<=9)){
                                                        cgreat++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        lperfect[3]=1;
                                                        lperfectt[3]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=3;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))>=10)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))<=11)){
                                                        cgood++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        lperfect[3]=1;
                                                        lperfectt[3]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=4;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))>=12)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))<=13)){
                                                        cok++;
                                                        lperfect[3]=1;
                                                        lperfectt[3]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=5;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))>=14)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))<=14)){
                                                        cnotgood++;
                                                        rm-=1;
                                                        tpcbt=0;
                                                        lperfect[3]=1;
                                                        lperfectt[3]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=6;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))>14)){
                                                        cbad++;
                                                        tpcbt=0;
                                                        lperfect[3]=1;
                                                        lperfectt[3]=0;
                                                        mctpy[2]=Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)));
                                                        marrck[i]=3;	
                                                        showstt=0;
                                                        showst=7;
                                                    }
                                                    dir[3]=0;
                                                }
                                                if(marrck[i]==1&&(arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8))>0){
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
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    setClip(g,(arrotx+5-56)+115+28,(marry[i]+15)-marrtpy+h,27,mcarr1.getHeight()-(((marrst[i]-60)+1)*8));
                                                    drawBitmap(g,mcarr2,(arrotx+5-56),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-60)+1)*8)),20);
                                                    restoreSetClip(g);
                                                    setClip(g,(arrotx+5)+56+28,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr2,(arrotx+5),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                break;
                                            case 3:
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    setClip(g,(arrotx+5-56)+115+28,(marry[i]+15)-marrtpy+h,27,mcarr1.getHeight()-(((marrst[i]-60)+1)*8));
                                                    drawBitmap(g,mcarr2,(arrotx+5-56),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-60)+1)*8)),20);
                                                    restoreSetClip(g);
                                                    setClip(g,(arrotx+5)+56+28,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr2,(arrotx+5),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                break;
                                        }
                                    }
                                }
                            }
                            // Phase handling after the notes: counts through Ready and Go,
                            // advances the clock and the scroll during play, and shows the end
                            // images.
                            switch(go){
                                case 0:
                                    drawBitmap(g,imgready,w/2,h/2,3);
                                    // Ready and Go each stay up for 21 frames: got counts 0 to 20
                                    // and the next frame switches.
                                    if(got<20){
                                        got++;
                                    }
                                    else{
                                        got=0;
                                        go=1;
                                    }
                                    break;
                                case 1:
                                    drawBitmap(g,imggo,w/2,h/2,3);
                                    if(got<20){
                                        got++;
                                    }
                                    else{
                                        got=0;
                                        go=2;
                                    }
                                    break;
                                case 2:
                                    // During a long level gc wraps from 10000 back to 1, never 0.
                                    if(gc<10000){
                                        gc++;
                                    }
                                    else{
                                        gc=1;
                                    }
                                    if((gc%6)==0){
                                        if(manmoutht==0)
                                            manmoutht=1;
                                        else
                                            manmoutht=0;
                                    }
                                    // marrt cycles 0 to 3, one step every third play frame.
                                    if((gc%3)==0){
                                        if(marrt<3){
                                            marrt++;
                                        }
                                        else{
                                            marrt=0;
                                        }
                                    }
                                    // Until the scroll reaches fd, notes rise by speed each frame
                                    // and the dancers step every second frame. Once it is reached,
                                    // the dancers stand at frame 0 and go 3 ends the level.
                                    if(marrtpy<fd){
                                        if((gc%2)==0){
                                            if(man1t<43){
                                                man1t++;
                                            }
                                            else{
                                                man1t=0;
                                            }
                                            if(man2t<43){
                                                man2t++;
                                            }
                                            else{
                                                man2t=0;
                                            }
                                        }
                                        marrtpy+=speed;
                                    }
                                    else{
                                        man1t=0;
                                        man2t=0;
                                        go=3;
                                    }
                                    break;
                                case 3:
                                        // While sound is on, stopgamesound is called on every
                                        // end-phase frame.
                                        if(sound==0){
                                            midlet.stopgamesound();
                                        }
                                        // levelgame 4 is the last level, so its end shows game
                                        // over; levels 1 to 3 show level up.
                                        if(levelgame<4){
                                            drawBitmap(g,imglevelup,w/2,h/2,3);
                                        }
                                        else{
                                            drawBitmap(g,imggameover,w/2,h/2,3);
                                        }
                                    break;
                                case 4:
                                    if(sound==0){
                                        midlet.stopgamesound();
                                    }
                                    drawBitmap(g,imggameover,w/2,h/2,3);
                                    break;
                            }
                            
                            // Level score from the grade counts, floored at 0. Example: six
                            // perfects in a row (cbt 2), one wow and one bad give 600 + 600 + 80 -
                            // 100 = 1180.
                            lscore=(cbt*300)+(cperfect*100)+(cwow*80)+(cgreat*50)+(cgood*30)-(cnotgood*50)-(cbad*100);
                            if(lscore<0)
                                lscore=0;
                            // Key images are drawn only during play. A lane shows its pressed
                            // image while its code is a press (1 to 9), and the idle image when
                            // released (10 and above) or idle.
                            if(go==2){
                                if(sound==0){
                                    // While sound is on, playgamesound is called on every play
                                    // frame.
                                    midlet.playgamesound();
                                }
                                for(int i=0;i<4;i++){
                                    if((dir[i]>0)&&(dir[i]<10)){
                                        drawBitmap(g,imgkey[i][1],keyx[i],keyy,20);
                                    }
                                    else{
                                        drawBitmap(g,imgkey[i][0],keyx[i],keyy,20);
                                    }
                                }
                            }
                            
                            // The bar frame is centred at the top; the fill sits 7 pixels in and
                            // 12 down.
                            drawBitmap(g,bar1,w/2-bar1.getWidth()/2,0,20);
                            // The fill width is rm - 5*miss percent of bar2's width: with rm 62
                            // and 4 misses, 42 percent. Above 100 percent it is clipped to full
                            // width. At 0 or below nothing is drawn and go becomes 4, game over.
                            if(((bar2.getWidth()*(rm-(miss*5)))/100)>0){
                                if(((bar2.getWidth()*(rm-(miss*5)))/100)>=bar2.getWidth()){
                                    setClip(g,(w/2-bar1.getWidth()/2)+7,12,bar2.getWidth(),bar2.getHeight());
                                }
                                else{
                                    setClip(g,(w/2-bar1.getWidth()/2)+7,12,((bar2.getWidth()*(rm-(miss*5)))/100),bar2.getHeight());
                                }
                            }
                            else{
                                setClip(g,(w/2-bar1.getWidth()/2)+7,12,0,bar2.getHeight());
                                go=4;
                            }
                            drawBitmap(g,bar2,(w/2-bar1.getWidth()/2)+7,12,20);
                            restoreSetClip(g);
                            doSetColorRgb(215, 15, 35);
                            paint.setTextSize(fontsize*2);
                            paint.setTextAlign(Paint.Align.CENTER);
                            // Shows the total so far plus this level's running score under the
                            // bar, at double font size.
                            g.drawText(((score+lscore)+""),w/2,bar1.getHeight()+fontsize*2,paint);
                            break;
                        // Scorecards after a level end (13) or a game over (14). They list this
                        // level's count of each grade.
                        case 13:
                        case 14:
                            drawBitmap( g,menubg, 0, h, 36);
                            drawBitmap(g,btn2, (w / 2), menusy, 17);
                            paint.setTextAlign(Paint.Align.CENTER);
                            doSetColorRgb(215, 15, 35);
                            paint.setTextSize(fontsize);
                            g.drawText("SCORECARD",w/2,menusy+btn2.getHeight()/2+fontsize/2+tpfh,paint);
                            paint.setTextSize(fontsize);
                            doSetColorRgb(10, 65, 240);
                            // Winner through Lame are the labels for perfect, wow, great, good,
                            // ok, not good and bad, in that order, one per 27-pixel row.
                            g.drawText("Winner : "+cperfect,w/2,menusy+btn2.getHeight()+fontsize/2+(fontsize+5)*1, paint);
                            g.drawText("Rocking : "+cwow,w/2,menusy+btn2.getHeight()+fontsize/2+(fontsize+5)*2, paint);
                            g.drawText("Awesome : "+cgreat,w/2,menusy+btn2.getHeight()+fontsize/2+(fontsize+5)*3, paint);
                            g.drawText("Hot : "+cgood,w/2,menusy+btn2.getHeight()+fontsize/2+(fontsize+5)*4, paint);
                            g.drawText("Smokin : "+cok,w/2,menusy+btn2.getHeight()+fontsize/2+(fontsize+5)*5, paint);
                            g.drawText("Cool : "+cnotgood,w/2,menusy+btn2.getHeight()+fontsize/2+(fontsize+5)*6, paint);
                            g.drawText("Lame : "+cbad,w/2,menusy+btn2.getHeight()+fontsize/2+(fontsize+5)*7, paint);
                            break;
                        // Starts a level: playagain loads it, and levelchange 0 begins the Ready
                        // phase on the next frame.
                        case 20:
                            playagain();
                            levelchange=0;
                            break;
                        // End menus show the combo bonus and the total, which already includes
                        // this level after the touch that left the playfield.
                        case 23:
                        case 24:
                            drawBitmap( g,menubg, 0, h, 36);
                            drawBitmap(g,btn2, (w / 2), menusy, 17);
                            paint.setTextAlign(Paint.Align.CENTER);
                            doSetColorRgb(215, 15, 35);
                            paint.setTextSize(fontsize);
                            g.drawText("SCORECARD",w/2,menusy+btn2.getHeight()/2+fontsize/2+tpfh,paint);
                            doSetColorRgb(10, 65, 240);
                            paint.setTextSize(fontsize);
                            g.drawText("COMBO BONUS : "+(cbt*300),w/2,h/2,paint);
                            g.drawText("TOTAL SCORE : "+(score),w/2,(h/2)+fontsize+10,paint);
                            paint.setTextSize(fontsize);
                            paintMenu(g,tpmenu, selectIndex, overy);
                            break;
                    }
                    break;
            }

    }

	/**
	 * Enters score into the top-five list if it beats the fifth entry, then saves. Example: with
	 * 900, 700, 500, 300, 100 and a score of 400, the fifth entry becomes 400 and one pass swaps
	 * it above 300. Every entry must parse as an integer, or Integer.parseInt throws
	 * NumberFormatException.
	 */
	void checktopscore(){
		if(Integer.parseInt(midlet.topscore1[4])<score){
			midlet.topscore1[4] = ""+score;
			for(int i=0; i<midlet.topscore1.length;i++){
				int xch1=0;
				// Descending bubble sort. Each pass lets the new entry climb one place, and a pass
				// with no swap ends the sort.
				for(int j=0; j<midlet.topscore1.length-i-1;j++){
					if(Integer.parseInt(midlet.topscore1[j])<Integer.parseInt(midlet.topscore1[j+1])){
						String temp  = midlet.topscore1[j];
						midlet.topscore1[j]=midlet.topscore1[j+1];
						midlet.topscore1[j+1]=temp;
						xch1++;
					}
				}
				if(xch1==0)break;
			}
			// top5score is rebuilt as the five scores joined by |, for example
			// 900|700|500|400|300.
			midlet.top5score ="";
			for(int i=0; i<midlet.topscore1.length;i++){
				if (i<midlet.topscore1.length-1)
					midlet.top5score +=midlet.topscore1[i]+"|";
				else
					midlet.top5score +=midlet.topscore1[i];
			}

		}
		// Saves whether or not the list changed.
		midlet.savedata();
	}
	
	/**
	 * Draws a vertical list of buttons starting at y, at menuspace steps, and highlights focus.
	 * With menusy 145 the third item's button top is at 235. A focus of -1 highlights nothing.
	 */
	public void paintMenu(Canvas g, String s[], int focus,int y){
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(fontsize); 
		for (int i = 0; i < s.length; i++) {
			if(i==focus){
				drawBitmap(g,btn2,w/2,y+menuspace*i,17);
				doSetColorRgb(215, 15, 35);
				// The text is centred on the button's middle using btn2's height for both looks,
				// then raised by tpfh.
				g.drawText(s[i], w/2,menuspace*i+y+btn2.getHeight()/2+fontsize/2+tpfh, paint);
			}else{
				drawBitmap(g,btn1,w/2,y+menuspace*i,17);
				doSetColorRgb(10, 65, 240);
				g.drawText(s[i], w/2,menuspace*i+y+btn2.getHeight()/2+fontsize/2+tpfh, paint);
			} 
		}
    }
	/**
	 * Draws lines centred on x. Line i's baseline is y + (i + 1) * spaceh, so the first line sits
	 * one spacing below y.
	 */
	public void paintString(Canvas g, String s[], int x,int y,int spaceh){
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < s.length; i++) 
			g.drawText(s[i], x,i*spaceh+y+spaceh, paint);
	}
	
	
	/**
	 * Draws b nested rectangles around img's area, the first 5 pixels out, each following one a
	 * pixel larger on every side.
	 */
	void drawoutline(Canvas g, Bitmap img,int x,int y, int b){
		doSetColorRgb(255, 196, 10);
		for(int i=0; i<b;i++){
			drawRect(g,x-5-i, y-5-i, img.getWidth()+10+i*2, img.getHeight()+10+i*2);
		}
	}
	
	/**
	 * Touch handling only records intent: ACTION_DOWN decides what is under the finger, ACTION_UP
	 * acts on it, and paint shows the result. Touches outside 0..w by 0..h are ignored, and every
	 * event is consumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x=event.getX(), y=event.getY();
		if(x>=0 && x<=w && y>=0 && y<=h){
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					switch (ingame) {
					case 0:
						switch (introState) {
						// Picker. A touch on the Start button, live only with two picks, arms
						// startslt. Otherwise the portrait under the finger becomes selectIndex; a
						// touch on neither leaves selectIndex unchanged.
						case 20:
							tpx = (int)x;
							// Rect.isPointInRect takes the point, then left, top, width and
							// height. Menu rows are hit-tested as bands btn1 wide and menuspace
							// tall.
							if(cman==2 && Rect.isPointInRect(x, y,w/2-btn1.getWidth()/2, 
									starty, btn1.getWidth(),menuspace)){
								startslt=0;
								break;
							}
							// The first portrait that contains the point wins, and the loop stops
							// there.
							for(int i=0; i<photox.length;i++){
								if(Rect.isPointInRect(x, y, photox[i], photoy[i], photow, photoh)){
									selectIndex =i;
									break;
								}
							}
							break;
						// The sound question buttons start at soundy.
						case 110:
							for (int i = 0; i < menuItems4.length; i++) {
								if(Rect.isPointInRect(x, y,w/2-btn1.getWidth()/2, 
										soundy+menuspace*i, btn1.getWidth(),menuspace)){
									selectIndex =i;
									break;
								}
							}
							break;

						// Main menu rows start at menusy.
						case 2:
							for (int i = 0; i < menuItems.length; i++) {
								if(Rect.isPointInRect(x, y,w/2-btn1.getWidth()/2, 
										menusy+menuspace*i, btn1.getWidth(),menuspace)){
									selectIndex =i;
									break;
								}
							}
							break;

						// The pause menu and the track list both hold four entries starting one
						// row below menusy, so one hit test serves both.
						case 3:case 10:
							for (int i = 0; i < menuItems2.length; i++) {
								if(Rect.isPointInRect(x, y,w/2-btn1.getWidth()/2, 
									menusy+menuspace+menuspace*i, btn1.getWidth(),menuspace)){
									selectIndex =i;
									break;
								}
							}
							break;
						}
						break;
					case 1:
						switch (levelchange) {
						case 23:case 24:
							// End-menu rows start at overy.
							for (int i = 0; i < tpmenu.length; i++) {
								if(Rect.isPointInRect(x, y, w/2-btn1.getWidth()/2, 
										overy+menuspace*i, btn1.getWidth(),menuspace)){
									selectIndex =i;
									break;
								}
							}
							break;
						case 0:
							switch (go) {
							// During play, a touch on key i writes lane i's press code. A
							// touch-down sets at most the one key under the finger.
							case 2:
								// pressed direction keys
								for (int i = 0; i < keyx.length; i++) {
									// Every key uses the first key's image size as its hit box.
									if(Rect.isPointInRect(x, y,keyx[i],keyy,imgkey[0][0].getWidth(),imgkey[0][0].getHeight())){
										switch (i) {
										case 1:
											dir[i] = 8;
											break;
										case 0:
											dir[i] = 4;
											break;
										case 2:
											dir[i] = 2;
											break;
										case 3:
											dir[i] = 6;
											break;
										}
									}
								}
								break;
							}
							break;
						}
						break;
					}
					break;
				// ACTION_UP carries out whatever ACTION_DOWN selected and then usually clears
				// selectIndex.
				case MotionEvent.ACTION_UP:
					switch (ingame) {
					case 0:
						switch (introState) {
						case 110:
							switch (selectIndex) {
							case 0:
								// Yes: sound on and menu music started. Any exception from
								// starting playback is ignored, so the intro still follows.
								sound = 0;
								try {
									midlet.playsound1();
								} catch (Exception e) {}
								introState = 1;
								break;
							case 1:
								// No: the Sound Off label is what later frames read back to keep
								// sound muted.
								sound = 1;
								menuItems[2]="Sound Off";
								introState = 1;
								break;
							}
							break;
						// Any touch-up on the intro moves on to the cleanup state.
						case 1:
							selectIndex = -1;
							introState = 1110;
							break;

						case 10:
							// Ignored until a track row has been touched.
							if(selectIndex<0)break;
							// Choosing a track resets the picker: no characters picked and Start
							// hidden. Menu item 0 goes back to Start Game, so the main menu no
							// longer offers Continue.
							cdman1=0;
							cdman2=0;
							for(int i=0;i<mans.length;i++){
								mans[i]=0;
							}
							midlet.musicslt = selectIndex;
							menuItems[0] = "Start Game";
							selectIndex = -1;
							cman =0;
							startslt = -1;
							introState = 20;
							break;
						case 20:
							// Before Start is armed, a touch-up toggles the touched portrait.
							// Picking fills the first empty dancer slot (cdman1 first) as long as
							// fewer than two are picked; unpicking clears whichever slot held that
							// character.
							if(startslt == -1){
								if(selectIndex<0)break;
								if(mans[selectIndex]==0){ 
									if(cman<2){
										mans[selectIndex]=1;
										cman++;
										if(cdman1==0){
											cdman1=selectIndex+1;
										}else{
											cdman2=selectIndex+1;
										}
									}
								}else{
									if(cman>0){
										mans[selectIndex]=0;
										cman--;
										if(cdman2==selectIndex+1){
											cdman2=0;
										}
										if(cdman1==selectIndex+1){
											cdman1=0;
										}
									}
								}
								selectIndex = -1;
								break;
							}
							// Starting play pauses the menu music and marks a fresh run
							// (continuest 0). It then hands over to levelchange 20, which loads
							// level 1 on the next frame.
							if(midlet.sound1.isPlaying()){
								midlet.sound1.pause();
								midlet.sound1pst=0;
							}
							midlet.continuest=0;
							levelgame = 1;
							levelchange =20;
							ingame = 1;
							break;

						case 2:
							if(selectIndex<0){
								selectIndex = -1;
								break;
							}
								
							// Entry 0 opens the track list for a new game, or resumes the paused
							// game when the label reads Continue.
							if(selectIndex==0){
								if(menuItems[0].equals("Start Game")){
									selectIndex = -1;
									introState = 10;
								}else{
									midlet.continuest=1;
									ingame =1;
								}
							}else if(selectIndex==2){
								// Entry 2 toggles sound and its label together. paint reads the
								// label back, so the two must stay in step.
								if(menuItems[2].equals("Sound On")){
									sound =1;
									menuItems[2] = "Sound Off";
									try {
										midlet.sound1.pause();
										midlet.sound1pst=0;
									} catch (Exception e) {}
								}else{
									sound =0;
									menuItems[2] = "Sound On";
									midlet.playsound1();
								}
								
							} else if(selectIndex == menuItems.length-1){
								// The last entry (Exit) calls the activity's onDestroy directly.
								midlet.onDestroy();
							}else{
								// Entries 1, 3, 4 and 5 open introState 11, 13, 14 and 15. Entry 4
								// first starts the global score download on a worker thread.
								if(selectIndex==4){
									doGetAction(0);
								}
								introState = selectIndex+10;
								switch (introState) {
								case 11:
									// The instructions start below the clip when they need
									// scrolling, or at the top when they fit.
									if(clipy+InstructionsInfo.length*fontsize2>clipy+cliph){
										tpy = cliph;
									}else{
										tpy = 0;
									}
									break;
								}
								
							}
							selectIndex = -1;
							break;

						// Pause menu. Continue resumes with all play state intact, and New Game
						// goes to the track list. Main menu returns to the main menu, whose item 0
						// still reads Continue.
						case 3:
							switch (selectIndex) {
							case 0:
								midlet.continuest=1;
								ingame =1;
								break;
								
							case 1:
								introState =10;
								break;
								
							case 2:
								introState = 2;
								break;
								
							case 3:
								midlet.onDestroy();
								break;
							}
							selectIndex = -1;
							break;
						}
						break;
					case 1:
						switch (levelchange) {
						// Leaving a scorecard picks the follow-up menu. After a health loss (14)
						// or the last level the run is over, so the top-five list is updated and
						// Main Menu and Submit Score are offered; otherwise only Continue is
						// offered, leading to the next level. levelchange then moves from 13 to 23
						// or from 14 to 24.
						case 13: case 14:
							selectIndex = -1;
							if(levelchange==14){
								overd =1;
								checktopscore();
								tpmenu = new String[menuItems6.length];
								for(int i=0; i<tpmenu.length;i++){
									tpmenu[i] = menuItems6[i];
								}
							}else{
								if(levelgame<4){
									overd =0;
									tpmenu = new String[menucontinue.length];
									for(int i=0; i<tpmenu.length;i++){
										tpmenu[i] = menucontinue[i];
									}
								}else{
									overd =1;
									checktopscore();
									tpmenu = new String[menuItems6.length];
									for(int i=0; i<tpmenu.length;i++){
										tpmenu[i] = menuItems6[i];
									}
								}
							}
							levelchange+=10;
							break;

						// After game over, Main Menu restarts the menu music if sound is on. Entry
						// 1 opens the activity's dialog 3.
						case 24:
							switch (selectIndex) {
							case 0:
								if (sound == 0) {
									midlet.playsound1();
								}
								selectIndex = -1;
								menuItems[0] = "Start Game";
								introState = 2;
								ingame = 0;
								break;
							case 1:
								midlet.showDialog(3);
								break;
							}
							selectIndex = -1;
							break;

						case 23:
							switch (selectIndex) {
							case 0:
								// Continue after a level: overd 0 moves on to the next level
								// through levelchange 20, and overd 1 ends the run.
								switch (overd) {
								case 0:
									levelgame++;
									levelchange=20;
									break;
								case 1:
									if (sound == 0) {
										midlet.playsound1();
									}
									menuItems[0] = "Start Game";
									introState = 2;
									ingame = 0;
									break;
								}
								break;
							case 1:
								midlet.showDialog(3);
								break;
							}
							selectIndex = -1;
							break;

						// In play, a touch-up during the end phases banks the level score and
						// opens the matching scorecard: go 3 leads to 13 and go 4 to 14. During
						// active play it turns every press into its release code.
						case 0:
							switch (go) {
							case 3:	case 4:
								// score grows only here, once per level end, because levelchange
								// leaves 0 at the same time.
								score +=lscore;
								levelchange = go+10;
								break;
								
							case 2:
								// mark pressed directions as released
								for(int i=0; i<dir.length;i++){
									// Adding 10 turns a press into its release code, for example 4
									// into 14, which the hold tails check for.
									if(dir[i]>0)dir[i]=dir[i]+10;
								}
								break;
							}
							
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
	 * Back key. Text pages and the track list return to the main menu, and the picker returns to
	 * the track list. During active play (levelchange 0) the game pauses into the pause menu and
	 * keeps its state; other states ignore the key.
	 */
	void KeyBack() {
		switch (ingame) {
		case 0:
			switch (introState) {
			case 10:case 13:case 14:case 15:case 11:
				selectIndex = -1;
				introState = 2;
				break;
			case 20:
				selectIndex = -1;
				introState = 10;
				break;
			default:
				break;
			}
			break;
		case 1:
			switch (levelchange) {
			case 0:
				if (sound == 0) {
					midlet.pausegamesound();
					// The level track is paused and the menu music resumed only when sound is on.
					midlet.playsound1();
				}
				selectIndex = -1;
				// Relabelling item 0 as Continue is what lets the main menu resume this game
				// later.
				menuItems[0] = "Continue";
				introState = 3;
				ingame = 0;
				break;
			}
			break;
		}
	}

	/**
	 * Draws the dancer frames in play. Every per-character table here is indexed by character number
	 * minus one, and each has four entries, so only characters 1 to 4 are valid.
	 */
	
	
	/**
	 * 各コマの女の子の絵を描く
	 * @param g Canvas
	 * @param act 動作のBitmap配列
	 * @param head 頭のBitmap
	 * @param mouth 口のBitmap
	 * @param x X座標
	 * @param y Y座標
	 * @param mantime 動作のコマ番号
	 * @param cdman キャラクター番号(1から)
	 * @param moutht 口の状態(0以外なら3ピクセル下に描く)
	 */
	void drawgirl(Canvas g,Bitmap act[],Bitmap head,
			Bitmap mouth,int x,int y,int mantime,int cdman,int moutht){

		// mantime is the dancer's frame from man1t or man2t. Each case picks a body frame and
		// places the head and mouth from that frame's top-left, which is (x - width/2, y - height)
		// because bodies are anchored at bottom-centre.
		switch(mantime){
		case 0:
		case 2:
		case 4:
		case 6:
		case 8:
			drawBitmap(g, act[0], x, y, 33);
			drawBitmap(g, head,
				x-act[0].getWidth()/2+headx[(cdman-1)][0]
					, y-act[0].getHeight()+heady[(cdman-1)][0], 20);
			if(moutht==0){
				drawBitmap(g, mouth ,
				x-act[0].getWidth()/2+headx[(cdman-1)][0]+mouthx[(cdman-1)]
				, y-act[0].getHeight()+heady[(cdman-1)][0]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
				x-act[0].getWidth()/2+headx[(cdman-1)][0]+mouthx[(cdman-1)]
				, 3+y-act[0].getHeight()+heady[(cdman-1)][0]+mouthy[(cdman-
				1)], 20);
			}
			 
			break;
		case 1:
		case 5:
			drawBitmap(g, act[1], x, y, 33);
			drawBitmap(g, head,
				x-act[1].getWidth()/2+headx[(cdman-1)][1]
					, y-act[1].getHeight()+heady[(cdman-1)][1], 20);
			if(moutht==0){
				drawBitmap(g, mouth ,
						x-act[1].getWidth()/2+headx[(cdman-1)][1]+mouthx[(cdman-1)]
						, y-act[1].getHeight()+heady[(cdman-1)][1]+mouthy[(cdman-1)], 20);
				
			}else{
				drawBitmap(g, mouth ,
					x-act[1].getWidth()/2+headx[(cdman-1)][1]+mouthx[(cdman-1)]
					, 3+y-act[1].getHeight()+heady[(cdman-1)][1]+mouthy[(cdman-1)], 20);
			}
			 
			break;
		case 3:
		case 7:
			drawBitmap(g, act[2], x, y, 33);
			drawBitmap(g, head,
				x-act[2].getWidth()/2+headx[(cdman-1)][2]
					, y-act[2].getHeight()+heady[(cdman-1)][2], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[2].getWidth()/2+headx[(cdman-1)][2]+mouthx[(cdman-1)]
					, y-act[2].getHeight()+heady[(cdman-1)][2]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[2].getWidth()/2+headx[(cdman-1)][2]+mouthx[(cdman-1)]
					, 3+y-act[2].getHeight()+heady[(cdman-1)][2]+mouthy[(cdman-1
					)], 20);
			}
			 
			break;
		case 9:
		case 11:
			// Some poses add a second body piece, placed by fixed offsets scaled by head width
			// over bw, the same way headx and heady were scaled.
			drawBitmap(g, act[3], x, y, 33);
			drawBitmap(g, act[4] ,
				x-act[3].getWidth()/2+head.getWidth()*29/bw[(cdman-1)]
				, y-act[3].getHeight()-head.getWidth()*11/bw[(cdman-
				1)], 20);
			drawBitmap(g, head,
				x-act[3].getWidth()/2+headx[(cdman-1)][3]
					, y-act[3].getHeight()+heady[(cdman-1)][3], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[3].getWidth()/2+headx[(cdman-1)][3]+mouthx[(cdman-1)]
					, y-act[3].getHeight()+heady[(cdman-1)][3]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[3].getWidth()/2+headx[(cdman-1)][3]+mouthx[(cdman-1)]
					, 3+y-act[3].getHeight()+heady[(cdman-1)][3]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 10:
		case 12:
			// Frames 10 and 12 draw everything 2 pixels higher than frames 9 and 11, giving a
			// small bounce.
			drawBitmap(g, act[3], x, y-2, 33);
			drawBitmap(g, act[5] ,
				x-act[3].getWidth()/2+head.getWidth()*36/bw[(cdman-1)]
				, y-2-act[3].getHeight()-head.getWidth()*21/bw[(cdman-
				1)], 20);
			drawBitmap(g, head,
				x-act[3].getWidth()/2+headx[(cdman-1)][4]
					, y-2-act[3].getHeight()+heady[(cdman-1)][4], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[3].getWidth()/2+headx[(cdman-1)][4]+mouthx[(cdman-1)]
					, y-2-act[3].getHeight()+heady[(cdman-1)][4]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[3].getWidth()/2+headx[(cdman-1)][4]+mouthx[(cdman-1)]
					, 3+y-2-act[3].getHeight()+heady[(cdman-1)][4]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 13:
		case 15:
			drawBitmap(g, act[6], x, y, 33);
			drawBitmap(g, act[7] ,
				x-act[6].getWidth()/2-head.getWidth()*1/bw[(cdman-1)]
				, y-act[6].getHeight()-head.getWidth()*12/bw[(cdman-
				1)], 20);
			drawBitmap(g, head,
				x-act[6].getWidth()/2+headx[(cdman-1)][5]
					, y-act[6].getHeight()+heady[(cdman-1)][5], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[6].getWidth()/2+headx[(cdman-1)][5]+mouthx[(cdman-1)]
					, y-act[6].getHeight()+heady[(cdman-1)][5]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[6].getWidth()/2+headx[(cdman-1)][5]+mouthx[(cdman-1)]
					, 3+y-act[6].getHeight()+heady[(cdman-1)][5]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 14:
		case 16:
			drawBitmap(g, act[6], x, y-2, 33);
			drawBitmap(g, act[8] ,
				x-act[6].getWidth()/2-head.getWidth()*7/bw[(cdman-1)]
				, y-2-act[6].getHeight()-head.getWidth()*20/bw[(cdman-
				1)], 20);
			drawBitmap(g, head,
				x-act[6].getWidth()/2+headx[(cdman-1)][6]
					, y-2-act[6].getHeight()+heady[(cdman-1)][6], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[6].getWidth()/2+headx[(cdman-1)][6]+mouthx[(cdman-1)]
					, y-2-act[6].getHeight()+heady[(cdman-1)][6]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[6].getWidth()/2+headx[(cdman-1)][6]+mouthx[(cdman-1)]
					, 3+y-2-act[6].getHeight()+heady[(cdman-1)][6]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 17:
		case 21:
		case 25:
			drawBitmap(g, act[9], x, y, 33);
			drawBitmap(g, head,
				x-act[9].getWidth()/2+headx[(cdman-1)][7]
					, y-act[9].getHeight()+heady[(cdman-1)][7], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[9].getWidth()/2+headx[(cdman-1)][7]+mouthx[(cdman-1)]
					, y-act[9].getHeight()+heady[(cdman-1)][7]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[9].getWidth()/2+headx[(cdman-1)][7]+mouthx[(cdman-1)]
					, 3+y-act[9].getHeight()+heady[(cdman-1)][7]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 18:
		case 22:
			drawBitmap(g, act[10], x, y, 33);
			drawBitmap(g, act[11] ,
				x-act[10].getWidth()/2+head.getWidth()*26/bw[(cdman-1)]
				, y-act[10].getHeight()-head.getWidth()*14/bw[(cdman
				-1)], 20);
			drawBitmap(g, head,
				x-act[10].getWidth()/2+headx[(cdman-1)][8]
					, y-act[10].getHeight()+heady[(cdman-1)][8], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[10].getWidth()/2+headx[(cdman-1)][8]+mouthx[(cdman-1)]
					, y-act[10].getHeight()+heady[(cdman-1)][8]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[10].getWidth()/2+headx[(cdman-1)][8]+mouthx[(cdman-1)]
					, 3+y-act[10].getHeight()+heady[(cdman-1)][8]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 19:
		case 23:
			drawBitmap(g, act[12], x, y, 33);
			drawBitmap(g, head,
				x-act[12].getWidth()/2+headx[(cdman-1)][9]
					, y-act[12].getHeight()+heady[(cdman-1)][9], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[12].getWidth()/2+headx[(cdman-1)][9]+mouthx[(cdman-
					1)], y-act[12].getHeight()+heady[(cdman-1)][9]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[12].getWidth()/2+headx[(cdman-1)][9]+mouthx[(cdman-
					1)], 3+y-act[12].getHeight()+heady[(cdman-1)][9]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 20:
		case 24:
			// Here the extra piece is drawn before the body, so the body covers it where they
			// overlap.
			drawBitmap(g, act[14] ,
				x-act[13].getWidth()/2+head.getWidth()*15/bw[(cdman-1)]
				, y-act[13].getHeight()-head.getWidth()*11/bw[(cdman-
				1)], 20);
			drawBitmap(g, act[13], x, y, 33);
			drawBitmap(g, head,
				x-act[13].getWidth()/2+headx[(cdman-1)][10]
					, y-act[13].getHeight()+heady[(cdman-1)][10], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[13].getWidth()/2+headx[(cdman-1)][10]+mouthx[(cdman-
					1)], y-act[13].getHeight()+heady[(cdman-1)][10]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[13].getWidth()/2+headx[(cdman-1)][10]+mouthx[(cdman-
					1)], 3+y-act[13].getHeight()+heady[(cdman-1)][10]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 26:
		case 28:
			drawBitmap(g, act[15], x, y, 33);
			drawBitmap(g, head,
				x-act[15].getWidth()/2+headx[(cdman-1)][11]
					, y-act[15].getHeight()+heady[(cdman-1)][11], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[15].getWidth()/2+headx[(cdman-1)][11]+mouthx[(cdman-
					1)], y-act[15].getHeight()+heady[(cdman-1)][11]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[15].getWidth()/2+headx[(cdman-1)][11]+mouthx[(cdman-
					1)], 3+y-act[15].getHeight()+heady[(cdman-1)][11]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 27:
		case 29:
			drawBitmap(g, act[16], x, y, 33);
			drawBitmap(g, head,
				x-act[16].getWidth()/2+headx[(cdman-1)][12]
					, y-act[16].getHeight()+heady[(cdman-1)][12], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[16].getWidth()/2+headx[(cdman-1)][12]+mouthx[(cdman-
					1)], y-act[16].getHeight()+heady[(cdman-1)][12]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[16].getWidth()/2+headx[(cdman-1)][12]+mouthx[(cdman-
					1)], 3+y-act[16].getHeight()+heady[(cdman-1)][12]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 30:
		case 32:
			drawBitmap(g, act[17], x, y, 33);
			drawBitmap(g, head,
				x-act[17].getWidth()/2+headx[(cdman-1)][13]
					, y-act[17].getHeight()+heady[(cdman-1)][13], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[17].getWidth()/2+headx[(cdman-1)][13]+mouthx[(cdman-
					1)], y-act[17].getHeight()+heady[(cdman-1)][13]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[17].getWidth()/2+headx[(cdman-1)][13]+mouthx[(cdman-
					1)], 3+y-act[17].getHeight()+heady[(cdman-1)][13]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 31:
		case 33:
			drawBitmap(g, act[18], x, y, 33);
			drawBitmap(g, head,
				x-act[18].getWidth()/2+headx[(cdman-1)][14]
					, y-act[18].getHeight()+heady[(cdman-1)][14], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[18].getWidth()/2+headx[(cdman-1)][14]+mouthx[(cdman-
					1)], y-act[18].getHeight()+heady[(cdman-1)][14]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[18].getWidth()/2+headx[(cdman-1)][14]+mouthx[(cdman-
					1)], 3+y-act[18].getHeight()+heady[(cdman-1)][14]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 34:
		case 36:
		case 38:
			drawBitmap(g, act[19], x, y, 33);
			drawBitmap(g, head,
				x-act[19].getWidth()/2+headx[(cdman-1)][15]
					, y-act[19].getHeight()+heady[(cdman-1)][15], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[19].getWidth()/2+headx[(cdman-1)][15]+mouthx[(cdman-
					1)], y-act[19].getHeight()+heady[(cdman-1)][15]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[19].getWidth()/2+headx[(cdman-1)][15]+mouthx[(cdman-
					1)], 3+y-act[19].getHeight()+heady[(cdman-1)][15]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 35:
		case 37:
			drawBitmap(g, act[20], x, y, 33);
			drawBitmap(g, head,
				x-act[20].getWidth()/2+headx[(cdman-1)][16]
					, y-act[20].getHeight()+heady[(cdman-1)][16], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[20].getWidth()/2+headx[(cdman-1)][16]+mouthx[(cdman-
					1)], y-act[20].getHeight()+heady[(cdman-1)][16]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[20].getWidth()/2+headx[(cdman-1)][16]+mouthx[(cdman-
					1)], 3+y-act[20].getHeight()+heady[(cdman-1)][16]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 39:
		case 41:
		case 43:
			drawBitmap(g, act[21], x, y, 33);
			drawBitmap(g, head,
				x-act[21].getWidth()/2+headx[(cdman-1)][17]
					, y-act[21].getHeight()+heady[(cdman-1)][17], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[21].getWidth()/2+headx[(cdman-1)][17]+mouthx[(cdman-
					1)], y-act[21].getHeight()+heady[(cdman-1)][17]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[21].getWidth()/2+headx[(cdman-1)][17]+mouthx[(cdman-
					1)], 3+y-act[21].getHeight()+heady[(cdman-1)][17]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 40:
		case 42:
			drawBitmap(g, act[22], x, y, 33);
			drawBitmap(g, head,
				x-act[22].getWidth()/2+headx[(cdman-1)][18]
					, y-act[22].getHeight()+heady[(cdman-1)][18], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[22].getWidth()/2+headx[(cdman-1)][18]+mouthx[(cdman-
					1)], y-act[22].getHeight()+heady[(cdman-1)][18]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[22].getWidth()/2+headx[(cdman-1)][18]+mouthx[(cdman-
					1)], 3+y-act[22].getHeight()+heady[(cdman-1)][18]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		}
	
	}

    // Draws the body frame picked by mantime, then the head and mouth on it; some frames add an
    // overlay bitmap. In every frame a non-zero moutht moves the mouth 3 pixels down.
    void drawman(Canvas g, Bitmap[] act, Bitmap head, Bitmap mouth, int x, int y, int mantime, int cdman, int moutht) {

        // Every mantime from 0 to 43 maps to one body frame; a value outside that range draws
        // nothing. Head and mouth are placed from the body's top-left corner, worked out from the
        // bottom-centre anchor.
        switch (mantime) {
            case 0:
            case 2:
            case 4:
            case 6:
            case 8: {
                drawBitmap(g, act[0], x, y, 33);
                // Example: a body frame 60 wide and 150 tall at x 120, y 435 has its top-left at
                // (90, 285). A headx of 2 and a heady of -70 then put the head's top-left at (92,
                // 215).
                drawBitmap(g, head, x - act[0].getWidth() / 2 + headx[cdman - 1][0], y - act[0].getHeight() + heady[cdman - 1][0], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[0].getWidth() / 2 + headx[cdman - 1][0] + mouthx[cdman - 1], y - act[0].getHeight() + heady[cdman - 1][0] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[0].getWidth() / 2 + headx[cdman - 1][0] + mouthx[cdman - 1], y - act[0].getHeight() + heady[cdman - 1][0] + mouthy[cdman - 1] + 3, 20);

                }
            }
            break;
            case 1:
            case 5: {
                drawBitmap(g, act[1], x, y, 33);
                drawBitmap(g, head, x - act[1].getWidth() / 2 + headx[cdman - 1][1], y - act[1].getHeight() + heady[cdman - 1][1], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[1].getWidth() / 2 + headx[cdman - 1][1] + mouthx[cdman - 1], y - act[1].getHeight() + heady[cdman - 1][1] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[1].getWidth() / 2 + headx[cdman - 1][1] + mouthx[cdman - 1], y - act[1].getHeight() + heady[cdman - 1][1] + mouthy[cdman - 1] + 3, 20);
                }
            }
            break;
            case 3:
            case 7: {
                drawBitmap(g, act[2], x, y, 33);
                drawBitmap(g, head, x - act[2].getWidth() / 2 + headx[cdman - 1][2], y - act[2].getHeight() + heady[cdman - 1][2], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[2].getWidth() / 2 + headx[cdman - 1][2] + mouthx[cdman - 1], y - act[2].getHeight() + heady[cdman - 1][2] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[2].getWidth() / 2 + headx[cdman - 1][2] + mouthx[cdman - 1], y - act[2].getHeight() + heady[cdman - 1][2] + mouthy[cdman - 1] + 3, 20);

                }
            }
            break;
            case 9:
            case 11: {
                drawBitmap(g, act[3], x, y, 33);
                drawBitmap(g, head, x - act[3].getWidth() / 2 + headx[cdman - 1][3], y - act[3].getHeight() + heady[cdman - 1][3], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[3].getWidth() / 2 + headx[cdman - 1][3] + mouthx[cdman - 1], y - act[3].getHeight() + heady[cdman - 1][3] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[3].getWidth() / 2 + headx[cdman - 1][3] + mouthx[cdman - 1], y - act[3].getHeight() + heady[cdman - 1][3] + mouthy[cdman - 1] + 3, 20);
                }
                // In poses with an extra piece, the piece is drawn last, over the head, at an
                // offset scaled by head width over bw.
                drawBitmap(g, act[4], x - act[3].getWidth() / 2 + head.getWidth() * 36 / bw[cdman - 1], y - act[3].getHeight() - head.getWidth() * 21 / bw[cdman - 1], 20);
            }
            break;
            case 10:
            case 12: {
                drawBitmap(g, act[5], x, y, 33);
                drawBitmap(g, head, x - act[5].getWidth() / 2 + headx[cdman - 1][4], y - act[5].getHeight() + heady[cdman - 1][4], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[5].getWidth() / 2 + headx[cdman - 1][4] + mouthx[cdman - 1], y - act[5].getHeight() + heady[cdman - 1][4] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[5].getWidth() / 2 + headx[cdman - 1][4] + mouthx[cdman - 1], y - act[5].getHeight() + heady[cdman - 1][4] + mouthy[cdman - 1] + 3, 20);
                }
                drawBitmap(g, act[6], x - act[5].getWidth() / 2 + head.getWidth() * 25 / bw[cdman - 1], y - act[5].getHeight() - head.getWidth() * 17 / bw[cdman - 1], 20);
            }
            break;
            case 13:
            case 15: {
                drawBitmap(g, act[7], x, y, 33);
                drawBitmap(g, head, x - act[7].getWidth() / 2 + headx[cdman - 1][5], y - act[7].getHeight() + heady[cdman - 1][5], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[7].getWidth() / 2 + headx[cdman - 1][5] + mouthx[cdman - 1], y - act[7].getHeight() + heady[cdman - 1][5] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[7].getWidth() / 2 + headx[cdman - 1][5] + mouthx[cdman - 1], y - act[7].getHeight() + heady[cdman - 1][5] + mouthy[cdman - 1] + 3, 20);

                }
                drawBitmap(g, act[8], x - act[7].getWidth() / 2 - head.getWidth() * 9 / bw[cdman - 1], y - act[7].getHeight() - head.getWidth() * 23 / bw[cdman - 1], 20);

            }
            break;
            case 14:
            case 16: {
                // In frames 14 and 16 only the body moves up 2 pixels; head and mouth keep the
                // unshifted y.
                drawBitmap(g, act[9], x, y - 2, 33);
                drawBitmap(g, head, x - act[9].getWidth() / 2 + headx[cdman - 1][6], y - act[9].getHeight() + heady[cdman - 1][6], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[9].getWidth() / 2 + headx[cdman - 1][6] + mouthx[cdman - 1], y - act[9].getHeight() + heady[cdman - 1][6] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[9].getWidth() / 2 + headx[cdman - 1][6] + mouthx[cdman - 1], y - act[9].getHeight() + heady[cdman - 1][6] + mouthy[cdman - 1] + 3, 20);

                }
                drawBitmap(g, act[10], x - act[9].getWidth() / 2 + head.getWidth() * 5 / bw[cdman - 1], y - act[9].getHeight() - head.getWidth() * 18 / bw[cdman - 1], 20);

            }
            break;
            case 17:
            case 19:
            case 21:
            case 23:
            case 25: {
                drawBitmap(g, act[11], x, y, 33);
                drawBitmap(g, head, x - act[11].getWidth() / 2 + headx[cdman - 1][7], y - act[11].getHeight() + heady[cdman - 1][7], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[11].getWidth() / 2 + headx[cdman - 1][7] + mouthx[cdman - 1], y - act[11].getHeight() + heady[cdman - 1][7] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[11].getWidth() / 2 + headx[cdman - 1][7] + mouthx[cdman - 1], y - act[11].getHeight() + heady[cdman - 1][7] + mouthy[cdman - 1] + 3, 20);
                }
            }
            break;
            case 18:
            case 22: {
                drawBitmap(g, act[12], x, y, 33);
                drawBitmap(g, head, x - act[12].getWidth() / 2 + headx[cdman - 1][8], y - act[12].getHeight() + heady[cdman - 1][8], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[12].getWidth() / 2 + headx[cdman - 1][8] + mouthx[cdman - 1], y - act[12].getHeight() + heady[cdman - 1][8] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[12].getWidth() / 2 + headx[cdman - 1][8] + mouthx[cdman - 1], y - act[12].getHeight() + heady[cdman - 1][8] + mouthy[cdman - 1] + 3, 20);

                }
                drawBitmap(g, act[13], x - act[12].getWidth() / 2 + head.getWidth() * 35 / bw[cdman - 1], y - act[12].getHeight() - head.getWidth() * 10 / bw[cdman - 1], 20);
            }
            break;
            case 20:
            case 24: {
                drawBitmap(g, act[14], x, y, 33);
                drawBitmap(g, head, x - act[14].getWidth() / 2 + headx[cdman - 1][9], y - act[14].getHeight() + heady[cdman - 1][9], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[14].getWidth() / 2 + headx[cdman - 1][9] + mouthx[cdman - 1], y - act[14].getHeight() + heady[cdman - 1][9] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[14].getWidth() / 2 + headx[cdman - 1][9] + mouthx[cdman - 1], y - act[14].getHeight() + heady[cdman - 1][9] + mouthy[cdman - 1] + 3, 20);

                }
                drawBitmap(g, act[15], x - act[14].getWidth() / 2 + head.getWidth() * 13 / bw[cdman - 1], y - act[14].getHeight() - head.getWidth() * 10 / bw[cdman - 1], 20);
            }
            break;
            case 26:
            case 28: {
                drawBitmap(g, act[16], x, y, 33);
                drawBitmap(g, head, x - act[16].getWidth() / 2 + headx[cdman - 1][10], y - act[16].getHeight() + heady[cdman - 1][10], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[16].getWidth() / 2 + headx[cdman - 1][10] + mouthx[cdman - 1], y - act[16].getHeight() + heady[cdman - 1][10] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[16].getWidth() / 2 + headx[cdman - 1][10] + mouthx[cdman - 1], y - act[16].getHeight() + heady[cdman - 1][10] + mouthy[cdman - 1] + 3, 20);
                }
            }
            break;
            case 27:
            case 29: {
                drawBitmap(g, act[17], x, y, 33);
                drawBitmap(g, head, x - act[17].getWidth() / 2 + headx[cdman - 1][11], y - act[17].getHeight() + heady[cdman - 1][11], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[17].getWidth() / 2 + headx[cdman - 1][11] + mouthx[cdman - 1], y - act[17].getHeight() + heady[cdman - 1][11] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[17].getWidth() / 2 + headx[cdman - 1][11] + mouthx[cdman - 1], y - act[17].getHeight() + heady[cdman - 1][11] + mouthy[cdman - 1] + 3, 20);

                }
            }
            break;
            case 30:
            case 32: {
                drawBitmap(g, act[18], x, y, 33);
                drawBitmap(g, head, x - act[18].getWidth() / 2 + headx[cdman - 1][12], y - act[18].getHeight() + heady[cdman - 1][12], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[18].getWidth() / 2 + headx[cdman - 1][12] + mouthx[cdman - 1], y - act[18].getHeight() + heady[cdman - 1][12] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[18].getWidth() / 2 + headx[cdman - 1][12] + mouthx[cdman - 1], y - act[18].getHeight() + heady[cdman - 1][12] + mouthy[cdman - 1] + 3, 20);

                }
            }
            break;
            case 31:
            case 33: {
                drawBitmap(g, act[19], x, y, 33);
                drawBitmap(g, head, x - act[19].getWidth() / 2 + headx[cdman - 1][13], y - act[19].getHeight() + heady[cdman - 1][13], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[19].getWidth() / 2 + headx[cdman - 1][13] + mouthx[cdman - 1], y - act[19].getHeight() + heady[cdman - 1][13] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[19].getWidth() / 2 + headx[cdman - 1][13] + mouthx[cdman - 1], y - act[19].getHeight() + heady[cdman - 1][13] + mouthy[cdman - 1] + 3, 20);

                }
            }
            break;
            case 34:
            case 36:
            case 38: {
                drawBitmap(g, act[20], x, y, 33);
                drawBitmap(g, head, x - act[20].getWidth() / 2 + headx[cdman - 1][14], y - act[20].getHeight() + heady[cdman - 1][14], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[20].getWidth() / 2 + headx[cdman - 1][14] + mouthx[cdman - 1], y - act[20].getHeight() + heady[cdman - 1][14] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[20].getWidth() / 2 + headx[cdman - 1][14] + mouthx[cdman - 1], y - act[20].getHeight() + heady[cdman - 1][14] + mouthy[cdman - 1] + 3, 20);

                }
            }
            break;
            case 35:
            case 37: {
                drawBitmap(g, act[21], x, y, 33);
                drawBitmap(g, head, x - act[21].getWidth() / 2 + headx[cdman - 1][15], y - act[21].getHeight() + heady[cdman - 1][15], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[21].getWidth() / 2 + headx[cdman - 1][15] + mouthx[cdman - 1], y - act[21].getHeight() + heady[cdman - 1][15] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[21].getWidth() / 2 + headx[cdman - 1][15] + mouthx[cdman - 1], y - act[21].getHeight() + heady[cdman - 1][15] + mouthy[cdman - 1] + 3, 20);
                }
            }
            break;
            case 39:
            case 41:
            case 43: {
                drawBitmap(g, act[22], x, y, 33);
                drawBitmap(g, head, x - act[22].getWidth() / 2 + headx[cdman - 1][16], y - act[22].getHeight() + heady[cdman - 1][16], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[22].getWidth() / 2 + headx[cdman - 1][16] + mouthx[cdman - 1], y - act[22].getHeight() + heady[cdman - 1][16] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[22].getWidth() / 2 + headx[cdman - 1][16] + mouthx[cdman - 1], y - act[22].getHeight() + heady[cdman - 1][16] + mouthy[cdman - 1] + 3, 20);

                }
            }
            break;
            case 40:
            case 42: {
                drawBitmap(g, act[23], x, y, 33);
                drawBitmap(g, head, x - act[23].getWidth() / 2 + headx[cdman - 1][17], y - act[23].getHeight() + heady[cdman - 1][17], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[23].getWidth() / 2 + headx[cdman - 1][17] + mouthx[cdman - 1], y - act[23].getHeight() + heady[cdman - 1][17] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[23].getWidth() / 2 + headx[cdman - 1][17] + mouthx[cdman - 1], y - act[23].getHeight() + heady[cdman - 1][17] + mouthy[cdman - 1] + 3, 20);

                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Saves the canvas state before clipping, so every setClip must be matched by one
     * restoreSetClip, or later draws stay clipped. Width and height are turned into right and
     * bottom edges.
     */
    public static void setClip(Canvas c, int x, int y, int width, int height) {
        c.save();
        c.clipRect(x, y, x + width, y + height);
    }

    public static void restoreSetClip(Canvas c) {
        c.restore();
    }

    /**
     * Colour setters and shape helpers all go through the shared static paint, so a change here
     * applies to every later draw, text included.
     */
    public static void doSetColorRgb(int r, int g, int b) {
        paint.setColor(Color.rgb(r, g, b));
    }

    /**
     * Sets FILL style on the shared paint. drawRect sets STROKE, and each style stays until the
     * next helper changes it.
     */
    public static void fillRect(Canvas c, int x, int y, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        c.drawRect(x, y, x + width, y + height, paint);
    }

    public static void drawRect(Canvas c, int x, int y, int width, int height) {
        paint.setStyle(Paint.Style.STROKE);
        c.drawRect(x, y, x + width, y + height, paint);

    }

    // Draws bm anchored at (x, y); align combines a horizontal flag (1 center, 4 left, 8 right)
    // with a vertical one (2 center, 16 top, 32 bottom).
    void drawBitmap(Canvas g, Bitmap bm, int x, int y, int align) {
        // Only the alignment sums listed here are handled. 10, for example, is RIGHT|VCENTER: it
        // puts the right edge at x and centres the image vertically on y.
        switch (align) {
            case 20:
                // Align 20 (LEFT|TOP) draws with the top-left at (x, y).
                g.drawBitmap(bm, x, y, paint);
                break;
            case 10:
                g.drawBitmap(bm, x - bm.getWidth(), y - bm.getHeight() / 2, paint);
                break;
            case 33:
                // Align 33 centres the image horizontally on x with its bottom edge on y, the
                // anchor used for dancer bodies.
                g.drawBitmap(bm, x - bm.getWidth() / 2, y - bm.getHeight(), paint);
                break;
            case 40:
                g.drawBitmap(bm, x - bm.getWidth(), y - bm.getHeight(), paint);
                break;
            case 36:
                // Align 36 puts the bottom-left corner at (x, y), as used for full-screen
                // backgrounds at (0, h).
                g.drawBitmap(bm, x, y - bm.getHeight(), paint);
                break;
            case 24:
                g.drawBitmap(bm, x - bm.getWidth(), y, paint);
                break;
            case 3:
                // Align 3 centres the image on (x, y), as used for splash and overlay images.
                g.drawBitmap(bm, x - bm.getWidth() / 2, y - bm.getHeight() / 2, paint);
                break;
            case 17:
                // Align 17 centres the image horizontally with its top edge at y, as used for menu
                // buttons.
                g.drawBitmap(bm, x - bm.getWidth() / 2, y, paint);
                break;
            case 6:
                g.drawBitmap(bm, x, y - bm.getHeight() / 2, paint);
                break;
            // Any other align value draws nothing.
            default:
                break;
        }
    }
	
	 
	/**
	 * Prepares the level given by levelgame: loads its background, sets the speed, clears every
	 * per-level counter and rebuilds the note arrays from the chart. score is kept unless this is
	 * level 1, so totals carry across levels.
	 */
	public void playagain()
	{
		
		// levelgame must be 1 to 4, since bgid has four entries.
		bg = BitmapFactory.decodeResource(midlet.res, bgid[levelgame-1]);	
		// Speed is levelgame + 3: 4 pixels per frame on level 1, 7 on level 4.
		speed=levelgame+4-1;
		// Only level 1 zeroes the running total.
		if (levelgame==1)
		{score=0;}
		
		bgt=0;
		bgt1=0;
		bgt2=0;
		bgtt=0;
		// Dancers stand on y 435 at a quarter and three quarters of the width.
		many=435;
		man1x=w/4;
		man2x=w/4+w/2;
		manlrst=0;
		manlrt=0;
		manleftx=0;
		manrightx=0;
		manmoutht=0;
		lscore=0;
		gc=0;
		cupt=0;
		arrot=0;
		marrtpy=0;
		got=0;
		// Health starts at 50, half the bar.
		rm=50;
		showst=0;
		showstt=0;
		tpcbt=0;
		cbt=0;
		cperfect=0;
		cwow=0;
		cgreat=0;
		cgood=0;
		cok=0;
		cnotgood=0;
		cbad=0;
		tpm=0;
		miss=0;
		go=0;
		man1t=0;
		man2t=0;
		
		int i;
		// Clears the flash, hold and touch state of all four lanes, so no press carries over from
		// the previous level.
		for (i=0;i<lperfect.length;i++)
		{
			lperfect[i]=0;
			lperfectt[i]=0;
			mctpy[i]=0;
			dir[i]=0;
		}
		
		// copy the level's arrow layout into the working arrays
		marrst=new int[marrst1.length];
		// Every note starts again at marrck 0.
		marry=new int[marry1.length];
		marrck=new int[marry1.length];
		for (i=0;i<marrst.length;i++)
		{
			marrst[i]=marrst1[i];
			marry[i]=marry1[i];
			marrck[i]=0;
		}
		
		// Example: a last offset of 2150 with h 800 and a 200-pixel tail gives fd 3150. At speed 4
		// that takes about 788 frames, roughly 79 s at 100 ms per frame.
		fd=marry[marry.length-1]+h+mcarr1.getHeight();
		
	} 
	
	
	
	/**
	 * Runs the score request on a new thread.
	 * 
	 * @param action
	 *            : 0: fetch the global high scores 1: submit the score
	 */
	void doGetAction(int action) {
		// Each call starts a new thread, so the request never blocks drawing; the thread ends when
		// the request finishes.
		new Thread(new SendActionInfo(action)).start();
	}

	/**
	 * Runs one score request chosen by kind. Any exception escaping the request is dropped.
	 */
	class SendActionInfo implements Runnable {
		private int kind;

		public SendActionInfo(int action) {
			this.kind = action;
		}

		@Override
		public void run() {

			sendPostRequest();

		}

		public void sendPostRequest() {
			
			try{
				// kind 0 fetches the global list and kind 1 submits score; any other value does
				// nothing.
				switch (kind) {
				
				
				case 0:
					getscore();
					break;
				//Submit	
				case 1:
					subscore();
					break;
				

				}
				
			} catch (Exception ex) {
				 
			}
		}

	}
 
	/**
	 * Submits the current total score with the player's name and email as query parameters; the
	 * reply body is not read. Whether the request succeeds or fails, the finally block returns to
	 * the main menu, clears subst and shuts the client down.
	 */
	public void subscore() {
		subst=1;
		BufferedReader in = null;
		HttpClient client = null;
		try 
		{
			client = new DefaultHttpClient();
			// URLEncoder.encode(String) uses the platform's default charset. name and email come
			// from the activity.
			HttpGet request = new HttpGet(
					"https://scores.example/backend/scoresubmission.asp?game=PollDance2012&name="+URLEncoder.encode(midlet.name)+"&email="+URLEncoder.encode(midlet.email)+"&score="+score);
			HttpResponse response = client.execute(request);
			HttpEntity entity = response.getEntity();
			InputStream inputStream = entity.getContent();
			in = new BufferedReader(new InputStreamReader(inputStream));
			introState=2;
			subst=0;
		} 
		catch (Exception e)
		{

		} 
		finally
		{
			introState=2;
			subst=0;
			if (client != null)
				client.getConnectionManager().shutdown();
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}

	}
	
	/**
	 * Fetches the global score list with 30-second connect and read timeouts, following redirects.
	 * Only a 200 reply is parsed into GString. subst is 1 for the duration and goes back to 0 on
	 * every path, which switches the scorecard from Loading to the rows.
	 */
	public void getscore()
	{
		
		
		subst=1;
		
		try
		{
		
		httpParameters = new BasicHttpParams();

        int timeoutConnection = 30000;
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);

        int timeoutSocket = 30000;
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);


        HttpClientParams.setRedirecting(httpParameters, true);
        httpClient = new DefaultHttpClient(httpParameters);
        
        // name and email are encoded into the query string of the request.
        httpGet = new HttpGet("http://scores.example/backend/globalhighscore1.asp?game=PollDance2012&name="+URLEncoder.encode(midlet.name)+"&email="+URLEncoder.encode(midlet.email));
		HttpResponse response=httpClient.execute(httpGet);
		
		
		strr="";
		
		
		// Any other status leaves GString unchanged, so the screen shows the previous rows.
		if(response.getStatusLine().getStatusCode() == 200)
		{
			
			strr=EntityUtils.toString(response.getEntity());
			
			// Parses the reply that was just read into strr.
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
		subst	=0;
		try
		{
		// Shutting down releases the client's connections. An exception here is only printed.
		httpClient.getConnectionManager().shutdown();
		System.gc();	
		}
		catch (Exception e)
		{
		e.printStackTrace();
		}
		}
		
	}
	
	// splits the server reply on "~~" into GString, keeping at most ten entries
	private void formatScore ()
	{
		try
		{
			// Splits strr at each ~~ into GString. Rows fill from index 0 and i stops at 9, so
			// once ten rows are taken each further piece overwrites the last row. Text after the
			// final ~~ is not stored. Example: a~~b~~c puts a in row 0 and b in row 1.
			int i=0;
			while (strr.indexOf("~~") != -1)
			{
				    
					  // Each piece is the text up to the next ~~; strr then keeps only what
					  // follows it.
					  GString[i]=strr.substring(0,strr.indexOf("~~"));
					  strr=strr.substring(strr.indexOf("~~") +2);
					 
					  if (i<9)
				      i++;
					 
			}

			 
		} 
		catch (Exception e)
		{
	    e.printStackTrace();	
		}
		
	}

}
