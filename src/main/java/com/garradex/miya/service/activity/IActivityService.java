package com.garradex.miya.service.activity;

import app.proto.EntranceProto;
import app.proto.Messages;

import java.util.List;

/**
 *  玩法活动相关
 */
public interface IActivityService {

    /** 日常任务数据管理类 */
    public IDailyTaskDataManager getDailyTaskDataManager();

    /** 查询入口配置 */
    public void queryActivityInfoConfig();

    /** 查询活动关联房间信息 */
    public void queryActivityRoomInfo(int activityId);

    /** 查询个人活动进度 */
    public void queryPlayerActivityProgress(long uid, int activityId, int subActivityId);

    /** 获取入口列表 */
    public List<EntranceProto.Entrance> getEntranceList();

    /**
     * 获取某项活动Rank
     *
     * @return Messages.Span
     */
    public Messages.Span getEntranceRankByActivityId(int id);

    /**
     * 家族排行数据
     */
    public void getClanSortData();

    /**
     * 房间内投票信息
     */
    public void getActivityRoomVoteInfo(long channelId);

    /**
     * c2s 报名
     */
    public void actVote(long id, int num);

    /** 弹幕 */
    public void getActivityInfo(final String key, final int modules);
}
