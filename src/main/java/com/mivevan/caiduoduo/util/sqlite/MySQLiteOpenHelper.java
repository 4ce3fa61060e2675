/*
 * Opens the jiannong.db SQLite database used by the message helpers and creates the xg_message
 * table they query. getInstance keeps one helper in a static field, so the first caller's context
 * and version decide what every later caller receives.
 */
package com.mivevan.caiduoduo.util.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 扩展 SQLiteOpenHelper
 *
 */
public class MySQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "jiannong.db";
    private static MySQLiteOpenHelper instance = null;

    public MySQLiteOpenHelper(Context context, int version_db) {
        super(context, DB_NAME, null, version_db);
    }

    public static MySQLiteOpenHelper getInstance(Context context, int version_db) {
        if (instance == null)
            instance = new MySQLiteOpenHelper(context, version_db);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // myid autoincrements, create_time defaults to the moment of insert in UTC and is_read
        // defaults to 0; MessageUtils depends on all three.
        db.execSQL("create table if not exists xg_message (myid INTEGER PRIMARY KEY AUTOINCREMENT,type NTEXT,title NTEXT,content NTEXT,extend NTEXT,create_time DATETIME DEFAULT CURRENT_TIMESTAMP,is_read INTEGER DEFAULT(0));");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion != newVersion) {
            String msg = "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data";
            Log.w("new_db", msg);
            // Any version change reruns the create statement, which only builds xg_message when it
            // does not already exist.
            onCreate(db);
        }
    }

}
