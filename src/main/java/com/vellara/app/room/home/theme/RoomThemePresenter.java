/*
 * Drives the theme shop screen: it asks the room theme controller for all themes, turns protocol
 * theme info into display beans, and passes "use theme" requests on. Results come back as EventBus
 * events delivered on the main thread, and every handler does nothing while no view is attached.
 * Several events lead to a new request for the full theme list: a theme-use broadcast, a
 * successful use, a purchase notification and a loaded decorate config. The list callback then
 * pushes the themes to the view and calls onThemeChanged. Gold balance changes reach the view only
 * when the current user owns the room.
 */
package com.vellara.app.room.home.theme;

import com.garradex.miya.service.assets.IAssetsEvent;
import com.garradex.miya.service.room.IRoomBasicMgr;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.UserEvent;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.room.common.RoomBaseView;
import com.vellara.app.room.data.beans.RoomThemeDecorateBean;
import com.vellara.app.room.data.beans.RoomThemeShopBean;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;

import org.jetbrains.annotations.NotNull;

import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RoomThemePresenter extends RoomBaseView<ThemeShopView> {

    public final void requestAllThemes() {
        IRoomService service = ServiceLocator.get(IRoomService.class);
        IRoomBasicMgr roomBasicMgr = service.getRoomBasicMgr();
        roomBasicMgr.getRoomThemeCtrl().getAllRoomTheme();
    }

    /**
     * Reads the gold balance from the session's master profile and sends it through onBuySuccess,
     * the same view call onChangeGold uses, so both paths show the balance the same way.
     */
    public final void refreshGold() {
        ThemeShopView view = getView();
        if (view != null && isMeRoomOwner()) {
            IUserService service = ServiceLocator.get(IUserService.class);
            IUserSession userSession = service.getUserSession();
            IMasterProfile masterProfile = userSession.getMasterProfile();
            view.onBuySuccess(masterProfile.getGold());
        }
    }

    /**
     * The value is passed to useRoomTheme unchanged; nothing here maps it to a list position.
     */
    public final void useTheme(long selectedIndex) {
        IRoomService service = ServiceLocator.get(IRoomService.class);
        IRoomBasicMgr roomBasicMgr = service.getRoomBasicMgr();
        roomBasicMgr.getRoomThemeCtrl().useRoomTheme(selectedIndex);
    }

    @NotNull
    public final RoomThemeDecorateBean convertTheme(@NotNull ChairMessages.RoomThemeInfo theme) {
        List<RoomThemeShopBean> shopList = new ArrayList<>();
        if (theme.goods != null) {
            for (ChairMessages.RoomThemeGoods it : theme.goods) {
                shopList.add(new RoomThemeShopBean(
                        it.id,
                        it.num,
                        it.price,
                        it.unit,
                        it.pic
                ));
            }
        }
        long themeId = theme.id;
        String name = theme.name;
        String smallBgUrl = theme.smallBgUrl;
        return new RoomThemeDecorateBean(
                themeId,
                name,
                smallBgUrl,
                shopList
        );
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onChangeGold(@NotNull IAssetsEvent.AssetsMoneyUpdateEvent event) {
        ThemeShopView view = getView();
        if (view != null && isMeRoomOwner()) {
            view.onBuySuccess(event.getGoldCount());
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void getAllRoomThemeListCallback(@NotNull RoomEvent.GetAllRoomThemeEvent event) {
        ThemeShopView view = getView();
        if (view != null) {
            if (event.isSuccess()) {
                // The list from the event goes to the view as it is. onThemeChanged is called only
                // after showShopList, so the view already has the new data when it reacts.
                List roomAllDecorateItems = event.getRoomAllDecorateItems();
                view.showShopList(roomAllDecorateItems);
                view.onThemeChanged();
            } else {
                // A failed list request only shows the error message; the view keeps whatever list
                // it showed before.
                ToastUtil.show(event.getErrorMsg());
            }
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onShowQuickReChargeViewEvent(@NotNull UserEvent.ShowQuickReChargeViewEvent event) {
        ThemeShopView view = getView();
        if (view != null) {
            view.onBuyFailed(event.getTotalPrice());
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void roomThemeUseChangeEvent(@NotNull RoomEvent.UseRoomThemeBroadcast event) {
        ThemeShopView view = getView();
        if (view != null) {
            // The broadcast does not include the new theme list, so the full list is fetched again
            // to show which theme is now in use.
            requestAllThemes();
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void roomThemeUseCallback(@NotNull RoomEvent.UseRoomThemeEvent event) {
        ThemeShopView view = getView();
        if (view != null) {
            if (!event.isSuccess()) {
                ToastUtil.show(event.getErrorMsg());
            } else {
                IRoomService service = ServiceLocator.get(IRoomService.class);
                IRoomBasicMgr roomBasicMgr = service.getRoomBasicMgr();
                // This makes the same controller call as requestAllThemes, so a successful use
                // refreshes the list through getAllRoomThemeListCallback.
                roomBasicMgr.getRoomThemeCtrl().getAllRoomTheme();
            }
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void roomThemeBuyCallback(@NotNull RoomEvent.BuyRoomThemeEvent event) {
        ThemeShopView view = getView();
        if (view != null) {
            // Only a toast is shown here; the list refresh after a purchase comes from the
            // RoomThemeBuyNotify handler below.
            if (event.isSuccess()) {
                ToastUtil.show(BaseApp.getApplication().getString(R.string.room_theme_buy_success));
            } else {
                ToastUtil.show(event.getErrorMsg());
            }
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void roomThemeBuyEvent(@NotNull ChairMessages.RoomThemeBuyNotify r) {
        ThemeShopView view = getView();
        if (view != null) {
            // A purchase notification triggers a new fetch so the bought theme's state shows up in
            // the list.
            requestAllThemes();
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void requestAllDecorateConfigCallBack(@NotNull RoomEvent.GetRoomDecorateConfigEvent event) {
        ThemeShopView view = getView();
        if (view != null) {
            // When the decorate config arrives, the theme list is requested again so the view is
            // built from current data.
            requestAllThemes();
        }
    }
}
