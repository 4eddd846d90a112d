/*
 * Opens the page with a "playerid" extra set to the logged-in user. After one published and
 * self-liked trend, the header should show one trend and zero groups, and the page text should
 * include the trend. A second test checks that the 空间 button's text contrasts with the header
 * behind it. newestTrend waits on the community control's newest-trends answer until the like
 * count matches, which fixes the order of steps: the like is sent only after the trend is listed,
 * and the page opens only after the server counts the like. texts gathers the visible text of a
 * view tree for the content check.
 */
package com.garradex.miya.community.ui.trend.othertrend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvenix.core.service.ServiceLocator2;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.R;
import com.vellara.app.user.UserPagesTest;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plugin_pb.nano.CommunityExt;
import plugin_pb.nano.PhomeExt;

/**
 * A user's own trends page (TrendHomeActivity): its header counts his trends and the groups he
 * joined, and lists his trends.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherTrendActivityTest extends UserPagesTest {

    @Test
    public void theHeaderCountsJoinedGroupsNotLikes() {
        long me = loginAs("13800138931");
        ICommunitySvr community = ServiceLocator2.get(ICommunitySvr.class);
        community.getTrendCtrl().trendPublish("今天的晚霞", new ArrayList<>(), Collections.emptyList(), 0, Collections.emptyList());
        // Operation code 1 is what raises likeNum to 1, as the next wait shows; waiting first for
        // 0 likes hands back the fresh trend's id.
        community.getTrendCtrl().doTrendsOperation(1, newestTrend(community, 0).trendId, 0, "");
        // Its result is unused: the call only holds the test until the like is counted, so the
        // page opens on a server that already has it.
        newestTrend(community, 1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherTrendActivity.class).putExtra("playerid", me);
        OtherTrendActivity page = Robolectric.buildActivity(OtherTrendActivity.class, intent).setup().get();
        TextView trends = page.findViewById(R.id.tv_trend_num);
        // Both conditions are awaited together because the count and the list can fill at
        // different times.
        waitUntil(() -> "1".contentEquals(trends.getText())
                && texts(page.getWindow().getDecorView()).contains("今天的晚霞"));
        // He liked his own trend and joined no group.
        assertEquals("0", ((TextView) page.findViewById(R.id.tv_group_num)).getText().toString());
        drain();
    }

    /** 空间 reads on the header's dark ground (taken over white, its lightest). */
    @Test
    public void theZoneButtonReadsOnTheHeader() {
        long me = loginAs("13800138932");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherTrendActivity.class).putExtra("playerid", me);
        OtherTrendActivity page = Robolectric.buildActivity(OtherTrendActivity.class, intent).setup().get();
        TextView zone = page.findViewById(R.id.btn_zone);
        // The header is taken as the button's grandparent view; the cast below needs its
        // background to be a plain ColorDrawable.
        View header = (View) zone.getParent().getParent();
        // Compositing over opaque white turns a translucent ground into the color actually seen;
        // for example, 0x80000000 over white gives about 0xFF7F7F7F.
        int ground = androidx.core.graphics.ColorUtils.compositeColors(((android.graphics.drawable.ColorDrawable) header.getBackground()).getColor(), 0xFFFFFFFF);
        // calculateContrast returns a ratio from 1 to 21, so this requires at least 3:1.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(zone.getCurrentTextColor(), ground) >= 3);
        drain();
    }

    /** The newest trend once the server counts that many likes on it. */
    private static CommunityExt.Trend newestTrend(ICommunitySvr community, int likes) {
        HallModBean[] newest = new HallModBean[1];
        int[] polls = {0};
        waitUntil(() -> {
            if (newest[0] != null && !newest[0].getTrendList().isEmpty()
                    && ((CommunityExt.TrendProto) newest[0].getTrendList().get(0)).msg.likeNum == likes) return true;
            // As in the likers test, the first check asks at once and then every 50th check sends
            // a fresh request; a listed trend with the wrong like count keeps the wait going.
            if (polls[0]++ % 50 == 0) {
                newest[0] = new HallModBean(1, 0, "", "", new PhomeExt.NavItemBean());
                community.getTrendCtrl().GetCommunityTagDetail(0, newest[0], false);
            }
            return false;
        });
        return ((CommunityExt.TrendProto) newest[0].getTrendList().get(0)).msg;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // isShown drops views that are hidden or sit inside a hidden parent, so only visible text
        // counts; each text ends with a newline, and children follow their parent in tree order.
        if (view instanceof TextView && view.isShown()) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
