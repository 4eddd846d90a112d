/*
 * Tests two paths of a super-manager mute. The first shows SuperManagerOperationDialog on a
 * SetActivity host for a target user and taps the first operation row. It then fills in the
 * confirm dialog's reason and waits for the stub server to record target:2:30:reason. The second
 * logs in as the target, waits for the long link, registers BaseApp.gStack for activity callbacks
 * and starts an activity. It then opens its own socket to the stub server's long-link port and
 * sends a SuperManagerRequest under the manager's token, expecting a notice dialog with the
 * punishment texts. send frames one request packet by hand.
 */
package com.vellara.app.user.ui.supermanager;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.proto.PushProto;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.rpc.request.ApiRequest;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.user.bean.UserBean;
import com.google.protobuf.nano.MessageNano;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.user.ui.setting.SetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.DataOutputStream;
import java.net.Socket;

/**
 * The super manager's dialog on a user (nothing in the build opens it yet): 禁言 asks
 * for a reason and sends the ban to the server with the time picked (half an hour by default); the
 * banned user, told by the server, sees the punishment (UserModuleSvr's listener).
 */
@RunWith(RobolectricTestRunner.class)
public class SuperManagerOperationDialogTest extends UserPagesTest {

    @Test
    public void muteAsksForAReasonAndReachesTheServer() {
        // Only the target's account id is needed; the loginAs that follows makes the other account
        // the manager.
        long target = phoneLogin("13700137571").accountId;
        loginAs("13700137572");
        // The activity only provides the fragment manager the dialog is shown in.
        SetActivity host = Robolectric.buildActivity(SetActivity.class).setup().get();
        UserBean user = new UserBean();
        user.setId(target);
        SuperManagerOperationDialog dialog = new SuperManagerOperationDialog();
        dialog.setUserBean(user);
        dialog.show(host.getSupportFragmentManager(), "superManager");
        // Idling lets the dialog fragment create its view before requireView is called.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView operations = dialog.requireView().findViewById(R.id.rvOperate);
        // A fixed measure and layout create the view holder for row 0.
        operations.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        operations.layout(0, 0, 720, 1280);
        // Row 0 is the operation the server then records with type 2.
        operations.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.etRemark)).setText("刷屏");
        confirm.findViewById(R.id.tvSubmit).performClick();
        // The record has the form target:type:time:reason. The time is 30 because the test never
        // picks one, so a target 1234 gives "1234:2:30:刷屏".
        waitUntil(() -> server.superManagerActions().contains(target + ":2:30:刷屏"));
    }

    @Test
    public void theBannedUserSeesThePunishment() throws Exception {
        // Only the manager login's key is kept; it travels as the X-Token header of the raw
        // request.
        String managerToken = phoneLogin("13700137573").key;
        long target = loginAs("13700137574");
        // The push reaches the target over its long link, so the link must be up before the
        // manager sends anything.
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        // Registering gStack lets it see the activity built on the next line.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(BaseApp.gStack);
        Robolectric.buildActivity(SetActivity.class).setup();

        // The manager, on its own long link with its token, mutes the target.
        PushProto.SuperManagerRequest ban = new PushProto.SuperManagerRequest();
        ban.targetId = target;
        // Type 2 with time 30 matches what the dialog path records on the server.
        ban.type = 2;
        ban.time = 30;
        ban.content = "刷屏";
        // The wait stays inside the try, so the manager's socket stays open until the notice
        // shows; the socket is closed afterwards.
        try (Socket other = new Socket("127.0.0.1", server.getLongLinkPort())) {
            DataOutputStream out = new DataOutputStream(other.getOutputStream());
            send(out, managerToken, "user.UserExtObj", "SuperManager", ban);
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        }
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(notice, "处罚通知"));
        assertNotNull(findText(notice, "处罚类型：禁言"));
    }

    /**
     * Builds the packet with the token header, service and function names and the encoded body,
     * then writes one length-prefixed frame.
     */
    private static void send(DataOutputStream out, String token, String servant, String func, MessageNano body) throws Exception {
        ApiRequest.RequestPacket packet = new ApiRequest.RequestPacket();
        packet.headers = new java.util.HashMap<>();
        packet.headers.put("X-Token", token);
        packet.servantName = servant;
        packet.funcPath = func;
        packet.body = MessageNano.toByteArray(body);
        byte[] bytes = MessageNano.toByteArray(packet);
        // The length counts the two 4-byte ints that follow plus the packet, not itself; a 40-byte
        // packet gives 48.
        out.writeInt(8 + bytes.length);
        out.writeInt(1);
        out.writeInt(1);
        out.write(bytes);
        // Flushing pushes the whole frame out before the caller starts waiting for the dialog.
        out.flush();
    }
}
