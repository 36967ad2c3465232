package com.brivevik.PollDance2012;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import scoreserver.ScoreServer;

/**
 * Plays the host's part for the tests: media info, the main looper, frames, touches and Back.
 */
public class Game {

	/** The five screens of the game, as Robolectric qualifiers (at mdpi a dp is a pixel). */
	public static Collection<Object[]> screens() {
		return Arrays.asList(new Object[][] { { "w240dp-h320dp-mdpi" }, { "w320dp-h480dp-mdpi" },
				{ "w480dp-h800dp-mdpi" }, { "w480dp-h854dp-mdpi" }, { "w720dp-h1280dp-mdpi" } });
	}

	public ActivityController<? extends Activity> launcher;
	public ActivityController<Housefull2Activity> controller;
	public Housefull2Activity activity;
	public View view;
	private Bitmap frame;
	/** The text that the last frame drew. */
	public final List<String> texts = new ArrayList<>();

	/** Starts the score server stand-in unless it runs, then the launcher activity that the manifest names, and waits out its ad. */
	@SuppressWarnings("unchecked")
	public Game(String qualifiers) throws Exception {
		ScoreServer.start();
		RuntimeEnvironment.setQualifiers(qualifiers);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		launcher = Robolectric.buildActivity(main, launch).setup();
		idle(16);
		Intent game = shadowOf(launcher.get()).getNextStartedActivity();
		controller = Robolectric.buildActivity(Housefull2Activity.class, game).setup();
		activity = controller.get();
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		frame = Bitmap.createBitmap(activity.w, activity.h, Bitmap.Config.ARGB_8888);
	}

	/** Runs the main looper for the given seconds. */
	public void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Draws one frame, as the display would on the view's repaint. */
	public void frame() {
		texts.clear();
		view.draw(new Canvas(frame) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
				super.drawText(text, x, y, paint);
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++)
			frame();
	}

	/** Draws frames until the named int field of the view holds the value; false if it never does. */
	public boolean until(String field, int value, int maxFrames) {
		for (int i = 0; i < maxFrames && i(field) != value; i++)
			frame();
		return i(field) == value;
	}

	public void down(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void up(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void tap(float x, float y) {
		down(x, y);
		up(x, y);
	}

	private void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	/** Taps row i of a menu whose first row is at y. */
	public void tapRow(int y, int i) {
		tap(i("w") / 2, y + i("menuspace") * i + i("menuspace") / 2);
	}

	public void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** From the start to the main menu: both splashes, the sound prompt (Yes or No), the intro screen and a tap. */
	public boolean toMenu(boolean soundOn) {
		if (!until("introState", 110, 200))
			return false;
		frame();
		tapRow(i("soundy"), soundOn ? 0 : 1);
		frame();
		if (i("introState") != 1)
			return false;
		tap(10, 10);
		return until("introState", 2, 5);
	}

	public int i(String field) {
		return (Integer) get(field);
	}

	public Object get(String field) {
		try {
			return field(field).get(view);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	private Field field(String name) {
		for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new AssertionError("no field " + name);
	}
}
