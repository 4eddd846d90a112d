/*
 * Shows two pages, a friends list and a history list, in a ViewPager with a custom tab view above
 * it, and keeps the two in step. Selecting a tab moves the pager, and turning a page selects its
 * tab and reports which page is shown. The code relies on setView having created the title list
 * and on findView having found the views by the time super.onCreate returns, because initViewPager
 * and initTabs use both straight away. The menu button opens a guide web page and the back button
 * closes the activity.
 */
package com.vellara.app.user.ui.mewo.bestFriendHistory;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.report.Report;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.ui.mewo.intimate.IntimateFriendsFragment;
import com.vellara.app.user.ui.mewo.intimate.IntimateHistoryFragment;
import com.vellara.app.user.ui.mewo.view.BestFriendTabView;
import com.vellara.app.widgets.adapter.SoftReferencePagerAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talrelin.miya.config.AppConfig2;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.baseview.BaseFragment;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/ui/UserDetailBestFriendControl")
public class BestFriendDetailActivity extends SplitSupportMVPActivity<Object,
        BestFriendDetailPresenter>{

    private ViewPager viewPager;
    private BestFriendTabView tabView;

    private List<String> titles;
    private SoftReferencePagerAdapter pagerAdapter;
    /**
     * Index order matters: position 0 is the friends page and position 1 is the history page,
     * matching the order of the titles.
     */
    private Class[] fragmentClasses = {IntimateFriendsFragment.class,
            IntimateHistoryFragment.class};

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter, which can be overridden to supply a different presenter.
        return newPresenter();
    }

    protected BestFriendDetailPresenter newPresenter() {
        return new BestFriendDetailPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.content_best_friend_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityStatusBar.setDrakStatusBar(this);

        initViewPager();
        initTabs();
    }

    private void initViewPager() {

        // Clearing first keeps the list at exactly two titles even if this runs again.
        titles.clear();
        titles.add("我的挚友");
        titles.add("回忆");

        // The adapter is built only once and reused if the pager is set up again.
        if (pagerAdapter == null) {
            pagerAdapter = new SoftReferencePagerAdapter(getSupportFragmentManager()) {
                @Override
                public CharSequence getPageTitle(int position) {
                    return titles.get(position);
                }

                @Override
                public BaseFragment getItem(int position) {
                    try {
                        // Each page is created through the class's no-argument constructor; if
                        // that throws, the trace is printed and null is returned.
                        return (BaseFragment) fragmentClasses[position].newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @Override
                public int getCount() {
                    // The page count comes from the class array, so the title list must have at
                    // least as many entries or getPageTitle goes out of range.
                    return fragmentClasses.length;
                }
            };
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    private void initTabs() {

        // Tabs are added in title order, so the tab index equals the page index.
        for (String s : titles) {
            tabView.addTab(s);
        }

        tabView.selectTab(0);
        // Reports page 1 on opening, because the first page is shown without any page-change
        // callback.
        Report.INSTANCE.showFriendDetailPage(1);

    }

    @Override
    public void findView() {

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabView = (BestFriendTabView) findViewById(R.id.best_friend_tab_view);

    }

    @Override
    public void setView() {

        // Creates the title list that initViewPager fills.
        titles = new ArrayList<>();
    }

    @Override
    public void setListener() {

        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the web view activity with the guide URL from the app config.
                ARouter.getInstance().build("/common/webview/XWebViewActivity")
                        .withString("url", AppConfig2
                                .getIntimateGuideUrl())
                        .navigation(BaseApp.gStack.topActivity());
            }
        });

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tabView.setOnSelectTabListener(new BestFriendTabView.OnSelectTabListener() {
            @Override
            public void onTabSelected(int index) {
                viewPager.setCurrentItem(index);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tabView.selectTab(i);

                // Page 0 is reported as 1 and every other page as 2; with two pages, the history
                // page is reported as 2.
                if (i == 0)
                    Report.INSTANCE.showFriendDetailPage(1);
                else
                    Report.INSTANCE.showFriendDetailPage(2);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }
}
