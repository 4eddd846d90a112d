/*
 * Lower-level hall page fragment. Its factory stores the page id and home type as arguments, and
 * initData registers a HallViewHolderRegistry and installs a CommunityTabFactory for the
 * fragment's home type. Back is enabled and shows a back icon, and pressing it finishes the host
 * activity.
 */
package com.vellara.app.hall.hall.yule.fragment;

import android.os.Bundle;
import android.view.View;

import com.fenlario.module.hallpage.registry.HallStyleRegistry;
import com.fenlario.module.hallpage.registry.HallViewTypeProvider;
import com.vellara.skin.R;

/**
 * 主页下级的页面入口Fragment
 */
public final class SecondaryHallFragment extends HallYulePageFragment {

    public static final SecondaryFragmentFactory factory = new SecondaryFragmentFactory();


    @Override
    public void initData() {
        // A new registry, which includes the community styles current at that moment, is
        // registered on every initData call.
        HallStyleRegistry.Companion.getInstance().register((HallViewTypeProvider) new HallViewHolderRegistry());
        setTabStyle(new CommunityTabFactory(getHomeType()));
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_back;
    }

    @Override
    public void onBackClick(View v) {
        getActivity().finish();
    }

    public static final SecondaryHallFragment newInstance(int pageId, int type) {
        return factory.create(pageId, type);
    }


    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    public final static class SecondaryFragmentFactory {
        private SecondaryFragmentFactory() {
        }

        /**
         * The page id and home type go into the arguments Bundle under "page_id" and "home_type",
         * so Android restores them if the fragment is recreated.
         */
        public final SecondaryHallFragment create(int pageId, int type) {
            Bundle arg = new Bundle();
            arg.putInt("page_id", pageId);
            arg.putInt("home_type", type);
            SecondaryHallFragment fragment = new SecondaryHallFragment();
            fragment.setArguments(arg);
            return fragment;
        }
    }

}
