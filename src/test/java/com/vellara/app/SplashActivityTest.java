/*
 * Checks that declining the agreement ends the start: SplashActivity shows the agreement dialog,
 * whose message names the privacy agreement, and its cancel button shows the privacy toast,
 * finishes the activity and starts nothing.
 */
package com.vellara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.hs.myyw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start's agreement: SplashActivity shows ProtocolDialog with its two links; rejecting shows
 * the toast and closes. The manifest's Application starts first.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Sets up the controller's activity, idles the main looper so the dialog shown during setup is
     * on screen, and asserts that it is showing with the privacy-agreement link in its message
     * before handing it back.
     */
    private Dialog startAndGetAgreement(ActivityController<SplashActivity> controller) {
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.tv_protocol_message);
        assertTrue(message.getText().toString().contains("《隐私协议》"));
        return dialog;
    }

    @Test
    public void rejectingTheAgreementShowsTheToastAndCloses() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        Dialog dialog = startAndGetAgreement(controller);
        dialog.findViewById(R.id.tv_protocol_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected toast text is read from the activity's own string resource, so the check
        // follows the app's wording.
        assertEquals(controller.get().getString(R.string.common_privacy_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(controller.get().isFinishing());
        // A null next started activity shows that rejecting opens no other screen.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
