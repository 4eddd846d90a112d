package com.vellara.app.im.ui.chat;

import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.user.IUserService;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.proto.CommonProtos;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fills in the chat partner the activity was opened with only by id, and opens the gift board
 * when the input bar's gift button asks for it.
 */
public class ChatPresenter extends BasePresenter<ChatActivityView> {

    /** Hands the partner's id, icon and name from the user info cache to the view. */
    public void loadFriendInfo(long id) {
        CommonProtos.PlayerInfo player = ServiceLocator.getService(IUserService.class).getUserInfoMgr().getUserInfo(id);
        if (player == null || player.baseInfo == null || getView() == null) {
            return;
        }
        CommonProtos.UserInfoRes resp = new CommonProtos.UserInfoRes();
        resp.userInfo = new CommonProtos.UserInfo();
        resp.userInfo.id = id;
        resp.userInfo.icon = player.baseInfo.icon;
        resp.userInfo.nickname = player.baseInfo.name;
        getView().onFriendInfo(resp);
    }

    /** The input bar's gift button opens the gift board. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowImGiftDisplayView(ImEvent.OnShowImGiftDisplayViewEvent event) {
        if (getView() != null) {
            getView().showGiftBoard();
        }
    }
}
