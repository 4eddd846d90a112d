/*
 * Drives the forced logout end to end: the app logs in and waits for its long link, then the test
 * plays a second device by logging the same phone in over SMS and sending a long-link Login packet
 * on its own socket. The server's notice reaches the app, the test waits for the dialog, taps its
 * button and checks that the stored token has been emptied.
 */
package com.vellara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;

import app.proto.UserLoginProto;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.rpc.request.ApiRequest;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.user.IUserService;
import com.google.protobuf.nano.MessageNano;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.DataOutputStream;
import java.net.Socket;

/**
 * The account logged in on another device: the server tells the app's long link, the app
 * shows the notice over its screen, and its only button logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonInitTest extends UserPagesTest {

    @Test
    public void aLoginOnAnotherDeviceShowsTheNoticeAndLogsOut() throws Exception {
        String phone = "13800138081";
        loginAs(phone);
        // The notice travels over the app's long link, so the link must be connected before the
        // second device logs in.
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        // Registered before the Activity is built, so the app's activity stack receives that
        // Activity's lifecycle callbacks.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(BaseApp.gStack);
        Robolectric.buildActivity(Activity.class).setup();

        // The other device: its own SMS login, then its long link's login with its token.
        UserLoginProto.LongLinkLoginRequest login = new UserLoginProto.LongLinkLoginRequest();
        login.token = phoneLogin(phone).key;
        login.deviceId = "another-phone";
        ApiRequest.RequestPacket packet = new ApiRequest.RequestPacket();
        packet.servantName = "userstatus.UserStatusExtObj";
        packet.funcPath = "Login";
        packet.body = MessageNano.toByteArray(login);
        byte[] body = MessageNano.toByteArray(packet);
        try (Socket other = new Socket("127.0.0.1", server.getLongLinkPort())) {
            DataOutputStream out = new DataOutputStream(other.getOutputStream());
            // Frame: a big-endian length that counts the two header ints plus the body, then the
            // two ints, then the body; a 40-byte body goes out as 48, 1, 1 and the 40 bytes.
            out.writeInt(8 + body.length);
            out.writeInt(1);
            out.writeInt(1);
            out.write(body);
            out.flush();
            // The wait stays inside the try, so the second device's socket is still open when the
            // notice shows.
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        }
        Dialog notice = ShadowDialog.getLatestDialog();
        assertNotNull(findText(notice.getWindow().getDecorView(), "您的账号已在其他设备登录，如非本人操作，请尽快修改登录密码。"));
        tapText(notice.getWindow().getDecorView(), "确定");
        assertEquals("", ServiceLocator.get(IUserService.class).getUserSession().getToken());
    }
}
