/*
 * Totals the app's cache usage: the internal cache folder plus, only while external storage is
 * mounted, the external cache folder.
 */
package com.dalvivia.weex.plugin.utils;

import android.content.Context;
import android.os.Environment;

/**
 * @包名称 com.dalvivia.weex.plugin.utils
 * @描述 设备工具类
 */
public class DeviceUtils {

    /**
     * @功能描述 获取缓存文件大小
     * @param context 当前上下文对象引用
     * @return 计算所有缓存文件大小
     */
    public static long getTotalCacheSize(Context context) {
        long cacheSize = 0;
        try {
            cacheSize = FileUtils.getFolderSize(context.getCacheDir());
            // Without mounted external storage, only the internal folder counts toward the sum.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                cacheSize += FileUtils.getFolderSize(context.getExternalCacheDir());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, even after the internal folder was summed, discards the partial total
            // and reports 0.
            cacheSize = 0;
        }
        return cacheSize;
    }

}
