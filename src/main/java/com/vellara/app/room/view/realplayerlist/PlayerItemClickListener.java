/*
 * Item click handler for RealPlayerListView's player strip: a tap posts a RoomEvents.UserCardEvent
 * with that player's id and true on the core event bus.
 */
package com.vellara.app.room.view.realplayerlist;

import android.view.View;

import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.dalvenix.core.CoreEventBus;

import app.proto.ChairMessages;

public final class PlayerItemClickListener extends BaseRecyclerAdapter.OnItemClickListener<ChairMessages.ChairNickInfo> {
    PlayerItemClickListener() {}

    @Override
    public void onItemClick(ChairMessages.ChairNickInfo item, int position, View view) {
        // A null item is ignored, so nothing is posted.
        if (item == null) {
            return;
        }
        CoreEventBus.post(new RoomEvents.UserCardEvent(item.id, true));
    }
}
