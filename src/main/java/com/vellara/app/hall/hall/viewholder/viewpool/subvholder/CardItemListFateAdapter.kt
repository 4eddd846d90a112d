/*
 * Binds hall player cards from HallBeans.PlayerBean data: each ItemViewHolder fills the avatar,
 * nickname, info line, voice or signature, room or online state, and a chat/accost button. The
 * nickname appears at once, then a coroutine held in the holder's job field appends effect icons
 * fetched through IEffectService. Tapping the card opens the user home page. Tapping the chat
 * button either plays the adapter-wide lottie animation and posts an AccostEvent, or opens the
 * chat screen. TextBannerAdapter supplies the text lines that scroll while the player is in a
 * room.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.TextUtils
import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.effect.IEffectService
import com.garradex.miya.service.flutter.IFlutterService
import com.garradex.miya.service.im.bean.FriendBean
import com.garradex.miya.service.user.IUserService
import com.lansabex.utils.lottie.LottieUtils
import com.fenlario.module.hallpage.base.BaseCardViewHolder
import com.fenlario.module.hallpage.base.launch
import com.dalsarel.util.BitmapUtils
import com.vellara.accost.AccostService2
import com.vellara.accost.AccostSession
import com.vellara.accost.event.AccostEvent
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.glide.GlideImageView
import com.vellara.app.glide.ImageLoader
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter
import com.vellara.app.hall.hall.yule.customview.orderVoice.HallAccostPlayerVoiceView
import com.vellara.app.im.ChatManager
import com.vellara.app.modules.hall.R
import com.vellara.app.utils.DensityUtils
import com.vellara.app.widgets.CircleImageSpan
import com.vellara.app.widgets.CommonLottieAnimationView
import com.vellara.app.widgets.banner.Banner
import com.vellara.app.widgets.banner.adapter.BannerAdapter
import com.vellara.app.widgets.view.FilterSpecialCharTextView
import com.vellara.app.widgets.view.RippleBackground
import com.vellara.skin.R as SkinR
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.CoreValue
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import proto.community.CommunityMsgProto
import proto.hall.HallBeans
import proto.effect.EffectProto.EffectInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * 单卡片样式
 */
class CardItemListFateAdapter : CommonBaseCardAdapter<CardItemListFateAdapter.ItemViewHolder, Any> {

    /**
     * Read once per adapter and may be null; bindData then treats every player as having no
     * conversation and shows the accost label.
     */
    val mAccostSession: AccostSession? = ServiceLocator2.get(AccostService2::class.java).accostSession
    /**
     * The asset is chosen once per adapter from the release flag and is passed to LottieUtils in
     * playAnimation.
     */
    val lottiePath = if (CoreValue.isRelease()) {
        "lottie_accost_anim/miya_dashan_zise.json"
    } else {
        "lottie_accost_anim/milu_dashan_chengse.json"
    }

    /**
     * Both constructors use the same card layout and differ only in whether a Context or a
     * Fragment is handed to the base adapter.
     */
    constructor(context: Context?) : super(context, R.layout.hall_card_player_fate)

    constructor(fragment: Fragment?) : super(fragment, R.layout.hall_card_player_fate)

    /**
     * Wraps the base adapter's existing itemView, while the overload below builds a fresh view
     * from the parent through getItemView.
     */
    override fun getViewHolder(): BaseCardViewHolder<*> {
        val view = itemView
        return ItemViewHolder(view)
    }

    override fun getViewHolder(parent: ViewGroup?): BaseCardViewHolder<*> {
        val view = getItemView(parent)
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(itemView: View) : BaseCardViewHolder<HallBeans.PlayerBean?>(itemView) {
        /**
         * Holders are reused, so every view touched here is set explicitly in each branch to keep
         * state from a previous player from showing. A null list or a null entry at position
         * leaves the card untouched.
         */
        override fun bindData(list: List<HallBeans.PlayerBean?>?, position: Int) {
            list?.let {
                val entity = it[position] ?: return
                val ivIcon: GlideImageView = itemView.findViewById(R.id.ivPlayerIcon)
                ivIcon.with(itemView.context).load(PathData.getHeadImgUrl(entity.icon, 0))
                setNickName(itemView, entity)
                //拼接用户信息
                val info = StringBuffer()
                if (!TextUtils.isEmpty(entity.infoLabel)) {
                    info.append(entity.infoLabel).append("·")
                }
                if (entity.age > 0) {
                    info.append(entity.age).append("岁").append("·")
                }
                if (entity.height > 0) {
                    info.append(entity.height).append("cm").append("·")
                }
                if (!TextUtils.isEmpty(entity.extraLabel)) {
                    info.append(entity.extraLabel).append("·")
                }
                if (info.isNotEmpty()) {
                    itemView.findViewById<TextView>(R.id.tvPlayerInfo).text = info.substring(0, info.length - 1)
                } else {
                    itemView.findViewById<TextView>(R.id.tvPlayerInfo).text = ""
                }
                if (entity.realNameVerified) {
                    itemView.findViewById<ImageView>(R.id.ivRealNameVerify).setImageResource(
                        if (entity.sex == 1) SkinR.drawable.hall_icon_real_name_verify_male else SkinR.drawable.hall_icon_real_name_verify_female
                    )
                }
                itemView.findViewById<ImageView>(R.id.ivRealNameVerify).visibility = View.GONE
                if (entity.realPersonVerified) {
                    itemView.findViewById<ImageView>(R.id.ivRealPersonVerify).visibility = View.GONE
                } else {
                    itemView.findViewById<ImageView>(R.id.ivRealPersonVerify).visibility = View.GONE
                }
                // The label text set here is read back by the click handler below to decide
                // between the animation and opening the chat, so both places must use the same
                // string.
                if (mAccostSession?.hasConversation(entity.playerId) == true) {
                    itemView.findViewById<TextView>(R.id.tvToChat).text = "私 信"
                    itemView.findViewById<ImageView>(R.id.ivChatIcon).setImageResource(SkinR.drawable.icon_user_zone_chat)
                } else {
                    itemView.findViewById<TextView>(R.id.tvToChat).text = "搭 讪"
                    itemView.findViewById<ImageView>(R.id.ivChatIcon).setImageResource(SkinR.drawable.icon_user_zone_accost)
                }
                // Exactly one of the voice player and the signature text is visible: the voice
                // player when a voice URL exists, otherwise the signature.
                if (!TextUtils.isEmpty(entity.voiceUrl)) {
                    itemView.findViewById<HallAccostPlayerVoiceView>(R.id.voiceView).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvSign).visibility = View.GONE
                    itemView.findViewById<HallAccostPlayerVoiceView>(R.id.voiceView).setVoiceData(entity.voiceUrl, entity.voiceDuration)
                } else {
                    itemView.findViewById<HallAccostPlayerVoiceView>(R.id.voiceView).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tvSign).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvSign).text = entity.sign
                }
                // A positive roomId switches the card to the in-room style: the online dot is
                // hidden, and the banner and ripple are shown with a background and colour picked
                // by sex, where 1 selects the first option.
                if (entity.roomId > 0) {//在房间中
                    itemView.findViewById<View>(R.id.vOnline).visibility = View.GONE
                    itemView.findViewById<Banner<*, *>>(R.id.bannerOnRoom).visibility = View.VISIBLE
                    itemView.findViewById<Banner<*, *>>(R.id.bannerOnRoom).setBackgroundResource(if (entity.sex == 1) SkinR.drawable.hall_fate_on_room_bg_male else SkinR.drawable.hall_fate_on_room_bg_female)
                    // The text adapter is attached only when the banner has none, so a recycled
                    // holder keeps the adapter it already has.
                    if (itemView.findViewById<Banner<*, *>>(R.id.bannerOnRoom).adapter == null) {
                        val list = mutableListOf("热聊中", "去看看")
                        val adapter = TextBannerAdapter(list)
                        itemView.findViewById<Banner<String?, TextBannerAdapter>>(R.id.bannerOnRoom).adapter = adapter
                    }
                    //竖直方向滚动
                    itemView.findViewById<Banner<*, *>>(R.id.bannerOnRoom).setOrientation(1)
                    itemView.findViewById<Banner<*, *>>(R.id.bannerOnRoom).setUserInputEnabled(false)

                    // Clicking the banner enters that player's room with the player id, room id
                    // and nickname captured from this bind.
                    itemView.findViewById<Banner<*, *>>(R.id.bannerOnRoom).setOnClickListener {
                        enterRoom2(entity.playerId, entity.roomId, entity.nickname, 1)
                    }
                    itemView.findViewById<RippleBackground>(R.id.rippleBackground)?.setRippleColor(ColorUtil.parseColor(if (entity.sex == 1) "#FF35AFFF" else "#FFFF72DC"))
                    itemView.findViewById<RippleBackground>(R.id.rippleBackground).visibility = View.VISIBLE
                    itemView.findViewById<RippleBackground>(R.id.rippleBackground).startAnimation()
                } else {
                    // Outside a room the ripple is stopped and hidden together with the banner.
                    // The online dot then follows entity.online.
                    itemView.findViewById<RippleBackground>(R.id.rippleBackground).scheduleStop()
                    itemView.findViewById<RippleBackground>(R.id.rippleBackground).visibility = View.GONE
                    itemView.findViewById<Banner<*, *>>(R.id.bannerOnRoom).visibility = View.GONE
                    if (entity.online) {
                        itemView.findViewById<View>(R.id.vOnline).visibility = View.VISIBLE
                    } else {
                        itemView.findViewById<View>(R.id.vOnline).visibility = View.GONE
                    }
                }
                //点击进入用户主页
                itemView.setOnClickListener(UserHomeClickListener(entity))
                // The handler captures this bind's entity, and each rebind replaces it. Clicks
                // within 1500 ms of the previous one are dropped before any switch lookup.
                itemView.findViewById<LinearLayout>(R.id.llToChat).setOnClickListener {
                    //限制点击频率
                    if (mLimitClickUtils.isFastClick(this@CardItemListFateAdapter, 1500)) return@setOnClickListener
                    //开关251开启时，点击搭讪触发搭讪的lottie动画，其余情况直接进入单聊
                    val openAccost = ServiceLocator2.get(IAppService::class.java).appSession.getOnOffStatus(251)
                    if (openAccost) {
                        // The comparison relies on the exact label assigned during bind, so
                        // changing either string alone would route every click to openChat.
                        if (itemView.findViewById<TextView>(R.id.tvToChat).text == "搭 讪") {
                            playAnimation(itemView.findViewById(R.id.lottieView), entity.playerId, itemView.findViewById(R.id.ivChatIcon))
                        } else {
                            openChat(entity)
                        }
                    } else {
                        openChat(entity)
                    }
                }
            }
        }

        /**
         * 进入单聊
         */
        private fun openChat(entity: HallBeans.PlayerBean) {
            // The chat is prepared before navigation, and a simple FriendBean built from id, icon
            // and nickname is passed to the chat activity under the "FriendBean" key.
            ChatManager.getInstance().prepareChat()
            val bean = FriendBean.createSimpleBean(
                entity.playerId, entity.icon, entity.nickname
            )
            ARouter.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", bean).navigation()
        }

        private fun setNickName(itemView: View, entity: HallBeans.PlayerBean) {
            // Names longer than 7 characters keep their first 6 and gain "...". For example, a
            // 9-character name shows as 6 characters plus "...", while a 7-character name is shown
            // whole.
            val name = if (entity.nickname.length > 7) entity.nickname.subSequence(0, 6).toString() + "..." else entity.nickname
            val builder = SpannableStringBuilder(name)
            //设置昵称
            val tvPlayerName: FilterSpecialCharTextView = itemView.findViewById(R.id.tvPlayerName)
            tvPlayerName.text = builder
            // Cancelling the previous job keeps a recycled holder from appending icons that belong
            // to the player it showed before.
            job?.cancel()
            job = this@CardItemListFateAdapter.launch {
                Logger.d("CardItemListFateAdapter", "playerid = ${entity.playerId}, effectList.size == ${entity.effects.size}")
                val iEffectService = ServiceLocator2.get(IEffectService::class.java)
                // Effects are converted from the bean's proto array and filtered by the effect
                // service. A null result skips the icon loop, and the plain name stays displayed.
                val effectList = iEffectService.getEffectList(toEffectList(entity.effects), 7)
                //在昵称后追加特效图标
                effectList?.forEach {
                    // The icons are handled one at a time in list order: the bitmap loads on IO,
                    // and the span is added on Main. An effect whose bitmap fails to load is
                    // skipped without stopping the others.
                    withContext(Dispatchers.IO) {
                        val bitmap = ImageLoader.loadBitmap(itemView.context, it.iconUrl) ?: return@withContext
                        withContext(Dispatchers.Main) {
                            val width = DensityUtils.dpToPx(15f)
                            // Scales to 15 dp high and keeps the aspect ratio. For example, a
                            // 60×30 bitmap has ratio 2 and is zoomed to twice the 15 dp width by
                            // 15 dp.
                            val newBitmap = BitmapUtils.zoomBitmap(bitmap, width * (bitmap.width / bitmap.height.toFloat()), width.toFloat())
                            // Two spaces are appended, and the span covers only the first, from
                            // start to end = start + 1, which leaves a visible gap after each
                            // icon.
                            val start = builder.length
                            builder.append("  ")
                            val end = builder.length - 1
                            if (!(start < 0 || end < start)) {
                                builder.setSpan(CircleImageSpan(itemView.context, newBitmap), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                    }
                }
                // The builder is reassigned after the loop so the view redraws with every span
                // added during the coroutine.
                itemView.findViewById<FilterSpecialCharTextView>(R.id.tvPlayerName).text = builder
            }
        }

        /**
         * This field belongs to each holder instance, so cancellation affects only this card's
         * pending icon work.
         */
        private var job: Job? = null

        /**
         * Copies each proto effect field by field into a new EffectInfo and widens endTime to
         * Long. A null array gives an empty list.
         */
        private fun toEffectList(effectDataList: Array<CommunityMsgProto.EffectData>?): MutableList<EffectInfo?> {
            val effectList = java.util.ArrayList<EffectInfo?>()
            effectDataList?.forEach {
                val info = EffectInfo()
                info.priority = it.priority
                info.level = it.level
                info.effectType = it.effectType
                info.effectId = it.effectId
                info.resourceUrl = it.resourceUrl
                info.iconUrl = it.iconUrl
                info.endTime = it.endTime.toLong()
                effectList.add(info)
            }
            return effectList
        }

        /**
         * The view is reset and shown while the icon is hidden. The listener restores the icon
         * when the animation ends or is cancelled.
         */
        private fun playAnimation(lottieView: CommonLottieAnimationView, id: Long, ivIcon: ImageView) {
            lottieView.reset()
            lottieView.visibility = View.VISIBLE
            ivIcon.visibility = View.GONE
            lottieView.setAnimatorListener(LottieFadeListener(lottieView, ivIcon))
            LottieUtils.playAnimation(
                lottieView,
                lottiePath, 0,
                isAsset = true
            )
            // The event carries the page type, module id and name from mHallModBean together with
            // the target player id, so listeners can tell which module produced the accost.
            CoreEventBus.post(
                AccostEvent(
                    mHallModBean.pageType,
                    mHallModBean.moduleId, mHallModBean.moduleName, 1, id
                )
            )
        }

        override fun initView(itemView: View?) {
        }

        /**
         * End and cancel do the same thing: they hide the lottie view and show the icon again.
         * Start and repeat change nothing.
         */
        class LottieFadeListener(private val lottieView: CommonLottieAnimationView, private val iconView: ImageView) : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                lottieView.visibility = View.GONE
                iconView.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator?) {
                lottieView.visibility = View.GONE
                iconView.visibility = View.VISIBLE
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        }

        /**
         * Captures the player at bind time and opens that player's home page through the flutter
         * service, passing the logged-in user's id first.
         */
        class UserHomeClickListener(private val player: HallBeans.PlayerBean) : View.OnClickListener {
            override fun onClick(v: View?) {
                val flutterService = ServiceLocator2.get(IFlutterService::class.java)
                val userService = ServiceLocator2.get(IUserService::class.java).userSession
                val profile = userService.masterProfile
                flutterService.toUserHomePage(profile.getId(), player.playerId)
            }
        }
    }

    /**
     * 在 对方在房间内时 的样式
     */
    class TextBannerAdapter(textList: List<String>) : BannerAdapter<String?, TextBannerAdapter.TextViewHolder?>(textList) {

        /**
         * Overwritten from the parent in each onCreateHolder call and used only to construct the
         * TextView.
         */
        private var context: Context? = null

        class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The cast assumes onCreateHolder supplied a TextView, which holds for holders created
             * by this adapter.
             */
            val textView: TextView? = view as TextView?
        }

        /**
         * Each page is a bare TextView that fills the banner, with 12 sp white text centred both
         * ways.
         */
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): TextViewHolder {
            context = parent?.context
            val textView = TextView(context)
            textView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            textView.textSize = 12f
            textView.setTextColor(Color.WHITE)
            textView.gravity = Gravity.CENTER
            return TextViewHolder(textView)
        }

        /**
         * Each page only shows its string, and a null holder or a null text view is ignored.
         */
        override fun onBindView(holder: TextViewHolder?, data: String?, position: Int, size: Int) {
            holder?.textView?.text = data
        }
    }
}
