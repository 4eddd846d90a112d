/*
 * Drives a Flutter page through the app's feature api under Robolectric. A host FragmentActivity
 * is registered on BaseApp.gStack and opens the page through openFlutterPage, and the intent it
 * starts is used to build FlutterPageActivity. The first test checks the page URL and that
 * FlutterMsgChannel answers a GetAppConfig message with a serialized AppConfig holding the image
 * host. The second checks that an image save asked for before the storage grant finishes once the
 * permission result reaches the page.
 */
package com.hs.flutter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;
import com.hs.app.featureApi.FeatureApi;
import com.hs.flutter.plugins.FlutterMsgChannel;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.talrelin.miya.config.AppConfig;
import com.vellara.app.utils.BitmapUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import proto.client.nano.Flutter;

/** A Flutter page opened by its id, asking the app for its config, and closed. */
@RunWith(RobolectricTestRunner.class)
public class FlutterPageActivityTest {

    @Test
    public void aFlutterPageOpensByItsIdReadsTheAppsConfigAndCloses() throws Exception {
        Activity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // screen is registered on BaseApp.gStack so the page opens from it, which is why the
        // started intent is read from screen's shadow below.
        BaseApp.gStack.onActivityCreated(screen, null);
        HashMap<String, Object> params = new HashMap<>();
        params.put("bountyid", "7");
        ServiceLocator2.get(FeatureApi.class).getFlutterApi().openFlutterPage(Flutter.BountyMainPage, params);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals("flutter://9", intent.getStringExtra(FlutterBoostActivity.EXTRA_URL));
        ActivityController<FlutterPageActivity> page = Robolectric.buildActivity(FlutterPageActivity.class, intent).setup();

        Map<String, Object> ask = new HashMap<>();
        ask.put("module", Flutter.CommonModule);
        ask.put("action", Flutter.GetAppConfig);
        Object[] answer = new Object[1];
        // The reply is stored in a one-element array because a lambda can only capture effectively
        // final locals. It is expected to be the bytes of a Flutter.AppConfig.
        FlutterMsgChannel.INSTANCE.onMessage(ask, reply -> answer[0] = reply);
        Flutter.AppConfig config = Flutter.AppConfig.parseFrom((byte[]) answer[0]);
        assertEquals(AppConfig.getImageHost(), config.cdn);

        ServiceLocator2.get(FeatureApi.class).getMiYaApi().registerPush(100601);
        // Taking the controller through pause, stop and destroy ends the page's lifecycle before
        // the test returns.
        page.pause().stop().destroy();
    }

    @Test
    public void anImageSavedBeforeTheStorageGrantIsSavedOnTheGrant() throws Exception {
        Activity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseApp.gStack.onActivityCreated(screen, null);
        ServiceLocator2.get(FeatureApi.class).getFlutterApi().openFlutterPage(Flutter.BountyMainPage, new HashMap<>());
        ActivityController<FlutterPageActivity> page = Robolectric.buildActivity(FlutterPageActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup();
        // The page is registered on BaseApp.gStack as well, as screen was, so the stack also holds
        // the activity that receives the permission result.
        BaseApp.gStack.onActivityCreated(page.get(), null);
        File image = File.createTempFile("share", ".png");
        image.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 4×4 ARGB bitmap compressed as PNG gives saveImage a real image file to read
            // through its file URI.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // saveImage is called before the storage permissions are granted, so the save is expected
        // to complete only after onRequestPermissionsResult is delivered with code 1056.
        BitmapUtil.instance.saveImage(android.net.Uri.fromFile(image).toString());
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Granting on the application's shadow makes permission checks succeed. The explicit
        // onRequestPermissionsResult call then delivers the answer a system dialog would give.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        page.get().onRequestPermissionsResult(1056, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The save can finish off the main thread, so the loop idles the main looper every 20 ms
        // until the toast reads 已保存到相册 or 5 seconds pass. A timeout then shows up as a failed
        // assertion.
        long until = System.currentTimeMillis() + 5000;
        while (!"已保存到相册".equals(toastText()) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("已保存到相册", toastText());
        page.pause().stop().destroy();
    }

    /**
     * Reads the text from the toast's custom view, using textView1, when it has one. If there is
     * no toast or no custom view, it falls back to ShadowToast's recorded plain text.
     */
    private static String toastText() {
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.garradex.miya.core.R.id.textView1)).getText().toString();
    }
}
