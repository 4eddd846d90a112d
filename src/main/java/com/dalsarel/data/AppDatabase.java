package com.dalsarel.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own SQLite database, handed to DKerry through KerryApp.initDatabase at start; it
 * makes the tables that the DAOs write (LocalMusic: the songs on the device).
 */
public class AppDatabase extends SQLiteOpenHelper {
    private static final String NAME = "miya.db";
    private static final int VERSION = 1;

    public AppDatabase(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table LocalMusic (id integer primary key autoincrement, name text, path text,"
                + " album text, artist text, duration integer, size integer, uploader text, cloudpath text,"
                + " songid integer, userid integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
