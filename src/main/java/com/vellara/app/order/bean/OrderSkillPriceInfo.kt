/*
 * Holds one skill price option: id, unit name, price type and unit gold price.
 */
package com.vellara.app.order.bean

import com.dalvenix.core.util.DontProguardClass

@DontProguardClass
data class OrderSkillPriceInfo(
    val priceId: Int,
    val unitName: String,     // 件/单位名称
    val priceType: Int,     // 价格类型
    val gold: Int        // 单位价格
)
