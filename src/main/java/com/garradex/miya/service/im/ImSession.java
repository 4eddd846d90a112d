/*
 * Keeps per-session IM state in memory and reads system messages for the signed-in account from
 * the local IMMessage table. Most mutable state sits in the inner Data object, which reset()
 * replaces whole; maps or the cache taken from the getters before a reset keep pointing at the
 * old, discarded objects. The order-contact maps are seeded by setHistoryOrderUidMap and grown by
 * updateOrderContactUid, which posts an event only when a uid is new. The two system-message
 * queries map rows the same way, and both drop a row that filterBlackGoldMsg flags before the rest
 * of its columns are read.
 */
package com.garradex.miya.service.im;

import android.database.Cursor;
import android.util.LruCache;

import com.google.gson.Gson;
import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.im.bean.FriendItem;
import com.garradex.miya.service.im.bean.ImVisitRedPoint;
import com.garradex.miya.service.im.bean.SysMsgBean;
import com.garradex.miya.service.im.imElem.BroadcastGreet;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.dalsarel.data.DKerry;
import com.dalsarel.util.DateUtil;
import com.vellara.app.order.event.OrderEvent;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.StringUtils;
import com.tencent.imsdk.v2.V2TIMConversation;

import app.proto.OrderProto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ImSession implements IImSession {
    /**
     * Not touched by reset(), so the greet info set here survives a reset.
     */
    private BroadcastGreet mBroadcaseGreet;
    /**
     * Created once and also left alone by reset(), so the same instance is returned for the life
     * of this session object.
     */
    private ImVisitRedPoint imVisitRedPoint = new ImVisitRedPoint();
    private Data mData;
    /**
     * reset() clears this list in place, while setIMConversationList swaps in a new copy; later
     * changes to the caller's list therefore do not show up here.
     */
    private List<V2TIMConversation> mTIMConversationList = new ArrayList();

    @Override
    public void reset() {
        this.mData = new Data();
        // Because the list is cleared in place, a list returned earlier by getIMConversationList
        // also becomes empty.
        this.mTIMConversationList.clear();
    }

    @Override
    public boolean isLogin() {
        return this.mData.isLogin;
    }

    @Override
    public LruCache<Long, FriendBean> getCacheList() {
        // Returns the live cache, so callers that put or remove entries change what this session
        // holds.
        return this.mData.mCacheList;
    }

    @Override
    public void putCache(FriendBean friendBean) {
        if (friendBean == null) {
            return;
        }
        getCacheList().put(Long.valueOf(friendBean.getId()), friendBean);
    }

    /**
     * Unlike putCache, friendBean must be non-null, since its id is read first. Returns true when
     * the cache ended up with different name or icon data, and false when nothing changed.
     */
    @Override
    public boolean updateCache(FriendBean friendBean) {
        long userId = friendBean.getId();
        FriendBean cacheFriend = getCacheList().get(Long.valueOf(userId));
        if (cacheFriend != null) {
            // Both sides being FriendItem goes to the JSON comparison below; every other cached
            // combination is handled in this branch.
            if (!(friendBean instanceof FriendItem) || !(cacheFriend instanceof FriendItem)) {
                if (cacheFriend.equalsFriendBean(friendBean)) {
                    return false;
                }
                // A cached FriendItem is kept and only its name and icon are overwritten, so its
                // other fields survive an update from a plain FriendBean.
                if (cacheFriend instanceof FriendItem) {
                    ((FriendItem) cacheFriend).setName(friendBean.getName());
                    ((FriendItem) cacheFriend).setIcon(friendBean.getIconPath());
                    return true;
                } else if (!cacheFriend.getName().equals(friendBean.getName()) || !cacheFriend.getIconPath().equals(friendBean.getIconPath())) {
                    getCacheList().put(Long.valueOf(friendBean.getId()), friendBean);
                    return true;
                } else {
                    return false;
                }
            } else {
                Gson gson = new Gson();
                // Both objects are serialized as FriendItem, so every field Gson writes is
                // compared. The new bean is stored even when the strings match, but the result is
                // true only when they differ.
                boolean isUpdate = !gson.toJson(friendBean, FriendItem.class).equals(gson.toJson(cacheFriend, FriendItem.class));
                getCacheList().put(Long.valueOf(friendBean.getId()), friendBean);
                return isUpdate;
            }
        }
        // An id not yet in the cache is always added and reported as an update.
        getCacheList().put(Long.valueOf(friendBean.getId()), friendBean);
        return true;
    }

    @Override
    public void setReceiverInfo(BroadcastGreet broadcastGreet) {
        this.mBroadcaseGreet = broadcastGreet;
    }

    @Override
    public BroadcastGreet getReceiverInfo() {
        return this.mBroadcaseGreet;
    }

    @Override
    public ImVisitRedPoint getImVisitRedPoint() {
        return this.imVisitRedPoint;
    }

    /**
     * Groups the state that reset() throws away in one step by building a fresh instance.
     */
    private class Data {
        Map<Long, FriendItem> mBlackList;
        /**
         * For uids learned from order messages, updateOrderContactUid stores an empty string
         * instead of a name.
         */
        Map<Long, String> mBillBossList;
        Map<Long, String> mBillPPList;
        @Deprecated
        LruCache<Long, FriendBean> mCacheList;
        @Deprecated
        Map<Long, FriendItem> mFanList;
        @Deprecated
        Map<Long, FriendItem> mFocusList;
        @Deprecated
        Map<Long, FriendItem> mFriendList;
        /**
         * This is a plain HashSet, while every map below is a ConcurrentHashMap.
         */
        Set<Long> mFriendSet;
        boolean isLogin = false;

        private Data() {
            this.mFriendSet = new HashSet();
            this.mFriendList = new ConcurrentHashMap();
            this.mFanList = new ConcurrentHashMap();
            this.mBlackList = new ConcurrentHashMap();
            this.mFocusList = new ConcurrentHashMap();
            this.mBillBossList = new ConcurrentHashMap();
            this.mBillPPList = new ConcurrentHashMap();
            // LruCache is not given a sizeOf here, so each entry counts as 1 and this value is an
            // entry count. It is totalMemory in KB divided by 8. For example, 64 MB gives 67108864
            // / 1024 = 65536, and 65536 / 8 = 8192 entries. The limit is computed anew whenever
            // Data is built.
            this.mCacheList = new LruCache<>((int) (Runtime.getRuntime().totalMemory() / 1024L) / 8);
        }
    }

    @Override
    public List<V2TIMConversation> getIMConversationList() {
        return this.mTIMConversationList;
    }

    @Override
    public void setHistoryOrderUidMap(Map<Long, String> bossUid2name, Map<Long, String> ppUid2name) {
        // Either argument may be null and is then skipped. putAll merges into the existing maps:
        // names of uids already present are overwritten and nothing is removed.
        if (ppUid2name != null) {
            this.mData.mBillPPList.putAll(ppUid2name);
        }
        if (bossUid2name != null) {
            this.mData.mBillBossList.putAll(bossUid2name);
        }
    }

    @Override
    public boolean isOrderContact(long uid) {
        // A uid counts as an order contact if it appears in either map.
        if (this.mData.mBillPPList.containsKey(Long.valueOf(uid))) {
            return true;
        }
        return this.mData.mBillBossList.containsKey(Long.valueOf(uid));
    }

    @Override
    public void updateOrderContactUid(OrderProto.OrderMessageInfo orderMessageInfo) {
        // Type 2 records the uid in the PP map and any other type records it in the boss map;
        // detail must be non-null. The event is posted only on first insertion, so repeat messages
        // for the same uid stay silent.
        if (orderMessageInfo.type == 2) {
            if (!this.mData.mBillPPList.containsKey(Long.valueOf(orderMessageInfo.detail.uid))) {
                this.mData.mBillPPList.put(Long.valueOf(orderMessageInfo.detail.uid), "");
                CoreEventBus.post(new OrderEvent.OrderChangedEvent());
                return;
            }
            return;
        }
        if (!this.mData.mBillBossList.containsKey(Long.valueOf(orderMessageInfo.detail.uid))) {
            this.mData.mBillBossList.put(Long.valueOf(orderMessageInfo.detail.uid), "");
            CoreEventBus.post(new OrderEvent.OrderChangedEvent());
        }
    }

    @Override
    public void setIMConversationList(List<V2TIMConversation> allConversationList) {
        this.mTIMConversationList = new ArrayList(allConversationList);
    }

    public ImSession() {
        this.mData = new Data();
    }

    @Override
    public Map<Long, FriendItem> getFriendList() {
        return this.mData.mFriendList;
    }

    @Override
    public Set<Long> getFriendIdSet() {
        return this.mData.mFriendSet;
    }

    @Override
    public Map<Long, FriendItem> getBlackList() {
        return this.mData.mBlackList;
    }

    @Override
    public Map<Long, FriendItem> getFocusList() {
        return this.mData.mFocusList;
    }

    /**
     * Returns rows newest first. Types 0, 1 and 2 filter on msgType, and any other value returns
     * every type. The list is empty when no profile id above 0 is set.
     */
    @Override
    public List<SysMsgBean> getSysMsgList(int type) {
        Cursor cursor;
        IMasterProfile profile = ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile();
        List<SysMsgBean> list = new ArrayList<>();
        if (profile.getId() <= 0) {
            return list;
        }
        Cursor cursor2 = null;
        try {
            try {
                if (type == 0 || type == 1 || type == 2) {
                    cursor = DKerry.sql().query("select * from IMMessage where formId=? and accountId=? and msgType=? order by sendTime desc", new String[]{"10", profile.getId() + "", type + ""});
                } else {
                    cursor = DKerry.sql().query("select * from IMMessage where formId=? and accountId=? order by sendTime desc", new String[]{"10", profile.getId() + ""});
                }
                cursor2 = cursor;
                if (cursor2 != null) {
                    while (cursor2.moveToNext()) {
                        SysMsgBean sysMsg = new SysMsgBean();
                        sysMsg.setToId(cursor2.getLong(cursor2.getColumnIndex("toId")));
                        sysMsg.setMsgTitle(cursor2.getString(cursor2.getColumnIndex("msgTitle")));
                        // A sendTime of zero or below is replaced by the current time. That also
                        // makes filterBlackGoldMsg treat the row as fresh, so it is kept.
                        int sendTime = cursor2.getInt(cursor2.getColumnIndex("sendTime"));
                        if (sendTime > 0) {
                            sysMsg.setCreateDate(sendTime);
                        } else {
                            sysMsg.setCreateDate(DateUtil.currentUnixSeconds());
                        }
                        // The filter reads only title, toId and createDate, which is why those are
                        // set first. A filtered row is skipped without reading its other columns.
                        if (!filterBlackGoldMsg(sysMsg)) {
                            sysMsg.setContent(cursor2.getString(cursor2.getColumnIndex("content")));
                            sysMsg.setAccessory(cursor2.getString(cursor2.getColumnIndex("accessory")));
                            sysMsg.setId(cursor2.getLong(cursor2.getColumnIndex("id")));
                            // reward is set only when the column is non-null, leaving the bean's
                            // default otherwise.
                            if (cursor2.getString(cursor2.getColumnIndex("reward")) != null) {
                                sysMsg.setReward(cursor2.getString(cursor2.getColumnIndex("reward")));
                            }
                            // getColumnIndex returns -1 for a missing column; in that case
                            // routeUrl is left unset and the gap is logged instead of reading the
                            // column.
                            int index = cursor2.getColumnIndex("routeUrl");
                            if (index >= 0) {
                                sysMsg.setRouteUrl(cursor2.getString(index));
                            } else {
                                Logger.error("im_log", "getSysMsgList  routeUrlIndex<0");
                            }
                            sysMsg.setMsgId(cursor2.getLong(cursor2.getColumnIndex("msgId")));
                            sysMsg.setPictureUrl(cursor2.getString(cursor2.getColumnIndex("pictureUrl")));
                            sysMsg.setPictureRouter(cursor2.getString(cursor2.getColumnIndex("pictureRouter")));
                            sysMsg.setMaskText(cursor2.getString(cursor2.getColumnIndex("maskText")));
                            sysMsg.setBottomText(cursor2.getString(cursor2.getColumnIndex("bottomText")));
                            sysMsg.setBottomRouter(cursor2.getString(cursor2.getColumnIndex("bottomRouter")));
                            sysMsg.setHyperlink(cursor2.getString(cursor2.getColumnIndex("hyperlink")));
                            sysMsg.setMsgType(cursor2.getInt(cursor2.getColumnIndex("msgType")));
                            list.add(sysMsg);
                        }
                    }
                }
                Logger.info("im_log", "getSysMsgList.size = " + list.size());
                Logger.info("im_log", "getSysMsgList.toString = " + list.toString());
                // A null cursor returns at once. Otherwise control falls through to the close at
                // the end of the method.
                if (cursor2 == null) {
                    return list;
                }
            } catch (Exception e) {
                // Failures in the query or in row mapping are logged and the rows gathered so far
                // are returned.
                e.printStackTrace();
                Logger.error("im_log", "SystemMessageCtrl getSysMsgList() %s", e.getMessage());
                if (cursor2 == null) {
                    return list;
                }
            }
        } catch (Throwable th) {
            // Reached for throwables the inner catch does not handle, such as an Error. The cursor
            // is closed before rethrowing.
            if (cursor2 != null && !cursor2.isClosed()) {
                cursor2.close();
            }
            throw th;
        }
        // Runs after both the normal path and a caught exception, so an open cursor is closed
        // exactly once.
        if (!cursor2.isClosed()) {
            cursor2.close();
        }
        return list;
    }

    @Override
    public SysMsgBean getLatestSysMsgList(int type) {
        IMasterProfile profile = ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile();
        if (profile.getId() <= 0) {
            return null;
        }
        Cursor cursor = null;
        SysMsgBean sysMsg = null;
        try {
            try {
                cursor = DKerry.sql().query("select * from IMMessage where formId=? and accountId=? and msgType=? order by sendTime desc limit 1", new String[]{"10", profile.getId() + "", type + ""});
                if (cursor != null) {
                    // With limit 1 this loop runs at most once.
                    while (cursor.moveToNext()) {
                        SysMsgBean sysMsg2 = new SysMsgBean();
                        sysMsg2.setToId(cursor.getLong(cursor.getColumnIndex("toId")));
                        sysMsg2.setMsgTitle(cursor.getString(cursor.getColumnIndex("msgTitle")));
                        int sendTime = cursor.getInt(cursor.getColumnIndex("sendTime"));
                        if (sendTime > 0) {
                            sysMsg2.setCreateDate(sendTime);
                        } else {
                            sysMsg2.setCreateDate(DateUtil.currentUnixSeconds());
                        }
                        if (!filterBlackGoldMsg(sysMsg2)) {
                            sysMsg2.setContent(cursor.getString(cursor.getColumnIndex("content")));
                            sysMsg2.setAccessory(cursor.getString(cursor.getColumnIndex("accessory")));
                            sysMsg2.setId(cursor.getLong(cursor.getColumnIndex("id")));
                            if (cursor.getString(cursor.getColumnIndex("reward")) != null) {
                                sysMsg2.setReward(cursor.getString(cursor.getColumnIndex("reward")));
                            }
                            int index = cursor.getColumnIndex("routeUrl");
                            if (index >= 0) {
                                sysMsg2.setRouteUrl(cursor.getString(index));
                            } else {
                                Logger.error("im_log", "getSysMsgList  routeUrlIndex<0");
                            }
                            sysMsg2.setMsgId(cursor.getLong(cursor.getColumnIndex("msgId")));
                            sysMsg2.setPictureUrl(cursor.getString(cursor.getColumnIndex("pictureUrl")));
                            sysMsg2.setPictureRouter(cursor.getString(cursor.getColumnIndex("pictureRouter")));
                            sysMsg2.setMaskText(cursor.getString(cursor.getColumnIndex("maskText")));
                            sysMsg2.setBottomText(cursor.getString(cursor.getColumnIndex("bottomText")));
                            sysMsg2.setBottomRouter(cursor.getString(cursor.getColumnIndex("bottomRouter")));
                            sysMsg2.setHyperlink(cursor.getString(cursor.getColumnIndex("hyperlink")));
                            sysMsg2.setMsgType(cursor.getInt(cursor.getColumnIndex("msgType")));
                            // Assigned only when the row passes the filter. Because the query
                            // fetches one row, a filtered newest row yields null rather than
                            // falling back to an older message.
                            sysMsg = sysMsg2;
                        }
                    }
                }
                if (cursor == null) {
                    return sysMsg;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("im_log", "SystemMessageCtrl getLatestSysMsgList() %s", e.getMessage());
                if (cursor == null) {
                    return sysMsg;
                }
            }
        } catch (Throwable th) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            throw th;
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        return sysMsg;
    }

    /**
     * Returns true, meaning drop the row, only when all three hold: the title equals the
     * im_black_gold string resource, toId is 0, and createDate plus 86400 seconds is earlier than
     * now. For example, with createDate 1000 the row is dropped at now 87401 (87400 < 87401) and
     * kept at now 87400.
     */
    private boolean filterBlackGoldMsg(SysMsgBean sysMsgBean) {
        if (!StringUtils.equalsSafe(sysMsgBean.getMsgTitle(), BaseApp.getApplication().getString(R.string.im_black_gold)) || sysMsgBean.getToId() != 0 || sysMsgBean.getCreateDate() + 86400 >= DateUtil.currentUnixSeconds()) {
            return false;
        }
        return true;
    }
}
