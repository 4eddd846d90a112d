/*
 * Binds ChairMessages.RoomInfo items to room_list_item rows. onCreateViewHolder inflates a row and
 * wraps it in a RoomViewHolder, which looks up its five child views once and keeps them. bindItem
 * then fills those views from the item at the bound position. Clicks go to an optional
 * OnItemClickListener held in a field. The listener is read when the click happens, so it can be
 * set or replaced after rows are bound.
 */
package com.vellara.app.room.activitys.roomlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.common.RoundImageView;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.recyclerview.adapter.BaseListAdapter;
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder;

import app.proto.ChairMessages;

/**
 * 房列表Adapter
 */
public final class RoomListAdapter extends BaseListAdapter<ChairMessages.RoomInfo> {
    /**
     * Null until setItemClickListener is called; clicks are ignored while it is null.
     */
    private OnItemClickListener itemClickListener;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.room_list_item, parent, false);
        return (ItemViewHolder) new RoomViewHolder(context, view);
    }

    @Override
    public void bindItem(ItemViewHolder ItemViewHolder, final ChairMessages.RoomInfo itemData, int position) {
        // The displayed fields come from getItem2(position), but the click handler passes the
        // itemData parameter to the listener.
        final ChairMessages.RoomInfo roomInfoExt = this.getItem2(position);
        RoomListAdapter.RoomViewHolder holder = (RoomListAdapter.RoomViewHolder) ItemViewHolder;
        holder.getTitleView().setText((CharSequence) roomInfoExt.name);
        // A null or empty greeting falls back to the default welcome string.
        holder.getGreetingView().setText((!TextUtils.isEmpty((CharSequence) roomInfoExt.greeting) ? (CharSequence) roomInfoExt.greeting : ItemViewHolder.getContext().getString(com.vellara.skin.R.string.default_room_welcome)));
        // Formats the online_num string with the online count as its argument.
        holder.getOnlineNumView().setText((CharSequence) ItemViewHolder.getContext().getString(com.vellara.skin.R.string.online_num, roomInfoExt.onlineNum));
        // The lock icon shows only for locked rooms and is removed from layout (GONE) otherwise.
        holder.getLockView().setVisibility(!roomInfoExt.locked ? View.GONE : View.VISIBLE);
        // One color string is used when onlineNum is 0 and another for any other count; ColorUtil
        // parses the ARGB hex.
        String colorStr = roomInfoExt.onlineNum == 0 ? "#FFA4A6A9" : "#FFFF6451";
        holder.getOnlineNumView().setTextColor(ColorUtil.parseColor(colorStr));
        // Builds the cover URL from roomBackPic through PathData's CDN path and shows the
        // placeholder drawable while it loads.
        ImageLoader2.getInstance().loadUrlWithPlaceholder((ImageView) holder.getCoverView(), PathData.getCdnImagePath(roomInfoExt.roomBackPic), com.vellara.skin.R.drawable.skin_ic_square_light_placeholder);
        // Sets a new click listener on every bind, replacing the one left by the row's previous
        // item.
        holder.itemView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                RoomListAdapter.OnItemClickListener listener = RoomListAdapter.this.getItemClickListener();
                if (listener != null) {
                    listener.onItemClick(itemData);
                }

            }
        }));
    }

    public final RoomListAdapter.OnItemClickListener getItemClickListener() {
        return this.itemClickListener;
    }

    public final void setItemClickListener(RoomListAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ChairMessages.RoomInfo itemData);
    }

    /**
     * Keeps the row's child views, so bindItem does not repeat the lookups.
     */
    public static final class RoomViewHolder extends ItemViewHolder {
        private TextView titleView;
        private TextView greetingView;
        private RoundImageView coverView;
        private ImageView lockView;
        private TextView onlineNumView;

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final TextView getGreetingView() {
            return this.greetingView;
        }

        public final RoundImageView getCoverView() {
            return this.coverView;
        }

        public final ImageView getLockView() {
            return this.lockView;
        }

        public final TextView getOnlineNumView() {
            return this.onlineNumView;
        }

        public RoomViewHolder(Context context, View itemView) {
            super(context, itemView);
            // Each cast needs the view with that id to be of the matching type; otherwise a
            // ClassCastException is thrown when the holder is constructed.
            View child = itemView.findViewById(R.id.tvRoomName);
            this.titleView = (TextView) child;
            child = itemView.findViewById(R.id.tvRoomGreeting);
            this.greetingView = (TextView) child;
            child = itemView.findViewById(R.id.ivRoomCover);
            this.coverView = (RoundImageView) child;
            child = itemView.findViewById(R.id.ivLock);
            this.lockView = (ImageView) child;
            child = itemView.findViewById(R.id.tvOnlineNum);
            this.onlineNumView = (TextView) child;
        }
    }
}
