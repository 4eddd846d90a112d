/*
 * ButterKnife binder for RoomRankAdapter.ViewHolder: the constructor looks up each of the nine row
 * views by id in the inflated row and assigns it to the matching holder field, and unbind sets
 * them all back to null.
 */
package com.vellara.app.room.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.room.R;

public class RoomRankAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RoomRankAdapter.ViewHolder target;

    public RoomRankAdapter$ViewHolder_ViewBinding(RoomRankAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception when the id is absent from the row or the
        // view has a different type. The quoted field name goes into that message, so a layout
        // without rank_TV stops the bind here.
        target.mRankTV = Utils.findRequiredViewAsType(source, R.id.rank_TV, "field 'mRankTV'", TextView.class);
        target.mRankPhoto = Utils.findRequiredViewAsType(source, R.id.rank_photo, "field 'mRankPhoto'", ImageView.class);
        target.mRankName = Utils.findRequiredViewAsType(source, R.id.rank_name, "field 'mRankName'", TextView.class);
        target.mRankGoldNum = Utils.findRequiredViewAsType(source, R.id.rank_gold_number, "field 'mRankGoldNum'", TextView.class);
        target.mRankGrade = Utils.findRequiredViewAsType(source, R.id.rank_grade, "field 'mRankGrade'", ImageView.class);
        target.mRankSex = Utils.findRequiredViewAsType(source, R.id.rank_sex, "field 'mRankSex'", ImageView.class);
        target.mRankDes = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'mRankDes'", TextView.class);
        target.rankNumberValue = Utils.findRequiredViewAsType(source, R.id.rank_gold_number_value, "field 'rankNumberValue'", TextView.class);
        target.rankNumberBg = Utils.findRequiredViewAsType(source, R.id.rank_gold_number_bg, "field 'rankNumberBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        RoomRankAdapter.ViewHolder target = this.target;
        // The target reference is cleared before the fields, so a second unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRankTV = null;
        target.mRankPhoto = null;
        target.mRankName = null;
        target.mRankGoldNum = null;
        target.mRankGrade = null;
        target.mRankSex = null;
        target.mRankDes = null;
        target.rankNumberValue = null;
        target.rankNumberBg = null;
    }
}
