/*
 * Hosts a single PeopleFragment screen. On creation it sets the layout and status bar, makes the
 * back button close the activity, and passes relationType to a new PeopleFragment under the
 * lower-case key "relationType". The fragment is built only when none is attached yet, so an
 * activity restored after recreation keeps the fragment it already had.
 */
package com.vellara.app.im.ui.people;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.im.R;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity;

import java.util.HashMap;

@Route(path = "/im/ui/PeopleActivity")
public final class PeopleActivity extends SplitSupportActivity {
    private HashMap _$_findViewCache;
    /**
     * Filled from the "RelationType" intent extra by the autowiring injector; it stays 0 when that
     * extra is absent.
     */
    public int relationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PeopleFragment peopleFragment;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people);
        ActivityStatusBar.setDrakStatusBar(this);
        ((ImageView) _$_findCachedViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PeopleActivity.this.finish();
            }
        });
        if (findFragment(PeopleFragment.class) == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("relationType", this.relationType);
            peopleFragment = PeopleFragment.Factory.newInstance(bundle);
            // newInstance may return null, in which case nothing is loaded and the container stays
            // empty.
            if (peopleFragment != null) {
                loadRootFragment(R.id.fragment_layout, peopleFragment);
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks a view up once and caches it by id. A null result is stored too, but a cached null
     * reads as a miss, so an absent id is searched again on every call.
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
