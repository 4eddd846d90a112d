/*
 * Gives a View two LottieAnimationView getters; each is resolved with requireViewById on every
 * read and throws if its id is absent.
 */
package kotlinx.android.synthetic.main.send_gift_times_view.view

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.vellara.app.modules.room.R

/** The views of layout send_gift_times_view, by id. */
val View.btnLottieView: LottieAnimationView get() = requireViewById(R.id.btnLottieView)
val View.numLottieView: LottieAnimationView get() = requireViewById(R.id.numLottieView)
