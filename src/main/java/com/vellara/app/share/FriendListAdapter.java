/*
 * Adapts a list of FriendItem to RecyclerView rows, each a new FriendInviteView wrapped in a
 * FriendViewHolder. The adapter keeps the list reference it is given rather than a copy, so its
 * owner changes that list in place and then notifies the adapter.
 */
package com.vellara.app.share;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.im.bean.FriendItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FriendListAdapter extends RecyclerView.Adapter<FriendViewHolder> {

    private final ArrayList<FriendItem> friends;
    /**
     * Given at construction and never replaced, so later changes to the owner's callback do not
     * reach it; may be null.
     */
    private final Function0<Unit> onReachBottom;

    public FriendListAdapter(ArrayList<FriendItem> friendList, Function0<Unit> onReachBottom) {
        Intrinsics.checkParameterIsNotNull(friendList, "friendList");
        this.friends = friendList;
        this.onReachBottom = onReachBottom;
    }

    @Override
    public int getItemCount() {
        return this.friends.size();
    }

    public void bindItem(FriendViewHolder friendViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(friendViewHolder, "holder");
        // Binding the last item means the list has been scrolled to the bottom
        if (i == this.friends.size() - 1) {
            Function0<Unit> reachBottom = this.onReachBottom;
            if (reachBottom != null) {
                Unit value = reachBottom.invoke();
            }
        }
        FriendInviteView friendView = friendViewHolder.getFriendView();
        FriendItem friendItem = this.friends.get(i);
        Intrinsics.checkExpressionValueIsNotNull(friendItem, "friendList[position]");
        friendView.bind(friendItem);
    }

    /**
     * The view type is ignored; every row uses the same kind of view.
     */
    public FriendViewHolder createHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        return new FriendViewHolder(new FriendInviteView(context));
    }

    @Override
    public void onBindViewHolder(FriendViewHolder holder, int i) {
        bindItem(holder, i);
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }
}
