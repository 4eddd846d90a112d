/*
 * Indicator item that swaps its first child's image between the selected and unselected drawables
 * as the indicator reports selection changes.
 */
package com.vellara.app.order.ui.im.toppanel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.talmero.ui.indicateView.adapter.common.item.IndicatorItemView;
import com.vellara.skin.R;

public final class OrderPanelIndicator extends IndicatorItemView {
   public OrderPanelIndicator(Context context) {
      super(context);
   }

   @Override
   public void onSelected(int position, int totalCount) {
      super.onSelected(position, totalCount);
      // Only the first child is touched, and only if it is an ImageView; otherwise just the base
      // class handles the change.
      View child = this.getChildAt(0);
      if(child instanceof ImageView) {
         ((ImageView)child).setImageResource(R.drawable.order_top_panel_indicate_selected);
      }

   }

   @Override
   public void onDeselected(int position, int totalCount) {
      super.onDeselected(position, totalCount);
      View child = this.getChildAt(0);
      if(child instanceof ImageView) {
         ((ImageView)child).setImageResource(R.drawable.order_top_panel_indicate_unselected);
      }

   }
}
