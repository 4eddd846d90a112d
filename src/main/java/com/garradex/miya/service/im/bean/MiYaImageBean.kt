/*
 * Gson model mapping the JSON keys file, h, url and w to fields; h and w are integers, the others
 * strings.
 */
package com.garradex.miya.service.im.bean

import com.google.gson.annotations.SerializedName

data class MiYaImageBean(
    @SerializedName("file")
    val file: String,
    @SerializedName("h")
    val h: Int,
    @SerializedName("url")
    val url: String,
    @SerializedName("w")
    val w: Int
)
