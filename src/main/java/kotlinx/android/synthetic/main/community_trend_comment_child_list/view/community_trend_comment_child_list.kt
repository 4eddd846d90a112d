/*
 * Gives a View typed getters for a child list and a text view; each read runs requireViewById
 * again and throws IllegalArgumentException if no view below the receiver has the id.
 */
package kotlinx.android.synthetic.main.community_trend_comment_child_list.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.community.R

/** The views of layout community_trend_comment_child_list, by id. */
val View.trend_comment_rv: RecyclerView get() = requireViewById(R.id.trend_comment_rv)
val View.replyMoreTv: TextView get() = requireViewById(R.id.replyMoreTv)
