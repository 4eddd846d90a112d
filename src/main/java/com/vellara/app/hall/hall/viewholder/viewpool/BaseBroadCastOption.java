/*
 * Base for hall broadcast cards that pop a view in and later shrink it away. A subclass shows a
 * view with showWithAnimation, then calls scheduleHide with the broadcast's end time in seconds.
 * The main handler later runs hideRunnable, which shrinks pendingView and, once that view is GONE,
 * tells hideListener. onDestroy cancels any pending hide and drops both references, so it must
 * come after the last scheduleHide. The class also caps item lists at ten, checks whether a
 * broadcast is still live and opens the make-friend page on a click.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.app.hall.bean.HallBroadCastFriend;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.serviceapi.hall.HallService;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.common.time.TimeUtil2;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;

import java.util.List;

public abstract class BaseBroadCastOption extends YuleCardAdapter {
    /**
     * The one view the pending hide will act on; each scheduleHide call replaces it, so only the
     * latest view is hidden.
     */
    protected View pendingView;
    /**
     * Told once a hide animation has finished and the view is GONE; cleared in onDestroy.
     */
    protected OnHideListener hideListener;

    public BaseBroadCastOption() {
    }

    public void setHideListener(OnHideListener hideListener) {
        this.hideListener = hideListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callback first keeps a queued hide from animating a view after the card is
        // destroyed.
        BaseApp.gMainHandle.removeCallbacks(this.hideRunnable);
        this.pendingView = null;
        this.hideListener = null;
    }

    /**
     * Returns at most the first ten items. For 15 items it gives indexes 0 to 9 as a subList view
     * backed by the bean's list; for 7 items it gives the list itself.
     */
    protected List<Object> limitItems(HallModBean hallModBean) {
        List<Object> objects = hallModBean.getItemList();
        objects = objects.size() > 10 ? objects.subList(0, 10) : objects;
        return objects;
    }

    protected boolean isAliveTopBroadCast(HallBroadCastFriend friend) {
        // Both times are in seconds. With endTime 1000 and now 990 the gap is 10 and the broadcast
        // counts as live; at an equal time the gap is 0 and it does not.
        long curretime = System.currentTimeMillis() / 1000L;
        long distime = friend.getEndTime() - curretime;
        LogUtil.i("BaseBroadCastOption", "mTopBCFriend.getEndTime()+" + friend.getEndTime() + ",curretime=" + curretime);
        LogUtil.i("BaseBroadCastOption", "isAliveTopBroadCast distime=" + distime);
        return distime > 0L;
    }

    protected void onBroadcastClick() {
        // The click is counted, with fixed zero arguments, before navigating, so the count is sent
        // even when no page opens.
        HallService hallService = ServiceLocator.get(HallService.class);
        hallService.getHallManager().requestClickCount(0, 0);
        Activity activity = BaseApp.gStack.getTopActivity();
        // Navigation needs a live top activity; with none, or with one that is finishing, the
        // click is only counted.
        if (activity != null && !activity.isFinishing()) {
            ARouter.getInstance().build("/hall/MakeFriendActivity").navigation(activity);
        }

    }

    // endTime is in seconds; the view is hidden once it is reached
    protected void scheduleHide(View view, long endTime) {
        // The gap in seconds becomes a delay in ms: endTime 1005 with now 1000 posts the hide 5000
        // ms later.
        long now = TimeUtil2.currentTimeMillis() / 1000L;
        long distime = (endTime - now) * 1000L;
        LogUtil.i("BaseBroadCastOption", "distime=" + distime + ",System.currentTimeMillis" + System.currentTimeMillis() / 1000L);
        // An end time already past gives a negative delay and schedules nothing, which leaves the
        // view on screen; an end time of exactly now hides at once.
        if (distime >= 0L) {
            this.pendingView = view;
            // Dropping any earlier post keeps a single hide pending per card.
            BaseApp.gMainHandle.removeCallbacks(this.hideRunnable);
            BaseApp.gMainHandle.postDelayed(this.hideRunnable, distime);
        }
    }

    protected void hideWithAnimation(final View view) {
        // Shrinks the view to nothing on both axes over 500 ms after a 10 ms delay, then makes it
        // GONE.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0F, 0.0F});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0F, 0.0F});
        animatorSet.setDuration(500L);
        animatorSet.setStartDelay(10L);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
                // The clean-up is posted to the view's queue rather than run inside the animator
                // callback. Any exception there is printed and swallowed, so the listener may then
                // not be called.
                view.post(new Runnable() {
                    public void run() {
                        try {
                            // The scale is reset to 1 so the view is full size
                            // when it is shown again.
                            view.setVisibility(View.GONE);
                            view.setScaleX(1.0F);
                            view.setScaleY(1.0F);
                            if (BaseBroadCastOption.this.hideListener != null) {
                                BaseBroadCastOption.this.hideListener.onHide();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    /**
     * Reads pendingView when it runs, not when it is posted, so it hides whatever view the latest
     * scheduleHide stored.
     */
    Runnable hideRunnable = new Runnable() {
        public void run() {
            BaseBroadCastOption.this.hideWithAnimation(BaseBroadCastOption.this.pendingView);
        }
    };

    protected void showWithAnimation(final View view) {

        AnimatorSet animatorSet = new AnimatorSet();
        // The view is made visible before its scale starts at 0, so it appears as it grows; it is
        // set VISIBLE again when the animation starts.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.0F, 1.0F});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.0F, 1.0F});
        animatorSet.setDuration(500L);
        animatorSet.setStartDelay(10L);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);

            }

            public void onAnimationEnd(Animator animation) {
            }

            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    /**
     * Broadcast cards set up no inner RecyclerView and supply no card adapter.
     */
    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
    }

    @Override
    public HallCardAdapter getAdapter(Context context) {
        return null;
    }

    /**
     * Called on the view's thread after the hide animation ends and the view has been reset to
     * full scale.
     */
    public interface OnHideListener {
        void onHide();
    }
}
