/*
 * Shows the outcome of a PK match between two rooms in a dialog that wraps this view. showResult
 * builds the dialog on first use, shows it, then picks the team whose room id equals the current
 * room's id, puts that team on the left and its opponent on the right, and fills in the avatars,
 * names, score bar, scores, top payer and receiver, and a win, lose or draw banner with reward
 * text. The state this fills in lives in the dialog and the two team fields, which showResult
 * resets on every call. The confirm button posts a RoomPkStateChanged event and dismisses the
 * dialog.
 */
package com.vellara.app.room.home.pk

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.vellara.app.modules.room.R
import com.vellara.app.utils.visibility.decorViewOf
import com.vellara.app.utils.visibility.gone
import com.vellara.app.utils.visibility.inflate2
import com.vellara.app.utils.visibility.show
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.dalsarel.image.api.ImageLoader2
import com.dalvenix.core.EventBus
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.util.DensityUtil
import proto.room.PkMessages
import java.math.RoundingMode
import java.text.DecimalFormat

class PkResultView(var mContext: Context, set: AttributeSet? = null) : FrameLayout(mContext, set) {
    var TAG: String? = javaClass.simpleName
    /**
     * Built lazily by showResult and reused on later calls; the dialog hosts this view as its
     * content.
     */
    private var dialog: PkResultDialog? = null
    /**
     * Team of the current room; rightInfo holds its opponent. Both stay null when neither team's
     * room id matches the current room.
     */
    private var leftInfo: PkMessages.PkTeamInfo? = null
    private var rightInfo: PkMessages.PkTeamInfo? = null
    private var decimalFormat: DecimalFormat = DecimalFormat("#.0")

    init {
        // The layout must be inflated before bindClickListeners, since that looks the button up
        // with findViewById.
        inflate2(R.layout.room_game_pk_result_layout)
        initDecimalFormat()
        bindClickListeners()
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // The view fills its parent and centres
        // its content.
        layoutParams.gravity = Gravity.CENTER
        setLayoutParams(layoutParams)
    }

    private fun initDecimalFormat() {
        decimalFormat = DecimalFormat("#.0")
        // DOWN truncates rather than rounds, so 1.99 formats as "1.9" and not "2.0".
        decimalFormat.roundingMode = RoundingMode.DOWN
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    private fun bindClickListeners() {
        // The confirm button posts the state change and closes the dialog.
        findViewById<TextView>(R.id.iKnowBtn).setOnClickListener({ onKnowBtnClick() })
    }

    fun showResult(result: PkMessages.PkResult?) {
        val originActivity = mContext
        if (originActivity is Activity) {
            // Returns before the dialog is created or shown, so nothing is attached to an activity
            // that is going away.
            if (originActivity.isDestroyed || originActivity.isFinishing) {
                return
            }
        }
        if (null == dialog) {
            val builder = PkResultDialog.DialogBuilder(mContext)
            builder.setView(this).setSize(-1, -1).setCancelable(true)
            dialog = builder.build()
        }
        // The dialog is shown first and its views are filled in afterwards, while this view is
        // already visible.
        dialog?.show(mContext.decorViewOf(), android.view.Gravity.LEFT or android.view.Gravity.CENTER_VERTICAL, 0, 0)
        val roomSession = ServiceLocator.get(IRoomService::class.java).roomSession
        val currentRoomId = roomSession.roomBaseInfo.roomId
        //1 胜，2 负，3 平
        var matchResult = 0
        // Cleared so teams from an earlier call cannot leak into this result.
        leftInfo = null
        rightInfo = null
        // The first team is tested first, so if both teams carry the current room id, the first
        // team is placed on the left.
        if (result != null && result.firstTeam != null && result.firstTeam.room != null && currentRoomId == result.firstTeam.room.id) {
            leftInfo = result.firstTeam
            rightInfo = result.secondTeam
            // The outcome is from the current room's view: scores of 30 against 20 give 1 (win),
            // 20 against 30 give 2 (lose), and equal scores give 3 (draw).
            matchResult = if (result.firstTeam.score!! > result.secondTeam.score!!) 1 else if (result.firstTeam.score!! < result.secondTeam.score!!) 2 else 3
        } else if (result != null && result.secondTeam != null && result.secondTeam.room != null && currentRoomId == result.secondTeam.room.id) {
            leftInfo = result.secondTeam
            rightInfo = result.firstTeam
            matchResult = if (result.secondTeam.score!! > result.firstTeam.score!!) 1 else if (result.secondTeam.score!! < result.firstTeam.score!!) 2 else 3
        }
        // leftInfo and rightInfo are cleared above, so on a non-matching result they stay null.
        leftInfo?.let {
            // The views below are updated only when both teams are known; otherwise they keep
            // whatever the previous call set.
            rightInfo?.let { rightInfo ->
                //加载头像
                ImageLoader2.getInstance().load(
                        findViewById(R.id.leftUserIconIv), DensityUtil.dp2px(context, 50f), DensityUtil.dp2px(context, 50f), DensityUtil.dp2px(context, 13f),
                        drawable.skin_ic_square_dark_placeholder2, resolveHeadUrl(it.room?.icon)
                )
                ImageLoader2.getInstance().load(
                        findViewById(R.id.rightUserIconIv), DensityUtil.dp2px(context, 50f), DensityUtil.dp2px(context, 50f), DensityUtil.dp2px(context, 13f),
                        drawable.skin_ic_square_dark_placeholder2, resolveHeadUrl(rightInfo.room?.icon)
                )

                //房间名字
                findViewById<TextView>(R.id.leftPkNameTv).text = it.room?.name
                findViewById<TextView>(R.id.rightPkNameTv).text = rightInfo.room?.name

                //设置进度条和分值
                val total = it.score!! + rightInfo.score!!
                val seekBar = findViewById<RoomPkSeekBar>(R.id.gameSeekBar)
                // Both scores at zero would divide by a zero total, so the bar is set to the
                // midpoint instead.
                if (it.score == 0 && rightInfo.score == 0) {
                    seekBar.progress = seekBar.max / 2
                } else {
                    // Left share of the combined score: 30 against 10 gives 0.75, which is 75 when
                    // max is 100.
                    val ratio = it.score!!.toFloat() / total.toFloat()
                    seekBar.progress = (ratio * seekBar.max).toInt()
                }
                // The bounds 25 and 75 are fixed numbers, not fractions of max, so a computed 90
                // shows as 75 and a computed 10 shows as 25.
                if (seekBar.progress > 75) {
                    seekBar.progress = 75
                } else if (seekBar.progress < 25) {
                    seekBar.progress = 25
                }
                // The secondary progress is the complement of the main progress, filling the right
                // side's part of the bar.
                seekBar.secondaryProgress = seekBar.max - seekBar.progress
                // The bar's own labels are blanked because the scores are shown in the text views
                // below.
                seekBar.setLeftValue("")
                seekBar.setRightValue("")

                findViewById<TextView>(R.id.leftPkValeTv).text = formatScore(it.score)
                findViewById<TextView>(R.id.rightPkValeTv).text = formatScore(rightInfo.score)

                //两个榜单都有数据时显示 MVP 区域
                if (it.topPayers?.isNotEmpty() == true && it.topReceivers?.isNotEmpty() == true) {
                    findViewById<ConstraintLayout>(R.id.mvp_layout).show()
                    findViewById<ConstraintLayout>(R.id.pk_result_empty_layout).gone()
                } else {
                    findViewById<ConstraintLayout>(R.id.mvp_layout).gone()
                    findViewById<ConstraintLayout>(R.id.pk_result_empty_layout).show()
                }

                if (it.topPayers?.isNotEmpty() == true) {
                    // Only the first entry of the list is shown.
                    val element = it.topPayers[0];
                    if (element != null) {
                        findViewById<TextView>(R.id.userNameLeftTv).text = element.name
                        ImageLoader2.getInstance().display(findViewById<ImageView>(R.id.userThumbLeftIv)
                                , resolveHeadUrl(element.icon), drawable.skin_ic_default_round_dark_placeholder)
                        findViewById<TextView>(R.id.userPayCountTv).text = context?.getString(string.room_game_pk_result_pay_text, element.count)
                    } else {
                        // A null first entry falls back to the same placeholder name, image and
                        // zero count as an empty list.
                        findViewById<TextView>(R.id.userNameLeftTv).text = "暂无"
                        findViewById<ImageView>(R.id.userThumbLeftIv).setImageResource(drawable.skin_ic_default_round_dark_placeholder)
                        findViewById<TextView>(R.id.userPayCountTv).text ="0"
                    }
                } else {
                    findViewById<TextView>(R.id.userNameLeftTv).text ="暂无"
                    findViewById<ImageView>(R.id.userThumbLeftIv).setImageResource(drawable.skin_ic_default_round_dark_placeholder)
                    findViewById<TextView>(R.id.userPayCountTv).text ="0"
                }

                // The right MVP slot also reads from the current room's team, using its receivers
                // list rather than the opponent's.
                if (it.topReceivers?.isNotEmpty() == true) {
                    val element = it.topReceivers[0];
                    if (element != null) {
                        findViewById<TextView>(R.id.userNameRightTv).text = element.name
                        ImageLoader2.getInstance().display(findViewById<ImageView>(R.id.userThumbRightIv)
                                , resolveHeadUrl(element.icon), drawable.skin_ic_default_round_dark_placeholder)
                        findViewById<TextView>(R.id.userGetCountTv).text = context?.getString(string.room_game_pk_result_get_text, element.count)
                    } else {
                        findViewById<TextView>(R.id.userNameRightTv).text = "暂无"
                        findViewById<ImageView>(R.id.userThumbRightIv).setImageResource(drawable.skin_ic_default_round_dark_placeholder)
                        findViewById<TextView>(R.id.userGetCountTv).text ="0"
                    }
                } else {
                    findViewById<TextView>(R.id.userNameRightTv).text ="暂无"
                    findViewById<ImageView>(R.id.userThumbRightIv).setImageResource(drawable.skin_ic_default_round_dark_placeholder)
                    findViewById<TextView>(R.id.userGetCountTv).text ="0"
                }
            }
        }

        // matchResult stays 0 when no team matched, and then the banner and reward texts keep
        // their previous content.
        when (matchResult) {
            1 -> {
                findViewById<ImageView>(R.id.lightBg).show()
                findViewById<ImageView>(R.id.resultTopIvCenter).setImageResource(drawable.pk_result_win)
                // The full reward goes to the winning side and the other side shows +0; a non-zero
                // matchResult means result was not null.
                findViewById<TextView>(R.id.leftScoreTv).text = "+${result?.rewardScore}"
                findViewById<TextView>(R.id.rightScoreTv).text = "+0"
            }
            2 -> {
                findViewById<ImageView>(R.id.lightBg).gone()
                findViewById<ImageView>(R.id.resultTopIvCenter).setImageResource(drawable.pk_result_lose)
                findViewById<TextView>(R.id.leftScoreTv).text = "+0"
                findViewById<TextView>(R.id.rightScoreTv).text = "+${result?.rewardScore}"
            }
            3 -> {
                findViewById<ImageView>(R.id.lightBg).gone()
                findViewById<ImageView>(R.id.resultTopIvCenter).setImageResource(drawable.pk_result_dogfall)
                // Each side is shown half of rewardScore.
                val k = (result?.rewardScore?.div(2)).toString()
                findViewById<TextView>(R.id.leftScoreTv).text = "+${k}"
                findViewById<TextView>(R.id.rightScoreTv).text = "+${k}"
            }
            else -> {

            }
        }
    }

    fun onKnowBtnClick() {
        // The event is posted before the dialog is dismissed.
        EventBus.post(RoomEvent.RoomPkStateChanged(0, true))
        dialog?.dismiss()
    }

    private fun resolveHeadUrl(url: String?): String {
        // Passes a fixed second argument of 0 to PathData.getHeadImgUrl.
        return PathData.getHeadImgUrl(url, 0)
    }

    /**
     * Scores below 10000 are shown as they are; larger scores are divided down and suffixed: 9999
     * gives "9999", 12345 gives "1.2W", 2500000 gives "2.5M", and null gives "0".
     */
    private fun formatScore(score: Int?): String {
        return if (null == score) {
            "0"
        } else {
            if (score >= 10000) {
                if (score >= 1000000) {
                    "${decimalFormat.format(score / 1000000.0)}M"
                } else {
                    "${decimalFormat.format(score / 10000.0)}W"
                }
            } else {
                score.toString()
            }
        }
    }
}
