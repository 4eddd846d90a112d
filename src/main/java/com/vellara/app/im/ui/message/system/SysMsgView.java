package com.vellara.app.im.ui.message.system;

/**
 * Screen driven by SysMsgPresenter, which calls it only while a view is attached.
 */
public interface SysMsgView {
    void showReward(String reward);

    void showLoading();

    void refreshList();
}
