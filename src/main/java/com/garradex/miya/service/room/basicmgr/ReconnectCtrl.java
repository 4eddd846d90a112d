/*
 * Empty controller that adds no members of its own and only inherits BaseCtrl's behavior.
 */
package com.garradex.miya.service.room.basicmgr;

public class ReconnectCtrl extends BaseCtrl {

    public ReconnectCtrl() {
    }
}
