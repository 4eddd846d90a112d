/*
 * Caches activity entrance configuration and a per-activity rank span, filled by network queries
 * whose results reach the UI as events. A config refresh replaces the entrance list, clears the
 * rank map, and issues one room-info query per sign-up entrance, and each reply or failure puts an
 * entry back into the map. Rank-update pushes re-query only the ids already in that map, and a
 * system-config update of type 11 triggers a full refresh. Pushes registered in onStart are
 * forwarded to the event bus, and logout empties both caches. The caches are concurrent
 * collections because network callbacks, handler runnables and getters may touch them from
 * different threads.
 */
package com.garradex.miya.service.activity;

import static com.garradex.miya.service.activity.IActivityConstants.TAG;

import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.room.IRoomService;
import com.vellara.service.protocol.ActivityExtProtocol;
import com.vellara.service.protocol.IndexProtocol;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushRegistry;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;

import app.proto.ActivityPushes;
import app.proto.EntranceProto;
import app.proto.Messages;
import app.proto.PushAck;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 活动相关
 */
public class ActivityService extends AbsXService implements IActivityService {

    /** 活动入口列表 */
    private List<EntranceProto.Entrance> mEntranceList = new CopyOnWriteArrayList<>();
    /** 活动入口Rank*/
    private Map<Integer, Messages.Span> mEntranceRankMap = new ConcurrentHashMap<>();
    /**
     * Gets login and logout forwarded from this service and is exposed through
     * getDailyTaskDataManager.
     */
    private DailyTaskDataManager mDailyTaskDataManager = new DailyTaskDataManager();


    /**
     * 监听推送
     */
    private class ActivityPush implements PushListener {
        /**
         * Id 202109 is posted at once on the delivering thread. Every other id is posted later on
         * the service handler, and only while a room is entered; otherwise the push is dropped.
         */
        @Override
        public void onPush(final int msgId, Class resClass, final MessageNano res, Map<String, String> extra) {
            Logger.info("RoomService_", "ActivityPush msg: " + msgId);
            if (res != null) {
                Logger.info("ActivityPush", res.getClass().getName());
            }
            // 特殊事件
            if (msgId == 202109) {
                // Corner-mark pushes skip both the handler hop and the in-room check, so
                // subscribers get them even outside a room.
                Logger.info("HallEntrance", " onPush  Activity_CornerMark "); ;
                CoreEventBus.post( resClass.cast(res));
                return;
            }

            // 统一处理
            getHandler().post( new Runnable() {
                public void run() {
                    // The room check runs when the runnable executes, not when the push arrives. A
                    // push that arrives just before leaving a room is therefore discarded.
                    if (ServiceLocator2.getService(IRoomService.class).getRoomSession().isEnterRoom()) {
                        // Ids 202103 and 202104 are both parsed as Messages.Session (see onStart),
                        // so they are told apart by msgId and wrapped in distinct activity events.
                        if (msgId == 202103) {
                            Messages.Session pushData = (Messages.Session) res;
                            CoreEventBus.post(new IActivityEvent.OnActivityRoomVoteInfoEvent(pushData));
                        } else if (msgId == 202104) {
                            Messages.Session pushData = (Messages.Session) res;
                            // Only the Session's result field is kept, as the player's vote count.
                            CoreEventBus.post(new IActivityEvent.OnSelfVoteNumChangeEvent(pushData.result));
                        } else {
                            // The remaining registered ids are posted as their parsed proto class.
                            // A RankUpdate (202101) posted here is the type that
                            // onActivityRankUpdate subscribes to.
                            CoreEventBus.post(resClass.cast(res));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onStart(ApiRequest... services) {
        super.onStart(services);
        // One listener instance serves every id. Each registration pairs a message id with the
        // class its payload is parsed into, which is the class the listener later casts to.
        ActivityPush activityPush = new ActivityPush();
        PushRegistry.getInstance().addPushListener(activityPush, 202101, ActivityPushes.RankUpdate.class);//活动Rank更新
        PushRegistry.getInstance().addPushListener(activityPush, 202102, PushAck.class);
        PushRegistry.getInstance().addPushListener(activityPush, 202103, Messages.Session.class);//房间内投票变化Push
        PushRegistry.getInstance().addPushListener(activityPush, 202104, Messages.Session.class);//个人投票变化Push
        PushRegistry.getInstance().addPushListener(activityPush, 202105, Messages.Batch.class);
        PushRegistry.getInstance().addPushListener(activityPush, 202107, ActivityPushes.ActivityInfoPush.class);

        PushRegistry.getInstance().addPushListener(activityPush, 202109, ActivityPushes.CornerMark.class);//角标数量更新
    }

    @Override
    public void onLogin() {
        super.onLogin();
        mDailyTaskDataManager.onLogin();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // Clearing in place, rather than swapping, also empties any list a subscriber got earlier
        // through EntranceConfigEvent or getEntranceList.
        mEntranceList.clear();
        mEntranceRankMap.clear();
        mDailyTaskDataManager.onLogonOut();
    }

    @Override
    public IDailyTaskDataManager getDailyTaskDataManager() {
        return mDailyTaskDataManager;
    }


    /**
     * 入口配置更新
     */
    @Override
    public void queryActivityInfoConfig() {
        Logger.info(TAG, "queryActivityInfoConfig");
        new IndexProtocol.EntranceQuery(new EntranceProto.EntranceReq()) {
            @Override
            public void onResponse(EntranceProto.EntranceRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // When entrances is null, nothing changes: the previous list and rank map stay and
                // no event is dispatched.
                Logger.info(TAG, "queryActivityInfoConfig success" + (response.entrances == null ? " is null" : " size " + response.entrances.length));
                if (response.entrances != null) {
                    // The list is filled first and then published with a single field assignment.
                    // Readers therefore see either the old list or the complete new one, never a
                    // partial list.
                    List<EntranceProto.Entrance> list = new CopyOnWriteArrayList<>();
                    list.addAll(Arrays.asList(response.entrances));
                    mEntranceList = list;

                    // Clearing drops ranks of entrances that no longer exist. Until each new room
                    // query returns, getEntranceRankByActivityId yields null for that id.
                    mEntranceRankMap.clear();
                    for (EntranceProto.Entrance v : response.entrances) {
                        // Only entrances with signUpType > 0 get a rank entry. The others are also
                        // ignored by rank-update pushes, which require the id to be in the map
                        // already.
                        if (v.signUpType > 0) {
                            // 入口报名活动
                            queryActivityRoomInfo(v.activityId);
                        }
                    }

                    // This is dispatched right after the room queries are sent, before their
                    // replies. Each reply later dispatches its own EntranceRankUpdateEvent.
                    dispatchEvent(new IActivityEvent.EntranceConfigEvent(mEntranceList));
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                // On failure the previous entrance list and rank map are kept.
                Logger.errorFormat(TAG, "queryActivityInfoConfig error %s", error.getMessage());
            }
        }.execute();
    }

    /**
     * rank 信息
     */
    @Override
    public void queryActivityRoomInfo(final int activityId) {
        Logger.infoFormat(TAG, "queryActivityRoomInfo activityId=%d", activityId);
        Messages.Point2 req = new Messages.Point2();
        req.row = activityId;

        new ActivityExtProtocol.ActivityRoomSubInfoProtocol(req) {
            @Override
            public void onResponse(Messages.Span response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "queryActivityRoomInfo success " + response.toString());
                // Stored under the activityId captured by the call, not under any field of the
                // response.
                mEntranceRankMap.put(activityId, response);
                dispatchEvent(new IActivityEvent.EntranceRankUpdateEvent());
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.errorFormat(TAG, "queryActivityRoomInfo error %s", error.getMessage());
                // A zeroed Span is stored so the id stays in the map. The getter then returns
                // non-null, and the id remains eligible for re-query on rank pushes. No event is
                // dispatched on this path.
                Messages.Span roomSubInfo = new Messages.Span();
                roomSubInfo.high = 0;
                roomSubInfo.low = 0;
                mEntranceRankMap.put(activityId, roomSubInfo);
            }
        }.execute();
    }


    /**
     * 个人活动进度
     *
     * @param uid           玩家id
     * @param activityId    活动id
     * @param subActivityId 子活动id
     */
    @Override
    public void queryPlayerActivityProgress(final long uid, final int activityId, final int subActivityId) {
        Logger.infoFormat(TAG, "queryPlayerActivityProgress  playerId=%d, activityId=%d, subActivityId=%d", uid, activityId, subActivityId);
        // The request fields carry uid in deadline, activityId in count and subActivityId in
        // limit.
        Messages.Stamp req = new Messages.Stamp();
        req.deadline = uid;
        req.count = activityId;
        req.limit = subActivityId;
        new ActivityExtProtocol.CardProgressProtocol(req) {
            @Override
            public void onResponse(Messages.Report2 response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "queryPlayerActivityProgress success" + response.toString());
                dispatchEvent(new IActivityEvent.PlayerActivityProgressEvent(response));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                // Failure is only logged; no event is dispatched, so subscribers hear nothing.
                Logger.info(TAG, "queryPlayerActivityProgress error");
            }
        }.execute();
    }

    @Override
    public List<EntranceProto.Entrance> getEntranceList() {
        // This is the live list, replaced on each successful refresh and cleared in place on
        // logout.
        return mEntranceList;
    }

    /**
     * 获取某项活动入口Rank
     *
     * @return Messages.Span
     */
    @Override
    public Messages.Span getEntranceRankByActivityId(int id) {
        // Null for ids never queried since the last refresh or logout.
        return mEntranceRankMap.get(id);
    }

    /**
     * 家族热力榜信息
     */
    @Override
    public void getClanSortData() {
        Messages.Timestamp  req = new Messages.Timestamp();
        // Every request is sent with moment fixed at 8.
        req.moment = 8;
        new ActivityExtProtocol.ClanSortProtocol(req) {
            @Override
            public void onResponse(Messages.Snapshot response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "ClanSort success" + response.toString());
                // Arrays.asList wraps the response's records array in a fixed-size list backed by
                // it. The response offset is reported as the player's own rank.
                List<Messages.ActRankInfo> actRankInfos = Arrays.asList(response.records);
                long selfRank = response.offset;
                dispatchEvent(new IActivityEvent.GetClanSortUpdateEvent(actRankInfos, selfRank));
            }
            @Override
            public void onError(NetError error, boolean fromCache) {
                Logger.info(TAG, "ClanSort error");
                super.onError(error, fromCache);
            }
        }.execute();
    }

    /**
     * 房间内投票信息
     */
    @Override
    public void getActivityRoomVoteInfo(long channelId) {
        Logger.info(TAG, "ActivityRoomVoteInfo channelId:" + channelId);
        // A channel id of zero or less returns without a request or an event.
        if (channelId <= 0) {
            return;
        }
        Messages.VoteQuery req = new Messages.VoteQuery();
        req.type = 7;
        // The narrowing cast keeps only the low 32 bits, so 4294967297 would be sent as 1.
        req.channelId = (int) channelId;
        new ActivityExtProtocol.ActivityRoomVoteInfoProtocol(req) {
            @Override
            public void onResponse(Messages.Event response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "ActivityRoomVoteInfo success" + response.toString());
                dispatchEvent(new IActivityEvent.GetActivityRoomVoteInfoEvent(response));
            }
            @Override
            public void onError(NetError error, boolean fromCache) {
                Logger.info(TAG, "ActivityRoomVoteInfo error");
                super.onError(error, fromCache);
            }
        }.execute();
    }

    /**
     * c2s 报名
     */
    @Override
    public void actVote(long id, int num) {
        Messages.Samples req = new Messages.Samples();
        // A single-id vote: limit is 1, values holds only id, and size carries the vote count num.
        req.limit = 1;
        req.values = new long[]{id};
        req.size = num;
        new ActivityExtProtocol.NewVoteProtocol(req) {
            @Override
            public void onResponse(Messages.EmptyMessageA response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "NewVoteReq success" + response.toString());
                dispatchEvent(new IActivityEvent.NewVoteEvent());
            }
            @Override
            public void onError(NetError error, boolean fromCache) {
                Logger.info(TAG, "NewVoteReq error");
                super.onError(error, fromCache);
                // This is the only query here whose failure is shown to the user, through a toast
                // of the server message.
                ToastUtils.show3(error.getMessage());
            }
        }.execute();
    }

    /**
     * 弹幕
     */
    @Override
    public void getActivityInfo(final String key, final int modules) {
        Messages.Label getActivityInfoReq = new Messages.Label();
        getActivityInfoReq.label = key;
        getActivityInfoReq.level = modules;
        // The room id is read from the current room session at call time, so this call relies on
        // room base info being available.
        getActivityInfoReq.stamp = ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId();
        new ActivityExtProtocol.GetActivityInfoProtocol(getActivityInfoReq) {
            @Override
            public void onResponse(Messages.Batch response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // The key and modules of the request are echoed in the event, so subscribers can
                // match a reply to the request that caused it.
                CoreEventBus.post(new IActivityEvent.ActivityInfoEvent(response, key, modules));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                String errorMsg = error.getMessage();
                Logger.infoFormat("ActivityService", "GetActivityInfo error->%s", errorMsg);
            }
        }.execute();
    }

    /**
     * onActivityRankUpdate
     * 监听Rank更新
     */
    @Subscribe
    public void onActivityRankUpdate(ActivityPushes.RankUpdate value) {
        Logger.info(TAG, "receive onActivityRankUpdate push");

        // A push with a null or empty id array is ignored.
        if (value.activityIds == null || value.activityIds.length <= 0) {
            return;
        }

        int[] ids = value.activityIds;
        for (final int id : ids) {
            // Only ids already in the rank map are re-queried, whether they were filled by a reply
            // or by the zeroed fallback. Other ids in the push are ignored.
            if (mEntranceRankMap.containsKey(id)) {
                // 随机延迟，错开请求
                getHandler().postDelayed( new Runnable() {
                    public void run() {
                        queryActivityRoomInfo(id);
                    }
                }, new Random().nextInt(500));
            }
        }
    }

    /**
     * 刷新一级入口
     */
    @Subscribe
    public void onSystemConfigUpdate(AppEvent.OnSystemUpdateEvent onSystemUpdateEvent) {
        // Only update type 11 refreshes the entrance configuration; every other type is ignored
        // here.
        if (onSystemUpdateEvent.getSysConfUpdate().type == 11) {
            Logger.info("RoomService_", "TypeConfSubConf");
            queryActivityInfoConfig();
        }
    }

}
