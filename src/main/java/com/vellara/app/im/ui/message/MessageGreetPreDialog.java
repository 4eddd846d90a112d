/*
 * Asks the user to go to the greeting settings. The setting button closes the dialog and then
 * calls the listener, and cancel only closes it.
 */
package com.vellara.app.im.ui.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.vellara.app.im.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;

public class MessageGreetPreDialog extends ShowDialog {

    /**
     * May be null, in which case the setting button just dismisses.
     */
    private OnSettingClickListener listener;
    private TextView settingButton;

    public MessageGreetPreDialog(Context context, OnSettingClickListener listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.message_greet_pre_dialog;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        settingButton = holder.getView(R.id.setting);

        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so it is already closed when the
                // listener runs.
                if (isShowing()) {
                    dismiss();
                }

                if (listener != null) {
                    listener.onSettingClick();
                }
            }
        });

        holder.getView(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }


    public interface OnSettingClickListener {
        void onSettingClick();
    }
}
