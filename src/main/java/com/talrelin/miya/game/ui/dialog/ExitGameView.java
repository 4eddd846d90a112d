/*
 * Inflates the exit-confirmation layout into this FrameLayout and wires its exit and continue text
 * views to two optional actions. The click listeners read the action fields at click time, so
 * actions set after construction are the ones that run. A click with no action set does nothing.
 * Child views are looked up once and then cached by id.
 */
package com.talrelin.miya.game.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrelin.miya.game.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

public final class ExitGameView
  extends FrameLayout
{
  private Function0<Unit> continueAction;
  private Function0<Unit> exitAction;
  private HashMap _$_findViewCache;
  
  public ExitGameView(Context context)
  {
    // Both shorter constructors chain to the three-argument one, so inflation and click wiring
    // happen in one place.
    this(context, null);
  }
  
  public ExitGameView(Context context, AttributeSet attributeSet)
  {
    this(context, attributeSet, 0);
  }
  
  public ExitGameView(Context context, AttributeSet attributeSet, int defStyleAttr)
  {
    super(context, attributeSet, defStyleAttr);
    // The layout is attached to this view, so its children become children of the FrameLayout and
    // findViewById can reach them.
    LayoutInflater.from(context).inflate(R.layout.dialog_confir_exit_game, (ViewGroup)this, true);
    TextView exitView = (TextView)getChildView(R.id.tvExit);
    View.OnClickListener exitListener = (View.OnClickListener)new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        Function0<Unit> action = ExitGameView.this.exitAction;
        if (action != null) {
          action.invoke();
        }
      }
    };
    exitView.setOnClickListener(exitListener);
    TextView continueView = (TextView)getChildView(R.id.tvContinue);
    View.OnClickListener continueListener = (View.OnClickListener)new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        Function0<Unit> action = ExitGameView.this.continueAction;
        if (action != null) {
          action.invoke();
        }
      }
    };
    continueView.setOnClickListener(continueListener);
  }
  
  public final void setExitAction(Function0<Unit> function)
  {
    this.exitAction = function;
  }
  
  public final void setContinueAction(Function0<Unit> function)
  {
    this.continueAction = function;
  }
  
  /**
   * The cache is created on first use. A null result is stored but counts as a miss, so a missing
   * id is looked up again on every call.
   */
  public View getChildView(int id)
  {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View cachedView = (View)this._$_findViewCache.get(Integer.valueOf(id));
    View view = cachedView;
    if (cachedView == null)
    {
      view = findViewById(id);
      this._$_findViewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }
}
