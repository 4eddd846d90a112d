/*
 * Plays queued black-gold headline items one at a time: a slide-in award bar first, then a
 * scrolling marquee. enqueue adds to queue and calls showNext only while nothing is running.
 * showNext takes the head item, builds the coloured text and slides awardLayout in; the end of
 * that slide schedules the marquee three seconds later. When the marquee ends, hideTrack slides
 * the bar out, hides the views, clears running, posts a BlackGoldAnimRunningEvent and calls
 * showNext again, so the chain drains the queue.
 */
package com.vellara.app.gift.gifteffect.blackgold;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.imageframe.handler.ImageFrameHandler;
import com.garradex.miya.service.gift.data.FlyScreenBean;
import com.garradex.miya.service.room.IRoomService;
import com.vellara.app.ext.AnimationHelper;
import com.vellara.app.gift.R;
import com.vellara.app.gift.service.event.BlackGoldAnimRunningEvent;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.dalvenix.core.util.ScreenUtils;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class BlackGoldTrackView extends FrameLayout {

    private Context context;
    private LinearLayout marqueeLine;
    private HorizontalScrollView scrollView;
    private ImageView giftIcon;
    private TextView contentText;
    private TextView contentOneText;
    private FrameLayout awardLayout;
    private ImageFrameCustomView countDownView;
    /**
     * Pending beans in arrival order; showNext removes from index 0, and null entries are accepted
     * here and skipped there.
     */
    private List<FlyScreenBean> queue;
    /**
     * Set true in showNext and false in hideTrack's final runnable, or in showNext when it skips a
     * null entry. enqueue starts playback only while it is false.
     */
    private boolean running;

    /**
     * Width of awardLayout measured at slide-in; hideTrack reuses it as the slide-out distance.
     */
    private float awardWidth;
    private SpannableStringBuilder content;
    private int animationDuration;
    /**
     * Scene id of the item on screen, used as the target of the click listener.
     */
    private long roomId = 0L;

    private int[] frameIds16 = new int[]{};
    private int[] frameIds22 = new int[]{};

    public BlackGoldTrackView(Context context) {
        super(context);
        queue = new ArrayList<>();
        running = false;
        animationDuration = 20000;
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.gift_black_glod_track_layout, this);
        awardLayout = (FrameLayout) findViewById(R.id.fl_award_BigRel);
        countDownView = (ImageFrameCustomView) findViewById(R.id.count_down_one);
        contentText = (TextView) findViewById(R.id.tv_big_content);
        marqueeLine = (LinearLayout) findViewById(R.id.BigmarqueeLine);
        giftIcon = (ImageView) findViewById(R.id.iv_gift_fly_icon);
        contentOneText = (TextView) findViewById(R.id.tv_big_content_one);
        // Navigates only when the shown item's room differs from the current room session's, so a
        // tap in the same room does nothing.
        marqueeLine.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.info("BlackGoldTrackView", " enter room id=%d", roomId);
                IRoomService roomService = ServiceLocator.get(IRoomService.class);
                long nowRoomId = roomService.getRoomSession().getRoomBaseInfo().getRoomId();
                if (nowRoomId != roomId) {
                    ServiceLocator.get(RoomEntryNavigator.class).enterRoom(roomId);
                }
            }
        });

        scrollView = (HorizontalScrollView) findViewById(R.id.bighorizontal_scroll_view);
        // Returning true stops the scroll view's own onTouchEvent from running, so dragging cannot
        // move the text and only the animation moves it.
        scrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    public void enqueue(FlyScreenBean dataBean) {
        queue.add(dataBean);
        if (!running) {
            showNext();
        }
    }

    /**
     * Builds a resource-based ImageFrameHandler at frameRate fps, looping if loop is set, and
     * installs it on frameView. Any type other than 22 or 16 leaves the view's handler unchanged.
     */
    private void playFrames(ImageFrameCustomView frameView, int type, String prefix, int frameRate, boolean loop) {
        int[] frameIds = null;
        if (type == 22) {
            frameIds = frameIds22;
        } else if (type == 16) {
            frameIds = frameIds16;
        }

        if (frameIds != null) {
            ImageFrameHandler imageFrameHandler = new ImageFrameHandler.ResourceHandlerBuilder(getResources(), frameIds)
                    .setFps(frameRate)
                    .setLoop(loop)
                    .build();
            frameView.setImageFrameHandler(imageFrameHandler);
        }
    }

    private void showNext() {
        int queueSize = queue.size();
        if (queueSize == 0)
            return;
        running = true;

        // The size is read before removal, so it counts the item about to play; with 4 queued the
        // marquee gets 10000 ms, with 3 it gets 20000 ms.
        animationDuration = queueSize > 3 ? 10000 : 20000;

        FlyScreenBean dataBean = queue.remove(0);

        // A null entry is dropped and the next one is tried at once; running stays false if the
        // queue is now empty.
        if (dataBean == null) {
            running = false;
            showNext();
            return;
        }
        //保存房间id
        roomId = dataBean.getSceneId();
        String chatContent;
        long sid = 0;
        // A positive room cornet is shown as the room number, otherwise the scene id is shown;
        // navigation always uses the scene id.
        if (dataBean.getRoomCornet() > 0l) {
            sid = dataBean.getRoomCornet();
        } else {
            sid = dataBean.getSceneId();
        }
        //格式：送礼人在ID:房间号房间挥洒万金，让 收礼人 登上了传说中的黑金头条……
        chatContent = dataBean.getFromName() + "在ID:" + sid + "房间挥洒万金，让 " + dataBean.getToName()
                + " 登上了传说中的黑金头条，瑰丽无双，诸君快前去围观这令人窒息的操作吧！";

        content = new SpannableStringBuilder(chatContent);

        //设置颜色
        int startIdx = dataBean.getFromName().length();
        // Each setSpan is wrapped so that an out-of-range index is printed and reported through
        // CrashProxy instead of aborting the item; the text then shows without that colour.
        try {
            content.setSpan(
                    new ForegroundColorSpan(getResources().getColor(com.vellara.skin.R.color.blackgold_textcolor)),
                    0,
                    startIdx,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        } catch (Exception e) {
            e.printStackTrace();
            CrashProxy.postCatchedException(e);
        }
        // The second span starts one character past the sender name. With a 3-character name and
        // sid 12345: startIdx 3, endIdx 3 + 5 + 5 - 1 = 12, so indices 4 to 11 are coloured, the
        // ID label and the five digits.
        int endIdx = startIdx + 5 + String.valueOf(sid).length() - 1;
        try {
            content.setSpan(
                    new ForegroundColorSpan(getResources().getColor(com.vellara.skin.R.color.blackgold_textcolor)),
                    startIdx + 1,
                    endIdx,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            );
        } catch (Exception e) {
            e.printStackTrace();
            CrashProxy.postCatchedException(e);
        }
        // Continuing the example, startIdx becomes 14 and endIdx 21, which is the index of the
        // receiver name's first character. The third span covers the receiver name plus the space
        // after it.
        startIdx = endIdx + 2;
        endIdx = startIdx + 6 + 1;
        try {
            content.setSpan(
                    new ForegroundColorSpan(getResources().getColor(com.vellara.skin.R.color.blackgold_textcolor)),
                    endIdx,
                    endIdx + dataBean.getToName().length() + 1,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            );
        } catch (Exception e) {
            e.printStackTrace();
            CrashProxy.postCatchedException(e);
        }

        // 显示倒计时
        playFrames(countDownView, 22, "hei_png_a00", 6, false);
        awardLayout.setVisibility(View.VISIBLE);
        //显示视图
        ImageLoader.load(getContext(), dataBean.getGiftIcon(), giftIcon);
        int screenWidth = ScreenUtils.getScreenWidth();
        // A spec of 0 is UNSPECIFIED with size 0, so this gives the bar's natural width even
        // before it has been laid out.
        awardLayout.measure(0, 0);
        awardWidth = awardLayout.getMeasuredWidth();
        int paddingWidth = com.dalsarel.DisplayUtil.dp2px(3);
        // Slides the bar in 300 ms from the right screen edge to a 3 dp inset; fill-after holds
        // that final position until the animation is cleared.
        Animation animation = new TranslateAnimation(screenWidth, paddingWidth, 0, 0);
        animation.setDuration(300);
        animation.setFillAfter(true);
        awardLayout.startAnimation(animation);
        AnimationHelper.INSTANCE.setListener(animation, new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // clearAnimation is posted rather than called inside the end callback, so it runs
                // after the animation pass completes.
                awardLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        awardLayout.clearAnimation();
                    }
                });

                // 延迟3s展示跑马灯
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        contentText.setVisibility(View.VISIBLE);
                        contentOneText.setVisibility(View.VISIBLE);
                        marqueeLine.setVisibility(View.VISIBLE);
                        // Both text views receive the same spannable built for this item;
                        // scrollMarquee then measures the line that holds them.
                        contentText.setText(content);
                        contentOneText.setText(content);
                        // start marquee
                        scrollMarquee();
                    }
                }, 3000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void scrollMarquee() {
        int unSpecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED specs gives the line's full unclipped width, not the width
        // the scroll view allows.
        marqueeLine.measure(unSpecified, unSpecified);
        int contentWidth = marqueeLine.getMeasuredWidth();
        contentOneText.measure(unSpecified, unSpecified);
        int boxWidth = scrollView.getMeasuredWidth();
        // Scrolls left by the part of the line that overflows the box. A 1200 px line in a 400 px
        // box moves 800 px over animationDuration.
        Animation animation = new TranslateAnimation(0, -(contentWidth - boxWidth), 0, 0);
        animation.setDuration(animationDuration);
        animation.setFillAfter(true);
        marqueeLine.startAnimation(animation);
        AnimationHelper.INSTANCE.setListener(animation, new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Once scrolling begins, the countdown view switches to the looping type 16
                // frames.
                playFrames(countDownView, 16, "hei_png_00", 6, true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                BlackGoldTrackView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        marqueeLine.clearAnimation();
                        hideTrack();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * hide track view, after that, show next
     */
    private void hideTrack() {
        int paddingWidth = com.dalsarel.DisplayUtil.dp2px(3);
        // Slides the bar in 300 ms from its 3 dp inset to minus its measured width, off the left
        // edge. Without fill-after, the animation leaves no held offset behind once it ends.
        Animation animation = new TranslateAnimation(paddingWidth, -awardWidth, 0, 0);
        animation.setDuration(300);
        animation.setFillAfter(false);
        awardLayout.startAnimation(animation);
        AnimationHelper.INSTANCE.setListener(animation, new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                BlackGoldTrackView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        awardLayout.clearAnimation();
                        awardLayout.setVisibility(View.GONE);
                        contentText.setVisibility(View.GONE);
                        contentOneText.setVisibility(View.GONE);
                        marqueeLine.setVisibility(View.GONE);

                        // Cleared before showNext: if the queue is empty, showNext returns without
                        // touching the flag, so the next enqueue starts playback itself.
                        running = false;


                        // Announces on the event bus that this item's animation has finished,
                        // before the next queued item starts.
                        EventBus.post(new BlackGoldAnimRunningEvent(false));

                        showNext();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

}
