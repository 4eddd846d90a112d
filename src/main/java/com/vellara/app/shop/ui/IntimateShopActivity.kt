/*
 * Shows a shop tied to one intimate relationship, with a goods tab (0) and a backgrounds tab (1).
 * onCreate registers with the event bus and asks the presenter for store data. The presenter
 * answers through showIntimateData, which refills both lists, passes them to the background view
 * and grid adapter, updates level, value, type and gold, and redraws the current tab. Taps on
 * items open the ExchangeDialog. Bus events then drive the purchase (GoodsEvent), a delayed reload
 * (BuyShopEvent) or error handling (BuyShopErrorEvent).
 */
package com.vellara.app.shop.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.proto.GoodsProto
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.service.intimate.IIntimateService
import com.garradex.miya.service.shop.ShopEvent
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.session.IUserSession
import com.lansabex.utils.StatusBarUtil
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.egg.serviceapi.EggEvents
import com.vellara.app.me.widget.NoScrollGridView
import com.vellara.app.room.service.RoomService
import com.vellara.app.shop.R
import com.vellara.app.shop.ui.adapter.GoodsAdapter2
import com.vellara.app.shop.ui.dialog.ExchangeDialog
import com.vellara.app.shop.ui.event.goods.GoodsEvent
import com.vellara.app.shop.ui.view.IntimateShopBackgroundView
import proto.friend.FriendRelationProtos
import com.vellara.app.utils.view.ViewUtils
import com.vellara.skin.R as SkinR
import com.talrelin.miya.config.AppConfig
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(
    path = "/shop/ui/IntimateShopActivity"
)
/**
 * Serves as the view for IntimateDetailPresenter and as the click listener for the back button.
 */
class IntimateShopActivity : SplitSupportMVPActivity<IntimateDetailView, IntimateDetailPresenter>(), View.OnClickListener,
    IntimateDetailView {

    /**
     * Filled from the "play_id" extra, but findView overwrites it with the logged-in user's
     * profile id.
     */
    @JvmField
    @Autowired(name = "play_id")
    internal var playId: Long = 0

    @JvmField
    @Autowired(name = "intimate_id")
    internal var intimateId: Long = 0

    @JvmField
    @Autowired(name = "intimate_name")
    internal var intimateName: String? = null

    /**
     * setView shows this text in valueText until showIntimateData replaces it with the server's
     * intimateValue.
     */
    @JvmField
    @Autowired(name = "intimate_value")
    internal var intimateValue: String? = null

    /**
     * 0 shows the goods grid and 1 the background view; because it starts at 0, the first load
     * shows the goods tab.
     */
    private var currentTab: Int = 0
    private var backgroundView: IntimateShopBackgroundView? = null
    private var goodsAdapter: GoodsAdapter2? = null
    private var userImg: ImageView? = null
    private var intimateImg: ImageView? = null
    private var levelText: TextView? = null
    private var valueText: TextView? = null
    private var levelHintText: TextView? = null
    private var backButton: ImageView? = null
    private var dialog: ExchangeDialog? = null
    private var goldIcon: ImageView? = null
    private var priceText: TextView? = null
    /**
     * Balance shown in priceText. setView and onResume take it from the user session, while
     * showIntimateData takes it from res.price, so the last one to run decides what is shown.
     */
    private var gold: Long = 0L
    private var typeText: TextView? = null
    private var goodsGrid: NoScrollGridView? = null

    /**
     * Both lists are cleared and refilled on each load, and switchTab checks whether they are
     * empty to decide if the empty view shows.
     */
    private val backgrounds = mutableListOf<GoodsProto.IntimateStoreGoods>()
    private val goods = mutableListOf<GoodsProto.Goods>()

    /**
     * Nullable: the purchase dialog opens, and GoodsEvent buys proceed, only when this is
     * non-null.
     */
    @JvmField
    @Autowired(name = "intimate_type")
    internal var intimateType: Int? = 0

    /**
     * Records where the last purchase started: 1 for a background, 2 for a grid item.
     */
    private var tabIndex = 1

    override fun createPresenter(): IntimateDetailPresenter = newPresenter()

    private fun clearGoods() {
        backgrounds.clear()
        goods.clear()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_btn -> finish()
        }
    }

    override fun newPresenter(): IntimateDetailPresenter = IntimateDetailPresenter()

    override fun getContentViewId(): Int = R.layout.shop_content_intimate_shop_controller

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoreEventBus.register(this)
        // The reply arrives through showIntimateData, and each BuyShopEvent repeats this same
        // request.
        presenter!!.requestStoreData(playId, intimateId)
    }

    override fun onDestroy() {
        CoreEventBus.unregister(this)
        // Unregistering first stops bus events from reaching the dialog while it is being
        // destroyed; nulling it keeps it from being used afterwards.
        dialog?.let {
            it.destroy()
            dialog = null
        }
        super.onDestroy()
    }

    override fun findView() {
        StatusBarUtil.setTransparentForImageView(this, null)
        StatusBarUtil.setLightMode(this)
        userImg = findViewById<ImageView>(R.id.user_img)
        intimateImg = findViewById<ImageView>(R.id.intimate_img)
        backButton = findViewById<ImageView>(R.id.back_btn)
        levelText = findViewById<TextView>(R.id.tv_level_text)
        valueText = findViewById<TextView>(R.id.tv_value)
        levelHintText = findViewById<TextView>(R.id.tv_level_hint)
        goldIcon = findViewById<ImageView>(R.id.gold)
        priceText = findViewById<TextView>(R.id.tv_price)
        typeText = findViewById<TextView>(R.id.type_text)
        clearGoods()

        val userSession: IUserSession = (SC.get(IUserService::class.java) as IUserService).userSession
        playId = userSession.masterProfile.id

        backgroundView = findViewById<IntimateShopBackgroundView>(R.id.intimateShopBgView)
        goodsGrid = findViewById<NoScrollGridView>(R.id.goods_grid)

        // The dialog is created only once, so a repeated findView call keeps the existing
        // instance.
        if (dialog == null) {
            dialog = ExchangeDialog()
        }

        backgroundView?.listener = object : IntimateShopBackgroundView.BackgroundListener {
            override fun onAllClick() {
                // Passes the same name, id, value and type on to the full background shop.
                // intimateType must be non-null here.
                intent = Intent(this@IntimateShopActivity, IntimateBackGroundShopActivity::class.java)
                intent.putExtra("intimate_name", intimateName)
                intent.putExtra("intimate_id", intimateId)
                intent.putExtra("intimate_value", intimateValue)
                intent.putExtra("intimate_type", intimateType!!)
                startActivity(intent)
            }

            // Opens the preview with the tapped item's id and its position in the list.
            override fun onGoodsClick(index: Int, goodsId: Long) {
                ARouter.getInstance()
                    .build("/shop/ui/ShopPreviewActivity")
                    .withLong("goods_id", goodsId)
                    .withInt("pos", index)
                    .navigation()
            }

            // Marks the purchase as a background purchase, then shows the dialog only if
            // intimateType is set.
            override fun onBuyClick(data: GoodsProto.IntimateStoreGoods) {
                tabIndex = 1
                intimateType?.let { type ->
                    dialog?.showGoods(this@IntimateShopActivity, data)
                }
            }
        }

        goodsAdapter = GoodsAdapter2(this)
        goodsAdapter!!.setListener(object : GoodsAdapter2.Listener {
            override fun onGoodsSelected(goods: GoodsProto.Goods) {
                tabIndex = 2
                intimateType?.let { type ->
                    dialog?.showGoods(this@IntimateShopActivity, goods)
                }
            }
        })
        goodsGrid?.adapter = goodsAdapter

        findViewById<ImageView>(R.id.ruleIv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ARouter.getInstance()
                    .build("/common/webview/XWebViewActivity")
                    .withString("url", AppConfig.getRuleUrl())
                    .navigation(this@IntimateShopActivity)
            }
        })
    }

    /**
     * Forwards the event's id, price and count, the intimate type, the fixed value 1 and
     * intimateName to dialog.buy. findView must already have created the dialog. Because setView
     * rewrites intimateName, a long name reaches buy in its shortened form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GoodsEvent) {
        intimateType?.let { type ->
            dialog!!.buy(
                event.goodsId,
                event.price,
                event.count,
                type,
                1,
                intimateName
            )
        }
    }

    override fun setView() {
        // The whole body runs only when the level hint view was found.
        levelHintText?.let {
            // Long names are shortened for display
            if (intimateName?.length ?: 0 > 7) {
                intimateName = intimateName!!.substring(0, 4)
                intimateName = "$intimateName..."
            }
            levelHintText!!.setText("您与 $intimateName ")
            val titleView = findViewById<TextView>(R.id.mtitle)
            titleView.setText("您与${intimateName}的挚友商城")

            valueText!!.setText(intimateValue)
            val userSession: IUserSession = (SC.get(IUserService::class.java) as IUserService).userSession
            gold = userSession.masterProfile.gold
            updateGold(gold)
        }
    }

    /**
     * Every caller passes the gold field. The parameter only decides visibility, and the shown
     * text is read from the field: -1 hides the icon and price, and 0 shows "0".
     */
    private fun updateGold(gold: Long) {
        if (gold < 0) {
            goldIcon?.visibility = View.GONE
            priceText?.visibility = View.GONE
        } else {
            goldIcon?.visibility = View.VISIBLE
            priceText?.visibility = View.VISIBLE
            priceText?.text = this.gold.toString()
        }
    }

    override fun setListener() {
        backButton?.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.left_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                switchTab(0)
            }
        })

        findViewById<RelativeLayout>(R.id.right_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                switchTab(1)
            }
        })
    }

    /**
     * Highlights the chosen label and indicator, shows that tab's content, and shows the empty
     * view when that tab's list is empty. On tab 1 an empty list also hides the background view.
     * Any other index changes no views but is still saved in currentTab.
     */
    private fun switchTab(tabIndex: Int) {
        when (tabIndex) {
            0 -> {
                findViewById<TextView>(R.id.text_left).alpha = 1.0f
                findViewById<TextView>(R.id.text_right).alpha = 0.6f
                ViewUtils.show(findViewById<View>(R.id.indicator_left))
                findViewById<View>(R.id.indicator_right).visibility = View.INVISIBLE
                backgroundView?.let { ViewUtils.hide(it) }
                goodsGrid?.let { ViewUtils.show(it) }
                if (goods.isEmpty()) {
                    ViewUtils.show(findViewById<TextView>(R.id.empty_view))
                } else {
                    ViewUtils.hide(findViewById<TextView>(R.id.empty_view))
                }
            }
            1 -> {
                findViewById<TextView>(R.id.text_left).alpha = 0.6f
                findViewById<TextView>(R.id.text_right).alpha = 1.0f
                findViewById<View>(R.id.indicator_left).visibility = View.INVISIBLE
                ViewUtils.show(findViewById<View>(R.id.indicator_right))
                backgroundView?.let { ViewUtils.show(it) }
                goodsGrid?.let { ViewUtils.hide(it) }
                if (backgrounds.isEmpty()) {
                    ViewUtils.show(findViewById<TextView>(R.id.empty_view))
                    backgroundView?.let { ViewUtils.hide(it) }
                } else {
                    ViewUtils.hide(findViewById<TextView>(R.id.empty_view))
                    backgroundView?.let { ViewUtils.show(it) }
                }
            }
        }
        currentTab = tabIndex
    }

    /**
     * Ends with switchTab(currentTab) so the empty view matches the new lists without changing
     * tabs.
     */
    override fun showIntimateData(res: FriendRelationProtos.IntimateStoreRes) {
        clearGoods()

        val backgroundList = res.storeGoods
        // storeGoods is an array; its elements are copied into the list, and nothing is added when
        // it is empty.
        if (backgroundList.size != 0) {
            backgrounds.addAll(listOf(*backgroundList))
        }
        backgroundView?.setGoodsList(backgrounds)

        val goodsList = res.goods
        if (goodsList.size != 0) {
            goods.addAll(listOf(*goodsList))
        }
        goodsAdapter!!.setGoodsList(goods)
        // The server's price replaces the session gold that setView or onResume set.
        gold = res.price
        valueText?.setText(res.intimateValue.toString())
        updateGold(gold)
        levelText?.text = "Lv.${res.level}"
        val intimateService = SC.get(IIntimateService::class.java) as IIntimateService
        val intimateInfo = intimateService.getIntimateByType(res.intimateType)
        // If the service knows no intimacy for this type, the fallback skin string is shown and
        // both text colors stay unchanged.
        typeText!!.text = if (intimateInfo != null) intimateInfo.name else getString(SkinR.string.meownest_friend)
        if (intimateInfo != null) {
            levelText?.setTextColor(ColorUtil.parseColor(intimateInfo.color))
            typeText?.setTextColor(ColorUtil.parseColor(intimateInfo.color))
        }
        switchTab(currentTab)
    }

    override fun getHeadImage(): ImageView = userImg!!

    override fun getCoverImage(): ImageView = intimateImg!!

    override fun getHostActivity(): Activity = this

    /**
     * Waits 800 ms before reloading and skips the reload if the activity is finishing by then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShopEvent.BuyShopEvent) {
        // Reload the shop data shortly after a purchase
        launch(time = 800L) {
            if (isFinishing()) {
                return@launch
            }
            val presenter = getPresenter()
            presenter?.requestStoreData(playId, intimateId)
        }
    }

    /**
     * Reloads gold from the session each time the screen returns, for example after the charge
     * screen opened by an error.
     */
    override fun onResume() {
        super.onResume()
        val userSession: IUserSession = (SC.get(IUserService::class.java) as IUserService).userSession
        gold = userSession.masterProfile.gold
        updateGold(gold)
    }

    /**
     * Acts only when the top activity is still live and its simple class name is
     * IntimateShopActivity, so this screen ignores errors while another screen is on top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShopEvent.BuyShopErrorEvent) {
        val activity = BaseApp.gStack.getCurrentActivity()
        if (activity == null || activity.isFinishing) {
            return
        }
        if ("IntimateShopActivity" != activity.javaClass.simpleName) {
            return
        }
        when (event.errorCode) {
            // Shows a not-enough-diamonds toast, then opens charging with the current gold. When
            // charging finishes it posts ChargeFinishEvent.
            38032 -> {
                ToastUtils.show3("钻石不足")
                val userSession: IUserSession = (SC.get(IUserService::class.java) as IUserService).userSession
                (SC.get(RoomService::class.java) as RoomService).toCharge(
                    this,
                    userSession.masterProfile.gold,
                    0,
                    false,
                    false,
                    0,
                    { CoreEventBus.post(EggEvents.ChargeFinishEvent()) },
                    { 0 }
                )
            }
            // Other error codes are ignored.
            38031 -> dialog?.showBuyError(this)
        }
    }
}
