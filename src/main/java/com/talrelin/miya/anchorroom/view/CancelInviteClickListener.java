/*
 * Shared click handler for the pending-invite button: each tap builds a new centred dialog asking
 * whether to cancel the PK invite, with end and wait labels, and hands confirmation to a new
 * CancelInviteConfirmListener.
 */
package com.talrelin.miya.anchorroom.view;

import android.view.Gravity;
import android.view.View;

import com.vellara.app.widgets.dialog.CommonTipsDialog;

final class CancelInviteClickListener implements View.OnClickListener {
    public static final CancelInviteClickListener INSTANCE = new CancelInviteClickListener();

    @Override
    public final void onClick(View it) {
        CommonTipsDialog<String> commonTipsDialog = new CommonTipsDialog<String>();
        commonTipsDialog.setGravity(Gravity.CENTER);
        commonTipsDialog.setContent("", "是否要取消PK邀请", "结束", "再等等", null);
        commonTipsDialog.setConfirmListener(new CancelInviteConfirmListener());
        commonTipsDialog.showDialog();
    }
}
