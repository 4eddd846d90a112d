package com.dalvenix.stubserver;

import app.proto.ChairMessages;
import app.proto.PushProto;
import pay.proto.IsFirstCharge;
import proto.message.ConfigProto;
import proto.model.HallModels;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The charge page: the charge items and pay methods, and the account's charge record from the
 * orders the pay channels were asked for (unpaid, as the channels are not rebuilt); an account
 * with no paid order is first-charge, and the room shows it the first-recharge tips once a day.
 */
final class ChargeCalls {
    /** The items' prices in yuan; one yuan buys 100 diamonds. */
    private static final int[] PRICES = {6, 30, 68, 128, 328, 648};
    private static final int PAGE_SIZE = 20;
    private static final int UNPAID = 1;

    private final StubServer server;
    private final PayCalls payCalls;
    /** The day each account was last shown the first-recharge tips window. */
    private final Map<Long, LocalDate> tipsShown = new ConcurrentHashMap<>();

    ChargeCalls(StubServer server, PayCalls payCalls) {
        this.server = server;
        this.payCalls = payCalls;
    }

    void register() {
        server.on("uauth.AuthExtObj", "IsFirstCharge", call -> {
            IsFirstCharge.IsFirstChargeResponse rsp = new IsFirstCharge.IsFirstChargeResponse();
            rsp.isFirstCharge = firstCharge(call.uid());
            return rsp;
        });
        server.on("room.RoomExtObj", "FirstChargeTip", call -> {
            long uid = call.uid();
            ChairMessages.FirstChargeTipRsp rsp = new ChairMessages.FirstChargeTipRsp();
            rsp.showGift = firstCharge(uid) && !LocalDate.now().equals(tipsShown.get(uid)) ? 1 : 0;
            return rsp;
        });
        server.on("room.RoomExtObj", "FirstChargeWindow", call -> {
            tipsShown.put(call.uid(), LocalDate.now());
            return new ChairMessages.FirstChargeWindowRsp();
        });
        server.on("user.UserExtObj", "GetChongZhi", call -> {
            call.uid();
            ConfigProto.ChargeListReq rsp = new ConfigProto.ChargeListReq();
            rsp.list = new ConfigProto.ChargeItem[PRICES.length];
            for (int i = 0; i < PRICES.length; i++) {
                ConfigProto.ChargeItem item = new ConfigProto.ChargeItem();
                item.goodsId = i + 1;
                item.price = PRICES[i];
                item.amount = PRICES[i] * 100;
                item.count = PRICES[i] * 100;
                item.gold = item.count;
                rsp.list[i] = item;
            }
            rsp.uiList = new ConfigProto.PayMethod[]{payMethod(0, "支付宝支付"), payMethod(1, "微信支付")};
            return rsp;
        });
        server.on("user.UserExtObj", "GetChargeHistory", call -> {
            long uid = call.uid();
            int page = Math.max(1, call.body(new PushProto.GetChargeHistoryRequest()).type);
            List<HallModels.LogCharge> records = new ArrayList<>();
            payCalls.orders.values().stream()
                    .filter(order -> order.accountId == uid)
                    .sorted((a, b) -> Long.compare(b.time, a.time))
                    .skip((long) (page - 1) * PAGE_SIZE)
                    .limit(PAGE_SIZE)
                    .forEach(order -> {
                        HallModels.LogCharge record = new HallModels.LogCharge();
                        record.price = (int) (order.gold / 100);
                        record.time = order.time;
                        record.status = UNPAID;
                        records.add(record);
                    });
            PushProto.GetChargeHistoryResponse rsp = new PushProto.GetChargeHistoryResponse();
            rsp.logChargeList = records.toArray(new HallModels.LogCharge[0]);
            return rsp;
        });
    }

    private boolean firstCharge(long uid) {
        return payCalls.orders.values().stream().noneMatch(order -> order.accountId == uid && order.paid);
    }

    private static ConfigProto.PayMethod payMethod(int payType, String desc) {
        ConfigProto.PayMethod method = new ConfigProto.PayMethod();
        method.payType = payType;
        method.desc = desc;
        return method;
    }
}
