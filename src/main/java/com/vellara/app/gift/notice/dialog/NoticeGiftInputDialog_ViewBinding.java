/*
 * Binds the gift notice input dialog's views into a NoticeGiftInputDialog and connects its send
 * and close views to the dialog's handlers. The constructor looks up and casts each required view,
 * attaches debounced listeners to the two clickable ones, and keeps those two here. unbind nulls
 * the dialog's fields, then detaches the listeners, and throws if called again.
 */
package com.vellara.app.gift.notice.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.gift.R;

public final class NoticeGiftInputDialog_ViewBinding implements Unbinder {
   private NoticeGiftInputDialog dialog;
   /**
    * Held so unbind can detach the listener, which captures the dialog.
    */
   private View sendView;
   private View closeView;

   public NoticeGiftInputDialog_ViewBinding(NoticeGiftInputDialog target, View source) {
      this.dialog = target;
      target.mBackgroundIv = Utils.findRequiredViewAsType(source, R.id.gift_notice_bg_iv, "field 'mBackgroundIv'", ImageView.class);
      // A missing id or a view of the wrong type makes the constructor throw IllegalStateException
      // with this description in the message.
      View sendIv = Utils.findRequiredView(source, R.id.gift_notice_send_iv, "field 'mSendIv' and method 'onSendNoticeGift'");
      target.mSendIv = Utils.castView(sendIv, R.id.gift_notice_send_iv, "field 'mSendIv'", ImageView.class);
      this.sendView = sendIv;
      // Debounced, so a second tap before the previous click is re-enabled on the main thread does
      // not call onSendNoticeGift again.
      sendIv.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View view) {
            target.onSendNoticeGift();
         }
      });
      target.mContentEt = Utils.findRequiredViewAsType(source, R.id.gift_notice_content_et, "field 'mContentEt'", EditText.class);
      target.mContentCountTv = Utils.findRequiredViewAsType(source, R.id.gift_notice_count_tv, "field 'mContentCountTv'", TextView.class);
      target.mGiftLogoIv = Utils.findRequiredViewAsType(source, R.id.gift_notice_logo_iv, "field 'mGiftLogoIv'", ImageView.class);
      target.mGiftNameTv = Utils.findRequiredViewAsType(source, R.id.gift_notice_name_tv, "field 'mGiftNameTv'", TextView.class);
      target.mNoticeTitleTv = Utils.findRequiredViewAsType(source, R.id.gift_notice_title_tv, "field 'mNoticeTitleTv'", TextView.class);
      // The close view is stored uncast as a View in gift_notice_close_iv.
      View closeIv = Utils.findRequiredView(source, R.id.gift_notice_close_iv, "field 'gift_notice_close_iv' and method 'onCloseDialog'");
      target.gift_notice_close_iv = closeIv;
      this.closeView = closeIv;
      closeIv.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View view) {
            target.onCloseDialog();
         }
      });
   }

   @Override
   public void unbind() {
      NoticeGiftInputDialog target = this.dialog;
      // A second call finds dialog already null and throws.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.dialog = null;
         target.mBackgroundIv = null;
         target.mSendIv = null;
         target.mContentEt = null;
         target.mContentCountTv = null;
         target.mGiftLogoIv = null;
         target.mGiftNameTv = null;
         target.mNoticeTitleTv = null;
         target.gift_notice_close_iv = null;
         // Removing the listeners drops the references the anonymous listeners hold to the dialog.
         this.sendView.setOnClickListener(null);
         this.sendView = null;
         this.closeView.setOnClickListener(null);
         this.closeView = null;
      }
   }
}
