/*
 * ButterKnife binding for HallGuideDialogFragment. It fills the five @BindView fields from a
 * source view hierarchy, and unbind sets them back to null. It keeps the target so that a second
 * unbind can be detected.
 */
package com.vellara.app.hall.hall.yule.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.vellara.app.modules.hall.R;

public class HallGuideDialogFragment_ViewBinding implements Unbinder {
    private HallGuideDialogFragment target;

    public HallGuideDialogFragment_ViewBinding(HallGuideDialogFragment target2, View source) {
        this.target = target2;
        // Each lookup throws if its view is missing from source or has another type, so a partial
        // binding never results.
        target2.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target2.mLookTv = Utils.findRequiredViewAsType(source, R.id.hall_guide_go_tv, "field 'mLookTv'", LottieAnimationView.class);
        target2.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.hall_guide_user_name_tv, "field 'mUserNameTv'", TextView.class);
        target2.mUserGuideTv = Utils.findRequiredViewAsType(source, R.id.hall_guide_tv, "field 'mUserGuideTv'", TextView.class);
        target2.mRoomIv = Utils.findRequiredViewAsType(source, R.id.hall_guide_room_iv, "field 'mRoomIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        HallGuideDialogFragment target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated call hits the check above and throws.
        this.target = null;
        target2.close = null;
        target2.mLookTv = null;
        target2.mUserNameTv = null;
        target2.mUserGuideTv = null;
        target2.mRoomIv = null;
    }
}
