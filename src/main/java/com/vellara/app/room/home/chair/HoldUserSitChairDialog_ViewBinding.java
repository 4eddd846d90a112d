/*
 * Binds the hold-user dialog's views: each required view is looked up in the content view and
 * assigned to the dialog's fields. The confirm and cancel views get debouncing click listeners
 * that call holdUser and cancelHoldUser. unbind nulls the fields and detaches both listeners, and
 * a second unbind throws.
 */
package com.vellara.app.room.home.chair;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.modules.room.R;

public class HoldUserSitChairDialog_ViewBinding implements Unbinder {
    private HoldUserSitChairDialog target;

    /**
     * The clickable views are kept here so unbind can remove their listeners.
     */
    private View confirmView;
    private View cancelView;

    public HoldUserSitChairDialog_ViewBinding(final HoldUserSitChairDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.room_btn_hold_confirm, "field 'mBtnConfirm' and method 'holdUser'");
        target.mBtnConfirm = view;
        confirmView = view;
        // The debouncing listener ignores rapid repeated taps, so sitChair is not fired several
        // times from one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.holdUser(clicked);
            }
        });
        target.mEdtUserId = Utils.findRequiredViewAsType(source, R.id.room_edt_hod_user_id, "field 'mEdtUserId'", EditText.class);
        target.mHoldUserResult = Utils.findRequiredViewAsType(source, R.id.room_chair_hold_tv_explain, "field 'mHoldUserResult'", TextView.class);
        // The cancel view is not stored on the dialog; this binding only holds it to clear its
        // listener later.
        view = Utils.findRequiredView(source, R.id.room_chair_flt_cancel_hold, "method 'cancelHoldUser'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.cancelHoldUser(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HoldUserSitChairDialog target = this.target;
        // A null target means unbind already ran.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mBtnConfirm = null;
            target.mEdtUserId = null;
            target.mHoldUserResult = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
        }
    }
}
