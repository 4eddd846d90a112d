/*
 * Integer tags for where a user query comes from, ranging from 0 to 10.
 */
package com.garradex.miya.service.user.userbasicapi;

public interface IQueryUserFrom {
    int HALLACTIVITY = 0;
    int VISITING = 1;
    int BESTFRIEND = 2;
    int HOMEPAGE = 3;
    int ACCREDITATIONCONTROLLER = 4;
    int IM = 5;
    int LOGINMANAGER = 6;
    int CHECK_TRANSFER_PLAYER_ID = 7;
    int SET_CONTROLLER = 8;
    /**
     * Same value as SET_CONTROLLER, so a switch on these codes can have only one case label for 8.
     */
    int HOME_PAGE_PLAYER_ID = 8;
    int ENTER_UPDATEINFO = 9;
    int DISPATCH_DIALOG = 10;
}
