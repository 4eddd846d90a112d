/*
 * Runs the app's start under Robolectric with the manifest's Application. One test stores a token,
 * an encoded advert and the permission-page flag before MainActivity starts, then polls for the
 * advert's skip button and for the hall it starts. The other walks a first run from the agreement
 * dialog through MainActivity to the permission page. State in these stores outlives a test, so
 * the after-hook resets the flag and the token.
 */
package com.vellara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalsarel.data.SharedData;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.PreferenceHelper;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.user.UserConstant;
import android.util.Base64;
import android.widget.TextView;
import app.proto.IndexMessages;
import com.google.protobuf.nano.MessageNano;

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
        // Without this, the token stored by the advert test would make the next test start as
        // logged in.
        SharedData.getInstance().remove(UserConstant.getLoginToken());
    }

    /** A later start finds the login and the advert an earlier start stored, and shows it. */
    @Test
    public void aStartThatFindsAStoredAdvertShowsItWithItsSkipButton() throws Exception {
        IndexMessages.AppAdResponse ad = new IndexMessages.AppAdResponse();
        ad.url = "miya://app?dyaction=room";
        ad.duration = 5;
        // The store holds strings, so the advert is kept as Base64 text of its protobuf bytes;
        // NO_WRAP keeps that text on one line.
        SharedData.getInstance().putString("user_adver_data", Base64.encodeToString(MessageNano.toByteArray(ad), Base64.NO_WRAP));
        SharedData.getInstance().putString(UserConstant.getLoginToken(), "key-1");
        // The flag and the granted permission stand for an earlier start that already went through
        // the permission page.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putBoolean("permission_page", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as a new process's session starts
        ServiceLocator.get(IAppService.class).getAppSession().hideAd(true);

        // The skip button may appear only after work off the main thread, so the loop sleeps 50 ms
        // and drains the main looper up to 100 times, about five seconds, before the assertion
        // gives up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView skip = null;
        for (int i = 0; i < 100 && skip == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            skip = main.findViewById(R.id.adver_btn);
        }
        assertNotNull(skip);
        skip.performClick();
        // The hall may be started from the activity or from the application context, so each round
        // checks both shadows.
        Intent hall = null;
        for (int i = 0; i < 100 && hall == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            hall = shadowOf(main).getNextStartedActivity();
            hall = hall != null ? hall : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(hall);
        assertEquals("com.vellara.app.hall.hall.HallActivity", hall.getComponent().getClassName());
    }

    @Test
    public void acceptingOpensMainThenThePermissionPage() {
        // Setting up SplashActivity and idling the looper shows the agreement dialog; its submit
        // button accepts it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_protocol_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric records started activities instead of launching them, so the test builds
        // MainActivity itself from the recorded intent.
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
        // Confirming finishes the page with result code 33, the answer to MainActivity's request,
        // and stores the flag that the after-hook clears.
        assertEquals(33, shadowOf(permission).getResultCode());
        assertTrue(PreferenceHelper.getInstance(main).getBoolean("permission_page", false));
    }
}
