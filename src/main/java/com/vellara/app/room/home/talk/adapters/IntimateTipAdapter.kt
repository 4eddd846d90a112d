/*
 * Builds a chat tip row from a TalkMessage whose data carries a template with {enter_user} and
 * {friend} placeholders. The names are HTML-escaped, substituted, and the result parsed as HTML.
 * Each name then becomes a clickable span that calls openProfile, with the message id for the
 * entering user or toId for the friend. The data's value hides the row when it is 0; otherwise it
 * selects which intimate record may supply a background image. The companion keeps the last holder
 * created, and release clears it together with pending callbacks on CtAuth.mHandler.
 */
package com.vellara.app.room.home.talk.adapters

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.chinatelecom.account.api.CtAuth
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.intimate.IIntimateService
import com.vellara.app.modules.room.R
import com.vellara.app.room.home.chair.intimatechair.download.IntimateComeView
import com.vellara.app.widgets.chat.MessageViewHolder
import com.garradex.miya.service.room.bean.TalkMessage
import com.dalvenix.core.crash.CrashProxy
import com.dalvenix.core.service.ServiceLocator
import com.vellara.skin.R as SkinR

class IntimateTipAdapter : BaseTalkAdapter() {

    companion object {
        /**
         * The field is shared by every adapter instance and is overwritten by each
         * createViewHolder call, so it only refers to the newest holder.
         */
        private var currentHolder: IntimateTipHolder? = null
    }

    override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        // The view is built in code instead of inflated, so the ids looked up during binding must
        // exist inside IntimateComeView.
        val intimateComeView = IntimateComeView(group.context)
        val holder = IntimateTipHolder(intimateComeView)
        currentHolder = holder
        return holder
    }


    override fun release() {
        // A null token removes every pending callback and message on that handler.
        CtAuth.mHandler?.removeCallbacksAndMessages(null)
        currentHolder = null
    }


    inner class IntimateTipHolder(itemView: View) : MessageViewHolder<TalkMessage>(itemView) {
        /**
         * The click spans read messageId and toId when tapped rather than capturing them. A span
         * therefore acts on whatever message the holder was last bound to.
         */
        private var messageId: Long = 0
        private var toId: Long = 0
        override fun setMessage(message: TalkMessage?) {
            super.setMessage(message)
            message?.let {
                messageId = it.id
                val data = message.data
                val enterUser = message.name
                val friend = data.name
                toId = data.toId

                val type = data.value
                // Only 0 hides the frame; any other value is also passed to getIntimateByType as
                // the type.
                if (type == 0) {
                    itemView.findViewById<FrameLayout>(R.id.fl_layout)?.visibility = View.GONE
                } else {
                    itemView.findViewById<FrameLayout>(R.id.fl_layout)?.visibility = View.VISIBLE
                    val tip = data.publicText
                    // With an empty tip, the text is cleared and the default talk background is
                    // used.
                    if (!TextUtils.isEmpty(tip)) {
                        buildTipText(tip, enterUser, friend, data.wealthLevel, data.charmLevel)
                        if (data.isShowBg) {
                            val intimateResult =
                                (ServiceLocator.getService(IIntimateService::class.java) as IIntimateService).getIntimateByType(type)
                            // The background is used only when the record exists and has a
                            // non-empty backgroundImage. Its CDN path is handed to setTipText;
                            // every other case falls back to room_talk_bg.
                            if (intimateResult != null && intimateResult.backgroundImage != null && intimateResult.backgroundImage.isNotEmpty()) {
                                val bgUrl = PathData.getCdnImagePath(intimateResult.backgroundImage)
                                (itemView as IntimateComeView).setTipText(bgUrl)
                            } else {
                                itemView?.findViewById<FrameLayout>(R.id.fl_layout)?.setBackgroundResource(SkinR.drawable.room_talk_bg)
                            }
                        } else {
                            itemView?.findViewById<FrameLayout>(R.id.fl_layout)?.setBackgroundResource(SkinR.drawable.room_talk_bg)
                        }
                    } else {
                        itemView?.findViewById<TextView>(R.id.tv_intimate_tip_content)?.text = ""
                        itemView?.findViewById<FrameLayout>(R.id.fl_layout)?.setBackgroundResource(SkinR.drawable.room_talk_bg)
                    }
                }
            }
        }

        private fun buildTipText(
            tip: String,
            enterUser: String,
            friend: String,
            wealthLevel: Int,
            charmLevel: Int
        ) {
            // Names are escaped so that markup inside a name is not parsed. For example, "a<b"
            // becomes "a&lt;b" and reads as "a<b" again after Html.fromHtml.
            val finalTip = tip.replace("{enter_user}", TextUtils.htmlEncode(enterUser))
                .replace("{friend}", TextUtils.htmlEncode(friend))
            val ssb = SpannableStringBuilder()
            ssb.append(Html.fromHtml(finalTip))
            // The raw name is searched in the parsed text, and the span covers its first
            // occurrence. A failing setSpan is logged and reported to CrashProxy, so the tip still
            // shows without that link.
            if (ssb.contains(enterUser)) {
                try {
                    ssb.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(v: View) {
                                openProfile(messageId)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                // The span is drawn without an underline and in the skin's
                                // room_talk_white color instead of the default link style.
                                ds?.isUnderlineText = false
                                ds?.color = itemView.context.resources.getColor(SkinR.color.room_talk_white)
                            }
                        },
                        ssb.indexOf(enterUser),
                        ssb.indexOf(enterUser) + enterUser.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashProxy.postCatchedException(e)
                }
            }
            // lastIndexOf puts the friend span on the last occurrence. For example, with both
            // names "A" in "A invites A", the first A opens the message id and the second opens
            // toId.
            if (ssb.contains(friend)) {
                try {
                    ssb.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(v: View) {
                                openProfile(toId)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds?.isUnderlineText = false
                                ds?.color = itemView.context.resources.getColor(SkinR.color.room_talk_white)
                            }
                        },
                        ssb.lastIndexOf(friend),
                        ssb.lastIndexOf(friend) + friend.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashProxy.postCatchedException(e)
                }
            }
            itemView?.findViewById<TextView>(R.id.tv_intimate_tip_content)?.text = ssb
            // Without LinkMovementMethod, taps on the ClickableSpans would not reach onClick.
            itemView?.findViewById<TextView>(R.id.tv_intimate_tip_content)?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

}
