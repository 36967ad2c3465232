package com.brivevik.PollDance2012;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws the intro dancer frames. Every per-character table here is indexed by character number
 * minus one, and each has four entries, so only characters 1 to 4 are valid.
 */
public class IntroView480 extends View {

	//X片の幅
	int bw[]={68,70,72,71};
	//口の位置
	int[] mouthx={35,31,34,34};
	/**
	 * Mouth offsets are added to the head's draw position rather than the body's, so the mouth
	 * keeps the same place on the head in every pose.
	 */
	int[] mouthy={98,101,101,97};
	
	//頭の差分
	int[][] headx;
	/**
	 * Indexed as [character-1][pose column]. The switch reads columns 0 to 18, so each row needs
	 * at least 19 entries. Both must be assigned before drawgirl runs, or indexing throws a
	 * NullPointerException.
	 */
	int[][] heady;
	
	
	/**
	 * 各コマの女の子の絵を描く
	 * @param g Canvas
	 * @param act 動作のBitmap配列
	 * @param head 頭のBitmap
	 * @param mouth 口のBitmap
	 * @param x X座標
	 * @param y Y座標
	 * @param mantime 動作のコマ番号
	 * @param cdman キャラクター番号(1から)
	 * @param moutht 口の状態(0以外なら3ピクセル下に描く)
	 */
	void drawgirl(Canvas g,Bitmap act[],Bitmap head,
			Bitmap mouth,int x,int y,int mantime,int cdman,int moutht){

		// Frame numbers 0 to 43 are handled; any other value draws nothing. Each pose group uses
		// one body bitmap from act (indices up to 22 are read) and one head-offset column. Within
		// a group the body is drawn first, then any extra piece, then the head, and the mouth
		// last, so later layers cover earlier ones.
		switch(mantime){
		case 0:
		case 2:
		case 4:
		case 6:
		case 8:
			drawBitmap(g, act[0], x, y, 33);
			drawBitmap(g, head,
				x-act[0].getWidth()/2+headx[(cdman-1)][0]
					, y-act[0].getHeight()+heady[(cdman-1)][0], 20);
			// A non-zero moutht only moves the mouth 3 pixels down; the same bitmap is drawn.
			if(moutht==0){
				drawBitmap(g, mouth ,
				x-act[0].getWidth()/2+headx[(cdman-1)][0]+mouthx[(cdman-1)]
				, y-act[0].getHeight()+heady[(cdman-1)][0]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
				x-act[0].getWidth()/2+headx[(cdman-1)][0]+mouthx[(cdman-1)]
				, 3+y-act[0].getHeight()+heady[(cdman-1)][0]+mouthy[(cdman-
				1)], 20);
			}
			 
			break;
		case 1:
		case 5:
			drawBitmap(g, act[1], x, y, 33);
			drawBitmap(g, head,
				x-act[1].getWidth()/2+headx[(cdman-1)][1]
					, y-act[1].getHeight()+heady[(cdman-1)][1], 20);
			if(moutht==0){
				drawBitmap(g, mouth ,
						x-act[1].getWidth()/2+headx[(cdman-1)][1]+mouthx[(cdman-1)]
						, y-act[1].getHeight()+heady[(cdman-1)][1]+mouthy[(cdman-1)], 20);
				
			}else{
				drawBitmap(g, mouth ,
					x-act[1].getWidth()/2+headx[(cdman-1)][1]+mouthx[(cdman-1)]
					, 3+y-act[1].getHeight()+heady[(cdman-1)][1]+mouthy[(cdman-1)], 20);
			}
			 
			break;
		case 3:
		case 7:
			drawBitmap(g, act[2], x, y, 33);
			drawBitmap(g, head,
				x-act[2].getWidth()/2+headx[(cdman-1)][2]
					, y-act[2].getHeight()+heady[(cdman-1)][2], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[2].getWidth()/2+headx[(cdman-1)][2]+mouthx[(cdman-1)]
					, y-act[2].getHeight()+heady[(cdman-1)][2]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[2].getWidth()/2+headx[(cdman-1)][2]+mouthx[(cdman-1)]
					, 3+y-act[2].getHeight()+heady[(cdman-1)][2]+mouthy[(cdman-1
					)], 20);
			}
			 
			break;
		case 9:
		case 11:
			drawBitmap(g, act[3], x, y, 33);
			// The extra piece's offset scales with the head width against bw, this character's
			// reference width. The multiplication comes before the integer division to keep
			// precision. With head width 68 and bw 68, the x offset is 29 and the y offset is 11.
			// With head width 50 they become 1450/68 = 21 and 550/68 = 8, truncated.
			drawBitmap(g, act[4] ,
				x-act[3].getWidth()/2+head.getWidth()*29/bw[(cdman-1)]
				, y-act[3].getHeight()-head.getWidth()*11/bw[(cdman-
				1)], 20);
			drawBitmap(g, head,
				x-act[3].getWidth()/2+headx[(cdman-1)][3]
					, y-act[3].getHeight()+heady[(cdman-1)][3], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[3].getWidth()/2+headx[(cdman-1)][3]+mouthx[(cdman-1)]
					, y-act[3].getHeight()+heady[(cdman-1)][3]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[3].getWidth()/2+headx[(cdman-1)][3]+mouthx[(cdman-1)]
					, 3+y-act[3].getHeight()+heady[(cdman-1)][3]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 10:
		case 12:
			// These frames lift the whole figure by drawing from y-2. The piece, head and mouth
			// all use the same lifted base, so they stay aligned with the body.
			drawBitmap(g, act[3], x, y-2, 33);
			drawBitmap(g, act[5] ,
				x-act[3].getWidth()/2+head.getWidth()*36/bw[(cdman-1)]
				, y-2-act[3].getHeight()-head.getWidth()*21/bw[(cdman-
				1)], 20);
			drawBitmap(g, head,
				x-act[3].getWidth()/2+headx[(cdman-1)][4]
					, y-2-act[3].getHeight()+heady[(cdman-1)][4], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[3].getWidth()/2+headx[(cdman-1)][4]+mouthx[(cdman-1)]
					, y-2-act[3].getHeight()+heady[(cdman-1)][4]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[3].getWidth()/2+headx[(cdman-1)][4]+mouthx[(cdman-1)]
					, 3+y-2-act[3].getHeight()+heady[(cdman-1)][4]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 13:
		case 15:
			drawBitmap(g, act[6], x, y, 33);
			// With a coefficient of 1, the offset is 0 whenever the head is narrower than bw,
			// because integer division truncates. For example, width 60 with bw 68 gives 60/68 =
			// 0.
			drawBitmap(g, act[7] ,
				x-act[6].getWidth()/2-head.getWidth()*1/bw[(cdman-1)]
				, y-act[6].getHeight()-head.getWidth()*12/bw[(cdman-
				1)], 20);
			drawBitmap(g, head,
				x-act[6].getWidth()/2+headx[(cdman-1)][5]
					, y-act[6].getHeight()+heady[(cdman-1)][5], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[6].getWidth()/2+headx[(cdman-1)][5]+mouthx[(cdman-1)]
					, y-act[6].getHeight()+heady[(cdman-1)][5]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[6].getWidth()/2+headx[(cdman-1)][5]+mouthx[(cdman-1)]
					, 3+y-act[6].getHeight()+heady[(cdman-1)][5]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 14:
		case 16:
			// Same 2-pixel lift as frames 10 and 12, applied to every layer.
			drawBitmap(g, act[6], x, y-2, 33);
			drawBitmap(g, act[8] ,
				x-act[6].getWidth()/2-head.getWidth()*7/bw[(cdman-1)]
				, y-2-act[6].getHeight()-head.getWidth()*20/bw[(cdman-
				1)], 20);
			drawBitmap(g, head,
				x-act[6].getWidth()/2+headx[(cdman-1)][6]
					, y-2-act[6].getHeight()+heady[(cdman-1)][6], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[6].getWidth()/2+headx[(cdman-1)][6]+mouthx[(cdman-1)]
					, y-2-act[6].getHeight()+heady[(cdman-1)][6]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[6].getWidth()/2+headx[(cdman-1)][6]+mouthx[(cdman-1)]
					, 3+y-2-act[6].getHeight()+heady[(cdman-1)][6]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 17:
		case 21:
		case 25:
			drawBitmap(g, act[9], x, y, 33);
			drawBitmap(g, head,
				x-act[9].getWidth()/2+headx[(cdman-1)][7]
					, y-act[9].getHeight()+heady[(cdman-1)][7], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[9].getWidth()/2+headx[(cdman-1)][7]+mouthx[(cdman-1)]
					, y-act[9].getHeight()+heady[(cdman-1)][7]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[9].getWidth()/2+headx[(cdman-1)][7]+mouthx[(cdman-1)]
					, 3+y-act[9].getHeight()+heady[(cdman-1)][7]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 18:
		case 22:
			drawBitmap(g, act[10], x, y, 33);
			drawBitmap(g, act[11] ,
				x-act[10].getWidth()/2+head.getWidth()*26/bw[(cdman-1)]
				, y-act[10].getHeight()-head.getWidth()*14/bw[(cdman
				-1)], 20);
			drawBitmap(g, head,
				x-act[10].getWidth()/2+headx[(cdman-1)][8]
					, y-act[10].getHeight()+heady[(cdman-1)][8], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[10].getWidth()/2+headx[(cdman-1)][8]+mouthx[(cdman-1)]
					, y-act[10].getHeight()+heady[(cdman-1)][8]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[10].getWidth()/2+headx[(cdman-1)][8]+mouthx[(cdman-1)]
					, 3+y-act[10].getHeight()+heady[(cdman-1)][8]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 19:
		case 23:
			drawBitmap(g, act[12], x, y, 33);
			drawBitmap(g, head,
				x-act[12].getWidth()/2+headx[(cdman-1)][9]
					, y-act[12].getHeight()+heady[(cdman-1)][9], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[12].getWidth()/2+headx[(cdman-1)][9]+mouthx[(cdman-
					1)], y-act[12].getHeight()+heady[(cdman-1)][9]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[12].getWidth()/2+headx[(cdman-1)][9]+mouthx[(cdman-
					1)], 3+y-act[12].getHeight()+heady[(cdman-1)][9]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 20:
		case 24:
			// Unlike the other poses, the extra piece is drawn before the body, so the body covers
			// it. Its position is still measured from act[13], not from act[14].
			drawBitmap(g, act[14] ,
				x-act[13].getWidth()/2+head.getWidth()*15/bw[(cdman-1)]
				, y-act[13].getHeight()-head.getWidth()*11/bw[(cdman-
				1)], 20);
			drawBitmap(g, act[13], x, y, 33);
			drawBitmap(g, head,
				x-act[13].getWidth()/2+headx[(cdman-1)][10]
					, y-act[13].getHeight()+heady[(cdman-1)][10], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[13].getWidth()/2+headx[(cdman-1)][10]+mouthx[(cdman-
					1)], y-act[13].getHeight()+heady[(cdman-1)][10]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[13].getWidth()/2+headx[(cdman-1)][10]+mouthx[(cdman-
					1)], 3+y-act[13].getHeight()+heady[(cdman-1)][10]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 26:
		case 28:
			drawBitmap(g, act[15], x, y, 33);
			drawBitmap(g, head,
				x-act[15].getWidth()/2+headx[(cdman-1)][11]
					, y-act[15].getHeight()+heady[(cdman-1)][11], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[15].getWidth()/2+headx[(cdman-1)][11]+mouthx[(cdman-
					1)], y-act[15].getHeight()+heady[(cdman-1)][11]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[15].getWidth()/2+headx[(cdman-1)][11]+mouthx[(cdman-
					1)], 3+y-act[15].getHeight()+heady[(cdman-1)][11]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 27:
		case 29:
			drawBitmap(g, act[16], x, y, 33);
			drawBitmap(g, head,
				x-act[16].getWidth()/2+headx[(cdman-1)][12]
					, y-act[16].getHeight()+heady[(cdman-1)][12], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[16].getWidth()/2+headx[(cdman-1)][12]+mouthx[(cdman-
					1)], y-act[16].getHeight()+heady[(cdman-1)][12]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[16].getWidth()/2+headx[(cdman-1)][12]+mouthx[(cdman-
					1)], 3+y-act[16].getHeight()+heady[(cdman-1)][12]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 30:
		case 32:
			drawBitmap(g, act[17], x, y, 33);
			drawBitmap(g, head,
				x-act[17].getWidth()/2+headx[(cdman-1)][13]
					, y-act[17].getHeight()+heady[(cdman-1)][13], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[17].getWidth()/2+headx[(cdman-1)][13]+mouthx[(cdman-
					1)], y-act[17].getHeight()+heady[(cdman-1)][13]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[17].getWidth()/2+headx[(cdman-1)][13]+mouthx[(cdman-
					1)], 3+y-act[17].getHeight()+heady[(cdman-1)][13]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 31:
		case 33:
			drawBitmap(g, act[18], x, y, 33);
			drawBitmap(g, head,
				x-act[18].getWidth()/2+headx[(cdman-1)][14]
					, y-act[18].getHeight()+heady[(cdman-1)][14], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[18].getWidth()/2+headx[(cdman-1)][14]+mouthx[(cdman-
					1)], y-act[18].getHeight()+heady[(cdman-1)][14]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[18].getWidth()/2+headx[(cdman-1)][14]+mouthx[(cdman-
					1)], 3+y-act[18].getHeight()+heady[(cdman-1)][14]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 34:
		case 36:
		case 38:
			drawBitmap(g, act[19], x, y, 33);
			drawBitmap(g, head,
				x-act[19].getWidth()/2+headx[(cdman-1)][15]
					, y-act[19].getHeight()+heady[(cdman-1)][15], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[19].getWidth()/2+headx[(cdman-1)][15]+mouthx[(cdman-
					1)], y-act[19].getHeight()+heady[(cdman-1)][15]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[19].getWidth()/2+headx[(cdman-1)][15]+mouthx[(cdman-
					1)], 3+y-act[19].getHeight()+heady[(cdman-1)][15]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 35:
		case 37:
			drawBitmap(g, act[20], x, y, 33);
			drawBitmap(g, head,
				x-act[20].getWidth()/2+headx[(cdman-1)][16]
					, y-act[20].getHeight()+heady[(cdman-1)][16], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[20].getWidth()/2+headx[(cdman-1)][16]+mouthx[(cdman-
					1)], y-act[20].getHeight()+heady[(cdman-1)][16]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[20].getWidth()/2+headx[(cdman-1)][16]+mouthx[(cdman-
					1)], 3+y-act[20].getHeight()+heady[(cdman-1)][16]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 39:
		case 41:
		case 43:
			drawBitmap(g, act[21], x, y, 33);
			drawBitmap(g, head,
				x-act[21].getWidth()/2+headx[(cdman-1)][17]
					, y-act[21].getHeight()+heady[(cdman-1)][17], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[21].getWidth()/2+headx[(cdman-1)][17]+mouthx[(cdman-
					1)], y-act[21].getHeight()+heady[(cdman-1)][17]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[21].getWidth()/2+headx[(cdman-1)][17]+mouthx[(cdman-
					1)], 3+y-act[21].getHeight()+heady[(cdman-1)][17]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		case 40:
		case 42:
			drawBitmap(g, act[22], x, y, 33);
			drawBitmap(g, head,
				x-act[22].getWidth()/2+headx[(cdman-1)][18]
					, y-act[22].getHeight()+heady[(cdman-1)][18], 20);
			if(moutht==0){
			drawBitmap(g, mouth ,
					x-act[22].getWidth()/2+headx[(cdman-1)][18]+mouthx[(cdman-
					1)], y-act[22].getHeight()+heady[(cdman-1)][18]+mouthy[(cdman-1)], 20);
			}else{
				drawBitmap(g, mouth ,
					x-act[22].getWidth()/2+headx[(cdman-1)][18]+mouthx[(cdman-
					1)], 3+y-act[22].getHeight()+heady[(cdman-1)][18]+mouthy[(cdman-
					1)], 20);
			}
			 
			break;
		}
	
	}
}
