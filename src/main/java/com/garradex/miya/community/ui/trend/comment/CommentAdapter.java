/*
 * Shows a trend's comments in a RecyclerView, followed by one footer row whose look follows a load
 * status. Each comment row shows the author's avatar, name, sex icon, time and content, plus a
 * preview of replies through CommentChildView when the comment has any. A comment whose reply
 * target differs from playerId gets a clickable name prefix. Clicks leave the adapter three ways:
 * content taps go to the OnClickListener set with setMListener, the avatar, name span and reply
 * button post CoreEventBus events, and the reply preview navigates with ARouter to the comment
 * details screen. The signed-in user's id is read from the user session in the constructor, and
 * callers change the footer through setLoadStatus, which rebinds every row.
 */
package com.garradex.miya.community.ui.trend.comment;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.community.R;
import com.garradex.miya.community.event.CommunityEvent;
import com.garradex.miya.community.view.CommentChildView;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.dalsarel.util.TimeFormatter;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.service.ServiceLocator2;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import proto.community.CommunityMsgProto;

import java.util.List;

public final class CommentAdapter extends BaseRecyclerAdapter<CommunityMsgProto.TrendComment, RecyclerView.ViewHolder> {
    /**
     * Footer states read by onBindFooterHolder. 0 hides the whole footer, 1 shows only the
     * progress bar, and 2 shows the text with its side views. mLoadStatus starts at 0, so the
     * footer is empty until a status is set.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_FINISH = 2;
    public static final int STATUS_NONE = 0;
    public static final Companion Companion = new Companion();
    /**
     * Never assigned, so comment rows use view type 0 while the footer uses 1. getItemViewType and
     * customViewHolder rely on the two differing.
     */
    private int TYPE_COMMENT;
    private OnClickListener mListener;
    private int mLoadStatus;
    /**
     * Id passed in by the caller. setContent compares it with replyUser.id to decide whether to
     * show the "reply to" prefix.
     */
    private final long playerId;
    private final int type;
    private final int TYPE_FOOTERR;
    /**
     * Id of the signed-in user, taken from the session's master profile. onBindCommentHolder hides
     * the reply button on comments whose author has this id. setMPlayerId can replace it, and the
     * change applies from the next bind.
     */
    private long mPlayerId;

    /**
     * Reads the current user id once. Each Intrinsics check throws IllegalStateException if the
     * service, session or profile is null, so the adapter can only be built while a session with a
     * master profile exists.
     */
    public CommentAdapter(final int type, final long playerId) {
        this.TYPE_FOOTERR = 1;
        this.type = type;
        this.playerId = playerId;
        final Object value = ServiceLocator2.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(value, "SC.get(IUserService::class.java)");
        final IUserSession userSession = ((IUserService)value).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
        final IMasterProfile masterProfile = userSession.getMasterProfile();
        Intrinsics.checkExpressionValueIsNotNull(masterProfile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
        this.mPlayerId = masterProfile.getId();
    }

    /**
     * Opens the comment details screen with the comment id, the trend id and the whole comment
     * serialized by MessageNano, so that screen receives the comment itself. It then reports an
     * entry with k3 set to "10". A null comment does nothing.
     */
    private final void goToCommentDetails(final Context context, final CommunityMsgProto.TrendComment trendComment) {
        if (trendComment != null) {
            ARouter.getInstance().build("/ui/trend/CommentDetailsActivity").withInt("commentId", trendComment.commentId).withLong("trendId", trendComment.trendId).withByteArray("commentDetails", MessageNano.toByteArray(trendComment)).navigation(context);
            ServiceLocator2.get(IReportService.class).reportEntry(new ReportEntry("dynamicDetail0101").put("k3", "10"));
        }
    }

    /**
     * Binds one comment row. A recycled holder keeps whatever a previous row set, so each bind
     * first hides the reply preview and shows the reply button, then reapplies everything from the
     * item. A null item leaves the row as those two resets left it.
     */
    private final void onBindCommentHolder(final CommentViewHolder commentViewHolder, final int position) {
        final CommunityMsgProto.TrendComment trendComment = this.getItem(position);
        commentViewHolder.getMReplyContainerRL().setVisibility(View.GONE);
        commentViewHolder.getMCommentReplyTv().setVisibility(View.VISIBLE);
        if (trendComment != null) {
            this.setContent(trendComment, commentViewHolder.getMContent(), position);
            // Each click handler calls getItem(position) at click time rather than holding
            // trendComment. If no listener is set, the tap is dropped.
            commentViewHolder.getMClickRegionView().setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                public final void onClick(final View view) {
                    final OnClickListener listener = getMListener();
                    if (listener != null) {
                        listener.onClickContent(CommentAdapter.this.getItem(position));
                    }
                }
            });
            // With a null user, the else branch shows the placeholder avatar, an empty name and no
            // sex icon. The reply preview stays hidden in that case, because it is only set up
            // inside this branch.
            final CommunityMsgProto.TrendLikeUser user = trendComment.user;
            if (user != null) {
                // PathData.getHeadImgUrl builds the avatar URL from user.icon, and the round
                // placeholder drawable is passed to the loader along with it.
                ImageLoaderFactory.getInstance().displayImage(commentViewHolder.getMPlayerHeaderIv(), PathData.getHeadImgUrl(user.icon, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
                commentViewHolder.getMPlayerNameTv().setText((CharSequence)user.nickName);
                commentViewHolder.getMPlayerHeaderIv().setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                    public final void onClick(final View view) {
                        CommentAdapter.this.showVisitingCard(CommentAdapter.this.getItem(position));
                    }
                });
                // Only sex 1 gets the boy icon; any other value, including 0, shows the girl icon.
                if (user.sex == 1) {
                    commentViewHolder.getMPlayerSexIv().setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
                }
                else {
                    commentViewHolder.getMPlayerSexIv().setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
                }
                // The reply button becomes INVISIBLE rather than GONE, so it keeps its space and
                // the row layout does not shift on the user's own comments.
                if (user.id == this.mPlayerId) {
                    commentViewHolder.getMCommentReplyTv().setVisibility(View.INVISIBLE);
                }
                // replyList and length turn a null comments object or a null details array into a
                // length of zero. As a result, the preview appears only when there is at least one
                // reply detail.
                final CommunityMsgProto.CommentList replies = trendComment.comments;
                Object replyList;
                if (replies != null) {
                    replyList = replies.details;
                }
                else {
                    replyList = null;
                }
                int length;
                if (replyList != null) {
                    length = ((Object[])replyList).length;
                }
                else {
                    length = 0;
                }
                if (length > 0) {
                    commentViewHolder.getMReplyContainerRL().setVisibility(View.VISIBLE);
                    final CommentChildView mSimpleRv = commentViewHolder.getMSimpleRv();
                    final long trendId = trendComment.trendId;
                    final int commentId = trendComment.commentId;
                    final long userId = user.id;
                    final CommunityMsgProto.CommentList replies2 = trendComment.comments;
                    // The count passed is comments.count, read separately from the details array,
                    // so the two need not match. CommentChildView receives both.
                    int replyCount;
                    if (replies2 != null) {
                        replyCount = replies2.count;
                    }
                    else {
                        replyCount = 0;
                    }
                    final CommunityMsgProto.CommentList replies3 = trendComment.comments;
                    Object list;
                    // ArraysKt.asList wraps the details array as a List for initData, and a null
                    // array becomes a null list.
                    if (replies3 != null && replies3.details != null) {
                        list = ArraysKt.asList(replies3.details);
                    }
                    else {
                        list = null;
                    }
                    // initData gets the trend id, the comment id and the comment author's id
                    // together with the total count and the replies.
                    mSimpleRv.initData(trendId, commentId, userId, replyCount, (List)list);
                    // The replies shown under a comment open the comment's own page with all of them.
                    commentViewHolder.getMReplyContainerRL().setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                        public final void onClick(final View view) {
                            goToCommentDetails(view.getContext(), trendComment);
                        }
                    });
                }
                // The time comes from TimeFormatter applied to createTime. The more-replies text
                // is hidden in both the user and the no-user branches.
                commentViewHolder.getMTimeTv().setText((CharSequence)TimeFormatter.format(Long.valueOf(trendComment.createTime)));
                commentViewHolder.getMReplyMoreTv().setVisibility(View.GONE);
            }
            else {
                commentViewHolder.getMPlayerHeaderIv().setImageResource(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
                commentViewHolder.getMPlayerNameTv().setText((CharSequence)"");
                commentViewHolder.getMPlayerSexIv().setImageDrawable(null);
                commentViewHolder.getMTimeTv().setText((CharSequence)TimeFormatter.format(Long.valueOf(trendComment.createTime)));
                commentViewHolder.getMReplyMoreTv().setVisibility(View.GONE);
            }
            // The reply button reports k3 "5" and posts a ReplyCommentEvent carrying the trend id,
            // the comment id and the author's nickname. The nickname falls back to "" when the
            // user or the nickname is null. A null item at click time does nothing.
            commentViewHolder.getMCommentReplyTv().setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                public final void onClick(final View view) {
                    final CommunityMsgProto.TrendComment item = CommentAdapter.this.getItem(position);
                    if (item != null) {
                        ServiceLocator2.get(IReportService.class).reportEntry(new ReportEntry("dynamicDetail0101").put("k3", "5"));
                        final long trendId = item.trendId;
                        final int commentId = item.commentId;
                        final CommunityMsgProto.TrendLikeUser user = item.user;
                        String nickname;
                        if (user == null || (nickname = user.nickName) == null) {
                            nickname = "";
                        }
                        CoreEventBus.post(new CommunityEvent.ReplyCommentEvent(trendId, commentId, nickname));
                    }
                }
            });
        }
    }

    /**
     * Sets the four footer views from mLoadStatus; for example, after
     * setLoadStatus(STATUS_LOADING) only the progress bar shows. A value outside 0 to 2 matches no
     * case and leaves the views as they were last bound.
     */
    private final void onBindFooterHolder(final FooterViewHolder footerViewHolder) {
        switch (this.mLoadStatus) {
            case STATUS_LOAD_FINISH: {
                footerViewHolder.getMLoading().setVisibility(View.GONE);
                footerViewHolder.getMFooterTv().setVisibility(View.VISIBLE);
                footerViewHolder.getMLeftView().setVisibility(View.VISIBLE);
                footerViewHolder.getMRightView().setVisibility(View.VISIBLE);
                break;
            }
            case STATUS_NONE: {
                footerViewHolder.getMLoading().setVisibility(View.GONE);
                footerViewHolder.getMFooterTv().setVisibility(View.GONE);
                footerViewHolder.getMLeftView().setVisibility(View.GONE);
                footerViewHolder.getMRightView().setVisibility(View.GONE);
                break;
            }
            case STATUS_LOADING: {
                footerViewHolder.getMLoading().setVisibility(View.VISIBLE);
                footerViewHolder.getMFooterTv().setVisibility(View.GONE);
                footerViewHolder.getMLeftView().setVisibility(View.GONE);
                footerViewHolder.getMRightView().setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Makes the range start to end of the builder clickable. A click posts a UserCardEvent for
     * userId when it is above 0, and in every case tags the widget true; setContent's click
     * listener consumes that tag so the same tap is not also taken as a content click. The span
     * draws with no underline, in color, and bold only when isBold. An exception from setSpan,
     * such as an out-of-range start or end, is printed and reported to CrashProxy instead of
     * failing the bind.
     */
    private final void setClickSpannable(final SpannableStringBuilder spannableStringBuilder, final long userId, final int start, final int end, final boolean isBold, final int color) {
        try {
            spannableStringBuilder.setSpan(new ClickableSpan() {
                public void onClick(final View view) {
                    Intrinsics.checkParameterIsNotNull(view, "widget");
                    if (userId > 0L) {
                        CoreEventBus.post(new RoomEvents.UserCardEvent(userId, false));
                    }
                    view.setTag(Boolean.valueOf(true));
                }

                public void updateDrawState(final TextPaint textPaint) {
                    Intrinsics.checkParameterIsNotNull(textPaint, "ds");
                    textPaint.setUnderlineText(false);
                    textPaint.setColor(color);
                    textPaint.setFakeBoldText(isBold);
                }
            }, start, end, 33);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            CrashProxy.postCatchedException(ex);
        }
    }

    /**
     * Sets a row's content text and its click handling. When the comment replies to someone other
     * than playerId, the text is the reply title, the name, a separator and the content, with the
     * part from the space through the separator clickable. Otherwise the text is the plain
     * content.
     */
    private final void setContent(final CommunityMsgProto.TrendComment trendComment, final TextView textView, final int position) {
        textView.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            public final void onClick(final View view) {
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                // A click on the name span tags the view, so the click that follows is not taken as a content click
                if (view.getTag() instanceof Boolean && Intrinsics.areEqual(view.getTag(), true)) {
                    view.setTag((Object)false);
                }
                else {
                    final OnClickListener listener = getMListener();
                    if (listener != null) {
                        listener.onClickContent(CommentAdapter.this.getItem(position));
                    }
                }
            }
        });
        // A null replyUser, or one whose id equals playerId, gives plain content with no prefix.
        if (trendComment.replyUser != null && this.playerId != trendComment.replyUser.id) {
            // LinkMovementMethod lets the TextView pass taps to the ClickableSpan; without it, the
            // name would not respond.
            textView.setMovementMethod((MovementMethod) new LinkMovementMethod());
            final StringBuilder replyText = new StringBuilder();
            final Context context = textView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "mContent.context");
            replyText.append(context.getResources().getString(com.vellara.skin.R.string.trend_reply_title));
            // length marks where the title ends, so the span starts at the space before the name.
            // For example, with a 4-character title and the nickname Bob, length is 4. Appending
            // the space, Bob and the two-character separator gives nameEnd 10, and the span covers
            // 4 to 10.
            final int length = replyText.length();
            replyText.append(" ").append(trendComment.replyUser.nickName).append("\uff1a ");
            final int nameEnd = replyText.length();
            replyText.append(trendComment.content);
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder((CharSequence)replyText.toString());
            // The span is not bold and uses COLOR_T1. A replyUser.id of 0 or below yields a
            // styled but inert name.
            this.setClickSpannable(spannableStringBuilder, trendComment.replyUser.id, length, nameEnd, false, ContextCompat.getColor(textView.getContext(), com.vellara.skin.R.color.COLOR_T1));
            textView.setText((CharSequence)spannableStringBuilder);
        }
        else {
            textView.setText((CharSequence)trendComment.content);
        }
    }

    /**
     * Posts a UserCardEvent for the comment author's id; a null comment or a null user posts
     * nothing. The avatar click calls it with the item at that row's position.
     */
    final void showVisitingCard(CommunityMsgProto.TrendComment trendComment) {
        if (trendComment != null) {
            CommunityMsgProto.TrendLikeUser trendLikeUser = trendComment.user;
            if (trendLikeUser != null) {
                CoreEventBus.post(new RoomEvents.UserCardEvent(trendLikeUser.id, false));
            }
        }
    }

    /**
     * Inflates the footer layout when viewType is TYPE_FOOTERR, and the comment layout for any
     * other type. Both inflate against parent with attachToRoot false, so the RecyclerView adds
     * the row itself.
     */
    @Override
    public RecyclerView.ViewHolder customViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        if (viewType == this.TYPE_FOOTERR) {
            final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.community_item_trend_footer, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare\u2026nd_footer, parent, false)");
            return new FooterViewHolder(inflate);
        }
        final View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.community_item_trend_comment, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate2, "LayoutInflater.from(pare\u2026d_comment, parent, false)");
        return new CommentViewHolder(inflate2);
    }

    // One extra row for the footer
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    public final OnClickListener getMListener() {
        return this.mListener;
    }

    public final long getMPlayerId() {
        return this.mPlayerId;
    }

    public final int getMLoadStatus() {
        return this.mLoadStatus;
    }

    public final long getPlayerId() {
        return this.playerId;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public int getItemViewType(final int position) {
        int viewType;
        // The last position is always the footer; with no comments, getItemCount is 1 and position
        // 0 is the footer. Every earlier position maps to the item at the same index, since the
        // footer comes after all of them.
        if (position == this.getItemCount() - 1) {
            viewType = this.TYPE_FOOTERR;
        }
        else {
            viewType = this.TYPE_COMMENT;
        }
        return viewType;
    }

    /**
     * Dispatches by holder class rather than by view type, so this stays correct only while
     * customViewHolder pairs each type with its holder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        if (viewHolder instanceof CommentViewHolder) {
            this.onBindCommentHolder((CommentViewHolder)viewHolder, position);
        }
        else if (viewHolder instanceof FooterViewHolder) {
            this.onBindFooterHolder((FooterViewHolder)viewHolder);
        }
    }

    /**
     * Changes the footer state and calls notifyDataSetChanged, which rebinds every row, not only
     * the footer. setMLoadStatus stores the same value without a refresh, so its change appears
     * only on the next bind.
     */
    public final void setLoadStatus(final int mLoadStatus) {
        this.mLoadStatus = mLoadStatus;
        this.notifyDataSetChanged();
    }

    /**
     * The listener receives taps on the content text and the click region. Leaving it null drops
     * those taps.
     */
    public final void setMListener(final OnClickListener mListener) {
        this.mListener = mListener;
    }

    public final void setMLoadStatus(final int mLoadStatus) {
        this.mLoadStatus = mLoadStatus;
    }

    public final void setMPlayerId(final long mPlayerId) {
        this.mPlayerId = mPlayerId;
    }

    public static final class CommentViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.comment_reply_title_tv)
        public TextView mCommentReplyTv;
        @BindView(R.id.comment_content_tv)
        public TextView mContent;
        @BindView(R.id.trend_content_click_region_view)
        public View mClickRegionView;
        @BindView(R.id.comment_player_head_iv)
        public ImageView mPlayerHeaderIv;
        @BindView(R.id.comment_player_name_tv)
        public TextView mPlayerNameTv;
        @BindView(R.id.comment_player_sex_iv)
        public ImageView mPlayerSexIv;
        @BindView(R.id.comment_reply_rl)
        public RelativeLayout mReplyContainerRL;
        @BindView(R.id.comment_reply_more_tv)
        public TextView mReplyMoreTv;
        @BindView(R.id.comment_simple_rv)
        public CommentChildView mSimpleRv;
        @BindView(R.id.comment_time_tv)
        public TextView mTimeTv;

        public CommentViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Each getter throws UninitializedPropertyAccessException if its field is null, for
         * example after the binding is unbound, instead of returning null.
         */
        public final TextView getMContent() {
            final TextView mContent = this.mContent;
            if (mContent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContent");
            }
            return mContent;
        }

        public final TextView getMCommentReplyTv() {
            final TextView mCommentReplyTv = this.mCommentReplyTv;
            if (mCommentReplyTv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCommentReplyTv");
            }
            return mCommentReplyTv;
        }

        public final View getMClickRegionView() {
            final View mClickRegionView = this.mClickRegionView;
            if (mClickRegionView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mClickRegionView");
            }
            return mClickRegionView;
        }

        public final ImageView getMPlayerHeaderIv() {
            final ImageView mPlayerHeaderIv = this.mPlayerHeaderIv;
            if (mPlayerHeaderIv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayerHeaderIv");
            }
            return mPlayerHeaderIv;
        }

        public final TextView getMPlayerNameTv() {
            final TextView mPlayerNameTv = this.mPlayerNameTv;
            if (mPlayerNameTv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayerNameTv");
            }
            return mPlayerNameTv;
        }

        public final ImageView getMPlayerSexIv() {
            final ImageView mPlayerSexIv = this.mPlayerSexIv;
            if (mPlayerSexIv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayerSexIv");
            }
            return mPlayerSexIv;
        }

        public final RelativeLayout getMReplyContainerRL() {
            final RelativeLayout mReplyContainerRL = this.mReplyContainerRL;
            if (mReplyContainerRL == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mReplyContainerRL");
            }
            return mReplyContainerRL;
        }

        public final TextView getMReplyMoreTv() {
            final TextView mReplyMoreTv = this.mReplyMoreTv;
            if (mReplyMoreTv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mReplyMoreTv");
            }
            return mReplyMoreTv;
        }

        public final CommentChildView getMSimpleRv() {
            final CommentChildView mSimpleRv = this.mSimpleRv;
            if (mSimpleRv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSimpleRv");
            }
            return mSimpleRv;
        }

        public final TextView getMTimeTv() {
            final TextView mTimeTv = this.mTimeTv;
            if (mTimeTv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTimeTv");
            }
            return mTimeTv;
        }

        /**
         * Each setter rejects null through checkParameterIsNotNull, matching the getters that
         * never return null.
         */
        public final void setMCommentReplyTv(final TextView mCommentReplyTv) {
            Intrinsics.checkParameterIsNotNull(mCommentReplyTv, "<set-?>");
            this.mCommentReplyTv = mCommentReplyTv;
        }

        public final void setMClickRegionView(final View mClickRegionView) {
            Intrinsics.checkParameterIsNotNull(mClickRegionView, "<set-?>");
            this.mClickRegionView = mClickRegionView;
        }

        public final void setMContent(final TextView mContent) {
            Intrinsics.checkParameterIsNotNull(mContent, "<set-?>");
            this.mContent = mContent;
        }

        public final void setMPlayerHeaderIv(final ImageView mPlayerHeaderIv) {
            Intrinsics.checkParameterIsNotNull(mPlayerHeaderIv, "<set-?>");
            this.mPlayerHeaderIv = mPlayerHeaderIv;
        }

        public final void setMPlayerNameTv(final TextView mPlayerNameTv) {
            Intrinsics.checkParameterIsNotNull(mPlayerNameTv, "<set-?>");
            this.mPlayerNameTv = mPlayerNameTv;
        }

        public final void setMPlayerSexIv(final ImageView mPlayerSexIv) {
            Intrinsics.checkParameterIsNotNull(mPlayerSexIv, "<set-?>");
            this.mPlayerSexIv = mPlayerSexIv;
        }

        public final void setMReplyContainerRL(final RelativeLayout mReplyContainerRL) {
            Intrinsics.checkParameterIsNotNull(mReplyContainerRL, "<set-?>");
            this.mReplyContainerRL = mReplyContainerRL;
        }

        public final void setMReplyMoreTv(final TextView mReplyMoreTv) {
            Intrinsics.checkParameterIsNotNull(mReplyMoreTv, "<set-?>");
            this.mReplyMoreTv = mReplyMoreTv;
        }

        public final void setMSimpleRv(final CommentChildView mSimpleRv) {
            Intrinsics.checkParameterIsNotNull(mSimpleRv, "<set-?>");
            this.mSimpleRv = mSimpleRv;
        }

        public final void setMTimeTv(final TextView mTimeTv) {
            Intrinsics.checkParameterIsNotNull(mTimeTv, "<set-?>");
            this.mTimeTv = mTimeTv;
        }
    }

    /**
     * Has no members; the static Companion field holds its only instance.
     */
    public static final class Companion
    {
        private Companion() {
        }
    }

    /**
     * Footer holder whose four views onBindFooterHolder toggles. Its getters and setters follow
     * the same null rules as those of CommentViewHolder.
     */
    public static final class FooterViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.comment_footer_tv)
        public TextView mFooterTv;
        @BindView(R.id.comment_footer_left_view)
        public View mLeftView;
        @BindView(R.id.comment_footer_loading)
        public ProgressBar mLoading;
        @BindView(R.id.comment_footer_right_view)
        public View mRightView;

        public FooterViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public final TextView getMFooterTv() {
            final TextView mFooterTv = this.mFooterTv;
            if (mFooterTv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFooterTv");
            }
            return mFooterTv;
        }

        public final ProgressBar getMLoading() {
            final ProgressBar mLoading = this.mLoading;
            if (mLoading == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLoading");
            }
            return mLoading;
        }

        public final View getMLeftView() {
            final View mLeftView = this.mLeftView;
            if (mLeftView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLeftView");
            }
            return mLeftView;
        }

        public final View getMRightView() {
            final View mRightView = this.mRightView;
            if (mRightView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRightView");
            }
            return mRightView;
        }

        public final void setMFooterTv(final TextView mFooterTv) {
            Intrinsics.checkParameterIsNotNull(mFooterTv, "<set-?>");
            this.mFooterTv = mFooterTv;
        }

        public final void setMLeftView(final View mLeftView) {
            Intrinsics.checkParameterIsNotNull(mLeftView, "<set-?>");
            this.mLeftView = mLeftView;
        }

        public final void setMLoading(final ProgressBar mLoading) {
            Intrinsics.checkParameterIsNotNull(mLoading, "<set-?>");
            this.mLoading = mLoading;
        }

        public final void setMRightView(final View mRightView) {
            Intrinsics.checkParameterIsNotNull(mRightView, "<set-?>");
            this.mRightView = mRightView;
        }
    }

    /**
     * Called for a tap on a comment's content or its click region, with the item at that row's
     * position. The item may be null, since getItem's result is treated as nullable throughout the
     * bind code.
     */
    public interface OnClickListener
    {
        void onClickContent(final CommunityMsgProto.TrendComment p0);
    }
}
