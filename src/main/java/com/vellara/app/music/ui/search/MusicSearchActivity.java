/*
 * Searches songs by text, 20 per page, through SearchPresenter and shows the results in a swipe
 * list with load-more. A new query, whether from the keyboard or from the search icon, asks for
 * page 1. The load-more listener asks for the page after the adapter's page count. Results come
 * back through showSongs or showEmpty. Two EventBus handlers redraw the rows when SongEvent or
 * PlayerEvent.SongListRefresh events are delivered, and destroying the page cancels downloads
 * through MusicDownloader.
 */
package com.vellara.app.music.ui.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garradex.miya.service.activity.ToolBarOptions;
import com.garradex.miya.service.music.Music;
import com.garradex.miya.service.music.MusicConfig;
import com.garradex.miya.service.music.PlayerEvent;
import com.garradex.miya.service.music.SongEvent;
import com.lansabex.utils.ActivityStatusBar;
import android.text.TextUtils;
import com.vellara.app.activitys.BaseServiceActivity;
import com.vellara.app.common.color.SoftKeyboardUtil;
import com.vellara.app.music.R;
import com.vellara.app.music.download.MusicDownloader;
import com.vellara.app.music.ui.adapter.MusicAdapter;
import com.vellara.app.music.ui.adapter.MusicListUtils;
import com.vellara.app.music.ui.adapter.RoomCoverUtils;
import com.vellara.app.widgets.state.EmptyStateHelper;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音乐 搜索音乐
 */
public class MusicSearchActivity extends BaseServiceActivity<SearchView, SearchPresenter>
        implements SearchView {

    /**
     * Only delegates; subclasses can override createSearchPresenter to supply a different
     * SearchPresenter.
     */
    @Override
    protected MvpPresenter createPresenter() {
        return createSearchPresenter();
    }

    protected SearchPresenter createSearchPresenter() {
        return new SearchPresenter();
    }

    protected int getContentViewId() {
        return R.layout.music_search_layout;
    }

    /**
     * Its getPageCount decides which page the load-more listener requests next.
     */
    MusicAdapter searchAdapter;
    EmptyStateHelper emptyStateHelper;
    SwipeRecyclerView searchRecyclerView;

    EditText searchEdit;
    ImageView searchIcon;
    ImageView clearIcon;
    ImageView backgroundImage;

    @Override
    public void findView() {
        searchRecyclerView = findViewById(R.id.rv_search_music);
        searchEdit = findViewById(R.id.music_search_et);
        searchIcon = findViewById(R.id.music_search_iv);
        clearIcon = findViewById(R.id.music_search_clean);
        backgroundImage = findViewById(R.id.iv_room_bg);
        emptyStateHelper = EmptyStateHelper.create(searchRecyclerView);

        ToolBarOptions options = new ToolBarOptions();
        options.titleString = getString(com.vellara.skin.R.string.music_search);
        options.bgColor = com.vellara.skin.R.color.color_4D0E0E0B;
        options.navigateId = com.vellara.skin.R.drawable.back_icon;
        setToolBar(R.id.toolbar, options);
        ActivityStatusBar.setLightStatusBar(this);
    }

    @Override
    public void setView() {
        // Created here after findView has found searchRecyclerView; showSongs ignores results
        // while this is still null.
        searchAdapter = new MusicAdapter();
        searchRecyclerView.setAdapter(searchAdapter);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No search runs on resume, so the list keeps whatever the last search returned.
        RoomCoverUtils.loadRoomCover(backgroundImage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the downloads held by the shared MusicDownloader when this page is destroyed.
        MusicDownloader.getInstance().cancelDownloads();
    }

    @Override
    public void setListener() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the local list: the clear icon is visible only while the box is not
                // empty.
                if (!TextUtils.isEmpty(s.toString())) {
                    clearIcon.setVisibility(View.VISIBLE);
                } else {
                    clearIcon.setVisibility(View.GONE);
                }
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Either the search action (the keyboard's search key, with no KeyEvent) or the
                // Enter key qualifies.
                if (id == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Enter sends one KeyEvent for ACTION_DOWN and one for ACTION_UP. Searching
                    // only on UP, or when no event comes with the action, gives one search per
                    // press, and true is still returned for DOWN so that key is consumed too.
                    if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        getPresenter().searchMusic(searchEdit.getText().toString(), 1, 20);
                        SoftKeyboardUtil.setKeyboardVisible(searchEdit, false);
                    }
                    return true;
                }
                return false;
            }
        });
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always starts again from page 1, with a page size of 20, for the current text.
                getPresenter().searchMusic(searchEdit.getText().toString(), 1, 20);
                SoftKeyboardUtil.setKeyboardVisible(searchEdit, false);
            }
        });
        searchRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with a page count of 2 this asks for page 3 with size 20; the text
                // is read again at this point, so after the box is edited the next page belongs to
                // the new query.
                getPresenter().searchMusic(searchEdit.getText().toString(),
                        searchAdapter.getPageCount() + 1, 20);
            }
        });
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the text hides the clear icon through the watcher; the rows are
                // cleared, but no search is sent.
                searchEdit.setText("");
                searchAdapter.clearItems();
            }
        });
    }

    @Override
    public void showEmpty() {
        // Only shows the empty-state view over the list; the adapter's items are left as they are.
        emptyStateHelper.show();
        emptyStateHelper.setEmptyText(getString(com.vellara.skin.R.string.music_no_result));
    }

    @Override
    public void showSongs(List<Music> results) {
        if (searchAdapter == null) {
            return;
        }
        emptyStateHelper.hide();
        searchAdapter.setItems(results);
        // A full redraw runs only when MusicConfig reports a song id other than -1.
        if (MusicConfig.getInstance().getSongId() != -1) {
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where adapter changes have to be
     * made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(SongEvent songEvent) {
        // Only events with id 7 are handled and all others are ignored; on a match, local details
        // are merged into the current rows and the list is redrawn.
        if (songEvent.getEventId() == 7) {
            MusicListUtils.mergeLocalInfo(searchAdapter.getDataList());
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdapter(PlayerEvent.SongListRefresh event) {
        // Any song-list refresh event redraws every visible row, without changing the data.
        searchAdapter.notifyDataSetChanged();
    }
}
