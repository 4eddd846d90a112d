/*
 * Stateless click handler, shared through the one INSTANCE built in the static block, that posts a
 * ChatEventCatalog.InviteEvent2 on the core event bus on each click; RealPlayerListView attaches
 * it to its headcount label.
 */
package com.vellara.app.room.view.realplayerlist;

import android.view.View;

import com.vellara.app.room.data.event.ChatEventCatalog;
import com.dalvenix.core.CoreEventBus;

final class AllAmountClickListener implements View.OnClickListener {
    public static final AllAmountClickListener INSTANCE;

    @Override
    public final void onClick(View it) {
        CoreEventBus.post(new ChatEventCatalog.InviteEvent2());
    }

    static {
        AllAmountClickListener listener = new AllAmountClickListener();
        INSTANCE = listener;
    }
}
