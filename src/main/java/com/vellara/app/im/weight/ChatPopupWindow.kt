/*
 * Shows a small popup below an anchor view that bounces and closes itself after five seconds, and
 * tapping it asks the RoomEntryNavigator service to enter the room. The constructor inflates the
 * layout, sets the fixed size and click handler, then the animation style. showAsDropDown starts
 * the bounce and posts a timed dismiss on the shared handler. After release, the pending dismiss
 * is removed and appContext is null, so later showAsDropDown calls do nothing.
 */
package com.vellara.app.im.weight

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenlario.easyfloat.utils.DisplayUtils
import com.vellara.app.im.R
import com.vellara.app.room.entry.RoomEntryNavigator
import com.vellara.app.utils.visibility.isActivityFinishing
import com.vellara.skin.R.style
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.util.DensityUtil

class ChatPopupWindow(context: Context, roomId: Long, val targetId: Long, val playerName: String) : PopupWindow() {
    /**
     * Both showAsDropDown and the timed dismiss need this to be non-null and not finishing, so
     * clearing it in release turns the popup off for good.
     */
    private var appContext: Context? = null

    //  用于延时自动关闭弹窗
    private val handler: Handler = Handler()

    init {
        initView(context, roomId)
        //   设置显示、消失动画
        animationStyle = style.popwindow_anim_style
    }


    private fun initView(context: Context, roomId: Long) {
        //  加载布局
        contentView = (context.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.chat_popup_layout, null)
        appContext = context
        //   不可获取焦点
        isFocusable = false
        //   宽度
        width = DensityUtil.dp2px(context, 215f)
        //   高度
        height = DensityUtil.dp2px(context, 52f)
        //  点击外部不消失
        isOutsideTouchable = false
        //   不设置背景
        setBackgroundDrawable(null)


        // roomId is captured from the constructor here, and the click does not dismiss the popup.
        contentView.findViewById<ConstraintLayout>(R.id.root).setOnClickListener {
            ServiceLocator.get(RoomEntryNavigator::class.java)
                    .enterRoom(roomId, targetId, playerName)
        }
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        // Skipping when already showing keeps repeated calls from stacking extra animations and
        // timers.
        if (!isShowing && appContext != null && contentView != null && anchor != null && !appContext!!.isActivityFinishing()) {
            try {
                super.showAsDropDown(anchor, xoff, yoff)
                // 执行动画
                shakeView()
                //   延时5s后自动关闭弹窗
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        // State is checked again when the timer fires, because the popup may
                        // already be gone or its activity finishing by then.
                        if (isShowing && appContext != null && contentView != null && !appContext!!.isActivityFinishing()) {
                            dismiss()
                        }
                    }
                }, 5 * 1000)
            } catch (e: Exception) {
                // An exception stops the remaining steps, so no auto-dismiss is posted and the
                // error is only logged.
                LogUtil.d("showAsDropDown() exception ! msg:" + e.message)
            }
        }
    }

    private fun shakeView() {
        val context = appContext
        if (isShowing && contentView != null && contentView.findViewById<View>(R.id.root) != null && context != null) {
            // The 8dp bounce offset is turned into pixels for translationY.
            val location = DisplayUtils.dp2px(context, 8f).toFloat()
            //  上下跳动六次
            val animator: ObjectAnimator = ObjectAnimator.ofFloat(contentView, "translationY", 0F, location, 0F, location, 0F, location, 0F, location, 0F, location, 0F, location, 0F)
            animator.setDuration(5 * 1000)
            animator.start()
        }
    }

    /**
     * 释放弹窗资源
     */
    fun release() {
        // A null token removes every pending callback on this handler, including the delayed
        // dismiss.
        handler.removeCallbacksAndMessages(null)
        appContext = null
    }
}
