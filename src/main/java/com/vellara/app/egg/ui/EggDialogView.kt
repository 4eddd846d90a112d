/*
 * Drives the egg-cracking dialog. Buttons send hit requests through EggPresenter, and the
 * presenter calls back into the EggEventListener methods here with results. A result plays a crack
 * segment of the pool's Lottie file, with the prize icon fed into the img_0.png asset. It then
 * returns to the idle loop or runs the transition into the special pool. The presenter's egg state
 * (0 normal, 1 special) selects the Lottie file, the button counts and the themed drawables, and
 * onStop re-syncs the button icons after most changes. isSpecialChanging and crackTimesRes are
 * shared across these paths: hits are refused while a transition runs, and a held crack-times
 * response is dispatched when it ends.
 */
package com.vellara.app.egg.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieImageAsset
import com.garradex.miya.service.bag.IBagService
import com.garradex.miya.service.gift.IGiftService
import com.garradex.miya.service.gift.data.GiftsBean
import com.lansabex.utils.lottie.LottieManager
import com.lansabex.utils.lottie.LottieUtils
import com.vellara.app.egg.R
import com.vellara.app.egg.serviceapi.IEggService
import com.vellara.app.egg.serviceapi.bean.EggResultBean
import com.vellara.app.egg.widget.EggRankWidget
import com.vellara.app.glide.ImageLoader
import com.vellara.app.room.entry.RoomEntryModels
import com.vellara.app.widgets.CommonLottieAnimationView
import com.vellara.app.widgets.banner.Banner
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.dalvenix.core.EventBus
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.baseview.SupportActivity
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.ui.mvp.MvpBaseView
import com.dalvenix.core.util.ClickThrottle
import com.dalvenix.core.util.NetworkUtil
import proto.crack.CrackProto.AwardItem
import proto.crack.CrackProto.CrackRefreshEvent
import proto.crack.CrackProto.GiftItem
import proto.nano.EggExt.CrackEggTimesRes
import proto.nano.EggExt.CrackLogsRes
import java.text.DecimalFormat

class EggDialogView(context: Context) : MvpBaseView<EggEventListener, EggPresenter>(
    context
), EggEventListener {
    /**
     * Filled in the init block from getContext(); read by the egg-area tap handler for its toast
     * string.
     */
    private val context: Context

    private var eggWidget: EggRankWidget? = null
    /**
     * Prize image handed to the img_0.png asset by playCrackAnimation's delegate; set from the
     * loaded gift icon, or to defaultBitmap when no gift is found.
     */
    var bitmap: Bitmap? = null
    /**
     * The Lottie file's own img_0.png image, captured whenever the delegate serves that asset, so
     * a result without a gift can fall back to it.
     */
    var defaultBitmap: Bitmap? = null
    /**
     * Hit count of the last batch request, passed on to dispatchCrackResult; single hits go
     * through startHitEgg2 and leave the previous value in place.
     */
    var curTimes = 0
    /**
     * Crack-times response held while the special transition runs; the transition's end listener
     * dispatches it, and sendCrackResult clears it.
     */
    var crackTimesRes: CrackEggTimesRes? = null

    /**
     * 是否正在切到特殊奖池的动画过程中
     */
    var isSpecialChanging = false
    /**
     * The adapter is built over crackLogList itself, so onCrackLog refreshes the banner by editing
     * this list in place and notifying.
     */
    override fun setView() {
        crackLogList = ArrayList()
        val crackLogAdapter = RewardBannerAdapter(crackLogList)
        val bannerView = findViewById<Banner<GiftItem, RewardBannerAdapter>>(R.id.bannerView)
        if (bannerView != null) {
            // Swiping is off and looping is on, so the log only scrolls by itself.
            bannerView.setUserInputEnabled(false)
            bannerView.isAutoLoop(true)
            bannerView.setOrientation(LinearLayout.HORIZONTAL)
            bannerView.setAdapter(crackLogAdapter)
        }
        // Runs after the banner is wired, since initEggState asks the presenter for crack logs
        // that are written into this list.
        initEggState()
    }

    override fun setListener() {
        // While the egg is active, a tap here hides it, posts the buy-hammer event and shows a
        // toast; the snapshot event is posted on every tap.
        findViewById<FrameLayout>(R.id.eggEmptyLayout).setOnClickListener(View.OnClickListener {
            if (presenter.isEggActive()) {
                presenter.setEggVisible(false)
                presenter.postBuyHammerEvent()
                ToastUtil.show(context.getString(string.egg_mini_toast))
            }
            EventBus.post(RoomEntryModels.EnterSnapshot())
        })
        //敲击蛋
        findViewById<View>(R.id.vClickContain).setOnClickListener(View.OnClickListener {
            // Hits are refused while the special-pool transition runs and whenever ClickThrottle
            // reports a repeat.
            if (isSpecialChanging || clickUtils.isFastClick(this, 1200)) {
                return@OnClickListener
            }
            startHitEgg2()
        })
        //充值锤子
        findViewById<View>(R.id.tvHummerNum).setOnClickListener(View.OnClickListener { onLoad() })
        //充值锤子
        findViewById<View>(R.id.ivAddHummer).setOnClickListener(View.OnClickListener { onLoad() })
        //展示排行
        findViewById<View>(R.id.tvRank).setOnClickListener(View.OnClickListener { showEggWidget() })
        //自动砸蛋
        findViewById<View>(R.id.ivAutoPlay).setOnClickListener(View.OnClickListener {
            // The same button toggles: while active it stops auto hitting; otherwise, unless the
            // presenter's flag is set, it marks the egg shown and starts a hit.
            if (presenter.isEggActive()) {
                stopAutoHit()
                return@OnClickListener
            }
            if (presenter.isEggFlagSet()) {
                return@OnClickListener
            }
            presenter.setEggShown(true)
            startHitEgg2()
        })
        //展示更多弹窗
        findViewById<View>(R.id.tvMore).setOnClickListener(MoreClickListener)
        findViewById<View>(R.id.ivHitBtn1).setOnClickListener(View.OnClickListener {
            if (isSpecialChanging || clickUtils.isFastClick(this, 1200)) {
                return@OnClickListener
            }
            // The counts match the icons set in onStop: state 0 maps the buttons to 1 and 10,
            // state 1 maps them to 10 and 50, and any other state ignores the tap.
            when (presenter.getEggState()) {
                0 -> hitWithCount(1)
                1 -> hitWithCount(10)
            }
        })
        findViewById<View>(R.id.ivHitBtn2).setOnClickListener(View.OnClickListener {
            if (isSpecialChanging || clickUtils.isFastClick(this, 1200)) {
                return@OnClickListener
            }
            when (presenter.getEggState()) {
                0 -> hitWithCount(10)
                1 -> hitWithCount(50)
            }
        })
    }

    /**
     * A single hit takes the startHitEgg2 path. Batches stop auto hitting first and need enough
     * hammers: 10 requested with 7 held opens the buy dialog and sends nothing.
     */
    private fun hitWithCount(count: Int) {
        if (count == 1) {
            startHitEgg2()
            return
        }
        stopAutoHit()
        if (presenter.getHammerNum() < count) {
            onReset()
            return
        }
        // Stored before the request so sendCrackResult can pass this count along when the result
        // arrives.
        curTimes = count
        presenter.hitEggTimes(count)
    }

    /**
     * Restores the view to the presenter's current state: hammer count, button icons, theme, a
     * fresh crack-log request and the idle loop.
     */
    fun initEggState() {
        refreshHummerNum()
        onStop()
        applyThemeForMode()
        presenter.getCrackLogs()
        playLottieMain()
        // Clearing the flag lets the hit buttons and the egg tap through again.
        isSpecialChanging = false
    }

    /**
     * A null response is ignored. Otherwise the list is replaced only when the banner and its
     * adapter exist, and an empty log leaves the banner empty.
     */
    override fun onCrackLog(crackLogRes: CrackLogsRes?) {
        if (crackLogRes == null) {
            return
        }
        if (findViewById<Banner<*, *>>(R.id.bannerView) != null) {
            if (findViewById<Banner<*, *>>(R.id.bannerView).getAdapter() != null) {
                crackLogList.clear()
                if (crackLogRes.crackLog.isNotEmpty()) {
                    crackLogList.addAll(crackLogRes.crackLog.asList())
                }
                findViewById<Banner<*, *>>(R.id.bannerView).getAdapter().notifyDataSetChanged()
            }
        }
    }

    /**
     * Reads the count from the bag service rather than the presenter, and formats it through
     * egg_hammer_num.
     */
    private fun refreshHummerNum() {
        findViewById<TextView>(R.id.tvHummerNum).text = resources.getString(
            string.egg_hammer_num, ServiceLocator.get<IBagService>(
                IBagService::class.java
            ).getHummerNum()
        )
    }

    /**
     * With no hammers this opens the buy dialog and, if auto hitting is active, ends it and resets
     * the icons. Otherwise it re-syncs the icons and, only with a network, asks the presenter to
     * reset the egg manager.
     */
    private fun startHitEgg2() {
        LogUtil.info(TAG, "Egg hit >> startHitEgg()")
        val hammerNum = presenter.getHammerNum()
        if (hammerNum <= 0) {
            onReset()
            if (presenter.isEggActive()) {
                presenter.setEggShown(false)
                onStop()
            }
            LogUtil.warn(TAG, "Egg hit >> hammer num < 0")
            return
        }

        // onStop runs before the network check, so the icons match the current active flag even
        // when no request goes out.
        onStop()
        LogUtil.verbose("Egg hit >> 砸蛋--开始砸蛋-------")
        val isHasNetwork = NetworkUtil.isNetworkAvailable(getContext())
        LogUtil.debug(TAG, "Egg hit >> isHasNetwork = %b.", isHasNetwork)
        if (isHasNetwork) {
            presenter.resetEggMgr()
        }
    }

    /**
     * Acts only while active: clears the shown flag, makes the egg tappable again and switches the
     * auto icon back through onStop.
     */
    private fun stopAutoHit() {
        LogUtil.info(TAG, "Egg hit >> 停止自动砸蛋")
        if (presenter.isEggActive()) {
            presenter.setEggShown(false)
            val animationView = findViewById<CommonLottieAnimationView>(R.id.animationView)
            animationView.setClickable(true)
            onStop()
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.egg_dialog2
    }

    override fun findView() {
    }

    protected fun newPresenter(): EggPresenter {
        return EggPresenter()
    }

    /**
     * The rank widget is created on first use and reused afterwards; onDestroy unregisters it.
     */
    private fun showEggWidget() {
        if (eggWidget == null) {
            eggWidget = EggRankWidget(getContext())
        }
        eggWidget?.show()
    }

    /**
     * Listeners are removed before cancelAnimation, so callbacks added by playCrackAnimation do
     * not run while the view is torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtil.debug("onDestroy()")
        if (eggWidget != null) {
            eggWidget!!.unregister()
        }
        if (findViewById<View>(R.id.animationView) != null) {
            (findViewById<View>(R.id.animationView) as CommonLottieAnimationView).removeAllAnimatorListeners()
        }
        if (findViewById<View>(R.id.animationView) != null) {
            (findViewById<View>(R.id.animationView) as CommonLottieAnimationView).removeAllLottieOnCompositionLoadedListener()
        }
        if (findViewById<View>(R.id.animationView) != null) {
            (findViewById<View>(R.id.animationView) as CommonLottieAnimationView).cancelAnimation()
        }
    }

    /**
     * Makes the egg tappable again when the presenter reports an error.
     */
    override fun onError() {
        LogUtil.verbose("onResetEggStatus")
        (findViewById<View>(R.id.animationView) as CommonLottieAnimationView).setClickable(
            true
        )
    }

    /**
     * A refresh from the presenter always runs the transition into the special pool.
     */
    override fun onRefresh() {
        changeToSpecialAnimation()
    }

    /**
     * Shows the presenter's egg name in the countdown view; applySpecialTheme calls this after
     * making that view visible.
     */
    override fun onStart() {
        (findViewById<View>(R.id.tvSpecialCountdown) as TextView).setText(presenter.getEggName())
    }

    /**
     * Syncs the egg's clickability and the three button icons with the presenter. The egg is
     * tappable only while not active, and the auto button shows the stop icon while active. States
     * other than 0 and 1 leave the icons as they are.
     */
    override fun onStop() {
        val animationView = findViewById<CommonLottieAnimationView>(R.id.animationView)
        animationView.setClickable(!presenter.isEggActive())
        when (presenter.getEggState()) {
            0 -> {
                findViewById<ImageView>(R.id.ivHitBtn1).setBackgroundResource(drawable.egg_icon_normal_hit_1)
                findViewById<ImageView>(R.id.ivHitBtn2).setBackgroundResource(drawable.egg_icon_normal_hit_10)
                if (!presenter.isEggActive()) {
                    findViewById<ImageView>(R.id.ivAutoPlay).setBackgroundResource(drawable.egg_icon_auto_hit)
                } else {
                    findViewById<ImageView>(R.id.ivAutoPlay).setBackgroundResource(drawable.egg_icon_stop_auto_hit)
                }
            }
            1 -> {
                findViewById<ImageView>(R.id.ivHitBtn1).setBackgroundResource(drawable.egg_icon_special_hit_10)
                findViewById<ImageView>(R.id.ivHitBtn2).setBackgroundResource(drawable.egg_icon_special_hit_50)
                if (!presenter.isEggActive()) {
                    findViewById<ImageView>(R.id.ivAutoPlay).setBackgroundResource(drawable.egg_icon_special_auto_hit)
                } else {
                    findViewById<ImageView>(R.id.ivAutoPlay).setBackgroundResource(drawable.egg_icon_special_stop_auto_hit)
                }
            }
            else -> {}
        }
    }

    companion object {
        private const val TAG = "EggView"

        // Asset paths for LottieUtils. The main and special files share frame numbers: idle runs
        // 1..119 and crack segments start at 120. Constants, so that setView, which the base runs
        // from its constructor before this class's initializers, reads them.
        private const val mainLottiePath = "egg_lottie_main/data.json"
        private const val specialLottiePath = "egg_lottie_special/data.json"
        private const val progressLottiePath = "egg_lottie_progress/data.json"
        private const val progressBgLottiePath = "egg_lottie_progress_bg/data.json"
        private const val progressFullLottiePath = "egg_lottie_progress_full/data.json"
        private const val changeSpecialLottiePath = "egg_lottie_change_special/data.json"
    }

    /**
     * The base obtains its presenter here.
     */
    override fun createPresenter(): EggPresenter {
        return newPresenter()
    }

    /**
     * Current Lottie asset path; playLottieMain and playCrackAnimation both set it from the egg
     * state before playing.
     */
    var lottieFileUrl: String = mainLottiePath
    /**
     * Re-syncs icons, theme and idle loop with the presenter's current state.
     */
    override fun onCrackRefresh(refresh: CrackRefreshEvent?) {
        onStop()
        applyThemeForMode()
        playLottieMain()
    }

    /**
     * onReset and onLoad both end in the hammer purchase dialog, which needs a host activity;
     * without one nothing happens.
     */
    override fun onReset() {
        onLoad()
    }

    override fun onLoad() {
        val supportActivity: SupportActivity? = getActivity()
        if (supportActivity != null) {
            HummerBuyDialogFragment(supportActivity)
                .show()
        }
    }

    override fun onIndexChanged(index: Int) {
    }

    override fun onPriceSelected(price: Int) {}
    /**
     * Writes the raw number, without the egg_hammer_num format that refreshHummerNum uses.
     */
    override fun onCountChanged(start: Int) {
        (findViewById<View>(R.id.tvHummerNum) as TextView).setText(start.toString())
    }

    /**
     * isSpecial keeps hit clicks blocked until changeToSpecialAnimation clears the flag. With no
     * gift found, the bitmap falls back to defaultBitmap and no crack animation starts here; a
     * special result still runs the pool transition.
     */
    override fun onEggResult(result: EggResultBean?, isSpecial: Boolean) {
        // Set before any other work, so the hit buttons stay blocked from the moment a special
        // result arrives.
        this.isSpecialChanging = isSpecial
        var giftsBean: GiftsBean? = null
        var awardItem: AwardItem? = null
        var reSet = false
        val list = result?.awardList
        // pickAwardGift is evaluated twice on the same list and returns the same item each time;
        // the gift is then looked up through the gift service by award id.
        if (list != null && list.size != 0) {
            val giftId: Int
            if (pickAwardGift(list) != null) {
                awardItem = pickAwardGift(list)
                giftId = awardItem?.awardId ?: 33
                val iGiftService =
                    ServiceLocator.get<IGiftService>(IGiftService::class.java)
                giftsBean = iGiftService.giftDataManager
                    .getGiftItem(giftId)
                reSet = true
            }
        }
        if (!reSet) {
            LogUtil.info(
                TAG,
                " crack_test_eggHelper awardId 为空！ crackEggRecord: $result"
            )
        }
        // Without a gift, no crack animation starts here. With one, the crack starts at once and
        // the icon is swapped in when it loads.
        if (giftsBean == null) {
            bitmap = defaultBitmap
            if (isSpecial) {
                changeToSpecialAnimation()
            }
        } else {
            val animationView = findViewById<CommonLottieAnimationView>(R.id.animationView)
            ImageLoader.loadBitmap(
                animationView.context,
                giftsBean.getGiftIcon(),
                object : ImageLoader.BitmapCallback() {
                    override fun onBitmapGet(originalBitmap: Bitmap?) {
                        // A mutable copy is kept when possible; if copy returns null, the loaded
                        // bitmap itself is used.
                        val copyBitmap =
                            originalBitmap?.copy(originalBitmap.config, true)
                        bitmap = copyBitmap ?: originalBitmap
                        // The asset id is recorded when the delegate first serves img_0.png, so
                        // the swap happens only once the crack animation has requested that image.
                        if (presenter.getAssetId2() != null) {
                            if (findViewById<View>(R.id.animationView) != null) {
                                (findViewById<View>(R.id.animationView) as CommonLottieAnimationView)
                                    .updateBitmap(presenter.getAssetId2(), bitmap)
                            }
                        }
                    }
                })
            // More than one of the chosen award selects the multi-reward segment; for example,
            // awardNum 3 plays frames 180..240.
            playCrackAnimation(null, (awardItem?.awardNum ?: 0) > 1, isSpecial)
        }
    }

    /**
     * Null responses are ignored. The response is kept in crackTimesRes so the transition can
     * dispatch it later; otherwise it plays as the short crack segment and is dispatched when that
     * ends.
     */
    override fun onCrackTimes(res: CrackEggTimesRes?) {
        if (res == null) {
            return
        }
        crackTimesRes = res
        if (res.isPersonalShift) {
            LogUtil.info(TAG, "isPersonalShift  is true")
            // Set here as well as inside changeToSpecialAnimation, so hits are blocked before the
            // overlay starts.
            isSpecialChanging = true
            changeToSpecialAnimation()
        } else {
            playCrackAnimation(res, false, false)
        }
    }

    /**
     * Removing the listeners keeps the end callback of a finished crack from firing again on the
     * idle loop.
     */
    private fun playLottieMain() {
        when (presenter.getEggState()) {
            0 -> lottieFileUrl =
                mainLottiePath
            1 -> lottieFileUrl =
                specialLottiePath
        }
        (findViewById<View>(R.id.animationView) as CommonLottieAnimationView).removeAllUpdateListeners()
        (findViewById<View>(R.id.animationView) as CommonLottieAnimationView).removeAllAnimatorListeners()
        LottieUtils.playAnimation(
            findViewById<View>(R.id.animationView) as LottieAnimationView, lottieFileUrl,
            -1, 1, 119
        )
    }

    /**
     * States other than 0 and 1 leave the theme unchanged.
     */
    private fun applyThemeForMode() {
        when (presenter.getEggState()) {
            0 -> applyNormalTheme()
            1 -> applySpecialTheme()
        }
    }

    /**
     * Progress is drawn from the presenter's limit and count. hideSpecialProgress runs last so the
     * numeric value shows again and the full-pool animation stops.
     */
    private fun applyNormalTheme() {
        initProgressBar2(
            presenter.getEggLimit(),
            presenter.getEggCount()
        )
        (findViewById<View>(R.id.ivInSpecial) as TextView).visibility =
            View.GONE
        (findViewById<View>(R.id.tvSpecialCountdown) as TextView).visibility =
            View.GONE
        (findViewById<View>(R.id.ivSmallIcon) as ImageView).setImageResource(drawable.egg_small_icon)
        // Switches the button icons to the current state's set partway through the theme change.
        onStop()
        findViewById<LinearLayout>(R.id.llHummer).setBackgroundResource(drawable.egg_hummer_num_bg)
        findViewById<ImageView>(R.id.ivAddHummer).setImageResource(drawable.egg_icon_add_hummer)
        findViewById<View>(R.id.vEggBg).setBackgroundResource(drawable.egg_view_bg3)
        findViewById<ImageView>(R.id.tvRank).setImageResource(drawable.egg_icon_normal_rank)
        findViewById<ImageView>(R.id.tvMore).setImageResource(drawable.egg_icon_normal_more)
        findViewById<View>(R.id.bannerView).setBackgroundResource(drawable.egg_banner_bg)
        findViewById<View>(R.id.vTitle).setBackgroundResource(drawable.egg_icon_normal_title)
        hideSpecialProgress()
    }

    /**
     * The special theme does not redraw the progress range; showSpecialProgress pins it to full
     * instead.
     */
    private fun applySpecialTheme() {
        (findViewById<View>(R.id.ivInSpecial) as TextView).visibility =
            View.VISIBLE
        (findViewById<View>(R.id.tvSpecialCountdown) as TextView).visibility =
            View.VISIBLE
        (findViewById<View>(R.id.ivSmallIcon) as ImageView).setImageResource(
            drawable.egg_small_special_icon
        )
        onStop()
        findViewById<View>(R.id.vEggBg).setBackgroundResource(drawable.egg_view_bg_special)
        findViewById<LinearLayout>(R.id.llHummer).setBackgroundResource(drawable.egg_special_hummer_num_bg)
        findViewById<ImageView>(R.id.ivAddHummer).setImageResource(drawable.egg_icon_special_add_hummer)
        findViewById<ImageView>(R.id.tvRank).setImageResource(drawable.egg_icon_special_rank)
        findViewById<ImageView>(R.id.tvMore).setImageResource(drawable.egg_icon_special_more)
        findViewById<View>(R.id.bannerView).setBackgroundResource(drawable.egg_banner_special_bg)
        findViewById<View>(R.id.vTitle).setBackgroundResource(drawable.egg_icon_special_title)
        onStart()
        showSpecialProgress()
    }

    /**
     * Shared throttle for the hit buttons and the egg tap, keyed by this view.
     */
    val clickUtils = ClickThrottle()
    /**
     * Plays one crack segment of the pool's file. When it ends, it dispatches a held response and
     * returns to idle or runs the special transition. The image delegate serves the prize image
     * for img_0.png, except while a crack-times response is playing.
     */
    private fun playCrackAnimation(
        res: CrackEggTimesRes?,
        multiRewards: Boolean,
        needChangeToSpecial: Boolean
    ) {

        (findViewById<View>(R.id.animationView) as CommonLottieAnimationView).cancelAnimation()
        (findViewById<View>(R.id.animationView) as CommonLottieAnimationView).addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Posted to the view's queue so the follow-up runs after the animator callback
                // returns; exceptions are only printed.
                post {
                    try {
                        if (res != null) {
                            sendCrackResult(res, -1)
                        }
                        if (needChangeToSpecial) {
                            changeToSpecialAnimation()
                        } else {
                            playLottieMain()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })

        // Frames by case: a crack-times response plays 120..136, a single award plays 120..180,
        // and multiple awards play 180..240.
        val startFrame = if (multiRewards) 180 else 120
        val endFrame: Int = if (res != null) 136 else if (multiRewards) 240 else 180
        when (presenter.getEggState()) {
            0 -> lottieFileUrl =
                mainLottiePath
            1 -> lottieFileUrl =
                specialLottiePath
        }
        LottieUtils.playAnimation(
            (findViewById<View>(R.id.animationView) as LottieAnimationView), lottieFileUrl,
            0, startFrame, endFrame, true, object : LottieUtils.ImageDelegate {
                private var lottieDataInfo: LottieManager.LottieDataInfo? = null

                override fun onComposition(dataInfo: LottieManager.LottieDataInfo) {
                    lottieDataInfo = dataInfo
                }

                // For img_0.png this returns null while a crack-times response plays; every other
                // asset comes from the composition's own delegate.
                override fun fetchBitmap(asset: LottieImageAsset?): Bitmap? {
                    return when (asset?.fileName) {
                        // img_0.png 替换为奖品图片
                        "img_0.png" -> {
                            if (res != null) {
                                return null
                            }
                            // The id is saved for onEggResult, whose icon callback updates this
                            // asset once the prize image loads.
                            presenter.setAssetId2(asset!!.id)
                            return if (getContext() == null) {
                                lottieDataInfo?.imageAssetDelegate?.fetchBitmap(asset)
                            } else {
                                // Records the file's own image on each request, so a later result
                                // without a gift can fall back to it.
                                defaultBitmap = lottieDataInfo?.imageAssetDelegate
                                    ?.fetchBitmap(asset)
                                bitmap ?: lottieDataInfo?.imageAssetDelegate
                                    ?.fetchBitmap(asset)
                            }
                        }
                        else -> lottieDataInfo?.imageAssetDelegate?.fetchBitmap(asset)
                    }
                }
            })
    }

    /**
     * Passing -1 reads the presenter's current state; changeToSpecialAnimation passes 0 explicitly
     * instead of reading the state its delayed block changes to 1.
     */
    private fun sendCrackResult(res: CrackEggTimesRes, useEggState: Int) {
        val eggState = if (useEggState == -1) presenter.getEggState() else useEggState

        val eggMgr =
            ServiceLocator.get<IEggService>(IEggService::class.java).eggMgr
        eggMgr.dispatchCrackResult(res, curTimes, eggState)
        // Cleared after dispatch so the transition's end listener does not send the same response
        // again.
        crackTimesRes = null
    }

    override fun onRangeChanged(max: Int, start: Int) {
        initProgressBar2(max, start)
    }

    /**
     * Shows the progress container and loops its background animation.
     */
    private fun showProgressBar() {
        val clProgress = findViewById<ConstraintLayout>(R.id.clProgress)
        clProgress.visibility = View.VISIBLE
        val progressAnimationView =
            findViewById<View>(R.id.progressBgAnimationView) as CommonLottieAnimationView
        LottieUtils.playAnimation(
            progressAnimationView, progressBgLottiePath,
            -1
        )
    }

    /**
     * 加载特殊奖池进度条，为满值
     */
    private fun showSpecialProgress() {
        // Shows the full-pool animation and pins the progress file at frame 100, the frame a full
        // ratio gives in initProgressBar2; the numeric value is hidden. Container visibility is
        // left untouched.
        val progressFullAnimationView =
            findViewById<View>(R.id.progressFullAnimationView) as CommonLottieAnimationView
        progressFullAnimationView.visibility = View.VISIBLE
        (findViewById<View>(R.id.progressAnimationView) as CommonLottieAnimationView).removeAllUpdateListeners()
        (findViewById<View>(R.id.progressAnimationView) as CommonLottieAnimationView).removeAllAnimatorListeners()
        LottieUtils.playAnimation(
            findViewById<View>(R.id.progressAnimationView) as LottieAnimationView,
            progressLottiePath, -1, 100, 100
        )
        LottieUtils.playAnimation(
            findViewById<View>(R.id.progressFullAnimationView) as LottieAnimationView,
            progressFullLottiePath, -1
        )
        val tvInSpecial = findViewById<View>(R.id.ivInSpecial) as TextView
        tvInSpecial.visibility = View.VISIBLE
        val specialCountdown = findViewById<View>(R.id.tvSpecialCountdown) as TextView
        specialCountdown.visibility = View.VISIBLE
        val tvCurValue = findViewById<View>(R.id.tvCurValue) as TextView
        tvCurValue.visibility = View.GONE
    }

    /**
     * 隐藏特殊奖池进度条
     */
    private fun hideSpecialProgress() {
        (findViewById<View>(R.id.progressFullAnimationView) as CommonLottieAnimationView).cancelAnimation()
        val progressFullAnimationView =
            findViewById<View>(R.id.progressFullAnimationView) as CommonLottieAnimationView
        progressFullAnimationView.visibility = View.GONE
        val tvInSpecial = findViewById<View>(R.id.ivInSpecial) as TextView
        // ivInSpecial becomes INVISIBLE and keeps its layout space, while the countdown becomes
        // GONE.
        tvInSpecial.visibility = View.INVISIBLE
        val specialCountdown = findViewById<View>(R.id.tvSpecialCountdown) as TextView
        specialCountdown.visibility = View.GONE
        val tvCurValue = findViewById<View>(R.id.tvCurValue) as TextView
        tvCurValue.visibility = View.VISIBLE
    }

    /**
     * Hides the container and cancels all three progress animations.
     */
    private fun hideProgressBar() {
        val clProgress = findViewById<ConstraintLayout>(R.id.clProgress)
        clProgress.visibility = View.GONE
        (findViewById<View>(R.id.progressBgAnimationView) as CommonLottieAnimationView).cancelAnimation()
        (findViewById<View>(R.id.progressAnimationView) as CommonLottieAnimationView).cancelAnimation()
        (findViewById<View>(R.id.progressFullAnimationView) as CommonLottieAnimationView).cancelAnimation()
    }

    /**
     * A zero limit hides the bar and returns before the division. Otherwise the ratio picks a
     * single frame: 35 of 140 gives (35/140*100).toInt() = 25, played as frames 25..25.
     */
    private fun initProgressBar2(maxProgress: Int, progress: Int) {
        if (maxProgress == 0) {
            hideProgressBar()
            return
        } else {
            showProgressBar()
        }
        val tvCurHummer = findViewById<View>(R.id.tvCurValue) as TextView
        // The string resource is parsed as HTML, with the count shortened by formatCount.
        tvCurHummer.text = Html.fromHtml(
            getContext().getString(string.egg_progress_value, formatCount(progress))
        )
        LogUtil.info(
            TAG,
            "[EggControl] > initProgressBar($progress)  maxProgress:$maxProgress" + "progress :" + progress
        )
        val i = (progress.toFloat() / maxProgress * 100).toInt()

        (findViewById<View>(R.id.progressAnimationView) as CommonLottieAnimationView).removeAllUpdateListeners()
        (findViewById<View>(R.id.progressAnimationView) as CommonLottieAnimationView).removeAllAnimatorListeners()
        LottieUtils.playAnimation(
            findViewById<View>(R.id.progressAnimationView) as LottieAnimationView,
            progressLottiePath, -1, i, i
        )
    }

    /**
     * Counts below 10000 print as they are. Larger ones are divided by 10000 and printed with two
     * decimals and a trailing w; for example, 25000 becomes 2.50w.
     */
    private fun formatCount(count: Int): String {
        if (count < 10000) {
            return count.toString()
        }
        val df = DecimalFormat("0.00")
        return df.format(count.toDouble() / 10000.0) + "w"
    }

    /** Made in setView: the base runs it from its constructor, before this class's initializers. */
    private lateinit var crackLogList: ArrayList<GiftItem>
    override fun onClose() {
    }

    /**
     * 切到特殊奖池动画
     */
    private fun changeToSpecialAnimation() {
        // Set first so taps are blocked for the whole transition; the overlay's end listener
        // clears it.
        isSpecialChanging = true
        (findViewById<View>(R.id.changeSpecialAnimView) as CommonLottieAnimationView).cancelAnimation()
        val changeSpecialAnimationView =
            findViewById<View>(R.id.changeSpecialAnimView) as CommonLottieAnimationView
        changeSpecialAnimationView.visibility = View.VISIBLE
        val bannerView = findViewById<View>(R.id.bannerView) as Banner<*, *>
        // The banner stays hidden while the overlay plays and is shown again by the delayed block.
        bannerView.visibility = View.INVISIBLE
        // The block given to launch with delay = 1000L switches the presenter to state 1 and
        // applies the special idle loop and theme. It then fades the root from alpha 0 to 1 over
        // 1000 ms.
        launch(delay = 1000L) {
            presenter.setEggState(1)
            val bannerView = findViewById<View>(R.id.bannerView) as Banner<*, *>
            bannerView.visibility = View.VISIBLE
            playLottieMain()
            applyThemeForMode()
            val interval: ObjectAnimator =
                ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.clEggRoot), "alpha", 0f, 1f)
            interval.duration = 1000
            interval.start()
        }
        (findViewById<View>(R.id.changeSpecialAnimView) as CommonLottieAnimationView).removeAllAnimatorListeners()
        (findViewById<View>(R.id.changeSpecialAnimView) as CommonLottieAnimationView).addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            // Posted so the overlay is hidden after the callback returns. The end re-enables hits
            // and dispatches any response kept by onCrackTimes, using state 0.
            override fun onAnimationEnd(animation: Animator?) {
                (findViewById<View>(R.id.changeSpecialAnimView) as CommonLottieAnimationView).post {
                    (findViewById<View>(R.id.changeSpecialAnimView) as CommonLottieAnimationView).cancelAnimation()
                    (findViewById<View>(R.id.changeSpecialAnimView) as CommonLottieAnimationView).visibility =
                        View.GONE
                    isSpecialChanging = false
                    if (crackTimesRes != null) {
                        sendCrackResult(crackTimesRes!!, 0)
                    }
                }
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }
        })
        LottieUtils.playAnimation(
            findViewById<View>(R.id.changeSpecialAnimView) as LottieAnimationView,
            changeSpecialLottiePath, 0
        )
    }

    /**
     * A single non-null item is returned as is. With several items, the first one whose isExtra is
     * false wins. An empty list, a lone null or an all-extra list gives null.
     */
    private fun pickAwardGift(eggRecord: List<AwardItem?>): AwardItem? {
        if (eggRecord.size == 1) {
            if (eggRecord[0] != null) {
                return eggRecord[0]!!
            }
        } else if (eggRecord.size > 1) {
            for (clgiftId in eggRecord) {
                if (!clgiftId!!.isExtra) {
                    return clgiftId
                }
            }
        }
        LogUtil.info(TAG, "giftid=-1")
        return null
    }

    /**
     * Assigns the context field from the base view's context.
     */
    init {
        this.context = getContext()
    }
}
