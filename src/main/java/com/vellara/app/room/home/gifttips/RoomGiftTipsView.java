/*
 * Shows a one-line banner of room gifts, sliding each new message up in place of the previous one.
 * It starts hidden. show() makes it visible and starts a loop: showNextGift polls the presenter
 * for a gift, formats it and reschedules itself through runnable after 1000 ms, stopping when the
 * poll returns null. Each message gets a new HtmlSimpleTextView; the old one slides up and is
 * removed, while the new one slides in from below and becomes currentTextView when its animation
 * ends. Clicking the banner posts a tab change, updateVisibility follows the presenter's feature
 * flag, and detaching cancels the pending poll.
 */
package com.vellara.app.room.home.gifttips;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garradex.miya.service.gift.data.GiftAnimBean;
import com.vellara.app.util.AnimationExtKt;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.widgets.view.HtmlSimpleTextView;
import com.vellara.skin.R;
import com.dalvenix.core.ui.mvp.MvpView;
import com.dalvenix.core.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.HashMap;

public final class RoomGiftTipsView extends MvpView<RoomGiftTipsViewApi, RoomGiftTipsPresenter> implements RoomGiftTipsViewApi {

    /**
     * Format for a gift to one receiver, taking sender, receiver, gift name and count. It is
     * filled from resources on first use.
     */
    private String contentTxt;
    /**
     * Format for a gift sent to everyone, taking sender, gift name and count.
     */
    private String allContentTxt;
    /**
     * Text view currently on screen, which the next message pushes out. It is set only when a
     * slide-in ends and is null before the first one.
     */
    private HtmlSimpleTextView currentTextView;
    private HashMap _$_findViewCache;
    /**
     * Loop step posted by showNextGift and removed in onDetachedFromWindow.
     */
    private final Runnable runnable = new Runnable() {
        public final void run() {
            showNextGift();
        }
    };

    protected RoomGiftTipsPresenter newPresenter() {
        return new RoomGiftTipsPresenter();
    }

    public final String getContentTxt() {
        return this.contentTxt;
    }

    public final void setContentTxt(String contentTxt) {
        this.contentTxt = contentTxt;
    }

    public final String getAllContentTxt() {
        return this.allContentTxt;
    }

    public final void setAllContentTxt(String allContentTxt) {
        this.allContentTxt = allContentTxt;
    }

    public final HtmlSimpleTextView getCurrentTextView() {
        return this.currentTextView;
    }

    public final void setCurrentTextView(HtmlSimpleTextView currentTextView) {
        this.currentTextView = currentTextView;
    }

    public RoomGiftTipsView(Context context) {
        this(context, null);
    }

    public RoomGiftTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomGiftTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.initView();
    }

    private void initView() {
        this.setBackgroundResource(R.drawable.room_gift_tips_bg);
        // Starts hidden until show() or updateVisibility makes it visible.
        this.setVisibility(GONE);
    }

    @Override
    protected void setListener() {
        // Every instance shares the single stateless ChangeTabClickListener.
        this.setOnClickListener((OnClickListener)(ChangeTabClickListener.instance));
    }

    @Override
    public void show() {
        this.setVisibility(VISIBLE);
        // Shows the first queued gift at once; later gifts follow once per second through
        // runnable.
        this.showNextGift();
    }

    public final Runnable getRunnable() {
        return this.runnable;
    }

    private void showNextGift() {
        // A null poll ends the loop without rescheduling. The last message stays on screen, and
        // show() has to be called to start polling again.
        GiftAnimBean bean = this.getPresenter().pollGift();
        if(bean != null){
            this.showGift(bean);
            // The 1000 ms gap is longer than the 300 ms slide-in, so currentTextView already
            // points at this message when the next one pushes it out.
            this.postDelayed(this.runnable, 1000L);
        }
    }

    private void showGift(GiftAnimBean bean) {
        HtmlSimpleTextView view = null;

        // If either format is empty, both are loaded, so both are non-null by the time of the
        // throwNpe checks below.
        this.ensureDefaultTexts();
        String message = null;

        if(bean.isAll()){
            String format = this.allContentTxt;
            if(format == null){
                Intrinsics.throwNpe();
            }
            // Names pass through StringUtils.ellipsize with a limit of 5. The argument order must
            // match the placeholders in the format strings.
            Object[] args = new Object[]{StringUtils.ellipsize(bean.getSenderName(), 5), bean.getGiftName(), bean.getGiftNum()};

            // Arrays.copyOf makes a same-length copy of args, which String.format receives as its
            // varargs array.
            message = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(format, *args)");
        }else {
            String format = this.contentTxt;
            if(format == null){
                Intrinsics.throwNpe();
            }
            Object[] args = new Object[]{StringUtils.ellipsize(bean.getSenderName(), 5), StringUtils.ellipsize(bean.getReceiverName(), 5), bean.getGiftName(), bean.getGiftNum()};
            message = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(format, *args)");
        }

        view = this.createTextView();
        view.setHtmlText(message);
        // On the first gift currentTextView is null and animateOutAndRemove returns at once, so
        // only the slide-in runs. Otherwise both animations run at the same time.
        animateOutAndRemove((View)this.currentTextView);
        animateIn(view);
    }

    /**
     * Slides target up from its place by 18 dp over 300 ms, then removes it from this view.
     */
    public final void animateOutAndRemove(final View target) {
        if(target == null){
            return;
        }

        final ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", new float[]{0.0F, DensityUtils.dpToPx(-18.0F)});
        Intrinsics.checkExpressionValueIsNotNull(animator, "animator");
        animator.setDuration(300L);
        animator.start();
        AnimationExtKt.setCustomAnimationListener((Animator) animator, (Animator.AnimatorListener)(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.checkParameterIsNotNull(animation, "animation");
                // The removal is posted to a later pass of the message loop instead of running
                // inside the animator callback. Any exception from removeView is printed and
                // ignored.
                RoomGiftTipsView.this.post(new Runnable() {
                    public final void run() {
                        try {
                            RoomGiftTipsView.this.removeView(target);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Intrinsics.checkParameterIsNotNull(animation, "animation");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Intrinsics.checkParameterIsNotNull(animation, "animation");
            }

            @Override
            public void onAnimationStart(Animator animation) {
                Intrinsics.checkParameterIsNotNull(animation, "animation");
            }
        }));
    }

    /**
     * Adds the view first, then slides it from 18 dp below its place up to 0 over 300 ms. The
     * listener is attached before start.
     */
    private void animateIn(final HtmlSimpleTextView textView) {
        this.addView((View)textView);
        ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "translationY", new float[]{DensityUtils.dpToPx(18.0F), 0.0F});
        Intrinsics.checkExpressionValueIsNotNull(animator, "animator");
        AnimationExtKt.setCustomAnimationListener((Animator)animator, (Animator.AnimatorListener)(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Intrinsics.checkParameterIsNotNull(animation, "animation");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.checkParameterIsNotNull(animation, "animation");
                // The view becomes currentTextView only at this point, so a message shown earlier
                // would push out the previous view, not this one.
                RoomGiftTipsView.this.setCurrentTextView(textView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Intrinsics.checkParameterIsNotNull(animation, "animation");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Intrinsics.checkParameterIsNotNull(animation, "animation");
            }
        }));
        animator.setDuration(300L);
        animator.start();
    }

    /**
     * Builds one view per message: 13 sp white text, one line, centered, 18.5 dp tall,
     * wrap-content wide, with 10 dp side margins and CENTER gravity in its FrameLayout params.
     */
    private HtmlSimpleTextView createTextView() {
        Context context = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        HtmlSimpleTextView textView = new HtmlSimpleTextView(context);
        textView.setTextSize(13.0F);
        textView.setTextColor(Color.WHITE);
        textView.setMaxLines(1);
        textView.setGravity(Gravity.CENTER);
        int height = DensityUtils.dpToPx(18.5F);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        params.gravity = Gravity.CENTER;
        params.setMargins(DensityUtils.dpToPx(10.0F), 0, DensityUtils.dpToPx(10.0F), 0);
        textView.setLayoutParams(params);
        return textView;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending poll so the loop stops once the view leaves the window.
        this.removeCallbacks(this.runnable);
    }

    private void ensureDefaultTexts() {
        // Returns early only when both formats are non-empty. Otherwise both are reloaded,
        // overwriting any value set earlier through setContentTxt or setAllContentTxt.
        if (!TextUtils.isEmpty(this.contentTxt) && !TextUtils.isEmpty(this.allContentTxt)) {
            return;
        }

        Context context = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        this.contentTxt = context.getResources().getString(R.string.room_gift_tips_content);
        Context currentContext = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(currentContext, "context");
        this.allContentTxt = currentContext.getResources().getString(R.string.room_gift_tips_content_send_all);
    }

    @Override
    public void updateVisibility() {
        // Visibility depends only on presenter.isFeatureEnabled; making the banner visible here
        // does not start the polling loop.
        if (!this.getPresenter().isFeatureEnabled()) {
            this.setVisibility(View.GONE);
            return;
        } else {
            this.setVisibility(View.VISIBLE);
            return;
        }
    }

    protected void findView() {

    }

    @Override
    protected void setView() {

    }

    @Override
    protected RoomGiftTipsPresenter createPresenter() {
        return this.newPresenter();
    }

    /** The tips are text views added one by one as the gifts come: no layout of its own. */
    @Override
    public int getContentViewId() {
        return 0;
    }

    /**
     * Empties the cache so the next lookup searches the view tree again.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Caches findViewById results by id. A null result is stored too, but get returns null for it,
     * so that id is searched again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

}
