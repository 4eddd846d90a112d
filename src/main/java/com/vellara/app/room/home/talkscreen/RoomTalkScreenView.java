/*
 * A room chat screen that pages between a RoomTalkView and, when broadcast is enabled and the
 * game-pattern flag is off, a BroadcastView, with a tab strip above. setView binds the strip to
 * the pager, then calls setupTabs, which picks the titles, restores the start tab from the room
 * session, and rebuilds the navigator, pages and selection. Each page change posts a
 * RoomScreenTabEvent and saves the tab in the room session, and a view in the other dialog mode
 * mirrors that tab in onScreenTabEvent. A nickname row shows only on the first tab in room pattern
 * 102 or 103, and a one-time broadcast tip pops up on chair changes.
 */
package com.vellara.app.room.home.talkscreen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talmero.ui.indicateView.MagicIndicator;
import com.talmero.ui.indicateView.PagerNavigator;
import com.talmero.ui.indicateView.ViewPagerHelper;
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator;
import com.talmero.ui.indicateView.navigator.common.base.NavigatorAdapter;
import com.talmero.ui.indicateView.navigator.common.base.PagerIndicator;
import com.talmero.ui.indicateView.navigator.common.base.TitleView;
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.talmero.ui.indicateView.builtin.navigator.titles.ColorPagerTitleView;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.home.broadcast.BroadcastView;
import com.vellara.app.room.home.operation.tips.BanMicTipsPopup;
import com.vellara.app.room.home.talk.RoomTalkView;
import com.vellara.app.utils.view.ViewUtils;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.ApiRequest;
import com.dalvenix.core.util.ConfigStore;
import com.dalvenix.core.util.DensityUtil;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

/**
 * The presenter is an OrderMySkillsView built through createPresenter. It answers whether
 * broadcast is enabled and whether the user is on a chair.
 */
public final class RoomTalkScreenView extends ApiRequest<RoomTalkScreenMvpView, OrderMySkillsView> implements RoomTalkScreenMvpView {
    public static final Companion companion;
    /**
     * Created lazily and filled by _$_findCachedViewById, mapping view ids to the views found for
     * them.
     */
    private HashMap _$_findViewCache;
    /**
     * Tab to select at the next setupTabs. A value of 0 is treated as unset, so the tab saved in
     * the room session is used instead.
     */
    private int initTab;
    /**
     * Read from the is_dialog_mode attribute. It is copied into RoomTalkView and compared against
     * incoming tab events.
     */
    private boolean dialogMode;
    /**
     * Read from the is_game_pattern attribute. When true, the broadcast tab is hidden whatever the
     * presenter reports.
     */
    private boolean gamePattern;
    private Runnable hideTipRunnable;
    private BanMicTipsPopup mRoomTipPopupWindow;

    /**
     * Static bridge that lets the navigator adapter reach the private createTabTitle.
     */
    public static final TitleView access$createTabTitle(final RoomTalkScreenView $this, final int n, final String s) {
        return $this.createTabTitle(n, s);
    }

    /**
     * Static bridge that lets the page listener reach the private isGameRoomPattern.
     */
    public static final /* synthetic */ boolean access$isGameRoom(final RoomTalkScreenView $this) {
        return $this.isGameRoomPattern();
    }

    static {
        companion = new Companion(null);
    }

    public RoomTalkScreenView(final Context context) {
        this(context, null);
    }

    public RoomTalkScreenView(final Context context, final AttributeSet set) {
        this(context, set, 0);
    }

    /**
     * The other constructors end here. Both flags default to false when an attribute is absent or
     * set is null.
     */
    public RoomTalkScreenView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        // Dismisses the broadcast tip while the indicator is still attached to a window
        this.hideTipRunnable = new Runnable() {
            @Override
            public final void run() {
                if (RoomTalkScreenView.this.getMRoomTipPopupWindow() != null && (MagicIndicator)RoomTalkScreenView.this._$_findCachedViewById(R.id.talkScreenIndicator) != null) {
                    final MagicIndicator talkScreenIndicator = (MagicIndicator)RoomTalkScreenView.this._$_findCachedViewById(R.id.talkScreenIndicator);
                    Intrinsics.checkExpressionValueIsNotNull(talkScreenIndicator, "talkScreenIndicator");
                    if (talkScreenIndicator.getWindowToken() != null) {
                        final BanMicTipsPopup mRoomTipPopupWindow = RoomTalkScreenView.this.getMRoomTipPopupWindow();
                        if (mRoomTipPopupWindow != null) {
                            mRoomTipPopupWindow.dismiss();
                        }
                    }
                }
            }
        };
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, com.vellara.skin.R.styleable.RoomTalkScreenView);
        this.dialogMode = obtainStyledAttributes.getBoolean(com.vellara.skin.R.styleable.RoomTalkScreenView_is_dialog_mode, false);
        this.gamePattern = obtainStyledAttributes.getBoolean(com.vellara.skin.R.styleable.RoomTalkScreenView_is_game_pattern, false);
        // Both values are read before recycling, because the TypedArray must not be used
        // afterwards.
        obtainStyledAttributes.recycle();
    }

    public final boolean isDialogMode() {
        return this.dialogMode;
    }

    public final void setDialogMode(final boolean dialogMode) {
        this.dialogMode = dialogMode;
    }

    /**
     * Unlike updateGamePattern, this only stores the flag; tabs and pages keep their layout until
     * setupTabs runs again.
     */
    public final void setGamePatter(final boolean gamePattern) {
        this.gamePattern = gamePattern;
    }

    public final int getInitTab() {
        return this.initTab;
    }

    /**
     * Takes effect at the next setupTabs, which runs from setView, saveCurrentTabAndRefresh or
     * updateGamePattern; a value at or past the tab count becomes 0 there.
     */
    public final void setInitTab(final int initTab) {
        this.initTab = initTab;
    }

    protected OrderMySkillsView newPresenter() {
        return new OrderMySkillsView();
    }

    /**
     * Records the visible page before rebuilding so the rebuild returns to it. For example, on
     * page 1 with broadcast still enabled it ends on 1; if broadcast was turned off, 1 is not
     * below the single tab, so page 0 is used.
     */
    @Override
    public void saveCurrentTabAndRefresh() {
        final ViewPager viewPager = (ViewPager)this._$_findCachedViewById(R.id.talkScreenViewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "talkScreenViewPager");
        this.initTab = viewPager.getCurrentItem();
        this.setupTabs();
    }

    /**
     * Both setupTabs and setupViewPager call this. The title list and the page list match only if
     * the presenter's answer is the same for both calls.
     */
    public final boolean hasBroadcastTab() {
        return this.getPresenter().isBroadcastEnabled() && !this.gamePattern;
    }

    @Override
    protected void setView() {
        // Links the strip to the pager once; later rebuilds only replace the navigator and the
        // adapter.
        ViewPagerHelper.bind((MagicIndicator)this._$_findCachedViewById(R.id.talkScreenIndicator), (ViewPager)this._$_findCachedViewById(R.id.talkScreenViewPager));
        this.setupTabs();
    }

    @Override
    protected void setListener() {
        ((LinearLayout)this._$_findCachedViewById(R.id.llEditNickName)).setOnClickListener((View.OnClickListener)NickNameClickListener.INSTANCE);
        ((ViewPager)this._$_findCachedViewById(R.id.talkScreenViewPager)).addOnPageChangeListener((ViewPager.OnPageChangeListener)new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int n, float n2, int n3) {
            }

            @Override
            public void onPageSelected(final int n) {
                final LinearLayout llEditNickName = (LinearLayout)RoomTalkScreenView.this._$_findCachedViewById(R.id.llEditNickName);
                Intrinsics.checkExpressionValueIsNotNull(llEditNickName, "llEditNickName");
                // Applies the same rule as setupTabs: the row shows only on page 0 in a game room
                // pattern.
                ViewUtils.setVisible((View)llEditNickName, n == 0 && access$isGameRoom(RoomTalkScreenView.this));
                // Tags the event with this view's dialog mode so that only a view in the other
                // mode reacts to it. The tab is also stored in the session for a later setupTabs
                // whose initTab is 0.
                CoreEventBus.post(new RoomEvent.RoomScreenTabEvent(n, RoomTalkScreenView.this.isDialogMode()));
                Object instance = ServiceLocator2.get(IRoomService.class);
                Intrinsics.checkExpressionValueIsNotNull(instance, "SC.get(IRoomService::class.java)");
                final IRoomSession roomSession = ((IRoomService)instance).getRoomSession();
                Intrinsics.checkExpressionValueIsNotNull(roomSession, "SC.get(IRoomService::class.java).roomSession");
                roomSession.setTalkScreenTab(n);
            }

            @Override
            public void onPageScrollStateChanged(final int n) {
            }
        });
    }

    /**
     * Order matters here: bindTabs and setupViewPager replace the navigator and the adapter, and
     * setCurrentItem runs last so it acts on the new adapter.
     */
    private final void setupTabs() {
        List<String> tabs;
        if (this.hasBroadcastTab()) {
            // Two titles when the broadcast page exists and one otherwise. setupViewPager uses the
            // same test, so index 0 is always the talk page.
            tabs = CollectionsKt.listOf(new String[] { "\u623f\u95f4", "\u5e7f\u64ad" });
        }
        else {
            tabs = CollectionsKt.listOf("\u623f\u95f4");
        }
        // Because 0 also means the first tab, an explicit 0 is replaced by whatever tab the
        // session saved.
        if (this.initTab == 0) {
            Object instance = ServiceLocator2.get(IRoomService.class);
            Intrinsics.checkExpressionValueIsNotNull(instance, "SC.get(IRoomService::class.java)");
            final IRoomSession roomSession = ((IRoomService)instance).getRoomSession();
            Intrinsics.checkExpressionValueIsNotNull(roomSession, "SC.get(IRoomService::class.java).roomSession");
            this.initTab = roomSession.getTalkScreenTab();
        }
        // Upper-bound clamp: for example, initTab 1 with a single tab gives 0.
        final int n = (this.initTab < tabs.size()) ? this.initTab : 0;
        final LinearLayout llEditNickName = (LinearLayout)this._$_findCachedViewById(R.id.llEditNickName);
        Intrinsics.checkExpressionValueIsNotNull(llEditNickName, "llEditNickName");
        // Uses the chosen index n directly, so the row is correct even if no page-selected
        // callback follows.
        ViewUtils.setVisible((View)llEditNickName, n == 0 && this.isGameRoomPattern());
        this.bindTabs(tabs);
        this.setupViewPager();
        final ViewPager viewPager = (ViewPager)this._$_findCachedViewById(R.id.talkScreenViewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "talkScreenViewPager");
        viewPager.setCurrentItem(n);
    }

    /**
     * Changing the flag can add or remove the broadcast tab, so the whole tab set is rebuilt. The
     * kept initTab 1 falls back to 0 when only one tab remains.
     */
    public final void updateGamePattern(final boolean gamePattern) {
        this.gamePattern = gamePattern;
        this.setupTabs();
    }

    /**
     * Storing the index makes a later rebuild return to this tab. When the page actually changes,
     * onPageSelected also saves it to the session.
     */
    public final void selectTab(final int initTab) {
        final ViewPager viewPager = (ViewPager)this._$_findCachedViewById(R.id.talkScreenViewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "talkScreenViewPager");
        viewPager.setCurrentItem(initTab);
        this.initTab = initTab;
    }

    /**
     * Each call builds a fresh navigator from the given titles. The strip is shown only when
     * hasBroadcastTab holds.
     */
    public final void bindTabs(final List<String> list) {
        Intrinsics.checkParameterIsNotNull(list, "tabs");
        final MagicIndicator talkScreenIndicator = (MagicIndicator)this._$_findCachedViewById(R.id.talkScreenIndicator);
        Intrinsics.checkExpressionValueIsNotNull(talkScreenIndicator, "talkScreenIndicator");
        talkScreenIndicator.setNavigator((PagerNavigator)this.createNavigator(list));
        final MagicIndicator talkScreenIndicator2 = (MagicIndicator)this._$_findCachedViewById(R.id.talkScreenIndicator);
        Intrinsics.checkExpressionValueIsNotNull(talkScreenIndicator2, "talkScreenIndicator");
        // The indicator shows only with two tabs.
        talkScreenIndicator2.setVisibility(this.hasBroadcastTab() ? View.VISIBLE : View.GONE);
    }

    private final CommonNavigator createNavigator(final List<String> list) {
        final CommonNavigator commonNavigator = new CommonNavigator(this.getContext());
        // Adds 10dp of space between titles.
        commonNavigator.setTitleSpace(DensityUtil.dpToPx(this.getContext(), 10.0f));
        commonNavigator.setAdapter((NavigatorAdapter)new NavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            public TitleView getTitleView(final Context context, final int n) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                // Each title gets its own index n, which its click handler passes to
                // setCurrentItem.
                return RoomTalkScreenView.access$createTabTitle(RoomTalkScreenView.this, n, list.get(n));
            }

            public PagerIndicator getIndicator(final Context context) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                final LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // Draws an 8dp by 3dp white bar whose 1.5dp corner radius is half its height, so
                // the ends are fully rounded.
                linePagerIndicator.setRoundRadius(DensityUtil.dpToPx(context, 1.5f));
                linePagerIndicator.setLineHeight(DensityUtil.dpToPx(context, 3.0f));
                linePagerIndicator.setLineWidth(DensityUtil.dpToPx(context, 8.0f));
                linePagerIndicator.setMode(2);
                linePagerIndicator.setStartInterpolator((Interpolator)new AccelerateInterpolator());
                linePagerIndicator.setColors(new Integer[] { Color.WHITE });
                return (PagerIndicator)linePagerIndicator;
            }
        });
        return commonNavigator;
    }

    /**
     * Unselected titles use white at alpha 0x80 (128 of 255, about half opacity); the selected
     * title is opaque white.
     */
    private final TitleView createTabTitle(final int n, final String s) {
        final ColorPagerTitleView titleView = new ColorPagerTitleView(this.getContext());
        titleView.setText((CharSequence)s);
        titleView.setTextSize(14.0f);
        titleView.setNormalColor(ColorUtil.parseColor("#80FFFFFF"));
        titleView.setSelectedColor(Color.WHITE);
        titleView.setPadding(0, 0, 0, 0);
        // Tapping a title moves the pager to that title's index.
        titleView.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final ViewPager viewPager = (ViewPager)RoomTalkScreenView.this._$_findCachedViewById(R.id.talkScreenViewPager);
                Intrinsics.checkExpressionValueIsNotNull(viewPager, "talkScreenViewPager");
                viewPager.setCurrentItem(n);
            }
        });
        return (TitleView)titleView;
    }

    /**
     * New RoomTalkView and BroadcastView instances are created on every call, so a rebuild discards
     * the previous pages' state. dialogMode is copied only here, so setDialogMode reaches the page
     * only after the next rebuild.
     */
    public final void setupViewPager() {
        final Context context = this.getContext();
        final RoomTalkView talkView = new RoomTalkView(context);
        talkView.inDialog = this.dialogMode;
        List list;
        if (this.hasBroadcastTab()) {
            final Context context2 = this.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context2, "context");
            list = CollectionsKt.listOf((Object[])new View[] { talkView, new BroadcastView(context2) });
        }
        else {
            list = CollectionsKt.listOf((Object)talkView);
        }
        final ListPagerAdapter listPagerAdapter = new ListPagerAdapter(list);
        final ViewPager viewPager = (ViewPager)this._$_findCachedViewById(R.id.talkScreenViewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "talkScreenViewPager");
        viewPager.setAdapter((PagerAdapter)listPagerAdapter);
        final ViewPager viewPager2 = (ViewPager)this._$_findCachedViewById(R.id.talkScreenViewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager2, "talkScreenViewPager");
        // A limit of 2 covers every page there can be (at most two), so switching tabs does not
        // tear down and re-add pages.
        viewPager2.setOffscreenPageLimit(2);
    }

    /**
     * True when the session's room pattern is 102 or 103. The room service is queried on each
     * call, so the result follows the current session and is independent of the gamePattern flag.
     */
    private final boolean isGameRoomPattern() {
        Object instance = ServiceLocator2.get(IRoomService.class);
        Intrinsics.checkExpressionValueIsNotNull(instance, "SC.get(IRoomService::class.java)");
        final IRoomSession roomSession = ((IRoomService)instance).getRoomSession();
        Intrinsics.checkExpressionValueIsNotNull(roomSession, "SC.get(IRoomService::class.java).roomSession");
        final RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        Intrinsics.checkExpressionValueIsNotNull(roomBaseInfo, "SC.get(IRoomService::cla\u2026.roomSession.roomBaseInfo");
        if (102 != roomBaseInfo.getRoomPattern()) {
            instance = ServiceLocator2.get(IRoomService.class);
            Intrinsics.checkExpressionValueIsNotNull(instance, "SC.get(IRoomService::class.java)");
            final IRoomSession roomSession2 = ((IRoomService)instance).getRoomSession();
            Intrinsics.checkExpressionValueIsNotNull(roomSession2, "SC.get(IRoomService::class.java).roomSession");
            final RoomBaseInfo roomBaseInfo2 = roomSession2.getRoomBaseInfo();
            Intrinsics.checkExpressionValueIsNotNull(roomBaseInfo2, "SC.get(IRoomService::cla\u2026.roomSession.roomBaseInfo");
            if (103 != roomBaseInfo2.getRoomPattern()) {
                return false;
            }
        }
        return true;
    }

    public int getContentViewId() {
        // The layout must contain talkScreenIndicator, talkScreenViewPager and llEditNickName, all
        // of which are looked up by id here.
        return R.layout.room_talk_screen_view;
    }

    /**
     * Ignores events that carry this view's own dialog mode, including the ones it posts itself,
     * and moves to the tab sent by a view in the other mode.
     */
    @Override
    public void onScreenTabEvent(final RoomEvent.RoomScreenTabEvent roomScreenTabEvent) {
        Intrinsics.checkParameterIsNotNull(roomScreenTabEvent, "event");
        if (roomScreenTabEvent.isDialogMode == this.dialogMode) {
            return;
        }
        final ViewPager viewPager = (ViewPager)this._$_findCachedViewById(R.id.talkScreenViewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "talkScreenViewPager");
        viewPager.setCurrentItem(roomScreenTabEvent.tab);
    }

    public final BanMicTipsPopup getMRoomTipPopupWindow() {
        return this.mRoomTipPopupWindow;
    }

    public final void setMRoomTipPopupWindow(final BanMicTipsPopup mRoomTipPopupWindow) {
        this.mRoomTipPopupWindow = mRoomTipPopupWindow;
    }

    // Shows the broadcast tab tip once, when the user is on a chair
    @Override
    public void onMasterChairChange(final RoomEvent.OnMasterChairChangeEvent onMasterChairChangeEvent) {
        Intrinsics.checkParameterIsNotNull(onMasterChairChangeEvent, "event");
        final OrderMySkillsView orderMySkillsView = this.getPresenter();
        Intrinsics.checkExpressionValueIsNotNull(orderMySkillsView, "presenter");
        if (!orderMySkillsView.isOnChair()) {
            return;
        }
        if (!this.hasBroadcastTab()) {
            return;
        }
        // A true value stored under this key marks the tip as already shown. The key is written
        // only after the tip is shown, so the tip appears once per store and not once per room.
        if (ConfigStore.getDefault(this.getContext()).getBoolean("room_broad_cast_tips_key", false)) {
            return;
        }
        // A new popup replaces any earlier reference; hideTipRunnable and onDestroyView act on
        // whichever popup is current.
        this.mRoomTipPopupWindow = new BanMicTipsPopup(this.getContext(), "\u5207\u6362\u3010\u5e7f\u64ad\u3011\u540e\u70b9\u51fb\u5e95\u90e8\n\u53ef\u76f4\u63a5\u53d1\u5e7f\u64ad\u5566\uff5e", 12, 12, 12, 10, 15, com.vellara.skin.R.drawable.room_img_broad_cast_tip_bg, 3);
        ((MagicIndicator)this._$_findCachedViewById(R.id.talkScreenIndicator)).measure(0, 0);
        final MagicIndicator talkScreenIndicator = (MagicIndicator)this._$_findCachedViewById(R.id.talkScreenIndicator);
        Intrinsics.checkExpressionValueIsNotNull(talkScreenIndicator, "talkScreenIndicator");
        final int measuredHeight = talkScreenIndicator.getMeasuredHeight();
        final BanMicTipsPopup mRoomTipPopupWindow = this.mRoomTipPopupWindow;
        if (mRoomTipPopupWindow == null) {
            Intrinsics.throwNpe();
        }
        // The last two arguments are 70dp and minus (strip height + 40dp). For example, a 30px
        // strip at density 2 gives -(30 + 80) = -110px.
        mRoomTipPopupWindow.showOnAnchor((MagicIndicator)this._$_findCachedViewById(R.id.talkScreenIndicator), 3, 0, DensityUtil.dpToPx((Context)BaseApp.getContext(), 70.0f), -(measuredHeight + DensityUtil.dpToPx((Context)BaseApp.getContext(), 40.0f)));
        // Dismisses the tip automatically after 2000 ms unless the view is destroyed first.
        this.postDelayed(this.hideTipRunnable, 2000L);
        ConfigStore.getDefault(this.getContext()).putBoolean("room_broad_cast_tips_key", true);
    }

    @Override
    public void onDestroyView() {
        // Dismisses the tip and cancels the pending hide, so that callback cannot run on a
        // torn-down view; base cleanup runs afterwards.
        final BanMicTipsPopup mRoomTipPopupWindow = this.mRoomTipPopupWindow;
        if (mRoomTipPopupWindow != null) {
            mRoomTipPopupWindow.dismiss();
        }
        this.mRoomTipPopupWindow = null;
        this.removeCallbacks(this.hideTipRunnable);
        super.onDestroyView();
    }

    /**
     * The map is created on first use. A stored null reads the same as a missing entry, so an id
     * not found is looked up again on the next call.
     */
    public View _$_findCachedViewById(final int n) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view;
        if ((view = (View)this._$_findViewCache.get(n)) == null) {
            view = this.findViewById(n);
            this._$_findViewCache.put(n, view);
        }
        return view;
    }

    /**
     * Empties the cache so that later calls look their views up again.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public OrderMySkillsView createPresenter() {
        return this.newPresenter();
    }

    /**
     * Has no members beyond its two constructors; the Object argument of the public one is
     * ignored.
     */
    public static final class Companion
    {
        private Companion() {
        }

        public Companion(final Object marker) {
            this();
        }
    }
}
