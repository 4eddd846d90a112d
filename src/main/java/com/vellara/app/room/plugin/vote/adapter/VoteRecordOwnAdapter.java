/*
 * Shows one user's vote records in a RecyclerView, one row per VoteRecordOwnItemBean held in the
 * base adapter's mDataList. The base adapter's customViewHolder hook delegates to
 * createItemHolder, which inflates the row layout and wraps it in ViewHolder; that constructor
 * binds the five text views by id. onBindViewHolder casts the holder and passes it to bindItem,
 * which fills the date, time, vote name, nickname and player id from the item at that position.
 * Out-of-range positions and null items leave the row as it was.
 */
package com.vellara.app.room.plugin.vote.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsarel.util.TimeFormatter;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.plugin.vote.VoteRecordOwnItemBean;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.dalvenix.core.log.Logger;

import kotlin.jvm.internal.Intrinsics;

/**
 * 个人投票结果mAdapter
 */
public final class VoteRecordOwnAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    /**
     * The row is inflated with a null parent, so layout params declared on the layout's root are
     * not applied. viewType is ignored because every row uses the same layout.
     */
    public ViewHolder createItemHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        Logger.info("VoteRecordOwnAdapter", "VoteRecordOwnAdapter:aaaaa");
        View view = View.inflate(viewGroup.getContext(), R.layout.vote_record_own_item, null);
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "view");
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder viewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        Logger.info("VoteRecordOwnAdapter", "VoteRecordOwnAdapter: " + position + "----" + mDataList.size());
        // -1 is RecyclerView's no-position value. Returning here leaves a recycled row showing
        // whatever it held before.
        if (position == -1 || position >= mDataList.size()) {
            return;
        }
        VoteRecordOwnItemBean item = (VoteRecordOwnItemBean) getItem(position);
        if (item == null) {
            return;
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) item, "getItem(position) ?: return");
        // The item's time is in seconds. The date formatter takes it as is, while the clock time
        // is multiplied by 1000 for the millisecond formatter, so 90 becomes 90000.
        viewHolder.getTvDate().setText(TimeFormatter.formatSeconds(item.getTime(), "yyyy.MM.dd"));
        viewHolder.getTvTime().setText(TimeFormatter.formatMillis(item.getTime() * 1000, "HH:mm"));
        viewHolder.getTvVoteName().setText(item.getVoteName());
        viewHolder.getTvPlayerName().setText(item.getNickName());
        // The player id is shown with an "ID " prefix, so 123 becomes "ID 123".
        viewHolder.getTvPlayerId().setText("ID " + item.getPlayerId());
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        public TextView tvDate;
        @BindView(R.id.tv_player_id)
        public TextView tvPlayerId;
        @BindView(R.id.tv_player_name)
        public TextView tvPlayerName;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_vote_name)
        public TextView tvVoteName;

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            ButterKnife.bind((Object)this, view);
        }

        /**
         * Each getter returns its bound view and throws an uninitialized-property exception when
         * the field is null, as it is after the binding's unbind.
         */
        public final TextView getTvDate() {
            TextView textView = this.tvDate;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvDate");
            }
            return textView;
        }

        public final TextView getTvTime() {
            TextView textView = this.tvTime;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTime");
            }
            return textView;
        }

        public final TextView getTvVoteName() {
            TextView textView = this.tvVoteName;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvVoteName");
            }
            return textView;
        }

        public final TextView getTvPlayerName() {
            TextView textView = this.tvPlayerName;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvPlayerName");
            }
            return textView;
        }

        public final TextView getTvPlayerId() {
            TextView textView = this.tvPlayerId;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvPlayerId");
            }
            return textView;
        }
    }

}
