/*
 * Callbacks the broadcast presenter uses to show or hide the banner.
 */
package com.vellara.app.hall.hall.yule.widget.halltopbroadcastview;

public interface BroadcastTopView {

    void showBroadcast();

    void hideBroadcast();
}
