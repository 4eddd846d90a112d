/*
 * Shows skill cards in a two-column grid with a rounded image, name, price amount and unit, and a
 * voice-sample view, and opens the skill's detail when one is tapped. The constructor registers a
 * listener that hands the tapped Skill to openSkillDetailByKind. Both getViewHolder overloads
 * build the same holder; one of them inflates against a parent. bindData looks every view up again
 * by id on each bind instead of caching it, and checks for a null list, a null skill, a null
 * player and a null price.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.hall.hall.yule.customview.orderVoice.SkillVoiceView;
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter;
import com.vellara.app.modules.hall.R;
import com.dalvenix.core.util.DensityUtil;
import proto.hall.HallData.Skill;

import java.util.List;

public final class Grid2CardAdapter extends YuleAdapter<Grid2CardAdapter.Grid2ViewHolder, Object> {
    public Grid2CardAdapter(Context context) {
        super(context, R.layout.hall_card_item_order2p);
        setOnItemClickListener(new HallCardAdapter.OnItemClickListener<Skill>() {
            @Override
            public void onItemClick(Skill skill) {
                openSkillDetailByKind(skill);
            }
        });
    }

    @Override public HallBaseViewHolder<?> getViewHolder() {
        return new Grid2ViewHolder(getItemView());
    }

    /**
     * This overload passes the parent to getItemView, while the no-argument one above inflates
     * without it.
     */
    @Override public HallBaseViewHolder<?> getViewHolder(ViewGroup parent) {
        return new Grid2ViewHolder(getItemView(parent));
    }


    public final class Grid2ViewHolder extends HallBaseViewHolder<Skill> {
        public Grid2ViewHolder(View view) {
            super(view);
        }

        /**
         * Left empty because bindData finds each view by id itself.
         */
        @Override public void initView(View view) {
        }

        @Override public void bindData(List<Skill> datas, int position) {
            if (datas != null) {
                final Skill skill = datas.get(position);
                if (skill != null) {
                    // The image URL comes from getBigImageUrl with the player's avatar (null when
                    // there is no player), the skill icon and argument 2. Corners are rounded by
                    // 8dp converted to pixels.
                    ImageLoader2.getInstance().loadRadius(
                            (ImageView) itemView.findViewById(R.id.ivHallCardPlayerIcon),
                            DensityUtil.dp2px(8.0F),
                            com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder,
                            getBigImageUrl(skill.player != null ? skill.player.avatarUrl : null, skill.iconUrl, 2));

                    TextView tvHallCardPlayerName = (TextView) itemView.findViewById(R.id.tvHallCardPlayerName);
                    tvHallCardPlayerName.setText(skill.name);

                    TextView tvHallCardPriceAmount = (TextView) itemView.findViewById(R.id.tvHallCardPriceAmount);
                    // With no price, the amount text is set to null, which a TextView shows as
                    // empty.
                    tvHallCardPriceAmount.setText(skill.price != null ? String.valueOf(skill.price.amount) : null);

                    TextView tvHallCardPriceUnit = (TextView) itemView.findViewById(R.id.tvHallCardPriceUnit);
                    // The unit is formatted into the hall_order_price_unit string; with no price,
                    // null is passed as the format argument. With no price, the voice view below
                    // gets a null URL and duration 0.
                    tvHallCardPriceUnit.setText(
                            itemView.getContext().getString(com.vellara.skin.R.string.hall_order_price_unit,
                                    skill.price != null ? skill.price.unit : null));

                    ((SkillVoiceView) itemView.findViewById(R.id.skillVoiceView)).setVoiceData(
                            skill.price != null ? skill.price.voiceUrl : null,
                            skill.price != null ? skill.price.voiceDuration : 0);
                }
            }
        }
    }
}
