package com.vellara.app.hall.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.room.IRoomService;
import com.talrelin.miya.RouteContext;
import com.vellara.app.hall.hall.yule.fragment.bounty.HallBountyFragment;
import com.vellara.app.modules.hall.R;
import com.vellara.serviceapi.hall.HallService;
import com.vellara.serviceapi.hall.api.MainTabManager;
import com.vellara.app.room.RoomActivity;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.user.UserPagesTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * What the hall shows after login: the login's profile fetch (GetPlayerInfoList for the user's
 * own id) fills the user's profile from the server stand-in, with no failure toast over the hall.
 */
@RunWith(RobolectricTestRunner.class)
public class HallActivityTest extends UserPagesTest {

    @Test
    public void theLoginsProfileLoadsWithNoFailureToast() {
        loginAs("13800138501");
        IUserService users = ServiceLocator.get(IUserService.class);
        // Only the profile fetch's answer sets the online flag.
        waitUntil(() -> users.getUserSession().getMasterProfile().isOnline());
        drain();
        assertNotEquals("获取用户数据失败", toastText());
    }

    /**
     * The hall's float window spins its avatar without end; each turn asks for a frame, and
     * Robolectric would move the clock for each one, so idling never ended. Frames wait for the
     * clock, which the tests move.
     */
    @Before
    public void framesWaitForTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * A room entry an earlier test class began (a tapped room card) is cleared by a runnable on a
     * looper queue Robolectric has since emptied, so the room state would stay "entering" and no
     * other entry would start: it is cleared as that runnable would.
     */
    @Before
    public void noRoomEntryUnderWay() {
        ServiceLocator2.get(IRoomService.class).getRoomStateMgr().setState(0);
    }

    /**
     * The hall opened with a pending room enters that room; its bottom tabs switch the
     * page; a lost network shows the network bar, with its word.
     */
    @Test
    public void tabsSwitchTheNetworkBarShowsAndAPendingRoomIsEntered() throws Exception {
        long me = loginAs("13800138502");
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        RouteContext.useRunningApplication();
        try {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), HallActivity.class)
                    .putExtra("roomId", String.valueOf(me));
            ActivityController<HallActivity> screen = Robolectric.buildActivity(HallActivity.class, open).setup();
            HallActivity hall = screen.get();
            Robolectric.buildActivity(RoomActivity.class, started(RoomActivity.class)).setup();
            IRoomService rooms = ServiceLocator2.get(IRoomService.class);
            waitUntil(() -> rooms.getRoomSession().getEnterRoomRes() != null
                    && rooms.getRoomSession().getEnterRoomRes().roomId == me);
            // Back on the hall, the float window holds the room.
            screen.pause().resume();
            assertEquals(rooms.getRoomSession().getRoomBaseInfo().getRoomName(),
                    ((TextView) hall.findViewById(com.vellara.app.R.id.tv_float_name)).getText().toString());

            tapText(hall.findViewById(R.id.hbv_parent), "我的");
            drain();
            assertTrue(hall.getSupportFragmentManager().findFragmentByTag("person").isVisible());
            tapText(hall.findViewById(R.id.hbv_parent), "消息");
            drain();
            assertTrue(hall.getSupportFragmentManager().findFragmentByTag("message").isVisible());
            assertTrue(hall.getSupportFragmentManager().findFragmentByTag("person").isHidden());

            ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService("connectivity");
            for (int type = 0; type < 2; type++) {
                shadowOf(network).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                        NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
            }
            hall.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
            drain();
            assertEquals(View.VISIBLE, hall.findViewById(R.id.llt_network_state_show_hot).getVisibility());
            assertNotNull("the bar shows 网络不可用，请检查网络",
                    findText(hall.findViewById(R.id.llt_network_state_show_hot), "网络不可用，请检查网络"));
        } finally {
            RouteContext.restore();
        }
    }

    /**
     * The hall opened for a room, then opened again without one before that room's entry starts
     * (800 ms later): the room is still entered.
     */
    @Test
    public void aPendingRoomIsEnteredThoughTheHallOpensAgainWithoutOne() throws Exception {
        long me = loginAs("13800138504");
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        RouteContext.useRunningApplication();
        try {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), HallActivity.class)
                    .putExtra("roomId", String.valueOf(me));
            ActivityController<HallActivity> screen = Robolectric.buildActivity(HallActivity.class, open).setup();
            screen.newIntent(new Intent(RuntimeEnvironment.getApplication(), HallActivity.class));
            Robolectric.buildActivity(RoomActivity.class, started(RoomActivity.class)).setup();
            IRoomService rooms = ServiceLocator2.get(IRoomService.class);
            waitUntil(() -> rooms.getRoomSession().getEnterRoomRes() != null
                    && rooms.getRoomSession().getEnterRoomRes().roomId == me);
        } finally {
            RouteContext.restore();
        }
    }

    /**
     * The 赏金 tab shows the bounty page (HallBountyFragment) with its own navigation, home type 4:
     * 赏金赛 and the kinds of match under it, not the hall's 推荐.
     */
    @Test
    public void bountyTabShowsTheBountyPagesOwnNavigation() {
        loginAs("13800138503");
        // The server's main tabs (赏金 among them) are asked for at a start before the login; this
        // test's login skips that start, so it asks for them as that start does.
        MainTabManager tabs = ServiceLocator2.get(HallService.class).getMainTabManager();
        tabs.reqMainTabs();
        waitUntil(() -> tabs.getMainTabs() != null);
        HallActivity hall = Robolectric.buildActivity(HallActivity.class).setup().get();
        waitUntil(() -> findText(hall.findViewById(R.id.hbv_parent), "赏金") != null);
        tapText(hall.findViewById(R.id.hbv_parent), "赏金");
        drain();
        HallBountyFragment bounty = (HallBountyFragment) hall.getSupportFragmentManager().findFragmentByTag("bounty");
        assertEquals(4, bounty.getHomeType());
        waitUntil(() -> findText(bounty.requireView(), "赏金赛") != null);
        assertNotNull(findText(bounty.requireView(), "王者荣耀"));
        assertNull(findText(bounty.requireView(), "推荐"));
    }
}
