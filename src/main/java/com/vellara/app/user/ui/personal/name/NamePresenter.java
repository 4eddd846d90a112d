/*
 * Submits a new nickname through the user service's profile manager, then reports the main-thread
 * response by toast and to the attached view. It also exposes the session's audit detail and tells
 * the view to refresh when that detail changes.
 */
package com.vellara.app.user.ui.personal.name;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventProfile;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import proto.message.ConfigProto;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NamePresenter extends BasePresenter<NameView> {


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyNickName(EventProfile.ModifyNameRsp modifyNameRsp) {
        // A null response is ignored entirely, with no toast.
        if (modifyNameRsp != null) {
            if (modifyNameRsp.isSucceed()) {
                // Status 1 shows the submit tip and other statuses show the success text; either
                // way the view learns that the name was saved.
                if (modifyNameRsp.getStatus() == 1) {
                    ToastUtil.show(BaseApp.getApplication().getString(com.vellara.skin.R.string.user_info_submit_tip));
                } else {
                    ToastUtil.show(BaseApp.getApplication().getString(com.vellara.skin.R.string.personal_modify_success));
                }
                if (getView() != null) {
                    getView().onNameSaved();
                }
            } else {
                // A failure shows the response's own message rather than a fixed string.
                ToastUtil.show(modifyNameRsp.getMsg());
            }
        }
    }

    public void submitName(String name) {
        IUserService userService = ServiceLocator.getService(IUserService.class);
        userService.getUserBasicMgr().getProfileManager().modifyNickname(name);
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
