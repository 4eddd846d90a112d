/*
 * Turns EventBus events, delivered on the main thread, into calls on the attached
 * RoomToolBarContract view. Most handlers do nothing when no view is attached. Room-specific
 * pushes are dropped unless their roomId matches the current room. A collect push for the current
 * user shows a toast, updates the cached room info in the room session, tells the view, and then
 * posts CollectionRoomRspEvent for other listeners.
 */
package com.vellara.app.room.home.toolbar;

import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.UserEvent;
import com.dalsarel.DisplayUtil;
import com.vellara.app.room.RoomConstants;
import com.vellara.app.room.common.RoomBaseView;
import com.vellara.app.room.result.RouteHolders;
import com.vellara.skin.R;

import app.proto.ChairMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.EventBus;

public class RoomToolbarPresenter extends RoomBaseView<RoomToolBarContract> {
    @Override
    protected void enterRoomSuccess() {
        // Once entering a room succeeds, the whole toolbar is redrawn.
        if (getView() != null) {
            getView().refreshAll();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingBack(RoomEvent.RoomSettingBack event) {
        if (getView() != null) {
            // Passes on the success flag from the settings result. The newer settings event below
            // always reports success.
            getView().refreshRoomMode(event.isSuccess());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomNewSettingBack(RoomEvent.RoomNewSettingBack event) {
        if (getView() != null) {
            getView().refreshRoomMode(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInviteShare(RouteHolders.RouteGroup event) {
        if (getView() != null) {
            getView().showShareDialog();
        }
    }

    /**
     * 网络状态监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetStatusEvent(RoomEvent.OnNetWorkStatusEvent event) {
        if (getView() != null) {
            // Only the delay value from the network status event reaches the view.
            getView().setNetWorkStatus(event.getDelay());
        }
    }

    /**
     * 关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void followRsp(ImEvent.FocusEvent event) {
        if (getView() != null) {
            if (event.getId() != getRoomId()) {
                return;
            }
        }
    }


    /**
     * 修改房间封面的消息推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRoomImg(ChairMessages.RoomCoverChanged event) {
        // The new cover is written into the session's room base info, not pushed to the view
        // directly.
        if (getView() != null) {
            if (event.roomId != getRoomId()) {
                return;
            }

            ServiceLocator.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().setRoomCover(event.cover);
        }
    }


    /**
     * 收藏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectPush(ChairMessages.BroadcastCollectRoom p) {
        // Logged before the view check, so the push is recorded even when no view is attached.
        LogUtil.info(RoomConstants.ENTER_LOG_TAG, "BroadcastCollectRoom push——》 " + p);
        if (getView() != null) {
            if (p.roomId != getRoomId()) {
                return;
            }

            long playerId = ServiceLocator.getService(IUserService.class)
                    .getUserSession()
                    .getMasterProfile()
                    .getId();

            // Only the current user's own collect action reacts here; a push about another player
            // is ignored.
            if (p.playerId != playerId) {
                return;
            }

            // collectType 1 counts as collected, and any other value counts as uncollected. The
            // same comparison feeds the toast, the cache and the view.
            if (p.collectType == 1) {
                ToastUtil.show(DisplayUtil.getString(R.string.room_collect_success));
            } else {
                ToastUtil.show(DisplayUtil.getString(R.string.room_uncollect_success));
            }

            //更新缓存
            ServiceLocator.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().setCollect(p.collectType == 1);

            getView().onCollectStateChanged(p.collectType == 1);
            // Posted only after the cache and the view are updated, so listeners see the new
            // collect state.
            EventBus.post(new RoomEvent.CollectionRoomRspEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyGoodAccount(UserEvent.setUseGoodAccount event) {
        if (event != null) {
            if (getView() != null) {
                // Passes the event's nice id and player id to the view.
                getView().onRoomUpdated(event.getNiceId(), event.getPlayerId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void broadcastViewerNumEvent(ChairMessages.BroadcastViewerNum p) {
        if (p.roomId != ServiceLocator.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId()) {
            return;
        }
    }
}
