package com.talrelin.miya.anchorroom.pk.data.event

/**
 * An anchor PK invite step posted on the core event bus for the PK presenter: from the invite and
 * search pages the own room and the invited anchor or room (0: a random match), pkType 0 a chosen
 * invite and 1 a random one; from the invite dialog pkType 0 refuses and 1 accepts; pkType 2
 * cancels the invite sent.
 */
class PkInviteEvent(
    val roomId: Long = 0L,
    val targetId: Long = 0L,
    val message: String = "",
    val pkType: Int
) {
    constructor(pkType: Int) : this(0L, 0L, "", pkType)
}
