/*
 * Shows the followed friends in a horizontal list and hides the list's container when there are
 * none. The MVP base is expected to call findView, which binds the RecyclerView and the container
 * from the content layout, before setView, which builds the layout manager and adapter and runs a
 * first empty-state pass. After that, each showFriends call from the presenter replaces the
 * adapter's items and repeats the empty-state check, which also notifies the presenter.
 */
package com.vellara.app.im.ui.friend;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.im.R;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.dalvenix.core.ui.mvp.BaseMvpView;
import com.dalvenix.core.ui.mvp.BasePresenter;

import proto.friend.FriendRelationProtos.FriendItem2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class FriendListFragment extends BaseMvpView<FriendListView, OnlineFriendPresenter> implements FriendListView {

    private RecyclerView recyclerView;
    private View viewLayout;
    /**
     * Reused as the adapter's item list: its contents are replaced in place on every update
     * instead of a new list being handed over.
     */
    private ArrayList<FriendItem2> friendItems = new ArrayList<>();
    private FollowFriendAdapter adapter;
    /**
     * Created lazily by _$_findCachedViewById and holds views keyed by id until
     * _$_clearFindViewByIdCache empties it.
     */
    private HashMap _$_findViewCache;

    @Override
    protected OnlineFriendPresenter createPresenter() {
        return this.newPresenter();
    }

    public FriendListFragment(final Context context) {
        super(context);
    }

    protected OnlineFriendPresenter newPresenter() {
        return new OnlineFriendPresenter();
    }

    /**
     * Both ids must exist in the content layout, because setView and refreshEmptyState use the
     * results without null checks.
     */
    protected void findView() {
        View view = this.findViewById(R.id.recyclerView1);
        this.recyclerView = (RecyclerView) view;
        view = this.findViewById(R.id.viewLayout);
        this.viewLayout = view;
    }

    protected void setListener() {
    }

    /**
     * Requires findView to have run first, since recyclerView is used directly here.
     */
    protected void setView() {
        final WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.recyclerView.setLayoutManager(layoutManager);
        this.adapter = new FollowFriendAdapter();
        this.recyclerView.setAdapter(this.adapter);
        this.refreshEmptyState();
    }

    /**
     * Needs the adapter built by setView, and a null list throws from addAll.
     */
    private final void setFriends(List<FriendItem2> list) {
        this.friendItems.clear();
        this.friendItems.addAll((Collection) list);
        final FollowFriendAdapter adapter = this.adapter;
        adapter.setItems((List) this.friendItems);
    }

    public int getContentViewId() {
        return R.layout.layout_follow_friend;
    }

    @Override
    public void showFriends(List<FriendItem2> list) {
        this.setFriends(list);
        this.refreshEmptyState();
    }

    /**
     * Callable only after setView, since it reads both adapter and viewLayout. The presenter is
     * notified on every call, empty list included.
     */
    private final void refreshEmptyState() {
        View viewLayout = this.viewLayout;
        FollowFriendAdapter adapter = this.adapter;
        byte visibility;
        if (adapter.getDataList().size() == 0) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }

        viewLayout.setVisibility(visibility);
        OnlineFriendPresenter presenter = this.getPresenter();
        presenter.notifyMessageAdapter();
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    // looks a view up by id once and keeps it for later calls
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        // A null result is cached too, but because get returns null again the next call simply
        // repeats the lookup.
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
