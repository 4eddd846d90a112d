/*
 * Binds quick PK players to rows of a score list. Each row shows the avatar and the
 * short-formatted score, and the first three positions also get a rank icon and an outlined badge
 * frame. Rows are inflated by createScoreHolder and filled by bindScoreItem, which expects each
 * data item to be a QuickPkUserInfo. Avatar taps go to the OnScoreClickListener set on the
 * adapter, which is looked up when the tap happens, so a listener set later still applies.
 */
package com.vellara.app.room.plugin.chairpk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.DisplayUtil;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.modules.room.R;
import com.vellara.app.utils.NumberFormatUtil;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.dalvenix.core.util.DensityUtil;

import proto.room.PkMessages;

public final class ChairPkScoreAdapter extends BaseRecyclerAdapter {

    /**
     * Nullable; avatar taps are ignored while it is unset.
     */
    private OnScoreClickListener clickListener;


    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        return createScoreHolder(parent, viewType);
    }

    public final OnScoreClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(OnScoreClickListener onScoreClickListener) {
        this.clickListener = onScoreClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindScoreItem((ScoreViewHolder) holder, position);
    }

    public void bindScoreItem(ScoreViewHolder holder, final int position) {
        // The item is cast unchecked, so any other type in the data list throws ClassCastException
        // here.
        final PkMessages.QuickPkUserInfo userInfo = (PkMessages.QuickPkUserInfo) mDataList.get(position);
        ImageLoader2 imageLoader = ImageLoader2.getInstance();
        View rankItemView = holder.itemView;
        // The skin placeholder shows while the avatar loads.
        imageLoader.loadImage((ImageView) rankItemView.findViewById(R.id.ivPlayerIcon), PathData.getHeadImgUrl(userInfo.avatar, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
        View avatartItemView = holder.itemView;
        TextView scoreText = (TextView) avatartItemView.findViewById(R.id.tvScore);
        if (scoreText != null) {
            scoreText.setText(NumberFormatUtil.instance.formatCountShort(userInfo.score));
        }
        View avatartItemView1 = holder.itemView;
        ((ImageView) avatartItemView1.findViewById(R.id.ivPlayerIcon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OnScoreClickListener clickListener = getClickListener();
                if (clickListener != null) {
                    clickListener.onScoreClick(userInfo);
                }
            }
        });
        // Positions 0, 1 and 2 each set their own icon and outline color. Any later position hides
        // both views, which matters because a recycled row may still show an earlier top-three
        // badge. For example, position 1 gets the top2 icon and its outline, and position 5 gets
        // neither.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    View topItemView = holder.itemView;
                    ImageView topIcon = (ImageView) topItemView.findViewById(R.id.ivTopIcon);
                    topIcon.setVisibility(View.GONE);
                    View topForeItemView = holder.itemView;
                    ImageView topFore = (ImageView) topForeItemView.findViewById(R.id.ivTopFore);
                    topFore.setVisibility(View.GONE);
                } else {
                    View topItemView = holder.itemView;
                    ImageView topIcon = (ImageView) topItemView.findViewById(R.id.ivTopIcon);
                    topIcon.setVisibility(View.VISIBLE);
                    View topIconItemView = holder.itemView;
                    ((ImageView) topIconItemView.findViewById(R.id.ivTopIcon)).setImageResource(com.vellara.skin.R.drawable.chair_pk_score_icon_top3);
                    View topForeItemView = holder.itemView;
                    ImageView topFore = (ImageView) topForeItemView.findViewById(R.id.ivTopFore);
                    topFore.setVisibility(View.VISIBLE);
                    View topContextItemView = holder.itemView;
                    Context context = topContextItemView.getContext();
                    // Each bind creates a new drawable, so rows never share one outline instance.
                    topFore.setBackgroundDrawable(createBadgeDrawable(context, "#FF91532E"));
                }
            } else {
                View topItemView = holder.itemView;
                ImageView topIcon = (ImageView) topItemView.findViewById(R.id.ivTopIcon);
                topIcon.setVisibility(View.VISIBLE);
                View topIconItemView = holder.itemView;
                ((ImageView) topIconItemView.findViewById(R.id.ivTopIcon)).setImageResource(com.vellara.skin.R.drawable.chair_pk_score_icon_top2);
                View topForeItemView = holder.itemView;
                ImageView topFore = (ImageView) topForeItemView.findViewById(R.id.ivTopFore);
                topFore.setVisibility(View.VISIBLE);
                View topContextItemView = holder.itemView;
                Context context = topContextItemView.getContext();
                topFore.setBackgroundDrawable(createBadgeDrawable(context, "#FF616161"));
            }
        } else {
            View topItemView = holder.itemView;
            ImageView topIcon = (ImageView) topItemView.findViewById(R.id.ivTopIcon);
            topIcon.setVisibility(View.VISIBLE);
            View topIconItemView = holder.itemView;
            ((ImageView) topIconItemView.findViewById(R.id.ivTopIcon)).setImageResource(com.vellara.skin.R.drawable.chair_pk_score_icon_top1);
            View topForeItemView = holder.itemView;
            ImageView topFore = (ImageView) topForeItemView.findViewById(R.id.ivTopFore);
            topFore.setVisibility(View.VISIBLE);
            View topContextItemView = holder.itemView;
            Context context = topContextItemView.getContext();
            topFore.setBackgroundDrawable(createBadgeDrawable(context, "#FFFF8F00"));
        }
    }

    /**
     * Builds a rounded rectangle with a transparent fill, a 1dp outline and a 20dp corner radius.
     * At density 3.0 that is a 3px stroke and a 60px radius.
     */
    private GradientDrawable createBadgeDrawable(Context context, String color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // ColorUtil.parseColor reads the ARGB hex string that bindScoreItem passes in.
        gradientDrawable.setStroke(DensityUtil.dp2px(context, 1.0F), ColorUtil.parseColor(color));
        gradientDrawable.setCornerRadius((float) DensityUtil.dp2px(context, 20.0F));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.TRANSPARENT);
        return gradientDrawable;
    }


    public ScoreViewHolder createScoreHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's own params, so the row width and
        // its fixed 24dp height are set explicitly below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chair_pk_score_item, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(24.0f));
        view.setLayoutParams(layoutParams);
        return new ScoreViewHolder(view);
    }

    /**
     * Callback for avatar taps, given the tapped player's QuickPkUserInfo.
     */
    public interface OnScoreClickListener {
        void onScoreClick(PkMessages.QuickPkUserInfo pkInfo);
    }

    /**
     * Plain holder; bindScoreItem looks its views up from itemView on each bind.
     */
    public static final class ScoreViewHolder extends RecyclerView.ViewHolder {
        public ScoreViewHolder(View itemView) {
            super(itemView);
        }
    }
}
