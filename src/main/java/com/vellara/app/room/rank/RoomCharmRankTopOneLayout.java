/*
 * Renders the first-place entry of a room rank list as a single inflated row: avatar, gender icon,
 * optional level badge, truncated nickname, formatted score and an optional VIP badge. bindRank
 * fills the row from a rank bean and the list's style, and falls back to showEmpty when the bean
 * carries no rank item. showEmpty resets the same views to a placeholder state. Taps on the avatar
 * and the VIP badge are not handled here; they post events on the core event bus for other
 * components.
 */
package com.vellara.app.room.rank;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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

/**
 * Views are looked up once in initView, and both constructors call it, so bindRank and showEmpty
 * can rely on every view field being set.
 */
public class RoomCharmRankTopOneLayout extends LinearLayout {
    private long userId = 0;
    private String userName = "";
    TextView nameText;
    ImageView headImage;
    private ImageView sexImage;
    private View typeView;
    private TextView valueText;
    private Context context;

    private ImageView vipImage;

    public RoomCharmRankTopOneLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public RoomCharmRankTopOneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // The row is inflated without a parent and then added explicitly, so it becomes this
        // layout's child and takes default layout params from addView rather than from the XML
        // root.
        View contentView = inflate(context, R.layout.room_charm_rank_top_one_head_item, null);
        sexImage = (ImageView) contentView.findViewById(R.id.iv_sex);
        typeView = contentView.findViewById(R.id.iv_type);
        headImage = (ImageView) contentView.findViewById(R.id.head_image);
        nameText = (TextView) contentView.findViewById(R.id.name_text);
        valueText = (TextView) contentView.findViewById(R.id.tv_value);
        vipImage = (ImageView) contentView.findViewById(R.id.iv_room_vip);
        this.addView(contentView);
        // Binding runs after the manual lookups and targets the inflated row rather than this
        // layout.
        ButterKnife.bind(this, contentView);
    }

    /**
     * rankStyle picks the badge: 1 loads a charm-level icon, 2 loads a wealth-level icon and 4
     * hides it. Any other value leaves the badge view as an earlier bind left it. The nickname
     * must be non-null, because its length is read without a check.
     */
    public void bindRank(RoomRankWithVipBean bean, int rankStyle) {
        final CommonProtos.RankItem rank = bean.getRank();
        // A bean without a rank item means the slot is empty, and no other field of the bean is
        // read.
        if (rank == null) {
            showEmpty();
            return;
        }
        userId = rank.userId;
        userName = rank.nickname;
        String headImgUrl = rank.icon;
        ImageLoader.load(getContext(), headImgUrl, headImage, true);
        sexImage.setVisibility(VISIBLE);
        // Gender 1 shows the male icon; every other value, including 0, shows the female one.
        sexImage.setImageResource((rank.sex == 1) ? com.vellara.skin.R.drawable.gender_man : com.vellara.skin.R.drawable.gender_girl);
        if (rankStyle == 1) {
            // Level 0 means no badge. Otherwise the icon arrives through the listener, possibly
            // after this method returns, and is applied as the badge background.
            if (rank.level == 0) {
                typeView.setVisibility(GONE);
            } else {
                typeView.setVisibility(VISIBLE);

                LevelBadgeUtil.Companion.loadCharmLevelIcon(getContext(), rank.level, 20.0F, new LevelBadgeUtil.Companion.OnLevelIconLoadListener() {
                    @Override
                    public void onLoaded(Drawable drawable) {
                        typeView.setBackground(drawable);
                    }
                });
            }
        } else if (rankStyle == 2) {
            if (rank.level == 0) {
                typeView.setVisibility(GONE);
            } else {
                typeView.setVisibility(VISIBLE);

                LevelBadgeUtil.Companion.loadWealthLevelIcon(getContext(), rank.level, 20.0F, new LevelBadgeUtil.Companion.OnLevelIconLoadListener() {
                    @Override
                    public void onLoaded(Drawable drawable) {
                        typeView.setBackground(drawable);
                    }
                });
            }
        } else if (rankStyle == 4) {
            typeView.setVisibility(GONE);
        }
        // The listener captures this bind's rank item, so a tap always reports the user who was
        // shown when it was bound.
        headImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreEventBus.post(new RoomEvents.UserCardEvent(rank.userId, false));
            }
        });
        String userName = rank.nickname;
        // Nicknames over 8 characters are cut to the first 8 plus three dots, so a 10-character
        // name becomes 11 characters in all. Names of 8 characters or fewer pass through
        // unchanged.
        if (rank.nickname.length() > 8) {
            userName = rank.nickname.substring(0, 8) + "...";
        }
        nameText.setText(userName);
        valueText.setVisibility(VISIBLE);
        valueText.setText(ValueFormatter.format(rank.score));
        // The VIP badge needs VIP info with a level above 0 and room on/off status 18 set. Because
        // of short-circuiting, the room service is only queried when the first two checks pass.
        if (bean.getUserVipInfo() != null && bean.getUserVipInfo().vipLevel > 0 &&
                ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getOnOffStatus(18)) {
            vipImage.setVisibility(VISIBLE);
            Drawable vipDrawable = GradeDrawableLoader.Companion.load(context,bean.getUserVipInfo().vipLevel,10);
            vipImage.setBackground(vipDrawable);

        } else {
            vipImage.setVisibility(GONE);
        }

        // The card event carries a ChairNickInfo built from the rank item's id, icon and nickname,
        // plus the bean's VIP info read at tap time.
        vipImage.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                ChairMessages.ChairNickInfo user = new ChairMessages.ChairNickInfo();
                user.userId = rank.userId;
                user.icon = rank.icon;
                user.nickname = rank.nickname;
                CoreEventBus.post(new RoomEvent.OnShowRoomVipCardEvent(user,bean.getUserVipInfo()));

            }
        });

    }

    /**
     * Clearing the avatar listener stops a stale user card from opening on an empty slot. The name
     * view shows the no-data string instead of a nickname.
     */
    public void showEmpty() {
        ImageLoader.loadPlaceholder(getContext(), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, headImage);
        headImage.setOnClickListener(null);
        nameText.setText(getContext().getString(com.vellara.skin.R.string.room_rank_no_data));
        sexImage.setVisibility(GONE);
        typeView.setVisibility(View.GONE);
        valueText.setVisibility(GONE);
        vipImage.setVisibility(GONE);
    }


}
