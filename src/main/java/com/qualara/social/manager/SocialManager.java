/*
 * Singleton entry for social features. init builds a SocialApi from a SocialConfig and remembers
 * the config's login provider, while getLoginManager hands out the shared LoginManager2 singleton.
 */
package com.qualara.social.manager;

import com.qualara.social.api.platform.SocialApi;
import com.qualara.social.login.LoginManager2;
import com.qualara.social.api.platform.provider.SocialLoginProvider;

/**
 * <p>
 * 社交功能入口
 */
public class SocialManager {

    private SocialApi api;

    private SocialLoginProvider loginService;

    public static SocialManager getInstance() {
        return SocialManagerHolder.instance;
    }

    /**
     * getLoginService returns null until this has run.
     */
    public void init(SocialConfig config) {
        api = SocialApi.create(config.getContext());
        api.setOptions(config.getOptions());
        api.setLoginProvider(config.getPlatforms(), config.getLoginProvider());
        loginService = config.getLoginProvider();
    }

    public LoginManager2 getLoginManager() {
        return LoginManager2.getInstance();
    }

    public SocialLoginProvider getLoginService() {
        return loginService;
    }

    /**
     * Drops only this class's references and leaves the LoginManager2 singleton and its state
     * untouched.
     */
    public void release() {
        api = null;
        loginService = null;
    }

    private static class SocialManagerHolder {
        private static final SocialManager instance = new SocialManager();
    }

}
