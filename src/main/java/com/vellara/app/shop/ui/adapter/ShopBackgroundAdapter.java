/*
 * RecyclerView adapter that shows store items as shop rows, each built from the item's default
 * goods. A row shows the goods' name, price and its icon, validity period, level, a rounded
 * background image and an intimate label. updateItems replaces the whole list and refreshes.
 * bindItem finds each row's default goods and either hides the row or fills every view,
 * reinstalling click listeners that report to the single ShopGoodsListener. The context given at
 * construction is used for image loading and label strings, and releaseContext clears it.
 */
package com.vellara.app.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.intimate.IIntimateService;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.shop.R;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;

import proto.friend.FriendRelationProtos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopBackgroundAdapter extends RecyclerView.Adapter<ShopBackgroundAdapter.GoodsViewHolder> {

    private Context context;

    /**
     * The adapter owns this list: updateItems clears and refills it, so the caller's list is never
     * kept.
     */
    private List<FriendRelationProtos.StoreItem> items = new ArrayList<>();
    /**
     * Starts at 1 and is replaced on each updateItems call.
     */
    private int displayType = 1;

    public ShopBackgroundAdapter(Context context) {
        this.context = context;
        notifyDataSetChanged();
    }

    public void releaseContext() {
        context = null;
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Because the list is cleared before addAll, passing this adapter's own items list in would
     * leave it empty.
     */
    public void updateItems(List<FriendRelationProtos.StoreItem> items, int type) {
        this.items.clear();
        displayType = type;
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public GoodsViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_background_layout2, parent, false);
        return new GoodsViewHolder(itemView);
    }

    public void bindItem(GoodsViewHolder holder, final int position) {
        // Items with no default goods return before binding; the row is hidden and its listeners
        // cleared so a recycled holder does not show or act on what it last showed.
        final FriendRelationProtos.StoreItem itemVO = items.get(position);
        // An empty goods array leaves goodsItem null, and the row is hidden below.
        List<FriendRelationProtos.GoodsInfo> goodsList = Arrays.asList(itemVO.goods);
        FriendRelationProtos.GoodsInfo goodsItem = null;
        if (goodsList.size() > 0) {
            goodsItem = findDefaultGoods(goodsList);
        }

        if (goodsItem == null) {
            holder.itemView.setVisibility(View.INVISIBLE);
            holder.buyButton.setOnClickListener(null);
            holder.backgroundView.setOnClickListener(null);
            holder.backgroundView.setOnLongClickListener(null);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);

        holder.nameText.setText(goodsItem.name);
        // A price of zero or less hides both the price and its icon. The text is still set either
        // way, so the view never keeps an earlier row's number.
        if (goodsItem.price > 0) {
            holder.priceText.setVisibility(View.VISIBLE);
            holder.goldIcon.setVisibility(View.VISIBLE);
            holder.priceText.setText(String.valueOf(goodsItem.price));
        } else {
            holder.goldIcon.setVisibility(View.GONE);
            holder.priceText.setVisibility(View.GONE);
            holder.priceText.setText(String.valueOf(goodsItem.price));
        }
        if (goodsItem.validTime > 0) {
            holder.timeText.setVisibility(View.VISIBLE);
            // Example: validTime 7 with timeUnit "d" shows "有效期7d".
            holder.timeText.setText("有效期" + goodsItem.validTime + goodsItem.timeUnit);
        } else {
            holder.timeText.setVisibility(View.GONE);
        }
        // A level above 0 shows the heart and level views; the level text is written in every
        // case.
        if (goodsItem.level > 0) {
            holder.heartText.setVisibility(View.VISIBLE);
            holder.levelText.setVisibility(View.VISIBLE);
            holder.levelText.setText(String.valueOf(goodsItem.level));
        } else {
            holder.heartText.setVisibility(View.GONE);
            holder.levelText.setVisibility(View.GONE);
            holder.levelText.setText(String.valueOf(goodsItem.level));
        }
        holder.levelText.setText(String.valueOf(goodsItem.level));

        int[] backgroundColor = new int[1];
        backgroundColor[0] = parseColor(goodsItem.color);
       // A buy tap reports the whole StoreItem through onGoodsClick. The listener field is read at
       // click time, so a listener set after binding still applies.
       holder.buyButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (itemListener != null) {
                   itemListener.onGoodsClick(itemVO);
               }
           }
       });

        ImageLoader.loadRoundImage(context, com.garradex.miya.service.app.PathData.getCdnImagePath(goodsItem.image),
                com.vellara.skin.R.drawable.shop_back_error_bg, 19f,
                holder.backgroundView);

        // Both a long press and a tap on the background report the position captured at bind time
        // and the item id to onItemAction.
        holder.backgroundView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemAction(position, itemVO.id);
                    return true;
                }
                return false;
            }
        });

        holder.backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemAction(position, itemVO.id);
                }
            }
        });

        // Type 3000 makes the label INVISIBLE, which keeps its space. Other types show a label
        // formatted with the config name or the meownest_friend fallback, colored from the config
        // or black.
        if (goodsItem.type == 3000) {
            holder.privilegeText.setVisibility(View.INVISIBLE);
        } else {
            holder.privilegeText.setVisibility(View.VISIBLE);
            IIntimateService service = ServiceLocator.getService(IIntimateService.class);
            app.proto.GoodsProto.Intimate config =  service.getIntimateByType(goodsItem.intimateType);
            holder.privilegeText.setText(context.getString(com.vellara.skin.R.string.shop_low_limit_intimate_firend,  (config!=null ? config.name: context.getString(com.vellara.skin.R.string.meownest_friend))));
            if(config!=null){
                holder.privilegeText.setTextColor(ColorUtil.parseColor(config.color));
            }else{
                holder.privilegeText.setTextColor(ColorUtil.parseColor("#000000"));
            }
        }

        IIntimateService service = ServiceLocator.getService(IIntimateService.class);
        app.proto.GoodsProto.Intimate config = service.getIntimateByType(goodsItem.intimateType);

    }

    /**
     * Any parse failure is logged and replaced with #FFFFFF, so a bad color string does not throw
     * from here.
     */
    private int parseColor(String color) {
        try {
            return ColorUtil.parseColor(color);
        } catch (Exception e) {
            LogUtil.w("ShopBackgroundAdapter", "Parse color error: %s, %s", color, e.getMessage());
            return ColorUtil.parseColor("#FFFFFF");
        }
    }

    /**
     * The first goods flagged isDefault wins; returns null when none is flagged.
     */
    private FriendRelationProtos.GoodsInfo findDefaultGoods(List<FriendRelationProtos.GoodsInfo> goodsList) {
        for (FriendRelationProtos.GoodsInfo item : goodsList) {
            if (item.isDefault) {
                return item;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Views are looked up once per inflated row and reused on every bind.
     */
    public static class GoodsViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView backgroundView;
        private TextView priceText;
        private TextView levelText;

        private ImageView goldIcon;
        private TextView heartText;
        public TextView timeText;
        private TextView buyButton;
        private TextView privilegeText;

        public GoodsViewHolder(View view) {
            super(view);
            nameText =  view.findViewById(R.id.tv_name);
            backgroundView =  view.findViewById(R.id.background_view);
            priceText = view.findViewById(R.id.tv_price);
            levelText =  view.findViewById(R.id.tv_level);
            goldIcon =  view.findViewById(R.id.gold);

            heartText =  view.findViewById(R.id.heart);
            timeText =  view.findViewById(R.id.tv_time);
            buyButton = view.findViewById(R.id.buyBtn);
            privilegeText = view.findViewById(R.id.tv_privige);
        }
    }

    public interface ShopGoodsListener {
        void onItemAction(int position, long goodsId);
        void onGoodsClick(FriendRelationProtos.StoreItem data);
    }

    /**
     * One listener is shared by all rows. While it is null, taps are ignored and long presses
     * return false, so the press is not consumed.
     */
    private ShopGoodsListener itemListener;

    public void setItemListener(ShopGoodsListener listener) {
        itemListener = listener;
    }

    public int selectedIndex = -1;

}
