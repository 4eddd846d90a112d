/*
 * Declares what the logged-in session exposes: the login response, profile, token, flag and
 * play-with views, login type, the id account record and a cache of matched players.
 * getMyDecorationData returns void, so it can only start work and never hands data back. Some
 * members, such as the first-recharge and change-device flags, are a getter paired with a matching
 * setter.
 */
package com.garradex.miya.service.user.session;

import com.garradex.miya.service.user.IUserBean;

import app.proto.PushProto;

import java.util.List;

/**
 * desc   : 用户session
 */
public interface IUserSession {

    /**
     * 用户消息回执的登录信息
     */
    PushProto.GetPlayerResponse getPlayerInfo();


    /**
     * 获取登陆用户的信息
     */
    IMasterProfile getMasterProfile();

    /**
     * 判断是否为新用户
     */
    boolean isNewPlayer();

    /**
     * 登录，Cookie中使用的用户token
     */
    String getToken();

    /**
     * 获取用户的Flag信息
     */
    IFlagInfo getFlagInfo();

    /**
     * 获取用户的playWith信息
     */
    IPlayWithInfo getPlayWithInfo();

    /**
     * 获取用户装扮数据
     */
    void getMyDecorationData(long playerId);

    /**
     * 获取玩家的相关信息
     */
    IUserBean getUserBean(long playerId);


    //是否显示过首充礼物了
    boolean isShowFirstRechargeGift();

    //展示过
    void setShowFirstRechargeGift(boolean isShow);

    /**
     * 获取登录类型
     */
    int getLoginType();

    IdAccountInfo getIdAccountSession();

    boolean isMatchUser(long playerId);


    /**
     * 更新魅匹成功数据
     */
    void updateMatchUserCache(List<Long> resList);

    /**
     * 是否需要在设置-修改密码弹出更改设备弹框
     */
    boolean isNeedShowChangeDevicePop();

    void setNeedShowChangeDevicePop(boolean needShow);

}
