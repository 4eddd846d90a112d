/*
 * Gives a View typed getters for a card layout: several images, texts and linear layouts, a
 * RecyclerView, a plain divider view, a Lottie animation and a frame. Every getter calls
 * requireViewById on each read, so an absent id throws IllegalArgumentException and repeated reads
 * search the tree again.
 */
package kotlinx.android.synthetic.main.user_view_visiting_card2.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.vellara.app.modules.user.R

/** The views of layout user_view_visiting_card2, by id. */
val View.tvLeaveChair: TextView get() = requireViewById(R.id.tvLeaveChair)
val View.ivMoreOper: ImageView get() = requireViewById(R.id.ivMoreOper)
val View.tvReport: TextView get() = requireViewById(R.id.tvReport)
/**
 * Typed LinearLayout here, while an Activity getter of the same name in another package is a plain
 * View.
 */
val View.llChat: LinearLayout get() = requireViewById(R.id.llChat)
val View.llUserHome: LinearLayout get() = requireViewById(R.id.llUserHome)
val View.llReward: LinearLayout get() = requireViewById(R.id.llReward)
val View.ivPlayerAvatar: ImageView get() = requireViewById(R.id.ivPlayerAvatar)
val View.llFollow: LinearLayout get() = requireViewById(R.id.llFollow)
val View.ll_accompany: LinearLayout get() = requireViewById(R.id.ll_accompany)
val View.tvPlayerSex: TextView get() = requireViewById(R.id.tvPlayerSex)
val View.ivCertification: ImageView get() = requireViewById(R.id.ivCertification)
val View.llVerify: LinearLayout get() = requireViewById(R.id.llVerify)
val View.tvCharmNum: TextView get() = requireViewById(R.id.tvCharmNum)
val View.tvWealthNum: TextView get() = requireViewById(R.id.tvWealthNum)
val View.llUserLevelIcon: LinearLayout get() = requireViewById(R.id.llUserLevelIcon)
/**
 * Typed TextView here; an Activity getter of this name in another package returns ImageView, so
 * the import decides the type.
 */
val View.tvCharmLevel: TextView get() = requireViewById(R.id.tvCharmLevel)
val View.tvWealthLevel: TextView get() = requireViewById(R.id.tvWealthLevel)
val View.tvSignature: TextView get() = requireViewById(R.id.tvSignature)
/**
 * RecyclerView lookup only; its adapter and layout manager must be set through the returned
 * instance before items appear.
 */
val View.rvOperate: RecyclerView get() = requireViewById(R.id.rvOperate)
/**
 * Plain View type; only View members are reachable without a cast.
 */
val View.vLine: View get() = requireViewById(R.id.vLine)
val View.llInfo: LinearLayout get() = requireViewById(R.id.llInfo)
/**
 * Lottie animation view; starting or stopping it goes through the returned instance, which is the
 * same object on every read while the view stays in the tree.
 */
val View.lottieMaterialCard: LottieAnimationView get() = requireViewById(R.id.lottieMaterialCard)
val View.ivMaterialCard: ImageView get() = requireViewById(R.id.ivMaterialCard)
val View.tvPlayerName: TextView get() = requireViewById(R.id.tvPlayerName)
val View.llAllOperate: LinearLayout get() = requireViewById(R.id.llAllOperate)
val View.flClan: FrameLayout get() = requireViewById(R.id.flClan)
val View.tvClanName: TextView get() = requireViewById(R.id.tvClanName)
val View.tvFollow: TextView get() = requireViewById(R.id.tvFollow)
val View.tvPlayerId: TextView get() = requireViewById(R.id.tvPlayerId)
val View.iv_auth: ImageView get() = requireViewById(R.id.iv_auth)
val View.tvAccompany: TextView get() = requireViewById(R.id.tvAccompany)
