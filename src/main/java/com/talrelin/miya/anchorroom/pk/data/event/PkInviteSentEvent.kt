package com.talrelin.miya.anchorroom.pk.data.event

/**
 * The server took the PK invite: the invite page closes.
 */
class PkInviteSentEvent
