/*
 * Links each view of one standard system-message row to its field in SysMsgAdapter.ViewHolder, and
 * clears those fields again on unbind. The constructor looks up every view by id in the inflated
 * row and assigns it to the matching holder field. unbind nulls the same fields and drops the
 * reference to the holder. The holder's constructor calls ButterKnife.bind before it reads
 * mReceive's background, so these assignments have already run by then.
 */
package com.vellara.app.im.ui.message.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.glide.GlideImageView;
import com.vellara.app.im.R;
import com.vellara.app.widgets.button.GradientButton;

public class SysMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SysMsgAdapter.ViewHolder target;

  /**
   * source is the row view. Every id below must exist inside it.
   */
  public SysMsgAdapter$ViewHolder_ViewBinding(SysMsgAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another class, throws, and the quoted
    // field name is what the error message reports.
    target.msgTime = Utils.findRequiredViewAsType(source, R.id.im_sys_msg_time, "field 'msgTime'", TextView.class);
    target.sysTitle = Utils.findRequiredViewAsType(source, R.id.im_sys_msg_title, "field 'sysTitle'", TextView.class);
    target.sysMessage = Utils.findRequiredViewAsType(source, R.id.im_sys_msg_content, "field 'sysMessage'", TextView.class);
    target.sysImgLayout = Utils.findRequiredViewAsType(source, R.id.im_sys_msg_img_layout, "field 'sysImgLayout'", ConstraintLayout.class);
    target.sysImg = Utils.findRequiredViewAsType(source, R.id.im_sys_msg_img, "field 'sysImg'", ImageView.class);
    target.sysMask = Utils.findRequiredViewAsType(source, R.id.im_sys_msg_mask, "field 'sysMask'", TextView.class);
    target.sysBottomLayout = Utils.findRequiredViewAsType(source, R.id.im_sys_msg_bottom_layout, "field 'sysBottomLayout'", RelativeLayout.class);
    target.sysBottomTv = Utils.findRequiredViewAsType(source, R.id.im_sys_msg_bottom_tv, "field 'sysBottomTv'", TextView.class);
    target.mReceive = Utils.findRequiredViewAsType(source, R.id.im_sys_msg_receive, "field 'mReceive'", GradientButton.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconImg'", GlideImageView.class);
    // mPlaceHolder is declared as a plain View, so this lookup checks presence only and casts to
    // no narrower type.
    target.mPlaceHolder = Utils.findRequiredView(source, R.id.v_placeholder, "field 'mPlaceHolder'");
    target.sysBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'sysBody'", RelativeLayout.class);
    target.mBottomMask = Utils.findRequiredViewAsType(source, R.id.tv_bottom_mask, "field 'mBottomMask'", ImageView.class);
  }

  @Override
  public void unbind() {
    SysMsgAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field removes the holder's references to the row's views.
    target.msgTime = null;
    target.sysTitle = null;
    target.sysMessage = null;
    target.sysImgLayout = null;
    target.sysImg = null;
    target.sysMask = null;
    target.sysBottomLayout = null;
    target.sysBottomTv = null;
    target.mReceive = null;
    target.iconImg = null;
    target.mPlaceHolder = null;
    target.sysBody = null;
    target.mBottomMask = null;
  }
}
