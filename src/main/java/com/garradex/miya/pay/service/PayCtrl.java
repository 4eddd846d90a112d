/*
 * The two public IPayCtrl methods parse the account id and build a PayParams that differs only in
 * its second constant. Each then hands off to a private overload that creates a fresh pay API from
 * the matching factory and attaches an anonymous callback. That callback captures the caller's id
 * and turns the library's staged notifications into at most one PayEvent per stage. No state is
 * shared between calls, so overlapping payments are told apart only by the id each one echoes
 * back.
 */
package com.garradex.miya.pay.service;

import static com.garradex.miya.pay.service.PayCtrlKt.TAG;

import com.qualara.pay.alipay.AlipayPayFactory;
import com.qualara.pay.api.PayCallback;
import com.qualara.pay.api.PayFactory;
import com.qualara.pay.api.bean.PayParams;
import com.qualara.pay.wechat.WechatPayFactory;
import com.garradex.miya.pay.ctrl.IPayCtrl;
import com.garradex.miya.pay.event.PayEvent;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;

/**
 * Starts a WeChat or Alipay payment through the qualara pay library and reports every outcome as a
 * PayEvent on CoreEventBus, carrying the caller's id.
 */
public final class PayCtrl implements IPayCtrl {

    /**
     * The interface names this first parameter chargeType, but it is only echoed back in every
     * PayEvent. It never enters PayParams.
     */
    @Override
    public void wechatPay(int id, String accountId, int price, long times) {
        // Long.parseLong throws NumberFormatException for a null or non-numeric accountId, before
        // any payment starts and without posting a PayEvent. The constant 4 here, against 3 in
        // aliPay, is the only difference between the two request builders.
        PayParams payParams = new PayParams(Long.parseLong(accountId), 4, price, times);
        wechatPay(id, payParams);
    }

    @Override
    public void aliPay(int id, String accountId, int price, long times) {
        PayParams payParams = new PayParams(Long.parseLong(accountId), 3, price, times);
        aliPay(id, payParams);
    }

    /**
     * 微信充值
     */
    private void wechatPay(final int id, PayParams payParams) {
        // A new WechatPayFactory and pay API are created on every call, so nothing is reused
        // between payments.
        PayFactory
                .Companion.create(new WechatPayFactory())
                .getPayApi().pay(payParams,
                new PayCallback<Boolean>() {
                    // These Boolean-typed methods match the callback's Boolean type argument. They
                    // unbox and forward to the primitive overloads below, which hold the logic.
                    public void onCreateOrder(Boolean isSuccess, int code, String msg) {
                        onCreateOrder(isSuccess.booleanValue(), code, msg);
                    }

                    public void onThirdPayRsp(Boolean isSuccess, int code, String msg) {
                        onThirdPayRsp(isSuccess.booleanValue(), code, msg);
                    }

                    public void onCreateOrder(boolean isSuccess, int code, String msg) {
                        // The null-to-empty substitution only affects the log line; a posted event
                        // still carries the raw msg.
                        Logger.infoFormat(TAG, "wechatPay onCreateOrder code: %d, msg: %s", new Object[]{Integer.valueOf(code), msg != null ? msg : ""});
                        // A successful order creation posts nothing, because the final outcome
                        // comes later from onThirdPayRsp. Only a failure here ends the flow with
                        // an event.
                        if (!isSuccess) {
                            CoreEventBus.post( new PayEvent(id, isSuccess, msg));
                        }
                    }

                    // Purely diagnostic; onPayStart, onThirdPayStart and onPayFinish never post
                    // events.
                    public void onPayStart() {
                        Logger.info(TAG, "wechatPay onPayStart");
                    }

                    public void onThirdPayStart() {
                        Logger.info(TAG, "wechatPay onThirdPayStart");
                    }

                    public void onThirdPayRsp(boolean isSuccess, int code, String msg) {
                        Logger.infoFormat(TAG, "wechatPay onThirdPayRsp code: %d, msg: %s", new Object[]{Integer.valueOf(code), msg != null ? msg : ""});
                        // For code -2 the library message is replaced by the fixed cancel text, so
                        // subscribers get a readable reason. Every other code passes msg through
                        // unchanged.
                        if (code == -2) {
                            CoreEventBus.post( new PayEvent(id, isSuccess, "取消支付"));
                        } else {
                            CoreEventBus.post( new PayEvent(id, isSuccess, msg));
                        }
                    }

                    public void onPayFinish() {
                        Logger.info(TAG, "wechatPay onPayFinish");
                    }
                }
        );
    }

    /**
     * 支付宝充值
     */
    private void aliPay(final int id, PayParams payParams) {
        // Same flow as wechatPay, using the Alipay factory.
        PayFactory
                .Companion.create(new AlipayPayFactory())
                .getPayApi().pay(payParams,
                new PayCallback<Boolean>() {
                    public void onCreateOrder(Boolean isSuccess, int code, String msg) {
                        onCreateOrder(isSuccess.booleanValue(), code, msg);
                    }

                    public void onThirdPayRsp(Boolean isSuccess, int code, String msg) {
                        onThirdPayRsp(isSuccess.booleanValue(), code, msg);
                    }

                    public void onCreateOrder(boolean isSuccess, int code, String msg) {
                        Logger.infoFormat(TAG, "aliPay onCreateOrder code: %d, msg: %s", new Object[]{Integer.valueOf(code), msg != null ? msg : ""});
                        if (!isSuccess) {
                            CoreEventBus.post( new PayEvent(id, isSuccess, msg));
                        }
                    }

                    public void onPayStart() {
                        Logger.info(TAG, "aliPay onPayStart");
                    }

                    public void onThirdPayStart() {
                        Logger.info(TAG, "aliPay onThirdPayStart");
                    }

                    public void onThirdPayRsp(boolean isSuccess, int code, String msg) {
                        Logger.infoFormat(TAG, "aliPay onThirdPayRsp code: %d, msg: %s", new Object[]{Integer.valueOf(code), msg != null ? msg : ""});
                        // Unlike the WeChat callback, this one has no special case for any code.
                        // The library msg is always posted as is, whether or not the payment
                        // succeeded.
                        CoreEventBus.post( new PayEvent(id, isSuccess, msg));
                    }

                    public void onPayFinish() {
                        Logger.info(TAG, "aliPay onPayFinish");
                    }
                }
        );
    }

}
