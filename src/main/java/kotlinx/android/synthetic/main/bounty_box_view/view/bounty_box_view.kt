package kotlinx.android.synthetic.main.bounty_box_view.view

import android.view.View
import com.vellara.app.glide.GlideImageView
import com.vellara.app.modules.hall.R

/** The views of layout bounty_box_view, by id. */
val View.ivIcon: GlideImageView get() = requireViewById(R.id.ivIcon)
