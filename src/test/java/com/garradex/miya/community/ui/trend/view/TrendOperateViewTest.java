/*
 * Drives TrendOperateView directly inside a bare FragmentActivity, using a trend fetched from the
 * community control, so the bar works on the same Trend object the module hands out. The like test
 * clicks, waits for the count, fetches again to read the server's likeCount, then clicks again to
 * undo. The comment test places a list-mode bar and a details-mode bar side by side and sends a
 * comment through the control to see which of them reacts.
 */
package com.garradex.miya.community.ui.trend.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalvenix.core.service.ServiceLocator2;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.R;
import com.vellara.app.user.UserPagesTest;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import plugin_pb.nano.PhomeExt;
import proto.community.CommunityMsgProto;

/**
 * A trend's operate bar: liking a published trend (as the community module lists it) counts on
 * the server and shows the new count; a second tap takes the like back.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendOperateViewTest extends UserPagesTest {

    @Test
    public void likeCountsOnTheServerAndUndoes() {
        loginAs("13800138911");
        ICommunitySvr community = ServiceLocator2.get(ICommunitySvr.class);
        community.getTrendCtrl().trendPublish("今晚开黑", new ArrayList<>(), Collections.emptyList(), 0, Collections.emptyList());
        // Draining after the publish lets the fetch below list this trend first.
        drain();
        // Built with a first argument of 0, the module's answer is read from getDataList as
        // CommunityMsgProto.Trend, unlike the getTrendList and TrendProto reading in the other
        // trend tests.
        HallModBean module = new HallModBean(0, 0, "", "", new PhomeExt.NavItemBean());
        community.getTrendCtrl().GetCommunityTagDetail(0, module, false);
        waitUntil(() -> !module.getDataList().isEmpty());
        CommunityMsgProto.Trend trend = (CommunityMsgProto.Trend) module.getDataList().get(0);
        assertEquals("今晚开黑", trend.content);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TrendOperateView bar = new TrendOperateView(host);
        // As in a trend list's row, the bar is attached to a window.
        host.setContentView(bar);
        bar.initData(trend);
        TextView likes = bar.findViewById(R.id.trend_like_count_tv);
        // With no likes, the count view shows the word 点赞 rather than 0; after one like it shows
        // the number.
        assertEquals("点赞", likes.getText().toString());
        bar.findViewById(R.id.trend_like_iv).performClick();
        waitUntil(() -> "1".contentEquals(likes.getText()));
        drain();

        // A fresh module is used because the first one already holds the earlier answer, and the
        // like count has to come from a new server read.
        HallModBean again = new HallModBean(0, 0, "", "", new PhomeExt.NavItemBean());
        community.getTrendCtrl().GetCommunityTagDetail(0, again, false);
        waitUntil(() -> !again.getDataList().isEmpty());
        assertEquals(1, ((CommunityMsgProto.Trend) again.getDataList().get(0)).likeCount);

        bar.findViewById(R.id.trend_like_iv).performClick();
        // The second click takes the like back, and the count returns to the word shown at zero.
        waitUntil(() -> "点赞".contentEquals(likes.getText()));
    }

    @Test
    public void aCommentCountsInAListsBarWhileTheDetailsPageCountsItsOwn() throws Exception {
        loginAs("13800138912");
        ICommunitySvr community = ServiceLocator2.get(ICommunitySvr.class);
        community.getTrendCtrl().trendPublish("一起看电影", new ArrayList<>(), Collections.emptyList(), 0, Collections.emptyList());
        drain();
        HallModBean module = new HallModBean(0, 0, "", "", new PhomeExt.NavItemBean());
        community.getTrendCtrl().GetCommunityTagDetail(0, module, false);
        waitUntil(() -> !module.getDataList().isEmpty());
        CommunityMsgProto.Trend trend = (CommunityMsgProto.Trend) module.getDataList().get(0);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TrendOperateView listBar = new TrendOperateView(host);
        TrendOperateView detailsBar = new TrendOperateView(host);
        detailsBar.setMType(TrendOperateView.TYPE_TREND_DETAILS);
        android.widget.LinearLayout rows = new android.widget.LinearLayout(host);
        rows.addView(listBar);
        rows.addView(detailsBar);
        host.setContentView(rows);
        listBar.initData(trend);
        // The details bar gets a copy made by a proto round-trip, so the two bars hold separate
        // Trend objects and a change to one cannot show through the other.
        detailsBar.initData(CommunityMsgProto.Trend.parseFrom(MessageNano.toByteArray(trend)));
        // As the details page sends a comment.
        community.getTrendCtrl().doTrendsOperation(3, trend.id, 0, "带上我");
        TextView listCount = listBar.findViewById(R.id.trend_comment_count_tv);
        waitUntil(() -> "1".contentEquals(listCount.getText()));
        // The list bar changed the very object it was given: the trend fetched earlier now counts
        // the comment.
        assertEquals(1, trend.commentCount);
        // The details-mode bar, holding its own copy, still shows the zero-count label.
        assertEquals("评论", ((TextView) detailsBar.findViewById(R.id.trend_comment_count_tv)).getText().toString());
    }
}
