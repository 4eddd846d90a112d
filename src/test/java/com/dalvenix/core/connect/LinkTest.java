package com.dalvenix.core.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.dalvenix.core.CoreValue;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.module.CoreModule;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.stubserver.StubServer;
import com.google.protobuf.nano.MessageNano;
import com.vellara.service.protocol.AuthProtocol;
import com.vellara.service.protocol.RoomProtocol;
import com.vellara.service.protocol.UserStatusProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.proto.ChairMessages;
import app.proto.UserLoginProto;
import proto.nano.uauth.GetLoginWithPhoneSmsRequest;
import proto.nano.uauth.GetLoginWithPhoneSmsResponse;
import proto.nano.uauth.GetSmsCodeRequest;
import proto.nano.uauth.GetSmsCodeResponse;
import proto.nano.uauth.GetSmsTokenRequest;
import proto.nano.uauth.GetSmsTokenResponse;

/**
 * The two links and the pushes, through the app's own requests, against the server stand-in on
 * this machine (found through the server settings).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.tencent.mmkv", shadows = ShadowMMKV.class)
public class LinkTest {
    private static StubServer server;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = new StubServer();
            server.start(0, 0);
            System.setProperty("app.server.host", "127.0.0.1");
            System.setProperty("app.server.shortport", String.valueOf(server.getShortLinkPort()));
            System.setProperty("app.server.longport", String.valueOf(server.getLongLinkPort()));
        }
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        CoreValue.application = RuntimeEnvironment.getApplication();
        new CoreModule().registerServices();
    }

    /** Short link: the code sent to a phone is checked; a wrong one comes back as the caller's error. */
    @Test
    public void shortLinkChecksTheSmsCode() {
        String phone = "13800000001";
        sendSmsCode(phone);
        Result<GetSmsTokenResponse> wrong = smsToken(phone, "wrong");
        assertEquals(1003, wrong.error.getCode());

        sendSmsCode(phone);
        Result<GetSmsTokenResponse> right = smsToken(phone, server.smsCode(phone));
        assertFalse(right.response.smsToken.isEmpty());
    }

    /** Long link: the token of a phone login logs the link in and the account comes back. */
    @Test
    public void longLinkLoginReturnsTheAccount() {
        String token = phoneLogin("13800000002");
        Result<UserLoginProto.LongLinkLoginResponse> login = longLinkLogin(token);
        assertTrue(login.response.accountId > 0);

        Result<UserLoginProto.LongLinkLoginResponse> stale = longLinkLogin("stale-token");
        assertEquals(37001, stale.error.getCode());
    }

    /** Push: when someone enters the room, the one already in it hears it over the long link. */
    @Test
    public void enteringARoomIsPushedToTheOthersInIt() {
        String owner = phoneLogin("13800000003");
        long ownerId = longLinkLogin(owner).response.accountId;
        assertNotNull(enterRoom(owner, ownerId, false).response);

        final AtomicReference<ChairMessages.EnterRoomPush> pushed = new AtomicReference<>();
        PushRegistry.getInstance().addPushListener(new PushListener() {
            @Override
            public void onPush(int cmd, MessageNano message, Map<String, String> context) {
                pushed.set((ChairMessages.EnterRoomPush) message);
            }
        }, 100001, ChairMessages.EnterRoomPush.class);

        String guest = phoneLogin("13800000004");
        enterRoom(guest, ownerId, true);
        waitFor(pushed);
        assertEquals(ownerId, pushed.get().roomId);
    }

    private void sendSmsCode(String phone) {
        GetSmsCodeRequest req = new GetSmsCodeRequest();
        req.countryCode = 86;
        req.phone = phone;
        final Result<GetSmsCodeResponse> result = new Result<>();
        new AuthProtocol<GetSmsCodeRequest, GetSmsCodeResponse>(req) {
            @Override
            public GetSmsCodeResponse getRspProxy() {
                return new GetSmsCodeResponse();
            }

            @Override
            public String getFuncName() {
                return "GetSmsCode";
            }

            @Override
            public void onResponse(GetSmsCodeResponse response, boolean fromCache) {
                result.response = response;
            }
        }.execute();
        result.await();
    }

    private static Result<GetSmsTokenResponse> smsToken(String phone, String code) {
        GetSmsTokenRequest req = new GetSmsTokenRequest();
        req.phone = phone;
        req.code = code;
        final Result<GetSmsTokenResponse> result = new Result<>();
        new AuthProtocol<GetSmsTokenRequest, GetSmsTokenResponse>(req) {
            @Override
            public GetSmsTokenResponse getRspProxy() {
                return new GetSmsTokenResponse();
            }

            @Override
            public String getFuncName() {
                return "GetSmsToken";
            }

            @Override
            public void onResponse(GetSmsTokenResponse response, boolean fromCache) {
                result.response = response;
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                result.error = error;
            }
        }.execute();
        return result.await();
    }

    /** Logs the phone in with the code sent to it; the token. */
    private String phoneLogin(String phone) {
        sendSmsCode(phone);
        GetLoginWithPhoneSmsRequest req = new GetLoginWithPhoneSmsRequest();
        req.phone = phone;
        req.password = server.smsCode(phone);
        final Result<GetLoginWithPhoneSmsResponse> result = new Result<>();
        new AuthProtocol<GetLoginWithPhoneSmsRequest, GetLoginWithPhoneSmsResponse>(req) {
            @Override
            public GetLoginWithPhoneSmsResponse getRspProxy() {
                return new GetLoginWithPhoneSmsResponse();
            }

            @Override
            public String getFuncName() {
                return "GetLoginWithPhoneSMS";
            }

            @Override
            public void onResponse(GetLoginWithPhoneSmsResponse response, boolean fromCache) {
                result.response = response;
            }
        }.execute();
        return result.await().response.key;
    }

    /** The long-link login as LoginManager sends it (userstatus Login, command 1). */
    private static Result<UserLoginProto.LongLinkLoginResponse> longLinkLogin(String token) {
        UserLoginProto.LongLinkLoginRequest req = new UserLoginProto.LongLinkLoginRequest();
        req.token = token;
        req.clientType = 20;
        final Result<UserLoginProto.LongLinkLoginResponse> result = new Result<>();
        new UserStatusProtocol<UserLoginProto.LongLinkLoginRequest, UserLoginProto.LongLinkLoginResponse>(req) {
            @Override
            public UserLoginProto.LongLinkLoginResponse getRspProxy() {
                return new UserLoginProto.LongLinkLoginResponse();
            }

            @Override
            public String getFuncName() {
                return "Login";
            }

            @Override
            public int getCmdId() {
                return 1;
            }

            @Override
            public void onResponse(UserLoginProto.LongLinkLoginResponse response, boolean fromCache) {
                result.response = response;
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                result.error = error;
            }
        }.execute();
        return result.await();
    }

    /** The room entry as RoomBasicMgr sends it, for the user of the token. */
    private static Result<ChairMessages.EnterRoomRsp> enterRoom(final String token, long roomId, boolean longLink) {
        ChairMessages.EnterRoomReq req = new ChairMessages.EnterRoomReq();
        req.roomId = roomId;
        req.isLongLink = longLink;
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
            public Map<String, String> getHeaders() {
                Map<String, String> headers = super.getHeaders();
                headers.put("X-Token", token);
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

    private static void waitFor(AtomicReference<?> ref) {
        long deadline = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < deadline) {
            idle();
        }
        assertNotNull("no push", ref.get());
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
