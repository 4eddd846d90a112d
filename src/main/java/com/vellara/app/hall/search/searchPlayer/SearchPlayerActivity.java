/*
 * Lets a user search for players by keyword and, depending on state, add or remove each result as
 * a manager. The router fills state and adminNumber from the intent, and newPresenter hands state
 * to the presenter. A search starts from the keyboard's search key or the text button, goes
 * through loadPlayers to the presenter, and comes back through showPlayers into playerList, which
 * PlayerAdapter renders. A text watcher switches one button between cancel and search. The soft
 * keyboard opens after a short delay and closes when the list is touched.
 */
package com.vellara.app.hall.search.searchPlayer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.room.IRoomService;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.widgets.adapter.BaseListAdapter;
import com.vellara.app.widgets.adapter.ViewHolder;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.ClickFilter;
import com.dalvenix.core.log.Logger;

import app.proto.CommonProtos;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/hall/SearchPlayerActivity")
public class SearchPlayerActivity extends SplitSupportMVPActivity<SearchPlayerView, SearchPlayerPresenter> implements
        SearchPlayerView {
    /**
     * Mode read from the intent extra state: 1 puts an add-manager button on each result row and 2
     * puts a remove-manager button there. The value is also passed to the presenter when it is
     * created.
     */
    public int state;

    /**
     * Filled from the intent extra mAdminNumber by the router's injector.
     */
    public int adminNumber;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Reads state at the moment it is called, so the presenter gets whatever value the field holds
     * then, which is 0 if nothing has set it yet.
     */
    protected SearchPlayerPresenter newPresenter() {
        return new SearchPlayerPresenter(state);
    }

    protected int getContentViewId() {
        return R.layout.activity_search_player;
    }

    private ImageView backButton;
    private ListView playerListView;

    //要显示列表昵称
    private PlayerAdapter adapter;
    private ImageView head1Image, level1Image, wealth1Image, record1Image;
    private ImageView head2Image, level2Image, wealth2Image, record2Image;
    private TextView name1Text, status1Text, name2Text, status2Text, gloryPlayText, voicePlayText, cancelText;
    private View gloryLine, voiceLine;
    private TextView searchEdit;
    private FrameLayout noneLayout;
    private ImageView deleteImage;
    /**
     * Raw, untrimmed text of the search box, refreshed on every edit and sent when the text button
     * searches.
     */
    private String searchKeyword;

    /**
     * PlayerAdapter is built on this same list object, so the list is cleared and refilled in
     * place and never replaced.
     */
    private List<CommonProtos.SearchPlayerItem> playerList = new ArrayList<>();
    /**
     * Both search triggers consult this filter and ignore an action it reports as repeated within
     * 2000.
     */
    protected ClickFilter clickFilter = new ClickFilter();

    @Override
    public void findView() {
        ActivityStatusBar.setDrakStatusBar(this);
        backButton = (ImageView) findViewById(com.vellara.app.R.id.btnBack);
        playerListView = (ListView) findViewById(R.id.lv_playerlist);

        cancelText = (TextView) findViewById(R.id.tv_search_cancel);
        searchEdit = (EditText) findViewById(R.id.edt_search_text);
        deleteImage = findViewById(R.id.search_delete);

        noneLayout = findViewById(R.id.search_none);

        head1Image = (ImageView) findViewById(R.id.civ_search_head1);
        name1Text = (TextView) findViewById(R.id.tv_search_name1);
        level1Image = (ImageView) findViewById(R.id.iv_search_level1);
        wealth1Image = (ImageView) findViewById(R.id.iv_search_wealth1);
        status1Text = (TextView) findViewById(R.id.tv_search_status1);
        record1Image = (ImageView) findViewById(R.id.iv_search_record1);
        head2Image = (ImageView) findViewById(R.id.civ_search_head2);
        name2Text = (TextView) findViewById(R.id.tv_search_name2);
        level2Image = (ImageView) findViewById(R.id.iv_search_level2);
        wealth2Image = (ImageView) findViewById(R.id.iv_search_wealth2);
        status2Text = (TextView) findViewById(R.id.tv_search_status2);
        record2Image = (ImageView) findViewById(R.id.iv_search_record2);

        gloryPlayText = (TextView) findViewById(R.id.tv_search_gloryplay);
        voicePlayText = (TextView) findViewById(R.id.tv_search_voiceplay);

        gloryLine = findViewById(R.id.glory_line);
        voiceLine = findViewById(R.id.voice_line);
    }

    @Override
    public void setView() {
        // The keyboard is opened 200 ms later through a Handler. showSoftInput does nothing unless
        // some view has focus by then.
        SearchPlayerActivity context = this;
        // 弹起键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(context);
            }
        }, 200);

        int state = this.state;
        TextView title = findViewById(com.vellara.app.R.id.txtTitle);
        title.setText("找ID");
    }

    @Override
    public void setListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gloryPlayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGloryClick();
            }
        });
        voicePlayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVoiceClick();
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's search action or to an Enter key event. A repeat
                // returns false and leaves the event unhandled. Any other match returns true, even
                // when the trimmed keyword is empty and no search is sent.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Inside the anonymous listener, this is the listener object itself, so the
                    // object passed to clickFilter here is not the one the text button passes.
                    if (clickFilter.isRepeated(this, 2000)) {
                        return false;
                    }
                    //去点击搜索
                    String keyword = searchEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        loadPlayers(1, 20, keyword);
                    }
                    return true;
                }
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text shows 取消 and hides the clear icon. Any other text, even spaces only,
                // shows 搜索 and the icon. Both branches set the same background.
                searchKeyword = editable.toString();
                if (TextUtils.isEmpty(searchKeyword)) {
                    playerListView.clearTextFilter();
                    cancelText.setText("取消");
                    cancelText.setBackground(getResources().getDrawable(com.vellara.skin.R.drawable.search_shape));
                    deleteImage.setVisibility(View.GONE);
                } else {
                    cancelText.setText("搜索");
                    cancelText.setBackground(getResources().getDrawable(com.vellara.skin.R.drawable.search_shape));
                    deleteImage.setVisibility(View.VISIBLE);
                }
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action depends on the label the watcher last set. With 搜索 it searches with
                // searchKeyword untrimmed, unlike the keyboard path, which trims. Any other label
                // closes the screen.
                if ("搜索".equals(cancelText.getText().toString().trim())) {
                    if (clickFilter.isRepeated(this, 2000)) {
                        return;
                    }
                    loadPlayers(1, 20, searchKeyword);
                } else {
                    finish();
                }
            }
        });

        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchEdit.getText() != null) {
                    // Emptying the text fires the watcher, which switches the button back to 取消
                    // and hides this icon.
                    searchEdit.setText("");
                }
            }
        });

        playerListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftInput();
                // Returns false so the touch still reaches the list for scrolling and item clicks
                // after the keyboard is hidden.
                return false;
            }
        });
    }

    private void hideSoftInput() {
        InputMethodManager inputManager = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A focused view is needed because the keyboard is hidden through that view's window
        // token.
        if (inputManager.isActive() && getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);//强制隐藏键盘
        }

    }

    private void onVoiceClick() {

    }

    private void onGloryClick() {

    }

    public void showSoftInput(Context context) {
        // The cast requires callers to pass an Activity. Nothing happens without a focused view,
        // because its window token is needed.
        Activity activity = (Activity) context;
        if (null != activity && null != activity.getCurrentFocus()) {
            InputMethodManager inputManager = (InputMethodManager) activity.getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
            inputManager.toggleSoftInput(0, 2);
        }
    }

    /**
     * Clearing first drops the old results as soon as a new search is sent. Callers here always
     * ask for page 1 with 20 items.
     */
    private void loadPlayers(int page, int size, String key) {
        Logger.info("HallService_", "SearchPlayerActivity loadPlayerData");
        playerList.clear();
        getPresenter().loadPlayers(page, size, key);
    }

    @Override
    public void showPlayers(List<CommonProtos.SearchPlayerItem> list) {
        Logger.info("HallService_", "SearchPlayerActivity loadPlayerDataCallBack");
        // Replaces the list contents with this response, so responses to different searches
        // never mix. An empty response shows the empty-state layout.
        playerList.clear();
        playerList.addAll(list);
        if (playerList.size() > 0) {
            noneLayout.setVisibility(View.GONE);
        } else {
            noneLayout.setVisibility(View.VISIBLE);
        }
        // The first response builds the adapter on playerList and attaches it to the list view.
        // Later responses hand the refilled list over through setData.
        if (adapter == null) {
            adapter = new PlayerAdapter(SearchPlayerActivity.this, R.layout.hall_search_list_item, playerList);
            playerListView.setAdapter(adapter);
        } else {
            adapter.setData(playerList);
        }
    }

    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    protected void onWillDestroy() {
        super.onWillDestroy();
    }

    /**
     * Renders one row per SearchPlayerItem and wires that row's buttons to the presenter and the
     * event bus using the row's own item.
     */
    class PlayerAdapter extends BaseListAdapter<CommonProtos.SearchPlayerItem> {

        public PlayerAdapter(Context context, int layoutId, List<CommonProtos.SearchPlayerItem> mDatas) {
            super(context, layoutId, mDatas);
        }

        @Override
        public void convert(final ViewHolder holder, CommonProtos.SearchPlayerItem item, int position) {
            holder.setText(R.id.tv_search_item_name, item.name);
            // Shows gloryId when it is non-zero, otherwise playerId. For example, gloryId 0 and
            // playerId 1234 give "ID 1234".
            if (item.gloryId != 0) {
                holder.setText(R.id.tv_search_item_glory, "ID " + item.gloryId);
            } else {
                holder.setText(R.id.tv_search_item_glory, "ID " + item.playerId);
            }
            // The hot marker is hidden on every row.
            holder.getView(R.id.tv_search_hot).setVisibility(View.GONE);
            ImageView iconImage = (ImageView) holder.getView(R.id.civ_search_item_head);

            TextView idText = (TextView) holder.getView(R.id.tv_search_item_glory);
            // For any state other than 1 or 2, this button's visibility and click listener are not
            // touched here, so it keeps whatever the row view already had.
            TextView add_manager = (TextView) holder.getView(R.id.tv_add_manager);

            // state 1：添加管理员，state 2：移除管理员
            if (state == 1) {
                add_manager.setVisibility(View.VISIBLE);
                add_manager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().addManager(item.playerId, 15);
                    }
                });
            } else if (state == 2) {
                add_manager.setVisibility(View.VISIBLE);
                add_manager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().removeManager(item.playerId);
                    }
                });
            }

            iconImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The boolean is true only when the item's roomId equals the room id of the
                    // current room session. That lookup chain runs at click time, not when the row
                    // is bound.
                    CoreEventBus.post(new  RoomEvents.UserCardEvent(item.playerId, item.roomId ==ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId()));
                }
            });
            String imageUrl = item.iconUrl;
            com.vellara.app.glide.ImageLoader.load(iconImage.getContext(), imageUrl, iconImage, false);
        }
    }
}
