/*
 * Exposes this app's SharedPreferences through a ContentProvider: query reads one typed value,
 * update writes one, and delete removes a key. The content URI path picks the value type. init
 * registers "boolean", "int", "long" and "string" under the given authority as codes 1 to 4, so
 * init must run before query or update can match a URI. Each operation opens the preference file
 * named in its arguments, falling back to the default name stored by init.
 */
package com.mivevan.caiduoduo.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

public class SharedPreferencesProvider extends ContentProvider {
    /**
     * Default preference file name, used whenever a caller gives none; only init sets it.
     */
    private static String SHARED_NAME = "";

    private static UriMatcher sURIMatcher;

    /**
     *
     * @param shareName 共享文件名
     * @param authority 程序的AUTHORITY
     */
    public static void init(String shareName, String authority) {
        SharePersistentUtils.init(authority);

        SHARED_NAME = shareName;
        sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        sURIMatcher.addURI(authority, "boolean", 1);
        sURIMatcher.addURI(authority, "int", 2);
        sURIMatcher.addURI(authority, "long", 3);
        sURIMatcher.addURI(authority, "string", 4);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // projection is used as an argument list rather than as columns: index 0 is the key, index
        // 1 is the default value as text, and the optional index 2 is a file name that overrides
        // SHARED_NAME.
        String sharedName = SHARED_NAME;
        if(projection.length >= 3 && !TextUtils.isEmpty(projection[2]))
            sharedName = projection[2];
        SharedPreferences sp = getContext().getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
        Object[] itemValues = new Object[1];
        try {
            switch (sURIMatcher.match(uri)) {
                case 1:
                    boolean boolDefValue = Boolean.parseBoolean(projection[1]);
                    boolean boolValue = sp.getBoolean(projection[0], boolDefValue);
                    // Booleans come back as 1 or 0 in the single "value" column, so readers must
                    // compare the integer.
                    if(boolValue)
                        itemValues[0] = 1;
                    else
                        itemValues[0] = 0;
                    break;
                case 2:
                    int intDefValue = 0;
                    try{
                        // An unparseable default such as "abc" leaves the default at 0, while "5"
                        // gives 5.
                        intDefValue = Integer.parseInt(projection[1]);
                    } catch (Exception e) {

                    }
                    itemValues[0] = sp.getInt(projection[0], intDefValue);
                    break;
                case 3:
                    long longDefValue = 0;
                    try{
                        longDefValue = Long.parseLong(projection[1]);
                    } catch (Exception e) {

                    }
                    itemValues[0] = sp.getLong(projection[0], longDefValue);
                    break;
                case 4:
                    // The default string is passed through as given, so a missing key yields
                    // projection[1] itself.
                    String stringValue = sp.getString(projection[0], projection[1]);
                    itemValues[0] = stringValue;
            }
            // An unmatched URI hits no case, so a row holding null is still added.
            cursor.addRow(itemValues);
        } catch (Exception e) {
            // Any failure yields a null cursor instead of an exception, for example a projection
            // with fewer than two entries or a stored value of another type.
            cursor = null;
        }

        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String sharedName = SHARED_NAME;
        // selectionArgs[0] is the key to remove and the optional selectionArgs[1] is the file
        // name. commit writes synchronously, and the count returned is always 1.
        if(selectionArgs.length >= 2 && !TextUtils.isEmpty(selectionArgs[1]))
            sharedName = selectionArgs[1];
        SharedPreferences sp = getContext().getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(selectionArgs[0]);
        editor.commit();
        return 1;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        // ContentValues carries "shared_name", "key" and one "value_boolean", "value_int",
        // "value_long" or "value_string" entry that matches the URI type. If the boolean, int or
        // long entry is missing, unboxing null throws NullPointerException.
        String sharedName = values.getAsString("shared_name");
        if(TextUtils.isEmpty(sharedName)) {
            sharedName = SHARED_NAME;
        }
        SharedPreferences sp = getContext().getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        String key = values.getAsString("key");
        switch (sURIMatcher.match(uri)) {
            case 1:
                editor.putBoolean(key, values.getAsBoolean("value_boolean"));
                break;
            case 2:
                editor.putInt(key, values.getAsInteger("value_int"));
                break;
            case 3:
                editor.putLong(key, values.getAsLong("value_long"));
                break;
            case 4:
                editor.putString(key, values.getAsString("value_string"));
                break;
        }
        // An unmatched URI puts nothing, yet the editor still commits and 1 is returned.
        editor.commit();
        return 1;
    }
}
