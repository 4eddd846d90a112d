/*
 * Fetches room decoration data through protocol calls and reports each outcome on the core event
 * bus. Entering a room requests the decorate config with the cached md5. A reply with result 0
 * stores the new md5 and both config lists in the shared RoomDecorateConfigManager singleton, then
 * posts a config event. Listing, using and buying themes each send one request and post a success
 * or failure event that carries the error message. Two bus subscribers keep state current: a
 * use-decorate broadcast overwrites the session's using-decorate entry at key 1, and a type 18
 * system update fetches the config again.
 */
package com.garradex.miya.service.room.basicmgr;

import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.room.roomdecorateconfig.IRoomDecorateConfigManager;
import com.garradex.miya.service.room.roomdecorateconfig.RoomDecorateConfigManager;
import com.garradex.miya.service.user.event.UserEvent;
import com.vellara.service.protocol.ProtocolCall;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;

import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public final class RoomThemeCtrl extends BaseCtrl implements IRoomThemeCtrl {
    @Override
    public IRoomDecorateConfigManager getRoomDecorateConfigManager() {
        // Returns the same singleton that requestAllDecorateConfig fills, so callers see whatever
        // the last successful fetch stored.
        return RoomDecorateConfigManager.INSTANCE;
    }

    @Override
    public void onEnterRoom(ChairMessages.EnterRoomRsp enterRoomRes) {
        super.onEnterRoom(enterRoomRes);
        // Runs after the base class has handled the entry, so the config is fetched again on every
        // room entry.
        requestAllDecorateConfig();
    }

    @Override
    public void requestAllDecorateConfig() {
        final ChairMessages.BaseDecorateConfReq entity = new ChairMessages.BaseDecorateConfReq();
        // Before the first answer there is no md5: an empty one asks for the whole config.
        String md5 = RoomDecorateConfigManager.INSTANCE.getConfigMd5();
        entity.md5 = md5 != null ? md5 : "";
        new ProtocolCall.BaseDecorateConf(entity) {
            @Override
            public void onResponse(ChairMessages.BaseDecorateConfRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Any other result leaves the earlier md5 and lists in place and posts no event,
                // so listeners of GetRoomDecorateConfigEvent hear nothing.
                if (response.result == 0) {
                    Logger.infoFormat("RoomService_RoomThemeCtrl", "requestAllDecorateConfig success size:%d md5: %s", new Object[]{response.item.length, response.md5});
                    RoomDecorateConfigManager manager = RoomDecorateConfigManager.INSTANCE;
                    String md5 = response.md5;
                    // The stored md5 is what the next request sends, including the refetch on a
                    // type 18 system update.
                    manager.setConfigMd5$impl_miluProductRelease(md5);
                    ChairMessages.DecorateConfigItem[] configs = response.item;
                    // Arrays.asList is a fixed-size view over the response array, so wrapping it
                    // in a new ArrayList gives the manager its own resizable list.
                    manager.setAllDecorateConfigs(new ArrayList<>(Arrays.asList(configs)));
                    configs = response.intimateItem;
                    manager.setIntimateConfigs(new ArrayList<>(Arrays.asList(configs)));
                    // Posted only after the md5 and both lists are set, so subscribers read the
                    // new data.
                    CoreEventBus.post(new RoomEvent.GetRoomDecorateConfigEvent());
                }

            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                // Failures are only logged, and no event is posted, unlike the other requests
                // here.
                Logger.infoFormat("RoomService_RoomThemeCtrl", " requestAllDecorateConfig  --error: %s errorCode: %d ", new Object[]{error.getMessage(), error.getCode()});
            }
        }.execute();
    }

    @Override
    public void getAllRoomTheme() {
        Logger.info("RoomService_RoomThemeCtrl", "getAllRoomTheme start");
        final ChairMessages.AllDecorateConfReq entity = new ChairMessages.AllDecorateConfReq();
        entity.type = 1;
        new ProtocolCall.AllDecorateConf(entity) {
            @Override
            public void onResponse(ChairMessages.AllDecorateConfRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.infoFormat("RoomService_RoomThemeCtrl", "getAllRoomTheme success size:%d", new Object[]{response.item.length});
                ChairMessages.ThemeInfo[] themeItems = response.item;
                // Unlike the config lists, this is the fixed-size view over the response array,
                // passed on without a copy.
                List<ChairMessages.ThemeInfo> items = Arrays.asList(themeItems);
                // Success carries the list and a null message. Failure below carries a null list
                // and the error message.
                CoreEventBus.post(new RoomEvent.GetAllRoomThemeEvent(true, items, null));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.infoFormat("RoomService_RoomThemeCtrl", " getAllRoomTheme  --error: %s errorCode: %d ", new Object[]{error.getMessage(), error.getCode()});
                CoreEventBus.post(new RoomEvent.GetAllRoomThemeEvent(false, null, error.getMessage()));
            }
        }.execute();
    }

    @Override
    public void useRoomTheme(final long decorateId) {
        Logger.info("RoomService_RoomThemeCtrl", "useRoomTheme start");
        final ChairMessages.UseDecorateReq entity = new ChairMessages.UseDecorateReq();
        entity.decorateId = decorateId;
        new ProtocolCall.UseDecorate(entity) {
            @Override
            public void onResponse(ChairMessages.UseDecorateRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // The logged id is the one captured from the call, not a value read from the
                // response.
                Logger.infoFormat("RoomService_RoomThemeCtrl", "useRoomTheme success decorateId:%d", new Object[]{decorateId});
                CoreEventBus.post(new RoomEvent.UseRoomThemeEvent(true, null));
            }

            public void onError(NetError error, boolean fromCache) {
                Logger.infoFormat("RoomService_RoomThemeCtrl", " useRoomTheme  --error: %s errorCode: %d ", new Object[]{error.getMessage(), error.getCode()});
                CoreEventBus.post(new RoomEvent.UseRoomThemeEvent(false, error.getMessage()));
            }
        }.execute();
    }

    @Override
    public void buyRoomTheme(final long shopId, long count, final int price) {
        Logger.info("RoomService_RoomThemeCtrl", "buyRoomTheme start");
        ChairMessages.BuyDecorateReq entity = new ChairMessages.BuyDecorateReq();
        entity.shopId = shopId;
        entity.count = count;
        new ProtocolCall.BuyDecorate(entity) {
            @Override
            public void onResponse(ChairMessages.BuyDecorateRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.infoFormat("RoomService_RoomThemeCtrl", "buyRoomTheme success shopId:%d", new Object[]{shopId});
                CoreEventBus.post(new RoomEvent.BuyRoomThemeEvent(true, null));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.infoFormat("RoomService_RoomThemeCtrl", " buyRoomTheme  --error: %s errorCode: %d ", new Object[]{error.getMessage(), error.getCode()});
                // The failure event is always posted first. The recharge prompt follows only for
                // the one code below.
                CoreEventBus.post(new RoomEvent.BuyRoomThemeEvent(false, error.getMessage()));
                // this error code asks the user to recharge before buying
                if (error.getCode() == 34117) {
                    CoreEventBus.post(new UserEvent.ShowQuickReChargeViewEvent(price));
                }
            }
        }.execute();
    }

    @Subscribe
    public final void broadcastRoomThemeChange(ChairMessages.BroadcastUseDecorate broadcastUseDecorate) {
        ChairMessages.DecorateInfo usingList = new ChairMessages.DecorateInfo();
        // The broadcast carries a single id, so the entry becomes a one-element array in place of
        // any earlier ids.
        usingList.decorateIds = new long[]{broadcastUseDecorate.decorateId};
        Map<Integer, ChairMessages.DecorateInfo> usingDecorateListMap = this.mRoomSession.getRoomBaseInfo().getUsingDecorateListMap();
        Integer key = Integer.valueOf(1);
        // Putting at key 1 replaces whatever decorate info the session map held for that key
        // before the UI is told.
        usingDecorateListMap.put(key, usingList);
        CoreEventBus.post(new RoomEvent.UseRoomThemeBroadcast());
    }

    @Subscribe
    public final void broadcastRoomDecorateChange(AppEvent.OnSystemUpdateEvent event) {
        // update type 18 means the decorate configuration changed
        if (event.getSysConfUpdate().type == 18) {
            // The refetch sends the md5 stored by the last successful reply.
            this.requestAllDecorateConfig();
        }

    }
}
