/*
 * Backs the skill-photo screen for one bill type. It reads that type's skill config from the
 * setting manager on each call. It sends a photo for one item index through the bill manager after
 * showing loading. On a main-thread ExpiredReason event it hides loading and shows success or the
 * reason. onCreate asks an attached view to set itself up.
 */
package com.vellara.app.order.ui.setting;

import com.vellara.app.order.OrderHost;
import com.vellara.app.order.model.OrderModels.ExpiredReason;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import proto.nano.CommentProtos.SkillConfig;
import proto.nano.CommentProtos.SkillSettingItem;

public final class SkillPicPresenter extends BasePresenter<SkillPicView> {
   private final int billType;

   @Override
   public void onCreate() {
      super.onCreate();
      SkillPicView func = this.getView();
      if (func != null) {
         func.initView();
      }

   }

   /**
    * A missing config counts as disabled, so callers get false instead of having to check for
    * null.
    */
   public final boolean isSettingEnabled() {
      SkillConfig setting = this.getSetting();
      boolean enabled;
      if (setting != null && setting.enabled) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }

   /**
    * May return null; it is looked up anew on each call, and the callers here treat null as no
    * config.
    */
   public final SkillConfig getSetting() {
      Object orderHost = ServiceLocator.get(OrderHost.class);
      Intrinsics.checkExpressionValueIsNotNull(orderHost, "SC.get(IOrderSvr::class.java)");
      return ((OrderHost)orderHost).getSettingMgr().getSetting(this.billType);
   }

   /**
    * Returns null when there is no config or its items array is null; otherwise returns a list
    * built from the array, in the same order.
    */
   public final List<SkillSettingItem> getSkillItems() {
      List<SkillSettingItem> skillItems = null;
      Object orderHost = ServiceLocator.get(OrderHost.class);
      Intrinsics.checkExpressionValueIsNotNull(orderHost, "SC.get(IOrderSvr::class.java)");
      SkillConfig setting = ((OrderHost)orderHost).getSettingMgr().getSetting(this.billType);
      if (setting == null) {
         return skillItems;
      } else {
         SkillSettingItem[] items = setting.items;
         if (items != null) {
            skillItems = kotlin.collections.ArraysKt.toList(items);
         }

         return skillItems;
      }
   }

   /**
    * With no view attached, the photo is not reported at all.
    */
   public final void uploadPhoto(int index, String photoUrl) {
      Intrinsics.checkParameterIsNotNull(photoUrl, "photoUrl");
      SkillPicView orderSettingView = this.getView();
      if (orderSettingView != null) {
         orderSettingView.showLoading();
         Object orderHost = ServiceLocator.get(OrderHost.class);
         Intrinsics.checkExpressionValueIsNotNull(orderHost, "SC.get(IOrderSvr::class.java)");
         ((OrderHost)orderHost).getBillMgr().reportBill(this.billType, index, photoUrl);
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void billSkillCertifiedCallback(ExpiredReason event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      SkillPicView orderSettingView = this.getView();
      if (orderSettingView != null) {
         orderSettingView.hideLoading();
         // A true expired flag is the success path: toast, then onSubmitSuccess; anything else
         // shows the event's reason.
         if (event.getExpired()) {
            String successText = BaseApp.getContext().getString(R.string.order_submit_success);
            ToastUtil.show(successText);
            orderSettingView.onSubmitSuccess();
         } else {
            ToastUtil.show(event.getReason());
         }
      }

   }

   public SkillPicPresenter(int billType) {
      this.billType = billType;
   }
}
