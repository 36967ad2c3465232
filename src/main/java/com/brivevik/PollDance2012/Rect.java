package com.brivevik.PollDance2012;

/**
 * Hit test used by the views' touch handlers.
 */
public class Rect {

	/**
	 * True when the point px,py lies in the rectangle at x,y of size w by h.
	 */
	static boolean isPointInRect(float px, float py, int x, int y, int w, int h) {
		return px >= x && px < x + w && py >= y && py < y + h;
	}
}
