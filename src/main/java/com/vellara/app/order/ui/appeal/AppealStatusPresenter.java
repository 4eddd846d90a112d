/*
 * Loads an order's appeal progress and handles withdrawing it. onCreate asks the order manager
 * through onOrderTagClick, and the answer arrives as a TargetWithNote event on the main thread. On
 * success the detail is stored with its steps ordered newest first and the view is told; on
 * failure the note is toasted. removeAppeal sends feedback, and the ActiveLabel reply either
 * reloads the detail through the same path or toasts the label. Both handlers drop events while no
 * view is attached.
 */
package com.vellara.app.order.ui.appeal;

import com.vellara.app.order.OrderHost;
import com.vellara.app.order.model.OrderModels.ActiveLabel;
import com.vellara.app.order.model.OrderModels.TargetWithNote;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.proto.OrderProto;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * @Description 申述进度的Presenter
 */
public final class AppealStatusPresenter extends BasePresenter<AppealView> {
    private OrderProto.OrderAppealDetail complaintResult;
    private final String orderId;

    /** The order's appeal and its steps, newest first; null until loaded. */
    public final OrderProto.OrderAppealDetail getAppealInfo() {
        return this.complaintResult;
    }

    private final void loadComplaint() {
        Object service = ServiceLocator.get(OrderHost.class);
        ((OrderHost) service).getOrderMgr().onOrderTagClick(this.orderId);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void getOrderComplaintResultCallback(TargetWithNote event) {
        AppealView view = this.getView();
        // With no view attached the event is ignored entirely, so complaintResult keeps its
        // previous value.
        if (view != null) {
            if (event.getChecked()) {
                this.complaintResult = event.getTarget();
                // Sort by time, then reverse so the newest step comes first
                OrderProto.OrderAppealDetail complaint = this.complaintResult;
                if (complaint != null) {
                    OrderProto.StatusItem[] items = complaint.appeals;
                    if (items != null && items.length > 1) {
                        // Sorting ascending by time and then reversing yields newest first, e.g.
                        // times 30, 10, 20 sort to 10, 20, 30 and reverse to 30, 20, 10; a single
                        // step needs no sort.
                        Arrays.sort(items, (Comparator) (new AppealStatusPresenter.AppealTimeComparator()));
                    }
                }

                complaint = this.complaintResult;
                if (complaint != null) {
                    OrderProto.StatusItem[] items = complaint.appeals;
                    if (items != null) {
                        // Arrays.asList is backed by the array, so reversing the list reorders
                        // complaint.appeals itself.
                        Collections.reverse(Arrays.asList(items));
                    }
                }

                view.onAppealChanged();
            } else {
                ToastUtil.show(event.getNote());
            }
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.loadComplaint();
    }

    /**
     * Withdraws the order's appeal (an appeal of type 35 for the order); the page reloads once
     * the server has taken it. Does nothing before a result is loaded.
     */
    public final void removeAppeal() {
        OrderProto.OrderAppealDetail complaint = this.complaintResult;
        if (complaint != null && complaint.order != null) {
            Object service = ServiceLocator.get(OrderHost.class);
            ((OrderHost) service).getOrderMgr().sendOrderFeedback(String.valueOf(complaint.order.orderId), "", new String[0], 35);
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void removeAppealCallback(ActiveLabel event) {
        AppealView view = this.getView();
        if (view != null) {
            if (event.getActive()) {
                // A successful withdrawal re-requests the detail, so the view refreshes through
                // the TargetWithNote handler rather than here.
                this.loadComplaint();
            } else {
                ToastUtil.show(event.getLabel());
            }
        }

    }

    public AppealStatusPresenter(String orderId) {
        super();
        this.orderId = orderId;
    }

    private static final class AppealTimeComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T a, T b) {
            // Long.compare avoids the overflow that subtracting times could cause; the raw type is
            // cast, so the comparator suits only StatusItem arrays.
            return Long.compare(((OrderProto.StatusItem) a).time, ((OrderProto.StatusItem) b).time);
        }
    }
}
