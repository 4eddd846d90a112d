/*
 * Keeps the IM session's friend, follow and block state in step with the server, and turns server
 * pushes and RPC replies into events posted on CoreEventBus. start() registers this object for a
 * set of push command ids and then fetches the online room friend ids, which seeds the session's
 * friend id set. Pushes arrive in onPush, which routes on both command id and message class to
 * handlers that log, update the friend id set or repost the message. Each request method builds a
 * GoodsProto request and runs an anonymous FriendProtocol request whose callbacks change session
 * collections (friend id set, focus list, black list, cache list), dispatch events or call the
 * caller's callback. All shared state lives in the IImSession given to the constructor; this class
 * keeps no lists of its own.
 */
package com.garradex.miya.service.im.basicmgr;

import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.IImSession;
import com.garradex.miya.service.im.bean.FriendItem;
import com.garradex.miya.service.im.bean.GreetContentListBean;
import com.garradex.miya.service.im.callback.IMGreetAddBack;
import com.garradex.miya.service.im.callback.IMGreetCallBack;
import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.im.imElem.BroadcastGreet;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.user.event.EventToast;
import com.hs.app.featureApi.FollowSuccessEvent;
import com.vellara.service.protocol.FriendProtocol;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushRegistry;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.StringUtils;

import app.proto.GoodsProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FriendShipCtrl implements IFriendShipCtrl, PushListener {
    public static final String EXPIRETIME = "expire_time";
    /**
     * Log tag used by start() and by the message class name log in onPush; the other logs use
     * their own tags.
     */
    public static final String TAG = "FriendShipCtrl";


    /**
     * Session whose friend id set, focus, black, friend and cache lists this controller reads and
     * changes; set by the constructor and reassigned only by updateFocusList when it is null.
     */
    private IImSession mImSession;

    public FriendShipCtrl(IImSession session) {
        mImSession = session;
    }

    @Override
    public void start() {
        Logger.i(TAG, "FriendShipCtrl start()");
        regProto();
        getOnlineRoomFriend();
    }

    private void regProto() {
        // Each registration binds a command id to the nano message class the push is parsed into;
        // 200104 and 200103 both use FansInfo, so only the command id tells an online status push
        // from a friendship push.
        PushRegistry.getInstance().addPushListener(this, 200104, GoodsProto.FansInfo.class); // 房间好友上下线
        PushRegistry.getInstance().addPushListener(this, 200105, GoodsProto.EnterRoomPush.class); // 房间好友提示
        PushRegistry.getInstance().addPushListener(this, 200103, GoodsProto.FansInfo.class); // 好友关系推送
        PushRegistry.getInstance().addPushListener(this, 200200, GoodsProto.GreetNoviceNotify.class);
        PushRegistry.getInstance().addPushListener(this, 200201, GoodsProto.BroadcastGreetPush.class);
        PushRegistry.getInstance().addPushListener(this, 200202, GoodsProto.FansListResponse.class);
        PushRegistry.getInstance().addPushListener(this, 200203, GoodsProto.SearchFriendRsp.class);
        PushRegistry.getInstance().addPushListener(this, 200204, GoodsProto.UnusedPush.class);
        PushRegistry.getInstance().addPushListener(this, 200207, GoodsProto.SocialPush.class);
    }

    @Override
    public void onPush(int cmdId, MessageNano msg, Map<String, String> map) {
        // A null message fails every instanceof test below, so it is only skipped here and causes
        // no handling at all.
        if (msg != null) {
            Logger.i(TAG, msg.getClass().getName());
        }
        // Both the id and the class must match, so a push whose message class differs from its
        // registration falls through every branch and is ignored.
        if (cmdId == 200104 && msg instanceof GoodsProto.FansInfo) {
            Logger.i("im_log", "im friend online push : cmdId = " + cmdId + "  message = " + msg);
            friendOnlinePush((GoodsProto.FansInfo) msg);
        } else if (cmdId == 200105 && msg instanceof GoodsProto.EnterRoomPush) {
            Logger.i("im_log", "im friend enter room push  cmdId = " + cmdId + "  message = " + msg);
            enterRoomPush((GoodsProto.EnterRoomPush) msg);
        } else if (cmdId == 200103 && msg instanceof GoodsProto.FansInfo) {
            Logger.i("im_log", "im friend oper friendship to me push cmdId = " + cmdId + "  message = " + msg);
            friendShipChange((GoodsProto.FansInfo) msg);
        } else if (cmdId == 200200 && msg instanceof GoodsProto.GreetNoviceNotify) {
            Logger.i("im_log", "im friend oper friendship to me push cmdId = " + cmdId + "  message = " + msg);
            // Hands the novice array and its expire time to sendGreetNovices, which wraps them in
            // a single event.
            sendGreetNovices(((GoodsProto.GreetNoviceNotify) msg).novices, ((GoodsProto.GreetNoviceNotify) msg).expireTime);
        } else if (cmdId == 200201 && msg instanceof GoodsProto.BroadcastGreetPush) {
            Logger.i("im_log", "im friend oper friendship to me push cmdId = " + cmdId + "  message = " + msg);
            // The greet goes to the session through setReceiverInfo, not onto the event bus like
            // the other pushes.
            BroadcastGreet broadcastGreet = new BroadcastGreet();
            broadcastGreet.setContent(((GoodsProto.BroadcastGreetPush) msg).content);
            broadcastGreet.setRoomId(((GoodsProto.BroadcastGreetPush) msg).roomId);
            mImSession.setReceiverInfo(broadcastGreet);
        } else if (cmdId == 200202 && msg instanceof GoodsProto.FansListResponse) {
            Logger.i("im_log", "im FansList timeout push cmdId = " + cmdId);
            CoreEventBus.post(new ImEvent.ImFansListEvent((GoodsProto.FansListResponse) msg));
        } else if (cmdId == 200203 && msg instanceof GoodsProto.SearchFriendRsp) {
            Logger.i("im_log", "im SearchFriend timeout push cmdId = " + cmdId);
            GoodsProto.SearchFriendRsp rso = (GoodsProto.SearchFriendRsp) msg;
            // Posts the same event type as requestSearchFriend's reply, but the type comes from
            // the push's searchType; Arrays.asList gives a fixed-size list backed by the push's
            // array.
            CoreEventBus.post(new ImEvent.ImSearchResultEvent(Arrays.asList(rso.friends), rso.searchType));
        } else if (cmdId == 200204 && msg instanceof GoodsProto.UnusedPush) {
            // this push needs no handling
        } else if (cmdId == 200207 && msg instanceof GoodsProto.SocialPush) {
            // The raw SocialPush message itself is posted as the event.
            CoreEventBus.post(msg);
        }
    }

    /**
     * Copies the array into an ArrayList so the event carries a List; a null array throws
     * NullPointerException on length.
     */
    private void sendGreetNovices(GoodsProto.BroadcastNovice[] greetNovices, int expireTime) {
        List<GoodsProto.BroadcastNovice> goodsNovice = new ArrayList<>();
        goodsNovice.clear();
        for (int i = 0; i < greetNovices.length; i++) {
            goodsNovice.add(greetNovices[i]);
        }
        dispatch(new ImEvent.BroadcastInnerNoviceEvent(goodsNovice,expireTime));
    }

    /**
     * 好友上线推送
     */
    public void friendOnlinePush(GoodsProto.FansInfo msg) {
        if (msg == null) return;
        Logger.d("im_log_Friendship", "friend in mFriendList  %d - %b", msg.id, msg.online);

        // Changes no session state; subscribers get the whole FansInfo, including id and online
        // flag.
        dispatch(new ImEvent.SocialOnlineStatusChangeEvent(msg));
    }

    public void enterRoomPush(GoodsProto.EnterRoomPush msg) {
        // Reposts the push message unchanged.
        CoreEventBus.post(msg);
    }

    public void friendShipChange(GoodsProto.FansInfo msg) {
        // No null check here; onPush only calls this after an instanceof test, which a null
        // message cannot pass.
        Logger.d("im_log_Friendship", " friendShipChange  %d - %d ", msg.id, msg.friendType);
        // friendType 2 adds the id to the friend id set and any other value removes it; for
        // example friendType 2 for id 42 not yet in the set adds it and dispatches one
        // SocialFriendStatusChangeEvent(true), and the same push again adds nothing and dispatches
        // nothing.
        if (msg.friendType == 2) {
            addFriendAndNotifyIfNeed(msg.id);
        } else {
            removeFriendAndNotifyIfNeed(msg.id);
        }
    }

    private void addFriendAndNotifyIfNeed(long userId) {
        // Set.add returns false for an id already present, so duplicates never dispatch a second
        // event.
        if(mImSession.getFriendIdSet().add(userId)){
            dispatch(new ImEvent.SocialFriendStatusChangeEvent(true));
        }
    }

    private void removeFriendAndNotifyIfNeed(long userId) {
        // Set.remove returns false for an absent id, so removing a non-friend dispatches nothing.
        if(mImSession.getFriendIdSet().remove(userId)){
            dispatch(new ImEvent.SocialFriendStatusChangeEvent(false));
        }
    }




    @Override
    public boolean isFocus(long userId) {
        if (mImSession.getFriendIdSet().contains(userId)) {
            return true;
        }
        if (mImSession.getFocusList().containsKey(userId)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isBan(long userId) {
        if (mImSession.getBlackList().containsKey(userId)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isFriend(long userId) {
        // Checks only the friend id set, not the friend list map.
        return mImSession.getFriendIdSet().contains(userId);
    }

    @Override
    public boolean isOrderContact(long userId) {
        return mImSession.isOrderContact(userId);
    }


    @Override
    public void addGreetContent(final int type, final String content, final IMGreetAddBack callBack) {
        // On success the server-assigned contentId goes to the callback; a null callback is
        // allowed on both paths.
        GoodsProto.AddGreetReq req = new GoodsProto.AddGreetReq();
        req.type = type;
        req.content = content;
        // Each request below follows this pattern: an anonymous FriendProtocol subclass whose
        // overrides call super first, then execute() sends it and the overrides run when the reply
        // or error arrives.
        new FriendProtocol.AddGreetRequest(req) {
            @Override
            public void onResponse(GoodsProto.AddGreetRsp result, boolean fromCache) {
                super.onResponse(result, fromCache);
                if (callBack != null) {
                    callBack.onSuccess(result.contentId);
                }
            }

            @Override
            public void onError(NetError error, RpcTask<?, ?> task) {
                super.onError(error, task);
                if (callBack != null) {
                    callBack.onError(error.getCode(), error.getMessage());
                }
            }
        }.execute();
    }

    @Override
    public void cancelGreet() {
        GoodsProto.CancelGreetReq req = new GoodsProto.CancelGreetReq();
        new FriendProtocol.CancelGreetRequest(req) {
            @Override
            public void onResponse(GoodsProto.CancelGreetRsp result, boolean fromCache) {
                super.onResponse(result, fromCache);
            }

            @Override
            public void onError(NetError error, RpcTask<?, ?> task) {
                super.onError(error, task);
            }
        }.execute();
    }

    @Override
    public void getGreetContentList() {
        GoodsProto.GreetListReq req = new GoodsProto.GreetListReq();
        new FriendProtocol.GreetListRequest(req) {
            @Override
            public void onResponse(GoodsProto.GreetListRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                // Copies the custom size, list and system content into a bean and dispatches it;
                // an error dispatches nothing.
                GreetContentListBean bean = new GreetContentListBean();
                bean.setCustomSize(rsp.customSize);
                bean.setList(rsp.list);
                bean.setSystemContent(rsp.systemContent);
                dispatch(new ImEvent.GetGreetListSuccessEvent(bean));
            }

            @Override
            public void onError(NetError error, RpcTask<?, ?> task) {
                super.onError(error, task);
            }
        }.execute();
    }

    @Override
    public void delGreetContent(final int contentId, final IMGreetCallBack callBack) {
        GoodsProto.DelGreetReq req = new GoodsProto.DelGreetReq();
        req.contentId = contentId;
        new FriendProtocol.DelGreetRequest(req) {
            @Override
            public void onResponse(GoodsProto.DelGreetRsp result, boolean fromCache) {
                super.onResponse(result, fromCache);
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(NetError error, RpcTask<?, ?> task) {
                super.onError(error, task);
                if (callBack != null) {
                    callBack.onError(error.getCode(), error.getMessage());
                }
            }
        }.execute();
    }

    @Override
    public void acceptGreet(String id, final IMGreetCallBack callBack) {
        GoodsProto.AcceptGreetReq req = new GoodsProto.AcceptGreetReq();
        req.id = id;
        new FriendProtocol.AcceptGreetRequest(req) {
            @Override
            public void onResponse(GoodsProto.AcceptGreetRsp result, boolean fromCache) {
                super.onResponse(result, fromCache);
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(NetError error, RpcTask<?, ?> task) {
                super.onError(error, task);
                if (callBack != null) {
                    callBack.onError(error.getCode(), error.getMessage());
                }
            }
        }.execute();
    }

    @Override
    public void replyGreet(long id, final IMGreetCallBack callBack) {
        GoodsProto.ReplyGreetReq req = new GoodsProto.ReplyGreetReq();
        req.id = id;
        new FriendProtocol.ReplyGreetRequest(req) {
            @Override
            public void onResponse(GoodsProto.ReplyGreetRsp result, boolean fromCache) {
                super.onResponse(result, fromCache);
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(NetError error, RpcTask<?, ?> task) {
                super.onError(error, task);
                if (callBack != null) {
                    callBack.onError(error.getCode(), error.getMessage());
                }
            }
        }.execute();
    }

    @Override
    public void modifyFriendShip(long userId, int type) {
        // Empty eventId and from make the report checks in the full overload false, so this path
        // never sends report entries.
        modifyFriendShip(userId, type, "", "");
    }

    @Override
    public void modifyFriendShip(final long userId, final int operType, String eventId, String from) {
        GoodsProto.ModifyFriendShipReq req = new GoodsProto.ModifyFriendShipReq();
        req.userId = userId;
        req.operType = operType;
        new FriendProtocol.ModifyFriendShipRequest(req) {
            @Override
            public void onResponse(GoodsProto.ModifyFriendShipRsp result, boolean fromCache) {
                super.onResponse(result, fromCache);
                GoodsProto.FansInfo friend = result.friend;
                // A reply without a friend logs an error and returns with no session change, event
                // or report.
                if (result.friend == null) {
                    Logger.e("im_log_Friendship", "modifyFriendShip rsp friend is null!");
                    return;
                }
                // Reply operType 1 follows, 2 unfollows, 3 blocks and 4 unblocks; any other value
                // changes nothing and dispatches nothing.
                Logger.d("im_log_Friendship", "modifyFriendShip operType = %d, id = %d, name = %s", operType, friend.id, friend.name);

                // 跟踪关注，关注成功
                if (friend.operType == 1) {
                    // In a follow reply friendType 2 adds the id to the friend id set;
                    // BeFriendEvent is dispatched even when the id was already there, while the
                    // status change event only fires if the set changed.
                    if (friend.friendType == 2) {
                        Logger.d("im_log_Friendship", "followed be friend, put friend in mFriendList %d - %s", friend.id, friend.name);
                        addFriendAndNotifyIfNeed(friend.id);
                        // 被关注成功为好友
                        dispatch(new ImEvent.BeFriendEvent(friend.id, friend.name));
                    }
                    // Every follow reply dispatches these four events in this order, whether or
                    // not the user became a friend.
                    dispatch(new FollowSuccessEvent());
                    dispatch(new ImEvent.FollowSuccess());
                    dispatch(new ImEvent.FocusEvent(true, friend.id, friend.name));
                    dispatch(new ImEvent.SocialFollowStatusChangeEvent(true, friend));
                    // Following a blocked user also drops them from the black list.
                    removeBanIfNeed(friend);
                    // A report is sent only when both eventId and from are non-empty; success
                    // reports k1 as 0 and k3 as from.
                    if (StringUtils.isNotEmpty(eventId) && StringUtils.isNotEmpty(from)) {
                        ServiceLocator.get(IReportService.class)
                                .reportEntry(new ReportEntry(eventId).put("k1", 0).put("k3", from));
                    }
                    //  取消关注
                } else if (friend.operType == 2) {
                    // Unfollowing removes the id from the friend id set; the focus list is not
                    // changed here.
                    removeFriendAndNotifyIfNeed(friend.id);
                    dispatch(new ImEvent.SocialFollowStatusChangeEvent(false, friend));
                    if (StringUtils.isNotEmpty(eventId) && StringUtils.isNotEmpty(from)) {
                        ServiceLocator.get(IReportService.class)
                                .reportEntry(new ReportEntry(eventId).put("k1", 0).put("k3", from));
                    }
                    //黑名单，解除拉黑
                } else if (friend.operType == 4) {
                    // The black list entry is removed with BlackListChangeEvent(4) only if one
                    // existed, while BlockEvent(false) is dispatched every time; no report is sent
                    // for blocking or unblocking.
                    removeBanIfNeed(friend);
                    Logger.d("im_log_Friendship", "un_blocked , remove in mBlackList %d - %s", friend.id, friend.name);
                    dispatch(new ImEvent.BlockEvent(false));
                    //黑名单，拉黑
                } else if (friend.operType == 3) {
                    // Blocking first drops the friend, then puts a FriendItem in the black list,
                    // replacing any entry with the same id.
                    removeFriendAndNotifyIfNeed(friend.id);
                    // 拉黑成功
                    mImSession.getBlackList().put(friend.id, new FriendItem(friend));
                    Logger.d("im_log_Friendship", "blocked , put in mBlackList %d - %s", friend.id, friend.name);
                    dispatch(new ImEvent.BlackListChangeEvent(3));
                    dispatch(new ImEvent.BlockEvent(true));
                    dispatch(new ImEvent.SocialFollowStatusChangeEvent(false, friend));
                }
            }

            // Map.remove returns the previous entry, so a null result means the user was not
            // blocked and no event is dispatched.
            private void removeBanIfNeed(GoodsProto.FansInfo friend) {
                //   移除黑名单
                FriendItem item = mImSession.getBlackList().remove(friend.id);
                if (item != null) {
                    Logger.d("im_log_Friendship", "remove friend in mBlackList %d - %s", friend.id, friend.name);
                    dispatch(new ImEvent.BlackListChangeEvent(4));
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                // 操作失败
                Logger.d("im_log_Friendship", "oper failed  - %s", error.toString());
                showError(error);
                if (StringUtils.isNotEmpty(eventId) && StringUtils.isNotEmpty(from)) {
                    ServiceLocator.get(IReportService.class)
                            .reportEntry(new ReportEntry(eventId).put("k1", error.getCode()).put("k3", from));
                }
            }
        }.execute();
    }


    @Override
    public void modifyFriendsUnFollow(Set<Long> ownerIds) {
        // Unboxes the set into a long array in set iteration order; an empty set sends an empty
        // array, and a null element throws NullPointerException on unboxing.
        GoodsProto.UnFollowReq req = new GoodsProto.UnFollowReq();
        Long[] aryLong = ownerIds.toArray(new Long[0]);
        long[] aryLong2 = new long[aryLong.length];
        for (int i = 0; i < aryLong2.length; i++) {
            aryLong2[i] = aryLong[i];
        }
        req.userIds = aryLong2;
        new FriendProtocol.UnFollowRequest(req) {
            @Override
            public void onResponse(GoodsProto.UnFollowRsp result, boolean fromCache) {
                super.onResponse(result, fromCache);
                // Posts 0 on success and 1 on failure; neither path changes the friend id set or
                // the focus list.
                CoreEventBus.post(new ImEvent.UnFollowBatchFriends(0));
            }

            @Override
            public void onError(NetError error, RpcTask<?, ?> task) {
                super.onError(error, task);
                CoreEventBus.post(new ImEvent.UnFollowBatchFriends(1));
                showError(error);
            }
        }.execute();
    }

    /**
     * Thin wrapper over CoreEventBus.post; callbacks that call CoreEventBus.post directly have the
     * same effect.
     */
    private void dispatch(Object o) {
        CoreEventBus.post(o);
    }

    @Override
    public void modifyFriendName(final long userId, final String name) {
        GoodsProto.ModifyNameReq req = new GoodsProto.ModifyNameReq();
        req.userId = userId;
        req.name = name;
        new FriendProtocol.ModifyFriendNameRequest(req) {
            @Override
            public void onResponse(GoodsProto.ModifyNameRsp result, boolean fromCache) {
                super.onResponse(result, fromCache);
                Logger.d("im_log_Friendship", "remark friend name success %s - %d", name, userId);
                FriendItem f = mImSession.getFriendList().get(userId);
                if (f == null) {
                    f = mImSession.getFocusList().get(userId);
                }
                if (f != null) {
                    f.setAlias(name);
                    mImSession.getCacheList().put(f.getId(), f);
                }
                // Dispatched even when neither list held the user; failure only toasts and
                // dispatches no ModifyFriendNameEvent.
                dispatch(new ImEvent.ModifyFriendNameEvent(true, name, userId));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.d("im_log_Friendship", "remark friend name failed %s - %d - %s", name, userId, error.getMessage());
                showError(error);
            }
        }.execute();
    }

    @Override
    public void querySocialList(final int type, final int pageId) {
        Logger.d("im_log_Friendship", " querySocialList type %d", type);

        GoodsProto.SocialListReq req = new GoodsProto.SocialListReq();
        req.type = type;
        req.page = pageId;
        new FriendProtocol.SocialListRequest(req) {
            @Override
            public void onResponse(GoodsProto.SocialListRsp socialRsp, boolean fromCache) {
                super.onResponse(socialRsp, fromCache);
                // A null reply returns silently with no event.
                if (socialRsp == null) {
                    return;
                }

                Logger.i("im_log", "querySocialList() onResponse,type = " + req.type);
                // Results become FriendItem lists carried only in events tagged with pageId; the
                // session's black, focus and friend collections are not filled here.
                switch (req.type) {
                    case -1:
                        List<FriendItem> mBlackListTemp = new ArrayList<>();
                        Logger.d("im_log_Friendship", "mBlackList response.size = %d", socialRsp.friends.length);
                        for (int i = 0; i < socialRsp.friends.length; i++) {
                            mBlackListTemp.add(new FriendItem(socialRsp.friends[i]));
                        }
                        dispatch(new ImEvent.BlackListEvent(pageId, mBlackListTemp));
                        break;
                    case 1:
                        List<FriendItem> mFocusListTemp = new ArrayList<>();
                        for (int i = 0; i < socialRsp.friends.length; i++) {
                            mFocusListTemp.add(new FriendItem(socialRsp.friends[i]));
                        }
                        Logger.d("im_log_Friendship", "mFocusList response.size = %d", socialRsp.friends.length);
                        dispatch(new ImEvent.UpdateFocusListEvent(pageId, mFocusListTemp));
                        break;
                    case 2:
                        List<FriendItem> mFriendListTemp = new ArrayList<>();
                        for (int i = 0; i < socialRsp.friends.length; i++) {
                            mFriendListTemp.add(new FriendItem(socialRsp.friends[i]));
                        }
                        Logger.d("im_log_Friendship", "mFriendList response.size = %d", socialRsp.friends.length);
                        dispatch(new ImEvent.UpdateFriendListEvent(pageId, mFriendListTemp));
                        break;
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.d("im_log_Friendship", "queryFriendList failed  %s", error.toString());
                showError(error);
            }
        }.execute();
    }

    /**
     * Logs the code and message, then shows the error message as a toast through EventToast.
     */
    private void showError(NetError error) {
        Logger.w("im_log_Friendship", " %d - %s ", error.getCode(), error.getMessage());
        dispatch(new EventToast.ToastMsg(error.getMessage()));
    }

    @Override
    public void requestPatchFllow(long[] hostId, int origin) {
        GoodsProto.PatchFollowReq req = new GoodsProto.PatchFollowReq();
        req.origin = origin;
        req.hostIds = hostId;
        new FriendProtocol.PatchFollowRequest(req) {

            @Override
            public void onResponse(GoodsProto.PatchFollowRsp result, boolean fromCache) {
                super.onResponse(result, fromCache);
                updateFocusList(result);
                CoreEventBus.post(new ImEvent.ImHallPatchFllowEvent(1, ""));
            }

            @Override
            public void onError(NetError error, RpcTask<?, ?> task) {
                super.onError(error, task);
                // Error code -1 yields the network error text asking to retry later; any other
                // code yields the data error text asking for a refresh.
                if (error.getCode() == -1) {
                    CoreEventBus.post(new ImEvent.ImHallPatchFllowEvent(-1, "网络异常，请稍后重试"));
                } else {
                    CoreEventBus.post(new ImEvent.ImHallPatchFllowEvent(-1, "数据错误，请刷新"));
                }
            }
        }.execute();
    }


    @Override
    public void requestSearchFriend(final int type, int searchId, String searchStr) {
        GoodsProto.SearchFriendReq req = new GoodsProto.SearchFriendReq();
        req.searchType = type;
        req.searchId = searchId;
        req.searchStr = searchStr;
        Logger.i("im_log_Friendship", "requestSearchFriend");

        new FriendProtocol.SearchFriendRequest(req) {

            @Override
            public void onResponse(GoodsProto.SearchFriendRsp result, boolean fromCache) {
                super.onResponse(result, fromCache);
                Logger.i("im_log_Friendship", "requestSearchFriend response");
                CoreEventBus.post(new ImEvent.ImSearchResultEvent(Arrays.asList(result.friends), type));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.d("im_log_Friendship", "requestSearchFriend error，%s", error.toString());
                // Any error code other than 30022 posts ImSearchFailedEvent; 30022 is only logged.
                if (error.getCode() != 30022) {
                    CoreEventBus.post(new ImEvent.ImSearchFailedEvent());
                }
            }
        }.execute();
    }

    @Override
    public void requestFansList(long selectUid) {
        GoodsProto.FansListReq req = new GoodsProto.FansListReq();
        req.userId = selectUid;
        Logger.i("im_log_Friendship", "requestFansList");
        new FriendProtocol.FansListRequest(req) {
            @Override
            public void onResponse(GoodsProto.FansAndFriendListResponse result, boolean fromCache) {
                super.onResponse(result, fromCache);
                Logger.i("im_log_Friendship", "requestFansList response");
                CoreEventBus.post(new ImEvent.ImFansAndFriendListEvent(result));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.d("im_log_Friendship", "requestFansList error，%s", error.toString());
                if (error.getCode() != 30022) {
                    CoreEventBus.post(new ImEvent.ImFansFailedEvent());
                }
            }
        }.execute();
    }

    @Override
    public void requestFansNum() {
        GoodsProto.FansNumReq req = new GoodsProto.FansNumReq();
        new FriendProtocol.FansNumRequest(req) {
            @Override
            public void onResponse(GoodsProto.FansNumRsp result, boolean fromCache) {
                super.onResponse(result, fromCache);
                Logger.i("im_log_Friendship", "requestFansNum response");
                CoreEventBus.post(new ImEvent.ImFansNumEvent(result.fansCount, result.focusCount, result.friendCount));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.d("im_log_Friendship", "requestFansNum error，%s", error.toString());

            }
        }.execute();
    }

    @Override
    public void getOnlineRoomFriend() {
        GoodsProto.OnlineRoomReq req = new GoodsProto.OnlineRoomReq();
        new FriendProtocol.OnlineRoomFriendRequest(req) {
            @Override
            public void onResponse(GoodsProto.OnlineRoomFriendResponse result, boolean fromCache) {
                super.onResponse(result, fromCache);
                for (int i = 0; i < result.friendIds.length; i++) {
                    mImSession.getFriendIdSet().add(result.friendIds[i]);
                }
                CoreEventBus.post(new ImEvent.GetOnlineRoomFriendRes(result));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
            }
        }.execute();
    }

    /**
     * A null session is fetched from IImService and kept in the field for later calls.
     */
    private void updateFocusList(GoodsProto.PatchFollowRsp result) {
        if (mImSession == null) {
            mImSession = ServiceLocator.get(IImService.class).getIImSession();
        }
        Map<Long, FriendItem> focusList = mImSession.getFocusList();
        GoodsProto.FansInfo[] replyContents = result.friends;
        // Each returned friend replaces any focus list entry with the same id and gets its own
        // FocusEvent; a single FocuseListChangeEvent(1) follows the loop, and a null or empty
        // array dispatches nothing.
        if (replyContents != null && replyContents.length > 0) {
            for (int i = 0; i < replyContents.length; i++) {
                GoodsProto.FansInfo fansInfo = replyContents[i];
                FriendItem item = new FriendItem(fansInfo);
                focusList.put(fansInfo.id, item);
                CoreEventBus.post(new ImEvent.FocusEvent(true, fansInfo.id, fansInfo.name));
            }
            CoreEventBus.post(new ImEvent.FocuseListChangeEvent(1));
        }
    }

}
