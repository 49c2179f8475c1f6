/*
 * Blurs a bitmap for Glide by shrinking it by the sampling factor, then running a two-pass box
 * blur on the shrunk pixels. transform does the scaling and hands the result to blur. blur copies
 * the pixels into an array and calls boxPass twice: once along the rows into a scratch array, then
 * once along the columns back into the array. equals, hashCode and updateDiskCacheKey all depend
 * on radius and sampling, so Glide's caches keep results made with different settings apart.
 */
package com.lorvavan.chat.support.glide.transform;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Blurs an image: scaled down by sampling, then box-blurred with the given radius. */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.lorvavan.chat.support.glide.transform.BlurTransformation";

    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius) {
        this(radius, 1);
    }

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        // A sampling of 0 or less becomes 1, so the division in transform never fails, and new
        // BlurTransformation(r, 0) equals new BlurTransformation(r, 1).
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The floor of 1 keeps createScaledBitmap valid for tiny images: a 3 px wide image with
        // sampling 4 gives 3 / 4 = 0, which is raised to 1. A 100 x 60 image with sampling 4
        // becomes 25 x 15. outWidth and outHeight are not read, so the result keeps the sampled
        // size.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        return blur(Bitmap.createScaledBitmap(toTransform, width, height, true), radius);
    }

    /** A box blur of the bitmap (two passes, horizontal then vertical). */
    public static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // The first pass walks each row (step 1, rows w apart) from pixels into tmp. The second
        // walks each column (step w, columns 1 apart) from tmp back into pixels, so pixels ends up
        // holding the blurred result.
        boxPass(pixels, tmp, w, h, radius, 1, w);
        boxPass(tmp, pixels, h, w, radius, w, 1);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** Averages each line of `len` pixels (step `step`), for `lines` lines `lineStep` apart. */
    private static void boxPass(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                // Each output pixel averages the window from i - r to i + r, clipped to the line.
                // With r = 2 the pixel at i = 0 averages k = 0..2 (n = 3), while a pixel away from
                // the ends averages 5.
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = in[base + k * step];
                    // The unsigned shift keeps alpha in 0..255; a signed shift would make an
                    // opaque pixel's alpha negative.
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
