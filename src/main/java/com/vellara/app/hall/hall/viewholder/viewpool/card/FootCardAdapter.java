/*
 * Renders footprint cards, one per FootPrintData item, through the YuleAdapter base. The
 * constructor supplies the card layout and a click handler that passes the tapped item to
 * navigateByHallItem. getViewHolder builds a FootViewHolder around getItemView(), and that holder
 * caches its child views in initView before bindData fills them. Each card shows the online count,
 * a cover image, the room name, an optional visit time and an optional tag.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansabex.utils.TextUtil;
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.dalsarel.image.api.ImageLoader2;
import com.dalsarel.time.DateFormatConstants;
import com.vellara.app.common.RoundImageView;
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.button.GradientButton;

import java.util.List;

import proto.hall.model.FootPrintData;

public class FootCardAdapter extends YuleAdapter {
    public FootCardAdapter(Context context) {
        super(context, R.layout.hall_card_my_foot);

        setOnItemClickListener(new HallCardAdapter.OnItemClickListener<FootPrintData>() {
            @Override
            public void onItemClick(FootPrintData item) {
                navigateByHallItem(item);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed view type, so all footprint cards are recycled as
        // one kind of holder.
        return 16;
    }

    @Override
    public HallBaseViewHolder getViewHolder() {
        return new FootViewHolder(getItemView());
    }


    class FootViewHolder extends HallBaseViewHolder<FootPrintData> {
        TextView indexText;
        RoundImageView coverImage;
        TextView roomNameText;
        TextView timeText;
        RelativeLayout footLayout;
        GradientButton tagButton;

        public FootViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            indexText = itemView.findViewById(R.id.hall_card_index_tv);
            coverImage = itemView.findViewById(R.id.hall_card_room_iv);
            roomNameText = itemView.findViewById(R.id.hall_card_room_tv);
            timeText = itemView.findViewById(R.id.hall_card_time_tv);
            tagButton = itemView.findViewById(R.id.gb_tag);
            footLayout = itemView.findViewById(R.id.hall_card_foot_root);
        }

        @Override
        public void bindData(List<FootPrintData> list, int position) {
            FootPrintData item = list.get(position);

            // The online count is inserted into a format string resource rather than shown as a
            // bare number.
            indexText.setText(FootCardAdapter.this.mContext.getString(R.string.hall_card_online_num, item.onlineNum));

            // The URL comes from getBigImageUrl using the cover picture and icon fields; it is
            // drawn through loadRadius with 10 and the light square placeholder.
            String imageUrl = getBigImageUrl(item.coverPic, item.icon, 0);
            ImageLoader2.getInstance().loadRadius(coverImage, 10, R.drawable.skin_ic_square_light_placeholder, imageUrl);

            roomNameText.setText(item.name);
            // Only values above 1 show a time, so 0 and 1 both hide the view; setting visibility
            // in both branches keeps a recycled holder from showing the previous item's time.
            if (item.visitTime > 1) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(DateFormatConstants.formatTime(item.visitTime));
            } else {
                timeText.setVisibility(View.GONE);
            }

            // The tag button is hidden for an empty tag and shown with the tag text otherwise, so
            // each bind resets it for the new item.
            if (TextUtil.isEmpty(item.tag)) {
                tagButton.setVisibility(View.GONE);
            } else {
                tagButton.setVisibility(View.VISIBLE);
                tagButton.setText(item.tag);
            }
        }
    }
}
