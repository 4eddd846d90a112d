package com.talrelin.miya;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.stubserver.StubServer;
import com.garradex.miya.service.user.IUserService;
import com.vellara.service.protocol.suspends.LoginProtocol;
import com.vellara.service.protocol.suspends.ProtocolResult;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import proto.user.login.LoginData;

/**
 * The server stand-in for P15's tests, and a phone logged in as the login page does it: the code
 * requested and sent back, the answer handed to the user service's login manager.
 */
public final class P15Session {
    public static StubServer server;

    public static void startServer() throws Exception {
        server = new StubServer();
        server.start(0, 0);
        System.setProperty("app.server.host", "127.0.0.1");
        System.setProperty("app.server.shortport", String.valueOf(server.getShortLinkPort()));
        System.setProperty("app.server.longport", String.valueOf(server.getLongLinkPort()));
    }

    public static void login(String phone) {
        await(c -> LoginProtocol.INSTANCE.requestSmsCode(phone, false, null, c));
        AtomicReference<Object> result = new AtomicReference<>();
        await(c -> LoginProtocol.INSTANCE.requestLoginFromSms(phone, server.smsCode(phone), "", null, null, c), result);
        LoginData data = (LoginData) ((ProtocolResult<?>) result.get()).data();
        IUserService users = ServiceLocator.get(IUserService.class);
        users.getLoginManager().handleShortLoginSuccess(phone, data.isNewUser, data.loginType, data.token, data.userId);
        waitUntil(() -> !users.getUserSession().getToken().isEmpty());
    }

    /** The activity that the app last asked to start, created and shown. */
    public static <T extends Activity> T startedActivity(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no " + type.getSimpleName() + " started", intent != null);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public interface SuspendCall {
        Object start(Continuation<Object> continuation);
    }

    public static void await(SuspendCall call) {
        await(call, new AtomicReference<>());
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

    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
