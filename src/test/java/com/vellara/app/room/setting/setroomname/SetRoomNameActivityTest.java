package com.vellara.app.room.setting.setroomname;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.RoomTicket;
import com.vellara.app.modules.room.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 28, the room's name: the owner, in the room, renames it as the settings page opens it. */
@RunWith(RobolectricTestRunner.class)
public class SetRoomNameActivityTest extends UserPagesTest {
    @Test
    public void ownerRenamesTheRoom() {
        long uid = loginAs("13900000028");
        IRoomService rooms = ServiceLocator2.getService(IRoomService.class);
        RoomTicket ticket = new RoomTicket();
        ticket.setRoomId(uid);
        rooms.getRoomBasicMgr().enterRoom(ticket);
        waitUntil(() -> rooms.getRoomSession().isEnterRoom());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        ARouter.getInstance().build("/room/roomSettings/SetRoomNameActivity")
                .withString("room_reception_content", "老地方").withInt("room_reception_status", 0).navigation();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SetRoomNameActivity page = Robolectric.buildActivity(SetRoomNameActivity.class, intent).setup().get();
        EditText name = page.findViewById(R.id.editText);
        assertEquals("老地方", name.getText().toString());

        name.setText("周末歌会");
        page.findViewById(R.id.toolbarSave).performClick();
        waitUntil(page::isFinishing);
        assertEquals("周末歌会", server.roomName(uid));
        assertEquals("提交成功", toastText());
    }
}
