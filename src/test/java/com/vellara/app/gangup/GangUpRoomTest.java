package com.vellara.app.gangup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.RoomBasicMgr;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.UserSession;
import com.talrelin.miya.RouteContext;
import com.vellara.app.gangup.view.GangUpChairItemView;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.user.UserPagesTest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The gang-up room (template 102): entering the server's gang-up room shows its own chair grid,
 * the host's seat alone on the first row and the team's four seats under it, each a gang-up seat;
 * a free seat the host takes from its menu shows the host on it; the players off the mic are listed
 * under the seats. The e-sport room (103) shows its seats in one row, and its match over them.
 */
@RunWith(RobolectricTestRunner.class)
public class GangUpRoomTest extends UserPagesTest {
    /** The host's gang-up room (RoomTypeCalls: the fourth template's host). */
    private static final long GANG_UP_ROOM = 90004;
    /** The e-sport room (the fifth template's host). */
    private static final long E_SPORT_ROOM = 90005;

    private ActivityController<RoomActivity> controller;

    @Test
    public void enteringTheGangUpRoomShowsItsChairs() throws Exception {
        RouteContext.useRunningApplication();
        // The room's host (RoomTypeCalls: the fourth host's phone), whose seat menu offers 上麦.
        loginAs("13900090004");
        RoomActivity room = enter(GANG_UP_ROOM);
        waitUntil(() -> room.findViewById(R.id.rvGangupChairs) != null);

        RecyclerView chairs = room.findViewById(R.id.rvGangupChairs);
        waitUntil(() -> chairs.getAdapter() != null && chairs.getAdapter().getItemCount() > 1);
        chairs.measure(0, 0);
        chairs.layout(0, 0, 1080, 1200);
        // The host's seat fills the first row; the next four share the second.
        assertTrue(chairs.getChildAt(0) instanceof GangUpChairItemView);
        assertEquals(0, chairs.getChildAt(1).getLeft());
        assertEquals(chairs.getChildAt(1).getTop(), chairs.getChildAt(4).getTop());
        assertTrue(chairs.getChildAt(1).getTop() > chairs.getChildAt(0).getTop());
        assertEquals(5, chairs.getAdapter().getItemCount());

        // Under the seats, the players off the mic: the host, alone in the room, with the invite.
        RecyclerView offMic = room.findViewById(R.id.rvPlayer);
        TextView offMicCount = room.findViewById(R.id.tvAllAmount);
        waitUntil(() -> offMic.getAdapter().getItemCount() == 1 && "麦下\n1人".equals(offMicCount.getText().toString()));
        assertEquals(View.VISIBLE, room.findViewById(R.id.btnInvite).getVisibility());
        // Its count's tap opens the room's user list.
        offMicCount.performClick();
        drain();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(com.vellara.app.modules.room.R.id.roomUserView));
        // Off the seats, the host is listed with no seat.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(com.vellara.app.modules.room.R.id.tv_chair) != null);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(com.vellara.app.modules.room.R.id.tv_chair).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();

        // The host takes a free team seat from its menu; it shows the user on it, as the server's seat push says.
        chairs.getChildAt(1).performClick();
        drain();
        ListView menu = ShadowDialog.getLatestDialog().findViewById(com.vellara.app.modules.room.R.id.chair_oper_lv);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        String myName = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getName();
        waitUntil(() -> {
            RecyclerView.ViewHolder seat = chairs.findViewHolderForAdapterPosition(1);
            return seat != null && myName.equals(((TextView) seat.itemView.findViewById(
                    com.vellara.app.modules.room.R.id.tv_gv_head_name)).getText().toString());
        });
        // Seated, the host is off the list of players under the mic.
        waitUntil(() -> offMic.getAdapter().getItemCount() == 0 && "麦下\n0人".equals(offMicCount.getText().toString()));
    }

    /** The e-sport room (103): its five seats share one row. */
    @Test
    public void enteringTheESportRoomShowsItsChairsInOneRow() throws Exception {
        RouteContext.useRunningApplication();
        loginAs("13800150172");
        RoomActivity room = enter(E_SPORT_ROOM);
        waitUntil(() -> room.findViewById(com.vellara.app.modules.room.R.id.gv_player_list) != null);
        RecyclerView chairs = room.findViewById(com.vellara.app.modules.room.R.id.gv_player_list);
        waitUntil(() -> chairs.getAdapter() != null && chairs.getAdapter().getItemCount() == 5);
        chairs.measure(0, 0);
        chairs.layout(0, 0, 1080, 400);
        assertEquals(chairs.getChildAt(0).getTop(), chairs.getChildAt(4).getTop());
        assertTrue(chairs.getChildAt(4).getLeft() > chairs.getChildAt(0).getLeft());
    }

    /**
     * The e-sport room shows its match over the seats (RoomESportView): the server's match, open
     * for sign-up; confirming its details signs the user, who holds a ticket, up, and the card then shows it.
     */
    @Test
    public void theESportRoomsMatchCardSignsTheUserUp() throws Exception {
        RouteContext.useRunningApplication();
        server.giveTickets(loginAs("13800150173"), 1);
        RoomActivity room = enter(E_SPORT_ROOM);
        waitUntil(() -> room.findViewById(com.vellara.app.esport.R.id.gameNameTv) != null);
        TextView name = room.findViewById(com.vellara.app.esport.R.id.gameNameTv);
        TextView button = room.findViewById(com.vellara.app.esport.R.id.eventBtn);
        waitUntil(() -> "赏金赛1".equals(name.getText().toString()) && button.getText().toString().startsWith("立即报名"));

        button.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        waitUntil(() -> "确认比赛信息".equals(((TextView) confirm.findViewById(com.vellara.app.R.id.tv_title)).getText().toString()));
        confirm.findViewById(com.vellara.app.R.id.tv_submit).performClick();
        waitUntil(() -> button.getText().toString().startsWith("已报名"));
    }

    /** The match takes a ticket (门票:1张); a user with none is refused, and stays unsigned. */
    @Test
    public void theMatchRefusesAUserWithNoTicket() throws Exception {
        RouteContext.useRunningApplication();
        loginAs("13800150174");
        RoomActivity room = enter(E_SPORT_ROOM);
        TextView button = room.findViewById(com.vellara.app.esport.R.id.eventBtn);
        waitUntil(() -> button.getText().toString().startsWith("立即报名"));
        button.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        waitUntil(() -> "门票:1张".equals(((TextView) confirm.findViewById(com.vellara.app.R.id.tv_message)).getText().toString()));
        ShadowToast.reset();
        confirm.findViewById(com.vellara.app.R.id.tv_submit).performClick();
        waitUntil(() -> toastText() != null);
        assertEquals("门票不足", toastText());
        assertTrue(button.getText().toString().startsWith("立即报名"));
    }

    /** Enters a room through the app's room entry and opens the room page it starts. */
    private RoomActivity enter(long roomId) {
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        controller = enterRoomPage(roomId);
        return controller.get();
    }

    @After
    public void leave() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
            BaseApp.gStack.onActivityDestroyed(controller.get());
        }
        ((RoomBasicMgr) ServiceLocator.get(IRoomService.class).getRoomBasicMgr()).doLeaveRoom(false);
        drain();
        RouteContext.restore();
        ((UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("");
    }
}
