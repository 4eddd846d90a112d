/*
 * Shows a paged, pull-to-refresh list of players and lets the user give one of them the item
 * described by the "DressData" argument bundle. Tapping a row builds an HTML confirmation from the
 * bundle's bytes and shows it in a NormalTip. Confirming calls PresentApi.present inside launch:
 * success shows a toast and posts DataUpdateEvent, and codes 32001 and 45008 open shortage
 * dialogs. Lists are requested through the presenter's loadList(type, page) and come back in
 * showFriendList. There, isRefresh, which the refresh listener sets before each load, decides
 * whether the rows replace or extend the adapter's items.
 */
package com.vellara.app.user.ui.present

import android.app.Activity
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.session.IMasterProfile
import com.vellara.app.modules.user.R
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.app.widgets.dialog.SureListener
import com.vellara.app.widgets.refresh.RefreshFooterView
import com.vellara.app.widgets.refresh.RefreshHeaderView
import com.vellara.service.protocol.suspends.PresentApi
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.dalvenix.core.EventBus
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.MvpFragment
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.user.ui.mall.event.DataUpdateEvent
import kotlinx.android.synthetic.main.fragment_friends_present.*
import proto.model.AssetsModels
import proto.model.EffectInfo
import proto.model.HallModels
import java.util.ArrayList

class PresentFriendsFragment : MvpFragment<PresentView, PresentFriendsPresenter>(), PresentView {

    /**
     * List type sent to loadList and checked in showFriendList; onAttach replaces it with the
     * "type" argument, which defaults to 1.
     */
    private var type: Int = 1
    private var emptyText: String = "暂无关注～"
    /**
     * Set by the refresh listener before each load so showFriendList knows whether to replace
     * (true) or append (false) the adapter's items.
     */
    private var isRefresh: Boolean = true
    /**
     * Page number passed to loadList; refresh resets it to 1 and load-more increments it.
     */
    private var page = 1
    private var adapter: SearchPresentAdapter? = null

    override fun createPresenter(): PresentFriendsPresenter? {
        return PresentFriendsPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_friends_present
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Arguments are read in onAttach, which runs before the view exists, so type and emptyText
        // are ready when setView uses them.
        type = arguments?.getInt("type", 1) ?: 1
        emptyText = arguments?.getString("emptyStr") ?: "暂无关注～"
    }

    override fun setView() {
        super.setView()

        layoutEmpty.setEmptyIcon(drawable.icon_empty_view)
        layoutEmpty.setEmptyText(emptyText)

        layoutRefresh.setRefreshHeader(RefreshHeaderView(context).setRefreshEnabled(true))
        layoutRefresh.setRefreshFooter(RefreshFooterView(context))
        // The refresh triggers once the pull reaches 30% of the header height.
        layoutRefresh.setHeaderTriggerRate(0.3f)

        adapter = SearchPresentAdapter(context)
        // Tapping a row opens the gift confirmation for that player.
        adapter?.setListener(object : SearchPresentAdapter.ItemClickListener<HallModels.PlayerInfo> {
            override fun onItemClick(item: HallModels.PlayerInfo?, position: Int, view: View) {
                showPresentConfirm(item)
            }
        })
        layoutRecycler.layoutManager = LinearLayoutManager(context)
        layoutRecycler.adapter = adapter

        // The first load uses page 1 with isRefresh true, so its rows replace any existing items.
        loadData()
    }

    /**
     * 构建赠送确认信息
     */
    private fun buildPresentMessage(user: HallModels.PlayerInfo?): String {
        // presentGift reads the same bundle keys again, so both methods depend on this layout:
        // "isProp", "dressStoreNum" and "DressStoreData".
        val vipBundle = arguments?.getBundle("DressData")
        val isProp = vipBundle?.getBoolean("isProp", false)
        val dressStoreNum = vipBundle?.getInt("dressStoreNum", 1)
        val dressStorePropData = vipBundle?.getByteArray("DressStoreData")

        // When isProp is true, the bytes are parsed as a PropItem and the line under the name
        // shows the count, e.g. "x3" for dressStoreNum 3.
        if (isProp == true) {
            // 道具信息
            val propItem = AssetsModels.PropItem.parseFrom(dressStorePropData)
            // This markup is rendered by Html.fromHtml in showPresentConfirm, so quotes are
            // written as &quot; entities.
            return "<font color='#3C3C3C'>" + "您将赠送给" + "</font>" +
                    "<font color='#FF6451'>${user?.name ?: null}" + "</font>" +
                    "<font color='#3C3C3C'>" + " &quot;" + propItem.prodName + "&quot; </font>" +
                    "<font color='#FF6451'>" + "<br/>" + "x" + dressStoreNum + "</font>"
        } else {
            // Otherwise the bytes are an EffectResource, and its payType below chooses which price
            // line is shown.
            val shop = EffectInfo.EffectResource.parseFrom(dressStorePropData)
            // A timeUnit of 2 shows hours; any other value shows days, e.g. duration 7 with
            // timeUnit 1 shows "（7天）".
            val shopDescribe = if (shop.timeUnit == 2) "小时" else "天"
            // Any payType other than 1, 2 or 3 returns an empty string, and showPresentConfirm
            // then shows the failure toast instead of a dialog.
            return when (shop.payType) {
                // The sale price is used only when it is positive, e.g. salePrice 0 and price 300
                // shows "300钻石".
                1 -> {
                    "<font color='#3C3C3C'>" + "您将赠送给" + "</font>" +
                            "<font color='#FF6451'>${user?.name ?: null}" + "</font>" +
                            "<font color='#3C3C3C'>" + " &quot;" + shop.name +
                            "（" +shop.duration + shopDescribe + "）"+ "&quot; </font>" +
                            "<font color='#FF6451'>" + "<br/>" + (if(shop.salePrice > 0) shop.salePrice else shop.price) + "钻石" + "</font>"
                }
                2 -> {
                    val diamond: Long
                    val count: Int
                    // 优先取 salePrice/salePropNum，否则回退到 price/propNum
                    if (shop.saleType == 3) {
                        diamond = if (shop.salePrice >= 0) shop.salePrice else shop.price
                        count = if (shop.salePropNum >= 0) shop.salePropNum else shop.propNum
                    } else {
                        diamond = if (shop.salePrice > 0) shop.salePrice else shop.price
                        count = if (shop.salePropNum > 0) shop.salePropNum else shop.propNum
                    }
                    "<font color='#3C3C3C'>" + "您将赠送给" + "</font>" +
                            "<font color='#FF6451'>${user?.name ?: null}" + "</font>" +
                            "<font color='#3C3C3C'>" + " &quot;" + shop.name +"（" +shop.duration + shopDescribe + "）" + "&quot; </font>" +
                            "<font color='#FF6451'>" + "<br/>" + "$diamond" + "钻石 + " + shop.propName + "x" + count + "</font>"
                }
                // Only the prop name and propNum are shown, with no diamond amount.
                3 -> {
                    "<font color='#3C3C3C'>" + "您将赠送给" + "</font>" +
                            "<font color='#FF6451'>${user?.name ?: null}" + "</font>" +
                            "<font color='#3C3C3C'>" + " &quot;" + shop.name+
                            "（" +shop.duration + shopDescribe + "）"+
                            "&quot; </font>" +
                            "<font color='#FF6451'><br/>" + shop.propName + "x" + shop.propNum + "</font>"
                }
                else -> {
                    ""
                }
            }
        }
    }

    private fun showPresentConfirm(user: HallModels.PlayerInfo?) {
        val message = buildPresentMessage(user)
        if (message.isEmpty()) {
            ToastUtil.show("获取商品信息失败～")
            return
        }

        val normalTip = NormalTip(context)
        normalTip.setTitle(getString(string.tips_present))
        normalTip.setTextCancel(getString(string.dialog_cancel))
        normalTip.setTextSure(getString(string.dialog_yes))
        // Html.fromHtml turns the font tags into colored spans, and &lt;br/&gt; puts the price on
        // its own line.
        normalTip.setContent(Html.fromHtml(message))
        normalTip.setSureListener(object : SureListener {
            override fun onSure() {
                presentGift(user)
            }
        })
        normalTip.show()
    }

    private fun presentGift(user: HallModels.PlayerInfo?) {
        // The master profile is fetched before the request so it can be handed to the
        // diamond-shortage dialog if that code comes back.
        val userService = ServiceLocator.get(IUserService::class.java)
        val masterProfile = userService.getUserSession().getMasterProfile()
        var name = ""

        val vipBundle = arguments?.getBundle("DressData")
        val isProp = vipBundle?.getBoolean("isProp", false)
        val dressStoreNum = vipBundle?.getInt("dressStoreNum", 1)
        val dressStorePropData = vipBundle?.getByteArray("DressStoreData")
        val dressStoreType = vipBundle?.getInt("dressStoreType", 0)
        var propId = 0
        if (isProp == true) {
            val propItem = AssetsModels.PropItem.parseFrom(dressStorePropData)
            // Without info there is no id to send, so the request is not made.
            if (propItem.info == null) {
                ToastUtil.show("获取商品信息失败～")
                return
            }
            propId = propItem.info.id
            name = propItem.prodName
        } else {
            val effectInfo = EffectInfo.EffectResource.parseFrom(dressStorePropData)
            if (effectInfo == null) {
                ToastUtil.show("获取商品信息失败～")
                return
            }

            // The id goes to the request, and the prop name is kept for the 45008 shortage dialog.
            propId = effectInfo.id
            name = effectInfo.propName
        }

        val number = dressStoreNum
        val sendType = dressStoreType

        // launch runs the suspending PresentApi call; the request gets the player id as a Long (0
        // if user is null) and the count (1 if missing).
        launch {
            // 调用api
            val result = PresentApi.present(
                propId,
                user?.id?.toLong() ?: 0L,
                number ?: 1,
                this@PresentFriendsFragment
            )
            // A call counts as a success only when it succeeded and returned data.
            if (result.isSuccess() && result.data() != null) {
                ToastUtil.show(getString(string.tips_present_success))
                // DataUpdateEvent carries the bundle's "dressStoreType", or 0 when it is missing.
                EventBus.post(DataUpdateEvent(sendType ?: 0))
            } else {
                // Code 32001 opens the diamond dialog, whose confirm posts the charge event. Code
                // 45008 opens the prop-shortage dialog. Any other code is shown as
                // "message(code)".
                when (result.code()) {
                    32001 -> {
                        showDiamondShortageDialog(masterProfile)
                    }
                    45008 -> {
                        // 道具数量不足弹窗
                        showShortageDialog(name)
                    }
                    else -> {
                        ToastUtil.show("${result.message()}(${result.code()})")
                    }
                }
            }
        }
    }

    private fun showShortageDialog(propName: String) {
        val tip = NormalTip(context)
        // The prop name fills both the title and the content strings; no sure listener is set on
        // this dialog.
        tip.setTitle(getString(string.shortage_tips, propName))
        tip.setTitleColor(ColorUtil.parseColor("#FF6451"))
        tip.setContent(getString(string.shortage_prop_num_tips, propName))
        tip.setTextCancel(getString(string.dialog_cancel))
        tip.setTextSure(getString(string.dialog_yes))
        tip.show()
    }

    private fun showDiamondShortageDialog(profile: IMasterProfile) {
        // 余额不足弹窗
        val tip = NormalTip(context)
        tip.setTitle(getString(string.shortage_tips, "钻石"))
        tip.setTitleColor(ColorUtil.parseColor("#FF6451"))
        tip.setContent(getString(string.shortage_diamond_tips))
        tip.setTextCancel(getString(string.dialog_cancel))
        tip.setTextSure(getString(string.dialog_yes))
        // Confirming posts DiamondShortageEvent with the profile through DiamondShortageListener.
        tip.setSureListener(DiamondShortageListener(profile))
        tip.show()
    }

    private fun loadData() {
        // The presenter answers asynchronously through showFriendList.
        presenter.loadList(type, page)
    }

    override fun setListener() {
        super.setListener()
        layoutRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout?) {
                isRefresh = false
                // The next page is appended, because isRefresh was just set to false.
                page++
                loadData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout?) {
                isRefresh = true
                // A refresh starts again at page 1 and replaces the list.
                page = 1
                loadData()
            }
        })
    }

    override fun showFriendList(type: Int, list: ArrayList<HallModels.PlayerInfo>) {
        // Lists for a different type are dropped, so only this fragment's tab updates.
        if (type != this.type) {
            return
        }
        if (isRefresh) {
            adapter?.setItems(list)
        } else {
            adapter?.appendItems(list)
        }

        // Both finish calls are made because the code does not track whether the load came from a
        // refresh or a load-more.
        layoutRefresh.finishRefresh()
        layoutRefresh.finishLoadMore()
        // The empty view shows only when the adapter has no rows after the update, e.g. a
        // load-more that adds nothing to an existing list keeps the view hidden.
        if (adapter?.itemCount == 0) {

            layoutEmpty.setEmptyText(emptyText)
            layoutEmpty.visibility = View.VISIBLE
        } else {
            layoutEmpty.visibility = View.GONE
        }
    }

    /**
     * In this screen diamond shortage is handled in presentGift through showDiamondShortageDialog.
     */
    override fun showChargeDialog(master: IMasterProfile) {
        // 当前页面无需处理
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
