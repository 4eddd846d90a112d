/*
 * Shows broadcast danmu entries in a list that appears endless: getItemCount reports
 * Integer.MAX_VALUE and onBindViewHolder wraps each position onto mDatas. Binding happens only
 * while a HallActivity is on top and the data is not empty. Each bound holder fills name, content
 * and a round head image, and sets a click that enters the friend's hall room through RoomService.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.hall.bean.HallBroadCastFriend;
import com.vellara.app.hall.hall.HallActivity;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.service.RoomService;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;

import java.util.List;

public class CardItemBCDanmuAdapter extends CommonBaseCardAdapter {

    public CardItemBCDanmuAdapter(Context context) {
        super(context, R.layout.hall_card_item_broadcast_danmu);
    }

    public CardItemBCDanmuAdapter(Fragment fragment) {
        super(fragment, R.layout.hall_card_item_broadcast_danmu);
    }

    @Override
    public BaseCardViewHolder getViewHolder() {
        return new DanmuViewHolder(getItemView());
    }



    /**
     * Looks up its views in the constructor and leaves initView empty, so the fields are ready as
     * soon as the holder exists.
     */
    public class DanmuViewHolder extends BaseCardViewHolder<HallBroadCastFriend> {
        ImageView headImage;
        TextView contentText;
        TextView nameText;

        public DanmuViewHolder(View itemView) {
            super(itemView);

            headImage = itemView.findViewById(R.id.hall_card_broadcast_iv);
            contentText = itemView.findViewById(R.id.hall_card_broadcast_content_tv);
            nameText = itemView.findViewById(R.id.hall_card_broadcast_name_tv);
        }

        @Override
        public void initView(View root) {

        }

        @Override
        public void bindData(List<HallBroadCastFriend> dataSets, int position) {
            super.bindData(dataSets, position);
            final HallBroadCastFriend friend = dataSets.get(position);

            nameText.setText(friend.getName());
            contentText.setText(friend.getContent());

            // A failure in building the head image URL or loading it is only logged, and the name
            // and content already shown stay.
            try {
                ImageLoaderFactory.getInstance().loadCircle(headImage,PathData.getHeadImgUrl(
                        friend.getIcon(), 2), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
            } catch (Exception e) {
                Logger.e("", "load danmu circle image fail");
            }

            // The listener is set again on each bind with the friend for that index, so a recycled
            // row always enters the room of the entry it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoomService roomService = ServiceLocator2.getService(RoomService.class);
                    roomService.enterHallRoom(friend.getRoomId(), friend.getId(), friend.getName(),
                            43, null);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(BaseCardViewHolder holder, int position) {
        if (BaseApp.gStack.getTopActivity() instanceof HallActivity) {
            if (mDatas.size() > 0) {
                // For example, with 3 entries position 7 maps to index 1 and position 9 to index
                // 0.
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
