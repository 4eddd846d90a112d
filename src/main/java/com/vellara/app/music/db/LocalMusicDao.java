/*
 * Stores Music rows in the LocalMusic table and reads them back through the DKerry SQL helper.
 * Every write first passes through toContentValues, and every read goes through fromCursor, so
 * these two methods define the column mapping and must be changed together. Queries return empty
 * lists or null rather than failing when no rows match. A single shared instance is reached
 * through getInstance.
 */
package com.vellara.app.music.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garradex.miya.service.music.Music;
import com.dalsarel.data.DKerry;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicDao extends BaseDao<Music> {

    /**
     * volatile is needed so that double-checked locking never hands out a partly constructed
     * instance.
     */
    private static volatile LocalMusicDao instance;

    private LocalMusicDao() {
        super("LocalMusic");
    }

    public static LocalMusicDao getInstance() {
        if (instance == null) {
            synchronized (LocalMusicDao.class) {
                if (instance == null) {
                    instance = new LocalMusicDao();
                }
            }
        }
        return instance;
    }

    public List<Music> queryAll() {
        // Rows come back with the highest id first.
        String sql = "select * from " + tableName + " order by id desc ;";
        Cursor cursor = DKerry.sql().query(sql);
        List<Music> musicList = new ArrayList<>();
        // A null cursor yields an empty list rather than an exception.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Music music = fromCursor(cursor);
                musicList.add(music);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return musicList;
    }

    public Music queryBySongId(int songid) {
        String sql = "select * from " + tableName +" where songid="+songid;
        Cursor cursor = DKerry.sql().query(sql);
        // Only the first row matching the song id is used, and null means no match; the cursor is
        // closed on both paths.
        if (cursor != null && cursor.moveToFirst()) {
            Music music = fromCursor(cursor);
            cursor.close();
            return music;
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    public List<Music> queryUploaded(){
        // Uploaded rows are those with an uploader set; queryNotUploaded takes the complement, so
        // together the two queries cover every row.
        String sql = "select * from " + tableName + " where uploader IS NOT NULL";
        Cursor cursor = DKerry.sql().query(sql);
        List<Music> musicList = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Music music = fromCursor(cursor);
                musicList.add(music);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return musicList;
    }

    public List<Music> queryNotUploaded(){
        String sql = "select * from " + tableName + " where uploader IS NULL";
        Cursor cursor = DKerry.sql().query(sql);
        List<Music> musicList = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Music music = fromCursor(cursor);
                musicList.add(music);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return musicList;
    }

    public void insert2(Music music) {
        ContentValues values = toContentValues(music);
        // The table name is written as a literal here, and it matches the one passed to the
        // constructor.
        DKerry.sql().insert("LocalMusic", values);
    }

    public void updateBySongId(Music music) {
        ContentValues values = toContentValues(music);
        // Every row with this song id gets all the mapped columns overwritten.
        String[] whereArgs = new String[]{String.valueOf(music.getSongId())};
        DKerry.sql().update(tableName, values, "songid=?", whereArgs);
    }

    /**
     * The id column is left out, so inserts never set it and updates never change it.
     */
    private ContentValues toContentValues(Music music) {
        ContentValues values = new ContentValues();
        values.put("name", music.getName());
        values.put("path", music.getPath());
        values.put("album", music.getAlbum());
        values.put("artist", music.getArtist());
        values.put("duration", music.getDuration());
        values.put("size", music.getSize());
        values.put("uploader", music.getUploader());
        values.put("cloudpath", music.getCloudPath());
        values.put("songid", music.getSongId());
        values.put("userid", music.getUserid());
        return values;
    }

    public void insertAll(List<Music> musics) {
        SQLiteDatabase database = DKerry.sql().getWriteableDatabase();
        // Batching all inserts in one transaction means they commit together at endTransaction.
        // SQLiteDatabase.insert returns -1 on a bad row instead of throwing, so the remaining rows
        // still commit.
        database.beginTransaction();
        for (Music music : musics) {
            ContentValues values = toContentValues(music);
            database.insert(tableName, null, values);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    public void deleteById(Music music) {
        String[] whereArgs = new String[]{String.valueOf(music.getId())};
        DKerry.sql().delete(tableName, "id=?", whereArgs);
    }

    public void deleteAll() {
        // A null where clause deletes all rows in the table.
        DKerry.sql().delete(tableName, null, new String[]{});
    }

    public Music fromCursor(Cursor cursor) {
        Music music = new Music();
        // Columns are looked up by name, so the order of columns in the table does not matter, but
        // each name must match a key written in toContentValues.
        Integer id = cursor.getInt(cursor.getColumnIndex("id"));
        String name = cursor.getString(cursor.getColumnIndex("name"));
        String path = cursor.getString(cursor.getColumnIndex("path"));
        String album = cursor.getString(cursor.getColumnIndex("album"));
        String artist = cursor.getString(cursor.getColumnIndex("artist"));
        String uploader = cursor.getString(cursor.getColumnIndex("uploader"));
        String cloudpath = cursor.getString(cursor.getColumnIndex("cloudpath"));
        Integer songid = cursor.getInt(cursor.getColumnIndex("songid"));
        Integer size = cursor.getInt(cursor.getColumnIndex("size"));
        Integer duration = cursor.getInt(cursor.getColumnIndex("duration"));
        Integer userid = cursor.getInt(cursor.getColumnIndex("userid"));

        music.setId(id);
        music.setSize(size);
        music.setName(name);
        music.setUploader(uploader);
        music.setAlbum(album);
        music.setArtist(artist);
        music.setDuration(duration);
        music.setPath(path);
        music.setCloudPath(cloudpath);
        music.setSongId(songid);
        music.setUserid(userid);
        return music;
    }
}
