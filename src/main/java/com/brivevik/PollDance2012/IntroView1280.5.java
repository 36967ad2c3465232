package com.brivevik.PollDance2012;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class IntroView1280 extends View {

	/**
	 * Shared by every drawing helper below and never assigned in this class, so it must be set
	 * before any of them runs or they throw a NullPointerException.
	 */
	public static Paint paint = null;

	/**
	 * Per-character reference head widths, indexed by cdman - 1; drawman divides by them to scale
	 * prop offsets to the actual head bitmap.
	 */
	int[] bw={68,70,72,71};
	/**
	 * Mouth offsets from the head's top-left corner, indexed by cdman - 1, so cdman must be 1 to
	 * 4.
	 */
	int[] mouthx={110, 92, 106, 104};
	int[] mouthy={302,316,308,304};

	/**
	 * Head offsets from the body's top-left corner, indexed [cdman - 1][frame slot]. drawman reads
	 * slots 0 to 17 and never assigns these arrays, so they must be filled with at least 4 rows of
	 * 18 before it runs.
	 */
	int[][] headx;
	int[][] heady;

	/**
	 * Saves the canvas state before narrowing the clip; every call needs a matching
	 * restoreSetClip, or the clip stays in force for everything drawn later.
	 */
	public static void setClip(Canvas c, int x, int y, int width, int height) {
		c.save();
		c.clipRect(x, y, x + width, y + height);
	}

	public static void restoreSetClip(Canvas c) {
		c.restore();
	}

	public static void doSetColorRgb(int r, int g, int b) {
		paint.setColor(Color.rgb(r, g, b));
	}

	/**
	 * Leaves the shared paint in FILL style, so later draws that rely on the style must set it
	 * themselves.
	 */
	public static void fillRect(Canvas c, int x, int y, int width, int height) {
		paint.setStyle(Paint.Style.FILL);
		c.drawRect(x, y, x + width, y + height, paint);
	}

	/**
	 * Leaves the shared paint in STROKE style.
	 */
	public static void drawRect(Canvas c, int x, int y, int width, int height) {
		paint.setStyle(Paint.Style.STROKE);
		c.drawRect(x, y, x + width, y + height, paint);
	}

	// align is a MIDP-style anchor: 1 HCENTER, 2 VCENTER, 4 LEFT, 8 RIGHT, 16 TOP, 32 BOTTOM
	void drawBitmap(Canvas g, Bitmap bm, int x, int y, int align) {
		// Only these anchor combinations are handled; any other value draws nothing. For example,
		// 33 (HCENTER|BOTTOM) with a 100x200 bitmap at (50, 300) puts its top-left at (0, 100).
		switch (align) {
		case 17:
			g.drawBitmap(bm, x - bm.getWidth() / 2, y, paint);
			break;
		case 24:
			g.drawBitmap(bm, x - bm.getWidth(), y, paint);
			break;
		case 3:
			g.drawBitmap(bm, x - bm.getWidth() / 2, y - bm.getHeight() / 2,
					paint);
			break;
		case 6:
			g.drawBitmap(bm, x, y - bm.getHeight() / 2, paint);
			break;
		case 10:
			g.drawBitmap(bm, x - bm.getWidth(), y - bm.getHeight() / 2, paint);
			break;
		case 33:
			g.drawBitmap(bm, x - bm.getWidth() / 2, y - bm.getHeight(), paint);
			break;
		case 36:
			g.drawBitmap(bm, x, y - bm.getHeight(), paint);
			break;
		case 40:
			g.drawBitmap(bm, x - bm.getWidth(), y - bm.getHeight(), paint);
			break;
		case 20:
			g.drawBitmap(bm, x, y, paint);
			break;
		}
	}


	// Draws the body frame chosen by mantime, then the head and mouth of character cdman (1-based) on it.
	void drawman(Canvas g, Bitmap[] act, Bitmap head, Bitmap mouth,
				 int x, int y, int mantime, int cdman, int moutht) {

		// mantime chooses the body frame: act needs at least 24 entries, and a value outside 0 to
		// 43 draws nothing. Each body is anchored with 33, so (x, y) is its bottom-centre, and x -
		// width/2, y - height is its top-left, which the head offsets are measured from.
		switch(mantime) {
		case 0:
		case 2:
		case 4:
		case 6:
		case 8:
			drawBitmap(g, act[0],x, y, 33);
			drawBitmap(g, head,x - act[0].getWidth()/2 + headx[cdman-1][0],y-act[0].getHeight() + heady[cdman-1][0],20);
			// A nonzero moutht draws the mouth 5 px lower in most frames.
			if(moutht==0){
				drawBitmap(g,mouth, x - act[0].getWidth()/2+headx[cdman-1][0]+mouthx[cdman-1],y-act[0].getHeight()+heady[cdman-1][0]+mouthy[cdman-1],20);
			}
			else{
				drawBitmap(g,mouth, x - act[0].getWidth()/2+headx[cdman-1][0]+mouthx[cdman-1],y-act[0].getHeight()+heady[cdman-1][0]+mouthy[cdman-1]+5,20);
			}
			break;
		case 1:
		case 5:
			drawBitmap(g, act[1],x,y,33);
			drawBitmap(g, head,x - act[1].getWidth()/2,y-act[1].getHeight() + heady[cdman-1][1],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[1].getWidth()/2+headx[cdman-1][1]+mouthx[cdman-1],y-act[1].getHeight()+heady[cdman-1][1]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[1].getWidth()/2+headx[cdman-1][1]+mouthx[cdman-1],y-act[1].getHeight()+heady[cdman-1][1]+mouthy[cdman-1],20);
			}

			break;
		case 3:
		case 7:
			drawBitmap(g, act[2],x,y,33);
			drawBitmap(g, head,x - act[2].getWidth()/2+headx[cdman-1][2],y-act[2].getHeight() + heady[cdman-1][2],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[2].getWidth()/2+headx[cdman-1][2]+mouthx[cdman-1],y-act[2].getHeight()+heady[cdman-1][2]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[2].getWidth()/2+headx[cdman-1][2]+mouthx[cdman-1],y-act[2].getHeight()+heady[cdman-1][2]+mouthy[cdman-1]+5,20);
			}
			break;
		case 9:
		case 11:
			drawBitmap(g, act[3],x,y,33);
			drawBitmap(g, head,x - act[3].getWidth()/2+headx[cdman-1][3],y-act[3].getHeight() + heady[cdman-1][3],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[3].getWidth()/2+headx[cdman-1][3]+mouthx[cdman-1],y-act[3].getHeight()+heady[cdman-1][3]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[3].getWidth()/2+headx[cdman-1][3]+mouthx[cdman-1],y-act[3].getHeight()+heady[cdman-1][3]+mouthy[cdman-1]+5,20);
			}

			// The prop is drawn after the head and mouth so it sits on top. Its offset is scaled
			// by head width over bw and multiplied before dividing to limit truncation. With a 136
			// px head and cdman 1 (bw 68), it is 136*36/68 = 72 px right and 136*21/68 = 42 px up.
			drawBitmap(g, act[4],x - act[3].getWidth()/2 + (head.getWidth() * 36 / bw[cdman - 1]),y-act[3].getHeight() - (head.getWidth()*21/bw[cdman-1]),20);
			break;
		case 10:
		case 12:
			drawBitmap(g, act[5],x,y,33);
			drawBitmap(g, head,x - act[5].getWidth()/2+headx[cdman-1][4],y-act[5].getHeight() + heady[cdman-1][4],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[5].getWidth()/2+headx[cdman-1][4]+mouthx[cdman-1],y-act[5].getHeight()+heady[cdman-1][4]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[5].getWidth()/2+headx[cdman-1][4]+mouthx[cdman-1],y-act[5].getHeight()+heady[cdman-1][4]+mouthy[cdman-1]+5,20);
			}
			drawBitmap(g, act[6],x - act[5].getWidth()/2 + (head.getWidth() * 25 / bw[cdman - 1]),y-act[5].getHeight() - (head.getWidth()*17/bw[cdman-1]),20);
			break;
		case 13:
		case 15:
			drawBitmap(g, act[7],x,y,33);
			drawBitmap(g, head,x - act[7].getWidth()/2+headx[cdman-1][5],y-act[7].getHeight() + heady[cdman-1][5],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[7].getWidth()/2+headx[cdman-1][5]+mouthx[cdman-1],y-act[7].getHeight()+heady[cdman-1][5]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g,mouth, x - act[7].getWidth()/2+headx[cdman-1][5]+mouthx[cdman-1],y-act[7].getHeight()+heady[cdman-1][5]+mouthy[cdman-1]+5,20);
			}
			drawBitmap(g, act[8],x - act[7].getWidth()/2 - (head.getWidth() * 9 / bw[cdman - 1]),y-act[7].getHeight() - (head.getWidth()*23/bw[cdman-1]),20);
			break;
		case 14:
		case 16:
			// Only the body is raised 2 px here. The head, mouth and prop still use y.
			drawBitmap(g, act[9],x,y-2,33);
			drawBitmap(g, head,x - act[9].getWidth()/2+headx[cdman-1][6],y-act[9].getHeight() + heady[cdman-1][6],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[9].getWidth()/2+headx[cdman-1][6]+mouthx[cdman-1],y-act[9].getHeight()+heady[cdman-1][6]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[9].getWidth()/2+headx[cdman-1][6]+mouthx[cdman-1],y-act[9].getHeight()+heady[cdman-1][6]+mouthy[cdman-1]+5,20);
			}
			drawBitmap(g, act[10],x - act[9].getWidth()/2 + (head.getWidth() * 5 / bw[cdman - 1]),y-act[9].getHeight() - (head.getWidth()*18/bw[cdman-1]),20);
			break;
		case 17:
		case 19:
		case 21:
		case 23:
		case 25:
			drawBitmap(g, act[11],x,y,33);
			drawBitmap(g, head,x - act[11].getWidth()/2+headx[cdman-1][7],y-act[11].getHeight() + heady[cdman-1][7],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[11].getWidth()/2+headx[cdman-1][7]+mouthx[cdman-1],y-act[11].getHeight()+heady[cdman-1][7]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[11].getWidth()/2+headx[cdman-1][7]+mouthx[cdman-1],y-act[11].getHeight()+heady[cdman-1][7]+mouthy[cdman-1]+5,20);
			}
			break;
		case 18:
		case 22:
			drawBitmap(g, act[12],x,y,33);
			drawBitmap(g, head,x - act[12].getWidth()/2+headx[cdman-1][8],y-act[12].getHeight() + heady[cdman-1][8],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[12].getWidth()/2+headx[cdman-1][8]+mouthx[cdman-1],y-act[12].getHeight()+heady[cdman-1][8]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[12].getWidth()/2+headx[cdman-1][8]+mouthx[cdman-1],y-act[12].getHeight()+heady[cdman-1][8]+mouthy[cdman-1]+5,20);
			}
			drawBitmap(g, act[13],x - act[12].getWidth()/2 + (head.getWidth() * 35 / bw[cdman - 1]),y-act[12].getHeight() - (head.getWidth()*10/bw[cdman-1]),20);
			break;
		case 20:
		case 24:
			drawBitmap(g, act[14],x,y,33);
			drawBitmap(g, head,x - act[14].getWidth()/2+headx[cdman-1][9],y-act[14].getHeight() + heady[cdman-1][9],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[14].getWidth()/2+headx[cdman-1][9]+mouthx[cdman-1],y-act[14].getHeight()+heady[cdman-1][9]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[14].getWidth()/2+headx[cdman-1][9]+mouthx[cdman-1],y-act[14].getHeight()+heady[cdman-1][9]+mouthy[cdman-1]+5,20);
			}
			drawBitmap(g, act[15],x - act[14].getWidth()/2 + (head.getWidth() * 13 / bw[cdman - 1]),y-act[14].getHeight() - (head.getWidth()*10/bw[cdman-1]),20);
			break;
		case 26:
		case 28:
			drawBitmap(g, act[16],x,y,33);
			drawBitmap(g, head,x - act[16].getWidth()/2+headx[cdman-1][10],y-act[16].getHeight() + heady[cdman-1][10],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[16].getWidth()/2+headx[cdman-1][10]+mouthx[cdman-1],y-act[16].getHeight()+heady[cdman-1][10]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[16].getWidth()/2+headx[cdman-1][10]+mouthx[cdman-1],y-act[16].getHeight()+heady[cdman-1][10]+mouthy[cdman-1]+5,20);
			}
			break;
		case 27:
		case 29:
			drawBitmap(g, act[17],x,y,33);
			drawBitmap(g, head,x - act[17].getWidth()/2+headx[cdman-1][11],y-act[17].getHeight() + heady[cdman-1][11],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[17].getWidth()/2+headx[cdman-1][11]+mouthx[cdman-1],y-act[17].getHeight()+heady[cdman-1][11]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[17].getWidth()/2+headx[cdman-1][11]+mouthx[cdman-1],y-act[17].getHeight()+heady[cdman-1][11]+mouthy[cdman-1]+5,20);
			}
			break;
		case 30:
		case 32:
			drawBitmap(g, act[18],x,y,33);
			drawBitmap(g, head,x - act[18].getWidth()/2+headx[cdman-1][12],y-act[18].getHeight() + heady[cdman-1][12],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[18].getWidth()/2+headx[cdman-1][12]+mouthx[cdman-1],y-act[18].getHeight()+heady[cdman-1][12]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[18].getWidth()/2+headx[cdman-1][12]+mouthx[cdman-1],y-act[18].getHeight()+heady[cdman-1][12]+mouthy[cdman-1]+5,20);
			}
			break;
		case 31:
		case 33:
			drawBitmap(g, act[19],x,y,33);
			drawBitmap(g, head,x - act[19].getWidth()/2+headx[cdman-1][13],y-act[19].getHeight() + heady[cdman-1][13],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[19].getWidth()/2+headx[cdman-1][13]+mouthx[cdman-1],y-act[19].getHeight()+heady[cdman-1][13]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[19].getWidth()/2+headx[cdman-1][13]+mouthx[cdman-1],y-act[19].getHeight()+heady[cdman-1][13]+mouthy[cdman-1]+5,20);
			}
			break;
		case 34:
		case 36:
		case 38:
			drawBitmap(g, act[20],x,y,33);
			drawBitmap(g, head,x - act[20].getWidth()/2+headx[cdman-1][14],y-act[20].getHeight() + heady[cdman-1][14],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[20].getWidth()/2+headx[cdman-1][14]+mouthx[cdman-1],y-act[20].getHeight()+heady[cdman-1][14]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[20].getWidth()/2+headx[cdman-1][14]+mouthx[cdman-1],y-act[20].getHeight()+heady[cdman-1][14]+mouthy[cdman-1]+5,20);
			}
			break;
		case 35:
		case 37:
			drawBitmap(g, act[21],x,y,33);
			drawBitmap(g, head,x - act[21].getWidth()/2+headx[cdman-1][15],y-act[21].getHeight() + heady[cdman-1][15],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[21].getWidth()/2+headx[cdman-1][15]+mouthx[cdman-1],y-act[21].getHeight()+heady[cdman-1][15]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[21].getWidth()/2+headx[cdman-1][15]+mouthx[cdman-1],y-act[21].getHeight()+heady[cdman-1][15]+mouthy[cdman-1]+5,20);
			}
			break;
		case 39:
		case 41:
		case 43:
			drawBitmap(g, act[22],x,y,33);
			drawBitmap(g, head,x - act[22].getWidth()/2+headx[cdman-1][16],y-act[22].getHeight() + heady[cdman-1][16],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[22].getWidth()/2+headx[cdman-1][16]+mouthx[cdman-1],y-act[22].getHeight()+heady[cdman-1][16]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[22].getWidth()/2+headx[cdman-1][16]+mouthx[cdman-1],y-act[22].getHeight()+heady[cdman-1][16]+mouthy[cdman-1]+5,20);
			}
			break;
		case 40:
		case 42:
			drawBitmap(g, act[23],x,y,33);
			drawBitmap(g, head,x - act[23].getWidth()/2+headx[cdman-1][17],y-act[23].getHeight() + heady[cdman-1][17],20);
			if(moutht==0){
				drawBitmap(g,mouth, x - act[23].getWidth()/2+headx[cdman-1][17]+mouthx[cdman-1],y-act[23].getHeight()+heady[cdman-1][17]+mouthy[cdman-1],20);
			}else{
				drawBitmap(g, mouth, x - act[23].getWidth()/2+headx[cdman-1][17]+mouthx[cdman-1],y-act[23].getHeight()+heady[cdman-1][17]+mouthy[cdman-1]+5,20);
			}
			break;
		}
	}
}
