/*
 * Routed hall page fragment that shows no title bar. In registerCallbacks it installs
 * HallMainPageConfig on the shared HallPageConfigManager and sets a HallMainPresenter built from
 * the page parameters. It is subscribed to CoreEventBus from findView until onDestroy. Each time
 * it becomes visible, it asks the push module's popup manager to show a popup. Views are looked up
 * through an id cache that onDestroyView empties. New instances come from newInstance or
 * Companion.create, which put the page id and home type into the arguments.
 */
package com.vellara.app.hall.hall.yule.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlario.module.hallpage.config.manager.HallPageConfigManager;
import com.vellara.app.hall.hall.yule.fragment.presenter.HallMainPresenter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.push.service.PushService2;
import com.vellara.app.push.service.PopupWindowManager;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.service.ServiceLocator2;

import java.util.HashMap;


@Route(path = "/hall/HallMainFragment")
public final class HallMainFragment extends HallYulePageFragment {
    public static final Companion companion = new Companion(null);
    /**
     * Id-to-view cache, filled by _$_findCachedViewById and cleared when the view is destroyed.
     */
    private HashMap cachedViews;

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        View view;
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view2 = (View) this.cachedViews.get(Integer.valueOf(i));
        View view3 = view2;
        if (view2 == null) {
            // Before the view exists or after it is destroyed, getView is null. Nothing is cached
            // then, so a later call searches again.
            View view4 = getView();
            if (view4 == null) {
                view3 = null;
            } else {
                view = view4.findViewById(i);
                this.cachedViews.put(Integer.valueOf(i), view);
                return view;
            }
        }
        view = view3;
        return view;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_hall_main;
    }

    @Override
    public void findView() {
        // Registration happens before super.findView, and onDestroy undoes it. Both calls must
        // stay paired or events keep reaching a destroyed fragment.
        CoreEventBus.register(this);
        super.findView();
    }

    @Override
    public void onDestroy() {
        CoreEventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * Static entry point that only delegates to the companion's create.
     */
    public static final HallMainFragment newInstance(int pageId, int homeType) {
        return companion.create(pageId, homeType);
    }

    @Override
    public boolean isTitleBarShown() {
        return false;
    }

    @Override
    public void registerCallbacks() {
        // Sets the config on a singleton manager, so it replaces whatever config was there before,
        // for every user of that manager.
        HallPageConfigManager.getInstance().setPageConfig(new HallMainPageConfig());
        setPagePresenter(new HallMainPresenter(getPageParam()));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every visible transition, not only the first one.
        PopupWindowManager.PopupWindowManagerDefaults.showPopupWindow(ServiceLocator2.getService(PushService2.class).getPopupWindowManager(), 4, false, 2, null);
    }

    @Override
    public boolean needsLogin() {
        // Login is required only when CoreValue reports a release build.
        return CoreValue.isRelease();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is gone keeps a recreated view from getting views of the old
        // hierarchy.
        _$_clearFindViewByIdCache();
    }

    public static final class Companion {
        private Companion() {
        }

        public final HallMainFragment create(int pageId, int homeType) {
            Bundle bundle = new Bundle();
            // Example: create(3, 1) gives arguments page_id=3 and home_type=1.
            bundle.putInt("page_id", pageId);
            bundle.putInt("home_type", homeType);
            HallMainFragment fragment = new HallMainFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Forwards to the private constructor; the static companion field is built through it.
         */
        public Companion(Object $constructor_marker) {
            this();
        }
    }
}
