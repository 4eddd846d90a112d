/*
 * Checks the visitor flow through real activities. Zone pages are built directly from an intent
 * carrying the playerid extra. Each page they start is taken from the application's started
 * intents and built from that same intent by next. Route handling is pointed at the running
 * application for each test and restored in finally, so later tests get it back as before. Text is
 * read through text, which casts the found view to TextView.
 */
package com.vellara.app.user.ui.mewo.recentvisitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.ServiceLocator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.garradex.miya.service.user.IUserService;
import com.talrelin.miya.RouteContext;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.user.ui.mewo.adapter.VisitorListAdapter;
import com.vellara.app.user.ui.mewo.zone.MyZoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Visitors: a user who opens another's zone is a visitor there; the owner's zone leads to the
 * visitor page, whose first tab lists the visitor with the visit counted by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentVisitorActivityTest extends UserPagesTest {

    @Test
    public void aVisitShowsInTheOwnersVisitorList() throws Exception {
        long owner = loginAs("13700137961");
        // The visitor logs in last, so the first open of the owner's zone is made from the
        // visitor's session.
        long visitor = loginAs("13700137962");
        RouteContext.useRunningApplication();
        try {
            // Opening the zone asks its visitor count: the server takes it as the visit.
            open(owner);
            // The wait is on the server's own visitor list rather than the UI, so the second half
            // starts only once the visit is recorded.
            waitUntil(() -> server.visitors(owner).contains(visitor));

            // The test switches back to the owner. name is read after this login, so it is the
            // owner's profile name.
            loginAs("13700137961");
            String name = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getName();
            MyZoneActivity mine = open(owner);
            // The head shows the owner's name only after its profile has loaded, so the click
            // below reaches a loaded page.
            waitUntil(() -> name.equals(text(mine, R.id.zone_player_name_tv)));
            mine.findViewById(R.id.zone_visitor_ll).performClick();
            // next skips any started intents for other activities until one names
            // RecentVisitorActivity.
            RecentVisitorActivity page = next(RecentVisitorActivity.class);
            RecyclerView list = page.findViewById(R.id.rv_data);
            // The adapter can be null until the page sets it, hence the null check before the
            // count is read.
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            assertEquals(visitor, ((VisitorListAdapter) list.getAdapter()).getDataList().get(0).userId);
            // The browse total must be the single visit made above, shown as the text 1.
            assertEquals("1", text(page, R.id.tv_all_browse));
        } finally {
            RouteContext.restore();
        }
    }

    /** An owner nobody has visited: the visitor page ends its refresh on the empty tip instead of spinning on. */
    @Test
    public void anOwnerWithoutVisitorsSeesTheEmptyTipAndTheRefreshEnds() throws Exception {
        long owner = loginAs("13700137963");
        RouteContext.useRunningApplication();
        try {
            String name = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getName();
            MyZoneActivity mine = open(owner);
            waitUntil(() -> name.equals(text(mine, R.id.zone_player_name_tv)));
            mine.findViewById(R.id.zone_visitor_ll).performClick();
            RecentVisitorActivity page = next(RecentVisitorActivity.class);
            // A one-slot array lets the lambda hand the fragment out, since a lambda may only
            // capture effectively final locals.
            Fragment[] lookMe = new Fragment[1];
            waitUntil(() -> {
                for (Fragment each : page.getSupportFragmentManager().getFragments()) {
                    // Only a fragment whose view exists qualifies, because the tip and the refresh
                    // layout are looked up inside that view.
                    if (each instanceof VisitorLookMeFragment && each.getView() != null) lookMe[0] = each;
                }
                return lookMe[0] != null;
            });
            View root = lookMe[0].getView();
            TextView tips = root.findViewById(R.id.tv_tips);
            waitUntil(() -> "还没有人来看过你哦~".contentEquals(tips.getText()));
            SmartRefreshLayout refresh = root.findViewById(R.id.smart_layout);
            // None is the state SmartRefreshLayout returns to once a refresh has finished, so this
            // proves the refresh did not keep spinning.
            waitUntil(() -> refresh.getState() == RefreshState.None);
        } finally {
            RouteContext.restore();
        }
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static MyZoneActivity open(long playerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyZoneActivity.class).putExtra("playerid", playerId);
        return Robolectric.buildActivity(MyZoneActivity.class, intent).setup().get();
    }

    private static <T extends Activity> T next(Class<T> type) {
        Intent[] started = new Intent[1];
        // Each getNextStartedActivity call removes one intent. Intents for other activities are
        // therefore consumed and dropped while waiting. getComponent is assumed non-null, so every
        // started intent must be explicit.
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && type.getName().equals(started[0].getComponent().getClassName()));
        // The activity is built from the started intent itself so its extras reach it, and visible
        // attaches its window so views are laid out and can take clicks.
        return Robolectric.buildActivity(type, started[0]).setup().visible().get();
    }
}
