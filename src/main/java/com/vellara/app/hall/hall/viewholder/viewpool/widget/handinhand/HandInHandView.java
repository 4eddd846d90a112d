/*
 * Runs a one-line ticker of paired-user messages inside a frame view. Entries live in datas,
 * newest first and capped at 30 by addData. showNext picks the entry at curPos and bindMessage
 * renders it into nextTextView. animateSwap then slides that view in while currentTextView slides
 * out, and the AnimatorSet end listener registered in setView swaps the two roles. scrollRunnable
 * repeats this every 4 seconds until the view is detached. Each name in a message is a
 * UserLinkSpan, while a click on the rest of the view goes to ChangeRoomListener.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.widget.handinhand;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.util.AnimationExtKt;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.widgets.view.HtmlSimpleTextView;
import com.vellara.skin.R;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.mvp.ApiRequest;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.dalvenix.core.util.StringUtils;

import proto.hall.HallBeans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class HandInHandView extends ApiRequest<HandInHandMvpView, HandInHandPresenter> implements HandInHandMvpView {

    /**
     * Plays the in and out animators together. The swap listener and the 600 ms duration come from
     * setView, so a replacement set has no listener until setView runs again.
     */
    private AnimatorSet animatorSet = new AnimatorSet();
    private String contentTxt;
    private String allContentTxt;
    /**
     * currentTextView is the message on screen and nextTextView receives the upcoming one. Both
     * references swap after every transition, so only two views are ever created.
     */
    private HtmlSimpleTextView currentTextView;
    private HtmlSimpleTextView nextTextView;
    /**
     * Holds the newest entry at index 0. Only addData enforces the 30-entry cap.
     */
    private ArrayList<HallBeans.HandInHandData> datas = new ArrayList<>();
    private final PropertyValuesHolder enterTranslation;
    private final PropertyValuesHolder enterAlpha;
    private final PropertyValuesHolder exitTranslation;
    private final PropertyValuesHolder exitAlpha;
    /**
     * Index of the entry showNext will display next. showNext wraps it to 0 once it reaches the
     * list size.
     */
    private int curPos;
    /**
     * Both animators are built once and then retargeted on each transition.
     */
    private ObjectAnimator inAnimator;
    private ObjectAnimator outAnimator;
    /**
     * Calls showNext, which posts this same runnable again, forming the repeating loop.
     */
    private final Runnable scrollRunnable;
    private HashMap _$_findViewCache;

    public final AnimatorSet getAnimatorSet() {
        return this.animatorSet;
    }

    public final void setAnimatorSet(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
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

    public final HtmlSimpleTextView getNextTextView() {
        return this.nextTextView;
    }

    public final void setNextTextView(HtmlSimpleTextView nextTextView) {
        this.nextTextView = nextTextView;
    }

    public final ArrayList<HallBeans.HandInHandData> getDatas() {
        return this.datas;
    }

    public final void setDatas(ArrayList<HallBeans.HandInHandData> datas) {
        this.datas = datas;
    }

    public HandInHandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The entering view starts 20dp below its resting place and rises to 0.
        PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("translationY", (float)DensityUtils.dpToPx(20.0F), 0.0F);
        this.enterTranslation = holder;
        // The three alpha keyframes are evenly spaced. Over 600 ms the text fades in during the
        // first 300 ms and then holds at full opacity.
        holder = PropertyValuesHolder.ofFloat("Alpha", new float[]{0.0F, 1.0F, 1.0F});
        this.enterAlpha = holder;
        // The leaving view rises from rest to 20dp above. Its alpha stays at 1 for the first 300
        // ms and then fades to 0.
        holder = PropertyValuesHolder.ofFloat("translationY", 0.0F, (float)DensityUtils.dpToPx(-20.0F));
        this.exitTranslation = holder;
        holder = PropertyValuesHolder.ofFloat("Alpha", new float[]{1.0F, 1.0F, 0.0F});
        this.exitAlpha = holder;
        this.scrollRunnable = (Runnable)(new Runnable() {
            @Override
            public final void run() {
                HandInHandView.this.showNext();
            }
        });
    }

    public HandInHandView(Context context) {
        this(context, (AttributeSet)null);
    }

    public HandInHandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Replaces the list contents without applying the 30-entry cap and without resetting curPos.
     * showNext wraps curPos if the new list is shorter.
     */
    public final void setHandInHandDatas(List<HallBeans.HandInHandData> list) {
        this.datas.clear();
        this.datas.addAll((Collection)list);
    }

    protected HandInHandPresenter newPresenter() {
        return new HandInHandPresenter();
    }

    protected void findView() {
    }

    @Override
    protected void setView() {
        // onAnimationEnd only runs for animated transitions. The first message is swapped directly
        // in animateSwap instead.
        AnimationExtKt.setCustomAnimationListener((Animator)this.animatorSet, (Animator.AnimatorListener)(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The text view that just scrolled in becomes the current one
                HtmlSimpleTextView current = HandInHandView.this.getCurrentTextView();
                HtmlSimpleTextView next = HandInHandView.this.getNextTextView();
                HandInHandView.this.setCurrentTextView(next);
                HandInHandView.this.setNextTextView(current);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        }));
        // AnimatorSet.setDuration overrides the duration of every child animator it plays.
        animatorSet.setDuration(600L);
    }

    @Override
    protected void setListener() {
        this.setOnClickListener((OnClickListener)ChangeRoomListener.INSTANCE);
    }

    /**
     * Shows an entry right away; showNext then keeps reposting itself every 4 s.
     */
    public void startScroll() {
        showNext();
    }

    @Override
    public void addData(HallBeans.HandInHandData handInHandData) {
        // Inserts at the front and drops the oldest entry once the list exceeds 30. For example,
        // the 31st add removes index 30. Resetting curPos makes the newest entry show next.
        this.datas.add(0, handInHandData);
        if (this.datas.size() > 30) {
            this.datas.remove(this.datas.size() - 1);
        }
        this.curPos = 0;
    }

    public final Runnable getRunnable() {
        return this.scrollRunnable;
    }

    private final void showNext() {
        // With no entries nothing is reposted, so the loop stops until startScroll is called
        // again.
        if(datas.isEmpty()) return;
        if(curPos >= datas.size()) curPos = 0;
        HallBeans.HandInHandData item = datas.get(curPos);
        curPos++;
        bindMessage(item);
        // Leaves 4000 ms between messages, 600 ms of which is the transition.
        this.postDelayed(this.scrollRunnable, 4000);
    }

    private void bindMessage(HallBeans.HandInHandData item) {
        // Creates the target view on first use so that the setText below has somewhere to write.
        ensureNextTextView();
        String msgItem = null;
        // Name length limit passed to StringUtils.ellipsize. Types 1 and 2 use 4, and every other
        // type uses 6.
        int eachLen = 6;
        // Types 1 and 2 share the lovegod template with different inserted names. Any other type
        // formats the accost template with no arguments.
        switch(item.type) {
            default:
                Context context = this.getContext();
                String template = context.getString(R.string.hall_card_hand_in_hand_accost);
                Object[] args = new Object[0];
                String format = String.format(template, Arrays.copyOf(args, args.length));
                msgItem = format;
                eachLen = 6;
                break;
            case 1:
                context = this.getContext();
                template = context.getString(R.string.hall_card_hand_in_hand_lovegod);
                args = (Object[])(new String[]{"月老"});
                msgItem = String.format(template, Arrays.copyOf(args, args.length));
                eachLen = 4;
                break;
            case 2:
                context = this.getContext();
                template = context.getString(R.string.hall_card_hand_in_hand_lovegod);
                args = (Object[])(new String[]{"丘比特"});
                msgItem = String.format(template, Arrays.copyOf(args, args.length));
                eachLen = 4;
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // Builds "恭喜", then the first name, then "与", then the second name, then the message. Each
        // start offset is taken just before a name is appended, so its span covers only that name.
        // For example, "恭喜" has length 2, so a 4-character first name spans [2, 6), "与" sits at 6,
        // and the second name starts at 7.
        spannable.append("恭喜");
        int start = spannable.toString().length();
        // Invisible characters are stripped before ellipsizing so they don't count toward eachLen.
        String firstName = StringUtils.stripInvisibleChars((CharSequence)item.firstName).toString();
        spannable.append(StringUtils.ellipsize(firstName, eachLen));
        this.applyUserSpan(spannable, start, spannable.toString().length(), item.firstUid);
        spannable.append("与");
        start = spannable.toString().length();
        String secondName = StringUtils.stripInvisibleChars((CharSequence)item.secondName).toString();
        spannable.append(StringUtils.ellipsize(secondName, eachLen));
        this.applyUserSpan(spannable, start, spannable.toString().length(), item.secondUid);
        // The template text is parsed as HTML, so markup in the string resource renders as
        // styling.
        spannable.append(Html.fromHtml(msgItem));
        HtmlSimpleTextView next = this.nextTextView;
        if(next != null) {
            next.setText((CharSequence)spannable);
        }

        // animateSwap runs even when nextTextView is null, in which case the views and animators
        // it uses may be null.
        this.animateSwap();
    }

    private void applyUserSpan(SpannableStringBuilder spannable, int start, int end,  long uid) {
        try {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span covers exactly [start,
            // end).
            spannable.setSpan(new UserLinkSpan(uid), start, end, 33);
        } catch (Exception e) {
            e.printStackTrace();
            CrashProxy.postCatchedException(e);
        }
    }

    private void animateSwap() {
        HtmlSimpleTextView next = this.nextTextView;
        // A view without a parent is attached here. Because the two views swap, each is normally
        // added once and the child count settles at 2.
        ViewParent parent = next != null?next.getParent():null;
        if(parent == null) {
            Logger.info("HandInHandView addView " + this.getChildCount());
            int maxChild = 2;
            // More than two children clears the frame before adding, so at most the two ticker
            // views remain.
            if(this.getChildCount() > maxChild) {
                removeAllViews();
            }

            this.addView((View)this.nextTextView);
        }

        next = this.nextTextView;
        if(next != null) {
            next.setVisibility(View.VISIBLE);
        }

        // Built with the first next view and retargeted below to whichever view is next this time.
        if(this.inAnimator == null) {
            this.inAnimator = ObjectAnimator.ofPropertyValuesHolder(this.nextTextView
                    , new PropertyValuesHolder[]{this.enterAlpha, this.enterTranslation});
        }

        ObjectAnimator animator = this.inAnimator;
        if(animator != null) {
            animator.setTarget((Object)this.nextTextView);
        }

        // On the first message currentTextView is still null, so outAnimator stays null and the
        // branch below skips animation.
        HtmlSimpleTextView current = this.currentTextView;
        if(current != null) {
            if(this.outAnimator == null) {
                this.outAnimator = ObjectAnimator.ofPropertyValuesHolder(current
                        , new PropertyValuesHolder[]{this.exitAlpha, this.exitTranslation});
            }

            animator = this.outAnimator;
            if(animator != null) {
                animator.setTarget((Object)current);
            }
        }

        animator = this.outAnimator;
        if(animator == null) {
            // Nothing shown yet: swap without animating
            HtmlSimpleTextView swap = this.currentTextView;
            this.currentTextView = this.nextTextView;
            this.nextTextView = swap;
        } else {
            try {
                // The same two animators are handed to the set again on every transition.
                this.animatorSet.playTogether((new Animator[]{(Animator)this.inAnimator, (Animator)animator}));
                animatorSet.start();
            } catch (Exception e) {
                CrashProxy.postCatchedException(e);
                e.printStackTrace();
                this.animatorSet.cancel();
                this.animatorSet = new AnimatorSet();
                this.setView();
                this.animatorSet.playTogether((new Animator[]{(Animator)this.inAnimator, (Animator)this.outAnimator}));
                animatorSet.start();
            }
        }
    }

    private HtmlSimpleTextView ensureNextTextView() {
        // The existing view is reused, so styling and layout are applied only once.
        if(this.nextTextView != null) {
            return this.nextTextView;
        }
        Context context = this.getContext();
        HtmlSimpleTextView view = new HtmlSimpleTextView(context);
        view.setTextSize(12.0F);
        view.setTextColor(ColorUtil.parseColor("#FF333333"));
        view.setMaxLines(1);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setGravity(Gravity.CENTER);
        // Fixed 18.5dp height for a single line, with width wrapping the text.
        int heightPx = DensityUtils.dpToPx(18.5F);
        // The height is fixed at 18.5dp for a single line.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, heightPx);
        // 8388627 is Gravity.START | Gravity.CENTER_VERTICAL within the frame.
        params.gravity = 8388627;
        view.setLayoutParams((ViewGroup.LayoutParams)params);
        // The link colour matches UserLinkSpan's draw colour. LinkMovementMethod is what routes
        // taps to the name spans.
        view.setLinkTextColor(ColorUtil.parseColor("#FF42B1FE"));
        view.setMovementMethod(LinkMovementMethod.getInstance());
        this.nextTextView = view;
        return this.nextTextView;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the 4-second loop. Nothing here restarts it on reattach.
        this.removeCallbacks(this.scrollRunnable);
    }

    @Override
    public HandInHandPresenter createPresenter() {
        return newPresenter();
    }

    public static final Companion Companion = new Companion();

    /**
     * Looks up a view by id once and then serves it from a lazily created map. A missing id caches
     * null and is looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if(_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View view = (View)_$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            _$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    public static final class Companion {
        private Companion() {
        }
    }
}
