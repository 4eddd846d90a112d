package com.vellara.app.user.ui.decorate

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The quantity picker of the decorate page's bottom panel: shows a count from [min] to [max]; a
 * tap counts one up, and past [max] starts again at [min].
 */
class CountClickView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    var min: Int = 1
        set(value) {
            field = value
            text = value.toString()
        }

    var max: Int = 1

    init {
        text = min.toString()
        setOnClickListener {
            val next = text.toString().toInt() + 1
            text = (if (next > max) min else next).toString()
        }
    }
}
