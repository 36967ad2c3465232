package com.brivevik.PollDance2012;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws one dancer from per-character offset tables. The character index man is 1-based and picks
 * a row in each table.
 */
public class IntroView1280 extends View {

	/**
	 * Row man-1 holds head offsets per pose, columns 0 to 18. Both arrays must be assigned before
	 * drawgirl runs, and each row needs at least 19 entries.
	 */
	int[][] headx;
	int[][] heady;
	
	/**
	 * Per-character divisor for extra-part offsets. The offsets scale with the head bitmap's
	 * width, e.g. man 1 with a 136 px head gives 136 * 29 / 68 = 58.
	 */
	int[] bw = { 68, 70, 72, 71 };
	/**
	 * Mouth offsets are added on top of the head offset, so the mouth follows the head in every
	 * pose.
	 */
	int[] mouthx = { 110, 92, 106, 104 };
	int[] mouthy = { 302, 316, 308, 304 };

	// Anchor values passed to drawBitmap: 33 for the body image, 20 for the parts placed on it.
	void drawgirl(Canvas canvas, Bitmap[] gi, Bitmap hea, Bitmap mou, int ax,
			int ay, int cnt, int man, int eye) {
		// Used only in poses 10, 12, 14 and 16, where the whole figure is raised 2 px. Body, part,
		// head and mouth all subtract it so they stay aligned.
		int chusaY = 2;
		// cnt selects the body frame and head column. Only 0 to 43 draw anything; any other value
		// leaves the canvas untouched. man must be 1 to 4 to index bw, mouthx and mouthy, and gi
		// needs at least 23 entries.
		switch (cnt) {
		case 0:
		case 2:
		case 4:
		case 6:
		case 8:
			drawBitmap(canvas, gi[0], ax, ay, 33);
			// Head offsets are measured from ax minus half the body width and ay minus the body
			// height. The head is drawn after the body and the mouth after the head, so each layer
			// covers the one before.
			drawBitmap(canvas, hea, ax - gi[0].getWidth() / 2 + headx[man-1][0],
					ay - gi[0].getHeight() + heady[man-1][0], 20);
			// A non-zero eye lowers the mouth by 5 px. Every pose applies the same rule.
			if(eye == 0)
				drawBitmap(canvas, mou, ax - gi[0].getWidth() / 2 + headx[man-1][0]+mouthx[man-1],
						ay - gi[0].getHeight() + heady[man-1][0]+mouthy[man-1], 20);
			else
				drawBitmap(canvas, mou, ax - gi[0].getWidth() / 2 + headx[man-1][0]+mouthx[man-1],
						ay - gi[0].getHeight() + heady[man-1][0]+mouthy[man-1]+5, 20);

			break;
		case 1:
		case 5:
			drawBitmap(canvas, gi[1], ax, ay, 33);
			drawBitmap(canvas, hea, ax - gi[1].getWidth() / 2 + headx[man-1][1],
					ay - gi[1].getHeight() + heady[man-1][1], 20);
			if(eye == 0)
				drawBitmap(canvas, mou, ax - gi[1].getWidth() / 2 + headx[man-1][1]+mouthx[man-1],
						ay - gi[1].getHeight() + heady[man-1][1]+mouthy[man-1], 20);
			else
				drawBitmap(canvas, mou, ax - gi[1].getWidth() / 2 + headx[man-1][1]+mouthx[man-1],
						ay - gi[1].getHeight() + heady[man-1][1]+mouthy[man-1]+5, 20);

			break;
		case 3:
		case 7:
			drawBitmap(canvas, gi[2], ax, ay, 33);
			drawBitmap(canvas, hea, ax - gi[2].getWidth() / 2 + headx[man-1][2],
					ay - gi[2].getHeight() + heady[man-1][2], 20);
			if(eye == 0)
				drawBitmap(canvas, mou, ax - gi[2].getWidth() / 2 + headx[man-1][2]+mouthx[man-1],
						ay - gi[2].getHeight() + heady[man-1][2]+mouthy[man-1], 20);
			else
				drawBitmap(canvas, mou, ax - gi[2].getWidth() / 2 + headx[man-1][2]+mouthx[man-1],
						ay - gi[2].getHeight() + heady[man-1][2]+mouthy[man-1]+5, 20);

			break;
		case 9:
		case 11:
			drawBitmap(canvas, gi[3], ax, ay,
					33);
			// Multiplying before dividing keeps integer precision. With a 68 px head for man 1 the
			// offsets are exactly 29 and 11.
			drawBitmap(canvas, gi[4], ax - gi[3].getWidth() / 2
					+ hea.getWidth() * 29 / bw[man-1],
					ay - gi[3].getHeight() - hea.getWidth() * 11 / bw[man-1],
					20);
			drawBitmap(canvas, hea, ax - gi[3].getWidth() / 2 + headx[man-1][3],
					ay - gi[3].getHeight() + heady[man-1][3], 20);
			if(eye == 0)
				drawBitmap(canvas, mou, ax - gi[3].getWidth() / 2 + headx[man-1][3]+mouthx[man-1],
						ay - gi[3].getHeight() + heady[man-1][3]+mouthy[man-1], 20);
			else
				drawBitmap(canvas, mou, ax - gi[3].getWidth() / 2 + headx[man-1][3]+mouthx[man-1],
						ay - gi[3].getHeight() + heady[man-1][3]+mouthy[man-1]+5, 20);

			break;
		case 10:
		case 12:

			// The lift is applied to the body as well as to the parts, so the pose shifts as a
			// unit.
			drawBitmap(canvas, gi[3], ax, ay - chusaY, 33);
			drawBitmap(canvas, gi[5], ax - gi[3].getWidth() / 2
					+ hea.getWidth() * 36 / bw[man-1],
					ay - chusaY - gi[3].getHeight() - hea.getWidth() * 21 / bw[man-1],
					20);
			drawBitmap(canvas, hea, ax - gi[3].getWidth() / 2 + headx[man-1][4],
					ay - chusaY - gi[3].getHeight() + heady[man-1][4],
					20);
			if(eye == 0)
				drawBitmap(canvas, mou, ax - gi[3].getWidth() / 2 + headx[man-1][4]+mouthx[man-1],
						ay - chusaY - gi[3].getHeight() + heady[man-1][4]+mouthy[man-1], 20);
			else
				drawBitmap(canvas, mou, ax - gi[3].getWidth() / 2 + headx[man-1][4]+mouthx[man-1],
						ay - chusaY - gi[3].getHeight() + heady[man-1][4]+mouthy[man-1]+5, 20);

			break;
		case 13:
		case 15:
			drawBitmap(canvas, gi[6], ax, ay,
					33);
			// This part is placed left of the body's centre, hence the subtraction.
			drawBitmap(canvas, gi[7], ax - gi[6].getWidth() / 2
					- hea.getWidth() * 1 / bw[man-1],
					ay - gi[6].getHeight() - hea.getWidth() * 12 / bw[man-1],
					20);
			drawBitmap(canvas, hea, ax - gi[6].getWidth() / 2 + headx[man-1][5],
					ay - gi[6].getHeight() + heady[man-1][5], 20);
			if(eye == 0)
				drawBitmap(canvas, mou, ax - gi[6].getWidth() / 2 + headx[man-1][5]+mouthx[man-1],
						ay - gi[6].getHeight() + heady[man-1][5]+mouthy[man-1], 20);
			else
				drawBitmap(canvas, mou, ax - gi[6].getWidth() / 2 + headx[man-1][5]+mouthx[man-1],
						ay - gi[6].getHeight() + heady[man-1][5]+mouthy[man-1]+5, 20);

			break;
		case 14:
		case 16:

			drawBitmap(canvas, gi[6], ax, ay - chusaY, 33);
			drawBitmap(canvas, gi[8], ax - gi[6].getWidth() / 2
					- hea.getWidth() * 7 / bw[man-1],
					ay - chusaY - gi[6].getHeight() - hea.getWidth() * 20 / bw[man-1],
					20);
			drawBitmap(canvas, hea, ax - gi[6].getWidth() / 2 + headx[man-1][6],
					ay - chusaY - gi[6].getHeight() + heady[man-1][6],
					20);
			if(eye == 0)
				drawBitmap(canvas, mou, ax - gi[6].getWidth() / 2 + headx[man-1][6]+mouthx[man-1],
						ay - chusaY - gi[6].getHeight() + heady[man-1][6]+mouthy[man-1], 20);
			else
				drawBitmap(canvas, mou, ax - gi[6].getWidth() / 2 + headx[man-1][6]+mouthx[man-1],
						ay - chusaY - gi[6].getHeight() + heady[man-1][6]+mouthy[man-1]+5, 20);

			break;
		case 17:
		case 21:
		case 25:

			drawBitmap(canvas, gi[9], ax, ay, 33);
			drawBitmap(canvas, hea, ax - gi[9].getWidth() / 2 + headx[man-1][7],
					ay - gi[9].getHeight() + heady[man-1][7], 20);
			if(eye == 0)
				drawBitmap(canvas, mou, ax - gi[9].getWidth() / 2 + headx[man-1][7]+mouthx[man-1],
						ay - gi[9].getHeight() + heady[man-1][7]+mouthy[man-1], 20);
			else
				drawBitmap(canvas, mou, ax - gi[9].getWidth() / 2 + headx[man-1][7]+mouthx[man-1],
						ay - gi[9].getHeight() + heady[man-1][7]+mouthy[man-1]+5, 20);

			break;

		case 18:
		case 22:
			drawBitmap(canvas, gi[10], ax, ay,
					33);
			drawBitmap(canvas, gi[11], ax - gi[10].getWidth() / 2
					+ hea.getWidth() * 26 / bw[man-1],
					ay - gi[10].getHeight() - hea.getWidth() * 14 / bw[man-1],
					20);
			drawBitmap(canvas, hea, ax - gi[10].getWidth() / 2 + headx[man-1][8],
					ay - gi[10].getHeight() + heady[man-1][8], 20);
			if(eye == 0)
				drawBitmap(canvas, mou, ax - gi[10].getWidth() / 2 + headx[man-1][8]+mouthx[man-1],
						ay - gi[10].getHeight() + heady[man-1][8]+mouthy[man-1], 20);
			else
				drawBitmap(canvas, mou, ax - gi[10].getWidth() / 2 + headx[man-1][8]+mouthx[man-1],
						ay - gi[10].getHeight() + heady[man-1][8]+mouthy[man-1]+5, 20);

			break;
		case 19:
		case 23:

			drawBitmap(canvas, gi[12], ax, ay, 33);
			drawBitmap(canvas, hea, ax - gi[12].getWidth() / 2 + headx[man-1][9],
					ay - gi[12].getHeight() + heady[man-1][9], 20);
			if(eye == 0)
				drawBitmap(canvas, mou, ax - gi[12].getWidth() / 2 + headx[man-1][9]+mouthx[man-1],
						ay - gi[12].getHeight() + heady[man-1][9]+mouthy[man-1], 20);
			else
				drawBitmap(canvas, mou, ax - gi[12].getWidth() / 2 + headx[man-1][9]+mouthx[man-1],
						ay - gi[12].getHeight() + heady[man-1][9]+mouthy[man-1]+5, 20);

			break;
		case 20:
		case 24:
			// The extra part is drawn before the body here, so the body covers it. In the other
			// poses the part is drawn after the body, in front of it.
			drawBitmap(canvas, gi[14], ax - gi[13].getWidth() / 2
					+ hea.getWidth() * 15 / bw[man-1],
					ay - gi[13].getHeight() - hea.getWidth() * 11 / bw[man-1],
					20);
			drawBitmap(canvas, gi[13], ax, ay, 33);
			drawBitmap(canvas, hea, ax - gi[13].getWidth() / 2 + headx[man-1][10],
					ay - gi[13].getHeight() + heady[man-1][10],
					20);
			if(eye == 0)
				drawBitmap(canvas, mou, ax - gi[13].getWidth() / 2 + headx[man-1][10]+mouthx[man-1],
						ay - gi[13].getHeight() + heady[man-1][10]+mouthy[man-1], 20);
			else
				drawBitmap(canvas, mou, ax - gi[13].getWidth() / 2 + headx[man-1][10]+mouthx[man-1],
						ay - gi[13].getHeight() + heady[man-1][10]+mouthy[man-1]+5, 20);

			break;

		case 26:
		case 28:
			drawBitmap(canvas, gi[15], ax, ay, 33);
			drawBitmap(canvas, hea, ax - gi[15].getWidth() / 2 + headx[man-1][11],
					ay - gi[15].getHeight() + heady[man-1][11], 20);
			if(eye == 0)
				drawBitmap(canvas, mou, ax - gi[15].getWidth() / 2 + headx[man-1][11]+mouthx[man-1],
						ay - gi[15].getHeight() + heady[man-1][11]+mouthy[man-1], 20);
			else
				drawBitmap(canvas, mou, ax - gi[15].getWidth() / 2 + headx[man-1][11]+mouthx[man-1],
						ay - gi[15].getHeight() + heady[man-1][11]+mouthy[man-1]+5, 20);

			break;
		case 27:
		case 29:
			drawBitmap(canvas, gi[16], ax, ay, 33);
			drawBitmap(canvas, hea, ax - gi[16].getWidth() / 2 + headx[man-1][12],
					ay - gi[16].getHeight() +heady[man-1][12], 20);
			if(eye == 0)
				drawBitmap(canvas, mou, ax - gi[16].getWidth() / 2 + headx[man-1][12]+mouthx[man-1],
						ay - gi[16].getHeight() + heady[man-1][12]+mouthy[man-1], 20);
			else
				drawBitmap(canvas, mou, ax - gi[16].getWidth() / 2 + headx[man-1][12]+mouthx[man-1],
						ay - gi[16].getHeight() + heady[man-1][12]+mouthy[man-1]+5, 20);

			break;
		case 30:
		case 32:
			drawBitmap(canvas, gi[17], ax, ay, 33);
			drawBitmap(canvas, hea, ax - gi[17].getWidth() / 2 + headx[man-1][13],
					ay - gi[17].getHeight() +heady[man-1][13], 20);
			if(eye == 0)
				drawBitmap(canvas, mou, ax - gi[17].getWidth() / 2 + headx[man-1][13]+mouthx[man-1],
						ay - gi[17].getHeight() + heady[man-1][13]+mouthy[man-1], 20);
			else
				drawBitmap(canvas, mou, ax - gi[17].getWidth() / 2 + headx[man-1][13]+mouthx[man-1],
						ay - gi[17].getHeight() + heady[man-1][13]+mouthy[man-1]+5, 20);

			break;
		case 31:
		case 33:
			drawBitmap(canvas, gi[18], ax, ay, 33);
			drawBitmap(canvas, hea, ax - gi[18].getWidth() / 2 + headx[man-1][14],
					ay - gi[18].getHeight() +heady[man-1][14], 20);
			if(eye == 0)
				drawBitmap(canvas, mou, ax - gi[18].getWidth() / 2 + headx[man-1][14]+mouthx[man-1],
						ay - gi[18].getHeight() + heady[man-1][14]+mouthy[man-1], 20);
			else
				drawBitmap(canvas, mou, ax - gi[18].getWidth() / 2 + headx[man-1][14]+mouthx[man-1],
						ay - gi[18].getHeight() + heady[man-1][14]+mouthy[man-1]+5, 20);

			break;
		case 34:
		case 36:
		case 38:

			drawBitmap(canvas, gi[19], ax, ay, 33);
			drawBitmap(canvas, hea, ax - gi[19].getWidth() / 2 + headx[man-1][15],
					ay - gi[19].getHeight() + heady[man-1][15], 20);
			if(eye == 0)
				drawBitmap(canvas, mou, ax - gi[19].getWidth() / 2 + headx[man-1][15]+mouthx[man-1],
						ay - gi[19].getHeight() + heady[man-1][15]+mouthy[man-1], 20);
			else
				drawBitmap(canvas, mou, ax - gi[19].getWidth() / 2 + headx[man-1][15]+mouthx[man-1],
						ay - gi[19].getHeight() + heady[man-1][15]+mouthy[man-1]+5, 20);

			break;
		case 35:
		case 37:
			drawBitmap(canvas, gi[20], ax, ay, 33);
			drawBitmap(canvas, hea, ax - gi[20].getWidth() / 2 + headx[man-1][16],
					ay - gi[20].getHeight() + heady[man-1][16], 20);
			if(eye == 0)
				drawBitmap(canvas, mou, ax - gi[20].getWidth() / 2 + headx[man-1][16]+mouthx[man-1],
						ay - gi[20].getHeight() + heady[man-1][16]+mouthy[man-1], 20);
			else
				drawBitmap(canvas, mou, ax - gi[20].getWidth() / 2 + headx[man-1][16]+mouthx[man-1],
						ay - gi[20].getHeight() + heady[man-1][16]+mouthy[man-1]+5, 20);

			break;
		case 39:
		case 41:
		case 43:
			drawBitmap(canvas, gi[21], ax, ay, 33);
			drawBitmap(canvas, hea, ax - gi[21].getWidth() / 2 + headx[man-1][17],
					ay - gi[21].getHeight() + heady[man-1][17], 20);
			if(eye == 0)
				drawBitmap(canvas, mou, ax - gi[21].getWidth() / 2 + headx[man-1][17]+mouthx[man-1],
						ay - gi[21].getHeight() + heady[man-1][17]+mouthy[man-1], 20);
			else
				drawBitmap(canvas, mou, ax - gi[21].getWidth() / 2 + headx[man-1][17]+mouthx[man-1],
						ay - gi[21].getHeight() + heady[man-1][17]+mouthy[man-1]+5, 20);

			break;

		case 40:
		case 42:
			drawBitmap(canvas, gi[22], ax, ay, 33);
			drawBitmap(canvas, hea, ax - gi[22].getWidth() / 2 + headx[man-1][18],
					ay - gi[22].getHeight() + heady[man-1][18], 20);
			if(eye == 0)
				drawBitmap(canvas, mou, ax - gi[22].getWidth() / 2 + headx[man-1][18]+mouthx[man-1],
						ay - gi[22].getHeight() + heady[man-1][18]+mouthy[man-1], 20);
			else
				drawBitmap(canvas, mou, ax - gi[22].getWidth() / 2 + headx[man-1][18]+mouthx[man-1],
						ay - gi[22].getHeight() + heady[man-1][18]+mouthy[man-1]+5, 20);

			break;

		}
	}

}
