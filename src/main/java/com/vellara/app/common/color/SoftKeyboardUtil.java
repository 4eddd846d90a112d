package com.vellara.app.common.color;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dalvenix.core.log.LogUtil;

/**
 * Description: 键盘工具类
 */
public class SoftKeyboardUtil {
    /**
     * 设置键盘的弹出/隐藏状态
     */
    public static void setKeyboardVisible(EditText editText, boolean showOrHide) {
        if (editText == null) {
            LogUtil.e("SoftKeyBoardUtil", "editText is null!");
            return;
        }

        InputMethodManager imm = (InputMethodManager) editText.getContext().getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm == null) {
            return;
        }

        // Show requests the input for this view, so calling it while the keyboard is visible
        // keeps it open.
        if (showOrHide) {
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        } else {
            // Hiding needs the view's window token, so it has no effect while the view is
            // detached.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
