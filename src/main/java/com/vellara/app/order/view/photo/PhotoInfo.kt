package com.vellara.app.order.view.photo

/**
 * One tile of the order photo grid: a picked picture (its path or address) or the trailing tile
 * that adds one.
 */
class PhotoInfo(val url: String, val type: Type) {
    enum class Type {
        ADD, IMAGE
    }
}
