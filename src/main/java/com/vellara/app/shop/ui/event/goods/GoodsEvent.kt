package com.vellara.app.shop.ui.event.goods

/** The exchange dialog's confirm: the goods (its chosen option), its price and how many. */
class GoodsEvent(val goodsId: Long, val price: Int, val count: Int)
