/*
 * Holds the database name, authority, content URI, MIME types and table schema that the favorites
 * provider and FavoritesDBUtils share, so both sides agree on column names and addresses.
 */
package com.mivevan.caiduoduo.util.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class FavoritesProviderMetaData {

    public static final String DATABASE_NAME = "Favorites.db";
    public static final String AUTHORITY = "com.mivevan.jiannong.buyer.provider.FavoritesProvider";
    public static final int DATABASE_VERSION = 1;

    public static final class ShopCartTableMetaData implements BaseColumns {

        public static final String TABLE_NAME = "favorites";
        public static final Uri CONTENT_URI = Uri.parse("content://"+AUTHORITY+"/"+TABLE_NAME);

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.caiduoduo.favorites";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.caiduoduo.favorites";

        public static final String COLUMN_COLLECT_ID = "collect_id";
        public static final String COLUMN_TYPE = "type";

        /**
         * _id is a plain INTEGER rather than a primary key, so the table does not reject duplicate
         * rows.
         */
        public static final String SQL_CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + BaseColumns._ID +" INTEGER,"
                + ShopCartTableMetaData.COLUMN_COLLECT_ID + " INTEGER,"
                + ShopCartTableMetaData.COLUMN_TYPE + " INTEGER);";

    }



}
