/*
 * Renders a chat line's sender header in the tv_name TextView: level badges, an optional room VIP
 * badge, an extra badge, effect icons, a nick badge and a tappable shortened name. All of these
 * are assembled into one SpannableStringBuilder. setDateInfo builds the text inside a
 * lifecycle-scoped coroutine. It records the position of each effect placeholder character in
 * effectSpans, then shows the text and hands off to showEffects. showEffects loads each effect
 * bitmap, replaces the recorded placeholder with an image span and shows the text again after each
 * one. Tapping the name posts a user-card event through postUserEvent.
 */
package com.vellara.app.room.home.talk.factorys

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.proto.ChairMessages.ChairNickInfo
import com.garradex.miya.service.effect.IEffectService
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.bean.TalkMessage
import com.dalsarel.KerryApp
import com.dalsarel.util.BitmapUtil
import com.vellara.app.glide.ImageLoader
import com.vellara.app.modules.room.R
import com.vellara.app.room.event.RoomEvents
import com.vellara.app.utils.LevelBadgeUtil
import com.vellara.app.widgets.CircleImageSpan
import com.vellara.app.widgets.EffectSpan
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.crash.CrashProxy
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.baseview.BaseFrameLayout
import com.dalvenix.core.util.StringUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RoomHeadNameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        BaseFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Filled by setDateInfo and read by showEffects; each entry holds the builder range of one
     * star placeholder.
     */
    private val effectSpans = ArrayList<EffectSpan>()
    val effectService = ServiceLocator2.get(IEffectService::class.java)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_room_head_name_view, this, true)
    }

    var job: Job? = null
    fun setDateInfo(message: TalkMessage, nickInfo: ChairNickInfo?) {
        message.data?.apply {
            var nickEffects = effectService.getEffectList(this.effects, 7)
            // Cleared before each build so spans from an earlier message are not applied to the
            // new text.
            effectSpans.clear()
            val nameBuilder = SpannableStringBuilder()
            val userName = when {
                // The message's own name wins; the nick info nickname, with invisible characters
                // stripped, is used only when the message name is empty.
                this.name.isNotEmpty() -> this.name
                else -> StringUtils.stripInvisibleChars(nickInfo?.nickname).toString()
            }
            if (nickInfo != null) {
                // When nick info is present, its effects replace the ones taken from the message
                // data.
                nickEffects = effectService.getEffectList(nickInfo.effects?.toList(), 7)
            }

            // Cancelling the previous build stops an older coroutine from writing its text over
            // this message's text when the view is reused.
            job?.cancel()
            // Without a lifecycle owner for the context, the job is null and no text is built or
            // shown.
            job = ImageLoader.getLifecycleOwner(context)?.lifecycleScope?.launch {
                LevelBadgeUtil.appendLevelBadges(context, nameBuilder,
                    nickInfo?.wealthLevel ?: this@apply.wealthLevel, nickInfo?.charmLevel ?: this@apply.charmLevel)
                // room VIP badge
                if (ServiceLocator2.get(IRoomService::class.java).roomSession.userListInfo.isRoomVip(nickInfo?.userId) && ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo.getOnOffStatus(18)) {
                    ServiceLocator2.get(IRoomService::class.java).roomSession.userListInfo.getUserVipInfo(nickInfo?.userId)?.let {
                        LevelBadgeUtil.appendVipBadge(context, nameBuilder, it, nickInfo)
                    }
                }
                if (message.id2 != 0L) {
                    LevelBadgeUtil.appendBadge(context, nameBuilder)
                }
                if (nickEffects != null && nickEffects.isNotEmpty()) {
                    Logger.d("RoomService_ChairCtrlTag_talkLog", "load chanEffect size %d", nickEffects.size)
                    nickEffects.forEach { item ->
                        val start = nameBuilder.length
                        // Example: with a builder of length 4, appending gives length 6, so start
                        // is 4 and end is 5, covering only the star while the space stays as a
                        // gap.
                        nameBuilder.append("★ ")
                        val end = nameBuilder.length - 1
                        effectSpans.add(EffectSpan(item, start, end))
                    }
                }
                nickInfo?.let {
                    LevelBadgeUtil.appendNickBadge(context, nameBuilder, it.badge)
                }

                nameBuilder.append(" ")
                if (userName.isNotEmpty()) {
                    val ellipsize = StringUtils.ellipsize(userName, 7)
                    val subName = SpannableString(ellipsize)
                    val nameStart = nameBuilder.length
                    nameBuilder.append(subName)
                    try {
                        // The span reacts to taps only because setNameBuilder installs
                        // LinkMovementMethod on the TextView.
                        nameBuilder.setSpan(object : ClickableSpan() {
                            override fun onClick(view: View) {
                                postUserEvent(message.id)
                            }

                            override fun updateDrawState(paint: TextPaint) {
                                paint.isUnderlineText = false
                                paint.color = KerryApp.getColor(com.vellara.skin.R.color.color_room_talk_name)
                            }
                        }, nameStart, nameStart + subName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CrashProxy.postCatchedException(e)
                    }
                }
                // Shows the text before any effect bitmap loads; showEffects then suspends on each
                // load.
                setNameBuilder(nameBuilder)
                showEffects(nameBuilder)
            }
        }

    }



    private fun setNameBuilder(nameBuilder: SpannableStringBuilder) {
        findViewById<TextView>(R.id.tv_name)?.text = nameBuilder
        findViewById<TextView>(R.id.tv_name)?.movementMethod = LinkMovementMethod.getInstance()
    }

    suspend fun showEffects(nameBuilder: SpannableStringBuilder) {
        effectSpans.forEach {
            // A null bitmap returns from the whole function, so later effects in the list stay as
            // plain stars.
            val bitmap = ImageLoader.loadBitmap(context, it.item?.url) ?: return
            try {
                // scale to a fixed height, keeping the aspect ratio
                val width = bitmap.width
                val height = bitmap.height
                val size = com.scwang.smartrefresh.layout.g.c_2.a(15f)
                // Width follows the bitmap's aspect ratio, so a 40x20 bitmap becomes twice size
                // wide and size high.
                val drawable = BitmapUtil.scaleBitmap(bitmap, width.toFloat() / height * size, size)
                nameBuilder.setSpan(CircleImageSpan(context, drawable), it.start, it.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Reassigns the builder so each image appears as soon as it is ready.
                setNameBuilder(nameBuilder)
            } catch (throwable: java.lang.Exception) {
                throwable.printStackTrace()
                CrashProxy.postCatchedException(throwable)
            }
        }

    }

    fun postUserEvent(id: Long) {
        // Only positive ids post the user card event; zero or negative ids are ignored.
        when {
            id > 0 -> CoreEventBus.post(RoomEvents.UserCardEvent(id, true))
        }
    }


}
