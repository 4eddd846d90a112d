/*
 * Shows a bottom dialog that lists text options, one row per string, and passes the chosen string
 * to a callback. Callers chain setOptions and setOnItemSelected; onUpdate reads the options when
 * it runs, so they must be set beforehand to appear. Each row is tagged with its text and sends
 * its clicks to onClick.
 */
package com.vellara.app.widgets.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.vellara.app.R
import com.dalvenix.core.util.DensityUtil

class OptionsDialog(private val activity: Activity) : BottomDialog(activity), View.OnClickListener {
    private var options: List<String>? = null
    private var onItemSelected: ((String) -> Unit)? = null

    override fun getLayoutResId(): Int {
        return R.layout.dialog_bottom_options
    }

    override fun onUpdate(holder: DialogHolder?) {
        holder?.getView<View>(R.id.tvCancel)?.setOnClickListener {
            cancel()
        }
        val container = holder?.getView(R.id.llOptionsContainer) as LinearLayout?

        if (!options.isNullOrEmpty()) {
            // One params object is shared by every row, giving each a 40dp height and a 15dp top
            // margin.
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(activity, 40f))
            params.topMargin = DensityUtil.dp2px(activity, 15f)
            options!!.forEach {
                val tv = LayoutInflater.from(activity).inflate(R.layout.item_option_textview, null, false) as TextView
                tv.text = it
                // The tag keeps the text so onClick can recover the chosen option straight from
                // the clicked view.
                tv.tag = it
                tv.setOnClickListener(this)
                container?.addView(tv, params)
            }

        }
    }

    fun setOptions(options: List<String>): OptionsDialog {
        this.options = options
        return this
    }

    fun setOnItemSelected(onItemSelected: ((String) -> Unit)?): OptionsDialog {
        this.onItemSelected = onItemSelected
        return this
    }

    override fun onClick(v: View?) {
        val tag = v?.tag as String?
        if (!TextUtils.isEmpty(tag)) {
            onItemSelected?.invoke(tag!!)
        }
        // This runs after every row click, so the dialog closes even when the tag is empty or no
        // callback is set.
        cancel()
    }
}
