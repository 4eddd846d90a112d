/*
 * Connects AddTagFragment's back button, title and complete button to their views in the layout,
 * and routes clicks on the two buttons to close() and complete() through debouncing listeners.
 * unbind reverses this, clearing the fragment's view fields and both listeners. A second unbind
 * throws IllegalStateException.
 */
package com.garradex.miya.community.ui.trend.tag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garradex.miya.community.R;

public final class AddTagFragment_ViewBinding implements Unbinder
{
    private AddTagFragment target;

    private View btnBackView;
    private View completeView;

    public AddTagFragment_ViewBinding(AddTagFragment target, View source)
    {
        this.target = target;

        // The back button is found as a required view and cast to ImageView. The message names the
        // field and the method that depend on it.
        target.mBtnBack = Utils.castView(Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'close'"), R.id.btnBack, "field 'mBtnBack'", ImageView.class);
        // The view is kept so that unbind can remove its listener after the target's field has
        // been cleared.
        this.btnBackView = (View) target.mBtnBack;
        this.btnBackView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view)
            {
                target.close();
            }
        });
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTitleView'", TextView.class);
        target.mCompleteView = Utils.castView(Utils.findRequiredView(source, R.id.tv_left_name, "field 'mCompleteView' and method 'complete'"), R.id.tv_left_name, "field 'mCompleteView'", TextView.class);
        this.completeView = (View) target.mCompleteView;
        this.completeView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view)
            {
                target.complete();
            }
        });
    }

    @Override
    public void unbind()
    {
        AddTagFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so a repeated unbind reaches the exception branch instead
            // of clearing the fields again.
            this.target = null;
            target.mBtnBack = null;
            target.mTitleView = null;
            target.mCompleteView = null;
            this.btnBackView.setOnClickListener(null);
            this.btnBackView = null;
            this.completeView.setOnClickListener(null);
            this.completeView = null;
        }
    }
}
