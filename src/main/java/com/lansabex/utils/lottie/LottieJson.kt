package com.lansabex.utils.lottie

/**
 * The description of an effect made of several lottie packages played in turn: each package is
 * unzipped under its packageName; totalTime is the whole effect's length.
 */
data class LottieJson(val list: List<Item>?, val totalTime: Long) {

    data class Item(val packageName: String?)
}
