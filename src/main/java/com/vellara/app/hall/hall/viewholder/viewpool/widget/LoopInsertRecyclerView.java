/*
 * A looping RecyclerView whose periodic step rotates the adapter's list right by one: the last
 * item moves to the front and the view is pinned at position 0. lineSize sets how many items must
 * be exceeded before any rotation happens. refreshSecond asks for a rebind of the row that was
 * first before the step.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.hall.hall.yule.adapter.YuleAdapter;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.app.widgets.recyclerview.LoopScrollRecyclerView;

import java.util.List;

public class LoopInsertRecyclerView extends LoopScrollRecyclerView {

    /**
     * Rotation needs more items than this value, so the default of 1 requires at least two.
     */
    private int lineSize = 1;
    private boolean refreshSecond = false;

    public LoopInsertRecyclerView(Context context) {
        super(context);
    }

    public LoopInsertRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoopInsertRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 将最后一项移到首位，实现循环滚动
    @Override
    public void scrollByInterval() {
        // YuleAdapter, BaseRecyclerAdapter and the card factories' BaseCardItemAdapter expose their
        // data. Any other adapter makes this a no-op.
        RecyclerView.Adapter adapter = getAdapter();
        List adapterDatas = null;
        if (adapter instanceof YuleAdapter) {
            adapterDatas = ((YuleAdapter) adapter).getDatas();
        }else if( adapter instanceof BaseRecyclerAdapter){
            adapterDatas = ((BaseRecyclerAdapter) adapter).getDataList();
        } else if (adapter instanceof com.fenlario.module.hallpage.base.BaseCardItemAdapter) {
            adapterDatas = ((com.fenlario.module.hallpage.base.BaseCardItemAdapter) adapter).getDatas();
        }
        if(adapterDatas != null && adapterDatas.size() > 0 && adapterDatas.size() > lineSize){
            // Example: [A,B,C] becomes [C,A,B,C]. Inserting before removing means the list is
            // never short during the step, and scrolling to 0 keeps the new head in view.
            adapterDatas.add(0, adapterDatas.get(adapterDatas.size() - 1));
            adapter.notifyItemInserted(0);
            scrollToPosition(0);
            adapterDatas.remove(adapterDatas.size() - 1);
            // After the removal the size equals the old last index, for example 3 for [C,A,B].
            adapter.notifyItemRemoved(adapterDatas.size());
            if (adapterDatas.size() > 1 && refreshSecond) {
                // Row 1 now holds the item that was first before this step.
                adapter.notifyItemChanged(1);
            }
        }
    }


    public void setLineSize(int line) {
        this.lineSize = line;
    }

    public void setRefreshSecond(boolean refreshSecond) {
        this.refreshSecond = refreshSecond;
    }
}
