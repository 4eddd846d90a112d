/*
 * Opens the tapped room from the room search list: onClick reads the RoomInfo that
 * RoomSearchAdapter placed in the shared holder and passes its id to RoomEntryNavigator.enterRoom.
 */
package com.vellara.app.hall.search;

import android.view.View;

import com.vellara.app.room.entry.RoomEntryNavigator;
import com.dalvenix.core.service.ServiceLocator;

import kotlin.jvm.internal.Ref;

import proto.model.HallModels.RoomInfo;

final class RoomClickListener implements View.OnClickListener {
    final Ref.ObjectRef itemRef;

    @Override
    public final void onClick(View view) {
        ServiceLocator.get(RoomEntryNavigator.class).enterRoom(
                (((RoomInfo) itemRef.element) != null ? Long.valueOf(((RoomInfo) itemRef.element).id) : null).longValue());
    }

    RoomClickListener(Ref.ObjectRef itemRef) {
        this.itemRef = itemRef;
    }
}
