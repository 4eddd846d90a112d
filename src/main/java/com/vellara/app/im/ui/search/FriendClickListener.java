package com.vellara.app.im.ui.search;

import android.view.View;

import com.vellara.app.room.entry.RoomEntryModels;
import com.dalvenix.core.EventBus;

import proto.friend.FriendRelationProtos;

/**
 * Posts entry options for a friend's user id. item must be a FriendRelationProtos.FriendItem, or
 * the cast throws on click.
 */
final class FriendClickListener implements View.OnClickListener {
    final Object item;

    FriendClickListener(Object item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        EventBus.post(new RoomEntryModels.EnterOptions(((FriendRelationProtos.FriendItem) this.item).userId, false));
    }
}
