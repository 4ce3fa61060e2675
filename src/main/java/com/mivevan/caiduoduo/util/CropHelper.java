package com.mivevan.caiduoduo.util;

import android.net.Uri;

import com.mivevan.caiduoduo.AppContext;

import java.io.File;

/**
 * Where a cropped picture is written: one file per crop in the app's cache.
 */
public class CropHelper {

    public static Uri buildCropUri(long timestamp) {
        return Uri.fromFile(new File(AppContext.getInstance().getCacheDir(), "crop_" + timestamp + ".jpg"));
    }

    public static void clearCachedCropFile(Uri uri) {
        if (uri != null && uri.getPath() != null) {
            FileAccessor.delFile(uri.getPath());
        }
    }
}
