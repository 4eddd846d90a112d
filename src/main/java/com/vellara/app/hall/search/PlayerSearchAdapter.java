/*
 * Binds player search results into rows showing a name, an "ID:" line and a round avatar, and
 * gives each row a PlayerClickListener. onCreateViewHolder inflates hall_search_player_item and
 * wraps it in a PlayerViewHolder, which looks up the three child views once. bindItem then fills
 * them from the item at the given position and shares that item with the listener through a
 * Ref.ObjectRef.
 */
package com.vellara.app.hall.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.recyclerview.adapter.BaseListAdapter;
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import proto.model.HallModels.PlayerInfo;

/**
 * Description: 玩家搜索结果Adapter
 */
public final class PlayerSearchAdapter extends BaseListAdapter<PlayerInfo> {

    /**
     * Overwritten with the parent's context each time a view holder is built, then handed to the
     * new PlayerViewHolder.
     */
    public Context mContext;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public ItemViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        mContext = context;
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.hall_search_player_item, parent, false);
        Context holderContext = mContext;
        if (holderContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
        }
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new PlayerViewHolder(holderContext, view);
    }

    @Override
    public void bindItem(ItemViewHolder holder,
                         PlayerInfo itemData, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        final Ref.ObjectRef itemRef = new Ref.ObjectRef();
        // The item is read again by position through getItem2 rather than taken from itemData, and
        // the same holder is later given to the click listener.
        itemRef.element = getItem2(position);
        PlayerViewHolder viewHolder = (PlayerViewHolder) holder;
        viewHolder.getNameView().setText(
                ((PlayerInfo) itemRef.element) != null ? ((PlayerInfo) itemRef.element).name : null);
        TextView idView = viewHolder.getIdView();
        StringBuilder sb = new StringBuilder();
        sb.append("ID:");
        String id;
        PlayerInfo playerInfo = (PlayerInfo) itemRef.element;
        // A displayId of 0 falls back to the internal id: a player with displayId 0 and id 52
        // shows "ID:52", while one with displayId 7 shows "ID:7".
        if (playerInfo != null && playerInfo.displayId == 0) {
            PlayerInfo currentPlayer = (PlayerInfo) itemRef.element;
            id = String.valueOf((currentPlayer != null ? Long.valueOf(currentPlayer.id) : null));
        } else {
            id = String.valueOf(((PlayerInfo) itemRef.element).displayId);
        }
        sb.append(id);
        idView.setText(sb.toString());
        // setPlaceholder returns the GlideImageView, so the placeholder is set before the avatar
        // URL from PathData.getHeadImgUrl is loaded into the same view.
        GlideImageView coverView = viewHolder.getCoverView().setPlaceholder(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
        Context coverContext = viewHolder.getCoverView().getContext();
        Intrinsics.checkExpressionValueIsNotNull((Object) coverContext, "viewHolder.ivCover.context");
        coverView.with(coverContext).load(PathData.getHeadImgUrl(((PlayerInfo) itemRef.element) != null ? ((PlayerInfo) itemRef.element).icon : null, 1));
        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a recycled row opens the player it currently shows.
        viewHolder.itemView.setOnClickListener(new PlayerClickListener(itemRef));
    }

    /**
     * Holds the name, ID and avatar views of one row so bindItem does not search the layout again.
     */
    public static final class PlayerViewHolder extends ItemViewHolder {
        private TextView nameView;
        private TextView idView;
        private GlideImageView coverView;

        public final TextView getNameView() {
            return nameView;
        }

        public final TextView getIdView() {
            return idView;
        }

        public final GlideImageView getCoverView() {
            return coverView;
        }

        /**
         * Each child is looked up by id and checked non-null, so a layout lacking tvName, tvId or
         * ivPlayerIcon fails when the holder is created rather than at bind time.
         */
        public PlayerViewHolder(Context context, View view) {
            super(context, view);

            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            View findViewById = view.findViewById(R.id.tvName);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.tvName)");
            nameView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.tvId);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.tvId)");
            idView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.ivPlayerIcon);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.ivPlayerIcon)");
            coverView = (GlideImageView) findViewById3;
        }
    }
}
