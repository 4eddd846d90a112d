/*
 * Hosts the IM search result screen. After setting its layout and status bar, it loads an
 * ImSearchResultFragment, created by its factory with the value 1, as the root of the fragment
 * container.
 */
package com.vellara.app.im.ui.search;

import android.os.Bundle;
import android.view.View;

import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.im.R;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity;

import java.util.HashMap;

public final class ImSearchActivity extends SplitSupportActivity {
    private HashMap _$_findViewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImSearchResultFragment instance;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity);
        ActivityStatusBar.setDrakStatusBar(this);
        // Runs only when no such fragment is attached, so recreation does not add a duplicate on
        // top of the restored one.
        if (findFragment(ImSearchResultFragment.class) == null) {
            instance = ImSearchResultFragment.factory.newInstance(1);
            loadRootFragment(R.id.fragment_layout, instance);
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks each view up once by id and reuses it; a cached null is treated as a miss.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
