/*
 * Fills hall order cards, each showing a player's avatar, nickname, skill price with unit and a
 * voice sample, and opens the skill detail or home page on tap. Both constructors inflate the
 * order2p layout and register the same listener, which passes the tapped HallCardItemBean to
 * openSkillDetailOrHome. Holders look up their views during each bind instead of caching them.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.hall.hall.yule.customview.orderVoice.SkillVoiceView;
import com.vellara.app.modules.hall.R;
import com.vellara.app.utils.DensityUtils;

import proto.hall.HallBeans;

import java.util.List;

/**
 * Description 大厅card 预约面板
 */
public final class CardItemGridOrder2PAdapter extends CommonBaseCardAdapter<CardItemGridOrder2PAdapter.Order2PViewHolder, Object> {

    /**
     * Binds HallCardItemBean entries even though the adapter is declared with Object items. It
     * does nothing for a null list or a null entry.
     */
    public final class Order2PViewHolder extends BaseCardViewHolder<HallBeans.HallCardItemBean> {
        public Order2PViewHolder(@NonNull View itemView) {
            super(itemView);
        }


        @Override
        public void initView(@NonNull View root) {

        }

        @Override
        public void bindData(List<HallBeans.HallCardItemBean> dataSets, int position) {
            if (dataSets != null) {
                HallBeans.HallCardItemBean data = dataSets.get(position);
                if (data != null) {
                    // getBigImgUrl receives the avatar from userInfo when userInfo exists, plus
                    // the item icon. The image is drawn with an 8 dp corner radius converted to
                    // pixels.
                    ImageLoaderFactory.getInstance().loadRadius((ImageView) itemView.findViewById(
                            R.id.ivHallCardPlayerIcon), DensityUtils.dp2px(8.0f),
                            com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder, CommonBaseCardAdapter.getBigImgUrl(data.userInfo != null ? data.userInfo.avatar : null, data.icon, 2));
                    ((TextView) itemView.findViewById(R.id.tvHallCardPlayerName)).setText(data.nickname);
                    ((TextView) itemView.findViewById(R.id.tvHallCardPriceAmount)).setText(data.skill != null ? String.valueOf(data.skill.price) : null);
                    ((TextView) itemView.findViewById(R.id.tvHallCardPriceUnit)).setText(itemView.getContext().getString(com.vellara.skin.R.string.hall_order_price_unit, data.skill != null ? data.skill.unit : null));
                    ((SkillVoiceView) itemView.findViewById(R.id.skillVoiceView)).setVoiceData(data.skill != null ? data.skill.voiceUrl : null, data.skill != null ? data.skill.voiceDuration : 0);
                }
            }
        }
    }

    public CardItemGridOrder2PAdapter(Context context) {
        super(context, R.layout.hall_card_item_order2p);
        setOnItemClickListener(new BaseCardItemAdapter.ItemClickListener<HallBeans.HallCardItemBean>() {
            @Override
            public void onItemClick(@Nullable HallBeans.HallCardItemBean data) {
                openSkillDetailOrHome(data);
            }
        });
    }

    public CardItemGridOrder2PAdapter(Fragment fragment) {
        super(fragment, R.layout.hall_card_item_order2p);
        setOnItemClickListener(new BaseCardItemAdapter.ItemClickListener<HallBeans.HallCardItemBean>() {
            @Override
            public void onItemClick(@Nullable HallBeans.HallCardItemBean data) {
                openSkillDetailOrHome(data);
            }
        });
    }


    @Override
    public BaseCardViewHolder<?> getViewHolder() {
        return new Order2PViewHolder(getItemView());
    }

    /**
     * Overload that builds the item view from the given parent group, unlike the no-argument
     * getViewHolder.
     */
    @NonNull
    @Override
    public BaseCardViewHolder<?> getViewHolder(@NonNull ViewGroup viewGroup) {
        return new Order2PViewHolder(getItemView(viewGroup));
    }
}
