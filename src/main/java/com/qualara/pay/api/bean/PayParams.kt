/*
 * An immutable value holder for the account, pay type, gold amount and pay configuration id.
 */
package com.qualara.pay.api.bean

import com.dalvenix.core.util.DontProguardClass

@DontProguardClass
data class PayParams(
    val accountId: Long,
    val payType: Int,
    val gold: Long,
    val payConfId: Long
)
