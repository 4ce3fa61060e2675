/*
 * Wraps the favorites content provider with static helpers that record, remove, list and look up
 * favorites. Each row pairs an item _id with a FavoritesType and a collect_id. Every method builds
 * its selection from the type's enum ordinal plus the item id and talks to the provider through
 * the context's ContentResolver. Any exception becomes a failure value (false, an empty list or
 * -1) instead of being thrown. insert must run before exists can report a collect_id, and delete
 * and clear remove rows that query and exists would otherwise return.
 */
package com.mivevan.caiduoduo.util.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.mivevan.jiannong.enums.FavoritesType;

import java.util.ArrayList;
import java.util.List;

public class FavoritesDBUtils {

    /**
     * The type is stored as its ordinal, so reordering FavoritesType would change which type
     * existing rows belong to. Success means the provider returned a non-null row URI.
     */
    public static boolean insert(Context context, long collect_id,long id,FavoritesType type) {
        boolean success = false;
        try {
            Uri uri = FavoritesProviderMetaData.ShopCartTableMetaData.CONTENT_URI;
            ContentValues cv = new ContentValues();
            cv.put(FavoritesProviderMetaData.ShopCartTableMetaData.COLUMN_COLLECT_ID,collect_id);
            cv.put(BaseColumns._ID,id);
            cv.put(FavoritesProviderMetaData.ShopCartTableMetaData.COLUMN_TYPE, type.ordinal());
            Uri result = context.getContentResolver().insert(uri, cv);
            if (result != null) {
                success = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public static boolean delete(Context context, long id,FavoritesType type) {
        boolean success = true;
        try {
            Uri uri = FavoritesProviderMetaData.ShopCartTableMetaData.CONTENT_URI;
            // Matches on both the type ordinal and the item id, so an id saved under two types is
            // removed only for the given type. It returns true only when at least one row was
            // deleted.
            int result = context.getContentResolver().delete(uri,
                    FavoritesProviderMetaData.ShopCartTableMetaData.COLUMN_TYPE + "=? and "+ BaseColumns._ID + "=?",new String[]{""+type.ordinal(),""+id});
            if(result<=0){
                success = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    public static boolean clear(Context context){
        boolean success = false;
        try {
            Uri uri = FavoritesProviderMetaData.ShopCartTableMetaData.CONTENT_URI;
            // A null selection removes every favorites row, and any non-negative count counts as
            // success, including 0 for an already empty table.
            int result = context.getContentResolver().delete(uri,null,null);
            success = result >=0 ? true : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public static List<Long> query(Context context,FavoritesType type){
        List<Long> result = new ArrayList<Long>();
        Cursor cursor = null;
        try {
            Uri uri = FavoritesProviderMetaData.ShopCartTableMetaData.CONTENT_URI;
            cursor = context.getContentResolver().query(uri,
                    new String[]{
                            BaseColumns._ID,
                            FavoritesProviderMetaData.ShopCartTableMetaData.COLUMN_TYPE
                    }, FavoritesProviderMetaData.ShopCartTableMetaData.COLUMN_TYPE+"=?",
                                new String[]{""+type.ordinal()},null);
            // With no matching rows the list stays empty. An exception part way through clears
            // whatever was gathered, so callers never get a partial list.
            if(cursor.moveToFirst()){
                int _idColumn = cursor.getColumnIndex(BaseColumns._ID);
                int typeColumn = cursor.getColumnIndex(FavoritesProviderMetaData.ShopCartTableMetaData.COLUMN_TYPE);
                while(!cursor.isAfterLast()){
                    result.add(cursor.getLong(_idColumn));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.clear();
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        return result;
    }

    public static long exists(Context context, long id,FavoritesType type){
        long collect_id = -1;
        Cursor cursor = null;
        try {
            Uri uri = FavoritesProviderMetaData.ShopCartTableMetaData.CONTENT_URI;
            cursor = context.getContentResolver().query(uri,
                    new String[]{
                            BaseColumns._ID,
                            FavoritesProviderMetaData.ShopCartTableMetaData.COLUMN_COLLECT_ID,
                            FavoritesProviderMetaData.ShopCartTableMetaData.COLUMN_TYPE
                    }, FavoritesProviderMetaData.ShopCartTableMetaData.COLUMN_TYPE+"=? and "+ BaseColumns._ID + "=?",
                    new String[]{""+type.ordinal(),""+id},null);
            // Only the first matching row is read, since the table has no unique key on _id and
            // type. With no match, the -1 sentinel is returned.
            if(cursor.moveToFirst()){
              collect_id  = cursor.getLong(cursor.getColumnIndex(FavoritesProviderMetaData.ShopCartTableMetaData.COLUMN_COLLECT_ID));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        return collect_id;
    }

}
