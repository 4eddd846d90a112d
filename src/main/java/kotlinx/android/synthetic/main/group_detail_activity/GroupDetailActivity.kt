/*
 * Gives an Activity typed getters for a group detail screen. It covers an app bar with background
 * images, title and action icons, name and count texts, three gradient buttons, a checkbox, two
 * refresh layouts, a trend list and a publish view. Every getter calls requireViewById on each
 * read, so nothing is cached and an absent id throws IllegalArgumentException. Keep views used
 * often in locals.
 */
package kotlinx.android.synthetic.main.group_detail_activity

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.community.R
import com.garradex.miya.community.view.publish.CommunityTrendPublishView
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.vellara.app.widgets.button.GradientButton

/** The views of layout group_detail_activity, by id. */
val Activity.app_bar_layout: AppBarLayout get() = requireViewById(R.id.app_bar_layout)
val Activity.iv_bg: ImageView get() = requireViewById(R.id.iv_bg)
val Activity.iv_bg_small: ImageView get() = requireViewById(R.id.iv_bg_small)
val Activity.iv_bg_middle: ImageView get() = requireViewById(R.id.iv_bg_middle)
/**
 * Same name and receiver as iv_back in another package; in a file importing both, the reference is
 * ambiguous unless one import is aliased.
 */
val Activity.iv_back: ImageView get() = requireViewById(R.id.iv_back)
val Activity.iv_set: ImageView get() = requireViewById(R.id.iv_set)
val Activity.iv_share: ImageView get() = requireViewById(R.id.iv_share)
val Activity.iv_members: ImageView get() = requireViewById(R.id.iv_members)
val Activity.iv_clan: ImageView get() = requireViewById(R.id.iv_clan)
val Activity.tv_title_group_name: TextView get() = requireViewById(R.id.tv_title_group_name)
val Activity.tv_group_name: TextView get() = requireViewById(R.id.tv_group_name)
val Activity.tv_introduce: TextView get() = requireViewById(R.id.tv_introduce)
val Activity.tv_members_num: TextView get() = requireViewById(R.id.tv_members_num)
val Activity.tv_trend_num: TextView get() = requireViewById(R.id.tv_trend_num)
val Activity.tv_empty_tips: TextView get() = requireViewById(R.id.tv_empty_tips)
val Activity.gb_apply_list: GradientButton get() = requireViewById(R.id.gb_apply_list)
val Activity.gb_apply: GradientButton get() = requireViewById(R.id.gb_apply)
val Activity.gb_has_apply: GradientButton get() = requireViewById(R.id.gb_has_apply)
/**
 * Typed TextView, unlike the three GradientButton getters above it.
 */
val Activity.gb_unread_apply_num: TextView get() = requireViewById(R.id.gb_unread_apply_num)
/**
 * Plain View type, so only View members such as visibility are reachable without a cast.
 */
val Activity.cl_group_info: View get() = requireViewById(R.id.cl_group_info)
val Activity.cb_collect: CheckBox get() = requireViewById(R.id.cb_collect)
val Activity.sm_layout: SmartRefreshLayout get() = requireViewById(R.id.sm_layout)
/**
 * A different id from sm_layout, so refresh settings applied to one SmartRefreshLayout do not
 * reach the other.
 */
val Activity.sm_inner: SmartRefreshLayout get() = requireViewById(R.id.sm_inner)
val Activity.fl_title: FrameLayout get() = requireViewById(R.id.fl_title)
val Activity.rv_trend: RecyclerView get() = requireViewById(R.id.rv_trend)
val Activity.ll_members: LinearLayout get() = requireViewById(R.id.ll_members)
val Activity.ll_trends: LinearLayout get() = requireViewById(R.id.ll_trends)
/**
 * Custom view type; the generic result of requireViewById is cast to it, so the layout must
 * declare this class or a subclass at that id.
 */
val Activity.publish_trend: CommunityTrendPublishView get() = requireViewById(R.id.publish_trend)
