/*
 * Shows the PK history of one room. The room ID comes from the ROOM_ID extra that Companion.start
 * sets, and fetchRecords asks RoomPkRecordPresenter for the chosen day range. PkInfoCallback and
 * PkInfoApplyTask then fill allItems and pkIds and copy them into filteredItems. The search box,
 * the day menu and pull-to-refresh all rebuild filteredItems and pass it to updateList, which,
 * like showEmptyView, switches between the RecyclerView and the empty layout and stops the refresh
 * spinner. View lookups go through a lazy cache that maps IDs to views.
 */
package com.vellara.app.room.home.pk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.dalsarel.util.TimeFormatter;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.data.beans.RoomPkRecordItem;
import com.vellara.app.utils.ext.ViewUtils;
import com.vellara.skin.R.drawable;
import com.vellara.skin.R.string;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.util.DensityUtil;

import app.proto.ChairMessages;
import app.proto.ProtoMessages;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RoomPkRecordActivity extends SplitSupportActivity {

    public static final Companion Companion = new Companion();

    private RoomPkRecordPresenter presenter;
    private PkRecordAdapter adapter;
    /**
     * Created lazily by _$_findCachedViewById; maps layout IDs to the views found for them.
     */
    private HashMap<Integer, View> findViewCache;
    /**
     * Set from the intent in initViews; with the 0 default no accepted record matches, since
     * PkInfoApplyTask drops entries with a 0 room ID.
     */
    private Long roomId = 0L;
    /**
     * Days of history to load: 0, 7 or 15 from the menu; it also picks the label and highlighted
     * entry in updateDayMenu.
     */
    private int dayRange;
    /**
     * Every accepted record of the last load; cleared by fetchRecords and refilled by
     * PkInfoApplyTask.
     */
    private List<RoomPkRecordItem> allItems = new ArrayList<>();
    /**
     * The rows on screen; this same list object is given to the adapter in initViews and is only
     * cleared and refilled, never reassigned.
     */
    private List<RoomPkRecordItem> filteredItems = new ArrayList<>();
    /**
     * Opponent room IDs of the last load, one per accepted record; PkInfoApplyTask chooses between
     * list and empty view by its emptiness.
     */
    private List<Long> pkIds = new ArrayList<>();

    public final List<RoomPkRecordItem> getAllItems() {
        return allItems;
    }

    public final List<RoomPkRecordItem> getFilteredItems() {
        return filteredItems;
    }

    public final List<Long> getPkIds() {
        return pkIds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_pk_layout);
        // initViews must run before fetchRecords: it creates the presenter, without which
        // fetchRecords loads nothing, and the adapter that updateList feeds.
        initViews();
        bindListeners();
        fetchRecords();
    }

    private void initViews() {
        presenter = new RoomPkRecordPresenter();
        // Uses the same ROOM_ID key that Companion.start writes; a missing extra gives 0.
        roomId = getIntent().getLongExtra("ROOM_ID", 0L);
        // The adapter is built on filteredItems, the list later refilled and passed to updateList.
        adapter = new PkRecordAdapter(filteredItems, presenter);
        ((RecyclerView) _$_findCachedViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) _$_findCachedViewById(R.id.mRecyclerView)).setAdapter(adapter);
    }

    private void bindListeners() {
        ((ImageView) _$_findCachedViewById(R.id.closeBtn)).setOnClickListener(view -> finish());
        ((EditText) _$_findCachedViewById(R.id.searchView)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no loaded records the typed text is ignored and the list stays as it is.
                if (allItems != null && !allItems.isEmpty()) {
                    if (filteredItems != null) {
                        filteredItems.clear();
                    }
                    if (allItems != null) {
                        for (RoomPkRecordItem item : allItems) {
                            ProtoMessages.Stats pkItem = item.getPkChannelItem();
                            if (pkItem == null) {
                                continue;
                            }
                            // getOpponentId gives 0 and getOpponentRoom null when the activity's
                            // room is on neither side of the record.
                            long opponentId = getOpponentId(pkItem);
                            ChairMessages.Interval opponentInfo = getOpponentRoom(pkItem);
                            // selfInfo is whichever window opponentInfo is not; comparing
                            // references works because getOpponentRoom returns one of the record's
                            // own window objects.
                            ChairMessages.Interval selfInfo = opponentInfo == null ? null : (opponentInfo == pkItem.primary.window ? pkItem.secondary.window : pkItem.primary.window);
                            // A record is kept when the query occurs in the opponent's ID, show ID
                            // or name, or in this room's ID, show ID or name. An empty query is
                            // contained in every string, so clearing the box restores all records;
                            // since roomId is the same for every record, a query inside it, such
                            // as 12 against 1234, also keeps them all.
                            if (String.valueOf(opponentId).contains(String.valueOf(s))
                                    || String.valueOf(opponentInfo != null ? Long.valueOf(opponentInfo.showId) : null).contains(String.valueOf(s))
                                    || (opponentInfo != null && opponentInfo.name != null && opponentInfo.name.contains(String.valueOf(s)))
                                    || (roomId != null && String.valueOf(roomId.longValue()).contains(String.valueOf(s)))
                                    || String.valueOf(selfInfo != null ? Long.valueOf(selfInfo.showId) : null).contains(String.valueOf(s))
                                    || (selfInfo != null && selfInfo.name != null && selfInfo.name.contains(String.valueOf(s)))) {
                                if (filteredItems != null) {
                                    filteredItems.add(item);
                                }
                            }
                        }
                    }
                    // Runs even when nothing matched; updateList then switches to the empty view.
                    updateList(filteredItems);
                }
            }
        });
        ((TextView) _$_findCachedViewById(R.id.pkRecordTimeTv)).setOnClickListener(view -> {
            // Tapping the range label toggles the range menu between shown and hidden.
            ConstraintLayout recordMenuView = (ConstraintLayout) _$_findCachedViewById(R.id.recordMenuView);
            if (recordMenuView.getVisibility() == View.VISIBLE) {
                ViewUtils.hide(recordMenuView);
            } else {
                ViewUtils.show(recordMenuView);
            }
        });
        ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu1)).setOnClickListener(view -> {
            // Each menu entry stores its range, reloads, then clicks the label, which hides the
            // menu that was open when the entry was tapped.
            dayRange = 0;
            fetchRecords();
            ((TextView) _$_findCachedViewById(R.id.pkRecordTimeTv)).performClick();
        });
        ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu2)).setOnClickListener(view -> {
            dayRange = 7;
            fetchRecords();
            ((TextView) _$_findCachedViewById(R.id.pkRecordTimeTv)).performClick();
        });
        ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu3)).setOnClickListener(view -> {
            dayRange = 15;
            fetchRecords();
            ((TextView) _$_findCachedViewById(R.id.pkRecordTimeTv)).performClick();
        });
        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.hcSwipeLayout)).setOnRefreshListener(() -> fetchRecords());
    }

    private void fetchRecords() {
        // Both lists are emptied before the request because the callback only appends; otherwise
        // rows of the previous range would stay and pkIds would remain non-empty.
        pkIds.clear();
        if (allItems != null) {
            allItems.clear();
        }
        if (presenter != null) {
            // A new callback per request; the label and menu colors change only when it runs, not
            // at the menu tap.
            presenter.loadRecords(dayRange, new PkInfoCallback(this));
        }
    }

    // Highlights the selected range in the menu and returns its label
    String updateDayMenu() {
        // The today label is the default, so a dayRange other than 7 or 15 is labelled and
        // highlighted like 0; the chosen entry gets #66FFFFFF and the other two white.
        String date = "今天";
        if (dayRange == 0) {
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu1)).setTextColor(ColorUtil.parseColor("#66FFFFFF"));
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu2)).setTextColor(Color.WHITE);
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu3)).setTextColor(Color.WHITE);
        } else if (dayRange == 7) {
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu1)).setTextColor(Color.WHITE);
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu2)).setTextColor(ColorUtil.parseColor("#66FFFFFF"));
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu3)).setTextColor(Color.WHITE);
            date = "近7天";
        } else if (dayRange == 15) {
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu1)).setTextColor(Color.WHITE);
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu2)).setTextColor(Color.WHITE);
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu3)).setTextColor(ColorUtil.parseColor("#66FFFFFF"));
            date = "近15天";
        } else {
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu1)).setTextColor(ColorUtil.parseColor("#66FFFFFF"));
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu2)).setTextColor(Color.WHITE);
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu3)).setTextColor(Color.WHITE);
        }
        return date;
    }

    /**
     * With roomId 5, primary 5 and secondary 9 gives 9, primary 9 and secondary 5 also gives 9,
     * and a record where neither side is 5 gives 0.
     */
    long getOpponentId(ProtoMessages.Stats item) {
        long primaryId = item.primary.window.roomId;
        if (roomId != null && roomId.longValue() == primaryId) {
            return item.secondary.window.roomId;
        }
        long secondaryId = item.secondary.window.roomId;
        if (roomId != null && roomId.longValue() == secondaryId) {
            return item.primary.window.roomId;
        }
        return 0L;
    }

    /**
     * Same matching as getOpponentId, but returns the opponent's window object, or null when the
     * activity's room is on neither side.
     */
    private ChairMessages.Interval getOpponentRoom(ProtoMessages.Stats item) {
        long primaryId = item.primary.window.roomId;
        if (roomId != null && roomId.longValue() == primaryId) {
            return item.secondary.window;
        }
        long secondaryId = item.secondary.window.roomId;
        if (roomId != null && roomId.longValue() == secondaryId) {
            return item.primary.window;
        }
        return null;
    }

    /**
     * Serves both a full reload and search results; a null or empty list falls back to
     * showEmptyView, and either way the refresh spinner stops.
     */
    void updateList(List<RoomPkRecordItem> items) {
        if (items != null && !items.isEmpty()) {
            ViewUtils.show(_$_findCachedViewById(R.id.mRecyclerView));
            ViewUtils.hide(_$_findCachedViewById(R.id.emptyLayout));
            if (adapter != null) {
                adapter.setList(items);
            }
        } else {
            showEmptyView();
        }
        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.hcSwipeLayout)).setRefreshing(false);
    }

    /**
     * Also stops the refresh spinner, since a load with no accepted records ends here instead of
     * in updateList.
     */
    void showEmptyView() {
        ViewUtils.hide(_$_findCachedViewById(R.id.mRecyclerView));
        ViewUtils.show(_$_findCachedViewById(R.id.emptyLayout));
        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.hcSwipeLayout)).setRefreshing(false);
    }

    /**
     * After this, the next lookup of each ID calls findViewById again.
     */
    public void _$_clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    /**
     * Calls findViewById only on a cache miss; a null result is stored too but reads back as null,
     * so such IDs are looked up again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * Binds one record row: the room of the current session goes on the left and its opponent on
     * the right.
     */
    public static final class PkRecordAdapter extends BaseQuickAdapter<RoomPkRecordItem, BaseViewHolder> {
        /**
         * One decimal place for shortened counts; for example 25000 becomes 2.5W in formatCount.
         */
        private DecimalFormat numberFormat = new DecimalFormat("#.0");
        private RoomPkRecordPresenter presenter;

        public PkRecordAdapter(List<RoomPkRecordItem> recordItem, RoomPkRecordPresenter presenter) {
            super(R.layout.item_pk_record_item, recordItem);
            this.presenter = presenter;
        }

        @Override
        protected void convert(BaseViewHolder holder, RoomPkRecordItem item) {
            TextView startTimeTv = holder.getView(R.id.pkRoomStartTimeTv);
            TextView durationTv = holder.getView(R.id.pkRoomDurationTv);
            ImageView typeIv = holder.getView(R.id.pkRoomTypeIv);
            ImageView userIconLeftIv = holder.getView(R.id.leftUserIconIv);
            ImageView userIconRightIv = holder.getView(R.id.rightUserIconIv);
            TextView roomNameLeftTv = holder.getView(R.id.leftRoomNameTv);
            TextView roomNameRightTv = holder.getView(R.id.rightRoomNameTv);

            TextView roomIdLeftTv = holder.getView(R.id.leftRoomIdTv);
            TextView roomIdRightTv = holder.getView(R.id.rightRoomIdTv);

            TextView pkValueLeftTv = holder.getView(R.id.leftPkValeTv);
            TextView pkValueRightTv = holder.getView(R.id.rightPkValeTv);

            RoomPkSeekBar seekBar = holder.getView(R.id.gameSeekBar);
            ImageView userThumbLeftIv = holder.getView(R.id.userThumbLeftIv);
            ImageView userThumbRightIv = holder.getView(R.id.userThumbRightIv);

            ImageView leftResultIv = holder.getView(R.id.leftRoomResultIv);
            ImageView rightResultIv = holder.getView(R.id.rightRoomResultIv);

            TextView userNameLeftTv = holder.getView(R.id.userNameLeftTv);
            TextView userNameRightTv = holder.getView(R.id.userNameRightTv);
            TextView userPayCountTv = holder.getView(R.id.userPayCountTv);
            TextView userGetCountTv = holder.getView(R.id.userGetCountTv);

            TextView pkCenterTv = holder.getView(R.id.pkCenterTv);
            TextView leftScoreTv = holder.getView(R.id.leftScoreTv);
            TextView rightScoreTv = holder.getView(R.id.rightScoreTv);

            ProtoMessages.Stats pkItem = item.getPkChannelItem();
            ProtoMessages.Metrics thisMetrics = null;
            // Rows are reused, so the previous record's avatar listeners are removed first; they
            // are set again below only when a supporter entry exists.
            userThumbLeftIv.setOnClickListener(null);
            userThumbRightIv.setOnClickListener(null);
            // The start text is pkItem.packets passed through TimeFormatter.formatDateTime; with
            // no record the text is null.
            startTimeTv.setText(pkItem != null ? TimeFormatter.formatDateTime(pkItem.packets) : null);
            // The state value is shown with the minutes suffix; with no record this shows 0 with
            // that suffix.
            durationTv.setText((pkItem != null ? pkItem.state : 0) + "分钟");
            // kind 1 selects the match icon; any other kind, or no record, selects the invitation
            // icon.
            typeIv.setImageResource(pkItem != null && 1 == pkItem.kind ? drawable.room_pk_record_match : drawable.room_pk_record_invitation);

            // This side is picked by the room of the session from the SC service, not by the
            // activity's roomId extra.
            IRoomSession roomSession = SC.get(IRoomService.class).getRoomSession();
            RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
            long currentRoomId = roomBaseInfo.getRoomId();
            ProtoMessages.Metrics otherMetrics;
            int pkResult;
            // When the session room is the primary side, the flags comparison gives pkResult 1 for
            // higher, 2 for lower and 3 for equal.
            if (pkItem != null && pkItem.primary != null && pkItem.primary.window != null
                    && currentRoomId == pkItem.primary.window.roomId) {
                thisMetrics = pkItem.primary;
                otherMetrics = pkItem.secondary;
                if (pkItem.primary.flags > pkItem.secondary.flags) {
                    pkResult = 1;
                } else if (pkItem.primary.flags < pkItem.secondary.flags) {
                    //失败
                    pkResult = 2;
                } else {
                    //平局
                    pkResult = 3;
                }
            } else {
                IRoomSession secondSession = SC.get(IRoomService.class).getRoomSession();
                RoomBaseInfo secondBaseInfo = secondSession.getRoomBaseInfo();
                long secondRoomId = secondBaseInfo.getRoomId();
                // The mirror case, with the secondary side as this room.
                if (pkItem != null && pkItem.secondary != null && pkItem.secondary.window != null
                        && secondRoomId == pkItem.secondary.window.roomId) {
                    thisMetrics = pkItem.secondary;
                    otherMetrics = pkItem.primary;
                    if (pkItem.secondary.flags > pkItem.primary.flags) {
                        //胜利
                        pkResult = 1;
                    } else if (pkItem.secondary.flags < pkItem.primary.flags) {
                        //失败
                        pkResult = 2;
                    } else {
                        //平局
                        pkResult = 3;
                    }
                } else {
                    // Neither side is the session room: thisMetrics is still null, so otherMetrics
                    // becomes null too, the metrics block is skipped and no result branch applies,
                    // leaving those views as they were last bound.
                    otherMetrics = thisMetrics;
                    pkResult = 0;
                }
            }

            if (thisMetrics != null && otherMetrics != null) {
                // Both avatar URLs go through getHeadUrl, with sizes converted from dp to pixels
                // by DensityUtil and the square placeholder.
                ImageLoaderFactory.getInstance().loadTransformed(userIconLeftIv, DensityUtil.dip2px(getContext(), 10f), DensityUtil.dip2px(getContext(), 50f), DensityUtil.dip2px(getContext(), 50f), drawable.skin_ic_square_dark_placeholder2, getHeadUrl(thisMetrics.window != null ? thisMetrics.window.icon : null));
                ImageLoaderFactory.getInstance().loadTransformed(userIconRightIv, DensityUtil.dip2px(getContext(), 10f), DensityUtil.dip2px(getContext(), 50f), DensityUtil.dip2px(getContext(), 50f), drawable.skin_ic_square_dark_placeholder2, getHeadUrl(otherMetrics.window != null ? otherMetrics.window.icon : null));

                roomNameLeftTv.setText(thisMetrics.window != null ? thisMetrics.window.name : null);
                roomNameRightTv.setText(otherMetrics.window != null ? otherMetrics.window.name : null);
                if (roomIdLeftTv != null) {
                    // A show ID of 0 falls back to the numeric room ID; otherwise the show ID,
                    // cast to int, fills the same format string.
                    if (thisMetrics.window != null && thisMetrics.window.showId == 0L) {
                        roomIdLeftTv.setText(getContext().getString(string.room_game_pk_record_room_id, thisMetrics.window != null ? Long.valueOf(thisMetrics.window.roomId) : null));
                    } else {
                        roomIdLeftTv.setText(getContext().getString(string.room_game_pk_record_room_id, thisMetrics.window != null ? Integer.valueOf((int) thisMetrics.window.showId) : null));
                    }
                }
                if (roomIdRightTv != null) {
                    if (otherMetrics.window != null && otherMetrics.window.showId == 0L) {
                        roomIdRightTv.setText(getContext().getString(string.room_game_pk_record_room_id, otherMetrics.window != null ? Long.valueOf(otherMetrics.window.roomId) : null));
                    } else {
                        roomIdRightTv.setText(getContext().getString(string.room_game_pk_record_room_id, otherMetrics.window != null ? Integer.valueOf((int) otherMetrics.window.showId) : null));
                    }
                }

                // A total of 0 from two zero scores puts the bar in the middle instead of dividing
                // by that total.
                int all = thisMetrics.flags + otherMetrics.flags;
                if (thisMetrics.flags == 0 && otherMetrics.flags == 0) {
                    seekBar.setProgress(seekBar.getMax() / 2);
                } else {
                    // This side's share scaled to the bar's max; for example flags 30 against 10
                    // with a max of 100 give 0.75 × 100 = 75.
                    seekBar.setProgress((int) ((float) thisMetrics.flags / all * seekBar.getMax()));
                }

                // Progress is held within 25 to 75, so a 100 to 0 result shows 75, not 100.
                if (seekBar.getProgress() > 75) {
                    seekBar.setProgress(75);
                } else if (seekBar.getProgress() < 25) {
                    seekBar.setProgress(25);
                }

                // The secondary progress is the remainder; with a max of 100 and progress 75 it is
                // 25.
                seekBar.setSecondaryProgress(seekBar.getMax() - seekBar.getProgress());

                // Numbers on the bar are blanked; the scores go to the text views below.
                seekBar.setLeftValue("");
                seekBar.setRightValue("");

                pkValueLeftTv.setText(formatCount(thisMetrics.flags));
                pkValueRightTv.setText(formatCount(otherMetrics.flags));
                // Both supporter slots come from this side's metrics: the first tags entry fills
                // the left slot with its pay count, and the first annotations entry fills the
                // right slot with its received count. A missing array, an empty array or a null
                // first entry shows 暂无 (none yet) and 0.
                if (thisMetrics.tags != null && thisMetrics.tags.length != 0) {
                    ProtoMessages.Annotation ann = thisMetrics.tags[0];
                    if (ann != null) {
                        userNameLeftTv.setText(ann.name);
                        ImageLoaderFactory.getInstance().loadCircle(userThumbLeftIv, getHeadUrl(ann.text), drawable.skin_ic_default_round_dark_placeholder);
                        Context context = getContext();
                        userPayCountTv.setText(context != null ? context.getString(string.room_game_pk_result_pay_text2, Long.valueOf(ann.value)) : null);
                        // The listener is bound to this entry, so a tap posts a user card event
                        // only when the entry's timeStamp is positive.
                        userThumbLeftIv.setOnClickListener(new LeftAvatarClickListener(ann));
                    } else {
                        userNameLeftTv.setText("暂无");
                        userThumbLeftIv.setImageResource(drawable.skin_ic_default_round_dark_placeholder);
                        userPayCountTv.setText("0");
                    }
                } else {
                    userNameLeftTv.setText("暂无");
                    userThumbLeftIv.setImageResource(drawable.skin_ic_default_round_dark_placeholder);
                    userPayCountTv.setText("0");
                }
                if (thisMetrics.annotations != null && thisMetrics.annotations.length != 0) {
                    ProtoMessages.Annotation ua = thisMetrics.annotations[0];
                    if (ua != null) {
                        userNameRightTv.setText(ua.name);
                        ImageLoaderFactory.getInstance().loadCircle(userThumbRightIv, getHeadUrl(ua.text), drawable.skin_ic_default_round_dark_placeholder);
                        Context context = getContext();
                        userGetCountTv.setText(context != null ? context.getString(string.room_game_pk_result_get_text2, Long.valueOf(ua.value)) : null);
                        userThumbRightIv.setOnClickListener(new RightAvatarClickListener(ua));
                    } else {
                        userNameRightTv.setText("暂无");
                        userThumbRightIv.setImageResource(drawable.skin_ic_default_round_dark_placeholder);
                        userGetCountTv.setText("0");
                    }
                } else {
                    userNameRightTv.setText("暂无");
                    userThumbRightIv.setImageResource(drawable.skin_ic_default_round_dark_placeholder);
                    userGetCountTv.setText("0");
                }
            }

            // pkResult 1 and 2 show updatedAt once in the center, with mirrored win and lose
            // images. 3 hides the center and gives each side half of updatedAt, rounded down by
            // long division, so 101 shows 50 on both sides. pkResult 0 changes none of these
            // views.
            if (pkResult == 1) {
                //胜利
                ViewUtils.show(pkCenterTv);
                ViewUtils.hide(leftScoreTv);
                ViewUtils.hide(rightScoreTv);
                leftResultIv.setImageResource(drawable.room_pk_record_left_win);
                rightResultIv.setImageResource(drawable.room_pk_record_right_lose);
                pkCenterTv.setText(String.valueOf(pkItem != null ? Long.valueOf(pkItem.updatedAt) : null) + '分');
            } else if (pkResult == 2) {
                //失败
                ViewUtils.show(pkCenterTv);
                ViewUtils.hide(leftScoreTv);
                ViewUtils.hide(rightScoreTv);
                leftResultIv.setImageResource(drawable.room_pk_record_left_lose);
                rightResultIv.setImageResource(drawable.room_pk_record_right_win);
                pkCenterTv.setText(String.valueOf(pkItem != null ? Long.valueOf(pkItem.updatedAt) : null) + '分');
            } else if (pkResult == 3) {
                //平局
                ViewUtils.hide(pkCenterTv);
                ViewUtils.show(leftScoreTv);
                ViewUtils.show(rightScoreTv);
                leftResultIv.setImageResource(drawable.room_pk_record_left_draw);
                rightResultIv.setImageResource(drawable.room_pk_record_right_draw);
                String score = String.valueOf(pkItem != null ? Long.valueOf(pkItem.updatedAt / 2) : null);
                leftScoreTv.setText(score + "分");
                rightScoreTv.setText(score + "分");
            }
        }

        /**
         * Passes 0 as the second argument of PathData.getHeadImgUrl for every avatar.
         */
        private String getHeadUrl(String url) {
            return PathData.getHeadImgUrl(url, 0);
        }

        /**
         * Below 10000 the plain number is shown; from 1000000 it is divided by a million with an M
         * suffix, and in between by ten thousand with a W suffix, so 1500000 gives 1.5M and 10000
         * gives 1.0W.
         */
        private String formatCount(Integer count) {
            if (count == null) {
                return "0";
            }
            if (count.doubleValue() < 10000) {
                return String.valueOf(count.intValue());
            }
            if (count.doubleValue() >= 1000000) {
                return numberFormat.format(count.intValue() / 1000000.0) + "M";
            }
            return numberFormat.format(count.intValue() / 10000.0) + "W";
        }
    }

    /** Opens the records of the room (as Companion.start; Kotlin callers reach it as a static). */
    public static void start(Context context, long roomId) {
        Companion.start(context, roomId);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The ROOM_ID key must match the one initViews reads, or the activity runs with room 0.
         */
        public final void start(Context context, long roomId) {
            Intent intent = new Intent(context, RoomPkRecordActivity.class);
            intent.putExtra("ROOM_ID", roomId);
            context.startActivity(intent);
        }
    }
}
