/*
 * ButterKnife binder that fills ShareButton's icon and label fields from the source view, failing
 * if either required view is missing or of the wrong type. unbind sets both fields to null and
 * drops the target, so a second unbind throws IllegalStateException instead of running twice.
 */
package com.vellara.app.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vellara.app.R;

public class ShareButton_ViewBinding implements Unbinder {
    private ShareButton target;

    public ShareButton_ViewBinding(ShareButton target, View source) {
        this.target = target;

        target.mIcSharePlatform = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ic_share_platform, "field 'mIcSharePlatform'", ImageView.class);
        target.mTvSharePlatform = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_share_platform, "field 'mTvSharePlatform'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareButton target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIcSharePlatform = null;
        target.mTvSharePlatform = null;
    }
}
