/*
 * Shared base for hall card factories. It builds the common card view holder on a transparent
 * background and handles taps on a module's "more" control. doClickAction branches on the module's
 * more type. Depending on that type it opens a more list page, asks for the module data again,
 * confirms before clearing footprints, opens the make-friend page or the user's own home, or
 * starts one of the more launchers on the top activity. The three event hooks are left empty, so
 * subclasses override whichever they need.
 */
package com.vellara.app.hall.hall.yule.commonbase;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualara.module.hallpage.hallimpl.R;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.user.IUserService;
import com.fenlario.module.hallpage.base.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.bean.FootPrintClearEvent;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.HallModApi;
import com.fenlario.module.hallpage.hallapi.api.event.HallEvents.BroadcastPushEvent;
import com.fenlario.module.hallpage.hallapi.api.event.HallEvents.RequestCollectionEvent;
import com.vellara.app.flutter.FlutterService;
import com.vellara.app.hall.hall.yule.more.HallMoreListLauncher;
import com.vellara.app.hall.hall.yule.more.HallMoreTabLauncher;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.SureListener;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;

/**
 * 常用的卡片工厂
 */
public abstract class CommonBaseCardFactory extends BaseHallCardFactory {
    public CommonBaseCardFactory(Context context) {
        super(context);
    }

    public CommonBaseCardFactory(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected void bindMoreViewData(HallModBean bean, CardViewHolder holder) {
        // Only passes the call to the base class, leaving a point for subclasses to override.
        super.bindMoreViewData(bean, holder);
    }

    //点击
    @Override
    public void doClickAction(HallModBean bean) {
        // A more type with no case here does nothing.
        switch (bean.getMoreType()) {
            case 1:
                // These five module types open the order-style more page; every other module with
                // more type 1 opens the general more page. Both pages receive the whole module
                // bean as a parcelable.
                if (bean.getModuleType() == 17 ||
                        bean.getModuleType() == 27 ||
                        bean.getModuleType() == 42 ||
                        bean.getModuleType() == 1007 ||
                        bean.getModuleType() == 1008) {
                    ARouter.getInstance().build("/hall/YuleMoreOrderActivity").withParcelable("HallTabBean", bean).navigation();
                } else {
                    ARouter.getInstance().build("/hall/YuleMoreActivity").withParcelable("HallTabBean", bean).navigation();
                }
                break;
            case 2:
            case 3:
                // Types 2 and 3 don't navigate. They ask the hall module service to fetch this
                // module's data again.
                ServiceLocator2.get(HallModApi.class).requestHallModData(bean);
                break;
            case 5:
                showCleanFootPrintTip();
                break;
            case 7:
                ARouter.getInstance().build("/hall/MakeFriendActivity").navigation();
                Report.INSTANCE.onHomeMakeFriendMoreClick();
                break;
            case 8:
                // The signed-in user's id is passed as both viewer and visited id, so this opens
                // the user's own home page.
                long userId = ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId();
                ServiceLocator2.get(FlutterService.class).toUserHomePage(userId, userId);
                break;
            case 20:
                // The launchers need an activity to start from. If none is on top, the tap is
                // ignored.
                Activity activity = BaseApp.gStack.getTopActivity();
                if (activity != null) {
                    HallMoreListLauncher.Companion.start(activity,
                            bean.getTitle(), bean.getModuleId());
                }
                break;
            case 21:
                // Reuses the activity variable declared in case 20, since all cases of a switch
                // share one scope. This launcher also receives the subtitle.
                activity = BaseApp.gStack.getTopActivity();
                if (activity != null) {
                    HallMoreTabLauncher.Companion.start(activity,
                            bean.getTitle(), bean.getSubTitle(), bean.getModuleId());
                }
                break;
        }
    }

    protected void setCareMoreTextSize(int textSize) {
        // The size is applied in sp, so it scales with the user's font setting. mHallCareMoreView
        // must already exist when this is called.
        mHallCareMoreView.moreTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * Asks for confirmation before clearing footprints. The clear request is sent only from
     * onSure. Nothing is shown when no activity is on top or the top one is finishing.
     */
    private void showCleanFootPrintTip() {
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        NormalTip data = new NormalTip(activity);
        // A touch outside doesn't close the dialog, but back still does, so the user can leave
        // without clearing.
        data.setCanceledOnTouchOutside(false);
        data.setCancelable(true);
        data.setContent(activity.getResources().getString(com.vellara.skin.R.string.hall_cofirm_clean));
        data.setOnlySure(false);
        data.setTextSure(activity.getResources().getString(com.vellara.skin.R.string.confirm));
        data.setSureListener(new SureListener() {
            @Override
            public void onSure() {
                ServiceLocator2.get(HallModApi.class).requestCleanMyFootPrint();
            }
        });
        data.show();
    }

    //最外层-RecycleView整体 的背景颜色
    @Override
    protected int getContanierBgColor() {
        // The outer RecyclerView container is transparent, so the page background shows through.
        return BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.transparent);
    }

    @Override
    public RecyclerView.ViewHolder create(ViewGroup parent) {
        // The view is inflated with a null parent, so layout params from the XML root are not
        // applied. The card layout's background is then made transparent.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hall_card_common, null, false);
        BaseHallCardFactory.CardViewHolder holder = new BaseHallCardFactory.CardViewHolder(convertView);
        holder.cardLayout.setBackgroundColor(parent.getContext().getResources().getColor(com.vellara.skin.R.color.transparent));
        return holder;
    }

    @Override
    protected int getOnekeyCollectionBgResId() {
        return com.vellara.skin.R.drawable.hall_recommed_onkey_btn_bg;
    }

    /**
     * Empty hooks: this factory ignores broadcast push, footprint clear and collection refresh
     * events unless a subclass overrides them.
     */
    @Override
    protected void doBroadcastPushRefresh(BroadcastPushEvent event) {
    }

    @Override
    protected void doClearFootPrint(FootPrintClearEvent event) {
    }

    @Override
    protected void doRequestRefresh(RequestCollectionEvent event) {
    }

}
