/*
 * Lists the local song collection, filters it by typed text and offers an export action, on an MVP
 * base activity backed by LocalMusicPresenter. findView looks up the views and sets up the
 * toolbar, setView attaches the adapter, and setListener wires the search box, search icon, clear
 * icon and export button to the presenter. Each resume asks the presenter for all songs, and the
 * presenter answers through showSongs or showEmpty. Those two methods fill or clear the adapter,
 * update the total count and toggle the empty-state view. setView and setListener use views found
 * in findView, so findView must run first.
 */
package com.vellara.app.music.ui.local;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.activity.ToolBarOptions;
import com.garradex.miya.service.music.Music;
import com.lansabex.utils.ActivityStatusBar;
import android.text.TextUtils;
import com.vellara.app.activitys.BaseServiceActivity;
import com.vellara.app.common.color.SoftKeyboardUtil;
import com.vellara.app.music.R;
import com.vellara.app.music.ui.adapter.RoomCoverUtils;
import com.vellara.app.widgets.state.EmptyStateHelper;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import java.util.List;

/**
 * 音乐 本地音乐列表
 */
public class MusicLocalActivity extends BaseServiceActivity<MusicLocalView, LocalMusicPresenter>
        implements MusicLocalView {

    /**
     * Only delegates; subclasses can override createMusicPresenter to supply a different
     * LocalMusicPresenter.
     */
    @Override
    protected MvpPresenter createPresenter() {
        return createMusicPresenter();
    }

    protected LocalMusicPresenter createMusicPresenter() {
        return new LocalMusicPresenter();
    }

    protected int getContentViewId() {
        return R.layout.music_local_layout;
    }

    /**
     * Owned by this screen; showSongs replaces its items and showEmpty clears them.
     */
    LocalMusicAdapter adapter;
    EmptyStateHelper emptyStateHelper;

    RecyclerView recyclerView;
    TextView totalCountText;
    ImageView backgroundImage;

    EditText searchEdit;
    ImageView searchIcon;
    ImageView clearIcon;

    TextView exportButton;

    @Override
    public void findView() {
        recyclerView = findViewById(R.id.local_music_rv);
        totalCountText = findViewById(R.id.local_music_total_count_tv);
        backgroundImage = findViewById(R.id.iv_room_bg);

        searchEdit = findViewById(R.id.music_search_et);
        searchIcon = findViewById(R.id.music_search_iv);
        clearIcon = findViewById(R.id.music_search_clean);

        emptyStateHelper = EmptyStateHelper.create(recyclerView);
        exportButton = findViewById(R.id.music_export_tv);

        ToolBarOptions options = new ToolBarOptions();
        options.titleString = getString(com.vellara.skin.R.string.music_add);
        options.bgColor = com.vellara.skin.R.color.color_4D0E0E0B;
        options.navigateId = com.vellara.skin.R.drawable.back_icon;
        setToolBar(R.id.toolbar, options);
        ActivityStatusBar.setLightStatusBar(this);
    }

    @Override
    public void setView() {
        // Relies on recyclerView already being set by findView; if it were null here,
        // setLayoutManager would throw.
        adapter = new LocalMusicAdapter();
        emptyStateHelper = EmptyStateHelper.create(recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first, so the full list and the room cover are
        // fetched again each time the page comes back into view.
        super.onResume();
        RoomCoverUtils.loadRoomCover(backgroundImage);
        getPresenter().loadAllSongs();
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
                // The clear icon shows only while the box holds text; for example, typing "a"
                // shows it and deleting back to an empty box hides it.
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
                // The keyboard's search key comes with no KeyEvent; other editor actions return
                // false and fall through to default handling.
                if (id == EditorInfo.IME_NULL || id == EditorInfo.IME_ACTION_SEARCH) {
                    // Sends the box text as typed to the presenter and then hides the keyboard;
                    // returning true marks the action as handled.
                    getPresenter().searchSongs(searchEdit.getText().toString());
                    SoftKeyboardUtil.setKeyboardVisible(searchEdit, false);
                    return true;
                }
                return false;
            }
        });
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the same path as the keyboard action, so tapping the icon and pressing
                // search behave alike.
                getPresenter().searchSongs(searchEdit.getText().toString());
                SoftKeyboardUtil.setKeyboardVisible(searchEdit, false);
            }
        });

        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the text fires afterTextChanged, which hides the clear icon; the full
                // list is then reloaded rather than searching for an empty string.
                searchEdit.setText("");
                getPresenter().loadAllSongs();
            }
        });

        exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation toast follows the save request directly; nothing here waits for
                // the result or checks it.
                getPresenter().saveLocalMusicList();
                ToastUtils.show3(getString(com.vellara.skin.R.string.music_all_export));
            }
        });
    }

    @Override
    public void showSongs(List<Music> list) {
        // Hides any empty-state view left from an earlier empty result before the new items are
        // shown.
        emptyStateHelper.hide();
        adapter.setItems(list);
        // The count is the size of the list passed in, so after a search it shows the number of
        // matches; for example, 12 results format the string resource with 12.
        totalCountText.setText(String.format(getString(com.vellara.skin.R.string.music_local_total_count), list.size()));
    }

    @Override
    public void showEmpty() {
        // Clears the old rows and sets the count to 0, so an empty result leaves no earlier rows
        // or totals on screen.
        adapter.clearItems();
        totalCountText.setText(String.format(getString(com.vellara.skin.R.string.music_local_total_count), 0));
        emptyStateHelper.show();
        emptyStateHelper.setEmptyText(getString(com.vellara.skin.R.string.music_no_result));
    }
}
