/*
 * Handles a tap on an order's user avatar by posting a room-entry request on the event bus,
 * carrying that user's id and a false flag.
 */
package com.vellara.app.order.ui.history;

import android.view.View;

import com.dalvenix.core.EventBus;
import com.vellara.app.room.entry.RoomEntryModels;

import proto.nano.CommentProtos;

final class OnHeadClickListener implements View.OnClickListener {
    final CommentProtos.UserInfo user;

    OnHeadClickListener(CommentProtos.UserInfo user) {
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        EventBus.post(new RoomEntryModels.EnterOptions(this.user.id, false));
    }
}
