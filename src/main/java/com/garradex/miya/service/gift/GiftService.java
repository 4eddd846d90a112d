/*
 * Loads the gift catalogue from the server, turns each entry into a GiftsBean with resolved icon
 * and animation URLs, indexes the beans by id, and hands the catalogue to the download, bijou,
 * new-user and combo-count helpers. Gift, flower, batch, blind-box, IM and purchase requests are
 * built here, and their callbacks turn results and server error codes into dispatched events.
 * Server pushes registered in onStart arrive in onPush and are routed by push id to handlers that
 * build animation beans, banners or local chat messages for the current room. onStart must run
 * first because it creates every manager the other methods use, and mGiftBeanMap, filled from the
 * config response, backs every lookup by gift id.
 */
package com.garradex.miya.service.gift;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.gift.data.GiftAnimBean;
import com.garradex.miya.service.gift.data.GiftWallBean;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.garradex.miya.service.user.event.EventProfile;
import com.garradex.miya.service.user.event.EventToast;
import com.garradex.miya.service.user.event.UserEvent;
import com.vellara.app.gift.track.TrackManagerImpl;
import com.vellara.app.order.OrderService;
import com.vellara.app.order.event.coupon.CouponGetEvent;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.room.service.RoomService;
import com.vellara.service.protocol.GiftConfigProtocol;
import com.vellara.service.protocol.GiftProtocol;
import com.vellara.service.protocol.ProtocolCall;
import com.vellara.service.protocol.UserProtocol2;
import com.talrelin.miya.config.AppConfig;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushRegistry;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.request.option.ExecuteMode;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.service.DependOn;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.ArrayUtils;

import app.proto.ChairMessages;
import app.proto.CouponProto;
import app.proto.GiftProto;
import app.proto.GoodsProto;
import app.proto.ProtoMessages;
import app.proto.PushProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@DependOn(value = IAppService.class)
public class GiftService extends AbsXService implements IGiftService, PushListener {

    private static final String TAG = "GiftService";
    /**
     * Both no-money codes are always checked together; each request path reacts to them the same
     * way within that path.
     */
    private final static int ERROR_CODE_NO_MONEY_1 = 32002;
    private final static int ERROR_CODE_NO_MONEY_2 = 32001;
    /**
     * Only sendGift looks for this code; the other request paths show its message as a plain
     * toast.
     */
    private final static int ERROR_CODE_SENSITIVE_WORD = 31073;
    /**
     * Passed to every startDownload call, for both the whole catalogue and a single animation
     * bean.
     */
    private static final String SUB_PATH = "gift";

    /**
     * Replaced with the gifts of each successful config response and then read once by
     * initGiftNumList in that same callback.
     */
    private List<GiftProto.GiftInfo> mGiftList;
    // 房间礼物
    private Map<Long, List<Integer>> mRoomGiftListMap = new HashMap<>();
    //礼物连击数量数据
    private Map<Integer, List<Integer>> mGiftNumListMap = new HashMap<>();
    /**
     * Filled by createIdBeanMap; entries are added or overwritten per config response but never
     * removed there, so an id missing from a newer config keeps its older bean.
     */
    private Map<Integer, GiftsBean> mGiftBeanMap = new HashMap<>();
    /**
     * Obtained from a singleton in onStart, so this service and any other caller share the same
     * download state.
     */
    private GiftDownloadManager mGiftDownloadManager;
    private ITrackManager mTrackManager;
    private GiftDataManager mGiftDataManager;
    private IRoomVipDataManager mRoomVipDataManager;
    private NewUserGiftManager mNewUserGiftManager;
    private IGiftBijouDataManager mBijouDataManager;
    private BindPhoneGiftManager mBindPhoneGiftManager;
    /**
     * Starts as an empty message and is only ever replaced by non-null values, so getOnlineFlower
     * never returns null.
     */
    private ChairMessages.OnlineFlower mOnlineFlower = new ChairMessages.OnlineFlower();
    private IBannerConfigManager bannerConfigManager;
    /**
     * Replaced wholesale by onCouponGet; until that event arrives it is the empty list created
     * here.
     */
    private List<CouponProto.CouponInfo2> myCoupon = new ArrayList<>();

    @Override
    public void onStart(ApiRequest... requests) {
        // The superclass start runs first so the framework is ready before any push listener is
        // registered below.
        super.onStart(requests);
        Logger.info(TAG, "GiftService onStart");
        mGiftDownloadManager = GiftDownloadManager.getInstance();
        mGiftDataManager = new GiftDataManager();
        mBindPhoneGiftManager = new BindPhoneGiftManager();
        // Must happen before the first config response, because downloadGiftZip and
        // requestDownloadGiftWhenShow rely on the download manager already holding this data
        // manager.
        mGiftDownloadManager.setGiftDataManager(mGiftDataManager);
        mNewUserGiftManager = new NewUserGiftManager();
        mBijouDataManager = new GiftBijouDataManager();
        bannerConfigManager = new BannerConfigManager();
        mRoomVipDataManager = new RoomVipDataManager();
        // Clearing the cached maps means a restarted service never serves room gifts, combo counts
        // or beans from a previous start.
        mRoomGiftListMap.clear();
        mGiftNumListMap.clear();
        mGiftBeanMap.clear();
        // Each push id is tied to the proto class its body is parsed into; onPush handlers depend
        // on this pairing, and 400101 and 400103 both use GiftBroadcast.
        PushRegistry.getInstance().addPushListener(this, 400101, GiftProto.GiftBroadcast.class);
        PushRegistry.getInstance().addPushListener(this, 100120, ChairMessages.OnlineFlower.class);
        PushRegistry.getInstance().addPushListener(this, 100121, ChairMessages.FlowerBroadcast.class);
        PushRegistry.getInstance().addPushListener(this, 400102, GiftProto.MagicGiftPush.class);
        PushRegistry.getInstance().addPushListener(this, 400103, GiftProto.GiftBroadcast.class);
        PushRegistry.getInstance().addPushListener(this, 700003, ProtoMessages.Range.class);
        PushRegistry.getInstance().addPushListener(this, 400200, GiftProto.UniformFlowBanner.class);
        PushRegistry.getInstance().addPushListener(this, 400201, GiftProto.BatchSendGiftConf.class);
        PushRegistry.getInstance().addPushListener(this, 400202, GiftProto.CustomBoxConfPush.class);
    }

    @Override
    public void onPush(int pos, MessageNano body, Map<String, String> map) {

        // Every push is logged with its id and body class before routing, which helps when an id
        // reaches the default branch and is dropped.
        Logger.info(TAG, "GiftBroadcast success id = " + pos);
        if (body != null) {
            Logger.info(TAG, body.getClass().getName());
        }

        // Routes on the push id registered in onStart; ids that are not listed fall to the default
        // branch and are ignored.
        switch (pos) {
            case 400101: {
                handleGiftBroad(body);
                break;
            }
            case 400102: {
                handleMagicGift(body);
                break;
            }
            case 100121: {
                handlePresentFlower(body);
                break;
            }
            case 100120: {
                handleOnlineFlower(body);
                break;
            }
            case 400103: {
                handleEggReward(body);
                break;
            }
            case 700003: {
                handlePkPush(body);
                break;
            }
            case 400200: {
                handleUniformBanner(body);
                break;
            }
            case 400201: {
                // The batch-send configuration is forwarded unchanged in an event; nothing is
                // stored in this service.
                if (body instanceof GiftProto.BatchSendGiftConf) {
                    dispatchEvent(new IGiftEvent.BatchSendGifConfEvent((GiftProto.BatchSendGiftConf) body));
                }
                break;
            }
            case 400202: {
                if (body instanceof GiftProto.CustomBoxConfPush) {
                    // The push body only acts as a signal: its content is ignored and the
                    // configuration is fetched again from the server.
                    getUserCustomBoxConf();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onHallModeDataLoadComplete() {
        // The superclass hook runs before the requests below; each request completes on its own,
        // so their callbacks can arrive in any order.
        super.onHallModeDataLoadComplete();
        reqGiftConfig();
        reqBannerConfig();
        queryGiftDynamicIds();
        // Type 2 means the response posts only BindPhoneGiftItemTypeEvent and not
        // BindPhoneGiftItemEvent, which queryBindPhoneGift posts only for type 1.
        queryBindPhoneGift(2);
        mGiftDataManager.onHallModeDataLoadComplete();
        mRoomVipDataManager.onHallModeDataLoadComplete();
        // Fetches the custom box settings on hall load; the same fetch runs again whenever push
        // 400202 arrives.
        getUserCustomBoxConf();
    }

    @Override
    public IGiftDataManager getGiftDataManager() {
        return mGiftDataManager;
    }

    @Override
    public INewUserGiftManager getNewUserGiftManager() {
        return mNewUserGiftManager;
    }

    @Override
    public IRoomVipDataManager getRoomVipCardDataManager() {
        return mRoomVipDataManager;
    }

    @Override
    public ITrackManager getTrackManager() {
        // Created on first use and then reused, unlike the other managers, which onStart creates
        // up front.
        if (mTrackManager == null) {
            mTrackManager = new TrackManagerImpl();
        }
        return mTrackManager;
    }

    @Override
    public IBindPhoneGiftManager getBindPhoneGiftManager() {
        return mBindPhoneGiftManager;
    }

    @Override
    public void queryNewUserGiftConfig() {
    }

    @Override
    public void transferGift(final int giftId, final long receiverId, final int num) {
        // Sends a single transfer request; the outcome reaches the UI only through
        // ShowTransferGiftEvent.
        Logger.debug(TAG, "transferGift giftId=%d, receiverId=%d, num=%d", giftId, receiverId, num);
        GiftProto.TransferGiftRequest request = new GiftProto.TransferGiftRequest();
        request.giftId = giftId;
        request.receiverId = receiverId;
        request.num = num;
        new GiftProtocol.TransferGiftProtocol(request) {
            @Override
            public void onResponse(GiftProto.TransferGiftResponse data, boolean fromCache) {
                super.onResponse(data, fromCache);
                Logger.debug(TAG, "transferGift success %b", data.success);
                // A response whose success flag is false dispatches nothing, so listeners hear
                // about transfers only on success or on a network error.
                if (data.success) {
                    dispatchEvent(new IGiftEvent.ShowTransferGiftEvent(true, "转赠成功", data));
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.warn(TAG, "transferGift error %s ", error.getMessage());
                // On failure the event carries the error message and no response data.
                dispatchEvent(new IGiftEvent.ShowTransferGiftEvent(false, error.getMessage(), null));
            }
        }.execute();
    }

    @Override
    public IGiftBijouDataManager getBijouDataManager() {
        return mBijouDataManager;
    }

    @Override
    public IBannerConfigManager getBannerConfigManager() {
        return bannerConfigManager;
    }

    @Override
    public void getUserCustomBoxConf() {
        // Takes no parameters; the server works out which user's configuration to return.
        GiftProto.CustomBoxConfRequest request = new GiftProto.CustomBoxConfRequest();
        new GiftProtocol.UserCustomBoxConfProtocol(request) {
            @Override
            public void onResponse(GiftProto.CustomBoxConfResponse o, boolean fromCache) {
                super.onResponse(o, fromCache);
                Logger.info(TAG, "getUserCustomBoxConf success " + (o == null ? " is null" : " " + o.toString()));
                // A null response or list leaves the previously stored box configuration in place
                // instead of clearing it.
                if (null != o && null != o.confList) {
                    mGiftDataManager.setCustomBoxConfList(Arrays.asList(o.confList));
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.warn(TAG, "getUserCustomBoxConf  error %s", error.getMessage());
            }
        }.execute();
    }

    @Override
    public void queryGiftDynamicIds() {
        Logger.info(TAG, "queryGiftDynamicIds");
        GiftProto.GiftDynamicIdsRequest request = new GiftProto.GiftDynamicIdsRequest();
        new GiftProtocol.GiftDynamicProtocol(request) {
            @Override
            public void onResponse(GiftProto.GiftDynamicIdsResponse o, boolean fromCache) {
                super.onResponse(o, fromCache);
                Logger.info(TAG, "queryGiftDynamicIds success " + (o == null ? " is null" : " " + o.toString()));
                // As with box configuration, a missing dynamic list keeps the older one in the
                // data manager.
                if (null != o && null != o.dynamicList) {
                    mGiftDataManager.setGiftDynamicList(Arrays.asList(o.dynamicList));
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.warn(TAG, "queryGiftDynamicIds error %s", error.getMessage());
            }
        }.execute();
    }

    /**
     * 请求房间礼物
     */
    @Override
    public void queryRoomGift(final long roomEpid) {
        // The room id is captured by the callback below and used as the map key, so a response
        // always lands under the room it was requested for.
        GiftProto.RoomGiftRequest request = new GiftProto.RoomGiftRequest();
        request.roomId = roomEpid;
        new GiftProtocol.RoomGiftProtocol(request) {
            @Override
            public void onResponse(GiftProto.RoomGiftResponse o, boolean fromCache) {
                super.onResponse(o, fromCache);
                // The primitive id array is boxed first; a null or empty result skips both the map
                // update and the event, so the room keeps any list it already had.
                Integer[] integers = ArrayUtils.toIntegerArray(o.giftIds);
                if (null != integers && integers.length > 0) {
                    List<Integer> giftIds = new ArrayList<>();
                    giftIds.clear();
                    giftIds.addAll(Arrays.asList(integers));
                    if (giftIds.size() > 0) {
                        mRoomGiftListMap.put(roomEpid, giftIds);
                        // Listeners receive the new list only when it has at least one id.
                        dispatchEvent(new AppEvent.RoomGiftListChanged(giftIds));
                    }
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.warn(TAG, "queryRoomGift error %s", error.getMessage());
            }
        }.execute();
    }

    @Override
    public List<Integer> getGiftListFromRoomId(long roomEpid) {
        // Returns null for a room that was never queried or whose query returned no ids.
        if (mRoomGiftListMap != null) {
            return mRoomGiftListMap.get(roomEpid);
        }
        return null;
    }

    @Override
    public GiftsBean getIdGiftBean(int giftId) {
        // Returns null until reqGiftConfig has filled the map, or for an id that no config
        // contained.
        if (mGiftBeanMap != null && mGiftBeanMap.containsKey(giftId)) {
            return mGiftBeanMap.get(giftId);
        }
        return null;
    }

    /**
     * 更新本地保存的最近一次赠送的礼物
     */
    private void setLastSendGift(int giftId, int curTimes, long userId, int giftNum) {
        // A gift id of 0 or more than one gift clears the stored last gift by passing a null bean;
        // batch, blind-box and no-money paths call this with all zeros for exactly that reason.
        // For example, giftId 5 with giftNum 1 and curTimes 3 dispatches ChargeRequestEvent and
        // then stores bean 5 with curTimes 3, while giftNum 10 stores null.
        if (giftId == 0 || giftNum > 1) {
            ServiceLocator2.getService(RoomService.class).setLastSendGift(null, curTimes, userId);
        } else {
            if (curTimes > 0) {
                dispatchEvent(new RoomEvents.ChargeRequestEvent());
            }
            // The bean can be null if the config has not loaded yet, and it is then stored as null
            // just like the clearing branch.
            GiftsBean bean = getIdGiftBean(giftId);
            ServiceLocator2.getService(RoomService.class).setLastSendGift(bean, curTimes, userId);
        }
    }

    @Override
    public void queryBindPhoneGift(final int type) {
        Logger.info(TAG, "queryBindPhoneGift");
        // The request is sent empty; the type argument only decides which events the response
        // posts.
        PushProto.GetBindPhoneItemRequest request = new PushProto.GetBindPhoneItemRequest();
        new UserProtocol2.GetBindPhoneItemProtocol(request) {
            @Override
            public void onResponse(PushProto.GetBindPhoneItemResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A response without items posts nothing at all, not even the type-0 event that a
                // network error posts.
                if (null != response && null != response.items) {
                    mBindPhoneGiftManager.dealData(response);
                    if (type == 1) {
                        CoreEventBus.post(new EventProfile.BindPhoneGiftItemEvent());
                    }
                    // Posted for every usable response, whatever the type, while onError posts the
                    // same event with 0.
                    CoreEventBus.post(new EventProfile.BindPhoneGiftItemTypeEvent(1));
                }
            }

            @Override
            public void onError(NetError error, RpcTask<?, ?> task) {
                super.onError(error, task);
                // This callback has the two-argument NetError and RpcTask form, unlike the other
                // requests in this service, so it is the override that runs for this protocol.
                CoreEventBus.post(new EventProfile.BindPhoneGiftItemTypeEvent(0));
            }
        }.execute();
    }

    @Override
    public void reqGiftConfig() {
        Logger.info(TAG, "getGiftConfig");
        GiftProto.GiftConfigRequest request = new GiftProto.GiftConfigRequest();
        new GiftConfigProtocol.GetGiftConfigProtocol(request) {
            @Override
            public void onResponse(GiftProto.GiftConfigResponse data, boolean fromCache) {
                super.onResponse(data, fromCache);
                // The null check guards the gift count in the log, so a null response is logged
                // without touching data.gifts.
                Logger.info(TAG, "GetGiftConfig response success " +
                        (data == null ? " response is null" : " gift size is " + data.gifts.length));
                if (null != data) {
                    // The steps below run in order: store raw gifts and tabs, build beans, index
                    // them by id, start downloads, pick bijou gifts, handle new-user gifts,
                    // announce success, then rebuild combo counts.
                    mGiftList = Arrays.asList(data.gifts);
                    mGiftDataManager.setGiftTabs(Arrays.asList(data.tabs));
                    List<GiftsBean> giftConfig = adapterGiftConfig(mGiftList);
                    // Indexing before the event is dispatched means listeners that call
                    // getIdGiftBean can already find every new gift.
                    createIdBeanMap(giftConfig);
                    downloadGiftZip(giftConfig);
                    initBijouData(giftConfig);
                    mNewUserGiftManager.dealWithNewUserGift(data);
                    dispatchEvent(new IGiftEvent.GiftConfigEvent(true, "下载成功"));
                    // Combo counts are rebuilt from the raw GiftInfo list, not from the beans, and
                    // only after GiftConfigEvent has been dispatched.
                    initGiftNumList(mGiftList);
                }
                // Runs after every response, including a null one, but not after a network error;
                // getMyCouponList makes the same call when its list is empty.
                ServiceLocator2.getService(OrderService.class).getOrderMgr().onOrderFinished();
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error(TAG, "GetGiftConfig response error = " + error.getMessage());
                // Failures are reported through the same event type with a false flag and the
                // error message.
                dispatchEvent(new IGiftEvent.GiftConfigEvent(false, error.getMessage()));
            }
        }.execute();
    }

    @Override
    public void reqBannerConfig() {
        bannerConfigManager.reqBannerConfig();
    }

    private void createIdBeanMap(List<GiftsBean> beans) {
        // Keyed by the config item id; if two beans share an id, the later one overwrites the
        // earlier.
        for (GiftsBean bean : beans) {
            mGiftBeanMap.put(bean.getGiftConfigItem().id, bean);
        }
        Logger.info(TAG, "mGiftBeanMap size =" + mGiftBeanMap.size());
    }

    private void downloadGiftZip(List<GiftsBean> giftsBeans) {
        if (giftsBeans != null) {
            // The download manager gets the whole bean list and the gift sub-path in a single
            // call.
            mGiftDownloadManager.startDownload(giftsBeans, SUB_PATH);
        }
    }

    /**
     * 把数据转成GiftsBean
     */
    private List<GiftsBean> adapterGiftConfig(List<GiftProto.GiftInfo> mGiftList) {
        // Converts each GiftInfo into a GiftsBean, resolving relative paths against AppConfig's
        // base URL and appending the gift version to every URL, so a new version always produces a
        // new URL.
        List<GiftsBean> giftsBeans = new ArrayList<>();
        for (GiftProto.GiftInfo giftInfo : mGiftList) {
            GiftsBean bean = new GiftsBean(giftInfo);
            bean.setGetWay(giftInfo.getWay);
            // Icon and small animation paths that do not start with "http" get the base URL plus
            // "/"; for example icon "img/a.png" with version 3 becomes base + "/img/a.png?v=3".
            if (giftInfo.icon != null && giftInfo.icon.startsWith("http")) {
                bean.setGiftIcon(giftInfo.icon + "?v=" + giftInfo.version);
            } else {
                bean.setGiftIcon(AppConfig.getBaseUrl() + "/" + giftInfo.icon + "?v=" + giftInfo.version);
            }
            if (giftInfo.animUrl != null && giftInfo.animUrl.startsWith("http")) {
                bean.setSmallAnimUrl(giftInfo.animUrl + "?v=" + giftInfo.version);
            } else {
                bean.setSmallAnimUrl(AppConfig.getBaseUrl() + "/" + giftInfo.animUrl + "?v=" + giftInfo.version);
            }
            // Mark URLs are set only when present, and relative ones are joined to the base URL
            // with no "/" in between, so the path must carry its own leading slash.
            if (!TextUtils.isEmpty(giftInfo.markUrl)) {
                if (giftInfo.markUrl != null && !giftInfo.markUrl.startsWith("http")) {
                    bean.setActivtMarkUrl(AppConfig.getBaseUrl() + giftInfo.markUrl + "?v=" + giftInfo.version);
                } else {
                    bean.setActivtMarkUrl(giftInfo.markUrl + "?v=" + giftInfo.version);
                }
            }
            if (!TextUtils.isEmpty(giftInfo.markTwoUrl)) {
                if (giftInfo.markTwoUrl != null && !giftInfo.markTwoUrl.startsWith("http")) {
                    bean.setActivtMarkTwoUrl(AppConfig.getBaseUrl() + giftInfo.markTwoUrl + "?v=" + giftInfo.version);
                } else {
                    bean.setActivtMarkTwoUrl(giftInfo.markTwoUrl + "?v=" + giftInfo.version);
                }
            }
            // The multi-animation URL is resolved only when mutAnimType is 1; the relative case is
            // joined without "/" like the mark URLs.
            if (giftInfo.mutAnimType == 1) {
                if (giftInfo.mutAnimUrl != null && giftInfo.mutAnimUrl.startsWith("http")) {
                    bean.setMutAnimationUrl(giftInfo.mutAnimUrl + "?v=" + giftInfo.version);
                } else {
                    bean.setMutAnimationUrl(AppConfig.getBaseUrl() + giftInfo.mutAnimUrl + "?v=" + giftInfo.version);
                }
            }

            // Beans keep the order of the server's gift array.
            giftsBeans.add(bean);
            Logger.verbose(TAG, "GiftConfigItem is %s", giftInfo.toString());
        }
        return giftsBeans;
    }

    /**
     * Runs on a background thread; every room join fetches the gift config and flower state again.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRoomJoinSuccess(RoomEvent.RoomJoinSuccess event) {
        Logger.info(TAG, "onRoomJoinSuccess");
        reqGiftConfig();
        queryFlower();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSystemConfigUpdate(AppEvent.OnSystemUpdateEvent event) {
        Logger.info(TAG, "onSystemConfigUpdate");
        // Type 1 reloads the whole gift config and the current room's gifts, type 3 reloads only
        // the room's gifts, and any other type or a null payload does nothing.
        if (null != event && null != event.getSysConfUpdate() && 1 == event.getSysConfUpdate().type) {
            reqGiftConfig();
            updateRoomGift();
        } else if (null != event && null != event.getSysConfUpdate() && 3 == event.getSysConfUpdate().type) {
            updateRoomGift();
        }
    }

    private void updateRoomGift() {
        // Uses the room id of the current room session, so the result is stored under whichever
        // room the user is in when this runs.
        queryRoomGift(ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId());
    }


    @Override
    public void sendGift(long userId, int giftId, int giftNum, String blessing, int timeLimitBagItemId) {
        // Shorthand with curTimes 0 and no free-gift authorisation.
        sendGift(userId, giftId, giftNum, blessing, timeLimitBagItemId, 0);
    }

    @Override
    public void sendGift(long userId, int giftId, int giftNum, String blessing, int timeLimitBagItemId, int curTimes) {
        // Shorthand that keeps curTimes and turns free-gift authorisation off.
        sendGift(userId, giftId, giftNum, blessing, timeLimitBagItemId, curTimes, false);
    }

    @Override
    public void sendGift(long userId, int giftId, int giftNum, String blessing, int timeLimitBagItemId, int curTimes, boolean isFreeGiftNeedAuth) {
        Logger.info(TAG, "sendGift receiverId= " + userId + " giftId= " + giftId + " giftNum= " + giftNum + " timeLimitBagItemId= " + timeLimitBagItemId + " curTimes=" + curTimes);
        GiftProto.SendGiftRequest request = new GiftProto.SendGiftRequest();
        request.receiverId = userId;
        request.giftId = giftId;
        request.giftNum = giftNum;
        request.blessing = blessing;
        // With free-gift authorisation the server always receives curTimes 0, while
        // setLastSendGift below still gets the caller's curTimes.
        if (isFreeGiftNeedAuth) {
            request.curTimes = 0;
        } else {
            request.curTimes = curTimes;
        }
        request.timeLimitBagItemId = timeLimitBagItemId;
        // The last sent gift is recorded before the request goes out; the no-money branch of
        // onError clears it again.
        setLastSendGift(giftId, curTimes, userId, giftNum);
        new GiftProtocol.PresentProtocol(request) {
            @Override
            public void onResponse(GiftProto.SendGiftResponse data, boolean fromCache) {
                super.onResponse(data, fromCache);
                Logger.info(TAG, "sendGift success gift " + (data == null ? "is null" : data.orderId));
                // Success dispatches the result and, for notice gifts, saves the blessing text
                // through saveNoticeContent.
                if (data != null) {
                    dispatchEvent(new IGiftEvent.GiftSendResultEvent(true, "发送成功", data));
                    saveNoticeContent(giftId, blessing);
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error(TAG, "sendGift error gift id = " + giftId + " msg= " + error.getMessage());
                // No-money failures clear the stored last gift, open the quick recharge view and
                // show the server's message; sensitive-word failures are split up by
                // dealWithSensitiveWord; anything else becomes a toast.
                if (error.getCode() == ERROR_CODE_NO_MONEY_1 || error.getCode() == ERROR_CODE_NO_MONEY_2) {
                    setLastSendGift(0, 0, 0, 0);
                    dispatchEvent(new UserEvent.ShowQuickReChargeViewEvent());
                    dispatchEvent(new EventToast.ToastMsg(error.getMessage()));
                } else if (error.getCode() == ERROR_CODE_SENSITIVE_WORD) {
                    dealWithSensitiveWord(error.getMessage());
                } else {
                    dispatchEvent(new EventToast.ToastMsg(error.getMessage()));
                }
            }
        }.execute();
    }

    @Override
    public void sendBatchGift(List<Long> receiverIds, int giftId, int giftNum, String blessing, int timeLimitBagItemId) {
        Logger.info(TAG, "sendGift receiverId= " + receiverIds.size() + " giftId= " + giftId + " giftNum= " + giftNum + " timeLimitBagItemId= " + timeLimitBagItemId);
        // A null or empty receiver list sends nothing and dispatches nothing.
        if (receiverIds != null && receiverIds.size() != 0) {
            GiftProto.BatchGiftRequest request = new GiftProto.BatchGiftRequest();
            // The boxed receiver ids are copied into the primitive array the request field uses.
            request.receiverIds = array2long(receiverIds);
            request.giftId = giftId;
            request.giftNum = giftNum;
            request.blessing = blessing;
            request.timeLimitBagItemId = timeLimitBagItemId;
            // Batch sends always clear the stored last gift, because it only tracks single sends.
            setLastSendGift(0, 0, 0, 0);
            new GiftProtocol.BatchPresentProtocol(request) {
                @Override
                public void onResponse(GiftProto.SendGiftResponse data, boolean fromCache) {
                    super.onResponse(data, fromCache);
                    Logger.info(TAG, "sendBatchGift success gift " + (data == null ? "is null" : data.detail));
                    if (data != null) {
                        dispatchEvent(new IGiftEvent.GiftSendResultEvent(true, "发送成功", data));
                        saveNoticeContent(giftId, blessing);
                    }
                }

                @Override
                public void onError(NetError error, boolean fromCache) {
                    super.onError(error, fromCache);
                    Logger.error(TAG, "sendGift error gift id = " + giftId + " msg= " + error.getMessage());
                    // Unlike sendGift, no-money errors here open the no-money dialog instead of
                    // quick recharge, and the last gift is not touched again.
                    if (error.getCode() == ERROR_CODE_NO_MONEY_1 || error.getCode() == ERROR_CODE_NO_MONEY_2) {
                        dispatchEvent(new UserEvent.ShowNoMoneyDialogEvent());
                    } else {
                        dispatchEvent(new EventToast.ToastMsg(error.getMessage()));
                    }
                }
            }.execute();
        }
    }

    @Override
    public void sendBlindBoxGift(List<Long> receiverIds, int giftId) {
        // Returns quietly for a null or empty receiver list, before anything is logged or sent.
        if (receiverIds == null || receiverIds.size() == 0) {
            return;
        }
        Logger.info(TAG, "sendBlindBoxGift receiverId= " + receiverIds.size() + " giftId= " + giftId);
        GiftProto.BlindBoxGiftRequest request = new GiftProto.BlindBoxGiftRequest();
        request.receiverIds = array2long(receiverIds);
        request.giftId = giftId;
        setLastSendGift(0, 0, 0, 0);
        new GiftProtocol.BlindBoxPresentProtocol(request) {
            @Override
            public void onResponse(GiftProto.BlindBoxGiftResponse data, boolean fromCache) {
                super.onResponse(data, fromCache);
                Logger.info(TAG, "sendBlindBoxGift success gift , giftId= " + giftId);
                if (data != null) {
                    // The success event carries no response data, unlike the regular and batch
                    // sends.
                    dispatchEvent(new IGiftEvent.GiftSendResultEvent(true, "发送成功", null));
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error(TAG, "sendGift error gift id = " + giftId + " msg= " + error.getMessage());
                if (error.getCode() == ERROR_CODE_NO_MONEY_1 || error.getCode() == ERROR_CODE_NO_MONEY_2) {
                    dispatchEvent(new UserEvent.ShowNoMoneyDialogEvent());
                } else {
                    dispatchEvent(new EventToast.ToastMsg(error.getMessage()));
                }
            }
        }.execute();
    }

    @Override
    public void requestDownloadGiftWhenShow(GiftAnimBean bean) {
        // Downloads the resources of one animation bean on demand, under the same sub-path as the
        // catalogue.
        mGiftDownloadManager.startDownload(bean, SUB_PATH);
    }

    private void dealWithSensitiveWord(String content) {
        // The server message may hold a toast part and a pop-up part split by "#@@#". For "A#@@#B"
        // the toast shows "A" and the pop-up event gets "B", starting 4 characters past the
        // separator, which is its length; a message without the separator becomes a single toast,
        // and an empty one is dropped.
        if (!TextUtils.isEmpty(content)) {
            int startIndex = content.indexOf("#@@#");
            if (startIndex != -1) {
                String toastContent = content.substring(0, startIndex);
                dispatchEvent(new EventToast.ToastMsg(toastContent));
                int start = startIndex + 4;
                startIndex = start;
                String popUpContent = content.substring(startIndex, content.length());
                dispatchEvent(new IGiftEvent.NoticeGiftSensitiveWordEvent(popUpContent));
            } else {
                dispatchEvent(new EventToast.ToastMsg(content));
            }
        }
    }

    private void saveNoticeContent(int giftId, String blessing) {
        // Only gifts of type 11 save the blessing; a gift missing from the bean map saves nothing.
        GiftsBean giftsBean = getIdGiftBean(giftId);
        if (giftsBean != null && giftsBean.getType() == 11) {
            mGiftDataManager.saveNoticeGiftContent(blessing);
        }
    }

    @Override
    public void sendImGift(long otherAuthorId, int giftId, int num, String tagId) {
        Logger.info(TAG, "sendImGift receiver id= " + otherAuthorId + " giftId= " + giftId + " giftNum= " + num);

        // IM gifts carry a tag id and never touch the stored last gift.
        GiftProto.ImGiftRequest request = new GiftProto.ImGiftRequest();
        request.receiverId = otherAuthorId;
        request.giftId = giftId;
        request.num = num;
        request.tagId = tagId;
        new GiftProtocol.ImPresentProtocol(request) {
            @Override
            public void onResponse(GiftProto.ImGiftResponse data, boolean fromCache) {
                super.onResponse(data, fromCache);
                Logger.info(TAG, "sendImGift success gift id = " + data.giftId + " receive id = " + data.receiverId + " send id = " + data.senderId);
                // The single message from the response is wrapped in a list so it goes through the
                // same path as other IM gifts.
                ArrayList<GoodsProto.PresentGiftMsg> imGiftMessages = new ArrayList<>();
                imGiftMessages.add(data.message);
                handleImGifts(imGiftMessages);
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error(TAG, "sendImGift error gift id = " + giftId + " msg= " + error.getMessage());
                if (error.getCode() == ERROR_CODE_NO_MONEY_1 || error.getCode() == ERROR_CODE_NO_MONEY_2) {
                    // The price is widened to long before multiplying, so price times num cannot
                    // overflow int; for example price 520 and num 10 ask the recharge view for
                    // 5200.
                    dispatchEvent(new UserEvent.ShowQuickReChargeViewEvent((long) mGiftDataManager.getGiftItem(giftId).getGiftConfigItem().price * num));
                    dispatchEvent(new EventToast.ToastMsg("发送失败！钻石余额不足"));
                } else {
                    dispatchEvent(new EventToast.ToastMsg(error.getMessage()));
                }
            }
        }.execute();
    }

    @Override
    public void buyGift(final int giftId, final int giftNum) {
        Logger.debug(TAG, "buyGift giftId = %d,number = %d", giftId, giftNum);

        GiftProto.BuyGiftRequest request = new GiftProto.BuyGiftRequest();
        request.giftId = giftId;
        request.num = giftNum;
        new GiftProtocol.BuyGiftProtocol(request) {
            @Override
            public void onResponse(GiftProto.BuyGiftResponse data, boolean fromCache) {
                super.onResponse(data, fromCache);
                Logger.info(TAG, "buyGift success gift ");
                // Success only shows a toast; no gift state is updated here.
                dispatchEvent(new EventToast.ToastMsg("购买成功~"));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error(TAG, "buyGift error gift id = " + giftId + " msg= " + error.getMessage());
                // No-money errors open the no-money dialog, any other error shows its message.
                if (error.getCode() == ERROR_CODE_NO_MONEY_1 || error.getCode() == ERROR_CODE_NO_MONEY_2) {
                    dispatchEvent(new UserEvent.ShowNoMoneyDialogEvent());
                } else {
                    dispatchEvent(new EventToast.ToastMsg(error.getMessage()));
                }
            }
        }.execute();
    }

    @Override
    public void queryFlower() {
        Logger.info(TAG, "queryFlower");
        // The request is empty; the response carries the current online flower state.
        ChairMessages.GetFlowerInfoReq request = new ChairMessages.GetFlowerInfoReq();
        new ProtocolCall.GetFlowerInfo(request) {
            @Override
            public void onResponse(ChairMessages.GetFlowerInfoRsp data, boolean fromCache) {
                super.onResponse(data, fromCache);
                Logger.info(TAG, "queryFlower success " + (data == null ? " is null" : String.valueOf(data.onlineFlower)));
                // The cached value is updated before the two events are sent, so listeners that
                // call getOnlineFlower see the new value; the second event goes out through
                // CoreEventBus and not through dispatchEvent.
                if (data != null && data.onlineFlower != null) {
                    updataOnlineFlower(data.onlineFlower);
                    dispatchEvent(new IGiftEvent.OnlineFlowerBroadcastEvent(data.onlineFlower));
                    CoreEventBus.post(new IGiftEvent.QueryOnlineFlowerEvent(data.onlineFlower));
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error(TAG, "queryFlower error = " + error.getMessage());
            }
        }.execute();
    }

    @Override
    public void sendFlower(long[] ids) {
        Logger.info(TAG, "sendFlower receiverIds " + ids.length);
        // An empty id array sends nothing and dispatches nothing.
        if (ids.length > 0) {
            ChairMessages.PresentFlowerReq request = new ChairMessages.PresentFlowerReq();
            request.receiverIds = ids;
            new ProtocolCall.PresentFlower(request) {
                @Override
                public void onResponse(ChairMessages.PresentFlowerRsp data, boolean fromCache) {
                    super.onResponse(data, fromCache);
                    Logger.info(TAG, "sendFlower success " + data.toString());
                    dispatchEvent(new IGiftEvent.SendFlowerEvent(true, "发送鲜花成功"));
                    // A successful send queries the flower state again, so the cached online
                    // flower follows the server after the send.
                    queryFlower();
                }

                @Override
                public void onError(NetError error, boolean fromCache) {
                    super.onError(error, fromCache);
                    Logger.info(TAG, "sendFlower error " + error.getMessage());
                    dispatchEvent(new IGiftEvent.SendFlowerEvent(false, error.getMessage()));
                }
            }.execute();
        }
    }

    @Override
    public ChairMessages.OnlineFlower getOnlineFlower() {
        // Holds the last value from a query or an online-flower push.
        return mOnlineFlower;
    }

    @Override
    public void handleImGifts(ArrayList<GoodsProto.PresentGiftMsg> imGifts) {
        // Builds one animation bean per message, using the configured gift bean for each message's
        // gift id.
        List<GiftAnimBean> giftAnimBeans = new ArrayList<>();
        for (GoodsProto.PresentGiftMsg presentGiftMsg : imGifts) {
            GiftAnimBean giftAnimBean = GiftServiceUtils.presentGiftMsg2GiftAnimBean(presentGiftMsg, mGiftDataManager.getGiftItem(presentGiftMsg.giftId));
            // A message that cannot be converted ends the whole method, so no animation is
            // dispatched even for messages converted before it.
            if (giftAnimBean == null) {
                Logger.error(TAG, "presentGiftMsg is error,  gift id is " + presentGiftMsg.giftId);
                return;
            } else {
                giftAnimBeans.add(giftAnimBean);
            }
        }
        if (!giftAnimBeans.isEmpty()) {
            // Marked as coming from IM and never as a batch, so listeners can tell it apart from
            // room broadcasts.
            IGiftEvent.GiftAnimEvent giftAnimEvent = new IGiftEvent.GiftAnimEvent(giftAnimBeans, false);
            giftAnimEvent.isFromIm = true;
            dispatchEvent(giftAnimEvent);
        }
    }

    private void handleGiftBroad(MessageNano data) {
        // The gifts to show are in items; the outer message only provides the batch and all flags.
        if (data instanceof GiftProto.GiftBroadcast) {

            GiftProto.GiftBroadcast broadcast = (GiftProto.GiftBroadcast) data;
            boolean isBatch = broadcast.batch;
            List<GiftAnimBean> giftAnimBeans = new ArrayList<>();
            // The index is needed so that, in a batch, every item after the first can turn off its
            // gem animation.
            for (int i = 0; i < broadcast.items.length; i++) {
                GiftProto.GiftBroadcast item = broadcast.items[i];
                GiftsBean giftsBean = mGiftDataManager.getGiftItem(item.giftId);
                GiftAnimBean giftAnimBean = GiftServiceUtils.giftBroadcast2GiftAnimBean(item, giftsBean);
                // As in handleImGifts, one failed conversion returns at once, dropping the
                // animation beans already collected.
                if (giftAnimBean == null) {
                    Logger.error(TAG, "GiftBroad is error,  gift id is " + item.giftId);
                    return;
                } else {
                    // in a batch only the first item keeps the gem animation
                    if (isBatch && i > 0) {
                        giftAnimBean.setIsGemAnim(false);
                    }
                    // The all flag is set only when the broadcast has it and this item has no
                    // remaining count, for example remain 0 with all true gives true, remain 2
                    // gives false.
                    giftAnimBean.setAll(broadcast.all && item.remain <= 0);
                    Logger.info(TAG, "giftBroadcast is all room show " + item.allRoomShow);

                    // The current room id is read again for each item and compared with the item's
                    // room to decide where it shows.
                    long currentEpisodeId = ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId();
                    if (item.roomId == currentEpisodeId) {
                        // 本地插入公屏消息
                        CoreEventBus.post(new IGiftEvent.GiftRecordEvent(item));
                    }
                    // Items for the current room are animated locally; all-room items from other
                    // rooms become a global banner event with the sender; other-room items that
                    // are not all-room are not animated here.
                    if (item.allRoomShow) {    // 全房可见
                        if (item.roomId == currentEpisodeId) {
                            giftAnimBeans.add(giftAnimBean);
                        } else {
                            dispatchEvent(new IGiftEvent.GlobalBroadcastEvent(giftAnimBean, item.fromId, item.fromName));
                        }
                    } else {    // 只在当前房间显示
                        if (item.roomId == currentEpisodeId) {
                            giftAnimBeans.add(giftAnimBean);
                        }
                    }
                    // Notice gifts, type 11, also get their own event wherever they were sent.
                    if (giftsBean.getType() == 11) {
                        dispatchEvent(new IGiftEvent.NoticeGiftBroadcastEvent(giftAnimBean, item.allRoomShow));
                    }
                }
            }
            // Local animations are dispatched together, once, after the loop, with the broadcast's
            // batch flag.
            if (!giftAnimBeans.isEmpty()) {
                dispatchEvent(new IGiftEvent.GiftAnimEvent(giftAnimBeans, isBatch));
            }

        }
    }

    private void handleEggReward(MessageNano body) {
        // Relies on push 400103 being registered with GiftBroadcast, so the cast matches the
        // parsed body.
        GiftProto.GiftBroadcast broadcast = (GiftProto.GiftBroadcast) body;
        // Every item becomes a global egg event, with no room filter and no batch grouping.
        for (GiftProto.GiftBroadcast item : broadcast.items) {
            GiftsBean giftsBean = mGiftDataManager.getGiftItem(item.giftId);
            GiftAnimBean giftAnimBean = GiftServiceUtils.giftBroadcast2GiftAnimBean(item, giftsBean);
            dispatchEvent(new IGiftEvent.GlobalEggBroadcastEvent(giftAnimBean));
        }

    }

    private void handlePkPush(MessageNano body) {
        // The range body is forwarded unchanged in a PK result event; no state is kept.
        ProtoMessages.Range range = (ProtoMessages.Range) body;
        dispatchEvent(new IGiftEvent.GlobalPkResultBroadcastEvent(range));
    }

    private void handleUniformBanner(MessageNano body) {
        // Forwarded unchanged in a banner event; nothing here reads the banner's fields.
        GiftProto.UniformFlowBanner uniformBannerPush = (GiftProto.UniformFlowBanner) body;
        dispatchEvent(new IGiftEvent.UniformFlowBannerBroadcastEvent(uniformBannerPush));

    }

    private void handleMagicGift(MessageNano body) {
        // Ignores a null body or one of another type.
        if (body == null || !(body instanceof GiftProto.MagicGiftPush)) {
            return;
        }
        GiftProto.MagicGiftPush mMagicGiftPush = (GiftProto.MagicGiftPush) body;
        Logger.info(TAG, "handleMagicGift");
        // The push is turned into a chat message added only to the local chat: the TalkBean holds
        // the receiver and value, and the TalkMessage holds the sender, content and type 21.
        TalkBean giftTalkBean = new TalkBean();
        giftTalkBean.setToId(mMagicGiftPush.toId);
        giftTalkBean.setValue(mMagicGiftPush.value);
        giftTalkBean.setToName(mMagicGiftPush.toName);
        giftTalkBean.setName(mMagicGiftPush.name);
        TalkMessage giftTalkMessage = new TalkMessage(mMagicGiftPush.fromId);
        giftTalkMessage.setName(mMagicGiftPush.name);
        giftTalkMessage.setContent(mMagicGiftPush.content);
        giftTalkMessage.setType(21);
        giftTalkMessage.setData(giftTalkBean);

        ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(giftTalkMessage);
    }

    private void handlePresentFlower(MessageNano body) {
        // Only FlowerBroadcast bodies are handled; anything else is ignored.
        if (body != null && body instanceof ChairMessages.FlowerBroadcast) {
            ChairMessages.FlowerBroadcast flower = (ChairMessages.FlowerBroadcast) body;
            // The animation always uses the configured bean with gift id 8, while the broadcast's
            // own gift id is used only in the error log.
            GiftAnimBean giftAnimBean = GiftServiceUtils.flowerBroadcast2AnimBean(flower, mGiftDataManager.getGiftItem(8));
            if (giftAnimBean == null) {
                Logger.error(TAG, "Flower is error,  gift id is " + flower.giftId);
                return;
            } else {
                Logger.verbose(TAG, "send flower broadcast event", giftAnimBean.toString());
                dispatchEvent(new IGiftEvent.FlowerBroadcastEvent(giftAnimBean));
            }
        }
    }

    private void handleOnlineFlower(MessageNano body) {
        // Caches the pushed state before dispatching it, matching queryFlower's order.
        if (body != null && body instanceof ChairMessages.OnlineFlower) {
            ChairMessages.OnlineFlower onlineFlower = (ChairMessages.OnlineFlower) body;
            Logger.verbose(TAG, "send online flower broadcast event", onlineFlower.toString());
            updataOnlineFlower(onlineFlower);
            dispatchEvent(new IGiftEvent.OnlineFlowerBroadcastEvent(onlineFlower));
        }
    }

    private long[] array2long(List<Long> list) {
        // Unboxes each id into a primitive array of the same size, keeping its order; a null
        // element would throw on unboxing.
        long[] ids = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ids[i] = list.get(i);
        }
        return ids;
    }

    private void updataOnlineFlower(ChairMessages.OnlineFlower onlineFlower) {
        // Callers check for null first, so this never stores null.
        mOnlineFlower = onlineFlower;
    }

    private List<Integer> int2Integer(int[] integer) {
        List<Integer> result = new ArrayList<>(integer.length);
        for (int value : integer) {
            result.add(value);
        }
        return result;
    }

    /**
     * 处理 数据，获取宝石类
     */
    private void initBijouData(List<GiftsBean> giftsBeans) {
        // A null or empty bean list leaves the bijou manager with its previous data.
        if (null != giftsBeans && giftsBeans.size() > 0) {
            List<GiftsBean> bijouGifts = new ArrayList<>();
            for (GiftsBean giftsBean : giftsBeans) {
                // Category 1 selects the bijou gifts, in catalogue order.
                if (giftsBean.getCategoryId() == 1) {
                    bijouGifts.add(giftsBean);
                }
            }
            mBijouDataManager.setBijouData(bijouGifts);
        }
    }

    /**
     * 处理礼物连击数据
     */
    private void initGiftNumList(List<GiftProto.GiftInfo> giftsBeans) {
        // Rebuilt from scratch on each config load; gifts with no combo counts get no entry, so a
        // lookup for them returns null.
        mGiftNumListMap.clear();
        for (GiftProto.GiftInfo giftsBean : giftsBeans) {
            Integer[] integers = ArrayUtils.toIntegerArray(giftsBean.numList);
            if (null != integers && integers.length > 0) {
                List<Integer> list = new ArrayList<>();
                list.clear();
                list.addAll(Arrays.asList(integers));
                // Keyed by the raw GiftInfo id, the same id createIdBeanMap uses for beans.
                mGiftNumListMap.put(giftsBean.id, list);
            }
        }
        mGiftDataManager.setGiftNumListMap(mGiftNumListMap);
    }

    @Override
    public void getGrayGiftWall(long userId) {
        Logger.info(TAG, "getGrayGiftWall");
        GiftProto.GrayGiftWallRequest request = new GiftProto.GrayGiftWallRequest();
        request.userId = userId;
        // The result goes out through CoreEventBus, not dispatchEvent, as a raw list of gift ids.
        new GiftProtocol.GrayGiftWallProtocol(request) {
            @Override
            public void onResponse(GiftProto.GrayGiftWallResponse data, boolean fromCache) {
                super.onResponse(data, fromCache);
                Logger.info(TAG, "getGrayGiftWall success");
                List ids = Arrays.asList(data.giftIds);
                CoreEventBus.post(new IGiftEvent.GetGrayGiftWallEvent(ids));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(TAG, "getGrayGiftWall error:" + error.getMessage());
                // Errors are posted as a toast event through the same bus.
                CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            }
        }.execute();
    }

    @Override
    public List<CouponProto.CouponInfo2> getMyCouponList() {
        // An empty or missing list triggers the same order-manager call as reqGiftConfig, and the
        // current list is still returned at once; onCouponGet fills it later.
        if (myCoupon == null || myCoupon.isEmpty()) {
            ServiceLocator2.getService(OrderService.class).getOrderMgr().onOrderFinished();
        }
        return myCoupon;
    }

    @Override
    public void getGiftWall(final long friendId) {
        GiftProto.GiftWallRequest request = new GiftProto.GiftWallRequest();
        request.playerId = friendId;
        // Each wall item is reduced to its gift id and amount in a GiftWallBean.
        new GiftProtocol.GiftWallProtocol(request) {

            @Override
            public void onResponse(GiftProto.GiftWallResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "[咪窝] - 礼物墙getGiftWall - onSuccess");
                List<GiftWallBean> items = new ArrayList<>();
                for (GiftProto.GiftWallItem item : response.items) {
                    GiftWallBean wallItem = new GiftWallBean();
                    wallItem.setGiftId(item.giftId);
                    wallItem.setAmount(item.amount);
                    items.add(wallItem);
                }
                // Both outcomes carry the friend id, so a listener can match the result to the
                // wall it requested; failures send a null list with a false flag.
                CoreEventBus.post(new IGiftEvent.GetGiftWallEvent(items, true, friendId));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(TAG, "[咪窝] - 礼物墙getGiftWall - onError()=" + error.getMessage());
                CoreEventBus.post(new IGiftEvent.GetGiftWallEvent(null, false, friendId));
            }
        }.execute(ExecuteMode.PRIMARY);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponGet(CouponGetEvent event) {
        myCoupon = event.coupons;
    }

}
