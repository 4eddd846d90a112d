package com.garradex.miya.service.flutter;

/**
 * Flutter模块对外服务接口
 */
public interface IFlutterService {

    /**
     * 跳转到某个用户的个人资料页
     *
     * @param userId 用户ID
     */
    void toUserHomePage(long userId);

    /**
     * 跳转到用户个人资料页
     *
     * @param myId   当前登录的用户ID
     * @param userId 想要查看个人资料用户的ID
     */
    void toUserHomePage(long myId, long userId);

}
