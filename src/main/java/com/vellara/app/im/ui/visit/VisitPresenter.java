/*
 * Manages a paged list of visit records and clears the visit unread markers. When the presenter is
 * created it resets the session's visit counter to zero and posts a message-count update only if
 * the counter was above zero. When the view is created, and on reload or loadMore, it asks the
 * order manager for the page held in page. Results arrive later as ConfigReady events on the main
 * thread. Page 1 replaces the list, any other page is appended, and page then takes the server's
 * nextPage. When the view is destroyed it asks the IM manager to clear the message red dot with
 * argument 2.
 */
package com.vellara.app.im.ui.visit;

import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.IImSession;
import com.garradex.miya.service.im.bean.ImVisitRedPoint;
import com.garradex.miya.service.im.event.ImEvent;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.model.OrderModels.ConfigReady;
import com.vellara.serviceapi.im.api.ImService;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import proto.user.UserProto;

public final class VisitPresenter extends BasePresenter<VisitView> {

    public static final Companion companion = new Companion();
    /**
     * Page to request on the next query. It starts at 1, reload sets it back to 1, and
     * onVisitEvent replaces it with the server's nextPage.
     */
    private int page = 1;

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Object service = ServiceLocator.get(IImService.class);
        IImSession iImSession = ((IImService) service).getIImSession();
        ImVisitRedPoint imVisitRedPoint = iImSession.getImVisitRedPoint();
        // Read the count before zeroing it, so the update event goes out only when there was
        // something unread.
        boolean hasUnread = imVisitRedPoint.getNum() > 0;
        imVisitRedPoint.setNum(0);
        if (hasUnread) {
            EventBus.post(new ImEvent.UpdateMsgCountEvent());
        }
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        Object service = ServiceLocator.get(OrderHost.class);
        ((OrderHost) service).getOrderMgr().queryVisitList(this.page);
    }

    public final void reload() {
        this.page = 1;
        Object service = ServiceLocator.get(OrderHost.class);
        ((OrderHost) service).getOrderMgr().queryVisitList(this.page);
    }

    /**
     * Does not advance page itself; it relies on onVisitEvent having already stored the nextPage
     * from the previous result.
     */
    public final void loadMore() {
        Object service = ServiceLocator.get(OrderHost.class);
        ((OrderHost) service).getOrderMgr().queryVisitList(this.page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onVisitEvent(ConfigReady configReady) {
        boolean hasMore = false;
        // On failure page is left unchanged, so a later loadMore asks for the same page again. A
        // ready event with a null config changes nothing.
        if (!configReady.getReady()) {
            VisitView view = getView();
            if (view != null) {
                view.onLoadFailed();
            }
        } else if (configReady.getConfig() != null) {
            // Example: page is 1 and the reply has nextPage 2, so showList gets hasMore true and
            // page becomes 2. A later loadMore queries page 2; a reply with nextPage -1 goes to
            // appendList with hasMore false.
            if (this.page == 1) {
                VisitView view = getView();
                if (view != null) {
                    UserProto.VisitRecord[] items = configReady.getConfig().list;
                    // Arrays.asList returns a fixed-size list backed by the response array, not a
                    // copy.
                    List<UserProto.VisitRecord> list = Arrays.asList(items);
                    // a next page of -1 means there is nothing more to load
                    if (-1 != configReady.getConfig().nextPage) {
                        hasMore = true;
                    }
                    view.showList(list, hasMore);
                }
            } else {
                VisitView view = getView();
                if (view != null) {
                    UserProto.VisitRecord[] items = configReady.getConfig().list;
                    List<UserProto.VisitRecord> list = Arrays.asList(items);
                    if (-1 != configReady.getConfig().nextPage) {
                        hasMore = true;
                    }
                    view.appendList(list, hasMore);
                }
            }
            // Runs even when the view is gone, so paging advances whether or not the result was
            // shown.
            this.page = configReady.getConfig().nextPage;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Object service = ServiceLocator.get(ImService.class);
        ((ImService) service).getImMgr().requestClearMsgRed(2);
    }
}
