/*
 * Gives an Activity typed getters for a screen layout and mixes two lookup styles. The banner,
 * floating view, game card, app bar, default bar and refresh icon use findViewById and are
 * nullable, so they return null when the current layout has no such id. Every other getter uses
 * requireViewById and throws IllegalArgumentException instead. Each read searches the window's
 * view tree again, with no caching.
 */
package kotlinx.android.synthetic.main.user_activity_zone

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.vellara.app.glide.GlideImageView
import com.vellara.app.modules.user.R
import com.vellara.app.user.ui.mewo.view.WhaleFloatingView
import com.vellara.app.user.ui.mewo.view.banner.ZoneBanner
import com.vellara.app.user.ui.mewo.view.voice.ZoneVoiceSignView
import com.vellara.app.user.ui.mewo.zone.gamecard.ZoneGameCardView

/** The views of layout user_activity_zone, by id. */
val Activity.user_zone_banner: ZoneBanner? get() = findViewById(R.id.user_zone_banner)
/**
 * Nullable: null when the layout lacks this id, so callers need ?. or a null check.
 */
val Activity.user_whale_float_view: WhaleFloatingView? get() = findViewById(R.id.user_whale_float_view)
/**
 * Non-null, unlike its neighbours: reading it throws IllegalArgumentException if the id is absent.
 */
val Activity.voiceSignView: ZoneVoiceSignView get() = requireViewById(R.id.voiceSignView)
val Activity.gameCardView: ZoneGameCardView? get() = findViewById(R.id.gameCardView)
val Activity.user_app_bar_layout: AppBarLayout? get() = findViewById(R.id.user_app_bar_layout)
val Activity.zone_player_fans_tv: TextView get() = requireViewById(R.id.zone_player_fans_tv)
/**
 * Typed ImageView here, while a View extension of the same name in another package returns
 * TextView, so the import decides the type.
 */
val Activity.tvWealthLevel: ImageView get() = requireViewById(R.id.tvWealthLevel)
val Activity.tvCharmLevel: ImageView get() = requireViewById(R.id.tvCharmLevel)
val Activity.tvWealthLevelUp: ImageView get() = requireViewById(R.id.tvWealthLevelUp)
val Activity.tvCharmLevelUp: ImageView get() = requireViewById(R.id.tvCharmLevelUp)
/**
 * Plain View type; only View members are reachable without a cast.
 */
val Activity.llUserLevelIcon: View get() = requireViewById(R.id.llUserLevelIcon)
val Activity.accompany_layout: View get() = requireViewById(R.id.accompany_layout)
val Activity.accompany_text: TextView get() = requireViewById(R.id.accompany_text)
val Activity.accompany_player_head: ImageView get() = requireViewById(R.id.accompany_player_head)
val Activity.user_zone_follow_tv3: TextView get() = requireViewById(R.id.user_zone_follow_tv3)
val Activity.id_tv: TextView get() = requireViewById(R.id.id_tv)
val Activity.llChat: View get() = requireViewById(R.id.llChat)
val Activity.llAccost: View get() = requireViewById(R.id.llAccost)
/**
 * Typed FrameLayout, so child views can be added to or removed from it through the returned
 * instance.
 */
val Activity.mp4AnimationView: FrameLayout get() = requireViewById(R.id.mp4AnimationView)
val Activity.zone_mask_online_view2: View get() = requireViewById(R.id.zone_mask_online_view2)
val Activity.zone_online_rl: View get() = requireViewById(R.id.zone_online_rl)
val Activity.zone_player_sex_iv: ImageView get() = requireViewById(R.id.zone_player_sex_iv)
/**
 * Typed TextView; the lookup follows the declared type, not the suffix of the name.
 */
val Activity.zone_player_age_ly: TextView get() = requireViewById(R.id.zone_player_age_ly)
val Activity.zone_player_thumb_iv: GlideImageView get() = requireViewById(R.id.zone_player_thumb_iv)
val Activity.identify_iv: ImageView get() = requireViewById(R.id.identify_iv)
val Activity.identify_iv2: ImageView get() = requireViewById(R.id.identify_iv2)
val Activity.accost_tv: TextView get() = requireViewById(R.id.accost_tv)
val Activity.like_accost: View get() = requireViewById(R.id.like_accost)
val Activity.like_layout: View get() = requireViewById(R.id.like_layout)
val Activity.like_tv: TextView get() = requireViewById(R.id.like_tv)
val Activity.location_layout: View get() = requireViewById(R.id.location_layout)
val Activity.location_tv: TextView get() = requireViewById(R.id.location_tv)
/**
 * Nullable, like the getters at the top; null means the id is not in the current view tree.
 */
val Activity.zone_default_bar_rl: View? get() = findViewById(R.id.zone_default_bar_rl)
val Activity.user_zone_refresh_iv: ImageView? get() = findViewById(R.id.user_zone_refresh_iv)
