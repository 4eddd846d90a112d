package com.vellara.app.esport.view;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.ChairBean;
import com.vellara.app.room.home.chair.userchair.RoomChairItemView;
import com.vellara.app.room.home.chair.userchair.RoomChairsAdapter;
import com.vellara.app.room.home.chair.userchair.RoomChairsPresenter;
import com.vellara.app.utils.DisplayUtil;

import java.util.List;

/**
 * The e-sport room's chairs in one row: the template's five seats share the screen's width.
 */
public final class ESportChairsAdapter extends RoomChairsAdapter {
    private static final int ROW_CHAIRS = 5;

    public ESportChairsAdapter(RoomChairsPresenter presenter, List<ChairBean> chairs) {
        super(presenter, chairs);
    }

    @Override
    public ChairHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RoomChairItemView itemView = new RoomChairItemView(parent.getContext());
        itemView.setLayoutParams(new RecyclerView.LayoutParams(DisplayUtil.getScreenWidth() / ROW_CHAIRS, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ChairHolder(itemView);
    }

    /** The room's chairs up to the template's count (the server may give more seats). */
    @Override
    public int getItemCount() {
        return Math.min(super.getItemCount(), ServiceLocator2.get(IRoomService.class).getRoomTemplate().getTemplateChairCount());
    }
}
