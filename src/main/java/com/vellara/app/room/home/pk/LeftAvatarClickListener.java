/*
 * Handles taps on the left supporter avatar of a record row: a positive timeStamp on the bound
 * annotation is posted as a UserCardEvent with true, and zero or negative values do nothing.
 */
package com.vellara.app.room.home.pk;

import android.view.View;

import app.proto.ProtoMessages;

import com.vellara.app.room.event.RoomEvents;
import com.dalvenix.core.CoreEventBus;

final class LeftAvatarClickListener implements View.OnClickListener {

    private final ProtoMessages.Annotation annotation;

    LeftAvatarClickListener(ProtoMessages.Annotation annotation) {
        this.annotation = annotation;
    }

    @Override
    public final void onClick(View view) {
        if (annotation.timeStamp > 0L) {
            CoreEventBus.post(new RoomEvents.UserCardEvent(annotation.timeStamp, true));
        }
    }
}
