/*
 * Shows the gift ranking as a list and opens a detail screen for one gift. setView builds the
 * RecyclerView and adapter, then asks the hall rank manager for rank type 3; the data arrives
 * later, when the presenter calls showRankList with a matching event. showRankIntoSecondLevel
 * routes to the second-level activity with the gift id, plus the gift's name when the gift service
 * knows it. The adapter is created in setView, so showRankList must not run before setView.
 */
package com.vellara.app.hall.rank.gift;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.vellara.app.hall.DividerItemDecoration;
import com.vellara.app.hall.rank.adapter.GiftAdapter;
import com.vellara.app.modules.hall.R;
import com.vellara.serviceapi.hall.bean.RankBean;
import com.vellara.serviceapi.hall.bean.RankItemBean;
import com.vellara.serviceapi.hall.bean.RankListReq;
import com.vellara.serviceapi.hall.HallService;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpFragment;
import com.dalvenix.core.log.LogUtil;

import java.util.List;

public class GiftRankFragment extends MvpFragment<GiftRankView, GiftRankPresenter> implements GiftRankView {


    private RecyclerView recyclerView;
    // rank type of the gift ranking
    private int rankType = 3;
    private RankListReq rankListReq;
    private GiftAdapter adapter;
    /**
     * Set in onAttach, which runs before the view is created, so it is set by the time setView
     * builds the divider.
     */
    private Context context;

    @Override
    protected GiftRankPresenter createPresenter() {
        // Delegates to newPresenter, which a subclass can override to supply a different
        // presenter.
        return newPresenter();
    }

    protected GiftRankPresenter newPresenter() {
        return new GiftRankPresenter();
    }

    public int getContentViewId() {
        return R.layout.hall_activity_gift_rank;
    }

    public boolean onBackPressed() {
        return false;
    }

    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void findView() {

        recyclerView = (RecyclerView) findViewById(R.id.rlv_recyclerview);


    }

    @Override
    public void setView() {
        adapter = new GiftAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider uses the context saved in onAttach and a drawable from the skin module's
        // resources.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1, com.vellara.skin.R.drawable.hall_rank_gift_bg));
        recyclerView.setAdapter(adapter);

        HallService hallService = ServiceLocator.getService(HallService.class);
        // Only sends the request; the list stays empty until the presenter forwards a
        // RankGiftEvent for this rank type.
        hallService.getRankManager().requestRankData(rankType);

    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // Binds this fragment as the presenter's view so its event handlers can reach showRankList
        // and showRankIntoSecondLevel.
        if (mPresenter != null) {
            GiftRankPresenter giftRankPresenter = getPresenter();
            giftRankPresenter.attachView(this);
        }


        return root;
    }

    public void initBefore() {

    }

    @Override
    public void setListener() {

    }

    public boolean isCanBackDrawView() {
        return false;
    }

    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public void showRankList(RankListReq rankListReq) {

        LogUtil.i("HallService_", "GiftFragment initGiftRankData");
        this.rankListReq = rankListReq;
        // Only the first entry's ranks are shown; get(0) throws if the entry list is empty.
        List<RankBean> ranks = this.rankListReq.getRankItemBeanArray().get(0).getRanks();

        adapter.setItems(ranks);
    }


    @Override
    public void showRankIntoSecondLevel(RankBean rankBean) {
        LogUtil.i("HallService_", "GiftFragment intoSecondLevel");
        if (rankBean == null) {
            return;
        }

        // The gift id is cast to int and sent as a string, so an id of 12 becomes the extra
        // "giftid" = "12".
        Postcard postcard = ARouter.getInstance().build("/hall/RankGiftSecondLevelActivity")
                .withString("giftid", String.valueOf((int) rankBean.getGiftId()));
        IGiftService giftService = ServiceLocator.getService(IGiftService.class);
        GiftsBean giftItem = giftService.getGiftDataManager().getGiftItem((int) rankBean.getGiftId());
        // When the gift is not in the gift data manager, "giftname" is left off and the activity
        // gets only the id.
        if (giftItem != null) postcard.withString("giftname", giftItem.getName());
        postcard.navigation();
    }


}
