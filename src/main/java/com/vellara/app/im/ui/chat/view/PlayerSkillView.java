/*
 * Shows a player's certified skills as a horizontal, scrollable row of cards inside a chat screen.
 * bindData wraps each CertifiedSkill in a SkillItemData and gives the list to a new
 * SkillItemAdapter. When each row is bound, the adapter looks up that skill's name, icon and
 * prices in the order service's settings by skill id. Tapping the name or icon opens the skill
 * detail route, the order button opens the order panel, and tapping the row shows or hides the
 * intro. The listeners read the player and friend saved by the most recent bindData call that had
 * skills.
 */
package com.vellara.app.im.ui.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.report.Report;
import com.vellara.app.im.R;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.order.IOrderSvr;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.baseview.BaseLinearLayout;
import com.dalvenix.core.util.DensityUtil;

import kotlin.collections.ArraysKt;

import app.proto.OrderProto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 玩家技能入口列表View
 */
public final class PlayerSkillView extends BaseLinearLayout {
    /**
     * A lazily created map from view id to view. A null lookup result is stored, but it counts as
     * a miss on the next call, so an id that is not found is searched again every time.
     */
    private HashMap _$_findViewCache;
    /**
     * Written only by bindData when there are skills. navigateToDetail reads it for the player id
     * and sends it to the detail route as serialized bytes.
     */
    private OrderProto.PlayerInfo2 billPlayer;
    /**
     * Stays null until the first bindData call with skills finds it. A non-null value means the
     * layout manager and spacing are already set up.
     */
    private RecyclerView recyclerView;
    /**
     * Can be null. PlaceOrderListener then uses account id 0.
     */
    private FriendBean friendBean;

    /**
     * Empties the cache but keeps the map, so later lookups fill it again.
     */
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Example: the first call for an id runs findViewById and caches the view, and later calls for
     * that id return the cached view.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            _$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Every constructor passes through to the three-argument one with a null attribute set and
     * style 0, so initView runs exactly once per instance.
     */
    public PlayerSkillView(Context context) {
        this(context, (AttributeSet) null);
    }

    public PlayerSkillView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PlayerSkillView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        // The layout has to be inflated here so that bindData can find recycler_view later.
        this.initView();
    }

    public final void initView() {
        // When a root is given, the two-argument inflate attaches the inflated children to that
        // root, so they become children of this layout.
        LayoutInflater.from(this.getContext()).inflate(R.layout.im_item_message_recyclerview, (ViewGroup) this);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * With null or empty skillInfos the view is hidden and the stored player and
     * friend are left unchanged. Otherwise it is shown.
     */
    public final void bindData(OrderProto.PlayerInfo2 billPlayer, FriendBean friendBean) {
        // Both the null case and the empty case fall through to the GONE step at the end, while
        // the visible path returns early.
        if (billPlayer.skillInfos != null) {
            OrderProto.CertifiedSkill[] skillInfos = billPlayer.skillInfos;
            if (!(skillInfos.length == 0)) {
                this.setVisibility(View.VISIBLE);
                this.friendBean = friendBean;
                this.billPlayer = billPlayer;
                // Layout manager and spacing are set up only on the first call that has skills.
                // Every call that has skills sets a new adapter with the current skills.
                if (this.recyclerView == null) {
                    // If the id is not found, the field stays null, the null checks below skip
                    // each step, and the next call tries the lookup again.
                    recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
                    Context context = this.getContext();
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                    // 设置横向
                    mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    // The field is read again and checked before each use because the lookup above
                    // may have returned null.
                    RecyclerView listView = this.recyclerView;
                    if (listView != null) {
                        listView.setLayoutManager(mLayoutManager);
                    }

                    listView = this.recyclerView;
                    if (listView != null) {
                        // Adding the decoration only once prevents repeated bindData calls from
                        // stacking one spacing on top of another.
                        listView.addItemDecoration(new SpaceItemDecoration(this.getContext(), 0, DensityUtil.dip2px(this.getContext(), 12), 0));
                    }
                }
                // The array is read again from the argument and becomes a list, with a fresh
                // unselected SkillItemData for each skill. As a result, every rebind collapses any
                // intros that were open.
                skillInfos = billPlayer.skillInfos;
                List<OrderProto.CertifiedSkill> skillList = ArraysKt.toMutableList(skillInfos);
                List<SkillItemData> items = this.toSkillItems(skillList);
                SkillItemAdapter adapter = new SkillItemAdapter(items);
                RecyclerView adapterTarget = this.recyclerView;
                if (adapterTarget != null) {
                    // Each call replaces the previous adapter and its items.
                    adapterTarget.setAdapter(adapter);
                }

                return;
            }
        }

        // Reached for null or empty skills. Earlier bindings are left in place.
        this.setVisibility(View.GONE);
    }

    /**
     * Keeps the order and count of the input. Three skills give three items, all unselected, and
     * an empty list gives an empty list.
     */
    private final List<SkillItemData> toSkillItems(List<OrderProto.CertifiedSkill> skillList) {
        Collection items = (Collection) (new ArrayList());
        Iterator iterator = ((Iterable) skillList).iterator();

        while (iterator.hasNext()) {
            OrderProto.CertifiedSkill certifiedSkill = (OrderProto.CertifiedSkill) iterator.next();
            SkillItemData item = new SkillItemData(certifiedSkill);
            items.add(item);
        }

        return (List) items;
    }

    /**
     * Stores the expanded flag next to the skill rather than in the view holder, so the flag
     * survives when row views are recycled.
     */
    public final class SkillItemData {
        private OrderProto.CertifiedSkill skillInfo;
        /**
         * Starts false, so each intro starts collapsed.
         */
        private boolean selected;

        public final OrderProto.CertifiedSkill getSkillInfo() {
            return this.skillInfo;
        }

        public final void setSelected(boolean selected) {
            this.selected = selected;
        }

        public final boolean isSelected() {
            return this.selected;
        }

        public SkillItemData(OrderProto.CertifiedSkill skillInfo) {
            this.skillInfo = skillInfo;
        }
    }

    public final class SkillItemAdapter extends RecyclerView.Adapter<SkillItemAdapter.SkillItemViewHolder> {
        /**
         * Keeps the list reference it was given, and positions index straight into it.
         */
        private final List<SkillItemData> skillInfos;

        @Override
        public SkillItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated with the parent for layout parameters but is not attached,
            // because RecyclerView attaches the row itself.
            View itemView = LayoutInflater.from(PlayerSkillView.this.getContext()).inflate(R.layout.im_item_order_skill, parent, false);
            return new SkillItemViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return this.skillInfos.size();
        }

        @Override
        public void onBindViewHolder(SkillItemViewHolder holder, int position) {
            SkillItemData item = this.skillInfos.get(position);
            // The service is looked up on every bind, so each row reflects the settings at the
            // moment it is bound.
            IOrderSvr orderSvr = ServiceLocator2.get(IOrderSvr.class);
            // The settings entry supplies the name, icon and prices. The certified skill from the
            // player supplies only the id and the intro.
            OrderProto.UncertifiedSkill skillInfo = orderSvr.getSettingMgr().findSkill(item.getSkillInfo().skillId);
            // If the settings have no matching skill, the row's texts, icon and listeners are
            // cleared.
            if (skillInfo != null) {
                holder.getSkillName().setText(skillInfo.name);
                ImageLoader.loadImage(PlayerSkillView.this.getContext(), skillInfo.icon, holder.getSkillIv());
                holder.getSkillIntro().setText(item.getSkillInfo().intro);
                holder.getSkillName().setOnClickListener(new SkillNameClickListener(item));
                holder.getSkillIv().setOnClickListener(new SkillIconClickListener(item));
                OrderProto.OrderPriceInfo[] prices = skillInfo.prices;
                // Only the first price entry and its first price item are shown. With no price
                // item to show, the price views are cleared.
                if (!(prices.length == 0) && prices[0].priceItems.length != 0) {
                    OrderProto.OrderPriceInfo priceInfo = skillInfo.prices[0];
                    // Example: a first price item of 30 is shown as "30", and the entry's unit is
                    // filled into the im_skill_price_unit string.
                    String price = String.valueOf(priceInfo.priceItems[0].price);
                    holder.getSkillPrice().setText(price);
                    holder.getSkillPriceUnit().setText(PlayerSkillView.this.getContext().getString(com.vellara.skin.R.string.im_skill_price_unit, priceInfo.unit));
                } else {
                    holder.getSkillPrice().setText("");
                    holder.getSkillPriceUnit().setText("");
                }

                // The selected flag decides both the intro's visibility and which expand or hide
                // icon is shown.
                if (item.isSelected()) {
                    holder.getSkillIntro().setVisibility(View.VISIBLE);
                    holder.getSkillIntroShowIv().setImageResource(com.vellara.skin.R.drawable.im_icon_skill_intro_hide);
                } else {
                    holder.getSkillIntro().setVisibility(View.GONE);
                    holder.getSkillIntroShowIv().setImageResource(com.vellara.skin.R.drawable.im_icon_skill_intro_expand);
                }

                // A new listener is made on every bind and holds the position at that moment.
                // notifyItemChanged then rebinds this row using the flipped flag.
                holder.itemView.setOnClickListener(new ToggleIntroListener(item, position));
                holder.getBtnOrder().setOnClickListener(new PlaceOrderListener(item));
            } else {
                // Holders are reused, so without this reset a row with no settings entry would
                // show the previous skill's texts and react to its clicks.
                holder.getSkillName().setText("");
                holder.getSkillIv().setImageDrawable(null);
                holder.getSkillIntro().setText("");
                holder.getSkillPrice().setText("");
                holder.getSkillPriceUnit().setText("");
                holder.getSkillName().setOnClickListener(null);
                holder.getSkillIv().setOnClickListener(null);
                holder.itemView.setOnClickListener(null);
                holder.getBtnOrder().setOnClickListener(null);
            }
        }

        /**
         * Records the click first, then opens the detail route with the skill id, the player id
         * and the whole player message serialized with MessageNano.toByteArray.
         */
        private final void navigateToDetail(int skillId) {
            Report.INSTANCE.onImPlayerSkillInfosDetailClick(skillId);
            Postcard postcard = ARouter.getInstance().build("/order/skill/SkillDetailsActivity1").withInt("skillid", skillId);
            OrderProto.PlayerInfo2 billPlayer = PlayerSkillView.this.billPlayer;

            postcard.withLong("playerid", billPlayer.playerId).withByteArray("playerBean", MessageNano.toByteArray(PlayerSkillView.this.billPlayer)).navigation();
        }

        public SkillItemAdapter(List<SkillItemData> skillInfoList) {
            this.skillInfos = skillInfoList;
        }

        /**
         * ButterKnife fills these public fields when the holder is constructed, and the getters
         * return them unchanged.
         */
        public final class SkillItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.btnOrder)
            public GradientButton btnOrder;
            @BindView(R.id.order_item_skill_intro)
            public TextView skillIntro;
            @BindView(R.id.order_item_skill_intro_show)
            public ImageView skillIntroShowIv;
            @BindView(R.id.order_item_skill_iv)
            public ImageView skillIv;
            @BindView(R.id.order_item_skill_name_tv)
            public TextView skillName;
            @BindView(R.id.order_item_skill_price)
            public TextView skillPrice;
            @BindView(R.id.order_item_skill_price_unit)
            public TextView skillPriceUnit;

            public final ImageView getSkillIv() {
                return this.skillIv;
            }

            public final TextView getSkillName() {
                return this.skillName;
            }

            public final GradientButton getBtnOrder() {
                return this.btnOrder;
            }

            public final TextView getSkillPrice() {
                return this.skillPrice;
            }

            public final TextView getSkillPriceUnit() {
                return this.skillPriceUnit;
            }

            public final TextView getSkillIntro() {
                return this.skillIntro;
            }

            public final ImageView getSkillIntroShowIv() {
                return this.skillIntroShowIv;
            }

            public SkillItemViewHolder(View itemView) {
                super(itemView);
                // Runs once per holder, right after it is created in onCreateViewHolder.
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Behaves the same as SkillIconClickListener. Each one opens the detail route for the
         * skill it holds.
         */
        final class SkillNameClickListener implements View.OnClickListener {
            private final PlayerSkillView.SkillItemData skillItem;

            @Override
            public void onClick(View v) {
                PlayerSkillView.SkillItemAdapter.this.navigateToDetail(this.skillItem.getSkillInfo().skillId);
            }

            public SkillNameClickListener(PlayerSkillView.SkillItemData skillItem) {
                this.skillItem = skillItem;
            }
        }

        final class SkillIconClickListener implements View.OnClickListener {
            private final PlayerSkillView.SkillItemData skillItem;

            @Override
            public void onClick(View v) {
                PlayerSkillView.SkillItemAdapter.this.navigateToDetail(this.skillItem.getSkillInfo().skillId);
            }

            public SkillIconClickListener(PlayerSkillView.SkillItemData skillItem) {
                this.skillItem = skillItem;
            }
        }

        /**
         * Opens the order panel for the friend account and this skill, then records the button
         * click.
         */
        final class PlaceOrderListener implements View.OnClickListener {
            private final PlayerSkillView.SkillItemData skillItem;

            @Override
            public void onClick(View v) {
                IOrderSvr orderSvr = ServiceLocator2.get(IOrderSvr.class);
                FriendBean fansIMInfoBean = PlayerSkillView.this.friendBean;
                // With no friend saved, account id 0 is sent to showOrderPanel.
                long acntId = fansIMInfoBean != null ? fansIMInfoBean.getId() : 0L;
                int skillId = this.skillItem.getSkillInfo().skillId;
                orderSvr.showOrderPanel(acntId, skillId);
                Report.INSTANCE.onImPlayerSkillInfosOrderBtnClick();
            }

            public PlaceOrderListener(PlayerSkillView.SkillItemData skillItem) {
                this.skillItem = skillItem;
            }
        }

        /**
         * Flips the expanded flag on the shared SkillItemData and asks for the row at the stored
         * position to be redrawn.
         */
        final class ToggleIntroListener implements View.OnClickListener {
            private final PlayerSkillView.SkillItemData skillItem;
            private final int position;

            @Override
            public void onClick(View v) {
                PlayerSkillView.SkillItemData item = this.skillItem;
                // Example: a collapsed item (false) becomes true, so the rebind shows the intro
                // and the hide icon.
                item.setSelected(!this.skillItem.isSelected());
                // Only the row at this position is rebound, not the whole list.
                PlayerSkillView.SkillItemAdapter.this.notifyItemChanged(this.position);
            }

            public ToggleIntroListener(PlayerSkillView.SkillItemData skillItem, int position) {
                this.skillItem = skillItem;
                this.position = position;
            }
        }
    }
}
