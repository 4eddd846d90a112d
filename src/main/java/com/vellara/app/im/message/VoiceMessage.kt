/*
 * Draws a voice chat message as a bubble with a duration label and an animated speaker icon, and
 * plays its audio when tapped. showMessage decodes the voice bean from voiceData's body content
 * and builds the audio URL, so voiceData must be set beforehand. It then starts or stops the
 * animation based on the message's playState. Play state lives on the message objects: before
 * playback, markPlayingMessage updates it across the adapter's list and room media is paused. On
 * completion, error or a second tap, resetPlaybackState sets every voice item to Normal, refreshes
 * the adapter and resumes room media.
 */
package com.vellara.app.im.message

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.garradex.miya.service.im.bean.ChatAdapterViewHolder
import com.garradex.miya.service.im.bean.MiYaMessage
import com.garradex.miya.service.im.bean.MiYaMsgBean
import com.garradex.miya.service.im.bean.MiYaVoiceBean
import com.garradex.miya.service.room.IRoomService
import com.vellara.app.common.AudioPlayerManager
import com.vellara.app.im.R
import com.vellara.app.im.ui.chat.fragment.ChatAdapter
import com.vellara.skin.R.color
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil

import proto.friend.FriendRelationProtos

class VoiceMessage protected constructor() : MiYaMessage(null) {

    /**
     * Null until a state is set; showMessage treats anything other than Playing as stopped.
     */
    private var playState: VoiceMessage2.PlayState? = null
    private var autoPlay = false
    private var voiceBean: MiYaVoiceBean? = null
    /**
     * Assigned in showMessage, so startPlayback and stopPlayback need showMessage to have run
     * first, or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var audioUrl: String
    var voiceData: FriendRelationProtos.ImMsg? = null
        private set

    private fun getPlayState(): VoiceMessage2.PlayState? {
        return playState
    }

    fun setPlayState(state: VoiceMessage2.PlayState?) {
        playState = state
    }

    override fun showMessage(holder: ChatAdapterViewHolder, context: Context?) {
        voiceBean = Gson().fromJson(voiceData!!.body.content, MiYaVoiceBean::class.java)
        // The URL is miYaHost() followed directly by the bean's url, with no separator added.
        audioUrl = MiYaMsgBean.miYaHost() + voiceBean?.url

        clearView(holder)
        val view = LayoutInflater.from(context).inflate(R.layout.voice_chat_layout, getBubbleView(holder), false)
        val rootView = view as LinearLayout
        val voiceLeft = rootView.findViewById<ImageView>(R.id.voice_left_iv)
        val voiceDuration = rootView.findViewById<TextView>(R.id.voice_duration_tv)
        val voiceRight = rootView.findViewById<ImageView>(R.id.voice_right_iv)
        // Example: a duration of 5 is shown as "5''".
        voiceDuration.text = voiceBean?.duration?.toString() + "''"
        // Own messages use white text, others COLOR_T3.
        voiceDuration.setTextColor(context!!.resources.getColor(if (isSelf) color.white else color.COLOR_T3))
        var voiceAnim: AnimationDrawable
        // Sent messages use the right icon and received ones the left; both branches hide
        // leftUnRead.
        if (isSelf) {
            voiceLeft.visibility = View.GONE
            voiceRight.visibility = View.VISIBLE
            voiceRight.setImageResource(drawable.im_right_voice_playing)

            // The cast relies on the drawable resource being an animation list.
            voiceAnim = voiceRight.drawable as AnimationDrawable
            holder.leftUnRead.visibility = View.GONE
        } else {
            voiceLeft.visibility = View.VISIBLE
            voiceRight.visibility = View.GONE
            voiceLeft.setImageResource(drawable.im_left_voice_playing)

            voiceAnim = voiceLeft.getDrawable() as AnimationDrawable
            holder.leftUnRead.visibility = View.GONE
        }
        getBubbleView(holder).addView(rootView)
        if (getPlayState() == VoiceMessage2.PlayState.Playing) {
            voiceAnim.selectDrawable(0)
            voiceAnim.start()
        } else {
            // On any rebind while not Playing, the animation is reset to its first frame and
            // playback of this URL is stopped.
            voiceAnim.selectDrawable(0)
            voiceAnim.stop()
            stopPlayback()
        }

        getBubbleView(holder).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                holder.leftUnRead.visibility = View.GONE
                // A tap while Playing sets every voice item to Normal and refreshes the list;
                // otherwise playback starts.
                if (playState == VoiceMessage2.PlayState.Playing) {
                    resetPlaybackState()
                    autoPlay = false
                } else {
                    startPlayback()
                }
            }
        })


        showStatus(holder)
    }


    private fun startPlayback() {
        // States are marked before the player starts, so the refreshed list already shows this
        // item as playing.
        markPlayingMessage()
        val service = SC.get(IRoomService::class.java)
        // Room media is paused here and resumed in resetPlaybackState, which runs on completion,
        // on error or on a stopping tap.
        service.roomBasicMgr.pauseRoomMediaIfNeed()
        AudioPlayerManager.getInstance().play(audioUrl, false, object : AudioPlayerManager.PlayCallback {
            override fun onComplete() {
                resetPlaybackState()
            }

            override fun onError2() {
                // An error resets state like completion and also shows a failure toast.
                resetPlaybackState()
                ToastUtil.show(BaseApp.getContext().getString(string.im_play_voice_failed))
            }
        })
    }

    // Puts every voice message in the list back to the idle state and resumes room audio.
    private fun resetPlaybackState() {
        // The cast is unchecked, so messageAdpater must be a ChatAdapter here.
        val adapter = messageAdpater as ChatAdapter
        val size = adapter.itemCount
        for (i in 0 until size) {
            val msg = adapter.getMessageList().get(i)
            // Both voice message classes are handled, so states from either are cleared.
            if (msg is VoiceMessage) {
                msg.setPlayState(VoiceMessage2.PlayState.Normal)
            } else if (msg is VoiceMessage2) {
                msg.setPlayState(VoiceMessage2.PlayState.Normal)
            }
        }
        // The whole list is refreshed so every item rebinds with its new state.
        adapter.notifyDataSetChanged()

        val service = SC.get(IRoomService::class.java)
        service.roomBasicMgr.resumeRoomMediaIfNeed()
    }


    // Marks this message as playing and every other voice message as idle.
    private fun markPlayingMessage() {
        // With no adapter nothing is marked, but startPlayback still plays the audio.
        if (messageAdpater != null) {
            val adapter = messageAdpater as ChatAdapter
            val size = adapter.itemCount
            for (i in 0 until size) {
                val msg = adapter.getMessageList().get(i)
                // Of the non-MiYa messages, only VoiceMessage2 items are reset. VoiceMessage
                // items are matched by body id, so every entry sharing this id is marked Playing.
                if (!msg.isMiYaMsg) {
                    if (msg is VoiceMessage2) {
                        msg.setPlayState(VoiceMessage2.PlayState.Normal)
                    }
                } else if (msg is VoiceMessage) {
                    val message = msg
                    // Example: with items whose body ids are 3, 5 and 3 and this message at id 3,
                    // the first and third become Playing and the second Normal.
                    if (message.voiceData!!.body.id == voiceData!!.body.id) {
                        msg.setPlayState(VoiceMessage2.PlayState.Playing)
                    } else {
                        msg.setPlayState(VoiceMessage2.PlayState.Normal)
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun getSummary(): String {
        // A fixed resource string, independent of duration.
        return BaseApp.getContext().getString(string.im_voice_summary)
    }

    private fun stopPlayback() {
        // Sets the field directly instead of through setPlayState; stop is keyed by audioUrl, so
        // only this message's audio is stopped.
        playState = VoiceMessage2.PlayState.Normal
        AudioPlayerManager.getInstance().stop(audioUrl)
    }
}
