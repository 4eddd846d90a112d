/*
 * Base holder for one chat message. At each bind the adapter sets its message, position and change
 * listener, and dispatchChange reports the stored message and position to that listener so the row
 * can be redrawn.
 */
package com.vellara.app.widgets.chat;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.im.bean.Message;
import com.dalsarel.chat.adapter.listener.OnItemChangedListener;

public abstract class MessageViewHolder<T extends Message> extends RecyclerView.ViewHolder {

    private T message;
    protected int position;

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Builds holders for one message type; release is called on each registered factory when the
     * adapter is torn down.
     */
    public interface ViewHolderFactory<F extends RecyclerView.ViewHolder> {
        F createViewHolder(ViewGroup parent);

        void release();
    }

    public MessageViewHolder(View itemView) {
        super(itemView);
    }

    public void setMessage(T message) {
        this.message = message;
    }

    public T getMessage() {
        return message;
    }


    protected OnItemChangedListener itemListener;

    public void setItemListener(OnItemChangedListener itemListener) {
        this.itemListener = itemListener;
    }

    public void dispatchChange() {
        if(itemListener != null) itemListener.onItemChanged(message, position);
    }
}
