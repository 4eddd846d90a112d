package com.vellara.app.gangup.view;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.ChairBean;
import com.vellara.app.room.home.chair.userchair.RoomChairsAdapter;
import com.vellara.app.room.home.chair.userchair.RoomChairsPresenter;

import java.util.List;

/**
 * The gang-up room's chairs: each one a GangUpChairItemView (the player's game nickname under the
 * seat), bound by the room chair presenter.
 */
public final class GangUpRoomChairsAdapter extends RoomChairsAdapter {
    public GangUpRoomChairsAdapter(RoomChairsPresenter presenter, List<ChairBean> chairs) {
        super(presenter, chairs);
    }

    @Override
    public ChairHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GangUpChairItemView itemView = new GangUpChairItemView(parent.getContext());
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ChairHolder(itemView);
    }

    /** The room's chairs up to the template's count (the server may give more seats). */
    @Override
    public int getItemCount() {
        return Math.min(super.getItemCount(), ServiceLocator2.get(IRoomService.class).getRoomTemplate().getTemplateChairCount());
    }
}
