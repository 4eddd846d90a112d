/*
 * Shows one player's skill per card in the hall order list. Each card shows the avatar, nickname,
 * first listed price, online badge, voice sample, skill name and art, level and description, and
 * has taps that open the player's home page or a private chat. The skill name, level and
 * description come from the order service's SettingManager. They are looked up by the skill, level
 * and config ids in skillDetail, and 0 is used when skillDetail is null. When
 * setLowestPriceEnabled(true) has been called on a holder, bindData also queries the player's
 * orders for that skill and shows the lowest computed final price in place of the listed one. A
 * tap on the whole card passes the bound HallSkill to openSkillDetail.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.report.Report;
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter;
import com.vellara.app.hall.hall.yule.customview.orderVoice.SkillVoiceView;
import com.vellara.app.im.ChatManager;
import com.vellara.app.modules.hall.R;
import com.vellara.app.order.IOrderSvr;
import com.vellara.app.order.OrderPriceCalculator;
import com.vellara.app.order.SettingManager;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.service.SC;

import proto.hall.HallProtos;
import proto.nano.CommentProtos;

import java.util.List;

public final class SkillOrderAdapter extends YuleAdapter<SkillOrderAdapter.SkillOrderViewHolder, Object> {

    public SkillOrderAdapter(Context context) {
        super(context, R.layout.hall_card_item_order_list);
        // The whole card opens the skill detail. The avatar gets its own listener in bindData that
        // opens the user's home page instead.
        setOnItemClickListener(new HallCardAdapter.OnItemClickListener<HallProtos.HallSkill>() {
            @Override
            public void onItemClick(HallProtos.HallSkill data) {
                openSkillDetail(data);
            }
        });
    }

    @Override
    public HallBaseViewHolder<?> getViewHolder() {
        return new SkillOrderViewHolder(getItemView());
    }

    /**
     * Builds the same holder as the no-argument overload, but the item view comes from
     * getItemView(parent).
     */
    @Override
    public HallBaseViewHolder<?> getViewHolder(ViewGroup parent) {
        return new SkillOrderViewHolder(getItemView(parent));
    }

    public static final class SkillOrderViewHolder extends HallBaseViewHolder<HallProtos.HallSkill> {
        /**
         * Defaults to false, so the order lookup and lowest-price display run only on holders
         * switched on through setLowestPriceEnabled.
         */
        private boolean lowestPriceEnabled;

        public SkillOrderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            // 控件在 bindData 中按需查找
        }

        @Override
        public void bindData(List<HallProtos.HallSkill> data, int position) {
            // A null list or a null entry returns early, so the views keep whatever the previous
            // bind put there.
            if (null == data)
                return;

            final HallProtos.HallSkill skill = data.get(position);
            if (null == skill)
                return;
            //头像
            ((GlideImageView) itemView.findViewById(R.id.ivHallCardPlayerIcon))
                    .setPlaceholder(com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder2)
                    .with(itemView.getContext())
                    .load(getBigImageUrl(null != skill.skillDetail ? skill.skillDetail.coverUrl : null, skill.imageUrl, 2));

            ((TextView) itemView.findViewById(R.id.tvHallCardPlayerName)).setText(skill.nickName);
            // Only prices[0] is shown. With no prices the price and unit views are cleared.
            if (null != skill.skillDetail && null != skill.skillDetail.prices && skill.skillDetail.prices.length != 0) {
                ((TextView) itemView.findViewById(R.id.tvSkillPrice)).setText(String.valueOf(null != skill.skillDetail && null != skill.skillDetail.prices && null != skill.skillDetail.prices[0] ? skill.skillDetail.prices[0].price : null));
                ((TextView) itemView.findViewById(R.id.tvSkillPriceUnit)).setText(itemView.getContext().getString(com.vellara.skin.R.string.hall_order_price_unit, null != skill.skillDetail && null != skill.skillDetail.prices && null != skill.skillDetail.prices[0] ? skill.skillDetail.prices[0].unit : null));
            } else {
                ((TextView) itemView.findViewById(R.id.tvSkillPrice)).setText("");
                ((TextView) itemView.findViewById(R.id.tvSkillPriceUnit)).setText("");
            }
            // GONE removes the online badge from the layout for offline players, so it takes no
            // space.
            itemView.findViewById(R.id.llOnline).setVisibility(skill.online ? View.VISIBLE : View.GONE);
            ((SkillVoiceView) itemView.findViewById(R.id.skillVoiceView))
                    .setVoiceData(null != skill.skillDetail ? skill.skillDetail.voiceUrl : null,
                            null != skill.skillDetail ? skill.skillDetail.voiceLength : 0);
            ((GlideImageView) itemView.findViewById(R.id.ivHallCardPlayerIcon)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click is reported before navigating. The listener captures this bind's
                    // skill, so each rebind replaces it and the tap opens the newly bound player's
                    // home page.
                    Report.INSTANCE.onHomeSkillListPageIconClick();
                    openUserHome(skill.userId);
                }
            });
            //去私聊
            ((TextView) itemView.findViewById(R.id.tvToChat)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears ChatManager, then opens the chat page with a simple friend bean built
                    // from the skill's user id, avatar URL and nickname.
                    ChatManager.getInstance().clear();
                    FriendBean.SimpleBean bean =
                            FriendBean.createSimpleBean(skill.userId, skill.avatarUrl, skill.nickName);
                    ARouter.getInstance().build("/im/ui/ChatActivity")
                            .withSerializable("FriendBean", bean)
                            .navigation();
                }
            });
            // This one SettingManager answers the config, level-rule and description lookups
            // below.
            final SettingManager mgr = SC.get(IOrderSvr.class).getSettingMgr();
            CommentProtos.SkillConfig config = mgr.getSetting(null != skill.skillDetail ? skill.skillDetail.skillId : 0);
            // When no config exists for the skill id, the skill name, its colour and the
            // background image are left untouched.
            if (null != config) {
                ((GradientButton) itemView.findViewById(R.id.tvSkillName)).setText(config.skillName);
                ((GradientButton) itemView.findViewById(R.id.tvSkillName)).setTextColor(ColorUtil.getColorWithAlpha(config.colorValue, com.vellara.skin.R.color.white));
                ImageLoader.INSTANCE.loadImage(itemView.getContext(), PathData.getCdnImagePath(config.imagePath), (ImageView) itemView.findViewById(R.id.ivSkillBg));
            }
            CommentProtos.SkillSettingItem settingItem = mgr.getRuleSetting(null != skill.skillDetail ? skill.skillDetail.skillId : 0,
                    null != skill.skillDetail ? skill.skillDetail.levelId : 0);
            // The level label is shown only when a rule setting exists for the pair of skill id
            // and level id. Otherwise it is set to GONE.
            if (null != settingItem) {
                itemView.findViewById(R.id.tvSkillLevel).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(R.id.tvSkillLevel)).setText(settingItem.levelName);
            } else {
                itemView.findViewById(R.id.tvSkillLevel).setVisibility(View.GONE);
            }
            CommentProtos.SkillDesc desc = mgr.getSettingDetail(null != skill.skillDetail ? skill.skillDetail.configId : 0);
            // A non-empty config description is joined to the skill's own description with a
            // full-width comma, so "A" and "B" give "A，B". An empty or missing one leaves only the
            // skill's description.
            String skillName = null != desc ? desc.desc : "";
            ((TextView) itemView.findViewById(R.id.tvSkillDesc))
                    .setText(TextUtils.isEmpty(skillName) ?
                            null != skill.skillDetail ? skill.skillDetail.description : null
                            :
                            skillName + '，' + (null != skill.skillDetail ? skill.skillDetail.description : null));
            // This block runs only when the flag is set and skillDetail is present. It can
            // overwrite the price text already set above.
            if (lowestPriceEnabled) {
                if (null != skill.skillDetail) {
                    // gold is the listed price of prices[0]. It stays 0 when the array is null or
                    // empty or its first entry is null. It serves both as the query input and as
                    // the baseline the lowest price is compared against.
                    int gold = 0;
                    if ((null != skill.skillDetail ? skill.skillDetail.prices : null) != null && null != skill.skillDetail.prices) {
                        gold = (skill.skillDetail.prices.length > 0 && null != skill.skillDetail.prices[0]) ? skill.skillDetail.prices[0].price : 0;
                    }
                    // Orders are looked up by skill id, the player's user id, 0L and the listed
                    // price. A null or empty result leaves the plain price as bound above.
                    List<CommentProtos.OrderInfo> records = SC.get(IOrderSvr.class).getOrderMgr().queryOrders(
                            skill.skillDetail.skillId,
                            skill.userId,
                            0L,
                            gold
                    );
                    if (null != records && !records.isEmpty()) {
                        // The search starts from the first record. Because the loop only replaces
                        // on a strictly lower price, the earliest record is kept when several
                        // share the lowest final price.
                        CommentProtos.OrderInfo minRecord = records.get(0);
                        int minPrice = OrderPriceCalculator.INSTANCE.calcFinalPrice(minRecord, gold);
                        for (CommentProtos.OrderInfo record : records) {
                            int price = OrderPriceCalculator.INSTANCE.calcFinalPrice(record, gold);
                            if (minPrice > price) {
                                minPrice = price;
                                minRecord = record;
                            }
                        }
                        // The price turns orange in both branches below, whether or not a discount
                        // applies.
                        if (null != minRecord) {
                            ((TextView) itemView.findViewById(R.id.tvSkillPrice)).setTextColor(ColorUtil.parseColor("#FF942E"));
                            // Example: gold 100 with final prices 90 and 80 gives minPrice 80. The
                            // card then shows 80, with 100 struck through beside it, and the
                            // coupon text is hidden. A lowest price of 100 or more shows 100
                            // plainly and clears the strike-through.
                            if (minPrice < gold) {
                                ((TextView) itemView.findViewById(R.id.tvSkillPrice)).setText(String.valueOf(minPrice));
                                ((TextView) itemView.findViewById(R.id.tvSkillPriceLine)).setVisibility(View.VISIBLE);
                                ((TextView) itemView.findViewById(R.id.tvSkillPriceLine)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                ((TextView) itemView.findViewById(R.id.tvSkillPriceLine)).setText(String.valueOf(gold));
                                ((TextView) itemView.findViewById(R.id.tvSkillCouponPrice)).setVisibility(View.GONE);
                            } else {
                                ((TextView) itemView.findViewById(R.id.tvSkillPrice)).setText(String.valueOf(gold));
                                ((TextView) itemView.findViewById(R.id.tvSkillPriceLine)).setVisibility(View.GONE);
                                ((TextView) itemView.findViewById(R.id.tvSkillPriceLine)).setPaintFlags(0);
                                // The coupon label is shown only for the chosen record's setting
                                // when its coupon text is non-empty. Otherwise the label is
                                // hidden.
                                if (minRecord.setting != null
                                        && minRecord.setting.couponText != null
                                        && minRecord.setting.couponText.length() != 0) {
                                    ((TextView) itemView.findViewById(R.id.tvSkillCouponPrice)).setVisibility(View.VISIBLE);
                                    ((TextView) itemView.findViewById(R.id.tvSkillCouponPrice)).setText(
                                            minRecord.setting != null ? minRecord.setting.couponText : null
                                    );
                                } else {
                                    ((TextView) itemView.findViewById(R.id.tvSkillCouponPrice)).setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * The flag is read inside bindData, so it must be set before a bind for that bind to use
         * it. It stays set for every later bind of this holder.
         */
        public void setLowestPriceEnabled(boolean isLowestPrice) {
            this.lowestPriceEnabled = isLowestPrice;
        }
    }
}
