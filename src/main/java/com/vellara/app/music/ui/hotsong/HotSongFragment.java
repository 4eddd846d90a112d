/*
 * Shows the hot-song list in pages of 20, with pull-to-refresh and load-more. Each query goes
 * through HotSongPresenter to the music service, and the results come back as presenter callbacks.
 * showHotSongs replaces the list during a pull refresh and appends to it otherwise, while
 * showLoadFailed ends whichever spinner is active. Between onResume and onDestroyView the fragment
 * also listens on the event bus and redraws rows when song events report local changes; when its
 * view is destroyed it cancels downloads.
 */
package com.vellara.app.music.ui.hotsong;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garradex.miya.service.music.Music;
import com.garradex.miya.service.music.PlayerEvent;
import com.garradex.miya.service.music.SongEvent;
import com.vellara.app.music.R;
import com.vellara.app.music.download.MusicDownloader;
import com.vellara.app.music.ui.adapter.MusicAdapter;
import com.vellara.app.music.ui.adapter.MusicListUtils;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpFragment;
import com.dalvenix.core.util.NetworkUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotSongFragment extends MvpFragment<HotSongView, HotSongPresenter> implements HotSongView {

    SwipeRecyclerView recyclerView;
    MusicAdapter adapter;
    SmartRefreshLayout refreshLayout;

    boolean hasMore;

    @Override
    protected HotSongPresenter createPresenter() {
        return newPresenter();
    }

    public static HotSongFragment newInstance() {
        return new HotSongFragment();
    }

    protected HotSongPresenter newPresenter() {
        return new HotSongPresenter();
    }

    public int getContentViewId() {
        return R.layout.music_hotsong;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first page is requested from onCreate. No refresh is running at that point, so
        // showHotSongs appends the result to the adapter instead of replacing it.
        getPresenter().queryHotSongs(1, 20);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The two subscriber methods below receive events from here until onDestroyView
        // unregisters the fragment.
        EventBus.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MusicDownloader.getInstance().cancelDownloads();

        EventBus.unregister(this);
    }

    @Override
    public void findView() {
        recyclerView = (SwipeRecyclerView) findViewById(R.id.rv_my_music);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        RefreshHeaderView headerView = new RefreshHeaderView(mActivity);
        refreshLayout.setRefreshHeader(headerView);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {
        adapter = new MusicAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh(RefreshLayout refreshlayout) {
                // Without a network the refresh is closed at once and no query is sent, so the
                // list stays as it was.
                if (!NetworkUtils.isNetworkAvailable(mActivity)) {
                    ToastUtil.show(getString(com.vellara.skin.R.string.music_bad_net));
                    refreshLayout.finishRefresh();
                    return;
                }
                getPresenter().queryHotSongs(1, 20);
            }
        });

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the page after the adapter's page count, still 20 per page. No refresh
                // is running, so showHotSongs appends the answer.
                getPresenter().queryHotSongs(adapter.getPageCount() + 1, 20);
            }
        });
    }

    @Override
    public void showHotSongs(List<Music> musicList) {
        if (musicList.size() != 20) {
            hasMore = false;
        }

        // When refreshLayout.isRefreshing() holds, the result replaces the whole list. Otherwise it is
        // appended to the current items.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            adapter.setItems(musicList);
            return;
        }

        if (adapter != null) {
            // Ends the load-more spinner as successful, then adds the page to the adapter's
            // backing list and redraws every row.
            refreshLayout.finishLoadMore(true);
            adapter.getDataList().addAll(musicList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadFailed() {
        // A refresh is ended as failed only if one is active. Load-more is ended as failed in
        // every case, which covers a failed next page.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(false);
        }
        refreshLayout.finishLoadMore(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(SongEvent songEvent) {
        // Id 7 is posted in this program after a cloud song is deleted or the stored songs are
        // wiped. Each row's local info is merged again before the redraw.
        if (songEvent.getEventId() == 7) {
            MusicListUtils.mergeLocalInfo(adapter.getDataList());
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdapter(PlayerEvent.SongListRefresh event) {
        adapter.notifyDataSetChanged();
    }

    public int getContainerViewId() {
        return 0;
    }

    public void initBefore() {}

    public boolean needCacheInMemory() {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

}
