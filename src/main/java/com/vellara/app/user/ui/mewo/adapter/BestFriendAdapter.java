/*
 * Shows a list of best friends, each row a BestFriendDetailView bound to a FriendInfo, with an
 * edit icon that appears only while the adapter is editable. Rows are created by createHolder and
 * filled by bindHolder, which also wires the icon's click to the registered OnEditListener.
 * setEditable rebinds every row so the icon's visibility follows the flag.
 */
package com.vellara.app.user.ui.mewo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.modules.user.R;
import com.vellara.app.user.ui.mewo.view.BestFriendDetailView;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import proto.friend.FriendRelationProtos.FriendInfo;

public class BestFriendAdapter extends BaseRecyclerAdapter {
    private boolean editable;
    private OnEditListener listener;

    public BestFriendAdapter(boolean editable) {
        this.editable = editable;
    }

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast expects every holder to have come from createHolder.
        bindHolder((BestFriendHolder) holder, position);
    }

    static class BestFriendHolder extends RecyclerView.ViewHolder {
        private BestFriendDetailView detailView;

        BestFriendHolder(View itemView) {
            super(itemView);
            detailView = itemView.findViewById(R.id.view_best_friend_item);
            detailView.setViewType(1);
        }

        void bind(FriendInfo item) {
            detailView.setView(item);
        }
    }


    public BestFriendHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_best_friend, parent, false);
        return new BestFriendHolder(view);
    }

    public void bindHolder(BestFriendHolder holder, final int position) {
        final FriendInfo item = (FriendInfo) getItem(position);
        // A missing item leaves the holder as it was last bound, keeping its old view and click
        // handler.
        if (null == item) {
            return;
        }
        holder.detailView.findViewById(R.id.iv_edit)
                .setVisibility(editable ? View.VISIBLE : View.GONE);

        holder.bind(item);
        // The handler is set again on each bind so a recycled row reports its current item. The
        // listener field is read at click time, so a listener set after binding still receives
        // clicks.
        holder.detailView.findViewById(R.id.iv_edit)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != listener) {
                            listener.onEditClick(item);
                        }
                    }
                });
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public void setListener(OnEditListener listener) {
        this.listener = listener;
    }

    public interface OnEditListener {
        void onEditClick(FriendInfo item);
    }
}
