/*
 * Gives a View getters for a video texture surface, a cover image, a play button, a seek bar, two
 * time labels and a control container. Each is found with requireViewById on every read.
 */
package kotlinx.android.synthetic.main.layout_video_player.view

import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.vellara.app.R

/** The views of layout layout_video_player, by id. */
val View.video_view: TextureView get() = requireViewById(R.id.video_view)
val View.bg_img: ImageView get() = requireViewById(R.id.bg_img)
val View.btn_play: ImageView get() = requireViewById(R.id.btn_play)
val View.seekBar: SeekBar get() = requireViewById(R.id.seekBar)
val View.tv_use_time: TextView get() = requireViewById(R.id.tv_use_time)
val View.tv_total_time: TextView get() = requireViewById(R.id.tv_total_time)
/**
 * Plain View type; only View members are reachable without a cast.
 */
val View.layout_control: View get() = requireViewById(R.id.layout_control)
