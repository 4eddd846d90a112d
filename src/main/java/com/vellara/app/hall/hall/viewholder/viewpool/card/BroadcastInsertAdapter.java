/*
 * Lists broadcast entries as insert cards showing a sex-based head overlay, name, message, online
 * count, optional label and circular avatar, and sends the user to the entry's room on tap. Unlike
 * the scrolling strips, getItemCount returns the real data size. onBindViewHolder binds only while
 * a HallActivity is on top of BaseApp.gStack and data exists. It then attaches a click listener
 * that calls navigateToRoomWithRoute with the entry's id, room id and name. The holder looks its
 * views up in initView, and its bindData makes only the first card's background fully opaque.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.lansabex.utils.TextUtil;
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.hall.bean.HallBroadCastFriend;
import com.vellara.app.hall.hall.HallActivity;
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;

import java.util.List;

public class BroadcastInsertAdapter extends YuleAdapter {
    public BroadcastInsertAdapter(Context context) {
        super(context, R.layout.hall_card_item_broadcast_insert);
    }

    @Override
    public HallBaseViewHolder getViewHolder(){
        return new BroadcastInsertViewHolder(getItemView());
    }

    /**
     * This overload inflates the item view against the given parent, while the no-argument
     * getViewHolder above calls getItemView() without one.
     */
    @Override
    public HallBaseViewHolder getViewHolder(ViewGroup viewGroup) {
        return new BroadcastInsertViewHolder(getItemView(viewGroup));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(HallBaseViewHolder holder, int position) {
        if (BaseApp.gStack.getTopActivity() instanceof HallActivity && mDatas.size() > 0) {
            // The entry is read at the raw position before the modulo. Because getItemCount equals
            // mDatas.size(), any position the list requests is below the size, so newPos equals
            // position and the listener and the bound views refer to the same entry.
            final HallBroadCastFriend friend = (HallBroadCastFriend) mDatas.get(position);
            int newPos = position % mDatas.size();
            holder.bindData(mDatas, newPos);
            // A new listener replaces the previous one on every bind, so a recycled view always
            // opens the room of the entry it currently shows; the listener captures that entry
            // through the final local.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateToRoomWithRoute(friend.getId(), friend.getRoomId(), friend.getName(), null, null, 1, 0);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public static class BroadcastInsertViewHolder extends HallBaseViewHolder<HallBroadCastFriend> {
        ImageView avatarView;
        TextView contentTv;
        TextView nameView;
        TextView onlineNumView;
        ImageView headForeView;
        GradientButton labelButton;
        View bgView;

        public BroadcastInsertViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            avatarView = (ImageView) view.findViewById(R.id.hall_card_broadcast_iv);
            contentTv = (TextView) view.findViewById(R.id.hall_card_broadcast_content_tv);
            nameView = (TextView) view.findViewById(R.id.hall_card_broadcast_name_tv);
            onlineNumView = (TextView) view.findViewById(R.id.online_num_tv);
            labelButton = (GradientButton) view.findViewById(R.id.gb_tag);
            bgView = view.findViewById(R.id.hall_card_broadcast_bg);
            headForeView = (ImageView) view.findViewById(R.id.hall_card_head_fore);
        }

        @Override
        public void bindData(List<HallBroadCastFriend> data, int pos) {
            super.bindData(data, pos);
            HallBroadCastFriend friend = data.get(pos);

            // Only sex 1 gets the male overlay; every other value gets the female one.
            if (friend.getSex() == 1) {
                headForeView.setImageResource(com.vellara.skin.R.drawable.hall_card_broad_insert_head_fore_male);
            } else {
                headForeView.setImageResource(com.vellara.skin.R.drawable.hall_card_broad_insert_head_fore_female);
            }

            nameView.setText(friend.getName());
            contentTv.setText(friend.getContent());
            onlineNumView.setText(String.valueOf(friend.getOnlineNum()));

            // The label button is hidden for an empty label and made visible again otherwise, so a
            // recycled card never keeps another entry's label.
            if (TextUtil.isEmpty(friend.getLabel())) {
                labelButton.setVisibility(View.GONE);
            } else {
                labelButton.setVisibility(View.VISIBLE);
                labelButton.setText(friend.getLabel());
            }
            // The card at position 0 has a fully opaque background, and every later card is drawn
            // at 0.7 alpha.
            if (pos == 0) {
                bgView.setAlpha(1f);
            } else {
                bgView.setAlpha(0.7f);
            }

            // The head-image URL uses second argument 0 here; any exception from building it or
            // loading it is logged and swallowed.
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
