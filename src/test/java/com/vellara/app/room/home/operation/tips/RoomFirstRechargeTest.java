package com.vellara.app.room.home.operation.tips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.room.RoomStateMgr;
import com.talrelin.miya.R;
import com.talrelin.miya.RouteContext;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.user.UserPagesTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The first-charge tips: a user who has never paid enters a room and gets today's
 * first-recharge dialog; its button opens the charge page with the first-charge offer and the
 * server's charge items.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomFirstRechargeTest extends UserPagesTest {

    @Test
    public void aUserWhoNeverPaidGetsTheTipsWhoseButtonOpensTheChargePage() throws Exception {
        long me = loginAs("13900001161");
        RouteContext.useRunningApplication();
        RoomActivity room = enterRoomPage(me).get();

        waitUntil(() -> room.getSupportFragmentManager().findFragmentByTag("RoomFirstRechargeDialog") != null);
        DialogFragment tips = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("RoomFirstRechargeDialog");
        waitUntil(() -> tips.getView() != null);
        assertEquals("首次充值即送首充礼包", ((TextView) tips.getView().findViewById(R.id.tv_tips)).getText().toString());

        tips.getView().findViewById(R.id.btn_get).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rcvChargeList) != null);
        Dialog charge = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, charge.findViewById(R.id.rlFirstCharge).getVisibility());
        assertEquals(6, ((RecyclerView) charge.findViewById(R.id.rcvChargeList)).getAdapter().getItemCount());
    }

    @After
    public void restoreRoutes() throws Exception {
        // The room's entering state clears after its delay, so the next class may enter a room.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RoomStateMgr.ROOM_STATE_CLEAR_DURATION));
        RouteContext.restore();
    }
}
