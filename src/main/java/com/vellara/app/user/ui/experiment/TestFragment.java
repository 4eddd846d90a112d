/*
 * Uses layout fragment_test and adds no behavior of its own, since onViewCreated only checks its
 * argument and defers to BaseFragment. It carries the same id-keyed view cache as
 * AvatarDecoratorFragment, filled on demand by _$_findCachedViewById and emptied in onDestroyView.
 */
package com.vellara.app.user.ui.experiment;

import android.os.Bundle;
import android.view.View;

import com.vellara.app.modules.user.R;
import com.dalvenix.core.ui.baseview.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class TestFragment extends BaseFragment
{
    private HashMap _$_findViewCache;

    public View _$_findCachedViewById(int k)
    {
        if (_$_findViewCache == null)
        {
            _$_findViewCache = new HashMap();
        }
        View fv = (View) _$_findViewCache.get(k);
        if (fv == null)
        {
            View v = getView();
            if (v == null)
            {
                return null;
            }
            fv = v.findViewById(k);
            _$_findViewCache.put(k, fv);
        }
        return fv;
    }

    public int getContentViewId()
    {
        return R.layout.fragment_test;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Emptying the cache keeps a recreated view from resolving ids to views of the destroyed
        // one.
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
}
