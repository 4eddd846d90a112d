/*
 * Shows one item in a bottom panel that slides in and out: either a store item, via bindStoreItem,
 * or an owned dress item, via bindDressItem. Each bind fills in the title, the expiry or quantity
 * row, the price row and which of four buttons are visible, then slides the panel up. Button
 * clicks are routed by label text to equip or unequip, to a confirm dialog followed by a purchase
 * request, or to navigation to a present screen. Network calls run inside launch blocks; success
 * is reported through CoreEventBus events tagged with storeType, and failures through toasts or
 * shortage dialogs. Click handlers read the last bound item from fields, and the listeners are
 * attached only by the bind methods, so a bind comes before any click.
 */
package com.vellara.app.user.ui.decorate

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.alibaba.android.arouter.launcher.ARouter
import com.google.protobuf.nano.MessageNano
import com.garradex.miya.service.effect.IEffectService
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.session.IMasterProfile
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.modules.user.R
import com.vellara.app.room.service.RoomService
import com.vellara.app.user.ui.mall.MallEvent
import com.vellara.app.user.ui.mall.event.DataUpdateEvent
import com.vellara.app.util.setCustomAnimationListener
import com.vellara.app.widgets.button.GradientButton
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.service.protocol.suspends.EffectSuspends
import com.vellara.service.protocol.suspends.ktx.StoreSuspends
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.baseview.BaseFrameLayout
import com.dalvenix.core.ui.baseview.ViewUtils
import kotlinx.android.synthetic.main.view_decorator_bottom.view.*
import app.proto.CommonProtos.EffectConfig as EffectInfo
import proto.user.dress.DressItem
import proto.user.dress.PropItem as StoreItem

/**
 * The item fields are overwritten but never cleared. After binding a store item and then a dress
 * item, both fields stay set, and storeType holds the type from the most recent bind.
 */
class DecoratorBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Effect config looked up by the dress item's effectId during bindDressItem. Its name becomes
     * the title, and its id is what equipEffect sends, falling back to 0 when this is null.
     */
    private var effect: EffectInfo? = null
    private var dressItem: DressItem? = null
    /**
     * Set by bindStoreItem. presentFriends checks its count and serializes it into the navigation
     * extras.
     */
    private var storeItem: StoreItem? = null
    /**
     * Type handed in by the caller of either bind. It is echoed in every DataUpdateEvent and
     * DressEquipped event, and the value 6000 makes buying and presenting use the quantity shown
     * in clickView instead of 1.
     */
    private var storeType: Int = 0
    /**
     * True from the start of a slide-out until its end callback runs or a slide-in starts. The
     * hide end callback sets GONE only while this is still true, so a show that begins during a
     * hide keeps the panel on screen.
     */
    private var hiding = false

    /**
     * Deltas are relative to this view's own size, so the panel starts one full own height below
     * its resting place and moves up into it.
     */
    private val showAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f)
    /**
     * Reverse motion: from the resting place down by one own height. The view stays VISIBLE
     * throughout and is only set GONE by the end callback.
     */
    private val hideAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f)

    /**
     * The animation listeners are set up before the layout is inflated. The synthetic view
     * accessors used by the bind methods resolve only after the inflate at the end of this block.
     */
    init {
        showAnim.duration = 300
        showAnim.setCustomAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Posted, so the visibility change runs on a later pass of the UI message loop
                // rather than inside the animation callback itself.
                post {
                    visibility = View.VISIBLE
                }
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })

        hideAnim.duration = 300
        hideAnim.setCustomAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                post {
                    if (hiding) {
                        hiding = false
                        // GONE rather than INVISIBLE, so the panel no longer takes layout space.
                        // hideWithAnimation returns early for any non-VISIBLE state, and
                        // showWithAnimation animates from it again.
                        visibility = View.GONE
                    }
                }
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })

        // attachToRoot is true, so the layout's views become direct children of this frame and are
        // reachable through the synthetic imports.
        LayoutInflater.from(context).inflate(R.layout.view_decorator_bottom, this, true)
    }

    /**
     * A null item only shows a toast; the panel and all fields stay as they were. Without a
     * commodity, only button1 is shown, with the undercarriage label. onButtonClick has no branch
     * for that label, so pressing it does nothing. With a commodity, button2 becomes the present
     * action and the quantity view replaces the time row.
     */
    fun bindStoreItem(storeItem: StoreItem?, type: Int) {
        if (storeItem == null) {
            ToastUtils.show("获取商品信息失败～")
            return
        }
        this.storeItem = storeItem
        this@DecoratorBottomView.storeType = type

        tvTitleName.text = (this.storeItem?.name)

        button3.visibility = View.GONE
        if (storeItem.commodity == null) {
            button1.visibility = View.VISIBLE
            button2.visibility = View.GONE
            button1.text = context.getString(string.tips_store_undercarriage)
        } else {
            button1.visibility = View.GONE
            button2.visibility = View.VISIBLE
            button2.text = context.getString(string.store_present)
            layoutTime.visibility = View.GONE
            clickView.visibility = View.VISIBLE
            // The quantity view gets 1 and the item's count, converted to Int, as its bounds; for
            // example, a count of 5 gives 1 and 5. presentFriends checks the chosen number against
            // count again before navigating.
            clickView.max = storeItem.count.toInt()
            clickView.min = 1
            // Only button2 gets a listener here. The other buttons keep any listener left by an
            // earlier bindDressItem.
            button2.setOnClickListener {
                onButtonClick(it as GradientButton)
            }
        }
        showWithAnimation()
    }

    /**
     * A null item only toasts. The effect is resolved first because its name is the title. The
     * expiry row, the price row and the buttons are then refreshed in that order: updatePrice may
     * show button3 for a missing or status-2 commodity, and updateButtons then also hides button2
     * in that case.
     */
    fun bindDressItem(dressItem: DressItem?, type: Int) {
        if (dressItem == null) {
            ToastUtils.show("获取商品信息失败～")
            return
        }
        this.dressItem = dressItem
        this@DecoratorBottomView.storeType = type

        // If this yields null, the title text becomes null and a later equipEffect sends effect id
        // 0.
        this.effect = ServiceLocator2.get(IEffectService::class.java).getEffectById(dressItem.effectId)

        tvTitleName.text = (this.effect?.name)

        layoutTime.visibility = View.VISIBLE
        clickView.visibility = View.GONE
        // expireTime is compared with the current time in whole seconds, and the value -1 is shown
        // with the forever label and no clock icon.
        if (dressItem.expireTime == -1L) {
            tvTitleTime.text = context.getString(string.forever)
            layoutTime.setBackgroundResource(drawable.bg_decorator_bottom_selected)
            tvTitleTime.setTextColor(ColorUtil.parseColor("#FF6451"))
            ivTime.visibility = View.GONE
        } else {
            // Example: an expireTime of 1,000,090,000 against a now of 1,000,000,000 leaves 90,000
            // seconds, which formatRemain renders as 1 day. Any expireTime already passed shows
            // the invalid label in grey on the unselected background.
            val now = System.currentTimeMillis() / 1000
            if (now > dressItem.expireTime) {
                tvTitleTime.setTextColor(ColorUtil.parseColor("#939393"))
                tvTitleTime.text = context.getString(string.invalid)
                layoutTime.setBackgroundResource(drawable.bg_decorator_bottom_unselected)
                ivTime.visibility = View.GONE
            } else {
                tvTitleTime.setTextColor(ColorUtil.parseColor("#FF6451"))
                tvTitleTime.text = formatRemain(dressItem.expireTime - now)
                ivTime.visibility = View.VISIBLE
                layoutTime.setBackgroundResource(drawable.bg_decorator_bottom_selected)
            }
        }
        updatePrice(dressItem)
        updateButtons(dressItem)

        // All four buttons share one handler. The action that runs depends only on the button's
        // current label, not on which button was pressed.
        button1.setOnClickListener { onButtonClick(it as GradientButton) }
        button2.setOnClickListener { onButtonClick(it as GradientButton) }
        button3.setOnClickListener { onButtonClick(it as GradientButton) }
        button4.setOnClickListener { onButtonClick(it as GradientButton) }
        showWithAnimation()
    }

    /**
     * Labels are matched against resource strings. The renewal label also becomes the dialog and
     * toast tag, while the buy-again label is swapped for the store_buy string. A label with no
     * branch, such as the undercarriage label, falls through and nothing happens.
     */
    private fun onButtonClick(button: GradientButton) {
        val text = button.text
        when (text) {
            context.getString(string.tips_decorator_equip) -> {
                equipEffect(true)
            }
            context.getString(string.tips_decorator_unequip) -> {
                equipEffect(false)
            }
            context.getString(string.tips_decorator_renewal) -> {
                confirmBuy(context.getString(string.tips_decorator_renewal))
            }
            context.getString(string.tips_decorator_buy_again) -> {
                confirmBuy(context.getString(string.store_buy))
            }
            context.getString(string.store_present) -> {
                presentFriends()
            }
        }

    }

    /**
     * An empty price text stops the flow with a toast before any dialog or request. getPriceText
     * returns empty for a null item, a null commodity or an unmatched price type. The tag becomes
     * the dialog title prefix and, through buyDress, the prefix of the success toast.
     */
    private fun confirmBuy(tag: String) {
        val text = getPriceText(dressItem)
        if (text.isEmpty()) {
            ToastUtils.show("获取商品信息失败～")
            return
        }

        val tip = NormalTip(context)
        tip.setTitle(tag + "提示")
        tip.setContent(text)
        tip.setTextCancel(context.getString(string.dialog_cancel))
        tip.setTextSure(context.getString(string.dialog_yes))
        tip.setSureListener {
            buyDress(tag)
        }
        tip.show()
    }

    /**
     * State 1 reads the renewal price fields, and every other state, including a null item, reads
     * the purchase fields. The item label is built as name followed by duration and a unit in
     * brackets, where durationUnit 2 picks the hour word and any other value the day word.
     */
    private fun getPriceText(dressItem: DressItem?): String {
        val ci = dressItem?.commodity
        val unit = if (ci?.durationUnit == 2) "小时" else "天"
        val text = when (dressItem?.state) {
            // Renewal prices are used exactly as stored; no discount field is consulted.
            1 -> when (ci?.renewPriceType) {
                1 -> {
                    context.getString(string.tips_store_price_diamond, ci.renewDiamondPrice, "${ci.name}（${ci.duration}$unit）")
                }
                2 -> {
                    context.getString(string.tips_store_price_diamond_prop, ci.renewPropName, ci.renewPropNum, ci.renewDiamondPrice, "${ci.name}（${ci.duration}$unit）")
                }
                3 -> {
                    context.getString(string.tips_store_price_prop, ci.renewPropName, ci.renewPropNum, "${ci.name}（${ci.duration}$unit）")
                }
                else -> ""
            }
            else -> when (ci?.priceType) {
                1 -> {
                    // The discount counts only when positive: a discount of 80 against a list
                    // price of 100 charges 80, and a discount of 0 charges 100.
                    val num = if (ci.discountDiamondPrice > 0) ci.discountDiamondPrice else ci.diamondPrice
                    context.getString(string.tips_store_price_diamond, num, "${ci.name}（${ci.duration}$unit）")
                }
                2 -> {
                    // discountType 3 also accepts a discount of exactly 0, so 0 against a list
                    // price of 100 charges 0; other discount types need a positive value. The prop
                    // count is chosen the same way, independently of the diamond price.
                    val num = if (ci.discountType == 3) {
                        if (ci.discountDiamondPrice >= 0) ci.discountDiamondPrice else ci.diamondPrice
                    } else {
                        if (ci.discountDiamondPrice > 0) ci.discountDiamondPrice else ci.diamondPrice
                    }
                    val prop = if (ci.discountType == 3) {
                        if (ci.discountPropNum >= 0) ci.discountPropNum else ci.propNum
                    } else {
                        if (ci.discountPropNum > 0) ci.discountPropNum else ci.propNum
                    }
                    context.getString(string.tips_store_price_diamond_prop, ci.propName, prop, num, "${ci.name}（${ci.duration}$unit）")
                }
                3 -> {
                    // Prop-only purchase: a positive discounted count wins, otherwise the list
                    // count is used.
                    val prop = if (ci.discountPropNum > 0) ci.discountPropNum else ci.propNum
                    context.getString(string.tips_store_price_prop, ci.propName, prop, "${ci.name}（${ci.duration}$unit）")
                }
                else -> ""
            }
        }
        return text
    }

    /**
     * Works only when storeType is 6000 and a store item is bound; otherwise it toasts. The
     * quantity is read from clickView's text and checked against count, so choosing 6 with a count
     * of 5 shows the shortage toast. Within range, it opens the present screen through ARouter on
     * the top activity, passing the type, a prop flag, the item as protobuf nano bytes and the
     * quantity.
     */
    private fun presentFriends() {
        if (storeType == 6000 && storeItem != null) {
            if (clickView.text.toString().toInt() > (storeItem?.count ?: 0)) {
                ToastUtils.show(context.getString(string.shortage_tips, storeItem?.name))
                return
            }
            ARouter.getInstance().build("/user/ui/present/PresentFriendsActivity")
                    .withInt("dressStoreType", storeType)
                    .withBoolean("isProp", true)
                    .withByteArray("DressStoreData", MessageNano.toByteArray(storeItem))
                    .withInt("dressStoreNum", clickView.text.toString().toInt())
                    .navigation(BaseApp.gStack.topActivity as Context)
        } else {
            ToastUtils.show("获取商品信息失败～")
        }
    }

    /**
     * Nothing happens once the panel is no longer VISIBLE. Because visibility only changes when
     * the slide-out ends, the panel is still VISIBLE while it is sliding out.
     */
    fun hide() {
        hideWithAnimation()
    }

    private fun showWithAnimation() {
        // Visibility is set at once, while the slide-in plays. An already visible panel that is
        // not sliding out is not animated again.
        if (visibility == View.VISIBLE && !hiding) return
        // Clearing this first keeps a pending hide end callback from setting the panel GONE after
        // this show has started.
        hiding = false
        startAnimation(showAnim)
        visibility = View.VISIBLE
    }

    private fun hideWithAnimation() {
        if (visibility != View.VISIBLE) return
        // Visibility is left at VISIBLE here. The hideAnim listener switches it to GONE once the
        // motion ends, provided hiding is still set.
        hiding = true
        startAnimation(hideAnim)
    }

    /**
     * Reached only from the confirm dialog. The profile is captured before launching so that a
     * diamond-shortage dialog can pass its gold value to the charge flow. The quantity is 1 except
     * for storeType 6000, where it comes from clickView. The commodity id falls back to 0 when the
     * item or commodity is missing.
     */
    private fun buyDress(tag: String) {
        val userService = ServiceLocator2.get(IUserService::class.java)
        val session = userService.userSession
        val masterProfile = session.masterProfile
        launch {
            var num = 1
            if (storeType == 6000) {
                num = clickView.text.toString().toInt()
            }
            val dressId = dressItem?.commodity?.id ?: 0

            val dressResult = StoreSuspends.buyDress(dressId, 0L, num, this@DecoratorBottomView)

            // Success needs both the success flag and a non-null result. It then toasts the tag
            // with the success word and posts DataUpdateEvent for the current storeType. On
            // failure, code 32001 opens the diamond dialog, 45008 opens the prop dialog, and any
            // other code toasts the message with the code in parentheses.
            if (dressResult.isSuccess && dressResult.res != null) {
                ToastUtils.show(tag + "成功！")
                CoreEventBus.post(DataUpdateEvent(storeType))
            } else {
                when (dressResult.code) {
                    32001 -> {
                        showDiamondShort(masterProfile)
                    }
                    45008 -> {
                        showShortageProp()
                    }
                    else -> {
                        ToastUtils.show(dressResult.msg + "(${dressResult.code})")
                    }
                }
            }
        }
    }

    /**
     * The prop name is taken from the renewal fields for state 1 and from the purchase fields
     * otherwise, the same split used by getPriceText. No sure listener is set, so both buttons
     * only close the dialog.
     */
    private fun showShortageProp() {
        val propName = if (dressItem?.state == 1) {
            dressItem?.commodity?.renewPropName
        } else {
            dressItem?.commodity?.propName
        }
        val tip = NormalTip(ViewUtils.getActivity(this))
        tip.setTitle(context.getString(string.shortage_tips, propName))
        tip.setTitleColor(ColorUtil.parseColor("#FF6451"))
        tip.setContent(context.getString(string.shortage_prop_num_tips, propName))
        tip.setTextCancel(context.getString(string.dialog_cancel))
        tip.setTextSure(context.getString(string.dialog_yes))
        tip.show()
    }

    /**
     * Confirming opens the charge flow through RoomService with the profile's gold value and fixed
     * values for the remaining arguments.
     */
    private fun showDiamondShort(profile: IMasterProfile) {
        val tip = NormalTip(ViewUtils.getActivity(this))
        tip.setTitle(context.getString(string.shortage_tips, "钻石"))
        tip.setTitleColor(ColorUtil.parseColor("#FF6451"))
        tip.setContent(context.getString(string.shortage_diamond_tips))
        tip.setTextCancel(context.getString(string.dialog_cancel))
        tip.setTextSure(context.getString(string.dialog_yes))
        tip.setSureListener {
            ServiceLocator2.get(RoomService::class.java).toCharge(
                    ViewUtils.getActivity(this), profile.gold, 0L, false, false, 0, { 0 }, { 0 }
            )
        }
        tip.show()
    }

    /**
     * Sends the effect id, not the dress commodity id, together with the equip flag. A failure
     * toasts only when the server message is not empty, whereas buyDress toasts every failure.
     */
    private fun equipEffect(equip: Boolean) {
        launch {
            val effectId = effect?.id?.toInt() ?: 0
            val equipResult = EffectSuspends.equipEffect(effectId, equip, this@DecoratorBottomView)
            if (equipResult.isSuccess && equipResult.res != null) {
                // DressEquipped is posted before DataUpdateEvent.
                CoreEventBus.post(MallEvent.DressEquipped(storeType, dressItem, equip))
                CoreEventBus.post(DataUpdateEvent(storeType))
            } else {
                if (!TextUtils.isEmpty(equipResult.msg)) {
                    ToastUtils.show(equipResult.msg + "(${equipResult.code})")
                }
            }
        }
    }

    /**
     * State 1 shows button2 as renewal. States 1 to 3 show button1 when the item is not equipped
     * and button4 when it is. State 4 shows only button2, as buy-again. Any other state changes
     * nothing, so the buttons keep what an earlier bind left. A missing or status-2 commodity then
     * hides button2 in every state, matching the button3 that updatePrice shows.
     */
    private fun updateButtons(dressItem: DressItem) {
        when (dressItem.state) {
            1 -> {
                button2.visibility = View.VISIBLE
                button2.text = context.getString(string.tips_decorator_renewal)
                if (dressItem.equipped) {
                    button1.visibility = View.GONE
                    button4.visibility = View.VISIBLE
                } else {
                    button1.visibility = View.VISIBLE
                    button4.visibility = View.GONE
                }
            }
            2, 3 -> {
                button2.visibility = View.GONE
                if (dressItem.equipped) {
                    button1.visibility = View.GONE
                    button4.visibility = View.VISIBLE
                } else {
                    button1.visibility = View.VISIBLE
                    button4.visibility = View.GONE
                }
            }
            4 -> {
                button1.visibility = View.GONE
                button4.visibility = View.GONE
                button2.visibility = View.VISIBLE
                button2.text = context.getString(string.tips_decorator_buy_again)
            }
            else -> {
            }
        }
        if (dressItem.commodity == null || dressItem.commodity.status == 2) {
            button2.visibility = View.GONE
        }
    }

    /**
     * A missing commodity or status 2 hides the whole price row and shows button3 with the
     * undercarriage label instead. Otherwise, state 1 shows the renewal price with no struck-out
     * original, state 4 shows the purchase price with an optional struck-out original, and any
     * other state hides the price row.
     */
    private fun updatePrice(dressItem: DressItem) {
        val ci = dressItem.commodity
        if (ci == null || ci.status == 2) {
            ivDiamond.visibility = View.GONE
            tvDiscountPrice.visibility = View.GONE
            tvPrice.visibility = View.GONE
            button3.visibility = View.VISIBLE
            button3.text = context.getString(string.tips_store_undercarriage)
            return
        } else {
            button3.visibility = View.GONE
        }
        val unit = if (ci.durationUnit == 2) "小时" else "天"
        when (dressItem.state) {
            1 -> {
                tvDiscountPrice.visibility = View.GONE
                when (ci.renewPriceType) {
                    1 -> {
                        ivDiamond.visibility = View.VISIBLE
                        tvPrice.visibility = View.VISIBLE
                        tvPrice.text = "${ci.renewDiamondPrice} / ${ci.duration}$unit"
                    }
                    2 -> {
                        ivDiamond.visibility = View.VISIBLE
                        tvPrice.visibility = View.VISIBLE
                        tvPrice.text = "${ci.renewDiamondPrice} + ${ci.renewPropName}x${ci.renewPropNum} / ${ci.duration}$unit"
                    }
                    3 -> {
                        ivDiamond.visibility = View.GONE
                        tvPrice.visibility = View.VISIBLE
                        tvPrice.text = "${ci.renewPropName}x${ci.renewPropNum} / ${ci.duration}$unit"
                    }
                    else -> {
                        ivDiamond.visibility = View.GONE
                        tvDiscountPrice.visibility = View.GONE
                        tvPrice.visibility = View.GONE
                    }
                }
            }
            4 -> {
                when (ci.priceType) {
                    1 -> {
                        ivDiamond.visibility = View.VISIBLE
                        tvPrice.visibility = View.VISIBLE

                        // Example: a list price of 100, a discount of 80 and a duration of 7 with
                        // the day unit show a struck-out original of 100 diamonds above 80 / 7
                        // followed by the day word.
                        if (ci.discountDiamondPrice > 0) {
                            tvDiscountPrice.visibility = View.VISIBLE
                            tvDiscountPrice.text = "原价: ${ci.diamondPrice}钻石"
                            tvDiscountPrice.apply {
                                // Assigning flags replaces every paint flag at once, so
                                // anti-aliasing has to be switched back on right after.
                                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                                paint.isAntiAlias = true
                            }
                            tvPrice.text = "${ci.discountDiamondPrice} / ${ci.duration}$unit"
                        } else {
                            tvDiscountPrice.visibility = View.GONE
                            tvPrice.text = "${ci.diamondPrice} / ${ci.duration}$unit"
                        }
                    }
                    2 -> {
                        ivDiamond.visibility = View.VISIBLE
                        tvPrice.visibility = View.VISIBLE
                        // discountType 3 treats 0 as a valid discount for either part, matching
                        // getPriceText. Example: a diamond discount of 0 with a prop discount of
                        // -1 shows 0 plus the list prop count, with both original parts struck
                        // out.
                        if (ci.discountType == 3) {
                            if (ci.discountDiamondPrice >= 0) {
                                tvDiscountPrice.visibility = View.VISIBLE
                                tvDiscountPrice.apply {
                                    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                                    paint.isAntiAlias = true
                                }
                                if (ci.discountPropNum >= 0) {
                                    tvPrice.text = "${ci.discountDiamondPrice} + ${ci.propName}x${ci.discountPropNum} / ${ci.duration}$unit"
                                    tvDiscountPrice.text = "原价: ${ci.diamondPrice} + ${ci.propName}x${ci.propNum}"
                                } else {
                                    tvPrice.text = "${ci.discountDiamondPrice} + ${ci.propName}x${ci.propNum} / ${ci.duration}$unit"
                                    tvDiscountPrice.text = "原价: ${ci.diamondPrice} + ${ci.propName}x${ci.propNum}"
                                }
                            } else {
                                if (ci.discountPropNum >= 0) {
                                    tvDiscountPrice.visibility = View.VISIBLE
                                    tvDiscountPrice.apply {
                                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                                        paint.isAntiAlias = true
                                    }
                                    tvPrice.text = "${ci.diamondPrice} + ${ci.propName}x${ci.discountPropNum} / ${ci.duration}$unit"
                                    tvDiscountPrice.text = "原价: ${ci.diamondPrice} + ${ci.propName}x${ci.propNum}"
                                } else {
                                    tvDiscountPrice.visibility = View.GONE
                                    tvPrice.text = "${ci.diamondPrice} + ${ci.propName}x${ci.propNum} / ${ci.duration}$unit"
                                }
                            }
                        } else {
                            // Other discount types need positive values. The struck-out row
                            // appears when either the diamond or the prop discount applies, and it
                            // always shows both original parts.
                            if (ci.discountDiamondPrice > 0) {
                                tvDiscountPrice.visibility = View.VISIBLE
                                tvDiscountPrice.apply {
                                    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                                    paint.isAntiAlias = true
                                }
                                if (ci.discountPropNum > 0) {
                                    tvPrice.text = "${ci.discountDiamondPrice} + ${ci.propName}x${ci.discountPropNum} / ${ci.duration}$unit"
                                    tvDiscountPrice.text = "原价: ${ci.diamondPrice} + ${ci.propName}x${ci.propNum}"
                                } else {
                                    tvPrice.text = "${ci.discountDiamondPrice} + ${ci.propName}x${ci.propNum} / ${ci.duration}$unit"
                                    tvDiscountPrice.text = "原价: ${ci.diamondPrice} + ${ci.propName}x${ci.propNum}"
                                }
                            } else {
                                if (ci.discountPropNum > 0) {
                                    tvDiscountPrice.visibility = View.VISIBLE
                                    tvDiscountPrice.apply {
                                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                                        paint.isAntiAlias = true
                                    }
                                    tvPrice.text = "${ci.diamondPrice} + ${ci.propName}x${ci.discountPropNum} / ${ci.duration}$unit"
                                    tvDiscountPrice.text = "原价: ${ci.diamondPrice} + ${ci.propName}x${ci.propNum}"
                                } else {
                                    tvDiscountPrice.visibility = View.GONE
                                    tvPrice.text = "${ci.diamondPrice} + ${ci.propName}x${ci.propNum} / ${ci.duration}$unit"
                                }
                            }
                        }
                    }
                    3 -> {
                        ivDiamond.visibility = View.GONE
                        tvPrice.visibility = View.VISIBLE
                        // Prop-only price: a positive discounted count shows the struck-out list
                        // count next to the discounted one.
                        if (ci.discountPropNum > 0) {
                            tvDiscountPrice.visibility = View.VISIBLE
                            tvDiscountPrice.apply {
                                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                                paint.isAntiAlias = true
                            }
                            tvPrice.text = "${ci.propName}x${ci.discountPropNum} / ${ci.duration}$unit"
                            tvDiscountPrice.text = "原价: ${ci.propName}x${ci.propNum}"
                        } else {
                            tvDiscountPrice.visibility = View.GONE
                            tvPrice.text = "${ci.propName}x${ci.propNum} / ${ci.duration}$unit"
                        }
                    }
                    else -> {
                        ivDiamond.visibility = View.GONE
                        tvDiscountPrice.visibility = View.GONE
                        tvPrice.visibility = View.GONE
                    }
                }
            }
            else -> {
                // States other than 1 and 4 show no price at all; updateButtons decides their
                // buttons.
                ivDiamond.visibility = View.GONE
                tvPrice.visibility = View.GONE
                tvDiscountPrice.visibility = View.GONE
            }
        }
    }

    /**
     * remain is in seconds. More than 86,400 gives whole days (90,000 gives 1). More than 3,600
     * gives hours and leftover minutes (7,260 gives 2 and 1). Anything else gives whole minutes,
     * so exactly 3,600 shows 60, and under 60 seconds shows 0.
     */
    private fun formatRemain(remain: Long): String {
        return when {
            remain > 24 * 3600 -> {
                context.getString(string.remain_days, remain / (24 * 3600))
            }
            remain > 3600 -> {
                context.getString(string.remain_day_hour, remain / 3600, remain % 3600 / 60)
            }
            else -> {
                context.getString(string.remain_minute, remain / 60)
            }
        }
    }
}
