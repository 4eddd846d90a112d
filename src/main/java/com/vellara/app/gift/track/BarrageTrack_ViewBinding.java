/*
 * Binds the two BarrageView fields of a BarrageTrack to the top and bottom track views in the
 * source view, and sets them back to null on unbind.
 */
package com.vellara.app.gift.track;

import android.view.View;

import butterknife.Unbinder;

import com.vellara.app.gift.R;
import com.vellara.app.gift.view.BarrageView;

import butterknife.internal.Utils;

/**
 * DESC：礼物弹幕
 */

public final class BarrageTrack_ViewBinding implements Unbinder {
    private BarrageTrack target;

    public BarrageTrack_ViewBinding(BarrageTrack target, View source) {
        this.target = target;
        // findRequiredViewAsType fails, naming the field, when the id is missing or the view has
        // another type.
        target.mBarrageTopView = Utils.findRequiredViewAsType(source, R.id.gift_barrage_top_track_view, "field 'mBarrageTopView'", BarrageView.class);
        target.mBarrageBottomView = Utils.findRequiredViewAsType(source, R.id.gift_barrage_bottom_track_view, "field 'mBarrageBottomView'", BarrageView.class);
    }

    @Override
    public void unbind() {
        BarrageTrack target = this.target;
        if (target == null) {
            // A second unbind finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mBarrageTopView = null;
            target.mBarrageBottomView = null;
        }
    }
}
