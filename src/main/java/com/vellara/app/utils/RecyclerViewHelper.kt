package com.vellara.app.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Settings shared by lists that receive a stream of rows, such as the room chat.
 */
object RecyclerViewHelper {

    /**
     * Turns off the change animation so that a rebound row does not blink.
     */
    fun setup(recyclerView: RecyclerView) {
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }
}
