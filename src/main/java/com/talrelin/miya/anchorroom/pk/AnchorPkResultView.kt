/*
 * Shows the end-of-PK result dialog for the current room and closes it by itself after a
 * ten-second countdown. showPkResult compares the session's room id with both sides of the Stats
 * message to pick this room's metrics. It turns the slot value into a win, lose or draw code from
 * that side's view, then styles the layout and fills in the avatar, nickname, PK value and up to
 * three contributor thumbnails. show starts a coroutine countdown that rewrites the close button
 * label each second and dismisses the dialog at zero. The round-down rule on decimalFormat is set
 * only in onUpdate, so values formatted before it runs use the format's default rounding.
 */
package com.talrelin.miya.anchorroom.pk

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.proto.ProtoMessages
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.room.IRoomService
import com.vellara.app.glide.GlideImageView
import com.vellara.app.utils.ext.ContextUtils
import com.vellara.app.utils.ext.ViewUtils
import com.vellara.app.widgets.dialog.DialogHolder
import com.vellara.app.widgets.dialog.ShowDialog
import com.vellara.skin.R.drawable
import com.talrelin.miya.anchorroom.R
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.SC
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlinx.coroutines.delay

class AnchorPkResultView(context: Context) : ShowDialog(context) {

    private val TAG = "AnchorPkResultView"

    /**
     * Seconds left before auto-dismiss; show resets it and startCountDown decrements it, so both
     * share this one field.
     */
    private var countDown = 10
    private var decimalFormat = DecimalFormat("#.0")
    /**
     * Result from this room's point of view: 1 win, 2 lose, 3 draw. It stays 0 until showPkResult
     * finds this room on one side, and 0 matches no styling branch.
     */
    private var resultType = 0

    /**
     * Metrics for this room's side and the other side. They are set only when the room id matches
     * one of them, so a call that matches neither side leaves the earlier values in place.
     */
    private var myInfo: ProtoMessages.Metrics? = null
    private var opponentInfo: ProtoMessages.Metrics? = null

    override fun getLayoutResId(): Int = R.layout.anchor_pk_result_layout

    override fun onUpdate(holder: DialogHolder) {
        setCanceledOnTouchOutside(false)
        widthScale(1.0f)
        // 保留一位小数并向下舍入
        decimalFormat = DecimalFormat("#.0")
        // DOWN makes the "#.0" pattern truncate, so 2.59 becomes 2.5 rather than 2.6; the pattern
        // always writes one fraction digit.
        decimalFormat.roundingMode = RoundingMode.DOWN

        bindCloseButton()
    }

    /**
     * 关闭按钮点击事件
     */
    private fun bindCloseButton() {
        // The same button shows the countdown text from updateCloseText, and tapping it dismisses
        // early.
        findViewById<TextView>(R.id.closeBtn)?.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        super.show()

        // Each show resets countDown and starts a new countdown coroutine, which steps it down
        // from 10.
        countDown = 10
        // The countdown ends when startCountDown dismisses the dialog or when its coroutine is
        // cancelled.
        launch {
            startCountDown()
        }
    }

    /**
     * 展示结果弹窗
     *
     * 输赢定义：1：胜利、2：失败、3：平局
     */
    fun showPkResult(channelPkInfo: ProtoMessages.Stats) {
        super.showDialog()
        Logger.d("个播房PK 公布结果弹窗： inviterRoomId:${channelPkInfo.primary?.window?.roomId}  inviterPkResultType:${channelPkInfo.slot}")
        // The room id decides perspective: slot is used as-is when this room is the primary side
        // and inverted when it is the secondary side.
        if ((SC.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId == channelPkInfo.primary?.window?.roomId)) {
            myInfo = channelPkInfo.primary
            opponentInfo = channelPkInfo.secondary

            resultType = when (channelPkInfo.slot) {
                1 -> 1
                2 -> 2
                else -> 3
            }
        } else if ((SC.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId == channelPkInfo.secondary?.window?.roomId)) {
            myInfo = channelPkInfo.secondary
            opponentInfo = channelPkInfo.primary

            // Example: slot 1 gives primary the win, so this secondary room gets 2 (lose); any
            // slot other than 1 or 2 counts as a draw.
            resultType = when (channelPkInfo.slot) {
                1 -> {
                    2 // 对方胜，则我方失败
                }
                2 -> {
                    1 // 对方败，则我方胜利
                }
                else -> {
                    3
                }
            }
        }

        // Each branch switches the same eight views to win, lose or draw artwork: the top image,
        // the background, three thumbnail frames and three rank labels. The contributor images
        // themselves are filled further down.
        when (resultType) {
            1 -> {
                // 获胜
                findViewById<ImageView>(R.id.pkResultTopIv)?.setImageResource(drawable.anchor_pk_result_top_win)
                findViewById<ImageView>(R.id.backgroundIv)?.setBackgroundResource(drawable.anchor_pk_result_bg_win)
                findViewById<GlideImageView>(R.id.pkThumbIv1)?.setBackgroundResource(drawable.shape_pk_result_rank_chair_win)
                findViewById<GlideImageView>(R.id.pkThumbIv2)?.setBackgroundResource(drawable.shape_pk_result_rank_chair_win)
                findViewById<GlideImageView>(R.id.pkThumbIv3)?.setBackgroundResource(drawable.shape_pk_result_rank_chair_win)
                findViewById<TextView>(R.id.pkThumbTv1)?.setBackgroundResource(drawable.anchor_pk_result_rank_win)
                findViewById<TextView>(R.id.pkThumbTv2)?.setBackgroundResource(drawable.anchor_pk_result_rank_win)
                findViewById<TextView>(R.id.pkThumbTv3)?.setBackgroundResource(drawable.anchor_pk_result_rank_win)
            }
            2 -> {
                // 失败
                findViewById<ImageView>(R.id.pkResultTopIv)?.setImageResource(drawable.anchor_pk_result_top_lose)
                findViewById<ImageView>(R.id.backgroundIv)?.setBackgroundResource(drawable.anchor_pk_result_bg_lose)
                findViewById<GlideImageView>(R.id.pkThumbIv1)?.setBackgroundResource(drawable.shape_pk_result_rank_chair_lose)
                findViewById<GlideImageView>(R.id.pkThumbIv2)?.setBackgroundResource(drawable.shape_pk_result_rank_chair_lose)
                findViewById<GlideImageView>(R.id.pkThumbIv3)?.setBackgroundResource(drawable.shape_pk_result_rank_chair_lose)
                findViewById<TextView>(R.id.pkThumbTv1)?.setBackgroundResource(drawable.anchor_pk_result_rank_lose)
                findViewById<TextView>(R.id.pkThumbTv2)?.setBackgroundResource(drawable.anchor_pk_result_rank_lose)
                findViewById<TextView>(R.id.pkThumbTv3)?.setBackgroundResource(drawable.anchor_pk_result_rank_lose)
            }
            3 -> {
                // 平局
                findViewById<ImageView>(R.id.pkResultTopIv)?.setImageResource(drawable.anchor_pk_result_top_dogfall)
                findViewById<ImageView>(R.id.backgroundIv)?.setBackgroundResource(drawable.anchor_pk_result_bg_dogfall)
                findViewById<GlideImageView>(R.id.pkThumbIv1)?.setBackgroundResource(drawable.shape_pk_result_rank_chair_dogfall)
                findViewById<GlideImageView>(R.id.pkThumbIv2)?.setBackgroundResource(drawable.shape_pk_result_rank_chair_dogfall)
                findViewById<GlideImageView>(R.id.pkThumbIv3)?.setBackgroundResource(drawable.shape_pk_result_rank_chair_dogfall)
                findViewById<TextView>(R.id.pkThumbTv1)?.setBackgroundResource(drawable.anchor_pk_result_rank_dogfall)
                findViewById<TextView>(R.id.pkThumbTv2)?.setBackgroundResource(drawable.anchor_pk_result_rank_dogfall)
                findViewById<TextView>(R.id.pkThumbTv3)?.setBackgroundResource(drawable.anchor_pk_result_rank_dogfall)
            }
        }

        // Both sides must be known; if neither side has ever matched this room, nothing below runs
        // and these views keep their layout defaults.
        if (null != myInfo && null != opponentInfo) {
            myInfo?.let {
                if (null != it.point) {
                    findViewById<GlideImageView>(R.id.pkResultIconIv)?.run {
                        this.with(this@AnchorPkResultView.context)?.load(headImgUrl(myInfo?.point?.avatar))
                    }
                    findViewById<TextView>(R.id.nickNameTv)?.text = myInfo?.point?.nickname
                }
            }

            // The PK value comes from the flags field of this room's metrics, so 25678 shows as
            // 本场PK值:2.5W.
            findViewById<TextView>(R.id.pkValue)?.text = "本场PK值:${formatCount(myInfo?.flags)}"

            Logger.d("个播房PK 结果弹窗贡献人数： topConsume:${myInfo?.tags?.size}")
            // With no contributors, all three seats show the empty placeholder and every MVP view
            // is hidden.
            if (myInfo == null || myInfo?.tags == null || myInfo?.tags?.size == 0) {
                findViewById<GlideImageView>(R.id.pkThumbIv1)?.setImageResource(drawable.anchor_pk_result_rank_empty)
                findViewById<GlideImageView>(R.id.pkThumbIv2)?.setImageResource(drawable.anchor_pk_result_rank_empty)
                findViewById<GlideImageView>(R.id.pkThumbIv3)?.setImageResource(drawable.anchor_pk_result_rank_empty)

                findViewById<ImageView>(R.id.tip2)?.run {
                    ViewUtils.hide(this)
                }

                findViewById<GlideImageView>(R.id.pkResultMvpIconIv)?.run {
                    ViewUtils.hide(this)
                }

                findViewById<ImageView>(R.id.pkResultMvpIv)?.run {
                    ViewUtils.hide(this)
                }
            } else {
                // The first contributor fills seat one and alone decides whether the MVP views
                // show. When important is set, the MVP tip, badge and icon appear and the icon
                // reuses the same avatar text. When its text is empty, seat one gets the
                // placeholder and the MVP views keep their previous visibility.
                myInfo?.tags!![0].let {
                    if (it != null && it.text != null && it.text.isNotEmpty()) {
                        findViewById<GlideImageView>(R.id.pkThumbIv1)?.run {
                            this.with(this@AnchorPkResultView.context)?.load(headImgUrl(it.text))
                        }
                        // 是否展示MVP
                        if (it.important) {
                            findViewById<ImageView>(R.id.tip2)?.run {
                                ViewUtils.show(this)
                            }

                            findViewById<GlideImageView>(R.id.pkResultMvpIconIv)?.run {
                                ViewUtils.show(this)
                            }

                            findViewById<ImageView>(R.id.pkResultMvpIv)?.run {
                                ViewUtils.show(this)
                            }

                            findViewById<GlideImageView>(R.id.pkResultMvpIconIv)?.run {
                                this.with(this@AnchorPkResultView.context)?.load(headImgUrl(it.text))
                            }
                        } else {
                            findViewById<ImageView>(R.id.tip2)?.run {
                                ViewUtils.hide(this)
                            }

                            findViewById<GlideImageView>(R.id.pkResultMvpIconIv)?.run {
                                ViewUtils.hide(this)
                            }

                            findViewById<ImageView>(R.id.pkResultMvpIv)?.run {
                                ViewUtils.hide(this)
                            }
                        }
                    } else {
                        findViewById<GlideImageView>(R.id.pkThumbIv1)?.setImageResource(drawable.anchor_pk_result_rank_empty)
                    }
                }

                // Seats two and three change only when that many contributors exist. With a single
                // contributor, their images stay as the layout or an earlier call left them.
                if (myInfo?.tags?.size!! > 1) {
                    myInfo?.tags!![1].let {
                        if (it != null && it.text != null && it.text.isNotEmpty()) {
                            findViewById<GlideImageView>(R.id.pkThumbIv2)?.run {
                                this.with(this@AnchorPkResultView.context)?.load(headImgUrl(it.text))
                            }
                        } else {
                            findViewById<GlideImageView>(R.id.pkThumbIv2)?.setImageResource(drawable.anchor_pk_result_rank_empty)
                        }
                    }
                }

                if (myInfo?.tags?.size!! > 2) {
                    myInfo?.tags!![2].let {
                        if (it != null && it.text != null && it.text.isNotEmpty()) {
                            findViewById<GlideImageView>(R.id.pkThumbIv3)?.run {
                                this.with(this@AnchorPkResultView.context)?.load(headImgUrl(it.text))
                            }
                        } else {
                            findViewById<GlideImageView>(R.id.pkThumbIv3)?.setImageResource(drawable.anchor_pk_result_rank_empty)
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取头像
     */
    private fun headImgUrl(url: String?): String {
        return PathData.getHeadImgUrl(url, 0)
    }

    /**
     * 格式化数字
     */
    private fun formatCount(count: Int?): String? {
        // Null gives "0" and values below 10000 print as-is. From 10000 the value is divided by
        // 10000 with suffix W, and from 1000000 it is divided by 1000000 with suffix M. Example:
        // 1234567 / 1000000 = 1.234567, truncated to "1.2M"; exactly 10000 gives "1.0W".
        if (null == count) {
            return "0"
        } else {
            try {
                return if (count.toDouble() >= 10000) {
                    if (count.toDouble() >= 1000000) {
                        decimalFormat.format(count / 1000000.0) + "M"
                    } else {
                        decimalFormat.format(count / 10000.0) + "W"
                    }
                } else {
                    count.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return "0"
            }
        }
    }

    /**
     * Counts down one second per recursive call. Starting from 10, the label reads 9s after one
     * second and 1s after nine seconds, and the tenth decrement dismisses the dialog without
     * updating the label. Cancelling the coroutine makes delay throw CancellationException, which
     * the catch prints, and that ends the chain.
     */
    suspend fun startCountDown() {
        try {
            delay(1000)
            countDown--
            if (countDown == 0) {
                this@AnchorPkResultView.dismiss()
                return
            }
            updateCloseText(countDown)
            startCountDown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新关闭按钮文案
     */
    private fun updateCloseText(countDown: Int) {
        // The label update is routed through ContextUtils.runOnUi because this is called from the
        // countdown coroutine.
        ContextUtils.runOnUi(this) {
            // Example label for nine seconds left: 关闭（9s）.
            findViewById<TextView>(R.id.closeBtn)?.text = "关闭（${countDown}s）"
        }
    }
}
