/*
 * Keeps the latest money snapshot and turns money, recharge and balance pushes into asset events.
 * onStart subscribes to three push uris, and onPush routes each one, caching money data and
 * dispatching events. queryAssetsMoney fetches the same snapshot on demand and dispatches the same
 * two events as the money push. getAssetsMoney returns the cached snapshot, which is null until a
 * money push or a successful query arrives.
 */
package com.garradex.miya.service.assets;

import com.google.protobuf.nano.MessageNano;
import com.vellara.service.protocol.AssetsRequests;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushRegistry;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ApiRequest;

import app.proto.MoneyProto;
import app.proto.Spans;

import java.util.Map;

public class AssetsService extends AbsXService implements IAssetsService, PushListener {

    private static final String TAG = "AssetsService";
    /**
     * Written by both the push handler and the query callback, so whichever arrives last wins.
     */
    private MoneyProto.MoneyChangePush mAssetsMoney;

    @Override
    public void onStart(ApiRequest... feature) {
        super.onStart(feature);
        Logger.info(TAG, "AssetsService start");
        // Uri 300106 is registered with the money message class, yet its handler below ignores the
        // payload.
        PushRegistry.getInstance().addPushListener(this, 300101, MoneyProto.MoneyChangePush.class);
        PushRegistry.getInstance().addPushListener(this, 300106, MoneyProto.MoneyChangePush.class);
        PushRegistry.getInstance().addPushListener(this, 1000001, Spans.BalancePush.class);
    }

    @Override
    public void onLogin() {
        super.onLogin();
        Logger.info(TAG, "AssetsService onLogin");
    }

    public void onPush(int uri, MessageNano pushData, Map<String, String> extra) {
        if (pushData != null) {
            Logger.info(TAG, pushData.getClass().getName());
        }
        Logger.info(TAG, "AssetsService push msg " + uri);
        // Each money update sends gold and diamond tickets as two separate events, in that order.
        // Uris other than these three are ignored.
        if (uri == 300101)
        {
            if (pushData instanceof MoneyProto.MoneyChangePush) {
                mAssetsMoney = (MoneyProto.MoneyChangePush) pushData;
                Logger.info(TAG, "money " + mAssetsMoney.toString());
                dispatchEvent(new IAssetsEvent.AssetsMoneyUpdateEvent((int) mAssetsMoney.gold));
                dispatchEvent(new IAssetsEvent.AssetsDiamondTicketUpdateEvent(mAssetsMoney.diamondTicket));
            }
        } else if (uri == 300106) {
            // Dispatched for every 300106 push regardless of what the payload holds.
            dispatchEvent(new IAssetsEvent.AssetsRechargeSuccessEvent());
        } else if (uri == 1000001) {
            if (pushData instanceof Spans.BalancePush) {
                Spans.BalancePush balance = (Spans.BalancePush) pushData;
                Logger.info(TAG, "balance rmb: " + balance.rmb);
                dispatchEvent(new IAssetsEvent.AssetsRmbChangeEvent(balance.rmb));
            }
        }
    }

    @Override
    public void queryAssetsMoney() {
        Logger.info(TAG, "queryAssetsMoney");
        MoneyProto.QueryMoneyReq msg = new MoneyProto.QueryMoneyReq();
        new AssetsRequests.QueryMoney(msg) {
            @Override
            public void onResponse(MoneyProto.QueryMoneyRes response, boolean success) {
                super.onResponse(response, success);
                // A missing money field leaves the cached snapshot and listeners untouched. Errors
                // are only logged.
                Logger.info(TAG, "queryAssetsMoney response=" + (response.money == null ? " is null" : response.money.gold));
                if (response.money != null) {
                    mAssetsMoney = response.money;
                    dispatchEvent(new IAssetsEvent.AssetsMoneyUpdateEvent((int) mAssetsMoney.gold));
                    dispatchEvent(new IAssetsEvent.AssetsDiamondTicketUpdateEvent(mAssetsMoney.diamondTicket));
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error(TAG, "queryAssetsMoney error =" + error.getMessage());
            }
        }.execute();
    }


    @Override
    public MoneyProto.MoneyChangePush getAssetsMoney() {
        // Returns the cached object itself, so a later push or query replaces this reference
        // rather than changing the one already returned.
        return this.mAssetsMoney;
    }

}
