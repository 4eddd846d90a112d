package com.talrelin.miya.game;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.proto.ChairMessages;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.room.IRoomService;
import com.talrelin.miya.RouteContext;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.user.UserPagesTest;
import com.vellara.service.protocol.suspends.ResultBean;
import com.vellara.service.protocol.suspends.RoomSuspends;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The room mode gate in the owner's own room: it opens the server's modes, and a confirmed choice
 * switches the room's template; the server's pattern push gives the room's session the new pattern,
 * and the talk list tells of the switch.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomModeGateTest extends UserPagesTest {
    private ActivityController<RoomActivity> controller;

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theGateSwitchesTheOwnersRoomToTheChosenMode() throws Exception {
        RouteContext.useRunningApplication();
        long me = loginAs("13800150091");
        // The setting push comes over the long link.
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        controller = enterRoomPage(me);
        RoomActivity room = controller.get();

        room.findViewById(com.talrelin.miya.R.id.room_pattern_gate).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.talrelin.miya.R.id.rcvRoomMode) != null);
        Dialog modes = ShadowDialog.getLatestDialog();
        RecyclerView list = modes.findViewById(com.talrelin.miya.R.id.rcvRoomMode);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The second mode is the CP / blind-date room (100).
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        drain();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否切换到相亲房",
                ((TextView) confirm.findViewById(com.talrelin.miya.R.id.tv_message)).getText().toString());
        confirm.findViewById(com.talrelin.miya.R.id.tv_submit).performClick();

        // The server took the switch: the dialog closes, and the room's modes name the new one.
        waitUntil(() -> !modes.isShowing());
        ResultBean<ChairMessages.RoomModeListResponse> now = (ResultBean<ChairMessages.RoomModeListResponse>)
                await(c -> RoomSuspends.INSTANCE.getRoomModelListV2(null, c));
        assertEquals(100, now.getRes().currentMode.modeId);
        // What the server's setting push (100030) makes the room do, posted here too.
        ChairMessages.RoomSettingEvent push = new ChairMessages.RoomSettingEvent();
        push.roomName = rooms.getRoomSession().getRoomBaseInfo().getRoomName();
        push.roomPattern = 100;
        push.pattern = 100;
        CoreEventBus.post(push);
        waitUntil(() -> rooms.getRoomSession().getRoomBaseInfo().getRoomPattern() == 100);
        // The pattern push (RoomNewSettingEvent, setting type 8) sets the pattern that the room's
        // parts read (the game room's result dialog its patternType), and the talk list draws the
        // switch's line (the start's phone: the talk list has room to draw it).
        waitUntil(() -> rooms.getRoomSession().getRoomBaseInfo().getRoomPatternCommon().patternType == 100);
        waitUntil(() -> findText(room.getWindow().getDecorView(), "房间已切换为相亲房") != null);
        // One switch, one line: the talk list the new template built took the line with the room's
        // history, and the talk's batch that hands it on a moment later adds no second one.
        drain();
        assertEquals(1, countText(room.getWindow().getDecorView(), "房间已切换为相亲房"));
    }

    private static int countText(View root, String text) {
        int count = root instanceof TextView && text.contentEquals(((TextView) root).getText()) ? 1 : 0;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            count += countText(((ViewGroup) root).getChildAt(i), text);
        }
        return count;
    }

    @After
    public void logout() throws Exception {
        // The next test enters its own room.
        leaveRoomPage(controller);
    }
}
