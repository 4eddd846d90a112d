/*
 * Feeds a looping danmu strip of broadcast messages, each showing the sender's name, message, an
 * avatar frame colored by sex and a circular avatar. getItemCount reports Integer.MAX_VALUE so the
 * list can scroll without end. onBindViewHolder maps each position back into the data with a
 * modulo before calling the holder's bindData. Binding happens only while the top activity on
 * BaseApp.gStack is a HallActivity and the data is non-empty; otherwise the holder keeps whatever
 * it last showed.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.hall.bean.HallBroadCastFriend;
import com.vellara.app.hall.hall.HallActivity;
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter;
import com.vellara.app.modules.hall.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;

import java.util.List;

/**
 * 弹幕 item
 */
public class BroadcastDanmuAdapter extends YuleAdapter {

    public BroadcastDanmuAdapter(Context context) {
        super(context, R.layout.hall_card_item_broadcast_danmu);
    }

    @Override
    public HallBaseViewHolder getViewHolder() {
        return new DanmuViewHolder(getItemView());
    }

    @Override
    public void onBindViewHolder(HallBaseViewHolder holder, int position) {
        // The size check also keeps the modulo below from dividing by zero. With 3 items, position
        // 7 binds item 7 % 3 = 1.
        if (BaseApp.gStack.getTopActivity() instanceof HallActivity && mDatas.size() > 0) {
            int newPos = position % mDatas.size();
            holder.bindData(mDatas, newPos);
        }
    }


    // endless list: positions wrap around the data
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses one view type, so all rows share the same holder layout.
        return 0;
    }

    public class DanmuViewHolder extends HallBaseViewHolder<HallBroadCastFriend> {

        ImageView avatarView;
        TextView contentTv;
        TextView nameView;
        RelativeLayout genderHeadLayout;

        /**
         * This holder looks its views up in the constructor, which is why initView below is left
         * empty.
         */
        public DanmuViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.hall_card_broadcast_iv);
            contentTv = (TextView) itemView.findViewById(R.id.hall_card_broadcast_content_tv);
            nameView = (TextView) itemView.findViewById(R.id.hall_card_broadcast_name_tv);
            genderHeadLayout = (RelativeLayout) itemView.findViewById(R.id.hall_gender_head_rl);
        }

        @Override
        public void initView(View view) {

        }

        @Override
        public void bindData(List<HallBroadCastFriend> data, int pos) {
            super.bindData(data, pos);
            HallBroadCastFriend friend = data.get(pos);
            nameView.setText(friend.getName());
            contentTv.setText(friend.getContent());

            // Sex value 2 picks the pink avatar frame; any other value falls back to the blue one.
            if (friend.getSex() == 2) {
                genderHeadLayout.setBackgroundResource(com.vellara.skin.R.drawable.homepage_avatar_box_pink);
            } else {
                genderHeadLayout.setBackgroundResource(com.vellara.skin.R.drawable.avatar_box_blue);
            }
            // A failure while building the head-image URL (second argument 2) or loading the
            // avatar is only logged, so the name and content already set still show.
            try {
                ImageLoader2.getInstance().loadCircle(avatarView,
                        PathData.getHeadImgUrl(friend.getIcon(), 2),
                        com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
            } catch (Exception e) {
                LogUtil.e("", "load danmu circle image fail");
            }
        }
    }
}
