/*
 * Clicks debug buttons on the experiment page and checks the toast or started intent each one
 * produces. Each page is built up to visible(), so its window is attached before the clicks. The
 * browser test registers a browser activity with an https VIEW filter in the shadow package
 * manager. It then turns on activity checking, so the start succeeds only if some activity
 * resolves the intent.
 */
package com.vellara.app.user.ui.experiment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The experiment page (a debug tool): the row's swipe menu and the clipboard read answer. */
@RunWith(RobolectricTestRunner.class)
public class ExperimentActivityTest extends UserPagesTest {

    @Test
    public void rowMenuAndClipboardAnswer() {
        ExperimentActivity page = Robolectric.buildActivity(ExperimentActivity.class).setup().visible().get();
        page.findViewById(R.id.topBtn).performClick();
        assertEquals("置顶", toastText());
        // Fills the clipboard before the read button is pressed; the expected toast is the label
        // followed by AB12.
        page.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("code", "AB12"));
        page.findViewById(R.id.startAPP3).performClick();
        assertEquals("剪切板获取:AB12", toastText());
    }

    @Test
    public void theGameAddressOpensInTheBrowser() {
        ExperimentActivity page = Robolectric.buildActivity(ExperimentActivity.class).setup().visible().get();
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        ShadowPackageManager packages = shadowOf(page.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        // With checkActivities on, starting an intent that no registered activity resolves throws,
        // so the browser entry above is what lets the https view intent through.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        try {
            page.findViewById(R.id.startGame2).performClick();
            assertEquals("app.gcloud.qq.com", shadowOf(page).getNextStartedActivity().getData().getHost());
        } finally {
            // Turned off in finally, so the check does not stay on if the click or the assertion
            // fails.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        }
    }
}
