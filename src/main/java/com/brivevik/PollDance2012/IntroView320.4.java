package com.brivevik.PollDance2012;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws the intro girl in layers: the body pose, an optional extra piece, the head, then the
 * mouth. Each later layer is painted over the earlier ones.
 */
public class IntroView320 extends View {

	/**
	 * One divisor per cdman value (1 to 4). Extra-piece offsets are scaled by head width over this
	 * value, e.g. cdman 1 with a 34 px head gives 29 * 34 / 68 = 14 px.
	 */
	int[] bw = {68, 70, 72, 71};
	/**
	 * Mouth offset from the head's top-left corner, indexed by cdman - 1. It is the same for every
	 * pose.
	 */
	int[] mouthx = {26, 22, 26, 24};
	int[] mouthy = {71, 73, 73, 70};
	/**
	 * Must be assigned before drawgirl runs. Rows are indexed by cdman - 1, and each row needs
	 * columns 0 to 18, one per pose group below.
	 */
	int[][] headx;
	int[][] heady;


    // draws the animated, posing and talking girl
	void drawgirl(Canvas g, Bitmap[] act, Bitmap head, Bitmap mouth,
			int x, int y, int mantime, int cdman, int moutht)
	{
		// cdman must be 1 to 4 and act must hold at least 23 bitmaps, or the lookups throw
		// ArrayIndexOutOfBoundsException. A mantime outside 0 to 43 matches no case and draws
		// nothing. Head and mouth are placed from x - width / 2 and y - height of the body bitmap,
		// which is its top-left corner when the 17 + 16 anchor centres it on x with its bottom at
		// y.
		switch (mantime) {
		case 0:
		case 2:
		case 4:
		case 6:
		case 8:
			// All even mantime values from 0 to 8 share pose 0 and head column 0.
			drawBitmap(g, act[0], x, y, 17 + 16);
			drawBitmap(g, head, x - act[0].getWidth() / 2 + headx[cdman - 1][0], y
					- act[0].getHeight() + heady[cdman - 1][0], 4 + 16);
			// With moutht 0 the mouth is drawn at its base offset; any other value draws it 3 px
			// lower.
			if(moutht == 0) {
				drawBitmap(g, mouth, x - act[0].getWidth() / 2 + headx[cdman - 1][0]
					+ mouthx[cdman-1], y - act[0].getHeight() + heady[cdman-1][0]
					+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[0].getWidth() / 2 + headx[cdman - 1][0]
				              					+mouthx[cdman-1], y - act[0].getHeight() + heady[cdman-1][0]
				              					+ 3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 1:
		case 5:
			drawBitmap(g, act[1], x, y, 17 + 16);
			drawBitmap(g, head, x - act[1].getWidth() / 2 + headx[cdman - 1][1], y
					- act[1].getHeight() + heady[cdman - 1][1], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[1].getWidth() / 2 + headx[cdman - 1][1]
				+ mouthx[cdman-1], y - act[1].getHeight() + heady[cdman-1][1]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[1].getWidth() / 2 + headx[cdman - 1][1]
					+ mouthx[cdman-1], y - act[1].getHeight() + heady[cdman-1][1]
					+ 3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 3:
		case 7:
			drawBitmap(g, act[2], x, y, 17 + 16);
			drawBitmap(g, head, x - act[2].getWidth() / 2 + headx[cdman - 1][2], y
					- act[2].getHeight() + heady[cdman - 1][2], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[2].getWidth() / 2 + headx[cdman - 1][2]
				+ mouthx[cdman-1], y - act[2].getHeight() + heady[cdman-1][2]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[2].getWidth() / 2 + headx[cdman - 1][2]
					+ mouthx[cdman-1], y - act[2].getHeight() + heady[cdman-1][2]
					+ 3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 9:
		case 11:
			drawBitmap(g, act[3], x, y, 17 + 16);
			// Multiplying before dividing keeps the integer result; with a 50 px head and cdman 1,
			// 29 * 50 / 68 = 21, while 29 * (50 / 68) would be 0.
			drawBitmap(g, act[4], x - act[3].getWidth() / 2 + head.getWidth() * 29
					/ bw[cdman - 1], y - act[3].getHeight() - head.getWidth() * 11 / bw[cdman - 1],
					4 + 16);
			// The head is drawn after the extra piece, so it covers any overlap.
			drawBitmap(g, head, x - act[3].getWidth() / 2 + headx[cdman - 1][3], y
					- act[3].getHeight() + heady[cdman - 1][3], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[3].getWidth() / 2 + headx[cdman - 1][3]
				+ mouthx[cdman-1], y - act[3].getHeight() + heady[cdman-1][3]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[3].getWidth() / 2 + headx[cdman - 1][3]
					+ mouthx[cdman-1], y - act[3].getHeight() + heady[cdman-1][3]
					+ 3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 10:
		case 12:
			// Same body as cases 9 and 11 but raised 2 px. Every layer in this case subtracts the
			// same 2 so the head and mouth stay attached to the body.
			drawBitmap(g, act[3], x, y - 2, 17 + 16);
			drawBitmap(g, act[5], x - act[3].getWidth() / 2 + head.getWidth() * 36
					/ bw[cdman - 1], y - 2 - act[3].getHeight() - head.getWidth() * 21 / bw[cdman - 1],
					4 + 16);
			drawBitmap(g, head, x - act[3].getWidth() / 2 + headx[cdman - 1][4], y
					- 2 - act[3].getHeight() + heady[cdman - 1][4], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[3].getWidth() / 2 + headx[cdman - 1][4]
				+ mouthx[cdman-1], y - 2 - act[3].getHeight() + heady[cdman-1][4]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[3].getWidth() / 2 + headx[cdman - 1][4]
					+ mouthx[cdman-1], y - 2 - act[3].getHeight() + heady[cdman-1][4]
					+ 3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 13:
		case 15:
			drawBitmap(g, act[6], x, y, 17 + 16);
			// The minus sign puts this piece to the left of the body's left edge instead of inside
			// it.
			drawBitmap(g, act[7], x - act[6].getWidth() / 2 - head.getWidth() * 1
					/ bw[cdman - 1], y - act[6].getHeight() - head.getWidth() * 12 / bw[cdman - 1],
					4 + 16);
			drawBitmap(g, head, x - act[6].getWidth() / 2 + headx[cdman - 1][5], y
					- act[6].getHeight() + heady[cdman - 1][5], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[6].getWidth() / 2 + headx[cdman - 1][5]
				+ mouthx[cdman-1], y - act[6].getHeight() + heady[cdman-1][5]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[6].getWidth() / 2 + headx[cdman - 1][5]
					+ mouthx[cdman-1], y - act[6].getHeight() + heady[cdman-1][5]
					+ 3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 14:
		case 16:
			// Raised 2 px like cases 10 and 12, with the same 2 subtracted from every layer.
			drawBitmap(g, act[6], x, y - 2, 17 + 16);
			drawBitmap(g, act[8], x - act[6].getWidth() / 2 - head.getWidth() * 7
					/ bw[cdman - 1], y - 2 - act[6].getHeight() - head.getWidth() * 20 / bw[cdman - 1],
					4 + 16);
			drawBitmap(g, head, x - act[6].getWidth() / 2 + headx[cdman - 1][6], y
					- 2 - act[6].getHeight() + heady[cdman - 1][6], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[6].getWidth() / 2 + headx[cdman - 1][6]
				+ mouthx[cdman-1], y - 2 - act[6].getHeight() + heady[cdman-1][6]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[6].getWidth() / 2 + headx[cdman - 1][6]
					+ mouthx[cdman-1], y - 2 - act[6].getHeight() + heady[cdman-1][6]
					+ 3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 17:
		case 21:
		case 25:
			drawBitmap(g, act[9], x, y, 17 + 16);
			drawBitmap(g, head, x - act[9].getWidth() / 2 + headx[cdman - 1][7], y
					- act[9].getHeight() + heady[cdman - 1][7], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[9].getWidth() / 2 + headx[cdman - 1][7]
				+ mouthx[cdman-1], y - act[9].getHeight() + heady[cdman-1][7]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[9].getWidth() / 2 + headx[cdman - 1][7]
					+ mouthx[cdman-1], y - act[9].getHeight() + heady[cdman-1][7]
					+3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 18:
		case 22:
			drawBitmap(g, act[10], x, y, 17 + 16);
			drawBitmap(g, act[11], x - act[10].getWidth() / 2 + head.getWidth() * 26
					/ bw[cdman - 1], y - act[10].getHeight() - head.getWidth() * 14 / bw[cdman - 1],
					4 + 16);
			drawBitmap(g, head, x - act[10].getWidth() / 2 + headx[cdman - 1][8], y
					- act[10].getHeight() + heady[cdman - 1][8], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[10].getWidth() / 2 + headx[cdman - 1][8]
				+ mouthx[cdman-1], y - act[10].getHeight() + heady[cdman-1][8]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[10].getWidth() / 2 + headx[cdman - 1][8]
					+ mouthx[cdman-1], y - act[10].getHeight() + heady[cdman-1][8]
					+3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 19:
		case 23:
			drawBitmap(g, act[12], x, y, 17 + 16);
			drawBitmap(g, head, x - act[12].getWidth() / 2 + headx[cdman - 1][9], y
					- act[12].getHeight() + heady[cdman - 1][9], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[12].getWidth() / 2 + headx[cdman - 1][9]
				+mouthx[cdman-1], y - act[12].getHeight() + heady[cdman-1][9]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[12].getWidth() / 2 + headx[cdman - 1][9]
					+mouthx[cdman-1], y - act[12].getHeight() + heady[cdman-1][9]
					+3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 20:
		case 24:
			// Unlike the other cases, the extra piece is drawn before the body, so act[13] is
			// painted over it. Its position still comes from act[13]'s size.
			drawBitmap(g, act[14], x - act[13].getWidth() / 2 + head.getWidth() * 15
					/ bw[cdman - 1], y - act[13].getHeight() - head.getWidth() * 11 / bw[cdman - 1],
					4 + 16);
			drawBitmap(g, act[13], x, y, 17 + 16);
			drawBitmap(g, head, x - act[13].getWidth() / 2 + headx[cdman - 1][10],
					y - act[13].getHeight() + heady[cdman - 1][10], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[13].getWidth() / 2 + headx[cdman - 1][10]
				+ mouthx[cdman-1], y - act[13].getHeight() + heady[cdman-1][10]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[13].getWidth() / 2 + headx[cdman - 1][10]
					+ mouthx[cdman-1], y - act[13].getHeight() + heady[cdman-1][10]
					+3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 26:
		case 28:
			drawBitmap(g, act[15], x, y, 17 + 16);
			drawBitmap(g, head, x - act[15].getWidth() / 2 + headx[cdman - 1][11],
					y - act[15].getHeight() + heady[cdman - 1][11], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[15].getWidth() / 2 + headx[cdman - 1][11]
				+mouthx[cdman-1], y - act[15].getHeight() + heady[cdman-1][11]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[15].getWidth() / 2 + headx[cdman - 1][11]
					+mouthx[cdman-1], y - act[15].getHeight() + heady[cdman-1][11]
					+ 3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 27:
		case 29:
			drawBitmap(g, act[16], x, y, 17 + 16);
			drawBitmap(g, head, x - act[16].getWidth() / 2 + headx[cdman - 1][12],
					y - act[16].getHeight() + heady[cdman - 1][12], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[16].getWidth() / 2 + headx[cdman - 1][12]
				+mouthx[cdman-1], y - act[16].getHeight() + heady[cdman-1][12]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[16].getWidth() / 2 + headx[cdman - 1][12]
					+mouthx[cdman-1], y - act[16].getHeight() + heady[cdman-1][12]
					+ 3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 30:
		case 32:
			drawBitmap(g, act[17], x, y, 17 + 16);
			drawBitmap(g, head, x - act[17].getWidth() / 2 + headx[cdman - 1][13],
					y - act[17].getHeight() + heady[cdman - 1][13], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[17].getWidth() / 2+ headx[cdman - 1][13]
				+mouthx[cdman-1], y - act[17].getHeight() + heady[cdman-1][13]
				+ mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[17].getWidth() / 2+ headx[cdman - 1][13]
					+mouthx[cdman-1], y - act[17].getHeight() + heady[cdman-1][13]
					+ 3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 31:
		case 33:
			drawBitmap(g, act[18], x, y, 17 + 16);
			drawBitmap(g, head, x - act[18].getWidth() / 2+ headx[cdman - 1][14],
					y - act[18].getHeight() + heady[cdman - 1][14], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[18].getWidth() / 2+ headx[cdman - 1][14]
				+mouthx[cdman-1], y - act[18].getHeight() + heady[cdman-1][14]
				+mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[18].getWidth() / 2+ headx[cdman - 1][14]
					+mouthx[cdman-1], y - act[18].getHeight() + heady[cdman-1][14]
					+ 3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 34:
		case 36:
		case 38:
			drawBitmap(g, act[19], x, y, 17 + 16);
			drawBitmap(g, head, x - act[19].getWidth() / 2+ headx[cdman - 1][15],
					y - act[19].getHeight() + heady[cdman - 1][15], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[19].getWidth() / 2+ headx[cdman - 1][15]
				+mouthx[cdman-1], y - act[19].getHeight() + heady[cdman-1][15]
				+mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[19].getWidth() / 2+ headx[cdman - 1][15]
					+mouthx[cdman-1], y - act[19].getHeight() + heady[cdman-1][15]
					+3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 35:
		case 37:
			drawBitmap(g, act[20], x, y, 17 + 16);
			drawBitmap(g, head, x - act[20].getWidth() / 2+ headx[cdman - 1][16],
					y - act[20].getHeight() + heady[cdman - 1][16], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[20].getWidth() / 2+ headx[cdman - 1][16]
				+mouthx[cdman-1], y - act[20].getHeight() + heady[cdman-1][16]
				+mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[20].getWidth() / 2+ headx[cdman - 1][16]
					+mouthx[cdman-1], y - act[20].getHeight() + heady[cdman-1][16]
					+3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 39:
		case 41:
		case 43:
			drawBitmap(g, act[21], x, y, 17 + 16);
			drawBitmap(g, head, x - act[21].getWidth() / 2+ headx[cdman - 1][17],
					y - act[21].getHeight() + heady[cdman - 1][17], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[21].getWidth() / 2+ headx[cdman - 1][17]
				+mouthx[cdman-1], y - act[21].getHeight() + heady[cdman-1][17]
				+mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[21].getWidth() / 2+ headx[cdman - 1][17]
					+mouthx[cdman-1], y - act[21].getHeight() + heady[cdman-1][17]
					+3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		case 40:
		case 42:
			drawBitmap(g, act[22], x, y, 17 + 16);
			drawBitmap(g, head, x - act[22].getWidth() / 2+ headx[cdman - 1][18],
					y - act[22].getHeight() + heady[cdman - 1][18], 4 + 16);
			if(moutht == 0) {
			drawBitmap(g, mouth, x - act[22].getWidth() / 2+ headx[cdman - 1][18]
				+mouthx[cdman-1], y - act[22].getHeight() + heady[cdman-1][18]
				+mouthy[cdman-1], 4 + 16);
			}
			else {
				drawBitmap(g, mouth, x - act[22].getWidth() / 2+ headx[cdman - 1][18]
					+mouthx[cdman-1], y - act[22].getHeight() + heady[cdman-1][18]
					+3 + mouthy[cdman-1], 4 + 16);
			}
			break;
		}
	}

}
