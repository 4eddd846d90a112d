/*
 * Shows a message pager with a tab strip, a mark-all-read button, a system-notice icon and a red
 * dot for system messages, inside the IM dialog. The event bus is registered in onCreate.
 * onCreateView then records whether the host is the room activity and reads the tab colors, both
 * before base inflation. setView binds views, styles the header, fills tabs and builds the
 * indicator and pager from that list, then refreshes the red dot. The dot is refreshed again on
 * each SystemMsgEvent. Clicks only post events, so other subscribers carry out the actions.
 */
package com.vellara.app.im.ui.main.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talmero.ui.indicateView.MagicIndicator;
import com.talmero.ui.indicateView.ViewPagerHelper;
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView;
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.user.IUserService;
import com.lansabex.utils.StatusBarUtil;
import com.dalsarel.data.SharedData;
import com.vellara.app.im.R;
import com.vellara.app.im.ui.message.MessageFragment;
import com.vellara.app.im.weight.ColorTitleView;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.baseview.BaseFragment;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/im/ui/ImDialogFragment")
public class ImDialogFragment extends BaseFragment {
    private static final String TAG = "im_log";
    @BindView(R.id.im_indicate)
    MagicIndicator mIndicator;
    @BindView(R.id.im_navigation)
    RelativeLayout mNav;
    @BindView(R.id.im_tab)
    RelativeLayout mTab;
    @BindView(R.id.im_viewpager)
    ViewPager mViewPager;
    private TextView redPointView;

    /**
     * Both the navigator adapter and the pager adapter read their counts from this list, so it
     * must be filled before initIndicatorAndPager runs.
     */
    private ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
    private ImageView readButton;
    private ImageView sysNoticeIcon;
    private CommonNavigator commonNavigator;
    /**
     * Set in onCreateView. It decides the divider line, the message tab arguments, the indicator
     * and the status-bar handling.
     */
    private boolean isRoomActivity;
    private Unbinder unbinder;
    /**
     * The three colors are read in onCreateView. Selected text and the indicator use the same
     * resource.
     */
    private int textSelectedColor;
    private int textNormalColor;
    private int indicatorColor;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every visibility change, so the dark status bar comes back after another screen
        // has changed it.
        StatusBarUtil.setDarkMode(mActivity);
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_main_dialog_fragment;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public void findView() {
        readButton = (ImageView) findViewById(R.id.ibt_read);
        View line = findViewById(R.id.line);
        if (isRoomActivity) { // 在RoomActivity中打开时显示顶部分割线
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
        sysNoticeIcon = (ImageView) findViewById(R.id.iv_sys_notice);
        redPointView = (TextView) findViewById(R.id.redPointView);
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts from onCreate to onDestroy, which is longer than the view, so
        // systemMsgChange can arrive while no view exists.
        CoreEventBus.register(this);
    }

    @SuppressLint("ResourceAsColor")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Matches the host by simple class name only, so any activity whose simple name is
        // "RoomActivity" counts as the room.
        isRoomActivity = mActivity.getClass().getSimpleName().equals("RoomActivity");
        textSelectedColor = getResources().getColor(com.vellara.skin.R.color.color_333333);
        textNormalColor = getResources().getColor(com.vellara.skin.R.color.color_999999);
        indicatorColor = getResources().getColor(com.vellara.skin.R.color.color_333333);
        // The fields are set before super.onCreateView, so they are ready for the base class's
        // inflation and view setup.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Inside the room the message tab gets hideSystem and hideFollowList set to true. Elsewhere
     * its Bundle is empty.
     */
    private void addMessageTab() {
        Bundle args = new Bundle();
        if (isRoomActivity) {
            args.putBoolean("hideSystem", true);
            args.putBoolean("hideFollowList", true);
        }
        // Each call appends, and nothing clears tabs, so calling this again would add a second
        // message tab.
        tabs.add(new TabInfo(MessageFragment.class, args, getString(com.vellara.skin.R.string.im_message)));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        CoreEventBus.unregister(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setView() {
        // Binding must come first, because mNav, mIndicator and mViewPager are null until
        // ButterKnife assigns them.
        unbinder = ButterKnife.bind(this, mContentView);
        if (isRoomActivity) {
            // Both branches set a transparent background. They differ only in that the translucent
            // status-bar offset is applied to mTab outside the room.
            mNav.setBackgroundColor(getResources().getColor(com.vellara.skin.R.color.transparent));
        } else {
            mNav.setBackgroundColor(getResources().getColor(com.vellara.skin.R.color.transparent));
            StatusBarUtil.setTranslucentForImageViewInFragment(mActivity, 0, mTab);
        }
        // Order matters: tabs are filled before the adapters are created, and redPointView must
        // already be found before the refresh.
        addMessageTab();
        initIndicatorAndPager();
        refreshRedPoint();
    }

    private void refreshRedPoint() {
        // The key is the prefix plus the master profile id, so id 42 reads
        // "SYSTEM_MESSAGE_COUNT42". A missing key gives 0, which hides the dot.
        int messageCount = SharedData.getInstance().getInt("SYSTEM_MESSAGE_COUNT" + ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId(), 0);
        if (messageCount > 0) {
            redPointView.setVisibility(View.VISIBLE);
        } else {
            redPointView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the title strip and the pager from the same tabs list and then links them, so swiping
     * and tapping stay in sync.
     */
    private void initIndicatorAndPager() {
        commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTitleView colorTitleView = new ColorTitleView(context);
                colorTitleView.setSelectedColor(textSelectedColor);
                colorTitleView.setNormalColor(textNormalColor);
                colorTitleView.setTextSelectSize(20);
                colorTitleView.setTextNormalSize(16);
                colorTitleView.setText(tabs.get(position).title);

                colorTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.info(TAG, "ImFragment tab position:" + position);
                        mViewPager.setCurrentItem(position);
                    }
                });
                return colorTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the room version without an underline indicator.
                if (isRoomActivity) {
                    return null;
                }
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The radius, height and width are given in dp and converted to pixels for the
                // current screen density.
                linePagerIndicator.setRoundRadius(DensityUtil.dip2px(context, 2.5f));
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(context, 3f));
                linePagerIndicator.setLineWidth(DensityUtil.dip2px(context, 10f));
                linePagerIndicator.setMode(2);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(new Integer[]{indicatorColor});
                return linePagerIndicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return tabs.size();
            }

            // Each page is created by reflection from the tab's class, which needs a public
            // no-argument constructor, and then gets the tab's Bundle. If creation fails,
            // crashIfDebug reports it and null is returned.
            @Override
            public Fragment getItem(int position) {
                try {
                    TabInfo tabInfo = tabs.get(position);
                    Fragment fragment = (Fragment) tabInfo.fragmentClass.newInstance();
                    fragment.setArguments(tabInfo.args);
                    return fragment;
                } catch (Exception e) {
                    CoreEventBus.crashIfDebug(e, "getItem %d fail", position);
                }
                return null;
            }

        });
        // The page is selected before binding, so the indicator starts on page 0.
        mViewPager.setCurrentItem(0);
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    public void setListener() {
        readButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marking all as read is not done here. The IgnoreAllMessageEvent is left to
                // whichever subscriber handles it.
                ImEvent.IgnoreAllMessageEvent event = new ImEvent.IgnoreAllMessageEvent();
                CoreEventBus.post(event);
            }
        });

        sysNoticeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.info(TAG, "MessageFragment item click, type:TYPE_SYS");
                Report.INSTANCE.OnSystemAnnouncementClick();
                // The system-message page is built through ARouter and passed to the dialog host
                // in an event, which adds it instead of this fragment navigating itself.
                Fragment sysNa = (Fragment) ARouter.getInstance().build("/im/ui/SysMsgFragment").navigation();
                CoreEventBus.post(new ImEvent.AddFragmentToImFragmentDialogEvent(sysNa));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the case where setView never ran, so no binding exists.
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Delivered on the main thread because refreshRedPoint changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void systemMsgChange(ImEvent.SystemMsgEvent event) {
        refreshRedPoint();
    }

    /**
     * Describes one page: the fragment class to create, its arguments and its title.
     */
    private class TabInfo {
        Class fragmentClass;
        String title;
        Bundle args;

        TabInfo(Class fragmentClass, Bundle args, String title) {
            this.fragmentClass = fragmentClass;
            this.args = args;
            this.title = title;
        }
    }
}
