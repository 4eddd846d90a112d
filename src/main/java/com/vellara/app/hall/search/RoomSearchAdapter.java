/*
 * Binds room search results into rows with the room name, an "ID:" line and a cover image, and
 * gives each row a RoomClickListener. The caller sets the keyword and recommend mode through the
 * setters, and bindItem reads both to decide whether part of the name is coloured. As in
 * PlayerSearchAdapter, items are read by position through getItem2 and shared with the listener
 * through a Ref.ObjectRef.
 */
package com.vellara.app.hall.search;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.loader.ImageLoader;
import com.vellara.app.common.RoundImageView;
import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.recyclerview.adapter.BaseListAdapter;
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import proto.model.HallModels.RoomInfo;

/**
 * Description:房间搜索结果Adapter
 */
public final class RoomSearchAdapter extends BaseListAdapter<RoomInfo> {
    /**
     * Zero, the default, allows keyword highlighting; any other value turns it off.
     */
    private int recommend;
    /**
     * Never null, since setKeyword maps null to the empty string; bindItem relies on this when it
     * calls isEmpty and length.
     */
    private String keyword = "";

    /** Non-zero when the rooms are recommended ones rather than matches of the keyword. */
    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    /** The word searched; a matching room shows it highlighted in its name. */
    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public ItemViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Context context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.hall_search_room_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new RoomViewHolder(context, view);
    }

    @Override
    public void bindItem(ItemViewHolder holder,
                         RoomInfo itemData, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        final Ref.ObjectRef itemRef = new Ref.ObjectRef();
        itemRef.element = getItem2(position);
        RoomViewHolder viewHolder = (RoomViewHolder) holder;
        String name = ((RoomInfo) itemRef.element) != null ? ((RoomInfo) itemRef.element).name : null;
        // match is -1, meaning no highlight, when the name is null, recommend is non-zero, the
        // keyword is empty or the keyword is absent from the name. Otherwise it is the first
        // case-sensitive occurrence: for the name "Night Owls" and the keyword "Owl", match is 6.
        int match = name == null || recommend != 0 || keyword.isEmpty() ? -1 : name.indexOf(keyword);
        if (match >= 0) {
            SpannableString highlighted = new SpannableString(name);
            // The span runs from match to match plus the keyword length, 6 to 9 in that example,
            // and EXCLUSIVE_EXCLUSIVE keeps it from growing when text is inserted at either edge.
            highlighted.setSpan(new ForegroundColorSpan(0xFF7B4DFF), match, match + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.getRoomNameView().setText(highlighted);
        } else {
            viewHolder.getRoomNameView().setText(name);
        }
        TextView roomIdView = viewHolder.getRoomIdView();
        StringBuilder sb = new StringBuilder();
        sb.append("ID:");
        String id;
        RoomInfo roomInfo = (RoomInfo) itemRef.element;
        // Same fallback as for players: a displayId of 0 shows the internal id, and any other
        // value shows displayId.
        if (roomInfo != null && roomInfo.displayId == 0) {
            RoomInfo currentRoom = (RoomInfo) itemRef.element;
            id = String.valueOf((currentRoom != null ? Long.valueOf(currentRoom.id) : null));
        } else {
            id = String.valueOf(((RoomInfo) itemRef.element).displayId);
        }
        sb.append(id);
        roomIdView.setText(sb.toString());
        // Room covers go through the ImageLoader singleton with a square placeholder, not
        // GlideImageView.
        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageView roomCoverView = viewHolder.getRoomCoverView();
        // The cover URL is built from the room icon by PathData.getHeadImgUrl, the same helper
        // that builds the player avatars.
        imageLoader.load(roomCoverView, PathData.getHeadImgUrl(((RoomInfo) itemRef.element) != null ? ((RoomInfo) itemRef.element).icon : null, 1), com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder);
        // Replaced on every bind, so a recycled row enters the room it currently shows.
        viewHolder.itemView.setOnClickListener(new RoomClickListener(itemRef));
    }

    /**
     * Caches the name, ID and cover views of one room row, looked up once in the constructor.
     */
    public static final class RoomViewHolder extends ItemViewHolder {

        private TextView roomNameView;
        private TextView roomIdView;
        private RoundImageView roomCoverView;

        public final TextView getRoomNameView() {
            return roomNameView;
        }

        public final TextView getRoomIdView() {
            return roomIdView;
        }

        public final RoundImageView getRoomCoverView() {
            return roomCoverView;
        }

        /**
         * The lookups of tvRoomName, tvRoomId and ivRoomCover are each checked non-null, so a
         * layout missing one fails when the holder is created.
         */
        public RoomViewHolder(Context context, View view) {
            super(context, view);
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            View findViewById = view.findViewById(R.id.tvRoomName);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.tvRoomName)");
            roomNameView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.tvRoomId);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.tvRoomId)");
            roomIdView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.ivRoomCover);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.ivRoomCover)");
            roomCoverView = (RoundImageView) findViewById3;
        }
    }
}
