/*
 * Gives a View typed getters for a row layout: a container, a play image, a Lottie view, three
 * texts and a like image. All use findViewById with non-null types.
 */
package kotlinx.android.synthetic.main.view_zone_voice_sign.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.vellara.app.modules.user.R

/** The views of layout view_zone_voice_sign, by id. */
val View.llHasSign: View get() = findViewById(R.id.llHasSign)
val View.ivPlayZoneVoice: ImageView get() = findViewById(R.id.ivPlayZoneVoice)
/**
 * Typed LottieAnimationView, unlike the ImageView play getter beside it, so animation calls go
 * through this instance.
 */
val View.ivStopZoneVoice: LottieAnimationView get() = findViewById(R.id.ivStopZoneVoice)
val View.tvNoSign: TextView get() = findViewById(R.id.tvNoSign)
val View.tvDuration: TextView get() = findViewById(R.id.tvDuration)
val View.tvLikeCount: TextView get() = findViewById(R.id.tvLikeCount)
val View.ivLike: ImageView get() = findViewById(R.id.ivLike)
