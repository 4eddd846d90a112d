package com.talrelin.miya.orderroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
 * The order room (template 80): entering the server's order room shows the order template's
 * seats, the room's nine chairs with the host's alone on the first row.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRoomTest extends UserPagesTest {
    /** The host's order room (RoomTypeCalls: the second template's host). */
    private static final long ORDER_ROOM = 90002;

    private ActivityController<RoomActivity> controller;

    @Test
    public void enteringTheOrderRoomShowsItsChairs() throws Exception {
        RouteContext.useRunningApplication();
        loginAs("13800150180");
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        rooms.getRoomStateMgr().setState(0);
        ServiceLocator.get(RoomEntryNavigator.class).enterRoom(ORDER_ROOM, false, null, 0);
        AtomicReference<Intent> started = new AtomicReference<>();
        waitUntil(() -> {
            Intent next;
            while ((next = shadowOf(BaseApp.getApplication()).getNextStartedActivity()) != null) {
                if (RoomActivity.class.getName().equals(next.getComponent().getClassName())) started.set(next);
            }
            return started.get() != null;
        });
        controller = Robolectric.buildActivity(RoomActivity.class, started.get()).setup();
        RoomActivity room = controller.get();

        waitUntil(() -> room.findViewById(com.vellara.app.modules.room.R.id.gv_player_list) != null);
        RecyclerView chairs = room.findViewById(com.vellara.app.modules.room.R.id.gv_player_list);
        waitUntil(() -> chairs.getAdapter() != null && chairs.getAdapter().getItemCount() == 9);
        chairs.measure(0, 0);
        chairs.layout(0, 0, 1080, 1600);
        assertEquals(chairs.getChildAt(1).getTop(), chairs.getChildAt(4).getTop());
        assertTrue(chairs.getChildAt(1).getTop() > chairs.getChildAt(0).getTop());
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
