package com.brivevik.PollDance2012;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * On each screen: a new game (track, dancers, Start), the play of level 1, levels 2 to
 * 4, game over and the top five.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PlayTest {

	@Parameters(name = "{0}")
	public static Collection<Object[]> screens() {
		return Game.screens();
	}

	private final String screen;

	public PlayTest(String screen) {
		this.screen = screen;
	}

	@Test
	public void newGameStartsLevelOneWithDancersAndTrack() throws Exception {
		Game g = newGame(2);
		assertEquals("3 1 1", ints(g, "cdman1", "cdman2", "levelgame"));
		assertEquals(2, g.activity.musicslt);
		assertTrue(g.activity.gamesound3.isPlaying());
		assertFalse(g.activity.sound1.isPlaying());
	}

	@Test
	public void playedLevelGivesJudgementsAndScore() throws Exception {
		Game g = newGame(0);
		// The last three notes (two taps and a hold) pass unplayed: of the 69 judgements (47 taps,
		// 11 holds with head and release), 65 are perfect in a row and 3 are bad and missed.
		play(g, 5, -5, 55);
		next(g, 3);
		assertEquals("65 0 0 0 0 0 3 3 61", ints(g, "cperfect", "cwow", "cgreat", "cgood", "cok", "cnotgood", "cbad", "miss", "cbt"));
		assertEquals(61 * 300 + 65 * 100 - 3 * 100, g.i("lscore"));
		assertEquals("23 24500", ints(g, "levelchange", "score"));
	}

	@Test
	public void tapBesidePhotosLeavesDancers() throws Exception {
		Game g = toDancers(0, 2);
		g.tap(g.i("w") / 2, g.i("starty") + g.i("menuspace") / 2);
		assertEquals(1, ((int[]) g.get("mans"))[2]);
		assertEquals("1 3 0", ints(g, "cman", "cdman1", "ingame"));
	}

	@Test
	public void wowEndsWhereGreatBegins() throws Exception {
		Game g = newGame(0);
		// Each head is pressed and each tail let go up to 14 px early (28 on 800 and 1280): good, ok or not good.
		play(g, 14, -14, 58);
		assertEquals(0, g.i("cwow"));
		assertTrue(g.i("cgood") > 0 && g.i("cok") > 0 && g.i("cnotgood") > 0);
	}

	@Test
	public void lateReleaseIsJudgedOnce() throws Exception {
		Game g = newGame(0);
		// Up to the first hold (note 8), let go a few px after its tail passed the target: perfect.
		play(g, 5, 0, 9);
		assertEquals("10 0 0", ints(g, "cperfect", "cbad", "miss"));
	}

	@Test
	public void levelsTwoToFourRunWithTheTrackAndEndInTheTopFive() throws Exception {
		top5("999999|1|1|1|1");
		Game g = newGame(1);
		shadowOf(g.activity.gamesound2).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		int speed = 0, score = 0;
		for (int level = 1; level <= 4; level++) {
			if (level > 1) {
				g.tapRow(g.i("overy"), 0); // Continue
				assertTrue(g.until("go", 2, 50));
			}
			assertEquals(level, g.i("levelgame"));
			assertTrue(g.i("speed") > speed);
			assertTrue(g.activity.gamesound2.isPlaying());
			speed = g.i("speed");
			play(g, 5, -5, 58);
			next(g, 3);
			score += g.i("lscore");
		}
		assertEquals("Main Menu", ((String[]) g.get("tpmenu"))[0]);
		assertEquals(score, g.i("score"));
		assertEquals("999999|" + score + "|1|1|1", top5(null));
	}

	@Test
	public void gameOverPutsTheScoreInTheTopFive() throws Exception {
		top5("999999|1|1|1|1");
		Game g = newGame(0);
		play(g, 5, -5, 20); // then no more keys, until the energy bar runs out
		next(g, 4);
		assertEquals(24, g.i("levelchange"));
		assertTrue(g.i("score") > 1);
		assertEquals("999999|" + g.i("score") + "|1|1|1", top5(null));
	}

	@Test
	public void stoppedTrackPlaysAgainInTheNextGame() throws Exception {
		Game g = newGame(3);
		shadowOf(g.activity.gamesound4).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		next(g, 4); // no key pressed
		assertFalse(g.activity.gamesound4.isPlaying());
		g.tapRow(g.i("overy"), 0); // Main Menu
		start(g, 3);
		assertTrue(g.activity.gamesound4.isPlaying());
	}

	/** Waits for the level's end (go 3) or game over (4), draws it, taps it and the scorecard. */
	private static void next(Game g, int go) {
		assertTrue(g.until("go", go, 1000));
		g.frame();
		g.tap(g.i("w") / 2, g.i("h") / 2);
		g.tap(g.i("w") / 2, g.i("h") / 2);
	}

	/** The saved top five, after saving the given one unless it is null. */
	private static String top5(String save) {
		SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("PollDance2012", 0);
		if (save != null)
			p.edit().putString("top5score", save).commit();
		return p.getString("top5score", null);
	}

	/** From the start to the dancer screen with the track picked and the given photos tapped. */
	private Game toDancers(int track, int... photos) throws Exception {
		Game g = new Game(screen);
		assertTrue(g.toMenu(true));
		pick(g, track, photos);
		return g;
	}

	/** From the main menu: Start Game, the track and the given photos. */
	private static void pick(Game g, int track, int... photos) {
		g.tapRow(g.i("menusy"), 0);
		g.tapRow(g.i("menusy") + g.i("menuspace"), track);
		for (int p : photos)
			g.tap(((int[]) g.get("photox"))[p] + g.i("photow") / 2, ((int[]) g.get("photoy"))[p] + g.i("photoh") / 2);
	}

	/** A new game with the track and the dancers 3 and 1, up to the start of play. */
	private Game newGame(int track) throws Exception {
		Game g = new Game(screen);
		assertTrue(g.toMenu(true));
		start(g, track);
		return g;
	}

	/** From the main menu: the track, the dancers 3 and 1, Start, up to the start of play. */
	private static void start(Game g, int track) {
		pick(g, track, 2, 0);
		g.tap(g.i("w") / 2, g.i("starty") + g.i("menuspace") / 2);
		assertTrue(g.until("go", 2, 50));
	}

	/**
	 * The player: before each frame it presses the key of the first waiting note before index to
	 * whose head is at most early px short of the target (centre to centre), lets a tap go on the
	 * next frame and a hold once its tail end is more than late px past the target's bottom; until
	 * note to - 1 is done or play stops. Pixels as on 320 and 480, twice that on 800 and 1280.
	 */
	private static void play(Game g, int early, int late, int to) {
		int[] y = (int[]) g.get("marry"), st = (int[]) g.get("marrst"), ck = (int[]) g.get("marrck"), kx = (int[]) g.get("keyx");
		Bitmap key = ((Bitmap[][]) g.get("imgkey"))[0][0];
		int u = g.activity.h >= 800 ? 2 : 1, top = g.i("arroty"), ah = ((Bitmap[]) g.get("arro"))[0].getHeight();
		int nh = ((Bitmap) g.get("marr1")).getHeight(), kw = key.getWidth() / 2, ky = g.i("keyy") + key.getHeight() / 2, k = -1;
		while (g.i("go") == 2 && (k >= 0 || ck[to - 1] == 0)) {
			int t = g.i("marrtpy") - g.activity.h;
			if (k >= 0 && (st[k] % 10 == 1 || ck[k] != 1 || top + ah - (y[k] + 15 * u - t + (st[k] % 10 + 1) * 8 * u) > late * u)) {
				g.up(kw, ky);
				k = -1;
			}
			for (int i = 0; k < 0 && i < to; i++)
				if (ck[i] == 0 && top + ah / 2 - (y[i] - t + nh / 2) >= -early * u) {
					g.down(kx["4826".indexOf('0' + st[i] / 10)] + kw, ky);
					k = i;
				}
			g.frame();
		}
	}

	private static String ints(Game g, String... fields) {
		String s = "";
		for (String f : fields)
			s += (s.isEmpty() ? "" : " ") + g.i(f);
		return s;
	}
}
