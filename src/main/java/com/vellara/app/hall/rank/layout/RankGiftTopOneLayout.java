/*
 * Fills the first-place header cell: avatar, sex icon, level star, name, gift strip and a caption
 * built from the gift name. The constructor inflates the layout with no parent and adds it as the
 * only child. Each bindRank call writes the avatar, level star, count and caption text. The sex
 * icon and gift image are written only when their inputs are recognised. Taps on the avatar and on
 * the gift strip post events on CoreEventBus.
 */
package com.vellara.app.hall.rank.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.vellara.app.common.ClanColorUtils;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.serviceapi.hall.event.RankEvents;
import com.vellara.serviceapi.hall.bean.RankBean;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;

/**
 * 排行榜第一名
 */
public class RankGiftTopOneLayout extends LinearLayout {
    private ImageView headImage;
    private ImageView championImage;
    private ImageView rankNoImage;
    private ImageView starImage;
    private ImageView sexImage;
    private TextView nameText;
    private TextView decText;
    private RelativeLayout circleLayout;
    private LinearLayout giftLayout;
    private ImageView circleBgImage;
    private ImageView giftImage;
    private TextView giftNumText;
    private GiftsBean giftData;
    private Context context;

    public RankGiftTopOneLayout(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public RankGiftTopOneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with a null parent drops the XML root's layout_ attributes, so addView gives
        // the root this LinearLayout's default layout params.
        View view = layoutInflater.inflate(R.layout.hall_rank_top_one_head_item, null);
        headImage = view.findViewById(R.id.head_image);
        championImage = view.findViewById(R.id.champion_image);
        rankNoImage = view.findViewById(R.id.rank_no);
        starImage = view.findViewById(R.id.star_image);
        sexImage = view.findViewById(R.id.sex_iamge);
        nameText = view.findViewById(R.id.name_text);
        giftNumText = view.findViewById(R.id.rank_gift_num);
        giftImage = view.findViewById(R.id.rank_gift_imageview);
        decText = view.findViewById(R.id.dec_text);
        circleLayout = view.findViewById(R.id.rel_circle);
        giftLayout = view.findViewById(R.id.rank_gift_linearlayout);
        circleBgImage = view.findViewById(R.id.circle_bg);
        addView(view);

    }

    public void bindRank(final RankBean bean, int heightPixels, int rankNo) {
        String headPath = bean.getIcon();
        com.vellara.app.glide.ImageLoader.load(headImage.getContext(), headPath, headImage, true);

        // Sex 1 and 2 choose the boy and girl icons; any other value keeps the current icon.
        if (bean.getSex() == 1) {
            sexImage.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
        } else if (bean.getSex() == 2) {
            sexImage.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);

        }

        // Long-to-int narrowing of the gift id. The level star and count are always set; the gift
        // image and title are only set when the gift is found, and an unknown gift clears the title.
        giftData = ServiceLocator2.getService(IGiftService.class).getGiftDataManager().getGiftItem((int) bean.getGiftId());

        starImage.setImageResource(ClanColorUtils.getLevelIcon(bean.getLevel()));
        // Always written, whether or not the gift is found.
        giftNumText.setText(String.valueOf("x " + bean.getGiftNum()));
        if (giftData != null) {
            String giftImageUrl = giftData.getGiftIcon();
            com.vellara.app.glide.ImageLoader.loadImage(giftImage.getContext(), giftImageUrl, giftImage);
            decText.setText(giftData.getName() + "之王");
        } else {
            decText.setText("");
        }


        headImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreEventBus.post(new RoomEvents.UserCardEvent(bean.getId(), false));
            }
        });
        // Tapping anywhere on the gift strip, not just the icon, posts the bean in a
        // RankClickEvent.
        giftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreEventBus.post(new RankEvents.RankClickEvent(bean));
            }
        });
        // Names longer than 8 characters keep their first 8 plus "...".
        String name = bean.getName().length() > 8 ? bean.getName().substring(0, 8) + "..." : bean.getName();

        nameText.setText(name);

        // Only rank 1 changes visibility, making the caption visible. Other ranks leave it as it
        // was.
        switch (rankNo) {
            case 1:
                decText.setVisibility(VISIBLE);
                break;

            default:
                break;
        }
    }
}
