/*
 * Fills one podium-style rank cell from a RankBean, looking up the gift's icon and name through
 * the gift service. The constructor inflates the layout once and keeps its child views. bindRank
 * can then run again and again, but it writes only what the given rank and the lookup touch, so
 * views it skips keep their earlier state. Ranks 1 to 3 get their own captions, and ranks 2 and 3
 * also get medal images; other ranks change only the shared fields.
 */
package com.vellara.app.hall.rank.gift.secondLevel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.dalvenix.core.util.ResourceUtils;
import com.vellara.app.common.ClanColorUtils;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.serviceapi.hall.bean.RankBean;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;

public class RankGiftSecondLevelLayout extends LinearLayout {
    private ImageView headImage;
    private ImageView championImage;
    private ImageView rankNoImage;
    private ImageView starImage;
    private TextView nameText;
    private TextView decText;
    private ImageView giftImage;
    private TextView giftNumText;
    private GiftsBean giftData;
    private Context context;
    private TextView spaceText;
    private TextView emptyText;

    public RankGiftSecondLevelLayout(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public RankGiftSecondLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // Passing this as the parent attaches the inflated contents directly under this vertical
        // LinearLayout.
        View mRootView =  inflate(context, R.layout.hall_rank_gift_star, this);
        headImage = mRootView.findViewById(R.id.head_image);
        championImage = mRootView.findViewById(R.id.champion_image);
        rankNoImage = mRootView.findViewById(R.id.rank_no);
        starImage = mRootView.findViewById(R.id.star_image);
        nameText = mRootView.findViewById(R.id.name_text);
        giftNumText = mRootView.findViewById(R.id.rank_gift_num);
        giftImage = mRootView.findViewById(R.id.rank_gift_imageview);
        decText = mRootView.findViewById(R.id.dec_text);
        spaceText  = mRootView.findViewById(R.id.tv_space);
        emptyText = mRootView.findViewById(R.id.tv_empty);

    }


    public void bindRank(final RankBean bean, int rankNo) {
        String headPath = bean.getIcon();
        com.vellara.app.glide.ImageLoader.loadImage(headImage.getContext(), headPath, headImage, true);
        starImage.setImageResource(ClanColorUtils.getLevelIcon(bean.getLevel()));

        // The long gift id is narrowed to int. When the lookup fails, neither the gift image nor
        // the count is written, so both keep earlier values.
        giftData = ServiceLocator2.getService(IGiftService.class).getGiftDataManager().getGiftItem((int) bean.getGiftId());

        if (giftData != null) {
            String giftImageUrl = giftData.getGiftIcon();
            com.vellara.app.glide.ImageLoader.loadImage(giftImage.getContext(), giftImageUrl, giftImage);
            starImage.setImageResource(ClanColorUtils.getLevelIcon(bean.getLevel()));
            giftNumText.setText(String.valueOf("x " + bean.getGiftNum()));
        }


        // Each bind replaces the listener, and the bean captured at bind time supplies the user
        // id.
        headImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreEventBus.post(new RoomEvents.UserCardEvent(bean.getId(), false));
            }
        });
        // Names longer than 8 characters keep their first 8 plus "...", so a 10-character name
        // becomes 11 characters. Names of 8 characters or fewer pass through unchanged.
        String name = bean.getName().length() > 8 ? bean.getName().substring(0, 8) + "..." : bean.getName();
        nameText.setText(name);
        switch (rankNo) {
            // The caption is shown only when both the gift and its name exist. This branch also
            // reveals the two spacer texts.
            case 1:
                if (giftData != null && giftData.getName() != null) {
                    decText.setVisibility(VISIBLE);
                    decText.setText( giftData.getName() +"之王");
                } else {
                    decText.setVisibility(GONE);
                }
                emptyText.setVisibility(VISIBLE);
                spaceText.setVisibility(VISIBLE);
                break;
            // Ranks 2 and 3 show the gap value on a transparent background, with their own medal
            // and number images. Neither branch hides spacer texts that an earlier rank-1 bind
            // revealed.
            case 2:
                decText.setVisibility(VISIBLE);
                decText.setText(ResourceUtils.getStringResource(getContext(), com.vellara.skin.R.string.star_vaule)+" " + bean.getGapVal());
                decText.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
                championImage.setImageResource(com.vellara.skin.R.drawable.rank_second);
                rankNoImage.setImageResource(com.vellara.skin.R.drawable.rank_no2);
                break;
            case 3:
                decText.setVisibility(VISIBLE);
                decText.setText(ResourceUtils.getStringResource(getContext(), com.vellara.skin.R.string.star_vaule)+" " + bean.getGapVal());
                decText.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
                championImage.setImageResource(com.vellara.skin.R.drawable.rank_third);
                rankNoImage.setImageResource(com.vellara.skin.R.drawable.rank_no3);
                break;
            // Any other rank leaves the caption, medals and spacers as they were.
            default:

                break;
        }
    }
}
