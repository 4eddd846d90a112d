/*
 * Shows a player's visiting card in a bottom dialog over the top activity. show is ignored while a
 * dialog is already showing. It builds a VisitingLayout only the first time, refreshes that layout
 * from a VisitBean, and creates a VisitingDialog if none exists. The layout calls back through
 * onDismiss, which may post a dismiss event and then drops the dialog so the next show creates a
 * new one.
 */
package com.vellara.app.user.ui.visitingcard;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.room.IRoomService;
import com.vellara.app.gift.api.IGiftModuleService;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;

public class VisitingCard implements VisitingDialogListener {

    /**
     * Created once on the first show, with the activity that was on top then, and reused
     * afterwards.
     */
    private VisitingLayout visitingCardView;
    private VisitingDialog visitingDialog;
    /**
     * The most recent bean passed to show; onDismiss compares its player id with the room id.
     */
    private VisitBean visitBean;

    public VisitingCard() {

    }

    public void show(VisitBean visitBean) {
        Activity curActivity = BaseApp.gStack.getTopActivity();
        if ((this.visitingDialog != null && this.visitingDialog.isShowing()) || curActivity == null) {
            return;
        }
        if (visitingCardView == null) {
            visitingCardView = new VisitingLayout(curActivity);
        }

        this.visitBean = visitBean;
        visitingCardView.setIsInChat(visitBean.isInChat());
        visitingCardView.setIsInRoom(visitBean.isInRoom());
        visitingCardView.setPlayerId(visitBean.getPlayerId());
        visitingCardView.setChairId(visitBean.getChairId());
        // The layout calls back into onDismiss through this reference.
        visitingCardView.setVisitDialog(this);

        // The dialog is built only when none exists, so isFromGift from a later call takes effect
        // only after onDismiss has cleared it.
        if (visitingDialog == null) {
            visitingDialog = new VisitingDialog(curActivity, visitingCardView, visitBean.isFromGift());
        }

        visitingDialog.setmIsPopupStyle(true);
        visitingDialog.widthScale(1);
        visitingDialog.show();
        // Records a report event each time a card is shown.
        Report.INSTANCE.ShowUserInfoCard();
    }

    @Override
    public void onDismiss() {
        if (visitingDialog != null && visitingDialog.isShowing()) {
            // VisitingCardDismissEvent is skipped only when the bean's player id equals the
            // current room's id. With no bean, the event is always posted.
            if (visitBean == null || visitBean.getPlayerId() != ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId()) {
                CoreEventBus.post(new RoomEvents.VisitingCardDismissEvent());
            }
            visitingDialog.dismiss();
            // Clearing the field lets the next show build a new dialog with that call's isFromGift
            // value.
            visitingDialog = null;
        }
    }

    /**
     * Bottom dialog whose content is the supplied VisitingLayout rather than an inflated layout.
     */
    static class VisitingDialog extends BottomDialog {
        private View contentView5;
        /**
         * When true, dismissing also posts a ChairPkUserEvent for the current gift receiver.
         */
        private boolean dismissGift = false;

        public VisitingDialog(Context context, View contentView, boolean dismissGift) {
            super(context);
            this.contentView5 = contentView;
            this.dismissGift = dismissGift;
        }

        @Override
        public int getLayoutResId() {
            // Returns 0 because onCreateView supplies the view directly.
            return 0;
        }

        @Override
        public View onCreateView() {
            return this.contentView5;
        }

        @Override
        public void setUiBeforShow() {

        }

        @Override
        public void onUpdate(DialogHolder holder) {

        }

        @Override
        public void dismiss() {
            super.dismiss();
            if(dismissGift) {
                CoreEventBus.post(new RoomEvents.ChairPkUserEvent(ServiceLocator2.getService(IGiftModuleService.class).getGiftReceiver()));
            }
            if(contentView5 != null) {
                ((VisitingLayout)contentView5).onDestroyView();
            }
        }
    }
}
