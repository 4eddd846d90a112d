/*
 * Wires AdverFragment's two views to its fields and click handlers, and undoes that wiring on
 * unbind. The constructor looks up each required view, stores it on the fragment and attaches a
 * debouncing listener that calls jumpUrl or jump. It also keeps the views, so unbind can detach
 * those listeners. unbind may run only once.
 */
package com.vellara.app.adver;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.R;

public class AdverFragment_ViewBinding implements Unbinder {
    private AdverFragment target;

    private View viewAdverImage;
    private View viewAdverBtn;

    public AdverFragment_ViewBinding(final AdverFragment target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the field and method if the layout lacks this id, rather than
        // leaving the field null.
        view = Utils.findRequiredView(source, R.id.adver_image, "field 'mAdverImage' and method 'jumpUrl'");
        target.mAdverImage = Utils.castView(view, R.id.adver_image, "field 'mAdverImage'", ImageView.class);
        viewAdverImage = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap cannot route twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.jumpUrl();
            }
        });
        view = Utils.findRequiredView(source, R.id.adver_btn, "field 'mAdverBtn' and method 'jump'");
        target.mAdverBtn = Utils.castView(view, R.id.adver_btn, "field 'mAdverBtn'", Button.class);
        viewAdverBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.jump();
            }
        });
    }

    @Override
    public void unbind() {
        AdverFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdverImage = null;
        target.mAdverBtn = null;

        viewAdverImage.setOnClickListener(null);
        viewAdverImage = null;
        viewAdverBtn.setOnClickListener(null);
        viewAdverBtn = null;
    }
}
