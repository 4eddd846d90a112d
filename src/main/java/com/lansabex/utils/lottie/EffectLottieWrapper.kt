package com.lansabex.utils.lottie

/**
 * One loaded package of an effect, with the effect's total length.
 */
class EffectLottieWrapper(val item: LottieJson.Item, val dataInfo: LottieManager.LottieDataInfo, val totalTime: Long)
