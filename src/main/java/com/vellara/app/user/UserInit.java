package com.vellara.app.user;

import com.vellara.app.user.api.UserModuleService;
import com.vellara.app.user.router.BindPhoneActivity;
import com.vellara.app.user.router.DecoratorActivity;
import com.vellara.app.user.router.FaceCertifyActivity;
import com.vellara.app.user.router.IntimateDetailActivity;
import com.vellara.app.user.router.InvitePrizeActivity;
import com.vellara.app.user.router.LevelActivity;
import com.vellara.app.user.router.MiwoActivity;
import com.vellara.app.user.router.PersonalInfoActivity;
import com.vellara.app.user.router.PrivacyActivity;
import com.vellara.app.user.router.ProfitActivity;
import com.vellara.app.user.router.SettingActivity;
import com.vellara.app.user.router.StartGameActivity;
import com.vellara.app.user.router.UserPageActivity;
import com.vellara.app.user.router.VoiceSignActivity;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.module.Module;
import com.dalvenix.core.router.action.Router;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.service.ServiceManager;

public class UserInit implements Module {
    private static final String TAG = "UserInit";

    public void init() {
        Logger.info(TAG, "init()");
    }

    /**
     * 延迟初始化
     */
    public void delayInit() {
        Logger.info(TAG, "delayInit()");
        ServiceLocator2.preload(UserModuleService.class);
    }

    public void registerServices() {
        Logger.info(TAG, "registerServices()");
        //注册具体的实现类,调用时根据UserModuleService接口调用实现类UserModuleSvr
        ServiceManager.getInstance().register(UserModuleService.class, "com.vellara.app.user.service.UserModuleSvr");
    }

    public void registerARouter() {

    }

    public void registerRouterAction() {
        Router.register("inviteprize", InvitePrizeActivity.class);
        Router.register("level", LevelActivity.class);
        Router.register("setting", SettingActivity.class);
        Router.register("personal_info", PersonalInfoActivity.class);
        Router.register("privacy", PrivacyActivity.class);
        Router.register("bindphone", BindPhoneActivity.class);
        Router.register("intimate_detail", IntimateDetailActivity.class);
        Router.register("profit", ProfitActivity.class);
        Router.register("user_page", UserPageActivity.class);
        Router.register("myDecorator", DecoratorActivity.class);
        Router.register("miwo", MiwoActivity.class);
        Router.register("voice_sign", VoiceSignActivity.class);
        Router.register("startgame", StartGameActivity.class);
        Router.register("face_certify", FaceCertifyActivity.class);
    }
}
