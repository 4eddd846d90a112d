/*
 * Callbacks the receiver-select presenter calls to redraw players, toggle confirm and report
 * outcomes.
 */
package com.vellara.app.gift.receiverselect;

public interface ReceiverSelectView {
    void refreshPlayers();

    void setConfirmEnabled(boolean enabled);

    void showRewardSuccess();

    void showRewardResult(boolean isSuccess);
}
