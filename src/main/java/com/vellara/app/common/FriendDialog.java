/*
 * Shows a full-width prompt with a round avatar, a content line and two buttons. A touch outside
 * the dialog does not close it. Values set through the chained setters are read in onUpdate.
 * onUpdate loads the avatar through PathData.getHeadImgUrl and the app's ImageLoader, with a round
 * dark placeholder. It then wires btnPositive to onConfirm and btnNegative to onCancel, each
 * followed by dismiss.
 */
package com.vellara.app.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;

public class FriendDialog extends ShowDialog {
    private int buttonType = 3;
    private CharSequence content;
    private CharSequence positiveText = "确定";
    private CharSequence negativeText = "取消";
    private FriendDialogCallback callback;
    private String avatarUrl;

    public FriendDialog(Context context, FriendDialogCallback callback) {
        super(context);
        this.callback = callback;
        if (this.callback == null) {
            this.buttonType = 0;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.friend_dialog;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        this.widthScale(1.0F);
        // Outside touches are ignored, so a tap beside the dialog can't close it while skipping
        // the callback.
        this.setCanceledOnTouchOutside(false);
        holder.setText(R.id.tvContent, this.content);
        holder.setText(R.id.btnNegative, this.negativeText);
        holder.setText(R.id.btnPositive, this.positiveText);
        ImageView iconView = (ImageView) holder.getView(R.id.ivIcon);
        // The URL comes from setAvatarUrl. If that was never called, null is passed to PathData.
        com.vellara.app.glide.ImageLoader.loadImage(iconView.getContext(), PathData.getHeadImgUrl(this.avatarUrl, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, iconView);
        holder.setOnClickListener(R.id.btnPositive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback both buttons only dismiss.
                if (FriendDialog.this.callback != null) {
                    FriendDialog.this.callback.onConfirm();
                }

                FriendDialog.this.dismiss();
            }
        });
        holder.setOnClickListener(R.id.btnNegative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FriendDialog.this.callback != null) {
                    FriendDialog.this.callback.onCancel();
                }

                FriendDialog.this.dismiss();
            }
        });
    }

    public FriendDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    /**
     * Read at the next onUpdate, so set it before the dialog updates.
     */
    public FriendDialog setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public FriendDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public FriendDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public interface FriendDialogCallback {
        void onConfirm();

        void onCancel();
    }
}
