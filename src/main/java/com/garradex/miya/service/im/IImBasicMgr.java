/*
 * Declares the IM manager contract. start sets up the SDK, and login and logout manage the SDK
 * user. The getters expose the three controllers. The two query methods return nothing, and
 * ImBasicMgr posts their results as events.
 */
package com.garradex.miya.service.im;

import com.garradex.miya.service.im.basicmgr.IChatMessageCtrl;
import com.garradex.miya.service.im.basicmgr.IFriendShipCtrl;
import com.garradex.miya.service.im.basicmgr.ISystemMessageCtrl;
import com.garradex.miya.service.im.bean.TMessage;

import java.util.List;

/**
 * im 基本操作管理类
 */
public interface IImBasicMgr {

    void start();

    void login(String userId);

    void setImUserInfo();

    void logout();

    IChatMessageCtrl getIChatMessageCtrl();

    IFriendShipCtrl getIFriendShipCtrl();

    ISystemMessageCtrl getISystemMessageCtrl();

    void queryChatCardInfo(long toId, List<TMessage> list);

    void checkFriendRelation(long toId);
}
