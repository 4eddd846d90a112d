/*
 * Shows a scrollable list of friends with an empty-state view. showFriends copies the given items
 * into a list this view owns and toggles the empty view. On the first call it also creates a
 * FriendListAdapter over that same list, with a vertical LinearLayoutManager. Every call then
 * notifies the adapter, and onReachBottom is handed to the adapter only when it is created.
 */
package com.vellara.app.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.im.bean.FriendItem;
import com.vellara.app.R;
import com.dalvenix.core.ui.baseview.BaseViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class FriendListView extends BaseViewGroup {

    /**
     * Owned list shared with the adapter; showFriends refills it in place rather than replacing
     * it, so the adapter keeps seeing the current data.
     */
    private final ArrayList<FriendItem> friends;
    private Function0<Unit> onReachBottom;
    private HashMap viewCache;

    public final Function0<Unit> getOnReachBottom() {
        return this.onReachBottom;
    }

    /**
     * Takes effect only if called before the first showFriends, which creates the adapter.
     */
    public final void setOnReachBottom(Function0<Unit> onReachBottom) {
        this.onReachBottom = onReachBottom;
    }

    public FriendListView(Context context) {
        this(context, null);
    }

    public FriendListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FriendListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.friends = new ArrayList<>();
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater.from(context).inflate(R.layout.view_friend_dialog, this, true);
    }

    public final void showFriends(ArrayList<FriendItem> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "friendList");
        // Returns without changing anything when the empty view cannot be found or there is no
        // context.
        if ((LinearLayout) _$_findCachedViewById(R.id.empty_view) == null || getContext() == null) {
            return;
        }
        // Cleared first, so each call replaces all rows; an empty incoming list leaves no rows and
        // shows the empty view.
        this.friends.clear();
        Collection collection = arrayList;
        if (!collection.isEmpty()) {
            this.friends.addAll(collection);
            LinearLayout emptyView = (LinearLayout) _$_findCachedViewById(R.id.empty_view);
            Intrinsics.checkExpressionValueIsNotNull(emptyView, "empty_view");
            // The empty view shows only when the incoming list is empty.
            emptyView.setVisibility(View.GONE);
        } else {
            LinearLayout emptyView = (LinearLayout) _$_findCachedViewById(R.id.empty_view);
            Intrinsics.checkExpressionValueIsNotNull(emptyView, "empty_view");
            emptyView.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rcvFriends);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcvFriends");
        // The adapter and layout manager are set up once; later calls reuse them.
        if (recyclerView.getAdapter() == null) {
            RecyclerView.Adapter adapter = new FriendListAdapter(this.friends, this.onReachBottom);
            recyclerView.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
        RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();
        if (currentAdapter != null) {
            // A full refresh is used because the whole list may have changed.
            currentAdapter.notifyDataSetChanged();
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Same lazy id cache as in FriendInviteView; an id that resolves to null is looked up again
     * each time.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
