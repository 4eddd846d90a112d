/*
 * Drives a bill-image submission. uploadImages shows the view's loading state and passes the image
 * paths, with the stored bill type, to the bill manager. The main-thread event handler later hides
 * loading and reports the outcome. Both steps act only while a view is attached, and the
 * presenter's only own field is the bill type.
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class BillImagesPresenter extends BasePresenter<OrderSettingView> {
   private final int billType;

   /**
    * With no attached view nothing is sent, so loading is never started without a view that can
    * end it later.
    */
   public final void uploadImages(String[] images) {
      Intrinsics.checkParameterIsNotNull(images, "images");
      OrderSettingView orderSettingView = this.getView();
      if (orderSettingView != null) {
         orderSettingView.showLoading();
         Object orderHost = ServiceLocator.get(OrderHost.class);
         Intrinsics.checkExpressionValueIsNotNull(orderHost, "SC.get(IOrderSvr::class.java)");
         ((OrderHost)orderHost).getBillMgr().uploadBillPhotos(this.billType, images);
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void setBillSkillPicCallback(ExpiredReason event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      OrderSettingView orderSettingView = this.getView();
      if (orderSettingView != null) {
         orderSettingView.hideLoading();
         // A true expired flag is taken as success: a success toast, then onSubmitSuccess;
         // otherwise the event's reason is toasted. Any posted ExpiredReason reaches this handler,
         // since it does not check which upload it answers.
         if (event.getExpired()) {
            String successText = BaseApp.getContext().getString(R.string.order_submit_success);
            ToastUtil.show(successText);
            orderSettingView.onSubmitSuccess();
         } else {
            ToastUtil.show(event.getReason());
         }
      }

   }

   public BillImagesPresenter(int billType) {
      this.billType = billType;
   }
}
