/*
 * Sends four good-number requests through ActivityExtProtocol: query the list, delete, set one in
 * use, and buy a slot. Each result is reported as a UserEvent on the core event bus. Every request
 * runs as an anonymous protocol subclass whose onResponse and onError call super first and then
 * post one event. Delete, use and buy post a success flag plus a message: the NetError message on
 * failure, or fixed Chinese text on success.
 */
package com.garradex.miya.service.user.basicmgr;

import com.garradex.miya.service.user.event.UserEvent;
import com.garradex.miya.service.user.userbasicapi.INiceIdManger;
import com.vellara.service.protocol.ActivityExtProtocol;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;

import app.proto.Messages;

/**
 * 靓号管理
 */
public class NiceIdManger implements INiceIdManger {

    @Override
    public void queryGoodAccountList() {
        Logger.info("activity_event", "queryGoodAccountList");
        // The list query needs no parameters, so an empty request is sent.
        Messages.EmptyMessageF request = new Messages.EmptyMessageF();

        new ActivityExtProtocol.GoodNumListProtocol(request) {
            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.debug("activity_event", "queryGoodAccountList onError%s", error.getMessage());
                // An error posts a null series with minimum and maximum set to 0, the same event a
                // null response produces.
                CoreEventBus.post(new UserEvent.GoodAccountAction(null, 0L, 0L));
            }

            @Override
            public void onResponse(Messages.Series response, boolean fromCache) {
                super.onResponse(response, fromCache);

                // A null response posts the same event as the error path.
                if (response == null) {
                    Logger.info("activity_event", "queryGoodAccountList,response is null");
                    CoreEventBus.post(new UserEvent.GoodAccountAction(null, 0L, 0L));
                    return;
                }
                // The length logged is 0 when series is null, but series is still posted as it is,
                // so listeners may receive null.
                Logger.debug("activity_event", "queryGoodAccountList,list is%d", response.series == null ? 0 : response.series.length);
                // minimum and maximum are forwarded from the response together with the series.
                CoreEventBus.post(new UserEvent.GoodAccountAction(response.series, response.minimum, response.maximum));
            }

        }.execute();
    }

    @Override
    public void deleteGoodAccount(long[] numbers) {
        Logger.info("activity_event", "deleteGoodAccount");
        Messages.IdList idlists = new Messages.IdList();
        // The numbers are sent as given; no check for empty or duplicate values is made here.
        idlists.values = numbers;

        new ActivityExtProtocol.DelGoodNumProtocol(idlists) {
            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.debug("activity_event", "deleteGoodAccount onError%s", error.getMessage());
                CoreEventBus.post(new UserEvent.DeleteAccount(false, error.getMessage()));
            }

            @Override
            public void onResponse(Messages.EmptyMessageC response, boolean fromCache) {
                super.onResponse(response, fromCache);

                // The response body is not read; success is shown only by reaching this callback.
                CoreEventBus.post(new UserEvent.DeleteAccount(true, "靓号销毁成功"));
            }
        }.execute();
    }

    @Override
    public void setUseGoodAccount(long num) {
        Logger.info("activity_event", "setUseGoodAccount");
        Messages.Ticket useNumber = new Messages.Ticket();
        // The chosen number goes into the request's tick field.
        useNumber.tick = num;
        new ActivityExtProtocol.UseGoodNumProtocol(useNumber) {
            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.debug("activity_event", "deleteGoodAccount onError%s", error.getMessage());
                CoreEventBus.post(new UserEvent.UseGoodAccountAction(false, error.getMessage()));
            }

            @Override
            public void onResponse(Messages.EmptyMessageB response, boolean fromCache) {
                super.onResponse(response, fromCache);
                CoreEventBus.post(new UserEvent.UseGoodAccountAction(true, "使用成功"));
            }
        }.execute();
    }

    @Override
    public void buyNiceIdSlot() {
        Logger.info("activity_event", "buyNiceIdSlot");
        // The request is sent with no fields set.
        Messages.BuyNiceIdSlotRequest request = new Messages.BuyNiceIdSlotRequest();
        new ActivityExtProtocol.BuyGoodNumSlotProtocol(request) {
            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.debug("activity_event", "buyNiceIdSlot onError%s", error.getMessage());
                CoreEventBus.post(new UserEvent.BuyNiceIdResult(false, error.getMessage()));
            }

            @Override
            public void onResponse(Messages.EmptyMessageD response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // As with delete and use, success posts a fixed message and ignores the empty
                // response.
                CoreEventBus.post(new UserEvent.BuyNiceIdResult(true, "开启靓号格子成功"));
            }
        }.execute();
    }

}
