/*
 * Sends theme requests through the room service's theme control and redraws the dialog from the
 * answers. Those answers arrive as main-thread bus events once initListener has registered the
 * presenter. A successful use or buy, and another user's use broadcast, do not edit the shown
 * list: each asks for the whole list again, and onThemeList then shows it and refreshes the
 * buttons. Every handler returns early when no view is attached, so answers that land after the
 * dialog is gone do nothing.
 */
package com.vellara.app.room.home.theme;

import com.garradex.miya.service.assets.IAssetsEvent;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.UserEvent;
import com.vellara.app.room.common.RoomBaseView;
import com.vellara.app.room.data.beans.RoomThemeDecorateBean;
import com.vellara.app.room.data.beans.RoomThemeShopBean;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.proto.ChairMessages;

/**
 * The theme dialog's presenter: asks the server for the room's themes and the owner's balance,
 * puts a theme to use and turns a theme into what the buy dialog takes.
 */
public class RoomThemeDialogPresenter extends RoomBaseView<RoomThemeDialogView> {

    /** The dialog's events (list, use, buy, balance) come through the event bus from here on. */
    public void initListener() {
        com.dalvenix.core.CoreEventBus.register(this);
    }

    /** Asks for the theme list; the owner also sees the balance. */
    public void showData() {
        IRoomService service = ServiceLocator.get(IRoomService.class);
        // The decorate config is requested only while its manager has no md5; toBuyTheme reads
        // theme names and pictures from that config.
        if (service.getRoomBasicMgr().getRoomThemeCtrl().getRoomDecorateConfigManager().getConfigMd5() == null) {
            service.getRoomBasicMgr().getRoomThemeCtrl().requestAllDecorateConfig();
        }
        service.getRoomBasicMgr().getRoomThemeCtrl().getAllRoomTheme();
        RoomThemeDialogView view = getView();
        if (view != null && isMeRoomOwner()) {
            // Later gold changes reach the view through onGoldChanged, under the same owner check.
            view.showBalance(ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getGold());
        }
    }

    /** Puts the theme to use; 0 takes the room back to no theme. */
    public void postPurChair(long themeId) {
        ServiceLocator.get(IRoomService.class).getRoomBasicMgr().getRoomThemeCtrl().useRoomTheme(themeId);
    }

    /** The buy dialog's argument: the theme with one shop entry a price. */
    public RoomThemeDecorateBean toBuyTheme(ChairMessages.ThemeInfo theme) {
        List<RoomThemeShopBean> shop = new ArrayList<>();
        // Null prices give an empty shop list; otherwise there is one shop entry per price, so a
        // theme with three prices yields three entries, each with the theme's own image.
        if (theme.prices != null) {
            for (ChairMessages.PriceInfo price : theme.prices) {
                shop.add(new RoomThemeShopBean(price.id, price.num, price.price, price.unit, theme.imageUrl));
            }
        }
        ChairMessages.DecorateConfigItem config = ServiceLocator.get(IRoomService.class).getRoomBasicMgr()
                .getRoomThemeCtrl().getRoomDecorateConfigManager().getDecorateConfigById(theme.id);
        // The config's name and picture win when the id is found in it; without it, the theme's
        // tips serve as the name and its own image as the picture.
        String name = config != null ? config.name : theme.tips;
        String picture = config != null ? config.imageUrl : theme.imageUrl;
        return new RoomThemeDecorateBean(theme.id, name, picture, shop);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeList(RoomEvent.GetAllRoomThemeEvent event) {
        RoomThemeDialogView view = getView();
        if (view == null) {
            return;
        }
        if (event.isSuccess()) {
            List<ChairMessages.ThemeInfo> items = event.getRoomAllDecorateItems();
            // A null list is shown as empty, and the buttons are refreshed only after the new list
            // is in place.
            view.showThemeList(items != null ? items : new ArrayList<>());
            view.refreshButtons();
        } else {
            // On failure the event's error message is shown and the current list stays as it was.
            ToastUtil.show(event.getErrorMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeUsed(RoomEvent.UseRoomThemeEvent event) {
        if (getView() == null) {
            return;
        }
        if (event.isSuccess()) {
            // The view is updated when the refetched list arrives in onThemeList.
            ServiceLocator.get(IRoomService.class).getRoomBasicMgr().getRoomThemeCtrl().getAllRoomTheme();
        } else {
            ToastUtil.show(event.getErrorMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeUseBroadcast(RoomEvent.UseRoomThemeBroadcast event) {
        if (getView() != null) {
            // Refetches only while a view is attached; otherwise the broadcast is dropped.
            ServiceLocator.get(IRoomService.class).getRoomBasicMgr().getRoomThemeCtrl().getAllRoomTheme();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeBought(RoomEvent.BuyRoomThemeEvent event) {
        if (getView() == null) {
            return;
        }
        if (event.isSuccess()) {
            ToastUtil.show(BaseApp.getApplication().getString(R.string.room_theme_buy_success));
            ServiceLocator.get(IRoomService.class).getRoomBasicMgr().getRoomThemeCtrl().getAllRoomTheme();
        } else {
            ToastUtil.show(event.getErrorMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldChanged(IAssetsEvent.AssetsMoneyUpdateEvent event) {
        RoomThemeDialogView view = getView();
        if (view != null && isMeRoomOwner()) {
            // The gold count comes from the event itself, not from the user session read in
            // showData.
            view.showBalance(event.getGoldCount());
        }
    }

    /** Too little gold for a theme: the dialog opens the recharge page with the price. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecharge(UserEvent.ShowQuickReChargeViewEvent event) {
        RoomThemeDialogView view = getView();
        if (view != null) {
            // The event's total price is what the view receives as its balance argument.
            view.showPurchaseWebView(event.getTotalPrice());
        }
    }
}
