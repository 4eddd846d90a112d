/*
 * Drives the "my groups" list screen. It binds the view's player id, then asks the community group
 * controller for the group-creation limit and sends leave and creation-check requests. Results
 * come back as EventBus events handled on the main thread. Those handlers update the group list
 * and cache held by the base presenter and refresh the joined-count text. Requests and their
 * results are decoupled, so each handler checks that a view is still attached before touching it.
 */
package com.garradex.miya.community.ui.group.mygroups;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.event.CommunityEvent;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;

import kotlin.jvm.internal.StringCompanionObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

import proto.community.CommunityMsgProto;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MyGroupsPresenter extends BaseGroupsPresener<IMyGroupsView> {
    public MyGroupsPresenter(int type) {
        super(type);
    }

    @Override
    public void onCreate() {
        // A player id of 0 from the view is ignored, which leaves whatever id the base presenter
        // already holds. The id is set before super.onCreate() so the base setup runs with it.
        IMyGroupsView view = getView();
        if (!(view == null || view.getPlayerId() == 0)) {
            setMPlayId(view.getPlayerId());
        }
        super.onCreate();
        getMaxGroupsLimit();
    }

    /**
     * Only sends the request; the local list changes later in leaveGroupCallback, once the result
     * event arrives.
     */
    public final void leaveGroup(long groupId, int leaveType) {
        ServiceLocator2.getService(ICommunitySvr.class).getGroupCtrl().leaveGroup(groupId, getMPlayId(), leaveType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void leaveGroupCallback(CommunityEvent.LeaveGroupEvent leaveGroupEvent) {
        IMyGroupsView view = getView();
        if (view != null) {
            if (leaveGroupEvent.isSuccess()) {
                // Only leave options 1 and 3 drop the group from the local list. A successful
                // request with any other option changes nothing here.
                int leaveType = leaveGroupEvent.getLeaveGroupReq().option;
                if (1 == leaveType || 3 == leaveGroupEvent.getLeaveGroupReq().option) {
                    removeData(leaveGroupEvent.getLeaveGroupReq().groupId);
                    // The view gets the updated list plus a flag that is true unless the next
                    // index is -1.
                    view.removeData(getMMyGroups(), getMNextIndex() != -1);
                    // Re-requests the creation limit and refreshes the count, so both reflect one
                    // group fewer.
                    getMaxGroupsLimit();
                    showGroupNum();
                }
            } else {
                ToastUtils.show3(leaveGroupEvent.getErrorMsg());
            }
        }
    }

    /**
     * Fires the request only; no result is returned here.
     */
    private final void getMaxGroupsLimit() {
        ServiceLocator2.getService(ICommunitySvr.class).getGroupCtrl().getGroupCreatLimit();
    }

    @Override
    public void showGroupNum() {
        IMyGroupsView view = getView();
        if (view != null) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String string = BaseApp.getApplication().getString(R.string.group_join_in_num);
            // Fills the string resource with the current list size and the configured maximum; for
            // example, 3 joined groups with a maximum of 5 give the arguments 3 and 5.
            Object[] formatArgs = {Integer.valueOf(getMMyGroups().size()), ServiceLocator2.getService(ICommunitySvr.class).getCommunitySession().getCommunityGroupConfig().getMaxActivityGroupNum()};
            String format = String.format(string, Arrays.copyOf(formatArgs, formatArgs.length));
            view.showGroupNum(format);
        }
    }

    private final void upLoadCreateGroupEvent() {
        ServiceLocator2.getService(IReportService.class).reportEntry(new ReportEntry("miyaBar0202").put("k3", "1"));
    }

    /**
     * Reports the tap before asking the controller. checkGroupCreateCallback opens the creation
     * screen only on success and shows nothing on failure.
     */
    public final void checkGroupCreate() {
        upLoadCreateGroupEvent();
        ServiceLocator2.getService(ICommunitySvr.class).getGroupCtrl().checkCreateGroup();
    }

    /**
     * Any group config change re-renders the count, because the maximum shown comes from that
     * config.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void groupCreateConfigChanged(CommunityEvent.CommunityGroupConfigChangeEvent communityGroupConfigChangeEvent) {
        showGroupNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void checkGroupCreateCallback(CommunityEvent.CheckCreateGroupEvent checkCreateGroupEvent) {
        if (getView() != null && checkCreateGroupEvent.isSuccess()) {
            ARouter.getInstance().build("/community/group/GroupCreateTempActivity").navigation();
        }
    }

    // Removes the first group with the given id; throws if no group matches.
    private final void removeData(long groupId) {
        // The id leaves the cache set first, so it is gone from the cache even if the list lookup
        // below then throws.
        getMCacheSet().remove(Long.valueOf(groupId));
        ArrayList<CommunityMsgProto.PlayerGroup> mMyGroups = getMMyGroups();
        Iterator it = getMMyGroups().iterator();
        while (true) {
            if (!it.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            CommunityMsgProto.GroupItem item = (CommunityMsgProto.GroupItem) it.next();
            if (groupId == item.group.groupId) {
                mMyGroups.remove(item);
                return;
            }
        }
    }
}
