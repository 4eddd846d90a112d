/*
 * Popup window that shows a boss requirement text in a single TextView, shown below an anchor
 * view. The constructor inflates the layout, sizes the window to its content, makes it focusable
 * and dismissable by outside touches, and gives it a transparent background. toggleShow and
 * clearInfo act only while the owning activity is not finishing.
 */
package com.vellara.app.room.home.bossrequirement

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vellara.app.modules.room.R
import com.vellara.app.widgets.popup.BasePopupWindow
import com.vellara.skin.R.color
import com.dalvenix.core.app.BaseApp

open class BossRequirementPopup(private val activity: Activity) : BasePopupWindow<BossRequirementPopup>(activity) {

    private var infoView: TextView? = null
    init {
        // The layout is inflated with a null root, so its root layout params are dropped; width
        // and height are set explicitly below for that reason.
        val inflater = activity.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.order_boss_requirement_pop_view, null)
        setContentView(view)
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.isFocusable = true
        this.isOutsideTouchable = true
        infoView = contentView.findViewById(R.id.tv_order_requirement_info)
        // 更新视图的显示
        update()
        //点击空白处，popwindow消失
        val colorDrawable = ColorDrawable(BaseApp.getContext().resources.getColor(
                color.transparent))
        setBackgroundDrawable(colorDrawable)
    }

    fun getInfo(): String? {
        return infoView?.text?.toString()
    }

    fun setInfo(info: String) {
        infoView?.text = info
    }

    fun toggleShow(parent: View) {
        if (!activity.isFinishing) {
            if (!isShowing) {
                // Drops the popup below the anchor, with a vertical offset of 12 pixels and no
                // horizontal shift.
                showAsDropDown(parent, 0, 12)
            } else {
                dismiss()
            }
        }
    }


    /**
     * Hides the popup if it is open and empties the text, so a later toggleShow shows blank
     * content until setInfo is called.
     */
    fun clearInfo() {
        if (!activity.isFinishing) {
            if (isShowing) {
                dismiss()
            }
            infoView?.text = ""
        }
    }


}
