package com.talrelin.miya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.cp.ICPService;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.RoomBasicMgr;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.UserSession;
import com.talrelin.miya.anchorroom.view.anchorroomoprationview.AnchorRoomOperationView;
import com.talrelin.miya.module.cp.service.CPService;
import com.talrelin.miya.module.cp.template.CpTemplateChair;
import com.talrelin.miya.orderroom.view.rank.RankMicDialog;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.user.UserPagesTest;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Rooms of the templates the modules register: the order room (template 80) shows its seats, the
 * room's nine chairs with the host's alone on the first row; the anchor room (101) its bottom bar;
 * the CP room (100) its template's chairs, with the CP service loaded; the intimate room (21) its seats.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomTemplatesTest extends UserPagesTest {
    /** The hosts' anchor and order rooms (RoomTypeCalls: the first and second templates' hosts). */
    private static final long ANCHOR_ROOM = 90001;
    private static final long ORDER_ROOM = 90002;
    private static final long CP_ROOM = 90003;
    private static final long INTIMATE_ROOM = 90006;

    private ActivityController<RoomActivity> controller;

    @Test
    public void enteringTheOrderRoomShowsItsChairs() throws Exception {
        RoomActivity room = enter(ORDER_ROOM);

        waitUntil(() -> room.findViewById(com.vellara.app.modules.room.R.id.gv_player_list) != null);
        RecyclerView chairs = room.findViewById(com.vellara.app.modules.room.R.id.gv_player_list);
        waitUntil(() -> chairs.getAdapter() != null && chairs.getAdapter().getItemCount() == 9);
        chairs.measure(0, 0);
        chairs.layout(0, 0, 1080, 1600);
        assertEquals(chairs.getChildAt(1).getTop(), chairs.getChildAt(4).getTop());
        assertTrue(chairs.getChildAt(1).getTop() > chairs.getChildAt(0).getTop());
    }

    @Test
    public void theOrderRoomsBottomBarOpensItsMicQueue() throws Exception {
        RoomActivity room = enter(ORDER_ROOM);
        waitUntil(() -> room.findViewById(com.vellara.app.modules.room.R.id.ibt_operation) != null);
        room.findViewById(com.vellara.app.modules.room.R.id.ibt_operation).performClick();
        waitUntil(() -> rankDialog(room) != null && rankDialog(room).getView() != null);
        assertEquals("申请排麦", ((TextView) rankDialog(room).requireView().findViewById(com.talrelin.miya.orderroom.R.id.btnOpt)).getText().toString());
        // Applying queues the user at the server, whose queue push the list counts.
        rankDialog(room).requireView().findViewById(com.talrelin.miya.orderroom.R.id.btnOpt).performClick();
        TextView title = rankDialog(room).requireView().findViewById(com.talrelin.miya.orderroom.R.id.tvTitle);
        waitUntil(() -> "等待上座人数(1人)".equals(title.getText().toString()));
    }

    @Test
    public void theOrderRoomsRightColumnQueuesABoss() throws Exception {
        RoomActivity room = enter(ORDER_ROOM);
        View decor = room.getWindow().getDecorView();
        waitUntil(() -> findText(decor, "我要点单") != null);
        tapText(decor, "我要点单");
        waitUntil(() -> rankDialog(room) != null && rankDialog(room).getView() != null);
        rankDialog(room).requireView().findViewById(com.talrelin.miya.orderroom.R.id.btnOpt).performClick();
        // The server's boss queue push (100195) fills the list and the entrance's place.
        TextView title = rankDialog(room).requireView().findViewById(com.talrelin.miya.orderroom.R.id.tvTitle);
        waitUntil(() -> "等待上座人数(1人)".equals(title.getText().toString()));
        View entrance = (View) findText(decor, "我要点单").getParent();
        waitUntil(() -> findText(entrance, "1") != null);
    }

    /** The rank dialog shown (its tag is made before its type is read: rankDialog1 for either type). */
    private static RankMicDialog rankDialog(RoomActivity room) {
        return (RankMicDialog) room.getSupportFragmentManager().findFragmentByTag("rankDialog1");
    }

    @Test
    public void enteringTheAnchorRoomShowsItsBottomBar() throws Exception {
        RoomActivity room = enter(ANCHOR_ROOM);
        waitUntil(() -> room.findViewById(com.vellara.app.modules.room.R.id.room_rlt_bottom_icons) != null);
        assertTrue(room.findViewById(com.vellara.app.modules.room.R.id.room_rlt_bottom_icons).getParent()
                instanceof AnchorRoomOperationView);
    }

    @Test
    public void enteringTheCpRoomShowsItsTemplateChairs() throws Exception {
        RoomActivity room = enter(CP_ROOM);
        waitUntil(() -> room.findViewById(com.vellara.app.modules.room.R.id.gv_player_list) != null);
        View chairs = room.findViewById(com.vellara.app.modules.room.R.id.gv_player_list);
        while (chairs != null && !(chairs instanceof CpTemplateChair)) chairs = (View) chairs.getParent();
        assertTrue(chairs instanceof CpTemplateChair);
        assertTrue(ServiceLocator.get(ICPService.class) instanceof CPService);
    }

    @Test
    public void enteringTheIntimateRoomShowsItsSeats() throws Exception {
        RoomActivity room = enter(INTIMATE_ROOM);
        waitUntil(() -> room.findViewById(com.vellara.app.modules.room.R.id.gv_player_list) != null);
    }

    private RoomActivity enter(long roomId) throws Exception {
        RouteContext.useRunningApplication();
        loginAs("13800150180");
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        rooms.getRoomStateMgr().setState(0);
        ServiceLocator.get(RoomEntryNavigator.class).enterRoom(roomId, false, null, 0);
        AtomicReference<Intent> started = new AtomicReference<>();
        waitUntil(() -> {
            Intent next;
            while ((next = shadowOf(BaseApp.getApplication()).getNextStartedActivity()) != null) {
                if (RoomActivity.class.getName().equals(next.getComponent().getClassName())) started.set(next);
            }
            return started.get() != null;
        });
        controller = Robolectric.buildActivity(RoomActivity.class, started.get()).setup();
        return controller.get();
    }

    @After
    public void leave() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        ((RoomBasicMgr) ServiceLocator.get(IRoomService.class).getRoomBasicMgr()).doLeaveRoom(false);
        drain();
        RouteContext.restore();
        ((UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("");
    }
}
