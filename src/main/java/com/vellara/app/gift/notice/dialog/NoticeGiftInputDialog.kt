/*
 * Shows a centered dialog where the user either types a short message to go with a notice gift or
 * views a received notice card with its message. Launch arguments are read into fields first;
 * setView then loads the gift's icon, name and notice template and picks card or send mode. In
 * card mode the template's placeholders become clickable, colored sender and receiver names. In
 * send mode a watcher caps input at 24 characters, and the send button hands non-empty text to the
 * registered SendListener. Closing and presenter-driven success both end in showSendSuccess, which
 * dismisses the dialog.
 */
package com.vellara.app.gift.notice.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.proto.GiftProto.NoticeTemplate
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.garradex.miya.service.gift.IGiftService
import com.dalsarel.image.api.ImageLoaderFactory
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.common.color.KeyboardUtil
import com.vellara.app.gift.R
import com.vellara.app.room.event.RoomEvents
import com.vellara.skin.R as SkinR
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.crash.CrashProxy
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.MvpDialogFragment
import com.dalvenix.core.util.ClickFilter
import com.dalvenix.core.util.DensityUtil

/**
 * 通知礼物留言输入弹窗
 */
@Route(path = "/gift/noticeDialog")
class NoticeGiftInputDialog() : MvpDialogFragment<NoticeDialogView, NoticePresenter>(), NoticeDialogView {

    companion object {
        /**
         * Returns true only when a key event for Enter is delivered, so that action is reported as
         * handled; every other editor action is left to the default handling.
         */
        private val EnterActionListener = TextView.OnEditorActionListener { v, _, event ->
            event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
        }

        /**
         * Bundle keys read in initBefore; the remaining argument keys are written inline there.
         */
        private const val ARGUMENTS_SHOW_CARD = "showCard"
        private const val ARGUMENTS_GIFT_ID = "giftId"
    }

    /**
     * True shows a received card (read-only, no counter or send button); false shows the input
     * mode.
     */
    private var isShowCard: Boolean = false

    private var giftId: Int = 0

    // 留言内容
    private var noticeContent: String = ""

    // 礼物来源的昵称
    private var fromName: String = ""

    // 礼物发送目标昵称
    private var toName: String = ""

    // 礼物来源用户 ID
    private var fromId: Long = 0

    // 礼物发送目标 ID
    private var toId: Long = 0

    /**
     * Used when the argument is absent, and passed unchanged to reportGiftNotice.
     */
    private var fromType: Int = 2


    @BindView(R.id.gift_notice_send_iv)
    lateinit var mSendIv: ImageView

    @BindView(R.id.gift_notice_bg_iv)
    lateinit var mBackgroundIv: ImageView

    @BindView(R.id.gift_notice_content_et)
    lateinit var mContentEt: EditText

    @BindView(R.id.gift_notice_count_tv)
    lateinit var mContentCountTv: TextView

    @BindView(R.id.gift_notice_title_tv)
    lateinit var mNoticeTitleTv: TextView

    @BindView(R.id.gift_notice_logo_iv)
    lateinit var mGiftLogoIv: ImageView

    @BindView(R.id.gift_notice_name_tv)
    lateinit var mGiftNameTv: TextView

    @BindView(R.id.gift_notice_close_iv)
    lateinit var gift_notice_close_iv: View

    /**
     * Used to drop repeated taps on the send button.
     */
    private val clickGuard = ClickFilter()

    override fun createPresenter(): NoticePresenter = NoticePresenter()

    override fun getContentViewId(): Int = R.layout.gift_notice_input_dialog

    /**
     * Sizes the window here, once the dialog window exists: 285dp wide, wrapped height, centered,
     * with a fully transparent background so only the layout's own background shows.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val params: WindowManager.LayoutParams = window.attributes
            params.gravity = Gravity.CENTER
            params.width = DensityUtil.dp2px(mActivity, 285f)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(0x00000000))
        }

        // Tapping outside does not close it; closing goes through the close button or a successful
        // send.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun findView() {
        ButterKnife.bind(this, mContentView!!)
        // 去除系统自带标题栏
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun setView() {
        // If the gift id is unknown the bean is null and all view binding is skipped, but the
        // report below still runs.
        var giftBean = ServiceLocator2.get(IGiftService::class.java).getIdGiftBean(giftId)
        if (null != giftBean) {
            ImageLoaderFactory.getInstance().loadUrlWithPlaceholder(mGiftLogoIv, giftBean.giftIcon, SkinR.drawable.mysterious)
            mGiftNameTv.text = giftBean.name

            mContentCountTv.visibility = if (isShowCard) View.GONE else View.VISIBLE
            mSendIv.visibility = if (isShowCard) View.GONE else View.VISIBLE
            mContentEt.isEnabled = !isShowCard

            // With no notice template, the title and hint stay as in the layout and no prefill
            // happens.
            giftBean.noticeData?.run {
                // 设置礼物名称颜色
                if (!TextUtils.isEmpty(giftNameColor)) {
                    mGiftNameTv.setTextColor(ColorUtil.parseColorOr(giftNameColor, SkinR.color.COLOR_T9))
                }
                if (isShowCard) {
                    bindNoticeTitle(this)
                }else {
                    bindDefaultNotice(this)
                }
                mContentEt.hint = hint
            }
        }
        // Reports the view even when no gift bean was found; the last flag is true in send mode
        // and false in card mode.
        var presenter = presenter
        presenter.reportGiftNotice(giftId, fromType, !isShowCard)
    }

    override fun setListener() {
        // No watcher is attached in card mode, since the field is disabled there.
        if (!isShowCard) {
            mContentEt.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    var length = s.toString().length
                    // Example: pasting 30 characters gives length 30, so a toast is shown and the
                    // text is cut to its first 24. setText fires this watcher again with length
                    // 24, and that pass updates the counter.
                    if (length <= 24) {
                        mContentCountTv.text = getString(SkinR.string.gift_notice_limit, length)
                    }else {
                        ToastUtils.show3(getString(SkinR.string.gift_card_text_limit_prompt))
                        val newSubStr = s.toString().substring(0, 24)
                        mContentEt.setText(newSubStr)
                        // Puts the cursor at the end, since setText would otherwise reset it.
                        mContentEt.setSelection(newSubStr.length)
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            mContentEt.setOnEditorActionListener(EnterActionListener)
        }
    }

    @OnClick
    fun onCloseDialog() {
        // Closing reuses the success path, which simply dismisses.
        showSendSuccess()
    }

    @OnClick
    @SuppressLint("InvalidR2Usage")
    fun onSendNoticeGift() {
        // A second tap within the filter's window on the same view id is ignored.
        if (clickGuard.isFastClick(R.id.gift_notice_send_iv)) {
            return
        }
        if (TextUtils.isEmpty(mContentEt.text.toString())) {
            ToastUtils.show3(getString(SkinR.string.gift_notcie_no_content_prompt))
            return
        }
        // Does not dismiss by itself; dismissal happens when showSendSuccess is called.
        presenter.reportGiftNoticeClick(giftId)
        // If no listener was set, the text is reported but not delivered anywhere.
        sendListener?.onContentSubmitted(mContentEt.text.toString())
        KeyboardUtil.hideKeyboard(mContentEt, false)
    }

    override fun showSendSuccess() {
        dismissAllowingStateLoss()
    }

    /**
     * Replaces the field with the given content and moves the cursor to its end.
     */
    override fun showInvalidContent(content: String) {
        mContentEt.setText(content)
        mContentEt.setSelection(content.length)
    }

    /**
     *   展示卡片时绑定通知标题
     */
    private fun bindNoticeTitle(ad: NoticeTemplate) {
        // 绑定通知标题
        if (!TextUtils.isEmpty(ad.content)) {
            // Ids are substituted first; they are not highlighted.
            var contentText = ad.content
            contentText = contentText.replace("%from_id", fromId.toString(), false)
            contentText = contentText.replace("%to_id", toId.toString(), false)
            var fromUserIndex = contentText.indexOf("%from_name", 0, false)
            var fromUserName = false
            if (-1 != fromUserIndex) {
                fromUserName = true
                contentText = contentText.replace("%from_name", fromName, false)
            }
            // Searched after the sender name is inserted, so this index already accounts for it
            // when the sender comes first.
            val toUserIndex = contentText.indexOf("%to_name", 0, false)
            var toUserName = false
            if (-1 != toUserIndex) {
                toUserName = true
                contentText = contentText.replace("%to_name", toName, false)
                // If the receiver placeholder comes first, replacing it shifts the earlier-found
                // sender index. Example: toName "Bo" (2) replaces "%to_name" (8), so fromUserIndex
                // moves by -6.
                if (fromUserName && toUserIndex < fromUserIndex) {
                    fromUserIndex += toName.length - "%to_name".length
                }
            }
            // Spans cover the inserted names' lengths. Only the first occurrence of each
            // placeholder is highlighted, though replace substitutes all of them.
            val fromUserLen = fromName.length
            val toUserLen = toName.length
            val spannableBuilder = SpannableStringBuilder(contentText)
            // Uses the template color when one is given, else a skin color.
            val noticeColor = if (!TextUtils.isEmpty(ad.nameColor)) ColorUtil.parseColor(ad.nameColor) else ContextCompat.getColor(mActivity!!, SkinR.color.color_F6435B)
            if (fromUserName) {
                highlightName(spannableBuilder, noticeColor, fromId, fromUserIndex, fromUserIndex + fromUserLen)
            }
            if (toUserName) {
                highlightName(spannableBuilder, noticeColor, toId, toUserIndex, toUserIndex + toUserLen)
            }
            showNotice(spannableBuilder, true)
        }
        // 设置留言内容
        mContentEt.setText(noticeContent)
    }

    // 发送模式：显示标题提示并回填上次发送的内容
    private fun bindDefaultNotice(ad: NoticeTemplate) {
        // The title field shows the target's name as a hint.
        mNoticeTitleTv.hint = getString(SkinR.string.gift_notice_send_title_hint, toName)

        var giftDataManager = ServiceLocator2.get(IGiftService::class.java).giftDataManager
        // Prefills the last sent message; the counter is set from its length here.
        mContentEt.setText(giftDataManager.lastSendNoticeGiftContent)
        mContentCountTv.text = getString(SkinR.string.gift_notice_limit, mContentEt.text.length)
    }

    private fun showNotice(spannableString: SpannableStringBuilder, movement: Boolean) {
        // Zero alpha, so tapping a name shows no highlight.
        mNoticeTitleTv.highlightColor = 0x000000
        if (movement) {
            // ClickableSpan taps are only delivered when a link movement method is set.
            mNoticeTitleTv.movementMethod = LinkMovementMethod()
        }
        mNoticeTitleTv.text = spannableString
    }

    private fun highlightName(spannableString: SpannableStringBuilder, color: Int, userId: Long, start: Int, end: Int) {
        // Bad start or end indices make setSpan throw; the exception is logged and reported, and
        // the title is still shown.
        try {
            val clickSpan = UserClickSpan(userId, color)
            spannableString.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashProxy.postCatchedException(e)
        }
    }

    /**
     * Set by the host through setSendListener; stays null until then.
     */
    private var sendListener: SendListener? = null

    fun setSendListener(listener: SendListener) {
        sendListener = listener
    }

    private class UserClickSpan(private val userId: Long, private val color: Int) : ClickableSpan() {

        override fun onClick(widget: View) {
            // Ids of zero or below, such as the 0 default when no id argument was given, do
            // nothing when tapped.
            if (userId > 0) {
                CoreEventBus.post(RoomEvents.UserCardEvent(userId, false))
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // Draws the name without an underline in the given color.
            ds.isUnderlineText = false
            ds.color = color
        }
    }

    /**
     * Runs before the views are bound; every field falls back to a default when the arguments or a
     * key are missing.
     */
    override fun initBefore() {
        isShowCard = arguments?.getBoolean(ARGUMENTS_SHOW_CARD) ?: false
        giftId = arguments?.getInt(ARGUMENTS_GIFT_ID) ?: 0
        noticeContent = arguments?.getString("noticeContent") ?: ""
        fromName = arguments?.getString("fromName") ?: ""
        toName = arguments?.getString("toName") ?: ""
        fromId = arguments?.getLong("fromId") ?: 0L
        toId = arguments?.getLong("toId") ?: 0L
        fromType = arguments?.getInt("fromType", 2) ?: 2
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface SendListener {
        fun onContentSubmitted(string: String)
    }
}
