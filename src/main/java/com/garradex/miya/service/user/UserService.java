/*
 * Builds and owns the user module's managers and forwards app lifecycle events to them. onStart
 * creates one UserSession and hands that same session to the basic, login and push managers. It
 * then wires push to the login and basic managers before push starts listening. Login fetches the
 * master profile, binds push and notifies Flutter; logout and the hall-mode signal go to the basic
 * and grade managers. Every getter returns the field built in onStart, so each is null before
 * onStart runs.
 */
package com.garradex.miya.service.user;

import com.garradex.miya.service.user.basicmgr.UserPush;
import com.garradex.miya.service.user.cache.UserInfoMgr;
import com.garradex.miya.service.user.login.LoginManager;
import com.garradex.miya.service.user.session.IUserSession;
import com.garradex.miya.service.user.session.UserSession;
import com.garradex.miya.service.user.userbasicapi.IUserBasicMgr;
import com.hs.app.featureApi.FeatureApi;
import com.fenlario.lib.push.PushSdk;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.service.ServiceLocator2;

/**
 * 用户相关逻辑实现类
 */

public class UserService extends AbsXService implements IUserService {

    private static final String TAG = "UserService";
    private ILoginManager mLoginManager;
    private UserBasicMgr mUserBasicMgr;
    private UserPush mUserPush;
    private UserSession mUserSession;
    private UserInfoMgr mUserInfoMgr;
    private IUserTagManager userTagManager;
    private ICityDataSelector mCityDataSelector;
    private IUserGradeDataManager mUserGradeDataManager;

    public UserService() {

    }

    @Override
    public void onStart(ApiRequest... creators) {
        super.onStart(creators);
        mUserSession = new UserSession();
        // The session must exist first, because the three managers below take it in their
        // constructors.
        mUserBasicMgr = new UserBasicMgr(mUserSession);
        mLoginManager = new LoginManager(mUserSession);
        mUserPush = new UserPush(mUserSession);
        mUserInfoMgr = new UserInfoMgr();
        userTagManager = new UserTagManager();
        //初始化push
        mUserPush.setLoginManager((LoginManager) mLoginManager);
        mUserPush.setUserBasicMgr(mUserBasicMgr);
        mUserPush.startListen();
        mUserGradeDataManager = new UserGradeDataManager();
        mCityDataSelector = new CitySelector();
    }

    @Override
    public void onLogin() {
        super.onLogin();
        Logger.info(UserConstant.TAG, " service login ");
        if (this.mLoginManager != null && this.mUserBasicMgr != null) {
            // Requests the master user's own profile, by its id, from the profile manager.
            this.mUserBasicMgr.getProfileManager().asyncGetProfile(6, this.mUserSession.getMasterProfile().getId());
        }

        // Concatenating with "" yields the id's string form, which is bound as the push alias.
        String uuid = mUserSession.getMasterProfile().getId() + "";
        PushSdk.getInstance().bindAlias2(uuid);
        ServiceLocator2.get(IUserService.class).getLoginManager().updatePushCId(PushSdk.getInstance().getClientId());
        mUserBasicMgr.onLogin();
        ServiceLocator2.get(FeatureApi.class).getFlutterApi().broadcastToFlutter(1, null);
    }


    @Override
    public void onHallModeDataLoadComplete() {
        super.onHallModeDataLoadComplete();
        // Starts the wealth and charm grade config requests. It relies on onStart having created
        // mUserGradeDataManager.
        mUserGradeDataManager.onHallModeDataLoadComplete();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        mUserBasicMgr.onLoginOut();
        ServiceLocator2.get(FeatureApi.class).getFlutterApi().broadcastToFlutter(2, null);
    }

    @Override
    public void onForeground() {
        super.onForeground();
    }

    @Override
    public ILoginManager getLoginManager() {
        return mLoginManager;
    }

    @Override
    public IUserBasicMgr getUserBasicMgr() {
        return mUserBasicMgr;
    }

    @Override
    public IUserSession getUserSession() {
        return mUserSession;
    }

    @Override
    public IUserInfoMgr getUserInfoMgr() {
        return mUserInfoMgr;
    }

    @Override
    public IUserTagManager getUserTagManager() {
        return userTagManager;
    }

    @Override
    public IUserGradeDataManager getUserGradeDataManager() {
        return mUserGradeDataManager;
    }

    @Override
    public ICityDataSelector getUserCityDataSelector() {
        return mCityDataSelector;
    }
}
