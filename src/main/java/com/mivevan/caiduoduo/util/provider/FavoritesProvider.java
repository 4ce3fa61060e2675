/*
 * Content provider backed by a SQLite database whose name, version and single table come from
 * FavoritesProviderMetaData. The open helper is made in onCreate and creates the table when the
 * database is first created; query, insert, update and delete all run against that one table
 * whatever the URI, passing the caller's selection, arguments and sort straight through.
 */
package com.mivevan.caiduoduo.util.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.mivevan.caiduoduo.util.provider.FavoritesProviderMetaData.ShopCartTableMetaData;

/**
 * Serves the local favourites table (FavoritesProviderMetaData.AUTHORITY) from Favorites.db.
 */
public class FavoritesProvider extends ContentProvider {
    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        // SQLiteOpenHelper opens the database only on the first get...Database call, so onCreate
        // does no disk work.
        mHelper = new SQLiteOpenHelper(getContext(), FavoritesProviderMetaData.DATABASE_NAME, null,
                FavoritesProviderMetaData.DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(ShopCartTableMetaData.SQL_CREATE_TABLE);
            }

            // A version change runs no statements, so the existing table is kept as it is.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mHelper.getReadableDatabase().query(ShopCartTableMetaData.TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports the same content type.
        return ShopCartTableMetaData.CONTENT_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long row = mHelper.getWritableDatabase().insert(ShopCartTableMetaData.TABLE_NAME, null, values);
        // SQLite's insert gives -1 on failure, turned into a null URI; otherwise the new row id is
        // appended to the table's content URI.
        return row < 0 ? null : ContentUris.withAppendedId(ShopCartTableMetaData.CONTENT_URI, row);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mHelper.getWritableDatabase().delete(ShopCartTableMetaData.TABLE_NAME, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return mHelper.getWritableDatabase().update(ShopCartTableMetaData.TABLE_NAME, values, selection, selectionArgs);
    }
}
