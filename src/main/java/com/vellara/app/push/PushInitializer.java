/*
 * Configures the push SDK once at startup and logs what it reports. init builds a PushConfig from
 * the app id and key in PushAppKeys, a fixed package name, the environment and debug flag from
 * ConfigSwitch, a callback and RouterActivity as the activity opened on a click, then hands it to
 * PushSdk. Most callbacks only log. Command results are also shown as a toast. Transmitted
 * messages are parsed as a JSON array of objects. On debuggable builds a second logger sends the
 * push library's own debug output to Logcat.
 */
package com.vellara.app.push;

import android.util.Log;

import com.igexin.sdk.IUserLoggerInterface;
import com.igexin.sdk.PushManager;
import com.fenlario.lib.push.PushConfig;
import com.fenlario.lib.push.PushSdk;
import com.fenlario.lib.push.listener.PushCallback;
import com.vellara.app.common.router.RouterActivity;
import com.talrelin.miya.config.PushAppKeys;
import com.dalvenix.core.ConfigSwitch;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.CoreValue;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushInitializer {

    /**
     * Builds and installs the configuration in one chain, so the callback and click activity are
     * in place before the SDK starts delivering events.
     */
    public static void init() {
        String appID = PushAppKeys.pushAppId;
        String appKEY = PushAppKeys.pushAppKey;

        PushSdk.getInstance().init(PushConfig.builder().setApplication(BaseApp.getApplication())
            .setAppId(appID)
            .setAppKey(appKEY)
            .setPackageName("com.vellara.app")
            .setEnvironment(ConfigSwitch.getEnvironment())
            .setDebug(ConfigSwitch.isDebug())
            .setCallback(new PushCallback() {

                @Override
                public void onClientId(String s) {
                    LogUtil.debug("个推 注册成功 cid:" + s);
                }

                @Override
                public void onNotificationArrived(String s) {
                    LogUtil.debug("个推 接收消息:" + s);
                }

                @Override
                public void onCommandResult(String s) {
                    LogUtil.debug("个推 错误提示:" + s);

                    // The command result string is shown to the user exactly as received, after
                    // being logged.
                    ToastUtil.show(s);
                }

                @Override
                public void onNotificationClicked(String s) {
                    LogUtil.debug("个推 消息点击:" + s);
                }

                @Override
                public void onTransmitMessage(String s) {
                    LogUtil.debug("个推 透传消息:" + s);

                    try {
                        // A payload that is not a JSON array throws here, lands in the catch below
                        // and only prints a stack trace.
                        JSONArray jsonArray=new JSONArray(s);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // An element that is not a JSON object throws ClassCastException,
                            // which ends the loop early, so later elements are not read.
                            JSONObject jsonObject=(JSONObject) jsonArray.get(i);
                            if (jsonObject!=null&&jsonObject.has("jump_url")){
                                String url=jsonObject.getString("jump_url");

                            }
                        }


                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }).setClickActivity(RouterActivity.class.getName()).build());

        // The debug logger is attached only when CoreValue.isDebuggable, and it goes to
        // PushManager rather than PushSdk.
        if (CoreValue.isDebuggable()) {
            PushManager.getInstance().setDebugLogger(BaseApp.getApplication(), new IUserLoggerInterface() {
                @Override
                public void log(String s) {
                    Log.i("PushManager", "个推debug：" + s);
                }
            });
        }
    }

}
