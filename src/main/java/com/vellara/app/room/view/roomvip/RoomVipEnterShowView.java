/*
 * Plays VIP entrance animations one at a time from a queue held by the presenter. playNextEnter
 * takes the head of that queue unless an animation is running. playEnterAnimation then loads that
 * level's Lottie data.json from disk, swaps the img_0.png image for a bitmap carrying the player's
 * nickname, and shows the view. The animating flag prevents overlap: it is set once the data file
 * opens and cleared in the end callback, which hands control back to playNextEnter. The local
 * user's own entrance is shown after a one-second delay through a shared runnable that onDestroy
 * cancels.
 */
package com.vellara.app.room.view.roomvip;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.modules.room.R;
import com.vellara.app.utils.BitmapUtils;
import com.vellara.app.widgets.CommonLottieAnimationView;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.MvpBaseWidget;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import proto.room.RoomProto;

import java.io.File;
import java.io.FileInputStream;

/**
 * @说明：显示会员进场
 */
public final class RoomVipEnterShowView extends MvpBaseWidget<RoomVipEnterShowMvpView, RoomVipEnterShowPresenter> implements RoomVipEnterShowMvpView {

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * True from the moment a data file opens until the end callback runs; while true,
     * playNextEnter returns without dequeuing.
     */
    private boolean animating;
    private String logTag = "RoomVipEnterShowView";
    /**
     * A single runnable reused for every delayed show, so onDestroy can cancel it with
     * removeCallbacks.
     */
    private Runnable showRunnable = new EnterShowRunnable(this);

    public RoomVipEnterShowView(Context context) {
        super(context);
    }

    public RoomVipEnterShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomVipEnterShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected RoomVipEnterShowPresenter newPresenter() {
        return new RoomVipEnterShowPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_room_vip_enter_show;
    }

    @Override
    public void playNextEnter() {
        // An entrance that arrives mid-animation stays queued; the end callback calls back here to
        // play it.
        if (animating) {
            return;
        }
        // An empty queue hides the view and ends the chain of entrances.
        if (getPresenter().getPlayerEnterList().isEmpty()) {
            animating = false;
            setVisibility(View.GONE);
            return;
        }
        try {
            // Removing index 0 makes the queue first-in first-out. An exception while dequeuing or
            // starting playback is only printed, and that entry is dropped.
            RoomProto.VipEnterNotice playerEnter = getPresenter().getPlayerEnterList().remove(0);
            playEnterAnimation(playerEnter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playEnterAnimation(final RoomProto.VipEnterNotice enter) {
        final CommonLottieAnimationView lottieView = (CommonLottieAnimationView) findViewById(R.id.lottieView);
        if (lottieView != null)
            lottieView.d();
        IGiftService giftService = SC.get(IGiftService.class);
        // The resource directory is chosen by the VIP card level and is expected to hold data.json
        // and an images folder.
        final String resPath = giftService.getRoomVipCardDataManager().getRoomVipEnterRes(enter.vipCard.level);
        if (resPath == null) {
            Logger.error(logTag, "resPath is null");
            return;
        }
        File file = new File(resPath + "/data.json");
        if (!file.exists()) {
            Logger.error(logTag, "file not  found");
            return;
        }
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
        } catch (Exception e) {
            Logger.error(logTag, "file not  found");
            e.printStackTrace();
            return;
        }
        // Set only after the file opens, so the early returns above leave the flag false and the
        // next call can proceed.
        animating = true;
        // Supplies each image the composition asks for. The asset named img_0.png gets the
        // generated nickname bitmap. Every other asset, and img_0.png when generation fails, is
        // decoded from resPath/images.
        ImageAssetDelegate imageDelegate = new ImageAssetDelegate() {
            @Override
            public Bitmap fetchBitmap(LottieImageAsset lottieImageAsset) {
                String fileName = lottieImageAsset.d();
                // img_0.png 替换为带昵称文字的图片
                if ("img_0.png".equals(fileName)) {
                    Bitmap view = createEnterBitmap(enter, resPath);
                    if (view != null) {
                        return view;
                    }
                }
                return BitmapFactory.decodeFile(resPath + "/images/" + lottieImageAsset.d());
            }
        };
        if (lottieView != null) {
            lottieView.setImageDrawable(null);
            lottieView.setImageAssetDelegate(null);
            lottieView.setImageAssetDelegate(imageDelegate);
        }
        // The composition arrives through a callback. Showing happens there, while the end
        // listener below is registered right away.
        LottieComposition.Factory.fromInputStream(inputStream, new OnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(LottieComposition composition) {
                if (composition != null) {
                    if (lottieView != null) {
                        lottieView.f();
                        lottieView.setProgress(0f);
                        lottieView.setComposition(composition);
                    }
                    IUserService userService = SC.get(IUserService.class);
                    IUserSession userSession = userService.getUserSession();
                    IMasterProfile profile = userSession.getMasterProfile();
                    // Compared by user id: the local user's own entrance waits one second through
                    // showRunnable, and anyone else's shows at once.
                    if (profile.getId() == enter.player.id) {
                        getMHandler().postDelayed(showRunnable, 1000L);
                    } else {
                        setVisibility(View.VISIBLE);
                        if (lottieView != null) {
                            lottieView.a();
                        }
                    }
                }
            }
        });
        lottieView.a(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Posting runs the reset after the animator's callback returns. It then clears
                // animating, hides the view and moves to the next queued entrance.
                post(new Runnable() {
                    @Override
                    public void run() {
                        animating = false;
                        setVisibility(View.GONE);
                        Logger.info(logTag, "lottieView.playAnimation    end   id ===  " + enter.player.id);
                        playNextEnter();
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
        Logger.info(logTag, "lottieView.playAnimation    start  id ===  " + enter.player.id);
    }

    private Bitmap createEnterBitmap(RoomProto.VipEnterNotice viewModel, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path + "/images/" + "img_0.png");
        if (bitmap != null) {
            String nickname = viewModel.player.nickname;
            // Nicknames of five or more characters keep their first four plus an ellipsis, so
            // Starlight becomes Star...; four or fewer are kept whole.
            if (nickname.length() >= 5) {
                nickname = nickname.subSequence(0, 4) + "...";
            }
            String text;
            // default sits with case 1, so any level other than 2, 3 or 4 uses the level-1 string.
            switch (viewModel.vipCard.level) {
                default:
                case 1:
                    text = getContext().getResources().getString(com.vellara.skin.R.string.room_vip_enter_1, nickname);
                    break;
                case 2:
                    text = getContext().getResources().getString(com.vellara.skin.R.string.room_vip_enter_2, nickname);
                    break;
                case 3:
                    text = getContext().getResources().getString(com.vellara.skin.R.string.room_vip_enter_3, nickname);
                    break;
                case 4:
                    text = getContext().getResources().getString(com.vellara.skin.R.string.room_vip_enter_4, nickname);
                    break;
            }
            // The text bitmap takes the original image's width and height, so it replaces the
            // asset at the same size, with white text at size 25.
            return BitmapUtils.INSTANCE.createTextBitmap(bitmap.getWidth(), bitmap.getHeight(), 25, text, "#FFFFFF");
        }
        // Null when img_0.png cannot be decoded; the delegate then falls back to decoding the file
        // itself.
        return null;
    }


    @Override
    public void onDestroy() {
        CommonLottieAnimationView lottieView = (CommonLottieAnimationView) findViewById(R.id.lottieView);
        if (lottieView != null) {
            lottieView.f();
        }
        animating = false;
        // Removing the callback stops a pending one-second show from running after destroy; the
        // field is then cleared.
        getMHandler().removeCallbacks(showRunnable);
        showRunnable = null;
        if (lottieView != null) {
            lottieView.d();
        }
        super.onDestroy();
    }
}
