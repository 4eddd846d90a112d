/*
 * Turns two kinds of system push into local chat lines: onSystemWeekStarPreNotice picks the
 * message type by command id, and addWeekNotice builds a type 14 TalkMessage and hands it to the
 * TalkCtrl given at construction.
 */
package com.garradex.miya.service.room.basicmgr;

import com.garradex.miya.service.room.RoomPush;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.dalvenix.core.log.Logger;

import app.proto.SystemProto;

import org.greenrobot.eventbus.Subscribe;

public class SystemNoticeCtrl extends BaseCtrl {
    private TalkCtrl mTalkCtrl;

    public SystemNoticeCtrl(TalkCtrl talkCtrl) {
        mTalkCtrl = talkCtrl;
    }

    @Subscribe
    public void onSystemWeekStarPreNotice(RoomPush.WrapPush event) {
        // Pushes with any other command id are ignored; the cast relies on the payload type
        // matching the id.
        if (event.getCmdId() == 101012) {
            SystemProto.SystemLogPush message = (SystemProto.SystemLogPush) event.getMessageNano();
            Logger.logFormat("RoomService_ChairCtrlTag_systemLog", "onSystemWeekStarPreNotice  : %s", message.content);
            // Both branches post with freeFlag 0 and the local player's own id as sender.
            addWeekNotice(message.content, 0, mRoomSession.getMasterInfo().getMyId());
        } else if (event.getCmdId() == 101010) {
            SystemProto.WeekStarPush message = (SystemProto.WeekStarPush) event.getMessageNano();
            Logger.logFormat("RoomService_ChairCtrlTag_systemLog", "weekStar  : %s", message.content);
            addWeekNotice(message.content, 0, mRoomSession.getMasterInfo().getMyId());
        }
    }

    public void addWeekNotice(String text, int freeFlag, long playerId) {
        // Outside a room the notice is dropped, not queued for later.
        if (mRoomSession.isEnterRoom()) {
            TalkMessage message = new TalkMessage(playerId);
            message.setContent(text);
            TalkBean bean = new TalkBean();
            bean.setFreeFlag(freeFlag);
            message.setData(bean);
            message.setType(14);
            mTalkCtrl.addToLocalChat(message);
        }
    }
}
