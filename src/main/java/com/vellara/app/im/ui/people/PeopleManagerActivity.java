/*
 * Hosts PeopleManageFragment in a shared container, reading the "type" and "manageType" launch
 * extras and passing them on as fragment arguments. It builds the fragment only when none is
 * attached, which keeps a restored fragment in place after recreation.
 */
package com.vellara.app.im.ui.people;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.im.R;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity;

import java.util.HashMap;

public final class PeopleManagerActivity extends SplitSupportActivity {
    private HashMap _$_findViewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_common_activity);
        ButterKnife.bind(this);
        ActivityStatusBar.setDrakStatusBar(this);
        PeopleManageFragment manageFragment = findFragment(PeopleManageFragment.class);
        // The defaults are 1 for "type" and 8 for "manageType", so a bare launch shows the friend
        // management title.
        int intExtra = getIntent().getIntExtra("type", 1);
        int intExtra2 = getIntent().getIntExtra("manageType", 8);
        // The extras are read on every creation but used only when a new fragment is needed; a
        // restored fragment keeps the arguments it was first given.
        if (manageFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", intExtra);
            bundle.putInt("manageType", intExtra2);
            loadRootFragment(R.id.frameLayout, PeopleManageFragment.Companion.newInstance(bundle));
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Caches findViewById results by id; a stored null counts as a miss and is looked up again.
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
