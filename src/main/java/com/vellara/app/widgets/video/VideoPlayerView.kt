/*
 * Inline video player view that sizes itself from one decoded frame of videoUrl, then plays that
 * URL through a MediaPlayer rendered onto the TextureView's surface once the surface exists. The
 * flags prepared, playing and autoPlay are shared between the play button, the seek bar and the
 * player callbacks: pressing play before preparation finishes sets autoPlay, so onPrepared clicks
 * the button again. One Handler drives a 250 ms progress refresh loop and a 2 s auto-hide of the
 * control bar. controlAnimating stops control toggles while an animation runs. The view observes
 * the host's lifecycle so that pause stops playback and destroy releases the player and handler.
 */
package com.vellara.app.widgets.video

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.vellara.app.R
import com.vellara.app.utils.DensityUtils
import com.vellara.app.util.setCustomAnimationListener
import com.vellara.skin.R as SkinR
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.ApiRequest
import kotlinx.android.synthetic.main.layout_video_player.view.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class VideoPlayerView: ApiRequest<Any, VideoPlayerPresenter>, LifecycleObserver {

    /**
     * Assigned in onSurfaceTextureAvailable before loadVideo reads it; reading it earlier throws
     * because it is lateinit.
     */
    private lateinit var surface: Surface
    private var mediaPlayer: MediaPlayer? = null
    /**
     * True only between onPrepared and the next loadVideo reset; while false, the play button
     * shows a buffering toast instead of starting.
     */
    private var prepared = false
    private var playing = false
    /**
     * Once set by a play press, it stays true, so every later onPrepared starts playback without a
     * tap.
     */
    private var autoPlay = false
    private var controlAnimating = false
    /**
     * Length in milliseconds, read when the player is prepared; used to turn the seek bar's 0–100
     * value into a position.
     */
    private var duration:Int = 0
    /**
     * Read by both setView and the surface callback, so it must be set before the view is set up.
     */
    var videoUrl: String = ""

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mediaPlayer = MediaPlayer()
    }

    override fun createPresenter(): VideoPlayerPresenter {
        return VideoPlayerPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_video_player
    }

    override fun onCreate() {
        super.onCreate()
        // The owner is searched in order: the app stack's top activity, then this view's context,
        // then the base of a wrapped context. If none is found, only onDestroyView releases the
        // player.
        val activity = BaseApp.gStack.topActivity()
        val context = context
        var lifecycleOwner: LifecycleOwner? = null
        if (activity is LifecycleOwner) {
            lifecycleOwner = activity
        } else if (context is LifecycleOwner) {
            lifecycleOwner = context
        } else if (context is ContextWrapper) {
            if (context.baseContext is LifecycleOwner) {
                lifecycleOwner = context.baseContext as LifecycleOwner
            }
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.lifecycle?.addObserver(this)
        }
    }

    override fun setView() {
        super.setView()
        // 从码流中获取视频的一帧
        val mmr = MediaMetadataRetriever()
        var frameAtTime: Bitmap? = null
        try {
            if (Build.VERSION.SDK_INT >= 14) {
                // On API 14 and above, the overload that takes a header map is used, here with an
                // empty map.
                mmr.setDataSource(videoUrl, HashMap())
            } else {
                mmr.setDataSource(videoUrl)
            }
            // A null frame makes the size lines below throw; the catch then leaves the default
            // layout sizes. Example: screen width 1080 and a 1280×720 frame give height
            // 1080*720/1280 = 607 (integer division).
            frameAtTime = mmr.frameAtTime
            video_view.layoutParams.width = DensityUtils.getScreenWidth()
            video_view.layoutParams.height =
                    DensityUtils.getScreenWidth() * frameAtTime.height / frameAtTime.width
            bg_img.layoutParams.width = DensityUtils.getScreenWidth()
            bg_img.layoutParams.height =
                    DensityUtils.getScreenWidth() * frameAtTime.height / frameAtTime.width
            bg_img.setImageBitmap(frameAtTime)
        } catch (e: java.lang.Exception) {
            Logger.d("Assume this is a corrupt video file")
        } finally {
            // Runs whether or not the frame was read, so the retriever never outlives this method.
            mmr.release()
        }
    }

    override fun setListener() {
        super.setListener()
        video_view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Taps during an animation are ignored, and the controls only toggle while
                // playing, so a paused video keeps its controls on screen.
                if (controlAnimating) {
                    return
                }
                if (playing) {
                    toggleControlsVisibility()
                }
            }
        })
        // Taps on the control bar go to the logging listener instead of this toggle.
        layout_control.setOnClickListener(ClickInterceptor)
        video_view.setSurfaceTextureListener(object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int) {
                this@VideoPlayerView.surface = Surface(surface)
                // Each new surface re-runs loadVideo, so the video is prepared again from the
                // start.
                loadVideo(videoUrl)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
                this@VideoPlayerView.surface.release()
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {
            }
        })

        btn_play.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mediaPlayer!=null && mediaPlayer!!.isPlaying) {
                    mediaPlayer?.pause()
                    // Pausing cancels both timers so neither the progress loop nor the auto-hide
                    // runs while stopped.
                    handler?.removeMessages(hideControlsMessage)
                    handler?.removeMessages(progressMessage)
                    btn_play.setImageResource(SkinR.drawable.icon_new_play_video)
                    playing = false
                } else {
                    // Set before the prepared check so that onPrepared can repeat this click once
                    // the player is ready.
                    autoPlay = true
                    if (prepared) {
                        mediaPlayer?.start()
                        bg_img.visibility = View.GONE
                        playing = true
                        handler?.sendEmptyMessageDelayed(hideControlsMessage, 2000)
                        btn_play.setImageResource(SkinR.drawable.icon_new_pause_video)
                        updateProgress()
                    } else {
                        ToastUtils.show3("缓冲中...")
                        playing = false
                    }
                }
            }
        })
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            // Stops the progress loop during a drag so updateProgress does not move the thumb
            // under the finger.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (playing) {
                    mediaPlayer?.pause()
                }
                handler?.removeMessages(progressMessage)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar != null) {
                    // Example: progress 40 with a duration of 150000 ms seeks to 60000 ms;
                    // onSeekComplete then resumes playback.
                    var progress: Int = seekBar.progress * duration / 100
                    mediaPlayer?.seekTo(progress)
                }
            }
        })
    }

    private val progressMessage = 1

    private val hideControlsMessage = 2

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view. release()
     * sets it to null, which turns every later handler?. call into a no-op.
     */
    private var handler: Handler? = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            val what = msg?.what
            if (what == progressMessage) {
                updateProgress()
            } else if (what == hideControlsMessage && layout_control.visibility == View.VISIBLE && !controlAnimating) {
                toggleControlsVisibility()
            }
        }
    }

    private fun updateProgress() {
        val currentPosition = mediaPlayer?.currentPosition ?: 0
        tv_use_time.text = formatTime(currentPosition)
        val total: Int = mediaPlayer?.duration ?: 0
        if (total == 0) {
            return
        }
        // Example: position 30000 of 120000 ms gives progress 25. The method reschedules itself
        // every 250 ms until its message is removed; a zero total ends the loop early.
        seekBar.progress = 100 * currentPosition / total
        handler?.sendEmptyMessageDelayed(progressMessage, 250)
    }


    private fun toggleControlsVisibility() {
        var anim: Animation? = null
        // Visibility itself changes only in onAnimationEnd, while btn_play is shown or hidden at
        // once.
        if (layout_control.visibility == View.GONE) {
            // 显示
            btn_play.visibility = View.VISIBLE
            anim = AnimationUtils.loadAnimation(context, SkinR.anim.anim_video_control_enter)
            anim.setCustomAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    controlAnimating = false
                    layout_control.visibility = View.VISIBLE
                    // The hide timer is re-armed only while playing, so controls shown on a paused
                    // video stay up.
                    if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                        handler?.sendEmptyMessageDelayed(hideControlsMessage, 2000)
                    }
                }

                override fun onAnimationStart(p0: Animation?) {
                    controlAnimating = true
                }
            })
            layout_control.startAnimation(anim)
        } else {
            // 隐藏
            btn_play.visibility = View.GONE
            anim = AnimationUtils.loadAnimation(context, SkinR.anim.anim_video_control_exit)
            anim.setCustomAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    controlAnimating = false
                    layout_control.visibility = View.GONE
                }

                override fun onAnimationStart(p0: Animation?) {
                    controlAnimating = true
                }
            })
            layout_control.startAnimation(anim)
        }

    }

    private fun loadVideo(videoUrl: String) {
        try{
            prepared = false
            // Resets the player so it can take a new data source, and clears prepared until
            // onPrepared runs again.
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(videoUrl)
            mediaPlayer?.setSurface(surface)
            mediaPlayer?.setOnBufferingUpdateListener(object :MediaPlayer.OnBufferingUpdateListener{
                override fun onBufferingUpdate(player: MediaPlayer?, percent: Int) {
                    // Buffered percent fills the secondary bar on the same 0–100 scale that
                    // updateProgress uses.
                    seekBar?.secondaryProgress = percent
                }

            })

            mediaPlayer?.setOnPreparedListener(object  :MediaPlayer.OnPreparedListener{
                override fun onPrepared(p0: MediaPlayer?) {
                    prepared = true
                    duration = mediaPlayer?.duration ?: 0
                    tv_total_time.setText(formatTime(duration))
                    updateProgress()
                    if (autoPlay) {
                        // The click re-enters the play listener, which now sees prepared as true
                        // and starts playback.
                        findViewById<ImageView>(R.id.btn_play).callOnClick()
                    }
                }
            })

            mediaPlayer?.setOnSeekCompleteListener(object : MediaPlayer.OnSeekCompleteListener{
                override fun onSeekComplete(p0: MediaPlayer?) {
                    // Any finished seek, including one made while paused, restarts playback and
                    // the hide timer.
                    playing = true
                    mediaPlayer?.start()
                    btn_play.setImageResource(SkinR.drawable.icon_new_pause_video)
                    bg_img.visibility = View.GONE
                    updateProgress()
                    handler?.sendEmptyMessageDelayed(hideControlsMessage, 2000)
                }
            })
            mediaPlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener{
                override fun onCompletion(p0: MediaPlayer?) {
                    // At the end of playback both timers are cancelled and the controls are left
                    // showing with the play icon.
                    playing = false
                    btn_play.visibility = View.VISIBLE
                    layout_control.visibility = View.VISIBLE
                    btn_play.setImageResource(SkinR.drawable.icon_new_play_video)
                    handler?.removeMessages(hideControlsMessage)
                    handler?.removeMessages(progressMessage)
                }
            })
            // Keeps the screen awake only while the player is playing.
            mediaPlayer?.setScreenOnWhilePlaying(true)
            // Preparation is asynchronous; if anything above throws, prepared stays false and a
            // load failure toast is shown.
            mediaPlayer?.prepareAsync()
        }catch (e:Exception){
            e.printStackTrace()
            ToastUtils.show3("视频加载失败")
        }
    }

    fun release() {
        if (null != handler) {
            // Removing all callbacks before dropping the handler stops pending progress and hide
            // messages from touching views after release.
            handler!!.removeCallbacksAndMessages(null)
            handler = null
        }
        if (null != mediaPlayer) {
            // Null checks make release() safe to call twice, as both onDestroyView and the
            // lifecycle destroy event call it.
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * 格式化播放时间
     * @param time 播放时间，单位毫秒
     */
    private fun formatTime(time: Int): String {
        val format = SimpleDateFormat("mm:ss")
        // UTC keeps the local offset out, so milliseconds read as elapsed time. Example: 75000
        // gives "01:15".
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(time.toLong()))
    }

    override fun onDestroyView() {
        release()
        super.onDestroyView()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        release()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun onActivityPause() {
        // Host pause stops both timers, shows the controls with the play icon and pauses the
        // player, so returning needs a tap to resume.
        handler?.removeMessages(hideControlsMessage)
        handler?.removeMessages(progressMessage)

        btn_play.setImageResource(SkinR.drawable.icon_new_play_video)
        btn_play.visibility = View.VISIBLE
        layout_control.visibility = View.VISIBLE
        mediaPlayer?.pause()
        playing = false
    }
}
