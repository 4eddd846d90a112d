/*
 * Each test logs in first. The first two tests also set the password abc123 through updatePassword
 * with an empty old password, drain, then log in again. The first test goes through the settings'
 * password row and submits a wrong old password, expecting the refusal toast. It then resubmits
 * with the right one and expects the success toast and the page finishing. The second submits a
 * new password with a trailing space in both fields and expects it taken. The third calls
 * updatePassword directly with two different new passwords while the page is open, and expects the
 * mismatch toast with the page left open.
 */
package com.vellara.app.user.ui.setting.idsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.user.ui.setting.SetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Changing the password: once the account has one, the settings' password row opens the
 * change page, which the server refuses with a wrong old password and takes with the right one.
 */
@RunWith(RobolectricTestRunner.class)
public class IDPasswordUpdateActivityTest extends UserPagesTest {

    @Test
    public void settingsChangeThePasswordWithTheOldOne() {
        String phone = "13700137011";
        loginAs(phone);
        // An empty old password with a matching pair sets the account's first password in this
        // setup.
        ServiceLocator.get(IUserService.class).getLoginManager().updatePassword("", "abc123", "abc123");
        drain();
        // Logging in again lets the session see that the account now has a password, which the
        // row's target depends on.
        loginAs(phone);

        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        // The login's own page (the hall) is not what this test follows.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        settings.findViewById(R.id.playerLayout_id_login).performClick();
        drain();
        // The intent is read from the settings activity's shadow, after the application's queue
        // was emptied above.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(IDPasswordUpdateActivity.class.getName(), next.getComponent().getClassName());

        IDPasswordUpdateActivity page = Robolectric.buildActivity(IDPasswordUpdateActivity.class, next).setup().get();
        ((EditText) page.findViewById(R.id.edit_old_password)).setText("abc999");
        ((EditText) page.findViewById(R.id.edit_password)).setText("xyz456");
        ((EditText) page.findViewById(R.id.edit_password_confirm)).setText("xyz456");
        // The wrong old password abc999 is sent with a valid new pair, so only the old password
        // can cause the refusal.
        page.findViewById(R.id.sure_btn).performClick();
        waitUntil(() -> "原密码错误".equals(toastText()));

        ((EditText) page.findViewById(R.id.edit_old_password)).setText("abc123");
        // Only the old password changed; both new-password fields still hold xyz456.
        page.findViewById(R.id.sure_btn).performClick();
        waitUntil(() -> "设置成功".equals(toastText()));
        waitUntil(page::isFinishing);
    }

    @Test
    public void aNewPasswordWithATrailingSpaceTypedTwiceIsTaken() {
        String phone = "13700137012";
        loginAs(phone);
        ServiceLocator.get(IUserService.class).getLoginManager().updatePassword("", "abc123", "abc123");
        drain();
        loginAs(phone);

        IDPasswordUpdateActivity page = Robolectric.buildActivity(IDPasswordUpdateActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.edit_old_password)).setText("abc123");
        ((EditText) page.findViewById(R.id.edit_password)).setText("xyz456 ");
        ((EditText) page.findViewById(R.id.edit_password_confirm)).setText("xyz456 ");
        // Both fields carry the same trailing space, so they match as typed, and success shows the
        // space is not rejected.
        page.findViewById(R.id.sure_btn).performClick();
        waitUntil(() -> "设置成功".equals(toastText()));
        waitUntil(page::isFinishing);
    }

    @Test
    public void aChangeTheServerRefusesKeepsThePageOpen() {
        loginAs("13700137013");
        // The page is built first so that its state can be checked after the direct call.
        IDPasswordUpdateActivity page = Robolectric.buildActivity(IDPasswordUpdateActivity.class).setup().get();
        // A refusal other than a wrong old password: the server's own check of the pair.
        ServiceLocator.get(IUserService.class).getLoginManager().updatePassword("abc123", "xyz456", "xyz457");
        // Waits for either outcome, so that a wrong result (the page finishing) ends the wait
        // instead of running into its limit.
        waitUntil(() -> "两次输入的密码不一致".equals(toastText()) || page.isFinishing());
        // drain lets a late finish appear before the two assertions.
        drain();
        assertEquals("两次输入的密码不一致", toastText());
        assertFalse(page.isFinishing());
    }
}
