/*
 * Gang-up counterpart of the e-sport template chair. It supplies the gangup_room_chairs layout and
 * a GangUpTemplatePresenter. Its findView, setView and setListener hooks are empty, so nothing is
 * looked up, configured or wired beyond the base custom view.
 */
package com.vellara.app.gangup.template;

import android.content.Context;
import android.util.AttributeSet;

import com.vellara.app.gangup.R;
import com.dalvenix.core.ui.mvp.BaseMvpCustomView;

public final class GangUpTemplateChair extends BaseMvpCustomView<Object, GangUpTemplatePresenter> {

  public GangUpTemplateChair(Context context) {
    super(context);
  }

  public GangUpTemplateChair(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GangUpTemplateChair(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public GangUpTemplatePresenter createPresenter() {
    return newPresenter();
  }

  /**
   * createPresenter delegates here, so this is the only place the presenter is built.
   */
  protected GangUpTemplatePresenter newPresenter() {
    return new GangUpTemplatePresenter();
  }

  @Override
  public int getContentViewId() {
    return R.layout.gangup_room_chairs;
  }

  @Override
  protected void findView() {

  }

  @Override
  protected void setView() {

  }

  @Override
  protected void setListener() {

  }
}
