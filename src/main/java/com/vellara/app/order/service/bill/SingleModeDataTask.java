/*
 * Fetches hall module data for the banner module and publishes its items as an OrderListResult
 * event. Only responses of type 3 are used: their data bytes are parsed as a BannerEntry and its
 * list is copied into an ArrayList. A parse failure is routed to onError, which posts
 * OrderListResult(null). A null response or any other type posts nothing.
 */
package com.vellara.app.order.service.bill;

import com.fenlario.module.hallpage.service.remote.function.GetHallModuleData;

import com.vellara.app.order.model.OrderModels.OrderListResult;

import com.dalvenix.core.EventBus;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.log.LogUtil;

import proto.hall.HallProtos;

import java.util.ArrayList;

/**
 * 请求banner模块数据, 结果通过事件发出
 */

public final class SingleModeDataTask extends GetHallModuleData {

    /**
     * The same object passed to super as the payload.
     */
    final HallProtos.ModuleDataReq request;

    SingleModeDataTask(HallProtos.ModuleDataReq request, HallProtos.ModuleDataReq payload) {
        super(payload);
        this.request = request;
    }

    @Override
    public void onResponse(Object response, boolean fromCache) {
        handleResponse((HallProtos.HallDataInfo) response, fromCache);
    }

    public void handleResponse(HallProtos.HallDataInfo response, boolean fromCache) {
        super.onResponse(response, fromCache);
        LogUtil.info("OrderSvr_", "requestSingleModeData onResponse !");
        if (response == null) {
            return;
        }
        // Responses of any other type are ignored without an event.
        if (response.type != 3) {
            return;
        }
        HallProtos.BannerEntry bannerEntry;
        try {
            bannerEntry = HallProtos.BannerEntry.parseFrom(response.data);
        } catch (com.google.protobuf.nano.InvalidProtocolBufferNanoException e) {
            // Wrapped as a NetError with code -1 so parse failures follow the same path as network
            // errors, including the null-list event.
            onError(new NetError(-1, e.getMessage()), fromCache);
            return;
        }
        ArrayList<HallProtos.BannerItem> list = new ArrayList<>();
        kotlin.collections.CollectionsKt.addAll(list, bannerEntry.list);
        // Posts a copy of the banner items.
        EventBus.post(new OrderListResult(list));
    }

    @Override
    public void onError(NetError error, boolean fromCache) {
        super.onError(error, fromCache);
        LogUtil.logf("OrderSvr_", "requestSingleModeData error code:%d, errorMsg:%s", new Object[]{error.getCode(), error.getMessage()});
        // A null list lets subscribers tell failure apart from an empty banner list.
        EventBus.post(new OrderListResult(null));

    }
}
