/*
 * Extends UserPagesTest, whose loginAs, waitUntil, findText and tapText helpers the tests use to
 * log in and to poll and tap the view tree. The first test hosts HallMainFragment in a bare
 * activity and checks where the guide sits and what the tab's second-level page shows. The second
 * test subscribes to CoreEventBus and requests a tab's mods, and then more of them, through
 * HallModApi. The last two tests build HallCardAdapter, BaseCardItemAdapter and BaseRecyclerView
 * directly, with view-holder factories that return null, because they exercise only item
 * notifications and lifecycle.
 */
package com.fenlario.module.hallpage.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.fenlario.module.hallpage.hallapi.api.HallModApi;
import com.fenlario.module.hallpage.hallapi.api.event.hall.HallModsEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hall.HallMoreModsEvent;
import com.fenlario.module.hallpage.widget.BaseRecyclerView;
import com.vellara.app.hall.hall.yule.fragment.HallMainFragment;
import com.vellara.app.user.UserPagesTest;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The hall page framework as the hall's main page uses it: the server's 娱乐 tab, whose entry
 * carries second-level navs, is a multiple tab, each sub nav's page with the server's card for it;
 * once the hall's guide is placed, the second-level page's guide points at that tab's title. Loading
 * more after a tab's whole list brings no card twice.
 */
@RunWith(RobolectricTestRunner.class)
public class HallPageFragmentTest extends UserPagesTest {

    @Test
    public void multipleTabShowsItsSubNavsCardsAndTheGuideToIt() {
        // Each test logs in with its own phone number.
        loginAs("13800139001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HallMainFragment.newInstance(0, 0), "ent").commitNow();
        View page = host.getWindow().getDecorView();
        waitUntil(() -> findText(page, "更多好玩的在这里") != null);
        int[] title = new int[2];
        findText(page, "娱乐").getLocationInWindow(title);
        // The guide text's parent is expected to be moved down by translationY to the tab title's
        // y in the window, so the two values must be equal once the guide is placed.
        assertEquals(title[1], (int) ((View) findText(page, "更多好玩的在这里").getParent()).getTranslationY());
        // Tapping the tab title opens its second-level page, and the two waits then require that
        // page's texts to appear.
        tapText(page, "娱乐");
        waitUntil(() -> findText(page, "在房间") != null && findText(page, "房间") != null);
        waitUntil(() -> findText(page, "房间里的人") != null && findText(page, "娱乐房间") != null);
    }

    /**
     * Set by the subscribers below when events are posted, and polled by waitUntil in the test.
     */
    private HallModsEvent firstPage;
    private HallMoreModsEvent more;

    @Subscribe
    public void onPage(HallModsEvent event) {
        // Only nav 1's page that carries a tab is kept, so posts for other navs cannot end the
        // wait early.
        if (event.getNavId() == 1 && event.getTab() != null) firstPage = event;
    }

    @Subscribe
    public void onMore(HallMoreModsEvent event) {
        more = event;
    }

    @Test
    public void loadingMoreAfterTheWholeTabBringsNoCardTwice() {
        loginAs("13800139002");
        CoreEventBus.register(this);
        try {
            ServiceLocator2.getService(HallModApi.class).requestHallMods(1, 0, 0, false, true);
            waitUntil(() -> firstPage != null);
            assertEquals(4, firstPage.getTab().getItems().size()); // 快捷入口, 热门房间, 全部房间, 滑动推荐
            // Asks for more items after a tab that already holds the whole list; an empty result
            // means no card is delivered twice.
            ServiceLocator2.getService(HallModApi.class).requestHallMoreMods(firstPage.getTab());
            waitUntil(() -> more != null);
            assertTrue(more.getTab().isItemsEmpty());
        } finally {
            CoreEventBus.unregister(this);
        }
    }

    @Test
    public void cardAdaptersAnnounceTheItemsTheyInsert() {
        List<String> inserted = new ArrayList<>();
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Each insert notice is recorded as start+count, for example 3+1.
                inserted.add(positionStart + "+" + itemCount);
            }
        };
        HallCardAdapter<HallBaseViewHolder, String> hall = new HallCardAdapter<HallBaseViewHolder, String>(RuntimeEnvironment.getApplication()) {
            @Override
            public HallBaseViewHolder getViewHolder() {
                return null;
            }
        };
        // The list is filled before the observer is registered, so this replacement leaves no
        // entry in inserted.
        hall.replaceAll(Arrays.asList("a", "b", "c"));
        hall.registerAdapterDataObserver(observer);
        // Appending to the three items announces one item at position 3, which gives the expected
        // 3+1.
        hall.add("d");
        BaseCardItemAdapter<BaseCardViewHolder, String> card = new BaseCardItemAdapter<BaseCardViewHolder, String>(RuntimeEnvironment.getApplication()) {
            @Override
            public BaseCardViewHolder getViewHolder() {
                return null;
            }
        };
        card.replaceAll(Arrays.asList("a", "b", "c"));
        card.registerAdapterDataObserver(observer);
        // Inserting two items at index 1 gives 1+2, the second expected entry.
        card.addAll(1, Arrays.asList("x", "y"));
        assertEquals(Arrays.asList("3+1", "1+2"), inserted);
    }

    @Test
    public void aHallListIsMadeForItsPageAndDropsItsAdapterWhenThePageCloses() {
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        // An anonymous subclass with nothing overridden.
        BaseRecyclerView list = new BaseRecyclerView(page.get()) {
        };
        list.setAdapter(new HallCardAdapter<HallBaseViewHolder, String>(page.get()) {
            @Override
            public HallBaseViewHolder getViewHolder() {
                return null;
            }
        });
        // The list observes the activity's lifecycle, and the destroy below is expected to clear
        // its adapter.
        page.get().getLifecycle().addObserver(list);
        page.pause().stop().destroy();
        assertNull(list.getAdapter());
    }
}
