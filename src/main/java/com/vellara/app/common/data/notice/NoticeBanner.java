/*
 * Shows one notice at a time as an animated banner inside the given LinearLayout. showNotice fills
 * a row view with the notice text, coloured names, background and gift icon, then slides the row
 * in; when the entry animation ends, it schedules hideTask for five seconds later. hideTask calls
 * dismiss, which plays a slide-and-fade exit, then removes the row and posts TipShowFinishEvent.
 * The notice, the current row and its measured width are shared across these steps. UI work goes
 * through runOnUiThread, so the context passed in must be an Activity.
 */
package com.vellara.app.common.data.notice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.intimate.IIntimateService;
import com.vellara.app.R;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.ext.AnimationHelper;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.room.event.notice.TipShowFinishEvent;
import com.dalvenix.core.util.ScreenUtils;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;

import proto.friend.FriendRelationProtos;

public class NoticeBanner {
    private Context context;

    /**
     * 通知条的容器
     */
    private LinearLayout container;
    /**
     * Row view last filled by showNotice; dismiss reads its text view tag to learn when it was
     * shown.
     */
    private View currentView;
    /**
     * Set to null by release; both animation callbacks check it before posting, so nothing is
     * scheduled after release.
     */
    private Handler handler = new Handler();
    /**
     * Natural width of the row measured in showNotice, used by createExitAnimator for the first
     * leftward slide.
     */
    private int viewWidth;
    private AnimatorSet exitAnimator;
    private NoticeBean notice;

    /**
     * Posted with a 5000 ms delay once the entry animation ends.
     */
    private Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public NoticeBanner(LinearLayout container, Context context) {
        this.container = container;
        this.context = context;
    }

    /**
     * 播放notice
     */
    public void showNotice(final NoticeBean bean) {

        notice = bean;
        // Type 0 is ignored and nothing is shown, though the bean is still stored in notice.
        if (notice.getType() == 0) {
            return;
        }

        //  execute on main thread
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reuses the container's first child when one is present, otherwise inflates a new
                // row without attaching it yet.
                currentView = container.getChildAt(0);
                if (currentView == null) {
                    currentView = LayoutInflater.from(context).inflate(R.layout.room_bosom_friend_special,
                            container, false);
                }

                TextView publicText = (TextView) currentView.findViewById(R.id.tv_tip_content);
                ImageView intimateImg = (ImageView) currentView.findViewById(R.id.room_friend_gem);
                ImageView bgImage = (ImageView) currentView.findViewById(R.id.room_friend_bg);

                //  set time, record the tips max show time
                publicText.setTag(System.currentTimeMillis());

                //  update text
                String subOneName;

                // Names longer than four characters are cut to four plus an ellipsis, e.g.
                // "Abcdefg" becomes "Abcd..."; shorter names are kept as they are.
                if (notice.getOneName().length() > 4) {
                    subOneName = notice.getOneName().substring(0, 4) + "...";
                } else {
                    subOneName = notice.getOneName();
                }

                String subTwoName;
                if (notice.getTwiName().length() > 4) {
                    subTwoName = notice.getTwiName().substring(0, 4) + "...";
                } else {
                    subTwoName = notice.getTwiName();
                }

                // The full names inside the public text are replaced by the shortened ones, so the
                // span positions below must be searched for with the shortened names.
                String loadText = buildNoticeText(notice, subOneName, subTwoName);
                if (TextUtils.isEmpty(loadText)) {
                    return;
                }

                // Colours and background come from the intimate config for this notice type; with
                // no config the row is left unfilled and is not added.
                IIntimateService intimateService = ServiceLocator.getService(IIntimateService.class);
                app.proto.GoodsProto.Intimate config = intimateService.getIntimateByType(notice.getType());
                if (config == null) {
                    return;
                }

                // The first name is searched from the start and the second from the end, so that
                // if the same text appears twice, each gets its own span.
                int stratOneIndex = loadText.indexOf(subOneName);
                int endOneIndex = stratOneIndex + subOneName.length();

                int stratTwoIndex = loadText.lastIndexOf(subTwoName);
                int endTwoIndex = stratTwoIndex + subTwoName.length();

                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(loadText);

                // The text colour covers the whole string first and the two name colours are laid
                // over it; any exception from these spans is reported, and the text is still set
                // with whatever spans were applied.
                try {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(parseColor(config.textColor)), 0, loadText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(parseColor(config.nameColor)), stratOneIndex, endOneIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(parseColor(config.nameColor)), stratTwoIndex, endTwoIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashProxy.postCatchedException(e);
                }

                publicText.setText(spannableStringBuilder);

                //  update bg image
                if (!config.bgPath.isEmpty()) {
                    ImageLoader.INSTANCE.loadImage(context, PathData.getOssCdnUrl(config.bgPath), bgImage);
                }

                //  update intimate icon
                IGiftService giftService = ServiceLocator.getService(IGiftService.class);
                GiftsBean giftsBean = giftService.getGiftDataManager().getStoreGift(notice.getType());

                // When the store has no gift for this type, the loader is given an empty URL
                // together with the placeholder drawable.
                String giftIcon = "";
                if (giftsBean != null) {
                    giftIcon = giftsBean.getGiftIcon();
                }

                ImageLoader.INSTANCE.loadImage(context, giftIcon, com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, intimateImg);

                // Measuring with 0, 0 means an unspecified size, so viewWidth becomes the row's
                // natural width.
                currentView.measure(0, 0);
                viewWidth = currentView.getMeasuredWidth();

                container.addView(currentView);

                TranslateAnimation bottomInAnim = (TranslateAnimation) AnimationUtils.loadAnimation(context, com.vellara.skin.R.anim.gift_in);
                currentView.setAnimation(bottomInAnim);
                // Only the end of the entry animation is used: it starts the five-second wait
                // before hideTask runs.
                AnimationHelper.INSTANCE.setAnimationListener(bottomInAnim, new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (handler == null) {
                            return;
                        }
                        handler.postDelayed(hideTask, 5000);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

        });
    }

    //  parse color, if parse fail, return default color "#FFFFFF"
    private int parseColor(String color) {
        try {
            return ColorUtil.parseColor(color);
        } catch (Exception e) {
            LogUtil.logFormat("", "Parse color error %s, %s", color, e.getMessage());
        }

        return ColorUtil.parseColor("#FFFFFF");
    }

    /**
     * Replaces every occurrence of each full name with its shortened form, e.g. "Alexandra sent
     * Ben a gift" with names Alexandra and Ben gives "Alex... sent Ben a gift".
     */
    private String buildNoticeText(NoticeBean entity, String name1, String name2) {
        return entity.getPublicText().replace(entity.getOneName(), name1).replace(entity.getTwiName(), name2);
    }

    /**
     * True while the container holds any child; NoticeQueue uses it to decide whether the next
     * notice may be shown.
     */
    boolean isShowing() {
        return container.getChildCount() > 0;
    }

    /**
     * 展示满5秒后以动画移除当前通知条
     */
    private void dismiss() {

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Works on the container's first child; if there is none, there is nothing to
                    // hide.
                    View vContent = container.getChildAt(0);
                    if (vContent == null) {
                        LogUtil.log("动画 为空了");
                        return;
                    }

                    TextView publicText = (TextView) currentView.findViewById(R.id.tv_tip_content);
                    // The tag holds the time set in showNotice. Because hideTask runs 5000 ms
                    // after the entry animation ends, the elapsed time is normally the animation
                    // length plus 5000 ms and passes this check; when it does not pass, this call
                    // does nothing.
                    long showTime = (long) publicText.getTag();
                    if (System.currentTimeMillis() - showTime >= 5000) {
                        exitAnimator = createExitAnimator(vContent);
                        exitAnimator.start();

                        AnimationHelper.INSTANCE.addAnimatorListener(exitAnimator,
                                new AnimatorListenerAdapter() {

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (handler == null) {
                                            return;
                                        }
                                        //	update on UI thread
                                        handler.post(new Runnable() {

                                            @Override
                                            public void run() {
                                                try {
                                                    // The container may already be empty, for example
                                                    // after release removed all views; then nothing is
                                                    // removed and no event is posted.
                                                    if (container.getChildCount() <= 0) {
                                                        return;
                                                    }
                                                    container.clearAnimation();
                                                    container.removeViewAt(0);

                                                    //  执行下一个
                                                    EventBus.post(new TipShowFinishEvent());
                                                    // The container is now empty, so isShowing returns
                                                    // false and a new notice can be displayed.
                                                    notice = null;
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }

                                });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * Removes the row and drops every pending callback, including a scheduled hideTask, then nulls
     * the handler so that later entry and exit callbacks stop posting.
     */
    public void release() {
        try {
            container.removeAllViews();

            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a 400 ms exit. In the first 200 ms the view slides left by 40% of viewWidth; in the
     * next 200 ms it slides to the screen width while fading from opaque to clear. For example,
     * with viewWidth 500 px it moves from 0 to -200 px, then from -200 px to the screen width.
     */
    public AnimatorSet createExitAnimator(View target) {

        ObjectAnimator translationX1 = ObjectAnimator.ofFloat(target, "TranslationX",
                new float[]{0, -viewWidth * 0.4f});
        ObjectAnimator translationX2 = ObjectAnimator.ofFloat(target, "TranslationX", new float[]{-viewWidth * 0.4f,
                ScreenUtils.getScreenWidth()});
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "Alpha", new float[]{1.0f, 0.0f});

        translationX1.setDuration(200);
        translationX2.setDuration(200);
        alpha.setDuration(200);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationX2).with(alpha).after(translationX1);
        return animatorSet;

    }


    /**
     * Same as showNotice; this is the entry point that NoticeQueue calls.
     */
    public void display(NoticeBean entity) {
        showNotice(entity);
    }
}
