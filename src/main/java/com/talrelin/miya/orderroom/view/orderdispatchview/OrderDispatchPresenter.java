/*
 * Keeps the dispatch panel in step with room events. EventBus handlers run on the main thread and
 * act only while the room pattern is 80 and a view is attached. Each handler recomputes
 * canDispatch, which requires the current user on chair position 0 as admin or room owner, and
 * feeds the result to the view's visibility setters. Timer events with a non-negative time start
 * the countdown, and a negative time resets the panel. changeChair and getDispatchPlayer go
 * straight to the room service through the ServiceLocator.
 */
package com.talrelin.miya.orderroom.view.orderdispatchview;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.user.bean.UserBean;
import com.vellara.app.order.model.OrderModels;
import com.vellara.app.room.common.RoomBaseView;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;

import app.proto.ChairMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class OrderDispatchPresenter extends RoomBaseView<OrderDispatchMvpView> {
    private final String tag = "OrderDispatchPresenter";

    /**
     * Example: an admin seated at position 3 gets false, and a room owner at position 0 gets true.
     */
    public final boolean canDispatch() {
        int position = this.findChairPositionByPlayerId(this.getMyUserId());
        boolean isAdmin = this.isMeAdmin();
        boolean isAdminHost = isAdmin || this.isMeRoomOwner();
        LogUtil.debug(this.tag, "isAdminHost position= %d ,isAdmin = %b", new Object[]{Integer.valueOf(position), (Object)isAdminHost});
        return position == 0 && isAdminHost;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void chairPlayerChangeEvent(RoomEvent.ChairPlayerChange playerChange) {
        LogUtil.debug(this.tag, "chairPlayerChangeEvent -- rightEntry chairId:%d", new Object[]{playerChange.getChairId()});
        // The pattern and view checks happen once, and the same canDispatch result drives both
        // setters, so the two visibilities always agree.
        if (this.getView() != null && this.getRoomPattern() == 80) {
            boolean isAdminHost = this.canDispatch();
            OrderDispatchMvpView orderDispatchMvpView = this.getView();
            orderDispatchMvpView.setClearPlayersVisibility(isAdminHost);
            orderDispatchMvpView = this.getView();
            orderDispatchMvpView.setDispatchViewVisibility(isAdminHost);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void chairMoveChangeEvent(RoomEvent.ChairMoveChange change) {
        if (this.getRoomPattern() == 80) {
            boolean isChange = this.canDispatch();
            OrderDispatchMvpView dispatchMvpView = this.getView();
            // The view is fetched and null-checked again before each setter, so a view that is
            // detached between calls is skipped rather than dereferenced.
            if (dispatchMvpView != null) {
                dispatchMvpView.setClearPlayersVisibility(isChange);
            }
            dispatchMvpView = this.getView();
            if (dispatchMvpView != null) {
                dispatchMvpView.setDispatchViewVisibility(isChange);
            }
        }
    }

    public final void changeChair() {
        // Fires the chair-change request through the room basic manager; this method updates no
        // view state itself.
        Object object = ServiceLocator.get(IRoomService.class);
        ((IRoomService)object).getRoomBasicMgr().changeChair();
    }

    public final UserBean getDispatchPlayer() {
        Object object = ServiceLocator.get(IRoomService.class);
        IRoomSession roomSession = ((IRoomService)object).getRoomSession();
        // Looks up whoever sits at chair position 8 and copies four fields into a fresh UserBean,
        // so callers get a bean rather than the chair message.
        ChairMessages.ChairNickInfo chairPlayer = roomSession.getChairsInfo().findPlayerOnChairsByPosition(8);
        if (chairPlayer != null) {
            UserBean bean = new UserBean();
            bean.setId(chairPlayer.userId);
            bean.setId2(chairPlayer.id2);
            bean.setName(chairPlayer.name);
            bean.setIcon(chairPlayer.icon);
            return bean;
        }
        // Null when that chair is empty, so callers must check the result before use.
        return (UserBean)null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOrderDispatchTime(ChairMessages.BillTime billTime) {
        if (this.getView() != null && this.getRoomPattern() == 80) {
            // Zero counts as a running timer: a time of 30 or 0 starts the countdown, while -1
            // resets the panel. Only clear-players visibility is refreshed on start, and only
            // dispatch-view visibility on reset.
            if (billTime.time >= 0) {
                OrderDispatchMvpView orderDispatchMvpView = this.getView();
                orderDispatchMvpView.startDispatchTimer(billTime.time);
                orderDispatchMvpView = this.getView();
                orderDispatchMvpView.setClearPlayersVisibility(this.canDispatch());
            } else {
                OrderDispatchMvpView orderDispatchMvpView = this.getView();
                orderDispatchMvpView.resetDispatchView();
                orderDispatchMvpView = this.getView();
                orderDispatchMvpView.setDispatchViewVisibility(this.canDispatch());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onQueryDispatchOrderCallBack(OrderModels.DetailHolder callBack) {
        LogUtil.info("OrderSvr_dispatch", "receive order dispatch info in room ");
        if (this.getView() != null && this.getRoomPattern() == 80) {
            // Same branching as onOrderDispatchTime, but the time comes from the order detail in a
            // query reply: a dispatchTime of 15 starts a timer of 15, and a negative value resets
            // the panel.
            if (callBack.getDetail().dispatchTime >= 0) {
                OrderDispatchMvpView orderDispatchMvpView = this.getView();
                orderDispatchMvpView.startDispatchTimer(callBack.getDetail().dispatchTime);
                orderDispatchMvpView = this.getView();
                orderDispatchMvpView.setClearPlayersVisibility(this.canDispatch());
            } else {
                OrderDispatchMvpView orderDispatchMvpView = this.getView();
                orderDispatchMvpView.resetDispatchView();
                orderDispatchMvpView = this.getView();
                orderDispatchMvpView.setDispatchViewVisibility(this.canDispatch());
            }
        }
    }
}
