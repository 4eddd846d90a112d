/*
 * Loads one group's info when created and submits join applications through the community
 * service's group controller. Both requests report back as EventBus events received on the main
 * thread. The info result is passed to showGroupInfo. The join result either moves the view to the
 * pending state and marks the result as changed, or shows the error and re-enables the join
 * button. Each callback does nothing once the view is gone.
 */
package com.garradex.miya.community.ui.group.info;

import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.event.CommunityEvent;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import proto.community.CommunityMsgProto;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GroupInfoPresenter extends MvpPresenter<IGroupInfoView> {

    private final long groupId;

    public GroupInfoPresenter(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fetching starts on creation with the id fixed at construction, and the result arrives
        // later through getGroupInfoCallback.
        getGroupInfo(groupId);
    }

    private void getGroupInfo(long groupId) {
        ICommunitySvr communitySvr = ServiceLocator2.getService(ICommunitySvr.class);
        communitySvr.getGroupCtrl().getGroupInfo(groupId);
    }

    /**
     * Takes the group id as an argument rather than using the stored one; the activity passes its
     * mGroupId.
     */
    public final void joinGroup(long groupId, String joinMsg) {
        ICommunitySvr communitySvr = ServiceLocator2.getService(ICommunitySvr.class);
        communitySvr.getGroupCtrl().applyJoinGroup(groupId, joinMsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void joinGroupCallback(CommunityEvent.ApplyJoinGroupEvent event){
        IGroupInfoView iGroupInfoView = getView();
        if (iGroupInfoView != null){
            if (event.isSuccess()) {
                iGroupInfoView.initApplyingGroup();
                iGroupInfoView.hasChanged();
            } else {
                ToastUtils.show3(event.getErrorMsg());
                // The join button was disabled while the application was pending; a failed one
                // can be sent again.
                iGroupInfoView.joinViewEnable(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getGroupInfoCallback(CommunityEvent.GetGroupInfoEvent event){
        IGroupInfoView iGroupInfoView = getView();
        if (iGroupInfoView != null){
            if (event.isSuccess()) {
                CommunityMsgProto.GroupInfoResponse groupInfoResponse = event.getGroupInfo();
                // A successful event without a response shows nothing and no error toast.
                if (groupInfoResponse != null) {
                    iGroupInfoView.showGroupInfo(groupInfoResponse);
                }
            } else {
                ToastUtils.show3(event.getErrorMsg());
            }
        }
    }
}
