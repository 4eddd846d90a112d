/*
 * Immutable value holder for a shared item, where the trend id and photo URL may be absent.
 */
package com.garradex.miya.service.im.imElem

import com.dalvenix.core.util.DontProguardClass

@DontProguardClass
data class ShareCommunityBean(
    val type: Int,
    val groupId: Long,
    val trendId: Long?,
    val content: String,
    val photoUrl: String?
)
