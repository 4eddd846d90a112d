/*
 * Gives a BaseFragment a TextView and an indicator, both found through its own findViewById; each
 * as cast throws if that lookup yields null or a view of another class.
 */
package kotlinx.android.synthetic.main.fragment_hall_multi_tab_new

import android.widget.TextView
import com.dalvenix.core.ui.baseview.BaseFragment
import com.talmero.ui.indicateView.MagicIndicator
import com.vellara.app.modules.hall.R

/** The views of layout fragment_hall_multi_tab_new, by id. */
val BaseFragment.filterView: TextView get() = findViewById(R.id.filterView) as TextView
val BaseFragment.indicatorView: MagicIndicator get() = findViewById(R.id.indicatorView) as MagicIndicator
