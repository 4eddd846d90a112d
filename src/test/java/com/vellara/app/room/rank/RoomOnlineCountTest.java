package com.vellara.app.room.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.talrelin.miya.RouteContext;
import com.talrelin.miya.R;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.room.home.toolbar.RoomShareDialogView;
import com.vellara.app.user.UserPagesTest;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The room's online badge (on the toolbar) counts the users in the room (the server's count), and
 * the rank sheet it opens says the same on its online list; the share panel drops in over the room
 * when a share is asked for (the exit panel's share, an invite).
 */
@RunWith(RobolectricTestRunner.class)
public class RoomOnlineCountTest extends UserPagesTest {

    @Test
    public void theBadgeAndTheRankSheetCountTheUserInTheRoom() throws Exception {
        long me = loginAs("13900001131");
        RoomActivity room = enterOwnRoom(me);
        ViewGroup toolbarBadge = room.findViewById(R.id.layoutRankIcon);
        waitUntil(() -> toolbarBadge.getChildCount() == 1);
        View badge = toolbarBadge.getChildAt(0);
        waitUntil(() -> "1".equals(((TextView) badge.findViewById(R.id.tv_online_count)).getText().toString()));

        badge.performClick();
        drain();
        View sheet = room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RankDialogFragment).map(f -> ((RankDialogFragment) f).getDialog())
                .findFirst().get().getWindow().getDecorView();
        TextView online = sheet.findViewById(R.id.tv_online_num);
        waitUntil(() -> "当前在线 1人".equals(online.getText().toString()));

        CoreEventBus.post(new RoomEvent.ShowRoomShareDialog());
        waitUntil(() -> room.findViewById(R.id.ll_friend) != null);
        View panel = room.findViewById(R.id.ll_friend);
        while (!(panel instanceof RoomShareDialogView)) panel = (View) panel.getParent();
        assertNotNull(findText(panel, "好友"));
        // The panel takes taps once its drop-in has run (500 ms), and goes 500 ms after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        panel.findViewById(R.id.emptyLayout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitUntil(() -> room.findViewById(R.id.ll_friend) == null);
    }

    private RoomActivity enterOwnRoom(long me) throws Exception {
        RouteContext.useRunningApplication();
        // The app sets its activity stack up once a process, on the first test's Application.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(BaseApp.gStack);
        ServiceLocator.get(RoomEntryNavigator.class).enterRoom(me, false, null, 0);
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, started(RoomActivity.class)).setup().get();
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        waitUntil(() -> rooms.getRoomSession().getEnterRoomRes() != null
                && rooms.getRoomSession().getEnterRoomRes().roomId == me);
        return room;
    }

    @After
    public void restoreRoutes() throws Exception {
        RouteContext.restore();
    }
}
