/*
 * Turns hall actions into server requests and turns their replies into bus events. Each public
 * method fills a ChairMessages or StatMessages request from its arguments and runs it through an
 * anonymous protocol subclass. In onResponse the reply is either mapped into beans or passed on as
 * it is, and then a HallEvent is posted. Failures are logged, and some calls also show a toast or
 * post a failure event. The constructor registers the instance with EventBus, so the two
 * @Subscribe handlers receive server pushes of a single broadcast item or of headline info and
 * repost them as the same events the request paths produce. Callers get results only by
 * subscribing to those events, since every method returns void.
 */
package com.vellara.app.hall.service;

import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.user.IUserService;
import com.dalsarel.data.SharedData;
import com.vellara.service.protocol.ClickProtocol;
import com.vellara.service.protocol.ProtocolMessages;
import com.vellara.serviceapi.hall.HallPrefKeys;
import com.vellara.serviceapi.hall.api.HallManager;
import com.vellara.serviceapi.hall.bean.AdPrctrueBean;
import com.vellara.serviceapi.hall.bean.BroadcastmakeFriendBean;
import com.vellara.serviceapi.hall.bean.GetBroadcastListBean;
import com.vellara.serviceapi.hall.event.HallEvent;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.data.policy.RequestPolicy;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;

import app.proto.ChairMessages;
import hall.proto.StatMessages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HallService2 implements HallManager {

    /**
     * Ad picture list for the logged-in user; clear() empties this same list object in place
     * rather than swapping in a new one.
     */
    private List<AdPrctrueBean> adPictures = new ArrayList();

    public HallService2() {
        // This registration lets getBroadcastList(BroadcastItem) and getHeadLineInfo receive
        // pushed messages. Without it those handlers would not run and pushed broadcasts would not
        // reach the UI.
        EventBus.register(this);
    }

    /**
     * Sends the delete and does nothing else. The request copies content, id, kind and player id
     * from the bean. Success and failure are only logged, so no event tells listeners whether the
     * record was removed, and a caller that wants the list updated must refresh it itself.
     */
    @Override
    public void delBroadcastFriendRecord(BroadcastmakeFriendBean makeFriendBean) {
        LogUtil.info("RoomService_mateLog", "delBroadcastFriendRecord");
        ChairMessages.DelBroadcastFriendRecordReq request = new ChairMessages.DelBroadcastFriendRecordReq();
        request.content = makeFriendBean.broadcast_content;
        request.id = makeFriendBean.getId();
        request.kind = makeFriendBean.getKind();
        request.playerId = makeFriendBean.player_id;
        new ProtocolMessages.DelBroadcastFriendRecord(request) {
            public void onResponse(ChairMessages.DelBroadcastFriendRecordRes response, boolean isCache) {
                super.onResponse(response, isCache);
                LogUtil.info("RoomService_mateLog", "delBroadcastFriendRecord onResponse");
            }

            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                LogUtil.error("RoomService_mateLog", "delBroadcastFriendRecord onError:" + error.getMessage());
            }
        }.execute();
    }

    /**
     * The same request, with pos set to pType, feeds three branches that differ in mapping and in
     * the event they post. pType 0 posts YuleBroadcastListEvent with every broadcast. pType 1
     * posts MakeFriendBroadcastListEvent with kind 1 items only. Any other value stores
     * response.flag, reverses the list and posts BroadcastListEvent. A new bean and a new list are
     * built on each reply, so earlier events are not changed.
     */
    @Override
    public void requestBroadcastList(int pType) {
        ChairMessages.GetBroadcastListReq request = new ChairMessages.GetBroadcastListReq();
        request.pos = pType;
        if (pType == 0) {
            LogUtil.info("RoomService_mateLog", "GetBroadcastList YULE_POS-----");
            new ProtocolMessages.GetBroadcastList(request) {
                public void onResponse(ChairMessages.GetBroadcastListRes response, boolean isCache) {
                    super.onResponse(response, isCache);
                    LogUtil.info("RoomService_mateLog", "GetBroadcastList YULE_POS ----onResponse-");
                    GetBroadcastListBean bean = new GetBroadcastListBean();
                    bean.setStatus(response.status);
                    bean.setTime(response.time);
                    List<BroadcastmakeFriendBean> listBeans = new ArrayList();
                    // An empty broadcasts array still produces an event, carrying status, time and
                    // an empty list.
                    for (int i = 0; i < response.broadcasts.length; i++) {
                        BroadcastmakeFriendBean kpBean = new BroadcastmakeFriendBean();
                        kpBean.setCharm_level(response.broadcasts[i].charmLevel);
                        kpBean.setIcon(response.broadcasts[i].icon);
                        kpBean.setSex(response.broadcasts[i].sex);
                        kpBean.setId2(response.broadcasts[i].id2);
                        kpBean.setName(response.broadcasts[i].name);
                        kpBean.setPlayer_id(response.broadcasts[i].playerId);
                        kpBean.setRoom_id(response.broadcasts[i].roomId);
                        kpBean.setWealth_level(response.broadcasts[i].wealthLevel);
                        kpBean.setBroadcast_content(response.broadcasts[i].broadcastContent);
                        kpBean.setCreateTime(response.broadcasts[i].createTime);
                        kpBean.setId(response.broadcasts[i].id);
                        // Kinds 0, 1 and 2 map to the view type of the same number. Any other kind
                        // skips setViewType, but the item is still added to the list.
                        if (response.broadcasts[i].kind == 0) {
                            kpBean.setViewType(0);
                        } else if (response.broadcasts[i].kind == 1) {
                            kpBean.setViewType(1);
                        } else if (response.broadcasts[i].kind == 2) {
                            kpBean.setViewType(2);
                        }
                        listBeans.add(kpBean);
                    }
                    bean.setBroadcastMakeFriend(listBeans);
                    EventBus.post(new HallEvent.YuleBroadcastListEvent(bean));
                }

                // Errors are only logged, and no event is posted here or in the other two
                // branches, so a screen waiting for the list gets no answer.
                public void onError(NetError error, RpcTask<?, ?> msgType) {
                    super.onError(error, msgType);
                    LogUtil.info("RoomService_mateLog", "GetBroadcastList YULE_POS----onError-");
                }
            }.execute(RequestPolicy.DEFAULT);
        } else if (pType == 1) {
            LogUtil.info("RoomService_mateLog", "GetBroadcastList MAKE_FRIEND_POS-----");
            new ProtocolMessages.GetBroadcastList(request) {
                public void onResponse(ChairMessages.GetBroadcastListRes response, boolean isCache) {
                    super.onResponse(response, isCache);
                    LogUtil.info("RoomService_mateLog", "GetBroadcastList MAKE_FRIEND_POS----onResponse-");
                    GetBroadcastListBean bean = new GetBroadcastListBean();
                    bean.setStatus(response.status);
                    bean.setTime(response.time);
                    List<BroadcastmakeFriendBean> listBeans = new ArrayList();
                    for (int i = 0; i < response.broadcasts.length; i++) {
                        BroadcastmakeFriendBean kpBean = new BroadcastmakeFriendBean();
                        kpBean.setCharm_level(response.broadcasts[i].charmLevel);
                        kpBean.setIcon(response.broadcasts[i].icon);
                        kpBean.setSex(response.broadcasts[i].sex);
                        kpBean.setId2(response.broadcasts[i].id2);
                        kpBean.setName(response.broadcasts[i].name);
                        kpBean.setPlayer_id(response.broadcasts[i].playerId);
                        kpBean.setRoom_id(response.broadcasts[i].roomId);
                        kpBean.setWealth_level(response.broadcasts[i].wealthLevel);
                        kpBean.setBroadcast_content(response.broadcasts[i].broadcastContent);
                        // Unlike the pos 0 branch, gift is copied here.
                        kpBean.setGift(response.broadcasts[i].gift);
                        kpBean.setCreateTime(response.broadcasts[i].createTime);
                        kpBean.setId(response.broadcasts[i].id);
                        // Items of any other kind are dropped. For example, a reply whose kinds
                        // are [0,1,2,1] yields a two-item list.
                        if (response.broadcasts[i].kind == 1) {
                            kpBean.setViewType(1);
                            listBeans.add(kpBean);
                        }
                    }
                    bean.setBroadcastMakeFriend(listBeans);
                    EventBus.post(new HallEvent.MakeFriendBroadcastListEvent(bean));
                }

                public void onError(NetError error, RpcTask<?, ?> msgType) {
                    super.onError(error, msgType);
                    LogUtil.info("RoomService_mateLog", "GetBroadcastList MAKE_FRIEND_POS----onError-");
                }
            }.execute(RequestPolicy.DEFAULT);
        } else {
            LogUtil.info("RoomService_mateLog", "GetBroadcastList MAKE_FRIEND_POS-----");
            new ProtocolMessages.GetBroadcastList(request) {
                public void onResponse(ChairMessages.GetBroadcastListRes response, boolean isCache) {
                    super.onResponse(response, isCache);
                    LogUtil.info("RoomService_mateLog", "GetBroadcastList MAKE_FRIEND_POS----onResponse-");
                    GetBroadcastListBean bean = new GetBroadcastListBean();
                    bean.setStatus(response.status);
                    bean.setTime(response.time);
                    // The server flag is saved to shared data before the list is built, so it is
                    // stored even when the broadcasts array is empty.
                    SharedData.putInt(BaseApp.getContext(), HallPrefKeys.BROADCAST_LIST_FLAG, response.flag);
                    List<BroadcastmakeFriendBean> listBeans = new ArrayList();
                    for (int i = 0; i < response.broadcasts.length; i++) {
                        BroadcastmakeFriendBean kpBean = new BroadcastmakeFriendBean();
                        kpBean.setCharm_level(response.broadcasts[i].charmLevel);
                        kpBean.setIcon(response.broadcasts[i].icon);
                        kpBean.setSex(response.broadcasts[i].sex);
                        kpBean.setId2(response.broadcasts[i].id2);
                        kpBean.setName(response.broadcasts[i].name);
                        kpBean.setPlayer_id(response.broadcasts[i].playerId);
                        kpBean.setRoom_id(response.broadcasts[i].roomId);
                        kpBean.setWealth_level(response.broadcasts[i].wealthLevel);
                        kpBean.setBroadcast_content(response.broadcasts[i].broadcastContent);
                        // Only this branch copies label as well as gift.
                        kpBean.setLabel(response.broadcasts[i].label);
                        kpBean.setGift(response.broadcasts[i].gift);
                        kpBean.setCreateTime(response.broadcasts[i].createTime);
                        kpBean.setId(response.broadcasts[i].id);
                        if (response.broadcasts[i].kind == 0) {
                            kpBean.setViewType(0);
                        } else if (response.broadcasts[i].kind == 1) {
                            kpBean.setViewType(1);
                        } else if (response.broadcasts[i].kind == 2) {
                            kpBean.setViewType(2);
                        }
                        listBeans.add(kpBean);
                    }
                    // Reverses the server order. If items arrive as [a,b,c], listeners receive
                    // [c,b,a].
                    Collections.reverse(listBeans);
                    bean.setBroadcastMakeFriend(listBeans);
                    EventBus.post(new HallEvent.BroadcastListEvent(bean));
                }

                public void onError(NetError error, RpcTask<?, ?> msgType) {
                    super.onError(error, msgType);
                    LogUtil.info("RoomService_mateLog", "GetBroadcastList MAKE_FRIEND_POS----onError-");
                }
            }.execute(RequestPolicy.DEFAULT);
        }
    }

    /**
     * The content and pFlag both go to the server, and pFlag also decides which result event is
     * posted.
     */
    @Override
    public void userSpeak(String content, int pFlag) {
        ChairMessages.UserSpeakReq reqUserSpeak = new ChairMessages.UserSpeakReq();
        LogUtil.info("HallService_", "UserSpeak");
        reqUserSpeak.content = content;
        reqUserSpeak.flag = pFlag;
        new ProtocolMessages.UserSpeak(reqUserSpeak) {
            public void onResponse(ChairMessages.UserSpeakRes respondUserSpeak, boolean isCache) {
                super.onResponse(respondUserSpeak, isCache);
                LogUtil.info("HallService_", "UserSpeak ----onResponse-" + respondUserSpeak.toString());
                // A pFlag of 1 posts UserSpeakFlagResultEvent and any other value posts
                // UserSpeakResultEvent. Both carry 0 and the server's result, so a listener must
                // pick the event that matches the flag it sent.
                if (pFlag == 1) {
                    EventBus.post(new HallEvent.UserSpeakFlagResultEvent(0, respondUserSpeak.result));
                } else {
                    EventBus.post(new HallEvent.UserSpeakResultEvent(0, respondUserSpeak.result));
                }
            }

            // UserSpeakFailedEvent goes out for every error code and carries pFlag back, so the
            // sender can tell which kind of speak failed. Only positive codes, which carry a
            // server message, also show a toast.
            public void onError(NetError error, RpcTask<?, ?> msgType) {
                super.onError(error, msgType);
                if (error.getCode() > 0) {
                    ToastUtil.show(error.getMessage());
                    LogUtil.info("HallService_", "UserSpeak ----error-" + error.getCode());
                }
                EventBus.post(new HallEvent.UserSpeakFailedEvent(pFlag));
            }
        }.execute();
    }

    /**
     * Sends the message and the effect flag. On success the raw reply goes to listeners unchanged
     * inside TopLineInfoSentEvent.
     */
    @Override
    public void sendTopLineInfo(String message, int playEffect) {
        ChairMessages.SendTopLineInfoReq reqTopLineInfo = new ChairMessages.SendTopLineInfoReq();
        reqTopLineInfo.message = message;
        reqTopLineInfo.playEffect = playEffect;
        new ProtocolMessages.SendTopLineInfo(reqTopLineInfo) {
            public void onResponse(ChairMessages.SendTopLineInfoRes respondTopLineInfo, boolean isCache) {
                super.onResponse(respondTopLineInfo, isCache);
                LogUtil.info("HallService_", "sendTopLineInfo ----onResponse-" + respondTopLineInfo.toString());
                EventBus.post(new HallEvent.TopLineInfoSentEvent(respondTopLineInfo));
            }

            // A positive code shows the server message and posts a failure event, and -1 shows a
            // network-error toast. Any other code, including 0, posts nothing, so listeners get no
            // answer.
            public void onError(NetError error, RpcTask<?, ?> msgType) {
                super.onError(error, msgType);
                if (error.getCode() > 0) {
                    ToastUtil.show(error.getMessage());
                    EventBus.post(new HallEvent.TopLineInfoFailedEvent(error.getMessage()));
                    LogUtil.info("HallService_", "sendTopLineInfo ----error-" + error.getCode());
                } else if (error.getCode() == -1) {
                    ToastUtil.show("网络连接错误");
                }
            }
        }.execute();
    }

    /**
     * The reply is forwarded unchanged as BFHeadlineInfoEvent, the same event getHeadLineInfo
     * posts for pushed info, so one listener covers both routes. Errors are only logged.
     */
    @Override
    public void getBFHeadlineInfo() {
        ChairMessages.GetBFHeadlineInfoReq reqGetBFHeadlineInfo = new ChairMessages.GetBFHeadlineInfoReq();
        new ProtocolMessages.GetBFHeadlineInfo(reqGetBFHeadlineInfo) {
            public void onResponse(ChairMessages.GetBFHeadlineInfoRes getBFHeadlineInfoRsp, boolean isCache) {
                super.onResponse(getBFHeadlineInfoRsp, isCache);
                LogUtil.info("HallService_", "getBFHeadlin ----onResponse-" + getBFHeadlineInfoRsp.toString());
                EventBus.post(new HallEvent.BFHeadlineInfoEvent(getBFHeadlineInfoRsp));
            }

            public void onError(NetError error, RpcTask<?, ?> msgType) {
                super.onError(error, msgType);
                LogUtil.info("HallService_", "getBFHeadlin ----error-" + error.getCode());
            }
        }.execute();
    }

    /**
     * Reads the current user's id from the session at call time and delegates to getWorldGift, so
     * a master profile must be present when this is called.
     */
    @Override
    public void getMyWorldGift(int requestType) {
        getWorldGift(requestType, ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getId());
    }

    /**
     * The type is posted back in WorldGiftEvent next to the reply, so listeners can tell which
     * request kind the answer belongs to. Errors are only logged and post no event.
     */
    @Override
    public void getWorldGift(int type, long id) {
        ChairMessages.GetWorldGiftReq req = new ChairMessages.GetWorldGiftReq();
        req.playerId = id;
        req.type = type;
        new ProtocolMessages.GetWorldGift(req) {
            public void onResponse(ChairMessages.GetWorldGiftRes rsp, boolean isCache) {
                super.onResponse(rsp, isCache);
                LogUtil.info("HallService_", "getWorldGift ----onResponse-");
                EventBus.post(new HallEvent.WorldGiftEvent(type, rsp));
            }

            public void onError(NetError error, RpcTask<?, ?> msgType) {
                super.onError(error, msgType);
                LogUtil.info("HallService_", "getWorldGift ----error-" + error.getCode());
            }
        }.execute();
    }

    /**
     * Reuses GetWorldGiftReq as the request for GetGiftRecord and posts the reply together with
     * type in RoomJoinEvent. No onError is overridden here, so failures get only
     * ProtocolMessages.GetGiftRecord's own handling and no event.
     */
    @Override
    public void queryRecord(int type, long playerId) {
        ChairMessages.GetWorldGiftReq req = new ChairMessages.GetWorldGiftReq();
        req.playerId = playerId;
        req.type = type;
        new ProtocolMessages.GetGiftRecord(req) {
            public void onResponse(ChairMessages.GiftRecordRes rsp, boolean isCache) {
                super.onResponse(rsp, isCache);
                EventBus.post(new com.vellara.serviceapi.hall.event.data.RoomJoinEvent(type, rsp));
            }
        }.execute();
    }

    /**
     * The request has no fields. The reply is forwarded unchanged as BFHeadlineBaseEvent, and
     * errors are only logged.
     */
    @Override
    public void getBFHeadlineBase() {
        ChairMessages.GetBFHeadlineBaseReq info = new ChairMessages.GetBFHeadlineBaseReq();
        new ProtocolMessages.GetBFHeadlineBase(info) {
            @Override
            public void onResponse(ChairMessages.GetBFHeadlineBaseRes objects, boolean isCache) {
                super.onResponse(objects, isCache);
                LogUtil.info("HallService_", "getBFHeadlineBase ----onResponse-" + objects.toString());
                EventBus.post(new HallEvent.BFHeadlineBaseEvent(objects));
            }

            @Override
            public void onError(NetError error, RpcTask<?, ?> msgType) {
                super.onError(error, msgType);
                LogUtil.info("HallService_", "getBFHeadlineBase ----error-" + error.getCode());
            }
        }.execute();
    }

    /**
     * The request carries no fields. Success posts HeadLineDeletedEvent. A positive error code
     * shows the server message, while any other code neither shows a toast nor posts an event.
     */
    @Override
    public void deleteHeadLine() {
        ChairMessages.DeleteHeadLineReq headLineInfo = new ChairMessages.DeleteHeadLineReq();
        new ProtocolMessages.DeleteHeadLine(headLineInfo) {

            @Override
            public void onResponse(ChairMessages.DeleteHeadLineRes objects, boolean isCache) {
                super.onResponse(objects, isCache);
                LogUtil.info("HallService_", "deleteHeadLine ----onResponse-" + objects.toString());
                EventBus.post(new HallEvent.HeadLineDeletedEvent());
            }

            @Override
            public void onError(NetError error, RpcTask<?, ?> msgType) {
                super.onError(error, msgType);
                if (error.getCode() > 0) {
                    ToastUtil.show(error.getMessage());
                    LogUtil.info("HallService_", "deleteHeadLine ----error-" + error.getCode());
                }

            }
        }.execute();
    }

    /**
     * Handles one pushed broadcast item by wrapping it in a one-element list and reposting it.
     * BroadcastListEvent goes out for every item, MakeFriendBroadcastListEvent only when kind is
     * 1, and YuleBroadcastListEvent whenever pos is not 1. For example, kind 1 with pos 0 reaches
     * all three events. The same bean instance is placed in each event, so a listener that changes
     * it changes what the others see. Unlike the request paths, status, time and label are left
     * unset and no flag is stored.
     */
    @Subscribe
    public void getBroadcastList(ChairMessages.BroadcastItem event) {
        LogUtil.info("HallService_", "getBroadcastList event -----");
        GetBroadcastListBean bean = new GetBroadcastListBean();
        List<BroadcastmakeFriendBean> listBeans = new ArrayList();
        BroadcastmakeFriendBean kpBean = new BroadcastmakeFriendBean();
        kpBean.setCharm_level(event.charmLevel);
        kpBean.setIcon(event.icon);
        kpBean.setSex(event.sex);
        kpBean.setId2(event.id2);
        kpBean.setName(event.name);
        kpBean.setPlayer_id(event.playerId);
        kpBean.setRoom_id(event.roomId);
        kpBean.setWealth_level(event.wealthLevel);
        kpBean.setGift(event.gift);
        kpBean.setBroadcast_content(event.broadcastContent);
        kpBean.setCreateTime(event.createTime);
        kpBean.setId(event.id);
        if (event.kind == 0) {
            kpBean.setViewType(0);
        } else if (event.kind == 1) {
            kpBean.setViewType(1);
        } else if (event.kind == 2) {
            kpBean.setViewType(2);
        }
        listBeans.add(kpBean);
        bean.setBroadcastMakeFriend(listBeans);
        EventBus.post(new HallEvent.BroadcastListEvent(bean));
        if (event.kind == 1) {
            EventBus.post(new HallEvent.MakeFriendBroadcastListEvent(bean));
        }
        if (event.pos != 1) {
            EventBus.post(new HallEvent.YuleBroadcastListEvent(bean));
        }
    }

    /**
     * Pushed headline info is reposted as the same event type getBFHeadlineInfo uses for its
     * reply.
     */
    @Subscribe
    public void getHeadLineInfo(ChairMessages.GetBFHeadlineInfoRes event) {
        LogUtil.info("HallService_", "getHeadLineInfo event -----");
        EventBus.post(new HallEvent.BFHeadlineInfoEvent(event));
    }

    /**
     * Reports a click with purchase type, group id and the device id taken from the app service.
     * The reply and errors are only logged, and nothing is posted.
     */
    @Override
    @Subscribe
    public void requestClickCount(int purchaseType, int groupId) {
        LogUtil.info("HallService_", "requestClickCount");
        StatMessages.ClickCountReq request = new StatMessages.ClickCountReq();
        request.purchaseType = purchaseType;
        request.groupId = groupId;
        request.deviceId = ServiceLocator.get(IAppService.class).getAppBasicMgr().getDeviceManager().getDeviceId();
        new ClickProtocol.ReportClickCount(request) {

            public void onResponse(StatMessages.ClickCountRes response, boolean isCache) {
                super.onResponse(response, isCache);
                LogUtil.info("HallService_", "requestClickCount onResponse: " + response.toString());
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                LogUtil.info("HallService_", "requestClickCount error: " + error.getMessage());
            }
        }.execute();
    }

    /** Drops what the hall loaded for the user who logs out. */
    @Override
    public void clear() {
        // Emptied in place, so anything still holding a reference to this list sees it empty.
        adPictures.clear();
    }
}
