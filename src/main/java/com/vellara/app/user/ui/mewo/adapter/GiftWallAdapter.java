/*
 * Binds each gift-wall entry into a row showing the gift's icon, name and received amount, with
 * rank badges on the first three positions. Gift details come from the gift service's data
 * manager, looked up by the entry's gift id. An entry that is null, or whose gift is not found,
 * shows a blank row with no click action. Tapping a filled row opens a GiftDetailNewDialog for
 * that gift and amount, unless isFastClick reports a repeated tap.
 */
package com.vellara.app.user.ui.mewo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftWallBean;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.vellara.app.avatar.HeadImageLoader;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.ui.mewo.view.dialog.GiftDetailNewDialog;
import com.dalvenix.core.service.ServiceLocator;

public final class GiftWallAdapter extends BaseLayoutAdapter<GiftWallBean> {

   private boolean expanded;

   public GiftWallAdapter(LayoutHelper layoutHelper, int layoutId, int viewTypeItem, long dataCount) {
      super(layoutHelper, layoutId, viewTypeItem, dataCount);
   }

   @Override
   public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
      // Views are found by id on every bind rather than cached in a holder.
      ImageView ivGiftBg = (ImageView)holder.itemView.findViewById(R.id.gift_bg_iv);
      TextView tvGiftName = (TextView)holder.itemView.findViewById(R.id.giftname_text);
      TextView tvGiftNum = (TextView)holder.itemView.findViewById(R.id.giftnum_text);
      ImageView ivGiftIcon = (ImageView)holder.itemView.findViewById(R.id.gift_iv);
      // Only the first three gifts get a rank badge
      int visibility;
      if (position != 0 && position != 1 && position != 2) {
         visibility = View.GONE;
      } else {
         visibility = View.VISIBLE;
      }

      ivGiftBg.setVisibility(visibility);
      // Picks the badge for positions 0, 1 and 2. Other positions keep the reused view's old
      // drawable, but it stays hidden.
      if (position == 0) {
         ivGiftBg.setImageResource(com.vellara.skin.R.drawable.user_zone_icon_gift_no1);
      } else if (position == 1) {
         ivGiftBg.setImageResource(com.vellara.skin.R.drawable.user_zone_icon_gift_no2);
      } else if (position == 2) {
         ivGiftBg.setImageResource(com.vellara.skin.R.drawable.user_zone_icon_gift_no3);
      }

      // Reset before the lookup so a reused row shows no previous gift when the entry or its gift
      // is missing.
      ivGiftIcon.setImageDrawable(null);
      tvGiftName.setText("");
      tvGiftNum.setText("");
      holder.itemView.setOnClickListener(null);
      final GiftWallBean it = this.getItemAt(position);
      if (it != null) {
         Object service = ServiceLocator.get(IGiftService.class);
         final GiftsBean giftItem = ((IGiftService)service).getGiftDataManager().getGiftItem(it.getGiftId());
         if (giftItem != null) {
            HeadImageLoader.loadHeadLoadFail(holder.itemView.getContext(), giftItem.getGiftIcon(), ivGiftIcon, true);
            tvGiftName.setText(giftItem.getName());
            // The amount text is the num_symbol string followed by the amount, so an amount of 12
            // reads as that symbol then 12.
            String amountText = holder.itemView.getContext().getString(com.vellara.skin.R.string.num_symbol) + it.getAmount();
            tvGiftNum.setText(amountText);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View v) {
                  // The same id is passed for every row, so the repeat-tap check does not tell
                  // rows apart.
                  if (GiftWallAdapter.this.isFastClick(Integer.valueOf(R.id.rl_layout))) {
                     return;
                  }

                  // The context is read from the item view at click time.
                  Context context = holder.itemView.getContext();
                  GiftDetailNewDialog dialog = new GiftDetailNewDialog(context);
                  dialog.setGift(giftItem, it.getAmount());
                  dialog.dimEnabled(true);
                  dialog.show();
               }
            });
         }
      }
   }

   /**
    * Stores the flag and rebinds every row.
    */
   public final void setExpanded(boolean expand) {
      this.expanded = expand;
      this.notifyDataSetChanged();
   }
}
