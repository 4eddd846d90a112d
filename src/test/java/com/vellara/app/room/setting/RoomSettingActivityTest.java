package com.vellara.app.room.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.RoomTicket;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.setting.setroomname.SetRoomNameActivity;
import com.talrelin.miya.RouteContext;
import com.vellara.app.user.UserPagesTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 28, room settings: the owner, in the room, opens the settings page, which shows the room's
 * name from the server; renames the room from the name row and sees the new name come back; opens
 * the admin list.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingActivityTest extends UserPagesTest {
    @Before
    public void routesOpenInThisApplication() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
    }

    @After
    public void routesBack() throws ReflectiveOperationException {
        RouteContext.restore();
    }

    @Test
    public void ownerRenamesTheRoomAndOpensTheAdmins() {
        long uid = loginAs("13900000028");
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        IRoomService rooms = ServiceLocator2.getService(IRoomService.class);
        RoomTicket ticket = new RoomTicket();
        ticket.setRoomId(uid);
        rooms.getRoomBasicMgr().enterRoom(ticket);
        waitUntil(() -> rooms.getRoomSession().isEnterRoom());
        String oldName = server.roomName(uid);

        RoomSettingActivity settings = Robolectric.buildActivity(RoomSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RoomSettingActivity.class)).setup().get();
        TextView name = settings.findViewById(R.id.tvRoomName);
        waitUntil(() -> oldName.equals(name.getText().toString()));

        Intent rename = started(() -> settings.findViewById(R.id.layoutRoomName).performClick());
        SetRoomNameActivity page = Robolectric.buildActivity(SetRoomNameActivity.class, rename).setup().get();
        EditText input = page.findViewById(R.id.editText);
        assertEquals(oldName, input.getText().toString());
        input.setText("周末歌会");
        page.findViewById(R.id.toolbarSave).performClick();
        waitUntil(page::isFinishing);
        assertEquals("周末歌会", server.roomName(uid));
        waitUntil(() -> "周末歌会".equals(name.getText().toString()));

        Intent admins = started(() -> settings.findViewById(R.id.layoutRoomAdmin).performClick());
        ActivityController<RoomAdminActivity> adminPage = Robolectric.buildActivity(RoomAdminActivity.class, admins).setup();
        waitUntil(() -> adminPage.get().findViewById(R.id.tvEmpty).getVisibility() == android.view.View.VISIBLE);
    }

    /** The activity that action starts. */
    private static Intent started(Runnable action) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        action.run();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
