/*
 * Declares three void calls around first-charge tips and their window.
 */
package com.garradex.miya.service.room.basicmgr;

public interface ITipsCtrl {

    void updataFirstChargeTipsWindow();

    void getTodayFirstRechargeTips();

    void getIsFirstCharge(boolean show);

}
