package com.talrelin.miya.faceid

/** The answer to a real-name certification, with the message to show. */
class CertifyEvent(val isSuccess: Boolean, val message: String?)
