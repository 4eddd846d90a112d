/*
 * Butter Knife binding that wires a TrendOperateView's widgets and click handlers. It looks up two
 * count text views plus five clickable views (share, like, order, more, comment), stores them in
 * the target's fields, and routes each click to the matching onClick method on the target. unbind
 * reverses this: it nulls every target field and detaches every listener. The bound views must
 * exist in the layout under these ids, because each lookup is a required one and fails otherwise.
 * unbind must be called at most once.
 */
package com.garradex.miya.community.ui.trend.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garradex.miya.community.R;
import com.vellara.app.widgets.button.GradientButton;

public final class TrendOperateView_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
     */
    private TrendOperateView target;

    /**
     * Kept apart from the target's fields so that unbind can still detach listeners after those
     * fields are nulled.
     */
    private View shareIvView;
    private View likeIvView;
    private View orderBtnView;
    private View moreIvView;
    private View commentIvView;

    public TrendOperateView_ViewBinding(TrendOperateView target) {
        // The view is its own lookup root, so the ids below must be inside TrendOperateView's own
        // hierarchy.
        this(target, target);
    }

    /**
     * target is final so that the anonymous listeners can capture it; each listener keeps a
     * reference to the target until unbind removes it.
     */
    public TrendOperateView_ViewBinding(final TrendOperateView target, View source) {
        this.target = target;

        target.mLikeCountTv = Utils.findRequiredViewAsType(source, R.id.trend_like_count_tv, "field 'mLikeCountTv'", TextView.class);
        target.mCommentCountTv = Utils.findRequiredViewAsType(source, R.id.trend_comment_count_tv, "field 'mCommentCountTv'", TextView.class);
        // findRequiredView and castView are separate steps, so the untyped view can be kept for
        // listener removal while the field receives the cast type.
        View shareIv = Utils.findRequiredView(source, R.id.trend_share_iv, "field 'mShareIv' and method 'onClickShare'");
        target.mShareIv = Utils.castView(shareIv, R.id.trend_share_iv, "field 'mShareIv'", ImageView.class);
        shareIvView = shareIv;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards to
        // onClickShare.
        shareIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickShare();
            }
        });
        View likeIv = Utils.findRequiredView(source, R.id.trend_like_iv, "field 'mLikeIv' and method 'onClickLike'");
        target.mLikeIv = Utils.castView(likeIv, R.id.trend_like_iv, "field 'mLikeIv'", ImageView.class);
        likeIvView = likeIv;
        likeIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickLike();
            }
        });
        View orderBtn = Utils.findRequiredView(source, R.id.trend_order_btn, "field 'mTrendOrderBtn' and method 'onClickOrder'");
        target.mTrendOrderBtn = Utils.castView(orderBtn, R.id.trend_order_btn, "field 'mTrendOrderBtn'", GradientButton.class);
        orderBtnView = orderBtn;
        orderBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickOrder();
            }
        });
        // This field and trend_comment_iv take a plain View, so no castView step is needed.
        View moreIv = Utils.findRequiredView(source, R.id.trend_operate_more_iv, "field 'trend_operate_more_iv' and method 'onClickMore'");
        target.trend_operate_more_iv = moreIv;
        moreIvView = moreIv;
        moreIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickMore();
            }
        });
        View commentIv = Utils.findRequiredView(source, R.id.trend_comment_iv, "field 'trend_comment_iv' and method 'onClickComment'");
        target.trend_comment_iv = commentIv;
        commentIvView = commentIv;
        commentIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickComment();
            }
        });
    }

    @Override
    public void unbind() {
        TrendOperateView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind call hits the exception above.
        this.target = null;

        target.mLikeCountTv = null;
        target.mCommentCountTv = null;
        target.mShareIv = null;
        target.mLikeIv = null;
        target.mTrendOrderBtn = null;
        target.trend_operate_more_iv = null;
        target.trend_comment_iv = null;

        // Removing each listener drops the anonymous class's hold on the target, so a view that
        // outlives the binding no longer reaches it.
        shareIvView.setOnClickListener(null);
        shareIvView = null;
        likeIvView.setOnClickListener(null);
        likeIvView = null;
        orderBtnView.setOnClickListener(null);
        orderBtnView = null;
        moreIvView.setOnClickListener(null);
        moreIvView = null;
        commentIvView.setOnClickListener(null);
        commentIvView = null;
    }
}
