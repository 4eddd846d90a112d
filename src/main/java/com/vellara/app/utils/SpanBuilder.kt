package com.vellara.app.utils

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Builds a styled text from coloured pieces: `SpanBuilder().build(SpanBuilder().colorText("a", color), ...)`. */
class SpanBuilder {

    /** The text in the given colour (an ARGB int). */
    fun colorText(text: CharSequence?, color: Int): CharSequence {
        val span = SpannableString(text ?: "")
        span.setSpan(ForegroundColorSpan(color), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /** The pieces one after another, each keeping its own style. */
    fun build(vararg parts: CharSequence): CharSequence {
        val builder = SpannableStringBuilder()
        parts.forEach { builder.append(it) }
        return builder
    }
}
