/*
 * Full-screen activity that lists GoodsProto.IntimateApplyLog records twenty at a time and lets
 * the user act on each record through the presenter. The items list is owned here and handed to
 * IntimateRecordAdapter, so showRecordList only changes that list and then notifies the adapter.
 * Paging state lives in page. setView and pull-to-refresh reset it to 1, and the adapter's
 * load-more callback raises it before each fetch. showRecordList replaces the list on page 1,
 * appends on later pages, and tells the load-more module whether more pages remain.
 */
package com.vellara.app.user.ui.mewo.intimate.record;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.garradex.miya.service.intimate.IntimateEvent;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.modules.user.R;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.collections.CollectionsKt;

import app.proto.GoodsProto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

@Route(path = "/user/ui/IntimateRecordActivity")
public final class IntimateRecordActivity extends SplitSupportMVPActivity<IntimateRecordView, IntimateRecordPresenter> implements IntimateRecordView {
    /**
     * Cache for _$_findCachedViewById, keyed by view id and created on the first lookup.
     */
    private HashMap viewCache;
    
    private IntimateRecordAdapter adapter;
    /**
     * The adapter gets this same list object. It is cleared and refilled in place and never
     * reassigned, so the adapter always sees the current rows.
     */
    private final List<GoodsProto.IntimateApplyLog> items = new ArrayList();
    /**
     * One-based number of the page last requested. showRecordList reads it to choose between
     * replacing the list and appending to it.
     */
    private int page = 1;
    /**
     * Both the request size and the threshold that detects the last page.
     */
    private final int pageSize = 20;

    @Override
    protected BasePresenter<?> createPresenter() {
        return newPresenter();
    }

    protected int getContentViewId() {
        return R.layout.dialog_intimate_record_layout;
    }

    @Override
    public void findView() {
        ActivityStatusBar.setDrakStatusBar((Activity) this);

        // The adapter has to exist before setListener runs, because setListener attaches the
        // record action listener only to a non-null adapter.
        adapter = new IntimateRecordAdapter(items);

        if (adapter != null) {
            com.chad.library.adapter.base.module.BaseLoadMoreModule loadMore = adapter.getLoadMoreModule();
            if (loadMore != null) {
                loadMore.setOnLoadMoreListener((OnLoadMoreListener) new OnLoadMoreListener() {
                    public final void onLoadMore() {
                        // request the next page
                        page++;
                        IntimateRecordPresenter presenter = mPresenter;
                        if (presenter != null) {
                            // page is raised before the request is sent, so showRecordList sees a
                            // value above 1 and appends instead of clearing.
                            presenter.fetchApplyLog(page, pageSize);
                        }
                    }
                });
            }
        }

        RecyclerView mRecyclerView = (RecyclerView) _$_findCachedViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.mRecyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setView() {
        // Resetting to 1 makes the next showRecordList clear the list before adding, so a reload
        // replaces rows instead of duplicating them.
        page = 1;
        IntimateRecordPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.fetchApplyLog(page, pageSize);
        }
    }

    @Override
    public void setListener() {
        ((ImageView) _$_findCachedViewById(R.id.closeIv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });

        if (adapter != null) {
            adapter.setListener(new IntimateRecordAdapter.OnRecordActionListener() {
                @Override
                public void onRecordAction(GoodsProto.IntimateApplyLog item) {
                    // status 2 triggers no action
                    int status = item.status;
                    // Status 0 revokes the record by its id. Statuses 1, 3 and 4 all call
                    // applyRecord with targetId widened to long plus extra. Any other status falls
                    // through with no call.
                    if (status == 0) {
                        IntimateRecordPresenter presenter = mPresenter;
                        if (presenter != null) {
                            presenter.revokeRecord(item.id);
                        }
                    } else if (status == 1) {
                        IntimateRecordPresenter presenter = mPresenter;
                        if (presenter != null) {
                            presenter.applyRecord((long) item.targetId, item.extra);
                        }
                    } else if (status == 3) {
                        IntimateRecordPresenter presenter = mPresenter;
                        if (presenter != null) {
                            presenter.applyRecord((long) item.targetId, item.extra);
                        }
                    } else if (status == 4) {
                        IntimateRecordPresenter presenter = mPresenter;
                        if (presenter != null) {
                            presenter.applyRecord((long) item.targetId, item.extra);
                        }
                    }
                }
            });
        }
        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.layout_refresh)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public final void onRefresh() {
                // Pull-to-refresh goes through setView, so it always restarts from page 1.
                setView();
            }
        });
    }

    /**
     * Stops the refresh spinner first, whatever the event holds. Example with 45 records: pages 1
     * and 2 each add 20 rows and call loadMoreComplete, and page 3 adds 5, which is below 20, so
     * loading ends. With exactly 40 records, page 3 comes back empty and the outer else branch
     * ends loading instead.
     */
    @Override
    public void showRecordList(IntimateEvent.IntimateRecordEvent event) {
        SwipeRefreshLayout layout_refresh = (SwipeRefreshLayout) _$_findCachedViewById(R.id.layout_refresh);
        layout_refresh.setRefreshing(false);

        // The list is cleared only for page 1, so later pages accumulate behind the earlier rows.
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

                    // Appends the array's records in order to the end of the shared list.
                    CollectionsKt.addAll(collection, t);
                }

                if (adapter != null) {
                    com.chad.library.adapter.base.module.BaseLoadMoreModule loadMore = adapter.getLoadMoreModule();
                    if (loadMore != null) {
                        // Marks the current load as finished so the module can fire onLoadMore
                        // again when the end is reached.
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
                            // loadMoreEnd stops further load-more callbacks. The false argument
                            // keeps the end view shown instead of hiding it.
                            loadMore.loadMoreEnd(false);
                        }
                    }
                }
            } else {
                // A missing or empty log array also ends paging. This covers the case where the
                // previous page held exactly pageSize records.
                if (adapter != null) {
                    com.chad.library.adapter.base.module.BaseLoadMoreModule loadMore = adapter.getLoadMoreModule();
                    if (loadMore != null) {
                        loadMore.loadMoreEnd(false);
                    }
                }
            }
        } else {
            // A null event or response is treated as the end of the data as well.
            if (adapter != null) {
                com.chad.library.adapter.base.module.BaseLoadMoreModule loadMore = adapter.getLoadMoreModule();
                if (loadMore != null) {
                    loadMore.loadMoreEnd(false);
                }
            }
        }

        if (adapter != null) {
            // A full rebind is needed because the list may have been cleared and refilled, not
            // only extended.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refresh() {
        setView();
    }

    protected IntimateRecordPresenter newPresenter() {
        return new IntimateRecordPresenter();
    }

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            // Stops the adapter's countdown before the activity is torn down.
            adapter.stopCountdown();
        }
        super.onDestroy();
    }

    /**
     * Empties the cache so later lookups query the view hierarchy again. It does nothing if no
     * lookup ever ran.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
            return;
        }

    }

    /**
     * Looks a view up with findViewById once and then serves it from the cache. A null result is
     * stored, but the next call reads it back as null and queries again.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View viewById = (View) this.viewCache.get(i);
        if (viewById == null) {
            viewById = findViewById(i);
            this.viewCache.put(i, viewById);
        }
        return viewById;
    }
}
