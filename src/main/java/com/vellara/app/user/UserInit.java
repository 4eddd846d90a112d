/*
 * Module entry point for the user feature, with lifecycle hooks that only log, preload or
 * register. registerServices binds the UserModuleService interface to an implementation named by a
 * class-name string, and delayInit preloads that same interface through ServiceLocator2.
 * registerRouterAction maps string route keys to router or activity classes.
 */
package com.vellara.app.user;

import com.vellara.app.user.api.UserModuleService;
import com.talrelin.miya.faceid.FaceCertifyActivity;
import com.vellara.app.user.router.BestFriendRouter;
import com.vellara.app.user.router.BindPhoneRouter;
import com.vellara.app.user.router.DecoratorRouter;
import com.vellara.app.user.router.InviteRouter;
import com.vellara.app.user.router.LevelRouter;
import com.vellara.app.user.router.MyHomeRouter;
import com.vellara.app.user.router.PersonalInfoActivity;
import com.vellara.app.user.router.ProfitActivity;
import com.vellara.app.user.router.SettingRouter;
import com.vellara.app.user.router.StartGameActivity;
import com.vellara.app.user.router.UserPageRouter;
import com.vellara.app.user.router.VoiceSignRouter;
import com.vellara.app.user.ui.setting.privacy.PrivacyActivity;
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

    /**
     * The implementation is given as a fully qualified class-name string rather than a class
     * literal, so this module has no compile-time reference to UserModuleSvr, and the string must
     * be updated if that class is renamed or moved.
     */
    public void registerServices() {
        Logger.info(TAG, "registerServices()");
        //注册具体的实现类,调用时根据UserModuleService接口调用实现类UserModuleSvr
        ServiceManager.getInstance().register(UserModuleService.class, "com.vellara.app.user.service.UserModuleSvr");
    }

    public void registerARouter() {

    }

    public void registerRouterAction() {
        // Each string key is mapped to the class registered with it, so changing a key changes
        // which route name reaches that class.
        Router.register("inviteprize", InviteRouter.class);
        Router.register("level", LevelRouter.class);
        Router.register("setting", SettingRouter.class);
        Router.register("personal_info", PersonalInfoActivity.class);
        Router.register("privacy", PrivacyActivity.class);
        Router.register("bindphone", BindPhoneRouter.class);
        Router.register("intimate_detail", BestFriendRouter.class);
        Router.register("profit", ProfitActivity.class);
        Router.register("user_page", UserPageRouter.class);
        Router.register("myDecorator", DecoratorRouter.class);
        Router.register("miwo", MyHomeRouter.class);
        Router.register("voice_sign", VoiceSignRouter.class);
        Router.register("startgame", StartGameActivity.class);
        // This entry maps to an activity outside the com.vellara.app.user package, the only such
        // class in this table.
        Router.register("face_certify", FaceCertifyActivity.class);
    }
}
