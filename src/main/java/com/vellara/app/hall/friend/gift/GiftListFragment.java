package com.vellara.app.hall.friend.gift;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.DisplayUtil;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.lansabex.utils.StatusBarUtil;
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.vellara.serviceapi.hall.HallService;
import com.vellara.serviceapi.hall.bean.HallUserBean;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpFragment;
import com.dalvenix.core.util.ClickFilter;

import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a one-column list of gift records, either as a full page or embedded, depending on the
 * "mType" argument set by newInstance. setView asks the hall manager for gift data and attaches
 * GiftAdapter2. Results come back through GiftPresenter into showGifts, which turns the records
 * into HallUserBean rows and switches the empty-state layout. The presenter also relays room ids
 * to onActivityRoomClick or onFragmentRoomClick, and these enter the room only when this fragment
 * is visible and its mode matches the event.
 */
public class GiftListFragment extends MvpFragment<GiftCallback, GiftPresenter> implements GiftCallback {

    private ImageView emptyImage;
    private RecyclerView recyclerView;
    private LinearLayout contentLayout;
    private String mType;
    private RelativeLayout emptyLayout;
    /**
     * This is the list the adapter is given. It is refilled in place, not replaced.
     */
    private List<HallUserBean> gifts = new ArrayList<>();


    private GiftAdapter2 adapter;

    private ClickFilter clickFilter = new ClickFilter();

    /**
     * Starts false and changes only through setUserVisibleHint. Until that runs, both room-click
     * callbacks ignore events.
     */
    private boolean visibleToUser;

    @Override
    protected GiftPresenter createPresenter() {
        // Goes through the protected newPresenter, so a subclass can supply a different presenter.
        return newPresenter();
    }

    /**
     * The type string is stored under "mType". findView and setView read it back through
     * getArguments, so creating the fragment another way without that argument fails there.
     */
    public static Fragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("mType", type);

        GiftListFragment fragment = new GiftListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    protected GiftPresenter newPresenter() {
        return new GiftPresenter();
    }

    public int getContentViewId() {
        return R.layout.hall_fragment_make_friend_gift;
    }

    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void findView() {
        emptyLayout = (RelativeLayout) findViewById(R.id.fl_bg);
        emptyImage = (ImageView) findViewById(R.id.iv_no_date);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        contentLayout = (LinearLayout) findViewById(R.id.ll_gift_root);

        // Shown as a full activity: leave room for the status bar
        if("activity".equals(getArguments().getString("mType"))) {
            contentLayout.setPadding(contentLayout.getPaddingLeft(), contentLayout.getPaddingTop() + StatusBarUtil.getStatusBarHeight(getActivity()),  contentLayout.getPaddingRight(), contentLayout.getPaddingBottom());
        }
    }

    public void initBefore() {

    }

    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {
        mType =  getArguments().getString("mType");
        // The request passes 0. The answer arrives later through the presenter, not as a return
        // value.
        ServiceCenter.get(HallService.class).getHallManager().getMyWorldGift(0);
        // A GridLayoutManager with span count 1 lays the items out as a single column. The
        // decoration adds 0 spacing.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);

        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(DisplayUtil.dip2px(0), false);
        recyclerView.addItemDecoration(decoration);

        // The mode string doubles as the adapter's userId, so the adapter's room requests get
        // "activity" or "fragment" as their last argument.
        adapter = new GiftAdapter2(mType);
        recyclerView.setAdapter(adapter);
        // With no item animator, setItems replaces rows without change animations.
        recyclerView.setItemAnimator(null);

        // Any mode other than "fragment", including null or empty, gets the tinted background and
        // a 284 dp empty image. "fragment" gets a 150 dp image.
        if(TextUtils.isEmpty(mType) || !mType.equals("fragment")) {
            contentLayout.setBackgroundColor(ColorUtil.parseColor("#FFFEEAFD"));

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyImage.getLayoutParams();
            params.width = DisplayUtil.dp2px(284.0F);
            params.height = DisplayUtil.dp2px(284.0F);
            emptyImage.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyImage.getLayoutParams();
            params.width = DisplayUtil.dp2px(150.0F);
            params.height = DisplayUtil.dp2px(150.0F);
            emptyImage.setLayoutParams(params);
        }
    }

    public boolean onBackPressed() {

        return false;
    }

    @Override
    public void showGifts(ChairMessages.GiftRecordList data) {

        // Each GiftRecord is copied field by field into a new HallUserBean with view type 0, which
        // is the shape GiftAdapter2 binds.
        ChairMessages.GiftRecord[] charmModelArrayList = data.records;

        List<HallUserBean> hallGifts = new ArrayList<>();
        for (int i = 0; i < charmModelArrayList.length; i++) {

            ChairMessages.GiftRecord hallGift = charmModelArrayList[i];

            HallUserBean giftBean = new HallUserBean();
            giftBean.setViewType(0);
            giftBean.setUserId(hallGift.userId);
            giftBean.setTotalValue(hallGift.totalValue);
            giftBean.setCoins(hallGift.coins);

            giftBean.setLastTime(hallGift.lastTime);

            giftBean.setRoomName(hallGift.roomName);
            giftBean.setCover(hallGift.cover);
            giftBean.setLevel(hallGift.level);
            giftBean.setDescription(hallGift.description);
            // This second setLevel replaces the level set just above, so the adapter's gift lookup
            // uses secondaryLevel.
            giftBean.setLevel(hallGift.secondaryLevel);
            giftBean.setRankNo(hallGift.rankNo);

            giftBean.setAvatarUrl(hallGift.avatarUrl);
            giftBean.setNickname(hallGift.nickname);
            giftBean.setCount(hallGift.count);
            hallGifts.add(giftBean);
        }

        // An empty result, or a call before the adapter exists, leaves the shown list unchanged.
        // The rows only change when at least one record arrives.
        if(hallGifts.size() > 0 && adapter != null) {
            if(gifts.size() > 0) {
                gifts.clear();
            }

            gifts.addAll(hallGifts);

            adapter.setItems(gifts);
        }

        // The empty layout depends on the kept list, not on this response. After an earlier
        // non-empty load, an empty response still keeps the list visible.
        if(gifts.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityRoomClick(long roomId) {
        // Every fragment instance can receive the same event through its presenter. The visibility
        // and mode checks let only the visible "activity" instance react. An id of 0 or below
        // means there is no room to enter, so a toast is shown instead.
        if(visibleToUser && "activity".equals(mType) ) {
            if(roomId > 0) {
                ServiceCenter.get(RoomEntryNavigator.class).enterRoom(roomId);
            }else {
                ToastUtil.show("用户已经离开房间了");
            }
        }
    }

    @Override
    public void onFragmentRoomClick(long roomId) {
        // This is the same rule for the embedded "fragment" mode, driven by FragmentRoomEvent.
        if(visibleToUser && "fragment".equals(mType)) {
            if(roomId > 0) {
                ServiceCenter.get(RoomEntryNavigator.class).enterRoom(roomId);
            }else {
                ToastUtil.show("用户已经离开房间了");
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            visibleToUser = true;
        }else {
            visibleToUser = false;
        }
    }
}
