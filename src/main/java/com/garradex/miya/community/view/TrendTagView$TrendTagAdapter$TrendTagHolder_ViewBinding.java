/*
 * Binds TrendTagHolder's views: the constructor finds the holder's four views in the inflated item
 * view and stores them in its public fields, and unbind sets those fields back to null. The target
 * is kept only until unbind, which may run once.
 */
package com.garradex.miya.community.view;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garradex.miya.community.R;

public final class TrendTagView$TrendTagAdapter$TrendTagHolder_ViewBinding implements Unbinder {
    private TrendTagView.TrendTagAdapter.TrendTagHolder target;

    public TrendTagView$TrendTagAdapter$TrendTagHolder_ViewBinding(TrendTagView.TrendTagAdapter.TrendTagHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field, if the id is absent or the view has
        // another type.
        target.tagLayout = Utils.findRequiredViewAsType(source, R.id.trend_tag_view_layout, "field 'tagLayout'", LinearLayout.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.trend_tag, "field 'tag'", CheckedTextView.class);
        target.del = Utils.findRequiredViewAsType(source, R.id.trend_tag_del, "field 'del'", ImageView.class);
        target.tagLabel = Utils.findRequiredViewAsType(source, R.id.trend_tag_label, "field 'tagLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        TrendTagView.TrendTagAdapter.TrendTagHolder target = this.target;
        // A second unbind call throws because the first one cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tagLayout = null;
            target.tag = null;
            target.del = null;
            target.tagLabel = null;
        }
    }
}
