/*
 * Shows a two-column grid of skill prices inside an MVP layout. setView attaches a PriceAdapter to
 * the RecyclerView in the inflated layout. setData later hands the price list to that adapter,
 * which binds each OrderSkillPriceInfo to a price line and a unit line. View lookups go through a
 * per-instance cache from id to view that lasts until it is cleared, and setView must run before
 * setData for the data to be shown.
 */
package com.vellara.app.order.ui.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.order.R;
import com.vellara.app.order.bean.OrderSkillPriceInfo;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.dalvenix.core.ui.mvp.MvpLayout;

import java.util.HashMap;
import java.util.List;

public final class OrderSkillPriceView extends MvpLayout<Object, EmptyPresenter> {
    private HashMap _$_findViewCache;
    private PriceAdapter adapter;

    @Override // com.dalvenix.core.ui.mvp.MvpLayout
    public EmptyPresenter createPresenter() {
        return newPresenter();
    }

    protected EmptyPresenter newPresenter() {
        return new EmptyPresenter();
    }

    @Override // com.dalvenix.core.ui.mvp.MvpLayout
    public int getContentViewId() {
        return R.layout.layout_order_skill_price;
    }

    @Override // com.dalvenix.core.ui.mvp.MvpLayout
    protected void setView() {
        super.setView();
        // The adapter is only created on the first call, so a repeated setView reattaches the same
        // adapter with the items it already holds.
        if (this.adapter == null) {
            this.adapter = new PriceAdapter();
        }
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.layoutRecycler);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The spacings are given in dp and converted to pixels here, so the gaps keep the same
        // physical size across screen densities.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(10.0f), DensityUtils.dp2px(16.0f), true));
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * If setView has not yet created the adapter, the list is dropped rather than kept for later.
     */
    public final void setData(List<OrderSkillPriceInfo> list) {
        PriceAdapter priceAdapter = this.adapter;
        if (priceAdapter != null) {
            priceAdapter.setItems(list);
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Checks the cache first, then falls back to findViewById and stores the result. A null result
     * is stored too but reads as a miss, so a missing view is searched for again on each call, and
     * cached views remain until _$_clearFindViewByIdCache runs.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    public OrderSkillPriceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final class PriceAdapter extends BaseRecyclerAdapter<OrderSkillPriceInfo, PriceAdapter.PriceViewHolder> {
        public PriceAdapter() {
        }

        @Override
        public PriceViewHolder customViewHolder(ViewGroup viewGroup, int viewType) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_skill_price, viewGroup, false);
            return new PriceViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(PriceViewHolder priceViewHolder, int position) {
            OrderSkillPriceInfo orderSkillPriceInfo = getItem(position);
            TextView priceView = priceViewHolder.getPriceView();
            // For example, a gold value of 30 and a unit name of "hour" give the price text 30
            // followed by a fixed suffix, and the unit text "/hour".
            priceView.setText(orderSkillPriceInfo.getGold() + "钻石");
            TextView unitView = priceViewHolder.getUnitView();
            unitView.setText("/" + orderSkillPriceInfo.getUnitName());
        }

        public final class PriceViewHolder extends RecyclerView.ViewHolder {
            private final TextView priceView;
            private final TextView unitView;

            /**
             * Both text views are found once when the holder is built, so binding a row needs no
             * further lookups.
             */
            public PriceViewHolder(View view) {
                super(view);
                this.priceView = (TextView) view.findViewById(R.id.tvPrice);
                this.unitView = (TextView) view.findViewById(R.id.tvUnit);
            }

            public final TextView getPriceView() {
                return this.priceView;
            }

            public final TextView getUnitView() {
                return this.unitView;
            }
        }
    }
}
