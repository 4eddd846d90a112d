package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.app.modules.hall.R;

/**
 * The title row over a card's rooms (footprints, collections, room lists): the card's title and,
 * when the card has a more action (clear the footprints, open the whole list), a button that hands
 * the card to the listener, which is the card's factory's click handling.
 */
public class FootPrintSubAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    public interface FootPrintListener {
        void onClick(HallModBean data);
    }

    private HallModBean hallModBean;
    private FootPrintListener listener;

    public void setHallModBean(HallModBean hallModBean) {
        this.hallModBean = hallModBean;
        notifyDataSetChanged();
    }

    public void setData(HallModBean hallModBean) {
        setHallModBean(hallModBean);
    }

    public void setListener(FootPrintListener listener) {
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /** One row, while the card has a title to show. */
    @Override
    public int getItemCount() {
        return hallModBean != null && hallModBean.isTitleVisible() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hall_card_item_title, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.hallCardTitleName)).setText(hallModBean.getTitle());
        View more = holder.itemView.findViewById(R.id.hallCardTitleMore);
        more.setVisibility(hallModBean.getMoreType() != 0 ? View.VISIBLE : View.INVISIBLE);
        more.setOnClickListener(v -> {
            if (listener != null) listener.onClick(hallModBean);
        });
    }
}
