package com.vellara.app.user.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieDrawable;
import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.effect.IEffectService;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mall: the stores come from the server as tabs, the first store's goods as a list;
 * an item picked shows its price and buy button, buying takes its price from the gold the server
 * keeps, and the item then shows as owned.
 */
@RunWith(RobolectricTestRunner.class)
public class MallActivityTest extends UserPagesTest {

    @Test
    public void buyingAnItemTakesItsPriceAndOwnsIt() {
        long id = loginAs("13700137060");
        long gold = server.gold(id);
        MallActivity page = Robolectric.buildActivity(MallActivity.class).setup().get();
        RecyclerView list = pick(page, 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("头像框1", text(page, R.id.tvTitleName));
        assertEquals("未拥有", text(page, R.id.tvDescribe));
        assertEquals("300 / 7天", text(page, R.id.tvPrice));

        buy(page);
        assertEquals(gold - 300, server.gold(id));
        // The store loads its goods again: the item picked shows as owned at once.
        waitUntil(() -> "已拥有，剩余7天".equals(text(page, R.id.tvDescribe)));
    }

    /** The server pushes the balance a purchase leaves, so the room's panels show it. */
    @Test
    public void aPurchaseTellsTheAppTheBalanceLeft() {
        loginAs("13700137064");
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        IUserService users = ServiceLocator.get(IUserService.class);
        long gold = users.getUserSession().getMasterProfile().getGold();
        MallActivity page = Robolectric.buildActivity(MallActivity.class).setup().get();
        pick(page, 0);
        buy(page);
        waitUntil(() -> users.getUserSession().getMasterProfile().getGold() == gold - 300);
    }

    /** A swipe to the next store, then a tap on the first store's title: the pager goes back to it. */
    @Test
    public void theTitleOfTheStoreSwipedAwayFromBringsItBack() {
        loginAs("13700137065");
        org.robolectric.android.controller.ActivityController<MallActivity> screen =
                Robolectric.buildActivity(MallActivity.class).setup();
        MallActivity page = screen.get();
        pick(page, 0);
        androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.layoutViewPager);
        // The pager and the titles move at once; the looper is not idled, and the page closes
        // after, as the mount store's header (the second store) replays its entry without end.
        try {
            pager.setCurrentItem(1);
            assertEquals(1, pager.getCurrentItem());
            tapText(page.getWindow().getDecorView(), "头像框");
            assertEquals(0, pager.getCurrentItem());
        } finally {
            screen.pause().stop().destroy();
        }
    }

    /** Taps the picked item's 购买 and confirms it; waits for 购买成功. */
    private static void buy(MallActivity page) {
        page.findViewById(R.id.button2).performClick();
        // The confirmation fills its buttons once its window is attached.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.vellara.app.R.id.tv_submit).performClick();
        waitUntil(() -> "购买成功".equals(toastText()));
    }

    /**
     * The mount store's header (MountHeaderFragment, a page that inflates its own view) shows the
     * user coming in under their name. The header replays that entry without end, which no idling
     * outlasts: the looper is stepped task by task until the entry's text is set, then the page closes.
     */
    @Test
    public void theMountStoreShowsTheUserComingIn() {
        long id = loginAs("13700137062");
        org.robolectric.android.controller.ActivityController<MallActivity> screen =
                Robolectric.buildActivity(MallActivity.class).setup().visible();
        MallActivity page = screen.get();
        pick(page, 0);
        tapText(page.getWindow().getDecorView(), "座驾");
        waitUntil(() -> page.getSupportFragmentManager().findFragmentById(R.id.layout_top)
                instanceof com.vellara.app.user.ui.mall.header.MountHeaderFragment);
        com.vellara.app.widgets.UserJoinChannelAnimationView join = page.findViewById(R.id.joinAnimationView);
        long until = System.currentTimeMillis() + 60000;
        while (!join.getTextView().getText().toString().endsWith("进入了房间")) {
            org.junit.Assert.assertTrue("timed out", System.currentTimeMillis() < until);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        org.junit.Assert.assertTrue(join.getTextView().getText().toString().startsWith("user" + id + " "));
        screen.pause().stop().destroy();
    }

    /**
     * A mount picked in its store plays its entrance show in the header: the server's animation
     * (the mount's showUrl), the user's head in its image slot and "user… 进入了房间" in its line.
     * The header replays the show without end: frames wait for the clock.
     */
    @Test
    public void aPickedMountPlaysItsEntranceShow() {
        ShadowChoreographer.setPaused(true);
        long id = loginAs("13700137063");
        IEffectService effects = ServiceLocator.get(IEffectService.class);
        effects.queryEffectConfig();
        waitUntil(() -> effects.getEffectById(3004) != null);
        org.robolectric.android.controller.ActivityController<MallActivity> screen =
                Robolectric.buildActivity(MallActivity.class).setup().visible();
        MallActivity page = screen.get();
        pick(page, 0);
        tapText(page.getWindow().getDecorView(), "座驾");
        waitUntil(() -> page.getSupportFragmentManager().findFragmentById(R.id.layout_top)
                instanceof com.vellara.app.user.ui.mall.header.MountHeaderFragment);
        com.vellara.app.widgets.UserJoinChannelAnimationView join = page.findViewById(R.id.joinAnimationView);
        waitUntil(() -> join.getTextView().getText().toString().endsWith("进入了房间"));
        pick(page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MallFragment
                && f.getArguments().getInt("dressType") == 15).findFirst().get().getView(), 0);
        waitUntil(() -> join.getLottieAnimationView().getVisibility() == View.VISIBLE);
        assertNotNull(((LottieDrawable) join.getLottieAnimationView().getDrawable()).getImageAsset("image_0"));
        assertTrue(drawnText(join.getEnterShowTextView()).endsWith("user" + id + " 进入了房间"));
        screen.pause().stop().destroy();
    }

    /** Waits for the first store's goods and taps the item at the position; the list. */
    private RecyclerView pick(MallActivity page, int position) {
        return pick(page.findViewById(android.R.id.content), position);
    }

    /** Waits for the goods of the store under root and taps the item at the position; the list. */
    private RecyclerView pick(View root, int position) {
        waitUntil(() -> root.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter() != null);
        RecyclerView list = root.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return list;
    }

    private static String text(MallActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
