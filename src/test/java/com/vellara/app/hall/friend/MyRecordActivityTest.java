package com.vellara.app.hall.friend;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.gift.IGiftService;
import com.talrelin.miya.RouteContext;
import com.vellara.app.hall.friend.myRecord.GiftRecordFragment2;
import com.vellara.app.hall.friend.myRecord.MakefriendMyRecordDialog;
import com.vellara.app.hall.friend.myRecord.MyRecordActivity;
import com.vellara.app.hall.friend.myRecord.RecordPagerAdapter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.user.ui.mewo.zone.MyZoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * 我的战绩 (/hall/MyRecordActivity), opened by 更多 on a zone's latest-gift row: the player's gifts as
 * the server keeps them, the newest first on 按时间 and the dearest first on 按价值.
 * The same record pages inside the record dialog follow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class MyRecordActivityTest extends UserPagesTest {

    @Before
    public void routesOpenInThisApplication() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
    }

    @After
    public void routesBack() throws ReflectiveOperationException {
        RouteContext.restore();
    }

    @Test
    public void theZonesMoreListsThePlayersGiftsByDateAndByValue() {
        long player = phoneLogin("13800148181").accountId;
        loginAs("13800148182");
        ServiceLocator.get(IGiftService.class).sendGift(player, 3, 1, "", 0);
        waitUntil(() -> server.wallet(player)[1] == 100);
        ServiceLocator.get(IGiftService.class).sendGift(player, 2, 3, "", 0);
        waitUntil(() -> server.wallet(player)[1] == 130);

        // 更多 on the zone's latest-gift row (UserLatestGiftRecordAdapter, whose row MyZoneActivityTest
        // shows) opens the page by this route.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/hall/MyRecordActivity")
                .withString("playerName", "user" + player).withLong("playerid", player).navigation(RuntimeEnvironment.getApplication());
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyRecordActivity records = Robolectric.buildActivity(MyRecordActivity.class, started).setup().get();
        View page = records.getWindow().getDecorView();
        waitUntil(() -> findText(page, "X3") != null && findText(page, "X1") != null);
        // The newest first: the three of gift 2 (30), then the one of gift 3 (100).
        waitUntil(() -> "30".equals(firstGold(records, 0)));
        findText(page, "按价值").performClick();
        waitUntil(() -> "100".equals(firstGold(records, 1)));
    }

    /** The record pages' back button, shown inside the record dialog, closes the dialog. */
    @Test
    public void theRecordPagesBackClosesTheRecordDialog() {
        loginAs("13800010050");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MakefriendMyRecordDialog dialog = new MakefriendMyRecordDialog();
        dialog.show(host.getSupportFragmentManager(), "myRecord");
        host.getSupportFragmentManager().executePendingTransactions();
        GiftRecordFragment2 records = new GiftRecordFragment2();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, records).commitNow();
        waitUntil(() -> dialog.getDialog() != null && dialog.getDialog().isShowing() && records.getView() != null);

        records.getView().findViewById(com.vellara.app.R.id.btnBack).performClick();
        long until = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > until);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("myRecord"));
    }

    /** The gold of the first row on the page at index, null before it shows. */
    private static String firstGold(MyRecordActivity records, int index) {
        androidx.viewpager.widget.ViewPager pager = records.findViewById(R.id.makefriend_viewpager);
        androidx.fragment.app.Fragment page = ((RecordPagerAdapter) pager.getAdapter()).getCachedFragment(index);
        RecyclerView rows = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
        return rows == null || rows.getChildCount() == 0 ? null
                : ((TextView) rows.getChildAt(0).findViewById(R.id.tv_gold)).getText().toString();
    }
}
