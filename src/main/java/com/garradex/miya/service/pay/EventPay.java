/*
 * Groups the result objects that PayManager posts on the event bus when a pay request finishes.
 * Each nested class wraps the outcome of one kind of call, using some mix of a success flag, a
 * result or error code, and a payload. Payloads include income data, a bill page, a charge URL or
 * account beans. All fields are set only in constructors and exposed through getters. Where
 * PayManager builds a code-carrying result, it puts 0 on success and a failure code otherwise.
 */
package com.garradex.miya.service.pay;

import app.proto.PushProto;

import com.garradex.miya.service.user.bean.AlipayBean;
import com.garradex.miya.service.user.bean.BillBean;
import com.garradex.miya.service.user.bean.LabotBean;
import com.dalvenix.core.util.DontProguardClass;

import java.util.List;

import proto.client.nano.Common;

@DontProguardClass
public class EventPay {

    /**
     * The type defaults to IPayManager.TYPE_SELF_INCOME (1), but the constructor always overwrites
     * it. queryStageInCome echoes the requested type here, so results for type 1 and type 2 can be
     * told apart.
     */
    public static class InComeInfoRsp {
        private int type = IPayManager.TYPE_SELF_INCOME;
        private PushProto.GetPlayerGainsResponse response;

        public InComeInfoRsp(int type, PushProto.GetPlayerGainsResponse response) {
            this.type = type;
            this.response = response;
        }

        public int getType() {
            return type;
        }

        public PushProto.GetPlayerGainsResponse getResponse() {
            return response;
        }
    }

    /**
     * Holds the charge page URL built by PayManager.goCharge, with the player query parameter
     * already appended.
     */
    public static class setPayChargeUrl {
        private String chargeUrl;

        public setPayChargeUrl(String chargeUrl) {
            this.chargeUrl = chargeUrl;
        }

        public String getChargeUrl() {
            return chargeUrl;
        }
    }

    /**
     * Result of setting the withdrawal password: 0 on success. PayManager sends 33018 on any
     * failure.
     */
    public static class SettingPasswordPsp {
        private int resValue;

        public SettingPasswordPsp(int res) {
            resValue = res;
        }

        public int getResValue() {
            return resValue;
        }
    }

    public static class CheckCertificationStateRsp {
        private int state;

        public CheckCertificationStateRsp(int state) {
            this.state = state;
        }
    }

    /**
     * Personal withdrawal result: 0 when the request succeeded, otherwise the NetError code passed
     * through unchanged.
     */
    public static class MasterTakeCashRsp {
        private int resValue;

        public MasterTakeCashRsp(int res) {
            resValue = res;
        }

        public int getResValue() {
            return resValue;
        }
    }

    /**
     * One page of withdrawal records, requested 20 at a time. The page number is echoed from the
     * request so a receiver knows which page the list fills.
     */
    public static class TakeCashRecordRsp {
        private int page;
        private List<BillBean> billBeanList;

        public TakeCashRecordRsp(int page, List<BillBean> billBeanList) {
            this.page = page;
            this.billBeanList = billBeanList;
        }

        public int getPage() {
            return page;
        }

        public List<BillBean> getBillBeanList() {
            return billBeanList;
        }
    }

    /**
     * Room withdrawal result: 0 on success, else the NetError code. On success PayManager also
     * starts a fresh room income query.
     */
    public static class RoomTakeCashRsp {
        private int resCode;

        public RoomTakeCashRsp(int res) {
            resCode = res;
        }

        public int getResCode() {
            return resCode;
        }
    }

    public static class ShowExchangeCoinEvent {
        private boolean mIsSuccess;
        private String mMsg;

        public ShowExchangeCoinEvent(boolean isSuccess, String msg) {
            mIsSuccess = isSuccess;
            mMsg = msg;
        }

        public boolean isSuccess() {
            return mIsSuccess;
        }

        public String getMsg() {
            return mMsg;
        }
    }

    /**
     * On a parse failure PayManager sends isSucceed false with a null ms. Check isSucceed before
     * reading the key and value of ms.
     */
    public static class RoomInComeInfoRsp {
        private boolean isSucceed = false;
        private Common.IntInt ms;

        public RoomInComeInfoRsp(boolean isSucceed, Common.IntInt ms) {
            this.isSucceed = isSucceed;
            this.ms = ms;
        }

        public boolean isSucceed() {
            return isSucceed;
        }

        public Common.IntInt getMs() {
            return ms;
        }
    }

    /**
     * Shared by both exchange calls, Giftcertificate and ExchangeCOINS. They send (true, 0) on
     * success and (false, error code) on failure.
     */
    public static class ExchangeSucceedRsp {
        private boolean isSuccess;
        private int resValue;

        public ExchangeSucceedRsp(boolean isSuccess, int resValue) {
            this.isSuccess = isSuccess;
            this.resValue = resValue;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public int getResValue() {
            return resValue;
        }
    }

    /**
     * hasPwd is true only when the server returned a non-empty value other than the text "null".
     * Otherwise withdrawalPass is the empty string.
     */
    public static class DrawalPassRsp {
        private boolean hasPwd;
        private String withdrawalPass;

        public DrawalPassRsp(boolean hasPwd, String withdrawalPass) {
            this.hasPwd = hasPwd;
            this.withdrawalPass = withdrawalPass;
        }

        public boolean isHasPwd() {
            return hasPwd;
        }

        public String getWithdrawalPass() {
            return withdrawalPass;
        }
    }

    /**
     * The one-argument constructor leaves mIsSucceed at false, so it describes a failure that
     * carries only the value.
     */
    public static class BindCardRsp {
        private boolean mIsSucceed = false;
        private int value;

        public BindCardRsp(int value) {
            this.value = value;
        }

        public BindCardRsp(boolean suc, int value) {
            mIsSucceed = suc;
            this.value = value;
        }

        public boolean isSucceed() {
            return mIsSucceed;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * As with BindCardRsp, the value-only constructor leaves isSucceed at its false default.
     */
    public static class BindAlipayAccoutRsp {
        private int value;
        private boolean isSucceed;

        public BindAlipayAccoutRsp(boolean isSucceed, int value) {
            this.isSucceed = isSucceed;
            this.value = value;
        }

        public BindAlipayAccoutRsp(int value) {
            this.value = value;
        }

        public boolean isSucceed() {
            return isSucceed;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Alipay account result holding a success flag, a type and the bean. isSucceed starts false.
     */
    public static class AlipayInfoRsp {

        private boolean isSucceed = false;
        private int type;
        private AlipayBean bean;


        public AlipayInfoRsp(boolean isSucceed, int type, AlipayBean bean) {
            this.isSucceed = isSucceed;
            this.type = type;
            this.bean = bean;
        }

        public boolean isSucceed() {
            return isSucceed;
        }

        public int getType() {
            return type;
        }

        public AlipayBean getBean() {
            return bean;
        }
    }



    /**
     * Pairs a success flag with a LabotBean payload. isSucceed starts false.
     */
    public static class LaborRsp {

        private boolean isSucceed = false;
        private LabotBean bean;

        public LaborRsp(boolean isSucceed, LabotBean bean) {
            this.isSucceed = isSucceed;
            this.bean = bean;
        }

        public boolean isSucceed() {
            return isSucceed;
        }

        public LabotBean getBean() {
            return bean;
        }
    }
}
