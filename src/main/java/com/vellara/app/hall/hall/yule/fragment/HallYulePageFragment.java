package com.vellara.app.hall.hall.yule.fragment;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlario.module.hallpage.base.HallPagePresenter;
import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean;
import com.fenlario.module.hallpage.helper.HallPageHelper;
import com.fenlario.module.hallpage.registry.HallStyleRegistry;
import com.fenlario.module.hallpage.registry.HallViewTypeProvider;
import com.fenlario.module.hallpage.style.HallTabStyle;
import com.fenlario.module.hallpage.ui.home.HallPageFragment;
import com.fenlario.module.hallpage.ui.home.adapter.HallPageAdapter;
import com.vellara.app.widgets.dialog.LoadingDialogHelper;

/**
 * A hall page of the app: its tabs come from the hall navigation of its home type ("home_type"
 * argument) and look as its tab style says (the hall's own, HallTabFactory, unless a subclass sets
 * another).
 */
@Route(path = "/hall/yule/HallYulePageFragment")
public class HallYulePageFragment extends HallPageFragment {
    private HallPagePresenter pagePresenter;

    @Override
    public void initData() {
        // The hall's card holders by style, as SecondaryHallFragment registers them.
        HallStyleRegistry.Companion.getInstance().register((HallViewTypeProvider) new HallViewHolderRegistry());
        registerCallbacks();
        initPageHelper();
    }

    /** Where a page sets its presenter and configuration; none by default. */
    public void registerCallbacks() {
    }

    public void initPageHelper() {
        setTabStyle(new HallTabFactory(getHomeType()));
    }

    public final void setTabStyle(HallTabStyle tabStyle) {
        setPageHelper(new HallPageHelper(tabStyle));
    }

    /** A presenter set here replaces the default one when the page creates its presenter. */
    public final void setPagePresenter(HallPagePresenter presenter) {
        this.pagePresenter = presenter;
    }

    @Override
    protected HallPagePresenter newPresenter() {
        return pagePresenter != null ? pagePresenter : super.newPresenter();
    }

    /** The page id the page was made with ("page_id"). */
    public final int getPageParam() {
        return getPageId();
    }

    /** The navigation id of the tab shown; 0 before the navigation arrives. */
    public int getTabId() {
        PagerAdapter adapter = hallViewPager != null ? hallViewPager.getAdapter() : null;
        if (adapter instanceof HallPageAdapter) {
            HallTabBean tab = ((HallPageAdapter) adapter).getTab(hallViewPager.getCurrentItem());
            return tab != null ? tab.getNavId() : 0;
        }
        return 0;
    }

    /** The hall's loading spinner stays until the first navigation shows. */
    @Override
    public void showHall(HallBean hallBean) {
        super.showHall(hallBean);
        LoadingDialogHelper.INSTANCE.dismiss();
    }

    @Override
    public void setView() {
        super.setView();
        if (isBackEnabled() && getBackIcon() != 0) {
            mBackIcon.setBackgroundResource(getBackIcon());
        }
        if (!isShowNavigationBg()) {
            mFlNavigation.setBackground(null);
        }
    }

    @Override
    public boolean hasBackIcon() {
        return isBackEnabled();
    }

    public boolean isBackEnabled() {
        return false;
    }

    /** The back icon's drawable; 0 keeps the layout's. */
    public int getBackIcon() {
        return 0;
    }

    public boolean isShowNavigationBg() {
        return true;
    }

    /** The view laid out below the status bar. */
    @Override
    public View getLtBelowView() {
        return getHeaderView();
    }

    public View getHeaderView() {
        return getHeaderLayout();
    }

    public final View getHeaderLayout() {
        return mLtBelowView;
    }

    public boolean isTitleBarShown() {
        return true;
    }

    public boolean needsLogin() {
        return false;
    }

    public boolean isLazyLoad() {
        return false;
    }

    public boolean isDebugEnabled() {
        return false;
    }
}
