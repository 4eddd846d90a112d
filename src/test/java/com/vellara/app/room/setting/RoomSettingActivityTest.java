/*
 * Drives the room settings screens end to end under Robolectric against the inherited server
 * object, with accounts from phoneLogin and loginAs. Each test logs in, waits for the long link,
 * and enters the owner's own room through a RoomTicket carrying the owner's account id. It then
 * opens settings pages and follows what they start: started captures the Intent a click launches,
 * and the test builds the target activity from that Intent. Results arrive asynchronously, so
 * every check polls with waitUntil instead of asserting at once. Routing points at the running
 * application before each test and is restored after it.
 */
package com.vellara.app.room.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.RoomTicket;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.setting.greeting.RoomGreetingActivity;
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
 * Room settings: the owner, in the room, opens the settings page, which shows the room's
 * name from the server; renames the room from the name row and sees the new name come back; names
 * a user an admin and sees the user in the admin list; edits the room's notice on its page and locks the room with a password;
 * the room hears the new name and the lock.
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
    public void ownerRenamesTheRoomOpensTheAdminsSetsTheNoticeAndLocksTheRoom() {
        long admin = phoneLogin("13900000027").accountId;
        long uid = loginAs("13900000028");
        // The room is entered only once the heartbeat service reports its long link connected.
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        IRoomService rooms = ServiceLocator2.getService(IRoomService.class);
        RoomTicket ticket = new RoomTicket();
        // The owner's room id is the owner's account id (server.roomName(uid) reads it back the
        // same way), so this ticket enters the user's own room.
        ticket.setRoomId(uid);
        rooms.getRoomBasicMgr().enterRoom(ticket);
        waitUntil(() -> rooms.getRoomSession().isEnterRoom());
        // The name is read from the server before settings opens; the page must first show this
        // value, and the rename page must prefill it.
        String oldName = server.roomName(uid);

        RoomSettingActivity settings = Robolectric.buildActivity(RoomSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RoomSettingActivity.class)).setup().get();
        TextView name = settings.findViewById(R.id.tvRoomName);
        waitUntil(() -> oldName.equals(name.getText().toString()));

        // The rename row starts SetRoomNameActivity; the test builds that activity itself from the
        // captured Intent instead of relying on Robolectric to launch it.
        Intent rename = started(() -> settings.findViewById(R.id.layoutRoomName).performClick());
        SetRoomNameActivity page = Robolectric.buildActivity(SetRoomNameActivity.class, rename).setup().get();
        EditText input = page.findViewById(R.id.editText);
        assertEquals(oldName, input.getText().toString());
        input.setText("周末歌会");
        page.findViewById(R.id.toolbarSave).performClick();
        // The save finishes the page, and only after that is the server's stored name checked.
        waitUntil(page::isFinishing);
        assertEquals("周末歌会", server.roomName(uid));
        // The settings page opened earlier picks up the new name without being rebuilt.
        waitUntil(() -> "周末歌会".equals(name.getText().toString()));

        // A user's card names the user an admin (its 设为管理); the admin list shows the user.
        rooms.getRoomBasicMgr().getSettingCtrl().setRoomAdmin(admin, 15);
        Intent admins = started(() -> settings.findViewById(R.id.layoutRoomAdmin).performClick());
        ActivityController<RoomAdminActivity> adminPage = Robolectric.buildActivity(RoomAdminActivity.class, admins).setup();
        android.widget.ListView adminList = adminPage.get().findViewById(R.id.layoutRoomAdmin);
        // Waiting for both the adapter count and the laid-out child count makes sure row 0 exists
        // before its text is read.
        waitUntil(() -> adminList.getAdapter().getCount() == 1 && adminList.getChildCount() == 1);
        // The expected label is "user" followed by the admin's account id.
        assertEquals("user" + admin, ((TextView) adminList.getChildAt(0).findViewById(R.id.tvAdminName)).getText().toString());

        Intent notice = started(() -> settings.findViewById(R.id.layoutRoomNotice).performClick());
        RoomReceptionActivity noticePage = Robolectric.buildActivity(RoomReceptionActivity.class, notice).setup().get();
        ((EditText) noticePage.findViewById(R.id.edt_input)).setText("今晚八点开唱");
        // This control comes from the app module's R class, not the room module's; its click saves
        // the notice, and the page's content field then holds the text.
        noticePage.findViewById(com.vellara.app.R.id.tv_name).performClick();
        waitUntil(() -> "今晚八点开唱".equals(noticePage.content));

        settings.findViewById(R.id.layoutRoomLock).performClick();
        drain();
        // The lock row opens a dialog, not an activity, so it is taken as the latest dialog once
        // the main looper has drained.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etRoomPassword)).setText("2468");
        dialog.findViewById(R.id.tvRoomPasswordSure).performClick();
        drain();
        // The room hears the new name and the lock (what its toolbar shows).
        waitUntil(() -> "周末歌会".equals(rooms.getRoomSession().getRoomBaseInfo().getRoomName())
                && rooms.getRoomSession().getRoomBaseInfo().hasPassword());

        // Settings opened again show both from the server.
        RoomSettingActivity again = openSettings(uid);
        // The reopened page shows the stored password itself in tvRoomPwd, not just a locked
        // state.
        waitUntil(() -> "2468".equals(((TextView) again.findViewById(R.id.tvRoomPwd)).getText().toString()));
        Intent reopened = started(() -> again.findViewById(R.id.layoutRoomNotice).performClick());
        // The notice page receives the saved notice through the room_reception_content extra, read
        // here without building the page.
        assertEquals("今晚八点开唱", reopened.getStringExtra("room_reception_content"));
    }

    /** The reception row opens the greeting page; its save sets the room's greeting, which the settings pass on again. */
    @Test
    public void ownerSetsTheRoomsGreetingFromTheReceptionRow() {
        // This test uses its own account, so the room it enters holds no state from the first
        // test.
        long uid = loginAs("13900000029");
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        IRoomService rooms = ServiceLocator2.getService(IRoomService.class);
        RoomTicket ticket = new RoomTicket();
        ticket.setRoomId(uid);
        rooms.getRoomBasicMgr().enterRoom(ticket);
        waitUntil(() -> rooms.getRoomSession().isEnterRoom());

        // The reception row is clicked on a freshly loaded settings page, because openSettings
        // waits for the server's configuration.
        Intent greet = started(() -> openSettings(uid).findViewById(R.id.layoutRoomReception).performClick());
        RoomGreetingActivity page = Robolectric.buildActivity(RoomGreetingActivity.class, greet).setup().get();
        ((EditText) page.findViewById(R.id.editText)).setText("欢迎常来玩");
        page.findViewById(com.vellara.app.R.id.tv_name).performClick();
        // The greeting page's save keeps the saved text in its greeting field, and the check polls
        // on that field.
        waitUntil(() -> "欢迎常来玩".equals(page.greeting));

        Intent reopened = started(() -> openSettings(uid).findViewById(R.id.layoutRoomReception).performClick());
        // The greeting travels in the same room_reception_content extra that carries the notice in
        // the first test.
        assertEquals("欢迎常来玩", reopened.getStringExtra("room_reception_content"));
    }

    /** A user the owner put out of the room is on the black list (the settings' row); its remove button takes the user off. */
    @Test
    public void ownerTakesAKickedUserOffTheBlackList() {
        long other = phoneLogin("13900000031").accountId;
        long uid = loginAs("13900000030");
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        IRoomService rooms = ServiceLocator2.getService(IRoomService.class);
        RoomTicket ticket = new RoomTicket();
        ticket.setRoomId(uid);
        rooms.getRoomBasicMgr().enterRoom(ticket);
        // Here, entry counts only when the enter response names this room id, so the kick below
        // acts in this room.
        waitUntil(() -> rooms.getRoomSession().getEnterRoomRes() != null && rooms.getRoomSession().getEnterRoomRes().roomId == uid);
        // Putting the other user out of the room is what places them on the black list that the
        // settings row opens.
        rooms.getRoomBasicMgr().kickoutRoom(other);

        Intent black = started(() -> openSettings(uid).findViewById(R.id.layoutRoomBlack).performClick());
        RoomBlackListActivity page = Robolectric.buildActivity(RoomBlackListActivity.class, black).setup().get();
        android.widget.ListView list = page.findViewById(R.id.lv_black_list);
        // Exactly one row is expected: the one user just kicked.
        waitUntil(() -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
        assertEquals("user" + other, ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tvCancel).performClick();
        // After the remove button, the adapter empties and the tvEmpty label becomes visible.
        waitUntil(() -> list.getAdapter().getCount() == 0
                && page.findViewById(R.id.tvEmpty).getVisibility() == android.view.View.VISIBLE);
        // Leaving and waiting until the session reports out means the next test does not start
        // inside this room.
        rooms.getRoomBasicMgr().leaveRoom(true);
        waitUntil(() -> !rooms.getRoomSession().isEnterRoom());
    }

    /** The room's configuration loaded again (here after a rename) lists the three voice modes once. */
    @Test
    public void aReloadedConfigurationListsTheVoiceModesOnce() {
        // enterOwnRoom takes the phone number and returns the uid, the same as the room id.
        long uid = enterOwnRoom("13970000001");
        RoomSettingActivity settings = openSettings(uid);
        RecyclerView modes = settings.findViewById(R.id.layoutRoomVoiceModel);
        // Three voice modes are listed after the first load.
        assertEquals(3, modes.getAdapter().getItemCount());

        Intent rename = started(() -> settings.findViewById(R.id.layoutRoomName).performClick());
        SetRoomNameActivity page = Robolectric.buildActivity(SetRoomNameActivity.class, rename).setup().get();
        ((EditText) page.findViewById(R.id.editText)).setText("周末歌会");
        page.findViewById(R.id.toolbarSave).performClick();
        waitUntil(() -> "周末歌会".equals(((TextView) settings.findViewById(R.id.tvRoomName)).getText().toString()));
        // After the rename reloads the configuration, the list must still hold 3 modes and 1 item
        // decoration; if the reload appended modes and stacked decorations, this would read 6 and
        // 2.
        assertEquals(3, modes.getAdapter().getItemCount());
        assertEquals(1, modes.getItemDecorationCount());
        ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().leaveRoom(true);
        waitUntil(() -> !ServiceLocator2.getService(IRoomService.class).getRoomSession().isEnterRoom());
    }

    /** The settings page with the room's configuration loaded from the server. */
    private static RoomSettingActivity openSettings(long uid) {
        // A new settings activity is built each call, separate from any page still open.
        RoomSettingActivity settings = Robolectric.buildActivity(RoomSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RoomSettingActivity.class)).setup().get();
        // The name row matching the server's name is the sign that the configuration has loaded,
        // so callers can click its rows at once.
        waitUntil(() -> server.roomName(uid).equals(((TextView) settings.findViewById(R.id.tvRoomName)).getText().toString()));
        return settings;
    }

    /** The activity that action starts. */
    private static Intent started(Runnable action) {
        // Earlier launches are cleared first, so the Intent returned is one this action caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        action.run();
        // peekNextStartedActivity polls without consuming, because the launch can land later than
        // the click; getNextStartedActivity then takes it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
