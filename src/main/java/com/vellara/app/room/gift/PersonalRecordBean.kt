/*
 * Pairs an optional bill entry with optional gift details for one record row.
 */
package com.vellara.app.room.gift

import app.proto.BillProto
import com.garradex.miya.service.gift.data.GiftsBean

 data class PersonalRecordBean(val billData: BillProto.BillData?, val giftBean: GiftsBean?)
