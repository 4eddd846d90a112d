/*
 * Holds three tests on SetActivity, each logging in first and building the page fresh. The first
 * clicks a row, then reads the next started intent to see which activity the row targets; it also
 * checks that logout leaves the session token an empty string and finishes the page. The second
 * reads each web row's label from the first child of the row's ViewGroup and compares it with the
 * "title" extra of the intent the click starts. The third builds the expected version text from
 * the package's versionName and the info_version format, accepting either of two status strings.
 */
package com.vellara.app.user.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings: the page opens the privacy settings from its row, and its logout button
 * signs the user out (the session's token is dropped) and closes the settings; each web row keeps
 * its own label, and the page it opens is titled by that label.
 */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest extends UserPagesTest {

    @Test
    public void privacyRowAndLogout() {
        loginAs("13700137056");
        SetActivity page = Robolectric.buildActivity(SetActivity.class).setup().get();
        page.findViewById(R.id.user_set_privacy_rl).performClick();
        // drain lets the click's work finish before the started intent is read.
        drain();
        Intent privacy = shadowOf(page).getNextStartedActivity();
        assertEquals("com.vellara.app.user.ui.setting.privacy.PrivacyActivity", privacy.getComponent().getClassName());

        page.findViewById(R.id.user_set_exit_account_btn).performClick();
        drain();
        // Logout is observed through the session, whose token becomes the empty string.
        assertEquals("", ServiceLocator.get(IUserService.class).getUserSession().getToken());
        assertTrue(page.isFinishing());
    }

    @Test
    public void webRowsOpenPagesUnderTheirOwnNames() {
        loginAs("13800001356");
        SetActivity page = Robolectric.buildActivity(SetActivity.class).setup().get();
        // Only the label of the contact row is checked; that row is not clicked.
        assertEquals("联系我们", label(page, R.id.playerLayout_connectUs));
        assertEquals("用户协议", label(page, R.id.playerLayout_userprotocol));
        assertEquals("社区公约", label(page, R.id.playerLayout_community));
        page.findViewById(R.id.playerLayout_userprotocol).performClick();
        // getNextStartedActivity removes the intent it returns, so the next read sees only the
        // community row's intent.
        assertEquals("用户协议", shadowOf(page).getNextStartedActivity().getStringExtra("title"));
        page.findViewById(R.id.playerLayout_community).performClick();
        assertEquals("社区公约", shadowOf(page).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void versionRowShowsTheAppsOwnVersion() throws Exception {
        loginAs("13800001357");
        SetActivity page = Robolectric.buildActivity(SetActivity.class).setup().get();
        String version = page.getPackageManager().getPackageInfo(page.getPackageName(), 0).versionName;
        String shown = ((TextView) page.findViewById(R.id.tv_setting_version)).getText().toString();
        // The shown text is the failure message. Both the newest and the can_upgrade wording are
        // accepted, because the page may pick either status.
        assertTrue(shown, shown.equals(page.getString(com.vellara.skin.R.string.info_version, version,
                page.getString(com.vellara.skin.R.string.user_info_version_newest)))
                || shown.equals(page.getString(com.vellara.skin.R.string.info_version, version,
                page.getString(com.vellara.skin.R.string.user_info_version_can_upgrade))));
    }

    private static String label(SetActivity page, int row) {
        // The row must be a ViewGroup whose child 0 is a TextView; any other layout throws
        // ClassCastException here.
        return ((TextView) ((ViewGroup) page.findViewById(row)).getChildAt(0)).getText().toString();
    }
}
