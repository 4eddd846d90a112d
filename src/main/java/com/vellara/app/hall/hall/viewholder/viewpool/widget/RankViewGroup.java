/*
 * Custom MVP view that shows rank items in a horizontal, reversed RecyclerView. findView binds the
 * RecyclerView from the inflated layout, and setView builds a RankAdapter from the list that
 * setRankItemList stored. A list set after setView only replaces the field and does not reach the
 * adapter.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import proto.hall.HallBeans;

import com.dalvenix.core.ui.mvp.BaseMvpView;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import java.util.List;

public class RankViewGroup extends BaseMvpView {
    @Override
    protected MvpPresenter createPresenter() {
        // Returns no presenter, and nothing in this view calls one.
        return null;
    }

    RecyclerView recyclerView;
    List<proto.hall.HallProtos.RankItem> rankItems;
    RankAdapter adapter;

    public RankViewGroup(final Context context){
        super(context);
    }

    public RankViewGroup(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public RankViewGroup(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void findView() {
        recyclerView = findViewById(com.vellara.app.modules.hall.R.id.rank_rv);
    }

    @Override
    protected void setView() {
        // The third argument reverses the layout, so in left-to-right layouts the first item sits
        // at the right end of the row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,true);
        adapter = new RankAdapter();
        adapter.setItems(rankItems);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void setListener() {}

    @Override
    public int getContentViewId() {
        return com.vellara.app.modules.hall.R.layout.hall_card_rank_viewgroup;
    }

    public void setRankItemList(List<proto.hall.HallProtos.RankItem> rankItemList) {
        rankItems = rankItemList;
    }
}
