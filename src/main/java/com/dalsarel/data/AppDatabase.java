package com.dalsarel.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own SQLite database, handed to DKerry through KerryApp.initDatabase at start; it
 * makes the tables that the DAOs write (LocalMusic: the songs on the device; IMMessage: the chat and
 * system messages the app keeps itself, by the account they belong to).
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
        db.execSQL("create table IMMessage (id integer primary key autoincrement, accountId integer,"
                + " formId integer, toId integer, type integer, msgType integer, msgId integer, msgTitle text,"
                + " content text, sendTime integer, state integer, isSuccess integer, accessory text, addon text,"
                + " pictureUrl text, videoUrl text, voiceUrl text, pictureRouter text, bottomText text,"
                + " bottomRouter text, routeUrl text, hyperlink text, maskText text, reward text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
