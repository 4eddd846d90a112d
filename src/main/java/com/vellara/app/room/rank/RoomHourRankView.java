/*
 * Drives the hourly-rank badge as the view of an MVP pair with HourRankPresenter; the
 * RankDataCallback methods take the rank responses. onRankUpdated picks between a single text (no
 * rank) and a pager of a rank line and a gap line, fed from a lazily built TextTagAdapter.
 * onRankLoaded schedules the next fetch. One main-looper RankHandler, made in setView and dropped
 * in onDestroy, carries both the page-flip timers and the refresh timer, so every post first
 * checks it for null.
 */
package com.vellara.app.room.rank;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.proto.ChairMessages.GetMyRoomRankingHourRsp;

import com.fenlario.easyfloat.utils.DisplayUtils;
import com.kit.pager.ViewPagerScroller;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.modules.room.R;
import com.vellara.app.utils.view.ViewUtils;
import com.vellara.skin.R.drawable;
import com.vellara.skin.R.string;
import com.dalvenix.core.ui.mvp.BaseMvpView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

/**
 * Hourly-rank badge for the current room. It shows either a single text or a ViewPager2 that
 * alternates the rank line and the gap line. Tapping it opens the hourly list (HourRankListFragment).
 */
public final class RoomHourRankView extends BaseMvpView<RankDataCallback, HourRankPresenter> implements RankDataCallback {
    /**
     * Id-to-view cache for _$_findCachedViewById, emptied by _$_clearFindViewByIdCache.
     */
    private HashMap cachedViews;
    /**
     * Null before setView and after onDestroy; callers skip posting while it is null.
     */
    private RankHandler handler;
    /**
     * Built on the first getAdapter call by AdapterInitializer; the same adapter is returned after
     * that.
     */
    private final Lazy<TextTagAdapter> adapterLazy = LazyKt.lazy(new AdapterInitializer(this));

    protected void findView() {
    }

    protected HourRankPresenter newPresenter() {
        return new HourRankPresenter();
    }

    @Override
    protected HourRankPresenter createPresenter() {
        return newPresenter();
    }

    public int getContentViewId() {
        return R.layout.room_hour_rank_view;
    }

    @Override
    protected void setView() {
        // The adapter is attached first, then swipes are turned off so pages change only through
        // the timed scrolls in setListener.
        ViewPager2 viewPager2 = (ViewPager2) _$_findCachedViewById(R.id.vp_rank_hour_view);
        viewPager2.setAdapter(getAdapter());
        ViewPager2 viewPager22 = (ViewPager2) _$_findCachedViewById(R.id.vp_rank_hour_view);
        viewPager22.setUserInputEnabled(false);
        // An existing handler is kept, so a repeated setView does not drop timers already posted.
        if (this.handler == null) {
            this.handler = new RankHandler(this);
        }
    }

    /**
     * Main-looper handler that holds only a weak reference to the view; handleMessage forwards a
     * message only while that view is still reachable.
     */
    private static final class RankHandler extends Handler {
        private final WeakReference<View> viewRef;

        public RankHandler(View view) {
            super(Looper.getMainLooper());
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message message) {
            if (this.viewRef.get() != null) {
                super.handleMessage(message);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing with a null token removes every pending callback, both the page flips and the
        // refresh timer, before the handler is dropped.
        RankHandler rankHandler = this.handler;
        if (rankHandler != null) {
            if (rankHandler != null) {
                rankHandler.removeCallbacksAndMessages((Object) null);
            }
            this.handler = (RankHandler) null;
        }
    }

    @Override
    protected void setListener() {
        ((ViewPager2) _$_findCachedViewById(R.id.vp_rank_hour_view)).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The adapter's highlight flag is on only for page 1, the gap line.
                RoomHourRankView.this.getAdapter().setHighlighted(position == 1);
                // With two items the pager loops: page 0 stays 2000 ms before a move to page 1,
                // and page 1 stays 6000 ms before a move back, each move asked of
                // ViewPagerScroller with 1000 ms. A single item, as for rank 1, never schedules a
                // move.
                if (RoomHourRankView.this.getAdapter().getItemCount() > 1) {
                    if (position == 0) {
                        RankHandler rankHandler = RoomHourRankView.this.handler;
                        if (rankHandler != null) {
                            rankHandler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    // This lookup covers the case where the pager is no longer
                                    // found when the delayed task runs.
                                    if ((ViewPager2) RoomHourRankView.this._$_findCachedViewById(R.id.vp_rank_hour_view) != null) {
                                        ViewPagerScroller.Companion scroller = ViewPagerScroller.Companion;
                                        ViewPager2 viewPager2 = (ViewPager2) RoomHourRankView.this._$_findCachedViewById(R.id.vp_rank_hour_view);
                                        scroller.setCurrentItem(viewPager2, 1, 1000L);
                                    }
                                }
                            }, 2000L);
                        }
                    } else {
                        RankHandler rankHandler = RoomHourRankView.this.handler;
                        if (rankHandler != null) {
                            rankHandler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    if ((ViewPager2) RoomHourRankView.this._$_findCachedViewById(R.id.vp_rank_hour_view) != null) {
                                        ViewPagerScroller.Companion scroller = ViewPagerScroller.Companion;
                                        ViewPager2 viewPager2 = (ViewPager2) RoomHourRankView.this._$_findCachedViewById(R.id.vp_rank_hour_view);
                                        scroller.setCurrentItem(viewPager2, 0, 1000L);
                                    }
                                }
                            }, 6000L);
                        }
                    }
                }
            }
        });
        // Taps on the badge go to the shared listener, which tells this view apart from other
        // badges by its type.
        setOnClickListener(ShowRankDialogClickListener.INSTANCE);
    }

    /**
     * Schedules one presenter refresh after interval seconds, in place of one still pending: every
     * presenter hears each answer, so a refresh per answer would multiply. For example, an interval
     * of 30 gives a 30000 ms delay.
     */
    @Override
    public void onRankLoaded(GetMyRoomRankingHourRsp getMyRoomRankingHourRsp) {
        // The token this limits removal to refresh tasks, so pending page-flip callbacks, which
        // were posted without a token, survive.
        RankHandler rankHandler = this.handler;
        if (rankHandler != null) {
            rankHandler.removeCallbacksAndMessages(this);
            rankHandler.postAtTime(new Runnable() {
                @Override
                public final void run() {
                    RoomHourRankView.this.getPresenter().fetchMyRoomRankingHour();
                }
            }, this, SystemClock.uptimeMillis() + getMyRoomRankingHourRsp.interval * 1000);
        }
    }

    /**
     * shown as true triggers an immediate fetch and reveals the badge; false only hides it and
     * leaves any pending refresh timer in place.
     */
    @Override
    public void onRankEmptyState(boolean shown) {
        if (shown) {
            getPresenter().fetchMyRoomRankingHour();
        }
        setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRankUpdated(GetMyRoomRankingHourRsp getMyRoomRankingHourRsp) {
        // A missing myRank or a rank of 0 counts as not ranked.
        if (getMyRoomRankingHourRsp.myRank == null || getMyRoomRankingHourRsp.myRank.rank == 0) {
            showNoRank(getMyRoomRankingHourRsp);
        } else {
            showRank(getMyRoomRankingHourRsp);
        }
    }

    /**
     * Shows the lone text view in white on room_rank_bg with 8dp side padding converted to pixels,
     * and hides the pager layout.
     */
    private final void showNoRank(GetMyRoomRankingHourRsp getMyRoomRankingHourRsp) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.hourRoomRank);
        ViewUtils.show((View) textView);
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.hourRoomRankLayout);
        ViewUtils.hide((View) linearLayout);
        ((TextView) _$_findCachedViewById(R.id.hourRoomRank)).setTextColor(ColorUtil.parseColor("#ffffff"));
        ((TextView) _$_findCachedViewById(R.id.hourRoomRank)).setBackgroundResource(drawable.room_rank_bg);
        int dp2px = DisplayUtils.INSTANCE.dp2px(getContext(), 8.0f);
        ((TextView) _$_findCachedViewById(R.id.hourRoomRank)).setPadding(dp2px, 0, dp2px, 0);
        ((TextView) _$_findCachedViewById(R.id.hourRoomRank)).setText(string.room_hour_rank);
    }

    /**
     * The background and the adapter text colour follow three tiers: ranks 1 to 3, ranks 4 to 10,
     * and anything else. Example: rank 7 gets room_hour_rank_top10_bg with white text, and rank 25
     * gets room_rank_bg.
     */
    private final void showRank(GetMyRoomRankingHourRsp getMyRoomRankingHourRsp) {
        int rank = getMyRoomRankingHourRsp.myRank.rank;
        TextView textView = (TextView) _$_findCachedViewById(R.id.hourRoomRank);
        ViewUtils.hide((View) textView);
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.hourRoomRankLayout);
        ViewUtils.show((View) linearLayout);
        if (1 <= rank && 3 >= rank) {
            ((LinearLayout) _$_findCachedViewById(R.id.hourRoomRankLayout)).setBackgroundResource(drawable.room_hour_rank_top3_bg);
            getAdapter().setTextColor(ColorUtil.parseColor("#FFF868"));
        } else if (4 <= rank && 10 >= rank) {
            ((LinearLayout) _$_findCachedViewById(R.id.hourRoomRankLayout)).setBackgroundResource(drawable.room_hour_rank_top10_bg);
            getAdapter().setTextColor(ColorUtil.parseColor("#ffffff"));
        } else {
            ((LinearLayout) _$_findCachedViewById(R.id.hourRoomRankLayout)).setBackgroundResource(drawable.room_rank_bg);
            getAdapter().setTextColor(ColorUtil.parseColor("#FDEF67"));
        }
        // The gap score is formatted only when a second line will show it; clear2 empties the
        // adapter before the new list goes in.
        String scoreGap = (rank == 1 || rank == 0) ? "" : TextTagAdapter.TagCountFormatter.format(getMyRoomRankingHourRsp.myRank.score);
        getAdapter().clear2();
        // onRankUpdated already routes rank 0 to showNoRank. Rank 1 gets one item, so the pager never
        // auto-scrolls. Ranks 2 and 3 use the top3 format and higher ranks the top100 format, each
        // followed by the gap line.
        if (rank == 0) {
            getAdapter().setItems(CollectionsKt.listOf(getContext().getString(string.room_hour_rank)));
        } else if (rank == 1) {
            getAdapter().setItems(CollectionsKt.listOf(getContext().getString(string.room_hour_rank_top3, new Object[]{Integer.valueOf(rank)})));
        } else {
            getAdapter().setItems(CollectionsKt.listOf(rank <= 3 ? getContext().getString(string.room_hour_rank_top3, new Object[]{Integer.valueOf(rank)}) : getContext().getString(string.room_hour_rank_top100, new Object[]{Integer.valueOf(rank)}), getContext().getString(string.score_to_pre_one, new Object[]{scoreGap})));
        }
    }

    public RoomHourRankView(Context context) {
        super(context);
    }

    /**
     * Every caller shares the one adapter behind adapterLazy.
     */
    private final TextTagAdapter getAdapter() {
        return this.adapterLazy.getValue();
    }

    public RoomHourRankView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RoomHourRankView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Empties the id cache so the next lookups search the hierarchy again.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks in the cache first and calls findViewById only on a miss; a null result is stored but
     * searched again the next time.
     */
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            view = findViewById(id);
            this.cachedViews.put(id, view);
        }
        return view;
    }
}
