/*
 * Dismisses the given revoke confirmation dialog when it is cancelled, without sending any
 * request.
 */
package com.vellara.app.room.setting;

import com.vellara.app.widgets.dialog.CancelListener;
import com.vellara.app.widgets.dialog.NormalTip;

final class RevokeCancelListener implements CancelListener {

  final NormalTip dialog;

  @Override
  public final void onCancel() {
    this.dialog.dismiss();
  }

  RevokeCancelListener(NormalTip dialog) {
    this.dialog = dialog;
  }
}
