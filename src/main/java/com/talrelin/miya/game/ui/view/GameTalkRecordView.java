package com.talrelin.miya.game.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vellara.app.room.home.talk.RoomTalkView;

import java.util.HashMap;

/**
 * A RoomTalkView with a per-instance cache from view id to view. All three constructors pass
 * straight to the parent.
 */
public final class GameTalkRecordView extends RoomTalkView {
  private HashMap _$_findViewCache;

  public GameTalkRecordView(Context context) {
    super(context);
  }

  public GameTalkRecordView(Context context, AttributeSet attr) {
    super(context, attr);
  }

  public GameTalkRecordView(Context context, AttributeSet attr, int defStyleAttr) {
    super(context, attr, defStyleAttr);
  }

  /**
   * Redraws the talk list after the game panel changed its size: the messages held meanwhile go
   * in and the list scrolls to the latest.
   */
  public void refresh() {
    onSelfSendText();
  }

  /**
   * Call this after child views are replaced, or lookups keep returning the old instances.
   */
  public void _$_clearFindViewByIdCache() {
    HashMap hashMap = this._$_findViewCache;
    if (hashMap != null) hashMap.clear();
  }

  /**
   * The map is created on the first lookup. A missing id is stored as null, and a null hit counts
   * as a miss, so findViewById runs again on each call.
   */
  public View _$_findCachedViewById(int paramInt) {
    if (this._$_findViewCache == null) this._$_findViewCache = new HashMap();
    View view = (View)this._$_findViewCache.get(Integer.valueOf(paramInt));
    if (view == null) {
      view = findViewById(paramInt);
      this._$_findViewCache.put(Integer.valueOf(paramInt), view);
    }
    return view;
  }
}
