/*
 * Fills each gift-record row from a HallUserBean with the quantity, gold, formatted time, gift
 * icon (looked up by gift id) and the other party's avatar, name and sex. Which party is shown
 * depends on whether the sender's id equals masterId. masterId is the id passed in or, when that
 * is 0, the signed-in user's id fetched on first bind. Tapping the avatar posts an EnterOptions
 * event carrying that other party's id, and one shared ClickThrottle thins out repeat taps.
 */
package com.vellara.app.hall.friend.myRecord;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.avatar.HeadImageLoader;
import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.app.room.entry.RoomEntryModels;
import com.vellara.serviceapi.hall.bean.HallUserBean;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.ClickThrottle;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GiftRecordAdapter extends BaseRecyclerAdapter {


    private ClickThrottle clickGuard = new ClickThrottle();
    /**
     * Every bind overwrites it with the gift matching that row's gift id, and only the current
     * bind reads it.
     */
    private GiftsBean currentGift;
    /**
     * Zero means not yet known; bindItem then replaces it with the session user's id, and that
     * value is kept for later binds.
     */
    private long masterId;

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindItem((GiftRecordHolder) holder, position);
    }

    public GiftRecordAdapter(long playerId) {
        this.masterId = playerId;
    }

    public GiftRecordHolder inflateHolder(ViewGroup viewGroup, int viewType) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hall_item_gift_record, viewGroup, false);
        return new GiftRecordHolder(root);
    }

    public void bindItem(GiftRecordHolder giftRecordHolder, int position) {
        // Rows are read from mDataList and cast to HallUserBean, so a position past its end or a
        // null entry leaves the holder untouched.
        if (position >= mDataList.size()) {
            return;
        }
        HallUserBean info = (HallUserBean) mDataList.get(position);
        if (info == null) {
            return;
        }

        //显示顶部分割线
        if (position == 0) {
            // Holders are recycled, so both branches must set the divider; without the GONE case a
            // holder reused from row 0 would keep its divider.
            giftRecordHolder.divider.setVisibility(View.VISIBLE);
        } else {
            giftRecordHolder.divider.setVisibility(View.GONE);
        }

        currentGift = ServiceLocator.getService(IGiftService.class).getGiftDataManager().getGiftItem(info.getGiftId());
        giftRecordHolder.numberText.setText("X" + info.getGiftNum());
        giftRecordHolder.goldText.setText("" + info.getGold());

        // 时间戳格式化成日期
        String formattedDate = formatDate(String.valueOf(info.getCreateTime()), "yyyy.MM.dd HH:mm:ss");
        // createTime goes through String.valueOf and is treated as seconds; formatDate appends
        // three zeros, so 12 becomes 12000 ms before formatting.
        giftRecordHolder.dateText.setText(formattedDate);
        //礼物icon
        if (currentGift != null) {
            HeadImageLoader.loadHeadFallbackUrl(giftRecordHolder.giftImage.getContext(), currentGift.getGiftIcon(), giftRecordHolder.giftImage, false);
        } else {
            // Clears the image when the gift id is unknown, so a recycled holder does not keep the
            // previous row's icon.
            giftRecordHolder.giftImage.setImageDrawable(null);
        }
        if (masterId == 0) {
            masterId = ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId();
        }
        long roomId;
        int sex;
        // When the signed-in user sent the gift, the row shows the recipient with the gift_send
        // label, otherwise the sender with gift_recv; in both cases roomId takes the shown party's
        // id.
        if (info.getSendId() == masterId) {
            HeadImageLoader.loadHead(giftRecordHolder.sendAvatar.getContext(), info.getRecvIcon(), giftRecordHolder.sendAvatar, false);
            giftRecordHolder.sendText.setText(giftRecordHolder.itemView.getContext().getResources().getString(com.vellara.skin.R.string.gift_send));
            roomId = info.getRecvId();
            giftRecordHolder.nameText.setText(info.getRecvName());
            sex = info.getRecvSex();
        } else {
            HeadImageLoader.loadHead(giftRecordHolder.sendAvatar.getContext(), info.getSendIcon(), giftRecordHolder.sendAvatar, false);
            giftRecordHolder.sendText.setText(giftRecordHolder.itemView.getContext().getResources().getString(com.vellara.skin.R.string.gift_recv));
            giftRecordHolder.nameText.setText(info.getSendName());
            roomId = info.getSendId();
            sex = info.getSendSex();
        }
        // Only 1 selects the boy icon; every other value shows the girl icon.
        if (sex == 1) {
            giftRecordHolder.sexImage.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
        } else {
            giftRecordHolder.sexImage.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
        }
        // Copied into an effectively final local because the anonymous listener below captures it.
        long finalRoomId = roomId;
        giftRecordHolder.sendAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a tap that ClickThrottle judges to fall within 1000 ms of an earlier one
                // for this key; every row's listener shares clickGuard.
                if (clickGuard.isThrottled(this, 1000)) {
                    return;
                }
                EventBus.post(new RoomEntryModels.EnterOptions(finalRoomId, false));
            }
        });

    }

    //时间戳转日期
    public static String formatDate(String timestamp, String format) {
        // Blank input and the text "null", which String.valueOf gives for a null reference, return
        // an empty string instead of reaching Long.valueOf, which would throw on them.
        if (timestamp == null || timestamp.isEmpty() || timestamp.equals("null")) {
            return "";
        }
        //时间戳默认到秒级别，所以这里加三个零
        String milliseconds = timestamp + "000";
        // 如果没有传入格式，默认使用 "yyyy.MM.dd HH:mm:ss" 格式
        if (format == null || format.isEmpty()) {
            format = "yyyy.MM.dd HH:mm:ss";
        }
        // SimpleDateFormat uses the default locale and time zone, so the same timestamp can print
        // differently on different devices.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(Long.valueOf(milliseconds));
        return sdf.format(date);
    }

    /**
     * Holds the row's views, looked up once per inflated row so binding does not repeat
     * findViewById.
     */
    class GiftRecordHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView numberText;
        TextView goldText;
        ImageView sendAvatar;
        ImageView giftImage;
        TextView dateText;
        ImageView sexImage;
        private View divider;
        private TextView sendText;

        public GiftRecordHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_get_name);
            numberText = itemView.findViewById(R.id.tv_number);
            goldText = itemView.findViewById(R.id.tv_gold);
            sendAvatar = itemView.findViewById(R.id.iv_send_avatar);
            giftImage = itemView.findViewById(R.id.iv_gift);
            dateText = itemView.findViewById(R.id.tv_date);
            sexImage = itemView.findViewById(R.id.iv_recv_sex);
            divider = itemView.findViewById(R.id.view);
            sendText = itemView.findViewById(R.id.tv_send);
        }
    }
}
