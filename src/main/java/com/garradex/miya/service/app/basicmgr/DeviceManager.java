/*
 * Supplies a cached device id and works out the SIM carrier. init loads the id from DeviceInfo.
 * initPhone then copies telephony details into the AppSession's DeviceBean and calls getPhoneType,
 * which classifies the carrier from that bean, first by operator name and then by IMSI prefix. The
 * result is stored in mCurrentType, which getCurrentPhoneType returns without recomputing.
 */
package com.garradex.miya.service.app.basicmgr;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.garradex.miya.service.app.AppSession;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.app.bean.DeviceBean;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.DeviceInfo;

public class DeviceManager implements IDeviceManager {

    public static final int READ_PHONE_STATE_MODEL = 0;
    private String TAG = "DeviceManager";

    private DeviceBean mDeviceBean;

    /**
     * Starts as NULL and is only ever assigned a carrier, so once a carrier is found later
     * detection never resets it.
     */
    private PhoneType mCurrentType = PhoneType.NULL;

    private String mDeviceId = "";

    private AppSession mAppSession;

    public DeviceManager(AppSession appSession) {
        this.mAppSession = appSession;
    }

    @Override
    public String getDeviceId() {
        // Loads the id lazily when it is empty, so callers get one even before init; if DeviceInfo
        // returns empty, every call tries again.
        if (TextUtils.isEmpty(mDeviceId)) {
            initDeviceId();
        }
        return mDeviceId;
    }

    @Override
    public PhoneType getCurrentPhoneType() {
        return mCurrentType;
    }


    private void initDeviceId() {
        mDeviceId = DeviceInfo.getDeviceId(BaseApp.getApplication());
        Logger.info(TAG, "initDeviceId save mDeviceId = " + mDeviceId);


    }

    @Override
    public void initPhone() {
        Logger.info(TAG, "start initPhone . ");
        try {
            TelephonyManager telephonyManager = (TelephonyManager) BaseApp.getContext().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // Fills the bean only while its operator name is empty, so a session that is
                // already filled is not overwritten.
                if (TextUtils.isEmpty(mAppSession.getDeviceInfo().getSimOperatorName())) {
                    mAppSession.getDeviceInfo().setDeviceId(getDeviceId());
                    mAppSession.getDeviceInfo().setSimCountryIso(telephonyManager.getSimCountryIso());
                    mAppSession.getDeviceInfo().setPhoneNum(telephonyManager.getLine1Number());
                    mAppSession.getDeviceInfo().setSimOperatorName(telephonyManager.getSimOperatorName());
                    mAppSession.getDeviceInfo().setSubscriberId(telephonyManager.getSubscriberId());
                }
            }
            Logger.debug(TAG, " device info = %s .", mAppSession.getDeviceInfo().toString());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info(TAG, "initDeviceId failed lost promission");
        }
        getPhoneType();
    }


    public PhoneType getPhoneType() {
        // Reads the bean through the service locator, not through mAppSession; only its subscriber
        // id and operator name are used.
        mDeviceBean = ServiceLocator2.getService(IAppService.class).getAppSession().getDeviceInfo();
        if (mDeviceBean != null) {
            String imsi = mDeviceBean.getSubscriberId();
            String operatorName = mDeviceBean.getSimOperatorName();

            // Operator name takes priority: a name containing 中国联通 gives CUCC even if the IMSI
            // starts with 46000.
            if (!TextUtils.isEmpty(operatorName)) {
                if (operatorName.contains("CMCC") || operatorName.contains("中国移动")) {
                    mCurrentType = PhoneType.CMCC;
                } else if (operatorName.contains("CUCC") || operatorName.contains("中国联通")) {
                    mCurrentType = PhoneType.CUCC;
                } else if (operatorName.contains("CTCC") || operatorName.contains("中国电信")) {
                    mCurrentType = PhoneType.CTCC;
                }
            }

            if (!TextUtils.isEmpty(imsi)) {
                // The IMSI is checked only when the name gave no match; for example 46011… gives
                // CTCC, and an unlisted prefix leaves NULL.
                if (mCurrentType == PhoneType.NULL) {
                    // IMSI号前面3位460是国家，后面2位区分运营商
                    if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007") || imsi.startsWith("46004")) {

                        mCurrentType = PhoneType.CMCC;
                    } else if (imsi.startsWith("46001")) {
                        mCurrentType = PhoneType.CUCC;
                    } else if (imsi.startsWith("46003") || imsi.startsWith("46005") || imsi.startsWith("46011")) {

                        mCurrentType = PhoneType.CTCC;
                    }

                }
            }
        }
        return mCurrentType;

    }

    @Override
    public void init(Activity activity) {
        // The id is loaded first because initPhone copies it into the bean.
        initDeviceId();
        initPhone();
    }
}
