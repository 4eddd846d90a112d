package com.vellara.app.room.home.pk

import app.proto.ProtoMessages

/** The room PK panel as its presenter drives it. */
interface PkView {
    /** The PK's stats from a push, drawn as the panel's state. */
    fun setPkInfo(stats: ProtoMessages.Stats?)

    /** The room's PK changed: the panel fetches it again. */
    fun onStatusChanged()
}
