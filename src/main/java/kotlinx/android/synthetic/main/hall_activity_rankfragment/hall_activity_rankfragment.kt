package kotlinx.android.synthetic.main.hall_activity_rankfragment

import android.view.View
import com.dalvenix.core.ui.baseview.BaseFragment
import com.vellara.app.modules.hall.R

/** The views of layout hall_activity_rankfragment, by id. */
val BaseFragment.layout_top: View get() = findViewById(R.id.layout_top)
