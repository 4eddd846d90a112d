package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.dalsarel.DisplayUtil;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.modules.hall.R;

import java.util.List;

import proto.hall.HallData.Skill;

/**
 * The staggered grid card's players (HallCardStaggeredGridFactory): each skill's cover, tall and
 * short in turn, with its name; a tap follows the player into his room. The card factories' twin of
 * GridStaggeredAdapter.
 */
public class CardItemStaggeredAdapter extends CommonBaseCardAdapter<CardItemStaggeredAdapter.StaggeredViewHolder, Skill> {

    public CardItemStaggeredAdapter(Context context) {
        super(context, R.layout.hall_card_item_gird_staggered);
        init();
    }

    public CardItemStaggeredAdapter(Fragment fragment) {
        super(fragment, R.layout.hall_card_item_gird_staggered);
        init();
    }

    private void init() {
        setOnItemClickListener(new BaseCardItemAdapter.ItemClickListener<Skill>() {
            @Override
            public void onItemClick(Skill skill) {
                enterRoom2(skill.playerId, skill.roomId, skill.name, 2);
            }
        });
    }

    @Override
    public BaseCardViewHolder getViewHolder() {
        return new StaggeredViewHolder(getItemView());
    }

    static class StaggeredViewHolder extends BaseCardViewHolder<Skill> {
        private TextView indexView;
        private ImageView roomImage;
        private TextView roomNameView;
        private RelativeLayout containerLayout;

        StaggeredViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            indexView = view.findViewById(R.id.hall_card_index_tv);
            roomImage = view.findViewById(R.id.hall_card_room_iv);
            roomNameView = view.findViewById(R.id.hall_card_room_tv);
            containerLayout = view.findViewById(R.id.hall_card_contaner_rl);
        }

        @Override
        public void bindData(List<Skill> data, int position) {
            Skill skill = data.get(position);
            indexView.setText(String.valueOf(skill.index));
            containerLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtil.dip2px(position % 2 == 0 ? 234 : 175)));
            ImageLoader2.getInstance().loadRadius(roomImage, 5, com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder,
                    YuleAdapter.getBigImageUrl(skill.iconUrl, skill.coverUrl, 1));
            roomNameView.setText(skill.name);
        }
    }
}
