package com.vellara.app.widgets.dialog;

import android.content.Context;

/**
 * A dialog with a left (cancel) and a right (confirm) button, whose listeners a caller hands in.
 */
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {
    protected OnBtnClickListener mOnBtnLeftClickL;
    protected OnBtnClickListener mOnBtnRightClickL;

    public BaseAlertDialog(Context context) {
        super(context);
    }

    /** The first listener is the left button's, the second the right button's. */
    public void setOnDialogClickListener(OnBtnClickListener... onBtnClickLs) {
        if (onBtnClickLs.length > 0) {
            mOnBtnLeftClickL = onBtnClickLs[0];
        }
        if (onBtnClickLs.length > 1) {
            mOnBtnRightClickL = onBtnClickLs[1];
        }
    }
}
