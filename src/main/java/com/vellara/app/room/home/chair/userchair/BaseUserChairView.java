package com.vellara.app.room.home.chair.userchair;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.garradex.miya.service.room.bean.ChairBean;
import com.vellara.app.widgets.view.RippleBackground;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * One seat of the room's chair grid: the views a seat layout holds, handed to the effect and
 * speaking logic of RoomCommonEffectView. A subclass inflates its layout, finds these views and
 * then calls initViewState.
 */
public abstract class BaseUserChairView extends RoomCommonEffectView {
    public ImageView headImageView;
    public ImageView banMicFlagView;
    public RippleBackground headRingView;
    public ImageView intimateIconView;
    public SVGAImageView intimateSvgaView;
    public ImageView userEffectView;
    public SVGAImageView showSvgaView;
    public SVGAImageView bgSvgaView;
    public LottieAnimationView micStyleView;
    public LottieAnimationView soundLottieView;
    public ImageView newUserTagView;
    /**
     * The seat's head image; its place on screen is the seat's coordinate.
     */
    public View seatView;
    /**
     * The head image under the name the room patterns use.
     */
    public ImageView avatarView;
    /**
     * Marks a seat layout may hold (a dating seat's mark, effect and player state); null where
     * the layout has none, and the patterns check for that.
     */
    public View markView;
    public View effectView;
    public View playerStatusView;

    public BaseUserChairView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A seat that inflates its layout in its own constructor leaves these two empty. */
    public void inflateLayout(Context context) {
    }

    public void initViews() {
    }

    /**
     * True while a player's name is shown, that is while someone sits here.
     */
    protected abstract boolean hasNameText();

    /**
     * Hands the found views to the shared effect logic and starts with the overlays hidden.
     */
    protected void initViewState() {
        avatarImage = headImageView;
        seatView = headImageView;
        avatarView = headImageView;
        badgeImage = banMicFlagView;
        rippleBackground = headRingView;
        staticImage = userEffectView;
        svgaMain = showSvgaView;
        svgaSecondary = bgSvgaView;
        lottieView = micStyleView;
        secondLottieView = soundLottieView;
        bindCallback();
        hideViews();
        setIsSpeaking(false);
        if (banMicFlagView != null) {
            banMicFlagView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the seat: the effect and speaking state here, the player's name and head in the
     * subclass.
     */
    public void bindData(ChairBean item, int position) {
        bindChair(item, position);
    }

    @Override
    public void setChairData(ChairBean item, int position) {
        bindData(item, position);
    }

    @Override
    protected boolean canPlay() {
        return hasNameText();
    }

    public void _$_clearFindViewByIdCache() {
    }

    public View _$_findCachedViewById(int id) {
        return findViewById(id);
    }
}
