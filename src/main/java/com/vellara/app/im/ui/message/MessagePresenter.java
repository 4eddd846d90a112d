/*
 * Backs the message list screen by turning bus events, delivered on the main thread, into
 * MessageView calls, and by sending conversation deletes and clears to the IM service found
 * through ServiceLocator. Most handlers only check that a view is attached and ask it to refresh.
 * Handlers tied to app on/off switches, user flags or an order bill's check status call
 * onTypesChanged first, so the view can rebuild its sections from getMessageTypes. The presenter
 * keeps no fields of its own. Incoming greet batches are merged into the GreetCache singleton and
 * re-posted as one combined event, which this presenter also subscribes to.
 */
package com.vellara.app.im.ui.message;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventProfile;
import com.garradex.miya.service.user.event.UserEvent;
import com.vellara.app.im.GreetCache;
import com.vellara.app.order.model.OrderModels;
import com.vellara.serviceapi.im.api.ImService;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessagePresenter extends BasePresenter<MessageView> {
    void clearConversations() {
        ServiceLocator.getService(ImService.class)
                .getIConversationMgr().clearConversations();
    }

    public void deleteConversation(String identify) {
        ServiceLocator.getService(ImService.class)
                .getIConversationMgr()
                .deleteConversation(identify);
    }

    /**
     * Builds the ordered list of entry types the view shows: 9 and 1 are always present, and
     * switch 60 appends 8, preceded by 3 when the bill card is available. Example: switch 60 on
     * with no card items gives [9, 1, 8]; switch 60 off gives [9, 1].
     */
    List<Integer> getMessageTypes() {
        List<Integer> types = new ArrayList<>();
        types.add(9);
        types.add(1);
        if (isOnOff60Enabled()) {
            if (isBillCardAvailable())
                types.add(3);
            types.add(8);
        }
        return types;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImEvent.FlushFriendConversationEvent event) {
        // Events can arrive while no view is attached, so every handler that touches the view
        // checks getView() first.
        if (getView() != null) {
            getView().onConversationsLoaded(event.getConversationList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImEvent.FlushStrangerConversationEvent event) {
        if (getView() != null) {
            getView().onDataRefreshed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventProfile.GetUserInfoListRsp rsp) {
        if (getView() != null) {
            getView().onDataRefreshed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImEvent.UpdateMsgCountEvent event) {
        if (getView() != null) {
            getView().onDataRefreshed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImEvent.IgnoreAllMessageEvent event) {
        // System messages are ignored before the badges are cleared, so the refresh below sees
        // both changes.
        ServiceLocator.getService(IImService.class)
                .getIImBasicMgr()
                .getISystemMessageCtrl().ignoreAllMessage();
        clearRedPoint();
        if (getView() != null) {
            getView().onDataRefreshed();
        }
    }

    /**
     * Resets two separate badge sources: the IM manager is asked to clear red point 1, and the
     * session's visit red point count is set to 0.
     */
    private void clearRedPoint() {
        ServiceLocator.getService(ImService.class)
                .getImMgr().requestClearMsgRed(1);
        ServiceLocator.getService(IImService.class)
                .getIImSession()
                .getImVisitRedPoint().setNum(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyFriendNameRsp(ImEvent.ModifyFriendNameEvent event) {
        // Only a rename that carries a new name updates that user's row; a null event or null name
        // does nothing.
        if (event != null && event.getReName() != null && getView() != null) {
            getView().onConversationUpdated(event.getUserId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChangeNameEvent(ImEvent.UserChangeNameEvent event) {
        // A null event returns before getUserId is read.
        if (event == null) return;
        long userId = event.getUserId();
        if (getView() != null) {
            getView().onConversationUpdated(userId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImEvent.BroadcastNoviceEvent event) {
        if (event == null) return;
        if (getView() != null) {
            getView().onDataRefreshed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImEvent.MessageGreetViewCloseEvent event) {
        if (getView() != null) {
            getView().onDataRefreshed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImEvent.MessageGreetCountEvent event) {
        if (getView() != null) {
            getView().onDataRefreshed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImEvent.BroadcastInnerNoviceEvent event) {
        // The cache is updated before the post, so getAllBroadcastNovices already includes this
        // batch. The expiry time is recorded, the novices are merged into the running list, and
        // the batch is keyed by its expiry, so subscribers refresh from the whole accumulated set
        // rather than from this batch alone.
        GreetCache.getInstance().getExpireTimes().add(event.getExpireTime());
        GreetCache.getInstance().addBroadcastNovices(event.getBroadcastNoviceList());
        GreetCache.getInstance().getGreetMap().put(event.getExpireTime(), event.getBroadcastNoviceList());
        EventBus.post(new ImEvent.BroadcastNoviceEvent(GreetCache.getInstance().getAllBroadcastNovices()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOffStatusAction(AppEvent.OnOffEvent event) {
        // onTypesChanged runs before onDataRefreshed so the rebuilt section list is in place when
        // the data is redrawn; switches outside isOnOffRelevant are ignored.
        if (isOnOffRelevant(event.getType())
                && getView() != null) {
            getView().onTypesChanged();
            getView().onDataRefreshed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserFlagsKVChangedEvent(UserEvent.UserFlagsKVChangedEvent event) {
        if (getView() != null) {
            getView().onTypesChanged();
            getView().onDataRefreshed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateItemByReadMsg(OrderModels.EmptyOrderSlot event) {
        if (getView() != null) {
            getView().onDataRefreshed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowUnReadOrderMsg(OrderModels.EmptyOrderCard event) {
        if (getView() != null) {
            getView().onDataRefreshed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMessageAdapterEvent(ImEvent.UpdateMessageAdapterEvent event) {
        if (event != null && getView() != null) {
            // These two events ask for a delayed refresh rather than an immediate one, and a null
            // event is skipped.
            getView().refreshDelayed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBillImContactUidChangeEvent(OrderModels.EmptyOrderList event) {
        if (event != null && getView() != null) {
            getView().refreshDelayed();
        }
    }

    private boolean isOnOff60Enabled() {
        return ServiceLocator.getService(IAppService.class)
                .getAppSession().getOnOffStatus(60);
    }

    /**
     * Requires switch 69 on, a status of 1 on the master profile's bill player card, and at least
     * one entry in items or extraItems. Because && short-circuits, the profile is only read when
     * switch 69 is on.
     */
    private boolean isBillCardAvailable() {
        return ServiceLocator.getService(IAppService.class)
                .getAppSession().getOnOffStatus(69)
                && (ServiceLocator.getService(IUserService.class)
                .getUserSession().getMasterProfile().getBillPlayerCard().status == 1)
                && (ServiceLocator.getService(IUserService.class)
                .getUserSession().getMasterProfile().getBillPlayerCard().items.length > 0
                || ServiceLocator.getService(IUserService.class)
                .getUserSession().getMasterProfile().getBillPlayerCard().extraItems.length > 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderBillCheckStatusPush(proto.nano.CommentProtos.OrderBillCheckStatusEvent event) {
        // Acts only on pushes for the logged-in user's own id whose bill checkStatus is 2, and
        // only while a view is attached.
        if (ServiceLocator.getService(IUserService.class)
            .getUserSession().getMasterProfile().getId() == event.userId
        && getView() != null
        && event.bill.checkStatus == 2) {
            getView().onTypesChanged();
            getView().onDataRefreshed();
        }
    }

    /**
     * Returns false when the compat call throws; the exception is logged rather than passed on.
     */
    public boolean isNotificationEnabled(Context context) {
        boolean isOpened = false;
        try {
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            LogUtil.error("MessagePresenter", " isNotificationEnabled error: " + e.getMessage());
        }
        return isOpened;
    }

    /**
     * Only switches 0, 60, 68, 94, 96 and 69 trigger a section rebuild. Example: type 60 returns
     * true, and type 61 returns false.
     */
    private boolean isOnOffRelevant(int type) {
        return type == 0 ||
                type == 60 ||
                type == 68 ||
                type == 94 ||
                type == 96 ||
                type == 69;
    }
}
