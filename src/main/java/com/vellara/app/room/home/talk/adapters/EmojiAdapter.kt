/*
 * Renders chat rows for messages that carry a mic emoji, inflating an item layout that holds both
 * an animated EmojiView and a static ImageView and showing one of them per message. For emotion
 * ids 60010 and 60011, the room session's talk info keeps the localIds of messages that have
 * already played. A recorded message shows a still image picked from a skin array by its first
 * result number. An unrecorded one plays the animation and is then recorded. Every other id
 * replays the animation each time the row attaches to a window, through a listener kept in the
 * item view's tag so that the next bind can remove it.
 */
package com.vellara.app.room.home.talk.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.bean.TalkBean
import com.garradex.miya.service.room.bean.TalkMessage
import com.vellara.app.modules.room.R
import com.vellara.app.room.plugin.emoji.EmojiView
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.util.ResourceUtils
import com.vellara.skin.R as SkinR

class EmojiAdapter : TalkItemAdapter() {
    override fun createViewHolder2(group: ViewGroup?): TalkViewHolder {
        val inflater = LayoutInflater.from(group?.context)
        // attachToRoot is false because the RecyclerView adds the row itself.
        val itemView = inflater.inflate(R.layout.room_chat_emoji_item, group, false)
        return EmojiViewHolder(itemView)
    }

    inner class EmojiViewHolder(itemView: View) : TalkViewHolder(itemView) {
        var emojiView: EmojiView = itemView.findViewById(R.id.emojiView)
        var indexView: ImageView = itemView.findViewById(R.id.iv_index)

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun setMessage(message: TalkMessage?) {
            super.setMessage(message)
            message?.data?.let { bean ->
                val iRoomSession = ServiceLocator.getService(IRoomService::class.java).roomSession
                // Despite its plural name, this is a Boolean: true when this message's localId is
                // already in the session's emoji list.
                val playedEmojiIds = iRoomSession.talkInfo.emojiList.contains(message.localId)

                // Holders are reused across messages, so the listener left by the previous bind is
                // removed first. Otherwise attaching the row would also replay the old message's
                // bean. The tag holds nothing but that listener.
                if (itemView.tag != null) {
                    itemView.removeOnAttachStateChangeListener(itemView.tag as View.OnAttachStateChangeListener)
                    itemView.tag = null
                }
                // Emojis 60010 and 60011 show their result image once played; other emojis replay on every attach
                if (bean.broadcastSendMicEmoji?.emotionId != 60010 && bean.broadcastSendMicEmoji?.emotionId != 60011) {
                    // The animation starts on attach rather than at bind time, so it replays
                    // whenever the row scrolls back in. Detach does nothing.
                    val attachListener = object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(view: View) {
                            indexView.visibility = View.GONE
                            emojiView.visibility = View.VISIBLE
                            setEmojiView(emojiView, bean)
                        }

                        override fun onViewDetachedFromWindow(view: View) {
                        }
                    }
                    itemView.addOnAttachStateChangeListener(attachListener)
                    itemView.tag = attachListener
                } else if (playedEmojiIds) {
                    indexView.visibility = View.VISIBLE
                    emojiView.visibility = View.GONE
                    setImageEmoji(indexView, bean)
                } else {
                    indexView.visibility = View.GONE
                    emojiView.visibility = View.VISIBLE
                    setEmojiView(emojiView, bean)
                    // The localId is recorded after the first play, so a later rebind of the same
                    // message takes the still-image branch above.
                    ServiceLocator.getService(IRoomService::class.java).roomSession.talkInfo.addEmojiMessage(message.localId)
                }
            }
        }

    }

    private fun setImageEmoji(indexView: ImageView, bean: TalkBean) {
        // 60010 reads throw_dice_index, and any other id reaching here (60011) reads
        // hand_number_index.
        val arrayId = if (bean.broadcastSendMicEmoji?.emotionId == 60010) {
            SkinR.array.throw_dice_index
        } else {
            SkinR.array.hand_number_index
        }
        // resultNums[0] is treated as 1-based, e.g. a result of 3 picks array entry 2. An empty
        // results list throws here.
        val emojiIndex = bean.broadcastSendMicEmoji.resultNums[0].toInt()
        val imageId = ResourceUtils.getResourceIdAt(indexView.context, arrayId, emojiIndex - 1)
        indexView.setImageDrawable(indexView.context?.resources?.getDrawable(imageId))
    }

    private fun setEmojiView(effects: EmojiView, bean: TalkBean) {
        val throwEmoji = bean.broadcastSendMicEmoji?.emotionId == 60010
        val diceEmoji = bean.broadcastSendMicEmoji?.emotionId == 60011
        // The last argument is false for 60010 and 60011 and true for every other id. The third
        // argument is always false.
        effects.playEmotionRepeat(bean.emotionChairInfo, bean.broadcastSendMicEmoji, false, !throwEmoji && !diceEmoji)
    }

}
