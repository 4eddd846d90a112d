/*
 * Shows the reward pool's jackpot entries as a vertical list, driven by RewardPoolResEvent from
 * CoreEventBus. The view subscribes only between attach and detach, so events posted while it is
 * detached never reach it, and each event replaces the adapter's contents wholesale.
 */
package com.vellara.app.egg.ui.probability;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.egg.serviceapi.EggEvents;
import com.dalvenix.core.CoreEventBus;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RewardProbabiiltyView extends RecyclerView {


  private ProbabilityAdapter adapter = new ProbabilityAdapter();

  public RewardProbabiiltyView(Context context) {
    super(context);
    setupLayoutAndAdapter();
  }

  public RewardProbabiiltyView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupLayoutAndAdapter();
  }

  public RewardProbabiiltyView(Context context, AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
    setupLayoutAndAdapter();
  }

  public final void setupLayoutAndAdapter() {
    this.setLayoutManager((LayoutManager) (new LinearLayoutManager(this.getContext())));
    this.setAdapter((Adapter) this.adapter);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    CoreEventBus.register(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Pairs with the register call above, so a detached view stops receiving events and is no
    // longer held by the bus's subscriber list.
    CoreEventBus.unregister(this);
  }

  @Subscribe(
      threadMode = ThreadMode.MAIN
  )
  public final void onRewardPoolRes(EggEvents.RewardPoolResEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    // Replaces rather than appends, because the latest event carries the whole list.
    adapter.setItems(ArraysKt.toMutableList(event.getRewardPoolRes().crackJackpot));
  }
}
