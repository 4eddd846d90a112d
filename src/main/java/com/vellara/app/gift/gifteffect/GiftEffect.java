/*
 * Defines the contract for one gift animation and a factory that picks its implementation from the
 * animation file's extension. A caller gets an effect from Factory.create, then either attaches it
 * with start or adds its getView to a container. It registers an AnimCallback, uses
 * getAnimDuration or onEnd to decide when to remove the view, and calls destroy when finished.
 */
package com.vellara.app.gift.gifteffect;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftAnimBean;
import com.garradex.miya.service.user.IUserService;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.FileUtils;

public interface GiftEffect {

    /**
     * Start and end notifications from a playing effect; a caller may leave either method empty
     * when it only needs the other.
     */
    interface AnimCallback {
        void onStart();
        void onEnd();
    }

    /**
     * 初始化动画
     *
     * @param container 一般是动画容器
     */
    void start(ViewGroup container);

    /**
     * 设置回调
     */
    void setListener(AnimCallback animCallback);

    /**
     * 释放资源
     */
    void destroy();

    /**
     * 动画bean
     *
     * @return 动画bean
     */
    GiftAnimBean getAnimBean();

    /**
     * 动画播放时长
     *
     * @return 动画时长
     */
    long getAnimDuration();

    /**
     * 返回动画View
     *
     * @return view
     */
    View getView();


    /**
     * 礼物工厂
     */
    class Factory {


        /**
         * Returns null when the path lookup or construction throws, so every caller must check the
         * result before queuing it.
         */
        public static GiftEffect create(Context context, GiftAnimBean animBean) {
            int id = animBean.getGiftId();
            // For a gem animation sent by the logged-in user, the file path is looked up by box id
            // instead of gift id.
            if (animBean.isGemAnim() && animBean.getSenderId() ==
                    ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getId()) {
                id = animBean.getBoxId();
            }

            try {
                String path = ServiceLocator.get(IGiftService.class).getGiftDataManager().getGiftAnimPath(id);
                String extension = FileUtils.getExtension(path);
                LogUtil.debug(path + " -->" + extension + " -->" + animBean);
                // The svga, webp and json comparisons are case-sensitive while mp4 ignores case.
                // Any other extension, including none, falls through to GiftHtmlView.
                if (".svga".equals(extension)) {
                    return new GiftSvgaView(context, animBean);
                } else if (".webp".equals(extension)) {
                    return new GiftWebpView(context, animBean);
                } else if (".json".equals(extension)) {
                    return new GiftLottieView(context, animBean);
                }  else if (".mp4".equalsIgnoreCase(extension)) {
                    return new GiftMp4View(context, animBean, null, 0);
                }else {
                    return new GiftHtmlView(context, animBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
