/*
 * Links GiftNumPopupWindow's RecyclerView field to the view with id gift_num_recycler under a
 * given root, and nulls it again on unbind.
 */
package com.vellara.app.gift.view.popupwindow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.gift.R;

public class GiftNumPopupWindow_ViewBinding implements Unbinder {
    private GiftNumPopupWindow target;

    public GiftNumPopupWindow_ViewBinding(GiftNumPopupWindow target, View source) {
        this.target = target;

        // Throws if the id is absent or is not a RecyclerView, and names the field in the message.
        target.mGiftNumRecycler = Utils.findRequiredViewAsType(source,
                R.id.gift_num_recycler, "field 'mGiftNumRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GiftNumPopupWindow target = this.target;
        // The first unbind clears target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGiftNumRecycler = null;
    }
}
