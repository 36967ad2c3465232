/*
 * Each test starts at the main menu on one screen and drives a game through pause, exit or the
 * activity lifecycle, checking introState, ingame and which MediaPlayer plays. The field pause
 * holds the y of the first row that the track list and the pause menu share, so one value picks
 * track 0 in toPlay and the pause rows in the tests. The picked track is expected to play during
 * play and sound1 while paused.
 */
package com.brivevik.PollDance2012;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.ViewGroup;

import com.evsalin.sdk.lib.and.EvsalinAdStart;
import com.evsalin.sdk.lib.and.EvsalinView;

import java.util.Collection;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

/** Pause, exit, stop and resume, on each screen. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PauseTest {

	@Parameters(name = "{0}")
	public static Collection<Object[]> screens() {
		return Game.screens();
	}

	private final String screen;
	private Game g;
	private int pause;

	public PauseTest(String screen) {
		this.screen = screen;
	}

	@Before
	public void toMenu() throws Exception {
		g = new Game(screen);
		assertTrue(g.toMenu(true));
		pause = g.i("menusy") + g.i("menuspace");
	}

	/** From the main menu: track 0, the first two photos, Start, until the notes run and the track plays. */
	private MediaPlayer toPlay() {
		g.tapRow(g.i("menusy"), 0);
		g.tapRow(pause, 0);
		// The photo arrays hold each photo's top-left corner; the taps land on the centres of
		// photos 0 and 1.
		int[] x = (int[]) g.get("photox"), y = (int[]) g.get("photoy");
		for (int p = 0; p < 2; p++)
			g.tap(x[p] + g.i("photow") / 2, y[p] + g.i("photoh") / 2);
		g.tapRow(g.i("starty"), 0);
		// Up to 60 frames for go to reach 2, the state in which notes run.
		assertTrue(g.until("go", 2, 60));
		assertTrue(g.activity.gamesound1.isPlaying());
		return g.activity.gamesound1;
	}

	private void resumes(MediaPlayer track) {
		g.frame();
		assertEquals(1, g.i("ingame"));
		assertTrue(track.isPlaying());
		assertFalse(g.activity.sound1.isPlaying());
	}

	@Test
	public void backPausesAndEachPauseRowWorks() {
		MediaPlayer track = toPlay();
		g.back();
		assertEquals(3, g.i("introState"));
		assertFalse(track.isPlaying());
		assertTrue(g.activity.sound1.isPlaying());
		g.tapRow(pause, 0); // Continue
		resumes(track);
		g.back();
		g.tapRow(pause, 2); // Main menu
		assertEquals(2, g.i("introState"));
		assertEquals("Continue", ((String[]) g.get("menuItems"))[0]);
		g.tapRow(g.i("menusy"), 0);
		resumes(track);
		g.back();
		// New Game only opens the track list, state 10; the paused game survives until a track is
		// picked.
		g.tapRow(pause, 1); // New Game
		assertEquals(10, g.i("introState"));
		g.back();
		g.tapRow(g.i("menusy"), 0); // still Continue: no track was picked
		resumes(track);
		g.back();
		g.tapRow(pause, 3); // Exit
		assertTrue(g.activity.isFinishing());
	}

	@Test
	public void exitShowsTheExitAdThenFinishes() {
		g.tapRow(g.i("menusy"), ((String[]) g.get("menuItems")).length - 1);
		assertTrue(g.activity.isFinishing());
		Intent back = shadowOf(g.launcher.get()).getNextStartedActivity();
		assertEquals(EvsalinAdStart.class.getName(), back.getComponent().getClassName());
		// The exit intent carries FLAG_ACTIVITY_CLEAR_TOP and no other flag.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
		g.launcher.newIntent(back);
		ViewGroup content = g.launcher.get().findViewById(android.R.id.content);
		// The ad view sits inside a container that is the content view's first child.
		assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof EvsalinView);
		assertFalse(g.launcher.get().isFinishing());
		// Sixteen seconds of looper time lets the ad's completion timer fire, after which the
		// launcher finishes.
		g.idle(16);
		assertTrue(g.launcher.get().isFinishing());
		// Destroyed, the game's view stops its repaint timer.
		g.controller.pause().stop().destroy();
		Timer timer = (Timer) g.get("timer");
		// A fresh TimerTask rules out the task-state causes of IllegalStateException, leaving a
		// cancelled timer or an ended timer thread.
		assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
			public void run() {
			}
		}, 1000));
	}

	@Test
	public void stopPausesTheMusicAndResumePlaysIt() {
		stopAndResume(g.activity.sound1);
		stopAndResume(toPlay());
	}

	private void stopAndResume(MediaPlayer music) {
		g.controller.pause().stop();
		assertFalse(music.isPlaying());
		g.controller.restart().start().resume();
		assertTrue(music.isPlaying());
	}

	/** Once a track is picked for a new game, the paused game cannot be continued. */
	@Test
	public void pickingATrackForANewGameEndsThePausedOne() {
		toPlay();
		g.back();
		g.tapRow(pause, 1); // New Game
		// Row 1 of the track list, which shares its first row with the pause menu.
		g.tapRow(pause, 1); // a track
		g.back();
		g.back();
		// Two backs went from the dancers to the track list to the main menu; row 0 now starts a
		// new game rather than continuing.
		g.tapRow(g.i("menusy"), 0);
		g.frame();
		assertEquals(0, g.i("ingame"));
		assertEquals(10, g.i("introState"));
	}
}
