/*
 * Follows the store from the user's own zone to a purchase. With switch 40 turned on, it scrolls
 * the zone's list until the gift-store icon is bound and taps it. It then picks the
 * UserMallActivity intent out of the started activities and builds that page. It buys the third
 * grid item through the confirm dialog and checks the server's wallet and bag. The After method
 * undoes the routing and the switch whether the test passes or fails.
 */
package com.vellara.app.user.ui.mall;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.app.IAppService;
import com.talrelin.miya.RouteContext;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.user.ui.mewo.zone.MyZoneActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The store (/user/ui/mall/UserMallActivity), opened from the zone's gift-store entry: it lists the
 * server's store goods and buys the chosen one for gold after the confirm.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class UserMallActivityTest extends UserPagesTest {

    @Test
    public void theZonesStoreListsTheServersGoodsAndBuysOne() throws Exception {
        RouteContext.useRunningApplication();
        System.setProperty("stubserver.switches", "40=1");
        long me = loginAs("13912707001");
        Intent zone = new Intent(RuntimeEnvironment.getApplication(), MyZoneActivity.class).putExtra("playerid", me);
        MyZoneActivity mine = Robolectric.buildActivity(MyZoneActivity.class, zone).setup().get();
        // The gift-store icon of the zone's intimate title (switch 40 shows it; the gift wall's title has an untapped one).
        RecyclerView list = mine.findViewById(R.id.rv_data);
        // Each poll scrolls 200 pixels further, because the list binds only rows near the screen
        // and the icon's row may lie below it.
        waitUntil(() -> {
            list.scrollBy(0, 200);
            return storeEntry(list) != null;
        });
        storeEntry(list).performClick();
        // A holder is used because the polling lambda cannot assign a local variable.
        AtomicReference<Intent> opened = new AtomicReference<>();
        waitUntil(() -> {
            Intent next;
            // Every started activity is drained, since the tap may start others besides the store;
            // only the UserMallActivity intent is kept.
            while ((next = shadowOf(BaseApp.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(UserMallActivity.class.getName())) opened.set(next);
            }
            return opened.get() != null;
        });
        UserMallActivity mall = Robolectric.buildActivity(UserMallActivity.class, opened.get()).setup().get();
        View root = mall.getWindow().getDecorView();
        GridView grid = mall.findViewById(R.id.mall_gridview);
        // The server's goods: the hammer, then the room's gifts.
        waitUntil(() -> grid.getAdapter() != null && findText(root, "锤子") != null && findText(root, "玫瑰") != null);
        // This is the third cell, which the confirm below expects to be 玫瑰.
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        tapText(root, "购买");
        // The confirm names the server's price and goods; 确定 buys it at the server.
        View tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitUntil(() -> findText(tip, "确定花费10金币购买玫瑰吗？") != null);
        tapText(tip, "确定");
        waitUntil(() -> "购买成功".equals(toastText()));
        // 990 is a starting 1000 gold less the 10 the confirm named, and the bag count for 2
        // becomes 1.
        assertArrayEquals(new long[] {990, 1}, new long[] {server.wallet(me)[0], server.bagCount(me, 2)});
    }

    /**
     * Searches depth-first for the first gift_store view that has a click listener; the gift
     * wall's icon has no listener, so matching the id alone could pick it. For a leaf view the
     * loop ends at once, because its guard checks for ViewGroup.
     */
    private static View storeEntry(View view) {
        if (view.getId() == R.id.gift_store && view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = storeEntry(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Runs after each test even on failure: it restores routing, clears the property and sets
     * switch 40 back to 0 in the app session, so the icon's state does not reach the next test.
     */
    @After
    public void restoreRoutes() throws Exception {
        RouteContext.restore();
        System.clearProperty("stubserver.switches");
        ServiceLocator.get(IAppService.class).getAppSession().setOnOffStatus(40, 0);
    }
}
