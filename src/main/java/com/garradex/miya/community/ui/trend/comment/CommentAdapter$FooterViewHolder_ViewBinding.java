/*
 * Fills the four views of a CommentAdapter.FooterViewHolder from the footer row, and clears them
 * on unbind. The adapter's onBindFooterHolder toggles all four by load status, so each must exist
 * in the footer layout.
 */
package com.garradex.miya.community.ui.trend.comment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garradex.miya.community.R;

public final class CommentAdapter$FooterViewHolder_ViewBinding implements Unbinder
{
    private CommentAdapter.FooterViewHolder target;
    
    /**
     * A missing id or a wrong view class throws here, when the holder is created, rather than
     * later during binding.
     */
    public CommentAdapter$FooterViewHolder_ViewBinding(final CommentAdapter.FooterViewHolder target, final View view) {
        this.target = target;
        target.mFooterTv = Utils.findRequiredViewAsType(view, R.id.comment_footer_tv, "field 'mFooterTv'", TextView.class);
        target.mLoading = Utils.findRequiredViewAsType(view, R.id.comment_footer_loading, "field 'mLoading'", ProgressBar.class);
        target.mLeftView = Utils.findRequiredView(view, R.id.comment_footer_left_view, "field 'mLeftView'");
        target.mRightView = Utils.findRequiredView(view, R.id.comment_footer_right_view, "field 'mRightView'");
    }
    
    @Override
    public void unbind() {
        // A second unbind throws, because this.target is already null.
        final CommentAdapter.FooterViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.mFooterTv = null;
            target.mLoading = null;
            target.mLeftView = null;
            target.mRightView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
