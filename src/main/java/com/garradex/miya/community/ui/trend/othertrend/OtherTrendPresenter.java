/*
 * Presents another player's trend page by firing asynchronous requests through located services
 * and rendering the replies that arrive as EventBus events on the main thread. Each get or modify
 * method starts a request, and the matching subscriber method pushes the result to the IOtherTrend
 * view. Every subscriber first skips the event when the view is detached. The field mPlayerId is
 * the shared state: getProfileInfo sets it, the profile handler filters by it, and isSelf uses it.
 * Call getProfileInfo before modifyFriendShip, because modifyFriendShip relies on isSelf.
 */
package com.garradex.miya.community.ui.trend.othertrend;

import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.event.CommunityEvent;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventProfile;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.room.service.RoomService;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherTrendPresenter extends MvpPresenter<IOtherTrend> {

    /**
     * Id passed to the latest getProfileInfo call; it stays zero until that call.
     */
    private long mPlayerId;

    public void getProfileInfo(long id) {
        mPlayerId = id;
        IUserService userService = ServiceLocator2.get(IUserService.class);
        // The request is tagged with query source 8, and getPlayerInfoRsp accepts only replies
        // carrying the same tag.
        userService.getUserBasicMgr().getProfileManager().asyncGetProfile(8, id);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPlayerInfoRsp(EventProfile.GetProfileRsp rsp) {
        // Replies also need a profile, a positive id and an attached view.
        if (rsp != null
                && rsp.getQueryFrom() == 8
                && rsp.getUserProfile() != null
                && rsp.getId() > 0
                && getView() != null) {
            // A stale reply is dropped. For example, after getProfileInfo(100) and then
            // getProfileInfo(200), a late reply for 100 is ignored.
            if (mPlayerId == rsp.getId()) {
                getView().setUserInfo(rsp.getUserProfile());
            }
        }
    }

    public void jumpRoom(long roomId) {
        ServiceLocator2.get(RoomService.class).jumpRoom(roomId, null);
    }

    /**
     * Only flags 2 and 1 are forwarded, and any other flag does nothing. isSelf picks the page
     * code and the flag picks the source code. For example, flag 2 on another player's page sends
     * "selfDynamic0202" and "6".
     */
    public void modifyFriendShip(long userId, int flag) {
        if (flag == 2) {
            if (isSelf()) {
                modifyFriendShip(userId, flag, "selfDynamic0101", "6");
            } else {
                modifyFriendShip(userId, flag, "selfDynamic0202", "6");
            }
        } else if (flag == 1) {
            if (isSelf()) {
                modifyFriendShip(userId, flag, "selfDynamic0101", "5");
            } else {
                modifyFriendShip(userId, flag, "selfDynamic0202", "5");
            }
        }
    }

    private void modifyFriendShip(long userId, int flag, String pageCode, String sourceCode) {
        ServiceLocator2.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().modifyFriendShip(
                userId,
                flag,
                pageCode,
                sourceCode);
    }

    /**
     * Turns the boolean into the same two values modifyFriendShip accepts: 2 when followed,
     * otherwise 1.
     */
    public int isFocus(long userId) {
        boolean result = ServiceLocator2.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().isFocus(userId);
        if (result) {
            return 2;
        } else {
            return 1;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void beFriendRsp(ImEvent.BeFriendEvent event) {
        // Any befriend event marks the view as followed, without checking which user it concerns.
        if (event != null && getView() != null) {
            getView().setFollowView(true);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void followRsp(ImEvent.FocusEvent event) {
        if (event != null && getView() != null) {
            // Focus events set the follow view from the event's own state rather than forcing it
            // true.
            getView().setFollowView(event.isFocus());
        }
    }

    public void getCommunityState(long playerId) {
        ServiceLocator2.get(ICommunitySvr.class).getTrendCtrl().getCommunityStat(playerId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCommunityStat(CommunityEvent.CommunityStatEvent event) {
        // Both counts are objects and may be null, so the view is updated only when both are
        // present.
        if (event != null && getView() != null && event.getTrendNum() != null && event.getJoinGroupNum() != null) {
            getView().setCommunityStat(event.getTrendNum(),event.getJoinGroupNum());
        }
    }

    public boolean isOpenOrder() {
        // Reads app switch 60 from the app session.
        return ServiceLocator2.get(IAppService.class).getAppSession().getOnOffStatus(60);
    }

    //判断是否自己
    private boolean isSelf() {
        IUserService userService = ServiceLocator2.get(IUserService.class);
        IUserSession userSession = userService.getUserSession();
        IMasterProfile masterProfile = userSession.getMasterProfile();
        // Compares against the logged-in master profile, so the result depends on getProfileInfo
        // having already set mPlayerId.
        return mPlayerId == masterProfile.getId();
    }


}
