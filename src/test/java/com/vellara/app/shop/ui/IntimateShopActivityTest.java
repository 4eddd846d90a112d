package com.vellara.app.shop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator2;
import com.talrelin.miya.RouteContext;
import com.vellara.app.shop.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.user.ui.mall.MallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mall's friend button opens the shop of the user's intimate relation: its goods and
 * backgrounds with the level each needs; a background's option bought takes its price from the
 * gold the server keeps, which the app is told; a goods above the relation's level is refused
 * with the pay hint.
 */
@RunWith(RobolectricTestRunner.class)
public class IntimateShopActivityTest extends UserPagesTest {

    @Before
    public void route() throws Exception {
        RouteContext.useRunningApplication();
        // The shop answers a refused purchase only while it is the app's current screen.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(BaseApp.gStack);
    }

    @After
    public void restore() throws Exception {
        RouteContext.restore();
    }

    @Test
    public void aBackgroundBoughtTakesItsPrice() {
        long me = loginAs("13700137061");
        server.intimate(me, me + 50, 1, 3);
        IntimateShopActivity shop = openShop();
        shop.findViewById(R.id.right_layout).performClick();
        shop.findViewById(R.id.intimateShopBgView).findViewById(R.id.buyBtn).performClick();
        Dialog exchange = ShadowDialog.getLatestDialog();
        assertEquals("星空", ((TextView) exchange.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("520", ((TextView) exchange.findViewById(R.id.tv_price)).getText().toString());
        long gold = server.gold(me);
        exchange.findViewById(R.id.buyBtn).performClick();
        waitUntil(() -> "购买成功".equals(toastText()));
        assertEquals(gold - 520, server.gold(me));
        // The shop loads again after the purchase and shows the balance left.
        waitUntil(() -> String.valueOf(gold - 520).equals(((TextView) shop.findViewById(R.id.tv_price)).getText().toString()));
    }

    /** The gold a purchase leaves is pushed: a second purchase short of gold opens the charge sheet with it. */
    @Test
    public void aPurchaseShortOfGoldChargesFromTheGoldLeft() {
        long me = loginAs("13700137161");
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        server.intimate(me, me + 50, 1, 3);
        IntimateShopActivity shop = openShop();
        shop.findViewById(R.id.right_layout).performClick();
        for (String toast : new String[] {"购买成功", "钻石不足"}) {
            shop.findViewById(R.id.intimateShopBgView).findViewById(R.id.buyBtn).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.buyBtn).performClick();
            waitUntil(() -> toast.equals(toastText()));
        }
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(com.vellara.app.modules.room.R.id.tvMoneyCount) != null);
        assertEquals("480", ((TextView) ShadowDialog.getLatestDialog().findViewById(com.vellara.app.modules.room.R.id.tvMoneyCount)).getText().toString());
    }

    @Test
    public void goodsAboveTheRelationsLevelShowsThePayHint() {
        long me = loginAs("13700137062");
        server.intimate(me, me + 50, 1, 3);
        IntimateShopActivity shop = openShop();
        GridView grid = shop.findViewById(R.id.goods_grid);
        // The second goods needs level 5.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.buyBtn).performClick();
        long gold = server.gold(me);
        ShadowDialog.getLatestDialog().findViewById(R.id.buyBtn).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof com.vellara.app.shop.ui.dialog.ShopPayHintDialog);
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该商品最低需要天使挚友，你与user...尚未满足条件"));
        assertEquals(gold, server.gold(me));
    }

    /** With two intimate friends the friend button lists them, each with its relation and level. */
    @Test
    public void twoIntimateFriendsAreListedWithTheirRelations() {
        long me = loginAs("13700137063");
        server.intimate(me, me + 50, 1, 3);
        server.intimate(me, me + 51, 2, 2);
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        waitUntil(() -> mall.getPresenter().getIntimates().size() == 2);
        mall.findViewById(com.vellara.app.modules.user.R.id.btnFriend).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "闺蜜 2级") != null);
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "CP 3级"));
    }

    /**
     * With two intimate friends, the list names each as the account is, with the intimacy value of
     * its level; a friend picked opens the shop of that relation.
     */
    @Test
    public void aFriendPickedFromTheListOpensTheirShop() {
        long me = loginAs("13700137064");
        server.intimate(me, 90002, 1, 3);
        server.intimate(me, 90003, 2, 2);
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        waitUntil(() -> mall.getPresenter().getIntimates().size() == 2);
        mall.findViewById(com.vellara.app.modules.user.R.id.btnFriend).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "派单房主持") != null);
        android.view.View row = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "派单房主持");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (android.view.View) row.getParent();
        assertEquals("300", ((TextView) row.findViewById(com.vellara.app.modules.room.R.id.tv_score)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row.performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(90002, opened.getLongExtra("intimate_id", 0));
        assertEquals("派单房主持", opened.getStringExtra("intimate_name"));
    }

    /** The mall's friend button with the one intimate friend: the shop it opens, loaded. */
    private static IntimateShopActivity openShop() {
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        waitUntil(() -> !mall.getPresenter().getIntimates().isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        mall.findViewById(com.vellara.app.modules.user.R.id.btnFriend).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        IntimateShopActivity shop = Robolectric.buildActivity(IntimateShopActivity.class, opened).setup().get();
        waitUntil(() -> ((GridView) shop.findViewById(R.id.goods_grid)).getAdapter().getCount() == 2);
        return shop;
    }
}
