/*
 * Shows prop goods in an AdapterView, one row per goods, drawn from its default option. getView
 * recycles rows through a tagged ViewHolder, fills price, level, validity and privilege text, and
 * loads the icon from the gift service's data for the goods id. A buy tap records the row in
 * selectedPosition and then hands the goods to the listener set by setOnBuyClickListener.
 */
package com.vellara.app.shop.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.intimate.IIntimateService;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.shop.R;
import com.dalvenix.core.service.ServiceLocator;

import proto.nano.ShopProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopPropAdapter extends BaseAdapter {
	public static class ViewHolder {
		public TextView titleText;
		public ImageView iconImage;
		public TextView privilegeText;
		private TextView priceText;
		private TextView levelText;
		private TextView numText;
		private ImageView goldIcon;
		private TextView buyButton;
		private View rootView;
		private TextView validTimeText;
	}

	private List<ShopProto.Goods> items = new ArrayList<>();
	/**
	 * -1 until a buy button is tapped; it is public, so callers may read or reset it directly.
	 */
	public int selectedPosition = -1;
	private Context context;

	public ShopPropAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Copies data into the owned list and redraws; the caller's list itself is not kept.
	 */
	public void setItems(List<ShopProto.Goods> data) {
		items.clear();
		items.addAll(data);
		notifyDataSetChanged();
	}

	public void setOnBuyClickListener(OnBuyClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.shop_prop_layout, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.titleText = convertView.findViewById(R.id.tv_title);
			viewHolder.iconImage = convertView.findViewById(R.id.iv_img);
			viewHolder.privilegeText = convertView.findViewById(R.id.tv_privige);
			viewHolder.priceText = convertView.findViewById(R.id.tv_price);
			viewHolder.levelText = convertView.findViewById(R.id.tv_level);
			viewHolder.numText = convertView.findViewById(R.id.tv_num);
			viewHolder.goldIcon = convertView.findViewById(R.id.gold);
			viewHolder.buyButton = convertView.findViewById(R.id.buyBtn);
			viewHolder.rootView = convertView.findViewById(R.id.rootView);
			viewHolder.validTimeText = convertView.findViewById(R.id.validTimeTv);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final ShopProto.Goods item = items.get(position);
		List<ShopProto.GoodsOption> data = Arrays.asList(item.options);
		ShopProto.GoodsOption seleted = null;
		if (data.size() > 0) {
			seleted = findDefaultItem(data);
		}
		// With no default option, the row view comes back without being rebound.
		if (null == seleted) {
			return convertView;
		}

		viewHolder.titleText.setText(seleted.name);
		// Price and gold icon show only for prices above zero; the text is set either way.
		if (seleted.price > 0) {
			viewHolder.goldIcon.setVisibility(View.VISIBLE);
			viewHolder.priceText.setVisibility(View.VISIBLE);
		} else {
			viewHolder.goldIcon.setVisibility(View.GONE);
			viewHolder.priceText.setVisibility(View.GONE);
		}
		viewHolder.priceText.setText(String.valueOf(seleted.price));

		// A level above zero shows both levelText and numText; otherwise both are hidden.
		if (seleted.level > 0) {
			viewHolder.levelText.setVisibility(View.VISIBLE);
			viewHolder.numText.setVisibility(View.VISIBLE);
		} else {
			viewHolder.levelText.setVisibility(View.GONE);
			viewHolder.numText.setVisibility(View.GONE);
		}

		viewHolder.levelText.setText(String.valueOf(seleted.level));

		// The icon is looked up by goods id in the gift data manager; a missing gift item or an
		// empty icon link leaves the image view untouched.
		int giftId = item.id;
		if (null != ServiceLocator.getService(IGiftService.class).getGiftDataManager().getGiftItem(giftId)) {
			String iconLink = ServiceLocator.getService(IGiftService.class).getGiftDataManager().getGiftItem(giftId).getGiftIcon();
			if (!TextUtils.isEmpty(iconLink))
				loadIcon(viewHolder, iconLink);
		}

		// A null or empty validTime hides the field.
		if (null != seleted.validTime && !seleted.validTime.isEmpty()) {
			viewHolder.validTimeText.setVisibility(View.VISIBLE);
			viewHolder.validTimeText.setText(seleted.validTime);
		} else {
			viewHolder.validTimeText.setVisibility(View.GONE);
		}

		viewHolder.buyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is stored before the listener runs, so the listener can read
				// selectedPosition for the tapped row.
				setSelectedPosition(position);
				if (null != listener) {
					listener.onBuyClick(item);
				}
			}
		});
		// The empty listener still makes the row view clickable, so taps on the row background go
		// to it and do nothing.
		viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		// Type 3000 uses INVISIBLE, keeping the privilege text's space in the layout; other types
		// show a formatted line naming the intimate entry for intimateType, or the fallback friend
		// string when there is none.
		if (seleted.type == 3000) {
			viewHolder.privilegeText.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.privilegeText.setVisibility(View.VISIBLE);
			app.proto.GoodsProto.Intimate bs = ServiceLocator.getService(IIntimateService.class).getIntimateByType(seleted.intimateType);
			viewHolder.privilegeText.setText(context.getString(com.vellara.skin.R.string.shop_low_limit_intimate_firend,bs != null ? bs.name : context.getString(com.vellara.skin.R.string.meownest_friend)));
			// The text color comes from the intimate entry's color string, or black when the
			// service returned null.
			if (null != bs) {
				viewHolder.privilegeText.setTextColor(ColorUtil.parseColor(bs.color));
			} else {
				viewHolder.privilegeText.setTextColor(ColorUtil.parseColor("#000000"));
			}
		}

		return convertView;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	/**
	 * Returns the first option marked default in array order, or null when none is marked.
	 */
	private ShopProto.GoodsOption findDefaultItem(List<ShopProto.GoodsOption> items) {
		for (ShopProto.GoodsOption item : items) {
			if (item.isDefault) {
				return item;
			}
		}
		return null;
	}

	private void loadIcon(ViewHolder holder, String cover) {
		// The cover is turned into a CDN path before loading, with a placeholder drawable passed
		// to ImageLoader2.
		String url = (PathData.getCdnImagePath(cover));
		ImageLoader2.getInstance().loadImage(holder.iconImage,url ,
				com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder2);
	}

	private OnBuyClickListener listener;

	public interface OnBuyClickListener {
		void onBuyClick(ShopProto.Goods item);
	}
}
