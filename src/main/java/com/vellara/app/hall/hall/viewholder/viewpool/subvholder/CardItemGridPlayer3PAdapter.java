/*
 * Renders ranked room cards with a rank number, an image and a name, and enters the room through
 * enterRoom2 when a card is tapped. The holder looks its views up once in initView, and bindData
 * reuses them on every bind. Both constructors inflate hall_card_item_player3p and install the
 * same click handler.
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
import com.dalvenix.core.util.DensityUtil;

import proto.hall.HallBeans;

import java.util.List;

public class CardItemGridPlayer3PAdapter extends CommonBaseCardAdapter {

    public CardItemGridPlayer3PAdapter(Context context) {
        super(context, R.layout.hall_card_item_player3p);
        initItemClick();
    }

    public CardItemGridPlayer3PAdapter(Fragment fragment) {
        super(fragment, R.layout.hall_card_item_player3p);
        initItemClick();
    }

    @Override
    public BaseCardViewHolder getViewHolder() {
        return new CardItemGridPlayer3PAdapter.PlayerViewHolder(getItemView());
    }


    class PlayerViewHolder extends BaseCardViewHolder<HallBeans.HallCardItemBean> {
        TextView indexText;
        ImageView roomImage;
        TextView roomNameText;
        ImageView weekStarIcon;
        TextView roomDescText;

        public PlayerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            indexText = itemView.findViewById(R.id.hall_card_index_tv);
            roomImage = itemView.findViewById(R.id.hall_card_room_iv);
            roomNameText = itemView.findViewById(R.id.hall_card_room_tv);
            weekStarIcon = itemView.findViewById(R.id.hall_call_weekstar_iv);
            roomDescText = itemView.findViewById(R.id.hall_card_room_desc_tv);
        }

        @Override
        public void bindData(List<HallBeans.HallCardItemBean> itemList, int position) {
            // The list and the item at the position are used directly, so both must be non-null.
            HallBeans.HallCardItemBean gameCardItemBean = itemList.get(position);
            // Converting with String.valueOf ensures setText receives text; a bare int would be
            // read as a string resource id.
            indexText.setText(String.valueOf(gameCardItemBean.rank));
            // Loads with a 5 dp value in pixels, a 240 by 240 size, the light square placeholder,
            // and the URL getBigImgUrl builds from imageUrl and iconUrl with 2.
            ImageLoaderFactory.getInstance().loadTransformed(roomImage, DensityUtil.dpToPx(mContext, 5), 240, 240,
                    com.vellara.skin.R.drawable.skin_ic_square_light_placeholder,
                    CommonBaseCardAdapter.getBigImgUrl(gameCardItemBean.imageUrl, gameCardItemBean.iconUrl, 2));
            roomNameText.setText(gameCardItemBean.name);

            // The description line is hidden on every bind, whatever the item holds.
            roomDescText.setVisibility(View.GONE);

        }

    }

    /**
     * 初始化点击事件
     */
    private void initItemClick() {
        setOnItemClickListener(new BaseCardItemAdapter.ItemClickListener<HallBeans.HallCardItemBean>() {
            @Override
            public void onItemClick(HallBeans.HallCardItemBean item) {
                // Passes roomId, roomType and name to enterRoom2 with 2 as the last argument,
                // where the collection adapter passes 1.
                enterRoom2(item.roomId, item.roomType, item.name, 2);
            }
        });
    }


}
