/*
 * Shows a two-button prompt with a title and content at a 0.76 width scale, using the
 * friend_repeat_dialog layout. Setters store the title, content and button labels and return the
 * dialog for chaining. onUpdate writes them into the views and wires btnPositive to onConfirm and
 * btnNegative to onCancel. Either button calls its callback method, if a callback was given, and
 * then dismisses the dialog.
 */
package com.vellara.app.common;

import android.content.Context;
import android.view.View;

import com.vellara.app.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;

public class FriendRepeatDialog extends ShowDialog {
    private int buttonType = 3;
    private CharSequence content;
    /**
     * These defaults apply until the setters replace them, and any replacement shows at the next
     * onUpdate.
     */
    private CharSequence title = "温馨提示";
    private CharSequence positiveText = "确定";
    private CharSequence negativeText = "取消";
    private FriendRepeatCallback callback;

    public FriendRepeatDialog(Context context, FriendRepeatCallback callback) {
        super(context);
        this.callback = callback;
        if (this.callback == null) {
            this.buttonType = 0;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.friend_repeat_dialog;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        this.widthScale(0.76F);
        holder.setText(R.id.tvTitle, this.title);
        holder.setText(R.id.tvContent, this.content);
        holder.setText(R.id.btnNegative, this.negativeText);
        holder.setText(R.id.btnPositive, this.positiveText);
        // The callback runs before dismiss, so it runs while the dialog is still showing.
        holder.setOnClickListener(R.id.btnPositive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FriendRepeatDialog.this.callback != null) {
                    FriendRepeatDialog.this.callback.onConfirm();
                }

                FriendRepeatDialog.this.dismiss();
            }
        });
        holder.setOnClickListener(R.id.btnNegative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FriendRepeatDialog.this.callback != null) {
                    FriendRepeatDialog.this.callback.onCancel();
                }

                FriendRepeatDialog.this.dismiss();
            }
        });
    }

    public FriendRepeatDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public FriendRepeatDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public FriendRepeatDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public FriendRepeatDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    /**
     * Called only from the two button listeners in onUpdate.
     */
    public interface FriendRepeatCallback {
        void onConfirm();

        void onCancel();
    }
}
