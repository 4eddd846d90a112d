package com.vellara.app.hall.hall.viewholder.viewpool;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.event.HallEvents.BroadcastPushEvent;
import com.fenlario.module.hallpage.hallapi.api.event.broadcast.BroadCastPush;
import com.vellara.app.hall.bean.HallBroadCastFriend;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.serviceapi.hall.HallService;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;

import java.util.List;

/**
 * The make-friends broadcast cards built by a card factory (danmu, scroll, insert): the pinned
 * broadcast shows until its end time (seconds), then shrinks away and tells the listener; a push
 * reaches the card as a BroadCastPush; a tap opens the make-friends page. The card factories' twin
 * of BaseBroadCastOption.
 */
public abstract class BaseBroadCastFactory extends CommonBaseCardFactory {

    public interface OnHiddenListener {
        void onHidden();
    }

    private OnHiddenListener hiddenListener;
    protected View topView;
    protected final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (topView != null) {
                scale(topView, 1f, 0f, true);
            }
        }
    };

    public BaseBroadCastFactory(Context context) {
        super(context);
    }

    public BaseBroadCastFactory(Fragment fragment) {
        super(fragment);
    }

    public void setListener(OnHiddenListener listener) {
        this.hiddenListener = listener;
    }

    /** The card's first ten broadcasts. */
    protected List<Object> getLimitedItems(HallModBean hallModBean) {
        List<Object> items = hallModBean.getBroadCastList();
        return items.size() > 10 ? items.subList(0, 10) : items;
    }

    protected boolean isAliveTopBroadCast(HallBroadCastFriend friend) {
        return friend.getEndTime() > System.currentTimeMillis() / 1000L;
    }

    /** Hides the view at endTime (seconds); a later call replaces the pending one. */
    protected void scheduleHide(View view, long endTime) {
        long delay = (endTime - System.currentTimeMillis() / 1000L) * 1000L;
        if (delay >= 0) {
            topView = view;
            BaseApp.gMainHandle.removeCallbacks(hideRunnable);
            BaseApp.gMainHandle.postDelayed(hideRunnable, delay);
        }
    }

    protected void showWithScale(View view) {
        view.setVisibility(View.VISIBLE);
        scale(view, 0f, 1f, false);
    }

    private void scale(final View view, float from, float to, final boolean hide) {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500L);
        set.setInterpolator(new DecelerateInterpolator());
        set.play(ObjectAnimator.ofFloat(view, "scaleX", from, to)).with(ObjectAnimator.ofFloat(view, "scaleY", from, to));
        if (hide) {
            set.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    view.setVisibility(View.GONE);
                    view.setScaleX(1f);
                    view.setScaleY(1f);
                    if (hiddenListener != null) {
                        hiddenListener.onHidden();
                    }
                }
            });
        }
        set.start();
    }

    /** Counts the click at the server, then opens the make-friends page. */
    protected void openMakeFriendPage() {
        ServiceLocator.get(HallService.class).getHallManager().requestClickCount(0, 0);
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity != null && !activity.isFinishing()) {
            ARouter.getInstance().build("/hall/MakeFriendActivity").navigation(activity);
        }
    }

    @Override
    protected void doBroadcastPushRefresh(BroadcastPushEvent event) {
        doBroadcastPushRefresh(new BroadCastPush(event.getBroadcast()));
    }

    protected abstract void doBroadcastPushRefresh(BroadCastPush push);

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseApp.gMainHandle.removeCallbacks(hideRunnable);
        topView = null;
        hiddenListener = null;
    }
}
