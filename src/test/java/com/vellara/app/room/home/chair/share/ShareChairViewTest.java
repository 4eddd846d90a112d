package com.vellara.app.room.home.chair.share;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.RoomTicket;
import com.vellara.app.modules.room.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Seat sharing: two rooms paired by the server show each other's head seat; A's owner calls B's
 * owner to link mics, B's owner accepts on the request dialog, and both seats show the link.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareChairViewTest extends UserPagesTest {

    @After
    public void unpair() {
        System.clearProperty("stubserver.shareRooms");
    }

    @Test
    public void anOwnerCallsThePairedRoomsOwnerWhoAccepts() {
        long b = loginAs("13900000281");
        enterOwnRoomWithSeat(b);
        long a = loginAs("13900000282");
        System.setProperty("stubserver.shareRooms", a + ":" + b);
        ShareChairView seatA = enterOwnRoomWithSeat(a);
        // A sees B's owner on the shared head seat, with the owner's link button.
        waitUntil(() -> seatA.getVisibility() == View.VISIBLE && "连麦".equals(status(seatA)));
        seatA.findViewById(R.id.vMicStatus).performClick();
        tapDialog("连麦");
        waitUntil(() -> "连接中".equals(status(seatA)));

        loginAs("13900000281");
        ShareChairView seatB = enterOwnRoomWithSeat(b);
        tapDialog("接受");
        waitUntil(() -> "断麦".equals(status(seatB)));
        assertEquals(View.VISIBLE, seatB.getVisibility());
    }

    private ShareChairView enterOwnRoomWithSeat(long uid) {
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        IRoomService rooms = ServiceLocator2.getService(IRoomService.class);
        RoomTicket ticket = new RoomTicket();
        ticket.setRoomId(uid);
        rooms.getRoomBasicMgr().enterRoom(ticket);
        waitUntil(() -> rooms.getRoomSession().isEnterRoom() && rooms.getRoomSession().getRoomBaseInfo().getRoomId() == uid);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout chairs = new FrameLayout(host);
        host.setContentView(chairs);
        ShareChairView seat = new ShareChairView(host);
        chairs.addView(seat);
        return seat;
    }

    /** Taps the shown dialog's button once the dialog names it. */
    private static void tapDialog(String button) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button) != null);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
    }

    private static String status(View seat) {
        return ((TextView) seat.findViewById(R.id.vMicStatus)).getText().toString();
    }
}
