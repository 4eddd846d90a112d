/*
 * Shows a pre-dialog and, from its setting button, the greet dialog as a fragment of the host
 * activity, and tears both down. The greetShown flag blocks a second showGreetDialog until
 * dismissGreet clears it. The context must be a FragmentActivity, because showGreetDialog casts it
 * to reach the support fragment manager.
 */
package com.vellara.app.im.ui.message;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.vellara.skin.R;

public class GreetController {
    private static String TAG = "MessageGreetController";

    private GreetDialog greetDialog;
    private MessageGreetPreDialog preDialog;
    private Context context;
    private boolean greetShown;

    public GreetController(Context context) {
        this.context = context;
    }

    /**
     * The pre-dialog is built on the first call and reused after that. Its setting click opens the
     * greet dialog.
     */
    public void showPreDialog() {
        if (preDialog == null) {
            preDialog = new MessageGreetPreDialog(context, new MessageGreetPreDialog.OnSettingClickListener() {
                @Override
                public void onSettingClick() {
                    showGreetDialog();
                }
            });
        }
        preDialog.widthScale(0.8f);
        preDialog.show();
    }

    public void showGreetDialog() {
        // Repeated calls, including repeated setting clicks, do nothing until dismissGreet resets
        // the flag.
        if (greetShown) {
            return;
        }
        greetShown = true;
        if (greetDialog == null) {
            greetDialog = new GreetDialog();
            greetDialog.widthScale2(1f);
            greetDialog.setBackgroundRes(R.drawable.message_greet_shape);
            greetDialog.setContext(context);
        }
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        // A dialog that is not added, with no fragment under the tag, is added by a transaction.
        // Otherwise show is called with the same tag.
        if (!greetDialog.isAdded() && fragmentManager.findFragmentByTag("messagegreetframent") == null) {
            fragmentManager.beginTransaction().add(this.greetDialog, "messagegreetframent").commit();
        } else {
            greetDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "messagegreetframent");
        }
    }

    public void dismissGreet() {

        // Cleared first so that a later showGreetDialog can run. The greet dialog is dismissed and
        // dropped only while it has a fragment manager; otherwise the same instance is kept for
        // the next show.
        greetShown = false;
        if (greetDialog != null && greetDialog.getFragmentManager() != null) {
            greetDialog.dismissAllowingStateLoss();
            greetDialog = null;
        }
        if (preDialog != null) {
            if (preDialog.isShowing()) {
                preDialog.dismiss();
            }
            preDialog = null;
        }
    }
}
