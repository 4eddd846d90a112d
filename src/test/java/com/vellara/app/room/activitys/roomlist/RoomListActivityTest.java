package com.vellara.app.room.activitys.roomlist;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.user.IUserService;
import com.talrelin.miya.R;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.proto.ChairMessages;
import com.talrelin.miya.RouteContext;

/**
 * My room: a clan master's 我的房间 opens the list of the master's own rooms (新建房间 on
 * its bar), and a room created there is added to the list.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomListActivityTest extends UserPagesTest {

    @Test
    public void aClanMastersRoomListAddsTheRoomCreated() throws ReflectiveOperationException {
        long me = phoneLogin("13911000933").accountId;
        System.setProperty("stubserver.clanMasters", String.valueOf(me));
        RouteContext.useRunningApplication();
        try {
            loginAs("13911000933");
            // the list is for a clan master, as the profile the login fetched says
            waitUntil(() -> ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().isClanMaster());
            // the screen the user asks from is the app's top (its activity stack hears only the first test's Application)
            FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            if (BaseApp.gStack.getTopActivity() != screen) BaseApp.gStack.onActivityCreated(screen, null);
            ServiceLocator.get(RoomEntryNavigator.class).enterMyRoom();
            RoomListActivity page = Robolectric.buildActivity(RoomListActivity.class, started(RoomListActivity.class)).setup().get();
            assertEquals(View.VISIBLE, page.findViewById(R.id.tv_menu).getVisibility());
            RoomListAdapter rooms = (RoomListAdapter) ((RecyclerView) page.findViewById(R.id.rvRoomList)).getAdapter();
            assertEquals(1, rooms.getItemCount());
            assertEquals(me, ((ChairMessages.RoomInfo) rooms.getItem2(0)).roomId);

            ServiceLocator.get(IRoomService.class).getRoomBasicMgr().createNewRoom("周末开黑", "");
            waitUntil(() -> rooms.getItemCount() == 2);
            assertEquals("周末开黑", ((ChairMessages.RoomInfo) rooms.getItem2(1)).name);
        } finally {
            System.clearProperty("stubserver.clanMasters");
            RouteContext.restore();
        }
    }
}
