package com.fenlario.module.hallpage.ui.home.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.fenlario.module.hallpage.helper.HallPageHelper;
import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallTab;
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
        HallTab hallTab;
        BaseFragment page;

        HallBean bean = this.hallData;
        List<HallTab> hallTabList;
        if (bean != null) {
            hallTabList = bean.getTabs();
            hallTab = hallTabList != null ? hallTabList.get(i) : null;
        } else {
            hallTab = null;
        }
        if (hallTab == null) {
            return null;
        }
        // Special tabs and normal tabs get their pages from different helper methods.
        if (hallTab.isSpecialTab()) {
            HallPageHelper helper = this.itemFactory;
            if (helper == null) {
                Intrinsics.a();
            }
            page = helper.createSpecialFragment(hallTab);
        } else {
            HallPageHelper helper2 = this.itemFactory;
            if (helper2 == null) {
                Intrinsics.a();
            }
            page = helper2.createNormalFragment(hallTab);
        }
        return page;
    }

    @Override
    public int getCount() {
        // No data means an empty pager.
        if (this.hallData == null) {
            return 0;
        }
        HallBean bean = this.hallData;
        if (bean == null) {
            Intrinsics.a();
        }
        return bean.getTabs().size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        Intrinsics.b(viewGroup, "container");
        Object instantiateItem = super.instantiateItem(viewGroup, i);
        Intrinsics.a(instantiateItem, "super.instantiateItem(container, position)");
        return instantiateItem;
    }

    /**
     * Null when there is no data, no tab list or no tab at this index.
     */
    @Override
    public CharSequence getPageTitle(int i) {
        HallTab hallTab;
        HallBean bean = this.hallData;
        String str = null;
        if (bean == null) {
            return null;
        }
        List<HallTab> hallTabList = bean.getTabs();
        if (hallTabList != null) {
            hallTab = hallTabList.get(i);
        } else {
            hallTab = null;
        }
        if (hallTab != null) {
            str = hallTab.getTitle();
        }
        return str;
    }

    /**
     * Null when there is no data or no tab list. An index past the list's end throws.
     */
    public final HallTab getTab(int i) {
        HallBean bean = this.hallData;
        List<HallTab> hallTabList;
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
        super.onDestroy2();
        this.fragmentManager2 = (FragmentManager) null;
        this.itemFactory = (HallPageHelper) null;
    }
}
