package com.vellara.app.esport.view

import app.proto.BountyConfigs

/** The e-sport room's match view (RoomESportView), as its presenter drives it. */
interface IRoomESportView {
    /** Asks the server for the room's match again and shows it. */
    fun getESportConfig()

    /** Opens the match's game account page (the game and its area). */
    fun openMatchDetail()

    /** The user's state in a bounty match changed (push 100605). */
    fun onPlayerBountyUpdate(playerBountyInfo: BountyConfigs.PlayerBountyInfo)
}
