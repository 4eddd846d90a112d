/*
 * Fills each row of a trend's comment list with the author's avatar, name, sex icon, time, a reply
 * button and a content line built as a clickable spannable string. Taps on the avatar and on name
 * spans post a user card event on CoreEventBus. Taps on the reply button send a report entry and
 * then post a ReplyCommentEvent. Taps on the comment body go to the listener held in mListener.
 * mCommentPlayerId is read while binding and decides whether the "reply to" prefix appears, so
 * rows bound before it is set keep the old form.
 */
package com.garradex.miya.community.ui.trend.comment;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garradex.miya.community.R;
import com.garradex.miya.community.event.CommunityEvent;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.dalsarel.util.TimeFormatter;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.utils.view.ViewUtils;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.service.ServiceLocator2;

import proto.community.CommunityMsgProto.TrendComment;
import proto.community.CommunityMsgProto.TrendLikeUser;

/**
 * 评论列表适配器
 */

public final class SimpleCommentAdapter extends BaseRecyclerAdapter<TrendComment, SimpleCommentAdapter.ViewHolder> {
    /**
     * User id compared with each comment's reply target; when they match, the row shows only
     * "name: content" without the reply prefix. Defaults to 0.
     */
    private long mCommentPlayerId;

    /**
     * Read only when a content span is tapped, so replacing it also affects rows that are already
     * bound; null makes content taps do nothing.
     */
    private View.OnClickListener mListener;


    public final long getMCommentPlayerId() {
        return this.mCommentPlayerId;
    }

    public final void setMCommentPlayerId(long mCommentPlayerId) {
        this.mCommentPlayerId = mCommentPlayerId;
    }


    public final View.OnClickListener getMListener() {
        return this.mListener;
    }

    public final void setMListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Writes the same field as setMListener; the listener is always invoked with a null View.
     */
    public final void setContentClickListener(View.OnClickListener listener) {
        this.mListener = listener;

    }


    @Override
    public ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, with the parent passed so the item's layout params resolve
        // against the RecyclerView.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.community_item_trend_comment, parent, false);
        return new ViewHolder(v);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            // The holder declares no bound fields, so every view is looked up again with
            // findViewById on each bind.
            ButterKnife.bind(this, this.itemView);
        }
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null item skips the whole bind, so a recycled row keeps whatever it showed before.
        TrendComment comment = getItem(position);

        if (null != comment) {

            String name = comment.user == null ? "" : comment.user.name;
            TrendLikeUser replyUser = comment.replyUser;
            String repyTo = replyUser == null ? "" : replyUser.name;
            StringBuilder sb = new StringBuilder();
            // Holders are recycled, so the reply container is hidden and the reply title made
            // visible again on every bind; this undoes the INVISIBLE set for the user's own
            // comments below.
            ViewUtils.hide(holder.itemView.findViewById(R.id.comment_reply_rl));
            ViewUtils.show(holder.itemView.findViewById(R.id.comment_reply_title_tv));
            TrendLikeUser user = comment.user;
            if (null != user) {
                ImageLoaderFactory.getInstance().loadImage((ImageView) holder.itemView.findViewById(R.id.comment_player_head_iv), PathData.getHeadImgUrl(user.icon, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
                ((TextView) holder.itemView.findViewById(R.id.comment_player_name_tv)).setText((CharSequence) user.name);
                holder.itemView.findViewById(R.id.comment_player_head_iv).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                    public final void onClick(View it) {

                        // Reads the item at the position captured at bind time rather than at the
                        // holder's current adapter position.
                        SimpleCommentAdapter.this.showVisitingCard(SimpleCommentAdapter.this.getItem(position));
                    }
                }));
                // Only sex 1 gets the boy icon; every other value, including 0, gets the girl
                // icon.
                if (user.sex == 1) {
                    ((ImageView) holder.itemView.findViewById(R.id.comment_player_sex_iv)).setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
                } else {
                    ((ImageView) holder.itemView.findViewById(R.id.comment_player_sex_iv)).setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
                }

                TextView timeView = (TextView) holder.itemView.findViewById(R.id.comment_time_tv);
                timeView.setText(TimeFormatter.formatTime(Long.valueOf(comment.createTime)));


                long userId = user.id;

                // Compares the comment author with the master profile of the current session;
                // INVISIBLE rather than GONE keeps the row's layout the same.
                IUserSession userSession = ServiceLocator2.get(IUserService.class).getUserSession();
                IMasterProfile userProfile = userSession.getMasterProfile();
                // the current user cannot reply to their own comment
                if (userProfile.getId() == userId) {
                    TextView view = (TextView) holder.itemView.findViewById(R.id.comment_reply_title_tv);
                    view.setVisibility(View.INVISIBLE);

                }

            } else {
                ((ImageView) holder.itemView.findViewById(R.id.comment_player_head_iv)).setImageResource(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
                ((TextView) holder.itemView.findViewById(R.id.comment_player_name_tv)).setText((CharSequence) "");
                ((ImageView) holder.itemView.findViewById(R.id.comment_player_sex_iv)).setImageDrawable(null);
                ((TextView) holder.itemView.findViewById(R.id.comment_time_tv)).setText(TimeFormatter.formatTime(Long.valueOf(comment.createTime)));
            }

            ((TextView) holder.itemView.findViewById(R.id.comment_content_tv)).setMovementMethod((MovementMethod) new LinkMovementMethod());

            // True only when both names are non-empty and the reply target differs from
            // mCommentPlayerId. A non-empty repyTo implies replyUser is non-null, so the
            // replyUser.id read cannot hit a null.
            boolean mutableListOf = !TextUtils.isEmpty((CharSequence) repyTo) && !TextUtils.isEmpty((CharSequence) name)
                    && mCommentPlayerId != comment.replyUser.id;

            // Example: name "Ann", reply title string T, repyTo "Bob", content "hi" gives start=3,
            // end=3+len(T), last=end+5. The name span covers 0..3, the "Bob: " span covers
            // end..last, and the content span covers last to the end. These spans respond to taps
            // because LinkMovementMethod was set on the content view above.
            if (mutableListOf) {
                sb.append(name);
                int start = sb.length();
                sb.append(holder.itemView.getContext().getResources().getString(com.vellara.skin.R.string.trend_comment_reply_title));
                int end = sb.length();
                sb.append(repyTo);
                sb.append(": ");
                int last = sb.length();
                sb.append(comment.content);

                SpannableStringBuilder spannableString = new SpannableStringBuilder(sb.toString());

                // Falls back to 0, which the span's click handler treats as "no card to open".
                long userId = comment.user == null ? 0 : comment.user.id;
                setClickSpannable(spannableString, userId, 0, start, false, ContextCompat.getColor(holder.itemView.getContext(), com.vellara.skin.R.color.COLOR_T1));

                userId = comment.replyUser == null ? 0 : comment.replyUser.id;
                setClickSpannable(spannableString, userId, end, last, false, ContextCompat.getColor(holder.itemView.getContext(), com.vellara.skin.R.color.COLOR_T1));

                // The content span has no user id; tapping it forwards to mListener instead of
                // opening a user card.
                setClickSpannable(spannableString, last, sb.length());
                ((TextView) holder.itemView.findViewById(R.id.comment_content_tv)).setText((CharSequence) spannableString);
            } else if (!TextUtils.isEmpty((CharSequence) name)) {
                // Example: "Ann" and "hi" give "Ann: hi" with end=5, so the name span includes the
                // colon and space.
                sb.append(name);
                sb.append(": ");
                int end = sb.length();
                sb.append(comment.content);

                SpannableStringBuilder spannableString = new SpannableStringBuilder(sb.toString());
                long userId = comment.user == null ? 0 : comment.user.id;
                setClickSpannable(spannableString, userId, 0, end, false, ContextCompat.getColor(holder.itemView.getContext(), com.vellara.skin.R.color.COLOR_T1));

                setClickSpannable(spannableString, end, sb.length());
                ((TextView) holder.itemView.findViewById(R.id.comment_content_tv)).setText((CharSequence) spannableString);
            } else {
                ((TextView) holder.itemView.findViewById(R.id.comment_content_tv)).setText((CharSequence) comment.content);
            }

            // Re-reads the item at the bound position on click; nothing happens if that item is
            // gone.
            holder.itemView.findViewById(R.id.comment_reply_title_tv).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View it) {
                    TrendComment comment = getItem(position);
                    if (null != comment) {

                        // A fixed report entry is sent before the event is posted.
                        ServiceLocator2.get(IReportService.class).reportEntry((new ReportEntry("dynamicDetail0101")).put("k3", "5"));
                        long commentId = comment.id;
                        int type = comment.type;
                        TrendLikeUser userProfile = comment.user;
                        // Falls back to "" when the author or the author's name is missing, so the
                        // event always carries a non-null name.
                        String userName = userProfile == null || (userProfile.name == null) ? "" : userProfile.name;
                        CoreEventBus.post(new CommunityEvent.ReplyCommentEvent(commentId, type, userName));
                    }
                }
            }));
        }


    }


    /**
     * Posts a user card event for the comment's author with false as the second argument; a null
     * comment or author does nothing. Unlike the name spans, this does not check that the id is
     * positive.
     */
    final void showVisitingCard(TrendComment comment) {
        if (null != comment) {
            TrendLikeUser user = comment.user;
            if (null != user) {
                CoreEventBus.post(new RoomEvents.UserCardEvent(user.id, false));
            }

        }


    }

    /**
     * Attaches a span that opens a user card when tapped. Any exception from setSpan, such as
     * out-of-range indices, is printed and reported to CrashProxy instead of being thrown, and the
     * text is left without that span.
     */
    private void setClickSpannable(SpannableStringBuilder builder, final long userId, int start, int end, final boolean isBold, final int color) {
        try {
            builder.setSpan(new ClickableSpan() {
                public void onClick(View widget) {
                    // Ids of 0 or below open nothing; callers pass 0 when the user is missing.
                    if (userId > 0) {
                        CoreEventBus.post(new RoomEvents.UserCardEvent(userId, false));
                    }
                }

                // Removes the link underline and applies the given color and bold flag; every
                // caller in this class passes false for bold.
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(color);
                    ds.setFakeBoldText(isBold);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
            CrashProxy.postCatchedException((Throwable) e);
        }

    }

    /**
     * Content span: tapping it reaches the current mListener, and a failure in setSpan is reported
     * the same way as in the overload above.
     */
    private void setClickSpannable(SpannableStringBuilder builder, int start, int end) {
        try {
            builder.setSpan(new ClickableSpan() {
                public void onClick(View widget) {
                    View.OnClickListener mListener = getMListener();
                    if (null != mListener) {
                        // Passes null as the View, so a listener that reads its argument gets
                        // null.
                        mListener.onClick(null);
                    }
                }

                // No color is set here, so the content keeps the paint color supplied by the
                // TextView.
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setFakeBoldText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
            CrashProxy.postCatchedException((Throwable) e);
        }

    }
}
