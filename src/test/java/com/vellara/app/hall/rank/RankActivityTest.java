package com.vellara.app.hall.rank;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.vellara.app.modules.hall.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rank lists (/hall/RankActivity) from the server stand-in: a user who has received no gifts
 * sees the star page's top places vacant and, in the bar below, his own entry. (The bar's place
 * and frame come from the effect service, and a page with entries binds their gift icons through
 * the gift service: both not in the build yet.)
 */
@RunWith(RobolectricTestRunner.class)
public class RankActivityTest extends UserPagesTest {

    @Test
    public void starPageShowsVacantPlacesAndTheUsersOwnEntry() {
        long me = loginAs("13800138201");
        RankActivity ranks = Robolectric.buildActivity(RankActivity.class).setup().get();
        drain();
        ViewPager pager = ranks.findViewById(R.id.viewpager);
        TextView name = pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.rankName);
        TextView first = pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.tv_first_name);
        assertEquals("user" + me, name.getText().toString());
        assertEquals("虚位以待", first.getText().toString());
    }
}
