/*
 * Shows the header of a trend post: the publisher's avatar, a shortened name with effect images
 * appended, an age/sex badge, clan tag, online dot, publish time, audit label, view count,
 * location and a greet/chat button. Every click handler reads the trend stored by initData, so
 * clicks do nothing until initData has run. When switch 251 is on and the trend has not been
 * greeted, the greet button registers on the event bus and posts an accost event. A matching
 * success event saves the trend id, re-runs initData so the button shows chat mode, and
 * unregisters.
 */
package com.garradex.miya.community.ui.trend.view

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.community.ICommunitySvr
import com.garradex.miya.community.R
import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.effect.IEffectService
import com.garradex.miya.service.im.bean.FriendBean
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.user.IUserService
import com.lansabex.utils.lottie.LottieUtils
import com.lansabex.utils.lottie.LottieManager
import com.dalvenix.core.util.ScreenUtils
import com.dalsarel.image.api.ImageLoaderFactory
import com.dalsarel.image.BitmapUtils
import com.dalsarel.util.TimeFormatter
import com.vellara.accost.Accost
import com.vellara.accost.event.AccostEvent2
import com.vellara.accost.event.HallAccostEvent
import com.vellara.app.common.ClanColorUtils
import com.vellara.app.glide.ImageLoader
import com.vellara.app.glide.lottie.LottieImageLoader
import com.vellara.app.im.ChatManager
import com.vellara.app.room.event.RoomEvents
import com.vellara.app.room.service.RoomService
import com.vellara.app.utils.DensityUtils
import com.vellara.app.utils.view.TextViewUtils
import com.vellara.app.utils.view.ViewUtils
import com.vellara.app.widgets.CircleImageSpan
import com.vellara.skin.R as SkinR
import com.dalvenix.core.app.ActivityStack
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.BaseMvpView
import com.dalvenix.core.util.ClickFilter

import kotlinx.android.synthetic.main.community_view_trend_header.view.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import plugin_pb.nano.CommunityExt.EffectData
import proto.community.CommunityMsgProto.Trend
import plugin_pb.nano.CommunityExt.TrendAuthor
import app.proto.CommonProtos.EffectConfig
import app.proto.CommonProtos.PlayerEffect

/**
 *
 * 头像信息
 */
class TrendHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseMvpView<ITrendHeaderView, TrendHeaderPresenter>(context, attrs, defStyleAttr), ITrendHeaderView {

    /**
     * Coroutine that decorates the name; setName cancels it before starting a new one, so an older
     * load cannot push a previous publisher's name back into the view.
     */
    var job: Job? = null

    var mType = 0
    /**
     * Read at the start of each initData to show or hide the age/sex badge, so set it before
     * binding.
     */
    var mIsNeedShowSexIcon = true

    /**
     * Trend last passed to initData; null until then, which turns all three click handlers into
     * no-ops.
     */
    private var mTrendDetailsData: Trend? = null
    /**
     * One filter shared by all three listeners; each check passes its own view and a 500 ms
     * window.
     */
    private val mLimitClickUtils = ClickFilter()
    /**
     * Buffer returned by getCommonEffect; each call clears and refills this same instance, so an
     * earlier returned list changes on the next call.
     */
    private var userEffects = ArrayList<PlayerEffect>()

    override fun createPresenter(): TrendHeaderPresenter {
        return TrendHeaderPresenter()
    }

    companion object {

        const val TYPE_TREND_LIST = 0
        const val TYPE_TREND_DETAILS = 1

        /**
         * Asset played on the greet button by playLottie; being a var, a new path applies from the
         * next play.
         */
        var accostAsset = "lottie_accost_anim/milu_dashan_chengse.json"
    }

    override fun getContentViewId(): Int
    {
        return R.layout.community_view_trend_header
    }

    override fun onDestroyView() {
        lottieView.clearAnimation()
        super.onDestroyView()
    }

    override fun findView() {

    }

    override fun setView() {

    }

    override fun setListener() {

        trend_header_iv.setOnClickListener {
            if(mLimitClickUtils.isFastClick(trend_header_iv, 500))
                return@setOnClickListener

            // A publisher with a positive roomId is in a room, so the tap reports and enters it;
            // otherwise a user card event is posted for the uid.
            mTrendDetailsData?.publisher?.let {
                if(it.roomId > 0){
                    Report.onCommunityFollowClick()
                    SC.get(RoomService::class.java).enterRoom(it.roomId , null)//触发进房
                }else{
                    //打开用户面板
                    CoreEventBus.post(RoomEvents.UserCardEvent(it.uid , false))
                }
            }
        }

        trendFollowHelloView.setOnClickListener {
            if(mLimitClickUtils.isFastClick(trendFollowHelloView, 500))
                return@setOnClickListener

            mTrendDetailsData?.let {

                // With switch 251 on, the tap goes through the accost flow; with it off, chat
                // opens straight away. The report is sent after either path.
                if(SC.get(IAppService::class.java).appSession.getOnOffStatus(251)){
                    doAccost(it)
                }else{
                    openChatPage(it.publisher.uid , it.publisher.icon , it.publisher.name)
                }

                //私信或者搭讪
                Report.onCommunityHelloClick()
            }
        }

        trend_clan_name_tv.setOnClickListener {
            if(mLimitClickUtils.isFastClick(trend_clan_name_tv, 500))
                return@setOnClickListener

            mTrendDetailsData?.publisher?.let {
                // The clan id itself is passed to enterRoom as the room id.
                var longValue = it.clanId
                SC.get(RoomService::class.java).enterRoom(longValue, null)
            }
        }
    }

    // 点击搭讪
    private fun doAccost(data : Trend) {

        // Registers so onDoAccostSuccessEvent receives the result; unregistration happens on a
        // matching success or on detach.
        CoreEventBus.register(this)

        // A trend already greeted goes straight to chat, so the same trend is never accosted
        // twice.
        if(SC.get(ICommunitySvr::class.java).communitySession.isTrendHasAccost(data.id)){
            openChatPage(data.publisher.uid , data.publisher.icon , data.publisher.name)
        }else{
            val activityStack: ActivityStack = BaseApp.gStack
            val activity: Activity? = activityStack.topActivity
            // The event class is picked by the top activity's simple class name, each carrying 2
            // and the trend; with any other activity, or none, nothing is posted.
            when (activity?.javaClass?.simpleName) {
                "ZoneTrendActivity" -> {
                    CoreEventBus.post(Accost.DoAccostEvent(2, data))
                }
                "TrendDetailsActivity" -> {
                    CoreEventBus.post(Accost.AccostEvent(2, data))
                }
                "TrendTagDetailActivityV2" -> {
                    CoreEventBus.post(AccostEvent2(2, data))
                }
                "HallActivity" ->{
                    CoreEventBus.post(HallAccostEvent(2, data))
                }
                else -> {
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Pairs with the register in doAccost so a detached header stops receiving success events.
        CoreEventBus.unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * Delivered on the main thread because onAccostSuccess rebinds views through initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDoAccostSuccessEvent(event: Accost.AccostSuccessEvent) {
        this.onAccostSuccess(event)
    }

    // 搭讪成功
    override fun onAccostSuccess(event: Accost.AccostSuccessEvent) {
        // Success events reach every registered header; only the one whose bound trend id matches
        // applies it, e.g. an event for trend 42 is ignored by a header showing trend 41.
        var aim = event.trend.id
        if(aim == mTrendDetailsData?.id){
            SC.get(ICommunitySvr::class.java).communitySession.saveAccostTrendId(event.trend.id)
            // The rebind now finds the saved id, so the button switches to the chat icon and the
            // animation is hidden.
            initData(event.trend)
            CoreEventBus.unregister(this)
        }
    }

    fun initData(data: Trend){

        // The clan tag is reset first and only shown again below when clan data is present, so a
        // rebound view does not keep the previous publisher's tag.
        trend_clan_name_tv.visibility = View.GONE
        trend_sex_iv.visibility = if(mIsNeedShowSexIcon) View.VISIBLE else View.GONE

        mTrendDetailsData = data
        //头像
        val publisher = data.publisher
        publisher?.let {

            //是否实名
            if(it.realName) {
                iv_realname.setImageResource(if (it.sex == 2) SkinR.drawable.zone_icon_identify_girl else SkinR.drawable.zone_icon_identify_boy)
                iv_realname.visibility = View.GONE
            }else{
                iv_realname.visibility = View.GONE
            }

            iv_immortal.visibility = View.GONE

            // The avatar is requested at 44dp square; an empty icon uses the placeholder without a
            // load.
            if(it.icon.isNotEmpty()) {
                ImageLoaderFactory.getInstance().loadUrlWithSize(
                    trend_header_iv,
                    PathData.getHeadImgUrl(it.icon, 0),
                    ScreenUtils.dip2px(context, 44F),
                    ScreenUtils.dip2px(context, 44F),
                    SkinR.drawable.skin_ic_default_round_dark_placeholder
                )
            }else{
                trend_header_iv.setImageResource(SkinR.drawable.skin_ic_default_round_dark_placeholder)
            }

            setName(it)

            //年龄
            trend_sex_iv.text = it.age.toString()

            //性别
            if (it.sex == 1) {
                /*boy*/
                TextViewUtils.setDrawableRes(trend_sex_iv, SkinR.drawable.community_boy)
                // Only sex == 1 gets the boy icon and blue background; every other value, 0
                // included, falls to the girl style.
                trend_sex_iv.background = ContextCompat.getDrawable(context, SkinR.drawable.boy_blue_bg)
            } else {
                /*girl*/
                TextViewUtils.setDrawableRes(trend_sex_iv, SkinR.drawable.community_girl)
                trend_sex_iv.background = ContextCompat.getDrawable(context, SkinR.drawable.girl_red_bg)
            }

            //头像特效
            val effectItem = SC.get(IEffectService::class.java).getEffect(getCommonEffect(it.effects), 3)
            // The publisher's effects are converted and queried with kind 3; a lottieName takes
            // precedence over imageUrl, and if both are empty effectView is left as it is.
            if (effectItem != null) {
                if (!TextUtils.isEmpty(effectItem.lottieName)) {
                    setMagicWand(effectView, effectItem, false)
                } else if (!TextUtils.isEmpty(effectItem.imageUrl)) {
                    LottieImageLoader.loadAnimation(context, effectItem.imageUrl, effectView)
                }
            } else {
                // No effect of that kind hides effectView.
                effectView?.let { view -> ViewUtils.hide(view) }
            }

            //工会标签
            if (it.clanId > 0 && !TextUtils.isEmpty(it.clanName)) {
                // The tag appears only when clanId > 0 and the name is non-empty; the background
                // resource is chosen from clanColor converted to Int.
                trend_clan_name_tv.visibility= View.VISIBLE
                trend_clan_name_tv.setBackgroundResource(ClanColorUtils.getClanBgRes(it.clanColor.toInt()))
                trend_clan_name_tv.text = it.clanName
            }

            //在线状态
            if (it.roomId > 0) {
                // A positive roomId marks the publisher online, the same test the avatar click
                // uses to enter a room.
                onlineStatus.visibility= View.VISIBLE
            }else {
                onlineStatus.visibility= View.GONE
            }


            var lUid = it.uid
            var userinfo = SC.get(IUserService::class.java).userSession
            // On the viewer's own trends the greet/chat button is hidden.
            if(lUid != userinfo.masterProfile.id){
                ViewUtils.show(trendFollowHelloView)
                // Greeted: static chat icon, animation hidden. Not greeted: the icon is INVISIBLE,
                // keeping its space, while the accost animation plays.
                if(SC.get(ICommunitySvr::class.java).communitySession.isTrendHasAccost(data.id)) {
                    lottieView.visibility = View.GONE
                    iv_trend_follow_hello.setImageResource(SkinR.drawable.icon_user_zone_chat)
                    iv_trend_follow_hello.visibility = View.VISIBLE
                    tv_trend_follow_hello.text = "私 信"
                }else{

                    lottieView.visibility = View.VISIBLE
                    iv_trend_follow_hello.setImageResource(SkinR.drawable.icon_user_zone_accost)
                    iv_trend_follow_hello.visibility = View.INVISIBLE
                    tv_trend_follow_hello.text = "搭 讪"

                    playLottie()
                }
            }else{
                ViewUtils.hide(trendFollowHelloView)
            }
        }

        //发布时间
        trend_publish_time_tv.text = TimeFormatter.format(data.createTime)

        //审核状态
        if (mTrendDetailsData?.auditStatus == 1) {
            tv_audit?.visibility = View.VISIBLE
        } else {
            tv_audit?.visibility = View.GONE
        }

        //浏览次数
        tv_viewCount.text = "浏览${mTrendDetailsData?.viewCount}次"

        //用户地址
        tv_location.text = mTrendDetailsData?.publisher?.location
    }

    //set name with magic wand
    private fun setName(publisher: TrendAuthor) {
        // Names longer than 5 characters keep the first 4 plus "...", so a 6-character name
        // becomes 4 characters and "..." while a 5-character name stays whole.
        val limitLen = 5
        val name = if (publisher.name.length > limitLen) "${publisher.name.subSequence(0, 4)}..." else publisher.name
        val nameSb = SpannableStringBuilder(name)
        // The plain name is shown at once, so text is visible while effect images load.
        setNameBuilder(nameSb)

        job?.cancel()

        //魔法棒名字
        job = launch {

            //特效
            val magicEffectList = SC.get(IEffectService::class.java).getEffectList(getCommonEffect(publisher.effects), 7)
            //如果没有魔法棒拿普通字段，不继续加载
            if (magicEffectList == null) {
                //普通字段
                setNameBuilder(nameSb)
                // Without an effect list of kind 7, only the plain name is shown.
                return@launch
            }

            // Images load one at a time on IO; a null bitmap is skipped by leaving that
            // withContext. Each loaded one is scaled to 15dp height keeping its ratio, e.g. a
            // 60x20 bitmap has ratio 3 and becomes 45x15dp.
            for (it in magicEffectList) {
                withContext(Dispatchers.IO) {
                    val url = it.imageUrl
                    val bitmap = ImageLoader.loadBitmap(context, url)
                    bitmap ?: return@withContext

                    withContext(Dispatchers.Main) {

                        val height = DensityUtils.dip2px(15f)
                        val ratio = bitmap.width.toFloat() / bitmap.height
                        val scaleHeight = height.toFloat()
                        val scaleBm = BitmapUtils.scale(bitmap, ratio * scaleHeight, scaleHeight)

                        // begin is the length before appending two spaces and end is the new
                        // length minus one, so the span covers only the first space and the second
                        // leaves a gap; with "abcd..." (7) the span is 7..8.
                        val begin = nameSb.length
                        nameSb.append("  ")
                        val end = nameSb.length - 1

                        if (begin >= 0 && end >= begin) {
                            nameSb.setSpan(CircleImageSpan(context, scaleBm), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }

            //普通字段
            setNameBuilder(nameSb)
        }
    }

    /**
     * Called again after the image loop so the view shows the builder with its appended spans.
     */
    internal fun setNameBuilder(nameSb: SpannableStringBuilder) {
        trend_name_tv.setText(nameSb)
    }

    // 开始播放动画
    private fun playLottie(){
        LottieUtils.playAnimation(this.lottieView, accostAsset, -1, isNow = true)
    }

    /*
        设置魔法棒
    */
    private fun setMagicWand(lottieAnimationView: LottieAnimationView?, effectConfig: EffectConfig?, isNeedRestart: Boolean) {
        // The composition loads on IO; the view is changed only on Main.
        launch(Dispatchers.IO) {
            // A null config passes an empty name; a missing composition then cancels and hides the
            // view.
            val magicWandInfo = LottieManager.loadLottieComposition(effectConfig?.lottieName ?: "")
            withContext(Dispatchers.Main) {
                if (magicWandInfo?.composition != null) {
                    // If the view is already animating and no restart is asked for, the running
                    // animation is left alone; initData passes false, so rebinding does not
                    // restart it.
                    if (lottieAnimationView?.isAnimating == true && !isNeedRestart) {
                        return@withContext
                    }
                    lottieAnimationView?.visibility = View.VISIBLE
                    lottieAnimationView?.setImageAssetDelegate(magicWandInfo.imageAssetDelegate)
                    lottieAnimationView?.setComposition(magicWandInfo.composition!!)
                    // The composition loops without end.
                    lottieAnimationView?.repeatCount = LottieDrawable.INFINITE
                    lottieAnimationView?.playAnimation()
                } else {
                    lottieAnimationView?.cancelAnimation()
                    lottieAnimationView?.let { ViewUtils.hide(it) }
                }
            }
        }
    }

    //打开私信页面
    private fun openChatPage(id: Long, icon: String, name: String) {
        // A uid of 0 or an empty name stops with a toast instead of opening chat; an empty icon is
        // accepted.
        if (id == 0L || name.isEmpty()) {
            ToastUtils.show3("用户信息获取异常，请稍后再试")
            return
        } else {
            // prepareChat runs before navigating, and the bean travels as a serializable extra
            // under the key "FriendBean".
            ChatManager.getInstance().prepareChat()
            val friendBean: FriendBean = FriendBean.createSimpleBean(id, icon, name)
            ARouter.getInstance().build("/im/ui/ChatActivity")
                .withSerializable("FriendBean", friendBean)
                .navigation()
        }
    }

    /**
     * Each EffectData becomes a PlayerEffect with effectId and id both taken from data.id as Int,
     * and inUse set true; a null array returns the cleared, empty buffer.
     */
    internal fun getCommonEffect(effects: Array<EffectData>?): List<PlayerEffect> {
        userEffects.clear()
        if (effects == null) return userEffects
        for (data in effects) {
            val item = PlayerEffect()
            item.effectId = data.id.toInt()
            item.id = item.effectId
            item.inUse = true
            userEffects.add(item)
        }
        return userEffects
    }
}
