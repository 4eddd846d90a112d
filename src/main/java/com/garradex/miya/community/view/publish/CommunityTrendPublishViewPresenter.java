/*
 * Asks the community service for permission to publish a trend and, when the matching permission
 * event arrives on the main thread allowing it, copies the group, label and media selection limits
 * into the community session before telling the view it can publish. It also passes publish report
 * entries to the report service. Requests and responses are paired by an id taken from this
 * presenter's hash code.
 */
package com.garradex.miya.community.view.publish;

import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.bean.PublishLimitInfo;
import com.garradex.miya.community.event.CommunityEvent;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主要用于动态发布权限的处理以及接口的调用
 */
public final class CommunityTrendPublishViewPresenter extends MvpPresenter<ICommunityTrendPublishView> {
    private final int id;

    public CommunityTrendPublishViewPresenter() {
        // enterPublish sends this id with the request and publishPermissionEvent ignores events
        // carrying any other id, so one presenter does not react to another presenter's response.
        id = hashCode();
    }

    /**
     * 进入发布动态权限接口调用
     */
    public final void enterPublish(){
        ServiceLocator2.getService(ICommunitySvr.class).
                getTrendCtrl().requestCommunityPublishPermission(id);
    }

    /**
     * 动态发布的埋点
     */
    public final void upLoadPublishTrendEvent(ReportEntry reportEntry) {
        if (reportEntry != null) {
            ServiceLocator2.getService(IReportService.class).reportEntry(reportEntry);
        }
    }



    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void publishPermissionEvent(CommunityEvent.CommunityPublishPermissionEvent event) {
        // Events that deny publishing are dropped without touching the stored limits or the view.
        if (id == event.getId() && event.getResponse().allowPublish) {
            // The limits are written into the shared session object before canPublish is called,
            // so anything canPublish reads from it sees the new values.
            PublishLimitInfo info = ServiceLocator2.getService(ICommunitySvr.class).getCommunitySession().getPublishLimitInfo();
            info.setMaxSelectGroupNum(event.getResponse().maxGroupNum);
            info.setMaxSelectLabelNum(event.getResponse().maxLabelNum);
            info.setMaxSelectMediaNum(event.getResponse().maxMediaNum);
            ICommunityTrendPublishView view = this.getView();
            if (view != null) {
                view.canPublish();
            }
        }

    }
}
