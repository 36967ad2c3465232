/*
 * Runs on each screen from Game.screens(), reaching the main menu through Game and then opening
 * its rows by index. Checks read the view's introState and other fields by reflection, and the
 * texts that the last Game.frame drew, so a frame must follow a tap before its texts are checked.
 * Back from each sub-screen is expected to return introState to 2, the main menu.
 */
package com.brivevik.PollDance2012;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;

/** The main menu's screens and Back, on each screen. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class MenuTest {

	@Parameters(name = "{0}")
	public static Collection<Object[]> screens() {
		return Game.screens();
	}

	private final String screen;

	public MenuTest(String screen) {
		this.screen = screen;
	}

	private Game menu(boolean soundOn) throws Exception {
		Game game = new Game(screen);
		assertTrue(game.toMenu(soundOn));
		return game;
	}

	/** Opens main menu row i and draws its screen. */
	private void open(Game game, int row) {
		// Row i's centre is menuspace times i plus half a row below menusy, at half the view's
		// width.
		game.tapRow(game.i("menusy"), row);
		game.frame();
	}

	/**
	 * Reads the view's field by reflection; the cast fails if it is not a String array.
	 */
	private String[] strings(Game game, String field) {
		return (String[]) game.get(field);
	}

	@Test
	public void soundOffAndOn() throws Exception {
		Game game = menu(false);
		game.frame();
		// Answering No at the sound prompt leaves the menu music off; row 2 toggles its label and
		// sound1 together.
		assertTrue(game.texts.contains("Sound Off"));
		assertFalse(game.activity.sound1.isPlaying());
		open(game, 2);
		assertTrue(game.texts.contains("Sound On"));
		assertTrue(game.activity.sound1.isPlaying());
		open(game, 2);
		assertTrue(game.texts.contains("Sound Off"));
		assertFalse(game.activity.sound1.isPlaying());
	}

	@Test
	public void instructionsScrollInTheirClipAndBackReturns() throws Exception {
		Game game = menu(true);
		open(game, 1);
		assertEquals(11, game.i("introState"));
		String[] text = strings(game, "InstructionsInfo");
		assertTrue(game.texts.containsAll(Arrays.asList(text)));
		int tpy = game.i("tpy");
		game.frames(3);
		// Scrolling is only expected when the lines outgrow the clip: for example 20 lines at a
		// fontsize2 of 16 take 320 px, more than a cliph of 300, so three frames should lower tpy.
		boolean taller = text.length * game.i("fontsize2") > game.i("cliph");
		assertEquals(taller, game.i("tpy") < tpy);
		game.back();
		assertEquals(2, game.i("introState"));
	}

	@Test
	public void topScoreShowsTheSavedFive() throws Exception {
		// Saved before the Game is built, as five pipe-separated scores.
		RuntimeEnvironment.getApplication().getSharedPreferences("PollDance2012", 0).edit()
				.putString("top5score", "9000|5300|5000|3000|1000").commit();
		Game game = menu(true);
		open(game, 3);
		assertEquals(13, game.i("introState"));
		assertTrue(game.texts.containsAll(Arrays.asList("9000", "5300", "5000", "3000", "1000")));
		game.back();
		assertEquals(2, game.i("introState"));
	}

	@Test
	public void aboutShowsItsTextUnderItsLabel() throws Exception {
		Game game = menu(true);
		open(game, 5);
		assertEquals(15, game.i("introState"));
		assertTrue(game.texts.contains(strings(game, "menuItems")[5]));
		assertTrue(game.texts.containsAll(Arrays.asList(strings(game, "AboutInfo"))));
		game.back();
		assertEquals(2, game.i("introState"));
	}

	@Test
	public void backWalksFromDancersToTracksToMenu() throws Exception {
		Game game = menu(true);
		open(game, 4);
		assertEquals(14, game.i("introState"));
		game.back();
		assertEquals(2, game.i("introState"));
		open(game, 0);
		assertEquals(10, game.i("introState"));
		// The track list's first row sits one menuspace below menusy; picking it leads to the
		// dancer screen, state 20.
		game.tapRow(game.i("menusy") + game.i("menuspace"), 0);
		assertEquals(20, game.i("introState"));
		game.back();
		assertEquals(10, game.i("introState"));
		game.back();
		assertEquals(2, game.i("introState"));
	}
}
