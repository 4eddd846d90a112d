/*
 * Renders a mixed broadcast list in a RecyclerView. View types 0 and 1 share the friend-post row
 * layout, and type 2 uses the gift-record layout. getItemViewType reads the type from each bean,
 * customViewHolder inflates the matching holder, and onBindViewHolder dispatches by holder class
 * to bindFriendItem or bindGiftItem. Every click listener consults one shared ClickThrottle before
 * acting. Avatar clicks post a room-entry request or open a user home page, and the delete button
 * asks the hall manager to remove the record.
 */
package com.vellara.app.hall.friend.broadcast;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.user.IUserService;
import com.lansabex.utils.TextUtil;
import com.dalsarel.DisplayUtil;
import com.vellara.app.avatar.HeadImageLoader;
import com.vellara.app.flutter.FlutterService;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.entry.RoomEntryModels.EnterOptions;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.serviceapi.hall.bean.BroadcastmakeFriendBean;
import com.vellara.serviceapi.hall.HallService;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.ClickThrottle;

import app.proto.ChairMessages;

public class FriendAdapter extends BaseRecyclerAdapter<BroadcastmakeFriendBean, RecyclerView.ViewHolder> {

    /**
     * Read once in the constructor, so a flag change during the adapter's life does not alter
     * delete-button visibility until a new adapter is built.
     */
    private boolean superAdmin;
    /**
     * Shared by all row listeners; each listener passes itself with a 1000 ms window, and a click
     * is ignored when isFastClick reports true.
     */
    private ClickThrottle clickFilter = new ClickThrottle();
    /**
     * Overwritten by every bindGiftItem call and read only within that same call, to choose the
     * gift icon.
     */
    private GiftsBean gift;
    private String channel;

    public FriendAdapter(String channel) {
        this.channel = channel;
        superAdmin = ServiceLocator.getService(IUserService.class).getUserSession().getFlagInfo().isSuperAdmin();
    }

    /**
     * The type comes straight from the bean, so beans are expected to carry 0, 1 or 2, the only
     * values customViewHolder builds a holder for.
     */
    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
            case 1:
                return new FriendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hall_friend_item, parent, false));
            case 2:
                return new GiftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hall_gift_item, parent, false));
            default:
                return null;
        }
    }

    /**
     * Dispatch is by holder class rather than view type, so types 0 and 1 both reach
     * bindFriendItem.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FriendViewHolder) {
            bindFriendItem((FriendViewHolder) holder, position);
        } else if (holder instanceof GiftViewHolder) {
            bindGiftItem((GiftViewHolder) holder, position);
        } else {
            bindFriendItem((FriendViewHolder) holder, position);
        }
    }

    /**
     * The position check skips binding when the position lies past the current list. When
     * getGift() is null nothing is set, so a recycled holder keeps its previous contents.
     */
    private void bindGiftItem(GiftViewHolder holder, int position) {
        if (position < mDataList.size()) {
            final ChairMessages.GiftData giftData = mDataList.get(position).getGift();
            if (giftData != null) {
                // Looks up the gift definition by id; only its icon is used below, and a failed
                // lookup leaves the gift field null.
                gift = ServiceLocator.getService(IGiftService.class).getGiftDataManager().getGiftItem(giftData.giftId);
                holder.sendName.setText(giftData.sendName);
                holder.getName.setText(giftData.getName);
                // A gift count of 3, for example, is shown as "X 3".
                holder.giftNumber.setText("X " + giftData.giftNumber);
                // An empty lock code shows the playing icon together with the look text, while a
                // non-empty code shows the lock icon and hides that text.
                if (TextUtils.isEmpty(giftData.lockCode)) {
                    holder.lockIcon.setImageResource(com.vellara.skin.R.drawable.hall_gift_icon_playing);
                    holder.lookText.setVisibility(View.VISIBLE);
                } else {
                    holder.lockIcon.setImageResource(com.vellara.skin.R.drawable.hpcollege_list_icon_lock);
                    holder.lookText.setVisibility(View.GONE);
                }
                // Only sex value 1 maps to the boy icon; 0 or any other value falls through to the
                // girl icon. The sender check below works the same way.
                if (giftData.getSex == 1) {
                    holder.getSexIcon.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
                } else {
                    holder.getSexIcon.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
                }
                if (giftData.sendSex == 1) {
                    holder.sendSexIcon.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
                } else {
                    holder.sendSexIcon.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
                }
                HeadImageLoader.loadHead(holder.itemView.getContext(), giftData.getAvatar, holder.getAvatar, false);
                HeadImageLoader.loadHead(holder.itemView.getContext(), giftData.sendAvatar, holder.sendAvatar, false);
                // Clearing the drawable when no gift definition was found stops a recycled row
                // from showing the previous gift's icon.
                if (gift != null) {
                    HeadImageLoader.loadHeadFallbackUrl(holder.itemView.getContext(), gift.getGiftIcon(), holder.giftIcon, false);
                } else {
                    holder.giftIcon.setImageDrawable(null);
                }
                // The receiver's avatar requests room entry for the receiver's user id, and the
                // sender's avatar below does the same with the sender's id; both pass false as the
                // second argument.
                holder.getAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickFilter.isFastClick(this, 1000)) {
                            return;
                        }
                        EventBus.post(new EnterOptions(giftData.getUserId, false));
                    }
                });
                holder.sendAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickFilter.isFastClick(this, 1000)) {
                            return;
                        }
                        EventBus.post(new EnterOptions(giftData.sendUserId, false));
                    }
                });
            }
        }
    }

    /**
     * Guards against a position past the list end or a null bean, in which case the row is left as
     * it was.
     */
    private void bindFriendItem(FriendViewHolder holder, int position) {
        if (position < mDataList.size()) {
            final BroadcastmakeFriendBean friend = mDataList.get(position);
            if (friend != null) {
                // Only the first item shows the top divider
                if (position == 0 && (mDataList.get(position).getViewType() == 0
                        || mDataList.get(position).getViewType() == 1)) {
                    holder.divider.setVisibility(View.VISIBLE);
                } else {
                    holder.divider.setVisibility(View.GONE);
                }
                if (friend.getSex() == 1) {
                    holder.friendSex.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
                } else {
                    holder.friendSex.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
                }
                holder.friendName.setText(friend.getName());
                holder.friendSendText.setText(friend.broadcast_content);
                // The label picks the bubble colour. Each of the four recognised label strings
                // maps to its own colour, while an empty or unrecognised label keeps the default
                // chat colour read just below.
                String labels = friend.getLabel();
                int color = holder.friendSendText.getContext().getResources().getColor(com.vellara.skin.R.color.make_friend_chat_color);
                if (!TextUtil.isEmpty(labels)) {
                    switch (labels) {
                        case "交友":
                            color = holder.friendSendText.getContext().getResources().getColor(com.vellara.skin.R.color.make_friend_chat_color1);
                            break;
                        case "点唱":
                            color = holder.friendSendText.getContext().getResources().getColor(com.vellara.skin.R.color.make_friend_chat_color2);
                            break;
                        case "陪玩":
                            color = holder.friendSendText.getContext().getResources().getColor(com.vellara.skin.R.color.make_friend_chat_color3);
                            break;
                        case "互动":
                            color = holder.friendSendText.getContext().getResources().getColor(com.vellara.skin.R.color.make_friend_chat_color4);
                            break;
                    }
                }
                // One colour both tints the arrow and fills the text bubble, so the two always
                // match for a given label.
                holder.arrowIcon.setColorFilter(color);
                holder.friendSendText.setBackground(createBackground(color));
                HeadImageLoader.loadHead(holder.itemView.getContext(), friend.getIcon(), holder.friendIcon, false);
                // Opens the poster's home page, passing the logged-in user's id first and the
                // poster's player id second.
                holder.friendIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickFilter.isFastClick(this, 1000)) {
                            return;
                        }
                        ServiceLocator.getService(FlutterService.class)
                                .toUserHomePage(
                                        ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId(),
                                        friend.getPlayer_id()
                                );
                    }
                });
                // Only super admins see the delete button, although its click listener is attached
                // for every row.
                if (superAdmin) {
                    holder.deleteButton.setVisibility(View.VISIBLE);
                } else {
                    holder.deleteButton.setVisibility(View.GONE);
                }
                holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickFilter.isFastClick(this, 1000)) {
                            return;
                        }
                        // The bean is mutated in place, setting kind to 0, before it is handed to
                        // the hall manager's delete call.
                        friend.setKind(0);
                        ServiceLocator.getService(HallService.class).getHallManager().delBroadcastFriendRecord(friend);
                    }
                });
            }
        }
    }

    /**
     * Builds a new drawable on each bind: a solid fill in the given colour with 10 dp corners,
     * converted to pixels by dip2px.
     */
    private GradientDrawable createBackground(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DisplayUtil.dip2px(10));
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Holds the friend-row subviews, looked up once when the row is inflated and then reused on
     * every rebind.
     */
    class FriendViewHolder extends RecyclerView.ViewHolder {
        private ImageView friendIcon;
        private ImageView friendSex;
        private TextView friendName;
        private TextView friendSendText;
        private GradientButton deleteButton;
        private ImageView arrowIcon;
        private ImageView jumpIcon;
        private View divider;

        public FriendViewHolder(View itemView) {
            super(itemView);
            friendIcon = itemView.findViewById(R.id.friend_icon);
            friendSex = itemView.findViewById(R.id.friend_sex);
            friendName = itemView.findViewById(R.id.friend_name);
            friendSendText = itemView.findViewById(R.id.friend_send_text);
            jumpIcon = itemView.findViewById(R.id.iv_jump);
            divider = itemView.findViewById(R.id.view);
            deleteButton = itemView.findViewById(R.id.friend_del);
            arrowIcon = itemView.findViewById(R.id.arrow_iv);
        }
    }

    /**
     * Holds the gift-row subviews, looked up once per inflated row, with sender and receiver each
     * having an avatar, a name and a sex icon.
     */
    class GiftViewHolder extends RecyclerView.ViewHolder {
        private ImageView sendAvatar;
        private ImageView getAvatar;
        private ImageView giftIcon;
        private TextView sendName;
        private TextView getName;
        private TextView giftNumber;
        private ImageView lockIcon;
        private TextView lookText;
        private ImageView getSexIcon;
        private ImageView sendSexIcon;

        public GiftViewHolder(View itemView) {
            super(itemView);
            sendAvatar = itemView.findViewById(R.id.iv_send_avatar);
            getAvatar = itemView.findViewById(R.id.iv_get_avatar);
            giftIcon = itemView.findViewById(R.id.iv_gift);
            sendName = itemView.findViewById(R.id.tv_send_name);
            getName = itemView.findViewById(R.id.tv_get_name);
            giftNumber = itemView.findViewById(R.id.tv_number);
            lockIcon = itemView.findViewById(R.id.iv_lock);
            lookText = itemView.findViewById(R.id.tv_look);
            getSexIcon = itemView.findViewById(R.id.iv_get_sex);
            sendSexIcon = itemView.findViewById(R.id.iv_send_sex);
        }
    }
}
