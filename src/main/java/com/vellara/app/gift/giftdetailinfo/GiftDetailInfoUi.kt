package com.vellara.app.gift.giftdetailinfo

import com.garradex.miya.service.gift.data.GiftsBean

/** The gift panel's detail banner: shows the chosen gift's banner, or its coupon's. */
interface GiftDetailInfoUi {
    fun showGiftInfo(giftsBean: GiftsBean?)
}
