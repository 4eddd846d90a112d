/*
 * Shows broadcast entries in a scrolling list that never runs out: getItemCount reports
 * Integer.MAX_VALUE, and onBindViewHolder maps each position onto mDatas by modulo. It binds only
 * while a HallActivity is on top and data exists. Each holder shows name, content and a round head
 * image, and no click handler is set here.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.hall.bean.HallBroadCastFriend;
import com.vellara.app.hall.hall.HallActivity;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.modules.hall.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;

import java.util.List;

public class CardItemBCScrollAdapter extends CommonBaseCardAdapter {

    public CardItemBCScrollAdapter(Context context) {
        super(context, R.layout.hall_card_item_broadcast_scroll);
    }

    @Override
    public BaseCardViewHolder getViewHolder() {
        return new ScrollViewHolder(getItemView());
    }

    /**
     * Holds the views of one scrolling broadcast row, looked up from the row root in initView.
     */
    public class ScrollViewHolder extends BaseCardViewHolder<HallBroadCastFriend> {
        ImageView headImage;
        TextView contentText;
        TextView nameText;
        RelativeLayout genderHeadLayout;

        public ScrollViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View root) {
            headImage = root.findViewById(R.id.hall_card_broadcast_iv);
            contentText = root.findViewById(R.id.hall_card_broadcast_content_tv);
            nameText = root.findViewById(R.id.hall_card_broadcast_name_tv);
            genderHeadLayout = root.findViewById(R.id.hall_gender_head_rl);
        }

        @Override
        public void bindData(List<HallBroadCastFriend> dataSets, int position) {
            super.bindData(dataSets, position);
            HallBroadCastFriend friend = dataSets.get(position);
            nameText.setText(friend.getName());
            contentText.setText(friend.getContent());

            // Only logs a failed head image load, so the text set above stays visible.
            try {
                ImageLoaderFactory.getInstance().loadCircle(headImage,
                        PathData.getHeadImgUrl(friend.getIcon(), 0),
                        com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
            } catch (Exception e) {
                Logger.e("CardItemBCScrollAdapter", "boradcast load image fail...");
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseCardViewHolder holder, int position) {
        // With no HallActivity on top, or an empty list, the holder is left as it was. The empty
        // check also keeps the modulo below from dividing by zero.
        if (BaseApp.gStack.getTopActivity() instanceof HallActivity) {
            if (mDatas.size() > 0) {
                // For example, with 4 entries position 10 gives index 2, so the rows repeat every
                // 4 positions.
                int index = position % mDatas.size();
                holder.bindData(mDatas, index);
            }
        }
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE; // 无限循环，绑定时按数据条数取模
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
