/*
 * Changes dialog background and back handling depending on whether the host activity's simple
 * class name is RoomActivity.
 */
package com.vellara.app.utils;

import android.app.Activity;
import android.view.View;

import com.garradex.miya.service.im.event.ImEvent;
import com.vellara.skin.R;
import com.dalvenix.core.EventBus;

public class RoomActivityUtil {

    public static void setRoomDialogBackground(Activity mActivity, View itemView) {
        // Only the simple name is compared, so a class of that name in any package matches, and a
        // subclass with another name does not.
        if (mActivity.getClass().getSimpleName().equals("RoomActivity")) {
            itemView.setBackgroundResource(R.drawable.im_dialog_bg);
        }
    }

    public static void handleBackPress(Activity mActivity) {
        if (mActivity.getClass().getSimpleName().equals("RoomActivity")) {
            // Inside that activity, back posts an event instead of leaving the activity.
            EventBus.post(new ImEvent.OnBlackFragmentToImFragmentDialogEvent());
        } else {
            mActivity.onBackPressed();
        }
    }
}
