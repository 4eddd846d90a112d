/*
 * Shows a single gift record in a one-row RecyclerView list: the sender and receiver names, sex
 * icons and avatars, the gift count, the gift icon and a link to the full record page. Callers
 * hand in the record with setGiftRecord, which redraws the row, and the player name with
 * setPlayerName. Tapping the link opens the record activity with the player name and mPlayerId.
 * Tapping an avatar posts a user card event for the sender or the receiver, and both avatar taps
 * are throttled through one shared ClickFilter.
 */
package com.vellara.app.user.ui.mewo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.user.R;
import com.vellara.app.room.event.RoomEvents;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.ClickFilter;

import app.proto.ChairMessages;

public class UserLatestGiftRecordAdapter extends BaseGiftAdapter<String> {
    private ChairMessages.GiftRecord mGiftRecord;
    private String mPlayerName;
    /**
     * Shared by both avatar listeners; each listener passes itself and 1000 when it asks whether a
     * tap came too fast.
     */
    private ClickFilter mClickLimiter = new ClickFilter();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_latest_gift_record, viewGroup, false);
        return new GiftRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        // getItemCount is always 1, so the row is bound even before a record arrives; it then
        // keeps whatever the views already show.
        if (this.mGiftRecord == null) {
            return;
        }
        final GiftRecordHolder holder = (GiftRecordHolder) viewHolder;
        // The name is read when the link is tapped, not at bind time, so a later setPlayerName
        // still takes effect without a rebind.
        holder.mTvRecordMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/hall/MyRecordActivity")
                        .withString("playerName", mPlayerName)
                        .withLong("playerid", mPlayerId).navigation(BaseApp.gStack.topActivity());
            }
        });

        holder.mTvSendName.setText(mGiftRecord.senderName);
        holder.mTvGetName.setText(mGiftRecord.receiverName);
        // A sex value of 1 gets the boy icon; every other value, including 0, gets the girl icon.
        holder.mIvSendSex.setImageResource(mGiftRecord.senderSex == 1 ? com.vellara.skin.R.drawable.skin_ic_dark_boy : com.vellara.skin.R.drawable.skin_ic_dark_girl);
        holder.mIvGetSex.setImageResource(mGiftRecord.receiverSex == 1 ? com.vellara.skin.R.drawable.skin_ic_dark_boy : com.vellara.skin.R.drawable.skin_ic_dark_girl);
        // The placeholder is passed for display in the avatar view while the head image URL is
        // being loaded.
        ImageLoaderFactory.getInstance().loadImage(holder.mIvSendAvatar, PathData.getHeadImgUrl(mGiftRecord.senderIcon, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
        ImageLoaderFactory.getInstance().loadImage(holder.mIvGetAvatar, PathData.getHeadImgUrl(mGiftRecord.receiverIcon, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
        // The gift count fills the argument of the localized format string.
        holder.mTvNumber.setText(holder.mTvNumber.getContext().getString(com.vellara.skin.R.string.user_zone_gift_send, mGiftRecord.giftNum));
        // The gift is looked up by id in the gift service's data; when no gift matches, the gift
        // image is not loaded and keeps its previous content.
        GiftsBean giftItem =
                ServiceLocator2.getService(IGiftService.class).
                        getGiftDataManager().getGiftItem(mGiftRecord.giftId);
        //礼物图
        if (giftItem != null) {
            ImageLoader.INSTANCE.loadImage(holder.mIvGift.getContext(), giftItem.getGiftIcon(),
                    holder.mIvGift, false);
        }
        holder.mIvSendAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that the filter reports as too fast is dropped, so repeated taps do not
                // post repeated card events.
                if (mClickLimiter.isFastClick(this, 1000)) {
                    return;
                }
                CoreEventBus.post(new RoomEvents.UserCardEvent(mGiftRecord.senderId,
                        false));
            }
        });
        holder.mIvGetAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickLimiter.isFastClick(this, 1000)) {
                    return;
                }
                CoreEventBus.post(new RoomEvents.UserCardEvent(mGiftRecord.receiverId,
                        false));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Fixed at one row whether or not a record is set.
        return 1;
    }

    public void setPlayerName(String playerName) {
        mPlayerName = playerName;
    }

    /**
     * notifyDataSetChanged makes the single row bind again with the new record.
     */
    public void setGiftRecord(ChairMessages.GiftRecord giftRecord) {
        this.mGiftRecord = giftRecord;
        notifyDataSetChanged();
    }

    /**
     * The fields are filled by the holder's view binding, using the ids on the annotations.
     */
    class GiftRecordHolder extends BaseViewHolder {
        @BindView(R.id.iv_send_avatar)
        ImageView mIvSendAvatar;
        @BindView(R.id.tv_send_name)
        TextView mTvSendName;
        @BindView(R.id.iv_send_sex)
        ImageView mIvSendSex;
        @BindView(R.id.tv_send)
        TextView mTvSend;
        @BindView(R.id.iv_get_avatar)
        ImageView mIvGetAvatar;
        @BindView(R.id.iv_get_sex)
        ImageView mIvGetSex;
        @BindView(R.id.tv_get_name)
        TextView mTvGetName;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.iv_gift)
        ImageView mIvGift;
        @BindView(R.id.tv_record_more)
        TextView mTvRecordMore;

        GiftRecordHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Hands the base adapter null and three zeros; this adapter's own data comes only through
     * setGiftRecord.
     */
    protected UserLatestGiftRecordAdapter() {
        super(null, 0, 0, 0);
    }
}
