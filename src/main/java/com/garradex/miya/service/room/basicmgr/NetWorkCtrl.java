/*
 * Keeps the latest network delay from IntPair events and throttles OnNetWorkStatusEvent posts. The
 * stored delay is re-announced on room entry while positive and reset to 0 on leaving. It also
 * offers a toast and a time-gated yellow chat notice.
 */
package com.garradex.miya.service.room.basicmgr;

import app.proto.ChairMessages;

import com.fenlario.lib.liveapi.LiveModels;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网络状况ctrl
 */
public class NetWorkCtrl extends BaseCtrl {

    private TalkCtrl mTalkCtrl;

    /** 上次调用网络提示的时间 */
    private long mPreTipTime;

    /** 网络延时 */
    private int mCurrentDelay;

    /** 记录网络延时第几次超出预设值 */
    private int mGapCount = 0;

    public NetWorkCtrl(TalkCtrl TalkCtrl) {
        mTalkCtrl = TalkCtrl;
    }

    @Override
    public void onEnterRoom(ChairMessages.EnterRoomRsp response) {
        super.onEnterRoom(response);
        if(mCurrentDelay > 0) {
            CoreEventBus.post(new RoomEvent.OnNetWorkStatusEvent(mCurrentDelay));
        }
    }

    /**
     * 网络监控
     *
     * @param netdela
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkEvent(LiveModels.IntPair netdela) {
        mCurrentDelay = netdela.first();
        Logger.debug(" onNetWorkEvent delay:" + mCurrentDelay);
        // first() is the delay and second() the period. With second() = 3, events 1, 4 and 7 post
        // while the others only count; a period of 1 or less posts every event.
        if(mGapCount < netdela.second() && mGapCount != 0) {
            mGapCount++;
        } else {
            mGapCount = 1;
            CoreEventBus.post(new RoomEvent.OnNetWorkStatusEvent(netdela.first()));
        }
    }


    /**
     * 提示网络不给力
     */
    public void toastNetNotice() {
        ToastUtils.show3("网络不给力");
    }


    /**
     * 距上次调用30到60秒之间时在公屏提示网络问题
     */
    public void addNetNotice() {
        // Shows only when this call is 30 to 60 s after the previous one. mPreTipTime updates on
        // every call, so calls under 30 s apart keep resetting the gap, and the first call shows
        // nothing.
        long nowTime = System.currentTimeMillis();
        if((nowTime - mPreTipTime) >= 30 * 1000&& (nowTime - mPreTipTime) <= 60 *1000) {
            mTalkCtrl.addYellowNoticeChat("网络延迟极高，建议改善网络环境");
        }
        mPreTipTime = nowTime;
    }

    @Override
    public void onLeaveRoom() {
        super.onLeaveRoom();
        mCurrentDelay = 0;
    }

}
