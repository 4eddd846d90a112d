/*
 * Receives WeChat SDK callbacks, turns a payment response into a PayResult posted on CoreEventBus,
 * and then closes itself. Subclasses supply the app id through getWxAppId, which onCreate uses to
 * build the IWXAPI. That IWXAPI then handles both the launching intent and any intent that arrives
 * later through onNewIntent.
 */
package com.qualara.pay.wechat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qualara.pay.api.bean.PayResult;
import com.qualara.pay.api.event.CorePayEvent;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付事件回调入口
 */
public abstract class WXPayEventEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity_";

    /**
     * Created in onCreate; onNewIntent relies on it already being set.
     */
    private IWXAPI mApi;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, getWxAppId());
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent first keeps getIntent consistent with the intent the SDK is
        // about to parse.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger2.info("DyPay", TAG + "wechat onPayFinish, errCode:%d, errorMsg:%s typ: %d", baseResp.errCode, baseResp.errStr, baseResp.getType());

        // 5: 微信支付结果
        if (baseResp.getType() == 5) {

            // Success depends only on errCode being 0; any other code, for example -2, gives a
            // failed result that carries that code and errStr.
            PayResult payResult = new PayResult(baseResp.errCode == 0, baseResp.errCode, baseResp.errStr);

            CoreEventBus.post(new CorePayEvent.PayResultEvent(payResult));
        }
        // Runs for every response type, so the activity closes even when nothing was posted.
        finish();
    }

    /**
     * 获取微信 appId
     *
     * @return wxAppId
     */
    protected abstract String getWxAppId();
}
