/*
 * Drives the stranger conversation screen through StrangerView. A stranger conversation sync is
 * requested when the view is created, and each FlushStrangerConversationEvent hands its list to
 * showConversations. Profile and count events only make the view redraw its adapter rows. A
 * stranger count flush and a delete both post UpdateMsgCountEvent, which this presenter and
 * MessagePresenter also handle.
 */
package com.vellara.app.im.ui.message.stranger;

import com.garradex.miya.service.im.bean.NomalConversation;
import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.user.event.EventProfile;
import com.vellara.serviceapi.im.api.ImService;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

final public class MessageHelpPresenter extends BasePresenter<StrangerView> {
    @Override
    public void onCreateView() {
        // Base setup runs first, then stranger conversations are requested right away for the new
        // view.
        super.onCreate();
        requestConversationSync();
    }

    public final void refreshConversations() {
        ServiceLocator.getService(ImService.class)
                .getIConversationMgr()
                .refreshConversations();
    }

    public final void requestConversationSync() {
        ServiceLocator.getService(ImService.class)
                .getIConversationMgr()
                .requestStrangerConversations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ImEvent.FlushStrangerConversationEvent event) {
        if (this.getView() != null) {
            StrangerView view = this.getView();

            // The event's list is passed straight to the view, which replaces what it shows.
            List<NomalConversation> conversationList = event.getConversationList();
            view.showConversations(conversationList);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(EventProfile.GetUserInfoListRsp rsp) {
        StrangerView view = this.getView();
        if (view != null) {
            view.notifyAdapterChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ImEvent.UpdateMsgCountEvent event) {
        StrangerView view = this.getView();
        if (view != null) {
            view.notifyAdapterChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ImEvent.FlushStrangerConversationMessageCount event) {
        StrangerView view = this.getView();
        if (view != null) {
            view.notifyAdapterChanged();
        }

        // The view is redrawn first; the count event posted afterwards reaches this presenter's
        // own UpdateMsgCountEvent handler, which notifies the adapter again, as well as other
        // subscribers.
        EventBus.post((new ImEvent.UpdateMsgCountEvent()));
    }

    /**
     * Asks the conversation manager to clear the stranger conversation list.
     */
    public final void fetchConversations() {
        ServiceLocator.getService(ImService.class)
                .getIConversationMgr()
                .clearStrangerConversations();
    }

    public final void deleteConversation(String identify) {

        ServiceLocator.getService(ImService.class)
                .getIConversationMgr()
                .deleteConversation(identify);

        // The delete goes through the manager before the count event is posted, so subscribers
        // recount after the removal.
        EventBus.post((new ImEvent.UpdateMsgCountEvent()));
    }

}
