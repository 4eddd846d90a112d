/*
 * A dialog fragment whose whole content is one inflated layout.
 */
package com.vellara.app.activitys.award;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellara.app.R;
import com.vellara.app.activitys.award.weight.CustomDialogFragment;

/** The newcomer award's rules, over the award dialog. */
public class AwardNewcomerDeclareDialog extends CustomDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself; passing
        // container still lets the layout's root params apply.
        return inflater.inflate(R.layout.dialog_gift_newcomer_declare, container, false);
    }
}
