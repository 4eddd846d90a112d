package com.vellara.service.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalvenix.core.connect.ConnectManager;
import com.dalvenix.core.data.cache.CacheType;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.stubserver.AppServer;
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

import java.util.concurrent.atomic.AtomicReference;

import app.proto.MoneyProto;
import app.proto.PushProto;
import proto.hall.msg.HallNavResponse;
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
        server = AppServer.start();
    }

    /** The app's long link outlives each test's Application: it is closed, as a logout does. */
    @AfterClass
    public static void stopServer() {
        AppServer.closeLink();
        server.stop();
    }

    @Before
    public void setUp() {
        ConnectManager.getInstance().getSession().setToken("");
    }

    /** The home page's preload: the navigation comes back decoded, its first tab the default. */
    @Test
    public void homeNavigationIsDecodedIntoItsMessage() {
        ProtocolResult<HallNavResponse> result = AppServer.await((tag, c) ->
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
        ResultBean<PushProto.GetPlayerResponse> result = AppServer.await((tag, c) ->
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
        LoginData login = AppServer.phoneLogin(server, phone);
        assertTrue(login.isNewUser);
        return login.token;
    }

    private static void waitFor(AtomicReference<?> ref) {
        long deadline = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < deadline) {
            AppServer.idle();
        }
        assertNotNull("no answer", ref.get());
    }
}
