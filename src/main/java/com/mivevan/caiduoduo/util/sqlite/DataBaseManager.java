package com.mivevan.caiduoduo.util.sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One shared database, opened while any user holds it: each openDatabase is paired with a
 * closeDatabase, and the last close closes it.
 */
public class DataBaseManager {
    private static DataBaseManager instance;
    private final SQLiteOpenHelper mHelper;
    private SQLiteDatabase mDatabase;
    private int mOpenCounter;

    private DataBaseManager(SQLiteOpenHelper helper) {
        mHelper = helper;
    }

    public static synchronized DataBaseManager getInstance(SQLiteOpenHelper helper) {
        if (instance == null || instance.mHelper != helper) {
            instance = new DataBaseManager(helper);
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        if (mOpenCounter++ == 0) {
            mDatabase = mHelper.getWritableDatabase();
        }
        return mDatabase;
    }

    public synchronized void closeDatabase() {
        if (mOpenCounter > 0 && --mOpenCounter == 0) {
            mDatabase.close();
        }
    }
}
