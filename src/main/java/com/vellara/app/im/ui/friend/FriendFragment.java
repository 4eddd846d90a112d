/*
 * Shows a list of related users, whose kind is set by the type argument, in a pull-to-refresh
 * RecyclerView with an empty-state view. onAttach reads the arguments, and a FriendPresenter is
 * built for that type. Refresh and load-more gestures are wired to the presenter, which calls back
 * through the FriendPresenterView methods. Those callbacks copy its friend list into a
 * FriendAdapter and toggle the empty view. Row taps open the user's home page through
 * FlutterService, and long presses offer a one-entry menu that asks the presenter to unfollow.
 */
package com.vellara.app.im.ui.friend;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garradex.miya.service.im.bean.FriendItem;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.flutter.FlutterService;
import com.vellara.app.im.R;
import com.vellara.app.im.ui.people.PeopleManageFragment;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.vellara.app.widgets.refresh.RefreshFooterView;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpFragment;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import java.util.List;

public class FriendFragment extends MvpFragment<FriendPresenterView, FriendPresenter> implements FriendPresenterView {
    public static final String TAG = "FriendFragment";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;

    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;
    @BindView(R.id.empty_image)
    ImageView mEmptyImage;
    @BindView(R.id.empty_text)
    TextView mEmptyText;
    /**
     * Set in onAttach and read by the logging in onCreate and onDestroy.
     */
    Context context;
    Unbinder unbinder;
    FriendAdapter adapter;
    /**
     * Comes from the type argument. The value 1 selects friend wording for the empty text and the
     * long-press menu, and the value is also passed to the adapter and presenter.
     */
    int type;

    private SmartRefreshLayout refreshLayout;

    @Override
    protected FriendPresenter createPresenter() {
        return newPresenter();
    }

    public static FriendFragment newInstance(Bundle bundle) {
        FriendFragment fragment = new FriendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Relies on onAttach, which runs before onCreate, having already set context and type.
        Logger.info("im_log", "FriendFragment onCreate = %s  mType = %d", context.getClass().getSimpleName(), type);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
        // Without arguments, type and manageType keep their default of 0.
        if (getArguments() != null) {
            this.type = getArguments().getInt("type");
            this.manageType = getArguments().getInt("manageType");
        }
    }

    private int manageType;

    @Override
    public void findView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
    }

    public int getContentViewId() {
        return R.layout.im_fragment_friend;
    }

    @Override
    public void setView() {
        // Binding must come before the empty-view and recycler fields below are used; the unbinder
        // is kept for onDestroy.
        unbinder = ButterKnife.bind(this, mContentView);
        mEmptyImage.setImageResource(type == 1 ? com.vellara.skin.R.drawable.skin_ic_default_page_no_follow : com.vellara.skin.R.drawable.skin_ic_default_page_no_follow);
        // Type 1 shows the no-friends text; any other type shows the no-follow text.
        mEmptyText.setText(type == 1 ? com.vellara.skin.R.string.im_not_friend : com.vellara.skin.R.string.im_not_follow);
        refreshLayout.setRefreshHeader(new RefreshHeaderView(mActivity).setRefreshEnabled(true));
        refreshLayout.setRefreshFooter(new RefreshFooterView(mActivity));
        refreshLayout.setFooterTriggerRate(0.3f);

        // The adapter starts empty, so the empty view shows until the presenter's first list
        // arrives in onListChanged.
        adapter = new FriendAdapter(type);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        if( adapter.getItemCount() ==  0){
            mEmptyView.setVisibility(View.VISIBLE);
        } else{
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads type, so it builds the right presenter only once onAttach has read the arguments.
     */
    protected FriendPresenter newPresenter() {
        return new FriendPresenter(this.type);
    }


    @Override
    public void setListener() {
        // Both gestures only ask the presenter; the indicators stop when its result comes back
        // through onListChanged.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    mPresenter.refresh();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    mPresenter.loadMore();
                }
            }
        });

        adapter.setItemActionListener(new FriendAdapter.ItemActionListener() {
            @Override
            public void onItemClick(int position) {
                // getItem returns null for an out-of-range position, which ends the tap here.
                FriendItem item = adapter.getItem(position);
                if (item == null) {
                    return;
                }

               // Opens the tapped user's home page together with the logged-in user's id; nothing
               // happens when that id is 0 or less.
               long id = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
                if (id > 0) {
                    ServiceLocator2.getService(FlutterService.class).toUserHomePage(id, item.getId());
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {
                PopupMenu popupMenu = new PopupMenu(mActivity, view);
                popupMenu.setGravity(Gravity.CENTER);
                Menu menu = popupMenu.getMenu();
                // A single entry, labelled delete for type 1 and unfollow otherwise; either way,
                // picking it calls unfollow.
                menu.add(type == 1 ? getResources().getString(com.vellara.skin.R.string.common_delete) : getResources().getString(com.vellara.skin.R.string.common_unfollow));
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The row is looked up again by the captured position when the entry is
                        // picked, and nothing happens if that position is no longer in the list.
                        FriendItem friend = adapter.getItem(position);
                        if (friend == null) {
                            return false;
                        }
                        FriendFragment.this.getPresenter().unfollow(friend.getId());

                        return false;
                    }
                });
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    public boolean isCanBackDrawView() {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onListChanged() {
        // Both refresh and load-more end here, so both indicators are stopped, whichever one
        // started.
        adapter.setItems(mPresenter.getFriends());
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if( adapter.getItemCount() ==  0){
            mEmptyView.setVisibility(View.VISIBLE);
        } else{
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOnlineStatusChanged() {
        // Rebinds every row so the online labels are read again from the items.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowStatusChanged() {
        // The same list and empty-view update as onListChanged, without touching the refresh
        // indicators.
        adapter.setItems(mPresenter.getFriends());
        if( adapter.getItemCount() ==  0){
            mEmptyView.setVisibility(View.VISIBLE);
        } else{
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUserNameChanged(long id) {
        // 从presenter中根据id拿到目标item
        List<FriendItem> originItems = getPresenter().getFriends();
        // Finds the first presenter item with the id; no match means there is nothing to redraw.
        FriendItem target = null;
        for (int i = 0; i < originItems.size(); i++) {
            FriendItem item = originItems.get(i);
            if (item.getId() == id) {
                target = item;
                break;
            }
        }

        if (target == null) {
            return;
        }

        // 从adapter中拿到位置
        List<FriendItem> shownItems = adapter.getItems();
        // indexOf matches by equals against the adapter's copy of the list; only that one row is
        // rebound.
        int pos = shownItems.indexOf(target);
        if (pos < 0 || pos >= shownItems.size()) {
            return;
        }

        adapter.notifyItemChanged(pos);
    }

    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // White background when nested in PeopleManageFragment, transparent everywhere else.
        if (this.getParentFragment() instanceof PeopleManageFragment) {
            contentLayout.setBackgroundColor(getContext().getResources().getColor(com.vellara.skin.R.color.white));
        } else {
            contentLayout.setBackgroundColor(getContext().getResources().getColor(com.vellara.skin.R.color.transparent));
        }
    }

    public int getContainerViewId() {
        return 0;
    }

    public void initBefore() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception during cleanup is printed rather than thrown out of onDestroy.
        try{
            // Detaching the adapter first keeps the RecyclerView from calling it after release has
            // nulled its list. The view is also taken out of its parent.
            if (mRecyclerView != null) {
                mRecyclerView.setAdapter(null);
                ViewGroup parent = (ViewGroup) mRecyclerView.getParent();
                if (parent != null){
                    parent.removeView(mRecyclerView);
                }
                mRecyclerView = null;
            }
            if (unbinder != null) {
                // Unbind throws if called twice, so the field is nulled right after the call.
                unbinder.unbind();
                unbinder = null;
            }
            if (adapter != null) {
                adapter.release();
                adapter = null;
            }
            Logger.info("im_log", "FriendFragment onDestroy = %s  mType = %d", context.getClass().getSimpleName(), type);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
