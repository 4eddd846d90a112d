/*
 * Mixes two lookup styles on a View. The first two getters use requireViewById and throw if the id
 * is absent. The last three use findViewById and are nullable, so callers must handle null.
 */
package kotlinx.android.synthetic.main.dialog_coupon_list_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellara.app.order.R

/** The views of layout dialog_coupon_list_view, by id. */
val View.tvOk: TextView get() = requireViewById(R.id.tvOk)
val View.rcvCoupon: RecyclerView get() = requireViewById(R.id.rcvCoupon)
/**
 * Nullable: returns null, not an exception, when this view tree has no such id.
 */
val View.iv_back: ImageView? get() = findViewById(R.id.iv_back)
val View.tvNoCoupon: TextView? get() = findViewById(R.id.tvNoCoupon)
val View.ivEmpty: ImageView? get() = findViewById(R.id.ivEmpty)
