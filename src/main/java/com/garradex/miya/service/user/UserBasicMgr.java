/*
 * Builds one instance of each user sub-service for a user session and hands them out through the
 * IUserBasicMgr getters, so every caller shares the same instances. The constructor gives the
 * session to the profile, certificate, bank-binding and SMS services through setMasterSession, and
 * to the history-account manager through its constructor; the others are built without it. onLogin
 * and onLoginOut pass login changes to the history-account manager, and onLogin also starts
 * profile requests. Three flags are read live from the app session's on/off switches.
 */
package com.garradex.miya.service.user;

import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.user.active.ActiveManager;
import com.garradex.miya.service.user.basicmgr.BindBankService;
import com.garradex.miya.service.user.basicmgr.CertificateService;
import com.garradex.miya.service.user.basicmgr.FileService;
import com.garradex.miya.service.user.basicmgr.InviteManager;
import com.garradex.miya.service.user.basicmgr.NiceIdManger;
import com.garradex.miya.service.user.basicmgr.ProfileManager;
import com.garradex.miya.service.user.basicmgr.SMSService;
import com.garradex.miya.service.user.basicmgr.SuperManagerService;
import com.garradex.miya.service.user.basicmgr.UploadService;
import com.garradex.miya.service.user.basicmgr.UserHistoryAccountMgr;
import com.garradex.miya.service.user.session.UserSession;
import com.garradex.miya.service.user.userbasicapi.IBindBankService;
import com.garradex.miya.service.user.userbasicapi.ICertificateService;
import com.garradex.miya.service.user.userbasicapi.IFileService;
import com.garradex.miya.service.user.userbasicapi.IHistoryAcountMgr;
import com.garradex.miya.service.user.userbasicapi.IInviteManager;
import com.garradex.miya.service.user.userbasicapi.INiceIdManger;
import com.garradex.miya.service.user.userbasicapi.IProfileManager;
import com.garradex.miya.service.user.userbasicapi.ISMSService;
import com.garradex.miya.service.user.userbasicapi.ISuperManagerService;
import com.garradex.miya.service.user.userbasicapi.IUploadService;
import com.garradex.miya.service.user.userbasicapi.IUserBasicMgr;
import com.dalvenix.core.service.ServiceLocator2;

public class UserBasicMgr implements IUserBasicMgr {

    private UserSession mUserSession;
    private ActiveManager mActiveManager;
    private ProfileManager mProfileManager;
    private CertificateService mCertificateService;
    private BindBankService mBindBankService;
    private IUploadService mUploadService;
    private NiceIdManger mGoodAccountManager;
    private InviteManager inviteManager;
    private SuperManagerService mSuperManagerService;
    /**
     * Final: built once in the constructor with the session given at construction.
     */
    private final UserHistoryAccountMgr mUserHistoryAccountMgr;
    private FileService mFileService;
    private final SMSService mSMSService;
    /**
     * Each setMasterSession call comes right after its service is built, so those services hold
     * the session before any getter hands them out; a null userSession is passed on unchecked.
     */
    public UserBasicMgr(UserSession userSession) {
        mUserSession = userSession;
        mProfileManager = new ProfileManager();
        mProfileManager.setMasterSession(mUserSession);
        mCertificateService = new CertificateService();
        mCertificateService.setMasterSession(mUserSession);
        mBindBankService=new BindBankService();
        mBindBankService.setMasterSession(mUserSession);
        mActiveManager = new ActiveManager();
        mUploadService = new UploadService();
        mGoodAccountManager = new NiceIdManger();
        inviteManager=new InviteManager();
        mSuperManagerService=new SuperManagerService();
        mUserHistoryAccountMgr = new UserHistoryAccountMgr(mUserSession);
        mFileService = new FileService();
        mSMSService = new SMSService();
        mSMSService.setMasterSession(mUserSession);
    }

    @Override
    public INiceIdManger getGoodAccountManager() {
        return mGoodAccountManager;
    }

    @Override
    public IHistoryAcountMgr getHistoryAccountManager() {
        return mUserHistoryAccountMgr;
    }

    @Override
    public IProfileManager getProfileManager() {
        return mProfileManager;
    }


    /**
     * Returns the upload service built in the constructor.
     */
    @Override
    public IUploadService getFeedService() {
        return mUploadService;
    }

    @Override
    public IBindBankService getBindBankService() {
        return mBindBankService;
    }

    @Override
    public ICertificateService getCertificateService() {
        return mCertificateService;
    }

    @Override
    public ISuperManagerService getSuperManagerService() {
        return mSuperManagerService;
    }

    @Override
    public IInviteManager getInviteManager() {
        return inviteManager;
    }

    @Override
    public IFileService getFileService() {
        return mFileService;
    }

    @Override
    public ISMSService getSMSService() {
        return mSMSService;
    }

    /**
     * Looks up IAppService through ServiceLocator2 on every call and reads on/off switch 85 from
     * its app session. The result therefore follows the current session instead of a cached value,
     * and a null service or session would throw.
     */
    @Override
    public boolean getIsOpenVisitor() {
        IAppService appService = ServiceLocator2.getService(IAppService.class);
        return appService.getAppSession().getOnOffStatus(85);
    }

    /**
     * Same lookup as getIsOpenVisitor, with switch 88.
     */
    @Override
    public boolean getIsOpenWhaleNotice() {
        IAppService appService = ServiceLocator2.getService(IAppService.class);
        return appService.getAppSession().getOnOffStatus(88);
    }

    @Override
    public boolean getIsOpenWhaleTips() {
        IAppService appService = ServiceLocator2.getService(IAppService.class);
        return appService.getAppSession().getOnOffStatus(88);
    }

    /**
     * Nothing in this class calls onLogin or onLoginOut, so the owner of this manager has to call
     * them on login changes. onLogin passes false to getPrivacySetting, and onLoginOut reaches
     * only the history-account manager.
     */
    public void onLogin() {
        mUserHistoryAccountMgr.onLogin();
        mProfileManager.getPrivacySetting(false);
        mProfileManager.getUserAuditDetail();
    }

    public void onLoginOut() {
        mUserHistoryAccountMgr.onLoginOut();
    }
}
