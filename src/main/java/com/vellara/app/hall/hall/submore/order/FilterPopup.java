/*
 * A drop-down list of order filters: initView builds one row per name in the string array, a row's
 * click reports its index to the listener, and setSelectedIndex marks the chosen row.
 */
package com.vellara.app.hall.hall.submore.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.popup.BasePopupWindow;

/**
 * The order list's filter choices (R.array.hall_order_filters, the index is the filter sent to the
 * server) dropped down under the filter button; the current choice is marked.
 */
public class FilterPopup extends BasePopupWindow {

    private LinearLayout list;
    private OnSelectListener listener;

    public FilterPopup(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        list = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.hall_popup_order_filter, null);
        String[] names = context.getResources().getStringArray(R.array.hall_order_filters);
        for (int i = 0; i < names.length; i++) {
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.hall_item_order_filter, list, false);
            item.setText(names[i]);
            // The loop index is copied to a final local so each listener reports its own row; with
            // three names the rows report 0, 1 and 2.
            final int index = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks before a listener is set are ignored; the popup does not close itself
                    // on a pick, but the listener gets the popup so it can.
                    if (listener != null) {
                        listener.onSelect(FilterPopup.this, index);
                    }
                }
            });
            list.addView(item);
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background set, so a touch outside the list
        // closes the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public void setSelectedIndex(int index) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the row at index is selected and every other row is cleared; an index out of
            // range clears all rows.
            list.getChildAt(i).setSelected(i == index);
        }
    }

    public interface OnSelectListener {
        void onSelect(BasePopupWindow dialog, int index);
    }
}
