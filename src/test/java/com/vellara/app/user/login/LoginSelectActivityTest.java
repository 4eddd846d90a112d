package com.vellara.app.user.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.ConfigStore;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.user.login.login.InvitationCodeActivity;
import com.vellara.app.user.login.login.LoginSelectActivity;
import com.vellara.app.user.login.login.LoginSelectSexActivity;
import com.vellara.app.user.login.login.LoginSmsCodeActivity;
import com.vellara.app.user.login.login.SelectAccountActivity;
import com.vellara.app.user.ui.setting.idsetting.IDPasswordInitActivity;
import com.vellara.service.protocol.suspends.LoginProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The phone login from the app's login page, against the server stand-in: the page opened as
 * MainActivity opens it, the number typed, the code requested and typed, and the login handed to
 * the user service, which keeps the session's token.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSelectActivityTest extends UserPagesTest {
    /**
     * The phone logs in with its code; a password set in the settings' password page then logs it
     * in on the login page (as "change account" opens it): a wrong one is refused first.
     */
    @Test
    public void phoneLoginThenThePasswordSetInSettingsLogsIn() {
        String phone = "13800138001";
        LoginSelectActivity page = openAndRequestCode(phone);
        IUserService users = ServiceLocator.get(IUserService.class);
        assertTrue(users.getUserSession().getToken().isEmpty());
        ((EditText) page.findViewById(R.id.verification_code_view)).setText(server.smsCode(phone));
        page.findViewById(R.id.btn_next).performClick();
        waitUntil(() -> !users.getUserSession().getToken().isEmpty());
        String smsToken = users.getUserSession().getToken();
        // The long-link login ends with the player's profile (and the IM sign-in, see waitUntil).
        waitUntil(() -> users.getUserSession().getMasterProfile().getId() != 0);
        drain();

        IDPasswordInitActivity settings = Robolectric.buildActivity(IDPasswordInitActivity.class).setup().get();
        ((EditText) settings.findViewById(R.id.edit_password)).setText("abc123");
        ((EditText) settings.findViewById(R.id.edit_password_confirm)).setText("abc124");
        settings.findViewById(R.id.sure_btn).performClick();
        assertEquals("两次输入的密码不一致", toastText());
        ((EditText) settings.findViewById(R.id.edit_password_confirm)).setText("abc123");
        settings.findViewById(R.id.sure_btn).performClick();
        waitUntil(settings::isFinishing);

        LoginSelectActivity again = openPage();
        again.findViewById(R.id.tv_password_type).performClick();
        ((EditText) again.findViewById(R.id.et_phone_id)).setText(phone);
        ((EditText) again.findViewById(R.id.et_password)).setText("abc124");
        again.findViewById(R.id.btn_next).performClick();
        waitUntil(() -> "密码错误，请重试".equals(toastText()));
        ((EditText) again.findViewById(R.id.et_password)).setText("abc123");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        again.findViewById(R.id.btn_next).performClick();
        waitUntil(() -> !users.getUserSession().getToken().equals(smsToken));
    }

    /**
     * A phone that holds two accounts: its login lists both on the account picker (the first
     * picked), and the one the user picks instead is the one logged in; the picker then closes.
     */
    @Test
    public void phoneWithTwoAccountsLogsInAsTheOnePicked() throws ReflectiveOperationException {
        SelectAccountActivity picker = openPicker("13800138005");
        assertEquals(2, picker.getAccountList().size());
        long second = picker.getAccountList().get(1).getId();
        assertEquals(picker.getAccountList().get(0).getName() + "(" + picker.getAccountList().get(0).getId() + ")",
                ((TextView) picker.findViewById(R.id.tv_user_name)).getText().toString());
        ListView rows = picker.findViewById(R.id.layout_account);
        rows.performItemClick(null, 1, 1);
        picker.findViewById(R.id.btn_next).performClick();
        IUserService users = ServiceLocator.get(IUserService.class);
        waitUntil(() -> users.getUserSession().getMasterProfile().getId() == second && picker.isFinishing());
    }

    /** The picker's 登录 and back arrow show on its white page. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void accountPickersLoginAndBackShowOnItsPage() throws ReflectiveOperationException {
        SelectAccountActivity picker = openPicker("13800138009");
        int ground = ((ColorDrawable) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0).getBackground()).getColor();
        TextView login = picker.findViewById(R.id.btn_next);
        ColorStateList fill = ((GradientDrawable) login.getBackground().getCurrent()).getColor();
        assertTrue(fill != null && ColorUtils.calculateContrast(fill.getDefaultColor(), ground) >= 3
                && ColorUtils.calculateContrast(login.getCurrentTextColor(), fill.getDefaultColor()) >= 3);
        // The back picture carries its word (返回) on its shape.
        Drawable back = ((ImageView) picker.findViewById(R.id.btnBack)).getDrawable();
        assertTrue(back instanceof BitmapDrawable);
        android.graphics.Bitmap shape = ((BitmapDrawable) back).getBitmap();
        assertTrue(ColorUtils.calculateContrast(shape.getPixel(1, shape.getHeight() / 2), ground) >= 3);
    }

    /**
     * A password login from a device the account has not checked (the server asks for it): the
     * page offers the phone's code check, whose page logs in as that account with the code sent.
     */
    @Test
    public void passwordLoginOnANewDeviceIsCheckedByThePhonesCode() throws ReflectiveOperationException {
        String phone = "13800138006";
        long id = registerPhone(phone);
        await(c -> LoginProtocol.INSTANCE.sendSmsCode(phone, false, null, c));
        await(c -> LoginProtocol.INSTANCE.resetPassword(phone, "", "abc123", null, c));
        System.setProperty("stubserver.deviceCheck", "true");
        com.talrelin.miya.RouteContext.useRunningApplication();
        try {
            LoginSelectActivity page = openPage();
            page.findViewById(R.id.tv_password_type).performClick();
            ((EditText) page.findViewById(R.id.et_phone_id)).setText(phone);
            ((EditText) page.findViewById(R.id.et_password)).setText("abc123");
            page.findViewById(R.id.btn_next).performClick();
            android.app.Dialog[] check = new android.app.Dialog[1];
            waitUntil(() -> {
                for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                    if (shown.isShowing() && shown.findViewById(R.id.btnGetCode) != null) check[0] = shown;
                }
                return check[0] != null;
            });
            assertEquals("请校验手机号 138****8006", ((TextView) check[0].findViewById(R.id.tvPhoneNo)).getText().toString());
            String before = server.smsCode(phone);
            check[0].findViewById(R.id.btnGetCode).performClick();
            Intent[] route = new Intent[1];
            waitUntil(() -> (route[0] = shadowOf(BaseApp.getContext()).getNextStartedActivity()) != null
                    && LoginSmsCodeActivity.class.getName().equals(route[0].getComponent().getClassName()));
            LoginSmsCodeActivity codePage = Robolectric.buildActivity(LoginSmsCodeActivity.class, route[0]).setup().get();
            waitUntil(() -> !server.smsCode(phone).equals(before));
            ((EditText) codePage.findViewById(R.id.verification_code_view)).setText(server.smsCode(phone));
            codePage.findViewById(R.id.btn_next).performClick();
            IUserService users = ServiceLocator.get(IUserService.class);
            waitUntil(() -> users.getUserSession().getMasterProfile().getId() == id && codePage.isFinishing());
        } finally {
            com.talrelin.miya.RouteContext.restore();
            System.clearProperty("stubserver.deviceCheck");
        }
    }

    /** A code the server did not send is refused with its message, the spinner closed, and nobody is logged in. */
    @Test
    public void wrongCodeIsRefusedAndNobodyLogsIn() {
        String phone = "13800138002";
        LoginSelectActivity page = openAndRequestCode(phone);
        String wrong = server.smsCode(phone).equals("000000") ? "111111" : "000000";
        ((EditText) page.findViewById(R.id.verification_code_view)).setText(wrong);
        page.findViewById(R.id.btn_next).performClick();
        waitUntil(() -> String.valueOf(toastText()).startsWith("验证码错误"));
        assertFalse(spinner().isShowing());
        assertTrue(ServiceLocator.get(IUserService.class).getUserSession().getToken().isEmpty());
    }

    /**
     * A phone without an account goes from its checked code to the sex page (the login page's
     * route gives it the phone and code, the spinner closed), which registers it with the sex
     * picked and the invite code found on the clipboard (the inviter's id).
     */
    @Test
    public void newPhonePicksItsSexAndRegistersWithTheInviteCode() throws ReflectiveOperationException {
        long inviter = registerPhone("13800138003");
        String phone = "13800138004";
        Application app = RuntimeEnvironment.getApplication();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("invite", "{\"ppxqcode\":\"" + inviter + "\"}"));
        Intent route = routeOfTheCode(requestCode(phone), phone, LoginSelectSexActivity.class);
        assertFalse(spinner().isShowing());
        LoginSelectSexActivity sexPage = Robolectric.buildActivity(LoginSelectSexActivity.class, route).setup().get();
        assertFalse(sexPage.findViewById(R.id.btnNext).isEnabled());
        sexPage.findViewById(R.id.ivFemale).performClick();
        sexPage.findViewById(R.id.btnNext).performClick();
        IUserService users = ServiceLocator.get(IUserService.class);
        waitUntil(() -> !users.getUserSession().getToken().isEmpty());
        assertTrue(users.getUserSession().isNewPlayer());
        assertArrayEquals(new long[] {2, inviter}, server.account(phone));
    }

    /** A registration the server refuses shows its message and closes the sex page's spinner. */
    @Test
    public void refusedRegistrationClosesTheSexPagesSpinner() throws ReflectiveOperationException {
        String phone = "13800138010";
        Intent route = routeOfTheCode(requestCode(phone), phone, LoginSelectSexActivity.class).putExtra("smsCode", "0");
        LoginSelectSexActivity sexPage = Robolectric.buildActivity(LoginSelectSexActivity.class, route).setup().get();
        sexPage.findViewById(R.id.ivMale).performClick();
        sexPage.findViewById(R.id.btnNext).performClick();
        waitUntil(() -> String.valueOf(toastText()).startsWith("验证码错误"));
        assertFalse(spinner().isShowing());
    }

    /**
     * A third-party login's new phone, as the bind page's route hands it on: the invitation page
     * registers it with the sex picked and the invite code found on the clipboard.
     */
    @Test
    public void thirdPartyNewPhoneRegistersOnTheInvitationPage() {
        long inviter = registerPhone("13800138007");
        String phone = "13800138008";
        await(c -> LoginProtocol.INSTANCE.requestSmsCode(phone, false, null, c));
        Application app = RuntimeEnvironment.getApplication();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("invite", "{\"ppxqcode\":\"" + inviter + "\"}"));
        Intent route = new Intent(app, InvitationCodeActivity.class).putExtra("thirdLoginType", 1)
                .putExtra("thirdLoginToken", "qq-token").putExtra("phone", phone).putExtra("smsCode", server.smsCode(phone));
        InvitationCodeActivity page = Robolectric.buildActivity(InvitationCodeActivity.class, route).setup().get();
        assertFalse(page.findViewById(R.id.btnNext).isEnabled());
        page.findViewById(R.id.ivMale).performClick();
        page.findViewById(R.id.btnNext).performClick();
        IUserService users = ServiceLocator.get(IUserService.class);
        waitUntil(() -> !users.getUserSession().getToken().isEmpty() && page.isFinishing());
        assertArrayEquals(new long[] {1, inviter}, server.account(phone));
    }

    /**
     * WeChat and QQ answer through the social login that their buttons start: neither can sign in
     * here, and the page says so.
     */
    @Test
    public void thirdPartyButtonsSayTheirLoginIsNotAvailable() {
        LoginSelectActivity page = openPage();
        page.findViewById(R.id.btn_login_wechat).performClick();
        waitUntil(() -> "未安装微信，无法使用微信登录".equals(toastText()));
        page.findViewById(R.id.btn_login_qq).performClick();
        waitUntil(() -> "登录失败".equals(toastText()));
    }

    /** The terms line's first link opens the user agreement page under its title. */
    @Test
    public void termsLinkOpensTheUserAgreement() {
        LoginSelectActivity page = openPage();
        TextView terms = page.findViewById(R.id.tv_privacy_content);
        android.text.Spanned text = (android.text.Spanned) terms.getText();
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(terms);
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(UserProtocolActivity.class.getName(), opened.getComponent().getClassName());
        UserProtocolActivity agreement = Robolectric.buildActivity(UserProtocolActivity.class, opened).setup().get();
        assertEquals("用户服务协议", ((TextView) agreement.findViewById(R.id.tv_detail_title)).getText().toString());
    }

    private static LoginSelectActivity openPage() {
        Application app = RuntimeEnvironment.getApplication();
        // Accounts that an earlier login saved open the page on the password form; each opening
        // here starts as a fresh install does, on the code form.
        ConfigStore.get(app, "LoginPlayerInfoList").putString("LoginPlayerInfo", "");
        LoginSelectActivity page = Robolectric.buildActivity(LoginSelectActivity.class,
                new Intent(app, LoginSelectActivity.class)).setup().get();
        // The app's top screen, as on a phone: the spinner shows over it.
        if (BaseApp.gStack.getTopActivity() != page) BaseApp.gStack.onActivityCreated(page, null);
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.ll_privacy).performClick();
        return page;
    }

    /**
     * The login page as MainActivity's route to /login/login/LoginSelectActivity opens it, for a
     * phone with an account: the terms accepted, the number typed and the code requested.
     */
    private static LoginSelectActivity openAndRequestCode(String phone) {
        registerPhone(phone);
        return requestCode(phone);
    }

    /** The login page with the phone's number typed and its code requested. */
    private static LoginSelectActivity requestCode(String phone) {
        LoginSelectActivity page = openPage();
        ((EditText) page.findViewById(R.id.et_phone_id)).setText(phone);
        TextView next = page.findViewById(R.id.btn_next);
        next.performClick();
        waitUntil(() -> "登录".contentEquals(next.getText()));
        return page;
    }

    /** The account picker the login of a phone with two accounts opens (as its router starts it). */
    private static SelectAccountActivity openPicker(String phone) throws ReflectiveOperationException {
        System.setProperty("stubserver.phoneAccounts", phone + ":2");
        Intent route = routeOfTheCode(openAndRequestCode(phone), phone, SelectAccountActivity.class);
        return Robolectric.buildActivity(SelectAccountActivity.class, route).setup().get();
    }

    /** The phone's code typed on the page and sent: the screen the login's router starts for it. */
    private static Intent routeOfTheCode(LoginSelectActivity page, String phone, Class<?> screen)
            throws ReflectiveOperationException {
        ((EditText) page.findViewById(R.id.verification_code_view)).setText(server.smsCode(phone));
        Intent[] route = new Intent[1];
        // The login's router starts the screen on the running Application.
        com.talrelin.miya.RouteContext.useRunningApplication();
        try {
            page.findViewById(R.id.btn_next).performClick();
            waitUntil(() -> (route[0] = shadowOf(BaseApp.getContext()).getNextStartedActivity()) != null
                    && screen.getName().equals(route[0].getComponent().getClassName()));
        } finally {
            com.talrelin.miya.RouteContext.restore();
        }
        return route[0];
    }

    /** The last spinner (LoadingDialog3's) shown over a page. */
    private static android.app.Dialog spinner() {
        android.app.Dialog last = null;
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (shown.findViewById(com.vellara.app.R.id.imgLoading) != null) last = shown;
        }
        assertTrue("a spinner was shown", last != null);
        return last;
    }

    /** The phone's account, made by its first login through the request layer; its id. */
    private static long registerPhone(String phone) {
        return phoneLogin(phone).accountId;
    }
}
