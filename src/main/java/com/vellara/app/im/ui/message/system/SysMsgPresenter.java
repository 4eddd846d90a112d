package com.vellara.app.im.ui.message.system;

import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.bean.SysMsgBean;
import com.garradex.miya.service.im.event.ImEvent;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps a local copy of the session's system messages for one message type. Refresh and destroy
 * clear that type's unread count.
 */
public class SysMsgPresenter extends BasePresenter<SysMsgView> {

    /**
     * getMsgList hands out this same instance, and loadMsgList refills it in place rather than
     * replacing it. Any holder of the list sees the new contents.
     */
    private List<SysMsgBean> msgList = new ArrayList<>();
    public int msgType;

    public List<SysMsgBean> getMsgList() {
        return msgList;
    }

    public SysMsgPresenter(int type) {
        msgType = type;
    }

    public void refresh() {
        loadMsgList();
        if (getView() != null) {
            getView().showLoading();
        }
        if (getView() != null) {
            getView().refreshList();
        }
        ServiceLocator.get(IImService.class).getIImBasicMgr().getISystemMessageCtrl().cleanUnReadSysMsgCount(msgType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With an empty list nothing is uploaded. Otherwise the first item is the one passed to
        // uploadLastMailTime.
        if (msgList.isEmpty()) {
            return;
        }
        ServiceLocator.get(IImService.class).getIImBasicMgr().getISystemMessageCtrl().uploadLastMailTime(msgList.get(0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceLocator.get(IImService.class).getIImBasicMgr().getISystemMessageCtrl().cleanUnReadSysMsgCount(msgType);
    }

    public void loadMsgList() {
        // The session must return a non-null list, because addAll throws on null.
        List<SysMsgBean> list = ServiceLocator.get(IImService.class).getIImSession().getSysMsgList(msgType);
        msgList.clear();
        msgList.addAll(list);
    }

    /**
     * Handlers run on the main thread, so the list is rebuilt on the same thread that draws it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void systemMsgChange(ImEvent.SystemMsgEvent event) {
        loadMsgList();
        if (getView() != null) {
            getView().refreshList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSuccessAction(ImEvent.ReceiveSuccessAction action) {
        if (getView() != null) {
            getView().showReward(action.getReward());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void overdueMsgEvent(ImEvent.ImOverdueSysMsgEvent event) {
        loadMsgList();
        if (getView() != null) {
            getView().refreshList();
        }
    }

    public boolean isOnOffEnabled() {
        return ServiceLocator.get(IAppService.class).getAppSession().getOnOffStatus(68);
    }

}
