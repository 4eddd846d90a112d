/*
 * Confirmation callback for the pattern-change tip: when the user presses the sure button, it asks
 * the room setting controller to switch the room to the held pattern's id.
 */
package com.vellara.app.room.home.pattern.dialog;

import com.garradex.miya.service.room.IRoomService;
import com.vellara.app.widgets.dialog.SureListener;
import com.dalvenix.core.service.ServiceLocator;

import proto.model.HallModels;

final class ChangePatternSureListener implements SureListener {
    final HallModels.GameBeanData pattern;

    @Override
    public final void onSure() {
        ServiceLocator.get(IRoomService.class).getRoomBasicMgr().getSettingCtrl().requestChangeRoomModel(pattern.id);
    }

    ChangePatternSureListener(HallModels.GameBeanData pattern) {
        this.pattern = pattern;
    }
}
