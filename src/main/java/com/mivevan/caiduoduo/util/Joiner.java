/*
 * Joins a list of strings with a separator through TextUtils; a null list gives "".
 */
package com.mivevan.caiduoduo.util;

import android.text.TextUtils;

import java.util.List;

/**
 * Joins strings with a separator.
 */
public class Joiner {

    public static String join(List<String> list, String separator) {
        return list == null ? "" : TextUtils.join(separator, list);
    }
}
