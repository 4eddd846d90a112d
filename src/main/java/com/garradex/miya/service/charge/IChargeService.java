package com.garradex.miya.service.charge;

import com.vellara.service.protocol.suspends.ResultBean;

import kotlin.coroutines.Continuation;

import app.proto.MoneyProto;
import app.proto.PushProto;

public interface IChargeService {
    void toMyMoneyPage();

    /**
     * These are Kotlin suspend functions seen from Java. The Object returned is either the result
     * or the coroutine suspension marker.
     */
    Object getChargeHistory(int type, Continuation<? super ResultBean<PushProto.ChargeHistory>> continuation);

    Object getMyAssets(Continuation<? super ResultBean<MoneyProto.MyAssets>> continuation);

    Object getChargeList(int type, Continuation<? super ResultBean<PushProto.ChargeList>> continuation);
}
