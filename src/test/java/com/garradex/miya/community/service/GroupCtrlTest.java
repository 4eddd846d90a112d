/*
 * Drives GroupCtrl against a local test server under Robolectric and checks each call through the
 * event it posts on the core event bus. Each test logs a user in by putting the token from
 * AppServer.phoneLogin on the session, then calls the controller. After each call, await takes the
 * matching event out of the events list that onEvent fills. The server is started once for the
 * class and stopped once after it. Around each test the link is closed, the token cleared and this
 * instance registered, and the reverse happens afterwards. A user must call spendToLevelOne before
 * creating a group.
 */
package com.garradex.miya.community.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.connect.ConnectManager;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.stubserver.AppServer;
import com.dalvenix.stubserver.StubServer;
import com.garradex.miya.community.event.CommunityEvent;
import com.garradex.miya.service.gift.IGiftEvent;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.user.event.EventToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Groups through the community group controller and the server stand-in: a user creates a group,
 * another joins, collects and leaves it; the owner can't leave.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupCtrlTest {
    /**
     * Static and shared by both tests, so each login uses its own phone number to get a distinct
     * user.
     */
    private static StubServer server;
    /**
     * A synchronized list, because onEvent adds to it while await scans it; await iterates only
     * inside synchronized (events), which such a list needs for iteration.
     */
    private final List<Object> events = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once; phoneLogin is given this server so users are created on it.
        server = AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void listen() {
        // A long link an earlier test left open would carry the calls to that test's server.
        AppServer.closeLink();
        // Starts every test logged out, whatever token the previous test left.
        ConnectManager.getInstance().getSession().setToken("");
        // From here on, onEvent records what the bus delivers to this instance; its Object
        // parameter lets one method collect events of every type awaited below.
        CoreEventBus.register(this);
    }

    @After
    public void stopListening() {
        // Unregistered first so nothing more is collected, then logged out for the next test.
        CoreEventBus.unregister(this);
        ConnectManager.getInstance().getSession().setToken("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        // Only records the event; matching and removal happen in await.
        events.add(event);
    }

    @Test
    public void aGroupIsCreatedJoinedCollectedAndLeft() {
        // The first user, who becomes the owner.
        ConnectManager.getInstance().getSession().setToken(AppServer.phoneLogin(server, "13900000031").token);
        // Must come before creation, which needs wealth level 1.
        spendToLevelOne();
        GroupCtrl ctrl = new GroupCtrl();
        ctrl.creatGroupOrUpdataGroup("http://127.0.0.1/g.png", "夜猫子", "一起熬夜", 0);
        // The create event carries the new group's id, which every later call uses.
        CommunityEvent.CreatOrUpdataGroupEvent created = await(CommunityEvent.CreatOrUpdataGroupEvent.class);
        assertTrue(created.isSuccess());
        long groupId = created.getGroupId();

        // The same controller now acts as the second user through the swapped session token.
        ConnectManager.getInstance().getSession().setToken(AppServer.phoneLogin(server, "13900000032").token);
        ctrl.immediateJoinGroup(groupId);
        // The join is answered with a toast event, not a group event, so that is what is awaited.
        await(EventToast.ToastMsg.class);
        ctrl.getGroupMemberList(groupId, 0);
        // Owner plus joiner: 2 members.
        assertEquals(2, await(CommunityEvent.GetGroupMembersEvent.class).getGroupMembers().members.length);
        ctrl.getGroupInfo(groupId);
        assertEquals("夜猫子", await(CommunityEvent.GetGroupInfoEvent.class).getGroupInfo().name);

        ctrl.collectGroup(groupId, 0);
        assertTrue(await(CommunityEvent.CollectGroupEvent.class).isSuccess());
        ctrl.getPlayerGroupList(2, 0, 0);
        // One entry, the group this user has just collected.
        assertEquals(1, await(CommunityEvent.GetPlayerGroupListEvent.class).getMyGroupList().item.length);

        ctrl.leaveGroup(groupId, 0, 0);
        assertTrue(await(CommunityEvent.LeaveGroupEvent.class).isSuccess());
        ctrl.getGroupMemberList(groupId, 0);
        // After the joiner leaves, only the owner is left: 2 drops to 1.
        assertEquals(1, await(CommunityEvent.GetGroupMembersEvent.class).getGroupMembers().members.length);
    }

    @Test
    public void theOwnerCannotLeaveTheGroup() {
        ConnectManager.getInstance().getSession().setToken(AppServer.phoneLogin(server, "13900000033").token);
        // This owner also needs level 1 to create a group.
        spendToLevelOne();
        GroupCtrl ctrl = new GroupCtrl();
        ctrl.creatGroupOrUpdataGroup("http://127.0.0.1/g.png", "早起", "", 0);
        long groupId = await(CommunityEvent.CreatOrUpdataGroupEvent.class).getGroupId();
        ctrl.leaveGroup(groupId, 0, 0);
        CommunityEvent.LeaveGroupEvent left = await(CommunityEvent.LeaveGroupEvent.class);
        // The owner's leave fails and carries this message instead.
        assertFalse(left.isSuccess());
        assertEquals("社长不能退出社团", left.getErrorMsg());
    }

    /** Ten 爱心 to 90002, all a new user's gold: wealth level 1, which creating a group takes. */
    private void spendToLevelOne() {
        ServiceLocator.get(IGiftService.class).sendGift(90002, 3, 10, "", 0);
        // Awaiting the send result means the level is reached before the caller goes on to create.
        await(IGiftEvent.GiftSendResultEvent.class);
    }

    /**
     * Scans up to 1000 times. Each pass looks under the list's lock for the first event of the
     * given type, removes it and returns it. Events of other types stay in the list for later
     * awaits. If none matches, the server is idled and the scan repeats, and after 1000 empty
     * passes the test fails, naming the type.
     */
    private <T> T await(Class<T> type) {
        for (int i = 0; i < 1000; i++) {
            synchronized (events) {
                for (Object event : events) {
                    if (type.isInstance(event)) {
                        // Removing while iterating is harmless here because the method returns at
                        // once; removal means each event answers one await only.
                        events.remove(event);
                        return type.cast(event);
                    }
                }
            }
            // Called outside the lock, so onEvent can add events while the server gets time.
            AppServer.idle();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
