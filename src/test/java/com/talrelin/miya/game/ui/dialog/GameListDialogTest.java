package com.talrelin.miya.game.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.game.IGameService;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.RoomBasicMgr;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.UserSession;
import com.talrelin.miya.RouteContext;
import com.talrelin.miya.game.R;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.user.UserPagesTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * In the user's own room, the room mode dialog's game item opens the game list: the modes the
 * server gives the room, under their title, the game room's own mode left out, and the server's
 * games; tapping one asks to switch to it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameListDialogTest extends UserPagesTest {

    @Test
    public void theRoomsGameListShowsTheServersModesAndAsksBeforeSwitching() throws Exception {
        RouteContext.useRunningApplication();
        long me = loginAs("13800150061");
        ServiceLocator.get(IRoomService.class).getRoomStateMgr().setState(0);
        ServiceLocator.get(RoomEntryNavigator.class).enterRoom(me, false, null, 0);
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, started(RoomActivity.class)).setup().get();
        // The activity stack follows the first test's Application only.
        if (BaseApp.gStack.getTopActivity() != room) BaseApp.gStack.onActivityCreated(room, null);
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        waitUntil(() -> rooms.getRoomSession().getEnterRoomRes() != null
                && rooms.getRoomSession().getEnterRoomRes().roomId == me);

        ServiceLocator.get(IGameService.class).showGameListDialog();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rcvGameList) != null);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rcvGameList);
        // The title and the six room templates other than the game room (81), then the games'
        // title and the server's three games.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView title = (TextView) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("扩列娱乐", title.getText().toString());

        Dialog gameList = ShadowDialog.getLatestDialog();
        // The third mode is the CP / blind-date room (100).
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        drain();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(false, confirm == gameList);
        assertEquals(false, gameList.isShowing());
    }

    @After
    public void logout() throws Exception {
        // The next test enters its own room.
        ((RoomBasicMgr) ServiceLocator.get(IRoomService.class).getRoomBasicMgr()).doLeaveRoom(false);
        RouteContext.restore();
        ((UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("");
    }
}
