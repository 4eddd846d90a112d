package com.garradex.miya.community.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.connect.ConnectManager;
import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.stubserver.StubServer;
import com.garradex.miya.community.event.CommunityEvent;
import com.garradex.miya.service.user.event.EventToast;
import com.vellara.service.protocol.suspends.LoginProtocol;
import com.vellara.service.protocol.suspends.ProtocolResult;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import proto.nano.uauth.GetSmsCodeResponse;
import proto.user.login.LoginData;

/**
 * Groups through the community group controller and the server stand-in: a user creates a group,
 * another joins, collects and leaves it; the owner can't leave.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupCtrlTest {
    private static StubServer server;
    private final List<Object> events = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer();
        server.start(0, 0);
        System.setProperty("app.server.host", "127.0.0.1");
        System.setProperty("app.server.shortport", String.valueOf(server.getShortLinkPort()));
        System.setProperty("app.server.longport", String.valueOf(server.getLongLinkPort()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void listen() {
        // A long link an earlier test left open would carry the calls to that test's server.
        HeartBeatService link = ServiceLocator2.get(HeartBeatService.class);
        link.setToken("");
        link.stopConnect();
        for (int i = 0; i < 500 && link.isLongLinkConnected(); i++) {
            idle();
        }
        ConnectManager.getInstance().getSession().setToken("");
        CoreEventBus.register(this);
    }

    @After
    public void stopListening() {
        CoreEventBus.unregister(this);
        ConnectManager.getInstance().getSession().setToken("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        events.add(event);
    }

    @Test
    public void aGroupIsCreatedJoinedCollectedAndLeft() {
        ConnectManager.getInstance().getSession().setToken(phoneLogin("13900000031").token);
        GroupCtrl ctrl = new GroupCtrl();
        ctrl.creatGroupOrUpdataGroup("http://127.0.0.1/g.png", "夜猫子", "一起熬夜", 0);
        CommunityEvent.CreatOrUpdataGroupEvent created = await(CommunityEvent.CreatOrUpdataGroupEvent.class);
        assertTrue(created.isSuccess());
        long groupId = created.getGroupId();

        ConnectManager.getInstance().getSession().setToken(phoneLogin("13900000032").token);
        ctrl.immediateJoinGroup(groupId);
        await(EventToast.ToastMsg.class);
        ctrl.getGroupMemberList(groupId, 0);
        assertEquals(2, await(CommunityEvent.GetGroupMembersEvent.class).getGroupMembers().members.length);
        ctrl.getGroupInfo(groupId);
        assertEquals("夜猫子", await(CommunityEvent.GetGroupInfoEvent.class).getGroupInfo().name);

        ctrl.collectGroup(groupId, 0);
        assertTrue(await(CommunityEvent.CollectGroupEvent.class).isSuccess());
        ctrl.getPlayerGroupList(2, 0, 0);
        assertEquals(1, await(CommunityEvent.GetPlayerGroupListEvent.class).getMyGroupList().item.length);

        ctrl.leaveGroup(groupId, 0, 0);
        assertTrue(await(CommunityEvent.LeaveGroupEvent.class).isSuccess());
        ctrl.getGroupMemberList(groupId, 0);
        assertEquals(1, await(CommunityEvent.GetGroupMembersEvent.class).getGroupMembers().members.length);
    }

    @Test
    public void theOwnerCannotLeaveTheGroup() {
        ConnectManager.getInstance().getSession().setToken(phoneLogin("13900000033").token);
        GroupCtrl ctrl = new GroupCtrl();
        ctrl.creatGroupOrUpdataGroup("http://127.0.0.1/g.png", "早起", "", 0);
        long groupId = await(CommunityEvent.CreatOrUpdataGroupEvent.class).getGroupId();
        ctrl.leaveGroup(groupId, 0, 0);
        CommunityEvent.LeaveGroupEvent left = await(CommunityEvent.LeaveGroupEvent.class);
        assertFalse(left.isSuccess());
        assertEquals("社长不能退出社团", left.getErrorMsg());
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private <T> T await(Class<T> type) {
        for (int i = 0; i < 1000; i++) {
            synchronized (events) {
                for (Object event : events) {
                    if (type.isInstance(event)) {
                        events.remove(event);
                        return type.cast(event);
                    }
                }
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static LoginData phoneLogin(final String phone) {
        ProtocolResult<GetSmsCodeResponse> sent = call((tag, c) -> LoginProtocol.INSTANCE.requestSmsCode(phone, false, tag, c));
        assertTrue(sent.isSuccess());
        final String code = server.smsCode(phone);
        ProtocolResult<LoginData> login = call((tag, c) -> LoginProtocol.INSTANCE.requestLoginFromSms(phone, code, "", null, tag, c));
        return login.getData();
    }

    interface SuspendCall<T> {
        Object start(Object tag, Continuation<? super T> continuation);
    }

    @SuppressWarnings("unchecked")
    private static <T> T call(SuspendCall<T> call) {
        final AtomicReference<Object> result = new AtomicReference<>();
        Object immediate = call.start(null, new Continuation<T>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                result.set(value);
            }
        });
        if (immediate != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result.set(immediate);
        }
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return (T) result.get();
    }
}
