package com.talrelin.miya.anchorroom.pk.model.event

import app.proto.ProtoMessages

/**
 * The anchor PK's stats pushed by the server (700004), relayed by AnchorPkService.
 */
class PkStatsEvent(val stats: ProtoMessages.Stats)
