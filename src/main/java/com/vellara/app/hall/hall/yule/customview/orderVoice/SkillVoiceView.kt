/*
 * Shows a voice clip as a tappable view with a countdown, and hands playback to
 * HallOrderVoicePlayManager. The layout, the backgrounds and the Lottie asset come from open
 * hooks, and initLifecycle picks the time text and the Lottie view out of that layout, so a
 * subclass can reskin the view. setVoiceData fills in the URL and the length, and a tap with no
 * URL is ignored. showPlaying posts tickTask, tick counts curPlayLength down once a second, and
 * showStopped cancels that tick and restores the full length.
 */
package com.vellara.app.hall.hall.yule.customview.orderVoice

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.lansabex.utils.lottie.LottieUtils
import com.vellara.app.modules.hall.R
import com.vellara.app.widgets.CommonLottieAnimationView
import com.vellara.skin.R.drawable
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.baseview.BaseConstraintLayout

open class SkillVoiceView(context: Context, attributeSet: AttributeSet?, i: Int) :BaseConstraintLayout(context,attributeSet, i) {

    var voiceUrl:String? = null

    var playing = false

    var voiceLength:Int=0

    var curPlayLength:Int=0 //当前播放长度
    /**
     * Both stay null when the layout lacks the id; outside showPlaying every use goes through ?.,
     * so those updates are then skipped.
     */
    var tvTimeView: TextView?=null
    var voiceLottieView: CommonLottieAnimationView?=null

    constructor(context: Context):this(context,null)

    constructor(context: Context, attributeSet: AttributeSet?):this(context,attributeSet,0)

    init {
        setupViews()
    }

    private fun setupViews(){
        // These hooks run from init, inside the base constructor of any subclass, so an override
        // sees the subclass's properties before their initializers have run and should return
        // fixed values.
        LayoutInflater.from(context).inflate(getContentId(), this)
        initLifecycle()
        setBackgroundResource(getBgResId())
        voiceLottieView?.setBackgroundResource(getVoiceBgResId())
        playing = false
        this.setOnClickListener({
            try {
                if (TextUtils.isEmpty(voiceUrl)) {
                    return@setOnClickListener
                }
                if (playing) {
                    showStopped()
                    HallOrderVoicePlayManager.getInstance().stopVoice()
                    playing = false
                } else {
                    showPlaying()
                    // Set before startPlayVoice, so a finish or error callback that clears it is
                    // not overwritten afterwards.
                    playing = true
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
            }catch (e:Exception){
                e.printStackTrace()
            }

        })
    }

    /**
     * An override that skips super must set tvTimeView and voiceLottieView itself, or the time
     * text and the animation are never updated.
     */
    open fun initLifecycle() {
        tvTimeView = findCachedView(R.id.tvVoiceTime) as TextView?
        voiceLottieView = findCachedView(R.id.playView) as CommonLottieAnimationView?
    }

    open fun getContentId():Int{
        return R.layout.hall_page_skill_voice
    }

    open fun getBgResId():Int{
        return drawable.hall_skill_voice_bg
    }

    open fun getVoiceBgResId():Int{
        return drawable.skill_icon_voice_play_bg
    }

    open fun getPlayLottieUrl():String{
        return "order_voice_play/play.json"
    }

    /**
     * One shared instance, so removeCallbacks in resetTime cancels exactly the tick that
     * showPlaying or tick posted.
     */
    private val tickTask = Runnable {
        tick()
    }

    /**
     * Example: with voiceLength 3, the display reads 02", 01" and then 00" over three seconds, and
     * no further tick is posted.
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
        removeCallbacks(tickTask)
        updateTimeText()
    }

    private fun updateTimeText(){
        // Pads to two digits: 7 shows as 07" and 125 as 125".
        tvTimeView?.text = String.format("%02d\"", curPlayLength)
    }

    private fun showStopped() {
        voiceLottieView?.cancelAnimation()
        voiceLottieView?.clearAnimation()
        // Clearing the image and putting back the hook's background shows the static icon in place
        // of the last animation frame.
        voiceLottieView?.setImageDrawable(null)
        voiceLottieView?.setBackgroundResource(getVoiceBgResId())
        resetTime()
    }

    private fun showPlaying() {
        try{
            // The !! throws when the layout has no playView; the catch swallows it, and the tick
            // below is posted anyway.
            voiceLottieView!!.background = null
            voiceLottieView?.let {
                LottieUtils.playAnimation((it as LottieAnimationView), getPlayLottieUrl(), -1,-1,-1)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        postDelayed(tickTask, 1000)
    }

    /**
     * A running countdown is not stopped here and goes on from the new length.
     */
    fun setVoiceData(voiceUrl:String?, voiceLength:Int){
        this.voiceUrl = voiceUrl
        this.voiceLength = voiceLength
        curPlayLength = voiceLength
        updateTimeText()
    }

    override fun onStop() {
        super.onStop()
        // A playing voice goes on, and the view keeps showing it until its end or a tap stops it.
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
