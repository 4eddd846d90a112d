/*
 * Callback with a single no-argument method, onDismiss.
 */
package com.vellara.app.room.home.toolboxpopup;

/**
 * @desc 菜单弹跳窗
 */

public interface ToolboxDismissListener {
    void onDismiss();
}
