/*
 * Defines the intimate-friend operations. The getters return cached friends, relations and slot
 * counts directly. Most other methods are void: they start an action or a server query, and the
 * call itself returns no result.
 */
package com.garradex.miya.service.intimate;

import app.proto.GoodsProto;

import java.util.List;

/**
 * 亲密度模块服务类接口
 */
public interface IIntimateService {

    /**
     * 校验等级和进入选项页, 判断是否有空的位置。
     */
    void tryGotoIntimateShop();

    /**
     * 获取亲密好友列表
     */
    List<GoodsProto.IntimateFriend> getIntiFriendList();

    /**
     * Takes no arguments, so any cost or slot choice is left to the implementation.
     */
    void addIntimateSlot();

    /**
     * 点击查看亲密度详情
     */
    void clickIntimateDetail();

    void loadChangeIntimateTitle();

    /**
     * Identifies the change by both friend id and intimate relation id and takes the new title,
     * while the no-argument changeIntimateTitle carries none of this.
     */
    void intimateTitleChange(long friendId, long intimateId, String title);

    void changeIntimateTitle();

    /**
     * 解除亲密
     */
    void dismissIntimate(long friendId, int pos);

    /**
     * 获取亲密度关系
     */
    GoodsProto.IntimateFriend getIntimateFriend(long friendId);


    /**
     * Looks up a relation by an int type, unlike getIntimateFriend, which looks up by friend id.
     */
    GoodsProto.Intimate getIntimateByType(int type);

    /**
     * 空亲密度位置数量
     */
    int getIntimateFriendEmptySlot();

    int getIntimateFriendSlot();

    /**
     * 密友申请
     */
    void applyIntimate(long playerId, int type);

    /**
     * 回复密友申请
     */
    void replyApplyIntimate(long playerId, boolean agree, int type);

    /**
     * 密友申请结果记录
     * 申请/接受申请的信息
     */
    void getIntimateApplyLog(int page, int pageSize);

    /**
     * 密友撤销解除功能
     */
    void revokeIntimate(int type);

    /**
     * 持有者查询亲密度关系
     */
    void queryIntimates(long playerId);

    /**
     * 一起留过的足迹
     */
    void getTogetherTrack(long fid, long mid);

    /**
     * 获取密友配置
     */
    void getIntimateConfig();

    /**
     * 亲密度互动日志
     */
    void getIntimateRecord(int page);
}
