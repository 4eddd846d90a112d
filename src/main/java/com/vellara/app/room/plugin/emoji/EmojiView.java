/*
 * Plays emoji animations over a room view and hides the view again when they finish. Short emojis
 * are SVGA clips decoded from assets; when a clip ends, a still image from emojiResIds can be held
 * for two seconds. Lottie emotions are loaded asynchronously and started on the main thread. The
 * dragon ball flow shows a placeholder first, then a board of three ball images, then hides that
 * board after a timeout. Every timed step is posted on one WeakHandler, so each entry point first
 * removes the runnables that could race with it, and stopAll removes all of them.
 */
package com.vellara.app.room.plugin.emoji;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.garradex.miya.service.room.IRoomService;
import com.lansabex.utils.TextUtil;
import com.lansabex.utils.lottie.LottieManager;
import com.lansabex.utils.lottie.LottieUtils;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.data.EmojiConfigData;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.baseview.BaseRelativeLayout;
import com.youth.banner.WeakHandler;

import app.proto.ChairMessages;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EmojiView extends BaseRelativeLayout {
    private static String TAG = "EmojiView";

    private AnimationDrawable animationDrawable;

    private ImageView emojiImage;
    private RelativeLayout dragonBallNumLayout;
    private ImageView dragonBallOne;
    private ImageView dragonBallTwo;
    private ImageView dragonBallThree;

    private SVGAImageView svgaView;
    private SVGAParser svgaParser;
    private LottieAnimationView lottieView;
    /**
     * Looked up by currentIndex in onEmojiEnd and showEmojiRunnable to pick the still image held
     * after an animation.
     */
    private int[] emojiResIds = new int[0];
    /**
     * Indexed by zero-based ball numbers, which showDragonBalls gets by subtracting one from each
     * pos value.
     */
    private int[] dragonBallResIds = new int[0];
    /**
     * The pending reveal of the dragon ball board. It is non-null only from posting until it runs
     * or is cancelled, and stopAll uses that to decide whether to reset the session's dragon
     * flags.
     */
    private DragonBallTask dragonBallTask;

    /**
     * All delayed runnables go through this handler, so removeCallbacks on it can cancel any of
     * them.
     */
    final WeakHandler handler = new WeakHandler();
    /**
     * -1 means no still image is held after the animation; any other value indexes emojiResIds.
     * Set by playEmoji.
     */
    private int currentIndex = -1;
    /**
     * Set when a new SVGA replaces one that is still running. It makes the onFinished fired by
     * that stop skip the end logic meant for the old clip.
     */
    private boolean svgaInterrupted;
    /**
     * When currentIndex is -1, an emoji with id 23 is left on screen instead of being hidden.
     */
    private int emojiId = 0;
    /**
     * Decides whether a board reveal is scheduled and whether the room session flags are cleared
     * when the board hides.
     */
    private boolean isMe;
    /**
     * Moves Lottie load results onto the main thread before they touch the view.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only playEmotionRepeat sets this; playEmotionOnce reuses whatever value was last set.
     */
    private boolean hideOnEnd = true;
    private ChairMessages.EmotionConfig emotionConfig;

    public EmojiView(Context context) {
        super(context);
        initView(context);
    }

    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Clearing the drawable as well as hiding the image means the hidden view no longer holds the
     * emoji bitmap.
     */
    private void hideEmoji() {
        emojiImage.setImageDrawable(null);
        emojiImage.setVisibility(GONE);
        setVisibility(GONE);
    }

    /**
     * Shared end path for a finished SVGA clip and for clearRunnable. For example, with index 2 it
     * shows emojiResIds[2] and posts hideRunnable, which hides the view 2000 ms later.
     */
    private void onEmojiEnd() {
        // The flag is consumed once. Without this check, the stop triggered in playSvga would show
        // the old clip's still image or hide the new clip.
        if (svgaInterrupted) {
            svgaInterrupted = false;
            return;
        }
        if (currentIndex > -1) {
            int resId = EmojiView.this.emojiResIds[currentIndex];
            emojiImage.setImageResource(resId);
            emojiImage.setVisibility(VISIBLE);
            handler.postDelayed(hideRunnable, 2000);
        } else if (emojiId != 23) {
            hideEmoji();
        }
    }

    private void initView(Context context) {
        // Inflating with a null parent means the layout root gets no layout params from XML, so
        // the centered lp below supplies them.
        View view = LayoutInflater.from(context).inflate(R.layout.emoji_layout, null);
        emojiImage = (ImageView) view.findViewById(R.id.emoji_image);
        dragonBallNumLayout = (RelativeLayout) view.findViewById(R.id.rlt_dragonball_num);
        dragonBallOne = (ImageView) view.findViewById(R.id.iv_dragonball_one);
        dragonBallTwo = (ImageView) view.findViewById(R.id.iv_dragonball_two);
        dragonBallThree = (ImageView) view.findViewById(R.id.iv_dragonball_three);
        svgaView = (SVGAImageView) view.findViewById(R.id.emoji_svga);
        lottieView = view.findViewById(R.id.emoji_lottie);
        lottieView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(view, lp);
        // Both listeners are registered once here and serve every later playback.
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onStep(int frame, double percentage) {}

            @Override
            public void onPause() {}

            @Override
            public void onFinished() {
                // Clears the last SVGA frame so it does not stay under the still image.
                svgaView.setImageDrawable(null);

                EmojiView.this.onEmojiEnd();
            }
        });
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs as a later message on the view. When hideOnEnd is false, the view stays
                // visible and only the animation is cancelled.
                lottieView.post(new Runnable() {
                    @Override
                    public void run() {
                        if(hideOnEnd) {
                            setVisibility(GONE);
                            lottieView.setVisibility(GONE);
                        }
                        lottieView.cancelAnimation();
                    }
                });

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * pos holds three one-based ball numbers; for example, {3,7,1} becomes indices 2, 6 and 0.
     * With showType 0 a placeholder is shown first; any other showType shows the board at once.
     */
    public void showDragonBalls(boolean isMe, int[] pos, int showType) {
        this.isMe = isMe;
        // Removes timers from an earlier run, so a stale reveal or hide cannot act on this one.
        handler.removeCallbacks(showEmojiRunnable);
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(dragonBallHideRunnable);
        if (dragonBallTask != null) {
            handler.removeCallbacks(dragonBallTask);
            dragonBallTask = null;
        }
        setVisibility(VISIBLE);
        if (showType == 0) {
            emojiImage.setVisibility(VISIBLE);

            ImageLoader.loadImage(getContext(), com.vellara.skin.R.drawable.dragonball_unknown, emojiImage);

            // Only when isMe is true is a reveal scheduled 2000 ms later. Otherwise the
            // placeholder stays for up to 300000 ms (five minutes) and is then hidden.
            if (isMe) {
                dragonBallTask = new DragonBallTask(pos[0] - 1, pos[1] - 1, pos[2] - 1, showType);
                Logger.log("龙珠表情 开始2s动画 ");
                handler.postDelayed(dragonBallTask, 2000);
            } else {
                handler.postDelayed(dragonBallHideRunnable, 300000);
            }
        } else {
            showDragonBallBoard(pos[0] - 1, pos[1] - 1, pos[2] - 1, showType);
        }
    }

    //显示龙珠到数字
    private void showDragonBallBoard(int ballOne, int ballTwo, int ballThree, int showType) {
        emojiImage.setVisibility(GONE);
        dragonBallNumLayout.setVisibility(VISIBLE);
        // Removes any earlier hide, so the board's timer restarts from now.
        handler.removeCallbacks(dragonBallHideRunnable);
        dragonBallOne.setImageResource(dragonBallResIds[ballOne]);
        dragonBallTwo.setImageResource(dragonBallResIds[ballTwo]);
        dragonBallThree.setImageResource(dragonBallResIds[ballThree]);
        // showType 1 keeps the board for 8000 ms; any other value keeps it for 300000 ms.
        long showTime = showType == 1 ? 8000 : 300000;
        Logger.info(TAG, " show  dragonBoll showtime：" + showTime);
        handler.postDelayed(dragonBallHideRunnable, showTime);
    }

    /**
     * Cancels the hold, clear and show timers of the previous emoji before taking the new one. The
     * id and index are stored before branching, so the end logic uses the new emoji's values.
     */
    public void playEmoji(EmojiConfigData.EmojiBean bean, int index) {
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(clearRunnable);
        handler.removeCallbacks(showRunnable);
        emojiImage.setVisibility(GONE);
        emojiId = bean.getEmojiId();
        currentIndex = index;
        if (bean.getType() == 3) {
            playSpecialEmoji(bean);
            return;
        }
        if (bean.getPath().endsWith(".svga")) {
            // The path is prefixed with the assets folder; for example, "smile.svga" becomes
            // "emoji/smile.svga". The bean's speed is passed as the loop count.
            playSvga("emoji/" + bean.getPath(), bean.getSpeed());
        } else {
            playImageEmoji(bean);
        }
    }

    /**
     * hide decides whether the view disappears when playback ends. With isRepeat the loop is
     * infinite and never ends by itself, so the view stays until it is replaced or cancelled.
     */
    public void playEmotionRepeat(ChairMessages.EmotionBean bean, ChairMessages.EmotionConfig config, boolean
            hide, boolean isRepeat) {
        if (config == null || bean == null) {
            return;
        }
        Logger.debug(TAG, "onStartEmotion1(),bean.name:" + bean.name);
        hideOnEnd = hide;
        emotionConfig = config;

        // The previous emotion is cleared and stopped before the new one is fetched, so it does
        // not keep playing during the load.
        lottieView.setImageDrawable(null);
        lottieView.cancelAnimation();
        setVisibility(VISIBLE);
        lottieView.setVisibility(VISIBLE);
        LottieUtils.INSTANCE.getEmotinDataInfo(bean, config.source, new Function1<LottieManager.LottieDataInfo, Unit>() {
            @Override
            public Unit invoke(LottieManager.LottieDataInfo dataInfo) {
                // A null result does nothing, and the view stays visible and empty.
                if (dataInfo != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // This check runs on the main thread; a missing composition is only
                            // logged.
                            if (dataInfo.getComposition() == null) {
                                Logger.debug(TAG, "it.getComposition() == null");
                                return;
                            }

                            Logger.debug(TAG, "playAnimation1()");
                            lottieView.setVisibility(VISIBLE);
                            lottieView.setImageAssetDelegate(dataInfo.getImageAssetDelegate
                                    ());
                            lottieView.setComposition(dataInfo.getComposition());
                            if(isRepeat){
                                lottieView.setRepeatCount(LottieDrawable.INFINITE);
                            } else {
                                lottieView.setRepeatCount(0);
                            }
                            lottieView.playAnimation();

                        }
                    });
                }

                return null;
            }
        });
    }

    /**
     * Same load and play steps as playEmotionRepeat, but it sets neither hideOnEnd nor the repeat
     * count.
     */
    public void playEmotionOnce(ChairMessages.EmotionBean bean, ChairMessages.EmotionConfig config) {
        if (config == null || bean == null) {
            return;
        }
        Logger.debug(TAG, "onStartEmotion2(),bean.name:" + bean.name);
        emotionConfig = config;

        lottieView.setImageDrawable(null);
        lottieView.cancelAnimation();
        setVisibility(VISIBLE);
        lottieView.setVisibility(VISIBLE);
        LottieUtils.INSTANCE.getEmotinDataInfo(bean, config.source, new Function1<LottieManager.LottieDataInfo, Unit>() {
            @Override
            public Unit invoke(LottieManager.LottieDataInfo dataInfo) {
                if (dataInfo != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (dataInfo.getComposition() == null) {
                                Logger.debug(TAG, "it.getComposition() == null");
                                return;
                            }

                            Logger.debug(TAG, "playAnimation2()");
                            lottieView.setVisibility(VISIBLE);
                            lottieView.setImageAssetDelegate(dataInfo.getImageAssetDelegate
                                    ());
                            lottieView.setComposition(dataInfo.getComposition());
                            lottieView.playAnimation();

                        }
                    });
                }

                return null;
            }
        });
    }

    /**
     * The parser is created on first use with the application context and then reused.
     */
    private void playSvga(String url, final int loops) {
        if (svgaParser == null) {
            svgaParser = new SVGAParser(getContext().getApplicationContext());
        }
        svgaParser.decodeFromAssets(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // Marks the interruption before stopAnimation(true), so the onFinished that the
                // stop fires is consumed by onEmojiEnd.
                if (svgaView.isAnimating()) {
                    svgaInterrupted = true;
                    svgaView.stopAnimation(true);
                }
                svgaView.setVideoItem(videoItem);
                svgaView.setLoops(loops);
                setVisibility(VISIBLE);
                svgaView.startAnimation();
            }

            @Override
            public void onError() {
                // Only logs; the view's state is left as it was.
                Logger.debug(TAG, "parser emoji error!");
            }
        });
    }

    /**
     * Runs the same end steps as the SVGA onFinished callback, but through the handler.
     */
    final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            svgaView.setImageDrawable(null);
            EmojiView.this.onEmojiEnd();
        }
    };
    private String pendingPath = "";
    final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            if (TextUtil.isEmpty(pendingPath)) {
                return;
            }
            emojiImage.setVisibility(View.VISIBLE);
            svgaView.setImageDrawable(null);
        }
    };

    private void playSpecialEmoji(EmojiConfigData.EmojiBean bean) {

    }

    private void playImageEmoji(EmojiConfigData.EmojiBean bean) {

    }

    /**
     * Same choice as onEmojiEnd, without the interruption check.
     */
    final Runnable showEmojiRunnable = new Runnable() {
        @Override
        public void run() {
            if (currentIndex > -1) {
                int resId = emojiResIds[currentIndex];
                emojiImage.setVisibility(VISIBLE);
                emojiImage.setImageResource(resId);
                handler.postDelayed(hideRunnable, 2000);
            } else {
                if (emojiId != 23) {
                    hideEmoji();
                }
            }
        }
    };
    final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideEmoji();
        }
    };
    /**
     * Ends the dragon ball display. When isMe is true, it clears three flags on the session's
     * master info before hiding the board and the view.
     */
    final Runnable dragonBallHideRunnable = new Runnable() {
        @Override
        public void run() {
            releaseAnimation(animationDrawable);
            animationDrawable = null;
            if (isMe) {
                ServiceLocator2.getService(IRoomService.class).getRoomSession().getMasterInfo().setDragonShowing(false);
                ServiceLocator2.getService(IRoomService.class).getRoomSession().getMasterInfo().setShaking(false);
                ServiceLocator2.getService(IRoomService.class).getRoomSession().getMasterInfo().setSecondSend(false);
            }
            setVisibility(GONE);
            dragonBallNumLayout.setVisibility(GONE);
            Logger.info(TAG, "dragonBoll 消失 isme: " + isMe);
        }
    };

    /**
     * 清理动画，释放bitmap
     */
    private void releaseAnimation(AnimationDrawable drawable) {
        if (drawable != null) {
            drawable.stop();
            for (int i = 0; i < drawable.getNumberOfFrames(); i++) {
                Drawable frame = drawable.getFrame(i);
                if (frame instanceof BitmapDrawable) {
                    ((BitmapDrawable) frame).getBitmap().recycle();
                }
                // Detaches each frame's callback so the frame no longer points back to its
                // container.
                frame.setCallback(null);
            }
            drawable.setCallback(null);
        }
    }

    /**
     * Cancels every pending timer, releases any frame animation, and hides the image, the board
     * and the view.
     */
    public void stopAll() {
        if (animationDrawable != null) {
            releaseAnimation(animationDrawable);
            animationDrawable = null;
        }
        handler.removeCallbacks(showEmojiRunnable);
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(clearRunnable);
        handler.removeCallbacks(dragonBallHideRunnable);
        if (dragonBallTask != null) {
            handler.removeCallbacks(dragonBallTask);
            dragonBallTask = null;
            // The dropped task's board never shows, so the flags its end would clear are cleared now.
            ServiceLocator2.getService(IRoomService.class).getRoomSession().getMasterInfo().restDragonStatus();
        }
        emojiImage.setVisibility(GONE);
        dragonBallNumLayout.setVisibility(GONE);
        setVisibility(GONE);
    }

    /**
     * Holds the zero-based ball indices and showType captured when the reveal was scheduled.
     */
    class DragonBallTask implements Runnable{

        int ballOneIndex, ballTwoIndex, ballThreeIndex;
        int showType;

        public DragonBallTask(int ballOneIndex, int ballTwoIndex, int ballThreeIndex, int showType) {
            this.ballOneIndex = ballOneIndex;
            this.ballTwoIndex = ballTwoIndex;
            this.ballThreeIndex = ballThreeIndex;
            this.showType = showType;
        }

        @Override
        public void run() {
            Logger.log("龙珠表情 2s 动画完成，展示龙珠 ");
            // Cleared first so that a later stopAll does not reset the session flags again for a
            // reveal that already ran.
            dragonBallTask = null;
            // Clears the shaking flag as the placeholder phase ends, before the board appears.
            ServiceLocator2.getService(IRoomService.class).getRoomSession().getMasterInfo().setShaking(false);
            showDragonBallBoard(ballOneIndex,ballTwoIndex,ballThreeIndex,showType);
        }
    }
}
