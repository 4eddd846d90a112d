/*
 * Keeps only the marked step's index and a listener; names are read from resources on every bind,
 * and setCurrentPosition rebinds all rows so both the old and new marked step repaint.
 */
package com.talrelin.miya.module.cp.view.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrelin.miya.module.cp.R

/**
 * The blind-date's steps in a row (R.array.cp_step_array), the current one marked; a tap on a
 * step goes to the listener by its position.
 */
class CpStepAdapter : RecyclerView.Adapter<CpStepAdapter.StepHolder>() {

    interface OnStepClickListener {
        fun onStepClick(i: Int)
    }

    class StepHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private var listener: OnStepClickListener? = null
    /**
     * Zero-based; setCurrentPosition is its only writer and checks no range.
     */
    var currentPosition = 0
        private set

    fun setOnStepClickListener(listener: OnStepClickListener) {
        this.listener = listener
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepHolder {
        val textView = TextView(parent.context)
        textView.gravity = Gravity.CENTER
        textView.setPadding(16, 8, 16, 8)
        return StepHolder(textView)
    }

    override fun onBindViewHolder(holder: StepHolder, position: Int) {
        // Rows are fixed at STEP_COUNT, so the array needs at least four names or names[position]
        // throws.
        val names = holder.textView.resources.getStringArray(R.array.cp_step_array)
        holder.textView.text = "${position + 1}.${names[position]}"
        holder.textView.isSelected = position == currentPosition
        // The marked step gets opaque amber, the rest white at B3 alpha.
        holder.textView.setTextColor(if (position == currentPosition) 0xFFFFD54F.toInt() else 0xB3FFFFFF.toInt())
        // adapterPosition is read at tap time, so the listener gets the row's place then, not at
        // bind.
        holder.textView.setOnClickListener { listener?.onStepClick(holder.adapterPosition) }
    }

    override fun getItemCount(): Int = STEP_COUNT

    private companion object {
        const val STEP_COUNT = 4
    }
}
