/*
 * Shows up to five cake reward entries in a list, with the first entry drawn larger and showing
 * its price. customViewHolder hands off to createItemHolder, which inflates the item layout into a
 * plain holder. onBindViewHolder casts that holder and passes it to bindItemView, which sets the
 * size, background, visibility, icon, name and price for each position. Item data comes from the
 * base adapter's mDataList through getItem.
 */
package com.vellara.app.room.plugin.cake;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.vellara.app.common.RoundImageView;
import com.vellara.app.modules.room.R;

import com.dalsarel.DisplayUtil;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.utils.visibility.ViewVisibilityKt;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import proto.cake.CakeRewardData;

public final class CakeAwardAdapter extends BaseRecyclerAdapter {

  @Override
  public int getItemCount() {
    // Caps the visible rows at five even when mDataList holds more: 8 items give 5 rows, 3 items
    // give 3.
    return mDataList.size() <= 5 ? mDataList.size() : 5;
  }

  @NotNull
  @Override
  public RecyclerView.ViewHolder customViewHolder(@Nullable ViewGroup parent, int viewType) {
    return createItemHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(@Nullable RecyclerView.ViewHolder holder, int position) {
    // The cast holds because every holder this adapter creates comes from createItemHolder.
    bindItemView((CakeAwardItemHolder) holder, position);
  }

  public void bindItemView(@NotNull final CakeAwardItemHolder holder, final int position) {


    Intrinsics.checkParameterIsNotNull(holder, "holder");
    CakeRewardData.CakeAward item = (CakeRewardData.CakeAward) getItem(position);
    RecyclerView.LayoutParams layoutParams;
    // Only the first entry gets the 122x140 dp size, the second background and a visible price.
    // The others are 52x70 dp with their price views hidden. Holders are recycled, so both
    // branches must set every one of these properties, or a reused holder would keep the first
    // entry's look.
    if (position == 0) {

      layoutParams = new RecyclerView.LayoutParams(DisplayUtil.dip2px(120 + 2), DisplayUtil.dip2px(140));
      ((ImageView) holder.itemView.findViewById(R.id.ivGiftBg)).setBackgroundResource(com.vellara.skin.R.drawable.cake_award_item_bg2);
      ViewVisibilityKt.show(((TextView) holder.itemView.findViewById(R.id.ivGiftPrice)));
      ViewVisibilityKt.show(holder.itemView.findViewById(R.id.giftPriceBg));
    } else {
      layoutParams = new RecyclerView.LayoutParams(DisplayUtil.dip2px(50 + 2), DisplayUtil.dip2px(70));

      ((ImageView) holder.itemView.findViewById(R.id.ivGiftBg)).setBackgroundResource(com.vellara.skin.R.drawable.cake_award_item_bg);
      ViewVisibilityKt.hide(((TextView) holder.itemView.findViewById(R.id.ivGiftPrice)));
      ViewVisibilityKt.hide(holder.itemView.findViewById(R.id.giftPriceBg));
    }

    // Every entry gets 13 dp margins on both sides, whatever its position.
    layoutParams.setMarginStart(DisplayUtil.dip2px(12 + 1));
    layoutParams.setMarginEnd(DisplayUtil.dip2px(12 + 1));

    holder.itemView.setLayoutParams((ViewGroup.LayoutParams) layoutParams);

    // The icon path is resolved through PathData's CDN helper, and the placeholder is shown until
    // the image loads.
    ImageLoader2.getInstance().loadUrlWithPlaceholder((RoundImageView) holder.itemView.findViewById(R.id.ivGiftIcon), PathData.getCdnImagePath(item != null ? item.icon : null), com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder2);

    ((TextView) holder.itemView.findViewById(R.id.ivGiftName)).setText((CharSequence) (item != null ? item.name : null));
    ((TextView) holder.itemView.findViewById(R.id.ivGiftPrice)).setText(
        (CharSequence) String.valueOf(item != null ? Long.valueOf(item.price) : null));

  }

  @NotNull
  public CakeAwardItemHolder createItemHolder(@Nullable ViewGroup parent, int viewType) {
    // A null parent fails here with a NullPointerException, since the inflater needs the parent's
    // context.
    if (parent == null) {
      Intrinsics.throwNpe();
    }
    // The layout is inflated without a parent, so bindItemView supplies its layout params later.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.cake_award_item_view, (ViewGroup) null);
    Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…ke_award_item_view, null)");
    return new CakeAwardItemHolder(view);
  }

  /**
   * Plain holder with no cached views, so bindItemView looks each view up by id on every bind.
   */
  public static final class CakeAwardItemHolder extends RecyclerView.ViewHolder {

    public CakeAwardItemHolder(@NotNull View itemView) {
      super(itemView);
    }
  }
}
