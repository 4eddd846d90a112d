/*
 * Waiting screen shown while a sound recording is uploaded for identification. When the view is
 * set up it starts a looping Lottie animation and hands the injected recording path to the
 * presenter's upload. The outcome comes back through the two view callbacks. On success it opens
 * the result screen for the current user's master profile, posts a FinishRecordActivityEvent on
 * CoreEventBus and closes itself. On failure it shows a tip whose button calls onBackPressed, as
 * the back and record buttons also do.
 */
package com.vellara.app.user.ui.mewo.sound

import android.widget.ImageView
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.UserEvent
import com.lansabex.utils.StatusBarUtil
import com.lansabex.utils.lottie.LottieUtils
import com.vellara.app.modules.user.R
import com.vellara.app.widgets.CommonLottieAnimationView
import com.vellara.app.widgets.button.GradientButton
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.app.widgets.dialog.SureListener
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.service.SC

@Route(path = "/user/ui/mewo/sound/SoundIdentificationWaitingActivity")
class SoundIdentificationWaitingActivity : SplitSupportMVPActivity<SoundIdentificationWaitingView, SoundIdentificationWaitingPresenter>(),
    SoundIdentificationWaitingView {

    @JvmField
    var soundRecordPath: String? = ""

    private val animationPath: String = "sound_identification_waiting/data.json"

    override fun createPresenter(): SoundIdentificationWaitingPresenter = newPresenter()

    override fun newPresenter(): SoundIdentificationWaitingPresenter = SoundIdentificationWaitingPresenter()

    override fun getContentViewId(): Int = R.layout.activity_sound_identification_waiting

    override fun setView() {
        super.setView()
        StatusBarUtil.setTransparentForImageView(this, null)
        StatusBarUtil.setLightMode(this)

        // 使用具体的实现类 CommonLottieAnimationView
        val lottieAnimationView = findViewById<CommonLottieAnimationView>(R.id.lottieView)
        LottieUtils.playAnimation(lottieAnimationView, animationPath, LottieDrawable.INFINITE)

        // The upload is started after the animation so the waiting animation is already running; a
        // null path is passed on as it is.
        presenter.uploadRecording(soundRecordPath)
    }

    override fun setListener() {
        super.setListener()
        findViewById<ImageView>(R.id.btnBack).setOnClickListener { onBackPressed() }
        findViewById<GradientButton>(R.id.btnRecord).setOnClickListener {
            onBackPressed()
        }
    }

    override fun navigateToResult() {
        ARouter.getInstance().build("/user/ui/mewo/sound/SoundIdentificationResultActivity")
            .withLong("playerId", SC.get(IUserService::class.java).userSession.masterProfile.id)
            .navigation()
        CoreEventBus.post(UserEvent.FinishRecordActivityEvent())
        finish()
    }

    override fun showRetryTip() {
        val normalTip = NormalTip(this).also {
            it.setTitle("提示")
            it.setOnlySure(true)
            it.setTextSure("重新录音")
            it.setContent("声音鉴定失败，为了更好的您提供声音鉴定，建议在安静的环境下录音。另外，可以参考文案阅读哦~")
            // Touching outside does not close the tip; confirming calls onBackPressed so the user
            // can record again.
            it.setCanceledOnTouchOutside(false)
            it.setSureListener (object : SureListener {
                override fun onSure() {
                    onBackPressed()
                }
            })
        }
        normalTip.show()
    }
}
