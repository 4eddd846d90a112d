/*
 * Serves as the push library's entry point, which a host starts with getInstance().init(config).
 * init stores the config in a static field, creates the shared MessageHandler, pre-initializes
 * Umeng, starts the Getui PushManager and registers activity lifecycle callbacks.
 * GeTuiIntentService later posts Messages through sendMessage, and MessageHandler turns each what
 * code into a PushCallback call on the handler's thread. The alias and topic methods do nothing
 * before init has stored a config, and getClientId returns an empty id. Because config and
 * messageHandler are static, a second init replaces the config but keeps the first handler.
 */
package com.fenlario.lib.push;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.umeng.commonsdk.UMConfigure;

public class PushSdk {
    private static final String TAG = "com.fenlario.lib.push.a";

    private boolean enabled;

    /**
     * Created by the first init and bound to that thread's Looper by the no-argument Handler
     * constructor; sendMessage dereferences it, so init must run before any event is sent.
     */
    private static MessageHandler messageHandler;

    /**
     * volatile so the double-checked locking in getInstance never publishes a partially
     * constructed instance.
     */
    private static volatile PushSdk instance = null;

    /**
     * Public and static so MessageHandler, a static nested class, can reach the callback; it is
     * overwritten by every init call.
     */
    public static PushConfig config;

    private PushSdk() {
    }

    //异步主动触发回调
    public static class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // These what codes match the ones GeTuiIntentService.dispatchMessage sends, and obj is
            // a String in every such call, so the casts hold; code 2 is received but produces no
            // callback.
            switch (msg.what) {
                case 0:
                    config.getCallback().onNotificationArrived((String) msg.obj);
                    break;
                case 1:
                    config.getCallback().onClientId((String) msg.obj);
                    break;
                case 2:
                    // 在线状态变化没有回调
                    break;
                case 3:
                    config.getCallback().onCommandResult((String) msg.obj);
                    break;
                case 4:
                    config.getCallback().onNotificationClicked((String) msg.obj);
                    break;
                case 5:
                    config.getCallback().onTransmitMessage((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Posts to the handler's queue, so the callback runs later on the thread that called init
     * rather than inside the caller.
     */
    public static void sendMessage(Message message) {
        messageHandler.sendMessage(message);
    }


    public static PushSdk getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (PushSdk.class) {
                if (instance == null) {
                    instance = new PushSdk();
                }
            }
        }
        return instance;
    }

    public void init(PushConfig config) {
        // Stored before the helpers below because preInitUmeng and the later methods read the
        // static config, not the parameter.
        PushSdk.config = config;
        if (messageHandler == null) {
            messageHandler = new MessageHandler();
        }
        // Umeng pre-init comes before Getui initialization; the full UMConfigure.init is left to
        // initUmeng, which the host calls separately.
        preInitUmeng();
        PushManager.getInstance().initialize(config.getApplication());
        initReceivers();
        initCallbacks();
        registerLifecycleCallbacks(config.getApplication());
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;

    }

    public boolean isEnabled() {
        return enabled;
    }

    private void preInitUmeng() {
        // Skips pre-init when Umeng already reports itself initialized, so repeated init calls do
        // not redo it.
        if (!UMConfigure.getInitStatus()) {
            UMConfigure.setLogEnabled(config.isDebug());
            UMConfigure.preInit(config.getApplication(), config.getAppId(), config.getSecret());
        }
    }

    /**
     * Reads the static config, so it is only usable after init has stored one.
     */
    public void initUmeng() {
        UMConfigure.init(config.getApplication(), config.getAppId(), config.getSecret(),
                UMConfigure.DEVICE_TYPE_PHONE, config.getAppKey());
    }

    private void initReceivers() {

    }

    private void initCallbacks() {
    }


    private void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }


    public String getClientId() {
        // Before init, or with no application configured, returns an empty string instead of
        // querying Getui.
        if (config == null || config.getApplication() == null) {
            return "";
        }
        String cid = PushManager.getInstance().getClientid(config.getApplication());
        // Turns a missing Getui id into an empty string, so callers never receive null.
        if (cid == null) {
            cid = "";
        }
        return cid;
    }


    /**
     * Subscribes the push client to the topic of the configured environment; the result comes
     * back to GeTuiIntentService as a set-tag command result. No-op before init.
     */
    public void subscribeTopic() {
        if (config == null || config.getEnvironment() == null) {
            return;
        }
        Tag tag = new Tag();
        tag.setName(config.getEnvironment());
        // The current time in milliseconds is the request serial number; it comes back as getSn in
        // the set-tag result that GeTuiIntentService logs.
        PushManager.getInstance().setTag(config.getApplication(), new Tag[]{tag}, String.valueOf(System.currentTimeMillis()));
    }

    public void bindAlias2(String alias) {
        if (config == null) {
            return;
        }
        // The outcome arrives later in GeTuiIntentService.handleBindAliasResult, which reports
        // failures as command results and stays silent on success.
        PushManager.getInstance().bindAlias(config.getApplication(), alias);
    }

    /**
     * 注销别名
     **/
    public void unbindAlias(String alias) {
        if (config == null) {
            return;
        }
        // The outcome arrives in GeTuiIntentService.handleUnBindAliasResult; success produces no
        // callback.
        PushManager.getInstance().unBindAlias(config.getApplication(), alias, false);
    }


}
