/*
 * Gson model mapping the JSON keys duration, md5 and url; duration is an integer.
 */
package com.garradex.miya.service.im.bean

import com.google.gson.annotations.SerializedName

data class MiYaVoiceBean(
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("md5")
    val md5: String,
    @SerializedName("url")
    val url: String
)
