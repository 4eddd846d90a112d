/*
 * Hall card callback holder that decides what a card's more action does based on the module's more
 * type. Depending on that type, it opens a more-list screen, re-requests the module's data,
 * confirms a footprint cleanup, opens other screens, or shows a room-selection dialog. It also
 * gives the card container a transparent background and supplies a drawable resource for the
 * collection button.
 */
package com.vellara.app.hall.hall.yule.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualara.module.hallpage.hallimpl.R;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.user.IUserService;
import com.fenlario.module.hallpage.adapter.HallCallbackHolder;
import com.fenlario.module.hallpage.hallapi.api.HallPageApi;
import com.fenlario.module.hallpage.hallapi.api.bean.FootPrintClearEvent;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.event.HallEvents;
import com.vellara.app.flutter.FlutterService;
import com.vellara.app.hall.hall.yule.dialog.SelectRoomDialog;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.SureListener;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;

public abstract class YuleCardAdapter extends HallCallbackHolder {
    @Override
    public void doClickAction(HallModBean modBean) {
        // Unlisted more types, including 4 and 6, do nothing.
        switch (modBean.getMoreType()) {
            case 1:
                // Style ids 17, 27, 42, 1007 and 1008 open the order variant of the more screen,
                // and all other ids open the plain one. Both screens receive the bean under
                // HallTabBean.
                if (modBean.getStyleId() == 17 || modBean.getStyleId() == 27 || modBean.getStyleId() == 42 || modBean.getStyleId() == 1007 || modBean.getStyleId() == 1008) {
                    ARouter.getInstance().build("/hall/YuleMoreOrderActivity").withParcelable("HallTabBean", modBean).navigation();
                } else {
                    ARouter.getInstance().build("/hall/YuleMoreActivity").withParcelable("HallTabBean", modBean).navigation();
                }
                break;
            case 2:
                // Types 2 and 3 both ask the hall page service to reload this module's data.
                ServiceLocator.getService(HallPageApi.class).requestHallModData(modBean);

                break;
            case 3:
                ServiceLocator.getService(HallPageApi.class).requestHallModData(modBean);

                break;
            case 5:
                showCleanFootPrintTip();
                break;

            case 7:
                ARouter.getInstance().build("/hall/MakeFriendActivity").navigation();
                Report.INSTANCE.onHomeMakeFriendMoreClick();
                break;
            case 8:
                // Opens the home page of the master profile's id, passed as both viewer and owner.
                long userId = ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId();
                ServiceLocator.getService(FlutterService.class).toUserHomePage(userId, userId);
                break;
            case 20:
                Activity currentActivity = BaseApp.gStack.getTopActivity();
                if (currentActivity != null) {
                    // Skipped when no activity is on top. The mod id is narrowed to int for the
                    // dialog.
                    SelectRoomDialog.Companion.show(currentActivity, modBean.getTabId(), (int) modBean.getModId());
                }
                break;
            default:

                break;
        }
    }

    @Override
    protected void bindMoreViewData(HallModBean bean, CellHolder viewHolder) {
        // Only delegates to the base binding.
        super.bindMoreViewData(bean, viewHolder);
    }

    protected void setTitleTextSize(int size){
        // The size is taken in scaled pixels, so it follows the user's font scale.
        mHallCareMoreView.labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
    /**
     * These three overrides are left empty, so collection refresh, footprint clear and broadcast
     * push events change nothing at this level.
     */
    @Override
    protected void doRequestRefresh(HallEvents.RequestCollectionEvent mResult) {
    }

    @Override
    protected void doClearFootPrint(FootPrintClearEvent result) {
    }

    @Override
    protected void doBroadcastPushRefresh(HallEvents.BroadcastPushEvent result) {

    }

    private void showCleanFootPrintTip() {
        Activity currentActivity = BaseApp.gStack.getTopActivity();
        // A missing or finishing activity gets no dialog.
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }
        NormalTip normalTip = new NormalTip(currentActivity);
        // Touches outside do not dismiss the tip, but back still cancels it.
        normalTip.setCanceledOnTouchOutside(false);
        normalTip.setCancelable(true);
        normalTip.setContent(currentActivity.getResources().getString(com.vellara.skin.R.string.hall_cofirm_clean));
        normalTip.setOnlySure(false);
        normalTip.setTextSure(currentActivity.getResources().getString(com.vellara.skin.R.string.confirm));
        normalTip.setSureListener(new SureListener() {
            @Override
            public void onSure() {
                // Cleanup is requested only on confirmation; cancelling sends nothing.
                ServiceLocator.getService(HallPageApi.class).requestCleanMyFootPrint();
            }
        });
        normalTip.show();
    }

    @Override
    protected int getContanierBgColor() {
        return BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.transparent);
    }

    @Override
    protected int getOnekeyCollectionBgResId() {
        return com.vellara.skin.R.drawable.hall_recommed_onkey_btn_bg;
    }

    @Override
    public RecyclerView.ViewHolder create(ViewGroup parent) {
        // Inflated without a parent, so the root's layout_ attributes are not resolved against the
        // list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hall_card_common, null, false);
        CellHolder holder = new CellHolder(view);
        // The card layout is made transparent, the same colour getContanierBgColor returns.
        holder.cardLayout.setBackgroundColor(parent.getContext().getResources().getColor(com.vellara.skin.R.color.transparent));

        return holder;
    }
}
