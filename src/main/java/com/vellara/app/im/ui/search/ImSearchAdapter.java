/*
 * Feeds a RecyclerView with a mixed list of search results made of section titles, dividers and
 * UserProto.FansInfo people. getItemViewType maps each item's class to a view type,
 * onCreateViewHolder inflates the matching row, and onBindViewHolder fills the row and routes its
 * clicks. Titles go to the title listener, the add button to the follow listener, the avatar to a
 * user-card event, and the room button to enterRoom. The context saved while creating holders is
 * reused later for image loading and toasts, so it is set only once at least one holder exists.
 */
package com.vellara.app.im.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.vellara.app.im.R;
import com.vellara.app.im.R2;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.room.service.RoomService;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import proto.user.UserProto;

public final class ImSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion();
    private Context context;
    private OnFollowListener followListener;
    /**
     * Holds TitleItem, DividerItem and FansInfo objects side by side; the class of each entry
     * decides its row layout.
     */
    private List<Object> items = new ArrayList();
    private OnTitleClickListener titleListener;

    public interface OnFollowListener {
        void onFollow(int i, long j);
    }

    public interface OnTitleClickListener {
        void onTitleClick(int i);
    }

    /**
     * Lets the anonymous title-click listener read the private titleListener field.
     */
    public static final OnTitleClickListener access$getTitleListener$p(ImSearchAdapter imSearchAdapter) {
        return imSearchAdapter.titleListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder dividerViewHolder;
        // Saved for later binds and for the toast in enterRoom.
        this.context = viewGroup.getContext();
        if (i == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_title_item_layout, viewGroup, false);
            dividerViewHolder = new TitleViewHolder(inflate);
        } else if (i != 1) {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_divider_item_layout, viewGroup, false);
            dividerViewHolder = new DividerViewHolder(inflate2);
        } else {
            View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_people_item_layout, viewGroup, false);
            dividerViewHolder = new FriendItemViewHolder(inflate3);
        }
        return dividerViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            final Object item = this.items.get(position);
            if (item instanceof TitleItem) {
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.getTitle().setText(((TitleItem) item).getTitle());
                if (((TitleItem) item).isShowMore()) {
                    titleViewHolder.getMore().setVisibility(View.VISIBLE);
                } else {
                    titleViewHolder.getMore().setVisibility(View.GONE);
                }
                // The listener is fetched at click time, so one set after binding is still used;
                // with none set, the click does nothing.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ImSearchAdapter.OnTitleClickListener listener = ImSearchAdapter.access$getTitleListener$p(ImSearchAdapter.this);
                        if (listener != null) {
                            listener.onTitleClick(((TitleItem) item).getType());
                        }
                    }
                });
            }
        } else if (holder instanceof FriendItemViewHolder) {
            final Object item = this.items.get(position);
            if (item instanceof UserProto.FansInfo) {
                Context context = this.context;
                UserProto.FansInfo fansInfo = (UserProto.FansInfo) item;
                String avatar = fansInfo.avatar;
                FriendItemViewHolder friendItemViewHolder = (FriendItemViewHolder) holder;
                ImageLoader.loadImage(context, avatar, friendItemViewHolder.getHeadIv(), true);
                friendItemViewHolder.getHeadIv().setOnClickListener(new ImSearchAdapter$ContactClickListener(item));
                // Restores the label read from the layout, because a recycled holder may still
                // show the followed label from an earlier row.
                friendItemViewHolder.getAddIv().setText(friendItemViewHolder.addText);
                // The label changes on click whether or not a follow listener is set. The position
                // reported is the one this row had when it was bound.
                friendItemViewHolder.getAddIv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ImSearchAdapter.OnFollowListener listener = ImSearchAdapter.access$getFollowListener$p(ImSearchAdapter.this);
                        if (listener != null) {
                            listener.onFollow(position, ((UserProto.FansInfo) item).uid);
                        }
                        ((ImSearchAdapter.FriendItemViewHolder) holder).getAddIv().setText("已关注");
                    }
                });
                friendItemViewHolder.getNameTv().setText(fansInfo.nickname);
                friendItemViewHolder.getDescTv().setText(fansInfo.description);
                // A person with a positive room id gets a visible enter button; 0 or a negative id
                // hides it.
                if (fansInfo.roomId > ((long) 0)) {
                    friendItemViewHolder.getEnterRoomIv().setVisibility(View.VISIBLE);
                    friendItemViewHolder.getEnterRoomIv().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            ImSearchAdapter.access$enterRoom(ImSearchAdapter.this, ((UserProto.FansInfo) item).roomId);
                        }
                    });
                    // Returning here keeps the GONE call below from hiding the button that was
                    // just shown.
                    return;
                }
                friendItemViewHolder.getEnterRoomIv().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the given list itself, not a copy, so later edits by the caller show up only after
     * another notify; this call rebinds every row.
     */
    public final void setItems(List<Object> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Row for one person. ButterKnife fills the fields in the constructor, and addText keeps the
     * add button's initial label so each bind can reset it.
     */
    public static final class FriendItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.people_add_iv)
        public TextView addIv;

        @BindView(R2.id.people_desc_tv)
        public TextView descTv;

        @BindView(R2.id.people_enter_room_iv)
        public TextView enterRoomIv;

        @BindView(R2.id.people_head_iv)
        public ImageView headIv;

        @BindView(R2.id.people_name_tv)
        public TextView nameTv;

        private final CharSequence addText;

        public FriendItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must come after bind, since addIv is null until then.
            this.addText = this.addIv.getText();
        }

        public final ImageView getHeadIv() {
            return this.headIv;
        }

        public final TextView getAddIv() {
            return this.addIv;
        }

        public final TextView getNameTv() {
            return this.nameTv;
        }

        public final TextView getDescTv() {
            return this.descTv;
        }

        public final TextView getEnterRoomIv() {
            return this.enterRoomIv;
        }
    }

    /**
     * Divider rows carry no data and need no binding.
     */
    public static final class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(View view) {
            super(view);
        }
    }

    public static final class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.im_search_more_tv)
        public TextView more;

        @BindView(R2.id.im_search_title)
        public TextView title;

        public TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public final TextView getTitle() {
            return this.title;
        }

        public final TextView getMore() {
            return this.more;
        }
    }

    /**
     * For example, [TitleItem, FansInfo, DividerItem] gives 0, 1 and 2. Any item that is neither a
     * TitleItem nor a DividerItem is treated as a person row.
     */
    @Override
    public int getItemViewType(int i) {
        if (this.items.get(i) instanceof TitleItem) {
            return 0;
        }
        return this.items.get(i) instanceof DividerItem ? 2 : 1;
    }

    /**
     * Compares the target id with the room of the current session. The same id only shows a toast,
     * while a different one asks RoomService to enter that room. The toast uses the context saved
     * in onCreateViewHolder.
     */
    private final void enterRoom(long j) {
        Object roomService = SC.get(IRoomService.class);
        RoomBaseInfo roomBaseInfo = ((IRoomService) roomService).getRoomSession().getRoomBaseInfo();
        // Already in this room: only tell the user instead of entering again
        if (roomBaseInfo.getRoomId() == j) {
            Context context = this.context;
            ToastUtils.show(context.getString(com.vellara.skin.R.string.at_same_room));
        } else {
            SC.get(RoomService.class).enterRoom(j, null);
        }
    }

    public final void setFollowListener(OnFollowListener onFollowListener) {
        this.followListener = onFollowListener;
    }

    public final void setTitleListener(OnTitleClickListener onTitleClickListener) {
        this.titleListener = onTitleClickListener;
    }

    /**
     * Lets the anonymous room-button listener reach the private enterRoom.
     */
    public static final void access$enterRoom(ImSearchAdapter imSearchAdapter, long j) {
        imSearchAdapter.enterRoom(j);
    }

    public static final OnFollowListener access$getFollowListener$p(ImSearchAdapter imSearchAdapter) {
        return imSearchAdapter.followListener;
    }
}
