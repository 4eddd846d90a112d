/*
 * Binds views of a zone screen layout into MyZoneActivity fields and routes clicks on seven of
 * them to activity methods. The constructor finds each view in the source hierarchy by id, checks
 * its type, assigns it to the target field and, for clickable ones, keeps the view in a field of
 * this binder and attaches a debouncing listener. unbind reverses this: it nulls every bound field
 * on the target, detaches the seven listeners and drops the stored views, and it may be called
 * only once per binder.
 */
package com.vellara.app.user.ui.mewo.zone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmero.ui.indicateView.MagicIndicator;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.ui.mewo.view.ZoneBannerIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MyZoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private MyZoneActivity target;

    /**
     * Clickable views are held so unbind can remove their listeners; the binder keeps no other
     * view references.
     */
    private View viewRoomInfo;
    private View viewVisitor;
    private View viewMaskHead;
    private View viewInfoEdit;
    private View viewInfoEdit2;
    private View viewTrendPublish;
    private View viewBack;

    public MyZoneActivity_ViewBinding(MyZoneActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing or the view has another type, so a layout change surfaces at bind time rather
        // than as a later null.
        target.mPlayerNameTv = Utils.findRequiredViewAsType(source, R.id.zone_player_name_tv, "field 'mPlayerNameTv'", TextView.class);
        target.mPlayerSexIv = Utils.findRequiredViewAsType(source, R.id.zone_player_sex_iv, "field 'mPlayerSexIv'", ImageView.class);
        target.mPlayerFansTv = Utils.findRequiredViewAsType(source, R.id.zone_player_fans_tv, "field 'mPlayerFansTv'", TextView.class);
        // Views carrying both a field and a click handler are found once untyped, then cast for
        // the field, and the untyped reference is kept for unbinding; the description string names
        // both the field and the method for the error message.
        View view = Utils.findRequiredView(source, R.id.zone_in_room_rl, "field 'mRoomInfoRl' and method 'onJumpRoom'");
        target.mRoomInfoRl = Utils.castView(view, R.id.zone_in_room_rl, "field 'mRoomInfoRl'", RelativeLayout.class);
        viewRoomInfo = view;
        // DebouncingOnClickListener guards the action against rapid double taps; the listener
        // captures the constructor's target parameter rather than the field, so it keeps reaching
        // the activity until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onJumpRoom();
            }
        });
        target.mRoomNameTv = Utils.findRequiredViewAsType(source, R.id.zone_room_name_tv, "field 'mRoomNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.zone_visitor_ll, "field 'mVisitorLl' and method 'onGotoVititorPage'");
        target.mVisitorLl = Utils.castView(view, R.id.zone_visitor_ll, "field 'mVisitorLl'", LinearLayout.class);
        viewVisitor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGotoVititorPage();
            }
        });
        target.mVisitorCountTv = Utils.findRequiredViewAsType(source, R.id.zone_visitor_count_tv, "field 'mVisitorCountTv'", TextView.class);
        target.mVisitorIncreaseCountTv = Utils.findRequiredViewAsType(source, R.id.zone_visitor_increase_count_tv, "field 'mVisitorIncreaseCountTv'", TextView.class);
        target.mVisitorIncreaseCountRl = Utils.findRequiredViewAsType(source, R.id.zone_visitor_increase_count_rl, "field 'mVisitorIncreaseCountRl'", RelativeLayout.class);
        target.mMaskBarRl = Utils.findRequiredViewAsType(source, R.id.zone_mask_bar_rl, "field 'mMaskBarRl'", RelativeLayout.class);
        target.mMaskNameTv = Utils.findRequiredViewAsType(source, R.id.zone_mask_name_tv, "field 'mMaskNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.zone_mask_head_iv, "field 'mMaskHeadIconIv' and method 'onShowVisitingCard'");
        target.mMaskHeadIconIv = Utils.castView(view, R.id.zone_mask_head_iv, "field 'mMaskHeadIconIv'", GlideImageView.class);
        viewMaskHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowVisitingCard();
            }
        });
        target.mZoneIndicate = Utils.findRequiredViewAsType(source, R.id.user_zone_indicate, "field 'mZoneIndicate'", MagicIndicator.class);
        target.mZonePager = Utils.findRequiredViewAsType(source, R.id.user_zone_viewpager, "field 'mZonePager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.zone_edit_iv, "field 'mInfoEditIv' and method 'onEditZoneInfoClick'");
        target.mInfoEditIv = Utils.castView(view, R.id.zone_edit_iv, "field 'mInfoEditIv'", ImageView.class);
        viewInfoEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditZoneInfoClick();
            }
        });
        // The second edit icon has its own handler, onEditZoneInfoClick2, separate from the first.
        view = Utils.findRequiredView(source, R.id.zone_edit_iv2, "field 'mInfoEditIv2' and method 'onEditZoneInfoClick2'");
        target.mInfoEditIv2 = Utils.castView(view, R.id.zone_edit_iv2, "field 'mInfoEditIv2'", ImageView.class);
        viewInfoEdit2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditZoneInfoClick2();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_zone_trend_publish_iv, "field 'mTrendPublishIv' and method 'onPublishTrend'");
        target.mTrendPublishIv = Utils.castView(view, R.id.user_zone_trend_publish_iv, "field 'mTrendPublishIv'", ImageView.class);
        viewTrendPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPublishTrend();
            }
        });
        target.mBottomBarLl = Utils.findRequiredViewAsType(source, R.id.user_zone_bottom_bar_ll, "field 'mBottomBarLl'", ConstraintLayout.class);
        target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.zone_banner_indicator_view, "field 'mBannerIndicator'", ZoneBannerIndicator.class);
        // These views are bound as plain View with no type check, so any widget class with this id
        // satisfies them.
        target.mMaskOnlineView = Utils.findRequiredView(source, R.id.zone_mask_online_view, "field 'mMaskOnlineView'");
        target.mMaskOnlineTv = Utils.findRequiredViewAsType(source, R.id.zone_mask_online_tv, "field 'mMaskOnlineTv'", TextView.class);
        target.mBarShadowView = Utils.findRequiredView(source, R.id.user_zone_shadow_view, "field 'mBarShadowView'");
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.zone_refresh_ll, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The banner placeholder must be a FlexibleLayout, whose touch events are handed to a
        // delegate set separately.
        target.mBannerPlaceHolder = Utils.findRequiredViewAsType(source, R.id.user_zone_banner_placeholder_view, "field 'mBannerPlaceHolder'", FlexibleLayout.class);
        // The back icon field keeps the layout id as its name and is typed as plain View.
        view = Utils.findRequiredView(source, R.id.zone_back_iv, "field 'zone_back_iv' and method 'onBackClick'");
        target.zone_back_iv = view;
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        MyZoneActivity target = this.target;
        // A second unbind throws rather than passing silently, since the target reference is
        // already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binder no longer refers to the activity even if a later step
        // throws.
        this.target = null;

        // Nulling every bound field releases the views from the activity; any activity code
        // reading these fields after unbind gets null.
        target.mPlayerNameTv = null;
        target.mPlayerSexIv = null;
        target.mPlayerFansTv = null;
        target.mRoomInfoRl = null;
        target.mRoomNameTv = null;
        target.mVisitorLl = null;
        target.mVisitorCountTv = null;
        target.mVisitorIncreaseCountTv = null;
        target.mVisitorIncreaseCountRl = null;
        target.mMaskBarRl = null;
        target.mMaskNameTv = null;
        target.mMaskHeadIconIv = null;
        target.mZoneIndicate = null;
        target.mZonePager = null;
        target.mInfoEditIv = null;
        target.mInfoEditIv2 = null;
        target.mTrendPublishIv = null;
        target.mBottomBarLl = null;
        target.mBannerIndicator = null;
        target.mMaskOnlineView = null;
        target.mMaskOnlineTv = null;
        target.mBarShadowView = null;
        target.mRefreshLayout = null;
        target.mBannerPlaceHolder = null;
        target.zone_back_iv = null;

        // Listeners are removed before the stored views are dropped, because those views can
        // outlive this binder and their listeners would still reach the activity through the
        // captured target.
        viewRoomInfo.setOnClickListener(null);
        viewRoomInfo = null;
        viewVisitor.setOnClickListener(null);
        viewVisitor = null;
        viewMaskHead.setOnClickListener(null);
        viewMaskHead = null;
        viewInfoEdit.setOnClickListener(null);
        viewInfoEdit = null;
        viewInfoEdit2.setOnClickListener(null);
        viewInfoEdit2 = null;
        viewTrendPublish.setOnClickListener(null);
        viewTrendPublish = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
