/*
 * Gson model carrying one msg string, read from the JSON key msg.
 */
package com.garradex.miya.service.im.bean

import com.google.gson.annotations.SerializedName

data class MiYaTextBean(
    @SerializedName("msg")
    val msg: String
)
