/*
 * Exposes four views of the activity's layout by id, looking each one up again on every read.
 */
package kotlinx.android.synthetic.main.activity_daily_task_center

import android.app.Activity
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.talmero.ui.indicateView.MagicIndicator
import com.vellara.app.modules.user.R

/** The views of layout activity_daily_task_center, by id. */
val Activity.tv_title: TextView get() = requireViewById(R.id.tv_title)
/**
 * Unlike the others, btnBack uses findViewById and a nullable type, so it yields null where the
 * layout lacks that id.
 */
val Activity.btnBack: TextView? get() = findViewById(R.id.btnBack)
val Activity.daily_task_viewpager: ViewPager get() = requireViewById(R.id.daily_task_viewpager)
val Activity.daily_task_indicate: MagicIndicator get() = requireViewById(R.id.daily_task_indicate)
