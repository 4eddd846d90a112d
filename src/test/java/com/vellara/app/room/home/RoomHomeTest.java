package com.vellara.app.room.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.RoomStateMgr;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.UserSession;
import com.vellara.app.gift.ui.display.GiftDisplayView;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.room.home.chair.userchair.RoomChairsView;
import com.vellara.app.room.home.operation.RoomOperationView;
import com.talrelin.miya.RouteContext;
import com.vellara.app.user.UserPagesTest;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.proto.ChairMessages;

/**
 * Jobs 22-24. Job 22: a user enters a room the way a room link does (the room module's enterRoom, here the
 * user's own room); the room screen sends the enter request, and opens with its home: the nine
 * seats of the server's answer and the bottom bar, whose gift button opens the gift panel.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomHomeTest extends UserPagesTest {

    @Test
    public void enteringARoomShowsItsSeatsAndBottomBar() throws Exception {
        long me = loginAs("13900000101");
        RoomActivity room = enterOwnRoom(me);
        RecyclerView seats = seats(room);
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        assertEquals(server.roomName(me), rooms.getRoomSession().getEnterRoomRes().roomName);

        room.findViewById(R.id.ibt_gift).performClick();
        drain();
        GiftDisplayView panel = find(room.getWindow().getDecorView(), GiftDisplayView.class);
        assertNotNull(panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    /** Job 23: the owner taps a free seat, picks 上麦 in its menu; the server's seat push shows the owner there. */
    @Test
    public void takingASeatFromItsMenuShowsTheUserOnIt() throws Exception {
        long me = loginAs("13900000102");
        RoomActivity room = enterOwnRoom(me);
        RecyclerView seats = seats(room);
        seats.findViewHolderForAdapterPosition(3).itemView.performClick();
        drain();
        ListView menu = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        waitUntil(() -> {
            ChairMessages.ChairNickInfo player = rooms.getRoomSession().getChairsInfo().getSpecifiedChair(3).getChair().player;
            return player != null && player.id == me;
        });
        String myName = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getName();
        waitUntil(() -> {
            RecyclerView.ViewHolder seat = seats.findViewHolderForAdapterPosition(3);
            return seat != null && myName.equals(((TextView) seat.itemView.findViewById(R.id.tv_gv_head_name)).getText().toString());
        });
    }

    /** Job 24: a line typed in the room's input is sent, and the server's chat push brings it into the room's talk. */
    @Test
    public void aSentChatLineShowsInTheTalkList() throws Exception {
        long me = loginAs("13900000103");
        RoomActivity room = enterOwnRoom(me);
        room.findViewById(R.id.ll_chat).performClick();
        drain();
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) input.findViewById(R.id.message)).setText("大家好");
        input.findViewById(R.id.enter).performClick();
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        waitUntil(() -> rooms.getRoomSession().getTalkInfo().getMessageList().stream()
                .anyMatch(line -> "大家好".equals(line.getContent()) && line.getId() == me));
    }

    private RoomActivity enterOwnRoom(long me) throws Exception {
        RouteContext.useRunningApplication();
        ServiceLocator.get(RoomEntryNavigator.class).enterRoom(me, false, null, 0);
        // Screens the login opened (the hall) are passed over: the room's is the one asked for.
        AtomicReference<Intent> started = new AtomicReference<>();
        waitUntil(() -> {
            Intent next;
            while ((next = shadowOf(BaseApp.getApplication()).getNextStartedActivity()) != null) {
                if (RoomActivity.class.getName().equals(next.getComponent().getClassName())) started.set(next);
            }
            return started.get() != null;
        });
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, started.get()).setup().get();
        assertEquals(me, room.getRoomParam().getRoomId());
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        waitUntil(() -> rooms.getRoomSession().getEnterRoomRes() != null
                && rooms.getRoomSession().getEnterRoomRes().roomId == me);
        return room;
    }

    /** The nine seats of the room's chair grid, laid out. */
    private RecyclerView seats(RoomActivity room) {
        waitUntil(() -> find(room.findViewById(R.id.fl_container), RoomChairsView.class) != null
                && find(room.findViewById(R.id.fl_container), RoomOperationView.class) != null);
        RecyclerView seats = find(find(room.findViewById(R.id.fl_container), RoomChairsView.class), RecyclerView.class);
        assertNotNull(seats);
        waitUntil(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() == 9);
        drain();
        return seats;
    }


    @After
    public void logout() throws Exception {
        // The enter's room state clears on the main looper after its duration, as in the app;
        // Robolectric drops what is still queued there when the test ends, which would leave the
        // next test's enter refused as one already under way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RoomStateMgr.ROOM_STATE_CLEAR_DURATION));
        RouteContext.restore();
        ((UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("");
    }

    /** The first view of the type in the tree under root (root included). */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
