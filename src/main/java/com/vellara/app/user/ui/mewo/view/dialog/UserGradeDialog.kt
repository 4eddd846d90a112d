/*
 * Shows one user's level, as either wealth or charm, inside a ShowDialog. Callers chain setUserId
 * and setGradeType. onUpdate resets the progress bar and starts a coroutine that requests the
 * player level info for userId; only a successful response with a result is passed to applyGrade.
 * applyGrade fills the images, texts, progress colour and progress from the wealth fields when
 * gradeType is 1 or the charm fields when it is 2, using the big level for the large images,
 * description and colour. show and dismiss wrap the base calls with a scale-in animation and a
 * scale-out animation of duration 250.
 */
package com.vellara.app.user.ui.mewo.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import app.proto.PushProto
import com.fenlario.jdnuwa.view.RectangleProgressBar
import com.vellara.app.common.LevelData
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.glide.GlideImageView
import com.vellara.app.modules.user.R
import com.vellara.app.widgets.GradeDrawableLoader
import com.vellara.app.widgets.dialog.DialogHolder
import com.vellara.app.widgets.dialog.ShowDialog
import com.vellara.app.widgets.dialog.anim.DialogAnimation
import com.vellara.service.protocol.suspends.ktx.UserSuspends

/**
 * 用户等级展示弹窗
 */
class UserGradeDialog(context: Context) : ShowDialog(context) {

    private var userId = 0L
    /**
     * 1 selects the wealth fields and 2 the charm fields; any other value leaves the views as the
     * layout set them, with progress 0.
     */
    private var gradeType = 1

    fun getUserId() = userId

    /**
     * Returns the dialog for chaining; the id is read when onUpdate starts its request, so it must
     * be set before then.
     */
    fun setUserId(id: Long): UserGradeDialog {
        this.userId = id
        return this
    }


    /**
     * Read only once the response arrives, inside applyGrade.
     */
    fun setGradeType(type: Int): UserGradeDialog {
        this.gradeType = type
        return this
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_user_grade
    }

    override fun onUpdate(holder: DialogHolder) {
        widthScale(1.0f)
        // Starting at 0 keeps an earlier user's progress from showing while the request runs.
        findViewById<RectangleProgressBar>(R.id.progressView).setProgress(0)
        launch{
            val resp =  UserSuspends.getPlayerLevelInfo(userId,context)
            // A failed request or a missing result leaves the views untouched.
            if(resp.isSuccess && resp.res!=null)
                applyGrade(resp.res!!)

        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun applyGrade(levelInfo: PushProto.PlayerLevelInfo) {
        if (gradeType == 1) {
            // The big level picks the badge and background images, the wealthLevelStrs text and
            // the levelProgressColors entry; the small level is shown as text, so small level 3
            // gives LV3.
            val bigLevel = LevelData.getBigLevel(levelInfo.wealthLevel)
            findViewById<GlideImageView>(R.id.iv_grade_big).apply {
                with(findViewById<GlideImageView>(R.id.iv_grade_big))
                    .load(GradeDrawableLoader.getBigLevelImage(bigLevel, "user_big"))
            }
            findViewById<GlideImageView>(R.id.bg_top).apply {
                with(findViewById<GlideImageView>(R.id.bg_top))
                    .load(GradeDrawableLoader.getBigLevelImage(bigLevel, "user_bg"))
            }
            // The current and next badges use the exact levels rather than the big level.
            findViewById<GlideImageView>(R.id.iv_grade_current).apply {
                with(findViewById<GlideImageView>(R.id.iv_grade_current))
                    .load(GradeDrawableLoader.getLevelImage(levelInfo.wealthLevel, "user_grade"))
            }
            findViewById<GlideImageView>(R.id.iv_grade_next).apply {
                with(findViewById<GlideImageView>(R.id.iv_grade_next))
                    .load(GradeDrawableLoader.getLevelImage(levelInfo.nextWealthLevel, "user_grade"))
            }



            findViewById<TextView>(R.id.tv_grade_desc).text = LevelData.wealthLevelStrs[bigLevel]

            findViewById<TextView>(R.id.tv_grade_small_level).text =
                "LV" + LevelData.getSmallLevel( levelInfo.wealthLevel)

            val progressColor =
                ColorUtil.getArrayItem(context, com.vellara.skin.R.array.levelProgressColors, bigLevel)
            findViewById<RectangleProgressBar>(R.id.progressView).setRectangleProgressColor(
                ColorUtil.parseColor(progressColor)
            )

            findViewById<TextView>(R.id.tv_grade_type).text = "当前威望值："
            findViewById<TextView>(R.id.tv_grade_value).text = levelInfo.wealthValue.toString()
            findViewById<TextView>(R.id.tv_grade_next_value).text = levelInfo.nextWealthValue.toString()

            // A negative progress is shown as 0, so −5 becomes 0; other values pass unchanged.
            findViewById<RectangleProgressBar>(R.id.progressView)
                .setProgress(if (levelInfo.wealthProgress < 0) 0 else levelInfo.wealthProgress)
        } else if (gradeType == 2) {
            // Mirrors the wealth branch with the charm fields, the anchor image names and
            // charmLevelStrs.
            val bigLevel = LevelData.getBigLevel(levelInfo.charmLevel)
            findViewById<TextView>(R.id.tv_grade_desc).text =
                LevelData.charmLevelStrs[bigLevel]

            findViewById<GlideImageView>(R.id.iv_grade_big).apply {
                with(findViewById<GlideImageView>(R.id.iv_grade_big))
                    .load(GradeDrawableLoader.getBigLevelImage(bigLevel, "anchor_big"))
            }
            findViewById<GlideImageView>(R.id.bg_top).apply {
                with(findViewById<GlideImageView>(R.id.bg_top))
                    .load(GradeDrawableLoader.getBigLevelImage(bigLevel, "anchor_bg"))
            }
            findViewById<GlideImageView>(R.id.iv_grade_current).apply {
                with(findViewById<GlideImageView>(R.id.iv_grade_current))
                    .load(GradeDrawableLoader.getLevelImage(levelInfo.charmLevel, "anchor_grade"))
            }
            findViewById<GlideImageView>(R.id.iv_grade_next).apply {
                with(findViewById<GlideImageView>(R.id.iv_grade_next))
                    .load(GradeDrawableLoader.getLevelImage(levelInfo.nextCharmLevel, "anchor_grade"))
            }


            findViewById<TextView>(R.id.tv_grade_small_level).text =
                "LV" + LevelData.getSmallLevel(levelInfo.charmLevel)
            val progressColor =
                ColorUtil.getArrayItem(context, com.vellara.skin.R.array.levelProgressColors, bigLevel)
            findViewById<RectangleProgressBar>(R.id.progressView).setRectangleProgressColor(
                ColorUtil.parseColor(progressColor)
            )

            findViewById<TextView>(R.id.tv_grade_type).text = "当前魅力值："
            findViewById<TextView>(R.id.tv_grade_value).text = levelInfo.charmValue.toString()
            findViewById<TextView>(R.id.tv_grade_next_value).text = levelInfo.nextCharmValue.toString()

            findViewById<RectangleProgressBar>(R.id.progressView)
                .setProgress(if (levelInfo.charmProgress < 0) 0 else levelInfo.charmProgress)
        }
    }

    /**
     * Each show attaches a new scale-in animation before the base dialog is shown.
     */
    override fun show() {
        showAnim(createShowAnimation())
        super.show()
    }

    override fun dismiss() {
        // The scale-out is handed over before super.dismiss runs.
        dismissAnim(createDismissAnimation())
        super.dismiss()
    }

    private fun createShowAnimation(): DialogAnimation {
        return ScaleInAnimator()
    }

    private fun createDismissAnimation(): DialogAnimation {
        return ScaleOutAnimator().duration(250L)
    }
}
