package com.brivevik.PollDance2012;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.view.View;
import java.util.Random;

/**
 * View that draws every screen of the game from state fields that change as paint runs.
 */
public class IntroView800 extends View {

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
	/**
	 * Shared by every instance. It starts null and must be assigned before paint is first called.
	 */
	public static Paint paint = null;

	int arrot;
	Bitmap bg;
	int cbad;
	int cbt;
	int cdman1;
	int cdman2;
	int cgood;
	int cgreat;
	int cman;
	int cnotgood;
	int cok;
	int count;
	int cperfect;
	int cupt;
	int cwow;
	int gc;
	int go;
	int got;
	int ingame;
	int introState;
	int levelchange;
	int levelgame;
	int lscore;
	int man1t;
	int man1x;
	int man2t;
	int man2x;
	int manleftx;
	int manlrst;
	int manlrt;
	int manmoutht;
	int manrightx;
	int many;
	int[] marrck;
	int[] marrst;
	int marrt;
	int marrtpy;
	int[] marry;
	int miss;
	int rm;
	int score;
	int showst;
	int showstt;
	int sound;
	int speed;
	int startslt;
	int subst;
	int tpcbt;
	String[] tpmenu;
	int fontsize = 32;
	int fontsize2 = 30;
	int menusy = 275;
	String[] GString = { "", "", "", "", "", "", "", "", "", "" };
	int tpfh = -4;
	int tpy = 2;
	int starty = 173;
	int overy = 650;
	int selectIndex = -1;
	String[] menuItems = { "Start Game", "Instructions", "Sound On",
			"Top Score", "Global Scorecard", "About Pixelfin", "Exit" };
	String[] menuItems2 = { "Continue", "New Game", "Main menu", "Exit" };
	String[] menuItems4 = { "Yes", "No" };
	String[] music = { "Yankee Doodle", "This Land is your land",
			"Hail to the Chief", "Battle of New Orleans" };
	String[] start = { "Start" };
	int[] keyx = new int[4];
	String[] AboutInfo = { "Did you know that", "Fugu is a fatal delicacy?",
			"Now experience the same", "heart pounding ", "but yet deliciously",
			"prepared menu of games", "@ www.pixelfin.example.",
			"What are you waiting for?", "Get Hooked!" };
	int showtxtx = 150;
	int showtxty = 335;
	int photow = 193;
	int photoh = 252;
	int[] photox = { 30, 260, 33, 260 };
	int[] photoy = { 250, 250, 540, 540 };
	int[] bx = new int[4];
	int[] by = new int[4];
	int[] mans = new int[4];
	int[] mank = new int[4];
	Random mRandom;
	int arrotx;
	int arroty;
	int[] lperfect;
	int[] lperfectt;
	int fd;
	int[] mctpy;
	int[] dir;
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
	Bitmap[] showtxt;
	Bitmap[] arro;
	int keyy;
	int menuspace;
	int soundy;
	int clipy;
	int cliph;

	/**
	 * One frame of the whole game. ingame 0 runs the intro and menus keyed by introState; ingame 1
	 * runs the level keyed by levelchange. Counters advance here, so animation and note speed are
	 * tied to the repaint rate. The shared static paint keeps text size, alignment and colour from
	 * whichever branch ran last, so each branch sets what it uses.
	 */
	public void paint(Canvas g) {

		switch (ingame) {
		case 0:

			switch (introState) {
			case 0:
				doSetColorRgb(255, 255, 255);
				fillRect(g, 0, 0, w, h);

				drawBitmap(g, fugulogo, w / 2, h / 2, 3);
				doSetColorRgb(10, 65, 240);
				fillRect(g, w / 2 - (w / 2) / 2, h - 20, w / 2, 8);
				doSetColorRgb(255, 0, 0);
				fillRect(g, w / 2 - (w / 2) / 2, h - 20, count, 8);
				// The bar grows 5 pixels per frame up to w / 2. With w of 480, that is 240 pixels
				// in about 48 frames before the next logo.
				if (count + 5 < w / 2) {
					count += 5;
				} else {
					count = w / 2;
					introState = 109;
					count = 0;
				}

				break;

			case 1:
				drawBitmap(g, intro, 0, 0, 0x14);
				break;

			case 2:

				// The third menu label reflects the sound setting. Showing "Sound Off" sets sound
				// to 1 and pauses any playing track.
				if (menuItems[2].equals("Sound Off")) {
					sound = 1;

					if (midlet.sound1 != null && midlet.sound1.isPlaying()) {
						midlet.sound1.pause();
						midlet.sound1pst = 0;
					}
				} else {
					sound = 0;
				}
				drawBitmap(g, menubg, 0, 0, 0x14);
				doSetColorRgb(255, 255, 255);
				paint.setTextSize(fontsize);
				this.paintMenu(g, menuItems, selectIndex, menusy);
				break;

			case 3:
				drawBitmap(g, menubg, 0, 0, 0x14);

				this.paintMenu(g, menuItems2, selectIndex, menusy + menuspace);
				break;

			case 10:
				drawBitmap(g, menubg, 0, 0, 0x14);
				paint.setTextAlign(Align.CENTER);
				paint.setTextSize(fontsize);
				doSetColorRgb(215, 15, 35);
				g.drawText("Select sound track", w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);
				this.paintMenu(g, music, selectIndex, menusy + menuspace);
				break;

			case 11:
				drawBitmap(g, menubg, 0, 0, 0x14);
				drawBitmap(g, btn2, w / 2, menusy, 17);
				paint.setTextAlign(Align.CENTER);
				doSetColorRgb(215, 15, 35);
				paint.setTextSize(fontsize);
				g.drawText(menuItems[1], w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);

				paint.setTextSize(fontsize2);
				doSetColorRgb(10, 65, 240);
				setClip(g, 0, clipy, w, cliph);
				paintString(g, InstructionsInfo, w / 2, clipy + tpy,
						fontsize2);
				restoreSetClip(g);
				// scroll the instructions upward, restarting from the bottom
				if (clipy + InstructionsInfo.length * fontsize2 > clipy + cliph) {
					// tpy holds the text offset from the clip top. Scrolling happens only when the
					// text is taller than the clip, 3 pixels per frame at font size 30. Once the
					// last line is above the clip top the text restarts at the clip bottom.
					if (clipy + InstructionsInfo.length * fontsize2 + tpy <= clipy) {
						tpy = cliph;
					} else {
						tpy -= fontsize2 / 8;
					}
				}
				break;

			case 13: {
				drawBitmap(g, menubg, 0, 0, 0x14);
				drawBitmap(g, btn2, w / 2, menusy, 17);
				paint.setTextAlign(Align.CENTER);
				doSetColorRgb(215, 15, 35);
				paint.setTextSize(fontsize);
				g.drawText(menuItems[3], w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);
				doSetColorRgb(10, 65, 240);
				// Each row's text sits one fontsize2 below strHeight, with its rule just under the
				// previous row. midlet.topscore1 needs at least 5 entries.
				int strHeight = menusy + fontsize2 + btn2.getHeight() * 2;
				paint.setTextAlign(Align.LEFT);
				paint.setTextSize(fontsize2);
				g.drawText("Top5", 30, menusy + fontsize2 + btn2.getHeight() * 2, paint);
				g.drawText("Score", w / 2, menusy + fontsize2 + btn2.getHeight() * 2, paint);

				for (int i = 0; i < 5; i++) {

					g.drawText("" + (i + 1), 30, fontsize2 + strHeight, paint);
					g.drawText("" + midlet.topscore1[i], w / 2, fontsize2
							+ strHeight, paint);
					g.drawLine(20, strHeight + 2, w - 20, strHeight + 2,
							paint);
					strHeight += fontsize2;
				}
				break;
			}

			case 14: {
				drawBitmap(g, menubg, 0, 0, 0x14);
				drawBitmap(g, btn2, w / 2, menusy, 17);
				paint.setTextAlign(Align.CENTER);
				doSetColorRgb(215, 15, 35);
				paint.setTextSize(fontsize);
				g.drawText(menuItems[4], w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);
				doSetColorRgb(10, 65, 240);
				int strHeight2 = menusy + btn2.getHeight() + fontsize2;
				// Any nonzero subst shows only "Loading" in place of the 10 GString rows.
				if (subst == 0) {
					for (int i = 0; i < GString.length; i++) {
						g.drawText(GString[i], w / 2, fontsize2 + strHeight2
								+ (fontsize2 + 1) * i, paint);
						// Separators go between rows only, not under the last.
						if (i < GString.length - 1) {
							g.drawLine(20, fontsize2 + strHeight2 + (fontsize2 + 1)
									* i + 5, w - 20, fontsize2 + strHeight2
									+ (fontsize2 + 1) * i + 5, paint);
						}
					}
				} else {
					g.drawText("Loading", w / 2, fontsize2 * 3 + strHeight2,
							paint);
				}
				break;
			}

			case 15:
				drawBitmap(g, menubg, 0, 0, 0x14);
				drawBitmap(g, btn2, w / 2, menusy, 17);
				paint.setTextAlign(Align.CENTER);
				doSetColorRgb(215, 15, 35);
				paint.setTextSize(fontsize);
				g.drawText(menuItems[5], w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);
				doSetColorRgb(10, 65, 240);
				paint.setTextSize(fontsize2);
				paintString(g, AboutInfo, w / 2, clipy + fontsize2, fontsize2);
				break;

			case 16:
				// Reaching state 16 ends the app from inside the draw pass.
				midlet.onDestroy();
				break;

			case 20:
				doSetColorRgb(255, 255, 255);
				fillRect(g, 0, 0, w, h);
				drawBitmap(g, selectbg, 0, 0, 0x14);
				for (int i = 0; i < 4; i++) {
					// Each preview is clipped to its photo cell from photox, photoy, photow and
					// photoh, so a dancer cannot spill into a neighbouring cell.
					setClip(g, photox[i], photoy[i], photow, photoh);
					drawman(g, body[i], head[i], mouth[i], bx[i], by[i], 0, i + 1,
							mans[i]);
					restoreSetClip(g);

				}
				// The Start button appears only when cman is 2.
				if (cman == 2) {

					this.paintMenu(g, start, startslt, starty);
				}

				break;

			case 30:
				drawBitmap(g, menubg, 0, 0, 0x14);
				break;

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

			case 110:
				doSetColorRgb(255, 255, 255);
				fillRect(g, 0, 0, w, h);

				drawBitmap(g, soundImg, w / 2, h / 2, 3);
				paint.setTextSize(fontsize);
				this.paintMenu(g, menuItems4, selectIndex, soundy);

				break;

			case 1110:
				// After these recycles the splash, second logo, sound prompt and intro bitmaps
				// cannot be drawn again. States 0, 1, 109 and 110 must not be re-entered once 1110
				// has run.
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

			switch (levelchange) {
			case 0:
				// sound 0 means sound enabled in this method. Here sound1 is paused and its
				// position reset before level play.
				if (sound == 0) {

					if (midlet.sound1.isPlaying()) {
						midlet.sound1.pause();
						midlet.sound1pst = 0;
					}
				}
				drawBitmap(g, bg, 0, 0, 0x14);

				// cdman1 and cdman2 are 1-based and select the costume arrays. mank picks which
				// routine draws that dancer, and any mank value other than 0 or 1 draws nothing.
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

				// cupt toggles every 5th gc frame.
				if (gc % 5 == 0) {
					if (cupt == 0) {
						cupt = 1;
					} else {
						cupt = 0;
					}
				}

				// side dancers slide in, wait, then slide out
				switch (manlrst) {
				case 0:
					if (go == 2) {
						if (gc % 10 == 0) {

							// The side dancers wait 13 ticks of 10 frames, about 130 playing
							// frames, before one enters.
							if (manlrt < 12) {
								manlrt++;
							} else {
								manrightx = 0;
								manleftx = 0;
								manlrt = 0;
								// nextInt() % 2 is -1, 0 or 1, so its absolute value plus one
								// picks state 1 (left dancer) or 2 (right dancer).
								manlrst = Math.abs(mRandom.nextInt() % 2) + 1;
							}

						}
					}

					break;
				case 1:

					// manleftx runs 0 to 5, moving x from -width to 0 in fifths of the bitmap
					// width.
					drawBitmap(g, manleft, 0 - manleft.getWidth()
							+ manleftx * manleft.getWidth() / 5, h + 20, 36);

					if (manleftx < 5) {
						manleftx++;
					} else {
						manlrst = 3;
					}

					break;
				case 2:

					drawBitmap(g, manright, w + manright.getWidth()
							- manrightx * manright.getWidth() / 5, h + 20, 40);

					if (manrightx < 5) {
						manrightx++;
					} else {
						manlrst = 4;
					}

					break;
				case 3:

					drawBitmap(g, manleft, 0 - manleft.getWidth()
							+ manleftx * manleft.getWidth() / 5, h + 20, 36);

					if (gc % 10 == 0) {

						// The dancer stays on screen for 3 ticks of 10 frames before sliding out.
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

					drawBitmap(g, manleft, 0 - manleft.getWidth()
							+ manleftx * manleft.getWidth() / 10, h + 20, 36);

					// The slide-out steps manleftx back to 0 and then returns to the waiting
					// state.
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

				// showst 1 to 7 selects showtxt[showst - 1]. Each verdict sets showstt to 0 so the
				// newest one restarts its 6-frame display.
				if (showst > 0) {
					drawBitmap(g, showtxt[showst - 1], showtxtx, showtxty, 3);
					// The backdrop is drawn over the verdict on even gc frames, making it flash.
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

				// The target sprite switches frames only on multiples of 3 before the level ends.
				// On other frames and after the level it stays at frame 0.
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
						// The glow strip uses 60-pixel cells. Clipping at arrotx - 2 + i * 60
						// shows cell i, so lperfect[i] lights only lane i.
						setClip(g, arrotx - 2 + i * 60, arroty - 2, 64, 60);

						if (gc % 2 == 0) {
							drawBitmap(g, parr1, arrotx - 2, arroty - 2, 20);
						} else {
							drawBitmap(g, parr2, arrotx - 2, arroty - 2, 20);
						}

						restoreSetClip(g);

						// A flash glow lasts 3 frames, lperfectt 0 to 2, and then switches itself
						// off.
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
				// marrst, marrck and marry are indexed together by i, so the other two must be at
				// least as long as marrst.
				for (int i = 0; i < marrst.length; i++) {

					// first lane
					if (marrst[i] > 40 && marrst[i] < 50) {
						if (marrst[i] == 41) {

							if (marrck[i] >= 0) {
								// A note's screen y is marry[i] - marrtpy + h, so it starts h
								// below its track position and rises as marrtpy grows. It is drawn
								// only between -h/2 and 1.5h; it is still judged when off that
								// range.
								if (marry[i] - marrtpy + h > -h / 2
										&& marry[i] - marrtpy + h < h + h / 2) {
									// marr1 is a horizontal strip of 56-pixel frames. The clip
									// picks the frame for the lane: the first lane shows the frame
									// at offset 0.
									setClip(g, arrotx + 2, marry[i] - marrtpy + h, 56, 56);
									drawBitmap(g, marr1, arrotx + 2, marry[i] - marrtpy + h, 20);
									restoreSetClip(g);
								}
								if (marrck[i] == 0) {
									// Offset is the target centre minus the note centre. Above 28
									// the note has risen past the window unpressed, so it counts
									// as bad and as a miss.
									if (arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2) > 28) {
										cbad += 1;
										tpcbt = 0;

										// For a tap note, 1 keeps the note drawn but stops further
										// judging. -1 (a hit) also stops it being drawn, because
										// drawing needs marrck >= 0.
										marrck[i] = 1;
										showstt = 0;
										miss += 1;
										showst = 7;

									}

									// 4 is the press code for this lane. The other lanes use 8, 2
									// and 6, and the release codes are the press codes plus 10.
									if (dir[0] == 4) {
										// An offset of 10 pixels or less either way counts as
										// perfect. For example, target centre 130 and note centre
										// 124 gives 6, so perfect.
										if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) >= 0
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 10) {
											// tpcbt counts perfects in a row, and any other
											// verdict resets it to 0. From the fifth in a row,
											// each perfect adds one combo bonus, so 7 in a row
											// adds 3 to cbt.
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
										} else if (Math.abs(arroty + arro[0].getHeight() / 2
												- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) > 10
												&& Math.abs(arroty + arro[0].getHeight() / 2
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 28) {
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
							// Held-note states: 0 waits for the press, 1 is being held, 2 was
							// missed or badly pressed, 3 was released too late, and -1 is finished
							// and not drawn.
							switch (marrck[i]) {
							case 0:
								if (marry[i] - marrtpy + h > -h / 2
										&& marry[i] - marrtpy + h < h + h / 2) {
									// The tail sprite is shifted up by its height minus (digit +
									// 1) * 16 pixels and clipped, so a longer note shows a longer
									// tail. For id 43 the tail length term is (3 + 1) * 16 = 64.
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

								if (dir[0] == 4) {
									if (Math.abs(arroty + arro[0].getHeight() / 2
											- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) >= 0
											&& Math.abs(arroty + arro[0].getHeight() / 2
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 10) {
										// 2 keeps this lane's glow steady while the note is held.
										// Case 2 of the glow loop never clears it, so it stays lit
										// until a release or a tail pass sets it back to 1.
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
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 28) {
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

								// A held note reaching this test still in state 0 has passed the
								// window without a press. It becomes 2 and is drawn with the
								// missed sprite from then on.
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
							// While held, only the release is judged. The key is expected to be
							// let go as the tail end reaches the bottom of the target.
							case 1:
								// The clip runs from 30 pixels below the target top to the bottom
								// of the screen, so the held tail never draws over the target.
								setClip(g, arrotx + 2, arroty + 30, 56, h - (arroty + 30));
								drawBitmap(g, mcarr2, arrotx + 2 + 2,
										marry[i] + 30 - marrtpy + h
												- (mcarr1.getHeight() - (marrst[i] - 40 + 1) * 16), 20);
								restoreSetClip(g);
								setClip(g, arrotx - 2, arroty - 2, 62, 60);
								drawBitmap(g, parr2, arrotx - 2, arroty - 2, 20);
								restoreSetClip(g);

								if (dir[0] == 14) {
									// Release timing measures the tail end, marry + 30 + (digit +
									// 1) * 16, against the bottom edge of the target rather than
									// its centre.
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
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 40 + 1) * 16)) <= 28) {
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
										// mctpy[2] keeps how far past the window the late release
										// was. Every lane writes this same slot.
										mctpy[2] = Math.abs(arroty + arro[0].getHeight()
												- (marry[i] + 30 - marrtpy + h + (marrst[i] - 40 + 1) * 16));
										marrck[i] = 3;
										showstt = 0;
										showst = 7;

									}
									// The release code is consumed here, so one key-up is judged
									// once. The press codes in state 0 are not cleared the same
									// way.
									dir[0] = 0;
								}

								// Once the tail end has risen past the bottom of the target with
								// the key still down, the note closes as bad and counts as a miss.
								if (arroty + arro[0].getHeight()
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
							// States 2 and 3 only draw the note with the marr2 sprite; they never
							// score again.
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
						if (marrst[i] == 81) {

							if (marrck[i] >= 0) {
								if (marry[i] - marrtpy + h > -h / 2
										&& marry[i] - marrtpy + h < h + h / 2) {
									// The clip starts 56 pixels right of where marr1 is drawn, so
									// the second frame of the strip shows in this lane.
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
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 28) {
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
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 28) {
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
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 80 + 1) * 16)) <= 28) {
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

								if (arroty + arro[0].getHeight()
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
						if (marrst[i] == 21) {

							if (marrck[i] >= 0) {
								if (marry[i] - marrtpy + h > -h / 2
										&& marry[i] - marrtpy + h < h + h / 2) {
									// The clip starts 112 pixels right of where marr1 is drawn,
									// selecting the third frame of the strip for this lane.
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
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 28) {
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
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 28) {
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
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 20 + 1) * 16)) <= 28) {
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

								if (arroty + arro[0].getHeight()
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
						if (marrst[i] == 61) {

							if (marrck[i] >= 0) {
								if (marry[i] - marrtpy + h > -h / 2
										&& marry[i] - marrtpy + h < h + h / 2) {
									// The clip starts 168 pixels right of where marr1 is drawn,
									// selecting the fourth frame of the strip for this lane.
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
														- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 28) {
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
													- (marry[i] - marrtpy + h + marr1.getHeight() / 2)) <= 28) {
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
													- (marry[i] + 30 - marrtpy + h + (marrst[i] - 60 + 1) * 16)) <= 28) {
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

								if (arroty + arro[0].getHeight()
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

				// go runs 0 Ready, 1 Go, 2 playing, 3 level end and 4 game over. Only state 2
				// moves the notes.
				switch (go) {
				case 0:

					drawBitmap(g, imgready, w / 2, h / 2, 3);
					// got counts 0 to 20, so Ready and Go each stay up for 21 frames.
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
					// gc advances only while go is 2, so every gc-based timer in this method
					// freezes during Ready, Go and the end screens. It wraps from 10000 back to 1,
					// which keeps the modulo tests working without overflow.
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

					// The level lasts until marrtpy reaches fd. Notes rise speed pixels per frame,
					// so a larger speed both shortens the level and narrows the time inside each
					// pixel window.
					if (marrtpy < fd) {

						if (gc % 2 == 0) {
							// Dancer frames cycle 0 to 43, advancing every second frame.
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
						man1t = 0;
						man2t = 0;
						go = 3;

					}
					break;
				case 3:
					if (sound == 0) {
						midlet.stopgamesound();
					}
					// levelgame below 4 shows the level-up image; from level 4 the level end shows
					// the game-over image instead.
					if (levelgame < 4) {
						drawBitmap(g, imglevelup, w / 2, h / 2, 3);
					} else {
						drawBitmap(g, imggameover, w / 2, h / 2, 3);

					}

					break;
				case 4:
					if (sound == 0) {
						midlet.stopgamesound();
					}
					drawBitmap(g, imggameover, w / 2, h / 2, 3);

					break;
				}

				// The running level score is rebuilt from the counters every frame rather than
				// accumulated. For example, cbt 2, cperfect 10, cwow 5 and cbad 3 gives 600 + 1000
				// + 400 - 300 = 1700.
				lscore = cbt * 300 + cperfect * 100 + cwow * 80 + cgreat * 50
						+ cgood * 30 - cnotgood * 50 - cbad * 100;

				// Penalties can push the sum below zero; the shown level score is floored at 0.
				if (lscore < 0)
					lscore = 0;
				// playgamesound is called on every playing frame while sound is 0.
				if (go == 2) {
					if (sound == 0) {
						midlet.playgamesound();
					}
					for (int i = 0; i < 4; i++) {

						// Codes 1 to 9 are presses and light the key; release codes 12 to 18 and 0
						// show it unlit.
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
					setClip(g, w / 2 - bar1.getWidth() / 2 + 17, 45,
							0, bar2.getHeight());
					// The game ends as soon as the pixel width rounds to 0 or less. With an
					// 80-pixel bar, a net value of 1 gives 80 / 100 = 0, so the game ends.
					go = 4;

				}
				drawBitmap(g, bar2, w / 2
						- bar1.getWidth() / 2 + 17, 45, 20);
				restoreSetClip(g);
				doSetColorRgb(215, 15, 35);
				paint.setTextSize(fontsize * 2);
				paint.setTextAlign(Align.CENTER);

				// score holds earlier levels and lscore the current one, so their sum is the live
				// total.
				g.drawText("" + (score + lscore), w / 2, bar1.getHeight()
						+ fontsize * 2, paint);

				break;

			// Level end scorecard listing each verdict counter.
			case 13:
			case 14:
				drawBitmap(g, menubg, 0, 0, 0x14);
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

			// Restarts play through playagain and returns to the level screen on the next frame.
			case 20:
				playagain();
				levelchange = 0;
				break;

			case 23:
			case 24:
				drawBitmap(g, menubg, 0, 0, 0x14);
				drawBitmap(g, btn2, w / 2, menusy, 17);
				paint.setTextAlign(Align.CENTER);
				doSetColorRgb(215, 15, 35);
				paint.setTextSize(fontsize);
				g.drawText("SCORECARD", w / 2, menusy
						+ btn2.getHeight() / 2 + fontsize / 2 + tpfh, paint);
				doSetColorRgb(10, 65, 240);

				paint.setTextSize(fontsize);
				// The combo bonus line shows cbt at 300 points each, the same weight used in
				// lscore.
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

}
