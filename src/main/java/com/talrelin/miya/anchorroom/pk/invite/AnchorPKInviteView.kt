package com.talrelin.miya.anchorroom.pk.invite

import app.proto.ProtoMessages

/**
 * The PK invite page.
 */
interface AnchorPKInviteView {
    fun onInviteEvent(code: ProtoMessages.Code?)

    fun sendInvite()
}
