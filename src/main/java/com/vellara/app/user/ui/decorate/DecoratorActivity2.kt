/*
 * Hosts three decoration tabs: a TabLayout, a ViewPager with three lower fragments, and a top
 * container whose fragment is swapped for each tab. The presenter callbacks cache one config per
 * tab and pass it to the matching top fragment, while showUserEffects caches the current user's
 * effect response and hands it to the page at currentIndex. Tab and page selection drive each
 * other: picking a tab moves the pager, and a page change runs showTab and selects the matching
 * tab. The three tabs, the adapter order and the showTab/refreshCurrentFragment branches all share
 * the indexes 0 to 2.
 */
package com.vellara.app.user.ui.decorate

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.TextViewCompat
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.UserEvent
import com.dalvenix.core.util.DensityUtil
import com.vellara.app.flutter.statusbar.StatusBarUtils
import com.vellara.app.modules.user.R
import com.vellara.app.user.ui.decorate.avatar.AvatarDecoratorFragment as DecorationBagFragment
import com.vellara.app.user.ui.decorate.avatar.AvatarDecoratorHeaderFragment as DecorationShopFragment
import com.vellara.app.user.ui.decorate.entrance.EntranceShowDecoratorFragment as DecorationPreviewFragment
import com.vellara.app.user.ui.decorate.entrance.EntranceShowFragment as DecorationWearFragment
import com.vellara.app.user.ui.decorate.effect.AvatarDecoratorFragment as DecorationCategoryFragment
import com.vellara.app.user.ui.decorate.effect.MaterialCardFragment as DecorationHistoryFragment
import com.vellara.app.user.ui.decorate.EffectPresenter as DecoratePresenter
import com.vellara.app.user.ui.decorate.DecorateRuleDialog as DecorateMoreDialog
import com.vellara.app.widgets.adapter.TabPagerAdapter
import com.vellara.skin.R.color
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.service.SC
import app.proto.CommonProtos.EffectConfig as DecorationData
import app.proto.MoneyProto.EffectResponse as EffectRes

/**
 * The ARouter path lets this activity be opened by that route string.
 */
@Route(path = "/user/ui/decorate/DecoratorActivity2")
class DecoratorActivity2: SplitSupportMVPActivity<DecorateView, DecoratePresenter>(), ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener, DecorateView {

    /**
     * Assigned only in setupViewPager; updateFragmentVisibility reads it, so no tab event may
     * reach that method before setView has run.
     */
    private lateinit var adapter: TabPagerAdapter

    //麦地框
    private var micTab: TabLayout.Tab? = null
    //入场秀
    private var entranceTab: TabLayout.Tab? = null
    //材质卡
    private var materialTab: TabLayout.Tab? = null

    /**
     * Index of the shown tab, 0 to 2. It picks the pager fragment that refreshCurrentFragment
     * feeds.
     */
    private var currentIndex = 0

    /**
     * Last effect response accepted for the logged-in user. It stays null until showUserEffects
     * takes one, and null is passed on to the fragments as is.
     */
    private var effectRes: EffectRes? = null
    /**
     * The three cached configs below are replayed by showTab each time their top fragment is put
     * back into the container.
     */
    private var avatarData: DecorationData? = null
    private var frameData: DecorationData? = null
    private var stickerData: DecorationData? = null

    /**
     * Each top fragment is created once with the activity and reused on every replace, so the same
     * instance keeps receiving the cached data.
     */
    private val shopFragment = DecorationShopFragment()
    private val categoryFragment = DecorationCategoryFragment()
    private val bagFragment = DecorationBagFragment()
    private val wearFragment = DecorationWearFragment()
    private val previewFragment = DecorationPreviewFragment()
    private val historyFragment = DecorationHistoryFragment()

    override fun createPresenter(): DecoratePresenter = providePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asked once the pager has laid out its pages: a page shows only the answers that reach
        // it after its view is made.
        findViewById<ViewPager>(R.id.viewPager).post { refreshMyEffects() }
    }

    /**
     * Only starts the load for the master profile's id. The answer comes back through
     * showUserEffects, which keeps it only when the event's playerId matches that id.
     */
    override fun refreshMyEffects() {
        val myUId = SC.get(IUserService::class.java).userSession.masterProfile.id
        val service = SC.get(IUserService::class.java)
        service.userSession.getMyDecorationData(myUId)
    }

    /**
     * Feeds effectRes only to the pager fragment at currentIndex; the other pages are not updated
     * until they become current. The order bag, preview, history matches the adapter.
     */
    private fun refreshCurrentFragment() {
        when (currentIndex) {
            0 -> { bagFragment.updateView(effectRes)
            }
            1 -> { previewFragment.updateEffects(effectRes)
            }
            2 -> { historyFragment.updateEffects(effectRes)
            }
        }
    }

    protected fun providePresenter() = DecoratePresenter()

    override fun findView() {
    }

    override fun getContentViewId() = R.layout.activity_decorator2

    /**
     * Tabs are built before the pager, and showTab(0) runs last, so the first top fragment and
     * page start out matching the first tab.
     */
    override fun setView() {
        StatusBarUtils.setLightStatusBar(this, false)
        bindHeaderButtons()
        setupTabs()
        setupViewPager()
        showTab(0)
    }

    /**
     * commit() is asynchronous, so the cached config is passed to the top fragment before that
     * fragment is attached to the container.
     */
    private fun showTab(index: Int) {
        currentIndex = index
        when(index) {
            0 -> {
                supportFragmentManager.beginTransaction().replace(R.id.topDecorateContainer,shopFragment).commit()
                refreshCurrentFragment()
                shopFragment.setDecoration(avatarData)
            }
            1 -> {
                supportFragmentManager.beginTransaction().replace(R.id.topDecorateContainer,wearFragment).commit()
                refreshCurrentFragment()
                wearFragment.showConfig(frameData)
            }
            2 -> {
                supportFragmentManager.beginTransaction().replace(R.id.topDecorateContainer,categoryFragment).commit()
                refreshCurrentFragment()
                categoryFragment.bindEffect(stickerData)
            }
        }
    }

    private fun bindHeaderButtons() {
        findViewById<ImageView>(R.id.backIcon).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.moreIcon).setOnClickListener {
            // The dialog gets this activity as its host.
            val dialog = DecorateMoreDialog(this as AppCompatActivity)
            dialog.showDialog()
        }
    }

    override fun setListener() {}

    private fun setupViewPager() {
        adapter = TabPagerAdapter(supportFragmentManager)
        //需要按照表格的顺序放进去
        adapter.addFragment(bagFragment)
        adapter.addFragment(previewFragment)
        adapter.addFragment(historyFragment)
        // Adapter positions 0 to 2 now line up with the three tabs and with the showTab branches.
        findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(this)
    }

    /**
     * Only the first tab gets the visible indicator. The listener is added after all three tabs,
     * so adding the first tab, which TabLayout selects by itself, does not call onTabSelected
     * before the adapter exists.
     */
    private fun setupTabs() {
        micTab = createTab(string.mic_frame, true)
        entranceTab = createTab(string.entrance_show, false)
        materialTab = createTab(string.material_card, false)

        findViewById<TabLayout>(R.id.tabLayout).addTab(micTab!!)
        findViewById<TabLayout>(R.id.tabLayout).addTab(entranceTab!!)
        findViewById<TabLayout>(R.id.tabLayout).addTab(materialTab!!)

        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(this)
    }

    /**
     * The text size is 18dp converted to pixels and set with the px unit. The indicator is the
     * bottom compound drawable, which the selection callbacks switch between the two drawables.
     */
    private fun createTab(resId: Int, isSelected: Boolean): TabLayout.Tab {
        val tabTextView = TextView(this)
        tabTextView.setTextColor(resources.getColorStateList(color.decorator_tab_color))
        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(18f).toFloat())
        tabTextView.compoundDrawablePadding = DensityUtil.dip2px(3f)
        tabTextView.setText(resId)
        if (isSelected) {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(tabTextView, 0, 0, 0, drawable.decorator_tab_indicator)
        } else {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(tabTextView, 0, 0, 0, drawable.msg_tab_transparent_indicator)
        }
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
        tabTextView.layoutParams = layoutParams
        tabTextView.gravity = Gravity.CENTER

        return findViewById<TabLayout>(R.id.tabLayout).newTab().setCustomView(tabTextView)
    }

    /**
     * The cast relies on createTab having set a TextView as the custom view.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            val tabTextView = it.customView as TextView
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(tabTextView, 0, 0, 0, drawable.msg_tab_transparent_indicator)
        }
    }

    /**
     * Setting currentItem fires onPageSelected, which selects this same tab again. That only
     * reaches the empty onTabReselected, so the loop stops.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            val tabTextView = it.customView as TextView
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(tabTextView, 0, 0, 0, drawable.decorator_tab_indicator)
            findViewById<ViewPager>(R.id.viewPager).currentItem = it.position
            //更新当前fragment曝光状态
            updateFragmentVisibility(it.position)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Example: for position 1, the preview page gets true and the bag and history pages get false,
     * counting only those fragments that implement TabVisibilityListener.
     */
    private fun updateFragmentVisibility(position: Int) {
        for (i in 0 until adapter.getCount()) {
            val fragment = adapter.getItem(i)
            if (fragment is TabVisibilityListener) {
                fragment.onTabVisibilityChanged(i == position)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Swipe path: showTab first updates currentIndex and the top container, then the matching tab
     * is selected so the header follows the pager.
     */
    override fun onPageSelected(position: Int) {
        showTab(position)
        when(position) {
            0 -> {
                findViewById<TabLayout>(R.id.tabLayout).selectTab(micTab)
            }
            1 -> {
                findViewById<TabLayout>(R.id.tabLayout).selectTab(entranceTab)
            }
            2 -> {
                findViewById<TabLayout>(R.id.tabLayout).selectTab(materialTab)
            }
        }
    }

    /**
     * The fragment gets the data at once even if it is not in the container; the cached copy is
     * passed again by showTab later.
     */
    override fun showAvatarDecorate(data: DecorationData?) {
        this.avatarData = data
        shopFragment.setDecoration(data)
    }


    override fun showEnterShow(data: DecorationData?) {
        this.frameData = data
        wearFragment.showConfig(data)
    }

    /**
     * stickerData already holds data here, so the same value reaches categoryFragment.
     */
    override fun showMaterialCard(data: DecorationData?) {
        this.stickerData = data
        categoryFragment.bindEffect(stickerData)
    }


    /**
     * Events for any other player are dropped, so only the logged-in user's effects replace
     * effectRes.
     */
    override fun showUserEffects(event: UserEvent.OnUserEffectGet) {
        if (SC.get(IUserService::class.java).userSession.masterProfile.id == event.playerId) {
            effectRes = event.effectRes
            refreshCurrentFragment()
        }
    }


}
