package com.vellara.app.widgets.dialog;

/** A dialog button's tap. */
public interface OnBtnClickListener {
    void onConfirm();
}
