/*
 * Shows skill cards in a three-column layout with the player image, name, price unit and amount,
 * and opens the skill's detail when one is tapped. The constructor routes clicks to
 * openSkillDetailByKind. getViewHolder builds a holder whose initView is empty because bindData
 * finds each view by id on every bind. bindData checks for null data, a null skill, a missing
 * player and a missing price before reading them.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.common.RoundImageView;
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter;
import com.vellara.app.modules.hall.R;
import proto.hall.HallData.Skill;

import java.util.List;

public final class Grid3SpacedAdapter extends YuleAdapter<Grid3SpacedAdapter.Grid3ViewHolder, Object> {
    public Grid3SpacedAdapter(Context context) {
        super(context, R.layout.hall_card_item_order3p);
        setOnItemClickListener(new HallCardAdapter.OnItemClickListener<Skill>() {
            @Override public void onItemClick(Skill skill) {
                openSkillDetailByKind(skill);
            }
        });
    }

    /**
     * Only the no-argument holder factory is overridden here, so the parent-aware overload is the
     * inherited one.
     */
    @Override public HallBaseViewHolder<?> getViewHolder() {
        return new Grid3ViewHolder(getItemView());
    }

    public final class Grid3ViewHolder extends HallBaseViewHolder<Skill> {

        public Grid3ViewHolder(View view) {
            super(view);
        }

        @Override public void initView(View view) {
        }

        @Override public void bindData(List<Skill> datas, int position) {
            if (datas != null) {
                final Skill skill = datas.get(position);
                if (skill != null) {
                    // Unlike the two-column card, the image goes through loadUrlWithPlaceholder
                    // with no radius argument, into a view cast to RoundImageView. The URL is
                    // built from the player avatar or null, the icon and argument 2.
                    ImageLoader2.getInstance().loadUrlWithPlaceholder(
                            (RoundImageView) itemView.findViewById(R.id.ivHallCardPlayerIcon),
                            getBigImageUrl(skill.player != null ? skill.player.avatarUrl : null, skill.iconUrl, 2),
                            com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder);

                    TextView tvHallCardPlayerName = (TextView) itemView.findViewById(R.id.tvHallCardPlayerName);
                    tvHallCardPlayerName.setText(skill.name);

                    TextView tvHallCardPriceUnit = (TextView) itemView.findViewById(R.id.tvHallCardPriceUnit);
                    // Here the unit is set before the amount. With no price, null is passed into
                    // the hall_order_price_unit format and the amount text is set to null.
                    tvHallCardPriceUnit.setText(
                            itemView.getContext().getString(com.vellara.skin.R.string.hall_order_price_unit,
                                    skill.price != null ? skill.price.unit : null));

                    TextView tvHallCardPriceAmount = (TextView) itemView.findViewById(R.id.tvHallCardPriceAmount);
                    tvHallCardPriceAmount.setText(skill.price != null ? String.valueOf(skill.price.amount) : null);
                }
            }
        }
    }
}
