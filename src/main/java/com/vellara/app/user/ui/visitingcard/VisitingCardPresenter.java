/*
 * Presenter for the visiting card screen. It sends report submissions to the user feed service
 * along with the current room's ID. It also passes report results and face-photo deletions from
 * EventBus events on to the view, on the main thread.
 */
package com.vellara.app.user.ui.visitingcard;

import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.UploadEvent;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitingCardPresenter extends BasePresenter<VisitingCardView> {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void submitCardReport(long userId, String reason, String content, List<String> imageUrls, int type) {
        // The room ID comes from the live room session at call time and is added after the
        // caller's arguments.
        ServiceLocator.get(IUserService.class).getUserBasicMgr().getFeedService().submitReport(userId, reason, content, imageUrls, type, ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reportCommitCallBack(UploadEvent.ReportCallBackEvent reportCallBackEvent) {
        if (getView() != null) {
            this.getView().onReportCommitted(reportCallBackEvent.getResponse());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delectPhotoEvent(AppEvent.DeleteCertificationEvent deleteCertificationEvent) {
        // Other certification deletions are ignored; only face-photo deletions reach the view.
        if (getView() != null && deleteCertificationEvent.isFacePhoto()) {
            this.getView().onFacePhotoDeleted();
        }
    }
}
