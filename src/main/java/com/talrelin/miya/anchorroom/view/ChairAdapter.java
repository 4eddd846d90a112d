/*
 * RecyclerView adapter for the anchor room chairs. Position 0 uses the manager chair layout and
 * every other position uses the anchor chair layout. At most five chairs are shown.
 * onCreateViewHolder delegates to createChairHolder, which picks the layout by view type.
 */
package com.talrelin.miya.anchorroom.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.room.bean.ChairBean;
import com.vellara.app.room.home.chair.userchair.RoomChairsAdapter;
import com.vellara.app.room.home.chair.userchair.RoomChairsPresenter;
import com.talrelin.miya.anchorroom.R;

import java.util.List;

public final class ChairAdapter extends RoomChairsAdapter {
    private final int managerViewType;
    private final int anchorViewType;
    private final RoomChairsPresenter presenter;

    @Override
    public RoomChairsAdapter.ChairHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChairHolder(parent, viewType);
    }

    public RoomChairsAdapter.ChairHolder createChairHolder(ViewGroup parent, int viewType) {
        // Any view type other than managerViewType gets anchor_chair_item, including types not set
        // by getItemViewType.
        return viewType == this.managerViewType ? new RoomChairsAdapter.ChairHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.anchor_manager_chair_item, parent, false)) : new RoomChairsAdapter.ChairHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.anchor_chair_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // At most five chairs are shown
        return Math.min(chairs.size(), 5);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives managerViewType (1), and positions 1 to 4 give anchorViewType (2).
        return position != 0 ? this.anchorViewType : this.managerViewType;
    }

    public ChairAdapter(RoomChairsPresenter presenter2, List<ChairBean> chairs2) {
        super(presenter2, chairs2);
        this.presenter = presenter2;
        // The values 1 and 2 are fixed here and must differ, or every row would use the manager
        // layout.
        this.managerViewType = 1;
        this.anchorViewType = 2;
    }
}
