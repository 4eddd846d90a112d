/*
 * Shows a module as a two-column staggered grid of OrderVoiceCardAdapter cards, and while the view
 * is visible it listens for voice-stop events to clear the card selection. onViewVisible
 * subscribes to the event bus and onViewInVisible unsubscribes. The registered flag keeps repeated
 * visibility calls from subscribing or unsubscribing twice in a row.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.card.OrderVoiceCardAdapter;
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.vellara.serviceapi.hall.event.voice.VoiceStopEvent;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.util.ObjectUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ViewPoolStaggeredHolder extends ViewPoolBaseCard {

    /**
     * True while this holder is not subscribed, so the first onViewVisible subscribes it. The flag
     * flips on each register and unregister.
     */
    private boolean registered = true;

    @Override
    public HallCardAdapter getAdapter(Context context) {
        return new OrderVoiceCardAdapter(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        // A staggered layout lets cards of different heights pack into two columns without lining
        // up in rows.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Zero spacing, so the cards' own padding alone separates them.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(0, false));
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onViewVisible() {
        super.onViewVisible();
        if (registered) {
            EventBus.register(this);
            registered = false;
        }
    }

    @Override
    public void onViewInVisible() {
        super.onViewInVisible();
        if (!registered) {
            EventBus.unregister(this);
            registered = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopVoiceEvent(VoiceStopEvent voiceStopEvent) {
        // mAdapter is inherited. The instanceof check skips the event when the adapter is null or
        // of another type.
        if (mAdapter instanceof OrderVoiceCardAdapter) {
            OrderVoiceCardAdapter orderVoiceCardAdapter = (OrderVoiceCardAdapter) mAdapter;
            // The selection is reset only when both the room id and the unique tag match. A stop
            // for the same room that carries a different tag leaves this list's selection in
            // place.
            if (ObjectUtils.equals(voiceStopEvent.getRoomId(), orderVoiceCardAdapter.getSelectedRoomId())
                    && ObjectUtils.equals(voiceStopEvent.getUniqueTag(), orderVoiceCardAdapter.getUniqueTag())) {
                orderVoiceCardAdapter.resetSelection();
            }
        }
    }
}
