/*
 * Permission prompt that shows a stored message and forwards the submit tap to a ConfirmListener;
 * tapping submit does not dismiss the dialog itself.
 */
package com.vellara.app.widgets.dialog;

import android.view.View;
import android.widget.TextView;

import com.vellara.app.R;

public class PermissionDialog extends ShowDialog {
    private ConfirmListener listener;
    private TextView messageView;
    private String message;

    public interface ConfirmListener {
        void onConfirm();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_permission;
    }

    @Override
    public void onUpdate(DialogHolder helper) {
        this.messageView = (TextView) helper.findViewById(R.id.message_tv);
        this.messageView.setText(this.message);
        helper.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the submit tap does nothing.
                if (PermissionDialog.this.listener != null) {
                    PermissionDialog.this.listener.onConfirm();
                }
            }
        });
    }

    protected PermissionDialog() {
        // Passes a null context to the base dialog.
        super(null);
    }
}
