/*
 * Builds and shows one bottom dialog whose whole content is a ToolboxView2, and closes it when the
 * view calls back through ToolboxDismissListener. The nested dialog uses the given view instead of
 * inflating a layout and removes the dim behind its window on start. Its dismiss also tears the
 * view down.
 */
package com.vellara.app.room.home.toolboxpopup

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.vellara.app.widgets.dialog.BottomDialog
import com.vellara.app.widgets.dialog.DialogHolder

/**
 * Describe:房间工具弹窗逻辑
 */
class RoomToolsDialogBuilder(private val context: Context) : ToolboxDismissListener {

    private var view: ToolboxView2? = null

    private var dialog: RoomToolsDialog? = null

    fun show() {
        // Once a dialog has been created, every later call returns here, so each builder builds at
        // most one dialog.
        if (dialog != null) return
        if (view == null)
            view = ToolboxView2(context)
        // The view is given this builder, which implements the dismiss callback below.
        view?.roomToolsDialog = this
        if (dialog == null)
            dialog = RoomToolsDialog(context, view!!)

        dialog?.setmIsPopupStyle(true)
        dialog?.widthScale(1f)
        dialog?.show()
    }

    override fun onDismiss() {
        dialog?.dismiss()
    }



    class RoomToolsDialog(
        context: Context?,
        private val view: View
    ) :
        BottomDialog(context) {
        /**
         * The layout id is zero because the content comes from onCreateView.
         */
        override fun getLayoutResId(): Int = 0

        override fun onUpdate(helper: DialogHolder) {

        }

        override fun onCreateView(): View {
            return view
        }

        override fun setUiBeforShow() {
        }

        override fun onStart() {
            super.onStart()
            // With the dim flag cleared, the room behind stays at full brightness while the tools
            // are open.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        /**
         * Dismissing also tears down the tools view, so the view must be a ToolboxView2 or this
         * cast throws.
         */
        override fun dismiss() {
            super.dismiss()
            (view as ToolboxView2).onDestroyView()
        }

    }
}
