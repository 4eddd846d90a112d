/*
 * Shows a floating, draggable banner of activity entrances in a room. setView makes the entrance
 * list and binds it to an auto-looping banner whose page listener keeps currentPage up to date.
 * setEntrances and setData refill that same list and restart the banner, hiding the view when the
 * list is empty. refreshCurrentEntrance looks up rank info for the entrance on the current page
 * and fills the rank and credit labels. Touch handling moves the view by translation, clamped to
 * the screen size read in findView and to the origin saved in onSizeChanged, and treats a release
 * within 200 ms of the press as a tap that opens the current entrance's link in a web view route.
 */
package com.vellara.app.room.activitys.activityentrance;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.activity.IActivityService;
import com.dalsarel.DisplayUtil;
import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.banner.Banner;
import com.vellara.app.widgets.banner.indicator.CircleIndicator;
import com.vellara.app.widgets.banner.listener.OnPageChangeListener;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.MvpFrameLayout;
import com.nineoldandroids.view.ViewHelper;

import app.proto.EntranceProto;
import app.proto.Messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RoomActivityBottomEntranceView extends MvpFrameLayout<ActivityEntranceContract, ActivityEntrancePresenter> implements ActivityEntranceContract {

    /**
     * The view's on-screen position with its translation removed, that is, where layout placed it;
     * every drag clamp in onTouchEvent is measured from this point.
     */
    private int[] originLocation = new int[2];
    private int screenWidth;
    private int screenHeight;

    /**
     * Raw pointer position from the previous touch event, written at the end of every
     * onTouchEvent, so each ACTION_MOVE applies only the distance moved since that event.
     */
    private int lastRawX;
    private int lastRawY;

    /**
     * Wall-clock times of the latest down, move and up events; downTime and upTime together decide
     * whether a release counts as a tap.
     */
    private long downTime;
    private long moveTime;
    private long upTime;

    /**
     * Reset on each press and set again on release from the press duration.
     */
    private boolean clicked;

    /** Made in setView, which the base constructor runs before this class's initialisers. */
    private ArrayList<EntranceProto.Entrance> entrances;

    /**
     * Index of the banner page last selected. Both readers check it against entrances.size()
     * before they use it.
     */
    private int currentPage;
    /**
     * signUpType of the last entrance whose rank info was shown; it picks the label prefix and the
     * credit threshold (1 gives 100000, 2 gives 10000).
     */
    private int rankType;

    /**
     * Maps a view id to the view found for it, filled lazily by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    public RoomActivityBottomEntranceView(Context context) {
        super(context);
    }

    public RoomActivityBottomEntranceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RoomActivityBottomEntranceView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public ActivityEntrancePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Contract overload: unboxes the flag and hands it to the primitive overload, so true gives
     * VISIBLE and false gives GONE.
     */
    @Override
    public void setVisibility(Boolean bool) {
        setVisibility(bool.booleanValue());
    }

    public final int[] getOriginLocation() {
        return originLocation;
    }

    /**
     * Replaces the array object itself; onSizeChanged then writes into whichever array is held at
     * that time.
     */
    public final void setOriginLocation(int[] iArr) {
        this.originLocation = iArr;
    }

    public final void setClick(boolean z) {
        clicked = z;
    }

    public final long getDownTime() {
        return downTime;
    }

    public final void setDownTime(long j) {
        downTime = j;
    }

    public final long getMoveTime() {
        return moveTime;
    }

    public final void setMoveTime(long j) {
        moveTime = j;
    }

    public final long getUpTime() {
        return upTime;
    }

    public final void setUpTime(long j) {
        upTime = j;
    }

    protected ActivityEntrancePresenter newPresenter() {
        return new ActivityEntrancePresenter();
    }

    /**
     * Saves the display size in pixels; onTouchEvent uses it as the right and bottom limits for
     * dragging.
     */
    protected void findView() {
        Context context = getContext();
        Resources resources = context.getResources();
        screenWidth = resources.getDisplayMetrics().widthPixels;
        Context context2 = getContext();
        Resources resources2 = context2.getResources();
        screenHeight = resources2.getDisplayMetrics().heightPixels;
    }

    protected void setListener() {
    }

    /**
     * Stops the banner's auto loop before the base class tears the view down.
     */
    @Override
    public void onDestroyView() {
        if (_$_findCachedViewById(R.id.room_activity_entrance_banner) != null) {
            ((Banner) _$_findCachedViewById(R.id.room_activity_entrance_banner)).stop();
        }
        super.onDestroyView();
    }

    /**
     * The adapter is given the same list object that setData later clears and refills, so calling
     * notifyDataSetChanged is enough to update the pages and no new adapter is needed.
     */
    protected void setView() {
        entrances = new ArrayList<>();
        RoomEntranceBannerAdapter adapter = new RoomEntranceBannerAdapter(entrances);
        Banner banner = (Banner) _$_findCachedViewById(R.id.room_activity_entrance_banner);
        // Swiping is turned off, so pages change only through the auto loop, and the listener
        // below records each selected page.
        banner.setUserInputEnabled(false);
        banner.isAutoLoop(true);
        // horizontal
        banner.setOrientation(0);
        banner.setAdapter(adapter);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }
        });
        banner.setIndicator(new CircleIndicator(banner.getContext()));
        // The field itself is passed in, so clear() empties it before addAll runs; the banner
        // starts with no pages and setData hides the view and both labels.
        setData(entrances);
    }

    private final void showEntranceRank(EntranceProto.Entrance entrance) {
        // Stays false unless rank info is found, and in that case the labels are hidden at the
        // end.
        boolean rankFull = false;
        // Labels show only when the rank flag (signUpType) is positive and the service returns rank info. Otherwise
        // both are hidden.
        if (entrance.signUpType > 0) {
            // The returned Span's low value is shown as the rank and its high value as the credit
            // figure.
            Messages.Span rankInfo = ServiceLocator.get(IActivityService.class)
                    .getEntranceRankByActivityId(entrance.activityId);
            if (rankInfo != null) {
                rankFull = true;
                ((TextView) _$_findCachedViewById(R.id.tv_room_rank)).setVisibility(View.VISIBLE);
                ((TextView) _$_findCachedViewById(R.id.tv_room_credits)).setVisibility(View.VISIBLE);
                rankType = entrance.signUpType;
                showRankAndCredits(rankInfo.low, rankInfo.high);
            }
        }
        if (!rankFull) {
            ((TextView) _$_findCachedViewById(R.id.tv_room_rank)).setVisibility(View.GONE);
            ((TextView) _$_findCachedViewById(R.id.tv_room_credits)).setVisibility(View.GONE);
        }
    }

    public int getContentViewId() {
        return R.layout.layout_room_right_activity_entrance;
    }

    /**
     * Shows the view first, copies the entries into the shared list and refreshes the banner; only
     * an empty list then hides the view again.
     */
    private final void setData(List<EntranceProto.Entrance> list) {
        setVisibility(View.VISIBLE);
        entrances.clear();
        entrances.addAll(list);

        if (_$_findCachedViewById(R.id.room_activity_entrance_banner) != null) {
            Banner banner = (Banner) _$_findCachedViewById(R.id.room_activity_entrance_banner);
            banner.getAdapter().notifyDataSetChanged();

            // An empty list hides the view and both labels, but the banner below is still started.
            if (list == null || list.isEmpty()) {
                setVisibility(View.GONE);
                ((TextView) _$_findCachedViewById(R.id.tv_room_rank)).setVisibility(View.GONE);
                ((TextView) _$_findCachedViewById(R.id.tv_room_credits)).setVisibility(View.GONE);
            }

            ((Banner) _$_findCachedViewById(R.id.room_activity_entrance_banner)).start();
        }
    }

    @Override
    public void setEntrances(List<EntranceProto.Entrance> entrances) {
        // Visible only for a non-empty list; setData then makes the same choice again after
        // refilling the banner.
        setVisibility(entrances.size() > 0 ? View.VISIBLE : View.GONE);
        setData(entrances);
    }

    public void setVisibility(boolean isVisible) {
        setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRankAndCredits(long rankNum, long roomCredit) {
        // A rank of 0 gives the no-rank text and 1 to 99 are shown as they are; for example, 150
        // is shown as "排名 99+".
        String rank = rankNum == 0L ? "无排名" : rankNum <= 99 ? "排名 " + rankNum : "排名 99+";
        ((TextView) _$_findCachedViewById(R.id.tv_room_rank)).setText(rank);
        // For any rankType other than 1 or 2 the credit text is left as it was.
        if (rankType == 1) {
            showCredits(roomCredit, 100000);
        } else if (rankType == 2) {
            showCredits(roomCredit, 10000);
        }
    }

    /**
     * Values strictly above the threshold are shown in whole units of 10,000 with "w+". Example:
     * rankType 1 with 123456 gives "积分 12w+", and exactly 100000 stays "积分 100000".
     */
    private final void showCredits(long roomCredit, int sw) {
        TextView creditsView = (TextView) _$_findCachedViewById(R.id.tv_room_credits);
        if (roomCredit > sw) {
            creditsView.setText(getPreCreditStr() + (roomCredit / 10000) + "w+");
        } else {
            creditsView.setText(getPreCreditStr() + roomCredit);
        }
    }

    private final String getPreCreditStr() {
        // Type 1 gets the credits prefix; any other type gets the head-count prefix.
        return rankType == 1 ? "积分 " : "人数 ";
    }

    @Override
    public void refreshCurrentEntrance() {
        // Skips the call before the list exists and whenever currentPage is outside the list.
        if (entrances != null && currentPage >= 0 && currentPage < entrances.size()) {
            EntranceProto.Entrance entrance = entrances.get(currentPage);
            if (entrance != null) {
                showEntranceRank(entrance);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // getLocationOnScreen includes the current translation, so it is subtracted to get back
        // the untranslated origin; this is recomputed on every resize.
        getLocationOnScreen(originLocation);
        originLocation[0] -= (int) ViewHelper.getTranslationX(this);
        originLocation[1] -= (int) ViewHelper.getTranslationY(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asked on every event so the parent does not take the gesture over while the view is
        // being dragged.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogUtil.d("RoomActivityBottomEntranceView", "onInterceptTouchEvent");
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.d("RoomActivityBottomEntranceView", "ACTION_DOWN");
                clicked = false;
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE: {
                LogUtil.d("RoomActivityBottomEntranceView", "ACTION_MOVE");
                moveTime = System.currentTimeMillis();
                // On the first move the delta is measured from the press point, because
                // ACTION_DOWN also stores lastRawX and lastRawY.
                int dx = rawX - lastRawX;
                int dy = rawY - lastRawY;
                int left = (int) (ViewHelper.getTranslationX(this) + dx);
                int top = (int) (ViewHelper.getTranslationY(this) + dy);
                // keep the view inside the screen and below the top bars
                if (left < -originLocation[0]) {
                    left = -originLocation[0];
                }
                if (left > screenWidth - originLocation[0] - getMeasuredWidth()) {
                    left = screenWidth - originLocation[0] - getMeasuredWidth();
                }
                if (top < -originLocation[1] + DisplayUtil.dp2px(25f) + DisplayUtil.dp2px(55f)) {
                    top = -originLocation[1] + DisplayUtil.dp2px(25f) + DisplayUtil.dp2px(55f);
                }
                if (top > screenHeight - originLocation[1] - getMeasuredHeight()) {
                    top = screenHeight - originLocation[1] - getMeasuredHeight();
                }
                ViewHelper.setTranslationX(this, left);
                ViewHelper.setTranslationY(this, top);
                break;
            }
            case MotionEvent.ACTION_UP:
                LogUtil.d("RoomActivityBottomEntranceView", "ACTION_UP");
                upTime = System.currentTimeMillis();
                // Only the press duration decides a tap; how far the finger moved is not checked.
                clicked = upTime - downTime <= 200;
                if (clicked && currentPage >= 0 && currentPage < entrances.size()) {
                    LogUtil.d("RoomActivityBottomEntranceView", "点击");
                    EntranceProto.Entrance entrance = entrances.get(currentPage);
                    // Opens the web view route with the current entrance's title and link.
                    ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("title", entrance.title)
                            .withString("url", entrance.link).navigation();
                }
                break;
            default:
                break;
        }
        lastRawX = rawX;
        lastRawY = rawY;
        // Every event is consumed, so this view keeps receiving the move and up events of the
        // gesture.
        return true;
    }

    @Override
    public void onEntrancesLoaded(List<EntranceProto.Entrance> entrances) {
    }

    @Override
    public void onEntrancesRefreshed(List<EntranceProto.Entrance> entrances) {
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * A null result from findViewById is stored too, but get() then returns null, so the lookup
     * runs again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

}
