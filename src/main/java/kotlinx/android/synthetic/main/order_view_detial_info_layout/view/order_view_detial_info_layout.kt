package kotlinx.android.synthetic.main.order_view_detial_info_layout.view

import android.view.View
import android.widget.TextView
import com.vellara.app.order.R

/** The views of layout order_view_detial_info_layout, by id, under the view that holds it. */
val View.tvDiscount: TextView get() = findViewById(R.id.tvDiscount)
val View.tvPredictEarningsHint: TextView get() = findViewById(R.id.tvPredictEarningsHint)
val View.tvPredictEarnings: TextView get() = findViewById(R.id.tvPredictEarnings)
