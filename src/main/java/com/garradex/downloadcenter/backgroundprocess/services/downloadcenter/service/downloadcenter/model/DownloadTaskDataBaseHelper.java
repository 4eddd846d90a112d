/*
 * Stores download tasks in a single SQLite table whose nineteen columns share their names with the
 * keys the task is read and written under. The extmap column holds the task's extension map as one
 * string. load turns every row into a new task. addTask inserts one row. deleteTask and the three
 * update methods match rows by the url column, which the schema does not make unique. Each public
 * method catches exceptions, logs them through Logger2, and returns false or a null or partial
 * list instead of throwing.
 */
package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;

import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.base.DownloadTask;
import com.dalvenix.core.log.Logger2;

import java.util.ArrayList;

class DownloadTaskDataBaseHelper extends SQLiteOpenHelper {

    /**
     * The single table that every query here uses.
     */
    private static final String TABLE_COMMON = "downloadtask_list_table";

    public DownloadTaskDataBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger2.log("DownloadTask SQL onCreate start:", "");
        try {
            // Nine INTEGER, three BIGINT and seven TEXT columns. The names must match the keys
            // used in load and addTask, because those methods look columns up and bind values by
            // these names.
            String SQL_CREATE_COMMON = "CREATE TABLE IF NOT EXISTS " + TABLE_COMMON
                                      + "(" + "id" + " INTEGER,"
                                      + "type" + " INTEGER,"
                                      + "dgroup" + " INTEGER,"
                                      + "state" + " INTEGER,"
                                      + "mrtimes" + " INTEGER,"
                                      + "crtimes" + " INTEGER,"
                                      + "ctrans" + " INTEGER,"
                                      + "unzip" + " INTEGER,"
                                      + "tgabove" + " INTEGER,"
                                      + "size" + " BIGINT,"
                                      + "cursize" + " BIGINT,"
                                      + "ctime" + " BIGINT,"
                                      + "label" + " TEXT,"
                                      + "filename" + " TEXT,"
                                      + "path" + " TEXT,"
                                      + "url" + " TEXT,"
                                      + "etagkey" + " TEXT,"
                                      + "errorinfo" + " TEXT,"
                                      + "extmap" + " TEXT"
                                      + ")";
            db.execSQL(SQL_CREATE_COMMON);
        }
        catch (Exception e) {
            Logger2.log("DownloadTask SQL onCreate error:", e);
        }
    }

    private void putInt(final DownloadTask downloadTask, final Cursor cursor, final String columnName) {
        // getColumnIndex gives -1 for an absent column, and reading that index throws. The
        // exception ends load's loop through its catch block.
        downloadTask.putInt(columnName, cursor.getInt(cursor.getColumnIndex(columnName)));
    }

    private void putLong(final DownloadTask downloadTask, final Cursor cursor, final String columnName) {
        downloadTask.putLong(columnName, cursor.getLong(cursor.getColumnIndex(columnName)));
    }

    private void putString(final DownloadTask downloadTask, final Cursor cursor, final String columnName) {
        downloadTask.putString(columnName, cursor.getString(cursor.getColumnIndex(columnName)));
    }

    /**
     * Returns null when the table is empty or cannot be opened. Otherwise it returns one freshly
     * built task per row, in cursor order.
     */
    public ArrayList<DownloadTask> load() {
        ArrayList<DownloadTask> arrayList = null;
        Cursor cursor = null;
        try {
            // The database is opened writable even though it is only read here. Opening it is also
            // what triggers onCreate on first use.
            SQLiteDatabase db = getWritableDatabase();
            cursor = db.query(TABLE_COMMON, null, null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                arrayList = new ArrayList<DownloadTask>();
                while (cursor.moveToNext()) {
                    // Each row fills its own new Bundle-backed task, so tasks never share storage.
                    final DownloadTask downloadTask = DownloadTask.newDownloadTask(new Bundle());
                    putInt(downloadTask, cursor, "id");
                    putInt(downloadTask, cursor, "type");
                    putInt(downloadTask, cursor, "dgroup");
                    putInt(downloadTask, cursor, "state");
                    putInt(downloadTask, cursor, "mrtimes");
                    putInt(downloadTask, cursor, "crtimes");
                    putInt(downloadTask, cursor, "ctrans");
                    putInt(downloadTask, cursor, "unzip");
                    putInt(downloadTask, cursor, "tgabove");
                    putLong(downloadTask, cursor, "size");
                    putLong(downloadTask, cursor, "cursize");
                    putLong(downloadTask, cursor, "ctime");
                    putString(downloadTask, cursor, "label");
                    putString(downloadTask, cursor, "filename");
                    putString(downloadTask, cursor, "path");
                    putString(downloadTask, cursor, "url");
                    putString(downloadTask, cursor, "etagkey");
                    putString(downloadTask, cursor, "errorinfo");
                    // extmap is parsed into the task's extension map instead of being stored under
                    // a key.
                    final String extStr = cursor.getString(cursor.getColumnIndex("extmap"));
                    downloadTask.parseExternalMap(extStr);
                    arrayList.add(downloadTask);
                }
                return arrayList;
            }
        }
        catch (Exception e) {
            Logger2.log("DownloadTask SQL load error:", e);
        }
        finally {
            // The finally block closes the cursor on every path, including the early return inside
            // the try.
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached with null when there were no rows. It is also reached after an exception
        // mid-loop, and then it returns the tasks read before the failure.
        return arrayList;
    }

    /**
     * Appends a column name followed by a comma. The last column, extmap, is appended separately
     * so the list has no trailing comma.
     */
    private void appKeyWithSplitChar(StringBuilder str, String key) {
        str.append(key);
        str.append(",");
    }

    public boolean addTask(final DownloadTask downloadTask) {
        if (downloadTask == null) return false;
        boolean result = false;
        boolean isBegainTransaction = false;
        SQLiteDatabase db = null;
        SQLiteStatement statement = null;

        try {
            db = getWritableDatabase();
            if (db == null) return result;

            // Builds "INSERT INTO downloadtask_list_table(id,type,...,errorinfo,extmap)VALUES (
            // ?,...)" with 19 placeholders. Their count and order must match both the column list
            // and the bind indices 1 to 19 below.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("INSERT INTO ");
            stringBuilder.append(TABLE_COMMON);
            stringBuilder.append("(");
            appKeyWithSplitChar(stringBuilder, "id");
            appKeyWithSplitChar(stringBuilder, "type");
            appKeyWithSplitChar(stringBuilder, "dgroup");
            appKeyWithSplitChar(stringBuilder, "state");
            appKeyWithSplitChar(stringBuilder, "mrtimes");
            appKeyWithSplitChar(stringBuilder, "crtimes");
            appKeyWithSplitChar(stringBuilder, "ctrans");
            appKeyWithSplitChar(stringBuilder, "unzip");
            appKeyWithSplitChar(stringBuilder, "tgabove");
            appKeyWithSplitChar(stringBuilder, "size");
            appKeyWithSplitChar(stringBuilder, "cursize");
            appKeyWithSplitChar(stringBuilder, "ctime");
            appKeyWithSplitChar(stringBuilder, "label");
            appKeyWithSplitChar(stringBuilder, "filename");
            appKeyWithSplitChar(stringBuilder, "path");
            appKeyWithSplitChar(stringBuilder, "url");
            appKeyWithSplitChar(stringBuilder, "etagkey");
            appKeyWithSplitChar(stringBuilder, "errorinfo");
            stringBuilder.append("extmap").append(")");
            stringBuilder.append("VALUES ( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

            // The flag records that a transaction began, so the finally block ends only a
            // transaction that was actually started.
            db.beginTransaction();
            isBegainTransaction = true;

            statement = db.compileStatement(stringBuilder.toString());

            // Int values are widened to long for bindLong. The last three numeric columns are
            // already longs.
            statement.bindLong(1, downloadTask.getInt("id"));
            statement.bindLong(2, downloadTask.getInt("type"));
            statement.bindLong(3, downloadTask.getInt("dgroup"));
            statement.bindLong(4, downloadTask.getInt("state"));
            statement.bindLong(5, downloadTask.getInt("mrtimes"));
            statement.bindLong(6, downloadTask.getInt("crtimes"));
            statement.bindLong(7, downloadTask.getInt("ctrans"));
            statement.bindLong(8, downloadTask.getInt("unzip"));
            statement.bindLong(9, downloadTask.getInt("tgabove"));
            statement.bindLong(10, downloadTask.getLong("size"));
            statement.bindLong(11, downloadTask.getLong("cursize"));
            statement.bindLong(12, downloadTask.getLong("ctime"));
            // SQLiteStatement.bindString rejects null. A task missing any of these text values
            // makes the insert throw, and the call logs the error and returns false with nothing
            // stored.
            statement.bindString(13, downloadTask.getString("label"));
            statement.bindString(14, downloadTask.getString("filename"));
            statement.bindString(15, downloadTask.getString("path"));
            statement.bindString(16, downloadTask.getString("url"));
            statement.bindString(17, downloadTask.getString("etagkey"));
            statement.bindString(18, downloadTask.getString("errorinfo"));
            statement.bindString(19, downloadTask.getExtendMapString());
            statement.executeInsert();
            // Marks the transaction for commit at endTransaction. Any exception before this line
            // makes endTransaction roll the insert back.
            db.setTransactionSuccessful();
            result = true;
        }
        catch (Exception e) {
            Logger2.log("DownloadTask SQL addTask:", e);
        }
        finally {
            if (statement != null) {
                statement.close();
            }
            if (isBegainTransaction && db != null) {
                db.endTransaction();
            }
        }
        return result;
    }

    public boolean deleteTask(final DownloadTask downloadTask) {
        if (downloadTask == null) return false;
        boolean result = false;
        try {
            SQLiteDatabase db = getWritableDatabase();
            int deleteCount = 0;
            // Removes every row whose url equals the task's url. The result is true when at least
            // one row went.
            deleteCount = db.delete(TABLE_COMMON, "url" + " = ?", new String[]{downloadTask.getString("url")});
            result = deleteCount > 0;
        }
        catch (Exception e) {
            Logger2.log("DownloadTask SQL deleteTask:", e);
        }
        return result;
    }

    public boolean updateState(DownloadTask downloadTask) {
        if (downloadTask == null) return false;
        boolean result = false;
        ContentValues values = new ContentValues();
        // Only the state column is rewritten. Every row sharing the task's url is updated, and the
        // result is true when any row changed.
        values.put("state", downloadTask.getInt("state"));

        try {
            SQLiteDatabase db = getWritableDatabase();
            int updateCount = 0;
            updateCount = db.update(TABLE_COMMON, values, "url" + " = ?", new String[]{downloadTask.getString("url")});
            result = updateCount > 0;
        }
        catch (Exception e) {
            Logger2.log("DownloadTask SQL updateState:", e);
        }
        return result;
    }

    public boolean updateProgress(DownloadTask downloadTask) {
        if (downloadTask == null) return false;
        boolean result = false;
        ContentValues values = new ContentValues();
        // Writes both size and cursize in one update, matched by url in the same way as
        // updateState.
        values.put("size", downloadTask.getLong("size"));
        values.put("cursize", downloadTask.getLong("cursize"));

        try {
            SQLiteDatabase db = getWritableDatabase();
            int updateCount = 0;
            updateCount = db.update(TABLE_COMMON, values, "url" + " = ?", new String[]{downloadTask.getString("url")});
            result = updateCount > 0;
        }
        catch (Exception e) {
            Logger2.log("DownloadTask SQL updateProgress:", e);
        }
        return result;
    }

    public boolean updateRetryTimes(DownloadTask downloadTask) {
        if (downloadTask == null) return false;
        boolean result = false;
        ContentValues values = new ContentValues();
        // Rewrites only the crtimes column, matched by url.
        values.put("crtimes", downloadTask.getInt("crtimes"));

        try {
            SQLiteDatabase db = getWritableDatabase();
            int updateCount = 0;
            updateCount = db.update(TABLE_COMMON, values, "url" + " = ?", new String[]{downloadTask.getString("url")});
            result = updateCount > 0;
        }
        catch (Exception e) {
            Logger2.log("DownloadTask SQL updateRetryTimes:", e);
        }
        return result;
    }

    /**
     * With an empty body, a version change leaves the existing table and rows as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Overriding the default onDowngrade, which throws, lets a database with a higher stored
     * version still open with its table unchanged.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
