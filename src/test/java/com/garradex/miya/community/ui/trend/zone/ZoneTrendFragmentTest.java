package com.garradex.miya.community.ui.trend.zone;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.baseview.BaseFragment;
import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.R;
import com.garradex.miya.community.event.CommunityEvent;
import com.vellara.app.user.UserPagesTest;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A user's page asks for its 动态 tab by route and hands it the user's id as "playerid": the tab
 * lists the trends that user published, and for a user with none it shows the empty tip.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoneTrendFragmentTest extends UserPagesTest {

    @Test
    public void theTrendTabListsTheUsersOwnTrends() {
        long me = loginAs("13800138931");
        // The publish goes out on a worker thread; the tab asks once, so the trend is kept first.
        Published published = new Published();
        CoreEventBus.register(published);
        ServiceLocator2.get(ICommunitySvr.class).getTrendCtrl()
                .trendPublish("我的第一条动态", new ArrayList<>(), Collections.emptyList(), 0, Collections.emptyList());
        waitUntil(() -> published.done);
        CoreEventBus.unregister(published);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        BaseFragment mine = tab(host, me, "mine");
        waitUntil(() -> findText(mine.requireView(), "我的第一条动态") != null);
        assertTrue(mine.requireView().findViewById(R.id.rv_trend_data).isShown());

        BaseFragment other = tab(host, me + 1000, "other");
        waitUntil(() -> findText(other.requireView(), "TA还没有发布过动态") != null);
        View empty = other.requireView().findViewById(R.id.ll_empty);
        assertTrue(empty.isShown());
        drain();
    }

    public static final class Published {
        volatile boolean done;

        @Subscribe
        public void onPublished(CommunityEvent.PublishTrendEvent event) {
            done = true;
        }
    }

    private static BaseFragment tab(FragmentActivity host, long playerId, String tag) {
        BaseFragment page = (BaseFragment) ARouter.getInstance().build("/community/trend/ZoneTrendFragment").navigation(host);
        Bundle args = new Bundle();
        args.putLong("playerid", playerId);
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, tag).commitNow();
        return page;
    }
}
