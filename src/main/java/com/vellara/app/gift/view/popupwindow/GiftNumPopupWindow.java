/*
 * Shows a transparent, focusable popup listing gift counts, and broadcasts the chosen count on
 * CoreEventBus as a GiftServiceEvents.GiftNumEvent. initView inflates the list layout, binds the
 * RecyclerView with ButterKnife and attaches a GiftNumRecyclerAdapter. setNumbers fills that
 * adapter, and updateSize sizes the window to the row count. A row tap and selectNum post the same
 * event; only the tap also dismisses the popup. setNumbers and selectNum use giftNumAdapter, so
 * initView must have run before either is called.
 */
package com.vellara.app.gift.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.app.widgets.popup.BasePopupWindow;
import com.dalvenix.core.CoreEventBus;
import com.vellara.app.gift.R;
import com.vellara.app.gift.service.GiftServiceEvents;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GiftNumPopupWindow extends BasePopupWindow {

    /**
     * Set by ButterKnife.bind in initView from the inflated layout and null until then.
     */
    @BindView(R.id.gift_num_recycler)
    RecyclerView mGiftNumRecycler;

    /**
     * Created in initView; later calls read it without a null check.
     */
    private GiftNumRecyclerAdapter giftNumAdapter;

    public GiftNumPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {

        // The root is inflated with a null parent, so its own layout params are dropped;
        // updateSize sets the popup's width and height explicitly instead.
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.gift_num_list_layout, null);
        ButterKnife.bind(this, view);

        setContentView(view);

        setFocusable(true);
        // The transparent drawable gives the popup a background that adds no visible color of its
        // own.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Vertical scrolling is off, so every row has to fit inside the height that updateSize
        // sets.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mGiftNumRecycler.setLayoutManager(manager);
        giftNumAdapter = new GiftNumRecyclerAdapter();
        mGiftNumRecycler.setAdapter(giftNumAdapter);
        giftNumAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position, View view) {
                // The count is read from the adapter by position, and the data argument is not
                // used. A null item is ignored, and the popup stays open.
                Integer num = (Integer) giftNumAdapter.getItem(position);
                if (num != null) {
                    giftNumAdapter.notifyDataSetChanged();
                    Logger.info("GiftSendView", "initView-->" + num);
                    CoreEventBus.post(new GiftServiceEvents.GiftNumEvent(num));
                    dismiss();
                }
            }
        });
        mGiftNumRecycler.setFocusable(true);
    }

    /**
     * Copies the array and reverses it, so {1, 10, 66} is shown top to bottom as 66, 10, 1. An
     * empty array gives an empty list, and a null array throws.
     */
    public void setNumbers(int[] numbers) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < numbers.length; i++) {
            list.add(numbers[i]);
        }
        Collections.reverse(list);
        giftNumAdapter.setItems(list);
    }

    /**
     * Width is fixed at 120 dp, and height is 30 dp per row, both converted to pixels: count 5
     * gives 150 dp, and count 0 gives zero height.
     */
    public void updateSize(int count) {
        int w = DensityUtil.dpToPx(BaseApp.getApplication(), 120);
        int h = DensityUtil.dpToPx(BaseApp.getApplication(), count * 30);
        setWidth(w);
        setHeight(h);
    }

    /**
     * Posts the same event a row tap posts but leaves the popup open, then redraws the list.
     */
    public void selectNum(int num) {
        Logger.info("GiftSendView", "setSelectNum-->" + num);
        CoreEventBus.post(new GiftServiceEvents.GiftNumEvent(num));
        giftNumAdapter.notifyDataSetChanged();
    }

}
