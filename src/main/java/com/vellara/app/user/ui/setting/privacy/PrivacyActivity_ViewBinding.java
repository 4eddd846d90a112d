/*
 * Binds PrivacyActivity's annotated fields to views found under a given root view, forwards clicks
 * to the activity's handler methods, and undoes all of this in unbind. The constructor looks up
 * each id and casts it to the field's type. For the ten clickable views it also keeps the view in
 * a field of its own and attaches a DebouncingOnClickListener that calls the matching target
 * method. unbind nulls the target's fields, detaches those listeners and drops its own references;
 * a second call throws because target is already null.
 */
package com.vellara.app.user.ui.setting.privacy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.R;
import com.vellara.app.widgets.view.SwitchButton;

public final class PrivacyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind, which is how a later unbind call is detected.
     */
    private PrivacyActivity target;
    /**
     * Views that received a click listener, kept so unbind can remove each listener again.
     */
    private View followView;
    private View locationView;
    private View invisibleView;
    private View visitorView;
    private View trendView;
    private View friendFollowView;
    private View trendMessageView;
    private View pushView;
    private View accompanyView;
    private View backView;

    /**
     * Every findRequiredView call throws if its id is missing from source, so the layout must
     * contain all of these views. txtTitle and btnBack come from com.vellara.app.R; the rest come
     * from the user module's R.
     */
    public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType finds and casts in one step. The message string names the field
        // in the exception thrown when the view is missing or has the wrong type.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTitleTv'", TextView.class);
        // Finding and casting are split here because the same view also needs a listener. The
        // message names both the field and the handler method.
        View view2 = Utils.findRequiredView(source, com.vellara.app.modules.user.R.id.privacy_follow_sbtn, "field 'mFollowSwitch' and method 'onFollowClick'");
        target.mFollowSwitch = Utils.castView(view2, com.vellara.app.modules.user.R.id.privacy_follow_sbtn, "field 'mFollowSwitch'", SwitchButton.class);
        this.followView = view2;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so rapid repeated taps do not all reach onFollowClick.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onFollowClick();
            }
        });
        View view3 = Utils.findRequiredView(source, com.vellara.app.modules.user.R.id.privacy_location_sbtn, "field 'mLocationSwitch' and method 'onLocationClick'");
        target.mLocationSwitch = Utils.castView(view3, com.vellara.app.modules.user.R.id.privacy_location_sbtn, "field 'mLocationSwitch'", SwitchButton.class);
        this.locationView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onLocationClick();
            }
        });
        View view4 = Utils.findRequiredView(source, com.vellara.app.modules.user.R.id.privacy_invisible_sbtn, "field 'mInvisibleSwitch' and method 'onInvisibleClick'");
        target.mInvisibleSwitch = Utils.castView(view4, com.vellara.app.modules.user.R.id.privacy_invisible_sbtn, "field 'mInvisibleSwitch'", SwitchButton.class);
        this.invisibleView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onInvisibleClick();
            }
        });
        View view5 = Utils.findRequiredView(source, com.vellara.app.modules.user.R.id.privacy_visitor_sbtn, "field 'mVisitorSwitch' and method 'onVisitorClick'");
        target.mVisitorSwitch = Utils.castView(view5, com.vellara.app.modules.user.R.id.privacy_visitor_sbtn, "field 'mVisitorSwitch'", SwitchButton.class);
        this.visitorView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onVisitorClick();
            }
        });
        View view6 = Utils.findRequiredView(source, com.vellara.app.modules.user.R.id.privacy_trend_sbtn, "field 'mTrendSwitch' and method 'onTrendClick'");
        target.mTrendSwitch = Utils.castView(view6, com.vellara.app.modules.user.R.id.privacy_trend_sbtn, "field 'mTrendSwitch'", SwitchButton.class);
        this.trendView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onTrendClick();
            }
        });
        View view7 = Utils.findRequiredView(source, com.vellara.app.modules.user.R.id.friend_follow_sbtn, "field 'friend_follow_sbtn' and method 'onFriendFollow'");
        target.friend_follow_sbtn = Utils.castView(view7, com.vellara.app.modules.user.R.id.friend_follow_sbtn, "field 'friend_follow_sbtn'", SwitchButton.class);
        this.friendFollowView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onFriendFollow();
            }
        });
        View view8 = Utils.findRequiredView(source, com.vellara.app.modules.user.R.id.privacy_trend_message_sbtn, "field 'mTrendMessageSwitch' and method 'onTrendMessageClick'");
        target.mTrendMessageSwitch = Utils.castView(view8, com.vellara.app.modules.user.R.id.privacy_trend_message_sbtn, "field 'mTrendMessageSwitch'", SwitchButton.class);
        this.trendMessageView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onTrendMessageClick();
            }
        });
        // Views without a click handler are only assigned to the target and are not kept in this
        // class.
        target.mPrivacyVisibleTv = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.privacy_visible_tv, "field 'mPrivacyVisibleTv'", TextView.class);
        View view10 = Utils.findRequiredView(source, com.vellara.app.modules.user.R.id.privacy_push_sbtn, "field 'mTrendPushSwitch' and method 'onPushClick'");
        target.mTrendPushSwitch = Utils.castView(view10, com.vellara.app.modules.user.R.id.privacy_push_sbtn, "field 'mTrendPushSwitch'", SwitchButton.class);
        this.pushView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onPushClick();
            }
        });
        target.mTrendMessageRl = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.privacy_trend_message_rl, "field 'mTrendMessageRl'", RelativeLayout.class);
        target.mTrendRl = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.privacy_trend_rl, "field 'mTrendRl'", RelativeLayout.class);
        target.mTrendTitleTv = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.privacy_trend_title_tv, "field 'mTrendTitleTv'", TextView.class);
        View view11 = Utils.findRequiredView(source, com.vellara.app.modules.user.R.id.privacy_accompany_sbtn, "field 'mAccompanySwitch' and method 'onAccompanyClick'");
        target.mAccompanySwitch = Utils.castView(view11, com.vellara.app.modules.user.R.id.privacy_accompany_sbtn, "field 'mAccompanySwitch'", SwitchButton.class);
        this.accompanyView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onAccompanyClick();
            }
        });
        // btnBack is declared as a plain View, so no cast is needed before assigning it.
        View view12 = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
        target.btnBack = view12;
        this.backView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is cleared, so the fields below are nulled
        // on the activity this binding was built for.
        PrivacyActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mTitleTv = null;
            target.mFollowSwitch = null;
            target.mLocationSwitch = null;
            target.mInvisibleSwitch = null;
            target.mVisitorSwitch = null;
            target.mTrendSwitch = null;
            target.friend_follow_sbtn = null;
            target.mTrendMessageSwitch = null;
            target.mPrivacyVisibleTv = null;
            target.mTrendPushSwitch = null;
            target.mTrendMessageRl = null;
            target.mTrendRl = null;
            target.mTrendTitleTv = null;
            target.mAccompanySwitch = null;
            target.btnBack = null;
            // Removing the listeners detaches the views from the anonymous listeners, which
            // capture the target activity.
            this.followView.setOnClickListener((View.OnClickListener) null);
            this.followView = null;
            this.locationView.setOnClickListener((View.OnClickListener) null);
            this.locationView = null;
            this.invisibleView.setOnClickListener((View.OnClickListener) null);
            this.invisibleView = null;
            this.visitorView.setOnClickListener((View.OnClickListener) null);
            this.visitorView = null;
            this.trendView.setOnClickListener((View.OnClickListener) null);
            this.trendView = null;
            this.friendFollowView.setOnClickListener((View.OnClickListener) null);
            this.friendFollowView = null;
            this.trendMessageView.setOnClickListener((View.OnClickListener) null);
            this.trendMessageView = null;
            this.pushView.setOnClickListener((View.OnClickListener) null);
            this.pushView = null;
            this.accompanyView.setOnClickListener((View.OnClickListener) null);
            this.accompanyView = null;
            this.backView.setOnClickListener((View.OnClickListener) null);
            this.backView = null;
            return;
        }
        // Reached only when target is already null, that is, when unbind is called a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
