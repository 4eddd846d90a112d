/*
 * Keeps the login type, login id, phone number, password and known login accounts for the session
 * in memory. Only setLoginType also writes its value to SharedData, under pre_login_type.
 */
package com.garradex.miya.service.user.session;

import com.garradex.miya.service.user.bean.AccountBean;
import com.dalsarel.data.SharedData;

import java.util.ArrayList;
import java.util.List;

public class IdAccountInfo {

    //登录类型
    private int mLoginType;

    //登录ID
    private String mLoginId;

    //手机号
    private String mPhoneNumber;

    private String mPsw;

    /**
     * Package-private and never replaced, so getLoginAccounts hands out the live list.
     */
    List<AccountBean> loginAccounts = new ArrayList<>();

    public List<AccountBean> getLoginAccounts() {
        return loginAccounts;
    }

    public int getLoginType() {
        return mLoginType;
    }

    public void setLoginType(int mLoginType) {
        this.mLoginType = mLoginType;
        SharedData.getInstance().putInt("pre_login_type",mLoginType);
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String mPhoneNumber) {
        this.mPhoneNumber = mPhoneNumber;
    }

    public String getPsw() {
        return mPsw;
    }

    public void setPsw(String mPsw) {
        this.mPsw = mPsw;
    }

    public String getLoginId() {
        return mLoginId;
    }

    public void setLoginId(String mLoginId) {
        this.mLoginId = mLoginId;
    }

    /**
     * Resets id and phone to empty and type to -1 without touching SharedData, the password or the
     * account list, so pre_login_type keeps the last type that was set.
     */
    public void reset() {
        mLoginId = "";
        mPhoneNumber = "";
        mLoginType = -1;
    }


}
