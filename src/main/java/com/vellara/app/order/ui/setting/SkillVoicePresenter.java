/*
 * Submits a voice clip for one bill id through reportBillDetail, using either the path and
 * duration stored by setVoiceInfo or a new pair passed in. ExpiredReason events end the submit as
 * on the introduce screen: loading hidden, then a success toast and onSubmitSuccess, or the reason
 * toasted. OnlineFlag events set the view's switch.
 */
package com.vellara.app.order.ui.setting;

import com.vellara.app.order.IOrderSvr;
import com.vellara.app.order.model.OrderModels.ExpiredReason;
import com.vellara.app.order.model.OrderModels.OnlineFlag;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单技能语音章节
 */
public final class SkillVoicePresenter extends BasePresenter<SwitchView> {
    /**
     * Stays 0, and voicePath stays empty, until setVoiceInfo runs; an unchanged-path submit before
     * then reports those defaults.
     */
    private int voiceDuration;
    private final int billId;
    private String voicePath;

    public SkillVoicePresenter(int billId) {
        super();
        this.billId = billId;
        voicePath = "";
    }

    public final void submitVoice(boolean isPathUnChanged, String mChangeVoiceUrlPath, int duration) {
        SwitchView view = getView();
        if (view != null) {
            view.showLoading();
            if (isPathUnChanged) {
                SC.get(IOrderSvr.class).getBillMgr().reportBillDetail(billId, 0, voicePath, voiceDuration);
            } else {
                SC.get(IOrderSvr.class).getBillMgr().reportBillDetail(billId, 0, mChangeVoiceUrlPath, duration);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void billSkillCertifiedCallback(ExpiredReason event) {
        SwitchView view = getView();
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

    @Subscribe
    public final void onHasRecordVoiceEvent(OnlineFlag event) {
        SwitchView view = getView();
        if (view != null) {
            view.setSwitchState(event.getOnline());
        }
    }

    public final void setVoiceInfo(String voicePath, long voiceDuration) {
        this.voicePath = voicePath;
        // Narrowed to int because submitVoice passes an int duration to reportBillDetail.
        this.voiceDuration = (int) voiceDuration;
    }
}
