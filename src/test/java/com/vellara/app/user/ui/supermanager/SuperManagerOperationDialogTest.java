package com.vellara.app.user.ui.supermanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.user.bean.UserBean;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.user.ui.setting.SetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * The super manager's dialog on a user (job 57; nothing in the build opens it yet): 禁言 asks
 * for a reason and sends the ban to the server with the time picked (half an hour by default).
 */
@RunWith(RobolectricTestRunner.class)
public class SuperManagerOperationDialogTest extends UserPagesTest {

    @Test
    public void muteAsksForAReasonAndReachesTheServer() {
        long target = phoneLogin("13700137571").accountId;
        loginAs("13700137572");
        SetActivity host = Robolectric.buildActivity(SetActivity.class).setup().get();
        UserBean user = new UserBean();
        user.setId(target);
        SuperManagerOperationDialog dialog = new SuperManagerOperationDialog();
        dialog.setUserBean(user);
        dialog.show(host.getSupportFragmentManager(), "superManager");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView operations = dialog.requireView().findViewById(R.id.rvOperate);
        operations.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        operations.layout(0, 0, 720, 1280);
        operations.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.etRemark)).setText("刷屏");
        confirm.findViewById(R.id.tvSubmit).performClick();
        waitUntil(() -> !server.superManagerActions().isEmpty());
        assertEquals(Collections.singletonList(target + ":2:30:刷屏"), server.superManagerActions());
    }
}
