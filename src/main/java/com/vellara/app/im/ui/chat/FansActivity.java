/*
 * Shows a follower list screen with a fixed title and a back button that finishes the activity,
 * hosting a FansFragment in fragment_layout. It also keeps a lazily created map from view id to
 * view for repeated lookups.
 */
package com.vellara.app.im.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.im.R;
import com.vellara.app.im.ui.fans.FansFragment;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity;

import java.util.HashMap;

@Route(path = "/im/ui/FansActivity")
public final class FansActivity extends SplitSupportActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fans_activity);
        ActivityStatusBar.setDrakStatusBar(this);
        TextView txtTitle = findViewById(com.vellara.app.R.id.txtTitle);
        txtTitle.setText((CharSequence) "我的粉丝");

        ImageView btnBack = findViewById(com.vellara.app.R.id.btnBack);
        btnBack.setOnClickListener((View.OnClickListener) new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                FansActivity.this.finish();
            }
        });
        // A fragment restored after recreation is kept, so no second FansFragment is stacked on
        // top of it.
        if (findFragment(FansFragment.class) == null) {
            FansFragment fragment = new FansFragment();
            loadRootFragment(R.id.fragment_layout, fragment);
        }
    }

    private HashMap viewCache;

    /**
     * On a miss it calls findViewById and stores the result, even null. Because a null is treated
     * as a miss, an id that is not found repeats the search on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (viewCache == null)
            viewCache = new HashMap();

        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * After clearing, the next lookup for each id calls findViewById again.
     */
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null)
            viewCache.clear();
    }

}
