/*
 * Binds each quick phrase's text into the item layout and routes both the row tap and the delete
 * icon tap to one listener, which decides what selecting and deleting mean. LoadMoreModule gives
 * this adapter the library's load-more support.
 */
package com.vellara.app.im.ui.commonmsg;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vellara.app.im.R;

import java.util.List;

import app.proto.GoodsProto;

/**
 * The user's quick phrases, one a row: a tap picks the phrase, the delete mark removes it; the
 * list asks for the next page at its end.
 */
public class CommonMsgAdapter extends BaseQuickAdapter<GoodsProto.CommonMsgInfo, BaseViewHolder> implements LoadMoreModule {
    /**
     * This may stay null. Each click checks it at tap time rather than at bind time, so taps
     * before it is set do nothing.
     */
    private OnMsgActionListener listener;

    public CommonMsgAdapter(List<GoodsProto.CommonMsgInfo> messages) {
        super(R.layout.im_common_msg_list_item, messages);
    }

    public void setOnMsgActionListener(OnMsgActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final GoodsProto.CommonMsgInfo item) {
        holder.setText(R.id.tvMsg, item.msg);
        // The listeners are set again on every bind because rows are recycled. Each lambda
        // captures the item bound at that moment, so a reused row reports its current phrase.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelect(item);
            }
        });
        holder.getView(R.id.iv_delete).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDelete(item);
            }
        });
    }

    public interface OnMsgActionListener {
        void onDelete(GoodsProto.CommonMsgInfo item);

        void onSelect(GoodsProto.CommonMsgInfo item);
    }
}
