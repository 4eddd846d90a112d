/*
 * Receives scan results: one call per scanned file and one per finished batch.
 */
package com.vellara.app.im.util;

import android.net.Uri;

public interface MediaScanCallback {
    void onBatchScanned(String[] strArr);

    void onFileScanned(String str, Uri uri);
}
