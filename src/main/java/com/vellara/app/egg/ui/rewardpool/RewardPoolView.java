/*
 * Lays out the reward pool as a three-column grid, fed by the same RewardPoolResEvent and
 * crackJackpot array that the probability list reads. Construction fixes the layout, adapter and
 * spacing once. The view then listens on CoreEventBus between attach and detach, and every event
 * overwrites the grid's items.
 */
package com.vellara.app.egg.ui.rewardpool;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.KerryApp;
import com.vellara.app.egg.serviceapi.EggEvents;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.dalvenix.core.CoreEventBus;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RewardPoolView extends RecyclerView {
  private RewardPoolAdapter adapter = new RewardPoolAdapter();

  public RewardPoolView(Context context) {
    super(context);
    setupLayoutAndAdapter();

  }

  public RewardPoolView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupLayoutAndAdapter();
  }

  public RewardPoolView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setupLayoutAndAdapter();
  }

  public final void setupLayoutAndAdapter() {
    this.setLayoutManager((LayoutManager) (new GridLayoutManager(this.getContext(), 3)));
    this.setAdapter((Adapter) this.adapter);
    // The 22 dp gap is converted to pixels before it reaches SpaceItemDecoration.
    // addItemDecoration adds rather than replaces, so each call of this method adds one more
    // spacing decoration.
    this.addItemDecoration(
        (ItemDecoration) (new SpaceItemDecoration(KerryApp.dip2px(22), false)));
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    CoreEventBus.register(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Unregistering on detach matches the register in onAttachedToWindow, so only attached grids
    // react to events.
    CoreEventBus.unregister(this);
  }

  @Subscribe(
      threadMode = ThreadMode.MAIN
  )
  public final void onRewardPoolRes(EggEvents.RewardPoolResEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    // Runs on the main thread, and the whole item list is swapped for the new array.
    this.adapter.setItems(ArraysKt.toMutableList(event.getRewardPoolRes().crackJackpot));
  }

}
