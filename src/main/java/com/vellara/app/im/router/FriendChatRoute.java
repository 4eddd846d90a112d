/*
 * Sends a friend chat link to a chat dialog when the top activity is RoomActivity, and to the chat
 * activity otherwise. The parameter step builds a simple friend bean from the playerid and
 * playername extras and attaches it. When coming from a room, it also builds the dialog fragment
 * and shows it on the top activity. fromRoom carries the choice from parseAction to
 * onTransformParams, so parseAction must run first.
 */
package com.vellara.app.im.router;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.im.bean.FriendBean;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.router.action.RouterAction;

public class FriendChatRoute extends RouterAction {
    private boolean fromRoom;
@Override
protected String parseAction(String action) {
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity != null) {
        String simpleName = activity.getClass().getSimpleName();
        if (simpleName.equals("RoomActivity")) {
        this.fromRoom = true;
        return "/im/ui/ChatDialog";
        }
        // With no top activity, fromRoom keeps its value from the previous call.
        this.fromRoom = false;
        }
        return "/im/ui/ChatActivity";
        }

@Override
protected void onTransformParams(Postcard postcard, Uri uri) {
        Bundle extras = postcard.getExtras();
        // The icon is left empty, and a missing playername becomes an empty string.
        FriendBean.SimpleBean friendBean = FriendBean.createSimpleBean(extras.getString("playerid"), "", extras.getString("playername", ""));
        postcard.withSerializable("FriendBean", friendBean);
        if (this.fromRoom) {
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity != null) {
        ((DialogFragment) ARouter.getInstance().build("/im/ui/ChatDialog").withSerializable("FriendBean", friendBean).navigation()).show(((FragmentActivity) activity).getSupportFragmentManager(), "ImDialogFragment");
        }
        }
}
}
