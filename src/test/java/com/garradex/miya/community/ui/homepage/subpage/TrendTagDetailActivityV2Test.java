/*
 * Opens the community square inside a SupportActivity subclass and follows its topic links: a
 * topic row leads to TrendTagDetailActivityV2, and the topics card's 更多 leads to
 * CommunityMoreActivity. Robolectric only records activity starts, so each test takes the recorded
 * Intent from the application's shadow, builds the target activity from it, and then waits on that
 * window's text. The Before and After hooks wrap every test in the running application's route
 * context. find, rowOf and texts walk the view tree to locate and read what a user would tap or
 * see.
 */
package com.garradex.miya.community.ui.homepage.subpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.constant.CommunityConstant;
import com.garradex.miya.community.event.CommunityEvent;
import com.dalvenix.core.CoreEventBus;
import com.talrelin.miya.RouteContext;
import com.vellara.app.user.UserPagesTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import proto.community.CommunityMsgProto;

/**
 * A topic's page from the community square: the square's topics card lists the server's topics;
 * tapping one opens its page, which shows the topic's name and count and the trends published
 * under it.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendTagDetailActivityV2Test extends UserPagesTest {

    /** The square's host, as the hall is: a SupportActivity. */
    public static class Host extends SupportActivity {
    }

    @Before
    public void routesOpenInThisApplication() throws ReflectiveOperationException {
        // Set before each test and undone by routesBack after it, which JUnit runs even when the
        // test fails.
        RouteContext.useRunningApplication();
    }

    @After
    public void routesBack() throws ReflectiveOperationException {
        RouteContext.restore();
    }

    @Test
    public void aTopicOfTheSquareOpensItsPageWithItsTrends() {
        loginAs("13800138911");
        // The tag is attached to the trend as it is published, so the square's topics card lists
        // #游戏 and the topic's page has this trend to show.
        CommunityMsgProto.TrendTag tag = new CommunityMsgProto.TrendTag();
        tag.id = 2;
        tag.name = "游戏";
        ServiceLocator2.get(ICommunitySvr.class).getTrendCtrl()
                .trendPublish("今晚开黑来人", new ArrayList<>(), Collections.singletonList(tag), 0, Collections.emptyList());
        FragmentActivity host = Robolectric.buildActivity(Host.class).setup().get();
        Fragment square = (Fragment) ARouter.getInstance().build(CommunityConstant.COMMUNITY_MAIN_PATH).navigation(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, square, "community").commitNow();
        waitUntil(() -> texts(square.requireView()).contains("#游戏"));

        // The click goes to the whole row holding the #游戏 text, the RecyclerView's direct child,
        // rather than to the TextView itself.
        rowOf(find(square.requireView(), "#游戏")).performClick();
        AtomicReference<Intent> opened = new AtomicReference<>();
        waitUntil(() -> {
            // getNextStartedActivity removes each Intent it returns, so every call moves down the
            // queue; Intents for other activities are passed over until the topic page's Intent
            // turns up.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && TrendTagDetailActivityV2.class.getName().equals(started.getComponent().getClassName())) {
                opened.set(started);
            }
            return opened.get() != null;
        });
        // The recorded start is not launched by Robolectric; building the activity from that
        // Intent hands it the topic's extras.
        TrendTagDetailActivityV2 page = Robolectric.buildActivity(TrendTagDetailActivityV2.class, opened.get()).setup().get();
        View root = page.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("今晚开黑来人"));
        String shown = texts(root);
        assertTrue(shown, shown.contains("#游戏"));
        // The one trend published under the tag above gives the count 1条动态.
        assertTrue(shown, shown.contains("1条动态"));
        assertTrue(shown, shown.contains("最新"));
        drain();
    }

    @Test
    public void theTopicsCardsMoreOpensItsOwnPageWithTheTopics() {
        loginAs("13800138912");
        FragmentActivity host = Robolectric.buildActivity(Host.class).setup().get();
        Fragment square = (Fragment) ARouter.getInstance().build(CommunityConstant.COMMUNITY_MAIN_PATH).navigation(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, square, "community").commitNow();
        waitUntil(() -> texts(square.requireView()).contains("#游戏"));
        // Emptying the queue first means the next recorded start is the one made by the click
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        ((View) find(square.requireView(), "更多").getParent()).performClick();
        AtomicReference<Intent> opened = new AtomicReference<>();
        waitUntil(() -> {
            // Only the first recorded start is kept; later calls of the condition leave it in
            // place.
            if (opened.get() == null) opened.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return opened.get() != null;
        });
        assertEquals(CommunityMoreActivity.class.getName(), opened.get().getComponent().getClassName());
        View root = Robolectric.buildActivity(CommunityMoreActivity.class, opened.get()).setup().get().getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("#音乐"));
        assertEquals("热门话题", ((TextView) root.findViewById(com.vellara.app.R.id.txtTitle)).getText().toString());
        drain();
    }

    @Test
    public void theTopicsOwnPageShowsATopicsNewTrendOnAPullDown() {
        loginAs("13800138913");
        FragmentActivity host = Robolectric.buildActivity(Host.class).setup().get();
        Fragment square = (Fragment) ARouter.getInstance().build(CommunityConstant.COMMUNITY_MAIN_PATH).navigation(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, square, "community").commitNow();
        waitUntil(() -> texts(square.requireView()).contains("#音乐"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        ((View) find(square.requireView(), "更多").getParent()).performClick();
        AtomicReference<Intent> opened = new AtomicReference<>();
        waitUntil(() -> {
            if (opened.get() == null) opened.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return opened.get() != null;
        });
        View root = Robolectric.buildActivity(CommunityMoreActivity.class, opened.get()).setup().get().getWindow().getDecorView();
        // The topic's name and its count are adjacent TextViews in traversal order, so this
        // matches the 音乐 row while its count still reads 0.
        waitUntil(() -> texts(root).contains("#音乐\n0\n"));

        // A trend under 音乐 since: a pull down shows the topic's new count.
        CommunityMsgProto.TrendTag tag = new CommunityMsgProto.TrendTag();
        // The same 音乐 topic whose row is watched above.
        tag.id = 3;
        tag.name = "音乐";
        Published published = new Published();
        CoreEventBus.register(published);
        ServiceLocator2.get(ICommunitySvr.class).getTrendCtrl()
                .trendPublish("一起听歌", new ArrayList<>(), Collections.singletonList(tag), 0, Collections.emptyList());
        // Waiting for the publish event before the pull down ensures the refresh asks only after
        // the trend was sent.
        waitUntil(() -> published.count.get() == 1);
        CoreEventBus.unregister(published);
        ((SmartRefreshLayout) root.findViewById(com.garradex.miya.community.R.id.refreshLayout)).autoRefresh();
        // The same row is now followed by 1: the refresh re-read the topics with the new trend
        // counted.
        waitUntil(() -> texts(root).contains("#音乐\n1\n"));
        drain();
    }

    /**
     * Counts the PublishTrendEvents posted on CoreEventBus while it is registered; the atomic
     * counter lets the waiting condition see increments made on the posting thread.
     */
    public static final class Published {
        final AtomicInteger count = new AtomicInteger();

        @Subscribe
        public void onPublished(CommunityEvent.PublishTrendEvent event) {
            count.incrementAndGet();
        }
    }

    /**
     * Climbs from a view to the ancestor that is a direct child of a RecyclerView, that is, the
     * list row; the view must sit inside a RecyclerView.
     */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose whole text equals
     * the given string, or null when none does; for example, #游戏 does not match a longer label
     * that merely contains it.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects, depth-first, each shown TextView's text plus a newline. isShown also requires
     * every ancestor to be visible, so text inside a hidden group is left out; a row showing #音乐
     * with count 0 reads #音乐\n0\n.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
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
