/*
 * A RecyclerView adapter that shows PlayerInfo items as rows with an avatar, a name and an ID tag.
 * Taps on each row's present button go to a listener that can be set. Items come from the base
 * adapter's getItem. customViewHolder inflates a row and wires its button once per holder, and
 * onBindViewHolder fills the row for each position. The click handler reads the holder's position
 * when the click happens, so it stays correct after rows move or are rebound.
 */
package com.vellara.app.user.ui.present;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.app.widgets.button.GradientButton;

import kotlin.jvm.internal.Intrinsics;

import proto.model.HallModels.PlayerInfo;

public final class SearchPresentAdapter extends BaseRecyclerAdapter {
    private final Context context;
    /**
     * Null until setListener is called; until then, button clicks do nothing.
     */
    private ItemClickListener<PlayerInfo> listener;

    /**
     * The method signature does not use the type parameter. Callbacks receive a PlayerInfo, its
     * adapter position and the clicked view.
     */
    public interface ItemClickListener<SearchPlayerEntry> {
        void onItemClick(PlayerInfo playerInfo, int i, View view);
    }

    public SearchPresentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder must come from createItemViewHolder; any other holder type would fail this
        // cast.
        bindItem((SearchPresentViewHolder) viewHolder, i);
    }

    public final ItemClickListener<PlayerInfo> getListener() {
        return this.listener;
    }

    public final void setListener(ItemClickListener<PlayerInfo> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }

    public void bindItem(SearchPresentViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        PlayerInfo data = (PlayerInfo) getItem(position);
        // The avatar URL is built from the item's icon with argument 1, and a placeholder drawable
        // is passed along. A missing item passes a null icon.
        ImageLoader2.getInstance().loadUrlWithPlaceholder(holder.getAvatarView(), PathData.getHeadImgUrl(data != null ? data.icon : null, 1), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
        TextView tvUserName = holder.getNameView();
        Intrinsics.checkExpressionValueIsNotNull(tvUserName, "holder.tvUserName");
        // A missing item sets the name text to null.
        tvUserName.setText(data != null ? data.name : null);
        TextView tvUserTag = holder.getTagView();
        Intrinsics.checkExpressionValueIsNotNull(tvUserTag, "holder.tvUserTag");
        // The tag is "ID:" followed by a number. If id2 is 42, it reads "ID:42". If id2 is 0 and
        // id is 7, it reads "ID:7". If the item is null, StringBuilder appends "null", giving
        // "ID:null".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ID:");
        // Falls back to id when id2 is not set
        stringBuilder.append((data == null || data.id2 != 0) ? data != null ? Long.valueOf(data.id2) : null : Long.valueOf(data.id));
        tvUserTag.setText(stringBuilder.toString());
    }

    public SearchPresentViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without being attached to the parent, because RecyclerView attaches
        // rows itself.
        View view = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.adapter_search_present, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflate");
        final SearchPresentViewHolder holder = new SearchPresentViewHolder(view);
        // The listener is set once per holder and not on each bind, so it must look up the current
        // item itself.
        holder.getPresentButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ItemClickListener<PlayerInfo> itemClickListener = SearchPresentAdapter.this.getListener();
                if (itemClickListener != null) {
                    // The position is read at click time, not captured when the holder is created,
                    // because one holder is rebound to different items as the list scrolls.
                    PlayerInfo item = (PlayerInfo) SearchPresentAdapter.this.getItem(holder.getAdapterPosition());
                    int adapterPosition = holder.getAdapterPosition();
                    Intrinsics.checkExpressionValueIsNotNull(clicked, "it");
                    itemClickListener.onItemClick(item, adapterPosition, clicked);
                }
            }
        });
        return holder;
    }

    /**
     * Looks up the row's four child views by id once, so that binding does not repeat findViewById
     * for every item.
     */
    public static final class SearchPresentViewHolder extends RecyclerView.ViewHolder {
        private final ImageView avatarView;
        private final TextView nameView;
        private final GradientButton presentButton;
        private final TextView tagView;
        private View view;

        public final ImageView getAvatarView() {
            return this.avatarView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getTagView() {
            return this.tagView;
        }

        public SearchPresentViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.view = view;
            this.avatarView = (ImageView) this.view.findViewById(R.id.ivUserIcon);
            this.nameView = (TextView) this.view.findViewById(R.id.tvUserName);
            this.tagView = (TextView) this.view.findViewById(R.id.tvUserTag);
            this.presentButton = (GradientButton) this.view.findViewById(R.id.btnPresent);
        }

        public final GradientButton getPresentButton() {
            return this.presentButton;
        }
    }
}
