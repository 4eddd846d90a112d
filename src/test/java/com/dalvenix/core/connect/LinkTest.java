package com.dalvenix.core.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.connect.service.event.ConnectStateEvent;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.stubserver.AppServer;
import com.dalvenix.stubserver.StubServer;
import com.google.protobuf.nano.MessageNano;
import com.vellara.service.protocol.AccountFunction;
import com.vellara.service.protocol.AuthProtocol;
import com.vellara.service.protocol.RoomProtocol;
import com.vellara.service.protocol.UserStatusProtocol;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import accountproto.nano.message.GetSmsTokenReq;
import accountproto.nano.message.GetSmsTokenRes;
import accountproto.nano.message.SendPhoneSmsReq;
import accountproto.nano.message.SendPhoneSmsRes;
import app.proto.ChairMessages;
import app.proto.UserLoginProto;
import login.proto.LoginProtos;

/**
 * The two links and the pushes, as the started app wires them: the server stand-in runs on this
 * machine and the settings point the app at it before it starts (its params stage reads them
 * into MarsProfile); the long link is the HeartBeatService that CoreModule registers, and pushes
 * reach the listeners of PushRegistry, the long link's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkTest {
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

    /** Short link: a phone logs in with the token of its checked code; a wrong one is refused. */
    @Test
    public void shortLinkLogsInWithThePhoneCode() {
        String phone = "13800000001";
        assertEquals(1003, phoneLogin(phone, "wrong").error.getCode());
        assertFalse(phoneLogin(phone, smsToken(phone)).response.key.isEmpty());
    }

    /** Long link: once it connects with the token, the login sent on it returns the account. */
    @Test
    public void longLinkLoginReturnsTheAccount() {
        String token = token("13800000002");
        assertTrue(startLongLink(token).response.accountId > 0);

        Result<UserLoginProto.LongLinkLoginResponse> stale = startLongLink("stale-token");
        assertEquals(37001, stale.error.getCode());
    }

    /** Push: when someone enters the room, the one already in it hears it over the long link. */
    @Test
    public void enteringARoomIsPushedToTheOthersInIt() {
        final long ownerId = startLongLink(token("13800000003")).response.accountId;
        assertNotNull(enterRoom(null, ownerId).response);

        final AtomicReference<ChairMessages.EnterRoomPush> pushed = new AtomicReference<>();
        PushRegistry.getInstance().addPushListener(new PushListener() {
            @Override
            public void onPush(int cmd, MessageNano message, Map<String, String> context) {
                pushed.set((ChairMessages.EnterRoomPush) message);
            }
        }, 100001, ChairMessages.EnterRoomPush.class);

        // Another phone enters the same room.
        enterRoom(token("13800000004"), ownerId);
        long deadline = System.currentTimeMillis() + 10000;
        while (pushed.get() == null && System.currentTimeMillis() < deadline) {
            idle();
        }
        assertEquals(ownerId, pushed.get().roomId);
    }

    /** The code sent to the phone, checked: its token (as the SMS login screen gets it). */
    private static String smsToken(String phone) {
        SendPhoneSmsReq codeReq = new SendPhoneSmsReq();
        codeReq.areaCode = 86;
        codeReq.phone = phone;
        final Result<SendPhoneSmsRes> sent = new Result<>();
        new AccountFunction.SendPhoneSms(codeReq) {
            @Override
            public void onResponse(SendPhoneSmsRes response, boolean fromCache) {
                sent.response = response;
            }
        }.execute();
        sent.await();

        GetSmsTokenReq req = new GetSmsTokenReq();
        req.areaCode = 86;
        req.phone = phone;
        req.code = server.smsCode(phone);
        final Result<GetSmsTokenRes> result = new Result<>();
        new AccountFunction.GetSmsToken(req) {
            @Override
            public void onResponse(GetSmsTokenRes response, boolean fromCache) {
                result.response = response;
            }
        }.execute();
        return result.await().response.token;
    }

    /** The phone login as the login manager sends it, with the token of the checked code. */
    private static Result<LoginProtos.GetLoginWithPhoneSmsResponse> phoneLogin(String phone, String smsToken) {
        LoginProtos.GetLoginWithPhoneSmsRequest req = new LoginProtos.GetLoginWithPhoneSmsRequest();
        req.phone = phone;
        req.smsCode = smsToken;
        req.clientType = 20;
        final Result<LoginProtos.GetLoginWithPhoneSmsResponse> result = new Result<>();
        new AuthProtocol.GetLoginWithPhoneSmsProtocol(req) {
            @Override
            public void onResponse(LoginProtos.GetLoginWithPhoneSmsResponse response, boolean fromCache) {
                result.response = response;
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                result.error = error;
            }
        }.execute();
        return result.await();
    }

    private static String token(String phone) {
        return phoneLogin(phone, smsToken(phone)).response.key;
    }

    /**
     * What the login does with a token: restarts the app's long link with it and, when the link
     * reports that it is up, sends the long-link login (userstatus Login, command 1).
     */
    private static Result<UserLoginProto.LongLinkLoginResponse> startLongLink(String token) {
        LoginOnConnect watcher = new LoginOnConnect(token);
        CoreEventBus.register(watcher);
        HeartBeatService link = ServiceLocator2.get(HeartBeatService.class);
        link.stopConnect();
        link.setToken(token);
        link.checkAndStartService();
        watcher.result.await();
        CoreEventBus.unregister(watcher);
        if (watcher.result.response != null) {
            link.setUid(watcher.result.response.accountId);
        }
        return watcher.result;
    }

    public static class LoginOnConnect {
        final String token;
        final Result<UserLoginProto.LongLinkLoginResponse> result = new Result<>();

        LoginOnConnect(String token) {
            this.token = token;
        }

        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void onConnectChange(ConnectStateEvent event) {
            if (!event.isConnected()) {
                return;
            }
            UserLoginProto.LongLinkLoginRequest req = new UserLoginProto.LongLinkLoginRequest();
            req.token = token;
            req.clientType = 20;
            new UserStatusProtocol.LoginProtocol(req) {
                @Override
                public void onResponse(UserLoginProto.LongLinkLoginResponse response, boolean fromCache) {
                    result.response = response;
                }

                @Override
                public void onError(NetError error, boolean fromCache) {
                    result.error = error;
                }
            }.execute();
        }
    }

    /**
     * The room entry as the room service sends it on the long link, for the user the link is
     * logged in as, or on the short link for the user of the given token.
     */
    private static Result<ChairMessages.EnterRoomRsp> enterRoom(final String token, long roomId) {
        ChairMessages.EnterRoomReq req = new ChairMessages.EnterRoomReq();
        req.roomId = roomId;
        req.isLongLink = true;
        final Result<ChairMessages.EnterRoomRsp> result = new Result<>();
        new RoomProtocol<ChairMessages.EnterRoomReq, ChairMessages.EnterRoomRsp>(req) {
            @Override
            public ChairMessages.EnterRoomRsp getRspProxy() {
                return new ChairMessages.EnterRoomRsp();
            }

            @Override
            public String getFuncName() {
                return "EnterRoom";
            }

            @Override
            public boolean longLinkSupport() {
                return token == null;
            }

            @Override
            public boolean shortLinkSupport() {
                return token != null;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = super.getHeaders();
                if (token != null) {
                    headers.put("X-Token", token);
                }
                return headers;
            }

            @Override
            public void onResponse(ChairMessages.EnterRoomRsp response, boolean fromCache) {
                result.response = response;
            }
        }.execute();
        return result.await();
    }

    /** An answer that comes on the main thread. */
    static class Result<Rsp> {
        volatile Rsp response;
        volatile NetError error;

        Result<Rsp> await() {
            long deadline = System.currentTimeMillis() + 10000;
            while (response == null && error == null && System.currentTimeMillis() < deadline) {
                idle();
            }
            assertTrue("no answer", response != null || error != null);
            return this;
        }
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
