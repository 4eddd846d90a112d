/*
 * Client for the intimate store. queryStoreData and buyGoods each send a protobuf request through
 * a request subclass, and its callbacks update state and post CoreEventBus events. A store
 * response becomes the current res and is cached in resMap by intimate id. Its goods arrays are
 * cached in goodsMap by the id of each store-goods entry, and then ShopUpdateEvent is posted.
 * Login clears both maps, logout clears and nulls them, and ensureCaches recreates them before the
 * next write.
 */
package com.vellara.app.shop.service;

import com.module.shop.api.service.intimate.IntimateService;
import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.shop.ShopEvent;
import com.garradex.miya.service.user.event.EventToast;
import com.vellara.service.protocol.ShopRequests;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.AbsXService;

import app.proto.GoodsProto;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopService extends AbsXService implements IntimateService, PushListener {
    /**
     * Store responses keyed by their intimateId. This is null after logout until ensureCaches
     * runs.
     */
    private Map<Long, GoodsProto.IntimateStoreRes> resMap = new HashMap<>();
    /**
     * The latest store response. Login and logout leave it in place, so getGoodsList can rebuild
     * the caches from it.
     */
    private GoodsProto.IntimateStoreRes res;

    /**
     * Keyed by IntimateStoreGoods.id, not by intimate id, so lookups here match store-goods entry
     * ids.
     */
    private Map<Long, List<GoodsProto.Goods>> goodsMap = new HashMap<>();

    /**
     * Recreates any map that onLogout set to null. Every cache write in this class calls it first.
     */
    private void ensureCaches() {
        if (resMap == null) {
            resMap = new HashMap<>();
            resMap.clear();
        }

        if (goodsMap == null) {
            goodsMap = new HashMap<>();
            goodsMap.clear();
        }
    }

    @Override
    public void onLogin() {
        super.onLogin();

        // The maps are cleared rather than nulled, so they stay usable for the new session.
        if (resMap != null) {
            resMap.clear();
        }

        if (goodsMap != null) {
            goodsMap.clear();
        }
    }

    @Override
    public void onLogout() {
        super.onLogout();

        if (resMap != null) {
            resMap.clear();
            resMap = null;
        }

        if (goodsMap != null) {
            goodsMap.clear();
            goodsMap = null;
        }
    }


    @Override
    public void queryStoreData(long playId, long intimateId) {
        GoodsProto.IntimateStoreReq req = new GoodsProto.IntimateStoreReq();
        req.playId = playId;
        req.intimateId = intimateId;
        new QueryStoreRequest(req).execute();
    }

    @Override
    public void buyGoods(long storeId, long intimateId, long goodsId, long consumtionId, int providerId, int providerType) {
        GoodsProto.BuyGoodsReq request = new GoodsProto.BuyGoodsReq();
        request.storeId = storeId;
        request.intimateId = intimateId;
        request.goodsId = goodsId;
        request.consumptionId = consumtionId;
        request.providerId = providerId;
        request.providerType = providerType;
        new BuyGoodsRequest(request, goodsId).execute();
    }

    @Override
    public GoodsProto.IntimateStoreRes getIntimateData(Long intimateId) {
        // Returns null when the map is gone after logout or has no entry for the id.
        if (resMap != null && resMap.containsKey(intimateId)) {
            return resMap.get(intimateId);
        } else {
            return null;
        }
    }

    /**
     * Serves from goodsMap when the id is present. Otherwise it refills both caches from the last
     * response and checks once more. Example: if res has entries with ids 5 and 9, calling
     * getGoodsList(9) after logout rebuilds the maps and returns entry 9's goods, while
     * getGoodsList(3) returns null.
     */
    public List<GoodsProto.Goods> getGoodsList(long intimateId) {
        if (goodsMap != null && goodsMap.size() > 0 && goodsMap.containsKey(intimateId)) {
            return goodsMap.get(intimateId);
        } else {
            if (res != null) {
                ensureCaches();
                resMap.put(res.intimateId, res);
                GoodsProto.IntimateStoreGoods[] goodsTypes = res.storeGoods;

                if (goodsTypes != null && goodsTypes.length > 0) {
                    for (int i = 0; i < goodsTypes.length; i++) {
                        GoodsProto.IntimateStoreGoods storeGoodsTypes = goodsTypes[i];
                        // Arrays.asList wraps the array as a fixed-size list backed by it, so
                        // callers cannot add or remove items.
                        List<GoodsProto.Goods> goodsList = Arrays.asList(storeGoodsTypes.goods);

                        if (goodsList != null) {
                            goodsMap.put(storeGoodsTypes.id, goodsList);
                        }
                    }
                }

                if (goodsMap != null && goodsMap.size() > 0 && goodsMap.containsKey(intimateId)) {
                    return goodsMap.get(intimateId);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    @Override
    public GoodsProto.IntimateStoreRes getCurrentIntimateInfo() {
        if (res != null) {
            return res;
        } else {
            return null;
        }
    }

    @Override
    public void onPush(int i, MessageNano messageNano, Map<String, String> map) {

    }


    /**
     * onResponse casts the untyped payload to IntimateStoreRes, so this request must be answered
     * with that type.
     */
    private class QueryStoreRequest extends ShopRequests.QueryStoreRequest {

        public QueryStoreRequest(GoodsProto.IntimateStoreReq storeGoodsTypeReq) {
            super(storeGoodsTypeReq);
        }

        @Override
        public void onResponse(Object object, boolean fromCache) {
            handleResponse((GoodsProto.IntimateStoreRes) object, fromCache);
        }

        public void handleResponse(GoodsProto.IntimateStoreRes intimate, boolean fromCache) {
            // The base handler runs first, even for a null payload; a null payload then changes no
            // state and posts no event.
            super.onResponse(intimate, fromCache);
            if (intimate == null) {
                return;
            }

            // Replaced before the caches are filled, so getCurrentIntimateInfo and getGoodsList
            // return this response from now on.
            res = intimate;
            ensureCaches();
            resMap.put(intimate.intimateId, intimate);

            GoodsProto.IntimateStoreGoods[] goodsTypes = intimate.storeGoods;

            if (goodsTypes != null && goodsTypes.length > 0) {
                for (int i = 0; i < goodsTypes.length; i++) {
                    GoodsProto.IntimateStoreGoods storeGoodsTypes = goodsTypes[i];
                    List<GoodsProto.Goods> goodsList = Arrays.asList(storeGoodsTypes.goods);

                    if (goodsList != null) {
                        goodsMap.put(storeGoodsTypes.id, goodsList);
                    }
                }
            }

            // Posted after both caches are filled, so subscribers calling getIntimateData or
            // getGoodsList see the new data.
            ShopEvent.ShopUpdateEvent shopupEvent = new ShopEvent.ShopUpdateEvent(intimate);
            CoreEventBus.post(shopupEvent);
        }

        @Override
        public void onError(NetError error, boolean fromCache) {
            super.onError(error, fromCache);
            // Query failures only show the error message; cached data and res are left as they
            // were.
            CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
        }
    }

    private class BuyGoodsRequest extends ShopRequests.BuyGoodsRequest {
        /**
         * Kept so that error events can name the item being bought.
         */
        private final long goodsId;

        public BuyGoodsRequest(GoodsProto.BuyGoodsReq goodRequest, long goodsId) {
            super(goodRequest);
            this.goodsId = goodsId;
        }

        @Override
        public void onResponse(Object object, boolean fromCache) {
            handleBuyResponse((GoodsProto.BuyGoodsRes) object, fromCache);
        }

        public void handleBuyResponse(GoodsProto.BuyGoodsRes intimate, boolean fromCache) {
            super.onResponse(intimate, fromCache);

            // Every successful response counts as a purchase. BuyShopEvent is posted without
            // reading the payload, and a toast follows.
            ShopEvent.BuyShopEvent buyShopEvent = new ShopEvent.BuyShopEvent();
            CoreEventBus.post(buyShopEvent);
            CoreEventBus.post(new EventToast.ToastMsg(false, "\u8d2d\u4e70\u6210\u529f"));
        }

        @Override
        public void onError(NetError error, RpcTask task) {
            super.onError(error, task);
            // 38031、38032 交给界面处理, 其余错误直接提示
            if (38032 == error.getCode() || 38031 == error.getCode()) {
                // The code and the goods id are sent together so the screen knows which item
                // failed.
                ShopEvent.BuyShopErrorEvent intimateErrorEvent = new ShopEvent.BuyShopErrorEvent(error.getCode(), goodsId);
                CoreEventBus.post(intimateErrorEvent);
            } else {
                CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            }
        }
    }
}
