/*
 * Fills order-listing cards: each HallCardItemBean becomes a card showing the player's icon and
 * name, the first price and unit, an online marker, a voice clip, the skill's name, background,
 * level and description. The adapter makes an OrderViewHolder for each card and sends card clicks
 * to the skill detail page. bindData looks up every view on each bind and reads skill data from
 * the SettingManager of OrderService. When showCheapest is set, it also asks the OrderMgr for
 * matching orders and shows the lowest final price from OrderPriceCalculator. Because holders are
 * reused, the price colour and strike line are reset on each bind before that step.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.report.Report;
import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.hall.hall.yule.customview.orderVoice.SkillVoiceView;
import com.vellara.app.im.ChatManager;
import com.vellara.app.modules.hall.R;
import com.vellara.app.order.OrderPriceCalculator;
import com.vellara.app.order.OrderService;
import com.vellara.app.order.SettingManager;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.service.ServiceLocator2;

import app.proto.OrderProto;
import proto.nano.CommentProtos;
import proto.hall.HallBeans;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表页adapter
 */

public final class CardItemOrderListAdapter extends CommonBaseCardAdapter<CardItemOrderListAdapter.OrderViewHolder, Object> {

    /**
     * Holds no cached views; bindData resolves each view by id on every call.
     */
    public static final class OrderViewHolder extends BaseCardViewHolder<HallBeans.HallCardItemBean> {

        /**
         * Read only inside bindData, so a change through setShowCheapest appears only on the next
         * bind of this holder.
         */
        private boolean showCheapest;

        /** Price text colours from the layout, read on the first bind. */
        private ColorStateList defaultPriceColors;

        public final void setShowCheapest(boolean showCheapest) {
            this.showCheapest = showCheapest;
        }

        public OrderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(List<HallBeans.HallCardItemBean> listData, int position) {
            // Nothing is written when listData or the item at position is null, so the views keep
            // the previous card's content; an out-of-range position makes listData.get throw.
            if (listData != null) {
                final HallBeans.HallCardItemBean item = listData.get(position);
                if (item != null) {
                    // The icon URL is built by getBigImgUrl from the skill image (null when
                    // skillInfo is absent), item.image and 2, with a skin placeholder shown while
                    // loading.
                    View itemView = this.itemView;
                    ((GlideImageView)itemView.findViewById(R.id.ivHallCardPlayerIcon)).setPlaceholder(com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder2).with(this.itemView.getContext()).load(CommonBaseCardAdapter.getBigImgUrl(item.skillInfo != null ?  item.skillInfo.image: null, item.image, 2));
                    itemView = this.itemView;
                    TextView tvHallCardPlayerName = (TextView)itemView.findViewById(R.id.tvHallCardPlayerName);
                    tvHallCardPlayerName.setText((CharSequence)item.nickname);
                    // Price and unit are written when the skill has at least one price entry, else cleared.
                    // Only the first entry is shown.
                    if(item.skillInfo != null && item.skillInfo.prices != null && item.skillInfo.prices.length != 0) {
                        itemView = this.itemView;
                        TextView tvSkillPrice = (TextView)itemView.findViewById(R.id.tvSkillPrice);
                        // Shows the first price entry's price as decimal text.
                        tvSkillPrice.setText((CharSequence)String.valueOf(item.skillInfo != null && item.skillInfo.prices != null && item.skillInfo.prices[0] != null ? item.skillInfo.prices[0].price : null));
                        itemView = this.itemView;
                        TextView tvSkillPriceUnit = (TextView)itemView.findViewById(R.id.tvSkillPriceUnit);
                        // The first entry's unit is formatted into the hall_order_price_unit
                        // string resource.
                        tvSkillPriceUnit.setText((CharSequence)this.itemView.getContext().getString(com.vellara.skin.R.string.hall_order_price_unit, new Object[]{item.skillInfo != null && item.skillInfo.prices != null && item.skillInfo.prices[0] != null ? item.skillInfo.prices[0].unit :null}));
                    } else {
                        ((TextView)this.itemView.findViewById(R.id.tvSkillPrice)).setText((CharSequence)"");
                        ((TextView)this.itemView.findViewById(R.id.tvSkillPriceUnit)).setText((CharSequence)"");
                    }

                    itemView = this.itemView;
                    LinearLayout llOnline = (LinearLayout)itemView.findViewById(R.id.llOnline);
                    // GONE rather than INVISIBLE, so an offline card takes no space for the
                    // marker.
                    llOnline.setVisibility(item.isOnline ? View.VISIBLE : View.GONE);
                    itemView = this.itemView;
                    SkillVoiceView skillVoiceView = (SkillVoiceView)itemView.findViewById(R.id.skillVoiceView);
                    // Without skillInfo the voice view gets a null URL and a duration of 0.
                    skillVoiceView.setVoiceData( item.skillInfo != null ? item.skillInfo.voiceUrl : null, item.skillInfo != null ? item.skillInfo.voiceDuration : 0);
                    itemView = this.itemView;
                    GlideImageView ivHallCardPlayerIcon = (GlideImageView)itemView.findViewById(R.id.ivHallCardPlayerIcon);
                    // The listener captures this bind's item and is replaced on every bind, so a
                    // reused holder always opens the home page of the user it currently shows; the
                    // click is reported first.
                    ivHallCardPlayerIcon.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {

                        @Override
                        public final void onClick(View it) {
                            Report.INSTANCE.onHomeSkillListPageIconClick();
                            CommonBaseCardAdapter.toUserHome(item.userId);
                        }
                    }));
                    itemView = this.itemView;
                    TextView tvToChat = (TextView)itemView.findViewById(R.id.tvToChat);
                    // ChatManager is prepared before routing, and the chat screen receives a
                    // FriendBean built from the card's userId, icon and nickname under the key
                    // "FriendBean".
                    tvToChat.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {

                        @Override
                        public final void onClick(View it) {
                            ChatManager.getInstance().prepare();
                            FriendBean.SimpleBean bean = FriendBean.createSimpleBean(item.userId, item.icon, item.nickname);
                            ARouter.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", (Serializable)bean).navigation();
                        }
                    }));
                    // The skill is looked up by skillId, or 0 without skillInfo; when findSkill
                    // returns null, the skill name, colour and background are not written in this
                    // bind.
                    SettingManager settingMgr = ServiceLocator2.get(OrderService.class).getSettingMgr();
                    OrderProto.UncertifiedSkill skill = settingMgr.findSkill(item.skillInfo != null ? item.skillInfo.skillId : 0);
                    if (skill != null) {
                        itemView = this.itemView;
                        GradientButton tvSkillName = (GradientButton)itemView.findViewById(R.id.tvSkillName);
                        tvSkillName.setText((CharSequence)skill.name);
                        // The name colour comes from skill.nameColor through parseColorOr, with
                        // the white skin colour passed as the fallback; the background image is
                        // loaded from the CDN path of skill.bgImage.
                        itemView = this.itemView;
                        ((GradientButton)itemView.findViewById(R.id.tvSkillName)).setTextColor(ColorUtil.parseColorOr( skill.nameColor, com.vellara.skin.R.color.white));
                        ImageLoader imageLoader = ImageLoader.INSTANCE;
                        itemView = this.itemView;
                        String cdnImagePath = PathData.getCdnImagePath(skill.bgImage);
                        View bgItemView = this.itemView;
                        imageLoader.displayImage(itemView.getContext(), cdnImagePath, (ImageView)bgItemView.findViewById(R.id.ivSkillBg));
                    }

                    settingMgr = ServiceLocator2.get(OrderService.class).getSettingMgr();
                    // The level rule is found by skillId and levelId (cast to int, 0 without
                    // skillInfo); the level label is shown with levelName when found and removed
                    // with GONE otherwise.
                    CommentProtos.SkillSettingItem skillLevel = settingMgr.getRuleSetting( item.skillInfo != null ? item.skillInfo.skillId : 0,  item.skillInfo != null ? (int) item.skillInfo.levelId : 0);
                    if (skillLevel != null) {
                        itemView = this.itemView;
                        TextView tvSkillLevel = (TextView)itemView.findViewById(R.id.tvSkillLevel);
                        tvSkillLevel.setVisibility(View.VISIBLE);
                        itemView = this.itemView;
                        TextView tvSkillLevelText = (TextView)itemView.findViewById(R.id.tvSkillLevel);
                        tvSkillLevelText.setText(skillLevel.levelName);
                    } else {
                        itemView = this.itemView;
                        TextView tvSkillLevel = (TextView)itemView.findViewById(R.id.tvSkillLevel);
                        tvSkillLevel.setVisibility(View.GONE);
                    }

                    settingMgr = ServiceLocator2.get(OrderService.class).getSettingMgr();
                    // A missing setting or a null desc gives an empty prefix, so the check below
                    // can use isEmpty alone.
                    CommentProtos.SkillDesc skillDesc = settingMgr.getSettingDetail( item.skillInfo != null ? (int) item.skillInfo.descId : 0);
                    String descPrefix = skillDesc != null ? skillDesc.desc : null;
                    if (descPrefix == null) {
                        descPrefix = "";
                    }

                    itemView = this.itemView;
                    TextView tvSkillDesc = (TextView)itemView.findViewById(R.id.tvSkillDesc);
                    // With prefix "A" and description "B" the text is "A，B", joined by a
                    // full-width comma; with an empty prefix it is the description alone.
                    String descText = TextUtils.isEmpty( (CharSequence)descPrefix) ?  item.skillInfo != null ? item.skillInfo.description :  null : descPrefix + '，' +  (item.skillInfo != null ? item.skillInfo.description : null);
                    tvSkillDesc.setText((CharSequence)descText);
                    itemView = this.itemView;
                    TextView tvPriceReset = (TextView)itemView.findViewById(R.id.tvSkillPrice);
                    // The colours are captured on the first bind, before any highlight has been
                    // applied, so every later bind can restore the layout colour after a card was
                    // drawn orange.
                    if (defaultPriceColors == null) {
                        defaultPriceColors = tvPriceReset.getTextColors();
                    }
                    tvPriceReset.setTextColor(defaultPriceColors);
                    TextView tvLineReset = (TextView)itemView.findViewById(R.id.tvSkillPriceLine);
                    // Hides and un-strikes the original-price line so that a reused holder does
                    // not keep the previous card's discount display.
                    tvLineReset.setVisibility(View.GONE);
                    tvLineReset.setPaintFlags(0);
                    // The cheapest-price step runs only when the flag is set and skillInfo exists;
                    // otherwise the plain price written above stays.
                    if (showCheapest && item.skillInfo != null) {
                        // The base price is the first price entry, or 0 when there is none.
                        int price = item.skillInfo.prices != null && item.skillInfo.prices.length > 0 && item.skillInfo.prices[0] != null ? item.skillInfo.prices[0].price : 0;
                        // Orders are queried by skillId, userId, 0L and the base price; a null or
                        // empty result leaves the plain price display.
                        List<CommentProtos.OrderInfo> list = ServiceLocator2.get(OrderService.class).getOrderMgr().queryOrders(item.skillInfo.skillId, item.userId, 0L, price);
                        if (list != null && !list.isEmpty()) {
                            // 选出使用后价格最低的优惠券
                            CommentProtos.OrderInfo cheapest = list.get(0);
                            // The scan starts from the first entry's final price and replaces it
                            // only on a strictly lower one, so the earliest entry wins a tie; with
                            // base 100 and final prices 80, 60, 60, the second entry is chosen
                            // with lowestPrice 60.
                            int lowestPrice = OrderPriceCalculator.INSTANCE.calcFinalPrice(cheapest, price);
                            for (CommentProtos.OrderInfo coupon : list) {
                                int couponPrice = OrderPriceCalculator.INSTANCE.calcFinalPrice(coupon, price);
                                if (lowestPrice > couponPrice) {
                                    cheapest = coupon;
                                    lowestPrice = couponPrice;
                                }
                            }
                            // Once an entry is chosen, the price text turns orange, whether or not
                            // it lowers the price.
                            if (cheapest != null) {
                                itemView = this.itemView;
                                ((TextView)itemView.findViewById(R.id.tvSkillPrice)).setTextColor(ColorUtil.parseColor("#FF942E"));
                                // When the final price is below the base price, e.g. 60 against
                                // 100, the price shows "60", the line view shows "100" struck
                                // through and the tip view is hidden.
                                if (lowestPrice < price) {
                                    itemView = this.itemView;
                                    TextView tvSkillPrice = (TextView)itemView.findViewById(R.id.tvSkillPrice);
                                    tvSkillPrice.setText((CharSequence)String.valueOf(lowestPrice));
                                    itemView = this.itemView;
                                    TextView tvSkillPriceLine = (TextView)itemView.findViewById(R.id.tvSkillPriceLine);
                                    tvSkillPriceLine.setVisibility(View.VISIBLE);
                                    itemView = this.itemView;
                                    tvSkillPriceLine = (TextView)itemView.findViewById(R.id.tvSkillPriceLine);
                                    // 17 is Paint.STRIKE_THRU_TEXT_FLAG (16) plus
                                    // Paint.ANTI_ALIAS_FLAG (1).
                                    tvSkillPriceLine.setPaintFlags(17);
                                    itemView = this.itemView;
                                    tvSkillPriceLine = (TextView)itemView.findViewById(R.id.tvSkillPriceLine);
                                    tvSkillPriceLine.setText((CharSequence)String.valueOf(price));
                                    itemView = this.itemView;
                                    TextView tvSkillCouponPrice = (TextView)itemView.findViewById(R.id.tvSkillCouponPrice);
                                    tvSkillCouponPrice.setVisibility(View.GONE);
                                } else {
                                    // No reduction here (lowestPrice is at least the base price),
                                    // so the base price is shown without a strike line and the
                                    // chosen entry's coupon text may be shown instead.
                                    itemView = this.itemView;
                                    TextView tvSkillPrice= (TextView)itemView.findViewById(R.id.tvSkillPrice);
                                    tvSkillPrice.setText((CharSequence)String.valueOf(price));
                                    itemView = this.itemView;
                                    TextView tvSkillPriceLine= (TextView)itemView.findViewById(R.id.tvSkillPriceLine);
                                    tvSkillPriceLine.setVisibility(View.GONE);
                                    itemView = this.itemView;
                                    TextView tvSkillPriceLine2 = (TextView)itemView.findViewById(R.id.tvSkillPriceLine);
                                    tvSkillPriceLine2.setPaintFlags(0);
                                    CharSequence couponTip = cheapest.setting != null ? cheapest.setting.couponText : null;
                                    // The tip view is made visible only for a non-empty tip.
                                    // Otherwise it is hidden.
                                    if (couponTip != null && couponTip.length() != 0) {
                                        itemView = this.itemView;
                                        TextView tvSkillCouponPrice= (TextView)itemView.findViewById(R.id.tvSkillCouponPrice);
                                        tvSkillCouponPrice.setVisibility(View.VISIBLE);
                                        itemView = this.itemView;
                                        tvSkillCouponPrice = (TextView)itemView.findViewById(R.id.tvSkillCouponPrice);
                                        tvSkillCouponPrice.setText((CharSequence)(cheapest.setting != null ? cheapest.setting.couponText : null));
                                    } else {
                                        ((TextView)this.itemView.findViewById(R.id.tvSkillCouponPrice)).setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            }
        }

        /**
         * Left empty because bindData finds its views by id on every bind.
         */
        @Override
        public void initView(View itemView) {
            // 控件在 bindData 中查找
        }
    }

    /**
     * Builds the holder on the item view from getItemView with no parent.
     */
    @Override
    public BaseCardViewHolder<?> getViewHolder() {
        return (BaseCardViewHolder)(new CardItemOrderListAdapter.OrderViewHolder(this.getItemView()));
    }

    /**
     * Same holder, but its item view is made by getItemView(parent).
     */
    @Override
    public BaseCardViewHolder<?> getViewHolder(ViewGroup parent) {
        return (BaseCardViewHolder)(new CardItemOrderListAdapter.OrderViewHolder(this.getItemView(parent)));
    }

    /**
     * Uses the order-list card layout; a card click passes the bound item to openSkillDetail.
     */
    public CardItemOrderListAdapter(Fragment fragment) {
        super(fragment, R.layout.hall_card_item_order_list);
        this.setOnItemClickListener((BaseCardItemAdapter.ItemClickListener)(new BaseCardItemAdapter.ItemClickListener<HallBeans.HallCardItemBean>() {
            @Override
            public void onItemClick(  HallBeans.HallCardItemBean data)  {
                CommonBaseCardAdapter.openSkillDetail( data);
            }
        }));
    }

    /**
     * Same layout and click handling as the Fragment constructor, built from a Context.
     */
    public CardItemOrderListAdapter(Context context) {
        super(context, R.layout.hall_card_item_order_list);
        this.setOnItemClickListener((BaseCardItemAdapter.ItemClickListener)(new BaseCardItemAdapter.ItemClickListener<HallBeans.HallCardItemBean>() {
            @Override
            public void onItemClick(  HallBeans.HallCardItemBean data)  {
                CommonBaseCardAdapter.openSkillDetail( data);
            }
        }));
    }
}
