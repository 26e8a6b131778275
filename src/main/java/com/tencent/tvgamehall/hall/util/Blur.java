/*
 * Copies the source into a mutable ARGB_8888 bitmap, reads its pixels into an int array and runs
 * three rounds of a horizontal pass then a vertical pass, which swap between two buffers, before
 * writing the pixels back. Each pass averages alpha, red, green and blue on their own over a
 * window that is clipped at the image edges.
 */
package com.tencent.tvgamehall.hall.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Box blur of a bitmap, run three times horizontally and vertically, which comes close to a
 * gaussian blur of the given radius. The source is left as it is.
 */
public class Blur {
    public static Bitmap fastblur(Context context, Bitmap source, int radius) {
        // The copy is returned even for a radius below 1, so the caller gets a separate mutable
        // bitmap in every case.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        // Each round blurs pix into tmp along rows, then tmp back into pix down columns, so pix
        // holds the result after every round.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pix, tmp, w, h, radius, true);
            boxBlur(tmp, pix, w, h, radius, false);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped to the line, so n shrinks near the edges: with r=2 at i=0
                // it covers k=0..2 and n=3, and edge pixels are not darkened by missing
                // neighbours.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = in[horizontal ? line * w + k : k * w + line];
                    // The unsigned shift keeps alpha in 0..255; the colour channels are masked
                    // instead.
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
