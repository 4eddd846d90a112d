/*
 * Shows a confirmation window before split modules are downloaded, filled with the total download
 * size, and hands the user's answer to the ObtainUserConfirmationDialog superclass. The window
 * spans the screen width, is as tall as its content and has a transparent background. The size is
 * shown in megabytes with two decimals. Both buttons share the actionTriggered flag, so only the
 * first tap on either one has any effect.
 */
package com.talrelin.miya.lib.qigsaw.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.iqiyi.android.qigsaw.core.ObtainUserConfirmationDialog;
import com.iqiyi.android.qigsaw.core.common.SplitLog;
import com.talrelin.miya.lib.qigsaw.R;

import java.text.DecimalFormat;

/**
 * Confirmation screen shown before splits are downloaded; the confirm button calls onUserConfirm() and
 * the cancel button calls onUserCancel().
 */
public final class SampleObtainUserConfirmationDialog  extends ObtainUserConfirmationDialog {

    /**
     * Set by whichever button is tapped first; from then on both listeners do nothing, so
     * onUserConfirm and onUserCancel together run at most once for this dialog.
     */
    private boolean actionTriggered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When checkInternPermission() is true, the screen finishes before any layout is set.
        if (checkInternPermission()) {
            finish();
            return;
        }
        SplitLog.e(SampleObtainUserConfirmationDialog.class.getSimpleName(), "Downloading splits %s need user to confirm."+getModuleNames().toString());
        setContentView(R.layout.activity_sample_obtain_user_confirmation);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A tap outside the window does not close it, so the user has to choose one of the two
        // buttons.
        setFinishOnTouchOutside(false);
        TextView splitDescTv = (TextView) findViewById(R.id.sample_user_conformation_tv);
        final DecimalFormat decimalFormat = new DecimalFormat("#.00");
        // download size in megabytes
        final float splitSize = ((float) getRealTotalBytesNeedToDownload()) / (1024 * 1024);
        // The formatted size is the only argument passed to String.format with the
        // sample_prompt_desc string.
        splitDescTv.setText(String.format(getString(R.string.sample_prompt_desc), decimalFormat.format(splitSize)));
        findViewById(R.id.sample_user_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!actionTriggered) {
                    actionTriggered = true;
                    onUserConfirm();
                }
            }
        });
        findViewById(R.id.sample_user_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!actionTriggered) {
                    actionTriggered = true;
                    onUserCancel();
                }
            }
        });
    }
}
