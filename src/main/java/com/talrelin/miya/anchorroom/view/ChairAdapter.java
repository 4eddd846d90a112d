package com.talrelin.miya.anchorroom.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.room.bean.ChairBean;
import com.vellara.app.room.home.chair.userchair.RoomChairAdapter;
import com.vellara.app.room.home.chair.userchair.RoomChairViewPresent;
import com.talrelin.miya.anchorroom.R;

import java.util.List;

public final class ChairAdapter extends RoomChairAdapter {
    private List<ChairBean> chairs;
    private final int managerViewType;
    private final int anchorViewType;
    private final RoomChairViewPresent presenter;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChairHolder(parent, viewType);
    }

    @Override
    public RoomChairAdapter.ChairHolder createChairHolder(ViewGroup parent, int viewType) {
        // Only managerViewType gets the manager layout; every other type gets the anchor chair
        // layout.
        return viewType == this.managerViewType ? new RoomChairAdapter.ChairHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.anchor_manager_chair_item, parent, false)) : new RoomChairAdapter.ChairHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.anchor_chair_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // At most five chairs are shown
        return Math.min(dataList.size(), 5);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the manager chair; every other position is an anchor chair.
        return position != 0 ? this.anchorViewType : this.managerViewType;
    }

    public ChairAdapter(RoomChairViewPresent presenter2, List<ChairBean> chairs2) {
        super(presenter2, chairs2);
        this.presenter = presenter2;
        this.chairs = chairs2;
        // The two type values must differ, or createChairHolder would give every row the manager
        // layout.
        this.managerViewType = 1;
        this.anchorViewType = 2;
    }
}
