/*
 * Binds two containers of RoomActivity by view id and clears them again on unbind.
 */
package com.vellara.app.room;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.room.R;

public class RoomActivity_ViewBinding implements Unbinder {
    private RoomActivity activity;

    public RoomActivity_ViewBinding(RoomActivity roomActivity, View view) {
        this.activity = roomActivity;
        // findRequiredViewAsType throws if the id is missing or the view is not of the requested
        // type, so a layout without either container fails at bind time.
        roomActivity.mSnowContainer = Utils.findRequiredViewAsType(view, R.id.flt_snow_container, "field 'mSnowContainer'", FrameLayout.class);
        roomActivity.mDateCardContainer = Utils.findRequiredViewAsType(view, R.id.flt_dating_card_container, "field 'mDateCardContainer'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The held activity is nulled on the first unbind, so a second call reaches the exception
        // below.
        RoomActivity roomActivity = this.activity;
        if (roomActivity != null) {
            this.activity = null;
            roomActivity.mSnowContainer = null;
            roomActivity.mDateCardContainer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
