/*
 * Screen where the signed-in user publishes a paid headline in the current room. It shows the room
 * pattern label, an avatar animation and the user's avatar, name and gold. The OrderMySkillsView
 * presenter delivers the headline config through onConfigLoaded; this unlocks the amount stepper
 * and sets the starting amount. The offered amount is held in currentGold and shared by the +/-
 * buttons and the amount field: the buttons change it and write it into the field, and the field's
 * watcher parses it back and mirrors it in tvGold. A send passes the content and amount to the
 * presenter, and both its success and failure callbacks close the screen.
 */
package com.vellara.app.room.dialog.topline

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.proto.ChairMessages
import com.alibaba.android.arouter.facade.annotation.Route
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.user.IUserService
import com.lansabex.utils.lottie.LottieUtils
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.glide.GlideImageView
import com.vellara.app.modules.room.R
import com.vellara.app.room.service.RoomService
import com.vellara.app.widgets.CommonLottieAnimationView
import com.vellara.app.widgets.button.GradientButton
import com.vellara.app.widgets.dialog.DialogHolder
import com.vellara.app.widgets.dialog.ShowDialog
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.util.DensityUtil

@Route(path = "/room/RoomView/TopLineActivity")
class TopLineActivity :
    SplitSupportMVPActivity<TopLineView, OrderMySkillsView>(),
    TopLineView {

    /**
     * Set only by a non-null config in onConfigLoaded and never cleared; while false the +/-
     * buttons ignore taps.
     */
    private var hasConfig: Boolean = false
    /**
     * Last non-null config received, which supplies the minimum (baseGold), the stepper increment
     * (step) and the help text; while it is null, send and help both bail out.
     */
    var headLineConf: ChairMessages.GetBFHeadlineBaseRsp? = null
        private set
    var currentGold: Int = 0

    val isConfigLoaded: Boolean
        get() {
            return this.hasConfig
        }

    /**
     * Delegates to newPresenter, so every call builds a fresh OrderMySkillsView.
     */
    override fun createPresenter(): OrderMySkillsView {
        return newPresenter()
    }

    override fun newPresenter(): OrderMySkillsView {
        return OrderMySkillsView()
    }


    override fun getContentViewId(): Int {
        return R.layout.activity_top_line
    }

    override fun setView() {
        val roomService : IRoomService = ServiceLocator2.findService(IRoomService::class.java)
        val session = roomService.roomSession

        // Falls back to index 0 when the room has no pattern info.
        val index = session.getRoomBaseInfo().getRoomPatternCommon()?.index ?: 0
        val roomModelConfig = roomService.roomBasicMgr.roomBasicConfigManager.getRoomModelConfList().get(index)

        // If the lookup yields null, the pattern label is left as the layout defines it.
        roomModelConfig?.let {
            val roomPattern = this.findViewById<GradientButton>(R.id.tvRoomPattern)
            roomPattern.text = it.name
            // The same colour is used for the text and the outline so that they match.
            roomPattern.setTextColor(ColorUtil.parseColor("#FFFFE378"))
            roomPattern.setBackgroundDrawable(createStrokeDrawable("#FFFFE378"))
        }

        val lottie = findViewById<CommonLottieAnimationView>(R.id.lottieAvatar)
        LottieUtils.playAnimation(lottie, "lottie_bc_icon_room/data.json", -1, 0, 0, true)

        val iUserService = ServiceLocator2.findService(IUserService::class.java) as IUserService
        val userSession = iUserService.userSession

        val profile = userSession.masterProfile

        findViewById<GlideImageView>(R.id.ivAvatar).with().load(PathData.getHeadImgUrl(profile.getIcon(), 0))
        findViewById<TextView>(R.id.tvName).text = profile.getName()
        // A snapshot of the balance taken here; updateMyGold rewrites it later from the session.
        findViewById<TextView>(R.id.tvMyGold).text = profile.getGold().toString()
    }

    /**
     * Builds an outlined rounded rectangle with a transparent fill, a 1dp stroke and 20dp corners,
     * both converted to pixels for the screen density.
     */
    private fun createStrokeDrawable(color: String): GradientDrawable {
        val radius = 20f
        val strokeWidth = 1f
        val drawable = GradientDrawable()
        drawable.setStroke(DensityUtil.dpToPx(this, strokeWidth), ColorUtil.parseColor(color))
        drawable.cornerRadius = DensityUtil.dpToPx(this, radius).toFloat()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(Color.TRANSPARENT)
        return drawable
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvSend).setOnClickListener {
            // With no config there is no minimum to check, so the tap is ignored.
            headLineConf ?: return@setOnClickListener

            // Example: with baseGold 100 and currentGold 80, this logs, shows a toast with the
            // minimum and sends nothing.
            if (currentGold < headLineConf!!.baseGold) {
                Logger.info("TopLineActivity", "send topLine reject , curGold ${currentGold} baseGold${headLineConf!!.baseGold}")
                ToastUtils.showToast(this, "该头条不能低于${headLineConf!!.baseGold}钻石")
                return@setOnClickListener
            }

            // Whether tvSend is enabled follows the content watcher, which enables it only for
            // non-empty text.
            presenter.sendTopLine(findViewById<EditText>(R.id.etContent).text.toString(), currentGold)
        }

        findViewById<ImageView>(R.id.ivHelp).setOnClickListener {
            showHelpDialog()
        }
        findViewById<ImageView>(R.id.ivAdd).setOnClickListener {
            if (!isConfigLoaded)
                return@setOnClickListener
            // A missing step adds 0. Example: with step 10, 100 becomes 110, and refreshSendGold
            // writes it into the field, whose watcher updates tvGold.
            currentGold += headLineConf?.step ?: 0
            refreshSendGold()
        }

        findViewById<ImageView>(R.id.ivMinus).setOnClickListener {
            if (!isConfigLoaded)
                return@setOnClickListener

            // Decrements stop once the amount is at or below baseGold. Example: with baseGold 100
            // and step 10, taps go 120 → 110 → 100, and later taps are ignored.
            if(currentGold <= (headLineConf?.baseGold ?: 0)) {
                return@setOnClickListener
            }

            currentGold -= headLineConf?.step?:0
            refreshSendGold()
        }

        // Looked up once and captured by the watcher below.
        val tvGold = findViewById<TextView>(R.id.tvGold)

        findViewById<EditText>(R.id.etSendGold).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty, non-numeric or out-of-range text becomes 0, while "150" becomes 150. This
                // runs for typed input and for setText in refreshSendGold, which keeps currentGold
                // and tvGold in step with the field.
                currentGold = if(TextUtils.isEmpty(s)) 0 else s.toString().toIntOrNull() ?: 0
                tvGold.text = currentGold.toString()
            }
        })

        findViewById<TextView>(R.id.tvCharge).setOnClickListener {
            val service = ServiceLocator2.findService(RoomService::class.java)
            val userService = ServiceLocator2.findService(IUserService::class.java)

            // Both charge callbacks simply return 0
            service.toCharge(this, userService.userSession.masterProfile.getGold(), 0L, false, false, 0, { 0 }, { 0 })
        }

        findViewById<EditText>(R.id.etContent).addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Mirrors the typed content into the preview text.
                findViewById<TextView>(R.id.tvContent).text = s.toString()
                findViewById<TextView>(R.id.tvSend).isEnabled = !(s == null || s!!.toString() == "")

                // Shows the length against 30; this counter does not limit the input.
                findViewById<TextView>(R.id.tvContentNum).text = "${s?.length ?: 0}/30"
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    /**
     * The dialog's text comes from headLineConf.content, so without a config only a toast and a
     * warning log appear.
     */
    private fun showHelpDialog() {

        if (headLineConf == null) {
            ToastUtils.showToast(this, "获取文案失败，请稍后重试")
            Logger.warn("TopLineActivity", "showHelpDialog fail , headLineConf is null")
            return
        }

        val dialog = object : ShowDialog(this@TopLineActivity) {
            override fun onStart() {
                super.onStart()

                // Clears the dim and makes the window background transparent, so only the dialog's
                // own layout shows over the screen.
                val window = window
                if (window != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
            }

            override fun getLayoutResId(): Int {
                return R.layout.dialog_top_line_help
            }

            override fun onUpdate(helper: DialogHolder) {
                widthScale(0.8f)
                (helper.getView(R.id.tvNoticeContent) as TextView).text = headLineConf!!.content

            }

        }
        dialog.widthScale(0.8f)
        dialog.show()
    }

    /**
     * When the config is null and isShow is set, a toast shows and the screen closes. When it is
     * null without isShow, nothing changes. When it is non-null, it is stored and marked loaded,
     * and with isShow the amount also resets to baseGold (for example 100).
     */
    override fun onConfigLoaded(config: ChairMessages.GetBFHeadlineBaseRsp?, isShow: Boolean) {
        if (config == null && isShow) {
            ToastUtils.showToast(this, "获取配置失败")
            finish()
            return
        }

        if (config == null) {
            return
        }

        Logger.info("TopLineActivity", "headLineConf:$config")


        this.hasConfig = true
        this.headLineConf = config
        if (isShow) {
            currentGold = config.baseGold.toInt()
            refreshSendGold()
        }

    }


    /**
     * The field's watcher parses this text back into currentGold and copies it to tvGold.
     */
    fun refreshSendGold() {
        findViewById<EditText>(R.id.etSendGold).setText(currentGold.toString())
    }


    override fun onSendSuccess() {
        ToastUtils.showToast(this, "发布成功")
        finish()
    }

    /**
     * Closes without any message of its own.
     */
    override fun onSendFailed() {
        finish()
    }

    /**
     * Re-reads the balance from the user session rather than keeping a local count.
     */
    override fun updateMyGold() {
        val iUserService = ServiceLocator2.findService(IUserService::class.java) as IUserService

        val profile = iUserService.userSession.masterProfile
        findViewById<TextView>(R.id.tvMyGold).text = profile.getGold().toString()
    }

    override fun onBackPressed() {
        // Back press is ignored; the screen is closed with the close button
    }
}
