/*
 * Gives a View getters for a game panel: image views, text labels, a detail container and two text
 * buttons. Each read calls requireViewById afresh, which throws IllegalArgumentException for an
 * absent id. Code that binds rows should keep the results in a holder instead of reading them on
 * each bind.
 */
package kotlinx.android.synthetic.main.room_view_esport_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vellara.app.esport.R
import com.vellara.app.glide.GlideImageView

/** The views of layout room_view_esport_layout, by id. */
val View.gameIcon: GlideImageView get() = requireViewById(R.id.gameIcon)
val View.startGameTimeTv: TextView get() = requireViewById(R.id.startGameTimeTv)
val View.gameIdTv: TextView get() = requireViewById(R.id.gameIdTv)
val View.minIcon: ImageView get() = requireViewById(R.id.minIcon)
val View.emptyTv: TextView get() = requireViewById(R.id.emptyTv)
/**
 * Plain View type; only View members such as visibility are reachable without a cast.
 */
val View.detailLayout: View get() = requireViewById(R.id.detailLayout)
/**
 * Same GlideImageView type as gameIcon but a distinct id, so each must be loaded on its own.
 */
val View.bigGameIv: GlideImageView get() = requireViewById(R.id.bigGameIv)
val View.gameNameTv: TextView get() = requireViewById(R.id.gameNameTv)
val View.gameDesTv: TextView get() = requireViewById(R.id.gameDesTv)
val View.bountyValueTv: TextView get() = requireViewById(R.id.bountyValueTv)
val View.gameDetailTv: TextView get() = requireViewById(R.id.gameDetailTv)
val View.redPackTv: TextView get() = requireViewById(R.id.redPackTv)
val View.eventBtn: TextView get() = requireViewById(R.id.eventBtn)
val View.jumpRoomBtn: TextView get() = requireViewById(R.id.jumpRoomBtn)
