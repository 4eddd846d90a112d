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
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.stubserver.StubServer;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.login.login.LoginSelectActivity;
import com.vellara.app.user.login.login.LoginSelectSexActivity;
import com.vellara.service.protocol.suspends.LoginProtocol;
import com.vellara.service.protocol.suspends.ResultBean;
import com.vellara.service.protocol.suspends.UAuthReq;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import proto.nano.uauth.GetLoginWithPhoneSmsResponse;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The phone login from the app's login page, against the server stand-in: the page opened as
 * MainActivity opens it, the number typed, the code requested and typed, and the login handed to
 * the user service, which keeps the session's token.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSelectActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer();
        server.start(0, 0);
        System.setProperty("app.server.host", "127.0.0.1");
        System.setProperty("app.server.shortport", String.valueOf(server.getShortLinkPort()));
        System.setProperty("app.server.longport", String.valueOf(server.getLongLinkPort()));
    }

    /** The app's long link outlives each test's Application: it is closed, as a logout does. */
    @AfterClass
    public static void stopServer() throws InterruptedException {
        HeartBeatService link = ServiceLocator2.get(HeartBeatService.class);
        link.stopConnect();
        link.setToken("");
        while (link.isLongLinkConnected()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        server.stop();
    }

    @Test
    public void phoneLoginWithTheSentCodeStoresTheToken() {
        String phone = "13800138001";
        LoginSelectActivity page = openAndRequestCode(phone);
        IUserService users = ServiceLocator.get(IUserService.class);
        assertTrue(users.getUserSession().getToken().isEmpty());
        ((EditText) page.findViewById(R.id.verification_code_view)).setText(server.smsCode(phone));
        page.findViewById(R.id.btn_next).performClick();
        waitUntil(() -> !users.getUserSession().getToken().isEmpty());
    }

    /** A code the server did not send is refused with its message, and nobody is logged in. */
    @Test
    public void wrongCodeIsRefusedAndNobodyLogsIn() {
        String phone = "13800138002";
        LoginSelectActivity page = openAndRequestCode(phone);
        String wrong = server.smsCode(phone).equals("000000") ? "111111" : "000000";
        ((EditText) page.findViewById(R.id.verification_code_view)).setText(wrong);
        page.findViewById(R.id.btn_next).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null && ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.garradex.miya.core.R.id.textView1)).getText().toString().startsWith("验证码错误"));
        assertTrue(ServiceLocator.get(IUserService.class).getUserSession().getToken().isEmpty());
    }

    /**
     * A phone without an account goes from its checked code to the sex page (the login page's
     * route gives it the phone and code), which registers it with the sex picked and the invite
     * code found on the clipboard (the inviter's id).
     */
    @Test
    public void newPhonePicksItsSexAndRegistersWithTheInviteCode() {
        long inviter = registerPhone("13800138003");
        String phone = "13800138004";
        await(c -> LoginProtocol.INSTANCE.requestSmsCode(phone, false, null, c), new AtomicReference<>());
        Application app = RuntimeEnvironment.getApplication();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("invite", "{\"ppxqcode\":\"" + inviter + "\"}"));
        Intent route = new Intent(app, LoginSelectSexActivity.class).putExtra("type", 1)
                .putExtra("phone", phone).putExtra("smsCode", server.smsCode(phone));
        LoginSelectSexActivity sexPage = Robolectric.buildActivity(LoginSelectSexActivity.class, route).setup().get();
        assertFalse(sexPage.findViewById(R.id.btnNext).isEnabled());
        sexPage.findViewById(R.id.ivFemale).performClick();
        sexPage.findViewById(R.id.btnNext).performClick();
        IUserService users = ServiceLocator.get(IUserService.class);
        waitUntil(() -> !users.getUserSession().getToken().isEmpty());
        assertTrue(users.getUserSession().isNewPlayer());
        assertArrayEquals(new long[] {2, inviter}, server.account(phone));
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

    private static String toastText() {
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.garradex.miya.core.R.id.textView1)).getText().toString();
    }

    private static LoginSelectActivity openPage() {
        Application app = RuntimeEnvironment.getApplication();
        LoginSelectActivity page = Robolectric.buildActivity(LoginSelectActivity.class,
                new Intent(app, LoginSelectActivity.class)).setup().get();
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
        LoginSelectActivity page = openPage();
        ((EditText) page.findViewById(R.id.et_phone_id)).setText(phone);
        TextView next = page.findViewById(R.id.btn_next);
        next.performClick();
        waitUntil(() -> "登录".contentEquals(next.getText()));
        return page;
    }

    /** The phone's account, made by its first login through the request layer; its id. */
    private static long registerPhone(String phone) {
        await(c -> LoginProtocol.INSTANCE.requestSmsCode(phone, false, null, c), new AtomicReference<>());
        String code = server.smsCode(phone);
        AtomicReference<Object> login = new AtomicReference<>();
        await(c -> UAuthReq.INSTANCE.getLoginWithPhoneSMS(phone, "86", code, null, null, c), login);
        return ((ResultBean<GetLoginWithPhoneSmsResponse>) login.get()).getRes().accountId;
    }

    private interface SuspendCall {
        Object start(Continuation<Object> continuation);
    }

    private static void await(SuspendCall call, AtomicReference<Object> result) {
        Object immediate = call.start(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                result.set(value);
            }
        });
        if (immediate != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result.set(immediate);
        }
        waitUntil(() -> result.get() != null);
    }

    private static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // The page's coroutines wait on the main looper's clock (delay), so it moves with the wait.
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            } catch (NullPointerException e) {
                // After the long-link login the app signs in to IM, whose service is not in the
                // build yet; the login these tests check is done by then.
                if (!String.valueOf(e.getMessage()).contains("IImService")) throw e;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
