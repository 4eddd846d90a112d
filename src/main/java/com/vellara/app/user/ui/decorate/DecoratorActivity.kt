/*
 * Hosts the decoration screen. It loads the fetched DressConfig, builds one pager tab per
 * configured entry with a tab indicator, and swaps a header fragment into layout_top according to
 * the selected mode. Tab clicks, pager swipes and the DecoratorView callbacks onModeChanged and
 * onDressChanged all lead to switchFragment. switchFragment keys on lastEventType, so a header is
 * only replaced when the mode changes, and then broadcasts the new mode on CoreEventBus. Header
 * fragments are created lazily and cached in nullable fields. The activity observes their
 * lifecycles, so each cached reference is dropped once its fragment is destroyed.
 */
package com.vellara.app.user.ui.decorate

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.talmero.ui.indicateView.MagicIndicator
import com.talmero.ui.indicateView.ViewPagerHelper
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator
import com.talmero.ui.indicateView.navigator.common.base.NavigatorAdapter
import com.talmero.ui.indicateView.navigator.common.base.PagerIndicator
import com.talmero.ui.indicateView.navigator.common.base.TitleView
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator
import com.lansabex.utils.ActivityStatusBar
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.modules.user.R
import com.talmero.ui.indicateView.builtin.navigator.titles.SimplePagerTitleView as TabTitleView
import com.vellara.app.user.ui.mall.header.SoundShowHeaderFragment as AvatarTabFragment
import com.vellara.app.user.ui.mall.header.DataCardHeaderFragment as BagTabFragment
import com.vellara.app.user.ui.mall.header.PropHeaderFragment as CarTabFragment
import com.vellara.app.user.ui.mall.header.PictureFrameHeaderFragment as DecorTabFragment
import com.vellara.app.user.ui.mall.header.TailLightHeaderFragment as FrameTabFragment
import com.vellara.app.user.ui.mall.header.MountHeaderFragment as ShopTabFragment
import com.vellara.app.user.ui.mall.header.BubbleCellHeaderFragment as ThemeTabFragment
import com.vellara.app.user.ui.mall.event.PropHeaderSwitchEvent as DressEvent
import com.vellara.app.user.ui.mall.event.DecorateHeaderSwitchEvent as ModeEvent
import com.vellara.app.user.ui.mall.MallEvent.StoreSwitchEvent as ModeSwitchedEvent
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.service.protocol.suspends.DressRepository
import com.vellara.skin.R as SkinR
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.util.DensityUtil
import app.proto.money.DressConfig
import app.proto.MoneyProto.DressTab

/**
 * Registered with ARouter under this path, so other code opens it by route string rather than by
 * class reference.
 */
@Route(path = "/user/ui/setting/DecoratorActivity")
class DecoratorActivity : SplitSupportMVPActivity<DecoratorView, DecoratorPresenter>(), LifecycleObserver,
    DecoratorView {

    /**
     * Id of the selected tab from dressList. It is passed as the ModeEvent value when switching
     * headers, and tab clicks compare against it to ignore re-taps.
     */
    private var currentType: Int = 0
    /**
     * Mode of the last header switch or dress change. It starts at 0, so the first switch to any
     * nonzero mode replaces the header. switchFragment and onDressChanged both read and overwrite
     * it.
     */
    private var lastEventType: Int = 0
    /**
     * Id of the item last applied through onModeChanged or onDressChanged, or 0 when the event
     * carried no info. updateDressCode compares against it so the same car image is not set again.
     */
    private var lastDressId = 0
    /**
     * Tab entries in pager order. Pager positions and title indices index straight into this list,
     * so it must match the adapter's contents.
     */
    private val dressList = ArrayList<DressTab>()

    override fun createPresenter(): DecoratorPresenter = DecoratorPresenter()

    override fun getContentViewId(): Int = R.layout.activity_decorator

    /**
     * Applies the dark status bar style once the base class has set up its views.
     */
    override fun findView() {
        super.findView()
        ActivityStatusBar.setDrakStatusBar(this)
    }
    /**
     * Receives ON_DESTROY from each header fragment that registered this activity as an observer.
     * It matches the argument against the cached fields, unregisters, and nulls the matching field
     * so the next switchFragment builds a fresh instance. A null argument, or one matching no
     * field, is ignored.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onFragmentDestroy(fragment: Any?) {
        if (fragment != null) {
            when (fragment) {
                decorFragment -> {
                    decorFragment?.lifecycle?.removeObserver(this)
                    decorFragment = null
                }
                shopFragment -> {
                    shopFragment?.lifecycle?.removeObserver(this)
                    shopFragment = null
                }
                bagFragment -> {
                    bagFragment?.lifecycle?.removeObserver(this)
                    bagFragment = null
                }
                frameFragment -> {
                    frameFragment?.lifecycle?.removeObserver(this)
                    frameFragment = null
                }
                carFragment -> {
                    carFragment?.lifecycle?.removeObserver(this)
                    carFragment = null
                }
                avatarFragment -> {
                    avatarFragment?.lifecycle?.removeObserver(this)
                    avatarFragment = null
                }
                themeFragment -> {
                    themeFragment?.lifecycle?.removeObserver(this)
                    themeFragment = null
                }
            }
        }
    }

    override fun setView() {
        super.setView()
        // Config is fetched in a coroutine. Nothing is built if the call fails, returns no body or
        // has an empty list, and then the pager and header stay empty.
        launch {
            val result = DressRepository.fetchDressConfig(this@DecoratorActivity)
            if (result.isSuccess && result.res != null) {
                val configInfo: DressConfig? = result.res
                val dressConfigList = configInfo!!.myDressConf
                if (dressConfigList.isNotEmpty()) {
                    // The first entry becomes the initial tab, and its id drives the first header
                    // switch.
                    currentType = dressConfigList[0].id
                    loadDressConfig(configInfo)
                    switchFragment(ModeEvent(currentType, null, false))
                }
            }
        }
    }

    override fun setListener() {
        super.setListener()
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.btnHelp).setOnClickListener {
            val tip = NormalTip(this@DecoratorActivity)
            tip.setTitle(getString(SkinR.string.help))
            tip.setContent(resources.getString(SkinR.string.tip_dress_help))
            tip.setTextSure(getString(SkinR.string.i_got_it))
            tip.setContentGravity(Gravity.START)
            tip.setOnlySure(true)
            // Only a confirm button is shown, and its listener just dismisses the dialog.
            tip.setSureListener(HelpTipSureListener(tip))
            tip.show()
        }

        findViewById<ViewPager>(R.id.layoutViewPager)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Fires for swipes and for programmatic currentItem changes. It forwards the
                // position to the indicator, then makes that tab's id current and switches the
                // header. position must fall within dressList.
                override fun onPageSelected(position: Int) {
                    findViewById<MagicIndicator>(R.id.layoutIndicator).onPageSelected(position)
                    currentType = dressList[position].id
                    switchFragment(ModeEvent(currentType, null, false))
                }
            })
    }

    private fun loadDressConfig(result: DressConfig) {
        dressList.clear()
        dressList.addAll(result.myDressConf)
        val fragList = ArrayList<Class<*>>()
        // One DecoratorFragment class per tab, in the same order as dressList, so the adapter
        // pairs each entry with its page by index.
        dressList.forEach { fragList.add(DecoratorFragment::class.java) }
        val decoratorFragmentPageAdapter = DecoratorFragmentPageAdapter(supportFragmentManager, dressList, fragList)
        // Setting a new adapter rebuilds the pages from these two lists.
        findViewById<ViewPager>(R.id.layoutViewPager).adapter = decoratorFragmentPageAdapter

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : NavigatorAdapter() {
            override fun getCount(): Int {
                // Same size as dressList, which was just copied from this list.
                return result.myDressConf.size
            }

            override fun getTitleView(context: Context, index: Int): TitleView {
                val simplePagerTitleView = TabTitleView(context)
                simplePagerTitleView.selectedColor = ColorUtil.parseColor("#262626")
                simplePagerTitleView.normalColor = ColorUtil.parseColor("#A4A6A9")
                simplePagerTitleView.text = dressList[index].name
                simplePagerTitleView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                simplePagerTitleView.setOnClickListener {
                    // Re-tapping the current tab does nothing. Setting currentItem also triggers
                    // onPageSelected above, so switchFragment can run twice with the same
                    // ModeEvent values. The lastEventType check skips the repeat of a mode it just
                    // applied.
                    if (currentType != dressList[index].id) {
                        findViewById<ViewPager>(R.id.layoutViewPager).currentItem = index
                        currentType = dressList[index].id
                        switchFragment(ModeEvent(currentType, null, false))
                    }
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): PagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Rounded line indicator, 5dp corner radius, 3dp tall and 10dp wide, converted to
                // pixels for this screen's density.
                indicator.roundRadius = DensityUtil.dpToPx(context, 5f).toFloat()
                indicator.lineHeight = DensityUtil.dpToPx(context, 3f).toFloat()
                indicator.lineWidth = DensityUtil.dpToPx(context, 10f).toFloat()
                indicator.mode = 2
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(3.0f)
                indicator.setColors(ColorUtil.parseColor("#FF6451"))
                return indicator
            }
        }
        val magicIndicator = findViewById<MagicIndicator>(R.id.layoutIndicator)
        magicIndicator.navigator = commonNavigator
        // Links indicator and pager so that scroll progress moves the indicator line.
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(R.id.layoutIndicator), findViewById<ViewPager>(R.id.layoutViewPager)
        )
    }

    /********* mode event ********/

    private var shopFragment: ShopTabFragment? = null
    /**
     * Each header fragment is created the first time its mode is shown and reused on later
     * switches. It is registered with this activity as a lifecycle observer and cleared again in
     * onFragmentDestroy.
     */
    private var bagFragment: BagTabFragment? = null
    private var carFragment: CarTabFragment? = null
    private var decorFragment: DecorTabFragment? = null
    private var frameFragment: FrameTabFragment? = null
    private var avatarFragment: AvatarTabFragment? = null
    private var themeFragment: ThemeTabFragment? = null


    /**
     * Replaces the header if the mode changed, forwards the selected item's id and flag to it,
     * then records the id. Example: mode 3 with info id 42 after mode 1 puts decorFragment in
     * layout_top, calls setEffectById(42, flag) and sets lastDressId to 42.
     */
    override fun onModeChanged(event: ModeEvent) {
        switchFragment(event)
        notifyFragment(event)
        lastDressId = event.info?.id ?: 0
    }

    /**
     * Only a change from lastEventType replaces the header and posts ModeSwitchedEvent. A mode
     * with no matching branch still posts the event but leaves the current header in place.
     * lastEventType is updated in every case.
     */
    private fun switchFragment(event: ModeEvent) {
        if (lastEventType != event.mode) {
            when (event.mode) {
                1 -> {
                    if (null == frameFragment) {
                        frameFragment = FrameTabFragment()
                        frameFragment?.lifecycle?.addObserver(this)
                    }
                    // replace removes whatever header sits in layout_top before adding this one.
                    supportFragmentManager.beginTransaction().replace(R.id.layout_top, frameFragment!!).commit()
                }
                3 -> {
                    if (null == decorFragment) {
                        decorFragment = DecorTabFragment()
                        decorFragment?.lifecycle?.addObserver(this)
                    }
                    supportFragmentManager.beginTransaction().replace(R.id.layout_top, decorFragment!!).commit()
                }
                5 -> {
                    if (null == bagFragment) {
                        bagFragment = BagTabFragment()
                        bagFragment?.lifecycle?.addObserver(this)
                    }
                    supportFragmentManager.beginTransaction().replace(R.id.layout_top, bagFragment!!).commit()
                }
                6000 -> {
                    if (null == carFragment) {
                        carFragment = CarTabFragment()
                        carFragment?.lifecycle?.addObserver(this)
                    }
                    supportFragmentManager.beginTransaction().replace(R.id.layout_top, carFragment!!).commit()
                }
                15 -> {
                    if (null == shopFragment) {
                        shopFragment = ShopTabFragment()
                        shopFragment?.lifecycle?.addObserver(this)
                    }
                    supportFragmentManager.beginTransaction().replace(R.id.layout_top, shopFragment!!).commit()
                }
                16 -> {
                    if (avatarFragment == null) {
                        avatarFragment = AvatarTabFragment()
                        avatarFragment?.lifecycle?.addObserver(this)
                    }
                    supportFragmentManager.beginTransaction().replace(R.id.layout_top, avatarFragment!!).commit()
                }
                17 -> {
                    if (themeFragment == null) {
                        themeFragment = ThemeTabFragment()
                        themeFragment?.lifecycle?.addObserver(this)
                    }
                    supportFragmentManager.beginTransaction().replace(R.id.layout_top, themeFragment!!).commit()
                }
            }
            CoreEventBus.post(ModeSwitchedEvent(event.mode))
        }
        lastEventType = event.mode
    }

    /**
     * Swaps in carFragment only when arriving at mode 6000 from another mode; other modes get no
     * header change here. updateDressCode runs before lastDressId is overwritten, so it compares
     * against the previous id.
     */
    override fun onDressChanged(event: DressEvent) {
        if (lastEventType != event.mode && event.mode == 6000) {
            if (null == carFragment) {
                carFragment = CarTabFragment()
                carFragment?.lifecycle?.addObserver(this)
            }
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.layout_top, carFragment!!).commit()
        }
        updateDressCode(event)
        lastEventType = event.mode
        lastDressId = event.info?.id ?: 0
    }

    private fun updateDressCode(event: DressEvent) {
        // Skips when the same item is chosen again. For example, a previous id of 7 and an event
        // id of 7 return early. A null info falls through, so setPropImage then receives a null
        // code.
        if (event.info != null && lastDressId == event.info?.id) {
            return
        }
        if (event.mode == 6000)
            carFragment?.setPropImage(event.info?.detail?.code)
    }

    private fun notifyFragment(event: ModeEvent) {
        // Mode 6000 is handled by onDressChanged and updateDressCode instead. Fragments not yet
        // created are skipped by the ?. calls, and unmatched modes do nothing.
        if (event.mode == 6000)
            return
        when (event.mode) {
            1 -> {
                // A missing info sends id 0.
                frameFragment?.showEffectById(event.info?.id ?: 0, event.flag)
            }
            3 -> {
                decorFragment?.setEffectById(event.info?.id ?: 0, event.flag)
            }
            5 -> {
                bagFragment?.showEffectById(event.info?.id ?: 0, event.flag)
            }
            15 -> {
                shopFragment?.showEffectById(event.info?.id ?: 0, event.flag)
            }
            16 -> {
                avatarFragment?.setEffectById(event.info?.id ?: 0, event.flag)
            }
            17 -> {
                themeFragment?.showEffectById(event.info?.id ?: 0, event.flag)
            }
        }
    }

    /**
     * These DecoratorView callbacks are left empty.
     */
    override fun onValueChanged(value: Int) {}

    override fun onStatusChanged(status: Int) {}

}
