package com.vellara.app.user.ui.mewo.recentvisitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.ServiceLocator;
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
        long visitor = loginAs("13700137962");
        RouteContext.useRunningApplication();
        try {
            // Opening the zone asks its visitor count: the server takes it as the visit.
            open(owner);
            waitUntil(() -> server.visitors(owner).contains(visitor));

            loginAs("13700137961");
            String name = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getName();
            MyZoneActivity mine = open(owner);
            waitUntil(() -> name.equals(text(mine, R.id.zone_player_name_tv)));
            mine.findViewById(R.id.zone_visitor_ll).performClick();
            RecentVisitorActivity page = next(RecentVisitorActivity.class);
            RecyclerView list = page.findViewById(R.id.rv_data);
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            assertEquals(visitor, ((VisitorListAdapter) list.getAdapter()).getDataList().get(0).userId);
            assertEquals("1", text(page, R.id.tv_all_browse));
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
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && type.getName().equals(started[0].getComponent().getClassName()));
        return Robolectric.buildActivity(type, started[0]).setup().visible().get();
    }
}
