package com.vellara.app.egg.serviceapi;

import com.vellara.app.egg.serviceapi.bean.EggInfo;

/**
 * The state of the egg game: the record of the current egg (its state, the hit in progress, the
 * panel's visibility).
 */
public interface EggSession {
    EggInfo getRecord();

    default EggInfo getEggInfo() {
        return getRecord();
    }

    /** The panel's status is kept in the record (EggInfo.setShowing). */
    default EggInfo getPanelStatus() {
        return getRecord();
    }
}
