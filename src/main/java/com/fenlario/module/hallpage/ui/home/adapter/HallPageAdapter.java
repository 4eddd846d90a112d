/*
 * Feeds hall tabs to the fragment pager adapter. Page count, titles and tabs are read from the tab
 * list of the given HallBean, and each page fragment is built by the HallPageHelper, which makes a
 * special or a normal fragment depending on the tab's flag. A missing bean or tab list counts as
 * zero pages with null titles and tabs. onDestroy2 clears the base cache first and then drops the
 * helper reference.
 */
package com.fenlario.module.hallpage.ui.home.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.fenlario.module.hallpage.helper.HallPageHelper;
import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean;
import com.dalvenix.core.ui.baseview.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HallPageAdapter extends BaseFragmentPagerAdapter {
    private FragmentManager fragmentManager2;
    private HallBean hallData;
    private HallPageHelper itemFactory;

    public HallPageAdapter(FragmentManager fm, HallBean hallBean, HallPageHelper itemFactory) {
        super(fm);
        this.fragmentManager2 = fm;
        this.hallData = hallBean;
        this.itemFactory = itemFactory;
    }

    @Override
    public BaseFragment createFragment(int i) {
        HallTabBean hallTab;
        BaseFragment page;

        // A null bean or tab list leaves the tab null, and the method then returns no fragment.
        HallBean bean = this.hallData;
        List<HallTabBean> hallTabList;
        if (bean != null) {
            hallTabList = bean.getTabs();
            // get throws for a position outside the list, so callers must keep i below getCount.
            hallTab = hallTabList != null ? hallTabList.get(i) : null;
        } else {
            hallTab = null;
        }
        if (hallTab == null) {
            return null;
        }
        // The tab's special-item flag alone decides which helper method builds the page.
        if (hallTab.getHasSpecialItem()) {
            HallPageHelper helper = this.itemFactory;
            if (helper == null) {
                // Intrinsics.throwNpe throws a NullPointerException, which happens here once
                // onDestroy2 has cleared the helper.
                Intrinsics.throwNpe();
            }
            page = helper.createSpecialFragment(hallTab);
        } else {
            HallPageHelper helper2 = this.itemFactory;
            if (helper2 == null) {
                Intrinsics.throwNpe();
            }
            page = helper2.createNormalFragment(hallTab);
        }
        return page;
    }

    @Override
    public int getCount() {
        // Missing data or a missing tab list counts as zero pages; a bean with 3 tabs gives 3.
        if (this.hallData == null) {
            return 0;
        }
        HallBean bean = this.hallData;
        if (bean == null) {
            Intrinsics.throwNpe();
        }
        List<HallTabBean> hallTabList = bean.getTabs();
        return hallTabList != null ? hallTabList.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // Intrinsics.checkParameterIsNotNull rejects a null container with an exception naming the
        // "container" parameter.
        Intrinsics.checkParameterIsNotNull(viewGroup, "container");
        Object instantiateItem = super.instantiateItem(viewGroup, i);
        // The base result must not be null; a null fragment from createFragment makes this check
        // throw.
        Intrinsics.checkExpressionValueIsNotNull(instantiateItem, "super.instantiateItem(container, position)");
        return instantiateItem;
    }

    /**
     * Returns the tab's name as the page title, or null when the data, list or tab is missing.
     */
    @Override
    public CharSequence getPageTitle(int i) {
        HallTabBean hallTab;
        HallBean bean = this.hallData;
        String tabName = null;
        if (bean == null) {
            return null;
        }
        List<HallTabBean> hallTabList = bean.getTabs();
        if (hallTabList != null) {
            hallTab = hallTabList.get(i);
        } else {
            hallTab = null;
        }
        if (hallTab != null) {
            tabName = hallTab.getName();
        }
        return tabName;
    }

    /**
     * Gives callers the tab behind a page, or null without data; a position outside the list
     * throws.
     */
    public final HallTabBean getTab(int i) {
        HallBean bean = this.hallData;
        List<HallTabBean> hallTabList;
        if (bean != null) {
            hallTabList = bean.getTabs();
            if (hallTabList != null) {
                return hallTabList.get(i);
            }
        }
        return null;
    }

    @Override
    public void onDestroy2() {
        // The base class clears the fragment cache and its manager before the helper is dropped
        // here.
        super.onDestroy2();
        this.fragmentManager2 = (FragmentManager) null;
        this.itemFactory = (HallPageHelper) null;
    }
}
