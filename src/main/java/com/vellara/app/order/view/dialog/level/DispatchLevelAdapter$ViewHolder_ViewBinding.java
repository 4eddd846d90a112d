/*
 * Binds the three views of a DispatchLevelAdapter.ViewHolder from its item view by id, and clears
 * them again on unbind. The target reference doubles as a one-shot guard against a second unbind.
 */
package com.vellara.app.order.view.dialog.level;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.order.R;

@SuppressWarnings("unchecked")
public class DispatchLevelAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DispatchLevelAdapter.ViewHolder target;

    @UiThread
    public DispatchLevelAdapter$ViewHolder_ViewBinding(DispatchLevelAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type. The quoted
        // field name is used in the error message.
        target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.order_item_level_iv, "field '" + "mLevelIv" + "'", ImageView.class);
        target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.order_item_level_tv, "field '" + "mLevelTv" + "'", TextView.class);
        target.mCheckIv = Utils.findRequiredViewAsType(source, R.id.order_item_level_check_iv, "field '" + "mCheckIv" + "'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DispatchLevelAdapter.ViewHolder target = this.target;
        // A second unbind fails because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLevelIv = null;
        target.mLevelTv = null;
        target.mCheckIv = null;
    }
}
