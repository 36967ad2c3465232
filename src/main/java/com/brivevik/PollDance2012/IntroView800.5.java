package com.brivevik.PollDance2012;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws the intro figure from layered bitmaps, placing each one by an anchor code. All drawing
 * goes through the shared static paint.
 */
public class IntroView800 extends View {

  /**
   * Shared by every instance and every static helper. It must be assigned before any draw call,
   * and a color or style set by one helper stays in effect for the next.
   */
  public static Paint paint = null;

  /**
   * Reference head width for each cdman value 1..4. Overlay offsets are written for these widths
   * and scaled by the actual head bitmap width.
   */
  int[] bw = {68,70,72,71,};

  /**
   * Indexed [cdman - 1][pose], with pose 0..17. It must be assigned with at least four rows of
   * eighteen entries before drawman runs, since it is read without a null check.
   */
  int[][] headx;

  int[][] heady;

  /**
   * Mouth offset inside the head for each cdman value. Together with mouthy, only cdman 1..4 is in
   * range.
   */
  int[] mouthx={50,42,51,48,};

  int[] mouthy={139,144,143,139,};

  /**
   * Draws one frame: the body anchored bottom-center at (x, y), then the head, then the mouth, and
   * for some poses an extra piece. cdman must be 1..4, otherwise the table lookups throw.
   */
  void drawman(Canvas g, Bitmap[] bmMan, Bitmap bmHead, Bitmap bmMouth, int x, int y, int manTime, int cdman, int moutht) {

    // manTime selects the body frame, and values outside 0..43 match no case and draw nothing.
    // Several manTime values share one frame, so the pose holds across those steps.
    switch(manTime) {
      case 0:
      case 2:
      case 4:
      case 6:
      case 8:
        drawBitmap(g, bmMan[0], x, y, 33);
        // Head and mouth are drawn top-left (20) relative to the body's top-left corner, which is
        // x minus half the body width and y minus the body height.
        drawBitmap(g, bmHead, x - bmMan[0].getWidth() / 2 + headx[cdman - 1][0], y - bmMan[0].getHeight() + heady[cdman - 1][0], 20);
        // A nonzero moutht moves the mouth 5 px down.
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[0].getWidth() / 2 + headx[cdman - 1][0] + mouthx[cdman - 1], y - bmMan[0].getHeight() + heady[cdman - 1][0] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[0].getWidth() / 2 + headx[cdman - 1][0] + mouthx[cdman - 1], y - bmMan[0].getHeight() + heady[cdman - 1][0] + mouthy[cdman - 1] + 5, 20);
        break;

      case 1:
      case 5:
        drawBitmap(g, bmMan[1], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[1].getWidth() / 2, y - bmMan[1].getHeight() + heady[cdman - 1][1], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[1].getWidth() / 2 + headx[cdman - 1][1] + mouthx[cdman - 1], y - bmMan[1].getHeight() + heady[cdman - 1][1] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[1].getWidth() / 2 + headx[cdman - 1][1] + mouthx[cdman - 1], y - bmMan[1].getHeight() + heady[cdman - 1][1] + mouthy[cdman - 1], 20);
        break;

      case 3:
      case 7:
        drawBitmap(g, bmMan[2], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[2].getWidth() / 2 + headx[cdman - 1][2], y - bmMan[2].getHeight() + heady[cdman - 1][2], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[2].getWidth() / 2 + headx[cdman - 1][2] + mouthx[cdman - 1], y - bmMan[2].getHeight() + heady[cdman - 1][2] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[2].getWidth() / 2 + headx[cdman - 1][2] + mouthx[cdman - 1], y - bmMan[2].getHeight() + heady[cdman - 1][2] + mouthy[cdman - 1] + 5, 20);
        break;

      case 9:
      case 11:
        drawBitmap(g, bmMan[3], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[3].getWidth() / 2 + headx[cdman - 1][3], y - bmMan[3].getHeight() + heady[cdman - 1][3], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[3].getWidth() / 2 + headx[cdman - 1][3] + mouthx[cdman - 1], y - bmMan[3].getHeight() + heady[cdman - 1][3] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[3].getWidth() / 2 + headx[cdman - 1][3] + mouthx[cdman - 1], y - bmMan[3].getHeight() + heady[cdman - 1][3] + mouthy[cdman - 1] + 5, 20);
        // Drawn after head and mouth so it sits on top of them. The offsets scale with the head.
        // For cdman 1 (bw 68), a 68 px head puts this piece 36 px right and 21 px up, and a 136 px
        // head gives 72 and 42. Integer division truncates, so a 100 px head gives 52 and 30.
        drawBitmap(g, bmMan[4], x - bmMan[3].getWidth() / 2 + bmHead.getWidth() * 36 / bw[cdman - 1], y - bmMan[3].getHeight() - bmHead.getWidth() * 21 / bw[cdman - 1], 20);
        break;

      case 10:
      case 12:
        drawBitmap(g, bmMan[5], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[5].getWidth() / 2 + headx[cdman - 1][4], y - bmMan[5].getHeight() + heady[cdman - 1][4], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[5].getWidth() / 2 + headx[cdman - 1][4] + mouthx[cdman - 1], y - bmMan[5].getHeight() + heady[cdman - 1][4] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[5].getWidth() / 2 + headx[cdman - 1][4] + mouthx[cdman - 1], y - bmMan[5].getHeight() + heady[cdman - 1][4] + mouthy[cdman - 1] + 5, 20);
        drawBitmap(g, bmMan[6], x - bmMan[5].getWidth() / 2 + bmHead.getWidth() * 25 / bw[cdman - 1], y - bmMan[5].getHeight() - bmHead.getWidth() * 17 / bw[cdman - 1], 20);
        break;

      case 13:
      case 15:
        drawBitmap(g, bmMan[7], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[7].getWidth() / 2 + headx[cdman - 1][5], y - bmMan[7].getHeight() + heady[cdman - 1][5], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[7].getWidth() / 2 + headx[cdman - 1][5] + mouthx[cdman - 1], y - bmMan[7].getHeight() + heady[cdman - 1][5] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[7].getWidth() / 2 + headx[cdman - 1][5] + mouthx[cdman - 1], y - bmMan[7].getHeight() + heady[cdman - 1][5] + mouthy[cdman - 1] + 5, 20);
        // The subtracted x term places this piece left of the body's left edge.
        drawBitmap(g, bmMan[8], x - bmMan[7].getWidth() / 2 - bmHead.getWidth() * 9 / bw[cdman - 1], y - bmMan[7].getHeight() - bmHead.getWidth() * 23 / bw[cdman - 1], 20);
        break;

      case 14:
      case 16:
        // Only the body is raised 2 px; head and mouth positions still start from y.
        drawBitmap(g, bmMan[9], x, y - 2, 33);
        drawBitmap(g, bmHead, x - bmMan[9].getWidth() / 2 + headx[cdman - 1][6], y - bmMan[9].getHeight() + heady[cdman - 1][6], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[9].getWidth() / 2 + headx[cdman - 1][6] + mouthx[cdman - 1], y - bmMan[9].getHeight() + heady[cdman - 1][6] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[9].getWidth() / 2 + headx[cdman - 1][6] + mouthx[cdman - 1], y - bmMan[9].getHeight() + heady[cdman - 1][6] + mouthy[cdman - 1] + 5, 20);
        drawBitmap(g, bmMan[10], x - bmMan[9].getWidth() / 2 + bmHead.getWidth() * 5 / bw[cdman - 1], y - bmMan[9].getHeight() - bmHead.getWidth() * 18 / bw[cdman - 1], 20);
        break;

      case 17:
      case 19:
      case 21:
      case 23:
      case 25:
        drawBitmap(g, bmMan[11], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[11].getWidth() / 2 + headx[cdman - 1][7], y - bmMan[11].getHeight() + heady[cdman - 1][7], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[11].getWidth() / 2 + headx[cdman - 1][7] + mouthx[cdman - 1], y - bmMan[11].getHeight() + heady[cdman - 1][7] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[11].getWidth() / 2 + headx[cdman - 1][7] + mouthx[cdman - 1], y - bmMan[11].getHeight() + heady[cdman - 1][7] + mouthy[cdman - 1] + 5, 20);
        break;

      case 18:
      case 22:
        drawBitmap(g, bmMan[12], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[12].getWidth() / 2 + headx[cdman - 1][8], y - bmMan[12].getHeight() + heady[cdman - 1][8], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[12].getWidth() / 2 + headx[cdman - 1][8] + mouthx[cdman - 1], y - bmMan[12].getHeight() + heady[cdman - 1][8] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[12].getWidth() / 2 + headx[cdman - 1][8] + mouthx[cdman - 1], y - bmMan[12].getHeight() + heady[cdman - 1][8] + mouthy[cdman - 1] + 5, 20);
        drawBitmap(g, bmMan[13], x - bmMan[12].getWidth() / 2 + bmHead.getWidth() * 35 / bw[cdman - 1], y - bmMan[12].getHeight() - bmHead.getWidth() * 10 / bw[cdman - 1], 20);
        break;

      case 20:
      case 24:
        drawBitmap(g, bmMan[14], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[14].getWidth() / 2 + headx[cdman - 1][9], y - bmMan[14].getHeight() + heady[cdman - 1][9], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[14].getWidth() / 2 + headx[cdman - 1][9] + mouthx[cdman - 1], y - bmMan[14].getHeight() + heady[cdman - 1][9] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[14].getWidth() / 2 + headx[cdman - 1][9] + mouthx[cdman - 1], y - bmMan[14].getHeight() + heady[cdman - 1][9] + mouthy[cdman - 1] + 5, 20);
        drawBitmap(g, bmMan[15], x - bmMan[14].getWidth() / 2 + bmHead.getWidth() * 13 / bw[cdman - 1], y - bmMan[14].getHeight() - bmHead.getWidth() * 10 / bw[cdman - 1], 20);
        break;

      case 26:
      case 28:
        drawBitmap(g, bmMan[16], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[16].getWidth() / 2 + headx[cdman - 1][10], y - bmMan[16].getHeight() + heady[cdman - 1][10], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[16].getWidth() / 2 + headx[cdman - 1][10] + mouthx[cdman - 1], y - bmMan[16].getHeight() + heady[cdman - 1][10] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[16].getWidth() / 2 + headx[cdman - 1][10] + mouthx[cdman - 1], y - bmMan[16].getHeight() + heady[cdman - 1][10] + mouthy[cdman - 1] + 5, 20);
        break;

      case 27:
      case 29:
        drawBitmap(g, bmMan[17], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[17].getWidth() / 2 + headx[cdman - 1][11], y - bmMan[17].getHeight() + heady[cdman - 1][11], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[17].getWidth() / 2 + headx[cdman - 1][11] + mouthx[cdman - 1], y - bmMan[17].getHeight() + heady[cdman - 1][11] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[17].getWidth() / 2 + headx[cdman - 1][11] + mouthx[cdman - 1], y - bmMan[17].getHeight() + heady[cdman - 1][11] + mouthy[cdman - 1] + 5, 20);
        break;

      case 30:
      case 32:
        drawBitmap(g, bmMan[18], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[18].getWidth() / 2 + headx[cdman - 1][12], y - bmMan[18].getHeight() + heady[cdman - 1][12], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[18].getWidth() / 2 + headx[cdman - 1][12] + mouthx[cdman - 1], y - bmMan[18].getHeight() + heady[cdman - 1][12] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[18].getWidth() / 2 + headx[cdman - 1][12] + mouthx[cdman - 1], y - bmMan[18].getHeight() + heady[cdman - 1][12] + mouthy[cdman - 1] + 5, 20);
        break;

      case 31:
      case 33:
        drawBitmap(g, bmMan[19], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[19].getWidth() / 2 + headx[cdman - 1][13], y - bmMan[19].getHeight() + heady[cdman - 1][13], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[19].getWidth() / 2 + headx[cdman - 1][13] + mouthx[cdman - 1], y - bmMan[19].getHeight() + heady[cdman - 1][13] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[19].getWidth() / 2 + headx[cdman - 1][13] + mouthx[cdman - 1], y - bmMan[19].getHeight() + heady[cdman - 1][13] + mouthy[cdman - 1] + 5, 20);
        break;

      case 34:
      case 36:
      case 38:
        drawBitmap(g, bmMan[20], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[20].getWidth() / 2 + headx[cdman - 1][14], y - bmMan[20].getHeight() + heady[cdman - 1][14], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[20].getWidth() / 2 + headx[cdman - 1][14] + mouthx[cdman - 1], y - bmMan[20].getHeight() + heady[cdman - 1][14] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[20].getWidth() / 2 + headx[cdman - 1][14] + mouthx[cdman - 1], y - bmMan[20].getHeight() + heady[cdman - 1][14] + mouthy[cdman - 1] + 5, 20);
        break;

      case 35:
      case 37:
        drawBitmap(g, bmMan[21], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[21].getWidth() / 2 + headx[cdman - 1][15], y - bmMan[21].getHeight() + heady[cdman - 1][15], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[21].getWidth() / 2 + headx[cdman - 1][15] + mouthx[cdman - 1], y - bmMan[21].getHeight() + heady[cdman - 1][15] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[21].getWidth() / 2 + headx[cdman - 1][15] + mouthx[cdman - 1], y - bmMan[21].getHeight() + heady[cdman - 1][15] + mouthy[cdman - 1] + 5, 20);
        break;

      case 39:
      case 41:
      case 43:
        drawBitmap(g, bmMan[22], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[22].getWidth() / 2 + headx[cdman - 1][16], y - bmMan[22].getHeight() + heady[cdman - 1][16], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[22].getWidth() / 2 + headx[cdman - 1][16] + mouthx[cdman - 1], y - bmMan[22].getHeight() + heady[cdman - 1][16] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[22].getWidth() / 2 + headx[cdman - 1][16] + mouthx[cdman - 1], y - bmMan[22].getHeight() + heady[cdman - 1][16] + mouthy[cdman - 1] + 5, 20);
        break;

      case 40:
      case 42:
        drawBitmap(g, bmMan[23], x, y, 33);
        drawBitmap(g, bmHead, x - bmMan[23].getWidth() / 2 + headx[cdman - 1][17], y - bmMan[23].getHeight() + heady[cdman - 1][17], 20);
        if(moutht == 0)
          drawBitmap(g, bmMouth, x - bmMan[23].getWidth() / 2 + headx[cdman - 1][17] + mouthx[cdman - 1], y - bmMan[23].getHeight() + heady[cdman - 1][17] + mouthy[cdman - 1], 20);
        else
          drawBitmap(g, bmMouth, x - bmMan[23].getWidth() / 2 + headx[cdman - 1][17] + mouthx[cdman - 1], y - bmMan[23].getHeight() + heady[cdman - 1][17] + mouthy[cdman - 1] + 5, 20);
        break;
    }
  }

  /**
   * Saves the canvas state before clipping so restoreSetClip can undo the clip. Each call must be
   * matched by exactly one restoreSetClip. Right and bottom are x + w and y + h.
   */
  public static void setClip(Canvas g, int x, int y, int w, int h) {
    g.save();
    g.clipRect(x, y, x+w, y+h);
  }

  public static void restoreSetClip(Canvas g) {
    g.restore();
  }

  /**
   * Components are expected in 0..255, and the resulting color is fully opaque.
   */
  public static void doSetColorRgb(int red, int green, int blue) {
    paint.setColor(Color.rgb(red, green, blue));
  }

  public static void fillRect(Canvas g, int x1, int y1, int width, int height) {
    // The style is set on every call because the paint is shared with drawRect and the change
    // persists.
    paint.setStyle(Paint.Style.FILL);
    g.drawRect(x1, y1, (x1+width), (y1+height), paint);
  }

  public static void drawRect(Canvas g, int x1, int y1, int width, int height) {
    // With STROKE the outline is centered on the rectangle edges, so a thick stroke extends half
    // its width outside the given bounds.
    paint.setStyle(Paint.Style.STROKE);
    g.drawRect(x1, y1, (x1+width), (y1+height), paint);
  }

  // pos is an anchor code: 1 = horizontal center, 2 = vertical center, 4 = left,
  // 8 = right, 16 = top, 32 = bottom
  void drawBitmap(Canvas g, Bitmap bm, int x, int y, int pos) {
    // Codes not listed here draw nothing. Code 33 is bottom plus horizontal center, 20 is top plus
    // left, and 3 is centered both ways. Centered anchors use integer halves, so a 51 px wide
    // bitmap at code 33 starts 25 px left of x.
    switch(pos) {
      case 20:
        g.drawBitmap(bm, x, y, paint);
        break;
      case 36:
        g.drawBitmap(bm, x, y - bm.getHeight(), paint);
        break;
      case 17:
        g.drawBitmap(bm, x - (bm.getWidth() / 2), y, paint);
        break;
      case 33:
        g.drawBitmap(bm, x - (bm.getWidth() / 2), y - bm.getHeight(), paint);
        break;
      case 24:
        g.drawBitmap(bm, x - bm.getWidth(), y, paint);
        break;
      case 40:
        g.drawBitmap(bm, x - bm.getWidth(), y - bm.getHeight(), paint);
        break;
      case 3:
        g.drawBitmap(bm, x - (bm.getWidth() / 2), y - (bm.getHeight() / 2), paint);
        break;
      case 6:
        g.drawBitmap(bm, x, y - (bm.getHeight() / 2), paint);
        break;
      case 10:
        g.drawBitmap(bm, x - bm.getWidth(), y - (bm.getHeight() / 2), paint);
        break;
    }
  }
}
