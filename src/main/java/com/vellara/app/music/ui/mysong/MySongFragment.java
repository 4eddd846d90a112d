/*
 * Shows the songs stored in the local music database, with a total count, an empty state and
 * pull-to-refresh. A song can be deleted two ways: from a swipe menu or from a long-press dialog.
 * MySongPresenter loads the list, syncs it with the user's cloud list and calls back
 * showLocalSongs or showEmpty. Deleting pauses or advances playback if the song is playing,
 * removes its file and database row, and for non-local songs also asks the service to delete it
 * and notifies other lists. The fragment stays registered on the event bus from findView until
 * onDestroyView.
 */
package com.vellara.app.music.ui.mysong;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garradex.miya.service.music.IMusicService;
import com.garradex.miya.service.music.Music;
import com.garradex.miya.service.music.MusicConfig;
import com.garradex.miya.service.music.PlayerEvent;
import com.garradex.miya.service.music.SongEvent;
import com.dalvenix.core.util.FileUtils;
import com.vellara.app.common.ColorDialog;
import com.vellara.app.music.R;
import com.vellara.app.music.db.LocalMusicDao;
import com.vellara.app.music.download.MusicDownloader;
import com.vellara.app.music.ui.adapter.MusicAdapter;
import com.vellara.app.music.view.MusicDeleteDialog;
import com.vellara.app.utils.DisplayUtil;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.app.widgets.empty.EmptyViewHelper;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpFragment;
import com.dalvenix.core.util.NetworkUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySongFragment extends MvpFragment<MySongView, MySongPresenter> implements MySongView {

    SwipeRecyclerView recyclerView;
    MusicAdapter adapter;
    SmartRefreshLayout refreshLayout;
    EmptyViewHelper emptyView;

    TextView totalText;

    @Override
    protected MySongPresenter createPresenter() {
        return newPresenter();
    }

    public static MySongFragment newInstance() {
        return new MySongFragment();
    }

    protected MySongPresenter newPresenter() {
        return new MySongPresenter();
    }

    public int getContentViewId() {
        return R.layout.music_mysong;
    }

    @Override
    public void findView() {
        // The two refreshAdapter subscribers receive events from here until onDestroyView
        // unregisters the fragment.
        EventBus.register(this);

        recyclerView = (SwipeRecyclerView) findViewById(R.id.rv_my_music);
        totalText = (TextView) findViewById(R.id.mysong_total_tv);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        RefreshHeaderView headerView = new RefreshHeaderView(mActivity);
        refreshLayout.setRefreshHeader(headerView);
    }

    @Override
    public void setListener() {
        // This dereferences adapter, which is only created in setView, so setView must already
        // have run.
        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener<Music>() {
            @Override
            public void onItemLongClick(View itemView, final Music data, int position) {
                // A long-press asks for confirmation first. onPositive then runs the same steps as
                // deleteSong, and cancelling does nothing.
                new MusicDeleteDialog(mActivity, new ColorDialog.ColorDialogCallback() {
                    @Override
                    public void onNegative() {

                    }

                    @Override
                    public void onPositive() {
                        if (data.getSongId() == MusicConfig.getInstance().getSongId()) {
                            ServiceLocator.getService(IMusicService.class).pause();
                            if (ServiceLocator.getService(IMusicService.class).getMusicContext().getSongList().size() != 1) {
                                ServiceLocator.getService(IMusicService.class).getMusicContext().setIDLE(true);
                                Music music = ServiceLocator.getService(IMusicService.class).getMusicContext().getNextMusic();
                                ServiceLocator.getService(IMusicService.class).initPlayer(music);
                            } else {
                                ServiceLocator.getService(IMusicService.class).getMusicContext().setIDLE(true);
                                ServiceLocator.getService(IMusicService.class).getMusicContext().cleanPlayerConfig();
                                EventBus.post(new PlayerEvent.MusicPlayerHidden());
                            }
                        }

                        if (!data.isLocal()) {
                            FileUtils.deleteFile(data.getPath());
                        }
                        LocalMusicDao.getInstance().deleteById(data);
                        if (!data.isLocal()){
                            getPresenter().deleteCloudSong(data.getSongId());
                            EventBus.post(new SongEvent(7));
                        }
                        getPresenter().loadLocalSongs();

                        ToastUtil.show(getString(com.vellara.skin.R.string.music_delete_ok));
                    }
                }).show();
            }
        });
    }

    @Override
    public void setView() {
        adapter = new MusicAdapter();
        adapter.setPlayAfterDownload(false);
        // The swipe menu uses recyclerView from findView. It reads adapter only when an item is
        // clicked.
        initSwipeMenu("删除");
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // The empty view attaches to the refresh layout, so showLocalSongs and showEmpty switch
        // between it and the list.
        emptyView = EmptyViewHelper.attach(refreshLayout);
        emptyView.setEmptyResource(R.layout.my_music_view_empty);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh(RefreshLayout refreshlayout) {
                // Without a network the refresh ends at once. With one, only the local database is
                // reloaded, not the cloud list.
                if (!NetworkUtils.isNetworkAvailable(mActivity)) {
                    ToastUtil.show(getString(com.vellara.skin.R.string.music_bad_net));
                    refreshLayout.finishRefresh();
                    return;
                }
                getPresenter().loadLocalSongs();
            }
        });

        // If the stored songs belonged to another user, they have already been wiped and the empty
        // state shown, so only the cloud list is fetched. Otherwise the local list is shown at
        // once, and the cloud answer later syncs and reloads it.
        if (getPresenter().clearIfUserChanged()) {
            getPresenter().queryCloudSongs();
        } else {
            getPresenter().loadLocalSongs();
            getPresenter().queryCloudSongs();
        }
    }

    private void initSwipeMenu(final String titleMenu) {
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            // Every row gets one right-hand item, full row height and 80 dp wide, labelled with
            // titleMenu.
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                SwipeMenuItem rightItem = new SwipeMenuItem(BaseApp.getContext());
                rightItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightItem.setWidth(DisplayUtil.dp2px(80.0f));
                rightItem.setBackgroundColorResource(com.vellara.skin.R.color.COLOR_DT7);
                rightItem.setTextSize(15);
                rightItem.setTextColor(BaseApp.getContext().getResources().getColor(com.vellara.skin.R.color.COLOR_DT1));
                rightItem.setText(titleMenu);
                rightMenu.addMenuItem(rightItem);
            }
        };

        // 设置菜单Item点击监听。
        OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
            public void onItemClick(SwipeMenuBridge closeable, int position) {
                closeable.closeMenu();

                // A null item is ignored after the menu has closed.
                final Music data = adapter.getItem(position);
                if (data == null) {
                    return;
                }

                deleteSong(data);
            }
        };

        // 为RecyclerView设置菜单creator和Item点击监听。
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
    }

    private void deleteSong(Music data) {
        // If the song being deleted is the one MusicConfig marks as current, playback is paused
        // first. When the service's song list holds other songs, the player is set idle and
        // initialised with the next song. When this is the only song, the player config is cleared
        // and MusicPlayerHidden is posted.
        if (data.getSongId() == MusicConfig.getInstance().getSongId()) {
            ServiceLocator.getService(IMusicService.class).pause();
            if (ServiceLocator.getService(IMusicService.class).getMusicContext().getSongList().size() != 1) {
                ServiceLocator.getService(IMusicService.class).getMusicContext().setIDLE(true);
                Music music = ServiceLocator.getService(IMusicService.class).getMusicContext().getNextMusic();
                ServiceLocator.getService(IMusicService.class).initPlayer(music);
            }else {
                ServiceLocator.getService(IMusicService.class).getMusicContext().setIDLE(true);
                ServiceLocator.getService(IMusicService.class).getMusicContext().cleanPlayerConfig();
                EventBus.post(new PlayerEvent.MusicPlayerHidden());
            }
        }

        // Files are removed only for songs whose isLocal is false. For local songs only the
        // database row is deleted.
        if (!data.isLocal()) {
            FileUtils.deleteFile(data.getPath());
        }
        LocalMusicDao.getInstance().deleteById(data);
        // For non-local songs the presenter also calls the service's deleteMyMusic. SongEvent 7
        // then makes HotSongFragment merge local info into its rows again.
        if (!data.isLocal()){
            getPresenter().deleteCloudSong(data.getSongId());
            EventBus.post(new SongEvent(7));
        }
        // Reloading from the database refreshes the list and the total. It also replaces the music
        // service's song list, so the deleted song leaves it.
        getPresenter().loadLocalSongs();

        ToastUtil.show(getString(com.vellara.skin.R.string.music_delete_ok));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdapter(PlayerEvent.SongListRefresh event) {
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdapter(PlayerEvent.SongLocalRefresh event) {
        getPresenter().loadLocalSongs();
    }

    @Override
    public void showLocalSongs(List<Music> musicList) {
        // The content view is shown and the refresh ended before the data reaches the adapter; an
        // empty result then switches back to the empty state. For example, with zero songs the
        // total is set to 0 here, and showEmpty sets it to 0 again and adds the no-song text.
        emptyView.showContent();

        refreshLayout.finishRefresh();
        if (adapter != null) {
            adapter.clearItems();
            totalText.setText(getString(com.vellara.skin.R.string.music_local_total_count, musicList.size()));
            adapter.setItems(musicList);

            if (adapter.getDataList().size() == 0) {
                showEmpty();
            }
        }
    }

    @Override
    public void showEmpty() {
        // Also ends a pending pull refresh, since both clearIfUserChanged and showLocalSongs can
        // lead here.
        refreshLayout.finishRefresh();

        totalText.setText(getString(com.vellara.skin.R.string.music_local_total_count, 0));

        emptyView.showEmpty();
        emptyView.setEmptyText(getString(com.vellara.skin.R.string.music_no_song));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending downloads are cancelled through MusicDownloader when the view goes, and the bus
        // registration made in findView is undone.
        MusicDownloader.getInstance().cancelDownloads();
        EventBus.unregister(this);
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
