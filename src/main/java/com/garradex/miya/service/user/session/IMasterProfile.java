/*
 * Adds to the user bean the logged-in user's phone numbers and balances; only gold has a setter
 * here.
 */
package com.garradex.miya.service.user.session;

import com.garradex.miya.service.user.IUserBean;

import app.proto.CommonProtos;

/**
 * desc   : 登陆用户的信息
 */
public interface IMasterProfile extends IUserBean {

    //手机号码
    String getPhoneNum();

    void setGold(long num);

    long getGold();
    //rmb充值
    int getCharge();

    long getSilver();

    int getTicket();

    CommonProtos.EffectInfo[] getEffect();

    String getLastPhoneNum();
}
