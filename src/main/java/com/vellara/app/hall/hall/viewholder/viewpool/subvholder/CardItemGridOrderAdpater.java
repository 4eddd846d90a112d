/*
 * Shows order cards in a staggered two-height grid, each with an image, name, corner badge, voice
 * length, price and a voice button, and keeps track of the single card whose clip is playing. The
 * adapter owns playingPosition and playingVoiceUrl. A holder's voice-button click claims this
 * state, posts a PlayVoiceEvent or StopVoiceEvent on CoreEventBus and repaints the previously
 * playing card. Each holder's list-update listener compares the state with
 * HallOrderVoicePlayManager's current URL and source identity to keep or drop the animation.
 * resetPlayingState and setHallModBean clear the state from outside the holders.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.common.OrderLevelView;
import com.vellara.app.hall.hall.viewholder.viewpool.widget.CustomSVGAImageView;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.hall.hall.yule.customview.orderVoice.HallOrderVoicePlayManager;
import com.vellara.app.modules.hall.R;
import com.vellara.serviceapi.hall.event.HallEvents;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.ClickFilter;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.StringUtils;

import proto.hall.HallBeans;

import java.util.List;

public class CardItemGridOrderAdpater extends CommonBaseCardAdapter {
    /**
     * Adapter position of the card whose clip is playing, or -1 for none. It is shared by all
     * holders so each can tell on bind and on list update whether it is the playing card.
     */
    private int playingPosition = -1;
    /**
     * Empty when nothing plays; onListUpdate compares it with the play manager's current URL.
     */
    private String playingVoiceUrl = ""; // 播放的url
    /**
     * Set once in initClickListener and sent with every PlayVoiceEvent. onListUpdate matches it
     * against the manager's source identity, so playback started under another key clears this
     * card.
     */
    private String uniqueKey;

    /**
     * Both constructors inflate hall_card_item_order and call initClickListener, which also
     * creates uniqueKey.
     */
    public CardItemGridOrderAdpater(Context context) {
        super(context, R.layout.hall_card_item_order);
        initClickListener();
    }

    public CardItemGridOrderAdpater(Fragment fragment) {
        super(fragment, R.layout.hall_card_item_order);
        initClickListener();
    }

    @Override
    public BaseCardViewHolder getViewHolder() {
        return new CardItemGridOrderAdpater.OrderViewHolder(getItemView());
    }

    class OrderViewHolder extends BaseCardViewHolder<HallBeans.HallCardItemBean> {
        ImageView roomImage;
        TextView durationText;
        RelativeLayout containerLayout;

        ImageView cornerImage; // 陪玩标识角标
        OrderLevelView levelView; // 大神等级
        TextView soundTimeText; // 录音时常
        ImageView soundBgImage;
        CustomSVGAImageView soundIconView; // 声音播放进度

        TextView priceText;
        ClickFilter clickThrottle;

        public OrderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            roomImage = itemView.findViewById(R.id.hall_card_room_iv);
            durationText = itemView.findViewById(R.id.hall_card_room_tv); // 房间名称
            containerLayout = itemView.findViewById(R.id.hall_card_contaner_rl);
            cornerImage = itemView.findViewById(R.id.hall_card_player_corner_iv);
            levelView = itemView.findViewById(R.id.hall_card_order_level_ll);
            soundTimeText = itemView.findViewById(R.id.hall_card_order_sound_time_tv);

            soundBgImage = itemView.findViewById(R.id.hall_card_order_sound_bg_iv);
            soundIconView = itemView.findViewById(R.id.hall_card_order_sound_iv);

            priceText = itemView.findViewById(R.id.hall_card_order_price_tv);
            // One filter per holder, consulted with the holder itself as the key and a 500 ms
            // window on each voice-button tap.
            clickThrottle = new ClickFilter();
        }

        @Override
        public void bindData(List<HallBeans.HallCardItemBean> itemList, final int position) {
            final HallBeans.HallCardItemBean item = itemList.get(position);
            // Requests the image at 400 by 400 with a 15 dp value converted to pixels, the dark
            // square placeholder, and the URL getBigImgUrl builds from imageUrl and iconUrl with
            // 1.
            ImageLoaderFactory.getInstance().load(roomImage,400,400, DensityUtil.dpToPx(mContext, 15) ,
                    com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder,
                    CommonBaseCardAdapter.getBigImgUrl(item.imageUrl, item.iconUrl, 1));

            durationText.setText(item.name);
            // 奇偶位置使用不同的卡片高度
            if (position % 2 == 0) {
                // Even positions get a 234 dp container and odd ones get 175 dp. For example,
                // positions 0 and 2 are tall while 1 and 3 are short. New LayoutParams are set on
                // every bind so a recycled holder takes the height of its new position.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(BaseApp.getApplication(),234));
                containerLayout.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(BaseApp.getApplication(),175));
                containerLayout.setLayoutParams(params);
            }

            // The badge shows only when cornerIcons has a non-empty first entry, which PathData
            // turns into a CDN URL. Every other case hides the view so a recycled card drops an
            // old badge.
            if (item.cornerIcons != null && item.cornerIcons.length > 0 && !TextUtils.isEmpty(item.cornerIcons[0])) {
                cornerImage.setVisibility(View.VISIBLE);
                ImageLoaderFactory
                        .getInstance()
                        .loadImage(cornerImage, PathData.getOssCdnUrl(item.cornerIcons[0]));
            } else {
                cornerImage.setVisibility(View.GONE);
            }

            // Without orderInfo, the voice-time and price texts are not rewritten and keep their
            // previous values.
            if (null != item.orderInfo) {
                soundTimeText.setText(soundTimeText.getContext().getString(com.vellara.skin.R.string.hall_order_voice_time, item.orderInfo.voiceDuration));
                priceText.setText(priceText.getContext().getString(com.vellara.skin.R.string.hall_order_price_title, item.orderInfo.price));
            }

            // Binding restarts the animation on the playing card and resets every other card to
            // the static progress icon, since a recycled holder may still be animating from an
            // earlier position.
            if (playingPosition == position) {
                playVoiceAnimation();
            } else {
                soundIconView.pauseAnimation();
                soundIconView.setImageResource(com.vellara.skin.R.drawable.hall_icon_voice_progress);
            }

            soundBgImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps the filter rejects within its 500 ms window are ignored.
                    if (clickThrottle.isThrottled(OrderViewHolder.this, 500)) {
                        return;
                    }
                    if (null != item.orderInfo) {
                        // Tapping the playing card only posts a StopVoiceEvent with its URL.
                        // playingPosition is not cleared here; that happens when onListUpdate
                        // finds the manager on another URL or key, or in resetPlayingState.
                        if (playingPosition == position) {
                            CoreEventBus.post(new HallEvents.StopVoiceEvent(item.orderInfo.voiceUrl));
                        } else {
                            // The old position is saved before it is overwritten. For example,
                            // moving from card 3 to card 5 sets playingPosition to 5 and animates
                            // card 5 at once. Card 3 is then notified with payload 1, and its
                            // rebind stops its animation.
                            int oldPosition = playingPosition;
                            playingPosition = position;
                            playingVoiceUrl = item.orderInfo.voiceUrl;
                            // The event carries the image URL built with 0 as getBigImgUrl's last
                            // argument, this adapter's uniqueKey, the item and its orderInfo.
                            CoreEventBus.post(new HallEvents.PlayVoiceEvent(
                                    getBigImgUrl(item.imageUrl, item.iconUrl, 0)
                                    , uniqueKey,
                                    item, item.orderInfo));
                            playVoiceAnimation();
                            if (oldPosition != playingPosition && oldPosition != -1) {
                                notifyItemChanged(oldPosition, 1);
                            }
                        }
                    }
                }
            });

            // Whenever the view calls back here, the holder re-checks itself against the adapter's
            // shared state and the play manager.
            soundIconView.setNotifyListUpdateListener(new CustomSVGAImageView.NotifyListener() {
                @Override
                public void onListUpdate() {
                    if (playingPosition == position) {
                        // 这里只是在列表中判断是否是当前播放的 也有可能不是播放同一个url
                        if (StringUtils.equalsSafe(playingVoiceUrl, HallOrderVoicePlayManager.getInstance().getPlayUrl())
                                && StringUtils.equalsSafe(uniqueKey, HallOrderVoicePlayManager.getInstance().getSourceIdentify())) {
                            playVoiceAnimation();
                        } else {
                            // The manager is playing a different URL or a different source key, so
                            // the shared state is cleared. This card returns to the static icon,
                            // and other holders see -1 on their next check.
                            playingPosition = -1;
                            playingVoiceUrl = "";
                            soundIconView.stopAnimation(true);
                            soundIconView.setImageResource(com.vellara.skin.R.drawable.hall_icon_voice_progress);
                        }
                    } else {
                        // A card that is not the playing one stops and shows the static icon.
                        soundIconView.stopAnimation(true);
                        soundIconView.setImageResource(com.vellara.skin.R.drawable.hall_icon_voice_progress);
                    }
                }
            });

        }

        /**
         * Returns without animating while the adapter holds no SVGA entity; otherwise sets it on
         * the view and starts it with FillMode.Forward.
         */
        private void playVoiceAnimation() {
            if (null == getSvgaVideoItem()) {
                return;
            }
            soundIconView.setVideoItem(getSvgaVideoItem());
            soundIconView.setFillMode(SVGAImageView.FillMode.Forward);
            soundIconView.startAnimation();
        }
    }

    /**
     * Exposes the key that tags this adapter's PlayVoiceEvents.
     */
    public String getUniqueKey() {
        return uniqueKey;
    }

    /**
     * Empty when no card is playing.
     */
    public String getPlayingVoiceUrl() {
        return playingVoiceUrl;
    }

    /**
     * 重置语音播放状态
     */
    public void resetPlayingState() {
        // Only a position still inside the list is repainted, so a list that shrank since playback
        // began gets no out-of-range notify. The fields are cleared in either case.
        if (playingPosition != -1 && playingPosition < getItemCount()) {
            int oldPosition = playingPosition;
            playingPosition = -1;
            notifyItemChanged(oldPosition);
        }
        playingPosition = -1;
        playingVoiceUrl = "";

    }

    /**
     * 初始化点击事件
     */
    private void initClickListener() {
        // Joining the current time with toString gives each adapter instance its own key string.
        uniqueKey = String.valueOf(System.currentTimeMillis()) + this.toString();
        setOnItemClickListener(new BaseCardItemAdapter.ItemClickListener<HallBeans.HallCardItemBean>() {
            @Override
            public void onItemClick(HallBeans.HallCardItemBean item) {
              
            }
        });
    }

    /**
     * New module data makes old positions meaningless, so the playing state is dropped before the
     * base class takes the bean. No notify is sent for the previously playing card here.
     */
    @Override
    public void setHallModBean(HallModBean hallModBean) {
        playingPosition = -1;
        playingVoiceUrl = "";
        super.setHallModBean(hallModBean);
    }


    /**
     * Returns the held SVGA entity or null; playVoiceAnimation treats null as nothing to play.
     */
    private SVGAVideoEntity getSvgaVideoItem() {
        if (null == svgaVideoItem) {
            return null;
        } else {
            return svgaVideoItem;
        }
    }

    private SVGAVideoEntity svgaVideoItem;


}
