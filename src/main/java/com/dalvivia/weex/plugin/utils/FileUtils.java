/*
 * Helpers for cache handling: sums a folder's size recursively, formats byte counts with units,
 * clears the cache through DeviceUtil, and copies one file to another.
 */
package com.dalvivia.weex.plugin.utils;

import android.content.Context;

import com.mivevan.caiduoduo.util.DeviceUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;

/**
 * 文件工具类: folder sizes, the app's cache dirs, copying.
 */
public class FileUtils {

    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        // A null, a plain file or an unreadable directory lists as null and counts as 0 bytes.
        File[] files = file == null ? null : file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    /**
     * The size in B, KB, MB, GB or TB, with two decimals above bytes.
     */
    public static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        // The cast truncates, so 1023.9 gives 1023B.
        if (size < 1024) {
            return (long) size + "B";
        }
        int unit = -1;
        // 1536 divides once to 1.5 and prints 1.50KB; values past 1024 TB stay in TB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }

    public static void clearAllCache(Context context) {
        DeviceUtil.clearAllCache(context);
    }

    /**
     * Overwrites dst; any failure returns false and may leave dst partly written.
     */
    public static boolean copyFile(File src, File dst) {
        try {
            InputStream in = new FileInputStream(src);
            try {
                OutputStream out = new FileOutputStream(dst);
                try {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
