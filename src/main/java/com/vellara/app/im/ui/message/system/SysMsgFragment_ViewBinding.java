/*
 * Connects SysMsgFragment's annotated view fields to views in the given source view, and sends
 * clicks on the back and menu buttons to onViewClicked. unbind reverses both, and it may run only
 * once.
 */
package com.vellara.app.im.ui.message.system;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.im.R;

public class SysMsgFragment_ViewBinding implements Unbinder {
  private SysMsgFragment target;

  private View viewBtnBack;

  private View viewMenuImg;

  /**
   * findRequiredView and findRequiredViewAsType throw if a view is missing or has the wrong type,
   * so the layout must contain all seven ids.
   */
  public SysMsgFragment_ViewBinding(final SysMsgFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.common_nav, "field 'tabLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, com.vellara.app.R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.titleLineView = Utils.findRequiredView(source, com.vellara.app.R.id.title_line_view, "field 'titleLineView'");
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.vellara.app.R.id.btnBack, "method 'onViewClicked'");
    this.viewBtnBack = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, com.vellara.app.R.id.menu_img, "method 'onViewClicked'");
    this.viewMenuImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    SysMsgFragment target = this.target;
    // A second unbind throws, which is why the fragment nulls its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mRecyclerView = null;
    target.txtTitle = null;
    target.titleLineView = null;
    target.emptyView = null;

    // Removing the listeners lets the button views stop holding a reference to the fragment.
    viewBtnBack.setOnClickListener(null);
    this.viewBtnBack = null;
    viewMenuImg.setOnClickListener(null);
    this.viewMenuImg = null;
  }
}
