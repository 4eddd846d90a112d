/*
 * Displays a list of users in a RecyclerView, one row per FriendItem. Each row shows an avatar,
 * name and alias, a status line, an online or last-seen label, charm and wealth badges, and a
 * relation label chosen by the adapter's relation type. The owner pushes a new list through
 * setItems, which copies it into the adapter's own list and redraws everything. Row taps and long
 * presses go back out through ItemActionListener with the row position. A select mode keeps a set
 * of checked user ids and redraws the list on each toggle. release clears and nulls both the list
 * and the set, so it must be the last call.
 */
package com.vellara.app.im.ui.friend;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.im.bean.FriendItem;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.im.R;
import com.vellara.app.utils.LevelBadgeUtil;
import com.dalvenix.core.util.DateUtils;
import com.dalvenix.core.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Set only in the constructor; onBindViewHolder uses it to pick the relation label text for
     * the values 1, 2 and 3.
     */
    private int relationType;
    /**
     * View type ids: getItemViewType returns TYPE_ITEM for every position inside the list and
     * TYPE_SORT for any other.
     */
    private static int TYPE_SORT = 1;
    private static int TYPE_ITEM = 2;
    /**
     * The adapter's own copy of the rows; setItems replaces its contents instead of keeping the
     * caller's list.
     */
    private List<FriendItem> items = new ArrayList<>();

    private ItemActionListener listener;

    /**
     * User ids checked in select mode. They are keyed by id, so a checked user stays checked after
     * the list is replaced, as long as that user is still in it.
     */
    private Set<Long> selectedIds = new HashSet<Long>();
    private boolean selectMode = false;
    FriendAdapter(int relationType) {
        this.relationType = relationType;
    }

    /**
     * Returns null for any position outside the list, such as -1 from a holder no longer attached,
     * so callers must check the result before use.
     */
    FriendItem getItem(int position) {
        if (getItemViewType(position) != TYPE_ITEM) {
            return null;
        }
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }

        return null;
    }

    /**
     * Hands out the live backing list, so changes made through it skip any notify call.
     */
    List<FriendItem> getItems() {
        return items;
    }

    /**
     * A null argument leaves the adapter empty. The full redraw also refreshes the select-mode
     * check marks.
     */
    void setItems(List<FriendItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Item rows get the adapter itself as their click and long-click listener. onBindViewHolder
     * later replaces the click listener with a per-row one, so only long presses from these rows
     * reach onLongClick.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SORT) {
            View v = inflater.inflate(R.layout.im_message_item_sort, parent, false);
            return new ViewHolderSort(v);
        } else if (viewType == TYPE_ITEM) {
            View v = inflater.inflate(R.layout.im_people_item_layout, parent, false);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
            return new ViewHolderItem(v);

        } else {
            // Any view type other than the two above gets the in-room layout with an empty holder.
            View v = inflater.inflate(R.layout.im_message_item_inroom, parent, false);
            return new InRoomViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_ITEM) {
            ViewHolderItem viewHolder = (ViewHolderItem) holder;
            // 记录位置, 供点击和长按回调读取
            viewHolder.rootView.setTag(position);
            // Positions that reach here are inside the list, so this get cannot go out of range.
            FriendItem item = items.get(position);
            // 显示选中信息选中占位
            if (selectMode) {
                viewHolder.checkImage.setVisibility(View.VISIBLE);
                // The check mark comes from selectedIds by user id, not by position.
                viewHolder.checkImage.setSelected(selectedIds.contains(item.getId()));
            } else {
                viewHolder.checkImage.setVisibility(View.GONE);
            }

            String nameLine = "";
            if (StringUtils.isNotEmpty(item.getAlias())) {
                nameLine = "(" + item.getAlias() + ")";
            }
            // The alias goes in parentheses after the name: name Ann with alias Bo gives Ann(Bo).
            // An empty alias adds nothing.
            String name = item.getName().concat(nameLine);
            viewHolder.tvName.setText(name);
            viewHolder.tvDesc.setText(item.getContent());
            // Replaces the adapter-wide click listener set in onCreateViewHolder. In select mode a
            // tap toggles the user's id in selectedIds and redraws all rows. Otherwise it reports
            // the holder's current adapter position, which can be -1 once the row is gone.
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 选中模式下切换选中状态
                    if (selectMode) {
                        long id = item.getId();
                        if (selectedIds.contains(id)) {
                            selectedIds.remove(id);
                        } else {
                            selectedIds.add(id);
                        }
                        notifyDataSetChanged();
                    } else {
                        // 非选中模式
                        if (listener != null) {
                            listener.onItemClick(holder.getAdapterPosition());
                        }
                    }
                }
            });
            ImageLoader.load(viewHolder.ivAvatar.getContext(), item.getIcon(), viewHolder.ivAvatar, true);

            // The head frame shows only for a non-empty frame name, which is first resolved to a
            // CDN path. Otherwise the frame is hidden, so a recycled row drops the previous user's
            // frame.
            if (item.getHeadFrame() != null && !item.getHeadFrame().isEmpty() ) {
                viewHolder.ivHeadFrame.setVisibility(View.VISIBLE);
                com.vellara.app.glide.ImageLoader.load(viewHolder.ivHeadFrame.getContext(), PathData.getCdnImagePath(item.getHeadFrame()), viewHolder.ivHeadFrame);
            } else {
                viewHolder.ivHeadFrame.setVisibility(View.GONE);
            }

            // The badge view is tagged with this item and its background is cleared before the
            // async load. The callback applies the drawable only when the tag still matches, so a
            // holder recycled for another user meanwhile is left alone, and the earlier bind's
            // badge is not shown while loading.
            viewHolder.ivCharm.setTag(item);
            viewHolder.ivCharm.setBackground(null);
            // Level 0 hides the badge. Any other level, negative included, loads an icon sized
            // 16f.
            if (item.getCharmLevel() != 0 ) {
                viewHolder.ivCharm.setVisibility(View.VISIBLE);
                LevelBadgeUtil.loadCharmLevelIcon(viewHolder.ivCharm.getContext(), item.getCharmLevel(), 16f, new LevelBadgeUtil.Companion.OnLevelIconLoadListener() {
                    @Override
                    public void onLoaded(Drawable drawable) {
                        if (viewHolder.ivCharm.getTag() == item) {
                            viewHolder.ivCharm.setBackground(drawable);
                        }
                    }
                });
            } else {
                viewHolder.ivCharm.setVisibility(View.GONE);
            }

            // The same tag-and-compare guard as the charm badge, here for the wealth level.
            viewHolder.ivWealth.setTag(item);
            viewHolder.ivWealth.setBackground(null);
            if (item.getWealthLevel() != 0 ) {
                viewHolder.ivWealth.setVisibility(View.VISIBLE);
                LevelBadgeUtil.loadWealthLevelIcon(viewHolder.ivWealth.getContext(), item.getWealthLevel(), 16f, new LevelBadgeUtil.Companion.OnLevelIconLoadListener() {
                    @Override
                    public void onLoaded(Drawable drawable) {
                        if (viewHolder.ivWealth.getTag() == item) {
                            viewHolder.ivWealth.setBackground(drawable);
                        }
                    }
                });
            } else {
                viewHolder.ivWealth.setVisibility(View.GONE);
            }

            // Online users show the localized online string in brackets, in green. Everyone else
            // shows DateUtils' text for the last online time in brackets, in grey.
            if (item.isOnline()){
                String onlineStatus = "[" + viewHolder.tvOnlineStatus.getResources().getString(com.vellara.skin.R.string.common_player_online) + "]";
                viewHolder.tvOnlineStatus.setText(onlineStatus);
                viewHolder.tvOnlineStatus.setTextColor(ColorUtil.parseColor("#1BD56C"));
            } else {
                String onlineStatus = "[" + DateUtils.onlineStatus(item.getLastOnlineTs()) + "]";
                viewHolder.tvOnlineStatus.setText(onlineStatus);
                viewHolder.tvOnlineStatus.setTextColor(ColorUtil.parseColor("#A4A6A9"));
            }

            //区分是谁的好友(关注) 用友好关系值

            if (relationType == 1){
                // Relation type 1 always shows relation_1. Type 2 shows relation_1 when the user's
                // friendType is 2 and relation_2 otherwise. Type 3 shows relation_3. Any other
                // value leaves the text the recycled row already had.
                viewHolder.tvRelation.setText(com.vellara.skin.R.string.im_relation_1);
            } else if (relationType == 2){
                if (item.getFriendType() == 2) {
                    //粉丝是朋友
                    viewHolder.tvRelation.setText(com.vellara.skin.R.string.im_relation_1);
                } else {
                    //粉丝没有关注
                    viewHolder.tvRelation.setText(com.vellara.skin.R.string.im_relation_2);
                }
            } else if (relationType == 3){
                //关注列表
                viewHolder.tvRelation.setText(com.vellara.skin.R.string.im_relation_3);
            }

        } else if (type == TYPE_SORT) {
            String sort = items.get(position).toString();
            ViewHolderSort viewHolder = (ViewHolderSort) holder;
            viewHolder.preLetter.setText(sort);
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.itemView.setOnLongClickListener(null);
        }
    }

    /**
     * The type depends only on whether the position falls inside the list: 0 to size-1 give
     * TYPE_ITEM, and anything else gives TYPE_SORT.
     */
    @Override
    public int getItemViewType(int position) {
        // 列表范围内为人员条目, 其余为分组标题
        if (position >= 0 && position < items.size()) {
            return TYPE_ITEM;
        } else {
            return TYPE_SORT;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Reads the position stored as the row's tag at bind time; the tag must be an Integer or the
     * cast fails.
     */
    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    /**
     * Returns true even when no listener is set, so the long press is always consumed.
     */
    @Override
    public boolean onLongClick(View view) {
        if (listener != null) {
            listener.onItemLongClick(view, (int) view.getTag());
        }
        return true;
    }

    public void setItemActionListener(ItemActionListener l) {
        this.listener = l;
    }

    /**
     * After this, items and selectedIds are null, so the adapter must already be detached from its
     * RecyclerView and must not be used again.
     */
    void release() {
        if (listener != null) {
            listener = null;
        }

        if (this.items != null) {
            this.items.clear();
            this.items = null;
        }

        if (this.selectedIds != null) {
            this.selectedIds.clear();
            this.selectedIds = null;
        }
    }

    /**
     * Implemented by the owning screen; both calls get the adapter position of the touched row.
     */
    public interface ItemActionListener {
        void onItemClick(int position);
        void onItemLongClick(View view, int position);
    }

    /**
     * Four views are bound by ButterKnife from their annotations; the other five are looked up by
     * hand in the constructor.
     */
    static class ViewHolderItem extends RecyclerView.ViewHolder {
        @BindView(R.id.people_check_box)
        ImageView checkImage;
        @BindView(R.id.people_head_iv)
        ImageView ivAvatar;
        @BindView(R.id.people_name_tv)
        TextView tvName;
        @BindView(R.id.people_desc_tv)
        TextView tvDesc;
        View rootView;
        TextView tvOnlineStatus;
        TextView tvRelation;
        ImageView ivCharm;
        ImageView ivWealth;
        ImageView ivHeadFrame;

        /**
         * The bind must run first so the annotated fields are set. rootView is the item view
         * itself and carries the position tag.
         */
        ViewHolderItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            tvOnlineStatus = (TextView) itemView.findViewById(R.id.tv_online_status);
            tvRelation = (TextView) itemView.findViewById(R.id.tv_relation);
            ivCharm = (ImageView) itemView.findViewById(R.id.iv_charm);
            ivWealth = (ImageView) itemView.findViewById(R.id.iv_wealth);
            ivHeadFrame = (ImageView) itemView.findViewById(R.id.head_frame);
        }
    }

    static class ViewHolderSort extends RecyclerView.ViewHolder {
        @BindView(R.id.pre_letter)
        TextView preLetter;

        ViewHolderSort(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds no views; used for any view type other than the title and person rows.
     */
    static class InRoomViewHolder extends RecyclerView.ViewHolder {

        InRoomViewHolder(View itemView) {
            super(itemView);
        }
    }
}
