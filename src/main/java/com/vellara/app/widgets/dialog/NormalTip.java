/*
 * Configurable confirm dialog: setters store the title, message, button texts, colors, gravity and
 * listeners, and onUpdate copies them into the layout when the dialog is prepared. Each button
 * runs its listener, if one is set, and then dismisses. The view lookups are public, overridable
 * hooks, so a subclass can point them at other ids in another layout.
 */
package com.vellara.app.widgets.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vellara.app.R;

public class NormalTip extends ShowDialog {
    /**
     * Run by the cancel button before dismissal; when it is null, cancel only dismisses.
     */
    CancelCallback cancleListener;
    protected CharSequence mContent;
    protected String mTextCancel;
    protected String mTextSure;
    protected CharSequence mTitle;
    private SureListener sureListener;
    private Boolean isHaveCloseIv = false;
    private Boolean isOnlySure = false;
    /**
     * Used as the message view's gravity; centered unless changed.
     */
    private int contentGravity = Gravity.CENTER;
    /**
     * Field initializers run after super(context) returns, so getContext() already works here.
     */
    private int mTextSureColor = getContext().getResources().getColor(com.vellara.skin.R.color.white);
    private int mTitleColor = getContext().getResources().getColor(com.vellara.skin.R.color.color_333333);
    protected TextView tv_cancel;
    protected TextView tv_title;

    @Override
    public void setTitle(CharSequence title) {
        this.mTitle = title;
    }

    public void setContent(CharSequence content) {
        this.mContent = content;
    }

    public void setOnlySure(Boolean onlySure) {
        this.isOnlySure = onlySure;
    }

    public void setIsHaveCloseIv(Boolean isHaveCloseIv) {
        this.isHaveCloseIv = isHaveCloseIv;
    }

    public void setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }

    public void setCancleListener(CancelCallback cancelListener) {
        this.cancleListener = cancelListener;
    }

    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }

    public NormalTip(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_certification_new;
    }

    @Override
    public void onUpdate(DialogHolder helper) {
        widthScale(0.86f);
        this.tv_title = getTitleTextView(helper);
        TextView messageTv = getMsgTextView(helper);
        this.tv_cancel = getCancelTextView(helper);
        TextView submitTv = getSubmitTextView(helper);
        // An empty or null title falls back to a fixed literal.
        this.tv_title.setText(!TextUtils.isEmpty(this.mTitle) ? this.mTitle : "提示");
        // Button texts are replaced only when non-empty; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(this.mTextSure)) {
            submitTv.setText(this.mTextSure);
        }
        if (!TextUtils.isEmpty(this.mTextCancel)) {
            this.tv_cancel.setText(this.mTextCancel);
        }
        this.tv_title.setTextColor(this.mTitleColor);
        submitTv.setTextColor(this.mTextSureColor);
        messageTv.setText(this.mContent);
        messageTv.setGravity(this.contentGravity);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss(), so at that point the dialog is still
                // showing.
                if (NormalTip.this.sureListener != null) {
                    NormalTip.this.sureListener.onSure();
                }
                NormalTip.this.dismiss();
            }
        });
        this.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NormalTip.this.cancleListener != null) {
                    NormalTip.this.cancleListener.onCancel();
                }
                NormalTip.this.dismiss();
            }
        });
        // This hides cancel when only sure is wanted and shows it otherwise. A null
        // Boolean passed to setOnlySure would throw here on unboxing.
        if (this.isOnlySure.booleanValue()) {
            this.tv_cancel.setVisibility(View.GONE);
        } else {
            this.tv_cancel.setVisibility(View.VISIBLE);
        }
        // An empty message hides the message view entirely instead of leaving a blank gap.
        if (TextUtils.isEmpty(this.mContent)) {
            messageTv.setVisibility(View.GONE);
        } else {
            messageTv.setVisibility(View.VISIBLE);
        }
    }

    public TextView getSubmitTextView(DialogHolder helper) {
        return (TextView) helper.findViewById(R.id.tv_submit);
    }

    public TextView getCancelTextView(DialogHolder helper) {
        return (TextView) helper.findViewById(R.id.tv_cancel);
    }

    public TextView getMsgTextView(DialogHolder helper) {
        return (TextView) helper.findViewById(R.id.tv_message);
    }

    public TextView getTitleTextView(DialogHolder helper) {
        return (TextView) helper.findViewById(R.id.tv_title);
    }

    public void setTextSure(String text) {
        this.mTextSure = text;
    }

    public void setTextCancel(String text) {
        this.mTextCancel = text;
    }

    /**
     * Takes a resolved color int, not a resource id; onUpdate applies it directly with
     * setTextColor.
     */
    public void setTextSureColor(int color) {
        this.mTextSureColor = color;
    }

    public void setTitleColor(int color) {
        this.mTitleColor = color;
    }

    @Override
    public void show() {
        // Skips a second show while the dialog is already visible.
        if (!isShowing()) {
            super.show();
        }
    }
}
