/*
 * Loads the dress-store configuration and builds a pager with one MallFragment page per store,
 * plus a tab indicator, and puts a header fragment into layout_top that is chosen by the type
 * carried in a SwitchHeadEvent. setView fetches the configuration, fills dressStoreList and
 * selects the first store. Tab clicks and page swipes both update storeId and call switchFragment.
 * Each header fragment is created lazily and cached in its own field; the activity observes that
 * fragment's lifecycle, and onFragmentDestroy clears the field. onStoreChange swaps the header and
 * then passes the event's store to it through dispatchToFragments, while the friend button
 * branches on presenter.intimates.
 */
package com.vellara.app.user.ui.mall

import android.content.Context
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.ui.indicateView.ViewPagerHelper
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator
import com.talmero.ui.indicateView.navigator.common.base.NavigatorAdapter
import com.talmero.ui.indicateView.navigator.common.base.PagerIndicator
import com.talmero.ui.indicateView.navigator.common.base.TitleView
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator
import com.garradex.miya.service.intimate.IIntimateService
import com.lansabex.utils.ActivityStatusBar
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.modules.user.R
import com.talmero.ui.indicateView.builtin.navigator.titles.SimplePagerTitleView
import com.vellara.app.user.ui.mall.header.BubbleCellHeaderFragment
import com.vellara.app.user.ui.mall.header.DataCardHeaderFragment
import com.vellara.app.user.ui.mall.header.MountHeaderFragment
import com.vellara.app.user.ui.mall.header.PictureFrameHeaderFragment
import com.vellara.app.user.ui.mall.header.PropHeaderFragment
import com.vellara.app.user.ui.mall.header.SoundShowHeaderFragment
import com.vellara.app.user.ui.mall.header.TailLightHeaderFragment
import com.vellara.app.user.ui.mall.MallEvent.SwitchHeadEvent
import com.vellara.app.user.ui.mall.MallEvent.StoreSwitchEvent
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.service.protocol.suspends.ktx.StoreSuspends
import com.talrelin.miya.config.AppConfig2
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.MvpPresenter
import com.dalvenix.core.util.DensityUtil
import app.proto.DressStoreProto.DressStoreConf
import app.proto.DressStoreProto.DressStoreConfRes
import proto.friend.FriendRelationProtos.FriendInfo
import kotlinx.android.synthetic.main.activity_mall.*

@Route(path = "/user/ui/mall/MallActivity")
class MallActivity : SplitSupportMVPActivity<MallView, MallPresenter>(), LifecycleObserver, MallView {
    // Built in setupPagerAndIndicator; onDestroy calls destroy() on it and then drops it.
    private var pagerAdapter: MallFragmentPageAdapter? = null
    // Type of the header currently shown. It starts at 0, so the first event with a non-zero type
    // always runs a transaction in switchFragment.
    private var currentType: Int = 0
    // Store id of the last event passed to onStoreChange, or 0 when that event carries no store.
    private var currentCount: Int = 0

    // Cached header fragments, one per type code handled in switchFragment. Each is null until
    // first needed and is reset to null when its fragment is destroyed or when the activity is
    // destroyed.
    private var typeThreeFragment: PictureFrameHeaderFragment? = null
    private var typeFifteenFragment: MountHeaderFragment? = null
    private var typeFiveFragment: DataCardHeaderFragment? = null
    private var typeOneFragment: TailLightHeaderFragment? = null
    private var type6000Fragment: PropHeaderFragment? = null
    private var typeSixteenFragment: SoundShowHeaderFragment? = null
    private var typeSeventeenFragment: BubbleCellHeaderFragment? = null
    // Id of the selected store. The title click handler compares against it so that clicking the
    // tab already selected does nothing.
    var storeId: Int = 0
    // Same order as the pager pages and the tabs, so a pager position or a tab index can index
    // straight into it.
    val dressStoreList = arrayListOf<DressStoreConf>()

    // Delegates to newPresenter, so both methods give a fresh MallPresenter.
    override fun createPresenter(): MallPresenter {
        return newPresenter()
    }

    override fun newPresenter(): MallPresenter {
        return MallPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_mall
    }

    override fun findView() {
        super.findView()
        ActivityStatusBar.setDrakStatusBar(this)
    }

    override fun setView() {
        super.setView()
        // The pager and header are set up only when the request succeeds with a non-empty store
        // list. Otherwise the pager stays empty and no header is added.
        launch {
            val req = StoreSuspends.getDressStoreConf(this@MallActivity)
            if (req.isSuccess && req.res != null) {
                if (req.res!!.dressStoreConfList.isNotEmpty()) {
                    // The first store matches pager position 0, which is the page shown first.
                    storeId = req.res!!.dressStoreConfList[0].id
                    setupPagerAndIndicator(req.res!!)
                    // Goes through switchFragment alone, so no store is passed to the header on
                    // first load.
                    switchFragment(SwitchHeadEvent(storeId, null, false))
                }
            }
        }
    }

    // Drops the cached headers before the adapter is destroyed, so no header reference outlives
    // the activity.
    override fun onDestroy() {
        typeThreeFragment = null
        typeFifteenFragment = null
        typeFiveFragment = null
        typeOneFragment = null
        type6000Fragment = null
        typeSixteenFragment = null
        typeSeventeenFragment = null

        pagerAdapter?.destroy()
        pagerAdapter = null
        super.onDestroy()
    }

    // Receives the lifecycle owner whose ON_DESTROY fired. If it equals a cached header, the
    // observer is removed and that slot is cleared, so switchFragment builds a new instance next
    // time. An owner that matches no field is ignored.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onFragmentDestroy(mActivity: Any?) {
        if (mActivity == null) {
            return
        }
        when {
            mActivity == typeThreeFragment -> {
                (mActivity as LifecycleOwner).lifecycle.removeObserver(this)
                typeThreeFragment = null
            }

            mActivity == typeFifteenFragment -> {
                (mActivity as LifecycleOwner).lifecycle.removeObserver(this)
                typeFifteenFragment = null
            }

            mActivity == typeFiveFragment -> {
                (mActivity as LifecycleOwner).lifecycle.removeObserver(this)
                typeFiveFragment = null
            }

            mActivity == typeOneFragment -> {
                (mActivity as LifecycleOwner).lifecycle.removeObserver(this)
                typeOneFragment = null
            }

            mActivity == type6000Fragment -> {
                (mActivity as LifecycleOwner).lifecycle.removeObserver(this)
                type6000Fragment = null
            }

            mActivity == typeSixteenFragment -> {
                (mActivity as LifecycleOwner).lifecycle.removeObserver(this)
                typeSixteenFragment = null
            }

            mActivity == typeSeventeenFragment -> {
                (mActivity as LifecycleOwner).lifecycle.removeObserver(this)
                typeSeventeenFragment = null
            }
        }
    }

    override fun setListener() {
        super.setListener()
        btnBack.setOnClickListener {
            finish()
        }
        btnMy.setOnClickListener {
            ARouter.getInstance().build("/user/ui/setting/DecoratorActivity").navigation(this)
        }
        // Only onPageSelected does work. The scroll callbacks are left empty.
        layoutViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                layoutIndicator.onPageSelected(position)
                // The position indexes dressStoreList directly, which holds because the adapter
                // was built from the same list.
                storeId = dressStoreList[position].id
                switchFragment(SwitchHeadEvent(dressStoreList[position].id, null, false))
            }
        })

        btnFriend.setOnClickListener {
            handleFriendClick()
        }

    }

    // With no intimates a tip is shown, with exactly one their shop opens directly, and with two
    // or more a routed list dialog lets the user choose.
    private fun handleFriendClick() {
        val size = presenter.intimates.size
        if (size == 0) {
            showNotIntimateTip()
        } else if (size == 1) {
            openIntimateShop(presenter.intimates[0])
        } else {
            // navigation() returns an untyped object, so the cast to DialogFragment is needed
            // before show().
            val dialogFragment = ARouter.getInstance()
                .build("/room/home/chair/intimatechair/IntimateListDialogFragment").navigation() as DialogFragment
            dialogFragment.show(supportFragmentManager, "IntimateListDialogFragment")
        }
    }

    // Passes the friend's nickname, id, level (as a string) and intimate type as extras to the
    // intimate shop route.
    private fun openIntimateShop(intimateFriend: FriendInfo) {
        ARouter.getInstance().build("/shop/ui/IntimateShopActivity")
            .withString("intimate_name", intimateFriend.nickname)
            .withLong("intimate_id", intimateFriend.friendId)
            .withString("intimate_value", intimateFriend.level.toString())
            .withInt("intimate_type", intimateFriend.intimateType).navigation()
    }


    // Opens the shop only for a positive id that the intimate service resolves to a friend; the
    // friend is looked up once for the check and again to use. An id of 0, a negative id or an
    // unknown id shows the failure toast.
    override fun openIntimateFriend(intimateId: Long) {
        if (intimateId > 0L && ServiceLocator.get(
                IIntimateService::class.java
            ).getIntimateFriend(intimateId) != null
        ) {
            val intimateFriend =
                ServiceLocator.get(IIntimateService::class.java).getIntimateFriend(intimateId)
            openIntimateShop(intimateFriend)
        } else {
            ToastUtils.show3("获取挚友信息失败,请稍后再试~")
        }
    }

    /**
     * 弹出未结成挚友的提示框
     */
    private fun showNotIntimateTip() {
        // The tip has only a confirm button, and confirming opens the guide page URL from
        // AppConfig2 in the web-view route.
        val tip = NormalTip(this)
        tip.setOnlySure(true)
        tip.setTitle("您还未结成挚友")
        tip.setContent("结成挚友的用户才可以进入挚友商城购买专属道具哦～")
        tip.setTextSure("如何成为挚友 >")
        tip.setSureListener {
            val path = AppConfig2.getIntimateGuideUrl()
            ARouter.getInstance().build("/common/webview/XWebViewActivity")
                .withString("url", path)
                .navigation()
        }
        tip.show()
    }


    // Rebuilds dressStoreList from the response and registers MallFragment once per store. For
    // example, 4 stores give 4 entries in classList, one page each.
    private fun setupPagerAndIndicator(res: DressStoreConfRes) {
        dressStoreList.clear()
        dressStoreList.addAll(res.dressStoreConfList)
        val classList = ArrayList<Class<*>>()
        dressStoreList.forEach {
            classList.add(MallFragment::class.java)
        }

        pagerAdapter = MallFragmentPageAdapter(supportFragmentManager, dressStoreList, classList)
        layoutViewPager.adapter = pagerAdapter

        val commonNavigator = CommonNavigator(this)

        val commonNavigatorAdapter = object : NavigatorAdapter() {
            override fun getCount(): Int {
                // Reads the response list, which has the same size as dressStoreList after the
                // copy above.
                return res.dressStoreConfList.size
            }

            override fun getTitleView(context: Context, index: Int): TitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.setSelectedColor(ColorUtil.parseColor("#262626"))
                titleView.setNormalColor(ColorUtil.parseColor("#A4A6A9"))
                titleView.text = dressStoreList[index].name
                titleView.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                // Setting currentItem to a different page also fires onPageSelected, which repeats
                // the storeId update and the switchFragment call. The second switchFragment call
                // sees currentType already equal to the type and does nothing.
                titleView.setOnClickListener {
                    if (storeId == dressStoreList[index].id) {
                        return@setOnClickListener
                    }
                    layoutViewPager.currentItem = index
                    storeId = dressStoreList[index].id
                    switchFragment(SwitchHeadEvent(storeId, null, false))
                }
                return titleView
            }

            override fun getIndicator(context: Context): PagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Sizes are in dp and converted to pixels for the current screen: a 3dp-high,
                // 10dp-wide line with a 5dp corner radius.
                indicator.roundRadius = DensityUtil.dip2px(context, 5F).toFloat()
                indicator.lineHeight = DensityUtil.dip2px(context, 3F).toFloat()
                indicator.lineWidth = DensityUtil.dip2px(context, 10F).toFloat()
                indicator.mode = 2
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(3F)
                indicator.setColors(ColorUtil.parseColor("#FF6451"))
                return indicator
            }
        }
        commonNavigator.adapter = commonNavigatorAdapter
        layoutIndicator.navigator = commonNavigator
        // Links the indicator to the pager so that the indicator follows page scrolls.
        ViewPagerHelper.bind(layoutIndicator, layoutViewPager)

    }

    // Tab reset needs no action here.
    override fun onTabReset(tabIndex: Int) {


    }

    // The header must be switched before dispatching, because dispatchToFragments only calls the
    // header field for the event's type, which switchFragment fills if it is still null.
    override fun onStoreChange(event: SwitchHeadEvent) {
        switchFragment(event)
        dispatchToFragments(event)
        currentCount = event.store?.id ?: 0

    }

    // Types 3 and 16 get setEffectById, types 1, 5, 15 and 17 get showEffectById, and type 6000
    // gets the store's image. A missing store passes id 0 or a null image. Any other type, or a
    // header that has not been created, is skipped.
    private fun dispatchToFragments(storeChangeEvent: SwitchHeadEvent) {
        val dressStoreConf = storeChangeEvent.store
        when (storeChangeEvent.type) {
            3 -> typeThreeFragment?.setEffectById(dressStoreConf?.id ?: 0, true)
            15 -> typeFifteenFragment?.showEffectById(dressStoreConf?.id ?: 0, true)
            5 -> typeFiveFragment?.showEffectById(dressStoreConf?.id ?: 0, true)
            1 -> typeOneFragment?.showEffectById(dressStoreConf?.id ?: 0, true)
            6000 -> type6000Fragment?.setPropImage(dressStoreConf?.image)
            16 -> typeSixteenFragment?.setEffectById(dressStoreConf?.id ?: 0, true)
            17 -> typeSeventeenFragment?.showEffectById(dressStoreConf?.id ?: 0, true)
        }
    }

    // Acts only when the type differs from currentType. For example, with currentType 3, an event
    // of type 3 does nothing, while type 15 creates MountHeaderFragment if needed, puts it into
    // layout_top and posts StoreSwitchEvent(15).
    private fun switchFragment(storeChangeEvent: SwitchHeadEvent) {
        if (currentType != storeChangeEvent.type) {
            when (storeChangeEvent.type) {
                3 -> {
                    if (typeThreeFragment == null) {
                        typeThreeFragment = PictureFrameHeaderFragment()
                        (typeThreeFragment as LifecycleOwner).lifecycle.addObserver(this)
                    }
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.layout_top, typeThreeFragment!!).commit()
                }

                15 -> {
                    if (typeFifteenFragment == null) {
                        typeFifteenFragment = MountHeaderFragment()
                        (typeFifteenFragment as LifecycleOwner).lifecycle.addObserver(this)
                    }
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.layout_top, typeFifteenFragment!!).commit()
                }

                5 -> {
                    if (typeFiveFragment == null) {
                        typeFiveFragment = DataCardHeaderFragment()
                        (typeFiveFragment as LifecycleOwner).lifecycle.addObserver(this)
                    }
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.layout_top, typeFiveFragment!!).commit()
                }

                1 -> {
                    if (typeOneFragment == null) {
                        typeOneFragment = TailLightHeaderFragment()
                        (typeOneFragment as LifecycleOwner).lifecycle.addObserver(this)
                    }
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.layout_top, typeOneFragment!!).commit()
                }

                6000 -> {
                    if (type6000Fragment == null) {
                        type6000Fragment = PropHeaderFragment()
                        (type6000Fragment as LifecycleOwner).lifecycle.addObserver(this)
                    }
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.layout_top, type6000Fragment!!).commit()
                }

                16 -> {
                    if (typeSixteenFragment == null) {
                        typeSixteenFragment = SoundShowHeaderFragment()
                        (typeSixteenFragment as LifecycleOwner).lifecycle.addObserver(this)
                    }
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.layout_top, typeSixteenFragment!!).commit()
                }

                17 -> {
                    if (typeSeventeenFragment == null) {
                        typeSeventeenFragment = BubbleCellHeaderFragment()
                        (typeSeventeenFragment as LifecycleOwner).lifecycle.addObserver(this)
                    }
                    // commitNow applies this transaction synchronously, while the other types use
                    // commit, which the fragment manager runs later.
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.layout_top, typeSeventeenFragment!!).commitNow()
                }
            }
            // Posted for any type change, including a type with no header case, in which case
            // layout_top keeps its previous header.
            CoreEventBus.post(StoreSwitchEvent(storeChangeEvent.type))
        }
        // Updated on every call, including calls for unknown types, so repeating such a type posts
        // nothing more.
        currentType = storeChangeEvent.type

    }

}
