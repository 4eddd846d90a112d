package com.vellara.app.room.pk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.room.IRoomService;
import com.talrelin.miya.R;
import com.talrelin.miya.RouteContext;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.room.home.pk.RoomGamePKPresenter;
import com.vellara.app.room.home.pk.RoomPkRecordActivity;
import com.vellara.app.user.UserPagesTest;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.proto.ProtoMessages;

/**
 * PK history: room A's PK with room B is played out; B's owner opens the room's info sheet,
 * sees its result among the recent ones, taps the PK record and sees the PK with A's room in
 * today's list.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomPkHistoryTest extends UserPagesTest {

    @Test
    public void aPlayedPkIsInTheRoomsHistory() throws Exception {
        long b = enterOwnRoom("13900001271");
        enterOwnRoom("13900001272");
        AtomicReference<ProtoMessages.Code> invited = new AtomicReference<>();
        // A PK of no minutes: it ends as soon as it is agreed.
        new RoomGamePKPresenter().invitePk(b, 0, "来战", 0, code -> {
            invited.set(code);
            return kotlin.Unit.INSTANCE;
        });
        waitUntil(() -> invited.get() != null);
        String aName = ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomName();

        loginAs("13900001271");
        RoomActivity room = enterRoom(b);
        agreeToTheInvitedPk();
        room.findViewById(R.id.clRoomInfo).performClick();
        drain();
        // The info sheet (the PK's own result dialog may come over it, sooner or later).
        AtomicReference<Dialog> sheet = new AtomicReference<>();
        // The sheet's recent results: the PK, with no gift given in either room, a draw.
        waitUntil(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.findViewById(R.id.roomHistoryTv) != null) sheet.set(shown);
            }
            return sheet.get() != null && ((TextView) sheet.get().findViewById(R.id.roomHistoryTv)).getText().toString().startsWith("平");
        });
        Dialog info = sheet.get();
        assertEquals("0", ((TextView) info.findViewById(R.id.scoreTv)).getText().toString());
        info.getWindow().getDecorView().findViewById(R.id.pkRecordIv).performClick();
        Activity history = Robolectric.buildActivity(RoomPkRecordActivity.class, started(RoomPkRecordActivity.class)).setup().get();
        waitUntil(() -> findText(history.getWindow().getDecorView(), aName) != null);
    }

    private RoomActivity enterRoom(long id) throws Exception {
        RouteContext.useRunningApplication();
        ServiceLocator.get(RoomEntryNavigator.class).enterRoom(id, false, null, 0);
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, started(RoomActivity.class)).setup().get();
        IRoomService rooms = ServiceLocator2.getService(IRoomService.class);
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected()
                && rooms.getRoomSession().getEnterRoomRes() != null && rooms.getRoomSession().getEnterRoomRes().roomId == id);
        return room;
    }

    @After
    public void restoreRoutes() throws Exception {
        RouteContext.restore();
    }
}
