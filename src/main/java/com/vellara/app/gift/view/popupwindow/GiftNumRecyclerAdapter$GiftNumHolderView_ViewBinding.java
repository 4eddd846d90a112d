/*
 * Fills both TextView fields of a GiftNumHolderView from the row ids gift_num_tv and gift_num_des,
 * and nulls them on unbind. The binding keeps its holder only until unbind, which can run once; a
 * second call throws.
 */
package com.vellara.app.gift.view.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.gift.R;

public class GiftNumRecyclerAdapter$GiftNumHolderView_ViewBinding implements Unbinder {
    private GiftNumRecyclerAdapter.GiftNumHolderView target;

    public GiftNumRecyclerAdapter$GiftNumHolderView_ViewBinding(GiftNumRecyclerAdapter.GiftNumHolderView target,
                                                                View source) {
        this.target = target;

        // Each lookup throws when its id is missing or is not a TextView. A row layout lacking
        // either view therefore fails when the holder's constructor binds it.
        target.mGiftNumTv = Utils.findRequiredViewAsType(source,
                R.id.gift_num_tv, "field 'mGiftNumTv'", TextView.class);
        target.mGiftNumDes = Utils.findRequiredViewAsType(source,
                R.id.gift_num_des, "field 'mGiftNumDes'", TextView.class);
    }

    @Override
    public void unbind() {
        GiftNumRecyclerAdapter.GiftNumHolderView target = this.target;
        // target is nulled just below, so this check is what rejects a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGiftNumTv = null;
        target.mGiftNumDes = null;
    }
}
