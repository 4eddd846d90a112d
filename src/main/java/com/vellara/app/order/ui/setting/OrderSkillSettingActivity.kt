/*
 * Shows one skill's settings page and opens the screens that edit its level, home image,
 * introduction and voice. All data lives in the presenter (skill bill, skill info, levels and
 * prices), and the activity only reads it. refresh fills the views from that data. Click handlers
 * read the bill again and mostly do nothing while it is null. Voice playback goes through the
 * shared CommonAudioManager, keyed by the bill's introVoiceUrl, while a Lottie view animates and
 * the play/stop icon is swapped. The lifecycle callbacks keep the animation and playback in step
 * with the page.
 */
package com.vellara.app.order.ui.setting

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.proto.OrderProto.SkillBill
import app.proto.OrderProto.SkillCheckStatus
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.service.app.PathData
import com.lansabex.utils.ActivityStatusBar
import com.lansabex.utils.lottie.LottieUtils
import com.vellara.app.R
import com.vellara.app.common.CommonAudioManager
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.glide.GlideImageView
import com.vellara.app.me.bean.ImageBean
import com.vellara.app.me.personal.ImagePagerActivity
import com.vellara.app.utils.DensityUtils
import com.vellara.app.widgets.CommonLottieAnimationView
import com.vellara.skin.R.color
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.log.Logger
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.BasePresenter
import com.vellara.app.order.R as OrderR

@Route(path = "/order/setting/OrderSkillSettingActivity")
class OrderSkillSettingActivity : SplitSupportMVPActivity<Refreshable, OrderSkillSettingPresenter>(), Refreshable {

    companion object

    /**
     * Filled from the "skillid" route extra and stays 0 when that extra is absent. It is handed to
     * the presenter and forwarded as "skillid" to each edit screen opened here.
     */
    @JvmField @Autowired(name = "skillid")
    var skillId: Int = 0

    override fun findView() {}

    /**
     * Delegates to newPresenter, so the presenter is built with the current skillId.
     */
    override fun createPresenter(): BasePresenter<*> {
        return newPresenter()
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener { finish() }

        // 等级图编辑
        findViewById<ImageView>(OrderR.id.ivHomePicEdit).setOnClickListener {
            // Clicks that arrive before the presenter has a bill are ignored; most handlers below
            // use the same guard.
            val skillBill = getPresenter().getSkillBill() ?: return@setOnClickListener
            // The screenshot path is converted with getCdnImagePath before it is passed on, while
            // refresh loads the same path through getOssCdnUrl.
            ARouter.getInstance().build("/order/setting/OrderSkillLevelActivity")
                    .withInt("skillid", skillId)
                    .withInt("order_skill_level_id", skillBill.levelId)
                    .withString("order_skill_level_screen_shot_url", PathData.getCdnImagePath(skillBill.screenShotUrl))
                    .navigation()
        }

        // 查看等级截图
        findViewById<GlideImageView>(OrderR.id.ivOderSkillLevelScreenShort).setOnClickListener {
            val skillBill = getPresenter().getSkillBill() ?: return@setOnClickListener

            val imgUrl = skillBill.screenShotUrl
            // An empty screenshot path opens no viewer.
            if (!TextUtils.isEmpty(imgUrl)) {
                showImages(0, imgUrl)
            }
        }

        // 查看实力图片
        findViewById<GlideImageView>(OrderR.id.ivStrengthImg1).setOnClickListener {
            val skillBill = getPresenter().getSkillBill() ?: return@setOnClickListener
            if (!skillBill.abilityPicUrls.isNullOrEmpty()) {
                // Each strength thumbnail opens the pager on the full list, starting at its own
                // index, so the second image opens at position 1.
                showImages(0, *(skillBill.abilityPicUrls))
            }
        }
        findViewById<GlideImageView>(OrderR.id.ivStrengthImg2).setOnClickListener {
            val skillBill = getPresenter().getSkillBill() ?: return@setOnClickListener
            if (!skillBill.abilityPicUrls.isNullOrEmpty()) {
                showImages(1, *(skillBill.abilityPicUrls))
            }
        }
        findViewById<GlideImageView>(OrderR.id.ivStrengthImg3).setOnClickListener {
            val skillBill = getPresenter().getSkillBill() ?: return@setOnClickListener
            if (!skillBill.abilityPicUrls.isNullOrEmpty()) {
                showImages(2, *(skillBill.abilityPicUrls))
            }
        }

        // 页面装饰图编辑
        findViewById<ImageView>(OrderR.id.ivSkillHomeImgEdit).setOnClickListener {
            val skillBill = getPresenter().getSkillBill() ?: return@setOnClickListener
            // The whole bill is serialized to bytes, so the next screen receives every field and
            // not just the id.
            ARouter.getInstance().build("/order/setting/OrderHomeActivity")
                    .withInt("skillid", skillId)
                    .withByteArray("order_skill_bill_certified_bean", SkillBill.toByteArray(skillBill))
                    .navigation()
        }

        // 技能介绍编辑
        findViewById<ImageView>(OrderR.id.ivSkillIntroduceEdit).setOnClickListener {
            // This handler has no bill guard: with no bill the introduce extra is null and the
            // screen still opens.
            ARouter.getInstance().build("/order/setting/OrderSkillIntroduceActivity")
                    .withInt("skillid", skillId)
                    .withString(
                            "order_skill_introduce",
                            getPresenter().getSkillBill()?.introduce)
                    .navigation()
        }
        // 语音
        findViewById<ImageView>(OrderR.id.ivSkillVoiceEdit).setOnClickListener {
            openVoiceActivity()
        }
        findViewById<ConstraintLayout>(OrderR.id.llOderVoiceIntroduce).setOnClickListener {
            onVoiceIntroduceClick()
        }
    }

    private fun openVoiceActivity() {
        val skillBill = getPresenter().getSkillBill() ?: return
        // A missing voice URL is sent as an empty string and a missing duration as 0.
        ARouter.getInstance().build("/order/setting/OrderSkillVoiceActivity")
                .withInt("skillid", skillId)
                .withString("order_skill_intro_voice_url", skillBill.introVoiceUrl ?: "")
                .withInt("order_skill_bill_voice_time", getPresenter().getSkillBill()?.voiceTime ?: 0)
                .navigation()
    }

    /**
     * Builds one ImageBean per URL, each rewritten by getWaterMarkUrl with the presenter's master
     * user id, then opens the pager at position. For example, two URLs with position 1 open on the
     * second image.
     */
    private fun showImages(position: Int, vararg imgUrls: String) {
        val dataList = ArrayList<ImageBean>()
        imgUrls.forEach {
            val imageBean = ImageBean()
            imageBean.setImageUrl(PathData.getWaterMarkUrl(it, getPresenter().getMasterUserId()))
            dataList.add(imageBean)
        }
        ImagePagerActivity.launchFromOrder(this, dataList, position, -1L)
    }

    //语音点击
    private fun onVoiceIntroduceClick() {
        // Toggles playback. An empty URL does nothing, a URL that CommonAudioManager reports as
        // playing is stopped, and any other URL starts playing.
        val voiceUrl = getPresenter().getSkillBill()?.introVoiceUrl
        if (TextUtils.isEmpty(voiceUrl)) {
            return
        }
        if (CommonAudioManager.getInstance().isPlaying(getPresenter().getSkillBill()?.introVoiceUrl)) {
            stopVoicePlayback()
        } else {
            startVoicePlayback()
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the animation is cancelled here; onResume restarts it if the audio is still
        // playing.
        findViewById<CommonLottieAnimationView>(OrderR.id.voiceLottie).cancelAnimation()
    }

    override fun onResume() {
        super.onResume()
        if (CommonAudioManager.getInstance().isPlaying(getPresenter().getSkillBill()?.introVoiceUrl)) {
            // Loops the recording animation again so it matches audio that kept playing while the
            // page was paused.
            LottieUtils.playAnimation(findViewById<CommonLottieAnimationView>(OrderR.id.voiceLottie), "order_play_sound/record.json", LottieDrawable.INFINITE)
        }
    }

    //停止播放语音
    private fun stopVoicePlayback() {
        // Resets the icon to play, stops the bill's URL in the audio manager and cancels the
        // animation. onDestroy also runs this.
        findViewById<ImageView>(OrderR.id.ivOderVoiceIntroduce).setImageResource(drawable.order_icon_voice_play)
        CommonAudioManager.getInstance().stop(getPresenter().getSkillBill()?.introVoiceUrl)
        findViewById<CommonLottieAnimationView>(OrderR.id.voiceLottie).cancelAnimation()
    }

    //开始播放语音
    private fun startVoicePlayback() {
        try {
            // The stop icon and the animation are set before play is requested. onComplete and
            // onError put the play icon back and cancel the animation, and onError also shows a
            // toast.
            findViewById<ImageView>(OrderR.id.ivOderVoiceIntroduce).setImageResource(drawable.order_icon_voice_stop)
            LottieUtils.playAnimation(findViewById<CommonLottieAnimationView>(OrderR.id.voiceLottie), "order_play_sound/record.json", LottieDrawable.INFINITE, 1, 18, true, null)
            CommonAudioManager.getInstance().play(getPresenter().getSkillBill()?.introVoiceUrl, false, object : CommonAudioManager.AudioPlayListener {
                override fun onComplete() {
                    findViewById<ImageView>(OrderR.id.ivOderVoiceIntroduce).setImageResource(drawable.order_icon_voice_play)
                    findViewById<CommonLottieAnimationView>(OrderR.id.voiceLottie).cancelAnimation()
                }

                override fun onError() {
                    findViewById<ImageView>(OrderR.id.ivOderVoiceIntroduce).setImageResource(drawable.order_icon_voice_play)
                    findViewById<CommonLottieAnimationView>(OrderR.id.voiceLottie).cancelAnimation()
                    ToastUtils.show3(getString(string.order_data_err))
                }
            })
        } catch (e: Exception) {
            // An exception from these calls is logged and swallowed, so the icon and animation
            // stay as set above.
            Logger.d("播放录音异常")
            e.printStackTrace()
        }
    }

    /**
     * The presenter receives skillId as an Int at construction, so later changes to the field do
     * not reach it.
     */
    override fun newPresenter(): OrderSkillSettingPresenter = OrderSkillSettingPresenter(skillId)

    override fun getContentViewId(): Int = OrderR.layout.order_skill_setting_activity

    override fun setView() {
        ActivityStatusBar.setDrakStatusBar(this)
        LottieUtils.playAnimation(findViewById<CommonLottieAnimationView>(OrderR.id.voiceLottie), "order_play_sound/record.json", LottieDrawable.INFINITE, 1, 1, true, null)
        val displayWidth = DensityUtils.getScreenWidth()
        val leftRightPadding: Int = DensityUtils.dp2px(27f * 2f)
        val scaleW = displayWidth - leftRightPadding
        // The screenshot width is the screen width minus 27dp on each side, and its height is that
        // width times 0.5638629. For example, at 1080px wide and density 3, 54dp is 162px, giving
        // 918 by 517.
        val scaleH = 0.5638629f * scaleW
        findViewById<GlideImageView>(OrderR.id.ivOderSkillLevelScreenShort).layoutParams.width = scaleW
        findViewById<GlideImageView>(OrderR.id.ivOderSkillLevelScreenShort).layoutParams.height = scaleH.toInt()
    }

    override fun onDestroy() {
        // Stops playback before the activity is torn down, so this page's voice does not keep
        // playing after it.
        stopVoicePlayback()
        super.onDestroy()
    }

    private fun bindTitle() {
        // With no skill info the title is empty.
        findViewById<TextView>(R.id.txtTitle).text = getPresenter().getSkillInfo()?.name.orEmpty()
    }

    /**
     * The title and the price list are bound even without a bill; every view that depends on the
     * bill is skipped while the bill is null.
     */
    override fun refresh() {
        bindTitle()
        getPresenter().getSkillBill()?.let { skillBill ->
            bindStatuses(skillBill.checkStatuses)

            val uncertifiedSkill = getPresenter().getSkillInfo()
            // The level row appears only when skill info exists and needSkillLevel is true. Its
            // text and color come from the level that matches the bill's levelId.
            val needCheckLevel = uncertifiedSkill != null && uncertifiedSkill.needSkillLevel
            if (needCheckLevel) {
                findViewById<FrameLayout>(OrderR.id.flOderSkillLevel).visibility = View.VISIBLE
                findViewById<TextView>(OrderR.id.tvOrderSkillLevel).text = getPresenter().getSkillLevel(skillBill.levelId)?.name
                findViewById<TextView>(OrderR.id.tvOrderSkillLevel).setTextColor(ColorUtil.parseColor(getPresenter().getSkillLevel(skillBill.levelId)?.color))
            } else {
                findViewById<FrameLayout>(OrderR.id.flOderSkillLevel).visibility = View.GONE
            }
            findViewById<TextView>(OrderR.id.tvSkillIntroduce).text = skillBill.introduce

            // 语音
            findViewById<ConstraintLayout>(OrderR.id.llOderVoiceIntroduce).isClickable = !TextUtils.isEmpty(getPresenter().getSkillBill()?.introVoiceUrl)
            // The voice row above is clickable only with a non-empty voice URL. The duration is
            // shown followed by a double-prime mark, so voiceTime 15 becomes "15 ″".
            findViewById<TextView>(OrderR.id.tvOrderVoiceIntroduceTime).text = "${skillBill.voiceTime} \u2033"
            // 等级截图
            findViewById<GlideImageView>(OrderR.id.ivOderSkillLevelScreenShort).with(this).load(PathData.getOssCdnUrl(skillBill.screenShotUrl))
            bindStrength(skillBill.abilityPicUrls)
        }

        refreshPriceView()
    }

    /**
     * Each status entry is routed by its type to a pair of text view and edit icon. Types 4 and 7
     * share the voice row, and unmatched types are ignored. A later entry of the same type
     * overwrites an earlier one.
     */
    private fun bindStatuses(statuses: Array<SkillCheckStatus>?) {
        if (statuses == null || statuses.isEmpty()) {
            return
        }
        statuses.forEach {
            when (it.type) {
                3 -> {
                    bindStatus(findViewById(OrderR.id.tvSkillIntroduceStatus), findViewById(OrderR.id.ivSkillIntroduceEdit), it)
                }
                4, 7 -> {
                    bindStatus(findViewById(OrderR.id.tvSkillVoiceStatus), findViewById(OrderR.id.ivSkillVoiceEdit), it)
                }
                8 -> {
                    bindStatus(findViewById(OrderR.id.tvSkillLevelStatus), findViewById(OrderR.id.ivHomePicEdit), it)
                }
                9 -> {
                    bindStatus(findViewById(OrderR.id.tvHomePicStatus), findViewById(OrderR.id.ivSkillHomeImgEdit), it)
                }
                else -> {

                }
            }
        }
    }

    private fun bindStrength(strength: Array<String>?) {
        // A null or empty list hides the whole section and makes all three thumbnails invisible
        // and unclickable.
        if (strength.isNullOrEmpty()) {
            findViewById<ConstraintLayout>(OrderR.id.clOrderSkillStrength).visibility = View.GONE
            findViewById<GlideImageView>(OrderR.id.ivStrengthImg1).visibility = View.INVISIBLE
            findViewById<GlideImageView>(OrderR.id.ivStrengthImg2).visibility = View.INVISIBLE
            findViewById<GlideImageView>(OrderR.id.ivStrengthImg3).visibility = View.INVISIBLE
            findViewById<GlideImageView>(OrderR.id.ivStrengthImg1).isClickable = false
            findViewById<GlideImageView>(OrderR.id.ivStrengthImg2).isClickable = false
            findViewById<GlideImageView>(OrderR.id.ivStrengthImg3).isClickable = false
        } else {
            findViewById<ConstraintLayout>(OrderR.id.clOrderSkillStrength).visibility = View.VISIBLE

            val imgNum = strength.size
            val imgIds = listOf(OrderR.id.ivStrengthImg1,
                    OrderR.id.ivStrengthImg2,
                    OrderR.id.ivStrengthImg3)
            // Shows one thumbnail per URL in order, then hides the rest. With two URLs, invisNum
            // is 1 and invisViewStart is 2, so only the third view is hidden.
            var viewStart = 0
            strength.forEach {
                val imgView = findViewById<GlideImageView>(imgIds[viewStart])
                imgView.visibility = View.VISIBLE
                imgView.isClickable = true
                imgView.with(this@OrderSkillSettingActivity)
                        .load(PathData.getOssCdnUrl(it))
                viewStart++
            }
            val invisNum = imgIds.size - imgNum
            val invisViewStart = imgIds.size - invisNum
            for (i in invisViewStart until imgIds.size) {
                val imgView = findViewById<GlideImageView>(imgIds[i])
                imgView.visibility = View.INVISIBLE
                imgView.isClickable = false
            }
        }
    }

    /**
     * Status 1 colors and shows the text and hides the edit icon. Status 2 shows the text only
     * when the presenter's shouldShowReason accepts the type and time, clears it otherwise, and
     * shows the edit icon. Status 3 shows the text in the theme color with the edit icon. Any
     * other value leaves the views untouched.
     */
    private fun bindStatus(txtView: TextView, ivEdit: View?, status: SkillCheckStatus) {
        when (status.status) {
            1 -> {
                txtView.setTextColor(resources.getColor(color.color_FFAA4C))
                txtView.text = status.text
                ivEdit?.visibility = View.GONE
            }
            2 -> {
                if (getPresenter().shouldShowReason(status.type, status.time)) {
                    txtView.setTextColor(resources.getColor(color.COLOR_T8))
                    txtView.text = status.text
                } else {
                    txtView.text = ""
                }
                ivEdit?.visibility = View.VISIBLE
            }
            3 -> {
                txtView.setTextColor(resources.getColor(color.color_zone_order_txt_theme))
                txtView.text = status.text
                ivEdit?.visibility = View.VISIBLE
            }
        }
    }

    private fun refreshPriceView() {
        // Nothing is bound while the presenter has no price list; after this null check the list
        // is read again for setData.
        getPresenter().getPriceList() ?: return
        findViewById<OrderSkillPriceView>(OrderR.id.orderSkillPriceView).setData(getPresenter().getPriceList()!!)
    }
}
