/*
 * Shows a room dialog that plays a Lottie animation announcing a user's new grade, with two image
 * assets of the animation replaced by rendered text. Callers pass the grade data through
 * setGradeData before the dialog updates, because onUpdate reads it when it binds the animation
 * view. The composition is loaded on the IO dispatcher, then the view is configured and played on
 * the main thread. When playback ends, the dialog closes itself after a delay. show and dismiss
 * post a room event carrying true or false, and attach a bounce or shrink scale animation.
 */
package com.vellara.app.room.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import app.proto.PushProto
import com.airbnb.lottie.ImageAssetDelegate
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.lansabex.utils.lottie.LottieManager
import com.vellara.app.modules.room.R
import com.vellara.app.utils.ImageUtils
import com.vellara.app.widgets.CommonLottieAnimationView
import com.vellara.app.widgets.dialog.DialogHolder
import com.vellara.app.widgets.dialog.ShowDialog
import com.vellara.app.widgets.dialog.anim.DialogAnimation
import com.vellara.skin.R.string
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserGradeUpDialog (context : Context):ShowDialog(context){
    /**
     * Stays null until setGradeData is called; onUpdate plays nothing while it is null.
     */
    private var gradeData: PushProto.GradeUpInfo? = null
    /**
     * Kept so dismiss can cancel playback; dismiss sets it back to null.
     */
    private var animationView: CommonLottieAnimationView? = null

    override fun getLayoutResId() = R.layout.user_grade_upgrade_dialog

    /**
     * Returns the dialog itself so it can be chained with the show call.
     */
    fun setGradeData(gradeData: PushProto.GradeUpInfo):UserGradeUpDialog{
        this.gradeData = gradeData
        return this
    }


    override fun onUpdate(viewHolder: DialogHolder?) {
        widthScale(1.0f)
        // Returns early if the holder or the lottie view is missing, so nothing is loaded.
        viewHolder ?: return
        (viewHolder.getView<CommonLottieAnimationView>(R.id.lottieView))?.let {
            animationView = it
        } ?: return
        if (gradeData != null) {
            launch(Dispatchers.IO){
                // A null result means nothing is configured or played.
                val lottie = LottieManager.loadLottieComposition(gradeData!!.resourceUrl)
               withContext(Dispatchers.Main) {
                   lottie?.let {
                       // Fetches each asset's bitmap from the loaded composition's own delegate,
                       // then redraws two named assets as white size-24 text at the same width and
                       // height.
                       animationView?.setImageAssetDelegate(ImageAssetDelegate { asset->
                           var bitmap = lottie.imageAssetDelegate?.fetchBitmap(asset)
                           if (bitmap != null) {
                               var image = asset.fileName
                               when(image){
                                   "room.png"->{
                                       // A name of five or more characters goes through
                                       // StringUtils.ellipsize with 5 and gets "..." appended; a
                                       // four-character name is used unchanged.
                                       var nickName = if (gradeData!!.nickName.length >=5) StringBuilder().append(StringUtils.ellipsize(gradeData!!.nickName,5)).append("...").toString() else gradeData!!.nickName
                                       // Combines the nickname and the new level description
                                       // through the user_grade_desc string resource.
                                       var gradeDesc = context!!.resources.getString(string.user_grade_desc, nickName, gradeData!!.newLevelDesc)
                                       bitmap = ImageUtils.Instance.createTextBitmap(bitmap.width,bitmap.height,24, gradeDesc, "#FFFFFF")
                                   }
                                   "dengji.png"->{
                                       bitmap = ImageUtils.Instance.createTextBitmap(bitmap.width,bitmap.height,24, gradeData!!.newLevelDesc, "#FFFFFF")
                                   }
                               }
                           }
                           // Other assets, and assets whose fetched bitmap is null, are returned
                           // unchanged.
                           bitmap
                       })

                       // The non-null assertion throws if the loaded result carries no
                       // composition.
                       animationView?.setComposition(lottie.composition!!)
                       animationView?.addAnimatorListener(object : Animator.AnimatorListener{
                           override fun onAnimationRepeat(animation: Animator?) {
                           }
                           override fun onAnimationEnd(animation: Animator?) {
                               //播放结束4秒后关闭弹窗
                               launch(delay = 4000L) {
                                   try {
                                       // Any exception from dismiss is printed and swallowed, so
                                       // the delayed close cannot crash the coroutine.
                                       dismiss()
                                   }catch (e : Exception){
                                       e.printStackTrace()
                                   }
                               }
                           }
                           override fun onAnimationCancel(animation: Animator?) {
                           }
                           override fun onAnimationStart(animation: Animator?) {
                           }
                       })
                       // Starts playback only after the delegate and end listener are attached, so
                       // the substituted assets and the auto-close both apply to this run.
                       animationView?.playAnimation()
                   }
               }
            }
        }

    }




    override fun dismiss() {
        // Playback stops before the exit animation runs.
        animationView?.cancelAnimation()
        animationView = null
        val dismissAnim = createDismissAnimation()
        dismissAnim(dismissAnim)
        // Posts false to pair with the true posted in show.
        CoreEventBus.post(RoomEvent.ShowUserGradeUpDialogEvent(false))

        super.dismiss()
    }

    override fun show() {
        // Posted before the show animation is attached and the dialog appears.
        CoreEventBus.post(RoomEvent.ShowUserGradeUpDialogEvent(true))

        val showAnim = createShowAnimation()
        showAnim(showAnim)
        super.show()
    }

    private fun createShowAnimation(): DialogAnimation {
        return BounceAnimation()
    }

    private fun createDismissAnimation(): DialogAnimation {
        // The shrink runs with a duration of 250.
        return ShrinkAnimation().duration(250)
    }





    /**
     * Scales both axes from 0.2 up to 1.2 and back to 1.0 together, which gives an overshoot on
     * entry.
     */
    class BounceAnimation : DialogAnimation() {
        override fun setAnimation(view: View) {
            val scaleX =
                ObjectAnimator.ofFloat(view, "scaleX", *floatArrayOf(0.2f, 1.2f, 1.0f))
            val scaleY =
                ObjectAnimator.ofFloat(view, "scaleY", *floatArrayOf(0.2f, 1.2f, 1.0f))
            animatorSet.playTogether(scaleX, scaleY)
        }
    }

    /**
     * Scales both axes together from full size down to zero.
     */
    class ShrinkAnimation : DialogAnimation() {
        override fun setAnimation(view: View) {
            val scaleX = ObjectAnimator.ofFloat(view, "scaleX", *floatArrayOf(1.0f, 0f))
            val scaleY = ObjectAnimator.ofFloat(view, "scaleY", *floatArrayOf(1.0f, 0f))
            animatorSet.playTogether(scaleX, scaleY)
        }
    }
}
