/*
 * A step-by-step overlay that points at up to three room views in turn with a tips popup, moving
 * on with each touch. restart resets to step 0 and shows the first tip. Each touch calls
 * advanceStep, which drops touches flagged by the 500 ms click filter and otherwise runs showStep.
 * showStep moves curStep forward before checking its target, so a null or GONE target is skipped
 * by calling itself again. Past the last step it stores "gangup_guide_tips_key" as true, closes
 * the popup and hides the overlay. The three target views are supplied from outside through their
 * setters, and one popup at a time is held in mRoomTipPopupWindow.
 */
package com.vellara.app.room.home.gangupguide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vellara.app.room.home.operation.tips.BanMicTipsPopup;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.mvp.MvpView;
import com.dalvenix.core.util.ClickFilter;
import com.dalvenix.core.util.ConfigStore;
import com.dalvenix.core.util.DensityUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class GangUpGuideView extends MvpView<Object, GangUpGuidePresenter> {

    /**
     * Target of the second tip. Its measured height is also the last offset passed for the first
     * tip.
     */
    private View mateLayout;

    /**
     * Target of the first tip.
     */
    private View teamInfoTv;

    /**
     * Target of the third tip.
     */
    private View btnInvite;

    /**
     * Index of the next tip: 0, 1 and 2 select the three tips, and any other value ends the guide.
     */
    private int curStep;
    /**
     * The one open tips popup. Each step dismisses it before replacing it, and both the end of the
     * guide and onDestroyView dismiss it and null it.
     */
    private BanMicTipsPopup mRoomTipPopupWindow;
    /**
     * Lazily created id-to-view cache used by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    public final View getMateLayout() {
        return this.mateLayout;
    }

    public final void setMateLayout(View mateLayout) {
        this.mateLayout = mateLayout;
    }

    public final View getTeamInfoTv() {
        return this.teamInfoTv;
    }

    public final void setTeamInfoTv(View teamInfoTv) {
        this.teamInfoTv = teamInfoTv;
    }

    public final View getBtnInvite() {
        return this.btnInvite;
    }

    public final void setBtnInvite(View btnInvite) {
        this.btnInvite = btnInvite;
    }

    public final int getCurStep() {
        return this.curStep;
    }

    public final void setCurStep(int curStep) {
        this.curStep = curStep;
    }

    public final BanMicTipsPopup getMRoomTipPopupWindow() {
        return this.mRoomTipPopupWindow;
    }

    public final void setMRoomTipPopupWindow(BanMicTipsPopup popupWindow) {
        this.mRoomTipPopupWindow = popupWindow;
    }


    public GangUpGuideView(Context context, AttributeSet attributeSet, int defStyle) {
       super(context,attributeSet,defStyle);

    }

    private final ClickFilter clickUtils = new ClickFilter();

    public final ClickFilter getClickUtils() {
        return this.clickUtils;
    }

    public GangUpGuideView(Context context) {
        // Chains through the two-argument constructor to the three-argument one with defStyle 0.
        this(context,  null);
    }


    public GangUpGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // Kotlin runtime check that throws if context is null; it runs only after the chained
        // constructors have finished.
        Intrinsics.checkParameterIsNotNull(context, "context");
    }


    @Override
    protected void setView() {
        // Every touch on the overlay is consumed by returning true, so views beneath it receive no
        // touches while the guide is showing.
        this.setOnTouchListener((View.OnTouchListener)(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                GangUpGuideView.this.advanceStep();
                return true;
            }
        }));
    }

    /**
     * Makes the overlay visible, closes any open tip and starts over from the first tip. That
     * first tip still goes through advanceStep's fast-click filter.
     */
    public final void restart() {
        this.setVisibility(View.VISIBLE);
        BanMicTipsPopup popup = this.mRoomTipPopupWindow;
        if (popup != null) {
            popup.dismiss();
        }

        this.curStep = 0;
        this.advanceStep();
    }

    public final void advanceStep() {
        // A touch flagged by clickUtils.isFastClick(500) is ignored, and curStep stays unchanged.
        if (this.clickUtils.isFastClick(500)) {
            return;
        }
        this.showStep();
    }

    private void showStep() {
        // Each branch sets curStep to the next value before checking its target. The showStep call
        // at the end of a branch therefore moves to the next tip, and at most three such skips
        // happen before the final branch ends the guide.
        int step = this.curStep;
        if (step == 0) {
            this.curStep = 1;
            View teamInfo = this.teamInfoTv;
            if (teamInfo != null) {
                if (teamInfo.getVisibility() != View.GONE) {
                    BanMicTipsPopup oldPopup = this.mRoomTipPopupWindow;
                    if (oldPopup != null) {
                        oldPopup.dismiss();
                    }

                    this.mRoomTipPopupWindow = new BanMicTipsPopup(this.getContext(), R.drawable.gangup_guide_step2);
                    // measure(0, 0) passes a MeasureSpec of 0, which is UNSPECIFIED mode, so the
                    // view reports its natural size even before layout.
                    this.teamInfoTv.measure(0, 0);
                    View mate = this.mateLayout;
                    // Intrinsics.throwNpe throws, so this first tip needs mateLayout to be set
                    // even though it anchors on teamInfoTv.
                    if (mate == null) {
                        Intrinsics.throwNpe();
                    }

                    // The offset is read from mateLayout's measured height, which is not
                    // re-measured in this step.
                    int measuredHeight = mate.getMeasuredHeight();
                    this.mRoomTipPopupWindow.showOnAnchor(this.teamInfoTv, 3, 3,
                            DensityUtil.dpToPx(BaseApp.getContext(), 10.0F), measuredHeight);
                    return;
                }
            }

            this.showStep();
        } else if (step == 1) {
            this.curStep = 2;
            View mate = this.mateLayout;
            if (mate != null) {
                if (mate.getVisibility() != View.GONE) {
                    BanMicTipsPopup oldPopup = this.mRoomTipPopupWindow;
                    if (oldPopup != null) {
                        oldPopup.dismiss();
                    }

                    this.mRoomTipPopupWindow = new BanMicTipsPopup(this.getContext(), R.drawable.gangup_guide_step1);
                    this.mateLayout.measure(0, 0);
                    int measuredHeight = this.mateLayout.getMeasuredHeight();
                    this.mRoomTipPopupWindow.showOnAnchor(this.mateLayout, 3, 0,
                            DensityUtil.dpToPx(BaseApp.getContext(), 20.0F), measuredHeight);
                    return;
                }
            }

            this.showStep();
        } else if (step == 2) {
            this.curStep = 3;
            View invite = this.btnInvite;
            if (invite != null) {
                if (invite.getVisibility() != View.GONE) {
                    BanMicTipsPopup oldPopup = this.mRoomTipPopupWindow;
                    if (oldPopup != null) {
                        oldPopup.dismiss();
                    }

                    this.mRoomTipPopupWindow = new BanMicTipsPopup(this.getContext(), R.drawable.gangup_guide_step3);
                    this.btnInvite.measure(0, 0);
                    int measuredHeight = this.btnInvite.getMeasuredHeight();
                    // Worked case: with a 120 px button and 40 dp = 120 px at density 3, the last
                    // argument is -(120 + 120) = -240.
                    this.mRoomTipPopupWindow.showOnAnchor(this.btnInvite, 3, 4,
                            DensityUtil.dpToPx(BaseApp.getContext(), 20.0F),
                            -(measuredHeight + DensityUtil.dpToPx(BaseApp.getContext(), 40.0F)));
                    return;
                }
            }

            this.showStep();
        } else {
            // Marks the guide as done in ConfigStore, closes the popup and hides the overlay.
            // curStep stays at 3, so any further advanceStep call lands here again until restart
            // resets it.
            ConfigStore.getInstance(this.getContext()).putBoolean("gangup_guide_tips_key", true);
            BanMicTipsPopup popup = this.mRoomTipPopupWindow;
            if (popup != null) {
                popup.dismiss();
            }

            this.mRoomTipPopupWindow = (BanMicTipsPopup)null;
            this.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroyView() {
        // Closes the tip when the view is destroyed so the popup does not outlive it. Nulling the
        // field drops the reference.
        BanMicTipsPopup popup = this.mRoomTipPopupWindow;
        if (popup != null) {
            popup.dismiss();
        }

        this.mRoomTipPopupWindow = (BanMicTipsPopup)null;
        super.onDestroyView();
    }

    @Override
    protected GangUpGuidePresenter createPresenter() {
        return this.newPresenter();
    }

    /** The guide is an overlay over the room's own views: it inflates nothing. */
    @Override
    public int getContentViewId() {
        return 0;
    }

    protected GangUpGuidePresenter newPresenter() {
        return new GangUpGuidePresenter();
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

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
