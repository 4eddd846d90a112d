package com.dalvenix.stubserver;

import android.os.Looper;

import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator2;
import com.vellara.service.protocol.suspends.LoginProtocol;
import com.vellara.service.protocol.suspends.ProtocolResult;

import org.robolectric.Shadows;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import proto.user.login.LoginData;

/**
 * The server stand-in on this machine for a test class: started on free ports, with the settings
 * that the app reads before it starts (MarsProfile) pointed at it.
 */
public final class AppServer {
    private AppServer() {
    }

    public static StubServer start() throws Exception {
        StubServer server = new StubServer();
        server.start(0, 0);
        System.setProperty("app.server.host", "127.0.0.1");
        System.setProperty("app.server.shortport", String.valueOf(server.getShortLinkPort()));
        System.setProperty("app.server.longport", String.valueOf(server.getLongLinkPort()));
        return server;
    }

    /**
     * The app's long link outlives each test's Application: it is closed, as a logout does, so that
     * it carries no later call to an earlier test's server.
     */
    public static void closeLink() {
        HeartBeatService link = ServiceLocator2.get(HeartBeatService.class);
        link.setToken("");
        link.stopConnect();
        long deadline = System.currentTimeMillis() + 10000;
        while (link.isLongLinkConnected() && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The login page's phone login (LoginProtocol) with the code the server sent. */
    public static LoginData phoneLogin(StubServer server, String phone) {
        assertTrue(AppServer.<ProtocolResult<?>>await((tag, c) ->
                LoginProtocol.INSTANCE.requestSmsCode(phone, false, tag, c)).isSuccess());
        String code = server.smsCode(phone);
        return AppServer.<ProtocolResult<LoginData>>await((tag, c) ->
                LoginProtocol.INSTANCE.requestLoginFromSms(phone, code, "", null, tag, c)).getData();
    }

    /** A suspend call started as the code starts it, with the continuation Kotlin would pass. */
    public interface SuspendCall<T> {
        Object start(Object tag, Continuation<? super T> continuation);
    }

    /** The call's result, the main looper run while it is awaited. */
    @SuppressWarnings("unchecked")
    public static <T> T await(SuspendCall<T> call) {
        AtomicReference<Object> result = start(call);
        long deadline = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            idle();
        }
        assertNotNull("no answer", result.get());
        return (T) result.get();
    }

    /** The call started; its result is set once it comes (at once, if the call did not suspend). */
    public static AtomicReference<Object> start(SuspendCall<?> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        Object immediate = call.start(null, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                result.set(value);
            }
        });
        if (immediate != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result.set(immediate);
        }
        return result;
    }

    /** The main looper's due work is run, and a moment passes for the links' threads. */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
