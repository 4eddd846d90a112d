/*
 * Host-side listener that PushSdk.MessageHandler calls for each dispatched push event except
 * online-state changes.
 */
package com.fenlario.lib.push.listener;

public interface PushCallback {

    void onNotificationArrived(String data);

    void onClientId(String cid);

    void onCommandResult(String msg);

    void onNotificationClicked(String data);

    void onTransmitMessage(String data);

}
