/*
 * Lets the user search for a player by keyword and send them a prop or dress item described by the
 * intent that opened this screen. The IME search action or the Enter key triggers requestSearch,
 * and its results fill a SearchPresentAdapter whose item clicks open a confirmation dialog. The
 * dialog text comes from the intent's serialized item bytes. Confirming calls present, which
 * parses the same bytes again, buys the item for the clicked player's id, and then posts a success
 * event or shows a shortage dialog or an error toast. The extras isProp, DressStoreData,
 * dressStoreNum and dressStoreType are read from the intent each time they are needed.
 */
package com.vellara.app.user.ui.present

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.session.IMasterProfile
import com.lansabex.utils.ActivityStatusBar
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.modules.user.R
import com.vellara.app.room.service.RoomService
import com.vellara.app.user.ui.mall.MallEvent
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.app.widgets.view.EmptyView
import com.vellara.service.protocol.suspends.SearchSuspends
import com.vellara.service.protocol.suspends.ktx.StoreSuspends
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity
import proto.model.AssetsModels
import proto.model.EffectInfo
import proto.model.HallModels
import com.dalvenix.core.service.SC
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.ui.ToastUtils

@Route(path = "/user/ui/present/SearchPresentActivity")
class SearchPresentActivity : SplitSupportActivity() {

    /**
     * Created once in setupViews and null before that, so the clear button and search results
     * reach it through safe calls.
     */
    var adapter: SearchPresentAdapter? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_present)
        ActivityStatusBar.setDrakStatusBar(this)
        setupViews()
    }

    private fun setupViews() {
        setupListeners()
        findViewById<EmptyView>(R.id.layoutEmpty).apply {
            setEmptyIcon(drawable.icon_empty_view)
            setEmptyText(getString(string.tips_search_empty))
        }

        findViewById<RecyclerView>(R.id.layoutRecycler).apply {
            layoutManager = LinearLayoutManager(this@SearchPresentActivity)
            // Inside apply the bare name adapter means the RecyclerView's property, so the
            // activity's field is set first and then handed to the RecyclerView below.
            this@SearchPresentActivity.adapter = SearchPresentAdapter(this@SearchPresentActivity).apply {
                setListener(object : SearchPresentAdapter.ItemClickListener<HallModels.PlayerInfo> {
                    override fun onItemClick(item: HallModels.PlayerInfo?, position: Int, view: View) {
                        confirmPresent(item)
                    }
                })
            }
            adapter = this@SearchPresentActivity.adapter
        }
    }

    private fun confirmPresent(item: HallModels.PlayerInfo?) {
        val messageText = buildPresentMessage(item)
        // An empty message only comes from a dress whose payType is not 1, 2 or 3, so no dialog is
        // offered for such items.
        if (messageText.isEmpty()) {
            ToastUtils.show3("获取商品信息失败～")
            return
        }

        NormalTip(this).apply {
            setTitle(getString(string.tips_present))
            setTextCancel(getString(string.dialog_cancel))
            setTextSure(getString(string.dialog_yes))
            // The font tags and entities in the message are rendered by Html.fromHtml into colored
            // text.
            setContent(Html.fromHtml(messageText))
            setSureListener {
                present(item)
            }
            show()
        }
    }

    private fun buildPresentMessage(item: HallModels.PlayerInfo?): String {
        // Without an isProp extra the item is treated as a dress, and the count shown defaults to
        // 1.
        val isProp = intent.getBooleanExtra("isProp", false)
        val dressStoreNum = intent.getIntExtra("dressStoreNum", 1)
        val storeData = intent.getByteArrayExtra("DressStoreData")
        // The player name is user input and goes into HTML, so it is escaped
        val name = item?.name?.let { TextUtils.htmlEncode(it) }

        // For a prop with name A sent to player B with count 3, this shows B in accent color, then
        // A in quotes, then x3 on a new line.
        return if (isProp) {
            val prop = AssetsModels.PropItem.parseFrom(storeData)
            buildString {
                append("<font color='#3C3C3C'>您将赠送给</font>")
                append("<font color='#FF6451'>$name</font>")
                append("<font color='#3C3C3C'> &quot;${prop.prodName}&quot; </font>")
                append("<font color='#FF6451'><br/>x$dressStoreNum</font>")
            }
        } else {
            val dress = EffectInfo.EffectResource.parseFrom(storeData)
            // timeUnit 2 labels the duration in hours and any other value in days, so duration 7
            // with timeUnit 1 shows as (7天).
            val unit = if (dress.timeUnit == 2) "小时" else "天"
            // payType picks the price line: 1 shows diamonds only, 2 shows diamonds plus the prop
            // count, and 3 shows only the prop count. salePrice is used when it is above 0,
            // otherwise price, so salePrice 0 with price 300 gives 300钻石.
            when (dress.payType) {
                1 -> buildString {
                    append("<font color='#3C3C3C'>您将赠送给</font>")
                    append("<font color='#FF6451'>$name</font>")
                    append("<font color='#3C3C3C'> &quot;${dress.name}")
                    append("（${dress.duration}$unit）&quot; </font>")
                    append("<font color='#FF6451'><br/>")
                    append("${if (dress.salePrice > 0) dress.salePrice else dress.price}钻石</font>")
                }
                2 -> buildString {
                    append("<font color='#3C3C3C'>您将赠送给</font>")
                    append("<font color='#FF6451'>$name</font>")
                    append("<font color='#3C3C3C'> &quot;${dress.name}")
                    append("（${dress.duration}$unit）&quot; </font>")
                    append("<font color='#FF6451'><br/>")
                    append("${if (dress.salePrice > 0) dress.salePrice else dress.price}钻石")
                    append(" + ${dress.propName}x${dress.propNum}</font>")
                }
                3 -> buildString {
                    append("<font color='#3C3C3C'>您将赠送给</font>")
                    append("<font color='#FF6451'>$name</font>")
                    append("<font color='#3C3C3C'> &quot;${dress.name}")
                    append("（${dress.duration}$unit）&quot; </font>")
                    append("<font color='#FF6451'><br/>")
                    append("${dress.propName}x${dress.propNum}</font>")
                }
                else -> ""
            }
        }
    }

    private fun present(item: HallModels.PlayerInfo?) {
        val serviceLocator = SC.get(IUserService::class.java)
        val userSession = serviceLocator.userSession
        val master = userSession.masterProfile
        // The item is parsed again from the same extras rather than passed in from
        // buildPresentMessage, so both read identical data.
        val isProp = intent.getBooleanExtra("isProp", false)
        val storeData = intent.getByteArrayExtra("DressStoreData")

        var propId = 0
        var propName = ""

        // propId selects what buyDress purchases. propName is kept only to name the item in the
        // shortage dialog.
        if (isProp) {
            val assetsProp = AssetsModels.PropItem.parseFrom(storeData)
            if (assetsProp.info == null) {
                ToastUtils.show3("获取商品信息失败～")
                return
            }
            propId = assetsProp.info.id
            propName = assetsProp.prodName
        } else {
            val dress = EffectInfo.EffectResource.parseFrom(storeData)
            if (dress == null) {
                ToastUtils.show3("获取商品信息失败～")
                return
            }
            propId = dress.id
            propName = dress.propName
        }

        launch {
            // A null player falls back to target id 0.
            val targetUid = item?.id ?: 0L
            val dressStoreNum = intent.getIntExtra("dressStoreNum", 1)
            // The same purchase call is used for props and dresses; only the id differs.
            StoreSuspends.buyDress(propId, targetUid, dressStoreNum, this@SearchPresentActivity).let { result ->
                if (result.isSuccess && result.res != null) {
                    ToastUtils.show3(this@SearchPresentActivity.getString(string.tips_present_success))
                    // Subscribers receive the dressStoreType extra, which is 0 when absent, so
                    // they can tell which store category changed.
                    CoreEventBus.post(MallEvent.PresentSuccess(intent.getIntExtra("dressStoreType", 0)))
                } else {
                    // Code 32001 opens the diamond dialog, 45008 opens the item shortage dialog,
                    // and any other failure shows the message with its code, for example msg "x"
                    // and code 500 as x(500).
                    when (result.code) {
                        32001 -> showDiamondShortage(master)
                        45008 -> showShortageTip(propName)
                        else -> ToastUtils.show3("${result.msg}(${result.code})")
                    }
                }
            }

        }
    }

    private fun showShortageTip(name: String) {
        NormalTip(this).apply {
            // The item name fills both the title and the content string resources.
            setTitle(getString(string.shortage_tips, name))
            setTitleColor(ColorUtil.parseColor("#FF6451"))
            setContent(this@SearchPresentActivity.getString(string.shortage_prop_num_tips, name))
            setTextCancel(getString(string.dialog_cancel))
            setTextSure(getString(string.dialog_yes))
            show()
        }
    }

    private fun showDiamondShortage(profile: IMasterProfile) {
        NormalTip(this).apply {
            setTitle(getString(string.shortage_tips, "钻石"))
            setTitleColor(ColorUtil.parseColor("#FF6451"))
            setContent(getString(string.shortage_diamond_tips))
            setTextCancel(getString(string.dialog_cancel))
            setTextSure(getString(string.dialog_yes))
            setSureListener {
                // Confirming opens the charge flow from RoomService, passing the user's current
                // gold from the profile captured in present.
                SC.get(RoomService::class.java).toCharge(this@SearchPresentActivity, profile.gold, 0, false, false, 0, {}, { 0 })
            }
            show()
        }
    }

    private fun setupListeners() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { onBackPressed() }

        // Clearing the text also empties the results. The text watcher then hides this icon, since
        // the field is now empty.
        findViewById<ImageView>(R.id.ivClear).setOnClickListener {
            findViewById<EditText>(R.id.etSearch).setText("")
            adapter?.clearItems()
        }

        findViewById<EditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The clear icon is shown only while the field holds text.
                if (s.isNullOrEmpty()) {
                    findViewById<ImageView>(R.id.ivClear).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.ivClear).visibility = View.VISIBLE
                }
            }
        })

        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                search()
                true
            } else {
                false
            }
        }
    }

    private fun search() {
        // The keyword is trimmed, and a blank keyword does nothing, so earlier results stay on
        // screen.
        val keyword = findViewById<EditText>(R.id.etSearch).text.toString().trim()
        if (keyword.isEmpty()) {
            return
        }
        requestSearch(keyword)
    }

    private fun requestSearch(keyword: String) {
        launch {
            // A failed or empty-bodied response changes nothing on screen and shows no message.
            SearchSuspends.search(keyword, this@SearchPresentActivity).let { result ->
                if (result.isSuccess && result.res != null) {
                    val players = result.res?.listPlayer
                    val recyclerView = findViewById<RecyclerView>(R.id.layoutRecycler)
                    val emptyView = findViewById<EmptyView>(R.id.layoutEmpty)
                    // An empty result hides the list and shows the empty view but leaves the
                    // adapter's old items in place, hidden.
                    if (!players.isNullOrEmpty()) {
                        recyclerView.visibility = View.VISIBLE
                        emptyView.visibility = View.GONE
                        adapter?.setItems(players.toList())
                    } else {
                        recyclerView.visibility = View.GONE
                        emptyView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
