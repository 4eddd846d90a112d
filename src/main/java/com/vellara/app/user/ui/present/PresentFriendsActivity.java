/*
 * Shows a pager of three tabs, each backed by a PresentFriendsFragment, with an indicator strip
 * above it and a title bar whose menu icon opens a search screen. setView runs the setup in order:
 * it darkens the status bar, wires the title bar, then builds the tabs. Four intent extras
 * (DressStoreData, isProp, dressStoreType, dressStoreNum) go into the tab Bundle and are forwarded
 * unchanged to the search screen, so both screens get the same context. Views are looked up
 * through an id-keyed cache. The presenter's charge request is passed to RoomService with no-op
 * callbacks.
 */
package com.vellara.app.user.ui.present;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talmero.ui.indicateView.IPagerNavigator;
import com.talmero.ui.indicateView.MagicIndicator;
import com.talmero.ui.indicateView.ViewPagerHelper;
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView;
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.util.DensityUtil;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.modules.user.R;
import com.vellara.app.room.service.RoomService;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import kotlin.jvm.internal.Intrinsics;

import proto.model.HallModels.PlayerInfo;

import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/user/ui/present/PresentFriendsActivity")
public final class PresentFriendsActivity extends SplitSupportMVPActivity<PresentView, PresentFriendsPresenter>
        implements PresentView {

    /**
     * Map from view id to the View found for it, created on first lookup; _$_findCachedViewById
     * fills it and _$_clearFindViewByIdCache empties it.
     */
    private HashMap cachedViews;

    /**
     * Tab descriptors in pager order; the page adapter and the navigator adapter both read this
     * same list, so its size sets the page count and supplies the titles.
     */
    private final ArrayList<PresentTab> tabs = new ArrayList<>();

    @Override
    public PresentFriendsPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void setView() {
        super.setView();
        ActivityStatusBar.setDrakStatusBar(this);
        initViews();
    }

    private final void initViews() {
        initTitleBar();
        initTabs();
    }

    /**
     * Runs its steps in order: tab descriptors, fragment classes, pager adapter, then the
     * indicator navigator, with the initial page chosen last once everything is attached.
     */
    private final void initTabs() {

        // If an extra is absent, these defaults apply: a null DressStoreData array, isProp false,
        // dressStoreType 0, dressStoreNum 1.
        Bundle mBundle = new Bundle();
        mBundle.putByteArray("DressStoreData", getIntent().getByteArrayExtra("DressStoreData"));
        mBundle.putBoolean("isProp", getIntent().getBooleanExtra("isProp", false));
        mBundle.putInt("dressStoreType", getIntent().getIntExtra("dressStoreType", 0));
        mBundle.putInt("dressStoreNum", getIntent().getIntExtra("dressStoreNum", 1));
        // One Bundle instance goes to all three tabs; each tab differs only by its title, its int
        // argument (2, 1, 5) and its empty-list text.
        tabs.add(new PresentTab("好友", 2, "暂无好友～", mBundle));
        tabs.add(new PresentTab("关注", 1, "暂无关注～", mBundle));
        tabs.add(new PresentTab("粉丝", 5, "暂无粉丝～", mBundle));


        // One fragment class is added per tab, so this list's length always equals tabs.size() and
        // every page is a PresentFriendsFragment.
        ArrayList<Class<?>> fragmentList = new ArrayList();
        for (int i = 0; i < tabs.size(); i++) {
            fragmentList.add(PresentFriendsFragment.class);
        }

        PresentFragmentPageAdapter fragmentPageAdapter = new PresentFragmentPageAdapter(getSupportFragmentManager(), tabs, fragmentList);
        ViewPager layoutViewPager = (ViewPager) this._$_findCachedViewById(R.id.layoutViewPager);
        Intrinsics.checkExpressionValueIsNotNull(layoutViewPager, "layoutViewPager");
        layoutViewPager.setAdapter(fragmentPageAdapter);
        ((ViewPager) this._$_findCachedViewById(R.id.layoutViewPager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Forwards the pager's selected position to the indicator, so the highlighted title
            // follows swipes as well as taps.
            @Override
            public void onPageSelected(int position) {
                ((MagicIndicator) PresentFriendsActivity.this._$_findCachedViewById(R.id.layoutIndicator)).onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        ((MagicIndicator) this._$_findCachedViewById(R.id.layoutIndicator)).setBackgroundResource(com.vellara.skin.R.drawable.present_indicator_bg);
        // The navigator adapter reads tabs at call time, giving one clip title per entry and one
        // shared line indicator.
        CommonNavigator navigator = new CommonNavigator((Context) this);
        navigator.setAdapter((CommonNavigatorAdapter) (new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return PresentFriendsActivity.this.tabs.size();
            }

            // Each title gets text color #262626 and clip color #FFFFFF, with 35 dp of padding on
            // both the left and right; its top and bottom padding stay as they were.
            public IPagerTitleView getTitleView(Context context, final int position) {
                ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
                simplePagerTitleView.setText(PresentFriendsActivity.this.tabs.get(position).getTitle());
                simplePagerTitleView.setClipColor(ColorUtil.parseColor("#FFFFFF"));
                simplePagerTitleView.setTextColor(ColorUtil.parseColor("#262626"));
                simplePagerTitleView.setPadding(DensityUtil.dip2px(35), simplePagerTitleView.getPaddingTop(), DensityUtil.dip2px(35), simplePagerTitleView.getPaddingBottom());
                simplePagerTitleView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                    // A tap moves the indicator first and then the pager to the same position,
                    // which is the final parameter captured from getTitleView.
                    @Override
                    public final void onClick(View it) {
                        ((MagicIndicator) PresentFriendsActivity.this._$_findCachedViewById(R.id.layoutIndicator)).onPageSelected(position);
                        ViewPager layoutViewPager = (ViewPager) PresentFriendsActivity.this._$_findCachedViewById(R.id.layoutViewPager);
                        Intrinsics.checkExpressionValueIsNotNull(layoutViewPager, "layoutViewPager");
                        layoutViewPager.setCurrentItem(position);
                    }
                }));
                return (IPagerTitleView) simplePagerTitleView;
            }

            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The height is dp2px(36) minus twice dp2px(1), and the radius is half of it, so
                // the ends are fully round; if dp2px(36) is 72 and dp2px(1) is 2, the line is 68
                // high with a radius of 34 and a y offset of 2.
                float lineHeight = DensityUtil.dp2px(36.0F) - DensityUtil.dp2px(1.0F) * (float) 2;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / (float) 2);
                indicator.setYOffset(DensityUtil.dp2px(1.0F));
                // There is a single color entry, so the line stays #FF6451 on every tab.
                indicator.setColors(new Integer[]{ColorUtil.parseColor("#FF6451")});
                return (IPagerIndicator) indicator;
            }
        }));
        MagicIndicator layoutIndicator = (MagicIndicator) this._$_findCachedViewById(R.id.layoutIndicator);
        Intrinsics.checkExpressionValueIsNotNull(layoutIndicator, "layoutIndicator");
        layoutIndicator.setNavigator((IPagerNavigator) navigator);
        // Ties the indicator to the pager through ViewPagerHelper, in addition to the explicit
        // page-change listener added above.
        ViewPagerHelper.bind((MagicIndicator) this._$_findCachedViewById(R.id.layoutIndicator), (ViewPager) this._$_findCachedViewById(R.id.layoutViewPager));
        ViewPager viewPager = (ViewPager) this._$_findCachedViewById(R.id.layoutViewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "layoutViewPager");
        // Opens on index 1, the second tab added (the one built with int argument 1), not on the
        // first.
        viewPager.setCurrentItem(1);
    }

    /**
     * Back, title and menu icon use ids from com.vellara.app.R rather than this module's R.
     */
    private final void initTitleBar() {
        ((ImageView) this.findViewById(com.vellara.app.R.id.btnBack)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PresentFriendsActivity.this.onBackPressed();
            }
        }));
        TextView txtTitle = this.findViewById(com.vellara.app.R.id.txtTitle);
        Intrinsics.checkExpressionValueIsNotNull(txtTitle, "findViewById<TextView>(com.vellara.app.R.id.txtTitle)");
        txtTitle.setText("我的好友");
        ImageView imgView = this.findViewById(com.vellara.app.R.id.menu_img);
        imgView.setImageResource(com.vellara.skin.R.drawable.icon_present_friend_search);
        ImageView imgView1 = this.findViewById(com.vellara.app.R.id.menu_img);
        imgView1.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Reads the same four extras, with the same defaults as initTabs, from this
                // activity's intent at click time and passes them to the search screen.
                Postcard reServicePath = ARouter.getInstance().build("/user/ui/present/SearchPresentActivity")
                        .withInt("dressStoreType", PresentFriendsActivity.this.getIntent().getIntExtra("dressStoreType", 0))
                        .withBoolean("isProp", PresentFriendsActivity.this.getIntent().getBooleanExtra("isProp", false))
                        .withByteArray("DressStoreData", PresentFriendsActivity.this.getIntent().getByteArrayExtra("DressStoreData"))
                        .withInt("dressStoreNum", PresentFriendsActivity.this.getIntent().getIntExtra("dressStoreNum", 1));
                ActivityStack gStack = BaseApp.gStack;
                Intrinsics.checkExpressionValueIsNotNull(gStack, "BaseApp.gStack");
                // Navigation uses the activity on top of BaseApp.gStack as its context, which need
                // not be this one.
                Context context = (Context) gStack.getTopActivity();
                reServicePath.navigation(context);
            }
        }));
    }


    protected PresentFriendsPresenter newPresenter() {
        return new PresentFriendsPresenter();
    }

    protected int getContentViewId() {
        return R.layout.activity_friends_present;
    }

    @Override
    public void showFriendList(int i, ArrayList<PlayerInfo> dataList) {
        Intrinsics.checkParameterIsNotNull(dataList, "dataList");
    }

    @Override
    public void showChargeDialog(IMasterProfile master) {
        Intrinsics.checkParameterIsNotNull(master, "master");
        // Fetches RoomService on every call and passes the master's current gold, fixed zero and
        // false arguments, NoOpAction as the Function0 callback and ZeroIntFunction as the
        // Function1 callback; a null master throws at the check above.
        RoomService roomService = ServiceLocator2.get(RoomService.class);
        roomService.toCharge((Activity) this, master.getGold(), 0L, false, false, 0, NoOpAction.INSTANCE, ZeroIntFunction.INSTANCE);
    }

    /**
     * Empties the cache so that later lookups go back to findViewById; does nothing if no lookup
     * has happened yet.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    /**
     * Returns the view for id. A null result from findViewById is stored too, but the next call
     * still looks the id up again, because get then returns null.
     */
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            view = ((FragmentActivity) this).findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    /**
     * Static accessor that returns the live tabs list itself, not a copy.
     */
    public static final ArrayList getTabs(PresentFriendsActivity activity) {
        return activity.tabs;
    }
}
