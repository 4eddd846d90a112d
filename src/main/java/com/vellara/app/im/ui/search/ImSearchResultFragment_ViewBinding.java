/*
 * Wires the three views the search result fragment needs from its inflated layout and clears them
 * again on unbind, which may run only once.
 */
package com.vellara.app.im.ui.search;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.im.R;
import com.vellara.app.im.weight.SearchView;

public final class ImSearchResultFragment_ViewBinding implements Unbinder {

    private ImSearchResultFragment target;

    public ImSearchResultFragment_ViewBinding(ImSearchResultFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception when the id is absent or the view has another type,
        // so the layout must contain all three views.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.im_search_view, "field 'searchView'", SearchView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.im_search_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ImSearchResultFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind call hits the check above and throws.
        this.target = null;

        target.searchView = null;
        target.recyclerView = null;
        target.emptyView = null;
    }
}
