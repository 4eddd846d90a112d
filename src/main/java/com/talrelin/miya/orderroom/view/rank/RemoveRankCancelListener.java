/*
 * Closes the given NormalTip when its cancel action fires, so cancelling the remove-player
 * confirmation dismisses that tip.
 */
package com.talrelin.miya.orderroom.view.rank;

import com.vellara.app.widgets.dialog.CancelCallback;
import com.vellara.app.widgets.dialog.NormalTip;

final class RemoveRankCancelListener implements CancelCallback {
    final NormalTip tip;

    RemoveRankCancelListener(NormalTip normalTip) {
        this.tip = normalTip;
    }

    @Override
    public final void onCancel() {
        this.tip.dismiss();
    }
}
