/*
 * Renders hall card items as order cards showing a player image, the item name and a price with
 * its unit. Tapping a card passes the tapped item to openSkillDetailOrHome. Both constructors
 * inflate the same layout and install the same click handler, so cards behave alike whether the
 * adapter is built from a Context or a Fragment. The inner holder caches no views and looks each
 * one up with findViewById on every bind.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.common.RoundImageView;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.modules.hall.R;

import proto.hall.HallBeans;

import java.util.List;

/**
 * 大神约玩卡片
 */
public final class CardItemGridOrder3PAdapter extends CommonBaseCardAdapter<CardItemGridOrder3PAdapter.Order3PViewHolder, Object> {

    public CardItemGridOrder3PAdapter(Context context) {
        super(context, R.layout.hall_card_item_order3p);
        // The listener receives the bound item itself rather than its position, so the handler
        // needs no list lookup.
        setOnItemClickListener(new BaseCardItemAdapter.ItemClickListener<HallBeans.HallCardItemBean>() {
            @Override
            public void onItemClick(HallBeans.HallCardItemBean bean) {
                openSkillDetailOrHome(bean);
            }
        });
    }

    public CardItemGridOrder3PAdapter(Fragment fragment) {
        super(fragment, R.layout.hall_card_item_order3p);
        setOnItemClickListener(new BaseCardItemAdapter.ItemClickListener<HallBeans.HallCardItemBean>() {
            @Override
            public void onItemClick(HallBeans.HallCardItemBean bean) {
                openSkillDetailOrHome(bean);
            }
        });
    }

    @Override
    public BaseCardViewHolder<?> getViewHolder() {
        return new Order3PViewHolder(getItemView());
    }

    public final class Order3PViewHolder extends BaseCardViewHolder<HallBeans.HallCardItemBean> {

        public Order3PViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Left empty because bindData resolves every view with findViewById each time it runs.
         */
        @Override
        public void initView(View itemView) {
        }

        @Override
        public void bindData(List<HallBeans.HallCardItemBean> itemList, int position) {
            // A null list, or a null entry at the position, returns early and leaves the recycled
            // card showing whatever it last displayed.
            if (itemList == null) {
                return;
            }
            HallBeans.HallCardItemBean bean = itemList.get(position);
            if (bean == null) {
                return;
            }

            // When playerInfo is null, null is passed as the first candidate, so getBigImgUrl
            // receives only the item's own imageUrl, with 2 as its last argument and the dark
            // square placeholder as the fallback drawable.
            ImageLoaderFactory.getInstance().displayImage(
                    itemView.<RoundImageView>findViewById(R.id.ivHallCardPlayerIcon),
                    CommonBaseCardAdapter.getBigImgUrl(bean.playerInfo != null ? bean.playerInfo.imageUrl : null, bean.imageUrl, 2),
                    com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder
            );
            itemView.<TextView>findViewById(R.id.tvHallCardPlayerName).setText(bean.name);
            // The unit is formatted into hall_order_price_unit; without orderInfo the format
            // argument is null.
            itemView.<TextView>findViewById(R.id.tvHallCardPriceUnit).setText(
                    itemView.getContext().getString(com.vellara.skin.R.string.hall_order_price_unit, bean.orderInfo != null ? bean.orderInfo.priceUnit : null)
            );
            // The price is turned into text with String.valueOf; without orderInfo the text is set
            // to null, which a TextView shows as empty.
            itemView.<TextView>findViewById(R.id.tvHallCardPriceAmount).setText(
                    bean.orderInfo != null ? String.valueOf(bean.orderInfo.price) : null
            );

        }
    }

}
