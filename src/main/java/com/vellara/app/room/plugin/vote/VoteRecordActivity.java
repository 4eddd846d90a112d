/*
 * The vote record screen, opened through the route "/room/VoteRecordController", for example from
 * the menu icon of StartVoteFragment. It shows two tabbed pages, room records and the user's own
 * records, each created by reflection from pageClasses. findView binds the views and sets the
 * status bar, and setView fills the title and then builds the pager before the tabs, because the
 * tabs take their titles from the pager adapter. There is no presenter, and the back button is
 * wired through the binding class.
 */
package com.vellara.app.room.plugin.vote;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.util.BountyProtocol;
import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.adapter.SoftReferencePagerAdapter;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ui.baseview.BaseFragment;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/room/VoteRecordController")
public class VoteRecordActivity extends SplitSupportMVPActivity {

    @BindView(com.vellara.app.R.id.txtTitle)
    TextView mTittleView;
    @BindView(R.id.vp_family_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;

    private SoftReferencePagerAdapter pagerAdapter;
    private List<String> pageTitles = new ArrayList<>();
    /**
     * Must stay in the same order and length as pageTitles: index 0 is the room record and index 1
     * is the user's own record. getCount uses this array, so a class without a matching title
     * would make getPageTitle fail.
     */
    private Class[] pageClasses = {VoteRecordFragment.class, VoteRecordOwnFragment.class};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vote_record;
    }

    @Override
    protected MvpPresenter createPresenter() {
        // The screen runs with no presenter.
        return null;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ActivityStatusBar.setDrakStatusBar(this);
    }

    @Override
    public void setView() {
        ARouter.getInstance().inject(this);
        mTittleView.setText(getString(com.vellara.skin.R.string.vote_record));

        setupPages();

        setupTabs();
    }

    @Override
    public void setListener() {
    }

    private void setupPages() {
        // Cleared so that repeating setupPages does not append the two titles again.
        pageTitles.clear();
        pageTitles.add(getString(com.vellara.skin.R.string.vote_room_record));
        pageTitles.add(getString(com.vellara.skin.R.string.vote_own_record));
        // The adapter is created once and reused on later calls.
        if (pagerAdapter == null) {
            pagerAdapter = new SoftReferencePagerAdapter(getSupportFragmentManager()) {
                @Override
                public CharSequence getPageTitle(int position) {
                    return pageTitles.get(position);
                }

                @Override
                public int getCount() {
                    return pageClasses.length;
                }

                @Override
                public BaseFragment getItem(int position) {
                    BaseFragment fragment = null;
                    try {
                        // newInstance needs a public no-argument constructor. If creation fails,
                        // the error is printed and null is returned for that page.
                        fragment = (BaseFragment) pageClasses[position].newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return fragment;
                }
            };
        }

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
    }

    private void setupTabs() {
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Posted so the indicator is adjusted after the tabs have been laid out, with both values
        // passed as 42.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                BountyProtocol.adjustTabIndicator(mTabLayout, 42, 42);
            }
        });
        // Builds the tabs from the adapter's page titles and links them to the pager, so
        // setupPages must have set the adapter first.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Called through the debounced click listener that VoteRecordActivity_ViewBinding attaches to
     * the back button.
     */
    @OnClick(com.vellara.app.R.id.btnBack)
    public void onBack() {
        onBackPressed();
    }
}
