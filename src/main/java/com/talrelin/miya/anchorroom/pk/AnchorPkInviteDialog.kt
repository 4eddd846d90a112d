/*
 * Shows an incoming PK invitation from another anchor: onUpdate fills the layout from the given
 * Metrics and duration, and show starts a ten-second countdown that closes the dialog. The cancel
 * and submit buttons post a PkInviteEvent on CoreEventBus with pkType 0 and 1 respectively and
 * then dismiss, so the answer goes to whatever listens on the bus. The countdown uses timeDelay
 * and rewrites the cancel-button label once per second.
 */
package com.talrelin.miya.anchorroom.pk

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.proto.ProtoMessages
import com.garradex.miya.service.app.PathData
import com.vellara.app.glide.GlideImageView
import com.vellara.app.utils.ext.ContextUtils
import com.vellara.app.utils.visibility.hide
import com.vellara.app.utils.ext.show
import com.vellara.app.widgets.dialog.DialogHolder
import com.vellara.app.widgets.dialog.ShowDialog
import com.vellara.skin.R.drawable
import com.talrelin.miya.anchorroom.R
import com.talrelin.miya.anchorroom.pk.data.event.PkInviteEvent
import com.dalvenix.core.CoreEventBus
import kotlinx.coroutines.delay

class AnchorPkInviteDialog(
    context: Context,
    private val point: ProtoMessages.Metrics?,
    private val durationMinutes: Int
) : ShowDialog(context) {
    /**
     * Seconds left before the dialog closes itself. Only startCountDown changes this value.
     */
    private var timeDelay = 10

    override fun getLayoutResId(): Int {
        return R.layout.anchor_pk_invite_dialog
    }

    override fun onUpdate(holder: DialogHolder) {
        setCanceledOnTouchOutside(false)
        widthScale(0.86f)
        val sexListBean = point
        //头像
        findViewById<GlideImageView>(R.id.iconIv)?.with(context)?.load(getAvatarUrl(sexListBean?.point?.avatarUrl))
        findViewById<TextView>(R.id.nickNameTv)?.text = sexListBean?.point?.nickname
        //关系
        findViewById<TextView>(R.id.userRelationTv)?.let {
            // The mode value chooses the relation label and its background. Values 2, 1 and 5 show
            // the view; any other value, or a null point, hides it and sets empty text.
            it.text = when (point?.mode) {
                2 -> {
                    findViewById<TextView>(R.id.userRelationTv)?.show()
                    findViewById<TextView>(R.id.userRelationTv)?.setBackgroundResource(drawable.shape_pk_invite_item_user_relation)
                    "好友"
                }
                1 -> {
                    findViewById<TextView>(R.id.userRelationTv)?.show()
                    findViewById<TextView>(R.id.userRelationTv)
                        ?.setBackgroundResource(drawable.shape_pk_invite_item_user_relation3)
                    "关注"
                }
                5 -> {
                    findViewById<TextView>(R.id.userRelationTv)?.show()
                    findViewById<TextView>(R.id.userRelationTv)
                        ?.setBackgroundResource(drawable.shape_pk_invite_item_user_relation2)
                    "粉丝"
                }
                else -> {
                    findViewById<TextView>(R.id.userRelationTv)?.hide()
                    ""
                }
            }
        }

        //听众数
        val audienceCount = point?.window?.onlineNum?.let {
            // The shown count is onlineNum minus one, with a floor of zero: 5 gives 4 and 0 gives
            // 0. A missing window or onlineNum also gives 0.
            val count = it -1
            if (count >= 0) count else 0
        } ?: 0
        findViewById<TextView>(R.id.audienceTv)?.text = "${audienceCount}听众｜"

        //累计水晶
        findViewById<TextView>(R.id.crystalCountTv)?.text = "本场${point?.total}水晶"


        //性别
        if (sexListBean?.point?.sex == 2) {
            findViewById<ImageView>(R.id.sexIv)?.setImageResource(drawable.anchor_icon_girl)
        } else {
            findViewById<ImageView>(R.id.sexIv)?.setImageResource(drawable.anchor_icon_boy)
        }

        findViewById<TextView>(R.id.durationTv)?.text = "向您发起了PK邀请，时长${durationMinutes}分钟"


        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            CoreEventBus.post(PkInviteEvent(pkType = 0))
            dismiss()
        }

        findViewById<TextView>(R.id.tv_submit)?.setOnClickListener {
            CoreEventBus.post(PkInviteEvent(pkType = 1))
            dismiss()
        }
    }

    private fun getAvatarUrl(avatarUrl: String?): String {
        return PathData.getHeadImgUrl(avatarUrl, 0)
    }


    override fun show() {
        // Returning early here means a repeated show call while the dialog is visible doesn't
        // start a second countdown.
        if (isShowing) return

        super.show()
        launch {
            startCountDown()
        }
    }

    suspend fun startCountDown() {
        try {
            // Each pass waits one second and then decrements. Starting from 10, the label is set
            // to 9 down to 1, and on the tenth second the dialog dismisses without posting any
            // PkInviteEvent.
            while (true) {
                delay(1000)

                try {
                    timeDelay--

                    if (timeDelay == 0) {
                        dismiss()
                        break
                    }

                    updateCancelText(timeDelay)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateCancelText(delay: Int) {
        // Rewrites the cancel label to show the seconds remaining, for example 取消（9s） after the
        // first tick.
        ContextUtils.runOnUi(this) {
            val cancel = findViewById<TextView>(R.id.tv_cancel)
            cancel?.text = "取消（${delay}s）"
        }
    }

}
