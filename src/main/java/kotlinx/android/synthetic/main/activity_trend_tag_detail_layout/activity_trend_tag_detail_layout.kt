/*
 * Maps the ids of a tag detail layout to typed views on any Activity, resolved through the
 * community module's R class. Each getter calls requireViewById on every read, so it throws
 * IllegalArgumentException when the current layout lacks the id. Repeated reads repeat the search.
 */
package kotlinx.android.synthetic.main.activity_trend_tag_detail_layout

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.garradex.miya.community.R
import com.garradex.miya.community.view.publish.CommunityTrendPublishView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.talmero.ui.indicateView.MagicIndicator

/** The views of layout activity_trend_tag_detail_layout, by id. */
val Activity.tag_detail_banner: ImageView get() = requireViewById(R.id.tag_detail_banner)
val Activity.tag_detail_banner_mask: View get() = requireViewById(R.id.tag_detail_banner_mask)
val Activity.detail_refresh_ll: SmartRefreshLayout get() = requireViewById(R.id.detail_refresh_ll)
val Activity.user_app_bar_layout: AppBarLayout get() = requireViewById(R.id.user_app_bar_layout)
val Activity.tag_detail_title_tv: TextView get() = requireViewById(R.id.tag_detail_title_tv)
val Activity.tag_detail_type_iv: ImageView get() = requireViewById(R.id.tag_detail_type_iv)
/**
 * Typed as CommunityTrendPublishView, so its members are reachable directly; a view of another
 * class at this id makes the read fail.
 */
val Activity.tag_detail_edit_iv: CommunityTrendPublishView get() = requireViewById(R.id.tag_detail_edit_iv)
val Activity.tag_detail_count_tv: TextView get() = requireViewById(R.id.tag_detail_count_tv)
val Activity.tag_detail_desc_tv: TextView get() = requireViewById(R.id.tag_detail_desc_tv)
val Activity.tag_detail_indicate: MagicIndicator get() = requireViewById(R.id.tag_detail_indicate)
val Activity.tag_detail_viewpager: ViewPager get() = requireViewById(R.id.tag_detail_viewpager)
val Activity.tag_detail_refresh_iv: ImageView get() = requireViewById(R.id.tag_detail_refresh_iv)
val Activity.user_zone_shadow_view: View get() = requireViewById(R.id.user_zone_shadow_view)
/**
 * zone_default_bar_rl and zone_mask_bar_rl are both RelativeLayout, while zone_in_room_rl is typed
 * only as View.
 */
val Activity.zone_default_bar_rl: RelativeLayout get() = requireViewById(R.id.zone_default_bar_rl)
val Activity.zone_back_iv: ImageView get() = requireViewById(R.id.zone_back_iv)
val Activity.zone_in_room_rl: View get() = requireViewById(R.id.zone_in_room_rl)
val Activity.zone_mask_bar_rl: RelativeLayout get() = requireViewById(R.id.zone_mask_bar_rl)
/**
 * tag_detail_mask_back_iv, tag_mask_detail_title_tv and the next two getters have their own ids,
 * so changing tag_detail_title_tv leaves tag_mask_detail_title_tv as it was.
 */
val Activity.tag_detail_mask_back_iv: ImageView get() = requireViewById(R.id.tag_detail_mask_back_iv)
val Activity.tag_mask_detail_title_tv: TextView get() = requireViewById(R.id.tag_mask_detail_title_tv)
val Activity.tag_mask_detail_type_iv: ImageView get() = requireViewById(R.id.tag_mask_detail_type_iv)
val Activity.tag_mask_detail_edit_iv2: CommunityTrendPublishView get() = requireViewById(R.id.tag_mask_detail_edit_iv2)
/**
 * Typed only as ViewGroup, so callers see ViewGroup members unless they cast.
 */
val Activity.mp4AnimationView: ViewGroup get() = requireViewById(R.id.mp4AnimationView)
