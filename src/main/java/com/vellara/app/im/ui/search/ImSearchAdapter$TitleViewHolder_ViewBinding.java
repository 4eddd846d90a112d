/*
 * Binds the title and "more" text views of a heading row for TitleViewHolder and releases them in
 * unbind. A missing id or a wrong view type makes the constructor throw.
 */
package com.vellara.app.im.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.im.R;

public final class ImSearchAdapter$TitleViewHolder_ViewBinding implements Unbinder {
    private ImSearchAdapter.TitleViewHolder target;

    @Override
    public void unbind() {
        ImSearchAdapter.TitleViewHolder titleViewHolder = this.target;
        if (titleViewHolder != null) {
            this.target = null;
            titleViewHolder.title = null;
            titleViewHolder.more = null;
            return;
        }
        // A second unbind lands here because the first one cleared target.
        throw new IllegalStateException("Bindings already cleared.");
    }

    public ImSearchAdapter$TitleViewHolder_ViewBinding(ImSearchAdapter.TitleViewHolder titleViewHolder, View view) {
        this.target = titleViewHolder;
        titleViewHolder.title = Utils.findRequiredViewAsType(view, R.id.im_search_title, "field 'title'", TextView.class);
        titleViewHolder.more = Utils.findRequiredViewAsType(view, R.id.im_search_more_tv, "field 'more'", TextView.class);
    }
}
