/*
 * Publishes a trend as a logged-in user, opens its details page from that trend, likes it there,
 * and then follows the like count to the likers' list. The details page is driven with clicks, and
 * the intents it starts are read from its Robolectric shadow. The list activity is then built from
 * the very intent the details page started, so its extras come from the page's own code.
 * newestTrend links publishing to the details page by asking the community control for the newest
 * trends until the published one is listed.
 */
package com.garradex.miya.community.ui.trend.like;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.ServiceLocator2;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.R;
import com.garradex.miya.community.ui.trend.details.TrendDetailsActivity;
import com.google.protobuf.nano.MessageNano;
import com.vellara.app.user.UserPagesTest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plugin_pb.nano.CommunityExt;
import plugin_pb.nano.PhomeExt;

/** A trend's likers: liked on its details, the like count opens the list of those who liked it. */
@RunWith(RobolectricTestRunner.class)
public class TrendLikeListActivityTest extends UserPagesTest {

    @Test
    public void theLikeCountOpensTheLikers() {
        loginAs("13800138931");
        ICommunitySvr community = ServiceLocator2.get(ICommunitySvr.class);
        community.getTrendCtrl().trendPublish("周末去爬山", new ArrayList<>(), Collections.emptyList(), 0, Collections.emptyList());
        CommunityExt.Trend trend = newestTrend(community);
        // The trend travels to the details page under "trendDetails" as nano-proto bytes, not as
        // an object.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrendDetailsActivity.class)
                .putExtra("trendDetails", MessageNano.toByteArray(trend));
        TrendDetailsActivity details = Robolectric.buildActivity(TrendDetailsActivity.class, intent).setup().get();
        details.findViewById(R.id.trend_like_iv).performClick();
        // Waiting for the count of 1 puts the like in place before its list is opened.
        waitUntil(() -> "1".contentEquals(((TextView) details.findViewById(R.id.trend_like_count_tv)).getText()));

        details.findViewById(R.id.trend_like_view).performClick();
        AtomicReference<Intent> opened = new AtomicReference<>();
        waitUntil(() -> {
            // getNextStartedActivity hands out each started intent once, so intents for other
            // screens are passed over and dropped while the check repeats.
            Intent started = shadowOf(details).getNextStartedActivity();
            if (started != null && TrendLikeListActivity.class.getName().equals(started.getComponent().getClassName())) {
                opened.set(started);
            }
            return opened.get() != null;
        });
        TrendLikeListActivity likes = Robolectric.buildActivity(TrendLikeListActivity.class, opened.get()).setup().get();
        RecyclerView list = likes.findViewById(R.id.trend_like_rv);
        waitUntil(() -> list.getChildCount() == 1);
        TextView name = list.getChildAt(0).findViewById(R.id.trend_like_name_tv);
        assertFalse(name.getText().toString().isEmpty());
        // One bound child and an item count of one together show that the list holds exactly the
        // single like.
        assertEquals(1, list.getAdapter().getItemCount());
        drain();
    }

    private static CommunityExt.Trend newestTrend(ICommunitySvr community) {
        // The publish goes out on a worker thread: ask again until its trend is listed.
        HallModBean[] newest = new HallModBean[1];
        int[] polls = {0};
        waitUntil(() -> {
            if (newest[0] != null && !newest[0].getTrendList().isEmpty()) return true;
            // polls starts at 0, so the first check sends a request at once; after that a new
            // request goes out on every 50th check (0, 50, 100 ...), each into a fresh
            // HallModBean, and the checks in between only look at the latest answer.
            if (polls[0]++ % 50 == 0) {
                newest[0] = new HallModBean(1, 0, "", "", new PhomeExt.NavItemBean());
                community.getTrendCtrl().GetCommunityTagDetail(0, newest[0], false);
            }
            return false;
        });
        // The first listed entry is taken as the newest; its msg field holds the Trend proto.
        return ((CommunityExt.TrendProto) newest[0].getTrendList().get(0)).msg;
    }
}
