/*
 * Chooses a row layout per message from a set of registered BaseItemView instances, keyed by their
 * hashCode. getItemViewType returns the key of the first instance whose canHandle accepts the
 * message. createHolder inflates through the instance under that key, and bindMessage asks
 * canHandle again in the same order to pick the binder. A message that no instance accepts gets
 * view type 0 and an empty holder.
 */
package com.vellara.app.widgets.recyclerview.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.im.bean.TMessage;
import com.dalvenix.core.log.LogUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public abstract class MultiItemMessageAdapter extends MessageListAdapter {
    private final SparseArray<BaseItemView> itemViews;
    public MultiItemMessageAdapter() {
        // The layout resource passed up is never inflated, because createHolder is overridden.
        super(0);
        this.itemViews = new SparseArray();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        LogUtil.warnUntagged("onCreateViewHolder()");
        // A type with no registered instance, such as the fallback 0, gets a holder around an
        // empty plain View.
        if (this.itemViews.get(viewType) == null) {
            Context context = parent.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
            return new ItemViewHolder(context, new View(parent.getContext()));
        } else {
            BaseItemView itemView = this.itemViews.get(viewType);
            return itemView.createViewHolder(parent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int count = this.itemViews.size();

        // SparseArray keeps keys in ascending order, so when several instances accept a message
        // the one with the lowest key wins, and bindMessage walks the same order.
        for(int i = 0; i < count; ++i) {
            BaseItemView itemView = this.itemViews.valueAt(i);
            ArrayList messages = this.getMessages();
            if (messages == null) {
                Intrinsics.throwNpe();
            }

            Object message = messages.get(position);
            Intrinsics.checkExpressionValueIsNotNull(message, "getDataList()!![position]");
            TMessage item = (TMessage)message;
            if (itemView.canHandle(item, position)) {
                return this.itemViews.keyAt(i);
            }
        }

        // 0 means no registered instance accepted the message.
        return 0;
    }

    @Override
    public void bindMessage(ItemViewHolder holder, TMessage itemData, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");

        int itemViewCount = this.itemViews.size();

        // If no instance accepts the message, the holder is left unbound.
        for(int i = 0; i < itemViewCount; ++i) {
            BaseItemView itemView = this.itemViews.valueAt(i);
            if (itemView.canHandle(itemData, position)) {
                itemView.bindView(holder, itemData, position);
                break;
            }
        }

    }

    public final void registerItemView(BaseItemView baseItemView) {
        Intrinsics.checkParameterIsNotNull(baseItemView, "baseItemView");
        // Registering the same instance again replaces it under the same key.
        this.itemViews.put(baseItemView.hashCode(), baseItemView);
    }

    /**
     * Removes only the registered item views; the messages stay, and later rows all get view type
     * 0.
     */
    public final void clear() {
        this.itemViews.clear();
    }
}
