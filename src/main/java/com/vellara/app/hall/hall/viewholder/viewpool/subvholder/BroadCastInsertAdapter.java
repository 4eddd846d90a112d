/*
 * Lists broadcast entries inside a hall card, one row per HallBroadCastFriend in mDatas. Each
 * holder is inflated from the broadcast-insert layout, looks up its views in initView and fills
 * them in bindData. onBindViewHolder binds only while a HallActivity is the top activity, and it
 * sets a click on the row that opens the friend's room through navigateToRoom. Every row reports
 * view type 0.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.lansabex.utils.TextUtil;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.hall.bean.HallBroadCastFriend;
import com.vellara.app.hall.hall.HallActivity;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;

import java.util.List;

public class BroadCastInsertAdapter extends CommonBaseCardAdapter<BaseCardViewHolder<HallBroadCastFriend>, HallBroadCastFriend> {

    public BroadCastInsertAdapter(Context context) {
        super(context, R.layout.hall_card_item_broadcast_insert);
    }

    @Override
    public BaseCardViewHolder getViewHolder() {
        return new BroadCastViewHolder(getItemView());
    }

    @Override
    public BaseCardViewHolder getViewHolder(ViewGroup parent) {
        return new BroadCastViewHolder(getItemView(parent));
    }

    /**
     * The count follows the data list, so unlike the endless broadcast adapters this list ends
     * after its last entry.
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class BroadCastViewHolder extends BaseCardViewHolder<HallBroadCastFriend> {
        ImageView headImage;
        ImageView headForeImage;
        TextView contentText;
        TextView nameText;
        TextView onlineNumText;
        GradientButton labelButton;
        View backgroundView;

        public BroadCastViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View root) {
            headImage = root.findViewById(R.id.hall_card_broadcast_iv);
            contentText = root.findViewById(R.id.hall_card_broadcast_content_tv);
            nameText = root.findViewById(R.id.hall_card_broadcast_name_tv);
            onlineNumText = root.findViewById(R.id.online_num_tv);
            labelButton = root.findViewById(R.id.gb_tag);
            backgroundView = root.findViewById(R.id.hall_card_broadcast_bg);
            headForeImage = root.findViewById(R.id.hall_card_head_fore);
        }

        @Override
        public void bindData(List<HallBroadCastFriend> dataSets, int position) {
            super.bindData(dataSets, position);
            HallBroadCastFriend friend = dataSets.get(position);

            // A sex value of 1 picks the male head overlay; any other value, including an unset
            // one, picks the female overlay.
            if (friend.getSex() == 1) {
                headForeImage.setImageResource(com.vellara.skin.R.drawable.hall_card_broad_insert_head_fore_male);
            } else {
                headForeImage.setImageResource(com.vellara.skin.R.drawable.hall_card_broad_insert_head_fore_female);
            }

            nameText.setText(friend.getName());
            contentText.setText(friend.getContent());
            onlineNumText.setText(String.valueOf(friend.getOnlineNum()));
            // An empty label hides the tag button, so a recycled row that showed a label before
            // does not keep it.
            if (TextUtil.isEmpty(friend.getLabel())) {
                labelButton.setVisibility(View.GONE);
            } else {
                labelButton.setVisibility(View.VISIBLE);
                labelButton.setText(friend.getLabel());
            }
            // The first row gets a fully opaque background and every later row 70 percent alpha.
            // Both branches set alpha, so a recycled holder never keeps the other value.
            if (position == 0) {
                backgroundView.setAlpha(1.0f);
            } else {
                backgroundView.setAlpha(0.7f);
            }

            // A failure while building the URL or loading the image is only logged, and the text
            // bound above stays.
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
    public void onBindViewHolder(BaseCardViewHolder holder, final int position) {
        // Rows bind only while the hall screen is in front; otherwise the holder keeps what it
        // showed before. The empty check also keeps the modulo below from dividing by zero.
        if (BaseApp.gStack.getTopActivity() instanceof HallActivity) {
            if (mDatas.size() > 0) {
                final HallBroadCastFriend friend = mDatas.get(position);
                // Because getItemCount equals mDatas.size(), position is always below the size and
                // index equals position; for example, 2 of 5 gives 2.
                int index = position % mDatas.size();
                holder.bindData(mDatas, index);
                // The listener captures the friend of this position, so a click opens the room of
                // the entry that was bound, using its id, room id and name.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateToRoom(friend.getId(), friend.getRoomId(), friend.getName(), null, null, 1, 0);
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
