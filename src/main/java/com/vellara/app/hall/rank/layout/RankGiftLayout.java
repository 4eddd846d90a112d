/*
 * Fills the same podium-style rank cell, with its child views assigned by ButterKnife into the
 * @BindView fields. bindRank always writes the gift count and the caption text. Only ranks 1 to 3
 * change the caption's visibility, and only ranks 2 and 3 change the medal images. Tapping the
 * gift icon posts a RankClickEvent carrying the whole bean.
 */
package com.vellara.app.hall.rank.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.vellara.app.common.ClanColorUtils;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.serviceapi.hall.event.RankEvents;
import com.vellara.serviceapi.hall.bean.RankBean;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;

public class RankGiftLayout extends LinearLayout {
    @BindView(R.id.head_image)
    ImageView mHeadImage;
    @BindView(R.id.champion_image)
    ImageView mChampionImage;
    @BindView(R.id.rank_no)
    ImageView mRankNo;
    @BindView(R.id.star_image)
    ImageView mStarImage;
    @BindView(R.id.name_text)
    TextView mNameText;
    @BindView(R.id.dec_text)
    TextView mDecText;
    @BindView(R.id.rank_gift_imageview)
    ImageView mRankGiftImageView;
    @BindView(R.id.rank_gift_num)
    TextView mRankGiftNum;
    private GiftsBean giftData;

    public RankGiftLayout(Context context) {
        super(context);
        initView(context);
    }

    public RankGiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        View mRootView = inflate(context, R.layout.hall_rank_gift_star, this);
        // Binding must follow inflate, because the bound views are looked up inside mRootView.
        ButterKnife.bind(this, mRootView);
    }

    public void bindRank(final RankBean bean, int rankNo) {
        String headPath = bean.getIcon();
        com.vellara.app.glide.ImageLoader.load(mHeadImage.getContext(), headPath, mHeadImage, true);
        mStarImage.setImageResource(ClanColorUtils.getLevelIcon(bean.getLevel()));

        // Long-to-int narrowing of the gift id. The count is always set; a null giftData leaves
        // the gift image unchanged and clears the title.
        giftData = ServiceLocator2.getService(IGiftService.class).getGiftDataManager().getGiftItem((int) bean.getGiftId());

        // The count is written before the lookup result is checked, so it updates even when the
        // gift is unknown.
        mRankGiftNum.setText("x " + bean.getGiftNum());
        if (giftData != null) {
            String giftImageUrl = giftData.getGiftIcon();
            com.vellara.app.glide.ImageLoader.loadImage(mRankGiftImageView.getContext(), giftImageUrl, mRankGiftImageView);
            mStarImage.setImageResource(ClanColorUtils.getLevelIcon(bean.getLevel()));
            mDecText.setText(giftData.getName() + "之王");

        } else {
            mDecText.setText("");
        }


        mHeadImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreEventBus.post(new RoomEvents.UserCardEvent(bean.getId(), false));
            }
        });
        mRankGiftImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the full bean captured when bindRank ran.
                CoreEventBus.post(new RankEvents.RankClickEvent(bean));
            }
        });
        // Cuts names to their first 8 characters plus "..."; for example, a 12-character name
        // becomes 11 characters.
        String name = bean.getName().length() > 8 ? bean.getName().substring(0, 8) + "..." : bean.getName();
        mNameText.setText(name);
        // Ranks 1 to 3 make the caption visible. Only ranks 2 and 3 swap the medal and number
        // images, and any other rank leaves every visibility unchanged.
        switch (rankNo) {
            case 1:
                mDecText.setVisibility(VISIBLE);
                break;
            case 2:
                mDecText.setVisibility(VISIBLE);
                mChampionImage.setImageResource(com.vellara.skin.R.drawable.rank_second);
                mRankNo.setImageResource(com.vellara.skin.R.drawable.rank_no2);
                break;
            case 3:
                mDecText.setVisibility(VISIBLE);
                mChampionImage.setImageResource(com.vellara.skin.R.drawable.rank_third);
                mRankNo.setImageResource(com.vellara.skin.R.drawable.rank_no3);
                break;
            default:

                break;
        }
    }

}
