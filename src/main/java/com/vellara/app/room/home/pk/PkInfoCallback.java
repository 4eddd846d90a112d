/*
 * Receives the stats list loaded for the activity's day range and hands a non-null list to
 * PkInfoApplyTask through ContextUtils.withContext.
 */
package com.vellara.app.room.home.pk;

import android.widget.TextView;

import com.vellara.app.modules.room.R;
import com.vellara.app.utils.ext.ContextUtils;

import app.proto.ProtoMessages;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class PkInfoCallback implements Function1<ProtoMessages.StatsList, Unit> {

    final RoomPkRecordActivity activity;

    PkInfoCallback(RoomPkRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(ProtoMessages.StatsList statsList) {
        if (statsList != null) {
            ContextUtils.withContext(activity, new PkInfoApplyTask(statsList, this));
        }
        // Runs even for a null list, so updateDayMenu recolors the menu and the label follows
        // dayRange after every load.
        TextView pkRecordTimeTv = (TextView) activity._$_findCachedViewById(R.id.pkRecordTimeTv);
        pkRecordTimeTv.setText(activity.updateDayMenu());
        return Unit.INSTANCE;
    }
}
