/*
 * Opens the H5 portal activity, then checks that its list holds the expected number of pages and
 * that the first row pairs the user agreement title with the address the URL config gives for it.
 */
package com.vellara.app.user.ui.testh5;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrelin.miya.config.UrlConfig;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The H5 portal (a debug tool) lists the app's web pages with their addresses. */
@RunWith(RobolectricTestRunner.class)
public class H5UnifiedPortalActivityTest extends UserPagesTest {

    @Test
    public void listsThePagesWithTheirAddresses() {
        // visible() attaches the window so the RecyclerView lays out its rows; without it,
        // findViewHolderForAdapterPosition could return null for position 0.
        H5UnifiedPortalActivity page = Robolectric.buildActivity(H5UnifiedPortalActivity.class).setup().visible().get();
        RecyclerView list = page.findViewById(R.id.rv_data);
        // The count is fixed at 24, so adding or removing a page in the portal means changing this
        // number.
        assertEquals(24, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("用户协议", ((TextView) first.itemView.findViewById(R.id.tv_name)).getText().toString());
        // The expected address comes from UrlConfig rather than a literal, so the check follows
        // whatever the config returns.
        assertEquals(UrlConfig.getUserProtocolUrl(), ((TextView) first.itemView.findViewById(R.id.tv_url)).getText().toString());
    }
}
