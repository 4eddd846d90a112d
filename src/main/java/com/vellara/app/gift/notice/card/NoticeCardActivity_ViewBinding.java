/*
 * Binds the views of the gift notice card layout into a NoticeCardActivity and routes their clicks
 * to the activity's handlers. The constructor looks up each required view in the given root and
 * casts it to the field's type. For the five clickable views it also attaches a debounced listener
 * that calls the matching activity method. Those five views are kept in this object so unbind can
 * detach their listeners after the activity's fields are cleared. The constructor runs first, and
 * unbind may run only once.
 */
package com.vellara.app.gift.notice.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.gift.R;
import com.vellara.app.glide.GlideImageView;

public final class NoticeCardActivity_ViewBinding implements Unbinder {
   /**
    * Set by the constructor and nulled first in unbind, so a null value here means the bindings
    * were already cleared.
    */
   private NoticeCardActivity activity;
   /**
    * Kept only so unbind can remove the click listener, because each anonymous listener captures
    * the activity and a view left holding one keeps the activity reachable.
    */
   private View cardBackgroundView;
   private View senderView;
   private View receiverView;
   private View saveView;
   private View shareView;

   public NoticeCardActivity_ViewBinding(NoticeCardActivity target, View source) {
      this.activity = target;
      // findRequiredView throws IllegalStateException quoting this description if the id is absent
      // from source, so a layout that drops the view fails here rather than later with a null
      // field.
      View cardBackgroundRl = Utils.findRequiredView(source, R.id.gift_notice_card_rl, "field 'mCardBackgroundRl' and method 'onCardClick'");
      // castView throws if the found view is not a RelativeLayout; the uncast reference is what
      // receives the listener and is stored for unbind.
      target.mCardBackgroundRl = Utils.castView(cardBackgroundRl, R.id.gift_notice_card_rl, "field 'mCardBackgroundRl'", RelativeLayout.class);
      this.cardBackgroundView = cardBackgroundRl;
      // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
      // has been re-enabled on the main thread, so a rapid double tap calls onCardClick once.
      cardBackgroundRl.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View view) {
            target.onCardClick();
         }
      });
      View senderIv = Utils.findRequiredView(source, R.id.gift_card_sender_iv, "field 'mSenderIv' and method 'onShowSenderPlayerCard'");
      target.mSenderIv = Utils.castView(senderIv, R.id.gift_card_sender_iv, "field 'mSenderIv'", GlideImageView.class);
      this.senderView = senderIv;
      senderIv.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View view) {
            target.onShowSenderPlayerCard();
         }
      });
      View receiverIv = Utils.findRequiredView(source, R.id.gift_card_receiver_iv, "field 'mReceiverIv' and method 'onShowReceiverPlayerCard'");
      target.mReceiverIv = Utils.castView(receiverIv, R.id.gift_card_receiver_iv, "field 'mReceiverIv'", GlideImageView.class);
      this.receiverView = receiverIv;
      receiverIv.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View view) {
            target.onShowReceiverPlayerCard();
         }
      });
      // These text views get no listener, so findRequiredViewAsType does the lookup and cast in
      // one step and nothing is stored here for unbind.
      target.mNoticeContentTv = Utils.findRequiredViewAsType(source, R.id.gift_card_content_tv, "field 'mNoticeContentTv'", TextView.class);
      target.mRoomNameTv = Utils.findRequiredViewAsType(source, R.id.gift_card_location_tv, "field 'mRoomNameTv'", TextView.class);
      target.mDateTv = Utils.findRequiredViewAsType(source, R.id.gift_card_date_tv, "field 'mDateTv'", TextView.class);
      target.mLocationLabelTv = Utils.findRequiredViewAsType(source, R.id.gift_card_location_label_tv, "field 'mLocationLabelTv'", TextView.class);
      target.mDateLabelTv = Utils.findRequiredViewAsType(source, R.id.gift_card_date_label_tv, "field 'mDateLabelTv'", TextView.class);
      View saveIv = Utils.findRequiredView(source, R.id.gift_card_save_iv, "field 'mSaveIv' and method 'onSaveCard'");
      target.mSaveIv = Utils.castView(saveIv, R.id.gift_card_save_iv, "field 'mSaveIv'", ImageView.class);
      this.saveView = saveIv;
      saveIv.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View view) {
            target.onSaveCard();
         }
      });
      target.mBlurBackgroundIv = Utils.findRequiredViewAsType(source, R.id.gift_notice_blur_bg_iv, "field 'mBlurBackgroundIv'", ImageView.class);
      // mMaskView is bound as a plain View, so no cast is made and any view type under this id is
      // accepted.
      target.mMaskView = Utils.findRequiredView(source, R.id.gift_notice_mask_bg_view, "field 'mMaskView'");
      target.mCardTitleTv = Utils.findRequiredViewAsType(source, R.id.gift_card_title_tv, "field 'mCardTitleTv'", TextView.class);
      // The share view is stored uncast in gift_card_share_iv, unlike the other clickable views,
      // which go through castView.
      View shareIv = Utils.findRequiredView(source, R.id.gift_card_share_iv, "field 'gift_card_share_iv' and method 'onShareCard'");
      target.gift_card_share_iv = shareIv;
      this.shareView = shareIv;
      shareIv.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View view) {
            target.onShareCard();
         }
      });
   }

   @Override
   public void unbind() {
      // Reading the activity and then nulling it makes a second call see null and throw instead of
      // clearing twice.
      NoticeCardActivity target = this.activity;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.activity = null;
         target.mCardBackgroundRl = null;
         target.mSenderIv = null;
         target.mReceiverIv = null;
         target.mNoticeContentTv = null;
         target.mRoomNameTv = null;
         target.mDateTv = null;
         target.mLocationLabelTv = null;
         target.mDateLabelTv = null;
         target.mSaveIv = null;
         target.mBlurBackgroundIv = null;
         target.mMaskView = null;
         target.mCardTitleTv = null;
         target.gift_card_share_iv = null;
         // Listeners are removed through this object's own references, because the activity's
         // fields were nulled just above.
         this.cardBackgroundView.setOnClickListener(null);
         this.cardBackgroundView = null;
         this.senderView.setOnClickListener(null);
         this.senderView = null;
         this.receiverView.setOnClickListener(null);
         this.receiverView = null;
         this.saveView.setOnClickListener(null);
         this.saveView = null;
         this.shareView.setOnClickListener(null);
         this.shareView = null;
      }
   }
}
