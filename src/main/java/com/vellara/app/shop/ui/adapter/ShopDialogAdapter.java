/*
 * Lists the purchase options of one goods as selectable rows in an AdapterView, with one row
 * highlighted at a time. setItems copies options in; getView reuses row views through a tagged
 * ViewHolder, draws the chosen or unchosen frame by comparing with selectedPosition, and shows
 * either a day count or the option text. A row tap moves the selection, redraws all rows and
 * reports the option and position to the listener.
 */
package com.vellara.app.shop.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellara.app.shop.R;

import proto.nano.ShopProto;

import java.util.ArrayList;
import java.util.List;

public class ShopDialogAdapter extends BaseAdapter {
	public static class ViewHolder {
		public ImageView selectIcon;
		private RelativeLayout rootLayout;
		public TextView dayText;
		private TextView optionText;
		private TextView optionText2;
	}

	private List<ShopProto.GoodsOption> items = new ArrayList<>();
	/**
	 * Starts at 0, so the first option shows as chosen before any tap; setItems leaves it
	 * unchanged.
	 */
	private int selectedPosition = 0;
	private Context context;



	public ShopDialogAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<ShopProto.GoodsOption> data) {
		items.clear();
		items.addAll(data);
		notifyDataSetChanged();
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * Returns the adapter's own list rather than a copy, so a caller's changes alter what getView
	 * draws on the next refresh.
	 */
	public List<ShopProto.GoodsOption> getItems() {
		return items;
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
		// The row id is the position itself, so ids follow list order, not option identity.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.shop_dialog_item_layout, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.selectIcon = convertView.findViewById(R.id.select_img);
			viewHolder.rootLayout = convertView.findViewById(R.id.root_layout);
			viewHolder.dayText = convertView.findViewById(R.id.day_text);
			viewHolder.optionText = convertView.findViewById(R.id.option_text);
			viewHolder.optionText2 = convertView.findViewById(R.id.option_text2);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final ShopProto.GoodsOption item = items.get(position);
		viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Updating selectedPosition before notifyDataSetChanged makes the redraw move the
				// chosen frame to this row, and the listener runs with the new selection already
				// in place.
				selectedPosition = position;
				notifyDataSetChanged();
				if (null != listener) {
					listener.onItemSelected(item, position);
				}
			}
		});

		if (selectedPosition == position) {
			viewHolder.rootLayout.setBackgroundResource(com.vellara.skin.R.drawable.shop_chosen_frame);
			viewHolder.selectIcon.setSelected(true);
		} else {
			viewHolder.rootLayout.setBackgroundResource(com.vellara.skin.R.drawable.shop_unchoose_frame);
			viewHolder.selectIcon.setSelected(false);
		}
		// Options with days greater than zero show the day number next to optionText; others hide
		// both and show the option value in optionText2 instead.
		if (item.days > 0) {
			// a recycled row may have hidden these for an option without days
			viewHolder.dayText.setVisibility(View.VISIBLE);
			viewHolder.optionText.setVisibility(View.VISIBLE);
			viewHolder.dayText.setText(String.valueOf(item.days));
			viewHolder.optionText2.setVisibility(View.GONE);
		} else {
			viewHolder.dayText.setVisibility(View.GONE);
			viewHolder.optionText2.setVisibility(View.VISIBLE);
			viewHolder.optionText.setVisibility(View.GONE);
			viewHolder.optionText2.setText(String.valueOf(item.option));
		}

		viewHolder.dayText.getPaint().setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
		viewHolder.optionText.setText(String.valueOf(item.option));
		return convertView;
	}

	private OnItemSelectedListener listener;

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		this.listener = listener;
	}

	public interface OnItemSelectedListener {
		void onItemSelected(ShopProto.GoodsOption item, int position);
	}
}
