/*
 * Submits a new signature through the user service's profile manager, then handles the responses
 * and audit changes that arrive as main-thread events. Results are reported by toast and, when a
 * view is attached, passed on to it. Audit state is read on demand from the current session's
 * master profile.
 */
package com.vellara.app.user.ui.personal.autograph;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventProfile;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import proto.message.ConfigProto;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AutographPresenter extends BasePresenter<AutographView> {


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifySignatureRsp(EventProfile.ModifySignatureRsp modifySignatureRsp) {
        // A null or failed response shows the generic failure toast, and no view callback runs in
        // that case.
        if (modifySignatureRsp != null && modifySignatureRsp.isSucceed()) {
            // Status 1 selects the submit tip instead of the success text; any other status counts
            // as plain success.
            if (modifySignatureRsp.getStatus() == 1) {
                ToastUtil.show(BaseApp.getApplication().getString(com.vellara.skin.R.string.user_info_submit_tip));
            } else {
                ToastUtil.show(BaseApp.getApplication().getString(com.vellara.skin.R.string.personal_modify_success));
            }
            if (getView() != null) {
                getView().onSignatureModified(modifySignatureRsp);
            }
        } else {
            ToastUtil.show(BaseApp.getApplication().getString(com.vellara.skin.R.string.personal_modify_failed));
        }
    }

    public void submitSignature(String sig) {
        IUserService userService = ServiceLocator.getService(IUserService.class);
        userService.getUserBasicMgr().getProfileManager().modifySignature(sig);
    }

    /**
     * Reads the current value on each call; the presenter caches nothing.
     */
    public app.proto.PushProto.AuditDetailPush getAuditDetail() {
        IUserService userService = ServiceLocator.getService(IUserService.class);
        return userService.getUserSession().getMasterProfile().getUserAuditDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAuditDetailChange(EventProfile.UserAuditDetailChangedEvent event) {
        if (event != null && getView() != null)
            getView().refreshAuditState();
    }

}
