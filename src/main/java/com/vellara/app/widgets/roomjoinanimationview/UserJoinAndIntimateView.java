/*
 * Plays a single queue of room items one at a time: notices and (player, text) pairs go into
 * pendingList, and when nothing is playing the head is taken at once. A notice hides the view,
 * resets the inherited lottie and text children, then on the handler shows itself and passes the
 * notice to a NoticeBanner built lazily inside this view. Each TipShowFinishEvent received from
 * the event bus while attached takes the next item. An empty queue clears playing and hides the
 * view.
 */
package com.vellara.app.widgets.roomjoinanimationview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.vellara.app.common.data.notice.NoticeBean;
import com.vellara.app.common.data.notice.NoticeBanner;
import com.vellara.app.room.event.notice.TipShowFinishEvent;
import com.vellara.app.utils.view.ViewUtils;
import com.vellara.app.widgets.UserJoinChannelAnimationView;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动画view
 *
 */

public final class UserJoinAndIntimateView extends UserJoinChannelAnimationView {

    /**
     * Holds NoticeBean and Pair items in arrival order; playNext removes from the front.
     */
    private final ArrayList<Object> pendingList = new ArrayList();

    /**
     * Yields the NoticeBanner. The first getValue builds the tip container and adds it as a child,
     * and later calls reuse the same banner.
     */
    private final Lazy tipManagerLazy;

    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public UserJoinAndIntimateView(Context context) {
        this(context, (AttributeSet) null);
    }

    public UserJoinAndIntimateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserJoinAndIntimateView(Context context, AttributeSet atts, int defStytleAttr) {
        super(context, atts, defStytleAttr);
        // 首次使用时才创建提示管理器
        tipManagerLazy = LazyKt.lazy(new Function0<NoticeBanner>() {
            @Override
            public NoticeBanner invoke() {
                return createTipManagerOf(UserJoinAndIntimateView.this);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering only while attached means finish events posted while detached do not advance
        // the queue.
        CoreEventBus.register(this);
    }

    /**
     * 从窗口移除时取消订阅
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreEventBus.unregister(this);
    }

    public final ArrayList<Object> getAllList() {
        // Returns the live queue itself, so a caller adding or removing items changes what plays
        // next.
        return this.pendingList;
    }

    /**
     * Every TipShowFinishEvent, whatever its content, advances the queue on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void tipShowFinish(TipShowFinishEvent message) {
        playNext();
    }

    /**
     * 播放下一个
     */
    @Override
    public void playNext() {
        try {
            // When the queue is empty, playing is cleared and the view hidden. While
            // items remain, playing stays true.
            if (!this.pendingList.isEmpty()) {
                Logger.debug("UserJoinChannelAnimationView", "showNext()  ");
                // An item of another type is removed here but neither branch runs, so playing
                // keeps its value and nothing shows until the next call.
                Object item = this.pendingList.remove(0);
                if (item instanceof NoticeBean) {
                    this.showNotice((NoticeBean) item);
                } else if (item instanceof Pair) {
                    this.playPair((Pair) item);
                }
            } else {
                Logger.debug("UserJoinChannelAnimationView", "show next allList is empty");
                this.setPlaying(false);
                this.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A failure after the removal is logged and swallowed, leaving that item out of the
            // queue.
            Logger.error("UserJoinChannelAnimationView", "Exception", (Throwable) e);
        }

    }

    public final void enqueueNotice(NoticeBean noticeBean) {
        this.pendingList.add(noticeBean);
        // Starts at once only when idle; otherwise the notice waits for a later playNext, such as
        // one from a finish event.
        if (!this.isPlaying()) {
            this.playNext();
        }

    }

    @Override
    public void enqueue(Pair<ChairMessages.ChairNickInfo, String> pair) {
        this.pendingList.add(pair);
        Logger.debug("UserJoinChannelAnimationView", "show(),  isPlaying  :" + this.isPlaying() + " ");
        if (!this.isPlaying()) {
            this.playNext();
        }

    }


    public final void showNotice(NoticeBean noticeBean) {
        // The view stays INVISIBLE while the children reset and becomes VISIBLE in the
        // posted task. If getMyHandler() is null, the notice is never shown and playing stays
        // true.
        this.setVisibility(View.INVISIBLE);
        this.setPlaying(true);
        ViewUtils.resetView((View) this.getLottieAnimationView());
        ViewUtils.resetView((View) this.getTextView());
        Handler handler = this.getMyHandler();
        if (handler != null) {
            handler.post((Runnable) (new Runnable() {
                @Override
                public final void run() {
                    UserJoinAndIntimateView.this.setVisibility(View.VISIBLE);
                    // On the first notice, getTipShowManager triggers the lazy banner creation,
                    // which adds the tip container while the view is already visible.
                    UserJoinAndIntimateView.this.getTipShowManager().showNotice(noticeBean);
                }
            }));
        }

    }

    private final NoticeBanner setupTextView() {
        LinearLayout layout = this.getTipsContianerLayout();
        this.addView((View) layout);
        return new NoticeBanner(layout, this.getContext());
    }

    private final LinearLayout getTipsContianerLayout() {
        LinearLayout layout = new LinearLayout(this.getContext());
        android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
        // The container fills this view with bottom gravity and lays tips out horizontally;
        // FrameLayout params are used for it as a child of this view.
        params.gravity = Gravity.BOTTOM;
        android.view.ViewGroup.LayoutParams layoutParams = (android.view.ViewGroup.LayoutParams) params;
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setLayoutParams(layoutParams);
        return layout;
    }

    private final NoticeBanner getTipShowManager() {
        Lazy lazy = this.tipManagerLazy;
        return (NoticeBanner) lazy.getValue();
    }

    private HashMap cachedViews;

    public static final NoticeBanner getTipShowManagerOf(UserJoinAndIntimateView $this) {
        return $this.getTipShowManager();
    }

    /**
     * Used by the lazy initializer in the constructor; each direct call would add another
     * container and banner.
     */
    public static final NoticeBanner createTipManagerOf(UserJoinAndIntimateView $this) {
        return $this.setupTextView();
    }
}
