/*
 * Base for talk message adapters. The constructor registers the adapter with EventBus and release
 * unregisters it. openProfile posts an EnterOptions event, and only for positive user ids.
 */
package com.vellara.app.room.home.talk.adapters;

import com.vellara.app.room.entry.RoomEntryModels;
import com.vellara.app.widgets.chat.MessageViewHolder;
import com.dalvenix.core.EventBus;

public abstract class BaseTalkAdapter implements MessageViewHolder.ViewHolderFactory {

    public BaseTalkAdapter() {
        EventBus.register(this);
    }

    @Override
    public void release() {
        EventBus.unregister(this);
    }

    public void openProfile(long uid) {
        if (uid > 0) {
            EventBus.post(new RoomEntryModels.EnterOptions(uid, true));
        }
    }
}
