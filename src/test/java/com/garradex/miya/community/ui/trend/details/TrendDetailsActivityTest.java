/*
 * Opens TrendDetailsActivity the way the square does, from a trend serialized into the
 * trendDetails extra, and checks comments, replies, likes and view counts both on screen and on
 * the server. newestTrend supplies the trend: it asks the trend controller for the community tag
 * detail until a trend is listed, then returns the first entry's message. After a comment and a
 * like the trend is fetched again to confirm the server kept them.
 */
package com.garradex.miya.community.ui.trend.details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvenix.core.service.ServiceLocator2;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.R;
import com.google.protobuf.nano.MessageNano;
import com.vellara.app.user.UserPagesTest;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import com.garradex.miya.community.ui.trend.comment.CommentDetailsActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plugin_pb.nano.CommunityExt;
import plugin_pb.nano.PhomeExt;

/**
 * A trend opened from the square shows its details and its comments; a comment sent from the
 * details page is listed at once, and a like and the comment are kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendDetailsActivityTest extends UserPagesTest {

    @Test
    public void aTrendIsShownCommentedAndLiked() throws Exception {
        loginAs("13800138921");
        ICommunitySvr community = ServiceLocator2.get(ICommunitySvr.class);
        community.getTrendCtrl().trendPublish("今晚一起唱歌", new ArrayList<>(), Collections.emptyList(), 0, Collections.emptyList());
        // The trend comes back from the server with its id, which the page must carry as its own
        // trend id.
        CommunityExt.Trend trend = newestTrend(community);

        // The square's card opens the details with the trend's bytes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrendDetailsActivity.class)
                .putExtra("trendDetails", MessageNano.toByteArray(trend));
        TrendDetailsActivity page = Robolectric.buildActivity(TrendDetailsActivity.class, intent).setup().get();
        waitUntil(() -> texts(page.getWindow().getDecorView()).contains("今晚一起唱歌"));
        // getTrendId must equal the id decoded from the extra's bytes.
        assertEquals(trend.trendId, page.getTrendId());

        EditText input = page.findViewById(R.id.trend_comment_et);
        input.requestFocus();
        input.setText("好听好听");
        page.findViewById(R.id.trend_comment_send_tv).performClick();
        waitUntil(() -> texts(page.findViewById(R.id.trend_comment_view)).contains("好听好听"));
        assertEquals("评论成功", toastText());

        page.findViewById(R.id.trend_like_iv).performClick();
        // Reads the like count until it shows 1, this user's single like.
        waitUntil(() -> "1".contentEquals(((TextView) page.findViewById(R.id.trend_like_count_tv)).getText()));

        // A fresh fetch, so these values come from the server rather than from the page.
        CommunityExt.Trend kept = newestTrend(community);
        assertEquals(1, kept.likeNum);
        assertEquals(1, kept.commentCount);
        assertTrue(kept.isLike);

        // A reply to the comment shows under it; those replies open the comment's page, which
        // lists them and sends another.
        page.findViewById(R.id.comment_reply_title_tv).performClick();
        input.setText("同感");
        page.findViewById(R.id.trend_comment_send_tv).performClick();
        waitUntil(() -> page.findViewById(R.id.comment_reply_rl).isShown());
        page.findViewById(R.id.comment_reply_rl).performClick();
        Intent[] started = new Intent[1];
        // Other recorded starts are popped and skipped until CommentDetailsActivity's Intent turns
        // up; the assignment inside the condition keeps the last one read.
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && CommentDetailsActivity.class.getName().equals(started[0].getComponent().getClassName()));
        CommentDetailsActivity comment = Robolectric.buildActivity(CommentDetailsActivity.class, started[0]).setup().get();
        waitUntil(() -> texts(comment.getWindow().getDecorView()).contains("同感"));
        assertEquals("好听好听", ((TextView) comment.findViewById(R.id.comment_content_tv)).getText().toString());
        EditText reply = comment.findViewById(R.id.trend_comment_et);
        reply.requestFocus();
        reply.setText("我也是");
        comment.findViewById(R.id.trend_comment_send_tv).performClick();
        waitUntil(() -> texts(comment.findViewById(R.id.trend_comment_view)).contains("我也是"));
        drain();
    }

    @Test
    public void eachOpeningOfATrendIsCounted() throws Exception {
        loginAs("13800138922");
        ICommunitySvr community = ServiceLocator2.get(ICommunitySvr.class);
        community.getTrendCtrl().trendPublish("看晚霞", new ArrayList<>(), Collections.emptyList(), 0, Collections.emptyList());
        // The other test's trend may be the newest until this one is listed.
        CommunityExt.Trend[] trend = new CommunityExt.Trend[1];
        // Each check fetches again and keeps the result, so the wait ends holding the trend whose
        // content is 看晚霞.
        waitUntil(() -> "看晚霞".equals((trend[0] = newestTrend(community)).content));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrendDetailsActivity.class)
                .putExtra("trendDetails", MessageNano.toByteArray(trend[0]));
        TrendDetailsActivity first = Robolectric.buildActivity(TrendDetailsActivity.class, intent).setup().get();
        waitUntil(() -> texts(first.getWindow().getDecorView()).contains("浏览1次"));
        // The first page is finished before the second opens with the same Intent, and the view
        // count goes from 1 to 2.
        first.finish();
        TrendDetailsActivity second = Robolectric.buildActivity(TrendDetailsActivity.class, intent).setup().get();
        waitUntil(() -> texts(second.getWindow().getDecorView()).contains("浏览2次"));
        drain();
    }

    private static CommunityExt.Trend newestTrend(ICommunitySvr community) {
        // The publish goes out on a worker thread: ask again until its trend is listed.
        HallModBean[] newest = new HallModBean[1];
        // Counts the calls of the condition: a request goes out on the first, fifty-first,
        // hundred-first call and so on, as polls reads 0, 50 and 100 before its increment.
        int[] polls = {0};
        waitUntil(() -> {
            if (newest[0] != null && !newest[0].getTrendList().isEmpty()) return true;
            if (polls[0]++ % 50 == 0) {
                // Each request gets a new bean, and the condition reads the trend list from that
                // bean.
                newest[0] = new HallModBean(1, 0, "", "", new PhomeExt.NavItemBean());
                community.getTrendCtrl().GetCommunityTagDetail(0, newest[0], false);
            }
            return false;
        });
        // The first listed entry is a TrendProto, and its msg is the trend itself.
        return ((CommunityExt.TrendProto) newest[0].getTrendList().get(0)).msg;
    }

    /**
     * Collects, depth-first, each shown TextView's text followed by a newline; text under a hidden
     * ancestor is left out.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView && view.isShown()) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
