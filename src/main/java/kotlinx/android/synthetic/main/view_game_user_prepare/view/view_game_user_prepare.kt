/*
 * Gives a View getters for three images and a hint text, all via requireViewById. The name
 * imageView4 also belongs to a nullable View getter in another package.
 */
package kotlinx.android.synthetic.main.view_game_user_prepare.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talrelin.miya.game.R

/** The views of layout view_game_user_prepare, by id. */
val View.ivJoinBg: ImageView get() = requireViewById(R.id.ivJoinBg)
val View.imageView4: ImageView get() = requireViewById(R.id.imageView4)
val View.ivUserPrepared: ImageView get() = requireViewById(R.id.ivUserPrepared)
val View.tvHint: TextView get() = requireViewById(R.id.tvHint)
