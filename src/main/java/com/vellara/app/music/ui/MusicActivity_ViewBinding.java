/*
 * ButterKnife binding for MusicActivity. The constructor looks up each annotated view in the
 * source view, assigns it to the activity's field and attaches click listeners that forward to
 * onViewClicked. The five clickable views are also kept here so that unbind can detach their
 * listeners and drop every reference, which leaves the activity's bound fields null.
 */
package com.vellara.app.music.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.music.R;
import com.vellara.app.music.player.MusicBottomPlayer;

public class MusicActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null marks the bindings as
     * cleared.
     */
    private MusicActivity target;

    /**
     * These views got a click listener and are held only so that unbind can remove it.
     */
    private View btnMusicBackView;
    private View mysongTitleView;
    private View hotsongTitleView;
    private View btnMusicMoreView;
    private View searchView;

    public MusicActivity_ViewBinding(final MusicActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description when the id is missing from the
        // layout, so the layout and the annotations must stay in sync.
        view = Utils.findRequiredView(source, R.id.btn_music_back, "field 'mBtnMusicBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView.
        target.mBtnMusicBack = Utils.castView(view, R.id.btn_music_back, "field 'mBtnMusicBack'", ImageView.class);
        btnMusicBackView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_music_mysong_title, "field 'mTvMusicMysongTitle' and method 'onViewClicked'");
        target.mTvMusicMysongTitle = Utils.castView(view, R.id.tv_music_mysong_title, "field 'mTvMusicMysongTitle'", TextView.class);
        mysongTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Indicators are plain Views with no listener, so no typed cast or stored reference is
        // needed.
        target.mTvMusicMysongIndicator = Utils.findRequiredView(source, R.id.tv_music_mysong_indicator, "field 'mTvMusicMysongIndicator'");
        view = Utils.findRequiredView(source, R.id.tv_music_hotsong_title, "field 'mTvMusicHotsongTitle' and method 'onViewClicked'");
        target.mTvMusicHotsongTitle = Utils.castView(view, R.id.tv_music_hotsong_title, "field 'mTvMusicHotsongTitle'", TextView.class);
        hotsongTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvMusicHotsongIndicator = Utils.findRequiredView(source, R.id.tv_music_hotsong_indicator, "field 'mTvMusicHotsongIndicator'");
        view = Utils.findRequiredView(source, R.id.btn_music_more, "field 'mBtnMusicMore' and method 'onViewClicked'");
        target.mBtnMusicMore = Utils.castView(view, R.id.btn_music_more, "field 'mBtnMusicMore'", ImageView.class);
        btnMusicMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the typed cast in one step; the layout must
        // declare this view as a MusicBottomPlayer.
        target.mRlMusicContainer = Utils.findRequiredViewAsType(source, R.id.rl_music_container, "field 'mRlMusicContainer'", FrameLayout.class);
        target.mMusicBottomPlayer = Utils.findRequiredViewAsType(source, R.id.bottom_music_player, "field 'mMusicBottomPlayer'", MusicBottomPlayer.class);
        // The search row has no field in the activity, only the click handler, so it is kept here
        // just for unbinding.
        view = Utils.findRequiredView(source, R.id.search_ll, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MusicActivity target = this.target;
        // Calling unbind a second time throws instead of clearing references that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the bindings count as cleared from this point on.
        this.target = null;

        target.mBtnMusicBack = null;
        target.mTvMusicMysongTitle = null;
        target.mTvMusicMysongIndicator = null;
        target.mTvMusicHotsongTitle = null;
        target.mTvMusicHotsongIndicator = null;
        target.mBtnMusicMore = null;
        target.mRlMusicContainer = null;
        target.mMusicBottomPlayer = null;

        // Listeners are removed before the views are dropped, so views that stay attached no
        // longer call into the released activity.
        btnMusicBackView.setOnClickListener(null);
        btnMusicBackView = null;
        mysongTitleView.setOnClickListener(null);
        mysongTitleView = null;
        hotsongTitleView.setOnClickListener(null);
        hotsongTitleView = null;
        btnMusicMoreView.setOnClickListener(null);
        btnMusicMoreView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
