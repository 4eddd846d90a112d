/*
 * Returns the fragment already registered under a class's simple name in the given manager, or
 * else a new instance of that class.
 */
package com.dalvenix.core.ui;

import androidx.fragment.app.FragmentManager;

import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.ui.baseview.BaseFragment;

/**
 * Fragment工具类
 */
public class FragmentUtil {

    /**
     * Returns null when the class is null or cannot be instantiated through its no-argument
     * constructor; a result that is not a BaseFragment fails the cast.
     */
    public static BaseFragment findOrCreateFragment(Class<?> frgClz, FragmentManager fragmentMgr) {
        BaseFragment baseFragment = null;
        if (frgClz != null) {
            baseFragment = (BaseFragment) fragmentMgr.findFragmentByTag(frgClz.getSimpleName());
            if (baseFragment == null) {
                try {
                    baseFragment = (BaseFragment) frgClz.newInstance();
                } catch (InstantiationException e) {
                    Logger2.error("FragmentUtil", e.toString());
                } catch (IllegalAccessException e) {
                    Logger2.error("FragmentUtil", e.toString());
                }
            }
        }
        return baseFragment;
    }
}
