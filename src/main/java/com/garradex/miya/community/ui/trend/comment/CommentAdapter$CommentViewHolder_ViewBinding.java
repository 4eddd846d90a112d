/*
 * Fills the ten view fields of a CommentAdapter.CommentViewHolder from its inflated row, and
 * empties them again on unbind. The constructor runs when the holder calls ButterKnife.bind, so
 * every field is set before the adapter's getters read them. After unbind, those getters throw
 * because the fields are null.
 */
package com.garradex.miya.community.ui.trend.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garradex.miya.community.R;
import com.garradex.miya.community.view.CommentChildView;

public final class CommentAdapter$CommentViewHolder_ViewBinding implements Unbinder
{
    private CommentAdapter.CommentViewHolder target;
    
    /**
     * Each lookup finds the child by id under view and casts it to the given class. A missing id
     * or a view of another class makes ButterKnife throw here, naming the field from the message
     * string, so the layout and the holder must stay in step. mClickRegionView uses the untyped
     * lookup because the holder keeps it as a plain View.
     */
    public CommentAdapter$CommentViewHolder_ViewBinding(final CommentAdapter.CommentViewHolder target, final View view) {
        this.target = target;
        target.mPlayerHeaderIv = Utils.findRequiredViewAsType(view, R.id.comment_player_head_iv, "field 'mPlayerHeaderIv'", ImageView.class);
        target.mPlayerNameTv = Utils.findRequiredViewAsType(view, R.id.comment_player_name_tv, "field 'mPlayerNameTv'", TextView.class);
        target.mPlayerSexIv = Utils.findRequiredViewAsType(view, R.id.comment_player_sex_iv, "field 'mPlayerSexIv'", ImageView.class);
        target.mContent = Utils.findRequiredViewAsType(view, R.id.comment_content_tv, "field 'mContent'", TextView.class);
        target.mReplyContainerRL = Utils.findRequiredViewAsType(view, R.id.comment_reply_rl, "field 'mReplyContainerRL'", RelativeLayout.class);
        target.mReplyMoreTv = Utils.findRequiredViewAsType(view, R.id.comment_reply_more_tv, "field 'mReplyMoreTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(view, R.id.comment_time_tv, "field 'mTimeTv'", TextView.class);
        target.mCommentReplyTv = Utils.findRequiredViewAsType(view, R.id.comment_reply_title_tv, "field 'mCommentReplyTv'", TextView.class);
        target.mSimpleRv = Utils.findRequiredViewAsType(view, R.id.comment_simple_rv, "field 'mSimpleRv'", CommentChildView.class);
        target.mClickRegionView = Utils.findRequiredView(view, R.id.trend_content_click_region_view, "field 'mClickRegionView'");
    }
    
    @Override
    public void unbind() {
        // target is copied to a local and this.target is cleared first, so a second call finds
        // null and reaches the exception below.
        final CommentAdapter.CommentViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.mPlayerHeaderIv = null;
            target.mPlayerNameTv = null;
            target.mPlayerSexIv = null;
            target.mContent = null;
            target.mReplyContainerRL = null;
            target.mReplyMoreTv = null;
            target.mTimeTv = null;
            target.mCommentReplyTv = null;
            target.mSimpleRv = null;
            target.mClickRegionView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
