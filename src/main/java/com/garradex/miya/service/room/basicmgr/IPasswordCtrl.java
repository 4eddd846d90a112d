/*
 * Declares a lookup returning the room password string for an owner code.
 */
package com.garradex.miya.service.room.basicmgr;

public interface IPasswordCtrl {
    String getRoomPassword(long ownerCode);

}
