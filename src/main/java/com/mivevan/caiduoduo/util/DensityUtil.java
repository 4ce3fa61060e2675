package com.mivevan.caiduoduo.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to px; the screen density is the same for every context.
 */
public class DensityUtil {

    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
