/*
 * Passes hall broadcast events to the attached FriendListView on the main thread, through EventBus
 * subscriptions, and drops each event while no view is attached. Room-id replies are split by
 * event type: ActivityRoomEvent goes to showCountDown and FragmentRoomEvent to showCountDownJump.
 * This matches the "activity" and "fragment" tags the fragment sends with its lookups. jumpToRoom
 * sends a ClickJump request whose reply is only logged.
 */
package com.vellara.app.hall.friend.broadcast;

import com.vellara.service.protocol.ProtocolMessages;
import com.vellara.serviceapi.hall.bean.GetBroadcastListBean;
import com.vellara.serviceapi.hall.event.broadcast.ActivityRoomEvent;
import com.vellara.serviceapi.hall.event.broadcast.BroadcastListEvent;
import com.vellara.serviceapi.hall.event.broadcast.BroadcastRemovedEvent;
import com.vellara.serviceapi.hall.event.broadcast.FragmentRoomEvent;
import com.vellara.serviceapi.hall.event.broadcast.TopLineClearEvent;
import com.vellara.serviceapi.hall.event.broadcast.TopLineEvent;

import app.proto.ChairMessages;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

public class BroadcastFriendPresenter extends BasePresenter<FriendListView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BroadcastListEvent broadcastListEvent) {
        if (getView() != null) {
            GetBroadcastListBean bean = broadcastListEvent.data;
            getView().showBroadcastList(bean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BroadcastRemovedEvent dataEvent) {
        // An empty id array is skipped, so the view is not redrawn when nothing was removed.
        if (getView() != null && dataEvent.getIds().length > 0) {
            String[] names = dataEvent.getIds();
            // Arrays.asList gives a fixed-size view of the array, which is enough since showNames
            // only calls contains on it.
            List<String> namesList = Arrays.asList(names);
            getView().showNames(namesList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TopLineEvent topLineEvent) {
        if (getView() != null) {
            getView().showTopLine(topLineEvent.getTopLine());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TopLineClearEvent chargeEvent) {
        if (getView() != null) {
            getView().showCharge();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRoomId(ActivityRoomEvent event){
        if(getView()!=null){
            getView().showCountDown(event.getRoomId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRoomId(FragmentRoomEvent event){
        if(getView()!=null){
            getView().showCountDownJump(event.getRoomId());
        }
    }

    //点击跳转进入房间
    public void jumpToRoom(long id, long createTime) {
        // Sends the click report without waiting. Its reply and error code are only logged, and
        // nothing is passed back to the view.
        ChairMessages.ClickJumpReq room = new ChairMessages.ClickJumpReq();
        room.playerId = id;
        room.createTime = createTime;
        new ProtocolMessages.ClickJump(room) {
            @Override
            public void onResponse(ChairMessages.ClickJumpRes jump, boolean fromCache) {
                // The base handler runs before the log line in both callbacks.
                super.onResponse(jump, fromCache);
                LogUtil.i("RoomService_mateLog", "onClickJump success");
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.e("RoomService_mateLog", "onClickJump errorCode =  %d", error.getCode());
            }
        }.execute();
    }
}
