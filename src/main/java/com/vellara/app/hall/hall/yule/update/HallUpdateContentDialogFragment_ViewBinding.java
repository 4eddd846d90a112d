/*
 * ButterKnife binding for HallUpdateContentDialogFragment. It fills the confirm button, the title
 * and the row container from a source view, and unbind clears them. A second unbind throws.
 */
package com.vellara.app.hall.hall.yule.update;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.button.GradientButton;

public class HallUpdateContentDialogFragment_ViewBinding implements Unbinder {
    private HallUpdateContentDialogFragment target;

    public HallUpdateContentDialogFragment_ViewBinding(HallUpdateContentDialogFragment target2, View source) {
        this.target = target2;
        // Required lookups throw when a view is missing or has the wrong type.
        target2.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mConfirmBtn'", GradientButton.class);
        target2.mTitleTv = Utils.findRequiredViewAsType(source, R.id.hall_new_title_tv, "field 'mTitleTv'", TextView.class);
        target2.mContainerLl = Utils.findRequiredViewAsType(source, R.id.hall_new_contanier_ll, "field 'mContainerLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HallUpdateContentDialogFragment target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled before the fields, so any later unbind fails the null check above.
        this.target = null;
        target2.mConfirmBtn = null;
        target2.mTitleTv = null;
        target2.mContainerLl = null;
    }
}
