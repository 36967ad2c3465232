package com.brivevik.PollDance2012;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class IntroView480 extends View {

    /**
     * Shared by every instance and every static helper, so the color and style set by one call
     * stay in effect for later draws. drawBitmap passes it straight to Canvas, which accepts null.
     * doSetColorRgb, fillRect and drawRect dereference it, so it must be assigned before any of
     * those is called.
     */
    public static Paint paint = null;
    /**
     * Reference head widths, one per character, indexed by cdman - 1 like mouthx and mouthy, so
     * cdman must be 1 to 4. Entries must stay non-zero because the overlay offsets divide by them.
     */
    int[] bw = {68, 70, 72, 71};

    /**
     * Mouth position relative to the head's top-left corner, one per character; the same offset
     * applies in every pose.
     */
    int[] mouthx = {35, 31, 34, 34};
    int[] mouthy = {98, 101, 101, 97};
    /**
     * Has one row per character (cdman - 1) and one column per body pose, columns 0 to 17. Each
     * entry is the head's offset from the body's top-left corner, and heady has the same layout.
     * drawman reads both without a null check, so they must be filled before the first frame is
     * drawn.
     */
    int[][] headx;

    int[][] heady;

    // Draws the body frame picked by mantime, then the head and mouth on it; some frames add an
    // overlay bitmap. In most frames a non-zero moutht moves the mouth 3 pixels down.
    void drawman(Canvas g, Bitmap[] act, Bitmap head, Bitmap mouth, int x, int y, int mantime, int cdman, int moutht) {

        // mantime values 0 to 43 map onto 18 poses, and any other value falls to default and draws
        // nothing. act must hold at least 24 bitmaps. Frames that share a case draw identically.
        switch (mantime) {
            case 0:
            case 2:
            case 4:
            case 6:
            case 8: {
                drawBitmap(g, act[0], x, y, 33);
                // The body uses align 33, which puts its bottom-center at (x, y), so its top-left
                // corner is (x - width/2, y - height). The head and mouth are placed from that
                // corner with align 20. This width/2 truncates the same way drawBitmap does, so
                // odd widths still line up. For example, a 41x90 body at (100, 300) has its corner
                // at (80, 210).
                drawBitmap(g, head, x - act[0].getWidth() / 2 + headx[cdman - 1][0], y - act[0].getHeight() + heady[cdman - 1][0], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[0].getWidth() / 2 + headx[cdman - 1][0] + mouthx[cdman - 1], y - act[0].getHeight() + heady[cdman - 1][0] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[0].getWidth() / 2 + headx[cdman - 1][0] + mouthx[cdman - 1], y - act[0].getHeight() + heady[cdman - 1][0] + mouthy[cdman - 1] + 3, 20);

                }
            }
            break;
            case 1:
            case 5: {
                drawBitmap(g, act[1], x, y, 33);
                drawBitmap(g, head, x - act[1].getWidth() / 2, y - act[1].getHeight() + heady[cdman - 1][1], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[1].getWidth() / 2 + headx[cdman - 1][1] + mouthx[cdman - 1], y - act[1].getHeight() + heady[cdman - 1][1] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[1].getWidth() / 2 + headx[cdman - 1][1] + mouthx[cdman - 1], y - act[1].getHeight() + heady[cdman - 1][1] + mouthy[cdman - 1], 20);
                }
            }
            break;
            case 3:
            case 7: {
                drawBitmap(g, act[2], x, y, 33);
                drawBitmap(g, head, x - act[2].getWidth() / 2 + headx[cdman - 1][2], y - act[2].getHeight() + heady[cdman - 1][2], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[2].getWidth() / 2 + headx[cdman - 1][2] + mouthx[cdman - 1], y - act[2].getHeight() + heady[cdman - 1][2] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[2].getWidth() / 2 + headx[cdman - 1][2] + mouthx[cdman - 1], y - act[2].getHeight() + heady[cdman - 1][2] + mouthy[cdman - 1] + 3, 20);

                }
            }
            break;
            case 9:
            case 11: {
                drawBitmap(g, act[3], x, y, 33);
                drawBitmap(g, head, x - act[3].getWidth() / 2 + headx[cdman - 1][3], y - act[3].getHeight() + heady[cdman - 1][3], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[3].getWidth() / 2 + headx[cdman - 1][3] + mouthx[cdman - 1], y - act[3].getHeight() + heady[cdman - 1][3] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[3].getWidth() / 2 + headx[cdman - 1][3] + mouthx[cdman - 1], y - act[3].getHeight() + heady[cdman - 1][3] + mouthy[cdman - 1] + 3, 20);
                }
                // Overlay offsets are scaled by head width over this character's bw value, so they
                // match the art only when the head bitmap is exactly bw pixels wide. Integer
                // division truncates. A 136-pixel head with cdman 1 (bw 68) lands 136*36/68 = 72
                // right and 136*21/68 = 42 up from the body's top-left corner. A 100-pixel head
                // with bw 70 gives 51, not 51.4. The overlay is drawn last, so it covers the head
                // and mouth.
                drawBitmap(g, act[4], x - act[3].getWidth() / 2 + (int) (head.getWidth() * 36 / bw[cdman - 1]), y - act[3].getHeight() - (int) (head.getWidth() * 21 / bw[cdman - 1]), 20);
            }
            break;
            case 10:
            case 12: {
                drawBitmap(g, act[5], x, y, 33);
                drawBitmap(g, head, x - act[5].getWidth() / 2 + headx[cdman - 1][4], y - act[5].getHeight() + heady[cdman - 1][4], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[5].getWidth() / 2 + headx[cdman - 1][4] + mouthx[cdman - 1], y - act[5].getHeight() + heady[cdman - 1][4] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[5].getWidth() / 2 + headx[cdman - 1][4] + mouthx[cdman - 1], y - act[5].getHeight() + heady[cdman - 1][4] + mouthy[cdman - 1] + 3, 20);
                }
                drawBitmap(g, act[6], x - act[5].getWidth() / 2 + (int) (head.getWidth() * 25 / bw[cdman - 1]), y - act[5].getHeight() - (int) (head.getWidth() * 17 / bw[cdman - 1]), 20);
            }
            break;
            case 13:
            case 15: {
                drawBitmap(g, act[7], x, y, 33);
                drawBitmap(g, head, x - act[7].getWidth() / 2 + headx[cdman - 1][5], y - act[7].getHeight() + heady[cdman - 1][5], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[7].getWidth() / 2 + headx[cdman - 1][5] + mouthx[cdman - 1], y - act[7].getHeight() + heady[cdman - 1][5] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[7].getWidth() / 2 + headx[cdman - 1][5] + mouthx[cdman - 1], y - act[7].getHeight() + heady[cdman - 1][5] + mouthy[cdman - 1] + 3, 20);

                }
                // In these frames the overlay's x offset is subtracted, so it starts left of the
                // body's left edge.
                drawBitmap(g, act[8], x - act[7].getWidth() / 2 - (int) (head.getWidth() * 9 / bw[cdman - 1]), y - act[7].getHeight() - (int) (head.getWidth() * 23 / bw[cdman - 1]), 20);

            }
            break;
            case 14:
            case 16: {
                // Only the body is lifted 2 pixels. Head, mouth and overlay are still computed
                // from y, so relative to this body they land 2 pixels lower than their table
                // offsets.
                drawBitmap(g, act[9], x, y - 2, 33);
                drawBitmap(g, head, x - act[9].getWidth() / 2 + headx[cdman - 1][6], y - act[9].getHeight() + heady[cdman - 1][6], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[9].getWidth() / 2 + headx[cdman - 1][6] + mouthx[cdman - 1], y - act[9].getHeight() + heady[cdman - 1][6] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[9].getWidth() / 2 + headx[cdman - 1][6] + mouthx[cdman - 1], y - act[9].getHeight() + heady[cdman - 1][6] + mouthy[cdman - 1] + 3, 20);

                }
                drawBitmap(g, act[10], x - act[9].getWidth() / 2 + (int) (head.getWidth() * 5 / bw[cdman - 1]), y - act[9].getHeight() - (int) (head.getWidth() * 18 / bw[cdman - 1]), 20);

            }
            break;
            case 17:
            case 19:
            case 21:
            case 23:
            case 25: {
                drawBitmap(g, act[11], x, y, 33);
                drawBitmap(g, head, x - act[11].getWidth() / 2 + headx[cdman - 1][7], y - act[11].getHeight() + heady[cdman - 1][7], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[11].getWidth() / 2 + headx[cdman - 1][7] + mouthx[cdman - 1], y - act[11].getHeight() + heady[cdman - 1][7] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[11].getWidth() / 2 + headx[cdman - 1][7] + mouthx[cdman - 1], y - act[11].getHeight() + heady[cdman - 1][7] + mouthy[cdman - 1] + 3, 20);
                }
            }
            break;
            case 18:
            case 22: {
                drawBitmap(g, act[12], x, y, 33);
                drawBitmap(g, head, x - act[12].getWidth() / 2 + headx[cdman - 1][8], y - act[12].getHeight() + heady[cdman - 1][8], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[12].getWidth() / 2 + headx[cdman - 1][8] + mouthx[cdman - 1], y - act[12].getHeight() + heady[cdman - 1][8] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[12].getWidth() / 2 + headx[cdman - 1][8] + mouthx[cdman - 1], y - act[12].getHeight() + heady[cdman - 1][8] + mouthy[cdman - 1] + 3, 20);

                }
                drawBitmap(g, act[13], x - act[12].getWidth() / 2 + (int) (head.getWidth() * 35 / bw[cdman - 1]), y - act[12].getHeight() - (int) (head.getWidth() * 10 / bw[cdman - 1]), 20);
            }
            break;
            case 20:
            case 24: {
                drawBitmap(g, act[14], x, y, 33);
                drawBitmap(g, head, x - act[14].getWidth() / 2 + headx[cdman - 1][9], y - act[14].getHeight() + heady[cdman - 1][9], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[14].getWidth() / 2 + headx[cdman - 1][9] + mouthx[cdman - 1], y - act[14].getHeight() + heady[cdman - 1][9] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[14].getWidth() / 2 + headx[cdman - 1][9] + mouthx[cdman - 1], y - act[14].getHeight() + heady[cdman - 1][9] + mouthy[cdman - 1] + 3, 20);

                }
                drawBitmap(g, act[15], x - act[14].getWidth() / 2 + (int) (head.getWidth() * 13 / bw[cdman - 1]), y - act[14].getHeight() - (int) (head.getWidth() * 10 / bw[cdman - 1]), 20);
            }
            break;
            case 26:
            case 28: {
                drawBitmap(g, act[16], x, y, 33);
                drawBitmap(g, head, x - act[16].getWidth() / 2 + headx[cdman - 1][10], y - act[16].getHeight() + heady[cdman - 1][10], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[16].getWidth() / 2 + headx[cdman - 1][10] + mouthx[cdman - 1], y - act[16].getHeight() + heady[cdman - 1][10] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[16].getWidth() / 2 + headx[cdman - 1][10] + mouthx[cdman - 1], y - act[16].getHeight() + heady[cdman - 1][10] + mouthy[cdman - 1] + 3, 20);
                }
            }
            break;
            case 27:
            case 29: {
                drawBitmap(g, act[17], x, y, 33);
                drawBitmap(g, head, x - act[17].getWidth() / 2 + headx[cdman - 1][11], y - act[17].getHeight() + heady[cdman - 1][11], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[17].getWidth() / 2 + headx[cdman - 1][11] + mouthx[cdman - 1], y - act[17].getHeight() + heady[cdman - 1][11] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[17].getWidth() / 2 + headx[cdman - 1][11] + mouthx[cdman - 1], y - act[17].getHeight() + heady[cdman - 1][11] + mouthy[cdman - 1] + 3, 20);

                }
            }
            break;
            case 30:
            case 32: {
                drawBitmap(g, act[18], x, y, 33);
                drawBitmap(g, head, x - act[18].getWidth() / 2 + headx[cdman - 1][12], y - act[18].getHeight() + heady[cdman - 1][12], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[18].getWidth() / 2 + headx[cdman - 1][12] + mouthx[cdman - 1], y - act[18].getHeight() + heady[cdman - 1][12] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[18].getWidth() / 2 + headx[cdman - 1][12] + mouthx[cdman - 1], y - act[18].getHeight() + heady[cdman - 1][12] + mouthy[cdman - 1] + 3, 20);

                }
            }
            break;
            case 31:
            case 33: {
                drawBitmap(g, act[19], x, y, 33);
                drawBitmap(g, head, x - act[19].getWidth() / 2 + headx[cdman - 1][13], y - act[19].getHeight() + heady[cdman - 1][13], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[19].getWidth() / 2 + headx[cdman - 1][13] + mouthx[cdman - 1], y - act[19].getHeight() + heady[cdman - 1][13] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[19].getWidth() / 2 + headx[cdman - 1][13] + mouthx[cdman - 1], y - act[19].getHeight() + heady[cdman - 1][13] + mouthy[cdman - 1] + 3, 20);

                }
            }
            break;
            case 34:
            case 36:
            case 38: {
                drawBitmap(g, act[20], x, y, 33);
                drawBitmap(g, head, x - act[20].getWidth() / 2 + headx[cdman - 1][14], y - act[20].getHeight() + heady[cdman - 1][14], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[20].getWidth() / 2 + headx[cdman - 1][14] + mouthx[cdman - 1], y - act[20].getHeight() + heady[cdman - 1][14] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[20].getWidth() / 2 + headx[cdman - 1][14] + mouthx[cdman - 1], y - act[20].getHeight() + heady[cdman - 1][14] + mouthy[cdman - 1] + 3, 20);

                }
            }
            break;
            case 35:
            case 37: {
                drawBitmap(g, act[21], x, y, 33);
                drawBitmap(g, head, x - act[21].getWidth() / 2 + headx[cdman - 1][15], y - act[21].getHeight() + heady[cdman - 1][15], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[21].getWidth() / 2 + headx[cdman - 1][15] + mouthx[cdman - 1], y - act[21].getHeight() + heady[cdman - 1][15] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[21].getWidth() / 2 + headx[cdman - 1][15] + mouthx[cdman - 1], y - act[21].getHeight() + heady[cdman - 1][15] + mouthy[cdman - 1] + 3, 20);
                }
            }
            break;
            case 39:
            case 41:
            case 43: {
                drawBitmap(g, act[22], x, y, 33);
                drawBitmap(g, head, x - act[22].getWidth() / 2 + headx[cdman - 1][16], y - act[22].getHeight() + heady[cdman - 1][16], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[22].getWidth() / 2 + headx[cdman - 1][16] + mouthx[cdman - 1], y - act[22].getHeight() + heady[cdman - 1][16] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[22].getWidth() / 2 + headx[cdman - 1][16] + mouthx[cdman - 1], y - act[22].getHeight() + heady[cdman - 1][16] + mouthy[cdman - 1] + 3, 20);

                }
            }
            break;
            case 40:
            case 42: {
                drawBitmap(g, act[23], x, y, 33);
                drawBitmap(g, head, x - act[23].getWidth() / 2 + headx[cdman - 1][17], y - act[23].getHeight() + heady[cdman - 1][17], 20);
                if (moutht == 0) {
                    drawBitmap(g, mouth, x - act[23].getWidth() / 2 + headx[cdman - 1][17] + mouthx[cdman - 1], y - act[23].getHeight() + heady[cdman - 1][17] + mouthy[cdman - 1], 20);
                } else {
                    drawBitmap(g, mouth, x - act[23].getWidth() / 2 + headx[cdman - 1][17] + mouthx[cdman - 1], y - act[23].getHeight() + heady[cdman - 1][17] + mouthy[cdman - 1] + 3, 20);

                }
            }
            break;
            default:
                break;
        }
    }

    public static void setClip(Canvas c, int x, int y, int width, int height) {
        // Each setClip saves the canvas state and must be matched by exactly one restoreSetClip.
        // clipRect only narrows the clip, so nested calls intersect and must unwind in reverse
        // order. The rectangle runs from x to x + width, with the right and bottom edges excluded.
        c.save();
        c.clipRect(x, y, x + width, y + height);
    }

    public static void restoreSetClip(Canvas c) {
        c.restore();
    }

    public static void doSetColorRgb(int r, int g, int b) {
        // Color.rgb always sets alpha to 255. Bitmaps are drawn with this same paint, and Paint
        // alpha scales bitmap drawing, so bitmaps drawn afterwards are not faded.
        paint.setColor(Color.rgb(r, g, b));
    }

    public static void fillRect(Canvas c, int x, int y, int width, int height) {
        // Style stays FILL on the shared paint after this call, until drawRect switches it to
        // STROKE.
        paint.setStyle(Paint.Style.FILL);
        c.drawRect(x, y, x + width, y + height, paint);
    }

    public static void drawRect(Canvas c, int x, int y, int width, int height) {
        // Outline thickness follows the paint's current stroke width.
        paint.setStyle(Paint.Style.STROKE);
        c.drawRect(x, y, x + width, y + height, paint);

    }

    // Draws bm anchored at (x, y); align combines a horizontal flag (1 center, 4 left, 8 right)
    // with a vertical one (2 center, 16 top, 32 bottom).
    void drawBitmap(Canvas g, Bitmap bm, int x, int y, int align) {
        // Any align value not listed draws nothing. Halves truncate: a 41x30 bitmap with align 3
        // at (100, 100) is drawn from (80, 85).
        switch (align) {
            case 20:
                g.drawBitmap(bm, x, y, paint);
                break;
            case 10:
                g.drawBitmap(bm, x - bm.getWidth(), y - bm.getHeight() / 2, paint);
                break;
            case 33:
                g.drawBitmap(bm, x - bm.getWidth() / 2, y - bm.getHeight(), paint);
                break;
            case 40:
                g.drawBitmap(bm, x - bm.getWidth(), y - bm.getHeight(), paint);
                break;
            case 36:
                g.drawBitmap(bm, x, y - bm.getHeight(), paint);
                break;
            case 24:
                g.drawBitmap(bm, x - bm.getWidth(), y, paint);
                break;
            case 3:
                g.drawBitmap(bm, x - bm.getWidth() / 2, y - bm.getHeight() / 2, paint);
                break;
            case 17:
                g.drawBitmap(bm, x - bm.getWidth() / 2, y, paint);
                break;
            case 6:
                g.drawBitmap(bm, x, y - bm.getHeight() / 2, paint);
                break;
            default:
                break;
        }
    }
}
