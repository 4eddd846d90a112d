/*
 * Fragment that lists a store's items for one intimate id in a vertical RecyclerView. findView
 * reads the id from the arguments under "intimate". setView then builds the adapter, divider and
 * click listener and asks the presenter to load, so it relies on findView having run first.
 * Results come back through showGoodsList when the service already holds data, or through
 * showIntimateData after a query. Both paths fill the adapter with display type 2, and a tap on an
 * item's buy button posts a GoodsClickEvent on the event bus.
 */
package com.vellara.app.shop.ui;

import android.os.Bundle;
import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.im.decoration.DividerDecorationFactory;
import com.vellara.app.shop.R;
import com.vellara.app.shop.ui.adapter.ShopBackgroundAdapter;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpFragment;

import proto.friend.FriendRelationProtos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IntimateMoreFragment extends MvpFragment<IntimateMoreView, IntimateMorePresenter> implements IntimateMoreView {

    private  RecyclerView recyclerView;
    private ShopBackgroundAdapter goodsAdapter;
    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private long intimateId = 0L;

    @Override
    protected IntimateMorePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Puts the id in the arguments bundle so it survives fragment re-creation; findView reads it
     * back with the same "intimate" key.
     */
    public static IntimateMoreFragment newInstance(long intimateId) {
        IntimateMoreFragment intimateMoreFragment = new IntimateMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("intimate", intimateId);
        intimateMoreFragment.setArguments(bundle);
        return intimateMoreFragment;
    }

    protected IntimateMorePresenter buildPresenter() {
        return new IntimateMorePresenter();
    }

    public int getContentViewId() {
        return R.layout.more_background_layout;
    }

    /**
     * Registers with the event bus; onDestroy unregisters, so the two calls must stay paired.
     */
    public void initBefore() {
        EventBus.register(this);

    }
    /**
     * Unregisters first so no event reaches a half-torn-down fragment, then clears the adapter's
     * context reference before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        EventBus.unregister(this);
        if (goodsAdapter != null) {
            goodsAdapter.releaseContext();
            goodsAdapter = null;
        }
        super.onDestroy();
    }

    public int getContainerViewId() {
        return 0;
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void findView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        if(getArguments()!=null) {
            intimateId = getArguments().getLong("intimate");
        }
    }

    @Override
    public void setView() {
        goodsAdapter = new ShopBackgroundAdapter(getActivity());
        recyclerView.setAdapter(goodsAdapter);
        LinearLayoutManager mLinearLayoutManager =
                new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);

        // Divider in color #F6F6F6, with 16dp converted to pixels for its size argument. For
        // example, at display density 3.0 this becomes 48 px.
        RecyclerView.ItemDecoration divider = DividerDecorationFactory.create(getActivity(), ColorUtil.parseColor("#F6F6F6"), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getActivity().getResources().getDisplayMetrics()));

        recyclerView.addItemDecoration(divider);
        goodsAdapter.setItemListener(new ShopBackgroundAdapter.ShopGoodsListener() {
            @Override
            public void onItemAction(int position, long goodsId) {
                // Only the buy button is heard on this page.
            }

            @Override
            public void onGoodsClick(FriendRelationProtos.StoreItem data) {
                // The event carries the item, the value 1 and the activity. Nothing is posted once
                // the fragment has lost its activity.
                if(getActivity()!=null) {
                    EventBus.post( (new com.vellara.app.shop.ui.event.goods.GoodsClickEvent(data, 1, getActivity())));
                }
            }
        });
        // Loading starts only after the adapter exists, because both result paths write into
        // goodsAdapter.
        getPresenter().loadIntimateData(intimateId);
    }

    @Override
    public void setListener() {
    }

    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public void showGoodsList(List<FriendRelationProtos.StoreItem> result) {
        // Replaces every adapter row with the given list.
        goodsAdapter.updateItems(result,2);
    }

    @Override
    public void showIntimateData(FriendRelationProtos.IntimateStoreRes data) {
        // 切换商店页面数据展示
        List<FriendRelationProtos.StoreItem> displayList = new ArrayList<>();
        displayList.clear();

        // When storeItems is empty nothing is updated, so rows already on screen stay in place.
        List<FriendRelationProtos.StoreItem> showData = Arrays.asList(data.storeItems);

        if (showData != null && showData.size() > 0) {
            displayList.addAll(showData);
           goodsAdapter.updateItems(displayList,2);
        }
    }



}
