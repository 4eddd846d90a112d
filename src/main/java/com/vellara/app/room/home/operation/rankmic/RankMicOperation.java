/*
 * Shows a bottom-sheet dialog where a free mic seat in the current room can be picked for the user
 * passed to showFor, and then asks the presenter to seat that user there. showFor stores the user
 * and name, rebuilds the shared seats list from the room session's chairs, and shows the dialog.
 * setView binds a MicSeatSelectionAdapter over that same list to the grid. Tapping a free cell
 * marks it selected in the list, redraws the grid and reports position + 1 through
 * SeatSelectionCallback into selectedIndex. OK passes selectedIndex and userId to the presenter's
 * sitChair and dismisses, while Cancel only dismisses.
 */
package com.vellara.app.room.home.operation.rankmic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.ChairsInfo;
import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.room.session.IRoomSession;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.view.FilterSpecialCharTextView;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class RankMicOperation extends MVPBaseDialogFragment<Object, RankMicPresenter<Object>> {

    /**
     * Static accessor used by OkListener; it casts getPresenter() to the raw RankMicPresenter
     * type.
     */
    public static final RankMicPresenter requirePresenter(RankMicOperation operation) {
        return (RankMicPresenter) operation.getPresenter();
    }

    @Override
    public RankMicPresenter<Object> createPresenter() {
        return newPresenter();
    }

    /**
     * One list shared by reference with every adapter built here: showFor fills it, and adapter
     * click handlers rewrite its entries in place. Entry i backs grid cell i.
     */
    private List<SeatState> seats = (List) new ArrayList();
    /**
     * Stays -1 until a cell is tapped, then holds the tapped cell's position + 1. showFor resets
     * it to -1 on each call.
     */
    private int selectedIndex = -1;

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }

    /**
     * Target user for sitChair; it stays -1 until showFor sets it.
     */
    private long userId = -1L;

    public final long getUserId() {
        return this.userId;
    }

    /**
     * Field-time adapter that setView replaces with a new one over the same seats list. showFor's
     * notifyDataSetChanged acts on whichever instance is current.
     */
    private MicSeatSelectionAdapter adapter = new MicSeatSelectionAdapter(this.seats, new SeatSelectionCallback(this));
    /**
     * Text that setView puts into tvNickname; it is empty until showFor sets it.
     */
    private String nickname = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before the dialog is created, so its theme applies; onStart sets the animation.
        setStyle(STYLE_NORMAL, com.vellara.skin.R.style.Visiting_Bottom_Theme);
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onStart() {
        Window win;
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog != null)
          win = dialog.getWindow();
        else
          win = null;
        // getDialog() may be null, so window setup is skipped when there is no window.
        if ((win != null)) {
            // Full width (MATCH_PARENT) and wrap-content height (WRAP_CONTENT), pinned to the
            // bottom. The transparent background lets the layout draw its own
            // shape.
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            win.setGravity(Gravity.BOTTOM);
            win.setBackgroundDrawable((Drawable) new ColorDrawable(Color.TRANSPARENT));
            win.setWindowAnimations(com.vellara.skin.R.style.visitingAnim);
        }
        // Passing false clears FLAG_DIM_BEHIND so the screen behind the sheet is not dimmed. This
        // call runs even when win is null, which applyWindowFlag tolerates.
        applyWindowFlag(win, false);
    }

    /**
     * A null window is ignored in both
     * branches.
     */
    private final void applyWindowFlag(Window window, boolean blurAble) {
        // true adds the dim flag and false clears it; onStart only passes false.
        if (blurAble) {
            if ((window != null)) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        } else if ((window != null)) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public int getContentViewId() {
        return R.layout.mic_seat_selection;
    }

    public void initBefore() {
    }

    public void setView() {
        // A fresh adapter is built each time the view is set up, because onDestroyView cleared the
        // previous adapter's listener. Without this, taps on a recreated view would no longer
        // reach selectedIndex.
        this.adapter = new MicSeatSelectionAdapter(this.seats, new SeatSelectionCallback(this));
        // Returns null while the fragment has no view, hence the null checks.
        GridView gridView = (GridView) _$_findCachedViewById(R.id.gvMicseat);
        if (gridView != null) {
            gridView.setAdapter((ListAdapter) this.adapter);
        }
        FilterSpecialCharTextView nicknameView = (FilterSpecialCharTextView) _$_findCachedViewById(R.id.tvNickname);
        if (nicknameView != null) {
            nicknameView.setText((CharSequence) this.nickname);
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter's listener is dropped before teardown, so a late tap on the old grid cannot
        // change selectedIndex.
        GridView gridView = (GridView) _$_findCachedViewById(R.id.gvMicseat);
        MicSeatSelectionAdapter seatAdapter = (MicSeatSelectionAdapter) (gridView != null ? gridView.getAdapter() : null);
        if (seatAdapter != null) {
            seatAdapter.clearListener();
        }
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy. Clearing the cache makes the next
        // lookups search the new view instead.
        _$_clearFindViewByIdCache();
    }

    public void findView() {
    }

    public void setListener() {
        ImageView icCancel = (ImageView) _$_findCachedViewById(R.id.tvCancel);
        if (icCancel != null) {
            icCancel.setOnClickListener((View.OnClickListener) new CancelListener(this));
        }
        TextView tvOk = (TextView) _$_findCachedViewById(R.id.tvOk);
        if (tvOk != null) {
            tvOk.setOnClickListener((View.OnClickListener) new OkListener(this));
        }
    }

    protected RankMicPresenter<Object> newPresenter() {
        return new RankMicPresenter<>();
    }

    /**
     * Each call rebuilds the seat list for the current room. Example: 10 chairs with ids 0–9 and a
     * template count of 9 keeps ids 0–8. Chair 0 is then skipped, leaving 8 cells at positions
     * 0–7, and position 7 uses the boss layout. If chair 3 is occupied, seats[2] is disable.
     */
    public final void showFor(FragmentActivity activity, long userId, String name) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.userId = userId;
        this.nickname = name;
        // The list is cleared in place rather than replaced, so the adapter keeps pointing at the
        // same list. The selection from an earlier showing is dropped as well.
        this.seats.clear();
        this.selectedIndex = -1;
        Object roomService = ServiceLocator.get(IRoomService.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
        IRoomSession mRoomSession = ((IRoomService) roomService).getRoomSession();
        Intrinsics.checkExpressionValueIsNotNull(mRoomSession, "SC.get(IRoomService::class.java).roomSession");
        ChairsInfo chairsInfo = mRoomSession.getChairsInfo();
        Intrinsics.checkExpressionValueIsNotNull(chairsInfo, "SC.get(IRoomService::cla\u2026a).roomSession.chairsInfo");
        List<ChairBean> chairBeans = chairsInfo.getChairBeans();
        List<ChairBean> subList;
        Object templateService = ServiceLocator.get(IRoomService.class);
        Intrinsics.checkExpressionValueIsNotNull(templateService, "SC.get(IRoomService::class.java)");
        // Only the chairs covered by the room template are offered
        if (chairBeans.size() > ((IRoomService) templateService).getRoomTemplate().getTemplateChairCount()) {
            Object templateService2 = ServiceLocator.get(IRoomService.class);
            Intrinsics.checkExpressionValueIsNotNull(templateService2, "SC.get(IRoomService::class.java)");
            subList = chairBeans.subList(0, ((IRoomService) templateService2).getRoomTemplate().getTemplateChairCount());
        } else {
            subList = null;
        }
        List<ChairBean> shownChairs = (subList != null ? subList : chairBeans);
        Intrinsics.checkExpressionValueIsNotNull(shownChairs, "(subList ?: chairBeans)");
        Iterator<ChairBean> iteratorSeat = shownChairs.iterator();
        ChairBean item = null;
        // Chair 0 (the host's) gets no grid cell, so grid position N is chair N + 1. A free chair
        // is selectable. An occupied chair is shown but disabled.
        for (; iteratorSeat.hasNext(); ) {
            item = iteratorSeat.next();
            if (item.getChair().id == 0)
                continue;
            if (item.getChair().player == null) {
                this.seats.add(SeatState.unSelected);
               continue;
            }
            seats.add(SeatState.disable);
        }
        // With a finishing activity the seat list is still rebuilt, but nothing is refreshed or
        // shown.
        if (activity.isFinishing()) {
            return;
        }
            // Refreshes the grid when the dialog's view already exists, for example when showFor
            // is called while the dialog is open.
            this.adapter.notifyDataSetChanged();
            try {
                // The isAdded guard keeps the same fragment from being added twice; a repeat call
                // while it is showing only refreshes the grid.
                if (!isAdded()) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "activity.supportFragmentManager");
                    show(supportFragmentManager, "");
                }
            } catch (Exception localException) {
                // Any exception from show is swallowed, so the method returns without the dialog
                // appearing.
                return;
            }
    }

    /**
     * Cache of views keyed by view id, created on first lookup and emptied in onDestroyView.
     */
    private HashMap viewCache;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * On a cache miss with no root view, null is returned and nothing is stored. A stored null
     * from findViewById counts as a miss next time, so the lookup is repeated.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (cachedView == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            cachedView = rootView.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), cachedView);
        }
        return cachedView;
    }

    /**
     * Grid adapter with one cell per seats entry. It reads and writes the caller's list directly,
     * so the owning fragment sees every change.
     */
    public static final class MicSeatSelectionAdapter extends BaseAdapter {
        private final List<SeatState> seats;
        private final String tag = "MicSeatSelectionAdapter";
        /**
         * Seat-tap callback; it may be null, and the click handlers check for that before invoking
         * it.
         */
        private Function1<? super Integer, Unit> listener;

        public final List<SeatState> getSeats() {
            return this.seats;
        }

        public final Function1<Integer, Unit>
        getOnSeatSelected() {
            return (Function1<Integer, Unit>) this.listener;
        }

        public MicSeatSelectionAdapter(List<SeatState> seats, Function1<? super Integer, Unit> listener) {
            Intrinsics.checkParameterIsNotNull(seats, "seats");
            this.seats = seats;
            this.listener = listener;
        }

        @Override
        public Object getItem(int i) {
            return getSeatState(i);
        }

        @Override
        public long getItemId(int i) {
            return 0L;
        }

        @Override
        @SuppressLint({"ViewHolder"})
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // Prefers the parent's context, then the top activity on the app stack, and finally
            // the application.
            final Context context;
            if (parent != null) {
                context = parent.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
            } else if (BaseApp.gStack.getTopActivity() != null) {
                LogUtil.i(this.tag, "using BaseApp.gStack.topActivity !!");
                Activity activity = BaseApp.gStack.getTopActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(activity, "BaseApp.gStack.topActivity!!");
                context = (Context) activity;
            } else {
                LogUtil.i(this.tag, "using BaseApp.getApplication()!");
                Application application = BaseApp.getApplication();
                Intrinsics.checkExpressionValueIsNotNull(application, "BaseApp.getApplication()");
                context = (Context) application;
            }
            // A new view is inflated for every call and convertView is ignored. That is why the
            // ViewHolder lint warning is suppressed.
            final View view;

            // The eighth seat uses its own boss layout without a seat number
            if (position == 7) {
                // The boss cell shows its state only through a background drawable. Only
                // unSelected gets a click listener, so disabled or already-selected boss cells
                // ignore taps.
                view = View.inflate(context, R.layout.item_micseatselection_boss, null);
                SeatState seatState = this.seats.get(position);
                switch (seatState) {
                    case disable:
                        Intrinsics.checkExpressionValueIsNotNull(view, "view");
                        ((ImageView) view.findViewById(R.id.ivSeatBg)).setBackgroundResource(com.vellara.skin.R.drawable.bg_seat_boss_disable);
                        break;
                    case selected:
                        Intrinsics.checkExpressionValueIsNotNull(view, "view");
                        ((ImageView) view.findViewById(R.id.ivSeatBg)).setBackgroundResource(com.vellara.skin.R.drawable.bg_seat_boss_selected);
                        break;
                    case unSelected:
                        Intrinsics.checkExpressionValueIsNotNull(view, "view");
                        ((ImageView) view.findViewById(R.id.ivSeatBg)).setBackgroundResource(com.vellara.skin.R.drawable.bg_seat_boss_unselected);
                        ((ImageView) view.findViewById(R.id.ivSeatBg)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                            @Override
                            public final void onClick(View v) {
                                // Every seat is walked: disabled entries are left alone, the
                                // tapped one becomes selected, and every other enabled one is
                                // reset, so at most one is selected. Example: [unSelected,
                                // disable, selected] with position 0 tapped gives [selected,
                                // disable, unSelected], and the callback receives 1.
                                int index = 0;
                                for (Iterator<SeatState> seatIterator = MicSeatSelectionAdapter.this.getSeats().iterator();
                                     seatIterator.hasNext(); ) {
                                    SeatState state = seatIterator.next();
                                    // The index only goes negative after int overflow; the call
                                    // throws in that case.
                                    if (index < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                    }
                                    if (state != SeatState.disable) {
                                        if (position == index) {
                                            MicSeatSelectionAdapter.this.getSeats().set(index, SeatState.selected);
                                        } else {
                                            MicSeatSelectionAdapter.this.getSeats().set(index, SeatState.unSelected);
                                        }
                                    }
                                    index++;
                                }
                                // Redraws every cell so the old selection loses its highlight and
                                // the free cells get their click listeners again.
                                MicSeatSelectionAdapter.this.notifyDataSetChanged();
                                Function1<Integer, Unit> onSeatSelected = MicSeatSelectionAdapter.this.getOnSeatSelected();
                                if (onSeatSelected != null) {
                                    // Reports position + 1, which under showFor's mapping is the
                                    // chair after skipping chair 0. Position 7 reports 8.
                                    onSeatSelected.invoke(Integer.valueOf(position + 1));
                                }
                            }
                        });
                           break;
                    default:
                        break;
                }
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                // Returns early, so the boss cell never gets the seat-number text set below.
                return view;
            }else{
                // Regular cells show their state through the background's selected flag plus the
                // seat text color.
                view = View.inflate(context, R.layout.item_micseatselection, null);
                SeatState seatState = this.seats.get(position);
                ImageView ivSeatBg;
                switch (seatState) {
                    case disable:
                        Intrinsics.checkExpressionValueIsNotNull(view, "view");
                        ivSeatBg = (ImageView) view.findViewById(R.id.ivSeatBg);
                        Intrinsics.checkExpressionValueIsNotNull(ivSeatBg, "view.ivSeatBg");
                        // Disabled cells are unselected, use a muted text color and get no click
                        // listener.
                        ivSeatBg.setSelected(false);
                        ((TextView) view.findViewById(R.id.tvSeat)).setTextColor(ColorUtil.parseColor("#A2A1AD"));
                        break;
                    case selected:
                        Intrinsics.checkExpressionValueIsNotNull(view, "view");
                        ivSeatBg = (ImageView) view.findViewById(R.id.ivSeatBg);
                        Intrinsics.checkExpressionValueIsNotNull(ivSeatBg, "view.ivSeatBg");
                        ivSeatBg.setSelected(true);
                        ((TextView) view.findViewById(R.id.tvSeat)).setTextColor(ColorUtil.parseColor("#FFFFFF"));
                            break;
                    case unSelected:
                        Intrinsics.checkExpressionValueIsNotNull(view, "view");
                        ((TextView) view.findViewById(R.id.tvSeat)).setTextColor(ColorUtil.parseColor("#4A4A4A"));
                        ivSeatBg = (ImageView) view.findViewById(R.id.ivSeatBg);
                        Intrinsics.checkExpressionValueIsNotNull(ivSeatBg, "view.ivSeatBg");
                        ivSeatBg.setSelected(false);
                        ((ImageView) view.findViewById(R.id.ivSeatBg)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                            @Override
                            public final void onClick(View v) {
                                int index = 0;
                                for (Iterator<SeatState> seatIterator = MicSeatSelectionAdapter.this.getSeats().iterator();
                                     seatIterator.hasNext(); ) {
                                    SeatState state = seatIterator.next();
                                    if (index < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                    }
                                    if (state != SeatState.disable) {
                                        if (position == index) {
                                            MicSeatSelectionAdapter.this.getSeats().set(index, SeatState.selected);
                                        } else {
                                            MicSeatSelectionAdapter.this.getSeats().set(index, SeatState.unSelected);
                                        }
                                    }
                                    index++;
                                }
                                MicSeatSelectionAdapter.this.notifyDataSetChanged();
                                Function1<Integer, Unit> onSeatSelected = MicSeatSelectionAdapter.this.getOnSeatSelected();
                                if (onSeatSelected != null) {
                                    onSeatSelected.invoke(Integer.valueOf(position + 1));
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
            }

            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            TextView tvSeat = (TextView) view.findViewById(R.id.tvSeat);
            Intrinsics.checkExpressionValueIsNotNull(tvSeat, "view.tvSeat");
            // The label is 1-based; position 0 shows "1".
            tvSeat.setText((CharSequence) String.valueOf(position + 1));
            return view;
        }

        public SeatState getSeatState(int position) {
            Object object = this.seats.get(position);
            return (SeatState) object;
        }

        @Override
        public int getCount() {
            return this.seats.size();
        }

        /**
         * Called from onDestroyView, so later taps on this adapter invoke nothing.
         */
        public final void clearListener() {
            this.listener = null;
        }
    }

    /**
     * Function1 handed to the adapter; it writes the reported index into the owner's
     * selectedIndex. super(1) passes the arity of one argument.
     */
    static final class SeatSelectionCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
        private final RankMicOperation owner;

        @Override
        public Unit invoke(Integer index) {
            onSeatSelected(index.intValue());
            return Unit.INSTANCE;
        }

        public final void onSeatSelected(int index) {
            this.owner.setSelectedIndex(index);
        }

        SeatSelectionCallback(RankMicOperation paramRankMicOperation) {
            super(1);
            this.owner = paramRankMicOperation;
        }
    }

    /**
     * Sends the current selectedIndex and userId to the presenter's sitChair, then closes the
     * dialog.
     */
    static final class OkListener implements View.OnClickListener {
        private final RankMicOperation owner;

        @Override
        public final void onClick(View v) {
            requirePresenter(this.owner).sitChair(this.owner.getSelectedIndex(), this.owner.getUserId());
            this.owner.dismiss();
        }

        OkListener(RankMicOperation paramRankMicOperation) {
            this.owner = paramRankMicOperation;
        }
    }

    static final class CancelListener implements View.OnClickListener {
        private final RankMicOperation owner;

        @Override
        public final void onClick(View v) {
            this.owner.dismiss();
        }

        CancelListener(RankMicOperation paramRankMicOperation) {
            this.owner = paramRankMicOperation;
        }
    }

    /**
     * unSelected marks a free, tappable seat, selected marks the single chosen seat, and disable
     * marks an occupied seat.
     */
    public enum SeatState {
        unSelected,
        selected,
        disable
    }
}
