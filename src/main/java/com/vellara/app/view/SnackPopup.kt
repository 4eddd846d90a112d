package com.vellara.app.view

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.proto.OrderProto
import com.vellara.app.R

/**
 * An order message as a snack over a screen, at a set place: OrderSnackBar's card and texts in a
 * popup window. A tap opens what the bar opens; a positive duration (ms) closes it by itself.
 */
class SnackPopup(private val parent: View, info: OrderProto.OrderMessageInfo, private val duration: Int) {
    private val bar = OrderSnackBar(parent.context).apply { billOrder = info }
    private val content: View = LayoutInflater.from(parent.context).inflate(R.layout.item_tsnack_bar, null)
    private val window = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    private var top = 0
    private var side = 0

    fun setPosition(top: Int, side: Int) {
        this.top = top
        this.side = side
    }

    fun show() {
        bar.bindData(content)
        content.setOnClickListener {
            window.dismiss()
            bar.onItemClick(it)
        }
        window.showAtLocation(parent, Gravity.TOP, side, top)
        if (duration > 0) {
            content.postDelayed({ window.dismiss() }, duration.toLong())
        }
    }

    object Factory {
        fun create(parent: View, info: OrderProto.OrderMessageInfo, duration: Int) = SnackPopup(parent, info, duration)
    }

    companion object {
        val factory = Factory
    }
}
