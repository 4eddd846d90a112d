/*
 * Hosts one SysMsgFragment in R.id.fragment_layout and gives it the message type held in msgType.
 * If findFragment returns an existing fragment, that fragment is reused and shown. Otherwise a new
 * fragment receives msgType and is added.
 */
package com.vellara.app.im.ui.message.system;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.im.R;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity;

@Route(path = "/im/ui/SysMsgController")
public class SysMsgActivity extends SplitSupportActivity {

    int msgType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_sys_msg);
        ButterKnife.bind(this);
        ActivityStatusBar.setDrakStatusBar(this);

        // A fragment found here keeps its own msgType. Only a newly built one is given this
        // activity's value.
        SysMsgFragment fragment = findFragment(SysMsgFragment.class);
        if (fragment == null) {
            fragment = new SysMsgFragment();
            fragment.msgType = msgType;
        }

        // A freshly constructed fragment is not attached yet, so it takes the add branch. Show
        // applies only to a fragment that findFragment returned already added.
        if (fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .show(fragment)
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_layout, fragment)
                    .commit();
        }
    }
}
