/*
 * Exercises the global scorecard and score submission against the ScoreServer that each Game
 * constructor starts, stopping it after every test so submissions do not carry over. The views
 * reach the server on their own threads, so results are polled with await, which draws frames and
 * sleeps in real time. The view's subst field reads 1 while a request is pending and 0 once it is
 * answered; GString holds the ranked rows.
 */
package com.brivevik.PollDance2012;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.widget.EditText;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import scoreserver.ScoreServer;

/** Global Scorecard and Submit Score against the score server stand-in. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScoresTest {

	@Parameters(name = "{0}")
	public static Collection<Object[]> screens() {
		return Game.screens();
	}

	/**
	 * Host path shared by the requests; each call prefixes the scheme, https to submit and http to
	 * read scores.
	 */
	private static final String SERVER = "://www.highscores.example/backend/";

	private final String screen;

	public ScoresTest(String screen) {
		this.screen = screen;
	}

	/** The next Game starts a server with no submissions. */
	@After
	public void stopServer() {
		ScoreServer.stop();
	}

	@Test
	public void globalScorecardShowsLoadingThenServerRows() throws Exception {
		Game game = new Game(screen);
		assertTrue(game.toMenu(false));
		// Each pair becomes a submission: Ann=98290 turns into name=Ann&score=98290 in the query.
		for (String s : new String[] { "Ann=98290", "Bob=1200", "Cid=50000" })
			ask("https" + SERVER + "scoresubmission.asp?game=PollDance2012&email=x%40example.com&name=" + s.replace("=", "&score="));
		// Holding the server's lock keeps its answer back while the view waits.
		synchronized (ScoreServer.class) {
			// Row 4 opens the scorecard in state 14 and starts the request, so subst must read 1
			// before the lock is released.
			game.tapRow(game.i("menusy"), 4);
			assertTrue(await(game, () -> game.i("subst") == 1));
			assertEquals(14, game.i("introState"));
		}
		// Once the lock is released the answer comes in and subst drops to 0.
		assertTrue(await(game, () -> game.i("subst") == 0));
		String[] rows = (String[]) game.get("GString");
		// Ranked by score, high first, and numbered; the fourth row is empty, which leaves the
		// trailing bar.
		assertEquals("1. Ann 98290|2. Cid 50000|3. Bob 1200|", String.join("|", Arrays.copyOf(rows, 4)));
	}

	/** The score goes over HTTPS: the stand-in takes submissions on port 443 alone. */
	@Test
	public void submitScoreSavesAndSends() throws Exception {
		Game game = new Game(screen);
		AlertDialog dialog = submitDialog(game);
		((EditText) dialog.findViewById(R.id.username_edit)).setText("Eve");
		((EditText) dialog.findViewById(R.id.password_edit)).setText("eve@example.com");
		// The name goes in username_edit and the email in password_edit, as the saved preferences
		// confirm.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		game.frame();
		assertFalse(dialog.isShowing());
		SharedPreferences prefs = game.activity.getSharedPreferences("PollDance2012", 0);
		assertEquals("Eve", prefs.getString("name", null));
		assertEquals("eve@example.com", prefs.getString("email", null));
		assertTrue(await(game, () -> game.i("introState") == 2));
		game.tapRow(game.i("overy"), 0);
		game.frame();
		game.tapRow(game.i("menusy"), 4);
		game.frame();
		String[] rows = (String[]) game.get("GString");
		assertTrue(await(game, () -> game.i("subst") == 0 && !rows[0].isEmpty()));
		// Only this test's submission is on the server, ranked first with the game's score; the
		// second row stays empty.
		assertEquals("1. Eve " + game.i("score"), rows[0]);
		assertEquals("", rows[1]);
	}

	@Test
	public void submitScoreWithEmptyFieldAsksAgain() throws Exception {
		Game game = new Game(screen);
		AlertDialog dialog = submitDialog(game);
		((EditText) dialog.findViewById(R.id.username_edit)).setText("Eve");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		game.frame();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		// With the email empty an alert asks again; its negative button returns to the same, still
		// showing dialog.
		assertEquals("Please fill the fields", shadowOf(alert).getTitle());
		alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		game.frame();
		assertTrue(ShadowDialog.getLatestDialog() == dialog && dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		game.frame();
		assertFalse(dialog.isShowing());
		assertFalse(game.activity.getSharedPreferences("PollDance2012", 0).contains("name"));
		assertEquals(0, game.i("subst"));
		// Asking the server directly shows nothing was sent: the body is empty.
		assertEquals("", ask("http" + SERVER + "globalhighscore1.asp?game=PollDance2012&name=&email="));
	}

	/** From the start through a new game left unplayed until the energy bar empties, then "Submit Score": dialog 3. */
	private static AlertDialog submitDialog(Game game) throws Exception {
		assertTrue(game.toMenu(false));
		game.tapRow(game.i("menusy"), 0);
		game.frame();
		game.tapRow(game.i("menusy") + game.i("menuspace"), 0);
		game.frame();
		int[] x = (int[]) game.get("photox"), y = (int[]) game.get("photoy");
		// One pixel inside each photo's top-left corner is enough to select it.
		game.tap(x[0] + 1, y[0] + 1);
		game.tap(x[1] + 1, y[1] + 1);
		game.frame();
		game.tapRow(game.i("starty"), 0);
		// No key is pressed, so up to 3000 frames pass until go reaches 4, game over.
		assertTrue(game.until("go", 4, 3000));
		game.tap(10, 10);
		game.frame();
		game.tap(10, 10);
		game.frame();
		// Two taps clear the end screen and the scorecard; levelchange 24 marks game over, and row
		// 1 under overy is Submit Score.
		assertEquals(24, game.i("levelchange"));
		game.tapRow(game.i("overy"), 1);
		game.frame();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/** Draws frames with short sleeps until done, for 10 s at most: the views ask the server on their own threads. */
	private static boolean await(Game game, BooleanSupplier done) throws InterruptedException {
		// 400 tries with 25 ms sleeps give the 10 s limit.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			game.frame();
			Thread.sleep(25);
		}
		return done.getAsBoolean();
	}

	private static String ask(String url) throws Exception {
		// Reads the whole body as UTF-8; try-with-resources closes the stream.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}
}
