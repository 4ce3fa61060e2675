package com.mivevan.caiduoduo.util;

/**
 * String helpers.
 */
public class Strings {

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.length() == 0;
    }

    /**
     * Base64 of an image file, for upload; see FileUtils.
     */
    public static String phtotBase64(String path) {
        return FileUtils.phtotBase64(path);
    }
}
