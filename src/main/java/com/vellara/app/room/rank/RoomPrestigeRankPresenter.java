/*
 * Queries the room's rank lists for a PrestigeRankView, and the answers come back as EventBus
 * events on the main thread. A success is handed to the view and a failure is shown as a toast. An
 * ActivityEmpty event clears the view's ranking, and a status event of type 18 makes the view
 * refresh.
 */
package com.vellara.app.room.rank;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.app.room.common.RoomBaseView;
import com.vellara.app.room.result.ActivityResultHolder;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomPrestigeRankPresenter extends RoomBaseView<PrestigeRankView> {

    @Override
    protected void enterRoomSuccess(){

    }

    public void queryRankList(int rankType,int rankFlag){
        IRoomService roomService = ServiceLocator.get(IRoomService.class);
        // Returns at once; the result arrives later as GetRankSuccess or GetRankFail.
        roomService.getRoomBasicMgr().getRankCtrl().queryRoomRankList(rankType, rankFlag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRankDataSuccess(RoomEvent.GetRankSuccess rankSuccess){
        if(getView() != null){
            getView().onRoomRankRsp(rankSuccess.getResponse());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRankDataFaile(RoomEvent.GetRankFail rankFail){
        // The toast is shown even when no view is attached.
        ToastUtil.show(rankFail.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomRankViewCloseAction(ActivityResultHolder.ActivityEmpty event){
        if(getView() != null){
            getView().onRankClear();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeOnOffStatus(RoomEvent.RoomOnOffStatusEvent event){
        if(getView() != null){
            if(18 == event.getType()){
                getView().refreshList();
            }
        }
    }

}
