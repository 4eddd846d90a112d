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
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.event.HallEvent;
import com.garradex.miya.community.event.CommunityEvent;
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
import plugin_pb.nano.CommunityExt;
import plugin_pb.nano.PhomeExt;
import proto.community.CommunityMsgProto;
import proto.nano.uauth.GetSmsCodeResponse;
import proto.user.login.LoginData;

/**
 * Trends through the community controller and the server stand-in: a user publishes under a tag,
 * the tag's page lists the trend, a like and a comment count on it, the author's counts follow.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendCtrlTest {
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
    public void aPublishedTrendIsListedUnderItsTagAndCountsLikesAndComments() {
        ConnectManager.getInstance().getSession().setToken(phoneLogin("13900000021").token);
        TrendCtrl ctrl = new TrendCtrl();

        ctrl.getCommunityAllTag();
        List<CommunityMsgProto.TrendTag> tags = await(CommunityEvent.TagListEvent.class).getTagList();
        assertEquals(3, tags.size());
        CommunityMsgProto.TrendTag tag = tags.get(1);

        ctrl.trendPublish("今晚开黑", new ArrayList<>(), Collections.singletonList(tag), 0, Collections.emptyList());
        assertTrue(await(CommunityEvent.PublishTrendEvent.class).isSuccess());

        HallModBean module = new HallModBean(1, 0, "", "", new PhomeExt.NavItemBean());
        ctrl.GetCommunityTagDetail(tag.id, module, false);
        HallEvent.TagDetailEvent page = await(HallEvent.TagDetailEvent.class);
        assertTrue(page.isSuccess());
        assertEquals(1, module.getTrendList().size());
        CommunityExt.Trend trend = ((CommunityExt.TrendProto) module.getTrendList().get(0)).msg;
        assertEquals("今晚开黑", trend.content);

        ctrl.doTrendsOperation(1, trend.id, 0, "");
        ctrl.doTrendsOperation(3, trend.id, 0, "一起");
        assertTrue(await(CommunityEvent.AddCommentEvent.class).getRealCommentId() > 0);
        ctrl.getCommunityTrendsDetail(trend.id, false);
        CommunityMsgProto.Trend detail = await(CommunityEvent.TrendDetailsEvent.class).getDetails().trend;
        assertEquals(1, detail.likeNum);
        assertEquals(1, detail.commentCount);
        assertTrue(detail.isLike);

        ctrl.getCommunityStat(detail.author.id);
        assertEquals(Integer.valueOf(1), await(CommunityEvent.CommunityStatEvent.class).getTrendNum());
    }

    @Test
    public void anEmptyTrendIsRefused() {
        ConnectManager.getInstance().getSession().setToken(phoneLogin("13900000022").token);
        new TrendCtrl().trendPublish("  ", new ArrayList<>(), Collections.emptyList(), 0, Collections.emptyList());
        CommunityEvent.PublishTrendEvent result = await(CommunityEvent.PublishTrendEvent.class);
        assertFalse(result.isSuccess());
        assertEquals("动态内容不能为空", result.getMsg());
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
