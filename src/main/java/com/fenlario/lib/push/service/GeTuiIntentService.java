/*
 * Receives Getui push events in a service and relays them to the host. Each handler logs the
 * event, then dispatchMessage wraps a String in a Message whose what code PushSdk.MessageHandler
 * maps to a PushCallback method: 0 arrived, 1 client id, 2 online state, 3 command result, 4
 * clicked and 5 pass-through data. Command results are routed by action value; for set-tag, bind
 * and unbind results the numeric code selects a string resource whose text is dispatched, while
 * feedback results are only logged. Every dispatch goes through PushSdk.sendMessage, so
 * PushSdk.init must have run in this process first.
 */
package com.fenlario.lib.push.service;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.qualara.lib.push.R;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;
import com.fenlario.lib.push.PushSdk;

/**
 * 继承 GTIntentService 接收来自个推的消息
 * onReceiveMessageData 处理透传消息
 * onReceiveClientId 接收 cid
 * onReceiveOnlineState cid 离线上线通知
 * onReceiveCommandResult 各种事件处理回执
 * onNotificationMessageArrived 通知消息到达之后回调
 * onNotificationMessageClicked 通知点击回调
 */
public class GeTuiIntentService extends GTIntentService {

    private static final String TAG = "GetuiSdkService";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.i(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
        String appid = message.getAppid();
        String taskid = message.getTaskId();
        String messageid = message.getMessageId();
        byte[] payload = message.getPayload();
        String pkgName = message.getPkgName();
        String cid = message.getClientId();
        // Sends feedback to Getui for this task and message before the payload is handled; the
        // boolean result only changes the log line below.
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.i(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));
        Log.i(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkgName
                + "\ncid = " + cid);

        if (payload == null) {
            Log.i(TAG, "receiver payload = null");
        } else {
            // Decodes with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            Log.i(TAG, "receiver payload = " + data);
            if (data.equals("收到一条透传测试消息")) {

            }
            // Only a non-null payload reaches the host, as code 5, which PushSdk routes to
            // onTransmitMessage.
            dispatchMessage(data,5);

        }

        Log.i(TAG, "----------------------------------------------------------------------------------------------");
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.i(TAG, "onReceiveClientId -> " + "clientid = " + clientid);

        // Code 1 delivers the new client id to onClientId.
        dispatchMessage(clientid, 1);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.i(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
        // Sent as "true" or "false" under code 2, which MessageHandler receives and ignores.
        dispatchMessage(String.valueOf(online), 2);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.i(TAG, "onReceiveCommandResult -> " + cmdMessage);

        // Each action value selects both the cast and the handler below, so the cast matches the
        // message type; actions not listed are logged above and otherwise ignored.
        int action = cmdMessage.getAction();

        if (action == 10009) {
            handleSetTagResult((SetTagCmdMessage) cmdMessage);
        } else if (action == 10010) {
            handleBindAliasResult((BindAliasCmdMessage) cmdMessage);
        } else if (action == 10011) {
            handleUnBindAliasResult((UnBindAliasCmdMessage) cmdMessage);
        } else if ((action == 10006)) {
            handleFeedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        Log.i(TAG, "onNotificationMessageArrived -> "
                + "appid = " + msg.getAppid()
                + "\ntaskid = " + msg.getTaskId()
                + "\nmessageid = " + msg.getMessageId()
                + "\npkg = " + msg.getPkgName()
                + "\ncid = " + msg.getClientId()
                + "\ntitle = " + msg.getTitle()
                + "\ncontent = " + msg.getContent()
        );
        // The host receives the message object's toString form rather than the title and content
        // fields logged above.
        dispatchMessage(msg.toString(), 0);

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        Log.i(TAG, "onNotificationMessageClicked -> "
                + "appid = " + msg.getAppid()
                + "\ntaskid = " + msg.getTaskId()
                + "\nmessageid = " + msg.getMessageId()
                + "\npkg = " + msg.getPkgName()
                + "\ncid = " + msg.getClientId()
                + "\ntitle = " + msg.getTitle()
                + "\ncontent = " + msg.getContent()

        );

        // Code 4 routes the click to onNotificationClicked with the same toString form as
        // arrivals.
        dispatchMessage(msg.toString(), 4);
    }

    private void handleSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        // This default stays in place for any code not listed, so an unmatched code is reported as
        // an unknown exception.
        int text = R.string.add_tag_unknown_exception;
        // The code must be a decimal integer, otherwise parseInt throws; for example "20003"
        // selects add_tag_error_repeat, whose text is then dispatched as code 3.
        switch (Integer.parseInt(code)) {
            case 0:
                text = R.string.add_tag_success;
                break;
            case 20001:
                text = R.string.add_tag_error_count;
                break;
            case 20002:
                text = R.string.add_tag_error_frequency;
                break;
            case 20003:
                text = R.string.add_tag_error_repeat;
                break;
            case 20004:
                text = R.string.add_tag_error_unbind;
                break;
            case 20005:
                text = R.string.add_tag_unknown_exception;
                break;
            case 20006:
                text = R.string.add_tag_error_null;
                break;
            case 20008:
                text = R.string.add_tag_error_not_online;
                break;
            case 20009:
                text = R.string.add_tag_error_black_list;
                break;
            case 20010:
                text = R.string.add_tag_error_exceed;
                break;
            case 20011:
                text = R.string.add_tag_error_tagIllegal;
                break;
            default:
                break;
        }

        // The resolved text, not the numeric code, is what the host sees in onCommandResult; it
        // goes out before the log line.
        dispatchMessage(getResources().getString(text), 3);

        Log.i(TAG, "settag result sn = " + sn + ", code = " + code
                + ", text = " + getResources().getString(text));
    }

    private void handleBindAliasResult(BindAliasCmdMessage bindAliasCmdMessage) {
        String sn = bindAliasCmdMessage.getSn();
        String code = bindAliasCmdMessage.getCode();

        // Default for codes outside the cases below; unlike set-tag, some codes here leave the
        // method before anything is dispatched.
        int text = R.string.bind_alias_unknown_exception;
        switch (Integer.parseInt(code)) {
            case 0:
                // 绑定成功不回调也不打印
                return;
            case 30001:
                text = R.string.bind_alias_error_frequency;
                break;
            case 30002:
                text = R.string.bind_alias_error_param_error;
                break;
            case 30003:
                // Like success, this code returns early, so nothing is dispatched or logged.
                return;
            case 30004:
                text = R.string.bind_alias_unknown_exception;
                break;
            case 30005:
                text = R.string.bind_alias_error_cid_lost;
                break;
            case 30006:
                text = R.string.bind_alias_error_connect_lost;
                break;
            case 30007:
                text = R.string.bind_alias_error_alias_invalid;
                break;
            case 30008:
                text = R.string.bind_alias_error_sn_invalid;
                break;
            default:
                break;
        }

        // Reached for every code except 0 and 30003, so the host hears about bind failures only.
        dispatchMessage(getResources().getString(text), 3);

        Log.i(TAG, "bindAlias result sn = " + sn + ", code = " + code
                + ", text = " + getResources().getString(text));
    }

    private void handleUnBindAliasResult(UnBindAliasCmdMessage unBindAliasCmdMessage) {
        String sn = unBindAliasCmdMessage.getSn();
        String code = unBindAliasCmdMessage.getCode();

        // Default text for unlisted codes; the switch mirrors the bind-alias one, with
        // unbind-specific strings.
        int text = R.string.unbind_alias_unknown_exception;
        switch (Integer.parseInt(code)) {
            case 0:
                // 解绑成功不回调也不打印
                return;
            case 30001:
                text = R.string.unbind_alias_error_frequency;
                break;
            case 30002:
                text = R.string.unbind_alias_error_param_error;
                break;
            case 30003:
                // Returns without dispatching or logging, the same as a successful unbind.
                return;
            case 30004:
                text = R.string.unbind_alias_unknown_exception;
                break;
            case 30005:
                text = R.string.unbind_alias_error_cid_lost;
                break;
            case 30006:
                text = R.string.unbind_alias_error_connect_lost;
                break;
            case 30007:
                text = R.string.unbind_alias_error_alias_invalid;
                break;
            case 30008:
                text = R.string.unbind_alias_error_sn_invalid;
                break;
            default:
                break;
        }
        // Only failures reach onCommandResult, under code 3.
        dispatchMessage(getResources().getString(text), 3);

        Log.i(TAG, "unbindAlias result sn = " + sn + ", code = " + code
                + ", text = " + getResources().getString(text));

    }

    /**
     * Feedback results are logged only and never dispatched, so no PushCallback method sees them.
     */
    private void handleFeedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        Log.i(TAG, "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result
                + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

    /**
     * Message.obtain takes a pooled Message instead of allocating one; what selects the
     * PushCallback method and obj carries the string.
     */
    private void dispatchMessage(String message, int what) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = message;
        PushSdk.sendMessage(msg);
    }


}
