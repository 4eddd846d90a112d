/*
 * Shared do-nothing scan callback, handed to the media scanner when a captured photo is indexed
 * and the scan result is not needed.
 */
package com.vellara.app.utils.imagepicker;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public static final NoOpScanListener INSTANCE;

    public final void onScanCompleted(String path, Uri uri) {
    }

    NoOpScanListener() {
    }

    static {
        //创建object类(单例)
        NoOpScanListener object = new NoOpScanListener();
        INSTANCE = object;

    }
}
