/*
 * Gives a View a plain view and two text views through findViewById, searched anew under the
 * receiver on every read.
 */
package kotlinx.android.synthetic.main.view_voice_words.view

import android.view.View
import android.widget.TextView
import com.vellara.app.modules.user.R

/** The views of layout view_voice_words, by id. */
val View.llRefresh: View get() = findViewById(R.id.llRefresh)
val View.tvWordsTitle: TextView get() = findViewById(R.id.tvWordsTitle)
val View.tvWordsContent: TextView get() = findViewById(R.id.tvWordsContent)
