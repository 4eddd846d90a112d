/*
 * Gives a View getters for a seat cell: an SVGA animation, a status text, a head image, a plain
 * item view, a ripple background and a ring image, all via requireViewById.
 */
package kotlinx.android.synthetic.main.pk_share_mic.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.opensource.svgaplayer.SVGAImageView
import com.vellara.app.modules.room.R
import com.vellara.app.widgets.view.RippleBackground

/** The views of layout pk_share_mic, by id. */
val View.vMicLinkAnim: SVGAImageView get() = requireViewById(R.id.vMicLinkAnim)
val View.vMicStatus: TextView get() = requireViewById(R.id.vMicStatus)
val View.vHeadImg: ImageView get() = requireViewById(R.id.vHeadImg)
/**
 * Plain View type; only View members are reachable without a cast.
 */
val View.vChairItemView: View get() = requireViewById(R.id.vChairItemView)
val View.vSpeakingRipple: RippleBackground get() = requireViewById(R.id.vSpeakingRipple)
val View.ivSpeakingRing: ImageView get() = requireViewById(R.id.ivSpeakingRing)
