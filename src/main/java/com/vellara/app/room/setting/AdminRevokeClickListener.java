/*
 * Opens a confirmation dialog when a row's revoke button is tapped. The confirm side goes to
 * RevokeConfirmListener, which receives this listener to read the admin and the adapter. The
 * cancel side goes to RevokeCancelListener.
 */
package com.vellara.app.room.setting;

import android.content.Context;
import android.view.View;

import app.proto.ChairMessages;

import com.vellara.app.widgets.dialog.CancelListener;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.SureListener;

final class AdminRevokeClickListener implements View.OnClickListener {

  final AdminAdapter adapter;
  /**
   * May be null; RevokeConfirmListener then skips the request and only dismisses.
   */
  final ChairMessages.ChairNickInfo admin;

  @Override
  public final void onClick(View it) {
    NormalTip tip = new NormalTip((Context) this.adapter.activity);
    tip.widthScale(0.78F);
    tip.setTitle((CharSequence) "要取消Ta的管理员权限吗？");
    tip.setTextSure("是的");
    tip.setTextCancel("不要");
    tip.setSureListener((SureListener) (new RevokeConfirmListener(tip, this)));
    tip.setCancleListener((CancelListener) (new RevokeCancelListener(tip)));
    tip.show();
  }

  AdminRevokeClickListener(AdminAdapter adapter, ChairMessages.ChairNickInfo admin) {
    this.adapter = adapter;
    this.admin = admin;
  }
}
