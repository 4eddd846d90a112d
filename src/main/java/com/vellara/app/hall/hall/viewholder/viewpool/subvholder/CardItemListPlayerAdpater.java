/*
 * Lists players as ranked cards from hall_card_list_item_1, with rank, avatar, name, an optional
 * quoted skill line and a gender icon. The adapter extends CommonBaseCardAdapter without type
 * arguments, while its click listener and PlayerViewHolder both work on HallCardItemBean. Both
 * constructors register the listener, which enters the room through enterRoom2 using the bean's
 * userId, roomId and name. getViewHolder wraps the item view in a PlayerViewHolder that caches its
 * child views in initView and fills them in bindData.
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
import com.dalvenix.core.util.StringUtils;

import hall.proto.HallProto.HallCardItemBean;

import java.util.List;

public class CardItemListPlayerAdpater extends CommonBaseCardAdapter {

    public CardItemListPlayerAdpater(Context context) {
        super(context, R.layout.hall_card_list_item_1);
        setupClickListener();
    }

    public CardItemListPlayerAdpater(Fragment fragment) {
        super(fragment, R.layout.hall_card_list_item_1);
        setupClickListener();
    }

    /**
     * Shared by both constructors so either creation path gets the same room-entry click.
     */
    private void setupClickListener() {
        setOnItemClickListener(new BaseCardItemAdapter.ItemClickListener<HallCardItemBean>() {
            @Override
            public void onItemClick(HallCardItemBean hallCardItemBean) {
                enterRoom2(hallCardItemBean.userId, hallCardItemBean.roomId, hallCardItemBean.name, 2);
            }
        });
    }

    @Override
    public BaseCardViewHolder getViewHolder() {
        return new PlayerViewHolder(getItemView());
    }

    class PlayerViewHolder extends BaseCardViewHolder<HallCardItemBean> {
        TextView indexText;
        ImageView roomImage;
        TextView roomText;
        TextView skillText;
        ImageView genderImage;

        public PlayerViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            indexText = (TextView) view.findViewById(R.id.hall_card_index_tv);
            roomImage = (ImageView) view.findViewById(R.id.hall_card_room_iv);
            roomText = (TextView) view.findViewById(R.id.hall_card_room_tv);
            skillText = (TextView) view.findViewById(R.id.hall_card_room_skill_tv);
            genderImage = (ImageView) view.findViewById(R.id.hall_card_user_gender_iv);
        }

        @Override
        public void bindData(List<HallCardItemBean> list, int pos) {
            // The list and position are used without a null check, and the index view shows
            // rankIndex.
            HallCardItemBean data = list.get(pos);
            indexText.setText(String.valueOf(data.rankIndex));
            ImageLoaderFactory.getInstance().loadUrlWithPlaceholder(roomImage,
                    getBigImgUrl(data.imageUrl, data.iconUrl, 0),
                    com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder
            );
            roomText.setText(data.name);
            if (!StringUtils.isEmpty(data.skill)) {
                // Skill text is wrapped in curly quotes, so a skill of sing displays as “sing”; an
                // empty skill hides the line, so a reused holder does not keep older text.
                skillText.setText(String.format("“%s”", data.skill));
                skillText.setVisibility(View.VISIBLE);
            } else {
                skillText.setVisibility(View.GONE);
            }

            // Only gender 1 gets the boy icon; every other value, including 0, gets the girl icon.
            if (data.gender == 1) {
                genderImage.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
            } else {
                genderImage.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
            }
        }
    }
}
