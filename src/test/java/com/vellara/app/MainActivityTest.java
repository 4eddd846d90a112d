package com.vellara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalvenix.core.util.PreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start under the manifest's Application with no token stored: accepting the agreement opens
 * MainActivity, which first opens the permission page; confirming it marks the page as shown and
 * answers MainActivity's request.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The store outlives each test's Application, so the next test starts as a first run again. */
    @After
    public void forgetThePermissionPage() {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putBoolean("permission_page", false);
    }

    @Test
    public void acceptingOpensMainThenThePermissionPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_protocol_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent start = shadowOf(splash).getNextStartedActivity();
        assertNotNull(start);
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent page = shadowOf(main).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(MainPermissionActivity.class.getName(), page.getComponent().getClassName());
        MainPermissionActivity permission = Robolectric.buildActivity(MainPermissionActivity.class, page)
                .setup().get();
        permission.findViewById(R.id.main_permission_btn).performClick();
        assertTrue(permission.isFinishing());
        assertEquals(33, shadowOf(permission).getResultCode());
        assertTrue(PreferenceHelper.getInstance(main).getBoolean("permission_page", false));
    }
}
