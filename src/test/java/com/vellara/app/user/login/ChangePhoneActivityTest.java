/*
 * Drives the whole phone change through real pages, each built from the Intent the previous one
 * started. The settings page opens the change page for the logged-in number. Finishing that page
 * leads to the bind page. The result is then checked in the session profile and by a fresh login.
 * Routing is switched to the running Application before each test and switched back after it, so
 * the router's starts can be read back here.
 */
package com.vellara.app.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.user.IUserService;
import com.talrelin.miya.RouteContext;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.user.login.login.BindPhoneActivity;
import com.vellara.app.user.login.login.ChangePhoneActivity;
import com.vellara.app.user.ui.setting.SetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Changing the bound phone from the settings: the current number is confirmed with the
 * code the server sends it, then the new number is bound with its own code; the account then logs
 * in with the new number.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest extends UserPagesTest {
    @Before
    public void routesOpenInThisApplication() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
    }

    @After
    public void routesBack() throws ReflectiveOperationException {
        // Runs after every test, passed or failed, so the routing switch does not carry into later
        // tests.
        RouteContext.restore();
    }

    @Test
    public void settingsChangeTheBoundPhone() {
        // The account id is kept so the last line can prove the new number logs in to this same
        // account.
        long id = loginAs("13700137111");
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.playerLayout_bind_phone).performClick();
        Intent change = started(ChangePhoneActivity.class);
        // The current number is handed to the change page as the changedPhone extra, and the next
        // assertion sees it filled into the phone field.
        assertEquals("13700137111", change.getStringExtra("changedPhone"));
        ChangePhoneActivity confirm = Robolectric.buildActivity(ChangePhoneActivity.class, change).setup().get();
        assertEquals("13700137111", ((TextView) confirm.findViewById(R.id.etPhone)).getText().toString());
        TextView next = confirm.findViewById(R.id.btnNext);
        // The first tap requests the code. The button text turning to 下一步 is what marks the
        // request as done, so the code is read only after that.
        next.performClick();
        waitUntil(() -> "下一步".contentEquals(next.getText()));
        ((TextView) confirm.findViewById(R.id.etSmsCode)).setText(server.smsCode("13700137111"));
        next.performClick();
        // The change page finishes once the old number's code is accepted, having started the bind
        // page that is read next.
        waitUntil(confirm::isFinishing);

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, started(BindPhoneActivity.class)).setup().get();
        ((TextView) bind.findViewById(R.id.etPhone)).setText("13700137112");
        TextView bindNext = bind.findViewById(R.id.btnNext);
        bindNext.performClick();
        // Same pattern as the change page: the button reads 绑定 once the new number's code has been
        // sent.
        waitUntil(() -> "绑定".contentEquals(bindNext.getText()));
        ((TextView) bind.findViewById(R.id.etSmsCode)).setText(server.smsCode("13700137112"));
        bindNext.performClick();
        waitUntil(bind::isFinishing);
        // The change is checked three ways: the toast, the bound phone in the session's profile,
        // and a new phone login returning the id from the start.
        assertEquals("绑定成功！", toastText());
        assertEquals("13700137112", ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getBindphone());
        assertEquals(id, phoneLogin("13700137112").accountId);
    }
}
