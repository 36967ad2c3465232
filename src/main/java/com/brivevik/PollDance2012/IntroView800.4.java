package com.brivevik.PollDance2012;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

// Per-frame drawing of the girl figure: the body, head and mouth bitmaps,
// placed by animation frame and dancer index.
public class IntroView800 extends View {
	/**
	 * Indexed by cdman-1, so cdman must be 1..4; 0 or 5 throws ArrayIndexOutOfBoundsException.
	 * This is the reference width that the prop offsets are scaled against.
	 */
	int[] bw 			= new int[] {68,	70,	72,	71};
	/**
	 * Offset from the point the head is drawn at, set per dancer only, so the same value applies
	 * in every pose. Dancer 2 puts the mouth 42px right and 144px down from the head.
	 */
	int[] mouthx 		= new int[] {50,	42,	51,	48};
	int[] mouthy 		= new int[] {139,	144, 143, 139};
	/**
	 * Rows are picked by cdman-1 and columns by pose; columns 0..18 are read, so each row needs 19
	 * entries. The offsets are added to x minus half the body width and y minus the body height,
	 * so they shift if a body bitmap changes size.
	 */
	int[][] headx;
	int[][] heady;
	
	// Draws body frame for mantime, then head and mouth; moutht != 0 draws the mouth 5px lower.
	void drawgirl(Canvas g, Bitmap[] act, Bitmap head, Bitmap mouth, int x, int y, int mantime, int cdman, int moutht) {
		// mantime must be 0..43; any other value matches no case and draws nothing. act needs at
		// least 23 bitmaps, since the poses read indices 0 through 22.
		switch ( mantime ) {
		case 0:
		case 2:
		case 4:
		case 6:
		case 8:
			drawBitmap(g, act[0], x, y, 33);
			// The head is drawn after the body and prop so it overlaps them, and the mouth comes
			// last so it sits on the head.
			drawBitmap(g, head, x-act[0].getWidth()/2+headx[cdman-1][0], y-act[0].getHeight()+heady[cdman-1][0], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[0].getWidth()/2+headx[cdman-1][0]+mouthx[cdman-1], y-act[0].getHeight()+heady[cdman-1][0]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[0].getWidth()/2+headx[cdman-1][0]+mouthx[cdman-1], y-act[0].getHeight()+heady[cdman-1][0]+mouthy[cdman-1]+5, 20);
			break;
		case 1:
		case 5:
			drawBitmap(g, act[1], x, y, 33);
			drawBitmap(g, head, x-act[1].getWidth()/2+headx[cdman-1][1], y-act[1].getHeight()+heady[cdman-1][1], 20);			
			if (moutht==0)
				drawBitmap(g, mouth, x-act[1].getWidth()/2+headx[cdman-1][1]+mouthx[cdman-1], y-act[1].getHeight()+heady[cdman-1][1]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[1].getWidth()/2+headx[cdman-1][1]+mouthx[cdman-1], y-act[1].getHeight()+heady[cdman-1][1]+mouthy[cdman-1]+5, 20);
			break;
		case 3:
		case 7:
			drawBitmap(g, act[2], x, y, 33);
			drawBitmap(g, head, x-act[2].getWidth()/2+headx[cdman-1][2], y-act[2].getHeight()+heady[cdman-1][2], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[2].getWidth()/2+headx[cdman-1][2]+mouthx[cdman-1], y-act[2].getHeight()+heady[cdman-1][2]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[2].getWidth()/2+headx[cdman-1][2]+mouthx[cdman-1], y-act[2].getHeight()+heady[cdman-1][2]+mouthy[cdman-1]+5, 20);
			break;
		case 9:
		case 11:	//들기
			drawBitmap(g, act[3], x, y, 33);
			// Prop offsets scale by head width over this dancer's bw entry, multiplying before
			// dividing so factors below bw don't truncate to 0. Example: cdman 1 (bw 68) with a
			// 136px-wide head gives 29*136/68 = 58px right and 11*136/68 = 22px up.
			drawBitmap(g, act[4], x-act[3].getWidth()/2+head.getWidth()*29/bw[cdman-1], y-act[3].getHeight()-head.getWidth()*11/bw[cdman-1], 20);
			drawBitmap(g, head, x-act[3].getWidth()/2+headx[cdman-1][3], y-act[3].getHeight()+heady[cdman-1][3], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[3].getWidth()/2+headx[cdman-1][3]+mouthx[cdman-1], y-act[3].getHeight()+heady[cdman-1][3]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[3].getWidth()/2+headx[cdman-1][3]+mouthx[cdman-1], y-act[3].getHeight()+heady[cdman-1][3]+mouthy[cdman-1]+5, 20);
			break;
		case 10:
		case 12:	//내림
			// This pose pair is raised 2px, and every part below subtracts the same 2 so head,
			// mouth and prop stay attached to the body.
			drawBitmap(g, act[3], x, y-2, 33);
			drawBitmap(g, act[5], x-act[3].getWidth()/2+head.getWidth()*36/bw[cdman-1], y-2-act[3].getHeight()-head.getWidth()*21/bw[cdman-1], 20);
			drawBitmap(g, head, x-act[3].getWidth()/2+headx[cdman-1][4], y-2-act[3].getHeight()+heady[cdman-1][4], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[3].getWidth()/2+headx[cdman-1][4]+mouthx[cdman-1], y-2-act[3].getHeight()+heady[cdman-1][4]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[3].getWidth()/2+headx[cdman-1][4]+mouthx[cdman-1], y-2-act[3].getHeight()+heady[cdman-1][4]+mouthy[cdman-1]+5, 20);
			break;
		case 13:
		case 15:	//저글
			drawBitmap(g, act[6], x, y, 33);
			// The minus sign puts the prop left of the body's reference point in the juggle poses,
			// where the other props sit to the right.
			drawBitmap(g, act[7], x-act[6].getWidth()/2-head.getWidth()*1/bw[cdman-1], y-act[6].getHeight()-head.getWidth()*12/bw[cdman-1], 20);
			drawBitmap(g, head, x-act[6].getWidth()/2+headx[cdman-1][5], y-act[6].getHeight()+heady[cdman-1][5], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[6].getWidth()/2+headx[cdman-1][5]+mouthx[cdman-1], y-act[6].getHeight()+heady[cdman-1][5]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[6].getWidth()/2+headx[cdman-1][5]+mouthx[cdman-1], y-act[6].getHeight()+heady[cdman-1][5]+mouthy[cdman-1]+5, 20);
			break;
		case 14:
		case 16:
			drawBitmap(g, act[6], x, y-2, 33);
			drawBitmap(g, act[8], x-act[6].getWidth()/2-head.getWidth()*7/bw[cdman-1], y-2-act[6].getHeight()-head.getWidth()*20/bw[cdman-1], 20);
			drawBitmap(g, head, x-act[6].getWidth()/2+headx[cdman-1][6], y-2-act[6].getHeight()+heady[cdman-1][6], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[6].getWidth()/2+headx[cdman-1][6]+mouthx[cdman-1], y-2-act[6].getHeight()+heady[cdman-1][6]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[6].getWidth()/2+headx[cdman-1][6]+mouthx[cdman-1], y-2-act[6].getHeight()+heady[cdman-1][6]+mouthy[cdman-1]+5, 20);
			break;
		case 17:
		case 21:
		case 25:
			drawBitmap(g, act[9], x, y, 33);
			drawBitmap(g, head, x-act[9].getWidth()/2+headx[cdman-1][7], y-act[9].getHeight()+heady[cdman-1][7], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[9].getWidth()/2+headx[cdman-1][7]+mouthx[cdman-1], y-act[9].getHeight()+heady[cdman-1][7]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[9].getWidth()/2+headx[cdman-1][7]+mouthx[cdman-1], y-act[9].getHeight()+heady[cdman-1][7]+mouthy[cdman-1]+5, 20);
			break;
		case 18:
		case 22:
			drawBitmap(g, act[10], x, y, 33);
			drawBitmap(g, act[11], x-act[10].getWidth()/2+head.getWidth()*26/bw[cdman-1], y-act[10].getHeight()-head.getWidth()*14/bw[cdman-1], 20);
			drawBitmap(g, head, x-act[10].getWidth()/2+headx[cdman-1][8], y-act[10].getHeight()+heady[cdman-1][8], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[10].getWidth()/2+headx[cdman-1][8]+mouthx[cdman-1], y-act[10].getHeight()+heady[cdman-1][8]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[10].getWidth()/2+headx[cdman-1][8]+mouthx[cdman-1], y-act[10].getHeight()+heady[cdman-1][8]+mouthy[cdman-1]+5, 20);
			break;
		case 19:
		case 23:
			drawBitmap(g, act[12], x, y, 33);
			drawBitmap(g, head, x-act[12].getWidth()/2+headx[cdman-1][9], y-act[12].getHeight()+heady[cdman-1][9], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[12].getWidth()/2+headx[cdman-1][9]+mouthx[cdman-1], y-act[12].getHeight()+heady[cdman-1][9]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[12].getWidth()/2+headx[cdman-1][9]+mouthx[cdman-1], y-act[12].getHeight()+heady[cdman-1][9]+mouthy[cdman-1]+5, 20);
			break;
		case 20:
		case 24:
			// Here the prop is drawn before the body, so the body covers it; in every other prop
			// pose the prop goes over the body and under the head.
			drawBitmap(g, act[14], x-act[13].getWidth()/2+head.getWidth()*15/bw[cdman-1], y-act[13].getHeight()-head.getWidth()*11/bw[cdman-1], 20);
			drawBitmap(g, act[13], x, y, 33);			
			drawBitmap(g, head, x-act[13].getWidth()/2+headx[cdman-1][10], y-act[13].getHeight()+heady[cdman-1][10], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[13].getWidth()/2+headx[cdman-1][10]+mouthx[cdman-1], y-act[13].getHeight()+heady[cdman-1][10]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[13].getWidth()/2+headx[cdman-1][10]+mouthx[cdman-1], y-act[13].getHeight()+heady[cdman-1][10]+mouthy[cdman-1]+5, 20);
			break;
		case 26:
		case 28:
			drawBitmap(g, act[15], x, y, 33);
			drawBitmap(g, head, x-act[15].getWidth()/2+headx[cdman-1][11], y-act[15].getHeight()+heady[cdman-1][11], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[15].getWidth()/2+headx[cdman-1][11]+mouthx[cdman-1], y-act[15].getHeight()+heady[cdman-1][11]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[15].getWidth()/2+headx[cdman-1][11]+mouthx[cdman-1], y-act[15].getHeight()+heady[cdman-1][11]+mouthy[cdman-1]+5, 20);
			break;
		case 27:
		case 29:
			drawBitmap(g, act[16], x, y, 33);			
			drawBitmap(g, head, x-act[16].getWidth()/2+headx[cdman-1][12], y-act[16].getHeight()+heady[cdman-1][12], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[16].getWidth()/2+headx[cdman-1][12]+mouthx[cdman-1], y-act[16].getHeight()+heady[cdman-1][12]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[16].getWidth()/2+headx[cdman-1][12]+mouthx[cdman-1], y-act[16].getHeight()+heady[cdman-1][12]+mouthy[cdman-1]+5, 20);
			break;
		case 30:
		case 32:
			drawBitmap(g, act[17], x, y, 33);
			drawBitmap(g, head, x-act[17].getWidth()/2+headx[cdman-1][13], y-act[17].getHeight()+heady[cdman-1][13], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[17].getWidth()/2+headx[cdman-1][13]+mouthx[cdman-1], y-act[17].getHeight()+heady[cdman-1][13]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[17].getWidth()/2+headx[cdman-1][13]+mouthx[cdman-1], y-act[17].getHeight()+heady[cdman-1][13]+mouthy[cdman-1]+5, 20);
			break;
		case 31:
		case 33:
			drawBitmap(g, act[18], x, y, 33);
			drawBitmap(g, head, x-act[18].getWidth()/2+headx[cdman-1][14], y-act[18].getHeight()+heady[cdman-1][14], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[18].getWidth()/2+headx[cdman-1][14]+mouthx[cdman-1], y-act[18].getHeight()+heady[cdman-1][14]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[18].getWidth()/2+headx[cdman-1][14]+mouthx[cdman-1], y-act[18].getHeight()+heady[cdman-1][14]+mouthy[cdman-1]+5, 20);
			break;
		case 34:
		case 36:
		case 38:
			drawBitmap(g, act[19], x, y, 33);
			drawBitmap(g, head, x-act[19].getWidth()/2+headx[cdman-1][15], y-act[19].getHeight()+heady[cdman-1][15], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[19].getWidth()/2+headx[cdman-1][15]+mouthx[cdman-1], y-act[19].getHeight()+heady[cdman-1][15]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[19].getWidth()/2+headx[cdman-1][15]+mouthx[cdman-1], y-act[19].getHeight()+heady[cdman-1][15]+mouthy[cdman-1]+5, 20);
			break;
		case 35:
		case 37:
			drawBitmap(g, act[20], x, y, 33);
			drawBitmap(g, head, x-act[20].getWidth()/2+headx[cdman-1][16], y-act[20].getHeight()+heady[cdman-1][16], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[20].getWidth()/2+headx[cdman-1][16]+mouthx[cdman-1], y-act[20].getHeight()+heady[cdman-1][16]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[20].getWidth()/2+headx[cdman-1][16]+mouthx[cdman-1], y-act[20].getHeight()+heady[cdman-1][16]+mouthy[cdman-1]+5, 20);
			break;
		case 39:
		case 41:
		case 43:
			drawBitmap(g, act[21], x, y, 33);
			drawBitmap(g, head, x-act[21].getWidth()/2+headx[cdman-1][17], y-act[21].getHeight()+heady[cdman-1][17], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[21].getWidth()/2+headx[cdman-1][17]+mouthx[cdman-1], y-act[21].getHeight()+heady[cdman-1][17]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[21].getWidth()/2+headx[cdman-1][17]+mouthx[cdman-1], y-act[21].getHeight()+heady[cdman-1][17]+mouthy[cdman-1]+5, 20);
			break;
		case 40:
		case 42:
			drawBitmap(g, act[22], x, y, 33);
			drawBitmap(g, head, x-act[22].getWidth()/2+headx[cdman-1][18], y-act[22].getHeight()+heady[cdman-1][18], 20);
			if (moutht==0)
				drawBitmap(g, mouth, x-act[22].getWidth()/2+headx[cdman-1][18]+mouthx[cdman-1], y-act[22].getHeight()+heady[cdman-1][18]+mouthy[cdman-1], 20);
			else
				drawBitmap(g, mouth, x-act[22].getWidth()/2+headx[cdman-1][18]+mouthx[cdman-1], y-act[22].getHeight()+heady[cdman-1][18]+mouthy[cdman-1]+5, 20);
			break;
		}
	};
}
