/*
 * Shows a single "my bounty ticket" card. getItemCount is fixed at one. Both getViewHolder
 * overloads wrap the hall_card_my_bounty_ticket layout in a MyBountyTicketViewHolder. Its bindData
 * passes the first list element to MyBountyTicketView.setData, looking that view up at bind time
 * because initView caches nothing.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.widget.MyBountyTicketView;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.modules.hall.R;

import proto.hall.HallBeans;

import java.util.List;

/**
 * 显示我的赏金相关
 */
public final class CardItemMyBountyTicketAdapter
        extends CommonBaseCardAdapter<CardItemMyBountyTicketAdapter.MyBountyTicketViewHolder, Object> {
    /**
     * Instantiates a new Card item my bounty ticket adapter.
     *
     * @param context the context
     */
    public CardItemMyBountyTicketAdapter(Context context) {
        super(context, R.layout.hall_card_my_bounty_ticket);
    }


    /**
     * Instantiates a new Card item my bounty ticket adapter.
     *
     * @param fragment the fragment
     */
    public CardItemMyBountyTicketAdapter(Fragment fragment) {
        super(fragment, R.layout.hall_card_my_bounty_ticket);
    }

    @Override
    public BaseCardViewHolder<?> getViewHolder() {
        View itemView = getItemView();
        return new MyBountyTicketViewHolder(itemView);
    }

    @Override
    public BaseCardViewHolder<?> getViewHolder(ViewGroup parent) {
        // This overload inflates the item view against the given parent through
        // getItemView(parent).
        View itemView = getItemView(parent);
        return new MyBountyTicketViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The count ignores the data, so exactly one card is laid out, and bindData reads index 0
        // for it.
        return 1;
    }

    public final static class MyBountyTicketViewHolder
            extends BaseCardViewHolder<HallBeans.MyBountyTicket> {
        public MyBountyTicketViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {

        }

        @Override
        public void bindData(List<HallBeans.MyBountyTicket> datas, int position) {
            // The position is ignored and element 0 is always used. A non-null list must hold at
            // least one element. A null list or a null first element leaves the ticket view
            // unbound.
            if (datas != null) {
                HallBeans.MyBountyTicket bountyTicket = datas.get(0);
                if (bountyTicket != null) {
                    MyBountyTicketView myBountyTicketView = itemView.findViewById(R.id.myBountyTicketView);
                    myBountyTicketView.setData(bountyTicket);
                }
            }
        }
    }
}
