// Stand-in for cocos2d-x's Cocos2dxHandler: shows the dialogs the game asks for.
package org.cocos2dx.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class Cocos2dxHandler extends Handler {

    public static final int HANDLER_SHOW_DIALOG = 1;

    private final WeakReference<Activity> activity;

    public Cocos2dxHandler(Activity activity) {
        super(Looper.getMainLooper());
        this.activity = new WeakReference<>(activity);
    }

    public static class DialogMessage {
        public final String title;
        public final String message;

        public DialogMessage(String title, String message) {
            this.title = title;
            this.message = message;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        Activity host = activity.get();
        // Unlike cocos2d-x, which builds the dialog unchecked, this stub shows nothing once the
        // activity is collected or finishing.
        if (msg.what == HANDLER_SHOW_DIALOG && msg.obj instanceof DialogMessage && host != null && !host.isFinishing()) {
            DialogMessage dialog = (DialogMessage) msg.obj;
            new AlertDialog.Builder(host).setTitle(dialog.title).setMessage(dialog.message)
                    .setPositiveButton("确定", null).show();
        }
    }
}
