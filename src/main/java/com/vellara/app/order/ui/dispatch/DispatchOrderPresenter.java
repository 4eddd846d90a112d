/*
 * Presenter that sends boss-order requests through service managers and receives their results as
 * main-thread EventBus subscribers, forwarding them to the attached DispatchOrderView.
 * queryBossInfo starts a profile lookup tagged 10, and onQueryBossInfoCallBack acts only on
 * responses carrying that tag. The outcome of a dispatch is handled by onDispatchOrderCallBack
 * from a MuteReason event. Every view call is null-checked because the view may be detached when
 * an event arrives.
 */
package com.vellara.app.order.ui.dispatch;

import android.text.TextUtils;

import com.garradex.miya.service.user.IUserBean;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.userbasicapi.IUserBasicMgr;
import com.vellara.app.order.OrderHost;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;

public final class DispatchOrderPresenter extends com.dalvenix.core.ui.mvp.BasePresenter<com.vellara.app.order.ui.dispatch.DispatchOrderView> {
    
    /**
     * request dispatch boss order --> the result comes back through the event bus
     */
    public final void dispatchOrder(long bossId, int skillId, int gender, java.lang.String condition) {
        // The arguments are forwarded unchecked, so a null or empty condition reaches
        // updateOrderRemark as is.
        ServiceLocator.get(OrderHost.class).getOrderMgr().updateOrderRemark(bossId, skillId, gender, condition);
    }
    
    /**
     * query boss info
     */
    public final void queryBossInfo(java.lang.String bossId) {
        CharSequence sequence = bossId;
        // A null or empty id returns silently, with no toast and no view callback.
        if (TextUtils.isEmpty(sequence)) {
            return;
        }
        long parsedId;
        // A non-numeric or out-of-range id such as "12a" makes parseLong throw; the user gets an
        // error toast and no lookup is started.
        try {
            parsedId = Long.parseLong(bossId);
        } catch (Exception e) {
            ToastUtil.show("\u67e5\u8be2\u9519\u8bef");
            return;
        }
        if (!TextUtils.isEmpty(sequence)) {
            IUserBasicMgr userBasicMgr = ServiceLocator.get(IUserService.class).getUserBasicMgr();
            // The 10 passed here is the same value that onQueryBossInfoCallBack checks against
            // getQueryFrom.
            userBasicMgr.getProfileManager().asyncGetProfile(10, parsedId);
        }
    }
    
    /**
     * listen boss info result --> on the result to the view
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onQueryBossInfoCallBack(com.garradex.miya.service.user.event.EventProfile.GetProfileRsp rsp) {
        // Profile responses carrying any other query tag belong to other callers and are ignored
        // entirely.
        if (rsp.getQueryFrom() == 10) {
            if (rsp.getUserProfile() != null) {
                IUserBean userProfile = rsp.getUserProfile();
                // Only a positive id counts as found; a null profile or an id of 0 or less falls
                // through to onBossNotFound.
                if (userProfile.getId() > 0L) {
                    DispatchOrderView view = getView();
                    if (view != null) {
                        view.showBossInfo(rsp.getUserProfile());
                    }
                    return;
                }
            }
            DispatchOrderView view = getView();
            if (view != null) {
                view.onBossNotFound();
            }
        }
    }
    
    /**
     * listen order call back --> toast its message and notify the view
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onDispatchOrderCallBack(com.vellara.app.order.model.OrderModels.MuteReason callback) {
        // The reason text is toasted whether or not the order was muted; only a true getMuted also
        // closes the dialog.
        ToastUtil.show(callback.getMutedReason());
        if (callback.getMuted()) {
            DispatchOrderView view = getView();
            if (view != null) {
                view.closeDialog();
            }
        }
    }
    
    public DispatchOrderPresenter() {
        super();
    }
}
