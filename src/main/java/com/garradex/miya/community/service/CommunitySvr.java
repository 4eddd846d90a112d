/*
 * Community service entry point. On start it builds one shared session, the trend and group
 * controllers and the push listener, then hands those objects out to callers. On login it asks the
 * group controller for create limits and the player's group list, and asks trend control for the
 * message red point; on logout it clears the joined groups. The community-open check reads two app
 * on/off switches and the user's clan id.
 */
package com.garradex.miya.community.service;

import android.content.Context;
import android.view.View;

import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.bean.ICommunitySession;
import com.garradex.miya.community.ctrl.IGroupCtrl;
import com.garradex.miya.community.ctrl.ITrendCtrl;
import com.garradex.miya.community.push.CommunityPush;
import com.garradex.miya.community.ui.homepage.CommunityStyleRegister;
import com.garradex.miya.community.view.publish.CommunityTrendPublishView;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.app.IAppSession;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.serviceapi.hall.HallStyle;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.service.SC;

public final class CommunitySvr extends AbsXService implements ICommunitySvr {

    private ITrendCtrl mTrendCtrl;

    private GroupCtrl mGroupCtrl;

    private HallStyle mStyle;

    private CommunitySession mCommunitySession;

    @Override
    public void onStart(ApiRequest... args) {
        super.onStart(args);
        // The session must exist before the group controller and push listener are wired, since
        // both receive this reference here.
        this.mCommunitySession = new CommunitySession();
        this.mTrendCtrl = new TrendCtrl();
        GroupCtrl groupCtrl = new GroupCtrl();
        groupCtrl.setCommunitySession(this.mCommunitySession);
        // mGroupCtrl has to be assigned before initCommunityPush, which passes it to the push
        // listener; reordering these steps would hand over null.
        this.mGroupCtrl = groupCtrl;
        initCommunityPush();
        this.mStyle = new CommunityStyleRegister();
    }

    private void initCommunityPush() {
        CommunityPush push = new CommunityPush();
        push.setCommunitySession(this.mCommunitySession);
        push.setGroupCtrl(this.mGroupCtrl);
        push.startListen();
    }

    @Override
    public ICommunitySession getCommunitySession() {
        return this.mCommunitySession;
    }

    @Override
    public IGroupCtrl getGroupCtrl() {
        return this.mGroupCtrl;
    }

    @Override
    public HallStyle getCommunityStyle() {
        return this.mStyle;
    }

    @Override
    public void onLogin() {
        super.onLogin();
        this.mGroupCtrl.getGroupCreatLimit();
        this.mTrendCtrl.requestCommunityPlayerMsgRedPoint();
        IUserService userService = SC.get(IUserService.class);
        IUserSession userSession = userService.getUserSession();
        IMasterProfile masterProfile = userSession.getMasterProfile();
        // The logged-in user's own id from the master profile names the player whose group list is
        // requested.
        this.mGroupCtrl.getPlayerGroupList(1, masterProfile.getId(), 0);
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // Reaches the session through the service registry rather than the field, and clears the
        // list in place so anyone holding it sees it empty.
        SC.get(ICommunitySvr.class).getCommunitySession().getJoinedGroups().clear();
    }

    @Override
    public ITrendCtrl getTrendCtrl() {
        return this.mTrendCtrl;
    }

    @Override
    public boolean getIsCommunityOpen() {
        IAppService appService = SC.get(IAppService.class);
        IAppSession appSession = appService.getAppSession();
        // When this switch is on, the community is open to every user and the clan check is
        // skipped.
        if (appSession.getOnOffStatus(94, true)) {
            return true;
        }
        // 未全量开放时，仅对已加入家族的用户开放
        if (SC.get(IAppService.class).getAppSession().getOnOffStatus(96)) {
            IUserSession userSession = SC.get(IUserService.class).getUserSession();
            IMasterProfile masterProfile = userSession.getMasterProfile();
            // Example: first switch off, second on, clan id 0 gives false; clan id 12 gives true.
            // Both switches off gives false.
            return masterProfile.getClanId() > 0L;
        }
        return false;
    }

    @Override
    public View getTrendPublishView(Context context) {
        // A new publish view is built on each call, with a null attribute set.
        return (View) (new CommunityTrendPublishView(context, null));
    }
}
