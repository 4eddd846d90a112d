/*
 * Hosts one MessageHelpFragment in the frameLayout container of im_common_activity and gives the
 * screen a dark status bar. onCreate adds the fragment only when none is already attached, so a
 * recreated activity keeps the fragment it had. The find-view cache fills lazily, mapping ids to
 * views.
 */
package com.vellara.app.im.ui.message.stranger;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.im.R;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity;

import java.util.HashMap;

/**
 * 消息助手
 */
@Route(path = "/im/ui/MessageHelpActivity")
public final class MessageHelpActivity extends SplitSupportActivity {

    /**
     * Create the contentView for this Activity, its content is just a single
     * contentFragment instance
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_common_activity);
        ActivityStatusBar.setDrakStatusBar(this);
        ButterKnife.bind((Activity) this);

        // Checking first means that after recreation the fragment restored by the fragment manager
        // is reused, and a second copy is not stacked on top of it.
        MessageHelpFragment mMessageFragment = findFragment(MessageHelpFragment.class);
        if (mMessageFragment == null) {
            loadRootFragment(R.id.frameLayout, new MessageHelpFragment());
        }


    }

    private HashMap _$_findViewCache;

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached null looks the same as a missing entry, so an id with no matching view is
        // searched again on every call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
