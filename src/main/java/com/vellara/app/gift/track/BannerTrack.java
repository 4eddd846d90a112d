/*
 * Shows a slide-in gift banner for one fly-screen event, then removes it and tells the track
 * listener when it is done. bindFlyScreen fills the views from the bean and picks the Lottie file,
 * hold time and type from the streamer level. It then slides the award frame in from the right
 * edge. When that slide ends, the marquee line is held for duration milliseconds, and then the
 * frame slides out to the left and is hidden. The showing flag is true from bind until the
 * slide-out finishes, and a tap on the marquee line enters the room in sceneId from the latest
 * bean.
 */
package com.vellara.app.gift.track;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.gift.data.FlyScreenBean;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.lansabex.utils.lottie.LottieUtils;
import com.fenlario.easyfloat.utils.DisplayUtils;
import com.dalsarel.KerryApp;
import com.vellara.app.gift.R;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.room.service.RoomService;
import com.vellara.app.util.AnimationExtKt;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.widgets.CommonLottieAnimationView;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.DensityUtil;

import com.dalsarel.image.api.ImageLoaderFactory;

import java.util.HashMap;

public final class BannerTrack extends Track {


    /**
     * Map from view id to the view found for it, created lazily; it is filled and read only
     * through _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    public BannerTrack(Context context) {
        super(context, null, 0);
        // These are defaults until the first bean arrives; setValueView replaces duration and
        // lottieFileUrl for each banner.
        this.duration = 4000;
        this.lottieFileUrl = "lottie_egg_banner_track/data.json";
        LayoutInflater.from(context).inflate(R.layout.gift_track_layout, this);
        // The offset is half the gap between the screen width and the converted banner width,
        // which centres the banner; for example, a 1080 px screen and an 810 px banner give 135.
        this.offsetX = (DisplayUtils.INSTANCE.getScreenWidth(context) - KerryApp.dp2px(276.0F)) / 2;
        ((LinearLayout) this._$_findCachedViewById(R.id.marqueeLine)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Logger.info("TrackView", " enter room id=%d", new Object[]{sceneId});
                // The room id is compared with sceneId, which stays 0 until a banner has been
                // bound.
                IRoomSession roomSession = ServiceLocator.get(IRoomService.class).getRoomSession();
                RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
                // Only switch rooms when the banner belongs to another room
                if (roomBaseInfo.getRoomId() != sceneId) {
                    ServiceLocator.get(RoomService.class).enterRoom(sceneId, null);
                }
            }
        }));
    }

    /**
     * Asset path of the Lottie animation played in lottieAnimationView; it is set from the
     * streamer level on each bind.
     */
    private String lottieFileUrl;

    public final String getLottieFileUrl() {
        return this.lottieFileUrl;
    }

    public final void setLottieFileUrl(String lottieFileUrl) {
        this.lottieFileUrl = lottieFileUrl;
    }


    @Override
    public void bindFlyScreen(FlyScreenBean flyScreenBean) {
        this.showBanner(flyScreenBean);

    }

    /**
     * setValueView runs first because the frame is measured after its texts are set, and that
     * width (awardWidth) decides how far hideAward slides it out.
     */
    private final void showBanner(FlyScreenBean flyScreenBean) {
        this.showing = true;
        this.sceneId = flyScreenBean.getSceneId();
        this.setValueView(flyScreenBean);
        FrameLayout award_Rel = (FrameLayout) this._$_findCachedViewById(R.id.award_Rel);
        award_Rel.setVisibility(View.VISIBLE);
        // The start X is the full screen width, so the frame begins just off the right edge.
        int x = DensityUtils.getScreenWidth();
        ((FrameLayout) this._$_findCachedViewById(R.id.award_Rel)).measure(0, 0);
        award_Rel = (FrameLayout) this._$_findCachedViewById(R.id.award_Rel);
        this.awardWidth = (float) award_Rel.getMeasuredWidth();
        int endX = DensityUtil.dp2px(this.getContext(), 3.0F);
        TranslateAnimation animation = new TranslateAnimation((float) x, (float) endX, 0.0F, 0.0F);
        animation.setDuration(300L);
        // fillAfter keeps the frame at its end position between the end of this 300 ms slide and
        // the run of the posted runnable.
        animation.setFillAfter(true);
        ((FrameLayout) this._$_findCachedViewById(R.id.award_Rel)).startAnimation((Animation) animation);
        AnimationExtKt.setCustomAnimationListener((Animation) animation, new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation p0) {
            }

            @Override
            public void onAnimationStart(Animation p0) {
            }

            @Override
            public void onAnimationEnd(Animation p0) {
                // Posting defers the next step to the view's message queue instead of starting a
                // new animation inside this animation's end callback.
                BannerTrack.this.post((Runnable) (new Runnable() {
                    @Override
                    public final void run() {
                        BannerTrack.this.animateMarquee();
                        ((FrameLayout) BannerTrack.this._$_findCachedViewById(R.id.award_Rel)).clearAnimation();
                    }
                }));
            }
        });
    }

    /**
     * Holds the marquee line in place for duration milliseconds. The translation is zero on both
     * axes, so the animation only acts as a timer whose end starts hideAward.
     */
    private final void animateMarquee() {
        // UNSPECIFIED with size 0 lets the line measure to its full content width.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ((LinearLayout) this._$_findCachedViewById(R.id.marqueeLine)).measure(measureSpec, measureSpec);
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 0.0F);
        animation.setDuration((long) this.duration);
        animation.setFillAfter(true);
        ((LinearLayout) this._$_findCachedViewById(R.id.marqueeLine)).startAnimation((Animation) animation);
        AnimationExtKt.setCustomAnimationListener((Animation) animation, new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation p0) {
            }

            @Override
            public void onAnimationStart(Animation p0) {
            }

            @Override
            public void onAnimationEnd(Animation p0) {
                BannerTrack.this.post((Runnable) (new Runnable() {
                    @Override
                    public final void run() {
                        ((LinearLayout) BannerTrack.this._$_findCachedViewById(R.id.marqueeLine)).clearAnimation();
                        // The zero-offset animation is cleared from the line before the frame's
                        // slide-out starts.
                        BannerTrack.this.hideAward();
                    }
                }));
            }
        });
    }

    @Override
    public void updateLayoutParams(boolean isPK) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
        if (layoutParams != null) {
            if (isPK) {
                // The PK top margin is 500 raw pixels, while the normal one is 30 converted with
                // dip2px.
                layoutParams.setMargins(0, 500, 0, 0);
            } else {
                layoutParams.setMargins(0, KerryApp.dip2px(30), 0, 0);
            }

            this.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
        }

    }

    /**
     * Slides the frame from 3 dp to minus its measured width, so it fully leaves past the left
     * edge; with awardWidth 600 the end X is -600.
     */
    private final void hideAward() {
        int startX = DensityUtil.dp2px(this.getContext(), 3.0F);
        TranslateAnimation animation = new TranslateAnimation((float) startX, ((float) 0 - this.awardWidth), 0.0F, 0.0F);
        animation.setDuration(500L);
        // Without fillAfter the frame would return to its layout position, so the end callback
        // sets it GONE at once.
        animation.setFillAfter(false);
        ((FrameLayout) this._$_findCachedViewById(R.id.award_Rel)).startAnimation((Animation) animation);
        AnimationExtKt.setCustomAnimationListener((Animation) animation, new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation p0) {
            }

            @Override
            public void onAnimationStart(Animation p0) {
            }

            @Override
            public void onAnimationEnd(Animation p0) {

                try {
                    FrameLayout layout = (FrameLayout) BannerTrack.this._$_findCachedViewById(R.id.award_Rel);
                    if (layout != null) {
                        layout.setVisibility(View.GONE);
                    }

                    // The track drops showing and calls onTrackFinished with its parent only after
                    // the clear, so the listener sees an idle track.
                    BannerTrack.this.post((Runnable) (new Runnable() {
                        @Override
                        public final void run() {
                            FrameLayout layout = (FrameLayout) BannerTrack.this._$_findCachedViewById(R.id.award_Rel);
                            if (layout != null) {
                                layout.clearAnimation();
                            }

                            BannerTrack.this.showing = false;
                            Track.TrackListener trackListener = BannerTrack.this.getMTrackListener();
                            if (trackListener != null) {
                                ViewParent parent = BannerTrack.this.getParent();
                                trackListener.onTrackFinished(parent);
                            }
                        }
                    }));
                } catch (Exception e) {
                    // If this block throws, the exception is only printed and the listener is not
                    // called.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Streamer level of the current bean, copied in setValueView.
     */
    private int type;

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Level 1 selects the first Lottie file, a 4000 ms hold and a 266 dp banner. Any other level,
     * including 0, selects the second file, a 6000 ms hold and 275 dp. With the 300 ms slide-in
     * and 500 ms slide-out, a banner lasts about 4.8 s or 6.8 s.
     */
    private final void setValueView(FlyScreenBean flyScreenBean) {
        this.type = flyScreenBean.getStreamerLevel();

        int screenWidth;
        float bannerWidthDp;
        if (flyScreenBean.getStreamerLevel() == 1) {
            this.duration = 4000;
            this.lottieFileUrl = "lottie_gift_banner_track1/data.json";
            DisplayUtils displayUtils = DisplayUtils.INSTANCE;
            Context context = this.getContext();
            screenWidth = displayUtils.getScreenWidth(context);
            bannerWidthDp = 266.0F;
        } else {
            this.lottieFileUrl = "lottie_gift_banner_track2/data.json";
            DisplayUtils displayUtils = DisplayUtils.INSTANCE;
            Context context = this.getContext();
            screenWidth = displayUtils.getScreenWidth(context);
            this.duration = 6000;
            bannerWidthDp = 275.0F;
        }

        this.offsetX = (screenWidth - KerryApp.dp2px(bannerWidthDp)) / 2;

        LottieUtils lottieUtils = LottieUtils.INSTANCE;
        CommonLottieAnimationView lottieView = (CommonLottieAnimationView) this._$_findCachedViewById(R.id.lottieAnimationView);
        // The delegate receives the loaded composition and answers the animation's image requests
        // from it.
        lottieUtils.playAnimation((LottieAnimationView) lottieView, this.lottieFileUrl, 100, -1, -1, true, (LottieUtils.ImageDelegate) (new LottieImageDelegate()));
        ImageLoaderFactory.getInstance().loadUrl((ImageView) this._$_findCachedViewById(R.id.ivGiftIcon), flyScreenBean.getGiftIcon());
        GlideImageView senderIcon = (GlideImageView) this._$_findCachedViewById(R.id.ivSenderIcon);
        senderIcon.with((View) senderIcon).load(PathData.getHeadImgUrl(flyScreenBean.getSenderIconUrl(), 0));
        GlideImageView receiverIcon = (GlideImageView) this._$_findCachedViewById(R.id.ivReceiverIcon);
        receiverIcon.with((View) receiverIcon).load(PathData.getHeadImgUrl(flyScreenBean.getReceive_icon(), 0));
        TextView textView = (TextView) this._$_findCachedViewById(R.id.tvSenderName);
        textView.setText((CharSequence) flyScreenBean.getFromName());
        textView = (TextView) this._$_findCachedViewById(R.id.tvReceiverName);
        textView.setText((CharSequence) flyScreenBean.getToName());
        textView = (TextView) this._$_findCachedViewById(R.id.tvGiftNum);
        // A gift number of 5 shows as "x 5".
        textView.setText((CharSequence) ("x " + flyScreenBean.getGiftNumber()));
    }

    /**
     * Centring offset for the banner width, computed in the constructor and in setValueView.
     */
    private int offsetX;
    /**
     * Hold time of the marquee, in milliseconds.
     */
    private int duration;
    /**
     * True from showBanner until the slide-out has finished.
     */
    private boolean showing;
    /**
     * Measured width of award_Rel in pixels, taken before the slide-in.
     */
    private float awardWidth;
    /**
     * Room id of the current banner, entered on tap.
     */
    private long sceneId;

    /**
     * Empties the cache, so later lookups call findViewById again.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns the cached view for an id, using findViewById on first use. A null result is stored
     * too, but get then returns null, so the lookup is repeated on the next call.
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
