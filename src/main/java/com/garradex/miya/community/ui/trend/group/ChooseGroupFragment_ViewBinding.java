/*
 * Wires ChooseGroupFragment to its inflated view. The four view fields are looked up and cast, and
 * the back and left-name views are stored and given debounced listeners that call close and
 * complete. unbind nulls the fragment's fields, then detaches both listeners, and throws if it is
 * called twice.
 */
package com.garradex.miya.community.ui.trend.group;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garradex.miya.community.R;

public final class ChooseGroupFragment_ViewBinding implements Unbinder {
  private ChooseGroupFragment target;

  private View backView;

  private View leftNameView;

  /**
   * Only a root-taking constructor exists, so the caller supplies the fragment's content view;
   * every lookup throws if its id is missing.
   */
  public ChooseGroupFragment_ViewBinding(final ChooseGroupFragment target, View source) {
    this.target = target;

    target.defaultRadio = Utils.findRequiredViewAsType(source, R.id.radio_default, "field 'defaultRadio'", RadioButton.class);
    target.myRadio = Utils.findRequiredViewAsType(source, R.id.radio_my, "field 'myRadio'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noGroupTv = Utils.findRequiredViewAsType(source, R.id.no_group_tv, "field 'noGroupTv'", TextView.class);
    View view;
    // btnBack's id comes from another module's resources, so the inflated layout must contain that
    // id too.
    view = Utils.findRequiredView(source, com.vellara.app.R.id.btnBack, "field 'btnBack' and method 'close'");
    target.btnBack = view;
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_name, "field 'tv_left_name' and method 'complete'");
    target.tv_left_name = view;
    leftNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.complete();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseGroupFragment target = this.target;
    // Clearing target first lets a repeated unbind fail here instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defaultRadio = null;
    target.myRadio = null;
    target.recyclerView = null;
    target.noGroupTv = null;
    target.btnBack = null;
    target.tv_left_name = null;

    backView.setOnClickListener(null);
    backView = null;
    leftNameView.setOnClickListener(null);
    leftNameView = null;
  }
}
