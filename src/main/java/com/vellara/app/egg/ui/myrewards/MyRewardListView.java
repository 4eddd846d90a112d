/*
 * Shows a vertical, paged list of crack-log entries that fills itself from bus events rather than
 * from direct calls. The view listens on CoreEventBus only while attached to a window. Each
 * CrackLogEvent either replaces the adapter's rows or appends to them, depending on whether the
 * adapter reports a load-more in progress. Callers supply the load-more callback through
 * setLoadData and may attach an empty view whose visibility is reset after every page.
 */
package com.vellara.app.egg.ui.myrewards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.egg.serviceapi.EggEvents;
import com.dalvenix.core.CoreEventBus;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MyRewardListView extends RecyclerView {
  /**
   * Created at field initialisation, so it exists before any constructor calls
   * setupLayoutAndAdapter.
   */
  private MyRewardAdapter adapter = new MyRewardAdapter();
  /**
   * Optional; when it is null, the empty-state toggling is skipped.
   */
  private View emptyView;

  public MyRewardListView(Context context) {
    super(context);
    setupLayoutAndAdapter();
  }

  public MyRewardListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupLayoutAndAdapter();
  }

  public MyRewardListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setupLayoutAndAdapter();
  }

  public final View getEmptyView() {
    return this.emptyView;
  }

  public final void setEmptyView(View emptyView) {
    this.emptyView = emptyView;
  }

  public final void setupLayoutAndAdapter() {
    this.setLayoutManager((LayoutManager) (new LinearLayoutManager(this.getContext())));
    this.setAdapter((Adapter) this.adapter);
  }

  /**
   * The callback is only stored on the adapter; this view never invokes it itself.
   */
  public final void setLoadData(Function0<Unit> unit) {
    Intrinsics.checkNotNullParameter(unit, "unit");
    this.adapter.setLoadMoreListener(unit);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Delivery is on the main thread, so the adapter and the empty view are changed without a
    // thread hop.
    CoreEventBus.register((Object) this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Pairs with the register call in onAttachedToWindow, so a detached view stops receiving
    // pages.
    CoreEventBus.unregister((Object) this);
  }

  @Subscribe(
      threadMode = ThreadMode.MAIN
  )
  public final void onNewCrackLogEvent(EggEvents.CrackLogEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    List list = ArraysKt.toMutableList(event.getCrackLogRes().crackLog);
    // A next page adds to the rows shown; the first page replaces them.
    if (this.adapter.isLoadingMore()) {
      this.adapter.appendItems(list);
    } else {
      this.adapter.setItems(list);
    }
    // An empty page ends paging. For example, with 20 rows shown, a next page of 0 rows keeps the
    // 20 rows, sets hasMore false and leaves the empty view hidden.
    this.adapter.setHasMore(!((Collection) list).isEmpty());
    // Visibility follows the adapter's item count, not the size of the page.
    if (this.adapter.getItemCount() == 0) {

      if (this.emptyView != null) {
        emptyView.setVisibility(View.VISIBLE);
      }
    } else {
      if (this.emptyView != null) {
        emptyView.setVisibility(View.GONE);
      }
    }

  }

  @Subscribe(
      threadMode = ThreadMode.MAIN
  )
  public final void onRewardPoolRes(EggEvents.RewardPoolEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
  }


}
