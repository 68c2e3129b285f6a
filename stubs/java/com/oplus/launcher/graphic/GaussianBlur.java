/*
 * Stand-in for the launcher's blur library: a box blur run three times, which approximates a
 * Gaussian blur of the given radius.
 */
package com.oplus.launcher.graphic;

import android.graphics.Bitmap;

public final class GaussianBlur {
    private static final GaussianBlur INSTANCE = new GaussianBlur();

    public static GaussianBlur getInstance() {
        return INSTANCE;
    }

    /**
     * Blurs a copy of the bitmap; saturation scales the colours toward grey (1 keeps them), and
     * the source is recycled when asked.
     */
    public Bitmap generateGaussianBitmap(Bitmap source, int radius, float saturation, boolean recycleSource) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int r = Math.max(1, radius / 3);
        for (int pass = 0; pass < 3; pass++) {
            pixels = boxBlur(pixels, w, h, r, true);
            pixels = boxBlur(pixels, w, h, r, false);
        }
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int grey = (((p >> 16) & 255) * 30 + ((p >> 8) & 255) * 59 + (p & 255) * 11) / 100;
            pixels[i] = (p & 0xff000000) | (mix(grey, (p >> 16) & 255, saturation) << 16)
                    | (mix(grey, (p >> 8) & 255, saturation) << 8) | mix(grey, p & 255, saturation);
        }
        Bitmap result = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        if (recycleSource && source != result) {
            source.recycle();
        }
        return result;
    }

    private static int mix(int grey, int channel, float saturation) {
        return Math.max(0, Math.min(255, Math.round(grey + (channel - grey) * saturation)));
    }

    private static int[] boxBlur(int[] in, int w, int h, int r, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = in[horizontal ? line * w + k : k * w + line];
                    a += p >>> 24;
                    red += (p >> 16) & 255;
                    green += (p >> 8) & 255;
                    blue += p & 255;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | blue / n;
            }
        }
        return out;
    }
}
