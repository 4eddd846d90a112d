/*
 * Shows shop background goods as cards in a RecyclerView, each drawn from the goods' default
 * option. setItems copies a goods list in and redraws; onBindViewHolder finds the default option
 * with findDefaultItem, fills price, level, tag, button colors and gradient, then loadBackground
 * fetches the card image asynchronously. Each ViewHolder keeps the URL it last asked for, so a
 * bitmap that arrives after the holder was rebound is dropped. Preview-button taps go to the
 * listener set by setOnItemClickListener, while taps on the image open the preview screen through
 * ARouter.
 */
package com.vellara.app.shop.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.intimate.IIntimateService;
import com.dalsarel.DisplayUtil;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.shop.R;
import com.vellara.app.shop.ui.view.LabelImageView;
import com.vellara.app.shop.ui.view.XCRoundRectImageView;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.DensityUtil;

import proto.nano.ShopProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopBigBackgroundAdapter extends RecyclerView.Adapter<ShopBigBackgroundAdapter.ViewHolder> {

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public TextView title;
		public XCRoundRectImageView backgroundView;
		private GradientButton previewButton;
		private TextView priceText;
		private TextView levelText;
		private ImageView goldIcon;
		private ImageView heartIcon;
		private RelativeLayout rootView;
		private LabelImageView labelView;
		/**
		 * URL of the latest background request for this holder; loadBackground's callback compares
		 * against it, and a bind with no default option sets it to null so any pending bitmap is
		 * discarded.
		 */
		private String backgroundUrl;

		public ViewHolder(View itemView) {
			super(itemView);
			title = itemView.findViewById(R.id.tv_name);
			backgroundView = itemView.findViewById(R.id.background_view);
			previewButton = itemView.findViewById(R.id.tv_preview);
			priceText = itemView.findViewById(R.id.tv_price);
			levelText = itemView.findViewById(R.id.tv_level);
			goldIcon = itemView.findViewById(R.id.gold);
			heartIcon = itemView.findViewById(R.id.heart);
			rootView = itemView.findViewById(R.id.rootView);
			labelView = itemView.findViewById(R.id.label_view);
		}
	}

	/**
	 * Owned by the adapter; setItems replaces its contents rather than the list itself, so later
	 * changes to the caller's list do not reach the adapter.
	 */
	private List<ShopProto.Goods> items = new ArrayList<>();
	private Context context;

	public ShopBigBackgroundAdapter(Context context) {
		this.context = context;
		notifyDataSetChanged();
	}

	/**
	 * Drops the held Context; binding reads it for colors, sizes and strings, so rows should not
	 * be bound after this call.
	 */
	public void releaseContext() {
		if (null != context) {
			context = null;
		}
	}

	public void setItems(List<ShopProto.Goods> data,int index) {
		items.clear();
		items.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_big_background_layout, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		final ShopProto.Goods item = items.get(position);

		// The options array is wrapped only for the size check and the default search; a goods
		// with an empty array skips the search and falls into the no-default branch below.
		List<ShopProto.GoodsOption> data = Arrays.asList(item.options);
		ShopProto.GoodsOption seleted = null;
		if (data.size() > 0) {
			seleted = findDefaultItem(data);
		}
		// A goods with no default option has its text, image and click listeners cleared, then
		// returns before the rest is set.
		if (null == seleted) {
			holder.title.setText("");
			holder.priceText.setVisibility(View.GONE);
			holder.goldIcon.setVisibility(View.GONE);
			holder.levelText.setVisibility(View.GONE);
			holder.heartIcon.setVisibility(View.GONE);
			holder.backgroundUrl = null;
			holder.backgroundView.setImageDrawable(null);
			holder.backgroundView.setOnClickListener(null);
			holder.previewButton.setOnClickListener(null);
			return;
		}

		holder.title.setText(seleted.name);
		// The title color depends on the option's intimateType being 2003, while the price and
		// level colors below depend on its type being 2003.
		holder.title.setTextColor(ContextCompat.getColor(context, seleted.intimateType == 2003 ? com.vellara.skin.R.color.color_FFFFFF : com.vellara.skin.R.color.color_575757));
		// A price of zero or less hides the price and gold icon; the text is still updated, so the
		// hidden view holds this option's value rather than a recycled row's.
		if (seleted.price > 0) {
			holder.priceText.setVisibility(View.VISIBLE);
			holder.goldIcon.setVisibility(View.VISIBLE);
			holder.priceText.setText(String.valueOf(seleted.price));
			if (seleted.type == 2003) {
				holder.priceText.setTextColor(ContextCompat.getColor(context, com.vellara.skin.R.color.color_FFFFFF));
			} else {
				holder.priceText.setTextColor(ContextCompat.getColor(context, com.vellara.skin.R.color.color_575757));
			}
		} else {
			holder.goldIcon.setVisibility(View.GONE);
			holder.priceText.setVisibility(View.GONE);
			holder.priceText.setText(String.valueOf(seleted.price));
		}
		// Level follows the same rule with the heart icon: shown only when greater than zero.
		if (seleted.level > 0) {
			holder.heartIcon.setVisibility(View.VISIBLE);
			holder.levelText.setVisibility(View.VISIBLE);
			holder.levelText.setText(String.valueOf(seleted.level));
			if (seleted.type == 2003) {
				holder.levelText.setTextColor(ContextCompat.getColor(context, com.vellara.skin.R.color.color_FFFFFF));
			} else {
				holder.levelText.setTextColor(ContextCompat.getColor(context, com.vellara.skin.R.color.color_575757));
			}
		} else {
			holder.heartIcon.setVisibility(View.GONE);
			holder.levelText.setVisibility(View.GONE);
			holder.levelText.setText(String.valueOf(seleted.level));
		}
		holder.priceText.setTextSize(12);
		holder.levelText.setTextSize(12);
		holder.levelText.setText(String.valueOf(seleted.level));
		// Option type 3000 picks the unlimited tag drawable; every other type gets the plain tag.
		if (seleted.type == 3000) {
			holder.labelView.setImageResource(com.vellara.skin.R.drawable.shop_bg_tag_unlimited);
		} else {
			holder.labelView.setImageResource(com.vellara.skin.R.drawable.shop_bg_tag);
		}

		// Button colors come from the option's strings through parseColor, so malformed color text
		// becomes the "#FFFFFF" fallback instead of throwing during bind. The state list has a
		// single entry, for the enabled state.
		holder.previewButton.setTextColor(parseColor(seleted.buttonTextColor));
		ColorStateList stateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{parseColor(seleted.buttonColor)});
		holder.previewButton.setBackgroundColorStateList(stateList);
		// The listener field is read at tap time, so a listener set after binding still receives
		// taps; with none set, the tap does nothing.
		holder.previewButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != listener) {
					listener.onItemClick(item);
				}
			}
		});

		holder.backgroundView.setRadius(DisplayUtil.dipTopx(context, 5));
		// Clears the old image and starts the request; the bitmap arrives later through the
		// callback.
		loadBackground(holder, String.valueOf(seleted.id));

		//设置宽高
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.backgroundView.getLayoutParams();
		// Card width is the screen width minus 39 dp, and height keeps a fixed ratio to width;
		// with a 1080 px screen and dip2px(39) returning 117, width is 963 and height is (int)(963
		// × 0.46708465) = 449.
		params.width = context.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(39);
		params.height = (int)  (params.width * 0.46708465F);
		holder.backgroundView.setLayoutParams(params);

		// Opens the preview route with the goods id, not the option id, and the position this
		// holder was bound at.
		holder.backgroundView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				long key = item.id;
				ARouter.getInstance().build("/shop/ui/ShopPreviewActivity").withLong("goods_id",key).withInt("pos",position).navigation();
			}
		});

		// The row background is a left-to-right linear gradient from the option's start color to
		// its end color, with 10 dp corners as converted by DensityUtil.
		int[] colors = new int[]{parseColor(seleted.startColor),parseColor(seleted.endColor)};//分别为开始颜色，结束颜色
		GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors);
		gradientDrawable.setCornerRadius(DensityUtil.dp2px(context,10));
		gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		holder.rootView.setBackgroundDrawable(gradientDrawable);

		// The label text is the name of the intimate entry for the option's intimateType, or the
		// fallback friend string when the service returns null.
		app.proto.GoodsProto.Intimate bs = ServiceLocator.getService(IIntimateService.class).getIntimateByType(seleted.intimateType);
		if (null != bs) {
			holder.labelView.setTextContent(bs.name);
		} else {
			holder.labelView.setTextContent(context.getString(com.vellara.skin.R.string.meownest_friend));
		}
	}

	/**
	 * Any exception from ColorUtil.parseColor is logged with the offending text and replaced by
	 * the color parsed from "#FFFFFF".
	 */
	private int parseColor(String colorText) {
		int result = 0;
		try {
			result = ColorUtil.parseColor(colorText);
		} catch (Exception e) {
			LogUtil.d("ShopBigBackgroundAdapter", "Parse color error: %s, %s", colorText, e.getMessage());
			result = ColorUtil.parseColor("#FFFFFF");
		}
		return result;
	}

	/**
	 * The URL is built from the option id, not the goods id. A null bitmap leaves the image
	 * empty.
	 */
	private void loadBackground(final ViewHolder holder, String itemId) {
		final String shopBackUrl = PathData.getShopBackPic(itemId);
		// Recording the URL before the request lets the callback tell whether this holder still
		// wants this image.
		holder.backgroundUrl = shopBackUrl;
		// Clearing first keeps a recycled holder from showing the previous card's image while the
		// new one loads.
		holder.backgroundView.setImageDrawable(null);
		ImageLoader.INSTANCE.loadBitmap(context, shopBackUrl, new ImageLoader.BitmapCallback() {
			@Override
			public void onBitmapGet(Bitmap bitmap) {
				// A null URL, or one that no longer matches the holder because it was rebound,
				// means the bitmap belongs to another item, so it is ignored.
				if (null == shopBackUrl || !shopBackUrl.equals(holder.backgroundUrl)) {
					return;
				}
				if (null != bitmap) {
					holder.backgroundView.setImageBitmap(bitmap);
				}
			}
		});
	}

	/**
	 * Returns the first option flagged as default, in array order; null when none is flagged,
	 * which makes onBindViewHolder clear the row.
	 */
	private ShopProto.GoodsOption findDefaultItem(List<ShopProto.GoodsOption> items) {
		for (ShopProto.GoodsOption item : items) {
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
	 * Receives the goods whose preview button was tapped.
	 */
	public interface OnItemClickListener {
		void onItemClick(ShopProto.Goods item);
	}

	private OnItemClickListener listener;
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}
}
