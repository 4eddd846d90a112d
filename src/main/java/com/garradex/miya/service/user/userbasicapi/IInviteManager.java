/*
 * Contract for fetching invite information and paged invite logs.
 */
package com.garradex.miya.service.user.userbasicapi;

public interface IInviteManager{

    /**
     * 获取邀请信息
     */
    void getInviteData();

    /**
     * 获取邀请记录
     */
    void getInviteLogList(int page,int pageSize);
}
