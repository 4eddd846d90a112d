/*
 * Lists the people nearby: onCreate and each pull-to-refresh ask YuleMoreNearbyPresenter, whose
 * bus-event answer comes back in onPeopleLoaded. That ends the refresh, shows the empty hint when
 * no one is listed and puts the users into the adapter.
 */
package com.vellara.app.hall.hall.submore;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vellara.app.hall.hall.viewholder.adapter.CardItemNearbyListAdapter;
import com.vellara.app.modules.hall.R;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;

import java.util.List;

import proto.hall.HallBeans;

/**
 * The nearby card's "more" page (link action home_near_more): the people nearby as the server
 * lists them, drawn by the nearby card's own rows; a row opens the user's zone.
 */
@Route(path = "/hall/YuleMoreNearbyActivity")
public class YuleMoreNearbyActivity extends SplitSupportMVPActivity<YuleMoreNearbyActivity, YuleMoreNearbyPresenter> {

    private CardItemNearbyListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads at once, without waiting for a pull.
        getPresenter().loadPeople();
    }

    @Override
    protected BasePresenter<?> createPresenter() {
        return new YuleMoreNearbyPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hall_activity_nearby;
    }

    @Override
    public void findView() {
        findViewById(com.vellara.app.R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The hint shown in place of the list when the answer has no users.
        emptyView = findViewById(R.id.tv_no_person_nearby);
        RecyclerView list = findViewById(R.id.hall_care_more_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CardItemNearbyListAdapter(this);
        list.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more is off: each answer is the whole list, so only a refresh loads again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                getPresenter().loadPeople();
            }
        });
    }

    /**
     * users is never null here: the presenter passes an empty list when the JSON holds no users.
     */
    public void onPeopleLoaded(List<HallBeans.HallCardItemBean> users) {
        refreshLayout.finishRefresh();
        emptyView.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
        // Each answer replaces the rows rather than adding to them.
        adapter.replaceAll(users);
    }
}
