/*
 * Groups the payload classes that activity code posts on the event bus. Each class carries the
 * data of one query reply or push, as plain containers without logic. Request-reply events are
 * dispatched by ActivityService's query callbacks. The two On-prefixed events come from pushes and
 * are posted only while a room is entered.
 */
package com.garradex.miya.service.activity;

import app.proto.ActivityPushes;
import app.proto.EntranceProto;
import app.proto.Messages;

import java.util.List;

/**
 * 玩法活动相关
 */
public class IActivityEvent {


    /** 日常任务更新成功 */
    public static class DailyTaskUpdateSuccessEvent {

    }

    /** 日常任务更新 */
    public static class UpdateDailyTaskCenterEvent {

    }

    /** 关闭日常任务 */
    public static class DailyTaskCloseEvent {

    }

    /** 活动配置更新事件 */
    public static class ActivityConfigEvent{
        /**
         * The list is stored by reference; no copy is made.
         */
        private List<ActivityPushes.ActivityConfig> mActivityConfigList;

        public ActivityConfigEvent(List<ActivityPushes.ActivityConfig> activityConfigList){
            mActivityConfigList = activityConfigList;
        }

        public List<ActivityPushes.ActivityConfig> getActivityConfigList() {
            return mActivityConfigList;
        }
    }

    /** 入口配置更新事件 */
    public static class EntranceConfigEvent{
        private List<EntranceProto.Entrance> mEntranceConfigList;

        /**
         * ActivityService passes its live entrance list. A later refresh swaps in a new list and
         * leaves this one alone, but a logout clears it in place.
         */
        public EntranceConfigEvent(List<EntranceProto.Entrance> entranceConfigList){
            mEntranceConfigList = entranceConfigList;
        }

        public List<EntranceProto.Entrance> getEntranceConfigList() {
            return mEntranceConfigList;
        }
    }

    /** 活动对应room信息更新事件 */
    public static class ActivityRoomSubEvent{
        private Messages.Span mRoomSubInfo;

        public ActivityRoomSubEvent(Messages.Span roomSubInfo){
            mRoomSubInfo = roomSubInfo;
        }

        public Messages.Span getRoomSubInfo() {
            return mRoomSubInfo;
        }
    }

    /** 活动入口Rank更新事件 */
    public static class EntranceRankUpdateEvent{
        /**
         * Carries no data. Subscribers read the updated span through getEntranceRankByActivityId.
         */
        public EntranceRankUpdateEvent(){}
    }

    /** 活动进度 */
    public static class PlayerActivityProgressEvent{
        private final Messages.Progress mProgress;

        public PlayerActivityProgressEvent(Messages.Progress progress){
            mProgress = progress;
        }

        public Messages.Progress getProgress() {
            return mProgress;
        }
    }


    /** 弹幕 */
    public static class ActivityInfoEvent {

        /**
         * The key and modules echo the arguments of getActivityInfo, so a reply can be matched to
         * its request.
         */
        private Messages.Batch getActivityInfoRes;
        private String key;
        private int modules;

        public ActivityInfoEvent(Messages.Batch getActivityInfoRes, String key, int modules) {
            this.getActivityInfoRes = getActivityInfoRes;
            this.key = key;
            this.modules = modules;
        }

        public Messages.Batch getGetActivityInfoRes() {
            return getActivityInfoRes;
        }

        public String getKey() {
            return key;
        }

        public int getModules() {
            return modules;
        }

    }

    /** 异步更新成员投票个数 */
    public static class OnSelfVoteNumChangeEvent {

        /**
         * Public and mutable; ActivityService fills it from a push Session's result field.
         */
        public long voteNum;

        public OnSelfVoteNumChangeEvent(long voteNum) {
            this.voteNum = voteNum;
        }
    }

    /** 异步更新房间投票信息 */
    public static class OnActivityRoomVoteInfoEvent {

        /**
         * Built from push 202103 and posted only while a room is entered.
         */
        public Messages.Session activityRoomVoteInfoRes;

        public OnActivityRoomVoteInfoEvent(Messages.Session activityRoomVoteInfoRes) {
            this.activityRoomVoteInfoRes = activityRoomVoteInfoRes;
        }
    }

    /** 房间内投票信息 */
    public static class GetActivityRoomVoteInfoEvent {

        /**
         * Reply to an explicit getActivityRoomVoteInfo request, as opposed to the push-driven
         * OnActivityRoomVoteInfoEvent.
         */
        private Messages.Event activityRoomVoteInfoRes;

        public GetActivityRoomVoteInfoEvent(Messages.Event activityRoomVoteInfoRes) {
            this.activityRoomVoteInfoRes = activityRoomVoteInfoRes;
        }

        public Messages.Event getActivityRoomVoteInfoRes() {
            return activityRoomVoteInfoRes;
        }
    }

    /** 家族排行数据整理事件 */
    public static class GetClanSortUpdateEvent {

        /**
         * When built by ActivityService, this list is a fixed-size view backed by the response's
         * records array.
         */
        private List<Messages.ActRankInfo> actRankInfos;
        private long selfRank;

        public GetClanSortUpdateEvent(List<Messages.ActRankInfo> actRankInfos, long selfRank) {
            this.actRankInfos = actRankInfos;
            this.selfRank = selfRank;
        }

        public List<Messages.ActRankInfo> getActRankInfos() {
            return actRankInfos;
        }

        public long getSelfRank() {
            return selfRank;
        }
    }

    /** 投票成功 */
    public static class NewVoteEvent {

        /**
         * Carries no data and signals only a successful vote. A failed vote produces a toast
         * instead of an event.
         */
        public NewVoteEvent() {

        }

    }

}
