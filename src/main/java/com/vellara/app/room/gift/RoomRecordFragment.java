/*
 * Shows the room's gift records in a RecyclerView with an empty-state text. The fragment keeps its
 * own list, which the adapter wraps. onRecordUpdate replaces that list's contents and refreshes
 * the widgets if the view exists; otherwise initViews picks the contents up when the view is made.
 * An optional LifecycleObserver set from outside is attached to each new view lifecycle and
 * dropped when the view is destroyed.
 */
package com.vellara.app.room.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.modules.room.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RoomRecordFragment extends Fragment {
    private LifecycleObserver lifecycleObserver;
    /**
     * Final and updated in place, because the adapter keeps a reference to this exact list;
     * assigning a new list would leave the adapter showing the old one.
     */
    private final ArrayList<GiftRecordBean> giftRecordList = new ArrayList<>();

    public final LifecycleObserver getLifecycleObserver() {
        return this.lifecycleObserver;
    }

    /**
     * Takes effect only if set before onViewCreated. It is cleared in onDestroyView, so a
     * recreated view needs it set again.
     */
    public final void setLifecycleObserver(LifecycleObserver lifecycleObserver) {
        this.lifecycleObserver = lifecycleObserver;
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // With a null parent, the layout root's own layout_ attributes are not turned into layout
        // params.
        return layoutInflater.inflate(R.layout.fragment_room_gift_record, null, false);
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Observing the view lifecycle rather than the fragment's ties the observer to this view
        // instance only.
        if (this.lifecycleObserver != null) {
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
            Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
            LifecycleObserver lifecycleObserver = this.lifecycleObserver;
            if (lifecycleObserver == null) {
                Intrinsics.throwNpe();
            }
            lifecycle.addObserver(lifecycleObserver);
        }
        initViews();
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.lifecycleObserver = (LifecycleObserver) null;
    }

    private final void initViews() {
        // getView() is non-null here because initViews runs only from onViewCreated.
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.rcvRecordView);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        recyclerView = (RecyclerView) getView().findViewById(R.id.rcvRecordView);
        if (recyclerView != null) {
            recyclerView.setAdapter(new RoomGiftRecordAdapter(this.giftRecordList));
        }
        TextView textView = (TextView) getView().findViewById(R.id.textView);
        if (textView != null) {
            // The empty-state text shows only while there are no records.
            textView.setVisibility(this.giftRecordList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Before the view is made (a tab switch commits this page and hands it the records at once),
     * the records wait for initViews.
     */
    public final void onRecordUpdate(ArrayList<GiftRecordBean> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "giftRecordList");
        // The caller's list is copied rather than kept, so the adapter's list changes only here.
        this.giftRecordList.clear();
        this.giftRecordList.addAll(arrayList);
        if (getView() == null) {
            return;
        }
        TextView textView = (TextView) getView().findViewById(R.id.textView);
        if (textView != null) {
            textView.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
        }
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.rcvRecordView);
        // notifyDataSetChanged is needed because the adapter's list was changed in place above; it
        // is skipped while no adapter is attached.
        if ((recyclerView != null ? recyclerView.getAdapter() : null) != null) {
            RecyclerView recyclerView2 = (RecyclerView) getView().findViewById(R.id.rcvRecordView);
            RecyclerView.Adapter adapter = recyclerView2 != null ? recyclerView2.getAdapter() : null;
            if (adapter == null) {
                Intrinsics.throwNpe();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
