/*
 * Performs the client's pay requests: withdrawal password lookup and setup, personal and room
 * withdrawals, coin exchanges, income and withdrawal-record queries, and building the charge URL.
 * Results are posted to CoreEventBus, mostly as EventPay objects, instead of being returned.
 * Requests go out either as HttpClient route strings carrying the session token, or as
 * UserProtocol2 RPC objects whose onResponse and onError overrides turn outcomes into events. The
 * only state is the session passed in and a flag recording whether a withdrawal password exists;
 * getDrawalPass writes that flag and isHadedExchangePassword reads it. Some successes chain
 * another request: a room withdrawal re-queries room income, and setting a password re-reads it.
 */
package com.garradex.miya.service.pay;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.proto.PushProto;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.garradex.miya.service.user.UserConstant;
import com.garradex.miya.service.user.bean.BillBean;
import com.garradex.miya.service.user.event.EventToast;
import com.garradex.miya.service.user.session.UserSession;
import com.dalsarel.http.HttpClient;
import com.dalsarel.http.callback.ByteCallback;
import com.dalsarel.http.callback.ListCallback;
import com.dalsarel.http.callback.StringCallback;
import com.vellara.service.protocol.UserProtocol2;
import com.talrelin.miya.config.AppConfig2;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.rpc.error.NetError;


import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import proto.client.nano.Common;

public class PayManager implements IPayManager {
    private static final String TAG = "PayManager";

    /**
     * HTTP routes and goCharge dereference this session for the player id and token, so it must
     * not be null.
     */
    private UserSession mMasterSession;
    /**
     * Cached answer from the last getDrawalPass response. It stays false until one arrives.
     */
    private boolean mIsHadExchangePassword = false;

    public PayManager(UserSession userSession) {
        mMasterSession = userSession;
    }


    @Override
    public void getDrawalPass() {
        // The request is a route string with the player id and session token appended as
        // query-style parameters.
        String param = "1035" + "&id=" + mMasterSession.getMasterProfile().getId() + "&key=" + mMasterSession.getToken();
        HttpClient.getInstance().request(param).enqueue(new StringCallback() {
            @Override
            public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
                Logger.info(UserConstant.PASSWORD_TAG, " query take cash password");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getString throws JSONException when the withdrawalPass field is absent.
                    String pass = jsonObject.getString("withdrawalPass");
                    // If the field holds JSON null, Android's getString yields the text "null".
                    // That text and an empty string both count as no password.
                    if (!TextUtils.isEmpty(pass) && !"null".equals(pass)) {
                        Logger.info(UserConstant.PASSWORD_TAG, " have password");
                        mIsHadExchangePassword = true;
                        dispatchEvent(new EventPay.DrawalPassRsp(true, pass));
                    } else {
                        Logger.infoFormat(UserConstant.PASSWORD_TAG, " no password %s", s);
                        mIsHadExchangePassword = false;
                        dispatchEvent(new EventPay.DrawalPassRsp(false, ""));
                    }
                } catch (JSONException e) {
                    // A malformed body or missing field ends up here: no event is posted and
                    // mIsHadExchangePassword keeps its previous value.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void takeCash(final int amount) {
        PushProto.WithdrawDiamandRequest rq = new PushProto.WithdrawDiamandRequest();
        // The amount is in whole units and the request carries hundredths, so 50 becomes 5000.
        // Amounts above 21474836 wrap around in int arithmetic.
        rq.amount = amount * 100;

        new UserProtocol2.WithdrawDiamandProtocol(rq) {
            @Override
            public void onResponse(PushProto.WithdrawDiamandResponse response, boolean complete) {
                super.onResponse(response, complete);
                Logger.info(UserConstant.MONEY_TAG, "take cash success ");
                dispatchEvent(new EventPay.MasterTakeCashRsp(0));
            }

            @Override
            public void onError(NetError error, boolean netSuccess) {
                super.onError(error, netSuccess);
                Logger.infoFormat(UserConstant.MONEY_TAG, "take cash failed %d - %s",error.getErrorCode(), error.getMessage());

                // Failure posts the NetError code unchanged.
                dispatchEvent(new EventPay.MasterTakeCashRsp(error.getErrorCode()));
            }

        }.execute();
    }

    @Override
    public void takeCashInRoom(final int amount) {
        PushProto.RoomWithdrawDiamandRequest rq = new PushProto.RoomWithdrawDiamandRequest();
        // Same hundredths conversion as takeCash: 12 becomes 1200.
        rq.amount = amount * 100;
        new UserProtocol2.RoomWithdrawDiamandProtocol(rq) {
            @Override
            public void onResponse(PushProto.RoomWithdrawDiamandResponse response, boolean complete) {
                super.onResponse(response, complete);
                Logger.info(UserConstant.MONEY_TAG, "take cash in room success ");
                // The room income query runs asynchronously, so RoomTakeCashRsp is posted right
                // away. A fresh RoomInComeInfoRsp follows once that HTTP call returns.
                queryRoomInComeInfo();
                dispatchEvent(new EventPay.RoomTakeCashRsp(0));

            }

            @Override
            public void onError(NetError error, boolean netSuccess) {
                super.onError(error, netSuccess);
                Logger.infoFormat(UserConstant.MONEY_TAG, "take cash in room failed %d - %s ", error.getErrorCode(), error.getMessage());

                dispatchEvent(new EventPay.RoomTakeCashRsp(error.getErrorCode()));
            }
        }.execute();
    }

    @Deprecated
    @Override
    public void ExchangeCOINS(final int goldNum, final int id) {
        // The deprecated int form only converts the id to its decimal string (7 becomes "7") and
        // delegates.
        ExchangeCOINS(goldNum, id + "");
    }

    @Override
    public void ExchangeCOINS(final int goldNum, final String id) {
        Logger.info(TAG, " ExchangeCOINS goldNum=%d");
        PushProto.RoomChangeCoinRequest rq = new PushProto.RoomChangeCoinRequest();
        rq.goldNum = goldNum;
        // The id travels in the request's extra field as an opaque string.
        rq.extra = id;
        new UserProtocol2.RoomChangeCoinProtocol(rq) {
            @Override
            public void onResponse(PushProto.RoomChangeCoinResponse response, boolean complete) {
                super.onResponse(response, complete);
                Logger.info(UserConstant.MONEY_TAG, " room diamond change gold  ");
                dispatchEvent(new EventPay.ExchangeSucceedRsp(true, 0));
            }

            @Override
            public void onError(NetError error, boolean netSuccess) {
                super.onError(error, netSuccess);
                Logger.errorFormat(UserConstant.MONEY_TAG, " room diamond change gold %d - %s ", error.getErrorCode(), error.getMessage());
                dispatchEvent(new EventPay.ExchangeSucceedRsp(false, error.getErrorCode()));
                // A result event is posted first, then a toast. An error code of 0 gets a fixed
                // message asking the user to check the network; any other code shows the server's
                // message.
                if (error.getErrorCode() == 0 ) {
                    dispatchEvent(new EventToast.ToastMsg("兑换失败，请检查网络"));
                }else {
                    dispatchEvent(new EventToast.ToastMsg(error.getMessage()));
                }
            }
        }.execute();
    }

    @Deprecated
    @Override
    public void Giftcertificate(int goldNum, int id) {
        // Same int-to-string delegation as the deprecated ExchangeCOINS.
        Giftcertificate(goldNum, id+"");
    }

    @Override
    public void Giftcertificate(final int goldNum, String extra) {
        PushProto.DiamondChangCoinRequest rq = new PushProto.DiamondChangCoinRequest();
        rq.goldNum = goldNum;
        rq.extra = extra;
        new UserProtocol2.DiamondChangCoinProtocol(rq) {
            @Override
            public void onResponse(PushProto.DiamondChangCoinResponse response, boolean complete) {
                super.onResponse(response, complete);
                Logger.info(UserConstant.MONEY_TAG, " self diamond change gold success ");
                dispatchEvent(new EventPay.ExchangeSucceedRsp(true, 0));
            }

            @Override
            public void onError(NetError error, boolean netSuccess) {
                super.onError(error, netSuccess);
                Logger.infoFormat(UserConstant.MONEY_TAG, " self diamond change gold failed %d - %s ", error.getErrorCode(), error.getMessage());
                dispatchEvent(new EventPay.ExchangeSucceedRsp(false, error.getErrorCode()));
                // Failure handling mirrors ExchangeCOINS: result event first, then a toast chosen
                // by whether the error code is 0.
                if (error.getErrorCode() == 0) {
                    dispatchEvent(new EventToast.ToastMsg("兑换失败，请检查网络"));
                }else {
                    dispatchEvent(new EventToast.ToastMsg(error.getMessage()));
                }
            }
        }.execute();
    }

    @Override
    public void queryRoomInComeInfo() {
        // This route carries only the session token, with no room or player id.
        String router = "1050" + "&key=" + mMasterSession.getToken();

        HttpClient.getInstance().request(router).enqueue(new ByteCallback() {
            @Override
            public void onSuccess(byte[] bytes, okhttp3.Call call, okhttp3.Response response) {
                Logger.info(UserConstant.MONEY_TAG, "query room income callback ");
                try {
                    // The body is parsed as a Common.IntInt protobuf, and a success event is
                    // posted only when parsing returns an object. An invalid body posts a failed
                    // event with a null payload instead.
                    Common.IntInt ms = Common.IntInt.parseFrom(bytes);
                    if (ms != null) {
                        Logger.infoFormat(UserConstant.MONEY_TAG, "query room income success key = %d , value = %d ", ms.key, ms.value);
                        dispatchEvent(new EventPay.RoomInComeInfoRsp(true, ms));
                    }
                } catch (InvalidProtocolBufferNanoException e) {

                    dispatchEvent(new EventPay.RoomInComeInfoRsp(false, null));

                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void queryRoomTakeCashRecord(final int page) {
        // Pages are requested 20 at a time. The page index is sent as given, with no range check.
        String router = "1051" + "&page=" + page + "&pageSize=20" + "&key=" + mMasterSession.getToken();
        Logger.infoFormat(UserConstant.MONEY_TAG, "query room take cash record ");

        HttpClient.getInstance().request(router).enqueue(new ListCallback<BillBean>() {
            @Override
            public void onSuccess(List<BillBean> data, okhttp3.Call call, okhttp3.Response response) {
                Logger.infoFormat(UserConstant.MONEY_TAG, "query room take cash record callback  list.size = %d", data.size());

                // The requested page is echoed into the event so receivers know which page this
                // list fills.
                dispatchEvent(new EventPay.TakeCashRecordRsp(page, data));
            }
        });
    }

    @Override
    public void queryTakeCashRecord(final int page) {


        // Same paging as queryRoomTakeCashRecord but on a different route. Both post
        // TakeCashRecordRsp, so the event alone does not say whether a page holds personal or room
        // records.
        String router = "1031" + "&page=" + page + "&pageSize=20" + "&key=" + mMasterSession.getToken();
        Logger.info(UserConstant.MONEY_TAG, "query self take cash record page " + page);

        HttpClient.getInstance().request(router).enqueue(new ListCallback<BillBean>() {
            @Override
            public void onSuccess(List<BillBean> data, okhttp3.Call call, okhttp3.Response response) {

                Logger.infoFormat(UserConstant.MONEY_TAG, "query self take cash record callback data.size = %d", data.size());

                dispatchEvent(new EventPay.TakeCashRecordRsp(page, data));
            }
        });
    }

    @Override
    public void goCharge(Context context) {
        // Parses the configured charge URL and appends a player parameter. The finished URL is
        // handed out through a setPayChargeUrl event rather than opened here.
        Uri.Builder builder = Uri.parse(AppConfig2.getChargeUrl()).buildUpon();
        // The player value is getId2() when that is positive, else getId(). For example, id2 0 and
        // id 123 yield player=123.
        builder.appendQueryParameter("player", String.valueOf(mMasterSession.getMasterProfile().getId2() > 0 ? mMasterSession.getMasterProfile().getId2() : mMasterSession.getMasterProfile().getId()));
        Logger.infoFormat(UserConstant.MONEY_TAG, " goCharge url = %s ", builder.toString());

        dispatchEvent(new EventPay.setPayChargeUrl(builder.toString()));
    }

    @Override
    public void setPassword(final String password) {
        PushProto.SettingPasswdRequest rq = new PushProto.SettingPasswdRequest();
        rq.password = password;
        new UserProtocol2.SettingPasswdProtocol(rq) {
            @Override
            public void onResponse(PushProto.SettingPasswdResponse response, boolean complete) {
                super.onResponse(response, complete);
                Logger.info(UserConstant.PASSWORD_TAG, "set take cash password success ");
                // On success the password is re-read, so the flag and a DrawalPassRsp come from
                // the server. SettingPasswordPsp(0) is posted before that re-read returns.
                getDrawalPass();
                dispatchEvent(new EventPay.SettingPasswordPsp(0));

            }

            @Override
            public void onError(NetError error, boolean netSuccess) {
                super.onError(error, netSuccess);
                Logger.infoFormat(UserConstant.PASSWORD_TAG, "set take cash password failed  %d - %s ", error.getErrorCode(), error.getMessage());
                // Every failure posts the fixed code 33018, whatever error.getErrorCode() was.
                dispatchEvent(new EventPay.SettingPasswordPsp(33018));
            }
        }.execute();

    }

    @Override
    public void queryStageInCome(final int type) {
        PushProto.GetPlayerGainsRequest rq = new PushProto.GetPlayerGainsRequest();
        // The requested type is echoed into InComeInfoRsp so personal and room results can be told
        // apart.
        rq.type = type;
        new UserProtocol2.GetPlayerGainsProtocol(rq) {
            @Override
            public void onResponse(PushProto.GetPlayerGainsResponse response, boolean complete) {
                super.onResponse(response, complete);
                Logger.infoFormat(UserConstant.PAY_TAG, "queryStageInCome success int type = %d ", type);
                dispatchEvent(new EventPay.InComeInfoRsp(type, response));
            }

            // Failure is only logged and no event is posted. The null check guards against a
            // missing error object.
            @Override
            public void onError(NetError error, RpcTask<?, ?> request) {
                super.onError(error, request);
                String errorMsg = error == null ? " error = null " : error.getMessage();
                Logger.infoFormat(UserConstant.PAY_TAG, "queryStageInCome failed  - %s", errorMsg);
            }
        }.execute();
    }

    @Override
    public void queryTotalInCome(final int type) {
        PushProto.GetTatolGainRequest rq = new PushProto.GetTatolGainRequest();
        rq.type = type;
        new UserProtocol2.GetTatolGainProtocol(rq) {
            @Override
            public void onResponse(PushProto.GetTatolGainResponse response, boolean complete) {
                super.onResponse(response, complete);
                Logger.info(UserConstant.PAY_TAG, "queryTotalInCome success int type = " + type + "  total =  %f " + response.total);
                // Unlike the other results, the raw GetTatolGainResponse is posted with no
                // EventPay wrapper, so the requested type is not part of the event.
                dispatchEvent(response);
            }

            @Override
            public void onError(NetError error, RpcTask<?, ?> request) {
                // As with queryStageInCome, errors are logged only.
                super.onError(error, request);
                String errorMsg = error == null ? " error = null " : error.getMessage();
                Logger.infoFormat(UserConstant.PAY_TAG, "queryStageInCome failed  - %s", errorMsg);
            }
        }.execute();
    }

    @Override
    public boolean isHadedExchangePassword() {
        // Returns the cached flag from the last getDrawalPass answer, not a live check.
        return mIsHadExchangePassword;
    }

    /**
     * Every event in this class leaves through this one call to CoreEventBus.post.
     */
    private void dispatchEvent(Object event) {
        CoreEventBus.post(event);
    }
}
