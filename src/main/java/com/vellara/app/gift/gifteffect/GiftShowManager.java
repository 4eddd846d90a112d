/*
 * Plays gift animations for one slot: a banner in a LinearLayout slot, a queue of effects played
 * one at a time in the big-animation container with a background and a shadow, and a separate
 * queue of full-screen effects. showGift queues an effect when the gift qualifies, then either
 * shows a banner for high-value gifts or pulls the next queued effect. When the banner's animator
 * ends it is removed and the next effect is pulled. Each effect removes itself after
 * getAnimDuration on the main-thread handler and starts the next, so the queue drains one effect
 * at a time. Playing flags and the effect queue come from GiftPlaybackState, and clear or release
 * must run to stop timers and unregister from EventBus.
 */
package com.vellara.app.gift.gifteffect;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garradex.miya.service.gift.IGiftEvent;
import com.garradex.miya.service.gift.data.GiftAnimBean;
import com.garradex.miya.service.room.IRoomService;
import com.fenlario.easyfloat.utils.DisplayUtils;
import com.vellara.app.gift.service.event.ChairAnimEndEvent;
import com.vellara.app.gift.service.event.GiftAnimFinishEvent;
import com.vellara.app.gift.service.event.GiftGemAnimFinishEvent;
import com.vellara.app.gift.service.event.OpenBoxGiftEvent;
import com.vellara.app.gift.util.CurrentUserIdHolder;
import com.vellara.app.room.constants.RoomConstants;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftShowManager {

    private static final String TAG = "GiftShowManager";

    /**
     * 动画Handler辅助循环播放
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 礼物上下文
     */
    private Context context;

    /**
     * 容器
     */
    private LinearLayout container;

    /**
     * Background behind the current effect; replaced on each startGift and removed after the
     * bean's getDuration.
     */
    private BigGiftBackgroundLayout bannerView;

    /**
     * Effects waiting for the big-animation container, taken from GiftPlaybackState and consumed
     * from the front by startGift.
     */
    private List<GiftEffect> smallQueue;

    /**
     * Full-screen effects added by enqueueBigGift and played one at a time by startNextBigGift.
     */
    private List<GiftEffect> bigQueue;

    /**
     * Banner view in the slot; non-null while a banner is showing, which holds back
     * smallGiftAnimationFinish.
     */
    private View currentView;

    /**
     * Starts as the effect GiftPlaybackState reports as current, so canShow compares against it
     * before this manager has played anything.
     */
    private GiftEffect currentAnim = GiftPlaybackState.getInstance().getCurrentEffect();

    private GiftEffect currentBigAnim = null;

    private FrameLayout bigAnimContainer;

    /**
     * 上一礼物
     */
    private GiftAnimBean lastGift;

    /**
     * 礼物阴影 View
     */
    private GiftShadowView shadowView;

    /**
     * Registers with EventBus at once; release must run to unregister this instance.
     */
    public GiftShowManager(Context context, LinearLayout container, FrameLayout bigAnimContainer) {
        smallQueue = GiftPlaybackState.getInstance().getPendingEffects();
        bigQueue = new ArrayList<>();
        this.context = context;
        this.container = container;
        this.bigAnimContainer = bigAnimContainer;
        EventBus.register(this);
    }

    /**
     * 播放礼物动画
     *
     * @param gift 最原始的礼物bean
     */
    public void showGift(GiftAnimBean gift) {
        if (gift == null) {
            return;
        }

        LogUtil.info(TAG, " giftItem->" + gift);
        // 判断是否禁用小礼物
        if (gift.getGiftType() == 1 && context != null &&
                (ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo().isShowSmallGift()
                        || gift.getPrice() > 5200)) {
            //创建小礼物
            GiftEffect giftEffect = GiftEffect.Factory.create(this.context, gift);
            // Only type-1 gifts reach here, and only when the room shows small gifts or the price
            // exceeds 5200: a price of 5201 is queued even in a room that hides small gifts. A
            // null effect from the factory is dropped.
            if (giftEffect != null) smallQueue.add(giftEffect);
        }
        //全麦去重
        if (lastGift != null && gift.isAll() && lastGift.isAll() && gift.getGiftId() == lastGift.getGiftId() &&
                gift.getSendTime() == lastGift.getSendTime()) {
            // A repeat of the previous all-mic gift with the same id and send time skips the
            // banner and the lastGift update. It still advances the effect queue and reports
            // GiftAnimFinishEvent.
            startGift();
            EventBus.post(new GiftAnimFinishEvent());
            return;
        }
        //记录上一次状态
        lastGift = gift;
        //创建
        if (canShow(gift) && gift.getPrice() * gift.getGiftNum() >= 10000) {
            // Reached when canShow passes and price times count is at least 10000: 2000 × 5 =
            // 10000 qualifies, while 2000 × 4 = 8000 goes to the else branch.
            startBigBanner(gift);
        } else {
            // Lower-value gifts, and those refused by canShow, show no banner; the queue advances
            // and the finish event is posted at once.
            startGift();
            EventBus.post(new GiftAnimFinishEvent());
        }
    }

    /**
     * Allows a banner when nothing is current, when the sender is the current user, or when the
     * sender differs from the sender of currentAnim. It refuses only another gift from the same
     * non-current-user sender as the current effect.
     */
    private boolean canShow(GiftAnimBean gift) {
        if (currentAnim == null) return true;
        long senderId = CurrentUserIdHolder.getCurrentUserId();
        if (senderId == gift.getSenderId()) {
            //小礼物自己
            return true;
        } else {
            //大礼物自己
            if (senderId == gift.getSenderId()) {
                return true;
            } else if (gift.getSenderId() != currentAnim.getAnimBean().getSenderId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the UI thread and only when context is an Activity. If the slot already has a child,
     * nothing is added and this gift gets no banner.
     */
    private void startBigBanner(final GiftAnimBean anim) {
        LogUtil.debug("startBigBannerGift  " + anim.toString());

        if (context != null && context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    currentView = container.getChildAt(0);
                    if (currentView == null) {
                        // The tag carries the gift type, and the view's animator end is wired to
                        // animListener, which starts the banner's removal.
                        currentView = new GiftShowView(context);
                        currentView.setTag(anim.getGiftType());
                        if (currentView instanceof GiftShowView) {
                            ((GiftShowView) currentView).showGift(anim, animListener);
                        }
                        if (currentView != null) {
                            currentView.measure(0, 0);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            container.addView(currentView, lp);
                        }
                    }
                }
            });
        }

    }
    //移除礼物的回调函数。
    private Animator.AnimatorListener animListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Only the end callback acts: it removes the banner and then runs finishRunnable. A
            // cancelled animator leaves the banner in place.
            removeSmallGift(finishRunnable);
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    /**
     * Continuation after a banner is removed: plays the next queued effect and reports the finish.
     * clear cancels and nulls it.
     */
    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            startGift();
            EventBus.post(new GiftAnimFinishEvent());
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void smallGiftAnimationFinish(ChairAnimEndEvent event) {
        // On a chair-animation end, advances the effect queue only when no banner is in the slot;
        // while one is showing, the banner's own removal advances the queue instead.
        LogUtil.info(TAG, "giftAnimationFinish");
        if (currentView == null) {
            startGift();
            EventBus.post(new GiftAnimFinishEvent());
        }
    }

    /**
     * 给大动画视图添加阴影效果
     */
    private void addShadowView(final FrameLayout bigAnimContainerLayout,
                               final GiftAnimBean animBean) {
        if (bigAnimContainerLayout != null) {
            // The shadow is added invisible, 20 dp above the bottom. The AnimCallback onStart
            // shows it, and it is removed after the bean's getDuration, a timer separate from the
            // effect's getAnimDuration.
            shadowView = new GiftShadowView(bigAnimContainerLayout.getContext());
            shadowView.setGift(animBean, animBean.getGiftNum());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = DisplayUtils.INSTANCE.dp2px(bigAnimContainerLayout.getContext(), 20.0f);
            lp.gravity = Gravity.BOTTOM;
            bigAnimContainerLayout.addView(shadowView, lp);
            shadowView.setVisibility(View.INVISIBLE);
            // Captured locally so the delayed removal targets this shadow even after shadowView is
            // replaced by a later effect.
            final GiftShadowView shadow = shadowView;
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            bigAnimContainerLayout.removeView(shadow);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, animBean.getDuration());
            }

        }
    }

    /**
     * 大动画背景
     */
    private void addBannerView(final FrameLayout bigAnimContainerLayout,
                               final GiftAnimBean animBean) {
        if (bigAnimContainerLayout != null) {
            bannerView = new BigGiftBackgroundLayout(bigAnimContainerLayout.getContext());
            bigAnimContainerLayout.addView(bannerView);
            // Hidden until the effect's onStart, and shown then only when the bean's getShowMask
            // is true.
            bannerView.setVisibility(View.INVISIBLE);
            // Captured locally for the same reason as the shadow: a later startGift replaces
            // bannerView before this removal fires.
            final BigGiftBackgroundLayout banner = bannerView;
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            bigAnimContainerLayout.removeView(banner);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, animBean.getDuration());
            }

        }
    }

    /**
     * 播放动画
     */
    private void startGift() {
        LogUtil.debug("startGift  ");
        // Returns while an effect is playing; the delayed removal below starts the next one, so
        // queued effects never overlap.
        if (isPlaying()) return;
        if (smallQueue == null || smallQueue.size() <= 0) return;
        currentAnim = smallQueue.remove(0);
        if (currentAnim == null) return;
        final FrameLayout container = bigAnimContainer;
        if (container == null) return;
        // The flag is set before any views are added and cleared only by the delayed removal or by
        // release.
        GiftPlaybackState.getInstance().setEffectPlaying(true);
        // The background is added before the effect and the shadow after it, so in FrameLayout
        // child order the effect draws between them.
        addBannerView(container, currentAnim.getAnimBean());
        currentAnim.start(container);

        addShadowView(container, currentAnim.getAnimBean());
        // Announces the current effect's bean; the delayed removal posts null to clear it.
        EventBus.post(new IGiftEvent.CurrentBigGift(currentAnim.getAnimBean()));

        currentAnim.setListener(new GiftEffect.AnimCallback() {
            @Override
            public void onStart() {
                //动画开始播放的时候，让阴影效果出现
                if (currentAnim != null && bannerView != null) {
                    // The shadow is shown and animated on every start, the background only when
                    // the bean asks for a mask.
                    if (currentAnim.getAnimBean().getShowMask()) {
                        bannerView.setVisibility(View.VISIBLE);
                    }
                    shadowView.setVisibility(View.VISIBLE);
                    shadowView.startAnim();
                }
            }

            @Override
            public void onEnd() {

            }
        });

        if (handler == null) {
            EventBus.post(new IGiftEvent.CurrentBigGift(null));
            return;
        }
        // After getAnimDuration the effect is removed and destroyed, the flag cleared and
        // completion announced. Then startGift runs again, which drains the queue one effect at a
        // time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (currentAnim != null) {
                        container.removeView(currentAnim.getView());
                        currentAnim.destroy();
                        currentAnim = null;
                    }
                    GiftPlaybackState.getInstance().setEffectPlaying(false);
                    EventBus.post(new IGiftEvent.CurrentBigGift(null));
                    EventBus.post(new IGiftEvent.GiftSendBigFinish());
                    LogUtil.debug(RoomConstants.constantTag, "大礼物 做完le 开始去移除");
                    GiftShowManager.this.startGift();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, currentAnim.getAnimDuration());

        if (currentAnim == null && smallQueue.size() == 0) {
            Log.d(TAG, "大动画播放完成了");
            EventBus.post(new GiftAnimFinishEvent());
        }
    }



    /**
     * 移除小礼物
     */
    private void removeSmallGift(final Runnable finishCallback) {
        // Does nothing without a callback, a handler or an Activity context. After clear both
        // handler and finishRunnable are null, so a late animator end removes nothing.
        if (finishCallback == null) {
            return;
        }
        if (handler == null) {
            return;
        }

        if (context != null && context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        View item = container.getChildAt(0);
                        // An empty slot ends here without running the callback, so this path does
                        // not advance the queue.
                        if (item == null) {
                            LogUtil.debug(RoomConstants.constantTag, "大礼物item 为空了");
                            return;
                        }

                        if (currentView instanceof GiftShowView) {
                            ((GiftShowView) currentView).release();
                        }

                        if(container.getChildCount() <= 0) {
                            return;
                        }

                        LogUtil.debug(RoomConstants.constantTag, "移除 礼物动画 执行");
                        container.clearAnimation();
                        // Removes the first child, the banner. currentView is cleared before the
                        // callback so smallGiftAnimationFinish can advance the queue again.
                        container.removeViewAt(0);
                        currentView = null;
                        finishCallback.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 当前大动画是否忙
     */
    public boolean isBusy() {
        // The full-screen flag is kept in GiftPlaybackState, not in a field of this manager.
        return GiftPlaybackState.getInstance().isFullScreenPlaying();
    }

    private boolean isPlaying() {
        return GiftPlaybackState.getInstance().isEffectPlaying();
    }

    /**
     * 入列大动画
     */
    public void enqueueBigGift(final GiftAnimBean animBean) {
        // Creates the effect on the UI thread. A null effect is skipped, but startNextBigGift
        // still runs in case an earlier one is waiting.
        if (context != null && context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GiftEffect effect = GiftEffect.Factory.create(context, animBean);
                    if (effect != null) bigQueue.add(effect);
                    startNextBigGift();
                }
            });
        }
    }

    /**
     * 播放下一个大礼物
     */
    private void startNextBigGift() {
        // Plays nothing while the full-screen flag is set; each finish clears the flag and calls
        // back here.
        if (isBusy()) return;
        if (bigQueue == null || bigQueue.size() <= 0) return;
        currentBigAnim = bigQueue.remove(0);
        // The bean is captured now so the events posted at the end carry this gift even after
        // startNextBigGift has replaced currentBigAnim.
        final GiftAnimBean bean = currentBigAnim.getAnimBean();
        final ViewGroup container = bigAnimContainer;
        if (container == null) return;
        GiftPlaybackState.getInstance().setFullScreenPlaying(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container.addView(currentBigAnim.getView(), params);
        currentBigAnim.setListener(new GiftEffect.AnimCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // Teardown runs later on the container's message queue, after onEnd has returned.
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (currentBigAnim != null) {
                                container.removeView(currentBigAnim.getView());
                                currentBigAnim.destroy();
                                currentBigAnim = null;
                            }
                            GiftPlaybackState.getInstance().setFullScreenPlaying(false);
                            // The next full-screen gift starts before the open-box and gem-finish
                            // events for this one are posted.
                            startNextBigGift();

                            EventBus.post(new OpenBoxGiftEvent(bean));
                            EventBus.post(new GiftGemAnimFinishEvent());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 清理礼物列表
     */
    public void clear() {
        try {
            LogUtil.debug(TAG, "clear");
            // Empties the slot and cancels every pending removal before release. The handler is
            // then nulled, so this manager schedules no further timers.
            container.clearAnimation();
            container.removeAllViews();
            if(handler != null) {
                handler.removeCallbacks(finishRunnable);
                handler.removeCallbacksAndMessages(null);
                handler = null;
                finishRunnable = null;
            }
            release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasChildViews() {
        return container.getChildCount() > 0;
    }


    /**
     * 释放资源
     */
    public void release() {
        try {
            // Destroys both current effects and resets their flags, then drops queues, views and
            // context. After this, startBigBanner, enqueueBigGift and removeSmallGift do nothing,
            // and startGift returns before playing.
            if (currentAnim != null) {
                currentAnim.destroy();
                currentAnim = null;
                GiftPlaybackState.getInstance().setEffectPlaying(false);
            }

            if (currentBigAnim != null) {
                currentBigAnim.destroy();
                currentBigAnim = null;
                GiftPlaybackState.getInstance().setFullScreenPlaying(false);
            }

            if (bigAnimContainer != null) {
                // Removes every child of the big-animation container, including backgrounds and
                // shadows whose delayed removals are cancelled just below.
                bigAnimContainer.removeAllViews();
            }

            if (shadowView != null) {
                shadowView = null;
            }

            //删除所有动画执行
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);

            }

            currentView = null;
            container = null;
            context = null;
            bannerView = null;
            if (smallQueue != null) {
                smallQueue.clear();
                smallQueue = null;
            }

            if (bigQueue != null) {
                bigQueue.clear();
                bigQueue = null;
            }

            animListener = null;
            EventBus.unregister(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
