/*
 * Sets up a single gift and reads it back from the rank page. phoneLogin creates the player
 * account, then loginAs switches the session to the viewer, so the gift is sent as the viewer. The
 * rank page is then opened for the player, and the test checks the list row and the bottom bar for
 * the viewer's name, rank and value.
 */
package com.vellara.app.user.ui.accompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.gift.IGiftService;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A player's accompany rank (/user/ui/AccompanyRankActivity) lists who gave them gifts,
 * by the gold given, and shows the viewer their own place and value at the bottom.
 */
@RunWith(RobolectricTestRunner.class)
public class AccompanyRankActivityTest extends UserPagesTest {

    @Test
    public void whoGaveGiftsIsRankedAndSeesTheirPlace() {
        long player = phoneLogin("13700137581").accountId;
        long me = loginAs("13700137582");
        // The test relies only on the effect of this call: the player's wallet[1] reaching 200,
        // the value the rank row then shows as 陪伴值.
        ServiceLocator.get(IGiftService.class).sendGift(player, 3, 2, "", 0);
        waitUntil(() -> server.wallet(player)[1] == 200);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccompanyRankActivity.class)
                .putExtra("playerid", player);
        AccompanyRankActivity page = Robolectric.buildActivity(AccompanyRankActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.rlv_recyclerview);
        AccompanyRankAdapter adapter = (AccompanyRankAdapter) list.getAdapter();
        // The bottom bar turns visible once the rank has loaded, so the list data is read only
        // after it.
        waitUntil(() -> page.findViewById(R.id.rank_bottom_linear_layout).getVisibility() == View.VISIBLE);
        assertEquals(1, adapter.getData().size());
        // Measures and lays the RecyclerView out by hand at 720 by 1280 so it creates view
        // holders; without this, findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Adapter positions count headers first, so with one header the first data row is at
        // position 1.
        View row = list.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount()).itemView;
        assertEquals("user" + me, ((TextView) row.findViewById(R.id.rankName)).getText().toString());
        assertNotNull(findText(row, "陪伴值 200 | 陪伴时长0分钟"));
        assertEquals("1", ((TextView) page.findViewById(R.id.rankIndex)).getText().toString());
        assertEquals("陪伴值 200 | 陪伴时长0分钟", ((TextView) page.findViewById(R.id.tv_accompany_value)).getText().toString());
    }
}
