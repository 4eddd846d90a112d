/*
 * Gives a View getters for a banner, three text buttons, price, level and name texts, and an
 * image, all through requireViewById, which throws if an id is absent. For bgBanner only the raw
 * Banner class can be checked at runtime; its item and adapter type arguments are erased.
 */
package kotlinx.android.synthetic.main.intimate_shop_bg_view_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.proto.GoodsProto
import com.vellara.app.shop.R
import com.vellara.app.shop.ui.adapter.GoodsBannerAdapter
import com.vellara.app.widgets.banner.Banner

/** The views of layout intimate_shop_bg_view_layout, by id. */
val View.bgBanner: Banner<GoodsProto.IntimateStoreGoods, GoodsBannerAdapter> get() = requireViewById(R.id.bgBanner)
/**
 * Typed TextView; click handling is attached to the returned instance, which is the same object on
 * every read while the view stays in the tree.
 */
val View.allBgBtn: TextView get() = requireViewById(R.id.allBgBtn)
val View.buyBtn: TextView get() = requireViewById(R.id.buyBtn)
val View.tv_num: TextView get() = requireViewById(R.id.tv_num)
val View.tv_level2: TextView get() = requireViewById(R.id.tv_level2)
val View.gold: ImageView get() = requireViewById(R.id.gold)
val View.tv_price2: TextView get() = requireViewById(R.id.tv_price2)
val View.bgNameTv: TextView get() = requireViewById(R.id.bgNameTv)
val View.bgDecTv: TextView get() = requireViewById(R.id.bgDecTv)
