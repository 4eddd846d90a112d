/*
 * Dialog fragment that shows the same paged list of GoodsProto.IntimateApplyLog records as the
 * activity version and follows the same paging rules. page starts at 1 on setView, refresh and
 * pull-to-refresh, grows by one per load-more, and showRecordList replaces the list on page 1 and
 * appends otherwise. onStart shapes the dialog window into a full-width, fixed-height panel pinned
 * to the bottom, with a transparent background and a window animation. show commits the add
 * transaction allowing state loss. Both dismissAllowingStateLoss and onDestroyView stop the
 * adapter countdown, and onDestroyView also clears the view cache. Presenter calls go straight to
 * mPresenter, so it must be set before any of them run.
 */
package com.vellara.app.user.ui.mewo.intimate.record;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.garradex.miya.service.intimate.IntimateEvent;
import com.vellara.app.modules.user.R;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.mvp.BaseMvpDialogFragment;
import com.dalvenix.core.util.DensityUtil;

import kotlin.collections.CollectionsKt;

import app.proto.GoodsProto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

@Route(path = "/user/ui/IntimateRecordDialog")
public final class IntimateRecordDialog extends BaseMvpDialogFragment<IntimateRecordView, IntimateRecordPresenter> implements IntimateRecordView {
    /**
     * View lookups cached by id. The cache is emptied in onDestroyView.
     */
    private HashMap viewCache;
    private IntimateRecordAdapter adapter;
    /**
     * Shared by reference with the adapter and only changed in place, so a notify on the adapter
     * shows the current rows.
     */
    private final List<GoodsProto.IntimateApplyLog> items = new ArrayList();
    /**
     * One-based number of the page last requested. showRecordList uses it to decide whether to
     * clear the list first.
     */
    private int page = 1;
    /**
     * Used both as the request size and as the short-page threshold that ends paging.
     */
    private final int pageSize = 20;

    public void initBefore() {
    }
    protected IntimateRecordPresenter newPresenter() {
        return new IntimateRecordPresenter();
    }
    @Override
    protected IntimateRecordPresenter createPresenter() {
        return newPresenter();
    }

    public void setListener() {
        ((ImageView) _$_findCachedViewById(R.id.closeIv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Goes through the overridden dismissAllowingStateLoss, so the countdown stops as
                // well.
                dismissAllowingStateLoss();
            }
        });

        if (adapter != null) {
            // Attached only if findView has already created the adapter.
            adapter.setListener(new IntimateRecordAdapter.OnRecordActionListener() {
                @Override
                public void onRecordAction(GoodsProto.IntimateApplyLog item) {
                    // status 2 triggers no action
                    final int status = item.status;
                    // Status 0 revokes by id. Statuses 1, 3 and 4 call applyRecord with targetId
                    // as a long and extra. Other values do nothing.
                    if (status == 0) {
                        mPresenter.revokeRecord(item.id);
                    } else if (status == 1) {
                        mPresenter.applyRecord((long) item.targetId, item.extra);
                    } else if (status == 3) {
                        mPresenter.applyRecord((long) item.targetId, item.extra);
                    } else if (status == 4) {
                        mPresenter.applyRecord((long) item.targetId, item.extra);
                    }
                }
            });
        }
        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.layout_refresh)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public final void onRefresh() {
                // Resets the page and fetches directly rather than calling setView, so the
                // no-title request in setView is not repeated.
                page = 1;
                mPresenter.fetchApplyLog(page, pageSize);
            }
        });
    }

    public void findView() {
        // Created here so that setListener can attach its action listener afterward.
        adapter = new IntimateRecordAdapter(items);
        if (adapter != null) {
            com.chad.library.adapter.base.module.BaseLoadMoreModule loadMore = adapter.getLoadMoreModule();
            if (loadMore != null) {
                loadMore.setOnLoadMoreListener((OnLoadMoreListener) new OnLoadMoreListener() {
                    public final void onLoadMore() {
                        // request the next page
                        page++;
                        // Raised before fetching, so the response is appended rather than
                        // replacing the list.
                        mPresenter.fetchApplyLog(page, pageSize);
                    }
                });
            }
        }

        RecyclerView mRecyclerView = (RecyclerView) _$_findCachedViewById(R.id.mRecyclerView);
        // Uses the fragment's context, which the fragment must be attached to have.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.mRecyclerView);
        recyclerView.setAdapter(adapter);
    }

    public int getContentViewId() {
        return R.layout.dialog_intimate_record_layout;
    }

    public void setView() {
        // Page 1 makes the coming response clear any rows that are already shown.
        page = 1;

        final Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            // The request is skipped when getDialog returns
            // null.
            dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        // First fetch. Its result comes back through showRecordList.
        mPresenter.fetchApplyLog(page, pageSize);
    }

    @Override
    public void onStart() {
        // Runs after super.onStart. Each of the four steps reads getDialog again and skips when
        // the dialog or its window is null.
        Window window2;
        WindowManager.LayoutParams windowParams;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            window2 = dialog.getWindow();
            if (window2 != null) {
                // Only the layout's own background
                // shows.
                window2.setBackgroundDrawable((Drawable) new ColorDrawable(Color.TRANSPARENT));
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            window2 = dialog2.getWindow();
            if (window2 != null) {
                // Full screen width. The height is fixed, derived from
                // 436 through DensityUtil.dipToPx.
                window2.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(mActivity, (float) 436));
            }
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            final Window window = dialog3.getWindow();
            if (window != null) {
                // Together with the full-width layout, bottom gravity makes the dialog a panel
                // along the bottom edge.
                window.setGravity(Gravity.BOTTOM);
            }
        }
        Dialog dialog4 = getDialog();
        if (dialog4 != null) {
            Window window3 = dialog4.getWindow();
            if (window3 != null) {
                windowParams = window3.getAttributes();
                if (windowParams != null) {
                    // Applies the enter and exit animation style from the skin resources, only
                    // when the window attributes are available.
                    windowParams.windowAnimations = com.vellara.skin.R.style.dialogWindowAnim;
                }
            }
        }
    }

    /**
     * Same flow as the activity's version. Example with 45 records: 20, 20, then 5 rows arrive,
     * and 5 < 20 ends paging. With exactly 40 records, the third response is empty and the outer
     * else branch ends paging.
     */
    @Override
    public void showRecordList(IntimateEvent.IntimateRecordEvent event) {
        SwipeRefreshLayout layout_refresh = (SwipeRefreshLayout) _$_findCachedViewById(R.id.layout_refresh);
        layout_refresh.setRefreshing(false);
        // Only the first page discards the old rows.
        if (page == 1) {
            if (items != null) {
                items.clear();
            }
        }

        if (event != null && event.getIntimateApplyLogRes() != null) {
            if (event.getIntimateApplyLogRes().logs != null
                    && (!(event.getIntimateApplyLogRes().logs.length == 0)) == true) {
                List<GoodsProto.IntimateApplyLog> list = items;
                if (list != null) {
                    Collection collection = (Collection) list;
                    GoodsProto.IntimateApplyLog t[] = null;
                    if (event.getIntimateApplyLogRes() != null) {
                        t = event.getIntimateApplyLogRes().logs;
                    }
                    if (t == null) {
                        throw new NullPointerException();
                    }
                    // Adds the array's records in order after the existing rows.
                    CollectionsKt.addAll(collection, t);
                }

                if (adapter != null) {
                    com.chad.library.adapter.base.module.BaseLoadMoreModule loadMore = adapter.getLoadMoreModule();
                    if (loadMore != null) {
                        // Finishes the current load so the next scroll to the end can trigger
                        // onLoadMore.
                        loadMore.loadMoreComplete();
                    }
                }
                GoodsProto.IntimateApplyLog t[] = null;
                if (event.getIntimateApplyLogRes() != null) {
                    t = event.getIntimateApplyLogRes().logs;
                }

                if (t == null) {
                    throw new NullPointerException();
                }

                // a page shorter than the page size is the last one
                if (t.length < pageSize) {
                    if (adapter != null) {
                        com.chad.library.adapter.base.module.BaseLoadMoreModule loadMore = adapter.getLoadMoreModule();
                        if (loadMore != null) {
                            // Stops any further load-more, with the end view left visible because
                            // of the false argument.
                            loadMore.loadMoreEnd(false);
                        }
                    }
                }
            } else {
                // An empty or missing array also means there are no more pages.
                if (adapter != null) {
                    com.chad.library.adapter.base.module.BaseLoadMoreModule loadMore = adapter.getLoadMoreModule();
                    if (loadMore != null) {
                        loadMore.loadMoreEnd(false);
                    }
                }
            }
        } else {
            // A null event or response ends paging too.
            if (adapter != null) {
                com.chad.library.adapter.base.module.BaseLoadMoreModule loadMore = adapter.getLoadMoreModule();
                if (loadMore != null) {
                    loadMore.loadMoreEnd(false);
                }
            }
        }

        if (adapter != null) {
            // A full refresh is used because the list may have been replaced as well as extended.
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void refresh() {
        // Resets to the first page and fetches, bypassing setView.
        page = 1;
        mPresenter.fetchApplyLog(page, pageSize);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the add go through even after the host's state is saved. An
        // IllegalStateException thrown anyway is logged and the dialog is simply not shown.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e2) {
            Logger.error("IntimateRecordDialog", "show menuDialogFragment error", (Throwable) e2);
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
            return;
        }

    }

    /**
     * Returns null without caching anything when getView is null, that is before the view exists
     * or after it is destroyed.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View viewById = (View) this.viewCache.get(i);
        if (viewById == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            viewById = view.findViewById(i);
            this.viewCache.put(i, viewById);
        }
        return viewById;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown whenever the view goes away, even if the dismiss path was not taken.
        if (adapter != null) {
            adapter.stopCountdown();
        }

        // Drops references to the destroyed views so that a later view hierarchy is looked up
        // fresh rather than served stale entries.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Stops the countdown before the dialog is dismissed.
        if (adapter != null) {
            adapter.stopCountdown();
        }
        super.dismissAllowingStateLoss();
    }
}
