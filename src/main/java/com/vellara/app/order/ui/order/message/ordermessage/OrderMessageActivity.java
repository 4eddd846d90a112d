/*
 * Hosts one OrderMessageFragment inside fragment_layout and gives the activity a dark status bar.
 * It reuses a fragment that findFragment returns, or else creates a new one. It also keeps a
 * lazily created map from view ids to views.
 */
package com.vellara.app.order.ui.order.message.ordermessage;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.order.R;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity;

import java.util.HashMap;

@Route(path = "/order/message/MessageOrderActivity")
public final class OrderMessageActivity extends SplitSupportActivity {

  private HashMap _$_findViewCache;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.order_activity_message);
    ActivityStatusBar.setDrakStatusBar(this);
    // When findFragment returns null a new instance is made; the isAdded check below then decides
    // between showing an attached fragment and adding a new one, so one already attached is not
    // added a second time.
    OrderMessageFragment fragment = findFragment(OrderMessageFragment.class);
    if (fragment == null) {
      fragment = new OrderMessageFragment();
    }
    if (fragment.isAdded()) {
      getSupportFragmentManager().beginTransaction().show(fragment).commit();
    } else {
      getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, fragment).commit();
    }
  }

  public void _$_clearFindViewByIdCache() {
    if (_$_findViewCache != null) {
      _$_findViewCache.clear();
    }
  }

  /**
   * The map is created on first use. A lookup that finds no view stores null, and get returns null
   * for that key, so later calls for that id call findViewById again.
   */
  public View _$_findCachedViewById(int i) {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    View view = (View) _$_findViewCache.get(i);
    if (view == null) {
      view = findViewById(i);
      _$_findViewCache.put(i, view);
    }
    return view;
  }
}
