/*
 * Describes how to build the pieces of a hall tab screen: an indicator and a title per position
 * for a ViewPager, header and footer fragments per tab, toolbar and young-mode views, and bar
 * color and background resources.
 */
package com.fenlario.module.hallpage.style;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.talmero.ui.indicateView.navigator.common.base.Indicator2;
import com.talmero.ui.indicateView.navigator.common.base.TitleView;
import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean;
import com.dalvenix.core.ui.baseview.BaseFragment;

public interface HallTabStyle {

    Indicator2 createIndicator(Context context, ViewPager viewPager);

    TitleView createTabTitle(int i, ViewPager viewPager, Context context);

    BaseFragment createHeaderView(HallTabBean hallTabBean);


    BaseFragment createFooterView(HallTabBean hallTabBean);

    int getBarColor();

    int getBackgroundResId();

    View createYoungModeView(Context context);

    View createToolbarView(Context context, HallBean hallBean);
}
