/*
 * Handles a tap on the clan name in an order row by fetching the room navigator service and
 * entering the room whose id is the order's clan id.
 */
package com.vellara.app.order.ui.history;

import android.view.View;

import com.vellara.app.room.entry.RoomEntryNavigator;
import com.dalvenix.core.service.ServiceLocator;

import proto.nano.CommentProtos;

final class OnRoomClickListener implements View.OnClickListener {
        final CommentProtos.BillOrder order;

        OnRoomClickListener(CommentProtos.BillOrder order) {
            this.order = order;
        }

        @Override
        public final void onClick(View it) {
            RoomEntryNavigator roomEntryNavigator = ServiceLocator.get(RoomEntryNavigator.class);
            roomEntryNavigator.enterRoom(this.order.clanInfo.id);
        }
    }
