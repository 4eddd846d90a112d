/*
 * Runs two users against the server: one publishes a trend, and the other likes it, comments on it
 * and follows its author through the trend controller, the IM friendship control or raw calls. A
 * Seen subscriber on CoreEventBus turns these asynchronous results into fields the tests wait on,
 * including the published trend's id, which is read back from the author's own trend list. One
 * test then opens the community messages page by its route as the author; the other watches the
 * unread count on the community main fragment across a message, a page opening and another
 * message.
 */
package com.garradex.miya.community.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.constant.CommunityConstant;
import com.garradex.miya.community.event.CommunityEvent;
import com.garradex.miya.community.ctrl.ITrendCtrl;
import com.garradex.miya.service.im.IImService;
import com.hs.app.featureApi.FollowSuccessEvent;
import com.vellara.app.user.UserPagesTest;

import app.proto.GoodsProto;
import proto.community.CommunityMsgProto;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The community messages page (消息's community row outside a room): a like, a comment and a follow
 * that another user left are listed; clearing empties the page. 动态's entry counts them until
 * the page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityMessageActivityTest extends UserPagesTest {

    @Test
    public void othersLikesCommentsAndFollowsAreListed() {
        // loginAs returns the user's id, used below as the target of the trend query and of the
        // follow.
        long author = loginAs("13800138941");
        Seen seen = new Seen();
        CoreEventBus.register(seen);
        ITrendCtrl trends = ServiceLocator2.get(ICommunitySvr.class).getTrendCtrl();
        trends.trendPublish("周末去爬山", new ArrayList<>(), Collections.emptyList(), 0, Collections.emptyList());
        waitUntil(() -> seen.published);
        // The trend id is read from the author's own trend list; Seen takes it from the first
        // entry of the resulting event.
        trends.getPlayerTrendData(author, 0);
        waitUntil(() -> seen.trendId > 0);

        // From here the calls run as the second user, so the like, the comment and the follow come
        // from someone other than the author.
        loginAs("13800138942");
        trends.doTrendsOperation(1, seen.trendId, 0, "");
        trends.doTrendsOperation(3, seen.trendId, 0, "带上我");
        ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().modifyFriendShip(author, 1);
        // Two operations means both the TrendOperEvent and the AddCommentEvent have arrived; the
        // follow is confirmed by FollowSuccessEvent.
        waitUntil(() -> seen.operations == 2 && seen.followed);
        CoreEventBus.unregister(seen);

        // Back as the author, whose messages page should list the second user's actions.
        loginAs("13800138941");
        // The message page's community row opens the page by its route.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Cleared so that no earlier start can be mistaken for the one this navigation makes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/ui/message/CommunityMessageActivity").navigation(host);
        Intent[] started = {null};
        waitUntil(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(CommunityMessageActivity.class.getName(), started[0].getComponent().getClassName());
        // The recorded start is not launched by Robolectric; the page is built from its Intent.
        View page = Robolectric.buildActivity(CommunityMessageActivity.class, started[0]).setup().get().getWindow().getDecorView();
        waitUntil(() -> findText(page, "带上我") != null);
        assertNotNull(findText(page, "赞了你的动态"));
        assertNotNull(findText(page, "关注了你"));
        // isShown is used so that a trend text held in a hidden view does not pass.
        assertTrue(findText(page, "周末去爬山").isShown());

        // Clearing goes through the controller, and the page that is already open must empty
        // without being reopened.
        trends.requestClearCommunityPlayerMsg();
        waitUntil(() -> findText(page, "带上我") == null);
        assertNull(findText(page, "关注了你"));
    }

    /** The count over 动态's entry follows the server's pushes: a like shows it, the page read it, a follow again. */
    @Test
    public void theEntrysCountComesWithAMessageAndGoesOnceThePageOpens() throws Exception {
        long author = loginAs("13800001090");
        Seen seen = new Seen();
        CoreEventBus.register(seen);
        ITrendCtrl trends = ServiceLocator2.get(ICommunitySvr.class).getTrendCtrl();
        trends.trendPublish("一起看日出", new ArrayList<>(), Collections.emptyList(), 0, Collections.emptyList());
        waitUntil(() -> seen.published);
        trends.getPlayerTrendData(author, 0);
        waitUntil(() -> seen.trendId > 0);
        CoreEventBus.unregister(seen);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment main = (Fragment) ARouter.getInstance().build(CommunityConstant.COMMUNITY_MAIN_PATH).navigation(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main, "community").commitNow();
        TextView count = main.requireView().findViewById(com.garradex.miya.community.R.id.tv_community_unread_msg);
        // Hidden before anyone has acted on the new trend.
        assertEquals(View.GONE, count.getVisibility());

        // A second session whose key lets callAs send requests as that user while the author stays
        // logged in here.
        String other = phoneLogin("13800001091").key;
        CommunityMsgProto.TrendOperationRequest like = new CommunityMsgProto.TrendOperationRequest();
        like.type = 1;
        like.trendId = seen.trendId;
        // The like goes straight to the server call, so the author's side learns of it only from
        // the server's push.
        callAs(other, "phome.PHomeExtObj", "CommunityTrendsOper", like);
        waitUntil(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("1", count.getText().toString());

        // Opening the messages page, with no Intent, is what clears the count.
        Robolectric.buildActivity(CommunityMessageActivity.class).setup();
        waitUntil(() -> count.getVisibility() == View.GONE);

        GoodsProto.ModifyFriendShipReq follow = new GoodsProto.ModifyFriendShipReq();
        follow.userId = author;
        follow.operType = 1;
        callAs(other, "friend.FriendExtObj", "friendOper", follow);
        waitUntil(() -> count.getVisibility() == View.VISIBLE);
        // The count is 1, not 2, because it started again from zero when the page was read.
        assertEquals("1", count.getText().toString());
    }

    /**
     * Fields set by whichever thread posts on CoreEventBus; volatile lets the waiting conditions
     * see the writes.
     */
    public static final class Seen {
        volatile boolean published;
        volatile long trendId;
        volatile int operations;
        volatile boolean followed;

        @Subscribe
        public void onPublished(CommunityEvent.PublishTrendEvent event) {
            published = true;
        }

        @Subscribe
        public void onTrends(CommunityEvent.CommunityTrendDataEvent event) {
            // An empty list leaves trendId at 0, so a wait on trendId > 0 keeps waiting.
            if (!event.getTrendList().isEmpty()) trendId = event.getTrendList().get(0).id;
        }

        @Subscribe
        public void onLiked(CommunityEvent.TrendOperEvent event) {
            operations++;
        }

        @Subscribe
        public void onCommented(CommunityEvent.AddCommentEvent event) {
            operations++;
        }

        @Subscribe
        public void onFollowed(FollowSuccessEvent event) {
            followed = true;
        }
    }
}
