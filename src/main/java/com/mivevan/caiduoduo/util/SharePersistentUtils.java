/*
 * Reads and writes typed preference values through a content provider at the authority passed to
 * init, which must run before any other method. Getters query a URI ending in the type name and
 * read the first column of the first row; savers send the value with its key and an empty shared
 * name through update.
 */
package com.mivevan.caiduoduo.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Shared preferences read and written through SharedPreferencesProvider, so that every process
 * sees the same values. A shared name of "" is the provider's default file.
 */
public class SharePersistentUtils {
    /**
     * Authority used in every URI; null until init runs.
     */
    private static String sAuthority;

    public static void init(String authority) {
        sAuthority = authority;
    }

    private static Uri uri(String type) {
        return Uri.parse("content://" + sAuthority + "/" + type);
    }

    /**
     * Key, default as text and shared name travel in the projection array; a null or empty cursor
     * returns def, a boolean is read as int 1 for true, and once a cursor is returned it is closed
     * on every path.
     */
    private static Object query(Context context, String type, String sharedName, String key, Object def) {
        Cursor cursor = context.getContentResolver().query(uri(type), new String[]{key, String.valueOf(def), sharedName}, null, null, null);
        if (cursor == null) {
            return def;
        }
        try {
            if (!cursor.moveToFirst()) {
                return def;
            }
            switch (type) {
                case "boolean":
                    return cursor.getInt(0) == 1;
                case "int":
                    return cursor.getInt(0);
                default:
                    return cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
    }

    private static void update(Context context, String type, String key, ContentValues values) {
        // Every save targets the shared name "", the provider's default file.
        values.put("shared_name", "");
        values.put("key", key);
        context.getContentResolver().update(uri(type), values, null, null);
    }

    public static String getString(Context context, String sharedName, String key, String def) {
        return (String) query(context, "string", sharedName, key, def);
    }

    /**
     * Same as getString with the shared name "".
     */
    public static String getStringWithValue(Context context, String key, String def) {
        return getString(context, "", key, def);
    }

    public static void saveString(Context context, String key, String value) {
        ContentValues values = new ContentValues();
        values.put("value_string", value);
        update(context, "string", key, values);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return (Boolean) query(context, "boolean", "", key, def);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        ContentValues values = new ContentValues();
        values.put("value_boolean", value);
        update(context, "boolean", key, values);
    }

    public static int getInt(Context context, String key, int def) {
        return (Integer) query(context, "int", "", key, def);
    }

    public static void saveInt(Context context, String key, int value) {
        ContentValues values = new ContentValues();
        values.put("value_int", value);
        update(context, "int", key, values);
    }

    /**
     * Deletes the key from the default file, sending the key and "" as selection arguments on the
     * string URI.
     */
    public static void removePerference(Context context, String key) {
        context.getContentResolver().delete(uri("string"), null, new String[]{key, ""});
    }
}
