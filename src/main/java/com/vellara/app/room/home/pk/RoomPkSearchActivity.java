/*
 * Shows a searchable list of rooms that can take part in a PK and sends a PK invitation to a
 * chosen room. onCreate builds the adapter over filteredItems, wires the close button, the search
 * box and pull-to-refresh, then calls loadData. loadData asks the presenter for rooms, and
 * RoomsLoadedCallback with RoomListApplier refill allItems and roomIds, then copy every room into
 * filteredItems for display. Typing refilters allItems into filteredItems. The adapter renders
 * each row, and for rooms in state 2 its button sends an invite that closes the screen when any
 * reply code arrives.
 */
package com.vellara.app.room.home.pk;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.data.beans.RoomPkSearchItem;
import com.vellara.app.utils.ext.ContextUtils;
import com.vellara.app.utils.ext.ViewUtils;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.util.DensityUtil;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.proto.ChairMessages;
import app.proto.ProtoMessages.Code;
import app.proto.ProtoMessages.NodeList;
import app.proto.ProtoMessages.PkChannelItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 房间PK 搜索
 */

public final class RoomPkSearchActivity extends SplitSupportActivity {

    /**
     * Static, so it holds the duration from the most recently created search screen. The adapter's
     * invite click reads it through getPkDuration, not from its own instance.
     */
    private static int pkDuration;

    /**
     * Every room from the last load, with id-0 entries dropped. The search filter reads only from
     * this list.
     */
    private  List<RoomPkSearchItem> allItems = new ArrayList<RoomPkSearchItem>();
    /**
     * The list the adapter was built over and the one passed to showResults. It is refilled either
     * from allItems after a load or by the search filter.
     */
    private List<RoomPkSearchItem> filteredItems = new ArrayList<RoomPkSearchItem>();
    /**
     * Ids of the loaded rooms, kept in step with allItems. RoomListApplier uses it only to decide
     * between showing the list and the empty layout.
     */
    private List<Long> roomIds = new ArrayList<Long>();
    private RoomPkSearchPresenter presenter;
    private RoomPkSearchAdapter adapter;
    /**
     * Taken from the PK_MESSAGE extra in initAdapter. It is null when the screen was started
     * without going through launch.
     */
    private String pkMessage = "";
    /**
     * Maps a view id to the View found for it, and is filled lazily by _$_findCachedViewById.
     */
    private HashMap viewCache;

    public final List<RoomPkSearchItem> getAllItems() {
        return allItems;
    }

    public final List<RoomPkSearchItem> getFilteredItems() {
        return filteredItems;
    }

    public final List<Long> getRoomIds() {
        return roomIds;
    }

    /**
     * Order matters here: initAdapter must set up the adapter and presenter before loadData,
     * because the load callback shows its results through that adapter.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_pk_layout);
        initAdapter();
        setupListeners();
        loadData();
    }

    private final void initAdapter() {
        this.presenter = new RoomPkSearchPresenter();
        // Written to the static field, so an older search screen still on the back stack will also
        // invite with this duration. If the extra is missing, the default is 10.
        pkDuration = this.getIntent().getIntExtra("PK_DURATION", 10);
        this.pkMessage = this.getIntent().getStringExtra("PK_MESSAGE");
        List data = this.filteredItems;
        RoomPkSearchPresenter pre = this.presenter;
        if (this.presenter == null) {
            Intrinsics.throwNpe();
        }

        String pkMessageStr = this.pkMessage;
        // The adapter is given filteredItems itself, not a copy, so any change to that list
        // changes the adapter's data.
        this.adapter = new RoomPkSearchAdapter(data, pre, pkMessageStr);
        RecyclerView rv = (RecyclerView) this._$_findCachedViewById(R.id.mRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(rv, "mRecyclerView");
        // The layout manager has to be set before rows can be laid out. A plain vertical list is
        // used.
        rv.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager((Context) this)));
        RecyclerView rv1 = (RecyclerView) this._$_findCachedViewById(R.id.mRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(rv1, "mRecyclerView");
        rv1.setAdapter((RecyclerView.Adapter) this.adapter);
    }

    /**
     * Sets up three inputs: the close button finishes the screen, text changes filter the list,
     * and a pull on the swipe layout reloads from the presenter.
     */
    private final void setupListeners() {
        ImageView btn = (ImageView) this._$_findCachedViewById(R.id.closeBtn);
        btn.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                finish();
            }
        }));
        final EditText editText = (EditText) this._$_findCachedViewById(R.id.searchView);

        editText.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Filters on every edit, and only once a load has filled allItems. Before that, typing
            // changes nothing on screen.
            public void afterTextChanged(final Editable s) {
                boolean flag = false;
                if (allItems != null && !allItems.isEmpty()) {
                    flag = true;
                }

                if (flag) {
                    // filteredItems is cleared first so matches from the previous search term do
                    // not pile up.
                    List l = filteredItems;
                    if (l != null) {
                        l.clear();
                    }

                    List<RoomPkSearchItem> all = allItems;
                    List searchTerm;
                    if (all != null) {
                        // Rooms whose item has no channel item or interval give null fields.
                        // String.valueOf turns each null into the text "null", which the test then
                        // searches like any other text.
                        for (RoomPkSearchItem item : all) {
                            PkChannelItem channelItem = item.getPkChannelItem();
                            ChairMessages.Interval interval = channelItem != null ? channelItem.interval : null;
                            Long roomId = interval != null ? interval.roomId : null;
                            Long roomNumber = interval != null ? interval.roomNumber : null;
                            String roomName = interval != null ? interval.roomName : null;
                            // This is a case-sensitive substring test on the text form of the room
                            // id, room number and name, and one hit is enough to keep the room.
                            // For example, typing "12" keeps a room numbered 3120. An empty box
                            // matches every room, because every string contains the empty string.
                            if (!StringsKt.contains((CharSequence) String.valueOf(roomId), (CharSequence) String.valueOf(s), false) && !StringsKt.contains((CharSequence) String.valueOf(roomNumber), (CharSequence) String.valueOf(s), false) && !StringsKt.contains((CharSequence) String.valueOf(roomName), (CharSequence) String.valueOf(s), false)) {
                                continue;
                            }

                            searchTerm = filteredItems;
                            if (searchTerm != null) {
                                searchTerm.add(item);
                            }
                        }
                    }

                    // showResults shows the empty layout when nothing matched, and otherwise hands
                    // the matches to the adapter.
                    searchTerm = filteredItems;
                    showResults( searchTerm);
                }
            }
        });



                // A pull-to-refresh reloads all rooms. The filtered view is replaced by the full
                // list after the load, even if the search box still holds text.
                SwipeRefreshLayout hcSwipeLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.hcSwipeLayout);
                hcSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    public final void onRefresh() {
                        loadData();
                    }
                });
            }

    private final void loadData() {
        // Both lists are cleared before the request and again by RoomListApplier, so overlapping
        // loads do not duplicate rooms.
        roomIds.clear();
        List l = allItems;

        if (l != null) {
            l.clear();
        }

        RoomPkSearchPresenter pre = presenter;
        if (pre != null) {
            // The callback holds a reference to this activity. It fills the lists and updates the
            // views once the presenter replies.
            pre.loadPkRooms((Function1) (new RoomsLoadedCallback(this)));
        }
    }

    /**
     * Hides the list, shows the empty layout and stops the refresh spinner. The adapter's data is
     * left as it was.
     */
    private final void showEmpty() {
        RecyclerView rv1 = (RecyclerView) _$_findCachedViewById(R.id.mRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(rv1, "mRecyclerView");
        ViewUtils.hide((View) rv1);
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.emptyLayout);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "emptyLayout");
        ViewUtils.show((View) constraintLayout);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.hcSwipeLayout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "hcSwipeLayout");
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * A null or empty list goes to showEmpty. Any other list makes the RecyclerView visible, hides
     * the empty layout and passes the list to the adapter.
     */
    private final void showResults(List<RoomPkSearchItem> results) {

        boolean flag = false;
        List list = results;
        if (list == null || list.isEmpty()) {
            flag = true;
        }

        if (!flag) {
            RecyclerView rv1 = (RecyclerView) _$_findCachedViewById(R.id.mRecyclerView);
            Intrinsics.checkExpressionValueIsNotNull(rv1, "mRecyclerView");
            ViewUtils.show((View) rv1);
            ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.emptyLayout);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "emptyLayout");
            ViewUtils.hide((View) constraintLayout);
            RoomPkSearchAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.setList((Collection<? extends RoomPkSearchItem>) results);
            }
        } else {
            showEmpty();
        }
        // The spinner is stopped on both branches. On the empty branch showEmpty has already done
        // this once.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.hcSwipeLayout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "hcSwipeLayout");
        swipeRefreshLayout.setRefreshing(false);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Looks a view up by id on the first request and stores it in viewCache. A null from
     * findViewById is also stored, but because get then returns null, the lookup is simply done
     * again on the next call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = ((FragmentActivity) this).findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * Static, so the adapter's click handler can read it without a reference to any activity. It
     * returns whatever the last initAdapter stored.
     */
    public static int getPkDuration() {
        return RoomPkSearchActivity.pkDuration;
    }

    /**
     * Writes both extras that initAdapter reads. A null context or message fails the Kotlin null
     * check before the Intent is built.
     */
    public static void launch(Context context, int pkDuration, String pkMessage) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(pkMessage, "message");
        Intent intent = new Intent(context, RoomPkSearchActivity.class);
        intent.putExtra("PK_DURATION", pkDuration);
        intent.putExtra("PK_MESSAGE", pkMessage);
        context.startActivity(intent);
    }

    /**
     * Binds one RoomPkSearchItem per row. The row shows the name, the id label, the past results
     * and the cover, plus a button whose icon and click action depend on the channel item's state.
     */
    public static final class RoomPkSearchAdapter extends BaseQuickAdapter<RoomPkSearchItem, BaseViewHolder> {
        private RoomPkSearchPresenter presenter;
        private String pkMessage;

        /**
         * The Kotlin check rejects a null presenter. pkMessage may be null and is passed through
         * unchanged to sendPkInvite.
         */
        public RoomPkSearchAdapter(List<RoomPkSearchItem> data, RoomPkSearchPresenter mPresenter, String pkMessage) {
            super(R.layout.item_pk_search_item, data);
            Intrinsics.checkParameterIsNotNull(mPresenter, "mPresenter");
            this.presenter = mPresenter;
            this.pkMessage = pkMessage;
        }

        /**
         * Every branch sets both the button image and its listener, including the fallback branch.
         * Rows are recycled, so a branch that left either one untouched would keep the previous
         * row's button behaviour.
         */
        @Override
        protected void convert(BaseViewHolder helper, RoomPkSearchItem item) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            View view = helper.getView(R.id.roomNameTv);
            Intrinsics.checkExpressionValueIsNotNull(view, "helper.getView(R.id.roomNameTv)");
            TextView roomNameTv = (TextView)view;
            view = helper.getView(R.id.roomIdTv);
            Intrinsics.checkExpressionValueIsNotNull(view, "helper.getView(R.id.roomIdTv)");
            TextView roomIdTv = (TextView)view;
            view = helper.getView(R.id.searchIconIv);
            Intrinsics.checkExpressionValueIsNotNull(view, "helper.getView(R.id.searchIconIv)");
            ImageView searchIconIv = (ImageView)view;
            view = helper.getView(R.id.playBtn);
            Intrinsics.checkExpressionValueIsNotNull(view, "helper.getView(R.id.playBtn)");
            ImageView playBtn = (ImageView)view;
            view = helper.getView(R.id.roomHistoryDataTv);
            Intrinsics.checkExpressionValueIsNotNull(view, "helper.getView(R.id.roomHistoryDataTv)");
            TextView roomHistoryDataTv = (TextView)view;
            PkChannelItem pkChannelItem = item.getPkChannelItem();
            // This interval is captured by the invite click listener below, so a click always uses
            // the room that was bound to this row.
            ChairMessages.Interval clicked = pkChannelItem != null ? pkChannelItem.interval : null;
            if (roomNameTv != null) {
                roomNameTv.setText((CharSequence)(clicked != null ? clicked.roomName : null));
            }

            if (roomIdTv != null) {
                String roomIdText;
                // The room number is shown when it is non-zero, and the room id is used only when
                // the number is exactly 0. For example, number 0 with id 88123 shows 88123, while
                // number 501 shows 501. With no interval, the first branch runs and formats a null
                // argument.
                if (clicked == null || clicked.roomNumber != 0L) {
                    Context context = this.getContext();
                    int formatId = com.vellara.skin.R.string.room_game_pk_search_room_id;
                    Object[] formatArgs = new Object[1];
                    formatArgs[0] = clicked != null ? Integer.valueOf((int)clicked.roomNumber) : null;
                    roomIdText = context.getString(formatId, formatArgs);
                } else {

                    roomIdText = this.getContext().getString(com.vellara.skin.R.string.room_game_pk_search_room_id, clicked.roomId);
                }
                roomIdTv.setText((CharSequence)roomIdText);
            }

            if (roomHistoryDataTv != null) {
                // formatResults returns "暂无" (none yet) when there are no result codes.
                roomHistoryDataTv.setText(this.formatResults(item.getPkChannelItem()));
            }

            // The cover is loaded at 60dp by 60dp with 10dp corners and the dark placeholder. Its URL goes through resolveHeadImgUrl.
            ImageLoaderFactory.getInstance().loadTransformed(searchIconIv, DensityUtil.dp2px(this.getContext(), 10.0F), DensityUtil.dp2px(this.getContext(), 60.0F), DensityUtil.dp2px(this.getContext(), 60.0F), com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder3, this.resolveHeadImgUrl(clicked != null ? clicked.coverUrl : null));
            PkChannelItem entry = item.getPkChannelItem();
            Integer state = entry != null ? entry.state : null;
            // State 2 is the only state whose button sends an invitation. States 1 and 0 only show
            // a toast saying a PK cannot be started right now.
            if ((state != null) && (state == 2)) {
                if (playBtn != null) {
                    playBtn.setImageResource(com.vellara.skin.R.drawable.icon_pk_search_state1);
                }

                if (playBtn != null) {
                    playBtn.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                        public final void onClick(View it) {
                            ChairMessages.Interval room =clicked;
                            if (room != null) {
                                long roomId = room.roomId;
                                RoomPkSearchPresenter pre = presenter;
                                if (pre != null) {
                                    // The invite takes its duration from the static field and its
                                    // message from this adapter. The 0 is passed as it stands.
                                    pre.sendPkInvite(roomId, RoomPkSearchActivity.getPkDuration(), pkMessage, 0, (Function1)(new Function1<Code, Unit>() {
                                        public Unit invoke(Code result) {
                                            this.onResult(result);
                                            return Unit.INSTANCE;
                                        }

                                        public final void onResult(Code code) {
                                            // Any non-null Code counts as success here, whatever
                                            // its value. A null Code gives no toast and leaves the
                                            // screen open.
                                            if (code != null) {
                                                ContextUtils.runIfAlive(RoomPkSearchAdapter.this, (Function0)(new Function0() {
                                                    public Object invoke() {
                                                        perform();
                                                        return Unit.INSTANCE;
                                                    }

                                                    public final void perform() {
                                                        Context context = getContext();
                                                        if (context != null) {
                                                            // This check runs again inside the deferred block,
                                                            // because the activity may have been destroyed
                                                            // between sending the invite and the reply arriving.
                                                            boolean destroyed = ContextUtils.isDestroyed(context);
                                                            if (destroyed) {
                                                                return;
                                                            }

                                                            // The toast says the invitation was sent and the
                                                            // user should get ready for the PK. The search
                                                            // screen then closes.
                                                            ToastUtils.show3("已成功发送邀请，请准备PK");
                                                            ContextUtils.finishActivity(getContext());
                                                            return;
                                                        }
                                                    }
                                                }));
                                            }

                                        }
                                    }));
                                }
                            }

                        }
                    }));
                }
            } else if (state != null && state == 1) {
                if (playBtn != null) {
                    playBtn.setImageResource(com.vellara.skin.R.drawable.icon_pk_search_state2);
                }

                if (playBtn != null) {
                    // This shared singleton listener shows the "cannot start a PK in the current
                    // state" toast.
                    playBtn.setOnClickListener((View.OnClickListener) PkUnavailableClickListener.INSTANCE);
                }
            } else if (state != null && state == 0) {
                if (playBtn != null) {
                    playBtn.setImageResource(com.vellara.skin.R.drawable.icon_pk_search_state3);
                }

                if (playBtn != null) {
                    // This is a separate singleton class, but it shows the same toast text as the
                    // state-1 listener.
                    playBtn.setOnClickListener((View.OnClickListener) PkUnavailableHintClickListener.INSTANCE);
                }
            } else if (playBtn != null) {
                playBtn.setImageDrawable(null);
                playBtn.setOnClickListener(null);
            }

        }

        /**
         * Turns each result code into a string resource parsed as HTML. Code 1 becomes the win
         * string, 2 the lose string and 3 the draw string, and any other code is skipped.
         */
        private final CharSequence formatResults(PkChannelItem pkChannelItem) {
            List results = null;
            int[] resultCodes = pkChannelItem != null ? pkChannelItem.results : null;
            if (resultCodes != null) {
                results = ArraysKt.toList(resultCodes);
            }

            boolean flag = false;
            Collection l = results;
            if (l == null || l.isEmpty()) {
                flag = true;
            }

            // A null or empty results array gives "暂无" (none yet) and no HTML is built.
            if (flag) {
                return (CharSequence)"暂无";
            } else {
                SpannableStringBuilder sb = new SpannableStringBuilder();

                int result;
                for (Iterator iterator = results.iterator(); iterator.hasNext(); ) {

                    result =((Number) iterator.next()).intValue();
                    Object drawText;
                    switch(result) {
                        case 1:
                            // Html.fromHtml with flags exists only from API 24. On older devices
                            // the one-argument form is used. The flag value 63 is passed as it
                            // stands.
                            sb.append((CharSequence)(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(this.getContext().getString(com.vellara.skin.R.string.room_game_pk_win), 63) : Html.fromHtml(this.getContext().getString(com.vellara.skin.R.string.room_game_pk_win))));
                            break;
                        case 2:
                            sb.append((CharSequence)(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(this.getContext().getString(com.vellara.skin.R.string.room_game_pk_lose), 63) : Html.fromHtml(this.getContext().getString(com.vellara.skin.R.string.room_game_pk_lose))));
                            break;
                        case 3:
                            if (Build.VERSION.SDK_INT >= 24) {
                                drawText = Html.fromHtml(this.getContext().getString(com.vellara.skin.R.string.room_game_pk_draw), 63);
                            } else {
                                drawText = Html.fromHtml(this.getContext().getString(com.vellara.skin.R.string.room_game_pk_draw));
                            }

                            sb.append((CharSequence)drawText);
                    }
                }

                // The last character of the joined text is dropped. If every code was outside 1 to
                // 3, the builder is empty and is returned unchanged, so no substring is taken on
                // an empty text.
                result = sb.length();
                return result > 0 ? sb.subSequence(0, result - 1) : sb;
            }
        }

        private final String resolveHeadImgUrl(String url) {
            // Passes the cover URL, which may be null, and 0 to PathData.getHeadImgUrl. The Kotlin
            // check then requires a non-null return.
            String url1 = PathData.getHeadImgUrl(url, 0);
            Intrinsics.checkExpressionValueIsNotNull(url1, "PathData.getHeadImgUrl(url, 0)");
            return url1;
        }

        static final class PkUnavailableClickListener implements View.OnClickListener {
            public static final RoomPkSearchActivity.RoomPkSearchAdapter.PkUnavailableClickListener INSTANCE = new RoomPkSearchActivity.RoomPkSearchAdapter.PkUnavailableClickListener();

            @Override
            public final void onClick(View it) {
                ToastUtils.show3("当前状态无法发起PK");
            }
        }

        static final class PkUnavailableHintClickListener implements View.OnClickListener {
            public static final RoomPkSearchActivity.RoomPkSearchAdapter.PkUnavailableHintClickListener INSTANCE = new RoomPkSearchActivity.RoomPkSearchAdapter.PkUnavailableHintClickListener();

            @Override
            public final void onClick(View it) {
                ToastUtils.show3("当前状态无法发起PK");
            }
        }
    }

    /**
     * Receives the room list from the presenter. A null NodeList only stops the refresh spinner,
     * leaving the list as it was.
     */
    static final class RoomsLoadedCallback extends Lambda<Unit> implements Function1<NodeList, Unit> {
        /**
         * Keeps the activity so the deferred blocks can reach its lists and views when the reply
         * comes back.
         */
        RoomsLoadedCallback(RoomPkSearchActivity activity) {
            super(1);

            this.activity = activity;
        }

        public Unit invoke(NodeList result) {
            this.onLoaded(result);
            return Unit.INSTANCE;
        }

        public final void onLoaded(final NodeList nodes) {
            // A non-null reply is applied through ContextUtils.runIfAlive with the activity, so
            // the list update is handed over as a Function0 and not run directly here.
            if (nodes != null) {
                ContextUtils.runIfAlive(activity, (Function0)(new RoomListApplier(nodes, this)));
            } else {
                ContextUtils.runIfAlive(activity, (Function0)(new Function0<Unit>() {
                    public Unit invoke() {
                        ((SwipeRefreshLayout) activity._$_findCachedViewById(R.id.hcSwipeLayout)).setRefreshing(false);
                        return Unit.INSTANCE;
                    }
                }));
            }

        }

        /**
         * The activity whose lists and views this callback and its RoomListApplier update.
         */
        final RoomPkSearchActivity activity;

        /**
         * A deferred block that turns one NodeList reply into RoomPkSearchItem entries and then
         * shows them.
         */
        static final class RoomListApplier extends Lambda<Unit> implements Function0<Unit> {
            RoomListApplier( NodeList nodeList,
                             RoomsLoadedCallback callback) {
                super(0);
                this.nodeList = nodeList;
                this.callback = callback;
            }

            public Unit invoke() {
                this.apply();
                return Unit.INSTANCE;
            }

            /**
             * Replaces allItems and roomIds with the rooms in this reply.
             */
            public final void apply() {
                PkChannelItem[] rooms = nodeList.nodes;
                // The nodes array must be non-null, or the Kotlin check throws before any list is
                // cleared.
                Intrinsics.checkExpressionValueIsNotNull(rooms, "it.roomList");
                // Both lists are cleared again here, not only in loadData, so two replies arriving
                // one after the other do not add the same rooms twice.
                this.callback.activity.getAllItems().clear();
                this.callback.activity.getRoomIds().clear();
                int count = rooms.length;

                for(int index = 0; index < count; ++index) {
                    PkChannelItem room = rooms[index];
                    // Rooms with id 0 are skipped, so they appear in neither allItems nor roomIds.
                    // For example, ids [0, 7, 9] give two rows.
                    if (0L != room.id) {
                        RoomPkSearchItem item = new RoomPkSearchItem();
                        item.setPkChannelItem(room);
                        List l = this.callback.activity.getAllItems();
                        if (l != null) {
                            l.add(item);
                        }

                        this.callback.activity.getRoomIds().add(room.id);
                    }
                }

                boolean flag = false;
                Collection c = (Collection)callback.activity.getRoomIds();
                if (!c.isEmpty()) {
                    flag = true;
                }

                // roomIds is non-empty exactly when at least one room was kept. In that case all
                // kept rooms are copied into filteredItems, whatever text is in the search box.
                if (flag) {
                    RecyclerView rv1 = (RecyclerView) this.callback.activity._$_findCachedViewById(R.id.mRecyclerView);
                    Intrinsics.checkExpressionValueIsNotNull(rv1, "mRecyclerView");
                    ViewUtils.show((View) rv1);
                    ConstraintLayout cons = (ConstraintLayout) this.callback.activity._$_findCachedViewById(R.id.emptyLayout);
                    Intrinsics.checkExpressionValueIsNotNull(cons, "emptyLayout");
                    ViewUtils.hide((View) cons);
                    // filteredItems is cleared and refilled in place, not replaced, because the
                    // adapter holds this same list object.
                    List l = this.callback.activity.getFilteredItems();
                    if (l != null) {
                        l.clear();
                    }

                    l = this.callback.activity.getAllItems();
                    List list;
                    if (l != null) {
                        list = this.callback.activity.getFilteredItems();
                        if (list != null) {
                            list.addAll((Collection)l);
                        }
                    }

                    list = this.callback.activity.getFilteredItems();
                    this.callback.activity.showResults(list);
                } else {
                    // When every room was skipped or the reply was empty, the empty layout is
                    // shown and the spinner stops.
                    this.callback.activity.showEmpty();
                }

            }

            final  NodeList nodeList;

            final  RoomsLoadedCallback callback;
        }
    }
}
