/*
 * Backs the mall API: it caches the store goods list, sends buy and gift-reward requests, and
 * turns buy-gift pushes into stored system messages. queryStoreData refills mStoreList on login,
 * on room join and on a type 8 system config update, and getGoodsByGiftId reads that list. onStart
 * registers the push ids that onPush routes, and buyGiftNotice writes a message row, bumps a
 * per-user counter and posts events. Results reach callers as events: dispatchEvent carries the
 * store list and buy results, and CoreEventBus carries gift receipts and message updates.
 */
package com.garradex.app.store.service;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.im.bean.MateMatchMsgBean;
import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.user.IUserService;
import com.dalsarel.util.DateUtil;
import com.dalsarel.data.DKerry;
import com.dalsarel.data.SharedData;
import com.vellara.app.mall.api.MallDataManager;
import com.vellara.app.mall.api.event.BuyResultEvent;
import com.vellara.app.mall.api.event.StoreListEvent;
import com.vellara.service.protocol.StoreProtocol;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushRegistry;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;

import app.proto.StoreProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreService extends AbsXService implements MallDataManager , PushListener {
    /**
     * Holds the last non-empty goods list from the server. It stays empty until the first
     * successful query, so lookups before then return null.
     */
    private List<StoreProto.StoreGoods> mStoreList = new ArrayList<>();

    @Override
    public void onLogin() {
        super.onLogin();
        queryStoreData();
    }

    @Override
    public void onStart(ApiRequest... apis) {
        super.onStart(apis);
        // Each push id is tied to the proto class its payload is parsed into, and onPush checks
        // both the id and the type before casting.
        PushRegistry.getInstance().addPushListener(this, 301001, StoreProto.BuyGiftNotice.class);
        PushRegistry.getInstance().addPushListener(this, 301002, StoreProto.GiftReceiveNotice.class);
    }

    @Override
    public void onPush(int i, MessageNano messageNano, Map<String, String> map) {
        if(messageNano != null){
            Logger.info("StoreService", messageNano.getClass().getName());
        }
        // Only 301001 with a BuyGiftNotice payload does any work. 301002 is matched but ignored,
        // and any other id or a mismatched or null payload falls through.
        if (i == 301001 && messageNano instanceof StoreProto.BuyGiftNotice) {
            buyGiftNotice((StoreProto.BuyGiftNotice) messageNano);
        } else if (i == 301002 && messageNano instanceof StoreProto.GiftReceiveNotice) {
            // gift receive notices are not handled
        }
    }

    public void buyGiftNotice(StoreProto.BuyGiftNotice buyGiftNotice) {
        Logger.info("HallService_", "buyGiftNotice event -----");

        MateMatchMsgBean matchSayHiMsgBean = new MateMatchMsgBean(buyGiftNotice.title, buyGiftNotice.content);
        // The accessory string is the push id digits followed by the bean's JSON. For example, if
        // title and content serialize to {...}, the stored value becomes 301001{...}.
        String accessStr = "301001" + new Gson().toJson(matchSayHiMsgBean, MateMatchMsgBean.class);
        String text = buyGiftNotice.content;
        String reward = buyGiftNotice.reward;
        //类型为系统消息
        ContentValues values = new ContentValues();
        // The row is stamped with the current time in Unix seconds and the logged-in user's id, so
        // it belongs to that account.
        values.put("type", 10);
        values.put("content", text);
        values.put("sendTime", DateUtil.currentUnixSeconds());
        values.put("state", 1);
        values.put("formId", 10);
        values.put("accountId", getUserId());

        values.put("reward", reward);
        values.put("accessory", accessStr);
        DKerry.sql().insert("IMMessage", values);
        // The row is inserted before the counter rises, and both events are posted last, so
        // listeners that reload messages or the count see the new state.
        addMessageCount();
        CoreEventBus.post(new ImEvent.SystemMsgEvent());
        CoreEventBus.post(new ImEvent.UpdateMsgCountEvent());
    }

    private long getUserId() {
        return ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
    }

    private void addMessageCount() {
        int systemMsgCount = getSystemUnRegMsgCount();
        // The counter key embeds the user id, so each account has its own count. For example, user
        // 42 with no stored value reads 0 and stores 1 under SYSTEM_MESSAGE_COUNT42.
        SharedData.getInstance().putInt("SYSTEM_MESSAGE_COUNT" + getUserId(), systemMsgCount + 1);
    }

    public int getSystemUnRegMsgCount() {
        return SharedData.getInstance().getInt("SYSTEM_MESSAGE_COUNT" + getUserId(), 0);
    }

    @Override
    public void queryStoreData() {
        Logger.info("store_event", "queryStoreData");
        StoreProto.GetStoreConfRequest req = new StoreProto.GetStoreConfRequest();
        new StoreProtocol.GetStoreConfProtocol(req) {
            @Override
            public void onResponse(StoreProto.StoreListResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("store_event", "queryStoreData success " + (response.goods == null ? " is null" : " size is " + response.goods.length));
                // A null or empty goods array keeps the previous list and dispatches nothing.
                // Otherwise the list is replaced as a whole and a StoreListEvent carries it.
                if (null != response.goods && response.goods.length > 0) {
                    mStoreList.clear();
                    mStoreList.addAll(Arrays.asList(response.goods));
                    StoreService.this.dispatchEvent(new StoreListEvent(mStoreList));
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.warn("store_event", "queryStoreData error %s", error.getMessage());
            }
        }.execute();
    }

    @Override
    public void buyGoods(int goodsId, int count) {
        Logger.debug("store_event", "buy id=%d, num=%s", goodsId, count);
        StoreProto.BuyRequest req = new StoreProto.BuyRequest();
        req.goodsId = goodsId;
        req.num = count;

        new StoreProtocol.BuyProtocol(req) {
            @Override
            public void onResponse(StoreProto.BuyResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("store_event", "buy success " + response.result);
                // Success is reported with a fixed message whatever response.result holds. On
                // error, the failure event carries the NetError message.
                StoreService.this.dispatchEvent(new BuyResultEvent(true, "购买成功"));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.debug("store_event", "buy error %s ", error.getMessage());
                StoreService.this.dispatchEvent(new BuyResultEvent(false, error.getMessage()));
            }
        }.execute();
    }

    @Override
    public void receiveGift(String rewardFlag) {
        Logger.debug("store_event", "receiveGift rewardFlag =%s", rewardFlag);
        StoreProto.RewardBuyRequest req = new StoreProto.RewardBuyRequest();
        req.rewardFlag = rewardFlag;
        new StoreProtocol.RewardBuyProtocol(req) {
            @Override
            public void onResponse(StoreProto.RewardBuyResponse rewardBuyResponse, boolean fromCache) {
                super.onResponse(rewardBuyResponse, fromCache);
                Logger.info("store_event", "receiveGift success " + rewardBuyResponse.result);
                // Unlike buy results, this outcome goes to CoreEventBus with the server's result,
                // and a failure only shows a toast, with no event.
                CoreEventBus.post(new ImEvent.ReceiveSuccessAction(rewardBuyResponse.result));
            }

            @Override
            public void onError(NetError netError, RpcTask<?, ?> task) {
                super.onError(netError, task);
                ToastUtils.show3(netError.getMessage());
            }
        }.execute();
    }

    @Override
    public StoreProto.StoreGoods getGoodsByGiftId(int giftId) {
        // A linear scan that returns the first goods whose giftId matches, or null when none does.
        for (StoreProto.StoreGoods goods :
                mStoreList) {
            if (goods.giftId == giftId) return goods;
        }
        return null;
    }

    /**
     * The subscription is sticky, so it also runs for the last sticky RoomJoinSuccess posted
     * before this subscriber registered, refetching goods off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    public void onRoomJoinSuccess(RoomEvent.RoomJoinSuccess event) {
        Logger.info("store_event", "onRoomJoinSuccess");
        queryStoreData();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSystemConfigUpdate(AppEvent.OnSystemUpdateEvent event) {
        Logger.info("store_event", "OnSystemUpdateEvent");
        if (event != null && event.getSysConfUpdate() != null) {
            // Only update type 8 refreshes the goods. Other types, and a null event or update, are
            // ignored.
            switch (event.getSysConfUpdate().type) {
                //商城商品
                case 8:
                    queryStoreData();
                    break;
            }
        }
    }

}
