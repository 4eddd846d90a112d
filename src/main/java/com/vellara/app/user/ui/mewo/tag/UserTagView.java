/*
 * Shows a user's tag list or one of two empty states, on an MVP base whose presenter is a
 * TagPresenter. updateTagInfo stores the tag string. When the string is non-empty, it shows the
 * flow layout, hides the empty block and asks the presenter to load tags. When it is empty, it
 * hides the flow layout and picks the empty state from canModify. refresh replays the stored
 * string through the same path. Child views are found through a lazily built id-to-view cache.
 */
package com.vellara.app.user.ui.mewo.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansabex.utils.TextUtil;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.flowlayout.TagFlowLayout;
import com.dalvenix.core.ui.mvp.BaseMvpView;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Description :用户标签视图，可修改与不可修改时显示不同的空状态
 */
public final class UserTagView extends BaseMvpView<TagListView, TagPresenter> implements TagListView {
  /**
   * Maps a view id, boxed as Integer, to the view found for it; it is created on the first lookup.
   */
  private HashMap _$_findViewCache;
  /**
   * Read only in the empty-tag branch of updateTagInfo, to choose which empty state to show.
   */
  private boolean canModify;
  /**
   * Starts as "", so a refresh before any update takes the empty-state path.
   */
  private String tagInfo = "";


/**
 * The base class obtains its presenter here, and it comes from newPresenter.
 */
@Override public MvpPresenter createPresenter() {
  return newPresenter();
}

public UserTagView(Context context) {
  super(context);
  Intrinsics.b(context, "context");
}


public UserTagView(Context context, AttributeSet attrs) {
  super(context, attrs);
  Intrinsics.b(context, "context");
}


public UserTagView(Context context, AttributeSet attrs, int defStyle) {
  super(context, attrs, defStyle);
  Intrinsics.b(context, "context");
}


public final String getTagInfo() {
  return this.tagInfo;
}


/**
 * Only stores the value; the views change only when updateTagInfo or refresh runs.
 */
public final void setTagInfo(String value) {
  this.tagInfo = value;
}


/**
 * Does not redraw, so call refresh afterwards for a new value to affect the empty state.
 */
public final void setCanModify(boolean value) {
  this.canModify = value;
}


protected TagPresenter newPresenter() {
  return new TagPresenter();
}


protected void findView() {
}


protected void setView() {
}


/**
 * The add-tag text opens the tag-setting screen through the shared listener instance.
 */
protected void setListener() {
  ((TextView)this._$_findCachedViewById(R.id.tvAddTag)).setOnClickListener((View.OnClickListener)TagAddClickListener.INSTANCE);
}


public int getContentViewId() {
  return R.layout.user_tag_view;
}


@Override
public void updateTagInfo(String tagInfo) {
  this.tagInfo = tagInfo;
    // Visibility ints are the Android constants: 0 is VISIBLE and 8 is GONE.
    if (!TextUtil.isEmpty((CharSequence)tagInfo)) {
      TagFlowLayout tagFlowLayout = (TagFlowLayout)this._$_findCachedViewById(R.id.tagFlowLayout);
      Intrinsics.a(tagFlowLayout, "tagFlowLayout");
      tagFlowLayout.setVisibility(0);
    LinearLayout llTagEmpty = (LinearLayout)this._$_findCachedViewById(R.id.llTagEmpty);
    Intrinsics.a(llTagEmpty, "llTagEmpty");
    llTagEmpty.setVisibility(8);
    if (tagInfo == null) {
        Intrinsics.a();
      }

    // The tags are drawn by the presenter's loadTags, reached through bindTags.
    bindTags(tagInfo);
  } else {
      TagFlowLayout tagFlowLayout = (TagFlowLayout)this._$_findCachedViewById(R.id.tagFlowLayout);
      Intrinsics.a(tagFlowLayout, "tagFlowLayout");
      tagFlowLayout.setVisibility(8);
    LinearLayout llTagEmpty = (LinearLayout)this._$_findCachedViewById(R.id.llTagEmpty);
    Intrinsics.a(llTagEmpty, "llTagEmpty");
    // Editable: show the add-tag empty block and hide the other text. Read-only: show tvOtherEmpty
    // and hide the block.
    if (this.canModify) {
        TextView tvOtherEmpty = (TextView)this._$_findCachedViewById(R.id.tvOtherEmpty);
      Intrinsics.a(tvOtherEmpty, "tvOtherEmpty");
      tvOtherEmpty.setVisibility(8);
      llTagEmpty.setVisibility(0);
    } else {
      TextView tvOtherEmpty = (TextView)this._$_findCachedViewById(R.id.tvOtherEmpty);
      Intrinsics.a(tvOtherEmpty, "tvOtherEmpty");
      tvOtherEmpty.setVisibility(0);
      llTagEmpty.setVisibility(8);
    }
  }
}


@Override
public void refresh() {
  // Re-runs the visibility logic with the last stored string, for example after setCanModify.
  this.updateTagInfo(this.tagInfo);
}


/**
 * Uses mPresenter, which the MVP base holds, so it must only run after the base has created the
 * presenter.
 */
private final void bindTags(String tagInfo) {
  MvpPresenter mPresenter = this.mPresenter;
  if (mPresenter == null) {
    Intrinsics.a();
  }

 ((TagPresenter)mPresenter).loadTags();
}


public void _$_clearFindViewByIdCache() {
  if (this._$_findViewCache != null) {
    this._$_findViewCache.clear();
  }

}


/**
 * A missing entry, or a stored null, triggers a real findViewById, and that result is cached
 * whether or not it is null.
 */
public View _$_findCachedViewById(int id) {
  if (this._$_findViewCache == null) {
    this._$_findViewCache = new HashMap();
    }

 View view = (View)this._$_findViewCache.get(id);
   if (view == null) {
   view = this.findViewById(id);
    this._$_findViewCache.put(id, view);
   }

 return view;
}
}
