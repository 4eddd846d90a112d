/*
 * Sends bank-card and payment-account requests and reports every outcome as an EventPay event, not
 * as a return value. Binding bank cards goes through a protocol object. The card-info query and
 * the labor agreement go through HTTP GET strings built from a fixed prefix plus the master
 * session's id and token. Callers listen for BindAlipayAccoutRsp, AlipayInfoRsp and LaborRsp to
 * learn the results. mMasterSession and dispatchEvent are inherited from UserBaseSvr.
 */
package com.garradex.miya.service.user.basicmgr;

import android.text.TextUtils;

import com.garradex.miya.service.pay.EventPay;
import com.garradex.miya.service.user.UserConstant;
import com.garradex.miya.service.user.bean.AlipayBean;
import com.garradex.miya.service.user.bean.LabotBean;
import com.garradex.miya.service.user.userbasicapi.IBindBankService;
import com.dalsarel.http.HttpClient;
import com.dalsarel.http.callback.BeanCallback;
import com.vellara.service.protocol.UserProtocol2;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;

import okhttp3.Response;
import okhttp3.Call;

import app.proto.PushProto;

public class BindBankService extends UserBaseSvr implements IBindBankService {
    @Override
    public void bindBankCard(String[] cardNo) {

        Logger.info(UserConstant.PAY_TAG, " bindBankCard ");
        // The card number array is passed through as given; nothing here checks it for null or
        // empty.
        PushProto.BindBankCardRequest request = new PushProto.BindBankCardRequest();
        request.cardNos = cardNo;

        // The anonymous protocol subclass runs as soon as execute is called. Each callback calls
        // super first, so the base protocol's own handling still happens.
        new UserProtocol2.BindBankCardProtocol(request) {
            @Override
            public void onResponse(PushProto.BindBankCardResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);

                Logger.info(UserConstant.PAY_TAG, "bindBankCard success");

                // Success is reported with code 0 and failure with the NetError code, so listeners
                // can tell the cases apart by the code.
                dispatchEvent(new EventPay.BindAlipayAccoutRsp(true, 0));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);

                Logger.debug(UserConstant.PAY_TAG, " bindBankCard failed %d - %s", error.getCode(), error.getMessage());

                dispatchEvent(new EventPay.BindAlipayAccoutRsp(false, error.getCode()));

            }
        }.execute();
    }

    /**
     * 绑定支付宝
     */
    @Override
    public void bindAlipay(String alipayAccout) {
    }

    @Override
    public void queryBankCardInfo(final int purpose) {

        // The query joins a fixed prefix with the master profile id and the session token, so both
        // must already be on the session when this is called.
        StringBuilder builder = new StringBuilder();
        builder.append("1032");
        builder.append("&id=");
        builder.append(mMasterSession.getMasterProfile().getId());
        builder.append("&key=");
        builder.append(mMasterSession.getToken());

        String url = builder.toString();
        HttpClient.getInstance().get(url).execute(new BeanCallback<AlipayBean>() {
            @Override
            public void onSuccess(AlipayBean alipayBean, Call call, Response response) {
                Logger.info(UserConstant.PAY_TAG, " querybankCardInfo  ");

                // A null bean returns without posting, so listeners hear neither success nor
                // failure for that response.
                if (alipayBean == null) {
                    return;
                }
                // The agreement flag and the id card check only write logs; neither one changes
                // the event that is posted.
                if (alipayBean.getIsAgreement() == 1) {
                    Logger.debug(UserConstant.PAY_TAG, " querybankCardInfo Labor agree ,IsAgreement = %d ", alipayBean.getIsAgreement());
                }

                //如果已经绑定了身份证信息
                if (!TextUtils.isEmpty(alipayBean.getIdCardNo())) {
                    Logger.debug(UserConstant.PAY_TAG, " querybankCardInfo  have IdCard ");
                }

                // purpose is sent back unchanged, so the caller can match the answer to the reason
                // it asked.
                dispatchEvent(new EventPay.AlipayInfoRsp(true, purpose, alipayBean));
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Failure logs and posts AlipayInfoRsp with the flag false and no bean.
                super.onError(call, response, e);
                Logger.warn(UserConstant.PAY_TAG, "queryBankCardInfo  falied  %s", e.toString());
                dispatchEvent(new EventPay.AlipayInfoRsp(false, purpose, null));
            }
        });

    }


    /**
     * 签署协议
     */
    @Override
    public void argeeLabor() {

        // Only the session token is appended here; unlike queryBankCardInfo, no profile id is
        // sent.
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("1033");
        stringBuilder.append("&key=");
        stringBuilder.append(mMasterSession.getToken());

        String url = stringBuilder.toString();

        HttpClient.getInstance().get(url).execute(new BeanCallback<LabotBean>() {
            @Override
            public void onSuccess(LabotBean data, Call call, Response response) {
                // A null body posts no LaborRsp, so listeners hear nothing in this case.
                if (data != null) {
                    Logger.debug(UserConstant.PAY_TAG, "agree Labor callback data.getAgreementAt() = %d", data.getAgreementAt());
                    dispatchEvent(new EventPay.LaborRsp(true, data));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Logger.warn(UserConstant.PAY_TAG, "agree Labor request failed %s ", e.toString());
                // Failure posts LaborRsp with false and a null bean, so listeners must check the
                // flag before they read the data.
                dispatchEvent(new EventPay.LaborRsp(false, null));
            }
        });
    }
}
