/*
 * Callbacks for showing and hiding a floating window.
 */
package com.fenlario.floatwindow;

public interface FloatWindowListener {

    /** 浮窗展示
     */
    void onShow();

    /** 浮窗隐藏
     */
    void onHide();
}
