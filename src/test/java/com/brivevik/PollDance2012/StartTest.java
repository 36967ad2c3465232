package com.brivevik.PollDance2012;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

/** The launcher shows the ad, then the game runs to its main menu on each screen. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class StartTest {

	/** The five screens, and one of another height, which gets the view of the tallest listed screen that fits. */
	@Parameters(name = "{0}")
	public static Collection<Object[]> screens() {
		Collection<Object[]> screens = new ArrayList<>(Game.screens());
		screens.add(new Object[] { "w540dp-h960dp-mdpi" });
		return screens;
	}

	private final String screen;

	public StartTest(String screen) {
		this.screen = screen;
	}

	@Test
	public void launchReachesMainMenu() throws Exception {
		Game game = new Game(screen);
		assertEquals(game.activity.h, Integer.parseInt(screen.replaceAll(".*-h(\\d+)dp.*", "$1")));
		assertTrue(game.activity.sound1 != null);
		assertTrue(game.toMenu(true));
		assertTrue(game.activity.sound1.isPlaying());
	}
}
