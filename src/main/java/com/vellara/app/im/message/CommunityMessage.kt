/*
 * Turns a custom IM element into a community share, invite or group-share chat message, draws it
 * as a single text view in the bubble and gives a plain-text summary for previews. parseToAll must
 * run first: it picks the message type from the element's description and decodes the UTF-8
 * payload into shareBean or groupBean. showMessage and getSummary later read those beans, keyed on
 * the same description values. Only "8" shows the bean's content with a click that opens a trend
 * page; "7" and "10" show a fixed notice, and other descriptions go to the parent parsing.
 */
package com.vellara.app.im.message

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.garradex.miya.service.im.bean.ChatAdapterViewHolder
import com.garradex.miya.service.im.bean.CustomMessage
import com.garradex.miya.service.im.imElem.ShareCommunityBean
import com.vellara.skin.R.color
import com.vellara.skin.R.string
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.LogUtil
import com.tencent.imsdk.v2.V2TIMCustomElem
import com.tencent.imsdk.v2.V2TIMMessage

import java.nio.charset.Charset

/**
 * 社区自定义消息
 */
class CommunityMessage(timMessage: V2TIMMessage) : CustomMessage(timMessage) {

    /**
     * Set only for description "8"; if the JSON fails to parse it stays null, which leaves the
     * bubble text empty and the summary "".
     */
    private var shareBean: ShareCommunityBean? = null
    /**
     * Used by both "7" and "10", since a message carries just one description.
     */
    private var groupBean: ShareCommunityBean? = null

    override fun parseToAll(element: V2TIMCustomElem) {
        // Decodes the raw bytes as UTF-8 explicitly instead of using the platform default charset.
        val json = String(element.data, Charset.forName("UTF-8"))
        when (element.description) {
            "8" -> {
                type = CustomMessage.Type.COMMUNITY_SHARE
                try {
                    // A JsonParseException is only printed, so type is still set while the bean
                    // stays null.
                    shareBean = Gson().fromJson(json, ShareCommunityBean::class.java)
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                }
            }
            "7" -> {
                type = CustomMessage.Type.COMMUNITY_INVITE
                try {
                    groupBean = Gson().fromJson(json, ShareCommunityBean::class.java)
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                }
            }
            "10" -> {
                type = CustomMessage.Type.COMMUNITY_GROUP_SHARE
                try {
                    groupBean = Gson().fromJson(json, ShareCommunityBean::class.java)
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Unknown descriptions leave type and parsing to CustomMessage.
                super.parseToAll(element)
            }
        }
    }

    override fun showMessage(holder: ChatAdapterViewHolder, context: Context) {
        // The holder is reused, so the bubble is cleared first; a revoked message returns here
        // with nothing else drawn.
        clearView(holder)
        if (checkRevoke(holder)) return
        val tv = TextView(BaseApp.getContext())
        tv.textSize = 14f
        tv.setTextColor(BaseApp.getContext().resources.getColor(color.color_262626))
        val desc = message.customElem.description
        when (desc) {
            "8" -> {
                shareBean?.let {
                    if (!TextUtils.isEmpty(it.content)) {
                        // Content is HTML-escaped before the coloured hint is appended, so markup
                        // in the content shows as plain text while the hint renders as a font tag.
                        tv.text = Html.fromHtml(appendClickHint(context, it.content))
                    }
                    // The click listener is attached even when content is empty.
                    tv.setOnClickListener(CommunityShareClickListener(it))
                }
            }
            "7" -> {
                LogUtil.e("CommunityMessage", "unsupported message type -> COMMUNITY_INVITE")
                groupBean?.let {
                    if (!TextUtils.isEmpty(it.content)) {
                        // Content is only tested for being non-empty; the fixed notice is shown in
                        // its place.
                        tv.text = "【当前版本较低，请升级最新版本查看此消息】"
                    }
                }
            }
            "10" -> {
                LogUtil.e("CommunityMessage", "unsupported message type -> COMMUNIT_GROUP_SHARE")
                groupBean?.let {
                    if (!TextUtils.isEmpty(it.content)) {
                        tv.text = "【当前版本较低，请升级最新版本查看此消息】"
                    }
                }
            }
        }
        // Runs for every description, so an unmatched one still shows a visible bubble holding an
        // empty TextView.
        getBubbleView(holder).visibility = View.VISIBLE
        getBubbleView(holder).addView(tv)
        showStatus(holder)
    }

    private fun appendClickHint(context: Context, content: String?): String {
        // Example: content "a<b" becomes "a&lt;b" followed by the api_click string wrapped in a
        // font tag.
        return TextUtils.htmlEncode(content.toString()) + "<font color='#FB8862'>" + context.resources.getString(string.api_click) + "</font>"
    }

    /**
     * Uses the same description keys as showMessage and returns "" for a null bean or any other
     * description.
     */
    override fun getSummary(): String {
        val element = message.customElem
        val desc = element.description
        when (desc) {
            "8" -> {
                return shareBean?.content ?: ""
            }
            "7" -> {
                return groupBean?.content ?: ""
            }
            "10" -> {
                return groupBean?.content ?: ""
            }
            else -> return ""
        }
    }

    // Opens the detail page of the shared trend, if the share carries one.
    private class CommunityShareClickListener(private val bean: ShareCommunityBean) : View.OnClickListener {

        override fun onClick(view: View?) {
            // Does nothing when trendId is null; otherwise it is converted to Long and sent as the
            // "trendId" extra to the trend details route.
            bean.trendId?.let {
                ARouter.getInstance().build("/ui/trend/TrendDetailsActivity").withLong("trendId", bean.trendId?.toLong() ?: 0L).navigation()
            }
        }
    }
}
