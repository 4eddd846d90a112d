/*
 * Drives the group settings screen: on creation it asks the community service for the group's
 * info, and save, dissolve and report requests go out through the same service, with results
 * coming back as CommunityEvent objects handled on the main thread. Each callback does nothing
 * when no view is attached; otherwise it updates the view or shows the event's error message as a
 * toast. The only state kept between calls is the remote photo from the last save result, which
 * later saves reuse.
 */
package com.garradex.miya.community.ui.group.setting;

import android.text.TextUtils;

import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.event.CommunityEvent;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import proto.community.CommunityMsgProto.GroupInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GroupSettingPresenter extends MvpPresenter<IGroupSettingView> {
    private String mRemoteGroupPhoto;
    private final long groupId;

    public GroupSettingPresenter(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getGroupInfo();
    }

    private final void getGroupInfo() {
        ServiceLocator2.getService(ICommunitySvr.class).getGroupCtrl().getGroupInfo(groupId);
    }

    public final void updataGroup(String groupPhoto, String groupName, String groupIntroduce, long groupId) {
        ServiceLocator2.getService(ICommunitySvr.class).getGroupCtrl().creatGroupOrUpdataGroup(getGroupPhoto(groupPhoto), groupName, groupIntroduce, groupId);
    }

    // An already uploaded photo takes the place of the given one
    private final String getGroupPhoto(String groupPhoto) {
        if (!TextUtils.isEmpty(mRemoteGroupPhoto)) {
            groupPhoto = mRemoteGroupPhoto;
        }
        return groupPhoto;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getGroupInfoCallback(CommunityEvent.GetGroupInfoEvent event) {
        IGroupSettingView view = getView();
        if (view != null) {
            if (event.isSuccess()) {
                GroupInfo groupInfo = event.getGroupInfo();
                // A successful event that carries no group info leaves the view untouched and
                // shows no toast.
                if (groupInfo != null) {
                    view.showGroupInfo(groupInfo);
                }
            } else {
                ToastUtils.show3(event.getErrorMsg());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updataGroupCallback(CommunityEvent.CreatOrUpdataGroupEvent event) {
        IGroupSettingView view = getView();
        if (view != null) {
            // Stored before the success check, so a failed save still keeps the returned photo.
            // The button re-enabled below lets the user retry, and updataGroup then sends this
            // value through getGroupPhoto. Nothing is stored when no view is attached.
            mRemoteGroupPhoto = event.getRemoteGroupPhoto();
            view.dismissProgressDialog();
            if (event.isSuccess()) {
                view.hasChanged();
                view.finishActivity();
            } else {
                view.setFinishBtnEnable(true);
                ToastUtils.show3(event.getErrorMsg());
            }
        }
    }

    /**
     * The action is reported before the leave request is sent. The outcome arrives as a
     * LeaveGroupEvent in dissolutionGroupCallback, which closes the screen on success.
     */
    public final void dissolutionGroup() {
        upLoadOptionGroupEvent();
        ServiceLocator2.getService(ICommunitySvr.class).getGroupCtrl().leaveGroup(this.groupId, 0L, 3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void dissolutionGroupCallback(CommunityEvent.LeaveGroupEvent event) {
        IGroupSettingView view = getView();
        if (view != null) {
            if (event.isSuccess()) {
                view.finishActivity();
            } else {
                ToastUtils.show3(event.getErrorMsg());
            }
        }
    }

    private final void upLoadOptionGroupEvent() {
        ServiceLocator2.getService(IReportService.class).reportEntry(new ReportEntry("circleteamlist0101").put("k3", "2"));
    }
}
