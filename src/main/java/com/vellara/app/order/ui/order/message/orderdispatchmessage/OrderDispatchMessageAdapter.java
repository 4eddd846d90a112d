/*
 * Fills each row of a dispatch-order message list with the item's room, boss name, skill, avatar,
 * optional tag, wealth badge, description and time since creation, and wires the avatar and
 * get-bill buttons to a listener set from outside. RecyclerView creates rows through
 * customViewHolder, which inflates the dispatch message layout, and binds them through
 * onBindViewHolder, which casts the holder and hands off to bindViewHolder. The listener is read
 * only when a click happens, so setting or clearing it after binding still takes effect, and with
 * no listener clicks do nothing.
 */
package com.vellara.app.order.ui.order.message.orderdispatchmessage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.garradex.miya.service.app.PathData;
import com.fenlario.easyfloat.utils.DisplayUtils;
import com.dalsarel.image.api.ImageLoader;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.glide.GlideImageLoader;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.R;
import com.vellara.app.utils.TimeUtils;
import com.vellara.app.widgets.LevelBadgeDrawable;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.dalvenix.core.service.ServiceLocator;

import proto.nano.CommentProtos;

public final class OrderDispatchMessageAdapter extends BaseRecyclerAdapter {

    private OrderDispatchMessageListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from customViewHolder, which only creates this
        // ViewHolder type.
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        final CommentProtos.DispatchOrderMessage item = (CommentProtos.DispatchOrderMessage) getItem(position);
        // A null item returns before any view is touched, so a recycled row keeps whatever its
        // previous binding showed.
        if (item == null) return;

        TextView tvRoomName = (TextView) holder.itemView.findViewById(R.id.tvRoomName);
        tvRoomName.setText(item.roomName);
        TextView tvBossName = (TextView) holder.itemView.findViewById(R.id.tvBossName);
        tvBossName.setText(item.bossName);
        final Object orderHost = ServiceLocator.get(OrderHost.class);
        // The skill setting is looked up by the item's skill id cast to int, through the OrderHost
        // found in ServiceLocator.
        final CommentProtos.SkillConfig skillConfig = ((OrderHost) orderHost).getSettingMgr().getSetting((int) item.skillId);
        // With no skill config, tvSkill is cleared.
        TextView tvSkill = (TextView) holder.itemView.findViewById(R.id.tvSkill);
        if (skillConfig != null) {
            Context skillContext = holder.itemView.getContext();
            tvSkill.setText(skillContext.getString(com.vellara.skin.R.string.dispatch_order_skill_name, skillConfig.name));
        } else {
            tvSkill.setText("");
        }

        ImageLoader imageLoader = ImageLoaderFactory.getInstance();
        // The avatar URL is built from bossIcon, and the round placeholder drawable is passed
        // alongside it to the loader.
        imageLoader.loadRoundImage((ImageView) holder.itemView.findViewById(R.id.ivHead), PathData.getHeadImgUrl(item.bossIcon, 1), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
        String resId = item.tagIcon;
        ImageView ivTag;
        // A null or empty tagIcon hides the tag; the other branch sets it VISIBLE again because a
        // recycled row may have been hidden by an earlier item.
        if (TextUtils.isEmpty(resId)) {
            ivTag = (ImageView) holder.itemView.findViewById(R.id.ivTag);
            ivTag.setVisibility(View.GONE);
        } else {
            ivTag = (ImageView) holder.itemView.findViewById(R.id.ivTag);
            ivTag.setVisibility(View.VISIBLE);
            GlideImageLoader glideLoader = GlideImageLoader.INSTANCE;
            Context tagContext = holder.itemView.getContext();

            // The tag icon name is turned into a CDN path and loaded with the load-fail drawable
            // as its placeholder.
            String resourcePath = PathData.getCdnImagePath(item.tagIcon);

            Integer placeholder = com.vellara.skin.R.drawable.default_loadfail;
            glideLoader.loadImage(tagContext, resourcePath, placeholder, (ImageView) holder.itemView.findViewById(R.id.ivTag));
        }

        LevelBadgeDrawable.Companion levelBadge = LevelBadgeDrawable.Companion;
        Context context = holder.itemView.getContext();
        int wealthLevel = item.wealthLevel;
        DisplayUtils displayUtils = DisplayUtils.INSTANCE;
        Context sizeContext = holder.itemView.getContext();
        // The badge is sized at 21dp, converted to pixels for this row's context.
        Drawable wealthDrawable = levelBadge.createLevelBadgeSized(context, wealthLevel, 3, 0, displayUtils.dp2px(sizeContext, 21f));
        // When no badge drawable is produced, ivWealth is not changed.
        if (wealthDrawable != null) {
            ImageView ivWealth = (ImageView) holder.itemView.findViewById(R.id.ivWealth);
            ivWealth.setImageDrawable(wealthDrawable);
        }

        TextView tvDesc = (TextView) holder.itemView.findViewById(R.id.tvDesc);
        tvDesc.setText(holder.itemView.getContext().getString(com.vellara.skin.R.string.dispatch_order_desc, item.desc));
        TextView tvTime = (TextView) holder.itemView.findViewById(R.id.tvTime);
        // createTime is compared against the current time in whole seconds, e.g. now 1,000,120 and
        // createTime 1,000,000 give 120 seconds, which TimeUtils.formatDuration formats for the
        // elapsed-time text.
        long passedSeconds = System.currentTimeMillis() / 1000 - item.createTime;
        tvTime.setText(holder.itemView.getContext().getString(com.vellara.skin.R.string.dispatch_order_bill_pass_time, TimeUtils.formatDuration(passedSeconds)));
        TextView tvGetBill = (TextView) holder.itemView.findViewById(R.id.tvGetBill);
        // A new click listener is set on each bind so it captures this position's item and
        // replaces the one from the row's previous item.
        tvGetBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OrderDispatchMessageListener currentListener = getListener();
                if (currentListener != null) {
                    currentListener.onGetBillClick(item.groupId, item.orderId);
                }

            }
        });
        ImageView ivHead = (ImageView) holder.itemView.findViewById(R.id.ivHead);
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OrderDispatchMessageListener currentListener = getListener();
                if (currentListener != null) {
                    // The boss id is passed as the preSettingId argument of onHeadClick.
                    currentListener.onHeadClick(item.bossId);
                }

            }
        });
    }

    public final OrderDispatchMessageListener getListener() {
        return this.listener;
    }

    public final void setListener(OrderDispatchMessageListener listener) {
        this.listener = listener;
    }

    /**
     * Inflating with attachToRoot false leaves attaching the row to RecyclerView.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.order_item_dispatch_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {

            return createItemViewHolder(parent, viewType);

    }



    /**
     * The holder keeps no view references, so bindViewHolder looks up every view by id on each
     * bind.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks for the two clickable parts of a row; the adapter invokes them only when a
     * listener has been set.
     */
    public interface OrderDispatchMessageListener {
        void onHeadClick(long preSettingId);

        void onGetBillClick(long groupId, String orderId);
    }
}
