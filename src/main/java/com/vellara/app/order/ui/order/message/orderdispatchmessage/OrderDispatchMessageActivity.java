/*
 * Hosts OrderDispatchDispatchMessageFragment as a standalone screen. onCreate sets the layout and
 * a dark status bar, then places a single instance of the fragment into fragment_layout.
 */
package com.vellara.app.order.ui.order.message.orderdispatchmessage;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.order.R;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity;

@Route(path = "/order/message/MessageOrderDispatchActivity")
public class OrderDispatchMessageActivity extends SplitSupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_message);
        ButterKnife.bind(this);
        ActivityStatusBar.setDrakStatusBar(this);

        // An instance returned by findFragment is reused; a new one is created only when none is
        // found.
        OrderDispatchDispatchMessageFragment mImFragment = this.findFragment(OrderDispatchDispatchMessageFragment.class);
        if (mImFragment == null) {
            mImFragment = new OrderDispatchDispatchMessageFragment();
        }
        // An already-added instance is only shown, because adding the same fragment twice makes
        // FragmentManager throw. Being hosted here also makes the fragment's back button finish
        // this activity.
        if (mImFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(mImFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, mImFragment).commit();
        }
    }
}
