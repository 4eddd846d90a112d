/*
 * Loads pages of the invite log through the invite manager and shows them on an InviteView.
 * onCreate asks for the page the view reports as current. The answer arrives as an
 * InviteEvent.InviteLogListEvent on the main thread. A failed load shows an error, and a
 * successful one copies each log entry into an InviteBillBean for the view.
 */
package com.vellara.app.user.ui.invite;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.bean.InviteBillBean;
import com.garradex.miya.service.user.event.InviteEvent;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import proto.user.UserProto;

public class InvitePresenter extends BasePresenter<InviteView> {

    @Override
    public void onCreate() {
        super.onCreate();
        // Loading is skipped when no view is present, because the page number comes from the view.
        if (getView() != null) {
            loadInviteLog(getView().getCurrentPage());
        }
    }

    /**
     * The page size is fixed at 10, and the result comes back through onEvent.
     */
    public void loadInviteLog(int page) {
        ServiceLocator.get(IUserService.class)
                .getUserBasicMgr()
                .getInviteManager()
                .getInviteLogList(page, 10);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InviteEvent.InviteLogListEvent event) {
        if (!event.isSuccess()) {
            getView().showLoadError();
            return;
        }
        List<InviteBillBean> beanList = new ArrayList<>();
        // Each log entry is copied field by field, so the view receives beans rather than message
        // objects.
        for (invite.proto.InviteMessages.InviteLog info : event.getInviteGolds()) {
            InviteBillBean bean = new InviteBillBean();
            bean.setCreateAt(info.createAt);
            bean.setFriendId(info.friendId);
            bean.setGold(info.gold);
            bean.setType(info.type);
            bean.setFriendName(info.friendName);
            beanList.add(bean);
        }
        getView().showInviteBills(beanList);
    }
}
