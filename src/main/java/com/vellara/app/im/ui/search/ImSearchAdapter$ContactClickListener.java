/*
 * Click handler for a search result's avatar that posts a user-card event for the item's uid on
 * the shared event bus.
 */
package com.vellara.app.im.ui.search;

import android.view.View;

import com.vellara.app.room.event.RoomEvents;
import com.dalvenix.core.CoreEventBus;

import proto.user.UserProto;

final class ImSearchAdapter$ContactClickListener implements View.OnClickListener {
    final Object item;

    @Override
    public final void onClick(View view) {
        // The stored item must be a UserProto.FansInfo; any other type fails the cast when
        // clicked.
        CoreEventBus.post(new RoomEvents.UserCardEvent(((UserProto.FansInfo) this.item).uid, false));
    }

    ImSearchAdapter$ContactClickListener(Object obj) {
        this.item = obj;
    }
}
