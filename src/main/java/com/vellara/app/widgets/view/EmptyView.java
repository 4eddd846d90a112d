/*
 * A placeholder view that inflates layout_view_empty into itself and keeps references to its image
 * and text views, which setEmptyIcon and setEmptyText write to. The public setters can swap those
 * references for other views, after which the two set methods target the replacements. A lazily
 * created id-to-view map serves as a lookup cache.
 */
package com.vellara.app.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellara.app.R;
import com.dalvenix.core.ui.baseview.BaseFrameLayout;

import java.util.HashMap;

public final class EmptyView extends BaseFrameLayout {
    /**
     * Created on first lookup; keys are Integer view ids.
     */
    private HashMap _$_findViewCache;

    private ImageView ivEmpty;
    private TextView tvEmpty;

    public final ImageView getIvEmpty() {
        return this.ivEmpty;
    }

    public final void setIvEmpty(ImageView imageView) {
        this.ivEmpty = imageView;
    }

    public final TextView getTvEmpty() {
        return this.tvEmpty;
    }

    public final void setTvEmpty(TextView textView) {
        this.tvEmpty = textView;
    }

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public EmptyView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(context).inflate(R.layout.layout_view_empty, this, true);
        View findViewById = findViewById(R.id.ivEmpty);
        this.ivEmpty = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.tvEmpty);
        this.tvEmpty = (TextView) findViewById2;
    }

    public final void setEmptyIcon(int i) {
        // Takes a drawable resource id.
        this.ivEmpty.setImageResource(i);
    }

    public final void setEmptyText(String text) {
        if (text != null) {
            this.tvEmpty.setText(text);
            // A null string leaves both text and visibility as they were.
            this.tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View findViewById = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A view that is not found is stored as null, so later lookups for that id call
        // findViewById again instead of being answered from the map.
        if (findViewById == null) {
            findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }
}
