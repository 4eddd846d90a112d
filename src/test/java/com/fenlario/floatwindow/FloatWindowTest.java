/*
 * Drives FloatWindow first with the overlay permission refused and then with it granted, using
 * Robolectric's ShadowSettings. After each show or hide it runs the main looper and checks whether
 * the view is attached to a window. FloatWindow is reached through static calls, and the @After
 * hook calls FloatWindow.destroy after each test.
 */
package com.fenlario.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.animation.BounceInterpolator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

/** Floating window: shown only with the overlay permission, which is asked for first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatWindowTest {

    @After
    public void tearDown() {
        FloatWindow.destroy();
    }

    @Test
    public void asksForOverlayPermissionThenShowsAndRemovesTheView() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission starts out refused, so the first show is expected to leave the view
        // unattached.
        ShadowSettings.setCanDrawOverlays(false);
        View view = new View(app);
        FloatWindow.with(app).setView(view).setWidth(0, 0.2f).setHeight(0, 0.2f).setX(0, 0.82f).setY(1, 0.75f)
                .setMoveType(2).setMoveStyle(500, new BounceInterpolator()).setDesktopShow(true).build();

        FloatWindow.get().show();
        // Runs whatever the show posted to the main looper before attachment is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(view.isAttachedToWindow());

        assertNotNull(FloatPermissionHelper.getInstance());
        FloatPermissionHelper.getInstance().requestPermission();
        // The request starts its settings screen from the application, so it is the shadow of app,
        // not of an activity, that records the intent.
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:" + app.getPackageName(), asked.getDataString());

        // With the permission granted, a second show is expected to attach the same view.
        ShadowSettings.setCanDrawOverlays(true);
        FloatWindow.get().show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isAttachedToWindow());

        // Hiding is expected to detach the view once the looper has run.
        FloatWindow.get().hide();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(view.isAttachedToWindow());
    }
}
