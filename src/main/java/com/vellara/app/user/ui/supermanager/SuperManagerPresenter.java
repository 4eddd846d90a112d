/*
 * A presenter that forwards super-manager requests to the user service found through
 * ServiceLocator and reacts to the results, which arrive as EventBus events on the main thread.
 * Any successful operation shows a toast. When the successful ban type is 9, it asks again for the
 * top status of the user stored through setUserId, and the top-status reply is pushed to the
 * attached view.
 */
package com.vellara.app.user.ui.supermanager;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.UserEvent;
import com.dalvenix.core.service.ServiceLocator;

import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuperManagerPresenter extends BasePresenter<SuperManagerView> {

    /**
     * This stays 0 until setUserId is called, and the type-9 follow-up request would then ask
     * about id 0.
     */
    private long userId;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void superManagerRsp(UserEvent.SuperManagerEvent rsp) {
        if (rsp.isSuccessd()) {
            ToastUtil.show("成功");
            if (rsp.getBanType() == 9) {
                //请求是否置顶
                this.requestTopStatus(userId);
            }
        } else {
            // On failure only the server message is shown, and no follow-up request is made.
            ToastUtil.show(rsp.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopStatusRsp(UserEvent.RoomTopStatusEvent event) {
        // The reply can arrive after the view has detached, so the update is skipped in that case.
        if (null != this.getView()) {
            getView().updateTopState(event.getStatus());
        }
    }

    public void requestTopStatus(long playerId) {
        ServiceLocator.getService(IUserService.class).getUserBasicMgr().getSuperManagerService().getTopStatus(playerId);
    }

    public void clearPlayerInfo2(long userId, int clearType) {
        ServiceLocator.getService(IUserService.class).getUserBasicMgr().getSuperManagerService().clearPlayerInfo(userId, clearType);
    }
}
