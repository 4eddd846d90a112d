/*
 * Runs the dispatch-message screen against the OrderHost services and reacts to results that
 * arrive as EventBus events on the main thread. onCreateView posts an UrgentFlag of true, marks
 * the dispatch message info read and loads settings, and onDestroyView posts the matching
 * UrgentFlag of false. onResume and several event handlers call refreshOrders, which resets the
 * order manager. ItemsPaid hands messages to the view, HeaderCompleted sets and shows the
 * accept-order switch, HiddenReason reacts to changing that setting, and DeadlineUrgent either
 * enters a room or reports failure and refreshes.
 */
package com.vellara.app.order.ui.order.message.orderdispatchmessage;

import com.vellara.app.order.OrderHost;
import com.vellara.app.order.model.OrderModels;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.room.param.EnterRoomParam;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import proto.nano.CommentProtos;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDispatchMessagePresenter extends BasePresenter<OrderDispatchMessageView> {
    private List<CommentProtos.DispatchOrderMessage> dispatchMessages = new ArrayList<>();

    public void refreshOrders() {
        ServiceLocator.get(OrderHost.class).getOrderMgr().reset();
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        EventBus.post(new OrderModels.UrgentFlag(true));
        ServiceLocator.get(OrderHost.class).getOrderSession().getDispatchMessageInfo().setRead(true);
        loadSettings();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOrders();
    }

    private void loadSettings() {
        ServiceLocator.get(OrderHost.class).getSettingMgr().loadSettings();
    }

    /**
     * The switch state is forwarded unchanged to setOrderEnabled on the setting manager.
     */
    public void setAcceptOrderMsg(boolean isOnlySendMsg) {
        ServiceLocator.get(OrderHost.class).getSettingMgr().setOrderEnabled(isOnlySendMsg);
    }

    private void updateAcceptOrderSwitch(boolean isOnlySendMsg) {
        // Events can arrive while no view is attached, so the switch is updated only when a view
        // exists.
        if (getView() != null) {
            getView().setAcceptOrderChecked(isOnlySendMsg);
            getView().showAcceptOrderSwitch(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnchorOrderSet(OrderModels.HeaderCompleted event) {
        CommentProtos.Player headerRsp = event.getHeader();
        // On failure the reason is shown as a toast; on success with a null header nothing
        // changes.
        if (event.getCompleted()) {
            if (headerRsp != null) {
                updateAcceptOrderSwitch(headerRsp.acceptDispatchOrderMsg);
            }
        } else {
            ToastUtil.show(event.getReason());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeDispatchOrderSet(OrderModels.HiddenReason event) {
        if (getView() == null) {
            return;
        }

        // A hidden result refreshes orders; otherwise the reason is shown and the switch is
        // flipped through toggleAcceptOrderSwitch.
        if (event.getHidden()) {
            refreshOrders();
        } else {
            ToastUtil.show(event.getHiddenReason());
            getView().toggleAcceptOrderSwitch();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDispatchOrderMessageCallback(OrderModels.ItemsPaid event) {
        if (getView() == null) {
            return;
        }

        // On success the event's badges array is shown as the message list; on failure only the
        // footnote is shown as a toast.
        if (event.getPaid()) {
            getView().showMessages(event.getBadges());
        } else {
            ToastUtil.show(event.getFootnote());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDispatchMessageChange(OrderModels.LevelHolder event) {
        refreshOrders();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendAcceptDispatchOrderCallback(OrderModels.DeadlineUrgent event) {
        // When urgent, the room given by getDeadline is entered with the default source; otherwise
        // the message is shown and orders are refreshed.
        if (event.getUrgent()) {
            ServiceLocator.get(RoomEntryNavigator.class).enterRoom(event.getDeadline(), EnterRoomParam.defaultSource);
        } else {
            ToastUtil.show(event.getMessage());
            refreshOrders();
        }
    }

    public void grabOrder(long groupId, String orderId) {
        // Grabbing passes both ids to the order manager's setOrderCode.
        ServiceLocator.get(OrderHost.class).getOrderMgr().setOrderCode(groupId, orderId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posted after super.onDestroyView, pairing with the true flag posted in onCreateView.
        EventBus.post(new OrderModels.UrgentFlag(false));
    }
}
