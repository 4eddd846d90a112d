/*
 * Extends UserBean with the logged-in user's phone number and balances. Gold, silver, ticket and
 * charge live only in fields. The phone number also goes through SharedData, and its getters read
 * the stored values rather than the field.
 */
package com.garradex.miya.service.user.session;

import android.text.TextUtils;

import com.garradex.miya.service.user.bean.UserBean;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.util.DontProguardClass;

import app.proto.CommonProtos;

/**
 * desc   : 主登录用户个人信息
 */
@DontProguardClass
public class MasterProfile extends UserBean implements IMasterProfile {

    //手机号码
    private String mPhoneNum;
    //金币数量
    private long mGold;

    private long mSilver;

    private int mTicket;
    //人民币充值数量
    private int mCharge;

    /**
     * An empty number still overwrites phone but skips lastphone: after setting a number and then
     * an empty one, getPhoneNum returns an empty string while getLastPhoneNum still returns the
     * earlier number.
     */
    public void setPhoneNum(String phoneNum) {
        this.mPhoneNum = phoneNum;
        SharedData.getInstance().putString("phone", mPhoneNum);
        if (!TextUtils.isEmpty(phoneNum)){
            SharedData.getInstance().putString("lastphone", mPhoneNum);
        }
    }

    @Override
    public long getGold() {
        return mGold;
    }

    @Override
    public void setGold(long gold) {
        mGold = gold;
    }

    @Override
    public long getSilver() {
        return mSilver;
    }

    public void setSilver(long silver) {
        mSilver = silver;
    }

    @Override
    public int getTicket() {
        return mTicket;
    }

    public void setTicket(int ticket) {
        mTicket = ticket;
    }

    @Override
    public int getCharge() {
        return mCharge;
    }

    @Override
    public CommonProtos.EffectInfo[] getEffect() {
        return mEffects;
    }

    public void setCharge(int charge) {
        mCharge = charge;
    }

    @Override
    public String getPhoneNum() {
        // Returns an empty string when nothing has been stored.
        return SharedData.getInstance().getString("phone","");
    }

    @Override
    public String getLastPhoneNum() {
        return SharedData.getInstance().getString("lastphone","");
    }
}
