/*
 * Lays out order cards in a two-column staggered grid and subscribes the factory to CoreEventBus
 * only while the card is visible. onViewVisible registers and onViewInVisible unregisters, and
 * both steps are guarded by the registered flag. While subscribed, onStopVoiceEvent clears the
 * adapter's playing state when an event names the voice that the adapter is currently playing.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemGridOrderAdpater;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.serviceapi.hall.event.HallEvents;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HallCardGridOrderFactory extends CommonOrderFactory {

    /**
     * This flag is true while the factory is not subscribed. onViewVisible sets it to false after
     * registering, and onViewInVisible sets it back to true after unregistering.
     */
    private boolean registered = true;

    public HallCardGridOrderFactory(Context context) {
        super(context);
    }

    public HallCardGridOrderFactory(Fragment fragment) {
        super(fragment);
    }


    @Override
    public BaseCardItemAdapter getAdapter() {
        if (null != fragment){
            return new CardItemGridOrderAdpater(fragment);
        }
        return new CardItemGridOrderAdpater(context);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        // The staggered layout packs cells of unequal height into two vertical columns, and the
        // decoration adds zero spacing.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, false));
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onViewVisible() {
        super.onViewVisible();
        // The flag keeps registration paired with unregistration. For example, the sequence
        // visible, visible, invisible gives one register and one unregister.
        if(registered){
            CoreEventBus.register(this);
            registered = false;
        }
    }

    @Override
    public void onViewInVisible() {
        super.onViewInVisible();
        // The factory unregisters only if it registered earlier, so going invisible first does
        // nothing.
        if(!registered){
            CoreEventBus.unregister(this);
            registered = true;
        }
    }

    /**
     * 收到shutdown本地语音播放的事件通知.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopVoiceEvent(HallEvents.VoiceRoomEvent evt){
        // Per ThreadMode.MAIN this handler runs on the main thread, and it does nothing unless
        // mAdapter is a CardItemGridOrderAdpater.
        if(mAdapter instanceof CardItemGridOrderAdpater){
            final CardItemGridOrderAdpater adpater = (CardItemGridOrderAdpater) mAdapter;
            // Both the voice URL and the unique key must match the adapter's values, so an event
            // with the same URL but a different key leaves playback untouched.
            if (StringUtils.equalsSafe(evt.getVoiceUrl(), adpater.getPlayingVoiceUrl()) && StringUtils
                .equalsSafe(evt.getUniqueKey(), adpater.getUniqueKey())) {
                adpater.resetPlayingState();
            }
        }
    }
}
