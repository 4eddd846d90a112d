/*
 * Describes one kind of message row: it inflates its layout into a holder, says through canHandle
 * whether it fits a given TMessage, and fills the holder in bindView. MultiItemMessageAdapter
 * queries each registered instance in turn, so the inflate and bind steps for a row come from the
 * same instance.
 */
package com.vellara.app.widgets.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garradex.miya.service.im.bean.TMessage;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseItemView {
    private final Context context;
    private final int layoutRes;

    public BaseItemView(Context context, int layoutRes) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public final ItemViewHolder createViewHolder(ViewGroup parent) {
        Context context = this.context;
        // attachToRoot is false so the parent's layout params apply while RecyclerView itself adds
        // the view.
        View itemView = LayoutInflater.from(context).inflate(this.layoutRes, parent, false);
        context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        return new ItemViewHolder(context, itemView);
    }

    /**
     * Returns false by default, so a subclass that does not override this is never chosen for a
     * row.
     */
    public boolean canHandle(TMessage item, int position) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        return false;
    }

    public abstract void bindView(ItemViewHolder holder, TMessage itemData, int position);

}
