package com.vellara.app.common.color

import android.graphics.Color

/** The colour a "#RRGGBB" or "#AARRGGBB" string names. */
fun String.parseColor(): Int = Color.parseColor(this)
