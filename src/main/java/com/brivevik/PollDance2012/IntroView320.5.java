package com.brivevik.PollDance2012;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class IntroView320 extends View {
    /**
     * This paint is shared by every helper and by drawBitmap. It must be assigned before
     * doSetColorRgb, fillRect or drawRect is called, since those dereference it directly.
     */
    public static Paint paint = null;

    /** Vertical offset of the head from the top of each body frame, per man. */
    int[][] heady;

    /** Horizontal offset of the head from the left edge of each body frame, per man. */
    int[][] headx;

    /** Horizontal offset of the mouth from the head, per man. */
    int[] mouthx = { 26, 22, 26, 24 };

    /** Vertical offset of the mouth from the head, per man. */
    int[] mouthy = { 71, 73, 73, 70 };

    /** Reference widths per man, used to scale the offsets of the extra sprites. */
    int[] bw = { 68, 70, 72, 71 };

    /**
     * Saves the canvas state before clipping, so each call must be paired with restoreSetClip.
     * Without that pairing, clips intersect and the save stack grows.
     */
    public static void setClip(Canvas c, int x, int y, int width, int height) {
        c.save();
        c.clipRect(x, y, x + width, y + height);
    }

    public static void restoreSetClip(Canvas c) {
        c.restore();
    }

    /**
     * Color.rgb sets alpha to 255, so the shared paint becomes fully opaque. The color stays in
     * effect for every later draw that uses paint.
     */
    public static void doSetColorRgb(int r, int g, int b) {
        paint.setColor(Color.rgb(r, g, b));
    }

    /**
     * Sets the shared paint's style to FILL, and that style persists for later calls. The
     * rectangle spans x..x+width and y..y+height.
     */
    public static void fillRect(Canvas c, int x, int y, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        c.drawRect(x, y, x + width, y + height, paint);
    }

    /**
     * Switches the shared paint to STROKE, so a later fill must reset the style itself, as
     * fillRect does.
     */
    public static void drawRect(Canvas c, int x, int y, int width, int height) {
        paint.setStyle(Paint.Style.STROKE);
        c.drawRect(x, y, x + width, y + height, paint);
    }

    /** Draw the chosen man. */
    void drawman(Canvas g, Bitmap[] act, Bitmap head, Bitmap mouth, int x,
            int y, int mantime, int cdman, int moutht) {
        // Each mantime value picks one body frame. Several values share a frame, for example 0, 2,
        // 4, 6 and 8 all use act[0]. Any value outside 0..43 draws nothing. cdman is 1-based:
        // mouthx, mouthy and bw have four entries, so it must be 1..4, and headx and heady need a
        // row for it. act must hold at least 24 bitmaps, and each headx and heady row needs at
        // least 18 columns.
        switch (mantime) {
        case 0:
        case 2:
        case 4:
        case 6:
        case 8:
            // The body is anchored bottom-center, so (x, y) is its feet point. Its top-left corner
            // is then (x - width/2, y - height), and the head and mouth offsets below are measured
            // from that corner.
            drawBitmap(g, act[0], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][0] - act[0].getWidth() / 2, y - act[0].getHeight() + heady[cdman-1][0], 20);
            // A nonzero moutht draws the mouth 3 px lower than moutht == 0. Every other field in
            // the two branches is the same.
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][0] + mouthx[cdman - 1] - act[0].getWidth()/2, y + mouthy[cdman - 1] - act[0].getHeight() + heady[cdman-1][0], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][0] + mouthx[cdman - 1] - act[0].getWidth()/2, y + mouthy[cdman - 1] - act[0].getHeight() + heady[cdman-1][0] + 3, 20);
            break;

        case 1:
        case 5:
            drawBitmap(g, act[1], x, y, 33);
            drawBitmap(g, head, x - act[1].getWidth() / 2, y - act[1].getHeight() + heady[cdman-1][1], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][1] + mouthx[cdman - 1] - act[1].getWidth() / 2, y + mouthy[cdman - 1] - act[1].getHeight() + heady[cdman-1][1], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][1] + mouthx[cdman - 1] - act[1].getWidth() / 2, y + mouthy[cdman - 1] - act[1].getHeight() + heady[cdman-1][1], 20);
            break;

        case 3:
        case 7:
            drawBitmap(g, act[2], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][2] - act[2].getWidth() / 2, y - act[2].getHeight() + heady[cdman-1][2], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][2] + mouthx[cdman - 1] - act[2].getWidth() / 2, y + mouthy[cdman - 1] - act[2].getHeight() + heady[cdman-1][2], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][2] + mouthx[cdman - 1] - act[2].getWidth() / 2, y + mouthy[cdman - 1] - act[2].getHeight() + heady[cdman-1][2] + 3, 20);
            break;

        case 9:
        case 11:
            drawBitmap(g, act[3], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][3] - act[3].getWidth() / 2, y - act[3].getHeight() + heady[cdman-1][3], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][3] + mouthx[cdman - 1] - act[3].getWidth() / 2, y + mouthy[cdman - 1] - act[3].getHeight() + heady[cdman-1][3], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][3] + mouthx[cdman - 1] - act[3].getWidth() / 2, y + mouthy[cdman - 1] - act[3].getHeight() + heady[cdman-1][3] + 3, 20);
            // The extra sprite offset is scaled from the man's reference width to the actual head
            // width. Multiplying before dividing keeps integer precision. For example, a 34 px
            // head with bw 68 gives 34*36/68 = 18 px right and 34*21/68 = 10 px up (714/68
            // truncated).
            drawBitmap(g, act[4], x - act[3].getWidth() / 2 + head.getWidth() * 36 / bw[cdman-1], y - act[3].getHeight() - head.getWidth() * 21 / bw[cdman-1], 20);
            break;

        case 10:
        case 12:
            drawBitmap(g, act[5], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][4] - act[5].getWidth() / 2, y - act[5].getHeight() + heady[cdman-1][4], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][4] + mouthx[cdman - 1] - act[5].getWidth() / 2, y + mouthy[cdman - 1] - act[5].getHeight() + heady[cdman-1][4], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][4] + mouthx[cdman - 1] - act[5].getWidth() / 2, y + mouthy[cdman - 1] - act[5].getHeight() + heady[cdman-1][4] + 3, 20);
            drawBitmap(g, act[6], x - act[5].getWidth() / 2 + head.getWidth() * 25 / bw[cdman-1], y - act[5].getHeight() - head.getWidth() * 17 / bw[cdman-1], 20);
            break;

        case 13:
        case 15:
            drawBitmap(g, act[7], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][5] - act[7].getWidth() / 2, y - act[7].getHeight() + heady[cdman-1][5], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][5] + mouthx[cdman - 1] - act[7].getWidth() / 2, y + mouthy[cdman - 1] - act[7].getHeight() + heady[cdman-1][5], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][5] + mouthx[cdman - 1] - act[7].getWidth() / 2, y + mouthy[cdman - 1] - act[7].getHeight() + heady[cdman-1][5] + 3, 20);
            // This extra sprite sits left of the body's left edge, so its scaled offset is
            // subtracted.
            drawBitmap(g, act[8], x - act[7].getWidth() / 2 - head.getWidth() * 9 / bw[cdman-1], y - act[7].getHeight() - head.getWidth() * 23 / bw[cdman-1], 20);
            break;

        case 14:
        case 16:
            // Only the body is raised by 2 px. The head and mouth still use the unshifted y.
            drawBitmap(g, act[9], x, y - 2, 33);
            drawBitmap(g, head, x + headx[cdman-1][6] - act[9].getWidth() / 2, y - act[9].getHeight() + heady[cdman-1][6], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][6] + mouthx[cdman - 1] - act[9].getWidth() / 2, y + mouthy[cdman - 1] - act[9].getHeight() + heady[cdman-1][6], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][6] + mouthx[cdman - 1] - act[9].getWidth() / 2, y + mouthy[cdman - 1] - act[9].getHeight() + heady[cdman-1][6] + 3, 20);
            drawBitmap(g, act[10], x - act[9].getWidth() / 2 + head.getWidth() * 5 / bw[cdman-1], y - act[9].getHeight() - head.getWidth() * 18 / bw[cdman-1], 20);
            break;

        case 17:
        case 19:
        case 21:
        case 23:
        case 25:
            drawBitmap(g, act[11], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][7] - act[11].getWidth() / 2, y - act[11].getHeight() + heady[cdman-1][7], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][7] + mouthx[cdman - 1] - act[11].getWidth() / 2, y + mouthy[cdman - 1] - act[11].getHeight() + heady[cdman-1][7], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][7] + mouthx[cdman - 1] - act[11].getWidth() / 2, y + mouthy[cdman - 1] - act[11].getHeight() + heady[cdman-1][7] + 3, 20);
            break;

        case 18:
        case 22:
            drawBitmap(g, act[12], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][8] - act[12].getWidth() / 2, y - act[12].getHeight() + heady[cdman-1][8], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][8] + mouthx[cdman - 1] - act[12].getWidth() / 2, y + mouthy[cdman - 1] - act[12].getHeight() + heady[cdman-1][8], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][8] + mouthx[cdman - 1] - act[12].getWidth() / 2, y + mouthy[cdman - 1] - act[12].getHeight() + heady[cdman-1][8] + 3, 20);
            drawBitmap(g, act[13], x - act[12].getWidth() / 2 + head.getWidth() * 35 / bw[cdman-1], y - act[12].getHeight() - head.getWidth() * 10 / bw[cdman-1], 20);
            break;

        case 20:
        case 24:
            drawBitmap(g, act[14], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][9] - act[14].getWidth() / 2, y - act[14].getHeight() + heady[cdman-1][9], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][9] + mouthx[cdman - 1] - act[14].getWidth() / 2, y + mouthy[cdman - 1] - act[14].getHeight() + heady[cdman-1][9], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][9] + mouthx[cdman - 1] - act[14].getWidth() / 2, y + mouthy[cdman - 1] - act[14].getHeight() + heady[cdman-1][9] + 3, 20);
            drawBitmap(g, act[15], x - act[14].getWidth() / 2 + head.getWidth() * 13 / bw[cdman-1], y - act[14].getHeight() - head.getWidth() * 10 / bw[cdman-1], 20);
            break;

        case 26:
        case 28:
            drawBitmap(g, act[16], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][10] - act[16].getWidth() / 2, y - act[16].getHeight() + heady[cdman-1][10], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][10] + mouthx[cdman - 1] - act[16].getWidth() / 2, y + mouthy[cdman - 1] - act[16].getHeight() + heady[cdman-1][10], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][10] + mouthx[cdman - 1] - act[16].getWidth() / 2, y + mouthy[cdman - 1] - act[16].getHeight() + heady[cdman-1][10] + 3, 20);
            break;

        case 27:
        case 29:
            drawBitmap(g, act[17], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][11] - act[17].getWidth() / 2, y - act[17].getHeight() + heady[cdman-1][11], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][11] + mouthx[cdman - 1] - act[17].getWidth() / 2, y + mouthy[cdman - 1] - act[17].getHeight() + heady[cdman-1][11], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][11] + mouthx[cdman - 1] - act[17].getWidth() / 2, y + mouthy[cdman - 1] - act[17].getHeight() + heady[cdman-1][11] + 3, 20);
            break;

        case 30:
        case 32:
            drawBitmap(g, act[18], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][12] - act[18].getWidth() / 2, y - act[18].getHeight() + heady[cdman-1][12], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][12] + mouthx[cdman - 1] - act[18].getWidth() / 2, y + mouthy[cdman - 1] - act[18].getHeight() + heady[cdman-1][12], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][12] + mouthx[cdman - 1] - act[18].getWidth() / 2, y + mouthy[cdman - 1] - act[18].getHeight() + heady[cdman-1][12] + 3, 20);
            break;

        case 31:
        case 33:
            drawBitmap(g, act[19], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][13] - act[19].getWidth() / 2, y - act[19].getHeight() + heady[cdman-1][13], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][13] + mouthx[cdman - 1] - act[19].getWidth() / 2, y + mouthy[cdman - 1] - act[19].getHeight() + heady[cdman-1][13], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][13] + mouthx[cdman - 1] - act[19].getWidth() / 2, y + mouthy[cdman - 1] - act[19].getHeight() + heady[cdman-1][13] + 3, 20);
            break;

        case 34:
        case 36:
        case 38:
            drawBitmap(g, act[20], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][14] - act[20].getWidth() / 2, y - act[20].getHeight() + heady[cdman-1][14], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][14] + mouthx[cdman - 1] - act[20].getWidth() / 2, y + mouthy[cdman - 1] - act[20].getHeight() + heady[cdman-1][14], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][14] + mouthx[cdman - 1] - act[20].getWidth() / 2, y + mouthy[cdman - 1] - act[20].getHeight() + heady[cdman-1][14] + 3, 20);
            break;

        case 35:
        case 37:
            drawBitmap(g, act[21], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][15] - act[21].getWidth() / 2, y - act[21].getHeight() + heady[cdman-1][15], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][15] + mouthx[cdman - 1] - act[21].getWidth() / 2, y + mouthy[cdman - 1] - act[21].getHeight() + heady[cdman-1][15], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][15] + mouthx[cdman - 1] - act[21].getWidth() / 2, y + mouthy[cdman - 1] - act[21].getHeight() + heady[cdman-1][15] + 3, 20);
            break;

        case 39:
        case 41:
        case 43:
            drawBitmap(g, act[22], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][16] - act[22].getWidth() / 2, y - act[22].getHeight() + heady[cdman-1][16], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][16] + mouthx[cdman - 1] - act[22].getWidth() / 2, y + mouthy[cdman - 1] - act[22].getHeight() + heady[cdman-1][16], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][16] + mouthx[cdman - 1] - act[22].getWidth() / 2, y + mouthy[cdman - 1] - act[22].getHeight() + heady[cdman-1][16] + 3, 20);
            break;

        case 40:
        case 42:
            drawBitmap(g, act[23], x, y, 33);
            drawBitmap(g, head, x + headx[cdman-1][17] - act[23].getWidth() / 2, y - act[23].getHeight() + heady[cdman-1][17], 20);
            if (moutht == 0)
                drawBitmap(g, mouth, x + headx[cdman-1][17] + mouthx[cdman - 1] - act[23].getWidth() / 2, y + mouthy[cdman - 1] - act[23].getHeight() + heady[cdman-1][17], 20);
            else
                drawBitmap(g, mouth, x + headx[cdman-1][17] + mouthx[cdman - 1] - act[23].getWidth() / 2, y + mouthy[cdman - 1] - act[23].getHeight() + heady[cdman-1][17] + 3, 20);
        }
    }

    /** Draws a bitmap anchored at (x, y) according to J2ME-style anchor flags. */
    void drawBitmap(Canvas g, Bitmap bm, int x, int y, int align) {
        // The align values are sums of the MIDP Graphics anchor bits: HCENTER 1, VCENTER 2, LEFT
        // 4, RIGHT 8, TOP 16, BOTTOM 32. For example, 33 is BOTTOM|HCENTER. Only the combinations
        // listed here are handled, and any other value draws nothing.
        switch (align) {
        case 17: // top, horizontal center
            // Horizontal centering uses integer division, so an odd width places the bitmap half a
            // pixel to the right of true center.
            g.drawBitmap(bm, x - bm.getWidth() / 2, y, paint);
            break;
        case 3: // center
            g.drawBitmap(bm, x - bm.getWidth() / 2, y - bm.getHeight() / 2, paint);
            break;
        case 33: // bottom, horizontal center
            g.drawBitmap(bm, x - bm.getWidth() / 2, y - bm.getHeight(), paint);
            break;
        case 6: // left, vertical center
            g.drawBitmap(bm, x, y - bm.getHeight() / 2, paint);
            break;
        case 20: // top left
            g.drawBitmap(bm, x, y, paint);
            break;
        case 36: // bottom left
            g.drawBitmap(bm, x, y - bm.getHeight(), paint);
            break;
        case 40: // bottom right
            g.drawBitmap(bm, x - bm.getWidth(), y - bm.getHeight(), paint);
            break;
        case 10: // right, vertical center
            g.drawBitmap(bm, x - bm.getWidth(), y - bm.getHeight() / 2, paint);
            break;
        case 24: // top right
            g.drawBitmap(bm, x - bm.getWidth(), y, paint);
            break;
        }
    }
}
