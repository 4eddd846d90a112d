/*
 * Submits an introduction, a path plus an integer time, for one bill id and reports the outcome.
 * submitIntroduce shows a loading state and calls the bill manager's reportBillDetail; the
 * main-thread ExpiredReason subscriber hides it and, when getExpired is true, toasts success and
 * calls onSubmitSuccess, otherwise toasts the event's reason.
 */
package com.vellara.app.order.ui.setting;

import com.vellara.app.order.IOrderSvr;
import com.vellara.app.order.model.OrderModels.ExpiredReason;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 技能介绍独立页面
 */
public final class SkillIntroducePresenter extends BasePresenter<OrderSettingView> {
    private final int billId;

    public SkillIntroducePresenter(int billId) {
        super();
        this.billId = billId;
    }

    public final void submitIntroduce(String introducePath, int introduceTime) {
        OrderSettingView view = getView();
        if (view != null) {
            // Nothing is sent when no view is attached, so the loading state and the request go
            // together.
            view.showLoading();
            SC.get(IOrderSvr.class).getBillMgr().reportBillDetail(billId, 0, introducePath, introduceTime);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void billSkillCertifiedCallback(ExpiredReason event) {
        OrderSettingView view = getView();
        if (view != null) {
            view.hideLoading();
            if (event.getExpired()) {
                ToastUtil.show(BaseApp.getContext().getString(R.string.order_submit_success));
                view.onSubmitSuccess();
            } else {
                ToastUtil.show(event.getReason());
            }
        }
    }
}
