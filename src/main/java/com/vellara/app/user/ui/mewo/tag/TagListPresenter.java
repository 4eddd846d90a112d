/*
 * Presenter behind the tag list screen. It reads the master profile's sex and label selections,
 * and the configured label list, from the user service, and it forwards label updates to the tag
 * manager. It turns event bus notifications into view calls, which run on the main thread as their
 * ThreadMode sets. Update outcomes reach the view through showModifyResult from modify-tag and
 * user-info-update events, not as a return value. Each view call is skipped when no view is
 * attached.
 */
package com.vellara.app.user.ui.mewo.tag;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventProfile;
import com.garradex.miya.service.user.event.UserEvent;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import proto.message.ConfigProto;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TagListPresenter extends BasePresenter<TagListView> {
    @Override
    public void onCreate() {
        super.onCreate();
        // Fills the list once at creation; later reloads come from onPersonTagListChanged.
        TagListView view = this.getView();
        if (view != null) {
            view.refreshTagList();
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onPersonTagListChanged(UserEvent.PersonTagListChanged rsp) {
        TagListView view = this.getView();
        if (view != null) {
            view.refreshTagList();
        }

    }

    public final int getSex() {
        // Each getter looks the service up again instead of caching it.
        Object service = ServiceLocator.get(IUserService.class);
        IUserSession userSession = ((IUserService) service).getUserSession();
        IMasterProfile masterProfile = userSession.getMasterProfile();
        return masterProfile.getSex();
    }

    public final List<ConfigProto.LabelConf> getLabelConfList() {
        Object service = ServiceLocator.get(IUserService.class);
        return ((IUserService) service).getUserTagManager().getLabelConfList();
    }

    public final List<Integer> getLabelInfo() {
        Object service = ServiceLocator.get(IUserService.class);
        IUserSession userSession = ((IUserService) service).getUserSession();
        IMasterProfile masterProfile = userSession.getMasterProfile();
        int[] labelInfo = masterProfile.getLabelInfo();
        // Copies the profile's int array into a mutable boxed list, so {3, 7} becomes [3, 7]; a
        // missing array yields null rather than an empty list, so callers must check for it.
        return labelInfo != null ? kotlin.collections.ArraysKt.toMutableList(labelInfo) : null;
    }

    public final List<Integer> getLabelExpectInfo() {
        Object service = ServiceLocator.get(IUserService.class);
        IUserSession userSession = ((IUserService) service).getUserSession();
        IMasterProfile masterProfile = userSession.getMasterProfile();
        int[] labelExpectInfo = masterProfile.getLabelExpectInfo();
        // Same conversion and null rule as getLabelInfo, applied to the expected-label array.
        return labelExpectInfo != null ? kotlin.collections.ArraysKt.toMutableList(labelExpectInfo) : null;
    }

    public final void updateUserLabel(int labelId, ArrayList<Integer> tagString) {
        // The ArrayList is passed on as a raw List and nothing is returned; the result comes back
        // through the event handlers below.
        Object service = ServiceLocator.get(IUserService.class);
        ((IUserService) service).getUserTagManager().updateUserLabel(labelId, (List) tagString);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onModifyTagEvent(EventProfile.ModifyTagInfoRsp rsp) {
        TagListView view = this.getView();
        if (view != null) {
            view.showModifyResult(rsp.isSucceed());
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onUpdateSuccessTagEvent(UserEvent.OnUserInfoUpdate rsp) {
        TagListView view = this.getView();
        if (view != null) {
            // A user-info update is always reported as success, whereas onModifyTagEvent passes on
            // the response's own flag.
            view.showModifyResult(true);
        }

    }
}
