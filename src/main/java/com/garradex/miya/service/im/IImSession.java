/*
 * Declares the shared IM session state. It holds an LruCache of FriendBean card info keyed by uid,
 * the conversation list, and friend, focus and black lists. It also holds system messages by type,
 * order-contact uids, the visit red point and the broadcast-greet receiver. ImBasicMgr writes the
 * conversation list from its SDK listener and calls reset on the first failed login in a sequence.
 * ImService calls reset on logout.
 */
package com.garradex.miya.service.im;

import android.util.LruCache;

import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.im.bean.FriendItem;
import com.garradex.miya.service.im.bean.ImVisitRedPoint;
import com.garradex.miya.service.im.bean.SysMsgBean;
import com.garradex.miya.service.im.imElem.BroadcastGreet;
import com.tencent.imsdk.v2.V2TIMConversation;

import app.proto.OrderProto;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * im 消息管理session
 */
public interface IImSession {
    //缓存名片信息
    LruCache<Long, FriendBean> getCacheList();

    void reset();

    void putCache(FriendBean playerInfo);

    boolean updateCache(FriendBean friendBean);

    List<V2TIMConversation> getIMConversationList();

    /**
     * ImBasicMgr passes in the list from each onConversationChanged callback as it is.
     */
    void setIMConversationList(List<V2TIMConversation> list);

    Set<Long> getFriendIdSet();

    List<SysMsgBean> getSysMsgList(int msgType);

    SysMsgBean getLatestSysMsgList(int msgType);

    boolean isOrderContact(long uid);

    void updateOrderContactUid(OrderProto.OrderMessageInfo orderInfo);

    void setHistoryOrderUidMap(Map<Long, String> addSet, Map<Long, String> deleteSet);

    @Deprecated
    Map<Long, FriendItem> getFocusList();

    @Deprecated
    Map<Long, FriendItem> getFriendList();

    Map<Long, FriendItem> getBlackList();

    ImVisitRedPoint getImVisitRedPoint();

    boolean isLogin();

    BroadcastGreet getReceiverInfo();

    void setReceiverInfo(BroadcastGreet receiverInfo);

}
