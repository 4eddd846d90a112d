/*
 * Shows order-voice cards with alternating heights and lets the user play one card's voice sample
 * at a time through the event bus. All holders share adapter-level state: the selected position,
 * the voice id of that selection and a per-instance tag. Taps post PlayVoice or StopVoice.
 * onListUpdate compares the stored id and tag with HallOrderVoicePlayManager to decide whether the
 * selected card keeps animating. Rebinding reads selectedPosition to animate or reset each card.
 * notifyItemChanged refreshes the card that lost selection. resetSelection and a new HallModBean
 * clear the selection.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.common.OrderLevelView;
import com.vellara.app.hall.hall.viewholder.viewpool.widget.CustomSVGAImageView;
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter;
import com.vellara.app.hall.hall.yule.customview.orderVoice.HallOrderVoicePlayManager;
import com.vellara.app.modules.hall.R;
import com.vellara.serviceapi.hall.event.OrderVoiceEvent;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.ClickThrottle;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.ObjectUtils;

import proto.hall.model.HallRoomItem;

import java.util.List;

public class OrderVoiceCardAdapter extends YuleAdapter {
    /**
     * Source of the sound animation. startSoundAnimation does nothing while getVideoItem returns
     * null.
     */
    private SVGAVideoEntity videoItem;
    /**
     * -1 means no card is selected. Any other value is an adapter position that bindData and both
     * listeners compare with their own captured position.
     */
    private int selectedPosition = -1;
    /**
     * Despite its name, this stores the orderVoice id of the selected card, or "" when nothing is
     * selected.
     */
    private String selectedRoomId = "";
    /**
     * Built once per adapter from the creation time plus toString(). It travels with each
     * PlayVoice event and is compared with the player's current tag, so a voice started by another
     * adapter does not keep this adapter's card animating.
     */
    private String uniqueTag = System.currentTimeMillis() + toString();

    class OrderVoiceViewHolder extends HallBaseViewHolder<HallRoomItem> {
        ClickThrottle clickLimiter;
        RelativeLayout container;
        ImageView cornerIcon;
        OrderLevelView levelView;
        TextView priceView;
        ImageView roomCover;
        TextView roomNameView;
        ImageView soundBgView;
        CustomSVGAImageView soundView;
        TextView soundTimeView;

        public OrderVoiceViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            this.roomCover = (ImageView) view.findViewById(R.id.hall_card_room_iv);
            this.roomNameView = (TextView) view.findViewById(R.id.hall_card_room_tv);
            this.container = (RelativeLayout) view.findViewById(R.id.hall_card_contaner_rl);
            this.cornerIcon = (ImageView) view.findViewById(R.id.hall_card_player_corner_iv);
            this.levelView = (OrderLevelView) view.findViewById(R.id.hall_card_order_level_ll);
            this.soundTimeView = (TextView) view.findViewById(R.id.hall_card_order_sound_time_tv);
            this.soundBgView = (ImageView) view.findViewById(R.id.hall_card_order_sound_bg_iv);
            this.soundView = (CustomSVGAImageView) view.findViewById(R.id.hall_card_order_sound_iv);
            this.priceView = (TextView) view.findViewById(R.id.hall_card_order_price_tv);
            // Each holder gets its own ClickThrottle, and the click handler passes the holder
            // itself with 500 to isFastClick.
            this.clickLimiter = new ClickThrottle();
        }

        @Override
        public void bindData(List<HallRoomItem> list, final int position) {
            final HallRoomItem hallRoomItem = list.get(position);
            ImageLoader2.getInstance().loadTransformed(this.roomCover, DensityUtil.dip2px(OrderVoiceCardAdapter.this.mContext, 15.0f), 400, 400, com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder, YuleAdapter.getBigImageUrl(hallRoomItem.coverUrl, hallRoomItem.iconUrl, 1));
            this.roomNameView.setText(hallRoomItem.name);
            // Even and odd positions get different card heights
            if (position % 2 == 0) {
                // Even positions are 234 dp tall and odd ones 175 dp, so
                // position 3 gets 175 dp.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(BaseApp.getApplication(), 234.0f));
                this.container.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(BaseApp.getApplication(), 175.0f));
                this.container.setLayoutParams(layoutParams2);
            }
            String[] strArr = hallRoomItem.cornerIcons;
            // Only the first corner icon is used. A null array, an empty array or a blank first
            // entry hides the icon.
            if (strArr != null && strArr.length > 0 && !TextUtils.isEmpty(strArr[0])) {
                this.cornerIcon.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().load(this.cornerIcon, PathData.getOssCdnUrl(hallRoomItem.cornerIcons[0]));
            } else {
                this.cornerIcon.setVisibility(View.GONE);
            }
            // Without orderVoice, the time and price texts are cleared on this bind.
            if (hallRoomItem.orderVoice != null) {
                TextView textView = this.soundTimeView;
                textView.setText(textView.getContext().getString(com.vellara.skin.R.string.hall_order_voice_time, Integer.valueOf(hallRoomItem.orderVoice.duration)));
                TextView textView2 = this.priceView;
                textView2.setText(textView2.getContext().getString(com.vellara.skin.R.string.hall_order_price_title, Integer.valueOf(hallRoomItem.orderVoice.price)));
            } else {
                this.soundTimeView.setText("");
                this.priceView.setText("");
            }
            // Holders are recycled, so this check runs on every bind. Only the card at
            // selectedPosition animates; every other card is paused and shown with the static
            // progress icon.
            if (OrderVoiceCardAdapter.this.selectedPosition == position) {
                startSoundAnimation();
            } else {
                this.soundView.pauseAnimation();
                this.soundView.setImageResource(com.vellara.skin.R.drawable.hall_icon_voice_progress);
            }
            // The click listener is replaced on every bind and captures this bind's item and
            // position.
            this.soundBgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isFastClick with 500 filters repeated taps. Items without orderVoice have
                    // nothing to play and are ignored.
                    if (OrderVoiceViewHolder.this.clickLimiter.isFastClick(OrderVoiceViewHolder.this, 500) || hallRoomItem.orderVoice == null) {
                        return;
                    }
                    // Tapping the card that is already selected only posts StopVoice.
                    // selectedPosition stays set until onListUpdate finds the player no longer on
                    // this voice id and tag.
                    if (OrderVoiceCardAdapter.this.selectedPosition == position) {
                        EventBus.post(new OrderVoiceEvent.StopVoice(hallRoomItem.orderVoice.id));
                        return;
                    }
                    // Example: card 2 is playing and card 5 is tapped. selectedPosition becomes 5
                    // and selectedRoomId takes card 5's voice id, PlayVoice is posted and card 5
                    // animates. notifyItemChanged(2, 1) then rebinds card 2, where 2 != 5 sends it
                    // to the pause branch.
                    int i = OrderVoiceCardAdapter.this.selectedPosition;
                    OrderVoiceCardAdapter.this.selectedPosition = position;
                    OrderVoiceCardAdapter.this.selectedRoomId = hallRoomItem.orderVoice.id;
                    // The event carries the cover URL built with 0, this adapter's uniqueTag, the
                    // item and its voice.
                    EventBus.post(new OrderVoiceEvent.PlayVoice(YuleAdapter.getBigImageUrl(hallRoomItem.coverUrl, hallRoomItem.iconUrl, 0), OrderVoiceCardAdapter.this.uniqueTag, hallRoomItem, hallRoomItem.orderVoice));
                    OrderVoiceViewHolder.this.startSoundAnimation();
                    int i2 = i;
                    int i3 = position;
                    if (i2 != i3 && i != -1) {
                        OrderVoiceCardAdapter.this.notifyItemChanged(i, 1);
                    }
                }
            });
            this.soundView.setNotifyListUpdateListener(new CustomSVGAImageView.NotifyListener() {
                @Override
                public void onListUpdate() {
                    // On the selected card, a mismatch of either voice id or tag with the play
                    // manager drops the selection, stops the animation and restores the static
                    // icon.
                    if (OrderVoiceCardAdapter.this.selectedPosition == position) {
                        // Keep animating only while the player still plays this card's voice
                        if (!ObjectUtils.isEqual(OrderVoiceCardAdapter.this.selectedRoomId, HallOrderVoicePlayManager.getInstance().getCurrentVoiceId()) || !ObjectUtils.isEqual(OrderVoiceCardAdapter.this.uniqueTag, HallOrderVoicePlayManager.getInstance().getCurrentTag())) {
                            OrderVoiceCardAdapter.this.selectedPosition = -1;
                            OrderVoiceCardAdapter.this.selectedRoomId = "";
                            OrderVoiceViewHolder.this.soundView.stopAnimation(true);
                            OrderVoiceViewHolder.this.soundView.setImageResource(com.vellara.skin.R.drawable.hall_icon_voice_progress);
                            return;
                        }
                        OrderVoiceViewHolder.this.startSoundAnimation();
                        return;
                    }
                    // Any card other than the selected one is stopped and shown with the static
                    // icon.
                    OrderVoiceViewHolder.this.soundView.stopAnimation(true);
                    OrderVoiceViewHolder.this.soundView.setImageResource(com.vellara.skin.R.drawable.hall_icon_voice_progress);
                }
            });
        }

        /**
         * Starts animating only when a video item exists, setting it on the view with
         * FillMode.Backward first.
         */
        private void startSoundAnimation() {
            if (OrderVoiceCardAdapter.this.getVideoItem() != null) {
                this.soundView.setVideoItem(OrderVoiceCardAdapter.this.getVideoItem());
                this.soundView.setFillMode(SVGAImageView.FillMode.Backward);
                this.soundView.startAnimation();
            }
        }
    }

    public OrderVoiceCardAdapter(Context context) {
        super(context, R.layout.hall_card_item_order);
        // The listener is empty, so tapping the card body does nothing; playback starts only from
        // soundBgView.
        setOnItemClickListener(new HallCardAdapter.OnItemClickListener<HallRoomItem>() {
            @Override
            public void onItemClick(HallRoomItem hallRoomItem) {
            }
        });
    }

    /**
     * Returns the tag sent with this adapter's PlayVoice events, for comparison with the player's
     * current tag.
     */
    public String getUniqueTag() {
        return this.uniqueTag;
    }

    public String getSelectedRoomId() {
        return this.selectedRoomId;
    }

    /**
     * Clears the selection and rebinds the old card only while its position is still inside the
     * list. Example: with selectedPosition 4 and 3 items, no notify is sent and only the fields
     * are cleared.
     */
    public void resetSelection() {
        int i = this.selectedPosition;
        if (i != -1 && i < getItemCount()) {
            int previousPosition = this.selectedPosition;
            // Cleared before notifying, so the rebind of the old card takes the pause branch.
            this.selectedPosition = -1;
            notifyItemChanged(previousPosition);
        }
        this.selectedPosition = -1;
        this.selectedRoomId = "";
    }

    @Override
    public HallBaseViewHolder getViewHolder() {
        return new OrderVoiceViewHolder(getItemView());
    }

    @Override
    public void setHallModBean(HallModBean hallModBean) {
        // Cleared before the new data is passed on, because a stale position would otherwise mark
        // whatever item lands at that index in the new list.
        this.selectedPosition = -1;
        this.selectedRoomId = "";
        super.setHallModBean(hallModBean);
    }

    /**
     * Returns the videoItem field as is, including null.
     */
    private SVGAVideoEntity getVideoItem() {
        SVGAVideoEntity entity = this.videoItem;
        if (entity == null) {
            return null;
        }
        return entity;
    }
}
