package com.hs.flutter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;
import com.hs.app.featureApi.FeatureApi;
import com.hs.flutter.plugins.FlutterMsgChannel;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.talrelin.miya.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import proto.client.nano.Flutter;

/** A Flutter page opened by its id, asking the app for its config, and closed. */
@RunWith(RobolectricTestRunner.class)
public class FlutterPageActivityTest {

    @Test
    public void aFlutterPageOpensByItsIdReadsTheAppsConfigAndCloses() throws Exception {
        Activity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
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
        FlutterMsgChannel.INSTANCE.onMessage(ask, reply -> answer[0] = reply);
        Flutter.AppConfig config = Flutter.AppConfig.parseFrom((byte[]) answer[0]);
        assertEquals(AppConfig.getImageHost(), config.cdn);

        ServiceLocator2.get(FeatureApi.class).getMiYaApi().registerPush(100601);
        page.pause().stop().destroy();
    }
}
