/*
 * Exercises TrendCtrl against a local test server under Robolectric, sending calls through the
 * controller and reading answers back from the events it posts on the core event bus. onEvent
 * stores every delivered event, and await removes and returns the first one of the wanted type,
 * idling the server between scans. One server serves the whole class. Each test starts with the
 * link closed, the token empty and this instance registered, and ends unregistered and logged out.
 * One test follows a trend through its tag page, a like, a comment, its details and the author's
 * stats; the other checks that blank content is refused.
 */
package com.garradex.miya.community.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.connect.ConnectManager;
import com.dalvenix.stubserver.AppServer;
import com.dalvenix.stubserver.StubServer;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.event.HallEvent;
import com.garradex.miya.community.event.CommunityEvent;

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

import plugin_pb.nano.CommunityExt;
import plugin_pb.nano.PhomeExt;
import proto.community.CommunityMsgProto;

/**
 * Trends through the community controller and the server stand-in: a user publishes under a tag,
 * the tag's page lists the trend, a like and a comment count on it, the author's counts follow.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendCtrlTest {
    /**
     * One instance for both tests; each test logs in with its own phone number.
     */
    private static StubServer server;
    /**
     * Written by onEvent and drained by await; synchronized so adding and the locked scan don't
     * overlap.
     */
    private final List<Object> events = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void startServer() throws Exception {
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
        // No token survives from an earlier test.
        ConnectManager.getInstance().getSession().setToken("");
        // Registration comes after the reset, so this instance collects only while the test runs.
        CoreEventBus.register(this);
    }

    @After
    public void stopListening() {
        CoreEventBus.unregister(this);
        // Leaves the session empty for whichever test runs next.
        ConnectManager.getInstance().getSession().setToken("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        events.add(event);
    }

    @Test
    public void aPublishedTrendIsListedUnderItsTagAndCountsLikesAndComments() {
        // Logged in by putting the returned token on the session the controller's calls use.
        ConnectManager.getInstance().getSession().setToken(AppServer.phoneLogin(server, "13900000021").token);
        TrendCtrl ctrl = new TrendCtrl();

        ctrl.getCommunityAllTag();
        List<CommunityMsgProto.TrendTag> tags = await(CommunityEvent.TagListEvent.class).getTagList();
        // The server offers exactly three tags; the trend is published under the one at index 1.
        assertEquals(3, tags.size());
        CommunityMsgProto.TrendTag tag = tags.get(1);

        // Published under that single tag, so the tag page below should list exactly this trend.
        ctrl.trendPublish("今晚开黑", new ArrayList<>(), Collections.singletonList(tag), 0, Collections.emptyList());
        assertTrue(await(CommunityEvent.PublishTrendEvent.class).isSuccess());

        HallModBean module = new HallModBean(1, 0, "", "", new PhomeExt.NavItemBean());
        // The detail call fills the trend list of the module passed in, so the trends are read
        // from module, while the event only reports success.
        ctrl.GetCommunityTagDetail(tag.id, module, false);
        HallEvent.TagDetailEvent page = await(HallEvent.TagDetailEvent.class);
        assertTrue(page.isSuccess());
        assertEquals(1, module.getTrendList().size());
        // Entries are TrendProto wrappers, and msg holds the trend itself.
        CommunityExt.Trend trend = ((CommunityExt.TrendProto) module.getTrendList().get(0)).msg;
        assertEquals("今晚开黑", trend.content);

        ctrl.doTrendsOperation(1, trend.id, 0, "");
        // Only the 3 call carries comment text, and its AddCommentEvent is awaited; the 1 call's
        // effect shows up in the details as the like count.
        ctrl.doTrendsOperation(3, trend.id, 0, "一起");
        // A comment id above 0 shows the comment was stored.
        assertTrue(await(CommunityEvent.AddCommentEvent.class).getRealCommentId() > 0);
        ctrl.getCommunityTrendsDetail(trend.id, false);
        CommunityMsgProto.Trend detail = await(CommunityEvent.TrendDetailsEvent.class).getDetails().trend;
        assertEquals(1, detail.likeNum);
        assertEquals(1, detail.commentCount);
        // isLike is true because the viewer is the same user who liked it.
        assertTrue(detail.isLike);

        ctrl.getCommunityStat(detail.author.id);
        // Stats are looked up by the author id from the details. The count is 1 because this user
        // published once, and it is compared as an Integer because getTrendNum returns a boxed
        // value.
        assertEquals(Integer.valueOf(1), await(CommunityEvent.CommunityStatEvent.class).getTrendNum());
    }

    @Test
    public void anEmptyTrendIsRefused() {
        ConnectManager.getInstance().getSession().setToken(AppServer.phoneLogin(server, "13900000022").token);
        // Whitespace-only content counts as empty; no tags are given either.
        new TrendCtrl().trendPublish("  ", new ArrayList<>(), Collections.emptyList(), 0, Collections.emptyList());
        CommunityEvent.PublishTrendEvent result = await(CommunityEvent.PublishTrendEvent.class);
        assertFalse(result.isSuccess());
        // The refusal carries this message in getMsg.
        assertEquals("动态内容不能为空", result.getMsg());
    }

    /**
     * Takes the first collected event of the given type, removing it so it can't satisfy a second
     * await, and leaves other events for later calls. Between scans it idles the server, and it
     * gives up after 1000 rounds with an error that names the missing type.
     */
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
            // Runs outside the lock so new events can be added meanwhile.
            AppServer.idle();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
