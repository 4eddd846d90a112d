/*
 * Shows a bounty notice bar whose text has the nickname put into a template and coloured. bindData
 * fills the layout from the inherited data, picks the action label by type, and then shows or
 * removes the bar; it also removes the bar on any exception. onItemClick later reads the same data
 * to route the user, and for type 6 outside the hall screen it leaves the room first.
 */
package com.vellara.app.view

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.proto.BountyConfigs
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.fenlario.lib.push.PushSdk
import com.vellara.app.R
import com.vellara.app.common.router.RouterHelper
import com.vellara.app.room.data.event.ChatEventCatalog
import com.vellara.app.utils.view.ViewUtils
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.ui.ToastUtils
import java.util.regex.Matcher

/**
 * @Desc 赏金提示，文案中的昵称高亮显示
 */
class BountySnackBar @JvmOverloads constructor(context: Context) :
    MiYaBaseSnackBar<BountyConfigs.BountyInfo>(context) {
    /**
     * Placeholder that is matched as a regular expression in the content; each match is replaced
     * by the nickname.
     */
    private val repStr = "%nickName"

    override fun getLayout(): Int {
        return R.layout.item_snack_bar_bounty
    }

    override fun bindData(view: View?) {
        try {
            setDuration(5000)
            val dynamicInfo = data
            // quoteReplacement escapes backslashes and dollar signs, so a nickname such as "a$1"
            // goes in literally instead of being read as a group reference.
            val replaceStr = Matcher.quoteReplacement(dynamicInfo?.nickName)
            // An empty nickname keeps the content unchanged; otherwise "%nickName won a bounty"
            // with nickname "Ann" becomes "Ann won a bounty".
            val title: String? =
                if (replaceStr.isNullOrEmpty()) dynamicInfo?.content else dynamicInfo?.content?.replace(
                    Regex(repStr),
                    replaceStr
                )

            view?.apply {
                //type=1 显示“跟ta打个招呼”；type=6 显示“去参赛”；其它情况下隐藏按钮。
                val snackSubTv = findViewById<TextView>(R.id.snack_sub_tv)
                snackSubTv?.text = when (dynamicInfo?.type) {
                    1 -> {
                        "跟ta打个招呼"
                    }
                    6 -> {
                        "去参赛"
                    }
                    else -> {
                        // For any type other than 1 or 6, including a null type, the button is
                        // hidden and its text is set to empty.
                        ViewUtils.hide(snackSubTv)
                        ""
                    }
                }

                val ssb = SpannableStringBuilder(title)
                val nickName: String = dynamicInfo?.nickName ?: ""
                // Only the first match of the nickname is coloured. For "Ann won a bounty", start
                // is 0 and the span covers 0 to 3. If the nickname is absent, indexOf gives -1 and
                // the guard below skips the span. An empty nickname gives start 0 and a
                // zero-length span.
                val start: Int = title?.indexOf(nickName) ?: 0
                val colorSpan = ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@BountySnackBar.context,
                        com.vellara.skin.R.color.color_gift_dialog_text
                    )
                )
                if (start >= 0) {
                    ssb.setSpan(colorSpan, start, start + nickName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                findViewById<TextView>(R.id.snack_des_tv)?.text=ssb

                // The bar is shown only when the built title has text and push is enabled; in
                // every other case it is removed.
                if (title?.isNotEmpty() == true) {
                    if (PushSdk.getInstance().isEnabled) {
                        show()
                    } else {
                        removeSnackBarView()
                    }
                } else {
                    removeSnackBarView()
                }
            }
        } catch (e: Exception) {
            // Any exception while binding removes the bar instead of showing it.
            e.printStackTrace()
            removeSnackBarView()
        }
    }

    override fun onItemClick(v: View?) {
        val dynamicInfo = data
        if (dynamicInfo != null) {
            val url = dynamicInfo.route
            if (url.isNotEmpty()) {
                //type=6 时，如果当前不在首页，则离开房间并提示返回主页面查看
                if (dynamicInfo.type == 6) {
                    // For type 6 outside HallActivity, the room is left through the event bus and
                    // a toast sends the user to the main page. The navigation below still runs for
                    // every type.
                    val lastActName = BaseApp.gStack.getTopActivity()?.javaClass?.simpleName
                    if ("HallActivity" != lastActName) {
                        CoreEventBus.post(ChatEventCatalog.LeaveRoomEvent())
                        ToastUtils.show("返回主页面查看详细信息")
                    }
                }
                // The route is trimmed before parsing, so surrounding whitespace does not end up
                // in the URI. The arrival callback does nothing.
                RouterHelper.navigate(Uri.parse(url.trim()), context,object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                    }
                })
            }
        }
    }
}
