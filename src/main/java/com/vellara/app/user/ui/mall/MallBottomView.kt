/*
 * Shows the selected store item in a bottom panel and runs the buy, present and get-tips actions
 * for it. A caller passes a StoreGoods and store type to bind. bind fills the title, price and
 * description views and the three buttons, slides the panel in, and wires the buttons to
 * handleButtonClick. A buy runs through a confirm dialog built from buildPriceText, then a suspend
 * purchase call. Success posts a DataUpdateEvent on CoreEventBus, and known error codes open
 * shortage dialogs. The goods and storeType fields are set by bind and read later by the purchase
 * path.
 */
package com.vellara.app.user.ui.mall

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import app.proto.StoreProto
import com.alibaba.android.arouter.launcher.ARouter
import com.google.protobuf.nano.MessageNano
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.session.IMasterProfile
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.modules.user.R
import com.vellara.app.room.service.RoomService
import com.vellara.app.user.ui.mall.event.DataUpdateEvent
import com.vellara.app.util.setCustomAnimationListener
import com.vellara.app.widgets.button.GradientButton
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.service.protocol.suspends.ktx.StoreSuspends
import com.vellara.skin.R.string
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.baseview.BaseFrameLayout
import com.dalvenix.core.ui.baseview.ViewUtils

/**
 * Inflates its layout into itself in init, so every findViewById below looks up views in
 * view_mall_bottom.
 */
class MallBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseFrameLayout(context, attrs, defStyleAttr) {

    /**
     * The last goods passed to bind. A null bind leaves it unchanged, and buildPriceText reads it
     * alongside its parameter.
     */
    private var goods: StoreProto.StoreGoods? = null
    /**
     * Stored by bind and sent in the DataUpdateEvent after a successful purchase.
     */
    private var storeType: Int = 0
    /**
     * Moves the panel from one full own-height below its position (Y delta 1 RELATIVE_TO_SELF) up
     * to its laid-out position (delta 0).
     */
    private val showAnimation: TranslateAnimation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
    )

    /**
     * The reverse of showAnimation: it slides down by its own height and hides the view when it
     * ends.
     */
    private val hideAnimation: TranslateAnimation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
    )

    init {
        showAnimation.apply {
            duration = 300
            setCustomAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {}
            })
        }
        hideAnimation.apply {
            duration = 300
            setCustomAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // The change to GONE is posted to the view's message queue, so it runs after
                    // the animation end callback has returned.
                    post {
                        visibility = View.GONE
                    }
                }
            })
        }
        // attachToRoot is true, so the layout's views become children of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.view_mall_bottom, this, true)
    }

    /**
     * Can be called again for another item; each call rebinds all views and replaces the three
     * click listeners.
     */
    fun bind(goods: StoreProto.StoreGoods?, storeType: Int) {
        // On null it only shows a toast, leaving the previous goods, views and visibility as they
        // were.
        if (goods == null) {
            ToastUtils.show3("获取商品信息失败～")
            return
        }
        this.goods = goods
        this.storeType = storeType
        findViewById<TextView>(R.id.tvTitleName).text = goods.name
        bindPriceViews(goods)
        // An empty describe hides the description view entirely rather than showing a blank line.
        if (goods.describe.isNotEmpty()) {
            findViewById<TextView>(R.id.tvDescribe).apply {
                visibility = View.VISIBLE
            }.text = goods.describe
        } else {
            findViewById<TextView>(R.id.tvDescribe).visibility = View.GONE
        }
        // Buttons get their text here, and handleButtonClick later picks its action by comparing
        // that text, so bindButtons must run before any click.
        bindButtons(goods)
        show()
        // The lambdas capture this call's goods and storeType, so a click always acts on the item
        // bound by the latest bind.
        findViewById<GradientButton>(R.id.button1).setOnClickListener {
            handleButtonClick(findViewById(R.id.button1), goods, storeType)
        }
        findViewById<GradientButton>(R.id.button2).setOnClickListener {
            handleButtonClick(findViewById(R.id.button2), goods, storeType)

        }
        findViewById<GradientButton>(R.id.button3).setOnClickListener {
            handleButtonClick(findViewById(R.id.button3), goods, storeType)
        }
    }

    /**
     * Chooses the action by matching the button's current text against the three resource strings
     * set in bindButtons. Text that matches none of them does nothing.
     */
    private fun handleButtonClick(button: GradientButton, goods: StoreProto.StoreGoods, storeType: Int) {
        val master = ServiceLocator2.get(IUserService::class.java).userSession.masterProfile
        if (button.text == context.getString(string.store_buy)) {
            confirmBuy(master, goods)
        } else if (button.text == context.getString(string.store_present)) {
            // Passes the goods serialized as a nano protobuf byte array with a count of 1 and
            // marks it as not a prop. The target Activity decodes it under the same extra keys.
            ARouter.getInstance()
                .build("/user/ui/present/PresentFriendsActivity")
                .withInt("dressStoreType", storeType)
                .withBoolean("isProp", false)
                .withByteArray(
                    "DressStoreData",
                    MessageNano.toByteArray(goods)
                ).withInt("dressStoreNum", 1)
                .navigation(BaseApp.gStack.topActivity());
        } else if (button.text == context.getString(string.mall_get_tips)) {
            // Opens the goods' skipUrl in the web view screen; button3 is shown only when skipUrl
            // is non-empty.
            ARouter.getInstance()
                .build("/common/webview/XWebViewActivity")
                .withString("url", goods.skipUrl)
                .navigation(BaseApp.gStack.topActivity());
        }
    }

    /**
     * The purchase starts only from the dialog's confirm button, so cancelling the dialog sends no
     * request.
     */
    private fun confirmBuy(master: IMasterProfile, goods: StoreProto.StoreGoods) {
        val tipsContent = buildPriceText(goods)
        // An empty text means buildPriceText could not price the item (null goods or a priceType
        // other than 1, 2 or 3), so no dialog is shown.
        if (tipsContent.isEmpty()) {
            ToastUtils.show3("获取商品信息失败～")
            return
        }
        NormalTip(context).apply {
            setTitle(context.getString(string.tips_buy))
            setContent(tipsContent)
            setTextCancel(context.getString(string.dialog_cancel))
            setTextSure(context.getString(string.dialog_yes))
            setSureListener {
                dealBuy(master, goods)
            }
        }.show()
    }

    // priceType: 1 = diamond, 2 = diamond + prop, 3 = prop
    private fun buildPriceText(goods: StoreProto.StoreGoods?): String {
        // Stays empty unless a priceType branch below fills it. For example, a priceType of 4 goes
        // to the else branch and returns an empty string.
        var tipsContent = ""
        // unit 2 labels the duration in hours; any other value labels it in days.
        val unitText = if (goods?.unit == 2) "小时" else "天"
        goods?.let {
            tipsContent = when (it.priceType) {
                1 -> {
                    // A positive discount replaces the list price. For example, discountDiamond 50
                    // and diamondPrice 80 give 50, while discountDiamond 0 gives 80.
                    val diamondPrice = if ((this.goods?.discountDiamond ?: 0L) > 0) {
                        goods.discountDiamond
                    } else {
                        goods.diamondPrice
                    }
                    context.getString(
                        string.tips_store_price_diamond,
                        diamondPrice,
                        "${goods.name}（${goods.duration}${unitText}）"
                    )
                }
                3 -> {
                    val priceProp = if (goods.discountProp > 0) goods.discountProp else goods.propPrice
                    context.getString(
                        string.tips_store_price_prop,
                        this.goods?.propName,
                        priceProp,
                        "${goods.name}（${goods.duration}${unitText}）"
                    )
                }
                // Worked example for diamondPrice 100 and discountDiamond 0. With payType 3 the
                // price is 0, because the test is >= 0. With any other payType the price is 100,
                // because the test is > 0.
                2 -> {
                    // payType 3 accepts a zero discount price
                    val priceDiamond = if (it.payType == 3) {
                        if (it.discountDiamond >= 0) it.discountDiamond else it.diamondPrice
                    } else {
                        if (it.discountDiamond > 0) it.discountDiamond else it.diamondPrice
                    }
                    val priceProp = if (it.payType == 3) {
                        if (it.discountProp >= 0) it.discountProp else it.propPrice
                    } else {
                        if (it.discountProp > 0) it.discountProp else it.propPrice
                    }
                    context.getString(
                        string.tips_store_price_diamond_prop,
                        it.propName,
                        priceProp,
                        priceDiamond,
                        "${goods.name}（${goods.duration}${unitText}）"
                    )
                }
                else -> ""
            }
        }
        // The result feeds both the confirm dialog text and confirmBuy's empty check.
        return tipsContent
    }

    /**
     * launch starts a coroutine from this view, and the buyDress call suspends inside it until the
     * store replies.
     */
    private fun dealBuy(master: IMasterProfile, goods: StoreProto.StoreGoods) {
        launch {
            val result = StoreSuspends.buyDress(goods.id, 0, 1, this@MallBottomView)
            // Success needs both the success flag and a non-null response body; anything else goes
            // to the error branch.
            if (result.isSuccess && result.res != null) {
                ToastUtils.show3(context.getString(string.tips_buy_success))
                // The store's page loads its goods again, so the item shows as owned.
                CoreEventBus.post(DataUpdateEvent(storeType))
            } else {
                // Code 45008 opens the prop shortage dialog and 32001 the diamond shortage dialog.
                // Every other code is shown raw as message plus code in a toast.
                when (result.code) {
                    45008 -> showPropShortageTip(goods)
                    32001 -> showDiamondShortageTip(master)
                    else -> ToastUtils.show3("${result.msg}(${result.code})")
                }
            }
        }
    }

    /**
     * Only tells the user which prop is missing. It sets no sure listener, so confirming triggers
     * no further action.
     */
    private fun showPropShortageTip(goods: StoreProto.StoreGoods) {
        NormalTip(ViewUtils.getActivity(this)).apply {
            setTitle(context.getString(string.shortage_tips, goods.propName))
            setTitleColor(ColorUtil.parseColor("#FF6451"))
            setContent(context.getString(string.shortage_prop_num_tips, goods.propName))
            setTextCancel(context.getString(string.dialog_cancel))
            setTextSure(context.getString(string.dialog_yes))
        }.show()
    }

    /**
     * Uses the Activity found from this view rather than context, as the prop shortage dialog
     * does.
     */
    private fun showDiamondShortageTip(master: IMasterProfile) {
        NormalTip(ViewUtils.getActivity(this)).apply {
            setTitle(context.getString(string.shortage_tips, "钻石"))
            setTitleColor(ColorUtil.parseColor("#FF6451"))
            setContent(context.getString(string.shortage_diamond_tips))
            setTextCancel(context.getString(string.dialog_cancel))
            setTextSure(context.getString(string.dialog_yes))
            // Confirming opens the charge flow and passes master.gold as read when the purchase
            // failed.
            setSureListener {
                ServiceLocator2.get(RoomService::class.java).toCharge(
                    ViewUtils.getActivity(this@MallBottomView), master.gold, 0, false,
                    false, 0, { 0 }, { 0 }
                )
            }
        }.show()
    }

    /**
     * Each button shows only when its flag or URL allows it. The fixed mapping is button1 for
     * present, button2 for buy and button3 for get tips.
     */
    private fun bindButtons(goods: StoreProto.StoreGoods) {
        findViewById<GradientButton>(R.id.button1).apply {
            if (goods.showPresent) {
                visibility = View.VISIBLE
                text = context.getString(string.store_present)
            } else {
                visibility = View.GONE
            }
        }
        findViewById<GradientButton>(R.id.button2).apply {
            if (goods.showBuy) {
                visibility = View.VISIBLE
                text = context.getString(string.store_buy)
            } else {
                visibility = View.GONE
            }
        }
        // skipUrl is tested for emptiness only; the same URL is later opened by the get-tips
        // click.
        val skipUrl = goods.skipUrl
        findViewById<GradientButton>(R.id.button3).apply {
            if (skipUrl.isNotEmpty()) {
                visibility = View.VISIBLE
                text = context.getString(string.mall_get_tips)
            } else {
                visibility = View.GONE
            }
        }
    }

    // priceType: 1 = diamond, 2 = diamond + prop, 3 = prop, 4 = no price shown
    private fun bindPriceViews(goods: StoreProto.StoreGoods) {
        // Same unit rule as buildPriceText, so the panel and the confirm dialog show the same
        // duration label.
        val unitText = if (goods.unit == 2) "小时" else "天"
        val priceType = goods.priceType
        val ivDiamond = findViewById<ImageView>(R.id.ivDiamond)
        val tvPrice = findViewById<TextView>(R.id.tvPrice)
        val tvDiscountPrice = findViewById<TextView>(R.id.tvDiscountPrice)
        // Any priceType outside 1 to 4 matches no branch and leaves the three price views as an
        // earlier bind left them.
        when (priceType) {
            1 -> {
                ivDiamond.visibility = View.VISIBLE
                tvPrice.visibility = View.VISIBLE
                if (goods.discountDiamond > 0) {
                    tvDiscountPrice.visibility = View.VISIBLE
                    tvDiscountPrice.text = "原价: ${goods.diamondPrice}钻石"
                    // Assigning flags replaces all paint flags with the strike-through flag.
                    // Anti-aliasing is then switched back on separately.
                    tvDiscountPrice.paint.apply {
                        flags = Paint.STRIKE_THRU_TEXT_FLAG
                        isAntiAlias = true
                    }
                    tvPrice.text = "${goods.discountDiamond} / ${goods.duration}${unitText}"
                } else {
                    tvDiscountPrice.visibility = View.GONE
                    tvPrice.text = "${goods.diamondPrice} / ${goods.duration}${unitText}"
                }
            }
            3 -> {
                ivDiamond.visibility = View.GONE
                tvPrice.visibility = View.VISIBLE
                if (goods.discountProp > 0) {
                    tvPrice.text = "${goods.propName}x${goods.discountProp} / ${goods.duration}${unitText}"
                    tvDiscountPrice.visibility = View.VISIBLE
                    tvDiscountPrice.text = "原价: ${goods.propName}x${goods.propPrice}"
                    tvDiscountPrice.paint.apply {
                        flags = Paint.STRIKE_THRU_TEXT_FLAG
                        isAntiAlias = true
                    }
                } else {
                    tvDiscountPrice.visibility = View.GONE
                    tvPrice.text = "${goods.propName}x${goods.propPrice} / ${goods.duration}${unitText}"
                }
            }
            2 -> {
                ivDiamond.visibility = View.VISIBLE
                tvPrice.visibility = View.VISIBLE
                // payType 3 counts a discount of 0 as a valid discounted price (>= 0), so the
                // struck-through original price appears even when both discounts are 0. For
                // example, discountDiamond 0, discountProp 0 and diamondPrice 100 show 0 plus the
                // prop count, with the original 100 struck through.
                if (goods.payType == 3) {
                    if (goods.discountDiamond >= 0) {
                        tvDiscountPrice.visibility = View.VISIBLE
                        tvDiscountPrice.paint.apply {
                            flags = Paint.STRIKE_THRU_TEXT_FLAG
                            isAntiAlias = true
                        }
                        if (goods.discountProp >= 0) {
                            tvPrice.text = "${goods.discountDiamond} + ${goods.propName}x${goods.discountProp} / ${goods.duration}${unitText}"
                            tvDiscountPrice.text = "原价: ${goods.diamondPrice} + ${goods.propName}x${goods.propPrice}"
                        } else {
                            tvPrice.text = "${goods.discountDiamond} + ${goods.propName}x${goods.propPrice} / ${goods.duration}${unitText}"
                            tvDiscountPrice.text = "原价: ${goods.diamondPrice} + ${goods.propName}x${goods.propPrice}"
                        }
                    } else {
                        if (goods.discountProp >= 0) {
                            tvDiscountPrice.visibility = View.VISIBLE
                            tvDiscountPrice.paint.apply {
                                flags = Paint.STRIKE_THRU_TEXT_FLAG
                                isAntiAlias = true
                            }
                            tvPrice.text = "${goods.diamondPrice} + ${goods.propName}x${goods.discountProp} / ${goods.duration}${unitText}"
                            tvDiscountPrice.text = "原价: ${goods.diamondPrice} + ${goods.propName}x${goods.propPrice}"
                        } else {
                            tvDiscountPrice.visibility = View.GONE
                            tvPrice.text = "${goods.diamondPrice} + ${goods.propName}x${goods.propPrice} / ${goods.duration}${unitText}"
                        }
                    }
                } else {
                    // For other payTypes a discount counts only when positive. With
                    // discountDiamond 0 and discountProp 0 the original-price line is hidden and
                    // only list prices show.
                    if (goods.discountDiamond > 0) {
                        tvDiscountPrice.visibility = View.VISIBLE
                        tvDiscountPrice.paint.apply {
                            flags = Paint.STRIKE_THRU_TEXT_FLAG
                            isAntiAlias = true
                        }
                        if (goods.discountProp > 0) {
                            tvPrice.text = "${goods.discountDiamond} + ${goods.propName}x${goods.discountProp} / ${goods.duration}${unitText}"
                            tvDiscountPrice.text = "原价: ${goods.diamondPrice} + ${goods.propName}x${goods.propPrice}"
                        } else {
                            tvPrice.text = "${goods.discountDiamond} + ${goods.propName}x${goods.propPrice} / ${goods.duration}${unitText}"
                            tvDiscountPrice.text = "原价: ${goods.diamondPrice} + ${goods.propName}x${goods.propPrice}"
                        }
                    } else {
                        if (goods.discountProp > 0) {
                            tvDiscountPrice.visibility = View.VISIBLE
                            tvDiscountPrice.paint.apply {
                                flags = Paint.STRIKE_THRU_TEXT_FLAG
                                isAntiAlias = true
                            }
                            tvPrice.text = "${goods.diamondPrice} + ${goods.propName}x${goods.discountProp} / ${goods.duration}${unitText}"
                            tvDiscountPrice.text = "原价: ${goods.diamondPrice} + ${goods.propName}x${goods.propPrice}"
                        } else {
                            tvDiscountPrice.visibility = View.GONE
                            tvPrice.text = "${goods.diamondPrice} + ${goods.propName}x${goods.propPrice} / ${goods.duration}${unitText}"
                        }
                    }
                }
            }
            // Hides all price views; buildPriceText returns empty for this type, so a buy click
            // shows the failure toast.
            4 -> {
                ivDiamond.visibility = View.GONE
                tvPrice.visibility = View.GONE
                tvDiscountPrice.visibility = View.GONE
            }
        }
    }

    /**
     * Skips the slide-in when already visible, so binding another item while the panel is open
     * only refreshes its contents.
     */
    private fun show() {
        if (visibility == View.VISIBLE) {
            return
        }
        // The animation starts before the view becomes visible, so the view appears at its
        // off-screen start offset when it is first drawn.
        startAnimation(showAnimation)
        visibility = View.VISIBLE
    }
}
