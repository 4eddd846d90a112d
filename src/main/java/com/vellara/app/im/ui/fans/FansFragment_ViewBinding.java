/*
 * Binds FansFragment's three view fields from a root view and clears them again on unbind. The
 * constructor finds the refresh layout, list and empty view by id with findRequiredViewAsType,
 * which throws with the field's name if a view is missing or has the wrong type. unbind can run
 * only once per binding.
 */
package com.vellara.app.im.ui.fans;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FansFragment_ViewBinding implements Unbinder {
    private FansFragment target;

    public FansFragment_ViewBinding(FansFragment target, View source) {
        this.target = target;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fans_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FansFragment fansFragment = this.target;
        if (fansFragment != null) {
            this.target = null;
            fansFragment.refreshLayout = null;
            fansFragment.recyclerView = null;
            fansFragment.emptyView = null;
            return;
        }
        // A second unbind finds target already null and throws.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
