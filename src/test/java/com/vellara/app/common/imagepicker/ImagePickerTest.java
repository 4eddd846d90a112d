/*
 * Drives LiveApi's pickOnePhoto through the JS bridge from a web view on a visible activity, and
 * checks that the activity then asks for READ_EXTERNAL_STORAGE.
 */
package com.vellara.app.common.imagepicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dalvenix.core.app.BaseApp;
import com.lansabex.bridge.JSBridge;
import com.lansabex.widget.HWebView;
import com.vellara.app.activitys.webview.LiveApi;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A web page's photo pick before the app may read storage: the system is asked for that permission. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest extends UserPagesTest {

    @Test
    public void aWebPagesPhotoPickAsksToReadStorage() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().visible().get();
        // Adds the plain activity to BaseApp's activity stack by hand, as its created callback
        // would.
        BaseApp.gStack.onActivityCreated(page, null);
        HWebView web = new HWebView(page);
        page.setContentView(web);
        // Registers LiveApi so the bridge can find it by the name used below.
        JSBridge.registJSBridgeClient(LiveApi.class);
        assertTrue(JSBridge.callJava(web, "LiveApi", "pickOnePhoto", "{}"));
        // The permission request arrives asynchronously, so it is polled for before its contents
        // are checked.
        waitUntil(() -> shadowOf(page).getLastRequestedPermission() != null);
        assertArrayEquals(new String[] {"android.permission.READ_EXTERNAL_STORAGE"},
                shadowOf(page).getLastRequestedPermission().requestedPermissions);
    }
}
