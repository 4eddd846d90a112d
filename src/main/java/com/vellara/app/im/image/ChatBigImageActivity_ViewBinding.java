/*
 * Binds ChatBigImageActivity's three view fields from a source view and routes clicks on the image
 * and the save button to onViewClicked. Each required lookup fails with a message naming the field
 * and method when the id is missing or the view has the wrong type. unbind clears the fields and
 * both click listeners; a second call throws IllegalStateException because target is already null.
 */
package com.vellara.app.im.image;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.im.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class ChatBigImageActivity_ViewBinding implements Unbinder {
    private ChatBigImageActivity target;

    /**
     * These views are kept only so unbind can detach their click listeners.
     */
    private View photoView;
    private View saveBtnView;

    public ChatBigImageActivity_ViewBinding(final ChatBigImageActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.photoView, "field 'mImageView' and method 'onViewClicked'");
        target.mImageView = Utils.castView(view, R.id.photoView, "field 'mImageView'", SubsamplingScaleImageView.class);
        photoView = view;
        // A debouncing listener drops rapid repeated taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.saveBtn, "field 'mSaveBtn' and method 'onViewClicked'");
        target.mSaveBtn = Utils.castView(view, R.id.saveBtn, "field 'mSaveBtn'", ImageButton.class);
        saveBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ChatBigImageActivity target = this.target;
        // target is nulled below, so this guard makes unbind usable only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mSaveBtn = null;
        target.mProgressBar = null;

        photoView.setOnClickListener(null);
        photoView = null;
        saveBtnView.setOnClickListener(null);
        saveBtnView = null;
    }
}
