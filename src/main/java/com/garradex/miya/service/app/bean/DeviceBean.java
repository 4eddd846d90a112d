/*
 * Carries one device's identifiers and SIM details as five string fields, each with a getter and a
 * setter; no value is checked or derived, so an unset field reads as null.
 */
package com.garradex.miya.service.app.bean;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class DeviceBean {
    private String deviceId;
    private String SubscriberId;    //唯一编号
    private String mSimOperatorName;  //sim卡运营商名称
    private String SimCountryIso;
    private String phoneNum;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }


    /**
     * The field name starts with a capital letter, so plain SubscriberId names the field and
     * subscriberId names the parameter, and no this. is needed to tell them apart.
     */
    public void setSubscriberId(String subscriberId) {
        SubscriberId = subscriberId;
    }

    public String getSubscriberId() {
        return SubscriberId;
    }

    public void setSimCountryIso(String simCountryIso) {
        SimCountryIso = simCountryIso;
    }

    public String getSimCountryIso() {
        return SimCountryIso;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }


    /**
     * Prints all five fields in declaration order, each in single quotes; a null field shows as
     * 'null', because string concatenation turns null into that text.
     */
    @Override
    public String toString() {
        return "DeviceBean{" +
                "deviceId='" + deviceId + '\'' +
                ", SubscriberId='" + SubscriberId + '\'' +
                ", mSimOperatorName='" + mSimOperatorName + '\'' +
                ", SimCountryIso='" + SimCountryIso + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                '}';
    }

    public String getSimOperatorName() {
        return mSimOperatorName;
    }

    public void setSimOperatorName(String mSimOperatorName) {
        this.mSimOperatorName = mSimOperatorName;
    }
}
