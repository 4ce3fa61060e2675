package com.mivevan.caiduoduo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Image sizes.
 */
public class BitmapUtil {
    private static final int MAX_SIDE = 1280;

    /**
     * The photo decoded at a power-of-two reduction so that its longer side is at most 1280 px.
     */
    public static Bitmap adjustPhotoSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * {width, height} of the image at the URL, read from its header; {0, 0} when it can't be read.
     * Blocks: call it off the main thread.
     */
    public static int[] justDecodeBounds(String url) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = new URL(url).openStream()) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            LogUtil.w("justDecodeBounds " + e);
        }
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }
}
