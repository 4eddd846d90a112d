/*
 * On confirmation, asks the presenter of RoomAdminActivity to set the row admin's type to 10 by
 * user id, then dismisses the dialog. With a null admin, only the dismiss happens.
 */
package com.vellara.app.room.setting;

import app.proto.ChairMessages;

import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.SureListener;

final class RevokeConfirmListener implements SureListener {
  final NormalTip dialog;
  final AdminRevokeClickListener clickListener;

  @Override
  public final void onSure() {
    ChairMessages.ChairNickInfo admin = this.clickListener.admin;
    if (admin != null) {
      this.clickListener.adapter.activity.getPresenter().setAdminType(admin.userId, 10);
    }
    this.dialog.dismiss();
  }

  RevokeConfirmListener(NormalTip dialog, AdminRevokeClickListener clickListener) {
    this.dialog = dialog;
    this.clickListener = clickListener;
  }
}
