/*
 * Shows a player's community home, either another player's or the user's own. A collapsing header
 * holds the avatar, name, sex icon, signature and an optional room link, above a two-tab ViewPager
 * for trends and groups driven by a MagicIndicator. The presenter loads the profile and community
 * counts for mPlayerId, and the IOtherTrend methods setUserInfo, setCommunityStat and
 * setFollowView put them on screen. setView dereferences the views found in findView, and inside
 * it setViewPager must fill mTabList and build the adapter before the navigator and pager are
 * bound. The app bar's scroll offset fades the compact top bar in, and pull-to-refresh reloads the
 * profile and both tab fragments.
 */
package com.garradex.miya.community.ui.trend.othertrend;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talmero.ui.indicateView.MagicIndicator;
import com.talmero.ui.indicateView.ViewPagerHelper;
import com.talmero.ui.indicateView.builtin.navigator.titles.SimplePagerTitleView;
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView;
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.garradex.miya.community.R;
import com.garradex.miya.community.constant.CommunityConstant;
import com.garradex.miya.community.ui.trend.othertrend.group.OtherGroupFragment;
import com.garradex.miya.community.ui.trend.othertrend.trend.OtherTrendFragment;
import com.garradex.miya.community.view.publish.CommunityTrendPublishView;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.user.IUserBean;
import com.garradex.miya.service.user.IUserService;
import com.lansabex.utils.StatusBarUtil;
import com.vellara.app.flutter.FlutterService;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.DensityUtil;

import app.proto.OrderProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子 其它玩家动态 或 空间首页
 */
@Route(path = CommunityConstant.COMMUNITY_TREND_HOME_PATH)
public class OtherTrendActivity extends SplitSupportMVPActivity<IOtherTrend, OtherTrendPresenter> implements View.OnClickListener, IOtherTrend {

    private ImageView ivBack;
    private ImageView ivBg;
    private GlideImageView ivHeader;
    private TextView tvName;
    private ImageView ivSex;
    private TextView tvSignature;
    private GradientButton btnZone;
    private MagicIndicator magicIndicator;
    private ViewPager mViewPager;
    private AppBarLayout mAppBarLayout;
    private LinearLayout llTopInfo;
    private View mViewTransparent;
    private GlideImageView ivSmallHeader;
    private TextView tvSmallName;
    private RelativeLayout rlFollowRoom;
    private TextView tvRoomText;
    private ImageView btnOrder;
    private ImageView btnFollow;
    private SmartRefreshLayout smartRefreshLayout;
    private TextView tvTrendNum;
    private TextView tvGroupNum;
    private CommonNavigator navigator;
    private OtherTrendPageAdapter mPagerAdapter;
    private List<String> mTabList = new ArrayList<>();
    private CommunityTrendPublishView publishView;
    /**
     * Pixel height of the app bar's scroll range, recomputed by setAppBarParams whenever
     * appBarHeight changes; the offset listener divides by it.
     */
    private int mScrollDistance;
    /**
     * Screen width in pixels, set in setView before setTopBg and setAppBarParams read it.
     */
    private int width;
    private int height;
    /**
     * Starts at 0 (follow state unknown). setFollowView sets it to 2 when following and 1
     * otherwise, and setUserInfo takes it from the presenter's isFocus. onClick ignores follow
     * taps while it is 0.
     */
    private int friendShipType = 0;
    private View viewMask;

    @Autowired(name = "playerid")
    public long mPlayerId;

    @Autowired(name = "come_from_zone")
    public boolean isComeFromZone;

    /**
     * Fragment classes in tab order, matching mTabList: position 0 is the trend list and position
     * 1 the group list, the positions the refresh listener casts by.
     */
    private Class[] mFragmentClass = new Class[]{OtherTrendFragment.class, OtherGroupFragment.class};
    /**
     * App bar height in dp: 230 without the room row, 298 when rlFollowRoom is visible. For
     * example, at density 3 setAppBarParams turns 230 into 690 px.
     */
    private int appBarHeight = 230;
    /**
     * Room to open from rlFollowRoom. It is set only when the profile has a positive room id that
     * may be shown, and stays 0 otherwise.
     */
    private long roomId;

    @Override
    protected OtherTrendPresenter createPresenter() {
        return new OtherTrendPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.community_activity_trend_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses mPlayerId after super.onCreate has run. The profile request feeds the header, and
        // the community state request feeds the two counts.
        getPresenter().getProfileInfo(mPlayerId);
        getPresenter().getCommunityState(mPlayerId);
    }

    @Override
    public void findView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBg = (ImageView) findViewById(R.id.iv_bg);
        viewMask = findViewById(R.id.view_mask);
        ivHeader = (GlideImageView) findViewById(R.id.iv_header);
        tvName = (TextView) findViewById(R.id.tv_name);
        ivSex = (ImageView) findViewById(R.id.iv_sex);
        tvSignature = (TextView) findViewById(R.id.tv_signature);
        btnZone = (GradientButton) findViewById(R.id.btn_zone);
        magicIndicator = (MagicIndicator) findViewById(R.id.trend_home_indicate);
        mViewPager = findViewById(R.id.view_pager);
        mAppBarLayout = findViewById(R.id.app_bar_layout);
        llTopInfo = (LinearLayout) findViewById(R.id.ll_top_info);
        mViewTransparent = findViewById(R.id.view_transparent);

        ivSmallHeader = (GlideImageView) findViewById(R.id.iv_small_header);
        tvSmallName = (TextView) findViewById(R.id.tv_small_name);

        rlFollowRoom = (RelativeLayout) findViewById(R.id.rl_follow_room);
        tvRoomText = (TextView) findViewById(R.id.tv_room_text);
        btnOrder = (ImageView) findViewById(R.id.btn_order);
        btnFollow = (ImageView) findViewById(R.id.btn_follow);

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        tvTrendNum = (TextView) findViewById(R.id.tv_trend_num);
        tvGroupNum = (TextView) findViewById(R.id.tv_group_num);
        publishView = (CommunityTrendPublishView) findViewById(R.id.publish_trend);
        StatusBarUtil.setTransparentForImageView(this, ivBg);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void setView() {
        // width must be set before setTopBg and setAppBarParams, which size views from it.
        width = DensityUtil.getScreenWidth(this);
        height = DensityUtil.getScreenWidth(this);
        setTopBg();
        // Order matters here: setViewPager fills mTabList and creates mPagerAdapter, which the
        // navigator adapter and bindViewPager then read.
        setViewPager();
        setNavigator();
        bindViewPager();
        setSmartLayout();

        // When the screen was opened from the zone, the zone button is hidden so it cannot link
        // back to where the user came from.
        if (isComeFromZone) {
            btnZone.setVisibility(View.GONE);
        } else {
            btnZone.setVisibility(View.VISIBLE);
        }
        // The follow button appears only on other players' pages, and the publish view only on the
        // user's own.
        btnFollow.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        publishView.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        // The top info bar starts fully hidden (see setTopBarAlpha), so it must not catch taps
        // until the app bar collapses.
        llTopInfo.setClickable(false);
    }

    private void setSmartLayout() {
        smartRefreshLayout.setRefreshHeader(new RefreshHeaderView(this).setDarkTheme(true));
        // Only pull-down refresh is used; each tab fragment handles its own paging.
        smartRefreshLayout.setEnableLoadMore(false);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh re-requests only the profile. The spinner is stopped in setUserInfo when
                // a non-null profile arrives.
                getPresenter().getProfileInfo(mPlayerId);
                //刷新显示的页面
                if (mPagerAdapter != null) {
                    // The casts depend on mFragmentClass order. getFragment can return null for a
                    // tab whose fragment has not been created yet, hence the checks.
                    OtherTrendFragment fragment = (OtherTrendFragment) mPagerAdapter.getFragment(0);
                    if (fragment != null) fragment.refreshData();
                    OtherGroupFragment groupFragment = (OtherGroupFragment) mPagerAdapter.getFragment(1);
                    if (groupFragment != null) groupFragment.refreshData();
                }
            }
        });
    }

    private void bindViewPager() {
        // The navigator needs mTabList already filled, since its adapter reads the list's size and
        // titles when the indicator builds its tabs.
        magicIndicator.setNavigator(navigator);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(0);
        // Links the pager and the indicator so swiping moves the tab line and selected title in
        // both directions.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void setTopBg() {
        ViewGroup.LayoutParams imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.width = width;
        // The background is square to the screen width plus 34 dp. For example, 1080 px wide at
        // density 3 gives 1080 + 102 = 1182 px tall. The mask below uses the same params so it
        // covers exactly the image.
        imageParams.height = imageParams.width + DensityUtil.dp2px(this, 34);
        ivBg.setLayoutParams(imageParams);
        viewMask.setLayoutParams(imageParams);
        ivBg.setImageResource(R.drawable.skin_ic_default_rectangle_dark_placeholder);
        // Also calls setAppBarParams, so mScrollDistance is valid before the offset listener first
        // fires.
        llTopInfo.setAlpha(1f);
        setAppBarParams();
    }

    private void setNavigator() {
        navigator = new CommonNavigator(this);
        // The adapter reads mTabList on each call rather than copying it, so the tab count follows
        // the list's contents.
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return getPageTitleView(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return getPageIndicator();
            }
        });
    }

    private LinePagerIndicator getPageIndicator() {
        LinePagerIndicator indicator = new LinePagerIndicator(this);
        indicator.setRoundRadius(DensityUtil.dp2px(this, 2.5f));
        indicator.setLineHeight(DensityUtil.dp2px(this, 4));
        indicator.setLineWidth(DensityUtil.dp2px(this, 10));
        indicator.setMode(2);
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2f));
        indicator.setColors(getResources().getColor(R.color.COLOR_A1));
        return indicator;
    }

    private SimplePagerTitleView getPageTitleView(final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(this);
        titleView.setSelectedColor(getResources().getColor(R.color.black));
        titleView.setNormalColor(getResources().getColor(R.color.color_8A8A8A));
        // index comes from the navigator adapter and is always below mTabList.size().
        titleView.setText(mTabList.get(index));
        titleView.setTextSize(18f);
        titleView.setPadding(
                DensityUtil.dp2px(this, 10),
                DensityUtil.dp2px(this, 8),
                DensityUtil.dp2px(this, 10),
                DensityUtil.dp2px(this, 0));
        // Tapping a title selects its page; the indicator follows through ViewPagerHelper.bind.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    private void setViewPager() {
        mTabList.add(getString(R.string.community_trend));
        mTabList.add(getString(R.string.community_group));
        if (mPagerAdapter == null) {
            mPagerAdapter = new OtherTrendPageAdapter(getSupportFragmentManager(), mTabList, mFragmentClass, mPlayerId);
        }
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
        btnZone.setOnClickListener(this);
        btnFollow.setOnClickListener(this);
        btnOrder.setOnClickListener(this);
        rlFollowRoom.setOnClickListener(this);
        ivSmallHeader.setOnClickListener(this);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Remaining scroll distance turned into a fraction for the fade. With
                // mScrollDistance 690 and verticalOffset -345, alpha is 345, the fraction is 0.5,
                // and the top bar shows at 0.5 opacity. At offset 0 the fraction is 1 and the bar
                // is invisible.
                float alpha = mScrollDistance - Math.abs(verticalOffset);
                if (alpha > 0) {
                    llTopInfo.setClickable(false);
                    setTopBarAlpha(alpha / mScrollDistance);
                } else {
                    llTopInfo.setClickable(true);
                    setTopBarAlpha(0f);
                }
            }
        });
    }

    @Override
    public void setFollowView(boolean isFollow) {
        btnFollow.setImageResource(isFollow ? R.drawable.trend_home_icon_btn_followed : R.drawable.trend_home_icon_btn_follow);
        // Stores the current state, which onClick passes to modifyFriendShip on the next tap of
        // the follow button.
        friendShipType = isFollow ? 2 : 1;
    }

    /**
     * Takes the fraction of scroll left and inverts it into llTopInfo's opacity. 0 means fully
     * collapsed and gives full opacity; values in (0, 1] give 1 - alpha.
     */
    private void setTopBarAlpha(float alpha) {
        if (alpha > 1) {
            llTopInfo.setAlpha(0f);
        } else if (alpha == 0) {
            llTopInfo.setAlpha(1f);
        } else {
            llTopInfo.setAlpha(1 - alpha);
        }
    }

    @Override
    public void setUserInfo(IUserBean userBean) {
        // A null profile changes nothing, and the refresh spinner is not finished in that case.
        if (userBean != null) {
            showOrderButton(userBean.getBillPlayerCard());
            // Follow state is read from the profile's id through the presenter, while the button
            // image below reads the IM friendship controller for mPlayerId.
            friendShipType = getPresenter().isFocus(userBean.getId());
            tvName.setText(userBean.getName());
            tvSmallName.setText(userBean.getName());
            // getSex() == 2 selects the girl icon; every other value shows the boy icon.
            ivSex.setImageResource(userBean.getSex() == 2 ? R.drawable.skin_ic_dark_girl : R.drawable.skin_ic_dark_boy);
            // An empty or missing signature falls back to the default player description string.
            tvSignature.setText(TextUtils.isEmpty(userBean.getSignature()) ? getString(R.string.player_dec) : userBean.getSignature());
            ImageLoader.INSTANCE.loadImage(this, userBean.getIcon(), ivBg, false);
            String url = userBean.getIcon();
            ivHeader.setPlaceholder(R.drawable.skin_ic_default_round_dark_placeholder).with(this).load(PathData.getHeadImgUrl(url, 0));
            ivSmallHeader.setPlaceholder(R.drawable.skin_ic_default_round_dark_placeholder).with(this).load(PathData.getHeadImgUrl(url, 0));
            btnFollow.setImageResource(ServiceLocator2.getService(IImService.class).getIImBasicMgr().getIFriendShipCtrl()
                    .isFocus(mPlayerId) ? R.drawable.trend_home_icon_btn_followed : R.drawable.trend_home_icon_btn_follow);
            // The room row can change the app bar height, so setRoomInfo also recomputes the
            // scroll distance.
            setRoomInfo(userBean);
            smartRefreshLayout.finishRefresh();
        }
    }

    private void showOrderButton(OrderProto.BillPlayerCard billPlayerCard) {
        // When ordering is off, the order button is always hidden. When it is on but the profile
        // has no card, visibility is left as it was.
        if (getPresenter().isOpenOrder()) {
            if (billPlayerCard != null)
                btnOrder.setVisibility(isSelf() || billPlayerCard.status != 1 ? View.GONE : View.VISIBLE);
        } else {
            btnOrder.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCommunityStat(int tribeNum, int joinNum) {
        tvTrendNum.setText(String.valueOf(tribeNum));
        tvGroupNum.setText(String.valueOf(joinNum));
    }

    private void setRoomInfo(IUserBean userBean) {
        // Both a positive room id and the show flag are needed. Otherwise the room row is hidden
        // and the shorter 230 dp header is used.
        if (userBean.getRoomId() > 0 && userBean.isShowRoomInfo()) {
            roomId = userBean.getRoomId();
            tvRoomText.setText(getString(R.string.trend_home_room_info, userBean.getRoomName()));
            rlFollowRoom.setVisibility(View.VISIBLE);
            appBarHeight = 298;
        } else {
            rlFollowRoom.setVisibility(View.GONE);
            appBarHeight = 230;
        }

        setAppBarParams();
    }

    private void setAppBarParams() {
        // Keeps mScrollDistance equal to the pixel height given to mViewTransparent, so the fade
        // fraction reaches 0 exactly as the header finishes collapsing.
        mScrollDistance = DensityUtil.dp2px(this, appBarHeight);
        AppBarLayout.LayoutParams imageParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.width = width;
        imageParams.height = DensityUtil.dp2px(this, appBarHeight);
        imageParams.setScrollFlags(11);
        mViewTransparent.setLayoutParams(imageParams);
    }

    public boolean isSelf() {
        // Compares the viewed id with the logged-in user's profile id, so a missing playerid extra
        // (0) counts as self only if the session id is also 0.
        return mPlayerId == ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_follow) {
            // Follow taps are dropped until follow state is known (friendShipType non-zero) and
            // the player id is valid.
            if (mPlayerId > 0 && friendShipType != 0)
                getPresenter().modifyFriendShip(mPlayerId, friendShipType);
        } else if (id == R.id.btn_order) {
            if (mPlayerId > 0) {
                // no action is taken for ordering
            }
        } else if (id == R.id.btn_zone) {
            long fromPlayerId = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
            long toPlayerId;
            // A non-positive mPlayerId opens the logged-in user's own home page. For example, with
            // mPlayerId 0 both ids equal the session id.
            if (mPlayerId > 0) {
                toPlayerId = mPlayerId;
            } else {
                toPlayerId = fromPlayerId;
            }
            ServiceLocator2.getService(FlutterService.class).toUserHomePage(fromPlayerId, toPlayerId);
            // The report key tells self and other visits apart; both pass 0 and "8" as values.
            if (isSelf()) {
                reportAction("selfDynamic0101", 0, "8");
            } else {
                reportAction("selfDynamic0202", 0, "8");
            }
        } else if (id == R.id.rl_follow_room) {
            // roomId is non-zero only if setRoomInfo found a room, and the row is visible only in
            // that case.
            getPresenter().jumpRoom(roomId);
        } else if (id == R.id.iv_small_header) {
            // Posts an event to open the user card for this player; the false flag is passed
            // unchanged to RoomEvents.UserCardEvent.
            if (mPlayerId > 0) CoreEventBus.post(new RoomEvents.UserCardEvent(mPlayerId, false));
        }
    }

    /**
     * Reports key with i1 stored under "k1" and v2 under "k3".
     */
    private void reportAction(String key, int i1, String v2) {
        ServiceLocator2.getService(IReportService.class).reportEntry(new ReportEntry(key)
                .put("k1", i1)
                .put("k3", v2));
    }
}
