/*
 * Clears one photo slot of the certification screen when its delete button is tapped. It blanks
 * the slot in the presenter's photo URL array and, where present, in the cached detail's picture
 * URLs. It then saves the bill cache and shows that slot's add-photo placeholder again.
 */
package com.vellara.app.order.ui.certification;

import android.view.View;
import android.widget.ImageView;

import app.proto.OrderProto.SkillCheckDetail;

final class ClearPhotoClickListener implements View.OnClickListener {
    final int index;
    final OrderSkillCertificationStepTwoActivity activity;

    @Override
    public final void onClick(View view) {
        activity.getPresenter().getPhotoUrls()[index] = "";
        SkillCheckDetail detail = activity.getPresenter().getBillCache().detail;
        String[] picUrls;
        if (detail != null) {
            picUrls = detail.abilityPicUrls;
        } else {
            picUrls = null;
        }

        // The cached array is changed only when it exists and has an entry at index; a missing or
        // shorter array is left untouched.
        if (picUrls != null && picUrls.length != 0) {
            if (index < picUrls.length) {
                picUrls[index] = "";
            }
        }

        activity.getPresenter().saveBillCache();
        // index is 0, 1 or 2 as assigned in setListener, matching the three-element add-photo
        // array.
        ImageView addView = OrderSkillCertificationStepTwoActivity.access$getAddPhotoViews$p(activity)[index];
        addView.setVisibility(View.VISIBLE);
    }

    ClearPhotoClickListener(int index, OrderSkillCertificationStepTwoActivity activity) {
        this.index = index;
        this.activity = activity;
    }
}
