/*
 * Shows one user's game career card: onUpdate makes the dialog 92% of the width, closable by
 * tapping outside, and wires its buttons, then calls onZhuoQiuLifeCardChange. That method fetches
 * the life card info for userId through IGameService inside launch, then fills the header (avatar,
 * sex icon, level, experience bar), the four summary numbers and the two per-mode stat views. When
 * the fetch returns null, the views keep their layout defaults.
 */
package com.talrelin.miya.game.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.game.IGameService
import com.vellara.app.glide.GlideImageView
import com.vellara.app.widgets.dialog.DialogHolder
import com.vellara.app.widgets.dialog.ShowDialog
import com.vellara.skin.R.drawable
import com.talrelin.miya.game.R
import com.talrelin.miya.game.ui.view.GameCareerItemView
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceLocator2

//职业生涯
class GameCareerDialog(context: Context,val userId:Long) : ShowDialog(context) {
    override fun getLayoutResId() = R.layout.game_career_dialog_layout

    override fun onUpdate(holder: DialogHolder) {  setCanceledOnTouchOutside(true)
        widthScale(0.92f)

        findViewById<ImageView>(R.id.closeBtn)?.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.expValueTv)?.setOnClickListener {
            // The rule dialog opens only for a positive userId, and only when BaseApp.gStack has a
            // top activity to host it.
            if (userId > 0) {
                BaseApp.gStack.topActivity?.let {
                    GameZhuoQiuRuleDialog(it, userId).show()
                }
            }
        }
        onZhuoQiuLifeCardChange()
    }

    /**
     * Returns early when the dialog is already visible, so repeated calls do not show it twice.
     */
    override fun show() {
        if (isShowing){
            return
        }
        super.show()
    }

    fun onZhuoQiuLifeCardChange() {

        launch{
            ServiceLocator2.getService(IGameService::class.java).getZhuoQiuLifeCardInfo(userId)?.let { data->
                data.userInfo?.let { userInfo ->
                    findViewById<GlideImageView>(R.id.userIv)?.apply {
                        with(this@GameCareerDialog.context)?.load(PathData.getHeadImgUrl(userInfo.headImg, 0))
                    }
                    // Sex value 2 gets the girl icon, and every other value falls through to the
                    // boy icon.
                    if (userInfo.sex == 2) {
                        findViewById<ImageView>(R.id.sexIv)?.setImageResource(drawable.anchor_icon_girl)
                    } else {
                        findViewById<ImageView>(R.id.sexIv)?.setImageResource(drawable.anchor_icon_boy)
                    }

                    findViewById<TextView>(R.id.leaveTv)?.text = "LV${userInfo.level}"
                    findViewById<TextView>(R.id.nickNameTv)?.text = userInfo.nickname
                    // Truncated percentage of exp over levelExp, e.g. exp 30 and levelExp 120 give
                    // 0.25 * 100 = 25.
                    findViewById<ProgressBar>(R.id.expProgressBar)?.progress =
                        (((userInfo.exp.toFloat() / userInfo.levelExp.toFloat()) * 100).toInt())
                    findViewById<TextView>(R.id.expValueTv)?.text = "${userInfo.exp} / ${userInfo.levelExp}"
                    findViewById<ImageView>(R.id.userHomeIv).setOnClickListener {
                        // Opens the user's zone page for this playerId, with room_id 0 and
                        // room_type 0.
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/zone/MyZoneActivity").withLong("playerid", userInfo.playerId).withLong("room_id",0L).
                        withInt("room_type",0).navigation()
                    }
                }

                findViewById<TextView>(R.id.dataTv1)?.text = data.totalGames.toString()
                findViewById<TextView>(R.id.dataTv2)?.text = data.totalWins.toString()
                findViewById<TextView>(R.id.dataTv3)?.text = "${data.winRate}%"
                findViewById<TextView>(R.id.dataTv4)?.text = "${data.hitRate}%"

                // Each mode view receives its own stats object along with the mode label it
                // displays.
                findViewById<GameCareerItemView>(R.id.careerItemView1)?.bindCareerStats(data.oneVsOneData,"1V1模式")
                findViewById<GameCareerItemView>(R.id.careerItemView2)?.bindCareerStats(data.twoVsTwoData,"2V2模式")
            }
        }
    }
}
