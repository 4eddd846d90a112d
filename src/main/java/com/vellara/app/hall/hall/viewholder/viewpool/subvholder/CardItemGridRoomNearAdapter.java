/*
 * Binds nearby-user cards with a rounded cover image, name, gender icon and a distance label, and
 * opens a room when a card is tapped. Unlike the room adapters it works with HallCardItemBean
 * items: the click handler passes the card's id, roomId and name plus the constant 2 to the
 * inherited enterRoom2, and bindData uses getBigImgUrl with only coverPic and icon. The distance
 * label comes either from the item's own distanceText or from formatDistance.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.utils.NumberUtils;
import proto.hall.HallBeans;

import java.util.List;

public class CardItemGridRoomNearAdapter extends CommonBaseCardAdapter {

    public CardItemGridRoomNearAdapter(Context context) {
        super(context, R.layout.hall_card_item_nearby);
        bindItemClick();
    }

    public CardItemGridRoomNearAdapter(Fragment fragment) {
        super(fragment, R.layout.hall_card_item_nearby);
        bindItemClick();
    }

    private void bindItemClick() {
        setOnItemClickListener(new BaseCardItemAdapter.ItemClickListener<HallBeans.HallCardItemBean>() {
            @Override
            public void onItemClick(HallBeans.HallCardItemBean card) {
                enterRoom2(card.id, card.roomId, card.name, 2);
            }
        });
    }

    @Override
    public BaseCardViewHolder getViewHolder() {
        return new NearViewHolder(getItemView());
    }

    class NearViewHolder extends BaseCardViewHolder<HallBeans.HallCardItemBean> {

        TextView indexText;
        TextView nameText;
        ImageView roomIcon;
        ImageView genderIcon;

        public NearViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            indexText = (TextView) itemView.findViewById(R.id.hall_card_index_tv);
            roomIcon = (ImageView) itemView.findViewById(R.id.hall_card_room_iv);
            nameText = (TextView) itemView.findViewById(R.id.hall_card_room_tv);
            genderIcon = (ImageView) itemView.findViewById(R.id.hall_card_user_gender_iv);
        }

        @Override
        public void bindData(List<HallBeans.HallCardItemBean> data, int position) {
            HallBeans.HallCardItemBean card = data.get(position);
            ImageLoaderFactory.getInstance().loadRadius(roomIcon, 5,
                    com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder,
                    getBigImgUrl(card.coverPic, card.icon, 2)
            );
            nameText.setText(card.name);
            // Only sex equal to 1 selects the boy icon; every other value, including 0, shows the
            // girl icon.
            if (card.sex == 1) {
                genderIcon.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
            } else {
                genderIcon.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
            }
            // When distance is negative, the item's preformatted distanceText is shown instead of
            // a computed value.
            if (card.distance < 0) {
                indexText.setText(card.distanceText);
            } else {
                indexText.setText(formatDistance(card.distance));
            }
        }

        private String formatDistance(int meter) {
            String distanceStr = "";
            // Values above 1000 switch to kilometres; exactly 1000 stays as 1000m.
            if (meter > 1000) {
                try {
                    // Dividing as doubles keeps the fraction: 1500 becomes 1.5 and, formatted to
                    // one decimal place, 1.5km, whereas integer division would give 1. If
                    // formatDecimal throws, the empty initial string is returned.
                    distanceStr = NumberUtils.formatDecimal(Double.valueOf(meter) / Double.valueOf(1000), 1) + "km";
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else {
                distanceStr = meter + "m";
            }
            return distanceStr;
        }

    }

}
