/*
 * Item click handler for the player list. The tapped player's id is sent as a user-card event
 * through the event center, and a subscriber opens the card.
 */
package com.vellara.app.gangup.view.realplayerlist;

import android.view.View;

import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.dalvenix.core.EventCenter;

import app.proto.ChairMessages;

/**
 * 玩家点击逻辑
 */
public final class PlayerClickListener extends BaseRecyclerAdapter.OnItemClickListener<ChairMessages.ChairNickInfo> {

    PlayerClickListener() {
    }

    @Override
    public void onItemClick(ChairMessages.ChairNickInfo data, int position, View v) {
        // A null item is ignored, so no event is posted without a player id.
        if (data == null) {
            return;
        }
        RoomEvents.UserCardEvent event = new RoomEvents.UserCardEvent(data.id, true);
        EventCenter.post(event);
    }
}
