package com.dalsarel.data;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalsarel.KerryApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Data access for the app: the SQLite database handed in through KerryApp.initDatabase, and
 * text files from the assets or the app's external files folder.
 */
public class DKerry {
    private static final DKerry instance = new DKerry();
    private SqlDatabase sqlDatabase;

    public static DKerry getInstance() {
        return instance;
    }

    public static Context getContext() {
        return KerryApp.getContext();
    }

    public void setSQLite(SQLiteOpenHelper helper) {
        sqlDatabase = new SqlDatabase(helper);
    }

    /** The database; KerryApp.initDatabase must have run. */
    public static SqlDatabase sql() {
        if (instance.sqlDatabase == null) {
            throw new IllegalStateException("KerryApp.initDatabase() has not been called");
        }
        return instance.sqlDatabase;
    }

    /** The text of an asset file, or null when it can't be read. */
    public static String getStringFromAssert(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return read(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** The text of a file under the app's external files folder, or null when there is none. */
    public static String getStringFromExternalFiles(Context context, String path) {
        File dir = context.getExternalFilesDir(null);
        File file = new File(dir != null ? dir : context.getFilesDir(), path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return read(in);
        } catch (Exception e) {
            return null;
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toString("UTF-8");
    }
}
