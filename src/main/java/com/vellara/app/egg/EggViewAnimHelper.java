/*
 * Drives a Lottie egg view and swaps the prize image in it. The constructor reloads the egg theme.
 * showGiftAnim picks a gift id from the draw results, fetches the gift icon and plays the reveal
 * segment, whose image delegate substitutes the icon for the asset named "img_0.png". When the
 * reveal ends, a listener queues the idle loop through playEggLottie, and restartAnim cancels
 * playback and starts that loop again after a delay. The animation file and frame range depend on
 * the egg type in the egg session. After release, the methods play nothing.
 */
package com.vellara.app.egg;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieImageAsset;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.lansabex.utils.lottie.LottieManager;
import com.lansabex.utils.lottie.LottieUtils;
import com.vellara.app.egg.serviceapi.IEggService;
import com.vellara.app.egg.serviceapi.bean.EggResultBean;
import com.vellara.app.egg.serviceapi.bean.EggThemeBean;
import com.vellara.app.glide.ImageLoader;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;

import proto.crack.CrackProto;

import java.util.List;


public class EggViewAnimHelper {
    private LottieAnimationView animView;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Null means the asset's own image is shown.
     */
    private Bitmap placementBitmap = null; //用于实现换奖的Bitmap
    private Bitmap giftBitmap = null; //设计资源中默认的Bitmap
    /**
     * Set only when the reveal composition fetches that image; needed to push an icon that loads
     * late into the running view.
     */
    private String imageKey = null;//lottie中找到资源的key
    private String animJsonPath = "egg_lottie_main/data.json";


    public EggViewAnimHelper(LottieAnimationView animView) {
        this.animView = animView;
        // Every construction calls loadThemes again on the shared manager.
        initTheme();
    }


    public EggThemeBean getTheme() {
        return EggAnimResourceManager.getInstance().getEggTheme();
    }

    /**
     * 实例创建时初始化动画设置
     */
    public void initTheme() {
        EggAnimResourceManager.getInstance().loadThemes();
    }

    public boolean isDefaultTheme() {
        return EggAnimResourceManager.getInstance().isDefaultTheme();
    }

    /**
     * 释放资源
     */
    public void release() {
        if (mainHandler != null) {
            // Drops the delayed loop queued by restartAnim; nulling the handler makes later
            // restarts do nothing.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        animView = null;
    }


    /**
     * 展示动画
     *
     * @param bean 开奖中奖后的数据
     */
    public void showGiftAnim(EggResultBean bean) {
        // bean itself must not be null; only its list is checked.
        if (bean.getResultList() == null || bean.getResultList().size() == 0) {
            return; //中奖数据为空直接return
        }

        int goalgift = getGiftId(bean.getResultList());
        if (goalgift == -1) {
            return; //中奖数据不正确，直接return
        }

        // Example: a single result with giftId 0 is looked up as gift 33.
        if (goalgift == 0)
            goalgift = 33;   //礼物id为0时使用33

        IGiftService service = ServiceLocator.getService(IGiftService.class);
        GiftsBean gift = service.getGiftDataManager().getGiftItem(goalgift);
        //如果获取不到礼物，就直接换回默认资源
        if (gift == null) {
            // giftBitmap is the asset image from the last reveal, or null before any, so the
            // reveal shows the default gift.
            placementBitmap = giftBitmap;
            startEggAnim();
            return;
        }
        if (animView != null) {
            // The icon loads asynchronously while startEggAnim below starts at once: if the bitmap
            // arrives first, fetchBitmap returns it; if it arrives later, updateBitmap swaps it
            // into the playing view by imageKey.
            ImageLoader.INSTANCE.loadBitmap(animView.getContext(), gift.getGiftIcon(), new ImageLoader.BitmapCallback() {
                @Override
                public void onBitmapGet(final Bitmap bitmap) {
                    if (bitmap == null) {
                        return;
                    }

                    // A mutable copy is kept, with the original used when copy returns null.
                    Bitmap newBitmap = bitmap.copy(bitmap.getConfig(), true);
                    placementBitmap = newBitmap != null ? newBitmap : bitmap;
                    if (imageKey != null && animView != null) {
                        animView.updateBitmap(imageKey, placementBitmap);
                    }
                }
            });
            startEggAnim();
        }
    }

    /**
     * 播放lottie，默认无换奖
     */
    private void playEggLottie() {
        if (animView == null) {
            return;
        }
        animView.removeAllAnimatorListeners();

        // Cancelling first stops the previous segment before the idle loop is set up.
        animView.cancelAnimation();

        int endFrame;
        //根据蛋的类型选择动画文件与结束帧
        if (ServiceLocator.getService(IEggService.class).
                getEggSession().getEggInfo().getEggType() == 0) {
            animJsonPath = "egg_lottie_main/data.json";
            // The idle range for type 0 ends at 74, just before the reveal range 76 to 114; other
            // types end at 99, before 101 to 150.
            endFrame = 74;
        } else {
            animJsonPath = "egg_lottie_special/data.json";
            endFrame = 99;
        }
        LottieUtils.INSTANCE.playAnimation(animView, animJsonPath, -1, 1, endFrame, true, null);
    }

    /**
     * 开始播放
     */
    public void startEggAnim() {
        if (animView == null) {
            return;
        }
        // Old listeners are cleared so repeated reveals do not stack end handlers that each
        // restart the loop.
        animView.removeAllAnimatorListeners();

        animView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animView != null) {
                    // Posted so the loop starts after the current end callback returns, not inside
                    // it.
                    animView.post(new Runnable() {
                        @Override
                        public void run() {
                            playEggLottie();
                        }
                    });
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        int startFrame;
        int endFrame;


        if (ServiceLocator.getService(IEggService.class).
                getEggSession().getEggInfo().getEggType() == 0) {

            animJsonPath = "egg_lottie_main/data.json";
            startFrame = 76;
            endFrame = 114;
        } else {
            animJsonPath = "egg_lottie_special/data.json";
            startFrame = 101;
            endFrame = 150;
        }
        LottieUtils.INSTANCE.playAnimation(animView, animJsonPath, 0, startFrame, endFrame, true, new LottieUtils.ImageDelegate() {
            // Filled by onComposition; fetchBitmap expects it to be set already.
            private LottieManager.LottieDataInfo dataInfo = null;

            @Override
            public void onComposition(LottieManager.LottieDataInfo lottieData) {
                dataInfo = lottieData;
            }

            @Override
            public Bitmap fetchBitmap(LottieImageAsset imageAsset) {
                ImageAssetDelegate delegate = dataInfo.getImageAssetDelegate();

                if (delegate == null) {
                    return null;
                }
                //"img_0.png"是礼物图片，有中奖礼物图片时替换显示
                if (imageAsset.getFileName().equals("img_0.png")) {
                    // Key and default image are recorded on every fetch of the gift asset.
                    imageKey = imageAsset.getId();
                    giftBitmap = delegate.fetchBitmap(imageAsset);
                    if (placementBitmap != null)
                        return placementBitmap;
                    return delegate.fetchBitmap(imageAsset);
                }
                return delegate.fetchBitmap(imageAsset);
            }
        });
    }

    /**
     * 获取展示礼物id
     *
     * @param list 中奖结果
     * @return 礼物id
     */
    private int getGiftId(List<CrackProto.GiftResult> list) {
        // A single result gives its id even when skipped; several give the first one not skipped;
        // a null single entry or all skipped gives -1. Example: results [skipped 5, 7] give 7.
        int id = -1;
        if (list.size() == 1) {
            if (list.get(0) != null)
                id = list.get(0).giftId;
        } else if (list.size() > 1) {
            for (CrackProto.GiftResult result : list) {
                if (!result.skipped) {
                    return result.giftId;
                }

            }
        }
        if (id == -1) {
            LogUtil.info("EggViewAnimHelper", "giftid=-1");
        }

        return id;
    }


    /**
     * 做一次重置动画
     */
    public void restartAnim() {
        // Cancels playback now and queues playEggLottie 1500 ms later on the main thread; release
        // removes that pending run.
        stopAllAnims();
        if (mainHandler != null) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playEggLottie();
                }
            }, 1500);
        }
    }

    private void stopAllAnims() {
        LogUtil.info("eggHelper", "变身 停止所有动画");
        clearAnim();
    }

    /**
     * 清除动画
     */
    private void clearAnim() {
        if (animView != null) {
            animView.cancelAnimation();
            // cancelAnimation stops Lottie playback; clearAnimation also clears any view
            // animation.
            animView.clearAnimation();
        }
    }
}
