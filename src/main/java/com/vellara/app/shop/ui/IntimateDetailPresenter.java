/*
 * Presenter for a store detail screen: it asks the intimate service for store data, and when a
 * shop update event arrives with store data it passes that data to the view and loads the head and
 * cover images. requestStoreData returns nothing. This presenter gets store data only through
 * onUpdateEvent, and that handler drops the event when no view is attached.
 */
package com.vellara.app.shop.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.module.shop.api.service.intimate.IntimateService;
import com.garradex.miya.service.shop.ShopEvent;
import com.vellara.app.glide.ImageLoader;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import proto.friend.FriendRelationProtos;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntimateDetailPresenter extends BasePresenter<IntimateDetailView> {

    /**
     * 商店数据
     */
    public void requestStoreData(long type, long intimacyId) {
        // Nothing comes back from this call; the screen is filled only when a later
        // ShopUpdateEvent reaches onUpdateEvent.
        ServiceLocator.getService(IntimateService.class).queryStoreData(type,intimacyId);
    }

    /**
     * Each image loads only when its path is non-empty and the view supplies both an ImageView and
     * a host activity. A missing head ImageView or missing activity returns from the whole method,
     * so the cover image is skipped as well.
     */
    private void bindAvatars(app.proto.GoodsProto.IntimateStoreRes userDetail) {
        if (userDetail != null) {
            if (!TextUtils.isEmpty(userDetail.headImage)) {
               ImageView head = getView().getHeadImage();
                if (head == null) {
                    return;
                }
                if (getView().getHostActivity() == null) {
                    return;
                }
                loadHeadImage(getView().getHostActivity(), head, userDetail.headImage);
            }


            if (!TextUtils.isEmpty(userDetail.coverImage)) {
                ImageView cover = getView().getCoverImage();
                if (cover == null) {
                    return;
                }
                if (getView().getHostActivity() == null) {
                    return;
                }
                loadHeadImage(getView().getHostActivity(), cover, userDetail.coverImage);
            }

        }
    }
    /**
     * PathData turns the stored path into a full head-image URL, with 0 as its second argument.
     * The shop default-head drawable is passed along as the fallback image.
     */
    private void loadHeadImage(Activity activity, ImageView mUserPortrait, String userPortrait) {
         ImageLoader.load(activity,
                com.garradex.miya.service.app.PathData.getHeadImgUrl(userPortrait, 0),
                com.vellara.skin.R.drawable.shop_defaulthead, mUserPortrait);
    }


    /**
     * Runs on the main thread, so the view can be touched directly. Events without store data are
     * ignored, and the data is shown before the images are bound.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onUpdateEvent(ShopEvent.ShopUpdateEvent event) {
        if (getView() == null) {
            return;
        }
        if (event == null) {
            return;
        }
        if (event.getIntimateStoreRes() != null )  {
            if (getView() != null && event.getIntimateStoreRes() != null) {
                getView().showIntimateData(event.getIntimateStoreRes());
                bindAvatars(event.getIntimateStoreRes());
            }
        }
    }

}
