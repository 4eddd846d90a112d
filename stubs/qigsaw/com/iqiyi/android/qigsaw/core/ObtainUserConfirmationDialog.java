// Stand-in for qigsaw's ObtainUserConfirmationDialog: the screen that asks before splits download.
package com.iqiyi.android.qigsaw.core;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class ObtainUserConfirmationDialog extends Activity {

    public static final String EXTRA_MODULE_NAMES = "moduleNames";
    public static final String EXTRA_TOTAL_BYTES = "totalBytesToDownload";

    /** True when the app lacks the internet permission, so nothing can be downloaded. */
    protected boolean checkInternPermission() {
        return checkCallingOrSelfPermission(Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED;
    }

    protected List<String> getModuleNames() {
        ArrayList<String> names = getIntent().getStringArrayListExtra(EXTRA_MODULE_NAMES);
        return names != null ? names : new ArrayList<String>();
    }

    protected long getRealTotalBytesNeedToDownload() {
        return getIntent().getLongExtra(EXTRA_TOTAL_BYTES, 0L);
    }

    protected void onUserConfirm() {
        setResult(RESULT_OK);
        finish();
    }

    protected void onUserCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
