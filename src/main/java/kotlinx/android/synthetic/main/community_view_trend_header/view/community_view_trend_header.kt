/*
 * Gives a View typed getters for a trend header: two Lottie animation views, several images and
 * texts, and two plain views. Each getter calls findViewById on every read. That call searches the
 * receiver and its descendants and caches nothing, so code that reads a view often should keep it
 * in a local. Unlike requireViewById, findViewById does not throw when no view carries the id; it
 * yields null.
 */
package kotlinx.android.synthetic.main.community_view_trend_header.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.garradex.miya.community.R

/** The views of layout community_view_trend_header, by id. */
val View.lottieView: LottieAnimationView get() = findViewById(R.id.lottieView)
val View.effectView: LottieAnimationView get() = findViewById(R.id.effectView)
val View.trend_header_iv: ImageView get() = findViewById(R.id.trend_header_iv)
val View.trendFollowHelloView: View get() = findViewById(R.id.trendFollowHelloView)
val View.iv_trend_follow_hello: ImageView get() = findViewById(R.id.iv_trend_follow_hello)
val View.tv_trend_follow_hello: TextView get() = findViewById(R.id.tv_trend_follow_hello)
val View.trend_name_tv: TextView get() = findViewById(R.id.trend_name_tv)
/**
 * Typed TextView, so the view at this id must be a TextView or a subclass.
 */
val View.trend_sex_iv: TextView get() = findViewById(R.id.trend_sex_iv)
val View.trend_clan_name_tv: TextView get() = findViewById(R.id.trend_clan_name_tv)
val View.iv_realname: ImageView get() = findViewById(R.id.iv_realname)
val View.iv_immortal: ImageView get() = findViewById(R.id.iv_immortal)
/**
 * Plain View type, so only View members such as visibility can be used without a cast.
 */
val View.onlineStatus: View get() = findViewById(R.id.onlineStatus)
val View.trend_publish_time_tv: TextView get() = findViewById(R.id.trend_publish_time_tv)
val View.tv_audit: TextView get() = findViewById(R.id.tv_audit)
val View.tv_viewCount: TextView get() = findViewById(R.id.tv_viewCount)
val View.tv_location: TextView get() = findViewById(R.id.tv_location)
