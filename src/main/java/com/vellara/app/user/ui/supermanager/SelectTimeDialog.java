/*
 * Shows a bottom sheet of fixed ban durations and reports the chosen one to a registered listener.
 * onUpdate binds the layout's rvOperate list to the adapter and fills it with the labels from
 * timeList in insertion order. A click maps the label back to minutes with resolveMinutes and
 * passes both to OnTimeSelectedListener.onTimeSelected. Taps made before a listener is set are
 * ignored.
 */
package com.vellara.app.user.ui.supermanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.modules.user.R;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.DialogHolder;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SelectTimeDialog extends BottomDialog {
   private final SuperManagerOperaAdapter adapter = new SuperManagerOperaAdapter();
   private RecyclerView recyclerView;
   // Duration in minutes mapped to the label shown in the list.
   private LinkedHashMap<Long, String> timeList = MapsKt.linkedMapOf(new Pair[]{TuplesKt.to(Long.valueOf(30L), "半小时"), TuplesKt.to(Long.valueOf(60L), "1小时"), TuplesKt.to(Long.valueOf(1440L), "1天"), TuplesKt.to(Long.valueOf(4320L), "3天"), TuplesKt.to(Long.valueOf(10080L), "7天"), TuplesKt.to(Long.valueOf(43200L), "30天"), TuplesKt.to(Long.valueOf(525600L), "1年"), TuplesKt.to(Long.valueOf(5256000L), "永久")});
   /**
    * Null until setOnTimeSelectedListener is called, and clicks are dropped while it is null.
    */
   private OnTimeSelectedListener listener;

   public SelectTimeDialog(Context context) {
      super(context);
   }

   @Override
   public int getLayoutResId() {
      return R.layout.user_supermanager_select_time_dialog;
   }

   @Override
   public void onUpdate(DialogHolder helper) {
      Intrinsics.checkParameterIsNotNull(helper, "helper");
      // getView may yield null, so each use below is guarded. Without a list view the labels still
      // reach the adapter, but nothing displays them.
      this.recyclerView = (RecyclerView)helper.getView(R.id.rvOperate);
      RecyclerView recycler = this.recyclerView;
      if(recycler != null) {
         recycler.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this.getContext())));
      }

      recycler = this.recyclerView;
      if(recycler != null) {
         recycler.setAdapter((RecyclerView.Adapter)this.adapter);
      }

      SpaceItemDecoration decoration = new SpaceItemDecoration(this.getContext(), 1, DensityUtils.dp2px(8.0F), 0);
      recycler = this.recyclerView;
      if(recycler != null) {
         recycler.addItemDecoration((RecyclerView.ItemDecoration)decoration);
      }

      // Only the labels go to the adapter, in the map's insertion order, so the list runs from 30
      // up to 5256000 minutes. The keys stay in timeList for the lookup on click.
      List<String> items = new ArrayList<>(this.timeList.size());
      for (Map.Entry<Long, String> entry : this.timeList.entrySet()) {
         items.add(entry.getValue());
      }
      this.adapter.setItems(items);
      this.adapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener)(new BaseRecyclerAdapter.OnItemClickListener<String>() {
         @Override
         public void onItemClick(String timeTxt, int position, View view) {
            OnTimeSelectedListener timeListener = SelectTimeDialog.this.getOnTimeSelectedListener();
            if(timeListener != null) {
               // A null label would break the listener's non-null contract, so it is rejected with
               // a NullPointerException before anything is reported.
               if(timeTxt == null) {
                  Intrinsics.throwNpe();
               }
               // The label is resolved back through timeList; for example, the label stored under
               // key 1440 yields 1440.
               timeListener.onTimeSelected(SelectTimeDialog.this.resolveMinutes(timeTxt), timeTxt);
            }

         }
      }));
   }

   // Returns the minutes for the given label, or 0 when the label is not listed.
   private final long resolveMinutes(String timeTxt) {
      // Scans at most eight entries, comparing labels with equals. Since the labels are distinct,
      // the first match is the only one.
      Set<Map.Entry<Long, String>> entries = this.timeList.entrySet();
      Intrinsics.checkExpressionValueIsNotNull(entries, "timeList.entries");
      for (Map.Entry<Long, String> entry : entries) {
         if(Intrinsics.areEqual((Object)entry.getValue(), (Object)timeTxt)) {
            Long key = entry.getKey();
            Intrinsics.checkExpressionValueIsNotNull(key, "it.key");
            return key.longValue();
         }
      }

      return 0L;
   }

   public final void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
      this.listener = listener;
   }

   public final OnTimeSelectedListener getOnTimeSelectedListener() {
      return this.listener;
   }

   /**
    * Receives the duration in minutes together with the label the user saw.
    */
   public interface OnTimeSelectedListener {
      void onTimeSelected(long minutes, String timeTxt);
   }
}
