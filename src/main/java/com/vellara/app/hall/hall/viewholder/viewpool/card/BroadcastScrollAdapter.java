/*
 * Feeds a looping scroll strip of broadcast messages, each showing the sender's name, message text
 * and a circular avatar. Like the danmu strip, it reports Integer.MAX_VALUE items, and
 * onBindViewHolder folds each position into the data with a modulo. Binding happens only when
 * HallActivity is the top activity on BaseApp.gStack and the list is non-empty. The holder looks
 * its views up in initView and fills them in bindData.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.vellara.app.hall.bean.HallBroadCastFriend;
import com.vellara.app.hall.hall.HallActivity;
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter;
import com.vellara.app.modules.hall.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;

import java.util.List;

/**
 * 滚动 item
 */
public class BroadcastScrollAdapter extends YuleAdapter {

    public BroadcastScrollAdapter(Context context) {
        super(context, R.layout.hall_card_item_broadcast_scroll);
    }

    @Override
    public HallBaseViewHolder getViewHolder() {
        return new ScrollViewHolder(getItemView());
    }

    @Override
    public void onBindViewHolder(HallBaseViewHolder holder, int position) {
        // Without the emptiness check the modulo would throw ArithmeticException on empty data.
        // With 4 items, position 10 binds item 10 % 4 = 2.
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
        // A single view type keeps every position on the same holder layout.
        return 0;
    }

    public class ScrollViewHolder extends HallBaseViewHolder<HallBroadCastFriend> {

        ImageView avatarView;
        TextView contentTv;
        TextView nameView;
        RelativeLayout genderHeadLayout;

        public ScrollViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            avatarView = (ImageView) view.findViewById(R.id.hall_card_broadcast_iv);
            contentTv = (TextView) view.findViewById(R.id.hall_card_broadcast_content_tv);
            nameView = (TextView) view.findViewById(R.id.hall_card_broadcast_name_tv);
            genderHeadLayout = (RelativeLayout) view.findViewById(R.id.hall_gender_head_rl);
        }

        @Override
        public void bindData(List<HallBroadCastFriend> data, int pos) {
            super.bindData(data, pos);
            HallBroadCastFriend friend = data.get(pos);

            nameView.setText(friend.getName());
            contentTv.setText(friend.getContent());
            // A failure while building the head-image URL (second argument 0) or loading the
            // avatar is logged and swallowed, so the name and content stay bound.
            try {
                ImageLoader2.getInstance().loadCircle(avatarView,
                        PathData.getHeadImgUrl(friend.getIcon(), 0),
                        com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
            } catch (Exception e) {
                LogUtil.e("CardItemBCScrollAdapter", "boradcast load image fail...");
            }

        }
    }
}
