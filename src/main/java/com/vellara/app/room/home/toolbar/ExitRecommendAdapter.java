/*
 * Binds recommended-room entries from ChairMessages.RecommendRoom into list rows. Each row shows a
 * rounded cover image, the room name, one of two tag labels and either a description or a hot
 * count with an icon. customViewHolder and onBindViewHolder only delegate to createHolder and
 * bindHolder. The holder caches no views, so bindHolder looks up each child by id on every bind.
 * Every branch sets the visibility, text and drawables it changes, so a recycled row never keeps
 * state from the item it showed before.
 */
package com.vellara.app.room.home.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoader;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.hall.hall.util.TagBackground;
import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.dalvenix.core.util.DensityUtil;

import kotlin.jvm.internal.Intrinsics;

import app.proto.ChairMessages;

/**
 * The base adapter supplies getItem. This class supplies holder creation and binding for the
 * room_exit_recommend_list_item layout.
 */
public final class ExitRecommendAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder passed here was built by customViewHolder, which always
        // returns a RecommendViewHolder.
        bindHolder((RecommendViewHolder) holder, position);
    }

    public void bindHolder(RecommendViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // When getItem returns null, nothing is bound, and the row keeps the content set by its
        // previous bind.
        ChairMessages.RecommendRoom item = (ChairMessages.RecommendRoom) this.getItem(position);
        if (item != null) {
            Intrinsics.checkExpressionValueIsNotNull(item, "getItem(position) ?: return");
            ImageLoader imageLoader = (ImageLoader) ImageLoader2.getInstance();
            View itemView = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
            // Loads the cover with a corner radius of 10 and a placeholder drawable. The URL is
            // item.coverUrl mapped through PathData.getCdnImagePath.
            imageLoader.loadRadius((ImageView) itemView.findViewById(R.id.ivRoomCover), 10, com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder2, PathData.getCdnImagePath(item.coverUrl));
            itemView = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
            TextView textView = (TextView) itemView.findViewById(R.id.tvRoomName);
            Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.tvRoomName");
            textView.setText((CharSequence) item.name);

            // Any type other than 81 shows the room tag and hides the game tag. Type 81 does the
            // reverse. Both branches set both visibilities, because a recycled row may arrive in
            // the other state.
            if (item.type != 81) {
                TextView tagView;
                itemView = holder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                tagView = (TextView) itemView.findViewById(R.id.tvGameTag);
                Intrinsics.checkExpressionValueIsNotNull(tagView, "holder.itemView.tvGameTag");
                tagView.setVisibility(View.GONE);
                itemView = holder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                tagView = (TextView) itemView.findViewById(R.id.tvRoomTag);
                Intrinsics.checkExpressionValueIsNotNull(tagView, "holder.itemView.tvRoomTag");
                tagView.setVisibility(View.VISIBLE);
                String tag;
                // TextUtils.isEmpty is true for both null and "". In either case the room tag
                // falls back to a fixed default label, so it is never blank.
                if (TextUtils.isEmpty((CharSequence) item.tagName)) {
                    tag = "\u6269\u5217";
                } else {
                    tag = item.tagName;
                }

                itemView = holder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                textView = (TextView) itemView.findViewById(R.id.tvRoomTag);
                Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.tvRoomTag");
                textView.setText((CharSequence) tag);
                itemView = holder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                // The tag background is chosen from the same string shown as the label, including
                // the fallback label.
                TagBackground.applyTagBackground((TextView) itemView.findViewById(R.id.tvRoomTag), tag);

            } else {
                itemView = holder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                textView = (TextView) itemView.findViewById(R.id.tvGameTag);
                Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.tvGameTag");
                textView.setVisibility(View.VISIBLE);
                itemView = holder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                textView = (TextView) itemView.findViewById(R.id.tvRoomTag);
                Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.tvRoomTag");
                textView.setVisibility(View.GONE);
                itemView = holder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                textView = (TextView) itemView.findViewById(R.id.tvGameTag);
                Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.tvGameTag");
                // The game tag shows tagName unchanged, with no fallback, so an empty tagName
                // leaves the tag visible with no text.
                textView.setText((CharSequence) item.tagName);
            }

            // An empty or null desc shows the hot count with a leading hot icon. For example, hot
            // 1200 displays as "1200". A non-empty desc is shown as is, without the icon.
            if (TextUtils.isEmpty((CharSequence) item.desc)) {
                itemView = holder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                textView = (TextView) itemView.findViewById(R.id.tvDesc);
                Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.tvDesc");
                textView.setText((CharSequence) String.valueOf(item.hot));
                itemView = holder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                Context context = itemView.getContext();
                Drawable drawable = context.getDrawable(com.vellara.skin.R.drawable.icon_recommend_hot);
                Intrinsics.checkExpressionValueIsNotNull(drawable, "drawable");
                // setCompoundDrawables draws a drawable at its own bounds, so without setBounds
                // the icon would have zero size and not appear. Here the bounds are the drawable's
                // minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                itemView = holder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                ((TextView) itemView.findViewById(R.id.tvDesc)).setCompoundDrawables(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
                itemView = holder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                textView = (TextView) itemView.findViewById(R.id.tvDesc);
                Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.tvDesc");
                itemView = holder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                // The gap between the icon and the text is whatever DensityUtil.dip2px returns for
                // 4.0 in this row's context.
                int padding = DensityUtil.dip2px(itemView.getContext(), 4.0F);
                textView.setCompoundDrawablePadding(padding);
            } else {
                itemView = holder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                ((TextView) itemView.findViewById(R.id.tvDesc)).setCompoundDrawables((Drawable) null
                        , (Drawable) null, (Drawable) null, (Drawable) null);
                itemView = holder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                textView = (TextView) itemView.findViewById(R.id.tvDesc);
                Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.tvDesc");
                textView.setText((CharSequence) item.desc);
            }
        }
    }

    public RecommendViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.room_exit_recommend_list_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflate");
        return new RecommendViewHolder(view);
    }

    /**
     * Only wraps the inflated row; it keeps no references to child views.
     */
    public final class RecommendViewHolder extends RecyclerView.ViewHolder {
        public RecommendViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "inflate");
        }
    }

}
