/*
 * Stand-in for the Evsalin ad SDK's ad view (the real SDK and its ad server are not available
 * here). It shows a plain placeholder, reports loaded when attached to a window, and reports
 * completed on the UI thread once the timeout has passed. A view taken off the window reports
 * nothing more.
 */
package com.evsalin.sdk.lib.and;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class EvsalinView extends View
{
	private static String appID;
	private static int adType;
	private static int timeout;
	private static String partnerID;
	private static EvsalinViewCallback listener;

	private final EvsalinViewCallback callback = listener;
	private final Paint paint = new Paint();

	private final Runnable complete = new Runnable() {
		public void run() {
			callback.onAdmCompleted();
		}
	};

	public EvsalinView(Context context)
	{
		super(context);
		setBackgroundColor(Color.DKGRAY);
		paint.setColor(Color.WHITE);
		paint.setTextSize(24);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public static void setAppID(String id) { appID = id; }

	public static void setAdType(int type) { adType = type; }

	public static void setTimeout(int seconds) { timeout = seconds; }

	public static void setEvsalinViewCallbackListener(EvsalinViewCallback callback) { listener = callback; }

	public static void vSetParID(String id) { partnerID = id; }

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		callback.onAdmAdLoaded(true, this);
		postDelayed(complete, timeout * 1000L);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		removeCallbacks(complete);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		canvas.drawText("Ad", getWidth() / 2f, getHeight() / 2f, paint);
	}
}
