/*
 * Gives the service lookup a table from each interface or API class to the fully qualified name of
 * the class that implements it. The implementation is named as a string, so this file imports only
 * the interface side. Several keys share one implementation name: three hall types, two live
 * types, two egg types and three order types each resolve to a single class. A fresh map is built
 * on every call. The extra map is null and both init hooks do nothing.
 */
package com.talrelin.miya;

import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.pay.IPaySvr;
import com.garradex.miya.service.activity.IActivityService;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.assets.IAssetsService;
import com.garradex.miya.service.bag.IBagService;
import com.garradex.miya.service.cocos.ICocosService;
import com.garradex.miya.service.effect.IEffectService;
import com.garradex.miya.service.flutter.IFlutterService;
import com.garradex.miya.service.game.IGameService;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.intimate.IIntimateService;
import com.garradex.miya.service.music.IMusicService;
import com.garradex.miya.service.pay.IPayService;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.vote.IVoteService;
import com.fenlario.lib.liveapi.ILiveService;
import com.fenlario.lib.liveapi.LiveEngine;
import com.vellara.app.egg.serviceapi.EggManager;
import com.vellara.app.egg.serviceapi.IEggService;
import com.vellara.app.order.IOrderSvr;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.OrderService;
import com.vellara.app.push.service.PushService2;
import com.vellara.accost.AccostService2;
import com.vellara.api.bounty.service.BountyService;
import com.vellara.serviceapi.hall.HallService;
import com.vellara.serviceapi.hall.HallServiceApi;
import com.vellara.serviceapi.hall.IHallService;
import com.vellara.serviceapi.user.greet.GreetService;
import com.fenlario.module.hallpage.hallapi.api.HallPageApi;
import com.module.shop.api.service.intimate.IntimateService;
import com.dalvenix.core.connect.service.IConnectService;
import com.dalvenix.core.service.BaseServiceMapping;

import java.util.HashMap;
import java.util.Map;

public class ServiceImplMapping extends BaseServiceMapping {

    /**
     * Each call returns a new HashMap. A repeated key would silently replace the earlier entry, so
     * every interface may appear only once.
     */
    public Map<Class<?>, String> getServiceMap() {
        Map<Class<?>, String> mapping = new HashMap<>();
        mapping.put(IUserService.class, "com.garradex.miya.service.user.UserService");
        // HallService, HallServiceApi and IHallService all resolve to the same implementation
        // class name.
        mapping.put(HallService.class, "com.vellara.app.hall.service.HallService");
        mapping.put(HallServiceApi.class, "com.vellara.app.hall.service.HallService");
        mapping.put(IHallService.class, "com.vellara.app.hall.service.HallService");
        // ILiveService and LiveEngine both resolve to LiveSvr.
        mapping.put(ILiveService.class, "com.fenlario.lib.liveimpl.LiveSvr");
        mapping.put(LiveEngine.class, "com.fenlario.lib.liveimpl.LiveSvr");
        mapping.put(IImService.class, "com.garradex.miya.service.im.ImService");
        mapping.put(IReportService.class, "com.garradex.miya.service.report.ReportService");
        mapping.put(IAppService.class, "com.garradex.miya.service.app.AppService");
        mapping.put(IGiftService.class, "com.garradex.miya.service.gift.GiftService");
        mapping.put(IPayService.class, "com.garradex.miya.service.pay.PayService");
        mapping.put(IBagService.class, "com.garradex.miya.service.bag.BagService");
        mapping.put(IAssetsService.class, "com.garradex.miya.service.assets.AssetsService");
        mapping.put(IRoomService.class, "com.garradex.miya.service.room.RoomService");
        mapping.put(IMusicService.class, "com.garradex.miya.service.music.MusicService");
        // EggManager and IEggService both resolve to the same EggService name.
        mapping.put(EggManager.class, "com.vellara.app.egg.service.EggService");
        mapping.put(IEggService.class, "com.vellara.app.egg.service.EggService");
        mapping.put(IIntimateService.class, "com.garradex.miya.service.intimate.IntimateService");
        mapping.put(IVoteService.class, "com.garradex.miya.service.vote.VoteService");
        mapping.put(IEffectService.class, "com.garradex.miya.service.effect.EffectService");
        mapping.put(IActivityService.class, "com.garradex.miya.service.activity.ActivityService");

        // This IntimateService key comes from the shop API and maps to ShopService. It is a
        // different key from the IIntimateService entry above.
        mapping.put(IntimateService.class, "com.vellara.app.shop.service.ShopService");
        // OrderHost, OrderService and IOrderSvr all resolve to OrderSvr.
        mapping.put(OrderHost.class, "com.vellara.app.order.service.OrderSvr");
        mapping.put(OrderService.class, "com.vellara.app.order.service.OrderSvr");
        mapping.put(IOrderSvr.class, "com.vellara.app.order.service.OrderSvr");
        mapping.put(HallPageApi.class, "com.fenlario.module.hallpage.service.HallSvr");
        mapping.put(ICommunitySvr.class, "com.garradex.miya.community.service.CommunitySvr");
        mapping.put(IPaySvr.class, "com.garradex.miya.pay.service.PaySvr");
        mapping.put(IFlutterService.class, "com.vellara.app.flutter.FlutterService");
        mapping.put(IGameService.class, "com.talrelin.miya.game.service.GameService");

        // The key types carry a 2 suffix, while the implementation names do not.
        mapping.put(PushService2.class, "com.vellara.app.push.service.PushService");
        mapping.put(AccostService2.class, "com.vellara.accost.AccostService");
        mapping.put(BountyService.class, "com.talrelin.miya.module.bounty.service.BountyService");
        mapping.put(ICocosService.class,"com.talrelin.miya.cocos.CocosService");
        mapping.put(GreetService.class, "com.vellara.app.im.service.IMMessageGreetSvr");
        mapping.put(IConnectService.class, "com.dalvenix.core.connect.service.ConnectService");
        return mapping;
    }

    /**
     * Nothing extra runs when a mapped service is initialised.
     */
    public void onServiceInit(Class<?> clazz) {

    }

    /**
     * Returns null rather than an empty map, so any caller must handle null.
     */
    public Map<Class<?>, String> getExtraServiceMap() {
        return null;
    }

    /**
     * Nothing runs for extra services, matching the null extra map.
     */
    public void onExtraServiceInit(Class<?> clazz) {

    }

}
