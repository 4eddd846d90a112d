/*
 * Drives app startup. onCreate sets the channel and app key values, lets the base class run its
 * startup, caps Lottie's cache and starts an asynchronous OAID lookup whose result is saved to the
 * default ConfigStore. onModuleInit registers the service implementation mapping first and then
 * declares the feature modules by class-name string. onDelayInit later loads a fixed list of
 * service interfaces through ServiceLocator2, then runs the module manager's second delayed pass
 * and AppConfig.load. initRouter sets up ARouter, and onAppParamInit installs AppConfigGroup as
 * the application parameters.
 */
package com.talrelin.miya;

import android.app.Application;

import com.airbnb.lottie.LottieCompositionFactory;
import com.module.shop.api.service.intimate.IntimateService;
import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.pay.IPaySvr;
import com.garradex.miya.service.activity.IActivityService;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.app.notify.IAppNotifyService;
import com.garradex.miya.service.assets.IAssetsService;
import com.garradex.miya.service.bag.IBagService;
import com.garradex.miya.service.effect.IEffectService;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.intimate.IIntimateService;
import com.garradex.miya.service.pay.IPayService;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.user.IUserService;
import com.vellara.accost.AccostService2;
import com.vellara.api.bounty.service.BountyService;
import com.vellara.app.BaseApplication;
import com.vellara.app.egg.serviceapi.EggManager;
import com.vellara.app.order.OrderService;
import com.vellara.app.push.service.PushService2;
import com.vellara.serviceapi.hall.HallServiceApi;
import com.talrelin.miya.config.AppConfig;
import com.talrelin.miya.lib_juliang.OaidHelper;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.app.AppParams;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.module.ModuleManager;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.service.ServiceRegistry;
import com.dalvenix.core.util.DontProguardClass;
import com.dalvenix.core.util.SystemUtils;
import com.dalvenix.core.util.ConfigStore;

@DontProguardClass
public class MiyaApp extends BaseApp {
	@Override
	public void onCreate() {
		// The custom channel is set before init(app) and super.onCreate(), so it is already in
		// place while the base startup runs; the app key below is only set after that startup
		// returns.
		CoreValue.setCustomChannel("1");
		BaseApplication app= BaseApplication.companion.getInstance();
		init(app);
		super.onCreate();

		CoreValue.setAppKey("official");
		// Keeps at most five Lottie compositions in the library's in-memory cache.
		LottieCompositionFactory.setMaxCacheSize(5);


		// The OAID lookup is skipped entirely when no Application is attached, and its result only
		// arrives later through the listener, so anything reading DEVICE_OA_ID before the callback
		// finds nothing stored by this path.
		if (getApplication() != null) {
			OaidHelper.INSTANCE.init(getApplication(), new com.talrelin.miya.lib_juliang.MdidCallback.OaidResultListener() {
				@Override
				public void onIdResult(String oaid) {
					Logger.info("juliang", "oaid value: " + oaid+"; md5:"+ SystemUtils.md5(oaid));
					// Persisted under DEVICE_OA_ID in the default ConfigStore, which is fetched
					// through BaseApp.getApplication() rather than the getApplication() checked
					// above.
					ConfigStore.getDefault(BaseApp.getApplication()).putString("DEVICE_OA_ID", oaid);
				}
			});
		}
	}

	@Override
	protected void initInMainProcess() {
		super.initInMainProcess();
	}


	/**
	 * 初始化 Crash 捕获
	 */
	protected void initCrashProxy(Application application) {
		// Passes the same string "1" that onCreate uses as the custom channel.
		CrashProxy.init(application, "1");
	}

	@Override
	protected void onDelayInit() {
		// Base delayed initialization runs first; the services below are loaded only afterwards,
		// in list order.
		super.onDelayInit();

		ServiceLocator2.load(IUserService.class);
		ServiceLocator2.load(IGiftService.class);
		ServiceLocator2.load(IPayService.class);
		ServiceLocator2.load(IBagService.class);
		ServiceLocator2.load(IAssetsService.class);
		ServiceLocator2.load(IImService.class);
		ServiceLocator2.load(EggManager.class);
		ServiceLocator2.load(IIntimateService.class);
		ServiceLocator2.load(HallServiceApi.class);
		ServiceLocator2.load(IEffectService.class);
		ServiceLocator2.load(IActivityService.class);
		ServiceLocator2.load(IntimateService.class);
		ServiceLocator2.load(OrderService.class);
		ServiceLocator2.load(ICommunitySvr.class);
		ServiceLocator2.load(IPaySvr.class);
		ServiceLocator2.load(PushService2.class);
		ServiceLocator2.load(AccostService2.class);
		ServiceLocator2.load(IAppNotifyService.class);
		ServiceLocator2.load(BountyService.class);
		// The module manager's second delayed pass runs only after every service above is loaded,
		// and AppConfig.load() comes last of all, so moving it earlier changes what is in place
		// when it runs.
		ModuleManager.getInstance().delayInit2();
		AppConfig.load();
	}


	//加载App组件(router service module)
	@Override
	public void onModuleInit() {
		super.onModuleInit();
		// The implementation mapping callback is added before any module is registered or any
		// service is loaded in this method.
		ServiceRegistry.getInstance().addCallback(new ServiceImplMapping());
		// Modules are named by fully qualified class-name strings, so a renamed or moved class is
		// not caught by the compiler; names are used exactly as written.
		ModuleManager.getInstance().registerModule("com.vellara.app.CommonInit");
		// IAppService and IReportService are loaded right after CommonInit is registered and
		// before every other module.
		ServiceLocator2.load(IAppService.class);
		ServiceLocator2.load(IReportService.class);
		ModuleManager.getInstance().registerModule("com.vellara.app.hall.HallInit");
		ModuleManager.getInstance().registerModule("com.vellara.app.room.RoomInit");
		ModuleManager.getInstance().registerModule("com.vellara.app.user.UserInit");
		ModuleManager.getInstance().registerModule("com.vellara.app.im.ImInit");
		ModuleManager.getInstance().registerModule("com.vellara.app.gift.GiftInit");
		ModuleManager.getInstance().registerModule("com.vellara.app.egg.EggInit");
		ModuleManager.getInstance().registerModule("com.vellara.app.music.Musicinit");
		ModuleManager.getInstance().registerModule("com.vellara.app.order.OrderInit");
		ModuleManager.getInstance().registerModule("com.garradex.app.store.StoreInit");
		ModuleManager.getInstance().registerModule("com.garradex.miya.pay.PayInit");
		ModuleManager.getInstance().registerModule("com.garradex.miya.community.CommunityInit");
		ModuleManager.getInstance().registerModule("com.vellara.app.flutter.FlutterModule");
		ModuleManager.getInstance().registerModule("com.talrelin.miya.game.GameModule");
		ModuleManager.getInstance().registerModule("com.talrelin.miya.module.cp.CPModuleInit");
		ModuleManager.getInstance().registerModule("com.talrelin.miya.anchorroom.AnchorRoomModuleInit");
		ModuleManager.getInstance().registerModule("com.talrelin.miya.orderroom.OrderRoomModuleInit");
		ModuleManager.getInstance().registerModule("com.talrelin.miya.charge.ChargeModule");
		ModuleManager.getInstance().registerModule("com.talrelin.miya.cocos.CocosModule");
		ModuleManager.getInstance().registerModule("com.talrelin.miya.intimate.IntimateModuleInit");
		ModuleManager.getInstance().registerModule("com.vellara.app.notify.AppNotifyModule");
		ModuleManager.getInstance().registerModule("com.hs.app.featureApi.FeatureApiModule");
		ModuleManager.getInstance().registerModule("com.vellara.app.gangup.GangUpModule");
		ModuleManager.getInstance().registerModule("com.talrelin.miya.module.bounty.BountyModuleInit");
		ModuleManager.getInstance().registerModule("com.vellara.app.esport.ESportModuleInit");
	}


	//初始化路由(ARouter)
	public void initRouter() {
		// Log and debug mode are switched on only when CoreValue reports debug mode, and before
		// ARouter.init so they apply to its initialization.
		if (CoreValue.isDebugMode()) {
			com.alibaba.android.arouter.launcher.ARouter.openLog();
			com.alibaba.android.arouter.launcher.ARouter.openDebug();
		}
		com.alibaba.android.arouter.launcher.ARouter.init(BaseApp.getApplication());
	}

	public void onAppParamInit() {
		// Each call hands a new AppConfigGroup to AppParams.
		AppParams.init(new AppConfigGroup());
	}
}
