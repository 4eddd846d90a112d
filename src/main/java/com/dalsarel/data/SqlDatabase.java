/*
 * Runs SQL through the helper that DKerry.setSQLite wraps, asking the helper for the readable
 * database on queries and the writable one on changes, each call. The constructor is
 * package-private, so the object is made within this package.
 */
package com.dalsarel.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The statements the app runs on its database. */
public class SqlDatabase {
    private final SQLiteOpenHelper helper;

    SqlDatabase(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getWriteableDatabase() {
        return helper.getWritableDatabase();
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor query(String sql) {
        return helper.getReadableDatabase().rawQuery(sql, null);
    }

    public Cursor query(String sql, String[] args) {
        return helper.getReadableDatabase().rawQuery(sql, args);
    }

    public long insert(String table, ContentValues values) {
        return helper.getWritableDatabase().insert(table, null, values);
    }

    public int update(String table, ContentValues values, String where, String[] args) {
        return helper.getWritableDatabase().update(table, values, where, args);
    }

    public int delete(String table, String where, String[] args) {
        return helper.getWritableDatabase().delete(table, where, args);
    }

    /** The number the counting statement gives (its first column), 0 without a row. */
    public long getCount(String sql, String[] args) {
        // try-with-resources closes the cursor even when reading fails. For example, a COUNT(*)
        // over the matching rows gives one row whose column 0 is the count.
        try (Cursor cursor = query(sql, args)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    public void close() {
        helper.close();
    }
}
