/*
 * Lets the user edit a short greeting, either the room reception text (editType 1) or a personal
 * greeting (editType 3), with a live preview beside the user's avatar and badge-decorated name.
 * setView fills the editor from the injected fields, and a text watcher keeps the preview and a
 * length-capped copy in step while typing. saveGreeting sends the text through the room setting
 * control or the presenter. The results return through showReception or showGreeting, which
 * overwrite the status and greeting fields and call refreshViews again. A receptionStatus of 1
 * locks the editor and the submit button.
 */
package com.vellara.app.room.setting.greeting

import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.user.session.IMasterProfile
import com.lansabex.utils.ActivityStatusBar
import com.lansabex.utils.TextUtil
import com.vellara.app.common.color.KeyboardUtil
import com.vellara.app.common.color.TextLengthUtil
import com.vellara.app.glide.GlideImageView
import com.vellara.app.modules.room.R
import com.vellara.app.utils.LevelBadgeUtil
import com.vellara.skin.R.color
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.crash.CrashProxy
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.util.DensityUtil
import app.proto.ChairMessages

@Route(path = "/room/settings/greeting/RoomGreetingActivity")
class RoomGreetingActivity : SplitSupportMVPActivity<GreetingView, GreetingPresenter>(), GreetingView {


    /**
     * Picks the mode. 1 is the room reception text and 3 is the personal greeting. Any other value
     * keeps the default title and makes saving only hide the keyboard.
     */
    @kotlin.jvm.JvmField
    var editType: Int = 0

    /**
     * When this is 1, the editor and the submit button are disabled, and setView neither
     * substitutes the default greeting nor opens the keyboard.
     */
    @kotlin.jvm.JvmField
    var receptionStatus: Int = 0

    @kotlin.jvm.JvmField
    var greeting: String? = ""

    private var masterProfile: IMasterProfile? = null //用户信息


    /**
     * The cap is measured with TextLengthUtil.getTextLength, both while typing and on save.
     */
    private val maxLength = 15


    override fun createPresenter(): GreetingPresenter {
        return GreetingPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.room_setting_greeting
    }

    /**
     * The right margin is applied only when tv_name's layout params are MarginLayoutParams; other
     * parent layouts keep their margins.
     */
    override fun findView() {
        super.findView()
        ActivityStatusBar.setDrakStatusBar(this)

        findViewById<TextView>(com.vellara.app.R.id.tv_name).setTextSize(16f)
        val lp = findViewById<TextView>(com.vellara.app.R.id.tv_name).getLayoutParams()
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.rightMargin = DensityUtil.dip2px(this, 15f)
            findViewById<TextView>(com.vellara.app.R.id.tv_name).setLayoutParams(lp)
        }

    }

    override fun setView() {
        super.setView()

        // Room mode hides ll_name and swaps the preview background; the top margin is set only for
        // margin-capable layout params.
        if (editType == 1) {
            findViewById<TextView>(com.vellara.app.R.id.txtTitle).setText(getString(string.room_greeting_title))
            findViewById<LinearLayout>(R.id.ll_name).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.ll_greetingBg).setBackground(resources.getDrawable(drawable.room_talk_bg_corner6))
            var lp1 = findViewById<LinearLayout>(R.id.ll_greetingBg).getLayoutParams()
            if (lp1 is ViewGroup.MarginLayoutParams) {
                lp1.topMargin = DensityUtil.dip2px(this, 8f)
                findViewById<LinearLayout>(R.id.ll_greetingBg).setLayoutParams(lp1)
            }

        } else if (editType == 3) {
            findViewById<TextView>(com.vellara.app.R.id.txtTitle).setText(getString(string.personal_greeting_title))
        }
        findViewById<TextView>(com.vellara.app.R.id.tv_name).setVisibility(View.VISIBLE)
        // The default text has to be assigned before the preview and refreshViews read greeting,
        // or an empty editor would be shown.
        if (TextUtil.isEmpty(greeting) && receptionStatus != 1) {
            greeting = getString(string.room_greeting_default2)
        }
        val tvGreetingPreview = findViewById<TextView>(R.id.tv_greeting_preview)
        if (tvGreetingPreview != null) {
            tvGreetingPreview.setText(greeting)
        }
        refreshViews()
        loadUserInfo()

        // The keyboard is raised after a 200L delay and only when editing is allowed.
        if (receptionStatus != 1) {
            launch(time = 200L) {
                KeyboardUtil.setKeyboardVisible(findViewById<EditText>(R.id.editText), true)
            }
        }
    }

    override fun setListener() {
        findViewById<ImageView>(com.vellara.app.R.id.btnBack).setOnClickListener {
            KeyboardUtil.setKeyboardVisible(findViewById<EditText>(R.id.editText), false)
            finish()
        }
        // tv_name acts as the submit button; refreshViews relabels and enables or disables it.
        findViewById<TextView>(com.vellara.app.R.id.tv_name).setOnClickListener {
            saveGreeting()
        }

        findViewById<EditText>(R.id.editText).addTextChangedListener(object : TextWatcher {
            // Holds the last trimmed text that fitted the limit. It starts empty, so if the first
            // change is already too long the editor is cleared.
            private var lastValid = ""
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Trims characters at or below ' ' from both ends. For "  hi  ", i moves from 0 to
                // 2 and j from 5 to 3, which gives subSequence(2, 4) = "hi". For all-whitespace
                // text, i passes j and the result is "".
                val sequence = s.toString()
                var j = sequence.length - 1
                var i = 0
                var hasNonWhiteSpace = false
                while (i <= j) {
                    val isWhiteSpace = sequence[if (hasNonWhiteSpace == false) i else j] <= ' '
                    if (hasNonWhiteSpace == false) {
                        if (isWhiteSpace == false) hasNonWhiteSpace = true else i++
                    } else {
                        if (isWhiteSpace == false) break else j--
                    }
                }
                val trimmed = sequence.subSequence(i, j + 1).toString()

                if (TextLengthUtil.getTextLength(trimmed) > maxLength) {
                    // Calling setText here fires this watcher again with lastValid. That text is
                    // already within the limit, so the nested call only stores it again and does
                    // not loop.
                    findViewById<EditText>(R.id.editText).setText(lastValid)  //回退到字数不大于maxLength版本
                    findViewById<EditText>(R.id.editText).setSelection(lastValid.length)  //光标移动到结尾
                } else {
                    lastValid = trimmed
                }

                // The preview shows lastValid, the trimmed and accepted text, rather than the raw
                // editor contents.
                val tvGreetingPreview = findViewById<TextView>(R.id.tv_greeting_preview)
                if (tvGreetingPreview != null) {
                    tvGreetingPreview.setText(lastValid)
                }
            }

        })

    }

    private fun loadUserInfo() {
        //获取用户信息
        masterProfile = getPresenter().masterProfile

        if (masterProfile != null) {
            findViewById<GlideImageView>(R.id.ivHead).with(this).load(PathData.getHeadImgUrl(masterProfile?.getIcon(), 0))
            val fullName = SpannableStringBuilder()
            var name = masterProfile?.getName()
            try {
                if (!TextUtil.isEmpty(name)) {
                    // Names longer than 7 characters are cut. A 9-character name becomes its first
                    // 7 characters plus "...".
                    if (name!!.length > 7) {
                        name = name.substring(0, 7) + "..."
                    }
                    val sspName = SpannableString(name)
                    sspName.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(this, color.color_room_talk_name)),
                        0,
                        sspName.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE

                    )
                    fullName.append(sspName)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CrashProxy.postCatchedException(e)
            }

            // The admin badge is added only in room mode, using the admin type from the current
            // room session.
            if (editType == 1) {
                LevelBadgeUtil.addAdminBadge(
                    this,
                    fullName,
                    SC.get(IRoomService::class.java).getRoomSession().getMasterInfo().getAdminType()
                )
            }

            // The level badges are appended inside launch, so tvName is filled only after they
            // have been added.
            launch {
                LevelBadgeUtil.addLevelBadges(
                    this@RoomGreetingActivity,
                    fullName,
                    masterProfile!!.getWealthLevel(),
                    masterProfile!!.getCharmLevel()
                )
                val tvName = findViewById<TextView>(R.id.tvName)
                if (tvName != null) {
                    tvName.setText(fullName)
                    // LinkMovementMethod lets any clickable spans in the built name respond to
                    // taps.
                    tvName.setMovementMethod(LinkMovementMethod.getInstance())
                }
            }
        }
    }

    private fun refreshViews() {
        // setText runs the text watcher, so this also refreshes the preview and lastValid.
        findViewById<EditText>(R.id.editText).setText(greeting)
        // Status 1 turns the submit button into a fixed pending label in the COLOR_DA2 color and
        // disables both the button and the editor.
        if (receptionStatus == 1) {
            val tvSubmit = findViewById<TextView>(com.vellara.app.R.id.tv_name)
            if (tvSubmit != null) {
                tvSubmit.setText("审核中")
                tvSubmit.setTextColor(getResources().getColor(color.COLOR_DA2))
                tvSubmit.setEnabled(false)
            }
            val editText = findViewById<EditText>(R.id.editText)
            if (editText != null) {
                editText.setEnabled(false)
            }
        } else {
            val tvSubmit = findViewById<TextView>(com.vellara.app.R.id.tv_name)
            if (tvSubmit != null) {
                tvSubmit.setText(getString(string.room_greet_set_save))
                tvSubmit.setTextColor(getResources().getColor(color.COLOR_DT10))
                tvSubmit.setEnabled(true)
            }
            val editText = findViewById<EditText>(R.id.editText)
            if (editText != null) {
                editText.setEnabled(true)
                // The caret is put at the end of the current text and focus is requested so typing
                // can continue at once.
                editText.setSelection(editText.getText().length)
                editText.requestFocus()
            }
        }
    }

    private fun saveGreeting() {

        val editText = findViewById<EditText>(R.id.editText)
        var input = editText.getText().toString()

        // The limit is checked on the untrimmed text, while typing checks the trimmed text.
        if (TextLengthUtil.getTextLength(input) > maxLength) {
            ToastUtils.show3("最多${maxLength}个字!")
            return
        }

        // This is the same trim as in the watcher, used only to detect blank input.
        val sequence = input
        var j = sequence.length - 1
        var i = 0
        var hasNonWhiteSpace = false
        while (i <= j) {
            val isWhiteSpace = sequence[if (hasNonWhiteSpace == false) i else j] <= ' '
            if (hasNonWhiteSpace == false) {
                if (isWhiteSpace == false) hasNonWhiteSpace = true else i++
            } else {
                if (isWhiteSpace == false) break else j--
            }
        }

        // Whitespace-only input is sent as "". Any other input is sent untrimmed, with its
        // surrounding spaces kept.
        if (TextUtils.isEmpty(sequence.subSequence(i, j + 1).toString())) {
            input = ""
        }

        KeyboardUtil.setKeyboardVisible(findViewById<EditText>(R.id.editText), false)
        // Room mode saves through the room setting control and the presenter path handles mode 3.
        // The replies arrive in showReception and showGreeting.
        if (editType == 1) {
            val roomBasicMgr = SC.get(IRoomService::class.java).getRoomBasicMgr()
            roomBasicMgr.getSettingCtrl().setReception(input)
        } else if (editType == 3) {
            getPresenter().saveGreeting(input)
        }
    }

    override fun showReception(receptionRes: ChairMessages.SetReceptionRsp) {
        // Status 1 shows the examining prompt; any other status is reported as saved.
        if (receptionRes.status == 1) {
            ToastUtils.show3(getResources().getString(string.data_examining_prompt))
        } else {
            ToastUtils.show3(getResources().getString(string.room_save_success))
        }
        // The stored status and content replace the local state, so a status of 1 locks the editor
        // when refreshViews runs.
        receptionStatus = receptionRes.status
        greeting = receptionRes.content
        refreshViews()
    }

    /**
     * Applies a status and greeting without a toast, then redraws through refreshViews.
     */
    override fun showGreeting(status: Int, greeting: String) {
        receptionStatus = status
        this.greeting = greeting
        refreshViews()
    }

}
