/*
 * Binds the preview activity's five view fields to the views with matching ids in the source view,
 * casting the pager and the two text views to their types. unbind sets those fields back to null.
 * It nulls its own target first, so a second call throws instead of clearing twice.
 */
package com.vellara.app.room.setting.preview;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.room.R;

public class RoomIntimatePreViewActivity_ViewBinding implements Unbinder {
    private RoomIntimatePreViewActivity target;

    public RoomIntimatePreViewActivity_ViewBinding(RoomIntimatePreViewActivity target, View source) {
        this.target = target;

        // A missing or wrongly typed view makes the lookup fail here, with the field name in the
        // message.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.room_vp_preview, "field 'mViewPager'", ViewPager.class);
        target.mLeftArrow = Utils.findRequiredView(source, R.id.room_flt_iintimate_preview_left, "field 'mLeftArrow'");
        target.mRightArrow = Utils.findRequiredView(source, R.id.room_flt_iintimate_preview_right, "field 'mRightArrow'");
        target.mUsed = Utils.findRequiredViewAsType(source, R.id.room_iv_iintimate_preview_use, "field 'mUsed'", TextView.class);
        target.mExit = Utils.findRequiredViewAsType(source, R.id.room_iv_iintimate_preview_exit, "field 'mExit'", TextView.class);
    }

    @Override
    public void unbind() {
        RoomIntimatePreViewActivity t0 = target;
        // The target is nulled at the end of the first unbind, so this check turns a repeated
        // unbind into an IllegalStateException.
        if (t0 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        t0.mViewPager = null;
        t0.mLeftArrow = null;
        t0.mRightArrow = null;
        t0.mUsed = null;
        t0.mExit = null;
    }
}
