package com.hs.flutter;

import android.app.Activity;
import android.content.Intent;

import com.google.protobuf.nano.MessageNano;
import com.hs.app.featureApi.BaseFeature;
import com.hs.app.featureApi.FeatureCallback;
import com.hs.app.featureApi.FeatureRequest;
import com.hs.app.featureApi.FeatureRsp;
import com.hs.app.featureApi.IFeatureFlutter;
import com.hs.flutter.router.FlutterRouterTarget;
import com.hs.flutter.plugins.FlutterMsgChannel;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.router.action.RouterActionRegistry;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.HashMap;

public final class FlutterApi extends BaseFeature implements IFeatureFlutter {


    public void openFlutterPage(int route, HashMap<String, Object> params) {
        // With no activity on the stack, the call returns and nothing opens.
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity == null) return;

        Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterPageActivity.class)
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                .destroyEngineWithActivity(false)
                .url("flutter://" + route)
                .urlParams(params)
                .build(activity);
        activity.startActivity(intent);
    }

    public void openFlutterDialog(int route, HashMap<String, Object> params) {
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity == null) return;

        // This is the same launch as openFlutterPage, but on the transparent-background activity,
        // so the Flutter content shows as a dialog over the current screen.
        Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterTransActivity.class)
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                .destroyEngineWithActivity(false)
                .url("flutter://" + route)
                .urlParams(params)
                .build(activity);
        activity.startActivity(intent);
    }

    public void pushToFlutter(int key, Object data) {
        // Keys are posted unchanged, unlike in broadcastToFlutter.
        FlutterMsgChannel.INSTANCE.postEvent(key, data);
    }

    @Override
    public void broadcastToFlutter(int key, Object data) {
        // positive keys are negated to mark the event as a broadcast
        if (key > 0) {
            // Key 3 is posted as -3, while zero and negative keys go through as they are.
            FlutterMsgChannel.INSTANCE.postEvent(-key, data);
        } else {
            FlutterMsgChannel.INSTANCE.postEvent(key, data);
        }

    }

    /** Tells the Flutter pages that the main view changed to the tab of this index. */
    @Override
    public void onMainViewTabIndexChange(int index) {
        // Tab index 2 arrives on the Flutter side as key -2, while index 0 stays 0.
        broadcastToFlutter(index, null);
    }

    public void registerRouterAction() {
        // Each of these action names routes to the same FlutterRouterTarget class.
        RouterActionRegistry.registerAction("do_real_auth", FlutterRouterTarget.class);
        RouterActionRegistry.registerAction("my_auth", FlutterRouterTarget.class);
        RouterActionRegistry.registerAction("match_page", FlutterRouterTarget.class);
        RouterActionRegistry.registerAction("bounty_page", FlutterRouterTarget.class);
        RouterActionRegistry.registerAction("BountyMatchRankPage", FlutterRouterTarget.class);
        RouterActionRegistry.registerAction("bounty_result_page", FlutterRouterTarget.class);
        RouterActionRegistry.registerAction("bind_game_account", FlutterRouterTarget.class);
    }

    /** No Flutter side answers requests here: every request gets the "not handled" result. */
    @Override
    public <REQ extends MessageNano, RSP extends MessageNano> void invoke(FeatureRequest<REQ> req,
                                                                          FeatureCallback<RSP> callback) {
        if (callback != null) {
            // The result echoes the request code with status -1 and no payload; with a null
            // callback nothing is sent.
            callback.onResult(new FeatureRsp<>(req.getRequestCode(), -1, null, null));
        }
    }

}
