/*
 * Opens the first login page and checks that its phone login is gated by the terms dialog. Tapping
 * that dialog's submit starts the phone login page.
 */
package com.vellara.app.user.login;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;

import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.user.login.login.LoginInitialActivity;
import com.vellara.app.user.login.login.LoginSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The first login page: its phone login asks for the terms first; agreeing ticks them and opens
 * the phone login page.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginInitialActivityTest extends UserPagesTest {

    @Test
    public void phoneLoginAgreesToTheTermsThenOpensThePhonePage() {
        LoginInitialActivity page = Robolectric.buildActivity(LoginInitialActivity.class).setup().get();
        page.findViewById(R.id.tvPhoneLogin).performClick();
        // drain() runs before reading the latest dialog, so the dialog the tap raises is already
        // shown.
        drain();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertNotNull(terms);
        // The submit button's id comes from the app module's R, not the user module's R imported
        // above.
        terms.findViewById(com.vellara.app.R.id.tv_protocol_submit).performClick();
        assertNotNull(started(LoginSelectActivity.class));
    }
}
