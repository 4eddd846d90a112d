package com.vellara.service.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.dalvenix.core.connect.ConnectManager;
import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.data.cache.CacheType;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.stubserver.StubServer;
import com.vellara.service.protocol.suspends.HallProtocol;
import com.vellara.service.protocol.suspends.LoginProtocol;
import com.vellara.service.protocol.suspends.ProtocolResult;
import com.vellara.service.protocol.suspends.ResultBean;
import com.vellara.service.protocol.suspends.UserSuspends;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import app.proto.MoneyProto;
import app.proto.PushProto;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import proto.hall.msg.HallNavResponse;
import proto.nano.uauth.GetSmsCodeResponse;
import proto.user.login.LoginData;

/**
 * The request layer against the server stand-in on this machine: a callback request, suspend calls
 * built on ReqBuilder, each named by its servant and function and answered in its own message.
 * The manifest's Application starts before each test and reads the server settings, as on a phone:
 * they are set before it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {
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
    public static void stopServer() {
        HeartBeatService link = ServiceLocator2.get(HeartBeatService.class);
        link.setToken("");
        link.stopConnect();
        long deadline = System.currentTimeMillis() + 10000;
        while (link.isLongLinkConnected() && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        server.stop();
    }

    @Before
    public void setUp() {
        ConnectManager.getInstance().getSession().setToken("");
    }

    /** The home page's preload: the navigation comes back decoded, its first tab the default. */
    @Test
    public void homeNavigationIsDecodedIntoItsMessage() {
        ProtocolResult<HallNavResponse> result = await((tag, c) ->
                HallProtocol.INSTANCE.getHomeNav(0, 0, true, tag, CacheType.NETWORK, c));
        assertTrue(result.isSuccess());
        HallNavResponse nav = result.getData();
        assertTrue(nav.navList.length > 0);
        assertTrue(nav.navList[0].isDefault);
        assertFalse(nav.md5.isEmpty());
    }

    /** A refused call resumes the caller with the server's code and message, and no answer. */
    @Test
    public void refusedSuspendCallCarriesTheServerError() {
        ResultBean<PushProto.GetPlayerResponse> result = await((tag, c) ->
                UserSuspends.INSTANCE.getPlayer(1L, tag, c));
        assertEquals(37001, result.getCode());
        assertFalse(result.getMsg().isEmpty());
        assertNull(result.getRes());
    }

    /** The wallet the login fetches, after the login page's phone login: the callback gets the player's gold. */
    @Test
    public void walletCallbackGetsTheLoggedInPlayersGold() {
        ConnectManager.getInstance().getSession().setToken(phoneLogin("13900000001"));
        final AtomicReference<Object> answer = new AtomicReference<>();
        new MoneyProtocol.WalletProtocol(new MoneyProto.GetMoneyRequest()) {
            @Override
            public void onResponse(MoneyProto.GetMoneyResponse response, boolean fromCache) {
                answer.set(response);
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                answer.set(error);
            }
        }.execute();
        waitFor(answer);
        assertEquals(1000L, ((MoneyProto.GetMoneyResponse) answer.get()).money.gold);
    }

    /** The login page's phone login (LoginProtocol) with the code the server sent: the token. */
    private static String phoneLogin(final String phone) {
        ProtocolResult<GetSmsCodeResponse> sent = await((tag, c) ->
                LoginProtocol.INSTANCE.requestSmsCode(phone, false, tag, c));
        assertTrue(sent.isSuccess());
        final String code = server.smsCode(phone);
        ProtocolResult<LoginData> login = await((tag, c) ->
                LoginProtocol.INSTANCE.requestLoginFromSms(phone, code, "", null, tag, c));
        assertTrue(login.getData().isNewUser);
        return login.getData().token;
    }

    /** A suspend call started as the code starts it, with the continuation Kotlin would pass. */
    interface SuspendCall<T> {
        Object start(Object tag, Continuation<? super T> continuation);
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(SuspendCall<T> call) {
        final AtomicReference<Object> result = new AtomicReference<>();
        Object immediate = call.start(null, new Continuation<T>() {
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
        waitFor(result);
        return (T) result.get();
    }

    private static void waitFor(AtomicReference<?> ref) {
        long deadline = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no answer", ref.get());
    }
}
