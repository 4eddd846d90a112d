/*
 * Shows the user's fans in a paged list with pull-to-refresh and load-more, and lets each row
 * follow or unfollow its user. findView binds the refresh layout, list and empty view through
 * ButterKnife. setView builds the adapter and the list, and setListener connects the refresh,
 * load-more and follow callbacks to the presenter, so setListener needs setView to have run first.
 * The presenter reports back through showFans, onLoadFinished, onRequestFailed, onFriendChanged
 * and onFriendUpdated. Reading an unset view or adapter field throws
 * UninitializedPropertyAccessException naming that field.
 */
package com.vellara.app.im.ui.fans;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garradex.miya.service.im.event.ImEvent;
import com.vellara.app.im.R;
import com.vellara.app.utils.view.ViewUtils;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.vellara.app.widgets.refresh.RefreshFooterView;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpFragment;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import kotlin.jvm.internal.Intrinsics;

import proto.friend.FriendRelationProtos;

import java.util.HashMap;
import java.util.List;

public final class FansFragment extends MvpFragment<FansView, FansPresenter> implements FansView {
    /**
     * Assigned in setView. Any later use while it is still null throws.
     */
    private FansAdapter adapter;
    private HashMap _$_findViewCache;
    /**
     * The three view fields are filled by FansFragment_ViewBinding when findView binds them, and
     * set back to null by its unbind.
     */
    @BindView(R.id.empty_view)
    public LinearLayout emptyView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.fans_refresh_layout)
    public SmartRefreshLayout refreshLayout;

    @Override
    public FansPresenter createPresenter() {
        return newPresenter();
    }

    protected FansPresenter newPresenter() {
        return new FansPresenter();
    }

    public int getContentViewId() {
        return R.layout.im_fragment_fans;
    }

    @Override
    public void findView() {
        // mContentView must already be inflated, because the binding looks up required views
        // inside it and fails if one is missing.
        ButterKnife.bind(this, this.mContentView);
    }

    @Override
    public void setView() {
        // The adapter is assigned first, so the checks below and in setListener find it set.
        this.adapter = new FansAdapter();

        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setRefreshHeader(new RefreshHeaderView(this.mActivity).setRefreshEnabled(true));
            SmartRefreshLayout smartRefreshLayout2 = this.refreshLayout;
            if (smartRefreshLayout2 != null) {
                smartRefreshLayout2.setRefreshFooter(new RefreshFooterView(this.mActivity));
                SmartRefreshLayout smartRefreshLayout3 = this.refreshLayout;
                if (smartRefreshLayout3 != null) {
                    // A release pulls in load-more once the pull reaches 0.3 of the footer height.
                    smartRefreshLayout3.setFooterTriggerRate(0.3f);
                    RecyclerView recyclerView2 = this.recyclerView;
                    if (recyclerView2 != null) {
                        recyclerView2.setLayoutManager(new WrapContentLinearLayoutManager(this.mActivity));
                        RecyclerView recyclerView3 = this.recyclerView;
                        if (recyclerView3 != null) {
                            FansAdapter fansAdapter = this.adapter;
                            if (fansAdapter != null) {
                                recyclerView3.setAdapter(fansAdapter);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("fansAdapter");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
        throw null;
    }

    @Override
    public void setListener() {
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            // One listener handles both directions: pulling down calls refreshFans and pulling up
            // calls loadMoreFans.
            smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                    FansPresenter fansPresenter = FansFragment.this.mPresenter;
                    if (fansPresenter != null) {
                        fansPresenter.refreshFans();
                    }
                }

                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                    FansPresenter fansPresenter = FansFragment.this.mPresenter;
                    if (fansPresenter != null) {
                        fansPresenter.loadMoreFans();
                    }
                }
            });
            FansAdapter fansAdapter = this.adapter;
            if (fansAdapter != null) {
                // Row actions map to relationship codes: unfollow sends 2 and follow sends 1, each
                // with the row's user id. The position is not forwarded.
                fansAdapter.setListener(new FansAdapter.OnFansActionListener() {
                    @Override
                    public void onUnfollow(int position, long userId) {
                        FansFragment.this.getPresenter().changeFriendShip(userId, 2);
                    }

                    @Override
                    public void onFollow(int position, long userId) {
                        FansFragment.this.getPresenter().changeFriendShip(userId, 1);
                    }
                });
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fansAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
            throw null;
        }
    }

    @Override
    public void showFans(List<FriendRelationProtos.FriendItem2> fansList, long page) {
        Intrinsics.checkNotNullParameter(fansList, "fansList");
        // Every result ends the refresh animation and first turns load-more back on, so a list
        // that had run out of pages can load again after a refresh.
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            SmartRefreshLayout smartRefreshLayout2 = this.refreshLayout;
            if (smartRefreshLayout2 != null) {
                smartRefreshLayout2.setEnableLoadMore(true);
                // Only an empty first page shows the empty view. Page 1 with 0 items turns off
                // load-more and hides the list, while page 3 with 0 items keeps the list and
                // appends nothing.
                if (fansList.isEmpty() && page == 1) {
                    SmartRefreshLayout smartRefreshLayout3 = this.refreshLayout;
                    if (smartRefreshLayout3 != null) {
                        smartRefreshLayout3.setEnableLoadMore(false);
                        LinearLayout linearLayout = this.emptyView;
                        if (linearLayout != null) {
                            linearLayout.setVisibility(View.VISIBLE);
                            RecyclerView recyclerView2 = this.recyclerView;
                            if (recyclerView2 != null) {
                                ViewUtils.hide(recyclerView2);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                        throw null;
                    }
                } else {
                    RecyclerView recyclerView3 = this.recyclerView;
                    if (recyclerView3 != null) {
                        ViewUtils.show(recyclerView3);
                        LinearLayout linearLayout2 = this.emptyView;
                        if (linearLayout2 != null) {
                            // The empty view is hidden only if it is currently
                            // visible.
                            if (linearLayout2.getVisibility() == View.VISIBLE) {
                                LinearLayout linearLayout3 = this.emptyView;
                                if (linearLayout3 != null) {
                                    linearLayout3.setVisibility(View.GONE);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                                    throw null;
                                }
                            }
                            // Page 1 replaces the adapter's data through setFans, and any other
                            // page number appends through addFans.
                            if (page == 1) {
                                FansAdapter fansAdapter = this.adapter;
                                if (fansAdapter != null) {
                                    fansAdapter.setFans(fansList);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("fansAdapter");
                                    throw null;
                                }
                            } else {
                                FansAdapter fansAdapter2 = this.adapter;
                                if (fansAdapter2 != null) {
                                    fansAdapter2.addFans(fansList);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("fansAdapter");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadFinished(boolean noMore) {
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (noMore) {
                SmartRefreshLayout smartRefreshLayout2 = this.refreshLayout;
                if (smartRefreshLayout2 != null) {
                    smartRefreshLayout2.setEnableLoadMore(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
            throw null;
        }
    }

    @Override
    public void onRequestFailed() {
        // Only the refresh animation is stopped here, and then a generic request error string is
        // shown as a toast.
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            ToastUtils.showResId(com.vellara.skin.R.string.request_error);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
        throw null;
    }

    @Override
    public void onFriendChanged(long friendId) {
        FansAdapter fansAdapter = this.adapter;
        if (fansAdapter != null) {
            fansAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fansAdapter");
            throw null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            CoreEventBus.post(new ImEvent.ImRequestFansNumEvent());
            FansPresenter fansPresenter = this.mPresenter;
            if (fansPresenter != null) {
                fansPresenter.refreshFans();
            }
        }
    }

    @Override
    public void onFriendUpdated(FriendRelationProtos.FriendItem2 fans) {
        Intrinsics.checkNotNullParameter(fans, "fans");
        if (this.mActivity != null) {
            Activity activity = this.mActivity;
            if (activity == null || !activity.isDestroyed()) {
                FansAdapter fansAdapter = this.adapter;
                if (fansAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fansAdapter");
                    throw null;
                } else if (fansAdapter != null) {
                    fansAdapter.updateFan(fans);
                }
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Unlike the activity version, the lookup goes through getView(). Before the view exists, or
     * after it is gone, this returns null and caches nothing.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public int getContainerViewId() {
        return 0;
    }

    public void initBefore() {
    }

    public boolean needCacheInMemory() {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache here keeps views from the destroyed hierarchy from being returned
        // after the view is recreated.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
