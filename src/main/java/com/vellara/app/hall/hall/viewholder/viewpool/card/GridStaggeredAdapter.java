/*
 * Shows rooms in a staggered grid with an index number, a rounded room image and a room name, and
 * enters the room when a card is tapped. The constructor's listener calls navigateToRoom with the
 * skill's playerId, roomId, name and the value 2. getViewHolder builds a holder that looks up its
 * views in initView. bindData then resizes the container by the parity of the position before
 * filling the views.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlario.module.hallpage.adapter.HallCardAdapter.OnItemClickListener;
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.dalsarel.DisplayUtil;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter;
import com.vellara.app.modules.hall.R;
import proto.hall.HallData.Skill;

import java.util.List;

public class GridStaggeredAdapter extends YuleAdapter {
    public GridStaggeredAdapter(Context context) {
        super(context, R.layout.hall_card_item_gird_staggered);
        setOnItemClickListener(new OnItemClickListener<Skill>() {
            @Override
            public void onItemClick(Skill skill) {
                // The room comes from the Skill's own playerId and roomId, so a tap here skips the
                // skill-detail path the other grid cards use.
                navigateToRoom(skill.playerId, skill.roomId, skill.name, 2);
            }
        });
    }

    @Override
    public HallBaseViewHolder getViewHolder() {
        return new GridStaggeredViewHolder(getItemView());
    }

    class GridStaggeredViewHolder extends HallBaseViewHolder<Skill> {
        TextView indexView;
        ImageView roomImage;
        TextView roomNameView;
        ImageView weekStarImage;
        RelativeLayout containerLayout;
        TextView roomDescView;

        public GridStaggeredViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            indexView = (TextView) view.findViewById(R.id.hall_card_index_tv);
            roomImage = (ImageView) view.findViewById(R.id.hall_card_room_iv);
            roomNameView = (TextView) view.findViewById(R.id.hall_card_room_tv);
            containerLayout = (RelativeLayout) view.findViewById(R.id.hall_card_contaner_rl);
            weekStarImage = (ImageView) view.findViewById(R.id.hall_call_weekstar_iv);
            roomDescView = (TextView) view.findViewById(R.id.hall_card_room_desc_tv);
        }

        @Override
        public void bindData(List<Skill> data, int position) {
            Skill skill = data.get(position);
            // The number shown comes from skill.index rather than the list position, so the
            // displayed numbering follows the data.
            indexView.setText(String.valueOf(skill.index));
            // Even positions get a 234dp container and odd ones 175dp, so positions 0, 1 and 2
            // become 234, 175 and 234. New params are set on every bind, so a recycled view never
            // keeps the other height.
            RelativeLayout.LayoutParams lp;
            // alternate tall and short cells for the staggered grid
            if (position % 2 == 0) {
                lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(234));
                containerLayout.setLayoutParams(lp);
            } else {
                lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(175));
                containerLayout.setLayoutParams(lp);
            }

            // The image URL comes from getBigImageUrl with iconUrl, coverUrl and argument 1, drawn
            // with corner radius 5 over the square dark placeholder.
            ImageLoader2.getInstance().loadRadius(roomImage, 5,
                    com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder,
                    getBigImageUrl(skill.iconUrl, skill.coverUrl, 1));
            roomNameView.setText(skill.name);
        }
    }
}
