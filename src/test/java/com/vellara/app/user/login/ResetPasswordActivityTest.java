/*
 * Follows a forgotten password from the password-update page to a working login. Routing is
 * switched to the running Application for each test and restored after. The started Intent is read
 * back from the Application and used to build the reset page. The code the server holds for the
 * phone and a new password are typed in. Finally, the new password is checked by a direct protocol
 * login instead of a page.
 */
package com.vellara.app.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.vellara.app.modules.user.R;
import com.talrelin.miya.RouteContext;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.user.login.login.ResetPasswordActivity;
import com.vellara.app.user.ui.setting.idsetting.IDPasswordUpdateActivity;
import com.vellara.service.protocol.suspends.LoginProtocol;
import com.vellara.service.protocol.suspends.ProtocolResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A forgotten password: the password page's 忘记密码 opens the reset page for the bound
 * phone, which has the code sent; with the code and a new password the account logs in by it.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest extends UserPagesTest {
    /** The page's 忘记密码 navigates without a context: into this test's Application. */
    @Before
    public void routesOpenInThisApplication() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
    }

    @After
    public void routesBack() throws ReflectiveOperationException {
        // Undone after every test, passed or failed.
        RouteContext.restore();
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeSentToTheBoundPhone() {
        String phone = "13700137111";
        loginAs(phone);
        IDPasswordUpdateActivity update = Robolectric.buildActivity(IDPasswordUpdateActivity.class).setup().get();
        // Empties the queue of started activities, so the next read returns only what 忘记密码 starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        update.findViewById(R.id.forgetPasswordTv).performClick();
        drain();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());

        ResetPasswordActivity page = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        // The reset page requests the code on its own when opened, so the test waits until the
        // server holds one for the phone.
        waitUntil(() -> server.smsCode(phone) != null);
        drain();
        // The title masks the middle four digits: 13700137111 shows as 137****7111.
        assertEquals("验证码已发送至137****7111", ((TextView) page.findViewById(R.id.tv_title_login)).getText().toString());
        ((EditText) page.findViewById(R.id.verification_code_view)).setText(server.smsCode(phone));
        ((EditText) page.findViewById(R.id.et_password)).setText("new123");
        page.findViewById(R.id.btn_next).performClick();
        waitUntil(page::isFinishing);
        assertEquals("密码重置成功，请重新登陆", toastText());

        // await hands back the callback's result, read here as a ProtocolResult. A successful
        // login with "new123" proves the reset took effect on the server.
        ProtocolResult<?> login = (ProtocolResult<?>) await(c -> LoginProtocol.INSTANCE.requestLogin(phone, "new123", null, c));
        assertTrue(login.isSuccess());
    }
}
