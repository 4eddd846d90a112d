/*
 * Binds gift records, held as HallUserBean rows in the inherited mDataList, into the
 * hall_gift_item row: the sender's and receiver's names, avatars and sex icons, an "X n" count,
 * and a gift icon looked up through IGiftService from the row's level. RecyclerView's two
 * callbacks hand off to createGiftViewHolder and bindGiftItem. Taps on the status icon or the look
 * text ask HallService's make-friend manager for a player's room, passing the string given to the
 * constructor. Taps on either avatar post a RoomEntryModels.EnterOptions event. One ClickFilter is
 * shared by all these handlers.
 */
package com.vellara.app.hall.friend.gift;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.vellara.app.avatar.HeadImageLoader;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.entry.RoomEntryModels;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.serviceapi.hall.HallService;
import com.vellara.serviceapi.hall.bean.HallUserBean;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.util.ClickFilter;

public class GiftAdapter2 extends BaseRecyclerAdapter {

	/**
	 * Written on every bind and read only inside that same bind, so it holds the lookup for
	 * whichever row was bound last.
	 */
	private GiftsBean currentGift;

	/**
	 * Passed as the last argument of reqPlayerRoomId. When it is null, the status-icon and
	 * look-text taps do nothing.
	 */
	private String userId;
	private ClickFilter clickFilter = new ClickFilter();

	@Override
	public RecyclerView.ViewHolder customViewHolder(ViewGroup viewGroup, int i) {
		return createGiftViewHolder(viewGroup, i);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder x, int i) {
		bindGiftItem((GiftViewHolder) x, i);
	}

	public GiftAdapter2(String userId) {
		this.userId = userId;
	}

	public GiftViewHolder createGiftViewHolder(ViewGroup parent, int i) {
		View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hall_gift_item, parent, false);

		return new GiftViewHolder(rootView);
	}

	public void bindGiftItem(GiftViewHolder holder, int i) {

		// This guard lets a bind for a position past the end of the list return without touching
		// the holder.
		if (i >= mDataList.size()) {
			return;
		}
		final HallUserBean user = (HallUserBean) mDataList.get(i);
		if (user == null) {
			return;
		}

		// The gift lookup is keyed by the bean's level. A miss leaves this null, and the gift icon
		// is then cleared further down.
		currentGift = ServiceCenter.get(IGiftService.class).getGiftDataManager().getGiftItem(user.getLevel());
		holder.sendName.setText(user.getNickname());
		holder.getName.setText(user.getRoomName());
		holder.giftNumber.setText("X " + user.getRankNo());

		// With an empty description, the row shows the playing icon and the tappable look text.
		// With any description, it shows the lock icon and hides the text.
		if (TextUtils.isEmpty(user.getDescription())) {
			holder.lockIcon.setImageResource(com.vellara.skin.R.drawable.hall_gift_icon_playing);
			holder.lookText.setVisibility(View.VISIBLE);
		} else {
			holder.lockIcon.setImageResource(com.vellara.skin.R.drawable.hpcollege_list_icon_lock);
			holder.lookText.setVisibility(View.GONE);
		}

		HeadImageLoader.loadHead(holder.itemView.getContext(), user.getCover(), holder.getAvatar, false);
		HeadImageLoader.loadHead(holder.itemView.getContext(), user.getAvatarUrl(), holder.sendAvatar, false);

		// Both branches set the image, so a recycled holder never keeps the icon from the row it
		// showed before.
		if(currentGift != null) {
			HeadImageLoader.loadHeadFallbackUrl(holder.itemView.getContext(), currentGift.getGiftIcon(), holder.giftIcon,false);
		} else {
			holder.giftIcon.setImageDrawable(null);
		}
		// Only the value 1 picks the boy icon. Every other value, including 0, shows the girl
		// icon. The sender's icon below follows the same rule on getCount.
		if (user.getStatus() == 1) {
			holder.getSex.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
		} else {
			holder.getSex.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
		}

		if (user.getCount() == 1) {
			holder.sendSex.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
		} else {
			holder.sendSex.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
		}
		// Listeners are replaced on each bind, so every closure captures this row's user and not
		// one from an earlier binding of the holder.
		holder.lookText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The throttle key is this listener object, with a 1000 window. A throttled tap is
				// dropped without a request.
				if (clickFilter.isThrottled(this, 1000)) {
					return;
				}

				if(userId == null) {
					return;
				}
				ServiceCenter.get(HallService.class).getMakeFriendManager().reqPlayerRoomId(user.getUserId(), user.getLastTime(), user.getScore(), userId);
			}
		});
		holder.lockIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (clickFilter.isThrottled(this, 1000)) {
					return;
				}

				if(userId == null) {
					return;
				}
				ServiceCenter.get(HallService.class).getMakeFriendManager().reqPlayerRoomId(user.getUserId(), user.getLastTime(), user.getScore(), userId);
			}
		});
		holder.sendAvatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (clickFilter.isThrottled(this, 1000)) {
					return;
				}
				// The sender avatar enters by the bean's user id. The receiver avatar below passes
				// getLastTime instead.
				EventBus.post(new RoomEntryModels.EnterOptions(user.getUserId(), false));
			}
		});

		holder.getAvatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (clickFilter.isThrottled(this, 1000)) {
					return;
				}
				EventBus.post(new RoomEntryModels.EnterOptions(user.getLastTime(), false));
			}
		});

	}

	/**
	 * Caches the ten child views of hall_gift_item once per holder, so binding doesn't repeat
	 * findViewById.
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
		private ImageView sendSex;
		private ImageView getSex;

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
			sendSex = itemView.findViewById(R.id.iv_send_sex);
			getSex = itemView.findViewById(R.id.iv_get_sex);
		}
	}
}
