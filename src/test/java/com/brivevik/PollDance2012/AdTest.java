/*
 * Drives the launcher activity by calling its ad callbacks directly, as the ad view would, and
 * advances Robolectric's paused main looper by hand so posted and delayed work runs only when a
 * test idles. Each test gets a fresh launcher from launch() and then checks which activity was
 * started or whether the launcher is finishing.
 */
package com.brivevik.PollDance2012;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.evsalin.sdk.lib.and.EvsalinAdStart;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The ad's outcomes, reported to the launcher activity as the ad SDK would. */
@RunWith(RobolectricTestRunner.class)
public class AdTest {

	/**
	 * Kept so a test can deliver a new intent to this same launcher instance.
	 */
	private ActivityController<EvsalinAdStart> launcher;
	private EvsalinAdStart ad;

	@Before
	public void launch() {
		launcher = Robolectric.buildActivity(EvsalinAdStart.class).setup();
		ad = launcher.get();
	}

	/**
	 * idleFor moves the looper clock forward and runs everything due within that span; idle(0)
	 * runs only what is already due.
	 */
	private void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Also: the ad view it drops reports nothing more, so its old timer does not exit while the game runs. */
	@Test
	public void httpStatusBeforeTheGameStartsIt() {
		ad.onAdmIllegalHttpStatusCode(404, "Not Found");
		idle(20);
		assertEquals(Housefull2Activity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
		assertFalse(ad.isFinishing());
	}

	@Test
	public void httpStatusAfterTheGameExits() {
		idle(16);
		// Sixteen seconds lets the ad complete and the game be started; this call consumes that
		// intent, so the next call returns whatever was started after it.
		assertNotNull(shadowOf(ad).getNextStartedActivity());
		EvsalinAdStart.vRetFE(0);
		launcher.newIntent(shadowOf(ad).getNextStartedActivity());
		ad.onAdmIllegalHttpStatusCode(500, "Server Error");
		idle(0);
		assertTrue(ad.isFinishing());
	}

	/** The no-network error's Ok exits. */
	@Test
	public void noNetworkBeforeTheGameShowsTheErrorWhoseOkExits() {
		ad.onAdmErrorNoNetwork();
		idle(0);
		AlertDialog error = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Matched exactly, leading space included.
		assertEquals(" PollDance2012 requires a valid internet connection", shadowOf(error).getMessage().toString());
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(ad.isFinishing());
	}
}
