/*
 * Fills RoomReceptionActivity's four view fields from a layout root and routes clicks on the back
 * button to onBack. Each lookup is required, so a missing id or wrong view type fails during
 * binding, with the field or method named in the message. unbind clears the fields and the back
 * listener once; a second call throws.
 */
package com.vellara.app.room.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.modules.room.R;

public class RoomReceptionActivity_ViewBinding implements Unbinder {
    private RoomReceptionActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View backView;

    public RoomReceptionActivity_ViewBinding(final RoomReceptionActivity target, View source) {
        this.target = target;

        View view;
        target.mEdtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'mEdtInput'", EditText.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        // The save button and title use ids from com.vellara.app.R, not the room module's R.
        target.mTvSave = Utils.findRequiredViewAsType(source, com.vellara.app.R.id.tv_name, "field 'mTvSave'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, com.vellara.app.R.id.txtTitle, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, com.vellara.app.R.id.btnBack, "method 'onBack'");
        backView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so onBack does not fire twice for a
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        RoomReceptionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above.
        this.target = null;

        target.mEdtInput = null;
        target.mTvNum = null;
        target.mTvSave = null;
        target.mTvTitle = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
