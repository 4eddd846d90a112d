package com.talrelin.miya.orderroom.view.rank;

import com.vellara.app.widgets.dialog.ActionCallback;
import com.vellara.app.widgets.dialog.NormalTip;

/**
 * Cancel action that only dismisses the tip it was built with.
 */
final class RemoveRankCancelListener implements ActionCallback {
    final NormalTip tip;

    RemoveRankCancelListener(NormalTip normalTip) {
        this.tip = normalTip;
    }

    @Override
    public final void onAction() {
        this.tip.dismiss();
    }
}
