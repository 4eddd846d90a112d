/*
 * Forwards photo deletes and likes from a photo pager to the user profile service, then turns that
 * service's later EventBus results back into view updates. Requests return nothing; each result
 * arrives as a separate event handled on the main thread, so the view learns of a change only when
 * the matching event is posted. Every handler first drops the event if no view is attached, which
 * keeps late responses from reaching a torn-down screen.
 */
package com.vellara.app.me.personal;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventProfile;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZonePhotoPresenter extends BasePresenter<ImagePagerView> {
    public ZonePhotoPresenter() {
    }

    /**
     * 删除个人相册照片
     */
    public void deleteZonePhoto(long id, String picUrl, int albumId, int picType) {
        // Fire-and-forget: the outcome comes back later as a DeleteZonePicRsp event, handled by
        // onRemovePhoto.
        ServiceLocator.getService(IUserService.class)
                .getUserBasicMgr()
                .getProfileManager()
                .reqDeleteZonePhoto(id, picUrl, albumId, picType);

    }

    /**
     * 点赞
     */
    public void likePhoto(int contentType, long contentId, long toPlayerId) {
        // The result is delivered later as a giveALikeSuccessEvent, handled by onLikePhoto.
        ServiceLocator.getService(IUserService.class)
                .getUserBasicMgr()
                .getProfileManager()
                .giveALike(contentType, contentId, toPlayerId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemovePhoto(EventProfile.DeleteZonePicRsp rsp) {
        // Only a non-null, successful response removes an image, so a failed delete leaves the
        // pager unchanged.
        if (getView() == null || rsp == null || !rsp.isSucceed()) {
            return;
        }
        (getView()).onImageRemoved(rsp.getIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveZoneCoverPhoto(EventProfile.DeleteZoneCoverPicRsp rsp) {
        if (getView() == null) {
            return;
        }
        (getView()).onImageRemoved(rsp.getIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSharePhoto(EventProfile.SharePhotoSuccessEvent event) {
        if (getView() == null) {
            return;
        }
        (getView()).onForwarded(event.getImageId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikePhoto(EventProfile.giveALikeSuccessEvent event) {
        if (getView() == null) {
            return;
        }
        (getView()).onLikeUpdated(event.getLikeType(), event.getId(),
                event.getPlayerId());
    }

}
