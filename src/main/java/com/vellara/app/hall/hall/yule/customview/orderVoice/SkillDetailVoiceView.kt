/*
 * Shows a voice clip with a play/pause button and a countdown, and hands playback to
 * HallOrderVoicePlayManager. setVoiceData must run first: it stores the URL and length, and a tap
 * on btn_play does nothing while the URL is null or empty. Starting calls showPlaying, which swaps
 * the icon, starts the Lottie animation and posts tickTask; tick then lowers curPlayLength once a
 * second until it reaches zero. Stopping by a tap, by the manager's finish or error callback, or
 * by onStop while idle goes through showStopped, which cancels the pending tick and shows the full
 * length again.
 */
package com.vellara.app.hall.hall.yule.customview.orderVoice

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.lansabex.utils.lottie.LottieUtils
import com.vellara.app.modules.hall.R
import com.vellara.app.widgets.CommonLottieAnimationView
import com.vellara.skin.R.drawable
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.baseview.BaseConstraintLayout

class SkillDetailVoiceView(context: Context, attributeSet: AttributeSet?, i: Int) :BaseConstraintLayout(context,attributeSet, i) {

    var voiceUrl:String? = null
        @JvmName("setVoiceUrl") set
        get() = field

    var playing = false

    var voiceLength:Int=0
        @JvmName("setVoiceLength") set
        get() = field

    /**
     * Lowered by one for each 1000 ms tick; resetTime and setVoiceData set it back to voiceLength.
     */
    var curPlayLength:Int=0 //当前播放长度
    //lottie url
    private val playLottieUrl = "skill_voice_play/play.json"

    /**
     * Kept as one instance so that removeCallbacks in resetTime cancels exactly the tick that
     * showPlaying or tick posted.
     */
    private val tickTask = Runnable {
        tick()
    }

    constructor(context: Context):this(context,null)

    constructor(context: Context, attributeSet: AttributeSet?):this(context,attributeSet,0)

    init {
        setupViews()
    }

    private fun setupViews(){
        LayoutInflater.from(context).inflate(R.layout.skill_detail_page_voice, this)
        (findCachedView(R.id.playView) as CommonLottieAnimationView?)
                ?.setBackgroundResource(drawable.skill_detail_voice_lottie_bg)
        playing = false
        (findCachedView(R.id.btn_play) as ImageView).setOnClickListener(View.OnClickListener {
            try {
                if (TextUtils.isEmpty(voiceUrl)) {
                    return@OnClickListener
                }
                // Here playing still holds the state from before the tap, since it is only flipped
                // at the end of this block.
                if (playing) {
                    showStopped()
                    HallOrderVoicePlayManager.getInstance().stopVoice()
                } else {
                    showPlaying()
                    // The first argument joins the URL with this view's hash code, so two views
                    // with the same URL pass different values.
                    HallOrderVoicePlayManager.getInstance().startPlayVoice(voiceUrl + hashCode(), voiceUrl, object : HallOrderVoicePlayManager.PlayCallback {
                        override fun onFinish() {
                            playing = false
                            showStopped()
                        }

                        override fun onError() {
                            playing = false
                            showStopped()
                            ToastUtils.show3("数据异常")
                        }
                    })
                }
                // Flipped only after the manager call returns, so it turns true once a start is
                // requested and false once stopVoice has run.
                playing = !playing
            }catch (e:Exception){
                e.printStackTrace()
            }

        })
    }

    /**
     * Example: with voiceLength 3, ticks at 1 s, 2 s and 3 s show 02", 01" and 00", and then no
     * further tick is posted.
     */
    private fun tick() {
        if (curPlayLength <= 0) {
            return
        }
        curPlayLength --

        updateTimeText()

        postDelayed(tickTask, 1000)
    }

    private fun resetTime(){
        curPlayLength = voiceLength
        // Removing the pending tick is what halts the countdown; without it a stopped view would
        // keep counting down from the restored length.
        removeCallbacks(tickTask)
        updateTimeText()
    }

    private fun updateTimeText(){
        val tv_time=findCachedView(R.id.tvVoiceTime) as TextView
        // Pads to two digits: 7 shows as 07" and 125 as 125".
        tv_time.text = String.format("%02d\"", curPlayLength)
    }

    private fun showStopped() {
        (findCachedView(R.id.btn_play) as ImageView).setImageResource(drawable.skill_detail_voice_play)
        (findCachedView(R.id.playView) as CommonLottieAnimationView?)?.cancelAnimation()
        resetTime()
    }

    private fun showPlaying() {
        try{
            (findCachedView(R.id.playView) as CommonLottieAnimationView).background = null
            (findCachedView(R.id.btn_play) as ImageView).setImageResource(drawable.skill_detail_voice_pause)
            (findCachedView(R.id.playView))?.let {
                LottieUtils.playAnimation((it as LottieAnimationView), playLottieUrl, -1,-1,-1)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        // Posted outside the try, so the countdown starts even when the icon or animation setup
        // threw.
        postDelayed(tickTask, 1000)
    }

    fun setVoiceData(voiceUrl:String?, voiceLength:Int){
        this.voiceUrl = voiceUrl
        this.voiceLength = voiceLength
        curPlayLength = voiceLength
        // Only the data and the text change; a running countdown is not cancelled and goes on from
        // the new length.
        updateTimeText()
    }

    /**
     * On stop a view that is not playing returns to the play icon and the full length is shown
     * again. A playing voice goes on, and the view keeps showing it until its end or a tap stops it.
     */
    override fun onStop() {
        super.onStop()
        if (!playing) {
            showStopped()
        }
    }

    private var viewCache: kotlin.collections.HashMap<Int, View?>? = null

    // caches findViewById lookups by view id
    override fun findCachedView(resId: kotlin.Int): View? {
        if (viewCache == null) {
            viewCache = kotlin.collections.HashMap<Int, View?>()
        }
        // A null here means either no entry or a stored miss, so an id that is absent from the
        // layout is looked up again on every call.
        var view = viewCache!!.get(resId)
        if (view == null) {
            view = this.findViewById(resId)
            viewCache!!.put(resId, view)
        }
        return view
    }
}
