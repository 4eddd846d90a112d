/*
 * Fetches the signed-in user's intimate friends and passes them to an IntimateFriendsView. The
 * request and the reply are separate steps. loadIntimateFriends only sends the query. The answer
 * comes back later as an OnPlayerIntimateFriendEvent, handled on the main thread through the
 * EventBus subscription. A successful reply is copied into a new list for the attached view; a
 * failed one shows the event's message as a toast.
 */
package com.vellara.app.room.home.chair.intimatechair.dialog;

import com.garradex.miya.service.intimate.IIntimateService;
import com.garradex.miya.service.intimate.IntimateEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class IntimatePresenter extends BasePresenter<IntimateFriendsView> {
    /**
     * 查询亲密好友列表
     */
    public final void loadIntimateFriends() {
        // Each lookup goes through the SC service registry, and the Intrinsics checks fail fast if
        // the service, session or profile comes back null.
        Object userService = SC.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        IUserSession userSession = ((IUserService) userService).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
        IMasterProfile masterProfile = userSession.getMasterProfile();
        Intrinsics.checkExpressionValueIsNotNull(masterProfile, "SC.get(IUserService::cla…userSession.masterProfile");
        long userId = masterProfile.getId();
        // Nothing is returned here; the friends arrive only through onPlayerIntimateFriend below.
        SC.get(IIntimateService.class).queryIntimates(userId);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onPlayerIntimateFriend(IntimateEvent.OnPlayerIntimateFriendEvent event) {
        // A null event is ignored: no toast and no view call.
        if (event != null) {
            // Success
            if (event.isSuccess()) {
                IntimateFriendsView v = getView();
                // The view is null once the presenter is detached, so a late reply is dropped.
                if (v != null) {
                    // The friends are copied into a fresh ArrayList, so the view's list is
                    // separate from the event's list.
                    v.onFriendsLoaded(new java.util.ArrayList<>(event.getIntimateFriends()));
                }
                return;
            }
            // Toast error message
            ToastUtil.show(event.getMsg());
        }
    }
}
