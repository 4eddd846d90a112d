/*
 * Drives the community tab under Robolectric: tests log a user in, publish trends through the
 * community service's trend controller, open the fragment that the community main route resolves
 * to inside a bare FragmentActivity, and wait for its views to show the expected text. Load-more
 * checks compare the list adapter's item count before and after a SmartRefreshLayout load, and
 * growth by exactly one means only the end footer came. Two tests skip the server and feed
 * hand-built modules to the trend card factory and to the hall module bean.
 */
package com.garradex.miya.community.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.constant.CommunityConstant;
import com.garradex.miya.community.event.CommunityEvent;
import com.garradex.miya.community.ui.trend.publish.TrendPublishActivity;
import com.garradex.miya.community.ui.homepage.viewpool.CommunityCardTrendListFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrelin.miya.RouteContext;
import com.vellara.app.user.UserPagesTest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import plugin_pb.nano.CommunityExt;
import plugin_pb.nano.PhomeExt;
import proto.community.CommunityMsgProto;
import proto.hall.HallBeans;

/**
 * The hall's "community" tab: the fragment its route names shows the community hall page with the
 * server's community nav, its topics and a trend published before, and a further page adds the older trends, nothing once it has all;
 * a trend module's card shows each trend's author, text and counts.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityMainFragmentTest extends UserPagesTest {

    @Test
    public void communityTabShowsTheCommunityNavAndAPublishedTrend() {
        loginAs("13800138901");
        // Nothing waits on this call itself; the wait for its text on the page below holds the
        // test until the trend is listed.
        ServiceLocator2.get(ICommunitySvr.class).getTrendCtrl()
                .trendPublish("今晚一起唱歌", new ArrayList<>(), Collections.emptyList(), 0, Collections.emptyList());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment is resolved through ARouter rather than constructed, so the next check also
        // proves that the route maps to CommunityMainFragment.
        Fragment page = (Fragment) ARouter.getInstance().build(CommunityConstant.COMMUNITY_MAIN_PATH).navigation(host);
        assertTrue(page instanceof CommunityMainFragment);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "community").commitNow();
        waitUntil(() -> texts(page.requireView()).contains("今晚一起唱歌"));
        String shown = texts(page.requireView());
        assertTrue(shown, shown.contains("广场"));
        assertTrue(shown, shown.contains("热门话题"));
        // Load more: the tab has both modules, so a further page adds none, only the end's footer (没有更多了).
        SmartRefreshLayout refresh = page.requireView().findViewById(com.qualara.module.hallpage.hallimpl.R.id.refresh_layout);
        RecyclerView list = page.requireView().findViewById(com.qualara.module.hallpage.hallimpl.R.id.recycler_view);
        // Taken before loading, so the wait below ends on any change rather than on a guessed
        // total.
        int before = list.getAdapter().getItemCount();
        refresh.autoLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() != before);
        // For example, 6 items before and 7 after means the footer alone arrived, while any trend
        // card would add more.
        assertEquals(before + 1, list.getAdapter().getItemCount());
        drain();
    }

    /** With twelve trends the tab shows the ten newest; load more adds the two oldest, then 没有更多了. */
    @Test
    public void loadMoreAddsTheOlderTrends() {
        loginAs("13800138904");
        Published published = new Published();
        CoreEventBus.register(published);
        // Waiting for the i-th PublishTrendEvent before the next publish keeps the twelve in
        // order, so 第12条动态 is the newest and 第1条动态 the oldest.
        for (int i = 1; i <= 12; i++) {
            ServiceLocator2.get(ICommunitySvr.class).getTrendCtrl()
                    .trendPublish("第" + i + "条动态", new ArrayList<>(), Collections.emptyList(), 0, Collections.emptyList());
            int sent = i;
            waitUntil(() -> published.count.get() == sent);
        }
        CoreEventBus.unregister(published);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = (Fragment) ARouter.getInstance().build(CommunityConstant.COMMUNITY_MAIN_PATH).navigation(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "community").commitNow();
        // The newest trend being shown means the first page has loaded, which by the method's rule
        // is the ten from 第12条动态 down to 第3条动态.
        waitUntil(() -> texts(page.requireView()).contains("第12条动态"));
        SmartRefreshLayout refresh = page.requireView().findViewById(com.qualara.module.hallpage.hallimpl.R.id.refresh_layout);
        RecyclerView list = page.requireView().findViewById(com.qualara.module.hallpage.hallimpl.R.id.recycler_view);
        int before = list.getAdapter().getItemCount();
        refresh.autoLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() != before);
        int after = list.getAdapter().getItemCount();
        // More than the end's footer: the card of the two oldest.
        assertTrue(before + " -> " + after, after > before + 1);
        // RecyclerView only creates views for rows near the viewport, so the last row is scrolled
        // in before its text can be read.
        list.scrollToPosition(after - 1);
        waitUntil(() -> texts(page.requireView()).contains("第1条动态"));
        // All are shown: a further page adds none, only the end's footer.
        refresh.autoLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() != after);
        assertEquals(after + 1, list.getAdapter().getItemCount());
        drain();
    }

    /**
     * Counts the PublishTrendEvents posted on CoreEventBus while it is registered; the
     * AtomicInteger lets the waiting condition see increments made on the posting thread.
     */
    public static final class Published {
        final AtomicInteger count = new AtomicInteger();

        @Subscribe
        public void onPublished(CommunityEvent.PublishTrendEvent event) {
            count.incrementAndGet();
        }
    }

    /** The square's publish button asks the server whether the user may publish, and its yes opens the publish page. */
    @Test
    public void thePublishButtonOpensThePublishPageOnTheServersYes() throws Exception {
        loginAs("13800138903");
        // The finally below restores the route context even when the click or the assertion
        // throws, so later tests start from the default.
        RouteContext.useRunningApplication();
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            Fragment page = (Fragment) ARouter.getInstance().build(CommunityConstant.COMMUNITY_MAIN_PATH).navigation(host);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "community").commitNow();
            // The click goes to the first child of the trend_publish group, not to the group
            // itself.
            ViewGroup publish = page.requireView().findViewById(com.garradex.miya.community.R.id.trend_publish);
            publish.getChildAt(0).performClick();
            assertTrue(started(TrendPublishActivity.class) != null);
            drain();
        } finally {
            RouteContext.restore();
        }
    }

    @Test
    public void trendCardShowsTheModulesTrends() {
        loginAs("13800138902");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // No server is involved here: a CommunityMsgProto.Trend is wrapped in a TrendProto and
        // set, beside one empty tag, in the detail of a style 33 module.
        CommunityMsgProto.Trend trend = new CommunityMsgProto.Trend();
        trend.id = 7;
        trend.content = "周末一起开黑";
        trend.likeCount = 3;
        trend.commentCount = 2;
        trend.publisher = new CommunityExt.TrendAuthor();
        trend.publisher.name = "小鹿";
        trend.publisher.uid = 90001;
        CommunityExt.TrendProto item = new CommunityExt.TrendProto();
        item.msg = trend;
        PhomeExt.NavItemBean mod = new PhomeExt.NavItemBean();
        mod.type = 1;
        mod.style = 33;
        mod.detail = new HallBeans.TagDetailResponse();
        mod.detail.tags = new CommunityExt.TrendTag[]{new CommunityExt.TrendTag()};
        mod.detail.trends = new CommunityExt.TrendProto[]{item};

        // The factory turns the module bean into a vlayout sub-adapter; the one trend in the
        // detail gives the one item checked next.
        DelegateAdapter.Adapter adapter = new CommunityCardTrendListFactory(host)
                .createSubAdapter(new HallModBean(101, 0, "广场", "", mod));
        assertEquals(1, adapter.getItemCount());
        // Serves only as the parent the holder is created against; nothing here adds the holder to
        // a window, and texts in this file checks each view's own visibility rather than isShown.
        FrameLayout parent = new FrameLayout(host);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        String shown = texts(holder.itemView);
        assertTrue(shown, shown.contains("小鹿"));
        assertTrue(shown, shown.contains("周末一起开黑"));
        assertTrue(shown, shown.contains("3"));
        assertTrue(shown, shown.contains("2"));
    }

    @Test
    public void withNoTrendTheTrendCardListsNoneAndTheTopicsCardItsTags() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The helper's module has one empty tag and no trends, so the trend card factory makes no
        // items.
        HallModBean trends = new HallModBean(101, 0, "广场", "", module(33));
        assertEquals(0, new CommunityCardTrendListFactory(host).createSubAdapter(trends).getItemCount());
        // Built with style 29, the same bean lists one item, for the helper's one tag.
        assertEquals(1, new HallModBean(101, 0, "广场", "", module(29)).getItemList().size());
    }

    /**
     * A minimal module of the given style: type 1 and a detail holding one empty TrendTag, with no
     * trends.
     */
    private static PhomeExt.NavItemBean module(int style) {
        PhomeExt.NavItemBean mod = new PhomeExt.NavItemBean();
        mod.type = 1;
        mod.style = style;
        mod.detail = new HallBeans.TagDetailResponse();
        mod.detail.tags = new CommunityExt.TrendTag[]{new CommunityExt.TrendTag()};
        return mod;
    }

    /**
     * Walks depth-first in child order and appends each visible TextView's text followed by a
     * newline; only the view's own visibility counts, so a visible label under a GONE group is
     * still collected.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
