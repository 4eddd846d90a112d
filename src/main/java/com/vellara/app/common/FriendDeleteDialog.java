/*
 * Shows a two-button prompt with a title and content at a 0.76 width scale, using the
 * friend_delete_dialog layout. Chained setters replace the content and button labels. onUpdate
 * fills the views, logs a stop-relationship page view through Report, and wires btnPositive to
 * onConfirm and btnNegative to onCancel, each followed by dismiss.
 */
package com.vellara.app.common;

import android.content.Context;
import android.view.View;

import com.garradex.miya.service.report.Report;
import com.vellara.app.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;

public class FriendDeleteDialog extends ShowDialog {
    private int buttonType = 3;
    private CharSequence content;
    private CharSequence title = "温馨提示";
    private CharSequence positiveText = "确定";
    private CharSequence negativeText = "取消";
    private FriendDeleteCallback callback;

    public FriendDeleteDialog(Context context, FriendDeleteCallback callback) {
        super(context);
        this.callback = callback;
        if (this.callback == null) {
            this.buttonType = 0;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.friend_delete_dialog;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        this.widthScale(0.76F);
        holder.setText(R.id.tvTitle, this.title);
        holder.setText(R.id.tvContent, this.content);
        holder.setText(R.id.btnNegative, this.negativeText);
        holder.setText(R.id.btnPositive, this.positiveText);
        // The page-view report fires on every onUpdate, so each update counts as another showing.
        Report.INSTANCE.showStopRelationshipPage();
        // Each click calls the callback, when there is one, before dismissing. With a null
        // callback the buttons only close the dialog.
        holder.setOnClickListener(R.id.btnPositive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FriendDeleteDialog.this.callback != null) {
                    FriendDeleteDialog.this.callback.onConfirm();
                }

                FriendDeleteDialog.this.dismiss();
            }
        });
        holder.setOnClickListener(R.id.btnNegative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FriendDeleteDialog.this.callback != null) {
                    FriendDeleteDialog.this.callback.onCancel();
                }

                FriendDeleteDialog.this.dismiss();
            }
        });
    }

    public FriendDeleteDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public FriendDeleteDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public FriendDeleteDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    /**
     * onConfirm belongs to btnPositive and onCancel to btnNegative. Neither runs when the dialog
     * closes without a button tap.
     */
    public interface FriendDeleteCallback {
        void onConfirm();

        void onCancel();
    }
}
