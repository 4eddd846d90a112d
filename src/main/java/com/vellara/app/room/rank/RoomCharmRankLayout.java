/*
 * Draws one podium slot of the charm ranking header: avatar, gender, level badge, nickname, value,
 * frame image and VIP badge. The constructors inflate room_charm_rank_head_item and keep its child
 * views. After that the owner calls bindRank to fill the slot from a RoomRankWithVipBean, or
 * setWithOutData to show the empty state; setWithOutData hides the views that bindRank makes
 * visible. Taps on the avatar and the VIP badge post events on the event bus.
 */
package com.vellara.app.room.rank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.data.beans.RoomRankWithVipBean;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.room.utils.format.ValueFormatter;
import com.vellara.app.utils.LevelBadgeUtil;
import com.vellara.app.widgets.GradeDrawableLoader;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;

import app.proto.ChairMessages;
import app.proto.CommonProtos;

public class RoomCharmRankLayout  extends ConstraintLayout {
    /**
     * Kept from the constructor for loading the VIP drawable in bindRank.
     */
    private Context context;
    private ImageView headImage;
    private ImageView sexImage;
    private ImageView typeImage;
    private TextView nameText;
    private TextView valueText;
    private ImageView championImage;
    private ImageView vipImage;

    private long userId = 0l;
    private String userName = "";

    public RoomCharmRankLayout(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public RoomCharmRankLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated with no root and then added as the single child, so it sits
        // inside this ConstraintLayout rather than replacing it.
        View view = inflate(context, R.layout.room_charm_rank_head_item, null);
        headImage = (ImageView) view.findViewById(R.id.head_image);
        sexImage = (ImageView) view.findViewById(R.id.iv_sex);
        typeImage = (ImageView) view.findViewById(R.id.iv_type);
        nameText = (TextView) view.findViewById(R.id.name_text);
        valueText = (TextView) view.findViewById(R.id.tv_value);
        championImage = (ImageView) view.findViewById(R.id.champion_image);
        vipImage = view.findViewById(R.id.iv_room_vip);
        addView(view);
    }

    @SuppressLint("SetTextI18n")
    public void bindRank(final RoomRankWithVipBean bean, int rankStyle, int rankNo) {
        CommonProtos.RankItem rank = bean.getRank();
        // A bean without a rank falls back to the empty state for this slot. The bean itself must
        // not be null.
        if (rank == null) {
            setWithOutData(rankNo);
            return;
        }
        userId = rank.userId;
        userName = rank.nickName;
        String headImageUrl = rank.icon;
        ImageLoader.load(getContext(), headImageUrl, headImage, true);
        sexImage.setVisibility(VISIBLE);
        // Gender 1 shows the male icon, and every other value, including 0, shows the female icon.
        sexImage.setImageResource(rank.sex == 1 ? com.vellara.skin.R.drawable.gender_man : com.vellara.skin.R.drawable.gender_girl);

        // Style 1 loads a charm-level badge and style 2 a wealth-level badge, and both hide the
        // badge for level 0. Style 4 always hides it, and other styles leave the badge's
        // visibility and background as they were.
        if (rankStyle == 1) {
            if (rank.level == 0) {
                typeImage.setVisibility(GONE);
            } else {
                typeImage.setVisibility(VISIBLE);
                LevelBadgeUtil.Companion.loadCharmLevelIcon(getContext(), rank.level, 20.0F, new LevelBadgeUtil.Companion.OnLevelIconLoadListener() {
                    @Override
                    public void onLoaded(Drawable bm) {
                        typeImage.setBackground(bm);
                    }
                });
            }
        } else if (rankStyle == 2) {
            if (rank.level == 0) {
                typeImage.setVisibility(GONE);
            } else {
                typeImage.setVisibility(VISIBLE);
                LevelBadgeUtil.Companion.loadWealthLevelIcon(getContext(), rank.level, 20.0F, new LevelBadgeUtil.Companion.OnLevelIconLoadListener() {
                    @Override
                    public void onLoaded(Drawable bm) {
                        typeImage.setBackground(bm);
                    }
                });
            }
        } else if (rankStyle == 4){
            typeImage.setVisibility(GONE);
        }

        headImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreEventBus.post(new RoomEvents.UserCardEvent(rank.userId, false));
            }
        });
        String name = rank.nickName;
        // Names longer than 8 characters are cut to 8 and followed by "...", so a 10-character
        // name shows its first 8 characters plus the dots.
        if (name.length() > 8) {
            name = rank.nickName.substring(0, 8) + "...";
        }
        nameText.setText(name);
        valueText.setVisibility(VISIBLE);
        valueText.setText(ValueFormatter.format(rank.value));
        // Slots 2 and 3 get their own frame image. Slot 1 and other numbers leave championImage
        // unchanged.
        switch (rankNo) {
            case 1:
                break;
            case 2:
                championImage.setImageResource(com.vellara.skin.R.drawable.rank_headbg_no2);
                break;
            case 3:
                championImage.setImageResource(com.vellara.skin.R.drawable.rank_headbg_no3);
                break;
            default:
                break;
        }

        // This is the same VIP rule as the list rows: the badge shows only for a positive VIP
        // level while the room session's on/off status 18 is set.
        if (bean.getUserVipInfo()!=null && bean.getUserVipInfo().vipLevel > 0 && ServiceLocator2.getService(IRoomService.class)
                .getRoomSession().getRoomBaseInfo().getOnOffStatus(18)) {
            vipImage.setVisibility(VISIBLE);
            Drawable crown = GradeDrawableLoader.Companion.getVipDrawable(context, bean.getUserVipInfo().vipLevel, 10);
            vipImage.setBackground(crown);
        } else {
            vipImage.setVisibility(GONE);
        }

        // Opens the VIP card for this entry, passing its id, icon and nickname with the bean's VIP
        // info as read at tap time.
        vipImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChairMessages.ChairNickInfo roomRankNickInfo = new ChairMessages.ChairNickInfo();
                roomRankNickInfo.userId = rank.userId;
                roomRankNickInfo.icon = rank.icon;
                roomRankNickInfo.nickName = rank.nickName;
                CoreEventBus.post(new RoomEvent.OnShowRoomVipCardEvent(roomRankNickInfo, bean.getUserVipInfo()));
            }
        });
    }

    /**
     * In the empty state the frame image is chosen as in bindRank, the avatar shows a placeholder
     * and no longer reacts to taps, and the name shows the no-data string. The gender, badge,
     * value and VIP views are hidden.
     */
    public void setWithOutData(int rankNo) {
        switch (rankNo) {
            case 1:
                break;
            case 2:
                championImage.setImageResource(com.vellara.skin.R.drawable.rank_headbg_no2);
                break;
            case 3:
                championImage.setImageResource(com.vellara.skin.R.drawable.rank_headbg_no3);
                break;
            default:
                break;
        }
        ImageLoader.loadPlaceholder(getContext(), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, headImage);
        headImage.setOnClickListener(null);
        nameText.setText(getContext().getString(com.vellara.skin.R.string.room_rank_no_data));
        sexImage.setVisibility(GONE);
        typeImage.setVisibility(GONE);
        valueText.setVisibility(GONE);
        vipImage.setVisibility(GONE);
    }
}
