/*
 * Connects the greeting settings screen to the user service. The getters and saveGreeting look up
 * IUserService through SC on every call, and three EventBus handlers push results into the
 * attached GreetingView. saveGreeting only hands the new text on and returns nothing. Screen
 * updates come from the ModifyGreetingRsp and UserAuditDetailChangedEvent handlers, which both
 * call showGreeting with a status and a text. Each handler checks getView() for null first, so an
 * event that arrives after the view is detached changes nothing on screen.
 */
package com.vellara.app.room.setting.greeting;

import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventProfile;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.garradex.miya.service.user.userbasicapi.IUserBasicMgr;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import proto.message.ConfigProto;
import app.proto.ChairMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GreetingPresenter extends BasePresenter<GreetingView> {
    /**
     * Follows IUserService to its user session and then to the master profile, with no null checks
     * along the way.
     */
    public final IMasterProfile getMasterProfile() {
        Object userService = SC.get(IUserService.class);
        IUserSession userSession = ((IUserService) userService).getUserSession();
        IMasterProfile masterProfile = userSession.getMasterProfile();
        return masterProfile;
    }

    public final app.proto.PushProto.AuditDetailPush getAuditDetail() {
        IMasterProfile masterProfile = getMasterProfile();
        return masterProfile.getUserAuditDetail();
    }

    /**
     * Nothing comes back to the caller here; the text goes straight to the profile manager's
     * modifyGreeting.
     */
    public final void saveGreeting(String greeting) {
        Object userService = SC.get(IUserService.class);
        IUserBasicMgr userBasicMgr = ((IUserService) userService).getUserBasicMgr();
        userBasicMgr.getProfileManager().modifyGreeting(greeting);
    }

    /**
     * EventBus delivers this on the main thread, so the reception response can go to the view
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSetReceptionSetSuccess(RoomEvent.SetReceptionSuccessEvent event) {
        GreetingView view = getView();
        if (view != null) {
            ChairMessages.SetReceptionRsp receptionRes = event.getReceptionRes();
            view.showReception(receptionRes);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void modifySignatureRsp(EventProfile.ModifyGreetingRsp rsp) {
        if (rsp != null) {
            // Status 1 shows the data-under-review prompt, and every other status, including 0,
            // shows the saved toast. Toasts appear even when no view is attached.
            if (rsp.getStatus() == 1) {
                ToastUtil.show(BaseApp.getApplication().getString(R.string.data_examining_prompt));
            } else {
                ToastUtil.show(BaseApp.getApplication().getString(R.string.room_save_success));
            }
            GreetingView view = getView();
            if (view != null) {
                // The status and greeting from the response are passed to the view unchanged.
                int status = rsp.getStatus();
                String greeting2 = rsp.getGreeting();
                view.showGreeting(status, greeting2);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserAuditDetailChange(EventProfile.UserAuditDetailChangedEvent event) {
        String welcome;
        // The event's own fields are never read. It only triggers a fresh read of the audit detail
        // from the master profile, and that detail's welcomeStatus and welcome are what gets
        // shown.
        if (event != null) {
            app.proto.PushProto.AuditDetailPush auditDetail = getAuditDetail();
            if (auditDetail != null) {
                GreetingView view = getView();
                if (view != null) {
                    int auditStatus = auditDetail.welcomeStatus;
                    welcome = auditDetail.welcome;
                    view.showGreeting(auditStatus, welcome);
                }
            }
        }
    }
}
