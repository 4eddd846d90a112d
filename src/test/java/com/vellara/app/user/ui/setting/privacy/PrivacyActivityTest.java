package com.vellara.app.user.ui.setting.privacy;

import static org.junit.Assert.assertFalse;

import android.widget.Switch;

import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Privacy settings: a switch flipped on the page is kept by the server, and the page
 * opened again shows it from the server's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest extends UserPagesTest {

    @Test
    public void switchIsKeptByTheServer() {
        loginAs("13700137056");
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        Switch invisible = page.findViewById(R.id.privacy_invisible_sbtn);
        drain();
        assertFalse(invisible.isChecked());
        invisible.performClick();
        drain();

        PrivacyActivity again = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        Switch shown = again.findViewById(R.id.privacy_invisible_sbtn);
        waitUntil(shown::isChecked);
        assertFalse(((Switch) again.findViewById(R.id.privacy_visitor_sbtn)).isChecked());
    }
}
