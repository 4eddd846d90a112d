/*
 * Exposes five views by id as extension properties on Activity, each found with requireViewById on
 * every read.
 */
package kotlinx.android.synthetic.main.activity_mall

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.talmero.ui.indicateView.MagicIndicator
import com.vellara.app.modules.user.R

/** The views of layout activity_mall, by id. */
val Activity.btnBack: View get() = requireViewById(R.id.btnBack)
/**
 * btnMy and btnFriend are typed as plain View, so only View members are reachable without a cast.
 */
val Activity.btnMy: View get() = requireViewById(R.id.btnMy)
val Activity.btnFriend: View get() = requireViewById(R.id.btnFriend)
val Activity.layoutViewPager: ViewPager get() = requireViewById(R.id.layoutViewPager)
val Activity.layoutIndicator: MagicIndicator get() = requireViewById(R.id.layoutIndicator)
