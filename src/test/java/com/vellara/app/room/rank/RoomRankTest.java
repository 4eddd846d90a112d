package com.vellara.app.room.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.proto.ChairMessages;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.IRoomVipDataManager;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.RoomStateMgr;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.UserSession;
import com.talrelin.miya.RouteContext;
import com.vellara.app.activitys.webview.XWebViewActivity;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.room.dialog.RoomVipCardDialog;
import com.vellara.app.room.activitys.activityentrance.RoomActivityBottomEntranceView;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.room.rank.personal.PersonalRankView;
import com.vellara.app.room.rank.personal.RoomPersonalRankItemView;
import com.vellara.app.room.user.RoomUserView;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.widgets.CommonLottieAnimationView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The room's rank lists. The room's hourly badge names the room's place this hour (none,
 * then first after a gift in it); tapping it opens the hourly list of rooms (the room first); the
 * online badge opens the rank sheet on the online list
 * (the user among those in the room); its charm list's week shows the receiver first with the
 * gift's worth and the user not listed, its prestige list the user first, with the gift's worth;
 * the anchor room's badge opens its personal rank list.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomRankTest extends UserPagesTest {

    @Test
    public void theRankSheetListsOnlineUsersAndTheRoomsCharmAndPrestige() throws Exception {
        // The hourly list counts the clock hour's gold: the gift below and the place asked after it
        // fall in one hour (a gift at 12:59 had left the list by the time it was asked at 13:00).
        long leftOfTheHour = 3_600_000 - System.currentTimeMillis() % 3_600_000;
        if (leftOfTheHour < 180_000) {
            Thread.sleep(leftOfTheHour);
        }
        long receiver = phoneLogin("13900001111").accountId;
        long me = loginAs("13900001112");
        RoomActivity room = enterOwnRoom(me);
        RoomHourRankView badge = find(room.getWindow().getDecorView(), RoomHourRankView.class);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE && badge.findViewById(R.id.hourRoomRank).getVisibility() == View.VISIBLE);
        assertEquals("小时榜", text(badge, R.id.hourRoomRank));
        // Each answer moves the refresh still pending: however many answers come, one ask follows.
        ChairMessages.GetMyRoomRankingHourRsp again = new ChairMessages.GetMyRoomRankingHourRsp();
        again.interval = 60;
        CoreEventBus.post(new RoomEvent.GetMyRoomRankingHour(again, true));
        CoreEventBus.post(new RoomEvent.GetMyRoomRankingHour(again, true));
        int refreshes = 0;
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            Runnable task = m.getCallback();
            if (task != null && task.getClass().getEnclosingClass() == RoomHourRankView.class && ReflectionHelpers.getField(task, "this$0") == badge) refreshes++;
        }
        assertEquals(1, refreshes);
        ServiceLocator.get(IGiftService.class).sendGift(receiver, 3, 1, "", 0);
        waitUntil(() -> server.wallet(receiver)[1] == 100);
        // The badge asks again after the server's interval: the room is now first this hour.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitUntil(() -> badge.findViewById(R.id.hourRoomRankLayout).getVisibility() == View.VISIBLE);
        RecyclerView lines = (RecyclerView) ((ViewGroup) badge.findViewById(R.id.vp_rank_hour_view)).getChildAt(0);
        assertEquals("小时榜 第1名", ((TextView) lines.getChildAt(0)).getText().toString());

        // The badge opens the hourly list of rooms: the room first, as the room's own row below says.
        badge.performClick();
        drain();
        View hourList = room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HourRankListFragment).findFirst().get().getView();
        RecyclerView rooms = hourList.findViewById(R.id.list);
        waitUntil(() -> rooms.getAdapter().getItemCount() == 1 && rooms.getChildCount() == 1);
        String name = ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomName();
        assertEquals(name, text(rooms.getChildAt(0), R.id.name));
        assertEquals("小时榜TOP1", text(rooms.getChildAt(0), R.id.tvScore));
        assertEquals("小时榜TOP1", text(hourList.findViewById(R.id.rankItem), R.id.tvScore));

        // The online badge opens the rank sheet.
        find(room.getWindow().getDecorView(), RoomRankIconView.class).performClick();
        drain();
        View sheet = room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RankDialogFragment).map(f -> ((RankDialogFragment) f).getDialog()).findFirst().get().getWindow().getDecorView();
        ListView online = find(sheet, RoomUserView.class).mUserListview;
        waitUntil(() -> online.getAdapter() != null && online.getAdapter().getCount() == 1);

        ViewPager pages = find(sheet, ViewPager.class);
        pages.setCurrentItem(1);
        drain();
        RoomCharmRankView charm = find(sheet, RoomCharmRankView.class);
        charm.findViewById(R.id.week_text).performClick();
        waitUntil(() -> "100".equals(text(charm.findViewById(R.id.rank_one), R.id.tv_value)));
        assertEquals(View.VISIBLE, charm.findViewById(R.id.rankIndexDes).getVisibility());

        pages.setCurrentItem(2);
        drain();
        RoomPrestigeRankView prestige = find(sheet, RoomPrestigeRankView.class);
        waitUntil(() -> "1".equals(text(prestige, R.id.rankIndex)));
        assertEquals("100", text(prestige.findViewById(R.id.rank_one), R.id.tv_value));
    }

    /**
     * An activity that rooms sign up for shows in the room's entrance with the room's place and
     * the gold given in it since the activity began (asked again after a gift); a tap opens its page.
     */
    @Test
    public void theActivityEntranceShowsTheRoomsPlaceInTheActivity() throws Exception {
        System.setProperty("stubserver.entrances", "周年庆典|https://localhost/anniversary|1");
        try {
            long receiver = phoneLogin("13900001113").accountId;
            long me = loginAs("13900001114");
            RoomActivity room = enterOwnRoom(me);
            View entrance = find(room.getWindow().getDecorView(), RoomActivityBottomEntranceView.class);
            waitUntil(() -> entrance.getVisibility() == View.VISIBLE && "无排名".equals(text(entrance, R.id.tv_room_rank)));
            ServiceLocator.get(IGiftService.class).sendGift(receiver, 3, 1, "", 0);
            waitUntil(() -> "排名 1".equals(text(entrance, R.id.tv_room_rank)));
            assertEquals("积分 100", text(entrance, R.id.tv_room_credits));

            long now = SystemClock.uptimeMillis();
            entrance.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            entrance.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
            // The route passes ARouter's interceptors (on its pool) before the page starts.
            AtomicReference<Intent> page = new AtomicReference<>();
            waitUntil(() -> {
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && XWebViewActivity.class.getName().equals(next.getComponent().getClassName())) page.set(next);
                return page.get() != null;
            });
            assertEquals("https://localhost/anniversary", page.get().getStringExtra("url"));
        } finally {
            System.clearProperty("stubserver.entrances");
        }
    }

    /**
     * The anchor room's rank badge opens its personal rank list: those who gave in the room, the
     * user first after a gift, with the gift's worth.
     */
    @Test
    public void theAnchorRoomsBadgeOpensItsPersonalRankList() throws Exception {
        loginAs("13900001115");
        RoomActivity room = enterOwnRoom(90001);
        waitUntil(() -> find(room.getWindow().getDecorView(), PersonalRankView.class) != null);
        ServiceLocator.get(IGiftService.class).sendGift(90001, 3, 1, "", 0);
        waitUntil(() -> server.wallet(90001)[1] == 100);

        find(room.getWindow().getDecorView(), PersonalRankView.class).performClick();
        drain();
        RoomPersonalRankItemView own = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RoomPersonalRankItemView.class);
        waitUntil(() -> "1".equals(text(own, R.id.rankIndex)));
        assertEquals("100", text(own, R.id.value));
    }

    /**
     * A room VIP's badge in the online list opens his VIP card, playing the card animation of his
     * level that the VIP config names (fetched once the hall has loaded).
     */
    @Test
    public void theOnlineListsVipBadgeOpensTheVipsCard() throws Exception {
        long me = loginAs("13900001116");
        System.setProperty("stubserver.vips", me + ":3");
        IRoomVipDataManager cards = ServiceLocator.get(IGiftService.class).getRoomVipCardDataManager();
        try {
            cards.onHallModeDataLoadComplete();
            waitUntil(() -> cards.getRoomVipCardRes(3) != null);
            RoomActivity room = enterOwnRoom(me);
            waitUntil(() -> ServiceLocator.get(IRoomService.class).getRoomSession().getUserListInfo().isRoomVip(me));
            find(room.getWindow().getDecorView(), RoomRankIconView.class).performClick();
            drain();
            View sheet = room.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof RankDialogFragment).map(f -> ((RankDialogFragment) f).getDialog()).findFirst().get().getWindow().getDecorView();
            ListView online = find(sheet, RoomUserView.class).mUserListview;
            waitUntil(() -> online.getChildCount() == 1);
            View badge = online.getChildAt(0).findViewById(R.id.iv_room_vip);
            assertEquals(View.VISIBLE, badge.getVisibility());
            // The card loops without end, each turn asking for a frame: frames wait for the clock,
            // which the waits move (as in HallActivityTest).
            ShadowChoreographer.setPaused(true);
            badge.performClick();
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RoomVipCardDialog && ((CommonLottieAnimationView)
                    ShadowDialog.getLatestDialog().findViewById(R.id.lottieView)).getComposition() != null);
        } finally {
            System.clearProperty("stubserver.vips");
            // The cards fetched are let go: a card another class shows plays nothing, as before.
            cards.downloadConfigResource(1, new room.proto.RoomVipMessages.ResInfo[0]);
        }
    }

    private RoomActivity room;

    private RoomActivity enterOwnRoom(long me) throws Exception {
        RouteContext.useRunningApplication();
        ServiceLocator.get(RoomEntryNavigator.class).enterRoom(me, false, null, 0);
        room = Robolectric.buildActivity(RoomActivity.class, started(RoomActivity.class)).setup().get();
        // The activity stack follows the first test's Application only (as in the other tests).
        if (BaseApp.gStack.getTopActivity() != room) BaseApp.gStack.onActivityCreated(room, null);
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        waitUntil(() -> rooms.getRoomSession().getEnterRoomRes() != null
                && rooms.getRoomSession().getEnterRoomRes().roomId == me);
        return room;
    }

    @After
    public void logout() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RoomStateMgr.ROOM_STATE_CLEAR_DURATION));
        RouteContext.restore();
        ((UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("");
    }

    private static String text(View root, int id) {
        assertNotNull(root);
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
