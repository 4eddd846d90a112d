/*
 * Holds one FriendInviteView as a RecyclerView row, so the adapter can bind it through
 * getFriendView without casting itemView. The same view is both itemView and friendView.
 */
package com.vellara.app.share;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class FriendViewHolder extends RecyclerView.ViewHolder {

    private final FriendInviteView friendView;

    public final FriendInviteView getFriendView() {
        return this.friendView;
    }

    public FriendViewHolder(FriendInviteView friendInviteView) {
        super(friendInviteView);
        Intrinsics.checkParameterIsNotNull(friendInviteView, "view");
        this.friendView = friendInviteView;
    }
}
