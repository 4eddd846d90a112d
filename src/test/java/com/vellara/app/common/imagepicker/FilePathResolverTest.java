/*
 * Checks that FilePathResolver turns a media documents URI into the file path stored in the media
 * provider's images row. The test registers the documents authority with the package manager and
 * installs an in-memory MediaProvider under the media authority. It then resolves document id
 * image:5 and expects the path stored in row 5.
 */
package com.vellara.app.common.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.DocumentsContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An image picked through the documents picker resolves to its file by the media provider's row. */
@RunWith(RobolectricTestRunner.class)
public class FilePathResolverTest {

    @Test
    public void anImageFromTheDocumentsPickerGivesItsFilePath() {
        ResolveInfo documents = new ResolveInfo();
        documents.providerInfo = new ProviderInfo();
        documents.providerInfo.authority = "com.android.providers.media.documents";
        // Lists the authority as a documents provider in the shadow package manager, because the
        // platform's document-URI check finds providers through this intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), documents);
        Robolectric.buildContentProvider(MediaProvider.class).create("media");

        // A document id is a type and a row id joined by a colon; 5 must match a row inserted in
        // onCreate.
        Uri picked = DocumentsContract.buildDocumentUri("com.android.providers.media.documents", "image:5");
        assertEquals("/sdcard/DCIM/five.jpg", FilePathResolver.getFilePath(RuntimeEnvironment.getApplication(), picked));
    }

    /** The media provider's images: one table, queried as given. */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT)");
            // Two rows are inserted so that a lookup by the wrong id returns four.jpg and fails
            // the assert instead of passing by accident.
            db.execSQL("INSERT INTO images VALUES (4, '/sdcard/DCIM/four.jpg'), (5, '/sdcard/DCIM/five.jpg')");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The URI is ignored: every query reads the images table with the caller's projection
            // and selection.
            return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
