package kotlinx.android.synthetic.main.cake_view.view

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.vellara.app.modules.room.R

/** The views of layout cake_view, by id. */
val View.lottieAnimationView: LottieAnimationView get() = requireViewById(R.id.lottieAnimationView)
