/*
 * Copies ten views from the holder's item view into the holder's fields and clears them again on
 * unbind. Each view is found by id and checked against its expected class. The constructor fills
 * the fields, and unbind may run only once for each binding.
 */
package com.vellara.app.user.ui.mewo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.user.R;

public class UserLatestGiftRecordAdapter$GiftRecordHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private UserLatestGiftRecordAdapter.GiftRecordHolder holder;

  @UiThread
  public UserLatestGiftRecordAdapter$GiftRecordHolder_ViewBinding(
      UserLatestGiftRecordAdapter.GiftRecordHolder target, View source) {
    this.holder = target;

    // Throws if source has no view with this id or the view is not of the given class; the quoted
    // field name is put into the error message.
    target.mIvSendAvatar = Utils.findRequiredViewAsType(source, R.id.iv_send_avatar, "field 'mIvSendAvatar'", ImageView.class);
    target.mTvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'mTvSendName'", TextView.class);
    target.mIvSendSex = Utils.findRequiredViewAsType(source, R.id.iv_send_sex, "field 'mIvSendSex'", ImageView.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSend'", TextView.class);
    target.mIvGetAvatar = Utils.findRequiredViewAsType(source, R.id.iv_get_avatar, "field 'mIvGetAvatar'", ImageView.class);
    target.mIvGetSex = Utils.findRequiredViewAsType(source, R.id.iv_get_sex, "field 'mIvGetSex'", ImageView.class);
    target.mTvGetName = Utils.findRequiredViewAsType(source, R.id.tv_get_name, "field 'mTvGetName'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mIvGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    target.mTvRecordMore = Utils.findRequiredViewAsType(source, R.id.tv_record_more, "field 'mTvRecordMore'", TextView.class);
  }

  @Override
  public void unbind() {
    UserLatestGiftRecordAdapter.GiftRecordHolder target = this.holder;
    // The check comes before the field is nulled, so a second call fails at once instead of
    // clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.mIvSendAvatar = null;
    target.mTvSendName = null;
    target.mIvSendSex = null;
    target.mTvSend = null;
    target.mIvGetAvatar = null;
    target.mIvGetSex = null;
    target.mTvGetName = null;
    target.mTvNumber = null;
    target.mIvGift = null;
    target.mTvRecordMore = null;
  }
}
