package com.vellara.app.hall.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.vellara.app.hall.hall.yule.fragment.HallMainFragment;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The hall's main page (the "ent" tab, as HallActivity adds it): its navigation tabs come from the
 * server stand-in and switch its pages; on the first entry the hall guide lies over it until
 * closed, and not again.
 */
@RunWith(RobolectricTestRunner.class)
public class HallMainFragmentTest extends UserPagesTest {

    @Test
    public void navigationTabsFromTheServerSwitchThePages() {
        loginAs("13800138401");
        FragmentActivity host = openHall();
        ViewPager pager = host.findViewById(com.qualara.module.hallpage.hallimpl.R.id.hall_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        find(host.getWindow().getDecorView(), "交友").performClick();
        drain();
        assertEquals(1, pager.getCurrentItem());
        find(host.getWindow().getDecorView(), "娱乐").performClick();
        drain();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void hallGuideShowsOnceUntilClosed() {
        loginAs("13800138402");
        FragmentActivity host = openHall();
        View next = find(host.getWindow().getDecorView(), "知道了");
        assertNotNull("the guide on the first entry", next);
        next.performClick();
        drain();
        assertNull(find(host.getWindow().getDecorView(), "知道了"));
        FragmentActivity again = openHall();
        assertNull("shown once", find(again.getWindow().getDecorView(), "知道了"));
    }

    private FragmentActivity openHall() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HallMainFragment.newInstance(0, 0), "ent").commitNow();
        drain();
        return host;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
