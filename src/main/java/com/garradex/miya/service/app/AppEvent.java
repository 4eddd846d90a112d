/*
 * Groups small payload classes, each carrying one notice, switch change, room list or similar
 * result. Most store what their constructor receives without copying. RoomGiftListChanged is the
 * one that copies its input, and TodayFirstRechargeTipEvent converts int flags to booleans.
 */
package com.garradex.miya.service.app;

import app.proto.ChairMessages;
import app.proto.PushProto;
import app.proto.SystemProto;

import proto.hall.HallBeans;

import java.util.ArrayList;
import java.util.List;

public class AppEvent {
    /**
     * Carries no data; the event type alone is the signal.
     */
    public static class OnOffSuccess {
    }

    public static class OnRealSystemMaintain {
        private boolean mIsFirst;

        public boolean isFirst() {
            return mIsFirst;
        }

        public OnRealSystemMaintain(boolean isFirst) {
            mIsFirst = isFirst;
        }
    }

    public static class OnRoomSelectResult {
        /**
         * The array is kept by reference, so later changes the sender makes to it are visible to
         * receivers.
         */
        public HallBeans.RoomItem[] roomList;
        public int navId;
        public int modId;

        public OnRoomSelectResult(HallBeans.RoomItem[] list, int id, int mid) {
            roomList = list;
            navId = id;
            modId = mid;
        }
    }

    public static class OnSystemUpdateEvent {

        private SystemProto.SysConfUpdate mSysConfUpdate;

        public OnSystemUpdateEvent(SystemProto.SysConfUpdate sysConfUpdate) {
            mSysConfUpdate = sysConfUpdate;
        }

        public SystemProto.SysConfUpdate getSysConfUpdate() {
            return mSysConfUpdate;
        }
    }

    public static class CommonNoticeDialogEvent {
        private SystemProto.Notice notice;

        public SystemProto.Notice getNotice() {
            return notice;
        }

        public CommonNoticeDialogEvent(SystemProto.Notice notice) {
            this.notice = notice;
        }
    }

    public static class DownLoadLevelBean {
        private LevelBean levelBean;

        public DownLoadLevelBean(LevelBean levelBean) {
            this.levelBean = levelBean;
        }

        public LevelBean getLevelBean() {
            return levelBean;
        }
    }

    public static class ClanInfoChangeEvent {
        private long playerId;
        private long clanId;

        public ClanInfoChangeEvent(long playerId, long clanId) {
            this.playerId = playerId;
            this.clanId = clanId;
        }

        public long getClanId() {
            return clanId;
        }

        public long getPlayerId() {
            return playerId;
        }
    }

    public static class RoomGiftListChanged {
        /**
         * Starts empty at construction and is filled once from the caller's list.
         */
        private List<Integer> mGiftIdList = new ArrayList<>();

        /**
         * Copies the ids, so later edits to the caller's list do not reach this event; a null list
         * makes addAll throw NullPointerException.
         */
        public RoomGiftListChanged(List<Integer> giftIdList) {
            mGiftIdList.clear();
            mGiftIdList.addAll(giftIdList);
        }

        /**
         * Returns the internal list itself, so a receiver that edits it changes what every other
         * receiver of the same event instance sees.
         */
        public List<Integer> getRoomGiftIdList() {
            return mGiftIdList;
        }
    }

    public static class OnDialogNoticeEvent {
        private SystemProto.DialogNotice mDialogNotice;

        public SystemProto.DialogNotice getMessage() {
            return mDialogNotice;
        }

        public OnDialogNoticeEvent(SystemProto.DialogNotice msg) {
            mDialogNotice = msg;
        }
    }

    public static class OnNewVersionContentEvent {
        /**
         * Package-private field with a public setter, so the payload can be swapped after
         * construction, unlike most events here.
         */
        PushProto.NewVersionContent newVersionContent;

        public PushProto.NewVersionContent getNewVersionContent() {
            return newVersionContent;
        }

        public void setNewVersionContent(PushProto.NewVersionContent newVersionContent) {
            this.newVersionContent = newVersionContent;
        }

        public OnNewVersionContentEvent(PushProto.NewVersionContent newVersionContent) {
            this.newVersionContent = newVersionContent;
        }
    }

    public static class TodayFirstRechargeTipEvent {
        private boolean mIsTodayFirstRecharge;
        private boolean mIsTodayGetFistRechargeGift;

        /**
         * Any non-zero int becomes true: 1 or 2 give true, and only 0 gives false.
         */
        public TodayFirstRechargeTipEvent(int isTodayFirstRecharge, int isTodayGetFistRechargeGift) {
            mIsTodayFirstRecharge = isTodayFirstRecharge != 0;
            mIsTodayGetFistRechargeGift = isTodayGetFistRechargeGift != 0;
        }

        public boolean isIsTodayFirstRecharge() {
            return mIsTodayFirstRecharge;
        }

        public boolean isIsTodayGetFistRechargeGift() {
            return mIsTodayGetFistRechargeGift;
        }
    }

    public static class CloseSignDialogEvent {

    }

    public static class UpdateTipDialogEvent {

    }

    public static class SysMaintain {
        private SystemProto.MaintainNotice message;

        public SystemProto.MaintainNotice getMessage() {
            return message;
        }

        public SysMaintain(SystemProto.MaintainNotice message) {
            this.message = message;
        }
    }

    public static class DeleteCertificationEvent {

        private boolean mIsFacePhoto;

        public boolean isFacePhoto() {
            return mIsFacePhoto;
        }

        public DeleteCertificationEvent(boolean isFacePhoto) {
            mIsFacePhoto = isFacePhoto;
        }
    }

    public static class JumpInfoEvent {
        private ChairMessages.GetJumpInfoRsp response;

        public JumpInfoEvent(ChairMessages.GetJumpInfoRsp response) {
            this.response = response;
        }

        public ChairMessages.GetJumpInfoRsp getResponse() {
            return response;
        }

        /**
         * The response can be replaced after the event is built.
         */
        public void setResponse(ChairMessages.GetJumpInfoRsp response) {
            this.response = response;
        }
    }

    public static class MediaPlayerEvent {

        public MediaPlayerEvent() {
        }

        /**
         * url stays null when the no-argument constructor is used instead.
         */
        public MediaPlayerEvent(String url) {
            this.url = url;
        }

        public String url;
    }

    public static class OnOffEvent {
        private int type;
        private boolean open;

        /**
         * The no-argument form leaves type at 0 and open at false.
         */
        public OnOffEvent() {

        }

        public OnOffEvent(int type, boolean open) {
            this.type = type;
            this.open = open;
        }

        public int getType() {
            return type;
        }

        public boolean isOpen() {
            return open;
        }
    }
}
