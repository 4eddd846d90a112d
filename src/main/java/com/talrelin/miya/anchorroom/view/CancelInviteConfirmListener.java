/*
 * Confirming the cancel-invite dialog posts a PkInviteEvent built with 2 on CoreEventBus; the
 * string passed to onConfirm is not read.
 */
package com.talrelin.miya.anchorroom.view;

import com.vellara.app.widgets.dialog.CommonTipsDialog;
import com.talrelin.miya.anchorroom.pk.data.event.PkInviteEvent;
import com.dalvenix.core.CoreEventBus;

public final class CancelInviteConfirmListener implements CommonTipsDialog.ConfirmListener<String> {

    /**
     * Package-private, so only classes in this package, such as CancelInviteClickListener, can
     * create it.
     */
    CancelInviteConfirmListener() {
    }

    @Override
    public void onConfirm(String str) {
        CoreEventBus.post(new PkInviteEvent(2));
    }
}
