/*
 * Reads and writes the xg_message table on a caller-supplied SQLiteDatabase. It inserts messages,
 * pages them back newest first, deletes them by type, age or id, updates the is_read flag and
 * counts unread messages per type. MySQLiteOpenHelper creates the table and supplies the myid,
 * create_time and is_read defaults these methods rely on. Every method is static and keeps no
 * state, so the caller owns opening and closing the database.
 */
package com.mivevan.caiduoduo.util.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.mivevan.caiduoduo.bean.MessageInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageUtils {

    /**
     * 将消息插入数据库
     *
     * @param sqllite
     *            数据库
     * @param message
     *            消息对象
     * @return 成功 or 失败
     */
    public static boolean insertToDb(SQLiteDatabase sqllite, MessageInfo message) {
        // Only type, extend, title and content are written. myid comes from AUTOINCREMENT,
        // create_time defaults to the current UTC timestamp and is_read defaults to 0.
        boolean isSuccess = true;

        if (message == null) {
            isSuccess = false;
            return isSuccess;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("type", message.getType());
            values.put("extend", message.getExtend());
            values.put("title", message.getTitle());
            values.put("content", message.getContent());
            if (sqllite.insert("xg_message", null, values) == -1) {
                isSuccess = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * 从本地数据库读取消息列表
     */
    public static List<MessageInfo> queryDBFromDB(SQLiteDatabase sqllite, String type, int pageIndex, int pageSize) {
        List<MessageInfo> message = null;

        StringBuffer sb = new StringBuffer();
        // create_time is stored in UTC, so it is converted to local time here to match the
        // local-time parse further down.
        sb.append("select myid,title,content,extend,is_read,type,datetime(create_time,'localtime') as create_time from xg_message");
        if (!TextUtils.isEmpty(type)) {
            sb.append(" where type=?");
        }
        // Pages are zero-based: pageIndex 2 with pageSize 10 gives limit 10 offset 20, which is
        // rows 21 to 30 counted newest first by myid.
        sb.append(" order by myid desc limit ").append(pageSize).append(" OFFSET ").append(pageIndex * pageSize)
                .append(";");

        Cursor cursor = null;
        try {
            cursor = sqllite.rawQuery(sb.toString(), TextUtils.isEmpty(type) ? null : new String[]{type});
            // When no rows match, or when the query throws, the method returns null rather than an
            // empty list.
            if (cursor != null && cursor.getCount() > 0) {
                message = new ArrayList<MessageInfo>();
                int idColumn = cursor.getColumnIndex("myid");
                int titleColumn = cursor.getColumnIndex("title");
                int contentColumn = cursor.getColumnIndex("content");
                int extendColumn = cursor.getColumnIndex("extend");
                int isReadColumn = cursor.getColumnIndex("is_read");
                int typeColumn = cursor.getColumnIndex("type");
                int createTimeColumn = cursor.getColumnIndex("create_time");
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    MessageInfo msg = new MessageInfo();
                    msg.setmId(cursor.getInt(idColumn));
                    msg.setContent(cursor.getString(contentColumn));
                    msg.setIsRead(cursor.getInt(isReadColumn));
                    msg.setType(cursor.getString(typeColumn));
                    msg.setTitle(cursor.getString(titleColumn));
                    msg.setExtend(cursor.getString(extendColumn));
                    // If create_time fails to parse, the current time is used instead and the
                    // message is still returned.
                    try {
                        String dateTime = cursor.getString(createTimeColumn);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date createTime = dateFormat.parse(dateTime);
                        msg.setCreateTime(createTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg.setCreateTime(new Date());
                    }
                    message.add(msg);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return message;
    }

    /**
     * 从本地数据库删除指定type类型的消息
     *
     * @param type
     *            为空代表所有类型
     * @param endTime
     *            不为空时只删除此时间之前的消息
     */
    public static boolean delete(SQLiteDatabase sqllite, String type, Date endTime) {
        int result = -1;
        // With neither filter set the clause stays empty, and an empty where clause makes
        // SQLiteDatabase.delete remove every row.
        String whereClause = "";
        String[] whereArgs = null;

        if (!TextUtils.isEmpty(type)) {
            whereClause = "type=?";
            whereArgs = new String[]{type};
        }

        if (endTime != null) {
            if (!TextUtils.isEmpty(type)) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // endTime is formatted with the same fixed-width pattern as the local-time
                // create_time, so the string comparison orders them by time.
                whereClause = "type=? and datetime(create_time,'localtime')<?";
                whereArgs = new String[]{type, dateFormat.format(endTime)};
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                whereClause = " datetime(create_time,'localtime')<?";
                whereArgs = new String[]{dateFormat.format(endTime)};
            }
        }
        // This call is not wrapped in a try, so a database error propagates to the caller.
        result = sqllite.delete("xg_message", whereClause, whereArgs);
        // Any row count, including 0, reports success.
        return result < 0 ? false : true;
    }


    public static boolean delete(SQLiteDatabase sqllite, int mId) {
        int result = -1;
        String whereClause = "myid=?";
        String[] whereArgs = {String.valueOf(mId)};
        // Removes the single row whose autoincrement myid matches. A missing id still reports
        // success, because a count of 0 is not negative.
        result = sqllite.delete("xg_message", whereClause, whereArgs);
        return result < 0 ? false : true;
    }

    /**
     * 设置消息已读标志
     */
    public static boolean setReadFlag(SQLiteDatabase sqllite, int myid, int isRead) {
        boolean isSuccess = true;
        String whereClause = "myid=?";
        String[] whereArgs = new String[]{String.valueOf(myid)};
        try {
            ContentValues values = new ContentValues();
            // statMessage treats 0 as unread, so any other value passed here drops the message
            // from the unread counts.
            values.put("is_read", isRead);
            int affect = sqllite.update("xg_message", values, whereClause, whereArgs);
            // Zero rows updated means no message has that myid, and this is reported as failure.
            if (affect == 0) {
                isSuccess = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * 设置所有消息已读标志
     */
    public static boolean setReadFlag(SQLiteDatabase sqllite, int isRead) {
        boolean isSuccess = true;
        String whereClause = null;
        String[] whereArgs = null;
        try {
            ContentValues values = new ContentValues();
            values.put("is_read", isRead);
            // A null clause and null args update every row. An empty table yields 0 affected rows
            // and therefore false.
            int affect = sqllite.update("xg_message", values, whereClause, whereArgs);
            if (affect == 0) {
                isSuccess = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * 统计未读消息
     *
     * @return key=类型 value=总数
     */
    public static Map<String, Integer> statMessage(SQLiteDatabase sqllite) {
        Map<String, Integer> stat = null;

        StringBuffer sb = new StringBuffer();
        // Only unread rows are counted and they are grouped by type, so the map gets one entry per
        // type. A type with no unread messages gets no key.
        sb.append("select type,count(1) as total from xg_message where is_read=0 group by type");

        Cursor cursor = null;
        try {
            cursor = sqllite.rawQuery(sb.toString(), null);
            // With no unread messages the method returns null, not an empty map, and an exception
            // also returns null.
            if (cursor != null && cursor.getCount() > 0) {
                stat = new HashMap<String, Integer>();
                int typeColumn = cursor.getColumnIndex("type");
                int totalColumn = cursor.getColumnIndex("total");
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {

                    if (cursor.getInt(totalColumn) > 0)
                        stat.put(cursor.getString(typeColumn), cursor.getInt(totalColumn));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return stat;
    }
}
