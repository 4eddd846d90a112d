/*
 * Caches child views by id for each holder so that repeated binds skip findViewById.
 */
package com.vellara.app.widgets.recyclerview.adapter

import android.content.Context
import android.util.SparseArray
import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class ItemViewHolder(val context: Context, view: View) : RecyclerView.ViewHolder(view) {
    private val views = SparseArray<View>()
    val itemView: View
        get() = super.itemView

    /**
     * An id that isn't found stores null, which counts as a miss, so it is looked up again on
     * every call.
     */
    fun <T : View> findView(id: Int): T {
        var view = views[id]
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        return view as T
    }
}
