/*
 * Pairs an optional broadcast and an optional gift bean with a time value.
 */
package com.vellara.app.room.gift

import app.proto.Protocol
import com.garradex.miya.service.gift.data.GiftsBean

data class GiftRecordBean(val broadcast: Protocol.Broadcast?, val bean: GiftsBean?, val time: Long)
