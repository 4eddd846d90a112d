package com.vellara.app.user.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.user.login.login.LoginInspectActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The inspect page's steps: a new number's code (with a password) goes on to the sex step, whose
 * 下一步 registers the number and logs it in; the finished login closes the page. A number with an
 * account logs in to it by its code.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginInspectActivityTest extends UserPagesTest {

    @Test
    public void aNewNumbersCodeThenItsSexRegisterAndLogItIn() {
        loginAs("13910101901");
        IUserService users = ServiceLocator.get(IUserService.class);
        long before = users.getUserSession().getMasterProfile().getId();
        String phone = "13910101902";
        LoginInspectActivity page = codeTyped(phone);

        View sex = page.findViewById(R.id.layout_select_sex);
        waitUntil(() -> sex.getVisibility() == View.VISIBLE);
        sex.findViewById(R.id.ll_girl_select).performClick();
        sex.findViewById(R.id.btn_next).performClick();
        waitUntil(() -> users.getUserSession().getMasterProfile().getId() != before
                && users.getUserSession().getMasterProfile().getId() != 0);
        assertTrue(server.account(phone) != null);
        waitUntil(page::isFinishing);
    }

    @Test
    public void aNumberWithAnAccountLogsInToIt() {
        loginAs("13910101903");
        IUserService users = ServiceLocator.get(IUserService.class);
        // 派单房's host, 90002
        codeTyped("13900090002");
        waitUntil(() -> users.getUserSession().getMasterProfile().getId() == 90002);
    }

    /** The page opened on the phone's code step, the code sent and typed with a password, 下一步 tapped. */
    private static LoginInspectActivity codeTyped(String phone) {
        LoginInspectActivity page = Robolectric.buildActivity(LoginInspectActivity.class,
                new Intent().putExtra("phoneNum", phone)).setup().get();
        View code = page.findViewById(R.id.layout_phone_sms_code);
        code.findViewById(R.id.tv_resend).performClick();
        waitUntil(() -> server.smsCode(phone) != null);
        ((EditText) code.findViewById(R.id.verification_code_view)).setText(server.smsCode(phone));
        ((EditText) code.findViewById(R.id.et_password)).setText("abc123");
        // The step drops a tap within a second of the last one (the resend).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        code.findViewById(R.id.btn_next).performClick();
        return page;
    }
}
