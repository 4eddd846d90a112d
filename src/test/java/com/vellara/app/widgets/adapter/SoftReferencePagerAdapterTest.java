package com.vellara.app.widgets.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dalvenix.core.ui.baseview.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The pager's pages go to the fragment manager once: an update whose commit failed (a page's view
 * failing to set up) is not committed again by the next update, which would add its pages twice.
 */
@RunWith(RobolectricTestRunner.class)
public class SoftReferencePagerAdapterTest {

    /** A page whose view fails to set up the first time. */
    public static class Page extends BaseFragment {
        static int failures;

        @Override
        public int getContentViewId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void setView() {
            if (failures-- > 0) throw new IllegalStateException("the page's view failed");
        }
    }

    @Test
    public void aFailedUpdateIsNotCommittedAgain() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        pager.setAdapter(new SoftReferencePagerAdapter(host.getSupportFragmentManager()) {
            @Override
            public BaseFragment getItem(int position) {
                return new Page();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        int size = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        Page.failures = 1;
        try {
            pager.measure(size, size);
            fail("the first page's view failed");
        } catch (IllegalStateException expected) {
            assertEquals("the page's view failed", expected.getMessage());
        }
        pager.measure(size, size);
        assertEquals(2, host.getSupportFragmentManager().getFragments().size());
    }
}
