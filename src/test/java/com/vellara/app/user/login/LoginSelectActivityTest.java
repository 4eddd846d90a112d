package com.vellara.app.user.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
import com.vellara.service.protocol.suspends.LoginProtocol;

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
     * The login page as MainActivity's route to /login/login/LoginSelectActivity opens it, for a
     * phone with an account: the terms accepted, the number typed and the code requested.
     */
    private static LoginSelectActivity openAndRequestCode(String phone) {
        registerPhone(phone);
        Application app = RuntimeEnvironment.getApplication();
        LoginSelectActivity page = Robolectric.buildActivity(LoginSelectActivity.class,
                new Intent(app, LoginSelectActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.ll_privacy).performClick();
        ((EditText) page.findViewById(R.id.et_phone_id)).setText(phone);
        TextView next = page.findViewById(R.id.btn_next);
        next.performClick();
        waitUntil(() -> "登录".contentEquals(next.getText()));
        return page;
    }

    /** The phone's account, made by its first login through the request layer. */
    private static void registerPhone(String phone) {
        await(c -> LoginProtocol.INSTANCE.requestSmsCode(phone, false, null, c));
        String code = server.smsCode(phone);
        await(c -> LoginProtocol.INSTANCE.requestLoginFromSms(phone, code, "", null, null, c));
    }

    private interface SuspendCall {
        Object start(Continuation<Object> continuation);
    }

    private static void await(SuspendCall call) {
        AtomicReference<Object> result = new AtomicReference<>();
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
