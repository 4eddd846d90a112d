package com.vellara.app.hall.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.room.IRoomService;
import com.talrelin.miya.RouteContext;
import com.vellara.app.hall.friend.MakeFriendActivity;
import com.vellara.app.hall.hall.submore.YuleMoreActivity;
import com.vellara.app.hall.hall.submore.YuleMoreNearbyActivity;
import com.vellara.app.hall.hall.submore.order.YuleOrderActivity;
import com.vellara.app.hall.hall.yule.fragment.HallMainFragment;
import com.vellara.app.hall.hall.yule.fragment.SecondaryHallFragment;
import com.vellara.app.hall.hall.yule.fragment.bounty.BountySubNavAdapter;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.user.ui.mewo.zone.MyZoneActivity;
import com.vellara.app.user.UserPagesTest;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import app.proto.ChairMessages;
import proto.nano.uauth.GetLoginWithPhoneSmsResponse;
import com.garradex.miya.service.im.bean.FriendBean;
import com.vellara.app.hall.hall.yule.customview.orderVoice.HallOrderVoicePlayManager;
import com.vellara.app.hall.hall.yule.customview.orderVoice.SkillVoiceView;
import com.dalvenix.core.ui.baseview.SupportActivity;
import org.robolectric.android.controller.ActivityController;
import com.vellara.serviceapi.hall.event.HallEvents;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import proto.hall.HallBeans;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The hall's main page (the "ent" tab, as HallActivity adds it): its navigation tabs come from the
 * server stand-in and switch its pages; on the first entry the hall guide lies over it until
 * closed, and not again; the recommended page shows the server's rooms as cards (the holders
 * HallViewHolderRegistry gives for the card styles), and a tap on a room card enters that room;
 * the hot rooms card's "more" opens the card's own page with all the rooms. The second-level hall
 * (HallRoomActivity's page, the "anotherhome" link) shows the same tabs and cards.
 */
@RunWith(RobolectricTestRunner.class)
public class HallMainFragmentTest extends UserPagesTest {

    @Test
    public void navigationTabsFromTheServerSwitchThePages() {
        loginAs("13800138401");
        FragmentActivity host = openHall();
        ViewPager pager = host.findViewById(com.qualara.module.hallpage.hallimpl.R.id.hall_view_pager);
        assertEquals(5, pager.getAdapter().getCount());
        find(host.getWindow().getDecorView(), "交友").performClick();
        drain();
        assertEquals(1, pager.getCurrentItem());
        find(host.getWindow().getDecorView(), "娱乐").performClick();
        drain();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void hallGuideShowsOnceUntilClosed() {
        loginAs("13800138402");
        FragmentActivity host = openHall();
        View next = find(host.getWindow().getDecorView(), "知道了");
        assertNotNull("the guide on the first entry", next);
        // The hall's guide, then the second-level page's over it.
        for (; next != null; next = find(host.getWindow().getDecorView(), "知道了")) {
            next.performClick();
            drain();
        }
        assertNull(find(host.getWindow().getDecorView(), "知道了"));
        FragmentActivity again = openHall();
        assertNull("shown once", find(again.getWindow().getDecorView(), "知道了"));
    }

    @Test
    public void roomCardsShowAndATapEntersTheRoom() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
        try {
            loginAs("13800138403");
            waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
            FragmentActivity host = openHall();
            View page = host.getWindow().getDecorView();
            waitUntil(() -> find(page, "热门房间") != null && find(page, "派单房") != null);
            View card = find(page, "派单房");
            while (!card.isClickable()) card = (View) card.getParent();
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            card.performClick();
            waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(RoomActivity.class.getName(), started.getComponent().getClassName());
        } finally {
            RouteContext.restore();
        }
    }

    /**
     * A card made by a card factory (HallCardGridPlayer3PFactory, style 3) shows the server's room
     * hosts; a tap on a host follows the host into the room (the server finds it).
     */
    @Test
    public void factoryCardShowsTheRoomHostsAndATapFollowsTheHost() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
        try {
            loginAs("13800138406");
            waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
            FragmentActivity host = openHall();
            View page = host.getWindow().getDecorView();
            find(page, "娱乐").performClick();
            waitUntil(() -> find(page, "房主") != null);
            View hosts = find(page, "房主");
            while (!hosts.isClickable()) hosts = (View) hosts.getParent();
            hosts.performClick();
            waitUntil(() -> find(page, "热门房主") != null);
            View card = find(page, "热门房主");
            while (find(card, "派单房主持") == null) card = (View) card.getParent();
            assertNull("the hosts card holds the host, not the tab's other cards", find(card, "房间里的人"));
            View hostItem = find(card, "派单房主持");
            while (!hostItem.isClickable()) hostItem = (View) hostItem.getParent();
            // A room entered by an earlier test leaves the room state busy: its 2 s clear went with that test's looper.
            ServiceLocator2.get(IRoomService.class).getRoomStateMgr().setState(0);
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            hostItem.performClick();
            waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(RoomActivity.class.getName(), started.getComponent().getClassName());
        } finally {
            RouteContext.restore();
        }
    }

    @Test
    public void hotRoomsMoreOpensTheCardWithEveryRoom() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
        try {
            loginAs("13800138404");
            FragmentActivity host = openHall();
            View page = host.getWindow().getDecorView();
            waitUntil(() -> cardLabel(page, "热门房间") != null);
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            View card = cardLabel(page, "热门房间");
            while (find(card, "更多") == null) card = (View) card.getParent();
            View more = find(card, "更多");
            while (!more.isClickable()) more = (View) more.getParent();
            more.performClick();
            waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(YuleMoreActivity.class.getName(), started.getComponent().getClassName());
            YuleMoreActivity morePage = Robolectric.buildActivity(YuleMoreActivity.class, started).setup().get();
            View list = morePage.getWindow().getDecorView();
            // The hall card shows six rooms; its page numbers the seventh too.
            waitUntil(() -> find(list, "7") != null);
            assertEquals("热门房间", ((TextView) morePage.findViewById(com.vellara.app.R.id.txtTitle)).getText().toString());
        } finally {
            RouteContext.restore();
        }
    }

    @Test
    public void orderCardMoreListsThePlayersAsFiltered() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
        try {
            loginAs("13800138406");
            server.certify(90002, 1);
            // The "交友" tab's order card shows the player's skill at its price; its "more" opens the order list.
            FragmentActivity host = openHall();
            View page = host.getWindow().getDecorView();
            find(page, "交友").performClick();
            waitUntil(() -> find(page, "/局") != null);
            View card = find(page, "陪玩");
            while (find(card, "更多") == null) card = (View) card.getParent();
            View more = find(card, "更多");
            while (!more.isClickable()) more = (View) more.getParent();
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            more.performClick();
            waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            YuleOrderActivity orders = Robolectric.buildActivity(YuleOrderActivity.class, started).setup().get();
            View list = orders.getWindow().getDecorView();
            waitUntil(() -> find(list, "派单房主持") != null);
            // A further page: the card came whole, so the list ends there.
            ((com.scwang.smartrefresh.layout.SmartRefreshLayout) orders.findViewById(com.vellara.app.modules.hall.R.id.refreshLayout)).autoLoadMore();
            waitUntil(() -> find(list, "没有更多了") != null);
            assertNotNull(find(list, "派单房主持"));
            // "Boys only": the filter travels in the card's request and the server answers no one.
            orders.findViewById(com.vellara.app.modules.hall.R.id.ivFilter).performClick();
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            find(popup, "只看男生").performClick();
            waitUntil(() -> find(list, "暂时没有人接单") != null);
            assertNull(find(list, "派单房主持"));
        } finally {
            RouteContext.restore();
        }
    }

    /** The home_order_more link opens the order list without a card: the list closes, and nothing fails. */
    @Test
    public void theOrderListWithoutItsCardCloses() {
        loginAs("13991000590");
        YuleOrderActivity orders = Robolectric.buildActivity(YuleOrderActivity.class).setup().get();
        assertTrue(orders.isFinishing());
    }

    @Test
    public void friendsMoreOpensTheBroadcastsAndOneSentShows() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
        try {
            loginAs("13800138407");
            FragmentActivity host = openHall();
            View page = host.getWindow().getDecorView();
            find(page, "交友").performClick();
            waitUntil(() -> cardLabel(page, "交友") != null);
            // The 交友 card's "more" opens the make-friends screen.
            View card = cardLabel(page, "交友");
            while (find(card, "更多") == null) card = (View) card.getParent();
            View more = find(card, "更多");
            while (!more.isClickable()) more = (View) more.getParent();
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            more.performClick();
            waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MakeFriendActivity.class.getName(), started.getComponent().getClassName());
            MakeFriendActivity friends = Robolectric.buildActivity(MakeFriendActivity.class, started).setup().get();
            // A broadcast sent: the server answers the wait before the next one, which the send button counts down.
            ((EditText) friends.findViewById(com.vellara.app.modules.hall.R.id.friend_text)).setText("周末一起开黑");
            friends.findViewById(com.vellara.app.modules.hall.R.id.friend_send).performClick();
            TextView send = friends.findViewById(com.vellara.app.modules.hall.R.id.friend_send);
            waitUntil(() -> send.getText().toString().endsWith("s"));
            // The server tells everyone online of it (push 203004), and the list shows it at once.
            View list = friends.getWindow().getDecorView();
            waitUntil(() -> find(list, "周末一起开黑") != null);
        } finally {
            RouteContext.restore();
        }
    }


    /** The 交友 tab's 交友广播 card shows a broadcast's text and name whole in its rows. */
    @Test
    public void theBroadcastCardShowsEachBroadcastsTextAndName() throws Exception {
        ChairMessages.UserSpeakReq speak = new ChairMessages.UserSpeakReq();
        speak.content = "今晚一起上分";
        GetLoginWithPhoneSmsResponse speaker = phoneLogin("13800059190");
        callAs(speaker.key, "room.RoomExtObj", "UserSpeak", speak);
        loginAs("13800059191");
        // The rows bind only under the hall (the app's top screen); its float window's frames wait for the clock.
        ShadowChoreographer.setPaused(true);
        HallActivity hall = Robolectric.buildActivity(HallActivity.class).setup().get();
        BaseApp.gStack.onActivityCreated(hall, null);
        View page = hall.getWindow().getDecorView();
        waitUntil(() -> find(page, "交友") != null);
        find(page, "交友").performClick();
        waitUntil(() -> find(page, "今晚一起上分") != null && find(page, "user" + speaker.accountId) != null);
        drain();
        for (String shown : new String[]{"今晚一起上分", "user" + speaker.accountId}) {
            View text = find(page, shown);
            View list = text;
            while (!(list instanceof com.vellara.app.widgets.recyclerview.LoopScrollRecyclerView)) list = (View) list.getParent();
            int[] at = new int[2];
            int[] listAt = new int[2];
            text.getLocationInWindow(at);
            list.getLocationInWindow(listAt);
            assertTrue(shown, text.getHeight() > 0 && at[1] + text.getHeight() <= listAt[1] + list.getHeight());
        }
    }

    @Test
    public void secondLevelHallShowsTheServersTabsAndCards() {
        loginAs("13800138405");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SecondaryHallFragment.newInstance(1, 0)).commitNow();
        View page = host.getWindow().getDecorView();
        waitUntil(() -> find(page, "热门房间") != null);
        assertNotNull(find(page, "交友"));
        assertNotNull(find(page, "快捷入口"));
    }

    /**
     * The bounty page (HallBountyFragment, as the 赏金 tab opens it: home type 4) shows under its
     * 赏金赛 tab the kinds of match as second-level navs, each a page of BountySubNavAdapter's with
     * the user's bounty and tickets and that kind's matches; a tap on a match opens its page
     * (Flutter page 9) for that match.
     */
    @Test
    public void bountyPageListsEachKindsMatchesAndATapOpensOne() {
        loginAs("13800138409");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The page a match opens goes over the app's top screen.
        com.dalvenix.core.app.BaseApp.gStack.onActivityCreated(host, null);
        Fragment bounty = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build(com.vellara.serviceapi.hall.HallDyServiceApi.HALL_BOUNTY_FRAGMENT).withInt("home_type", 4).navigation(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bounty, "bounty").commitNow();
        View page = host.getWindow().getDecorView();
        waitUntil(() -> find(page, "和平精英") != null);
        ViewPager subNavs = page.findViewById(com.qualara.module.hallpage.hallimpl.R.id.hall_sub_nav_viewpager);
        assertTrue(subNavs.getAdapter() instanceof BountySubNavAdapter);
        View tab = find(page, "和平精英");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        waitUntil(() -> subNavs.getCurrentItem() == 1 && find(page, "赏金赛2") != null && find(page, "0张") != null);
        View match = find(page, "赏金赛2");
        while (!match.isClickable()) match = (View) match.getParent();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        match.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("flutter://9", started.getStringExtra("url"));
        assertEquals(2L, ((java.util.Map<?, ?>) started.getSerializableExtra("url_param")).get("bountyid"));
    }

    /** The 推荐 tab's nav card (HallCardListNavFactory): its first entry opens the rank page by its link. */
    @Test
    public void navCardEntryOpensItsPage() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
        try {
            loginAs("13800138408");
            FragmentActivity host = openHall();
            View page = host.getWindow().getDecorView();
            waitUntil(() -> find(page, "快捷入口") != null);
            View card = find(page, "快捷入口");
            while (card.findViewById(com.vellara.app.modules.hall.R.id.ivBg) == null) card = (View) card.getParent();
            View entry = card.findViewById(com.vellara.app.modules.hall.R.id.ivBg);
            while (!entry.isClickable()) entry = (View) entry.getParent();
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            entry.performClick();
            waitUntil(() -> {
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started != null && com.vellara.app.hall.rank.RankActivity.class.getName().equals(started.getComponent().getClassName());
            });
        } finally {
            RouteContext.restore();
        }
    }

    /**
     * The nav card's third entry, 附近的人 (the link home_near_more), opens the people nearby, as the server lists
     * them, in the nearby card's rows; a row opens the user's zone.
     */
    @Test
    public void nearbyEntryListsThePeopleAndARowOpensTheZone() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
        try {
            loginAs("13800138412");
            FragmentActivity host = openHall();
            View page = host.getWindow().getDecorView();
            waitUntil(() -> find(page, "快捷入口") != null);
            View card = find(page, "快捷入口");
            while (card.findViewById(com.qualara.module.hallpage.hallimpl.R.id.hall_card_rv) == null) card = (View) card.getParent();
            View entry = ((ViewGroup) card.findViewById(com.qualara.module.hallpage.hallimpl.R.id.hall_card_rv)).getChildAt(2);
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            entry.performClick();
            AtomicReference<Intent> nearby = new AtomicReference<>();
            waitUntil(() -> {
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (started != null && YuleMoreNearbyActivity.class.getName().equals(started.getComponent().getClassName())) nearby.set(started);
                return nearby.get() != null;
            });
            YuleMoreNearbyActivity people = Robolectric.buildActivity(YuleMoreNearbyActivity.class, nearby.get()).setup().get();
            waitUntil(() -> people.findViewById(com.vellara.app.modules.hall.R.id.hall_card_user_rl) != null);
            people.findViewById(com.vellara.app.modules.hall.R.id.hall_card_user_rl).performClick();
            waitUntil(() -> {
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started != null && MyZoneActivity.class.getName().equals(started.getComponent().getClassName());
            });
        } finally {
            RouteContext.restore();
        }
    }

    /**
     * The recommended tab's load more ends with 没有更多了; a refresh starts the list again, and a
     * load more after it asks the server for the next cards once more (here none: 没有更多了 again).
     */
    @Test
    public void loadMoreRunsAgainAfterTheListsEndAndARefresh() {
        loginAs("13800138412");
        View page = openHall().getWindow().getDecorView();
        waitUntil(() -> cardLabel(page, "热门房间") != null);
        View view = cardLabel(page, "热门房间");
        while (!(view instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout)) view = (View) view.getParent();
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) view;
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> {
            scrollToEnd(refresh);
            return find(refresh, "没有更多了") != null;
        });
        refresh.autoRefresh();
        waitUntil(() -> refresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None && find(refresh, "没有更多了") == null);
        assertTrue("load more after a refresh", refresh.autoLoadMore());
        waitUntil(() -> {
            scrollToEnd(refresh);
            return find(refresh, "没有更多了") != null;
        });
    }

    /** The recommended tab's slide card shows the server's rooms, one over another; a tap on the top one enters it. */
    @Test
    public void theSlideCardsTopRoomIsEnteredByATap() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
        try {
            loginAs("13800138404");
            waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
            View page = openHall().getWindow().getDecorView();
            waitUntil(() -> {
                scrollToEnd(page);
                View slide = page.findViewById(com.vellara.app.modules.hall.R.id.hall_card_room_slide_view);
                return slide != null && slide.getVisibility() == View.VISIBLE;
            });
            ViewGroup slide = page.findViewById(com.vellara.app.modules.hall.R.id.hall_card_room_slide_view);
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            slide.getChildAt(1).performClick();
            started(RoomActivity.class);
        } finally {
            RouteContext.restore();
            // The entry the tap began is not let finish (the room screen is not opened here): it
            // is cleared as its runnable would, so the next test's tap enters again.
            ServiceLocator2.get(IRoomService.class).getRoomStateMgr().setState(0);
        }
    }

    /**
     * The 精选 tab's cards are built by the further card factories, each under the style the
     * server gives: the quick enter card counts who is in the rooms, the room matrix names the
     * rooms, and the tab goes on to the broadcasts, the links, the nearby card, the pairs, the
     * activities and the order players.
     */
    @Test
    public void featuredTabShowsTheServersCardsByTheirFactories() {
        loginAs("13800138411");
        server.certify(90002, 1);
        FragmentActivity host = openHall();
        View page = host.getWindow().getDecorView();
        // Tab by tab, as a finger goes: the pager makes the next page before it is shown.
        find(page, "赏金赛").performClick();
        drain();
        find(page, "精选").performClick();
        waitUntil(() -> cardLabel(page, "房间矩阵") != null);
        assertNotNull(cardLabel(page, "快速进房"));
        View matrix = cardLabel(page, "房间矩阵");
        while (find(matrix, "派单房") == null) matrix = (View) matrix.getParent();
        assertNull("the matrix holds the rooms, not the tab's other cards", cardLabel(matrix, "快速进房"));
        scrollToEnd(page);
        waitUntil(() -> cardLabel(page, "陪玩轮播") != null);
        View tab = cardLabel(page, "陪玩轮播");
        while (!(tab instanceof androidx.recyclerview.widget.RecyclerView)) tab = (View) tab.getParent();
        androidx.recyclerview.widget.RecyclerView cards = (androidx.recyclerview.widget.RecyclerView) tab;
        scrollBackTo(cards, page, "大神推荐");
        // The order lists, plain and rotating, each show the player with his skill's price.
        for (String title : new String[]{"陪玩列表", "陪玩轮播"}) {
            scrollBackTo(cards, page, title);
            View list = cardLabel(page, title);
            while (find(list, "派单房主持") == null) list = (View) list.getParent();
            assertNull(title + " holds its own rows", cardLabel(list, "大神推荐"));
            assertNotNull(title, find(list, "/局"));
        }
    }

    /** Scrolls the tab's list back from its end, a card at a time, until the card so named shows. */
    private void scrollBackTo(androidx.recyclerview.widget.RecyclerView list, View page, String title) {
        for (int i = list.getAdapter().getItemCount() - 1; i >= 0 && cardLabel(page, title) == null; i--) {
            list.scrollToPosition(i);
            drain();
        }
        assertNotNull(title, cardLabel(page, title));
    }

    private static void scrollToEnd(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) view).getAdapter() != null) {
            ((androidx.recyclerview.widget.RecyclerView) view).scrollToPosition(((androidx.recyclerview.widget.RecyclerView) view).getAdapter().getItemCount() - 1);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scrollToEnd(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * The hall's order voice strip (OrderVoiceView in the page's voice container): an order card's
     * play request plays the player's voice with his head shown, a tap on the strip opens the chat
     * with him, and the card's stop request stops the voice and hides the strip.
     */
    @Test
    public void anOrderCardsVoicePlaysOnTheVoiceStrip() throws ReflectiveOperationException {
        loginAs("13800138409");
        FragmentActivity host = openHall();
        View strip = ((ViewGroup) host.findViewById(com.talrelin.miya.R.id.flt_hallpage_voice_container)).getChildAt(0);
        assertEquals(View.GONE, strip.getVisibility());
        HallBeans.HallCardItemBean player = new HallBeans.HallCardItemBean();
        player.playerId = 90002;
        player.name = "小七";
        player.iconUrl = "";
        HallBeans.OrderInfo order = new HallBeans.OrderInfo();
        order.voiceUrl = "https://localhost/voice/90002.aac";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(order.voiceUrl), new ShadowMediaPlayer.MediaInfo(5000, 0));

        CoreEventBus.post(new HallEvents.PlayVoiceEvent("", "order-card", player, order));
        drain();
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals("order-card", HallOrderVoicePlayManager.getInstance().getSourceIdentify());
        RouteContext.useRunningApplication();
        try {
            strip.performClick();
            AtomicReference<Intent> chat = new AtomicReference<>();
            waitUntil(() -> {
                Intent next;
                while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    if (next.getComponent().getClassName().endsWith(".ChatActivity")) chat.set(next);
                }
                return chat.get() != null;
            });
            assertEquals(90002, ((FriendBean.SimpleBean) chat.get().getSerializableExtra("FriendBean")).getId());
        } finally {
            RouteContext.restore();
        }

        CoreEventBus.post(new HallEvents.StopVoiceEvent(order.voiceUrl));
        drain();
        assertEquals(View.GONE, strip.getVisibility());
        assertNull(HallOrderVoicePlayManager.getInstance().getPlayUrl());
    }

    /**
     * An order card's voice (SkillVoiceView) goes on while its page is away, and back on the page
     * the card still shows it playing, so a tap stops it.
     */
    @Test
    public void aCardsVoiceGoesOnWhileItsPageIsAway() {
        loginAs("13800138412");
        String url = "https://localhost/voice/90003.aac";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ActivityController<Host> page = Robolectric.buildActivity(Host.class).setup();
        if (BaseApp.gStack.getTopActivity() != page.get()) BaseApp.gStack.onActivityCreated(page.get(), null);
        SkillVoiceView voice = new SkillVoiceView(page.get());
        page.get().setContentView(voice);
        voice.setVoiceData(url, 5);
        voice.performClick();
        drain();
        assertEquals(url, HallOrderVoicePlayManager.getInstance().getPlayUrl());

        page.pause().stop().start().resume();
        drain();
        assertEquals(url, HallOrderVoicePlayManager.getInstance().getPlayUrl());
        assertNull("the card shows it playing", voice.getVoiceLottieView().getBackground());
        voice.performClick();
        drain();
        assertNull(HallOrderVoicePlayManager.getInstance().getPlayUrl());
        assertNotNull(voice.getVoiceLottieView().getBackground());
    }

    /** A page of the app's own kind, whose lifecycle reaches the views on it. */
    public static class Host extends SupportActivity {
    }

    private FragmentActivity openHall() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HallMainFragment.newInstance(0, 0), "ent").commitNow();
        drain();
        return host;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The title of the hall card so named (a tab may show the same word). */
    private static View cardLabel(View view, String text) {
        if (view.getId() == com.qualara.module.hallpage.hallimpl.R.id.hall_card_label_tv && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = cardLabel(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
