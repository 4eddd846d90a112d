/*
 * Backs the introduction screen for one bill type. onCreate asks the view to build itself, and
 * submitIntroduce sends the text to the bill manager. A DialogConfig event then either stores a
 * remark or puts the message back in the view with a toast, and an ExpiredReason event reports
 * final success or the reason. Both handlers run on the main thread and do nothing once the view
 * is gone.
 */
package com.vellara.app.order.ui.setting;

import android.text.TextUtils;

import com.vellara.app.order.OrderBillManager;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.model.OrderModels.DialogConfig;
import com.vellara.app.order.model.OrderModels.ExpiredReason;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class IntroducePresenter extends BasePresenter<IntroduceView> {
   private final int billType;

   @Override
   public void onCreate() {
      super.onCreate();
      IntroduceView func = this.getView();
      if (func != null) {
         func.initView();
      }

   }

   /**
    * Unlike the other actions here, this shows no loading and goes ahead even when no view is
    * attached.
    */
   public final void submitIntroduce(String introduce) {
      Intrinsics.checkParameterIsNotNull(introduce, "introduce");
      Object orderHost = ServiceLocator.get(OrderHost.class);
      Intrinsics.checkExpressionValueIsNotNull(orderHost, "SC.get(IOrderSvr::class.java)");
      ((OrderHost)orderHost).getBillMgr().cancelBill(introduce);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void introduceSensitiveCheckCallback(DialogConfig event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      IntroduceView func = this.getView();
      if (func != null) {
         // When enabled, the event's message is saved as the remark for this presenter's bill
         // type, rather than the text that was submitted.
         if (event.getEnabled()) {
            Object orderHost = ServiceLocator.get(OrderHost.class);
            Intrinsics.checkExpressionValueIsNotNull(orderHost, "SC.get(IOrderSvr::class.java)");
            OrderBillManager billMgr = ((OrderHost)orderHost).getBillMgr();
            int type = this.billType;
            String content = event.getMessage();
            Intrinsics.checkExpressionValueIsNotNull(content, "event.replaceContent");
            billMgr.setBillRemark(type, content);
         } else {
            // When disabled, a non-empty message replaces the view's introduction text, and the
            // title is toasted either way, so an empty message leaves the user's text as it was.
            if (!TextUtils.isEmpty((CharSequence)event.getMessage())) {
               String content = event.getMessage();
               Intrinsics.checkExpressionValueIsNotNull(content, "event.replaceContent");
               func.showIntroduce(content);
            }

            ToastUtil.show(event.getTitle());
         }
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void billSkillCertifiedCallback(ExpiredReason event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      IntroduceView orderSettingView = this.getView();
      if (orderSettingView != null) {
         // A true expired flag is treated as success and ends with onSubmitSuccess; otherwise the
         // event's reason is toasted.
         if (event.getExpired()) {
            String successText = BaseApp.getContext().getString(R.string.order_submit_success);
            ToastUtil.show(successText);
            orderSettingView.onSubmitSuccess();
         } else {
            ToastUtil.show(event.getReason());
         }
      }

   }

   /**
    * The introduction's longest length, as the bill config gives it (as certification's step two
    * reads it). Read from the setting manager on each call, not cached.
    */
   public final int getMaxLength() {
      Object orderHost = ServiceLocator.get(OrderHost.class);
      Intrinsics.checkExpressionValueIsNotNull(orderHost, "SC.get(IOrderSvr::class.java)");
      return ((OrderHost)orderHost).getSettingMgr().getSettingVersion();
   }

   public IntroducePresenter(int billType) {
      this.billType = billType;
   }
}
