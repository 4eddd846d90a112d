/*
 * Two phone-login tests that each log in, enter the user's own room through enterOwnRoom and then
 * drive the room screen's toolbar and the dialogs it opens. Dialogs are read through
 * ShadowDialog's latest one. Work posted to the main looper is let through with drain() or awaited
 * with waitUntil before anything is read. The second test names its account in the
 * stubserver.superManagers property before logging in again and clears it afterwards. After each
 * test RouteContext.restore() undoes the useRunningApplication() that enterOwnRoom switches on.
 */
package com.vellara.app.room.home.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.user.IUserService;
import com.talrelin.miya.R;
import com.talrelin.miya.RouteContext;
import com.talrelin.miya.start.AppStart;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.user.UserPagesTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * The room's toolbar names the room and its id and counts the users in it; its name opens
 * the room's info sheet (the room, its owner, its admins), and its back button closes the room
 * screen while the user stays in the room. The framework reads the wall clock, as the start's phone
 * does (its date picker takes the app's today).
 */
@RunWith(AppStart.PhoneClock.class)
public class RoomToolBarTest extends UserPagesTest {

    @Test
    public void theToolbarNamesTheRoomOpensItsInfoAndGoesBack() throws Exception {
        // The returned account id is also the id of the user's own room, which the "ID " label and
        // enterOwnRoom rely on.
        long me = loginAs("13900001141");
        RoomActivity room = enterOwnRoom(me);
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        String name = rooms.getRoomSession().getRoomBaseInfo().getRoomName();
        TextView roomName = room.findViewById(R.id.tv_name_room);
        // The name is taken from the session first; the toolbar's text may be set later, so the
        // test waits for it instead of asserting at once.
        waitUntil(() -> name.equals(roomName.getText().toString()));
        assertEquals("ID " + me, ((TextView) room.findViewById(R.id.tv_roomId)).getText().toString());
        // The owner is the only user in the room, so the count settles at "1".
        waitUntil(() -> "1".equals(((TextView) room.findViewById(R.id.tv_online_count)).getText().toString()));

        room.findViewById(R.id.clRoomInfo).performClick();
        drain();
        Dialog info = ShadowDialog.getLatestDialog();
        assertNotNull(info);
        View sheet = info.getWindow().getDecorView();
        assertEquals(name, ((TextView) sheet.findViewById(R.id.roomName)).getText().toString());
        // The sheet fills its manager count after it opens, so the text is awaited rather than
        // read at once.
        waitUntil(() -> "0/20".equals(((TextView) sheet.findViewById(R.id.manageNum)).getText().toString()));
        String owner = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getName();
        assertEquals(owner, ((TextView) sheet.findViewById(R.id.channelOwnerName)).getText().toString());
        info.dismiss();

        room.findViewById(R.id.layout_back).performClick();
        // Back only finishes the activity; the session below still reports the room as entered.
        waitUntil(room::isFinishing);
        assertTrue(rooms.getRoomSession().isEnterRoom());
    }

    /** A super manager's 超级管理员 on the room's info sheet hides the room (隐藏房间, 确定) until the end time picked, which the server takes. */
    @Test
    public void aSuperManagerHidesTheRoomFromItsInfoSheet() throws Exception {
        // phoneLogin yields the account id before the app's own login, so the property can name
        // this account first.
        long me = phoneLogin("13900001142").accountId;
        System.setProperty("stubserver.superManagers", String.valueOf(me));
        try {
            leaveRoomUnsent();
            loginAs("13900001142");
            RoomActivity room = enterOwnRoom(me);
            room.findViewById(R.id.clRoomInfo).performClick();
            drain();
            View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The super-admin entry is expected to show for the account named in the property.
            assertEquals(View.VISIBLE, sheet.findViewById(R.id.tvSuperAdmin).getVisibility());
            sheet.findViewById(R.id.tvSuperAdmin).performClick();
            drain();
            Dialog superManager = ShadowDialog.getLatestDialog();
            // The end time: the date picker opens on today, its 确定 opens the time picker at 00:00.
            superManager.findViewById(R.id.tvDuration).performClick();
            drain();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            drain();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            drain();
            // The label is built without zero-padding, and Calendar months start at 0: January (0)
            // shows as 1, and day 5 shows as 5.
            Calendar today = Calendar.getInstance();
            assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH) + " 00:00",
                    ((TextView) superManager.findViewById(R.id.tvDuration)).getText().toString());
            RecyclerView operations = superManager.findViewById(R.id.rvOperate);
            // The list creates no rows until it is measured and laid out, and getChildAt(0) needs
            // the first row; 1080 by 400 pixels leaves room for it.
            operations.measure(0, 0);
            operations.layout(0, 0, 1080, 400);
            assertEquals("隐藏房间", ((TextView) operations.getChildAt(0).findViewById(R.id.room_chair_tv_operate)).getText().toString());
            operations.getChildAt(0).performClick();
            drain();
            // Toasts are cleared before the submit, so the toast awaited next can only come from
            // it.
            ShadowToast.reset();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
            waitUntil(() -> toastText() != null);
            assertEquals("操作成功", toastText());
            leaveRoomUnsent();
        } finally {
            // Cleared in finally so that a failed assertion does not carry the super-manager
            // setting into later tests.
            System.clearProperty("stubserver.superManagers");
        }
    }

    /**
     * Switches routing to the running app, asks the navigator to enter the room, and builds
     * RoomActivity with the intent from started(). It then waits for the session's entry answer.
     */
    private RoomActivity enterOwnRoom(long me) throws Exception {
        RouteContext.useRunningApplication();
        ServiceLocator.get(RoomEntryNavigator.class).enterRoom(me, false, null, 0);
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, started(RoomActivity.class)).setup().get();
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        // Matching the room id keeps an earlier room's entry answer from ending the wait.
        waitUntil(() -> rooms.getRoomSession().getEnterRoomRes() != null
                && rooms.getRoomSession().getEnterRoomRes().roomId == me);
        return room;
    }

    @After
    public void restoreRoutes() throws Exception {
        // Runs even when a test fails, so the routing switch never outlives its test.
        RouteContext.restore();
    }
}
