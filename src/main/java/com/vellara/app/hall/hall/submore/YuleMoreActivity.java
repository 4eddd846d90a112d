/*
 * Shows one hall card on its own page: onCreate takes the card from the intent, YuleOrderPresenter
 * asks the hall service for that card alone, and the answer comes back through the YuleMoreView
 * callbacks. Each callback ends the refresh indicator and replaces the adapter's data with a
 * one-card list, or an empty one.
 */
package com.vellara.app.hall.hall.submore;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.fenlario.module.hallpage.adapter.HallPageAdapter2;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.registry.HallStyleRegistry;
import com.fenlario.module.hallpage.registry.HallViewTypeProvider;
import com.vellara.app.hall.hall.yule.fragment.HallViewHolderRegistry;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;

import java.util.Collections;

/**
 * A hall card's "more" page: the card handed on under "HallTabBean", loaded whole from the server
 * and shown by the hall's own card holders.
 */
@Route(path = "/hall/YuleMoreActivity")
public class YuleMoreActivity extends SplitSupportMVPActivity<YuleMoreView, YuleOrderPresenter> implements YuleMoreView {

    protected HallModBean hallTabBean;
    private HallPageAdapter2 cardAdapter;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views read the card while they are made, so it is taken before they are.
        hallTabBean = getIntent().getParcelableExtra("HallTabBean");
        super.onCreate(savedInstanceState);
        // Without a card there is nothing to ask the server for, so the page closes before any
        // load starts.
        if (hallTabBean == null) {
            finish();
            return;
        }
        // The presenter keeps this card to match the service's answer against its nav and card
        // ids.
        getPresenter().loadModData(hallTabBean);
    }

    @Override
    protected BasePresenter<?> createPresenter() {
        return new YuleOrderPresenter();
    }

    @Override
    protected int getContentViewId() {
        return com.vellara.app.modules.hall.R.layout.hall_card_more;
    }

    @Override
    public void findView() {
        findViewById(com.vellara.app.R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The card may be missing when the views are made; the title is then left as the layout
        // has it.
        if (hallTabBean != null) {
            ((TextView) findViewById(com.vellara.app.R.id.txtTitle)).setText(hallTabBean.getTitle());
        }
        // Registers the hall's card holders so the adapter can build this card's rows the way the
        // hall draws them.
        HallStyleRegistry.Companion.getInstance().register((HallViewTypeProvider) new HallViewHolderRegistry());
        RecyclerView list = findViewById(com.vellara.app.modules.hall.R.id.hall_care_more_rv);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        list.setLayoutManager(layoutManager);
        // The adapter shares the VirtualLayoutManager, which lays out mixed card layouts in one
        // list.
        cardAdapter = new HallPageAdapter2(this, true, layoutManager);
        list.setAdapter(cardAdapter);
        refreshLayout = findViewById(com.vellara.app.modules.hall.R.id.refreshLayout);
        // Load-more is off: the card arrives whole in one answer.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onModLoaded(HallModBean hallModBean) {
        refreshLayout.finishRefresh();
        // The adapter takes a list of cards; this page shows just the one.
        cardAdapter.setData(Collections.singletonList(hallModBean));
    }

    @Override
    public void onModLoadedWithMore(HallModBean hallModBean, boolean hasMore) {
        refreshLayout.finishLoadMore();
        // The presenter reports an empty further page as hasMore false, which marks the end here.
        refreshLayout.setNoMoreData(!hasMore);
        cardAdapter.setData(Collections.singletonList(hallModBean));
    }

    @Override
    public void onError(String msg) {
        refreshLayout.finishRefresh();
        ToastUtils.show3(msg);
    }

    @Override
    public void retryLoad() {
        // Repeats the same request with the card taken from the intent.
        getPresenter().loadModData(hallTabBean);
    }

    @Override
    public void onEmpty() {
        refreshLayout.finishRefresh();
        // An empty list clears any card shown before.
        cardAdapter.setData(Collections.<HallModBean>emptyList());
    }
}
