/*
 * Hosts the room's chair layout as an MVP view whose presenter comes from newPresenter, with empty
 * findView, setListener and setView hooks. Views are looked up through a lazily created map from
 * id to view, which the clear method empties.
 */
package com.talrelin.miya.anchorroom.template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talrelin.miya.anchorroom.R;
import com.dalvenix.core.ui.mvp.MvpBaseView;

import java.util.HashMap;

public final class AnchorTemplateChair
  extends MvpBaseView<Object, AnchorTemplateChairPresenter>
{
  private HashMap _$_findViewCache;
  
  public AnchorTemplateChairPresenter createPresenter()
  {
    // Returns a new presenter on every call.
    return newPresenter();
  }
  
  public int getContentViewId()
  {
    return R.layout.anchor_room_chairs;
  }
  
  protected void findView() {}
  
  protected AnchorTemplateChairPresenter newPresenter()
  {
    return new AnchorTemplateChairPresenter();
  }
  
  public void _$_clearFindViewByIdCache()
  {
    // Does nothing if no lookup has created the map yet.
    if (_$_findViewCache != null) {
      _$_findViewCache.clear();
    }
  }
  
  protected void setListener() {}
  
  protected void setView() {}
  
  public View _$_findCachedViewById(int paramInt)
  {
    // The map is created on the first lookup.
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    View localView1 = (View)_$_findViewCache.get(Integer.valueOf(paramInt));
    View localView2 = localView1;
    // A cached null counts as a miss, so an id that was not found is searched again on each call.
    if (localView1 == null)
    {
      localView2 = findViewById(paramInt);
      _$_findViewCache.put(Integer.valueOf(paramInt), localView2);
    }
    return localView2;
  }
  
  public AnchorTemplateChair(Context paramContext) {
    super(paramContext);
  }
  public AnchorTemplateChair(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  public AnchorTemplateChair(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
    super(paramContext, paramAttributeSet, paramInt);
  }
}
