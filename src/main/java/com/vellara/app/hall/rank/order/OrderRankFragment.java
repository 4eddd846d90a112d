/*
 * Shows rank list type 4 in three time tabs together with the current user's own rank row. setView
 * builds the list and opens the day tab. Loading uses the rank data held by the hall service when
 * there is one and passes it straight to the presenter. Otherwise it asks the rank manager, whose
 * result comes back as an event to the presenter. Either way the presenter calls setRankData,
 * which stores the data and fills the adapter and own row from the entry for the selected tab. Tab
 * clicks redo this for another tab, and room status events trigger a redraw.
 */
package com.vellara.app.hall.rank.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.user.IUserService;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.avatar.HeadImageLoader;
import com.vellara.app.common.LevelData;
import com.vellara.app.hall.DividerItemDecoration;
import com.vellara.app.hall.rank.adapter.OrderAdapter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.entry.RoomEntryModels;
import com.vellara.serviceapi.hall.HallService;
import com.vellara.serviceapi.hall.bean.RankBean;
import com.vellara.serviceapi.hall.bean.RankListReq;
import com.vellara.serviceapi.hall.event.RankEvents;
import com.dalvenix.core.EventDispatcher;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.ui.mvp.MvpFragment;
import com.dalvenix.core.util.StringUtils;

import java.util.List;

public class OrderRankFragment extends MvpFragment<RankOrderView, OrderRankPresenter> implements RankOrderView {

    private RecyclerView recyclerView;
    private RankListReq rankReq;
    private OrderAdapter adapter;
    private TextView myNameText;
    private ImageView myHeaderImage;
    private ImageView mySexImage;
    private ImageView levelImage;
    private TextView myRankText;
    private TextView weekText;
    private TextView totalText;
    private TextView dayText;
    private View dayView;
    private View weekView;
    private View totalView;
    private Context context;

    /**
     * Selected tab: 0 day, 1 week, 3 total. It is also the index into the rank item list, so all
     * three must be set before colors or data are updated.
     */
    private int timeType;

    @Override
    protected OrderRankPresenter createPresenter() {
        // Goes through newPresenter, so a subclass can supply another presenter by overriding it.
        return this.newPresenter();
    }

    private void selectTab(int type) {
        timeType = type;
        updateTabColors();
        loadRankData();
        if (recyclerView != null) {
            // The adapter has just been given another tab's list, so the view returns to the top.
            recyclerView.scrollToPosition(0);
        }
    }

    // Uses cached rank data when available, otherwise requests it
    private void loadRankData() {
        // Held data is fed through the presenter's own handler, which passes it on only if its
        // rank type is 4. Without a presenter a fresh request is sent even when data is held.
        if (ServiceCenter.get(HallService.class).getRankDataSession().getRankReq(4) != null
                && this.mPresenter != null) {
            this.mPresenter.onEvent(new RankEvents.RankDataEvent(ServiceCenter.get(HallService.class).getRankDataSession().getRankReq(4)));
        } else {
            ServiceCenter.get(HallService.class).getRankManager().requestRankData(4);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for the divider decoration built in setView.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (this.mPresenter != null) {
            // Attaching here lets the presenter's getView return this fragment, so rank events
            // reach setRankData.
            this.getPresenter().attachView(this);
        }

        return view;
    }

    protected OrderRankPresenter newPresenter() {
        return new OrderRankPresenter();
    }

    public int getContentViewId() {
        return R.layout.hall_activity_rank_order;
    }

    @Override
    public void findView() {
        this.recyclerView = (RecyclerView) this.findViewById(R.id.rv_order_rank_data);
        weekText = (TextView) this.findViewById(R.id.week_text);
        totalText = (TextView) this.findViewById(R.id.total_text);
        dayText = (TextView) this.findViewById(R.id.day_text);
        dayView = this.findViewById(R.id.view_day);
        weekView = this.findViewById(R.id.view_week);
        totalView = this.findViewById(R.id.view_total);
        this.myNameText = (TextView) this.findViewById(R.id.tv_my_name);
        this.myRankText = (TextView) this.findViewById(R.id.tv_my_rank);
        this.myHeaderImage = (ImageView) this.findViewById(R.id.iv_my_header);
        this.mySexImage = (ImageView) this.findViewById(R.id.iv_my_sex);
        this.levelImage = (ImageView) this.findViewById(R.id.iv_order_level);

    }

    public void initBefore() {
    }

    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public void setView() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.recyclerView.addItemDecoration(new DividerItemDecoration(context, 1, com.vellara.skin.R.drawable.hall_rank_gift_bg));
        adapter = new OrderAdapter();
        recyclerView.setAdapter(adapter);
        // Must come after the adapter is set, because held data makes loadRankData call
        // setRankData, and through it adapter.setItems, at once.
        initDefaultTab();
    }

    private void initDefaultTab() {
        timeType = 0;
        updateTabColors();
        loadRankData();
    }

    public void updateTabColors() {
        // The selected tab gets color_575757 and its underline is made visible. A value not
        // handled here leaves colors and underlines as they were.
        switch (timeType) {
            case 0:
                dayText.setTextColor(getResources().getColor(com.vellara.skin.R.color.color_575757));
                weekText.setTextColor(getResources().getColor(com.vellara.skin.R.color.hall_rank_title));
                totalText.setTextColor(getResources().getColor(com.vellara.skin.R.color.hall_rank_title));
                dayView.setVisibility(View.VISIBLE);
                weekView.setVisibility(View.INVISIBLE);
                totalView.setVisibility(View.INVISIBLE);
                break;
            case 1:
                dayText.setTextColor(getResources().getColor(com.vellara.skin.R.color.hall_rank_title));
                weekText.setTextColor(getResources().getColor(com.vellara.skin.R.color.color_575757));
                totalText.setTextColor(getResources().getColor(com.vellara.skin.R.color.hall_rank_title));
                weekView.setVisibility(View.VISIBLE);
                dayView.setVisibility(View.INVISIBLE);
                totalView.setVisibility(View.INVISIBLE);
                break;
            case 3:
                dayText.setTextColor(getResources().getColor(com.vellara.skin.R.color.hall_rank_title));
                weekText.setTextColor(getResources().getColor(com.vellara.skin.R.color.hall_rank_title));
                totalText.setTextColor(getResources().getColor(com.vellara.skin.R.color.color_575757));
                weekView.setVisibility(View.INVISIBLE);
                dayView.setVisibility(View.INVISIBLE);
                totalView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void setListener() {
        this.totalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderRankFragment.this.selectTab(3);
            }
        });
        this.weekText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderRankFragment.this.selectTab(1);
            }
        });
        this.dayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderRankFragment.this.selectTab(0);
            }
        });
        myHeaderImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the user's own avatar posts a room entry request with the master profile
                // id.
                EventDispatcher.post(new RoomEntryModels.EnterOptions(ServiceCenter.get(IUserService.class).getUserSession().getMasterProfile().getId(), false));
            }
        });
    }

    public int getContainerViewId() {
        return 0;
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setRankData(RankListReq rankData) {
        com.dalvenix.core.log.Logger.info("HallService_", "OrderPresenter initOrderRankData");
        // Null data is ignored and the previous list and own row stay on screen.
        if (rankData != null) {
            this.rankReq = rankData;
            updateRankList();
            updatePlayerRanking();
        }

    }

    @Override
    public void refresh() {
        // Redraws only while resumed; an update that arrives when not resumed is not redrawn here.
        if (this.isResumed()) {
            adapter.notifyDataSetChanged();
        }

    }

    private void updateRankList() {
        com.dalvenix.core.log.Logger.info("HallService_", "OrderPresenter updateDataByTimeState");
        // For example, the total tab (3) reads entry 3 of the rank item list.
        List<RankBean> list = this.rankReq.getRankItemBeanArray().get(timeType).getRanks();
        this.adapter.setItems(list);
    }

    private void updatePlayerRanking() {
        RankBean me = this.rankReq.getRankItemBeanArray().get(timeType).getMe();
        com.dalvenix.core.log.Logger.info("HallService_", "RichPresenter getPlayerRanking");
        // Without an own entry the row keeps whatever it showed before.
        if (me != null) {
            this.myNameText.setText(me.getName());
            HeadImageLoader.loadHead(this.getContext(), me.getIcon(), this.myHeaderImage, true);
            // Sex 1 and 2 pick an icon; any other value leaves the previous image.
            if (me.getSex() == 1) {
                this.mySexImage.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
            } else if (me.getSex() == 2) {
                this.mySexImage.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
            }

            String levelImgRes = LevelData.getOrderIcon(me.getLevel());
            // The level icon is loaded only when a path is found, turned into a CDN URL first.
            if (StringUtils.isNotEmpty(levelImgRes)) {
                ImageLoader2.getInstance().loadImage(this.levelImage, PathData.getOssCdnUrl(levelImgRes));
            }

            // Negative shows nothing; 1 to 100 show the rank with the gap value, e.g. 5; 0 or
            // above 100, e.g. 150, show "100+".
            if (me.getRanking() < 0) {
                this.myRankText.setText("");
            } else if (me.getRanking() != 0 && me.getRanking() <= 100) {
                this.myRankText.setText(this.getString(com.vellara.skin.R.string.rank_my_order_value, new Object[]{String.valueOf(me.getRanking()), me.getGapVal()}));
            } else {
                this.myRankText.setText(this.getString(com.vellara.skin.R.string.rank_myrank, new Object[]{"100+"}));
            }
        }

    }
}
